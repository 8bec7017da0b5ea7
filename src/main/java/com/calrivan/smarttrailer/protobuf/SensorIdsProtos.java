/*
 * Defines a protocol buffer message, SensorIds, whose single field is a repeated unsigned 32-bit
 * list of sensor IDs under field number 1. The static block builds the file descriptor from
 * embedded serialized data, then derives the message descriptor and the reflection accessor table
 * that SensorIds and its Builder both use. Bytes come in through PARSER, which calls the stream
 * constructor, and go out through writeTo. Builder collects IDs in a copy-on-write list and hands
 * that list to a new message in buildPartial. SensorIdsOrBuilder is the read interface that both
 * the message and Builder implement.
 */
package com.calrivan.smarttrailer.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SensorIdsProtos {
    /**
     * Set once, by the descriptor assigner during static initialization, and null before that.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Both are derived from descriptor in the static block and are shared by SensorIds and Builder
     * for reflection access.
     */
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_SensorIds_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_SensorIds_fieldAccessorTable;

    private SensorIdsProtos() {}

    /**
     * Passes the registry on to the lite overload, whose body is empty, so the registry is left
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    static  {
        // Serialized file descriptor handed to internalBuildGeneratedFileFrom below. The
        // reflection tables are built from it, while the wire code below reads and writes field 1
        // directly.
        String[] descriptorData = { "\n\020sensor_ids.proto\"\036\n\tSensorIds\022\021\n\tsensor_id\030\001 \003(\rB\021B\017SensorIdsProtos" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        
            {
                public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                    // Stores the built descriptor before internalBuildGeneratedFileFrom returns.
                    // The getDescriptor() call in the next statement depends on this.
                    SensorIdsProtos.descriptor = fileDescriptor;
                    return null;
                }
            };
        // The empty dependency array means this file's descriptor refers to no other files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        // Takes message type index 0. The accessor table maps it to the camel-case field name
        // SensorId, which reflection uses to find the matching accessor methods.
        internal_static_SensorIds_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_SensorIds_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SensorIds_descriptor, new String[] { "SensorId" });
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
    
    public static final class SensorIds extends GeneratedMessageV3 implements SensorIdsOrBuilder {
        /**
         * Shared empty message holding an immutable empty list. It is returned by
         * getDefaultInstance and is the starting point for newBuilder.
         */
        private static final SensorIds DEFAULT_INSTANCE = new SensorIds();

        @Deprecated
        public static final Parser<SensorIds> PARSER = new AbstractParser<SensorIds>() {
            public SensorIdsProtos.SensorIds parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SensorIdsProtos.SensorIds(input, extensionRegistry);
            }
        };
        public static final int SENSOR_ID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Caches the isInitialized result, with -1 meaning not yet computed and 1 meaning true.
         */
        private byte memoizedIsInitialized;
        /**
         * Holds boxed IDs. After the parser constructor finishes, this is either
         * Collections.emptyList or an unmodifiable wrapper.
         */
        private List<Integer> sensorId_;

        /**
         * Used by buildPartial, which assigns sensorId_ right after construction.
         */
        private SensorIds(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SensorIds() {
            this.memoizedIsInitialized = -1;
            this.sensorId_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        private SensorIds(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Bit 0x1 of i records that sensorId_ has been replaced by a fresh ArrayList. Later
            // tags then append instead of reallocating, and the list is wrapped as unmodifiable at
            // the end.
            int i = 0;
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of input, which ends the loop through done
                        // = true.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), carrying one ID
                            // per tag.
                            if (tag == 8) {
                                if ((i & 0x1) != 1) {
                                    this.sensorId_ = new ArrayList<>();
                                    i |= 0x1;
                                } 
                                this.sensorId_.add(Integer.valueOf(input.readUInt32()));
                                continue;
                            } 
                            // packed encoding
                            if (tag == 10) {
                                int n = input.readRawVarint32();
                                // pushLimit returns the previous limit, and popLimit restores it
                                // so reading resumes within the enclosing message.
                                n = input.pushLimit(n);
                                // A zero-length run leaves the list untouched, so no list is
                                // allocated for it.
                                if ((i & 0x1) != 1 && input.getBytesUntilLimit() > 0) {
                                    this.sensorId_ = new ArrayList<>();
                                    i |= 0x1;
                                } 
                                // For example, a 3-byte run 01 AC 02 yields IDs 1 and 300, since
                                // AC 02 decodes as 44 + (2 << 7) = 300.
                                while (input.getBytesUntilLimit() > 0)
                                    this.sensorId_.add(Integer.valueOf(input.readUInt32())); 
                                input.popLimit(n);
                                continue;
                            } 
                            // Any other tag is kept in the unknown-field builder.
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops the loop.
                            if (parseUnknownField(input, builder, extensionRegistry, tag))
                                continue; 
                        } 
                        done = true;
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // The partial message attached to the exception is this object, so the
                        // cleanup below still applies to what the caller receives.
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    } catch (IOException iOException) {
                        throw (new InvalidProtocolBufferException(iOException))
                            .setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    // Runs on failure as well, so an unfinished message still gets an immutable
                    // list and its unknown fields before the exception propagates.
                    if ((i & 0x1) == 1)
                        this.sensorId_ = Collections.unmodifiableList(this.sensorId_); 
                    this.unknownFields = builder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                } 
            } 
            if ((i & 0x1) == 1)
                this.sensorId_ = Collections.unmodifiableList(this.sensorId_); 
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SensorIdsProtos.internal_static_SensorIds_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SensorIdsProtos.internal_static_SensorIds_fieldAccessorTable.ensureFieldAccessorsInitialized(SensorIds.class, Builder.class);
        }

        /**
         * Returns the stored list without copying.
         */
        public List<Integer> getSensorIdList() {
            return this.sensorId_;
        }

        public int getSensorIdCount() {
            return this.sensorId_.size();
        }

        public int getSensorId(int index) {
            // Unboxes the stored Integer, and throws IndexOutOfBoundsException for an index
            // outside 0 to count-1.
            return this.sensorId_.get(index).intValue();
        }

        /**
         * Nothing is validated here, and no shown code sets the cache to 0, so the method returns
         * true.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1)
                return true; 
            if (b == 0)
                return false; 
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each ID with its own tag 8 (unpacked), then any unknown fields kept from parsing
         * so they survive a round trip.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int k = 0; k < this.sensorId_.size(); k++)
                output.writeUInt32(1, this.sensorId_.get(k).intValue()); 
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int j;
            int i = this.memoizedSize;
            // A value other than -1 is a size cached by an earlier call.
            if (i != -1)
                return i; 
            i = 0;
            for (int k = 0; k < this.sensorId_.size(); k++)
                i += CodedOutputStream.computeUInt32SizeNoTag(this.sensorId_.get(k).intValue()); 
            j = 0 + i;
            // Adds one tag byte per element, because tag 8 fits in a single varint byte. For
            // example, IDs 1 and 300 take 1 + 2 data bytes plus 2 tag bytes, 5 bytes before
            // unknown fields.
            j += 1 * getSensorIdList().size();
            j += this.unknownFields.getSerializedSize();
            this.memoizedSize = j;
            return j;
        }

        public boolean equals(Object object) {
            if (object == this)
                return true; 
            // Objects of other types fall back to the superclass comparison.
            if (!(object instanceof SensorIds))
                return super.equals(object); 
            SensorIds other = (SensorIds)object;
            // Element order matters, since List.equals compares position by position.
            boolean result = getSensorIdList().equals(other.getSensorIdList());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            // A value of 0 means the hash has not been computed yet, and the result is cached in
            // memoizedHashCode.
            if (i != 0)
                return i; 
            i = 779 + getDescriptorForType().hashCode();
            int j = i;
            // The field term, built from field number 1 and the list hash, is mixed in only when
            // IDs are present, so an empty list adds nothing.
            if (getSensorIdCount() > 0) {
                j = i * 37 + 1;
                j = j * 53 + getSensorIdList().hashCode();
            }
            j = j * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = j;
            return j;
        }

        public static SensorIds parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SensorIds parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SensorIds parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SensorIds parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SensorIds parseFrom(InputStream input) throws IOException {
            // parseWithIOException unwraps an InvalidProtocolBufferException that carries an
            // IOException, so stream errors surface as IOException.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SensorIds parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SensorIds parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first, then parses exactly that many bytes as one
            // message.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SensorIds parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SensorIds parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SensorIds parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance, whose toBuilder returns an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SensorIds prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The default instance needs no merge. Any other message is merged into a fresh
            // Builder, which shares its immutable list until the builder is changed.
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder())
                .mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static SensorIds getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SensorIds> parser() {
            return PARSER;
        }

        public Parser<SensorIds> getParserForType() {
            return PARSER;
        }

        public SensorIds getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SensorIdsProtos.SensorIdsOrBuilder {
            /**
             * Bit 0x1 set means sensorId_ is a private ArrayList this builder may change. When
             * clear, the list may be shared or immutable and must be copied before any write.
             */
            private int bitField0_;
            private List<Integer> sensorId_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return SensorIdsProtos.internal_static_SensorIds_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SensorIdsProtos.internal_static_SensorIds_fieldAccessorTable.ensureFieldAccessorsInitialized(SensorIdsProtos.SensorIds.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = SensorIdsProtos.SensorIds.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.sensorId_ = Collections.emptyList();
                // 0xFFFFFFFE clears only bit 0x1, matching the immutable empty list just assigned.
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SensorIdsProtos.internal_static_SensorIds_descriptor;
            }

            public SensorIdsProtos.SensorIds getDefaultInstanceForType() {
                return SensorIdsProtos.SensorIds.getDefaultInstance();
            }

            public SensorIdsProtos.SensorIds build() {
                SensorIdsProtos.SensorIds sensorIds = buildPartial();
                if (sensorIds.isInitialized())
                    return sensorIds; 
                throw newUninitializedMessageException(sensorIds);
            }

            public SensorIdsProtos.SensorIds buildPartial() {
                SensorIdsProtos.SensorIds sensorIds = new SensorIdsProtos.SensorIds(this);
                // Wraps the list and clears the ownership bit, so the builder's next change copies
                // the list instead of altering the one the new message now holds.
                if ((this.bitField0_ & 0x1) == 1) {
                    this.sensorId_ = Collections.unmodifiableList(this.sensorId_);
                    this.bitField0_ &= 0xFFFFFFFE;
                } 
                sensorIds.sensorId_ = this.sensorId_;
                onBuilt();
                return sensorIds;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                // Messages of other types go through the reflection-based merge in the superclass.
                if (other instanceof SensorIdsProtos.SensorIds)
                    return mergeFrom((SensorIdsProtos.SensorIds)other); 
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SensorIdsProtos.SensorIds other) {
                // The default instance has nothing to add, so it returns early.
                if (other == SensorIdsProtos.SensorIds.getDefaultInstance())
                    return this; 
                if (!other.sensorId_.isEmpty()) {
                    // An empty builder adopts the other message's list without copying and marks
                    // it not owned, so a later add copies it first. Otherwise the other message's
                    // IDs are appended after the builder's own.
                    if (this.sensorId_.isEmpty()) {
                        this.sensorId_ = other.sensorId_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        ensureSensorIdIsMutable();
                        this.sensorId_.addAll(other.sensorId_);
                    } 
                    onChanged();
                } 
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * On a parse failure, the finally block still merges the partial message taken from
             * the exception before the unwrapped exception is rethrown, so IDs read before the
             * error remain in the builder.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SensorIdsProtos.SensorIds sensorIds = null;
                try {
                    sensorIds = SensorIdsProtos.SensorIds.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    sensorIds = (SensorIdsProtos.SensorIds)invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                } finally {
                    if (sensorIds != null)
                        mergeFrom(sensorIds); 
                } 
                return this;
            }

            /**
             * Copy-on-write step: copies the current list once, then owns the copy until
             * buildPartial or clear hands it off.
             */
            private void ensureSensorIdIsMutable() {
                if ((this.bitField0_ & 0x1) != 1) {
                    this.sensorId_ = new ArrayList<>(this.sensorId_);
                    this.bitField0_ |= 0x1;
                } 
            }

            public List<Integer> getSensorIdList() {
                // Read-only wrapper, so callers cannot change the builder's list through it.
                return Collections.unmodifiableList(this.sensorId_);
            }

            public int getSensorIdCount() {
                return this.sensorId_.size();
            }

            public int getSensorId(int index) {
                return this.sensorId_.get(index).intValue();
            }

            public Builder setSensorId(int index, int value) {
                ensureSensorIdIsMutable();
                // Throws IndexOutOfBoundsException for an index not already present.
                this.sensorId_.set(index, Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addSensorId(int value) {
                ensureSensorIdIsMutable();
                this.sensorId_.add(Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAllSensorId(Iterable<? extends Integer> values) {
                ensureSensorIdIsMutable();
                // Appends the values in iteration order to the list the builder now owns.
                AbstractMessageLite.Builder.addAll(values, this.sensorId_);
                onChanged();
                return this;
            }

            public Builder clearSensorId() {
                // Replaces the list instead of clearing it in place, because it may be shared with
                // a built message.
                this.sensorId_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read interface shared by SensorIds and its Builder, so code can inspect either one without
     * building.
     */
    public static interface SensorIdsOrBuilder extends MessageOrBuilder {
        List<Integer> getSensorIdList();

        int getSensorIdCount();

        int getSensorId(int index);
    }
}
