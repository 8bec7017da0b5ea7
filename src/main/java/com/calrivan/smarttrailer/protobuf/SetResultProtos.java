package com.calrivan.smarttrailer.protobuf;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class SetResultProtos {
    private SetResultProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface SetResultOrBuilder extends MessageOrBuilder {
        SensorValProtos.Sensors getSensors();

        SensorValProtos.SensorsOrBuilder getSensorsOrBuilder();

        SensorValProtos.Sensors getSetSensorsResult();

        SensorValProtos.SensorsOrBuilder getSetSensorsResultOrBuilder();

        boolean hasSensors();

        boolean hasSetSensorsResult();
    }

    public static final class SetResult extends GeneratedMessageV3 implements SetResultOrBuilder {
        private static final SetResult DEFAULT_INSTANCE = new SetResult();
        public static final int SENSORS_FIELD_NUMBER = 2;
        public static final int SETSENSORSRESULT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        @Deprecated
        public static final Parser<SetResult> PARSER = new AbstractParser<SetResult>() {
            public SetResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SetResult(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized;
        private SensorValProtos.Sensors sensors_;
        private SensorValProtos.Sensors setSensorsResult_;

        private SetResult() {
            this.memoizedIsInitialized = -1;
        }

        private SetResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private SetResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                SensorValProtos.Sensors.Builder subBuilder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = this.setSensorsResult_.toBuilder();
                                }
                                this.setSensorsResult_ = input.readMessage(SensorValProtos.Sensors.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.setSensorsResult_);
                                    this.setSensorsResult_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag != 18) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                SensorValProtos.Sensors.Builder sensorsSubBuilder = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    sensorsSubBuilder = this.sensors_.toBuilder();
                                }
                                this.sensors_ = input.readMessage(SensorValProtos.Sensors.PARSER, extensionRegistry);
                                if (sensorsSubBuilder != null) {
                                    sensorsSubBuilder.mergeFrom(this.sensors_);
                                    this.sensors_ = sensorsSubBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SetResultProtos.internal_static_SetResult_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SetResultProtos.internal_static_SetResult_fieldAccessorTable.ensureFieldAccessorsInitialized(SetResult.class, Builder.class);
        }

        public boolean hasSetSensorsResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public SensorValProtos.Sensors getSetSensorsResult() {
            SensorValProtos.Sensors sensors = this.setSensorsResult_;
            return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
        }

        public SensorValProtos.SensorsOrBuilder getSetSensorsResultOrBuilder() {
            SensorValProtos.Sensors sensors = this.setSensorsResult_;
            return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
        }

        public boolean hasSensors() {
            return (this.bitField0_ & 2) == 2;
        }

        public SensorValProtos.Sensors getSensors() {
            SensorValProtos.Sensors sensors = this.sensors_;
            return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
        }

        public SensorValProtos.SensorsOrBuilder getSensorsOrBuilder() {
            SensorValProtos.Sensors sensors = this.sensors_;
            return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (hasSetSensorsResult() && !getSetSensorsResult().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSensors() || getSensors().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getSetSensorsResult());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, getSensors());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((this.bitField0_ & 1) == 1) {
                fieldsSize = 0 + CodedOutputStream.computeMessageSize(1, getSetSensorsResult());
            }
            if ((this.bitField0_ & 2) == 2) {
                fieldsSize += CodedOutputStream.computeMessageSize(2, getSensors());
            }
            int totalSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetResult)) {
                return super.equals(obj);
            }
            SetResult other = (SetResult) obj;
            if (hasSetSensorsResult() != other.hasSetSensorsResult()) {
                return false;
            }
            if ((!hasSetSensorsResult() || getSetSensorsResult().equals(other.getSetSensorsResult())) && hasSensors() == other.hasSensors()) {
                return (!hasSensors() || getSensors().equals(other.getSensors())) && this.unknownFields.equals(other.unknownFields);
            }
            return false;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int fieldsHash = 779 + getDescriptorForType().hashCode();
            if (hasSetSensorsResult()) {
                fieldsHash = (((fieldsHash * 37) + 1) * 53) + getSetSensorsResult().hashCode();
            }
            if (hasSensors()) {
                fieldsHash = (((fieldsHash * 37) + 2) * 53) + getSensors().hashCode();
            }
            int totalHash = (fieldsHash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = totalHash;
            return totalHash;
        }

        public static SetResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SetResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetResult parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SetResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetResult parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SetResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SetResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static SetResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SetResult> parser() {
            return PARSER;
        }

        public Parser<SetResult> getParserForType() {
            return PARSER;
        }

        public SetResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SetResultOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> sensorsBuilder_;
            private SensorValProtos.Sensors sensors_;
            private SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> setSensorsResultBuilder_;
            private SensorValProtos.Sensors setSensorsResult_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SetResultProtos.internal_static_SetResult_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SetResultProtos.internal_static_SetResult_fieldAccessorTable.ensureFieldAccessorsInitialized(SetResult.class, Builder.class);
            }

            private Builder() {
                this.setSensorsResult_ = null;
                this.sensors_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.setSensorsResult_ = null;
                this.sensors_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (SetResult.alwaysUseFieldBuilders) {
                    getSetSensorsResultFieldBuilder();
                    getSensorsFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> setSensorsResultFieldBuilder = this.setSensorsResultBuilder_;
                if (setSensorsResultFieldBuilder == null) {
                    this.setSensorsResult_ = null;
                } else {
                    setSensorsResultFieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> sensorsFieldBuilder = this.sensorsBuilder_;
                if (sensorsFieldBuilder == null) {
                    this.sensors_ = null;
                } else {
                    sensorsFieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SetResultProtos.internal_static_SetResult_descriptor;
            }

            public SetResult getDefaultInstanceForType() {
                return SetResult.getDefaultInstance();
            }

            public SetResult build() {
                SetResult result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public SetResult buildPartial() {
                SetResult result = new SetResult(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> setSensorsResultFieldBuilder = this.setSensorsResultBuilder_;
                if (setSensorsResultFieldBuilder == null) {
                    result.setSensorsResult_ = this.setSensorsResult_;
                } else {
                    result.setSensorsResult_ = setSensorsResultFieldBuilder.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> sensorsFieldBuilder = this.sensorsBuilder_;
                if (sensorsFieldBuilder == null) {
                    result.sensors_ = this.sensors_;
                } else {
                    result.sensors_ = sensorsFieldBuilder.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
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
                if (other instanceof SetResult) {
                    return mergeFrom((SetResult) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SetResult other) {
                if (other == SetResult.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSetSensorsResult()) {
                    mergeSetSensorsResult(other.getSetSensorsResult());
                }
                if (other.hasSensors()) {
                    mergeSensors(other.getSensors());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (hasSetSensorsResult() && !getSetSensorsResult().isInitialized()) {
                    return false;
                }
                if (!hasSensors() || getSensors().isInitialized()) {
                    return true;
                }
                return false;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetResult parsedMessage = null;
                try {
                    try {
                        SetResult completeMessage = SetResult.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (completeMessage != null) {
                            mergeFrom(completeMessage);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SetResult) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            public boolean hasSetSensorsResult() {
                return (this.bitField0_ & 1) == 1;
            }

            public SensorValProtos.Sensors getSetSensorsResult() {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.setSensorsResultBuilder_;
                if (fieldBuilder == null) {
                    SensorValProtos.Sensors sensors = this.setSensorsResult_;
                    return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
                }
                return fieldBuilder.getMessage();
            }

            public Builder setSetSensorsResult(SensorValProtos.Sensors value) {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.setSensorsResultBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.setSensorsResult_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setSetSensorsResult(SensorValProtos.Sensors.Builder builderForValue) {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.setSensorsResultBuilder_;
                if (fieldBuilder == null) {
                    this.setSensorsResult_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeSetSensorsResult(SensorValProtos.Sensors value) {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.setSensorsResultBuilder_;
                if (fieldBuilder == null) {
                    if ((this.bitField0_ & 1) != 1 || this.setSensorsResult_ == null || this.setSensorsResult_ == SensorValProtos.Sensors.getDefaultInstance()) {
                        this.setSensorsResult_ = value;
                    } else {
                        this.setSensorsResult_ = SensorValProtos.Sensors.newBuilder(this.setSensorsResult_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearSetSensorsResult() {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.setSensorsResultBuilder_;
                if (fieldBuilder == null) {
                    this.setSensorsResult_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public SensorValProtos.Sensors.Builder getSetSensorsResultBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (SensorValProtos.Sensors.Builder) getSetSensorsResultFieldBuilder().getBuilder();
            }

            public SensorValProtos.SensorsOrBuilder getSetSensorsResultOrBuilder() {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.setSensorsResultBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                SensorValProtos.Sensors sensors = this.setSensorsResult_;
                return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
            }

            private SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> getSetSensorsResultFieldBuilder() {
                if (this.setSensorsResultBuilder_ == null) {
                    this.setSensorsResultBuilder_ = new SingleFieldBuilderV3<>(getSetSensorsResult(), getParentForChildren(), isClean());
                    this.setSensorsResult_ = null;
                }
                return this.setSensorsResultBuilder_;
            }

            public boolean hasSensors() {
                return (this.bitField0_ & 2) == 2;
            }

            public SensorValProtos.Sensors getSensors() {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.sensorsBuilder_;
                if (fieldBuilder == null) {
                    SensorValProtos.Sensors sensors = this.sensors_;
                    return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
                }
                return fieldBuilder.getMessage();
            }

            public Builder setSensors(SensorValProtos.Sensors value) {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.sensorsBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.sensors_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setSensors(SensorValProtos.Sensors.Builder builderForValue) {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.sensorsBuilder_;
                if (fieldBuilder == null) {
                    this.sensors_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeSensors(SensorValProtos.Sensors value) {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.sensorsBuilder_;
                if (fieldBuilder == null) {
                    if ((this.bitField0_ & 2) != 2 || this.sensors_ == null || this.sensors_ == SensorValProtos.Sensors.getDefaultInstance()) {
                        this.sensors_ = value;
                    } else {
                        this.sensors_ = SensorValProtos.Sensors.newBuilder(this.sensors_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearSensors() {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.sensorsBuilder_;
                if (fieldBuilder == null) {
                    this.sensors_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public SensorValProtos.Sensors.Builder getSensorsBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (SensorValProtos.Sensors.Builder) getSensorsFieldBuilder().getBuilder();
            }

            public SensorValProtos.SensorsOrBuilder getSensorsOrBuilder() {
                SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> fieldBuilder = this.sensorsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                SensorValProtos.Sensors sensors = this.sensors_;
                return sensors == null ? SensorValProtos.Sensors.getDefaultInstance() : sensors;
            }

            private SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> getSensorsFieldBuilder() {
                if (this.sensorsBuilder_ == null) {
                    this.sensorsBuilder_ = new SingleFieldBuilderV3<>(getSensors(), getParentForChildren(), isClean());
                    this.sensors_ = null;
                }
                return this.sensorsBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_SetResult_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_SetResult_fieldAccessorTable;

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                SetResultProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001aset_sensors_response.proto\u001a\rsensors.proto\"J\n\tSetResult\u0012\"\n\u0010setSensorsResult\u0018\u0001 \u0001(\u000b2\b.Sensors\u0012\u0019\n\u0007sensors\u0018\u0002 \u0001(\u000b2\b.SensorsB\u0011B\u000fSetResultProtos"}, new Descriptors.FileDescriptor[]{SensorValProtos.getDescriptor()}, assigner);
        internal_static_SetResult_descriptor = getDescriptor().getMessageTypes().get(0);
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SetResult_descriptor, new String[]{"SetSensorsResult", "Sensors"});
        internal_static_SetResult_fieldAccessorTable = fieldAccessorTable;
        SensorValProtos.getDescriptor();
    }
}
