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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ObserverListProtos {

    private static final Descriptors.Descriptor internal_static_CBTelemProt_ObserveSubcribeList_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_ObserveSubcribeList_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CBTelemProt_ObserveUnsubscribeList_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_ObserveUnsubscribeList_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CBTelemProt_ObserverSubscription_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_ObserverSubscription_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of portal_observer_list.proto
        String[] descriptorData = {"\n\u001aportal_observer_list.proto\u0012\u000bCBTelemProt\u001a\u0015portal_observer.proto\"U\n\u0014ObserverSubscription\u0012\u000e\n\u0006job_id\u0018\u0001 \u0002(\r\u0012-\n\bobserver\u0018\u0002 \u0002(\u000b2\u001b.CBTelemProt.PortalObserver\"N\n\u0013ObserveSubcribeList\u00127\n\fsubscription\u0018\u0001 \u0003(\u000b2!.CBTelemProt.ObserverSubscription\"(\n\u0016ObserveUnsubscribeList\u0012\u000e\n\u0006job_id\u0018\u0001 \u0003(\rB4\n\u001ecom.cargobull.portal.ctu.protoB\u0012ObserverListProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{ObserverProtos.getDescriptor()}, assigner);
        internal_static_CBTelemProt_ObserverSubscription_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_CBTelemProt_ObserverSubscription_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_CBTelemProt_ObserverSubscription_descriptor, new String[]{"JobId", "Observer"});
        internal_static_CBTelemProt_ObserveSubcribeList_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_CBTelemProt_ObserveSubcribeList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_CBTelemProt_ObserveSubcribeList_descriptor, new String[]{"Subscription"});
        internal_static_CBTelemProt_ObserveUnsubscribeList_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_CBTelemProt_ObserveUnsubscribeList_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_CBTelemProt_ObserveUnsubscribeList_descriptor, new String[]{"JobId"});
        ObserverProtos.getDescriptor();
    }

    private ObserverListProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ObserverSubscriptionOrBuilder extends MessageOrBuilder {
        boolean hasJobId();

        int getJobId();

        boolean hasObserver();

        ObserverProtos.PortalObserver getObserver();

        ObserverProtos.PortalObserverOrBuilder getObserverOrBuilder();
    }

    /**
     * Protobuf type {@code CBTelemProt.ObserverSubscription}
     */
    public static final class ObserverSubscription extends GeneratedMessageV3 implements ObserverSubscriptionOrBuilder {
        public static final int JOB_ID_FIELD_NUMBER = 1;
        public static final int OBSERVER_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final ObserverSubscription DEFAULT_INSTANCE = new ObserverSubscription();
        @Deprecated
        public static final Parser<ObserverSubscription> PARSER = new AbstractParser<ObserverSubscription>() {
            public ObserverSubscription parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ObserverSubscription(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int jobId_;
        private ObserverProtos.PortalObserver observer_;
        private int bitField0_;

        public static final Descriptors.Descriptor getDescriptor() {
            return ObserverListProtos.internal_static_CBTelemProt_ObserverSubscription_descriptor;
        }

        private ObserverSubscription(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {

                boolean done;
                int tag;
                for (done = false; !done; ) {
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.jobId_ = input.readUInt32();
                            break;
                        case 18:
                            ObserverProtos.PortalObserver.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder = this.observer_.toBuilder();
                            }

                            this.observer_ = input.readMessage(ObserverProtos.PortalObserver.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.observer_);
                                this.observer_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 2;
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        private ObserverSubscription(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ObserverSubscription() {
            this.jobId_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ObserverListProtos.internal_static_CBTelemProt_ObserverSubscription_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserverSubscription.class, Builder.class);
        }

        /**
         * <code>required uint32 job_id = 1;</code>
         */
        public boolean hasJobId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * <code>required uint32 job_id = 1;</code>
         */
        public int getJobId() {
            return this.jobId_;
        }

        /**
         * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
         */
        public boolean hasObserver() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
         */
        public ObserverProtos.PortalObserver getObserver() {
            return this.observer_ == null ? ObserverProtos.PortalObserver.getDefaultInstance() : this.observer_;
        }

        public ObserverProtos.PortalObserverOrBuilder getObserverOrBuilder() {
            return this.observer_ == null ? ObserverProtos.PortalObserver.getDefaultInstance() : this.observer_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasJobId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasObserver()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.getObserver().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.jobId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.getObserver());
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeUInt32Size(1, this.jobId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.getObserver());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ObserverSubscription)) {
                return super.equals(obj);
            } else {
                ObserverSubscription other = (ObserverSubscription) obj;
                boolean result = true;
                result = result && this.hasJobId() == other.hasJobId();
                if (this.hasJobId()) {
                    result = result && this.getJobId() == other.getJobId();
                }

                result = result && this.hasObserver() == other.hasObserver();
                if (this.hasObserver()) {
                    result = result && this.getObserver().equals(other.getObserver());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasJobId()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getJobId();
                }

                if (this.hasObserver()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getObserver().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ObserverSubscription parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ObserverSubscription parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserverSubscription parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ObserverSubscription parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserverSubscription parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ObserverSubscription parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ObserverSubscription parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ObserverSubscription parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ObserverSubscription parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ObserverSubscription parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ObserverSubscription prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ObserverSubscription getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ObserverSubscription> parser() {
            return PARSER;
        }

        public Parser<ObserverSubscription> getParserForType() {
            return PARSER;
        }

        public ObserverSubscription getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code CBTelemProt.ObserverSubscription}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ObserverSubscriptionOrBuilder {
            private int bitField0_;
            private int jobId_;
            private ObserverProtos.PortalObserver observer_;
            private SingleFieldBuilderV3<ObserverProtos.PortalObserver, ObserverProtos.PortalObserver.Builder, ObserverProtos.PortalObserverOrBuilder> observerBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserverSubscription_descriptor;
            }

            private Builder() {
                this.observer_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.observer_ = null;
                this.maybeForceBuilderInitialization();
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserverSubscription_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserverSubscription.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ObserverSubscription.alwaysUseFieldBuilders) {
                    this.getObserverFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.jobId_ = 0;
                this.bitField0_ &= -2;
                if (this.observerBuilder_ == null) {
                    this.observer_ = null;
                } else {
                    this.observerBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserverSubscription_descriptor;
            }

            public ObserverSubscription getDefaultInstanceForType() {
                return ObserverSubscription.getDefaultInstance();
            }

            public ObserverSubscription build() {
                ObserverSubscription result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ObserverSubscription buildPartial() {
                ObserverSubscription result = new ObserverSubscription(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.jobId_ = this.jobId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                if (this.observerBuilder_ == null) {
                    result.observer_ = this.observer_;
                } else {
                    result.observer_ = this.observerBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ObserverSubscription) {
                    return this.mergeFrom((ObserverSubscription) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ObserverSubscription other) {
                if (other == ObserverSubscription.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasJobId()) {
                        this.setJobId(other.getJobId());
                    }

                    if (other.hasObserver()) {
                        this.mergeObserver(other.getObserver());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasJobId()) {
                    return false;
                } else if (!this.hasObserver()) {
                    return false;
                } else {
                    return this.getObserver().isInitialized();
                }
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ObserverSubscription parsedMessage = null;

                try {
                    parsedMessage = ObserverSubscription.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ObserverSubscription) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * <code>required uint32 job_id = 1;</code>
             */
            public boolean hasJobId() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * <code>required uint32 job_id = 1;</code>
             */
            public int getJobId() {
                return this.jobId_;
            }

            /**
             * <code>required uint32 job_id = 1;</code>
             */
            public Builder setJobId(int value) {
                this.bitField0_ |= 1;
                this.jobId_ = value;
                this.onChanged();
                return this;
            }

            /**
             * <code>required uint32 job_id = 1;</code>
             */
            public Builder clearJobId() {
                this.bitField0_ &= -2;
                this.jobId_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public boolean hasObserver() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public ObserverProtos.PortalObserver getObserver() {
                if (this.observerBuilder_ == null) {
                    return this.observer_ == null ? ObserverProtos.PortalObserver.getDefaultInstance() : this.observer_;
                } else {
                    return this.observerBuilder_.getMessage();
                }
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public Builder setObserver(ObserverProtos.PortalObserver value) {
                if (this.observerBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.observer_ = value;
                    this.onChanged();
                } else {
                    this.observerBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public Builder setObserver(ObserverProtos.PortalObserver.Builder builderForValue) {
                if (this.observerBuilder_ == null) {
                    this.observer_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.observerBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public Builder mergeObserver(ObserverProtos.PortalObserver value) {
                if (this.observerBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.observer_ != null && this.observer_ != ObserverProtos.PortalObserver.getDefaultInstance()) {
                        this.observer_ = ObserverProtos.PortalObserver.newBuilder(this.observer_).mergeFrom(value).buildPartial();
                    } else {
                        this.observer_ = value;
                    }

                    this.onChanged();
                } else {
                    this.observerBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public Builder clearObserver() {
                if (this.observerBuilder_ == null) {
                    this.observer_ = null;
                    this.onChanged();
                } else {
                    this.observerBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public ObserverProtos.PortalObserver.Builder getObserverBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (ObserverProtos.PortalObserver.Builder) this.getObserverFieldBuilder().getBuilder();
            }

            /**
             * <code>required .CBTelemProt.PortalObserver observer = 2;</code>
             */
            public ObserverProtos.PortalObserverOrBuilder getObserverOrBuilder() {
                return (ObserverProtos.PortalObserverOrBuilder) (this.observerBuilder_ != null ? (ObserverProtos.PortalObserverOrBuilder) this.observerBuilder_.getMessageOrBuilder() : (this.observer_ == null ? ObserverProtos.PortalObserver.getDefaultInstance() : this.observer_));
            }

            private SingleFieldBuilderV3<ObserverProtos.PortalObserver, ObserverProtos.PortalObserver.Builder, ObserverProtos.PortalObserverOrBuilder> getObserverFieldBuilder() {
                if (this.observerBuilder_ == null) {
                    this.observerBuilder_ = new SingleFieldBuilderV3<>(this.getObserver(), this.getParentForChildren(), this.isClean());
                    this.observer_ = null;
                }

                return this.observerBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Protobuf type {@code CBTelemProt.ObserveSubcribeList}
     */
    public static final class ObserveSubcribeList extends GeneratedMessageV3 implements ObserveSubcribeListOrBuilder {
        public static final int SUBSCRIPTION_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final ObserveSubcribeList DEFAULT_INSTANCE = new ObserveSubcribeList();
        @Deprecated
        public static final Parser<ObserveSubcribeList> PARSER = new AbstractParser<ObserveSubcribeList>() {
            public ObserveSubcribeList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ObserveSubcribeList(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized;
        private List<ObserverSubscription> subscription_;

        private ObserveSubcribeList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ObserveSubcribeList() {
            this.memoizedIsInitialized = -1;
            this.subscription_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ObserveSubcribeList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                int tag;
                boolean done;
                for (done = false; !done; ) {
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.subscription_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.subscription_.add(input.readMessage(ObserverSubscription.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.subscription_ = Collections.unmodifiableList(this.subscription_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static ObserveSubcribeList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ObserverListProtos.internal_static_CBTelemProt_ObserveSubcribeList_descriptor;
        }

        public static ObserveSubcribeList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ObserveSubcribeList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserveSubcribeList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ObserveSubcribeList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserveSubcribeList parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ObserveSubcribeList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ObserveSubcribeList parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ObserveSubcribeList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ObserveSubcribeList parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ObserveSubcribeList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ObserveSubcribeList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ObserverListProtos.internal_static_CBTelemProt_ObserveSubcribeList_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserveSubcribeList.class, Builder.class);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Parser<ObserveSubcribeList> parser() {
            return PARSER;
        }

        public Parser<ObserveSubcribeList> getParserForType() {
            return PARSER;
        }

        public ObserveSubcribeList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public List<ObserverSubscription> getSubscriptionList() {
            return this.subscription_;
        }

        public List<? extends ObserverSubscriptionOrBuilder> getSubscriptionOrBuilderList() {
            return this.subscription_;
        }

        public int getSubscriptionCount() {
            return this.subscription_.size();
        }

        public ObserverSubscription getSubscription(int index) {
            return this.subscription_.get(index);
        }

        public ObserverSubscriptionOrBuilder getSubscriptionOrBuilder(int index) {
            return this.subscription_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                for (int i = 0; i < this.getSubscriptionCount(); ++i) {
                    if (!this.getSubscription(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.subscription_.size(); ++i) {
                output.writeMessage(1, this.subscription_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.subscription_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.subscription_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ObserveSubcribeList)) {
                return super.equals(obj);
            } else {
                ObserveSubcribeList other = (ObserveSubcribeList) obj;
                boolean result = true;
                result = result && this.getSubscriptionList().equals(other.getSubscriptionList());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getSubscriptionCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSubscriptionList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Protobuf type {@code CBTelemProt.ObserveSubcribeList}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ObserveSubcribeListOrBuilder {
            private int bitField0_;
            private List<ObserverSubscription> subscription_;
            private RepeatedFieldBuilderV3<ObserverSubscription, ObserverSubscription.Builder, ObserverSubscriptionOrBuilder> subscriptionBuilder_;

            private Builder() {
                this.subscription_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.subscription_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserveSubcribeList_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserveSubcribeList_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserveSubcribeList.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ObserveSubcribeList.alwaysUseFieldBuilders) {
                    this.getSubscriptionFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                if (this.subscriptionBuilder_ == null) {
                    this.subscription_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.subscriptionBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserveSubcribeList_descriptor;
            }

            public ObserveSubcribeList getDefaultInstanceForType() {
                return ObserveSubcribeList.getDefaultInstance();
            }

            public ObserveSubcribeList build() {
                ObserveSubcribeList result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ObserveSubcribeList buildPartial() {
                ObserveSubcribeList result = new ObserveSubcribeList(this);
                if (this.subscriptionBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.subscription_ = Collections.unmodifiableList(this.subscription_);
                        this.bitField0_ &= -2;
                    }

                    result.subscription_ = this.subscription_;
                } else {
                    result.subscription_ = this.subscriptionBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ObserveSubcribeList) {
                    return this.mergeFrom((ObserveSubcribeList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ObserveSubcribeList other) {
                if (other == ObserveSubcribeList.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.subscriptionBuilder_ == null) {
                        if (!other.subscription_.isEmpty()) {
                            if (this.subscription_.isEmpty()) {
                                this.subscription_ = other.subscription_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureSubscriptionIsMutable();
                                this.subscription_.addAll(other.subscription_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.subscription_.isEmpty()) {
                        if (this.subscriptionBuilder_.isEmpty()) {
                            this.subscriptionBuilder_.dispose();
                            this.subscriptionBuilder_ = null;
                            this.subscription_ = other.subscription_;
                            this.bitField0_ &= -2;
                            this.subscriptionBuilder_ = ObserveSubcribeList.alwaysUseFieldBuilders ? this.getSubscriptionFieldBuilder() : null;
                        } else {
                            this.subscriptionBuilder_.addAllMessages(other.subscription_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                for (int i = 0; i < this.getSubscriptionCount(); ++i) {
                    if (!this.getSubscription(i).isInitialized()) {
                        return false;
                    }
                }

                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ObserveSubcribeList parsedMessage = null;

                try {
                    parsedMessage = ObserveSubcribeList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ObserveSubcribeList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureSubscriptionIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.subscription_ = new ArrayList<>(this.subscription_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public List<ObserverSubscription> getSubscriptionList() {
                return this.subscriptionBuilder_ == null ? Collections.unmodifiableList(this.subscription_) : this.subscriptionBuilder_.getMessageList();
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public int getSubscriptionCount() {
                return this.subscriptionBuilder_ == null ? this.subscription_.size() : this.subscriptionBuilder_.getCount();
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public ObserverSubscription getSubscription(int index) {
                return this.subscriptionBuilder_ == null ? this.subscription_.get(index) : this.subscriptionBuilder_.getMessage(index);
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder setSubscription(int index, ObserverSubscription value) {
                if (this.subscriptionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSubscriptionIsMutable();
                    this.subscription_.set(index, value);
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.setMessage(index, value);
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder setSubscription(int index, ObserverSubscription.Builder builderForValue) {
                if (this.subscriptionBuilder_ == null) {
                    this.ensureSubscriptionIsMutable();
                    this.subscription_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder addSubscription(ObserverSubscription value) {
                if (this.subscriptionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSubscriptionIsMutable();
                    this.subscription_.add(value);
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.addMessage(value);
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder addSubscription(int index, ObserverSubscription value) {
                if (this.subscriptionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSubscriptionIsMutable();
                    this.subscription_.add(index, value);
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.addMessage(index, value);
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder addSubscription(ObserverSubscription.Builder builderForValue) {
                if (this.subscriptionBuilder_ == null) {
                    this.ensureSubscriptionIsMutable();
                    this.subscription_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder addSubscription(int index, ObserverSubscription.Builder builderForValue) {
                if (this.subscriptionBuilder_ == null) {
                    this.ensureSubscriptionIsMutable();
                    this.subscription_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder addAllSubscription(Iterable<? extends ObserverSubscription> values) {
                if (this.subscriptionBuilder_ == null) {
                    this.ensureSubscriptionIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.subscription_);
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.addAllMessages(values);
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder clearSubscription() {
                if (this.subscriptionBuilder_ == null) {
                    this.subscription_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.clear();
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public Builder removeSubscription(int index) {
                if (this.subscriptionBuilder_ == null) {
                    this.ensureSubscriptionIsMutable();
                    this.subscription_.remove(index);
                    this.onChanged();
                } else {
                    this.subscriptionBuilder_.remove(index);
                }

                return this;
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public ObserverSubscription.Builder getSubscriptionBuilder(int index) {
                return this.getSubscriptionFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public ObserverSubscriptionOrBuilder getSubscriptionOrBuilder(int index) {
                return this.subscriptionBuilder_ == null ? this.subscription_.get(index) : this.subscriptionBuilder_.getMessageOrBuilder(index);
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public List<? extends ObserverSubscriptionOrBuilder> getSubscriptionOrBuilderList() {
                if (this.subscriptionBuilder_ != null) {
                    return this.subscriptionBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.subscription_);
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public ObserverSubscription.Builder addSubscriptionBuilder() {
                return this.getSubscriptionFieldBuilder().addBuilder(ObserverSubscription.getDefaultInstance());
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public ObserverSubscription.Builder addSubscriptionBuilder(int index) {
                return this.getSubscriptionFieldBuilder().addBuilder(index, ObserverSubscription.getDefaultInstance());
            }

            /**
             * <code>repeated .CBTelemProt.ObserverSubscription subscription = 1;</code>
             */
            public List<ObserverSubscription.Builder> getSubscriptionBuilderList() {
                return this.getSubscriptionFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ObserverSubscription, ObserverSubscription.Builder, ObserverSubscriptionOrBuilder> getSubscriptionFieldBuilder() {
                if (this.subscriptionBuilder_ == null) {
                    this.subscriptionBuilder_ = new RepeatedFieldBuilderV3<>(this.subscription_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.subscription_ = null;
                }

                return this.subscriptionBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ObserveUnsubscribeListOrBuilder extends MessageOrBuilder {
        int getJobId(int index);

        int getJobIdCount();

        List<Integer> getJobIdList();
    }

    /**
     * Protobuf type {@code CBTelemProt.ObserveUnsubscribeList}
     */
    public static final class ObserveUnsubscribeList extends GeneratedMessageV3 implements ObserveUnsubscribeListOrBuilder {
        public static final int JOB_ID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final ObserveUnsubscribeList DEFAULT_INSTANCE = new ObserveUnsubscribeList();
        @Deprecated
        public static final Parser<ObserveUnsubscribeList> PARSER = new AbstractParser<ObserveUnsubscribeList>() {
            public ObserveUnsubscribeList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ObserveUnsubscribeList(input, extensionRegistry);
            }
        };
        private List<Integer> jobId_;
        private byte memoizedIsInitialized;

        private ObserveUnsubscribeList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ObserveUnsubscribeList() {
            this.jobId_ = Collections.emptyList();
            this.memoizedIsInitialized = -1;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ObserveUnsubscribeList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done;
                int oldLimit;
                for (done = false; !done; ) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.jobId_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.jobId_.add(input.readUInt32());
                            break;
                        case 10:
                            // packed encoding
                            oldLimit = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 1) != 1 && input.getBytesUntilLimit() > 0) {
                                this.jobId_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            while (input.getBytesUntilLimit() > 0) {
                                this.jobId_.add(input.readUInt32());
                            }

                            input.popLimit(oldLimit);
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.jobId_ = Collections.unmodifiableList(this.jobId_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ObserverListProtos.internal_static_CBTelemProt_ObserveUnsubscribeList_descriptor;
        }

        /**
         * <code>repeated uint32 job_id = 1;</code>
         */
        public List<Integer> getJobIdList() {
            return this.jobId_;
        }

        /**
         * <code>repeated uint32 job_id = 1;</code>
         */
        public int getJobIdCount() {
            return this.jobId_.size();
        }

        /**
         * <code>repeated uint32 job_id = 1;</code>
         */
        public int getJobId(int index) {
            return (Integer) this.jobId_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.jobId_.size(); ++i) {
                output.writeUInt32(1, (Integer) this.jobId_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.jobId_.size(); ++i) {
                    size += CodedOutputStream.computeUInt32SizeNoTag((Integer) this.jobId_.get(i));
                }

                // one tag byte per element
                size += this.getJobIdList().size() * 1;
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ObserveUnsubscribeList)) {
                return super.equals(obj);
            } else {
                ObserveUnsubscribeList other = (ObserveUnsubscribeList) obj;
                boolean result = true;
                result = result && this.getJobIdList().equals(other.getJobIdList());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.getJobIdCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getJobIdList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static ObserveUnsubscribeList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ObserveUnsubscribeList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserveUnsubscribeList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ObserveUnsubscribeList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserveUnsubscribeList parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ObserveUnsubscribeList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ObserveUnsubscribeList parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ObserveUnsubscribeList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ObserveUnsubscribeList parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ObserveUnsubscribeList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ObserveUnsubscribeList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ObserverListProtos.internal_static_CBTelemProt_ObserveUnsubscribeList_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserveUnsubscribeList.class, Builder.class);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ObserveUnsubscribeList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ObserveUnsubscribeList> parser() {
            return PARSER;
        }

        public Parser<ObserveUnsubscribeList> getParserForType() {
            return PARSER;
        }

        public ObserveUnsubscribeList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code CBTelemProt.ObserveUnsubscribeList}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ObserveUnsubscribeListOrBuilder {
            private int bitField0_;
            private List<Integer> jobId_;

            private Builder() {
                this.jobId_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.jobId_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserveUnsubscribeList_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserveUnsubscribeList_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserveUnsubscribeList.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ObserveUnsubscribeList.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.jobId_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ObserverListProtos.internal_static_CBTelemProt_ObserveUnsubscribeList_descriptor;
            }

            public ObserveUnsubscribeList getDefaultInstanceForType() {
                return ObserveUnsubscribeList.getDefaultInstance();
            }

            public ObserveUnsubscribeList build() {
                ObserveUnsubscribeList result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ObserveUnsubscribeList buildPartial() {
                ObserveUnsubscribeList result = new ObserveUnsubscribeList(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.jobId_ = Collections.unmodifiableList(this.jobId_);
                    this.bitField0_ &= -2;
                }

                result.jobId_ = this.jobId_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ObserveUnsubscribeList) {
                    return this.mergeFrom((ObserveUnsubscribeList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ObserveUnsubscribeList other) {
                if (other == ObserveUnsubscribeList.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.jobId_.isEmpty()) {
                        if (this.jobId_.isEmpty()) {
                            this.jobId_ = other.jobId_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureJobIdIsMutable();
                            this.jobId_.addAll(other.jobId_);
                        }

                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ObserveUnsubscribeList parsedMessage = null;

                try {
                    parsedMessage = ObserveUnsubscribeList.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ObserveUnsubscribeList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureJobIdIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.jobId_ = new ArrayList<>(this.jobId_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public List<Integer> getJobIdList() {
                return Collections.unmodifiableList(this.jobId_);
            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public int getJobIdCount() {
                return this.jobId_.size();
            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public int getJobId(int index) {
                return (Integer) this.jobId_.get(index);
            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public Builder setJobId(int index, int value) {
                this.ensureJobIdIsMutable();
                this.jobId_.set(index, value);
                this.onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public Builder addJobId(int value) {
                this.ensureJobIdIsMutable();
                this.jobId_.add(value);
                this.onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public Builder addAllJobId(Iterable<? extends Integer> values) {
                this.ensureJobIdIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.jobId_);
                this.onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 job_id = 1;</code>
             */
            public Builder clearJobId() {
                this.jobId_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface ObserveSubcribeListOrBuilder extends MessageOrBuilder {
        ObserverSubscription getSubscription(int index);

        int getSubscriptionCount();

        List<ObserverSubscription> getSubscriptionList();

        ObserverSubscriptionOrBuilder getSubscriptionOrBuilder(int index);

        List<? extends ObserverSubscriptionOrBuilder> getSubscriptionOrBuilderList();
    }

}
