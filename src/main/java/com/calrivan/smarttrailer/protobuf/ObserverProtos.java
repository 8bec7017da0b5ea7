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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ObserverProtos {
    private ObserverProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite) ext);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static enum PORTAL_OBSERVER_TYPES implements ProtocolMessageEnum {
        PORTAL_OBSERVER_TYPE_WATCHBOX(1),
        PORTAL_OBSERVER_TYPE_SPEED_ALARM(2),
        PORTAL_OBSERVER_TYPE_PERIODIC_SUPER_SENSOR(16),
        PORTAL_OBSERVER_TYPE_REEFER_ON_OFF(17),
        PORTAL_OBSERVER_TYPE_REEFER_MODE(18),
        PORTAL_OBSERVER_TYPE_REEFER_DTC_LIST_CHANGED(19),
        PORTAL_OBSERVER_TYPE_EBS_DTC_LIST_CHANGED(20),
        PORTAL_OBSERVER_TYPE_CTU_DTC_LIST_CHANGED(21),
        PORTAL_OBSERVER_TYPE_DOOR1_OPEN_CLOSE(22),
        PORTAL_OBSERVER_TYPE_DOOR2_OPEN_CLOSE(23),
        PORTAL_OBSERVER_TYPE_DOOR3_OPEN_CLOSE(24),
        PORTAL_OBSERVER_TYPE_DOOR4_OPEN_CLOSE(25),
        PORTAL_OBSERVER_TYPE_COUPLE_STATE(26),
        PORTAL_OBSERVER_TYPE_IGN_ON_OFF(27),
        PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_BAT_INT(28),
        PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_U30(29),
        PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_UEXT(30),
        PORTAL_OBSERVER_TYPE_WARNING_LIGHT_YELLOW_RED(31),
        PORTAL_OBSERVER_TYPE_TRIP_START_STOP(0x20),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_17(33),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_19(34),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_27(35),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_29(36),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_37(37),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_39(38),
        PORTAL_OBSERVER_TYPE_PRESSURE_DROP_48(39),
        PORTAL_OBSERVER_TYPE_TRUCK_ID_CHANGED(40),
        PORTAL_OBSERVER_TYPE_REEFER_PRESET_SELECTION_CHG(41),
        PORTAL_OBSERVER_TYPE_TIPPER_BODYLIFT_INHIBIT_ACTIVE_CHG(42),
        PORTAL_OBSERVER_TYPE_TIPPER_BODY_LIFT_SWITCH_STATUS_CHG(43),
        PORTAL_OBSERVER_TYPE_TIPPER_WEIGHING_SYSTEM_ACTIVE_CHG(44),
        PORTAL_OBSERVER_TYPE_REEFER_PRESET_LIST_CHG(45),
        PORTAL_OBSERVER_TYPE_REEFER_DEFROST_ON_OFF(47),
        PORTAL_OBSERVER_TYPE_DOOR_LOCK_OPEN_CLOSE(0x30),
        PORTAL_OBSERVER_TYPE_SW_UPDATE_FINISHED(49),
        PORTAL_OBSERVER_TYPE_DOOR_OPEN_CLOSE(50),
        PORTAL_OBSERVER_TYPE_PERIODIC_DIAGNOSIS(51);

        public static final int PORTAL_OBSERVER_TYPE_COUPLE_STATE_VALUE = 26;
        public static final int PORTAL_OBSERVER_TYPE_CTU_DTC_LIST_CHANGED_VALUE = 21;
        public static final int PORTAL_OBSERVER_TYPE_DOOR1_OPEN_CLOSE_VALUE = 22;
        public static final int PORTAL_OBSERVER_TYPE_DOOR2_OPEN_CLOSE_VALUE = 23;
        public static final int PORTAL_OBSERVER_TYPE_DOOR3_OPEN_CLOSE_VALUE = 24;
        public static final int PORTAL_OBSERVER_TYPE_DOOR4_OPEN_CLOSE_VALUE = 25;
        public static final int PORTAL_OBSERVER_TYPE_DOOR_LOCK_OPEN_CLOSE_VALUE = 48;
        public static final int PORTAL_OBSERVER_TYPE_DOOR_OPEN_CLOSE_VALUE = 50;
        public static final int PORTAL_OBSERVER_TYPE_EBS_DTC_LIST_CHANGED_VALUE = 20;
        public static final int PORTAL_OBSERVER_TYPE_IGN_ON_OFF_VALUE = 27;
        public static final int PORTAL_OBSERVER_TYPE_PERIODIC_DIAGNOSIS_VALUE = 51;
        public static final int PORTAL_OBSERVER_TYPE_PERIODIC_SUPER_SENSOR_VALUE = 16;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_17_VALUE = 33;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_19_VALUE = 34;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_27_VALUE = 35;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_29_VALUE = 36;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_37_VALUE = 37;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_39_VALUE = 38;
        public static final int PORTAL_OBSERVER_TYPE_PRESSURE_DROP_48_VALUE = 39;
        public static final int PORTAL_OBSERVER_TYPE_REEFER_DEFROST_ON_OFF_VALUE = 47;
        public static final int PORTAL_OBSERVER_TYPE_REEFER_DTC_LIST_CHANGED_VALUE = 19;
        public static final int PORTAL_OBSERVER_TYPE_REEFER_MODE_VALUE = 18;
        public static final int PORTAL_OBSERVER_TYPE_REEFER_ON_OFF_VALUE = 17;
        public static final int PORTAL_OBSERVER_TYPE_REEFER_PRESET_LIST_CHG_VALUE = 45;
        public static final int PORTAL_OBSERVER_TYPE_REEFER_PRESET_SELECTION_CHG_VALUE = 41;
        public static final int PORTAL_OBSERVER_TYPE_SPEED_ALARM_VALUE = 2;
        public static final int PORTAL_OBSERVER_TYPE_SW_UPDATE_FINISHED_VALUE = 49;
        public static final int PORTAL_OBSERVER_TYPE_TIPPER_BODYLIFT_INHIBIT_ACTIVE_CHG_VALUE = 42;
        public static final int PORTAL_OBSERVER_TYPE_TIPPER_BODY_LIFT_SWITCH_STATUS_CHG_VALUE = 43;
        public static final int PORTAL_OBSERVER_TYPE_TIPPER_WEIGHING_SYSTEM_ACTIVE_CHG_VALUE = 44;
        public static final int PORTAL_OBSERVER_TYPE_TRIP_START_STOP_VALUE = 0x20;
        public static final int PORTAL_OBSERVER_TYPE_TRUCK_ID_CHANGED_VALUE = 40;
        public static final int PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_BAT_INT_VALUE = 28;
        public static final int PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_U30_VALUE = 29;
        public static final int PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_UEXT_VALUE = 30;
        public static final int PORTAL_OBSERVER_TYPE_WARNING_LIGHT_YELLOW_RED_VALUE = 31;
        public static final int PORTAL_OBSERVER_TYPE_WATCHBOX_VALUE = 1;
        private static final Internal.EnumLiteMap<PORTAL_OBSERVER_TYPES> internalValueMap = new Internal.EnumLiteMap<PORTAL_OBSERVER_TYPES>() {
            @Override
            public PORTAL_OBSERVER_TYPES findValueByNumber(int number) {
                return PORTAL_OBSERVER_TYPES.forNumber(number);
            }
        };
        private static final PORTAL_OBSERVER_TYPES[] VALUES = values();
        private final int value;

        private PORTAL_OBSERVER_TYPES(int value) {
            this.value = value;
        }

        public static PORTAL_OBSERVER_TYPES forNumber(int value) {
            switch(value) {
                case 1: {
                    return PORTAL_OBSERVER_TYPE_WATCHBOX;
                }
                case 2: {
                    return PORTAL_OBSERVER_TYPE_SPEED_ALARM;
                }
                case 16: {
                    return PORTAL_OBSERVER_TYPE_PERIODIC_SUPER_SENSOR;
                }
                case 17: {
                    return PORTAL_OBSERVER_TYPE_REEFER_ON_OFF;
                }
                case 18: {
                    return PORTAL_OBSERVER_TYPE_REEFER_MODE;
                }
                case 19: {
                    return PORTAL_OBSERVER_TYPE_REEFER_DTC_LIST_CHANGED;
                }
                case 20: {
                    return PORTAL_OBSERVER_TYPE_EBS_DTC_LIST_CHANGED;
                }
                case 21: {
                    return PORTAL_OBSERVER_TYPE_CTU_DTC_LIST_CHANGED;
                }
                case 22: {
                    return PORTAL_OBSERVER_TYPE_DOOR1_OPEN_CLOSE;
                }
                case 23: {
                    return PORTAL_OBSERVER_TYPE_DOOR2_OPEN_CLOSE;
                }
                case 24: {
                    return PORTAL_OBSERVER_TYPE_DOOR3_OPEN_CLOSE;
                }
                case 25: {
                    return PORTAL_OBSERVER_TYPE_DOOR4_OPEN_CLOSE;
                }
                case 26: {
                    return PORTAL_OBSERVER_TYPE_COUPLE_STATE;
                }
                case 27: {
                    return PORTAL_OBSERVER_TYPE_IGN_ON_OFF;
                }
                case 28: {
                    return PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_BAT_INT;
                }
                case 29: {
                    return PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_U30;
                }
                case 30: {
                    return PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_UEXT;
                }
                case 31: {
                    return PORTAL_OBSERVER_TYPE_WARNING_LIGHT_YELLOW_RED;
                }
                case 0x20: {
                    return PORTAL_OBSERVER_TYPE_TRIP_START_STOP;
                }
                case 33: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_17;
                }
                case 34: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_19;
                }
                case 35: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_27;
                }
                case 36: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_29;
                }
                case 37: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_37;
                }
                case 38: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_39;
                }
                case 39: {
                    return PORTAL_OBSERVER_TYPE_PRESSURE_DROP_48;
                }
                case 40: {
                    return PORTAL_OBSERVER_TYPE_TRUCK_ID_CHANGED;
                }
                case 41: {
                    return PORTAL_OBSERVER_TYPE_REEFER_PRESET_SELECTION_CHG;
                }
                case 42: {
                    return PORTAL_OBSERVER_TYPE_TIPPER_BODYLIFT_INHIBIT_ACTIVE_CHG;
                }
                case 43: {
                    return PORTAL_OBSERVER_TYPE_TIPPER_BODY_LIFT_SWITCH_STATUS_CHG;
                }
                case 44: {
                    return PORTAL_OBSERVER_TYPE_TIPPER_WEIGHING_SYSTEM_ACTIVE_CHG;
                }
                case 45: {
                    return PORTAL_OBSERVER_TYPE_REEFER_PRESET_LIST_CHG;
                }
                case 47: {
                    return PORTAL_OBSERVER_TYPE_REEFER_DEFROST_ON_OFF;
                }
                case 0x30: {
                    return PORTAL_OBSERVER_TYPE_DOOR_LOCK_OPEN_CLOSE;
                }
                case 49: {
                    return PORTAL_OBSERVER_TYPE_SW_UPDATE_FINISHED;
                }
                case 50: {
                    return PORTAL_OBSERVER_TYPE_DOOR_OPEN_CLOSE;
                }
                case 51: {
                    return PORTAL_OBSERVER_TYPE_PERIODIC_DIAGNOSIS;
                }
            }
            return null;
        }

        public static Internal.EnumLiteMap<PORTAL_OBSERVER_TYPES> internalGetValueMap() {
            return PORTAL_OBSERVER_TYPES.internalValueMap;
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ObserverProtos.getDescriptor().getEnumTypes().get(0);
        }

        @Deprecated public static PORTAL_OBSERVER_TYPES valueOf(int value) {
            return PORTAL_OBSERVER_TYPES.forNumber(value);
        }

        public static PORTAL_OBSERVER_TYPES valueOf(Descriptors.EnumValueDescriptor desc) {
            if(desc.getType() != PORTAL_OBSERVER_TYPES.getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return PORTAL_OBSERVER_TYPES.VALUES[desc.getIndex()];
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return PORTAL_OBSERVER_TYPES.getDescriptor();
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return PORTAL_OBSERVER_TYPES.getDescriptor().getValues().get(this.ordinal());
        }
    }

    public static final class PortalObserver extends GeneratedMessageV3 implements PortalObserverOrBuilder {
        public static enum PORTAL_OBSERVER_PAR_KEY implements ProtocolMessageEnum {
            PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LONGITUDE(1),
            PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LATITUDE(2),
            PORTAL_OBSERVER_PAR_KEY_WATCHBOX_RADIUS(3),
            PORTAL_OBSERVER_PAR_KEY_SPEED_ALARM_SPEED(4);

            public static final int PORTAL_OBSERVER_PAR_KEY_SPEED_ALARM_SPEED_VALUE = 4;
            public static final int PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LATITUDE_VALUE = 2;
            public static final int PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LONGITUDE_VALUE = 1;
            public static final int PORTAL_OBSERVER_PAR_KEY_WATCHBOX_RADIUS_VALUE = 3;
            private static final Internal.EnumLiteMap<PORTAL_OBSERVER_PAR_KEY> internalValueMap = new Internal.EnumLiteMap<PORTAL_OBSERVER_PAR_KEY>() {
                @Override
                public PORTAL_OBSERVER_PAR_KEY findValueByNumber(int number) {
                    return PORTAL_OBSERVER_PAR_KEY.forNumber(number);
                }
            };
            private static final PORTAL_OBSERVER_PAR_KEY[] VALUES = values();
            private final int value;

            private PORTAL_OBSERVER_PAR_KEY(int value) {
                this.value = value;
            }

            public static PORTAL_OBSERVER_PAR_KEY forNumber(int value) {
                switch(value) {
                    case 1: {
                        return PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LONGITUDE;
                    }
                    case 2: {
                        return PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LATITUDE;
                    }
                    case 3: {
                        return PORTAL_OBSERVER_PAR_KEY_WATCHBOX_RADIUS;
                    }
                    case 4: {
                        return PORTAL_OBSERVER_PAR_KEY_SPEED_ALARM_SPEED;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static Internal.EnumLiteMap<PORTAL_OBSERVER_PAR_KEY> internalGetValueMap() {
                return PORTAL_OBSERVER_PAR_KEY.internalValueMap;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return PortalObserver.getDescriptor().getEnumTypes().get(0);
            }

            @Deprecated public static PORTAL_OBSERVER_PAR_KEY valueOf(int value) {
                return PORTAL_OBSERVER_PAR_KEY.forNumber(value);
            }

            public static PORTAL_OBSERVER_PAR_KEY valueOf(Descriptors.EnumValueDescriptor desc) {
                if(desc.getType() != PORTAL_OBSERVER_PAR_KEY.getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return PORTAL_OBSERVER_PAR_KEY.VALUES[desc.getIndex()];
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return PORTAL_OBSERVER_PAR_KEY.getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return PORTAL_OBSERVER_PAR_KEY.getDescriptor().getValues().get(this.ordinal());
            }
        }

        public static enum RESPONSE_CHANNEL implements ProtocolMessageEnum {
            IP_ONLY(0),
            SMS_ONLY(1),
            IP_WITH_SMS_FALLBACK(2);

            public static final int IP_ONLY_VALUE = 0;
            public static final int IP_WITH_SMS_FALLBACK_VALUE = 2;
            public static final int SMS_ONLY_VALUE = 1;
            private static final Internal.EnumLiteMap<RESPONSE_CHANNEL> internalValueMap = new Internal.EnumLiteMap<RESPONSE_CHANNEL>() {
                @Override
                public RESPONSE_CHANNEL findValueByNumber(int number) {
                    return RESPONSE_CHANNEL.forNumber(number);
                }
            };
            private static final RESPONSE_CHANNEL[] VALUES = values();
            private final int value;

            private RESPONSE_CHANNEL(int value) {
                this.value = value;
            }

            public static RESPONSE_CHANNEL forNumber(int value) {
                switch(value) {
                    case 0: {
                        return IP_ONLY;
                    }
                    case 1: {
                        return SMS_ONLY;
                    }
                    case 2: {
                        return IP_WITH_SMS_FALLBACK;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static Internal.EnumLiteMap<RESPONSE_CHANNEL> internalGetValueMap() {
                return RESPONSE_CHANNEL.internalValueMap;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return PortalObserver.getDescriptor().getEnumTypes().get(1);
            }

            @Deprecated public static RESPONSE_CHANNEL valueOf(int value) {
                return RESPONSE_CHANNEL.forNumber(value);
            }

            public static RESPONSE_CHANNEL valueOf(Descriptors.EnumValueDescriptor desc) {
                if(desc.getType() != RESPONSE_CHANNEL.getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return RESPONSE_CHANNEL.VALUES[desc.getIndex()];
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return RESPONSE_CHANNEL.getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return RESPONSE_CHANNEL.getDescriptor().getValues().get(this.ordinal());
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PortalObserverOrBuilder {
            private int bitField0_;
            private int observerType_;
            private List<Parameter> parameters_;
            private RepeatedFieldBuilderV3<Parameter, Parameter.Builder, ParameterOrBuilder> parametersBuilder_;
            private SensorIdsProtos.SensorIds sensorIds_;
            private SingleFieldBuilderV3<SensorIdsProtos.SensorIds, SensorIdsProtos.SensorIds.Builder, SensorIdsProtos.SensorIdsOrBuilder> sensorIdsBuilder_;
            private int responseChannel_;

            private Builder() {
                this.parameters_ = Collections.emptyList();
                this.sensorIds_ = null;
                this.responseChannel_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.parameters_ = Collections.emptyList();
                this.sensorIds_ = null;
                this.responseChannel_ = 0;
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverProtos.internal_static_CBTelemProt_PortalObserver_descriptor;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.observerType_ = 0;
                this.bitField0_ &= -2;
                if(this.parametersBuilder_ == null) {
                    this.parameters_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                }
                else {
                    this.parametersBuilder_.clear();
                }

                if(this.sensorIdsBuilder_ == null) {
                    this.sensorIds_ = null;
                }
                else {
                    this.sensorIdsBuilder_.clear();
                }

                this.bitField0_ &= -5;
                this.responseChannel_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearObserverType() {
                this.bitField0_ &= -2;
                this.observerType_ = 0;
                this.onChanged();
                return this;
            }

            public Builder clearParameters() {
                if(this.parametersBuilder_ == null) {
                    this.parameters_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.clear();
                }

                return this;
            }

            public Builder clearResponseChannel() {
                this.bitField0_ &= -9;
                this.responseChannel_ = 0;
                this.onChanged();
                return this;
            }

            public Builder clearSensorIds() {
                if(this.sensorIdsBuilder_ == null) {
                    this.sensorIds_ = null;
                    this.onChanged();
                }
                else {
                    this.sensorIdsBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public PortalObserver build() {
                PortalObserver result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PortalObserver buildPartial() {
                PortalObserver result = new PortalObserver(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if((fromBitField0_ & 1) == 1) {
                    toBitField0_ |= 1;
                }
                result.observerType_ = this.observerType_;
                if(this.parametersBuilder_ == null) {
                    if((this.bitField0_ & 2) == 2) {
                        this.parameters_ = Collections.unmodifiableList(this.parameters_);
                        this.bitField0_ &= -3;
                    }
                    result.parameters_ = this.parameters_;
                }
                else {
                    result.parameters_ = this.parametersBuilder_.build();
                }
                if((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 2;
                }
                if(this.sensorIdsBuilder_ == null) {
                    result.sensorIds_ = this.sensorIds_;
                }
                else {
                    result.sensorIds_ = this.sensorIdsBuilder_.build();
                }
                if((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 4;
                }
                result.responseChannel_ = this.responseChannel_;
                result.bitField0_ = toBitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public PortalObserver getDefaultInstanceForType() {
                return PortalObserver.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ObserverProtos.internal_static_CBTelemProt_PortalObserver_descriptor;
            }

            @Override
            public int getObserverType() {
                return this.observerType_;
            }

            @Override
            public Parameter getParameters(int index) {
                return this.parametersBuilder_ == null ? this.parameters_.get(index) : this.parametersBuilder_.getMessage(index);
            }

            public Parameter.Builder getParametersBuilder(int index) {
                return this.getParametersFieldBuilder().getBuilder(index);
            }

            public List<Parameter.Builder> getParametersBuilderList() {
                return this.getParametersFieldBuilder().getBuilderList();
            }

            @Override
            public int getParametersCount() {
                return this.parametersBuilder_ == null ? this.parameters_.size() : this.parametersBuilder_.getCount();
            }

            @Override
            public List<Parameter> getParametersList() {
                return this.parametersBuilder_ == null ? Collections.unmodifiableList(this.parameters_) : this.parametersBuilder_.getMessageList();
            }

            @Override
            public ParameterOrBuilder getParametersOrBuilder(int index) {
                return this.parametersBuilder_ == null ? this.parameters_.get(index) : this.parametersBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ParameterOrBuilder> getParametersOrBuilderList() {
                if(this.parametersBuilder_ != null) {
                    return this.parametersBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.parameters_);
            }

            @Override
            public RESPONSE_CHANNEL getResponseChannel() {
                RESPONSE_CHANNEL channel = RESPONSE_CHANNEL.valueOf(this.responseChannel_);
                return channel == null ? RESPONSE_CHANNEL.IP_ONLY : channel;
            }

            @Override
            public SensorIdsProtos.SensorIds getSensorIds() {
                return this.sensorIdsBuilder_ == null ? this.sensorIds_ == null ? SensorIdsProtos.SensorIds.getDefaultInstance() : this.sensorIds_ : this.sensorIdsBuilder_.getMessage();
            }

            public SensorIdsProtos.SensorIds.Builder getSensorIdsBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return this.getSensorIdsFieldBuilder().getBuilder();
            }

            @Override
            public SensorIdsProtos.SensorIdsOrBuilder getSensorIdsOrBuilder() {
                if(this.sensorIdsBuilder_ != null) {
                    return this.sensorIdsBuilder_.getMessageOrBuilder();
                }
                return this.sensorIds_ == null ? SensorIdsProtos.SensorIds.getDefaultInstance() : this.sensorIds_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverProtos.internal_static_CBTelemProt_PortalObserver_fieldAccessorTable.ensureFieldAccessorsInitialized(PortalObserver.class, Builder.class);
            }

            @Override
            public boolean hasObserverType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasResponseChannel() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasSensorIds() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final boolean isInitialized() {
                if(this.hasObserverType() && this.hasSensorIds()) {
                    for(int i = 0; i < this.getParametersCount(); ++i) {
                        if(!this.getParameters(i).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }

                return false;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if(other instanceof PortalObserver) {
                    return this.mergeFrom(((PortalObserver)other));
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PortalObserver other) {
                if(other == PortalObserver.getDefaultInstance()) {
                    return this;
                }
                if(other.hasObserverType()) {
                    this.setObserverType(other.getObserverType());
                }
                if(this.parametersBuilder_ == null) {
                    if(!other.parameters_.isEmpty()) {
                        if(this.parameters_.isEmpty()) {
                            this.parameters_ = other.parameters_;
                            this.bitField0_ &= -3;
                        }
                        else {
                            this.ensureParametersIsMutable();
                            this.parameters_.addAll(other.parameters_);
                        }

                        this.onChanged();
                    }
                }
                else if(!other.parameters_.isEmpty()) {
                    if(this.parametersBuilder_.isEmpty()) {
                        this.parametersBuilder_.dispose();
                        this.parametersBuilder_ = null;
                        this.parameters_ = other.parameters_;
                        this.bitField0_ &= -3;
                        this.parametersBuilder_ = PortalObserver.alwaysUseFieldBuilders ? this.getParametersFieldBuilder() : null;
                    }
                    else {
                        this.parametersBuilder_.addAllMessages(other.parameters_);
                    }
                }

                if(other.hasSensorIds()) {
                    this.mergeSensorIds(other.getSensorIds());
                }
                if(other.hasResponseChannel()) {
                    this.setResponseChannel(other.getResponseChannel());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PortalObserver parsedMessage;
                PortalObserver unfinished = null;
                try {
                    try {
                        parsedMessage = PortalObserver.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch(InvalidProtocolBufferException e) {
                        unfinished = ((PortalObserver)e.getUnfinishedMessage());
                        throw e.unwrapIOException();
                    }
                }
                catch(Throwable e) {
                    // keep whatever was parsed before the failure
                    if(unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                    throw e;
                }

                if(parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

                return this;
            }

            private void maybeForceBuilderInitialization() {
                if(PortalObserver.alwaysUseFieldBuilders) {
                    this.getParametersFieldBuilder();
                    this.getSensorIdsFieldBuilder();
                }
            }

            private void ensureParametersIsMutable() {
                if((this.bitField0_ & 2) != 2) {
                    this.parameters_ = new ArrayList<>(this.parameters_);
                    this.bitField0_ |= 2;
                }
            }

            public Builder addParameters(Parameter value) {
                if(this.parametersBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureParametersIsMutable();
                    this.parameters_.add(value);
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addParameters(int index, Parameter value) {
                if(this.parametersBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureParametersIsMutable();
                    this.parameters_.add(index, value);
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addParameters(Parameter.Builder builderForValue) {
                if(this.parametersBuilder_ == null) {
                    this.ensureParametersIsMutable();
                    this.parameters_.add(builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addParameters(int index, Parameter.Builder builderForValue) {
                if(this.parametersBuilder_ == null) {
                    this.ensureParametersIsMutable();
                    this.parameters_.add(index, builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllParameters(Iterable<? extends Parameter> values) {
                if(this.parametersBuilder_ == null) {
                    this.ensureParametersIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.parameters_);
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder removeParameters(int index) {
                if(this.parametersBuilder_ == null) {
                    this.ensureParametersIsMutable();
                    this.parameters_.remove(index);
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.remove(index);
                }

                return this;
            }

            public Parameter.Builder addParametersBuilder() {
                return this.getParametersFieldBuilder().addBuilder(Parameter.getDefaultInstance());
            }

            public Parameter.Builder addParametersBuilder(int index) {
                return this.getParametersFieldBuilder().addBuilder(index, Parameter.getDefaultInstance());
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder setObserverType(int value) {
                this.bitField0_ |= 1;
                this.observerType_ = value;
                this.onChanged();
                return this;
            }

            public Builder setParameters(int index, Parameter value) {
                if(this.parametersBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }
                    this.ensureParametersIsMutable();
                    this.parameters_.set(index, value);
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setParameters(int index, Parameter.Builder builderForValue) {
                if(this.parametersBuilder_ == null) {
                    this.ensureParametersIsMutable();
                    this.parameters_.set(index, builderForValue.build());
                    this.onChanged();
                }
                else {
                    this.parametersBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder setResponseChannel(RESPONSE_CHANNEL value) {
                if(value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.responseChannel_ = value.getNumber();
                this.onChanged();
                return this;
            }

            public Builder setSensorIds(SensorIdsProtos.SensorIds.Builder builderForValue) {
                if(this.sensorIdsBuilder_ == null) {
                    this.sensorIds_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.sensorIdsBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder setSensorIds(SensorIdsProtos.SensorIds value) {
                if(this.sensorIdsBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }
                    this.sensorIds_ = value;
                    this.onChanged();
                }
                else {
                    this.sensorIdsBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeSensorIds(SensorIdsProtos.SensorIds value) {
                if(this.sensorIdsBuilder_ == null) {
                    if((this.bitField0_ & 4) != 4 || this.sensorIds_ == null || this.sensorIds_ == SensorIdsProtos.SensorIds.getDefaultInstance()) {
                        this.sensorIds_ = value;
                    }
                    else {
                        this.sensorIds_ = SensorIdsProtos.SensorIds.newBuilder(this.sensorIds_).mergeFrom(value).buildPartial();
                    }

                    this.onChanged();
                }
                else {
                    this.sensorIdsBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            private SingleFieldBuilderV3<SensorIdsProtos.SensorIds, SensorIdsProtos.SensorIds.Builder, SensorIdsProtos.SensorIdsOrBuilder> getSensorIdsFieldBuilder() {
                if(this.sensorIdsBuilder_ == null) {
                    this.sensorIdsBuilder_ = new SingleFieldBuilderV3<>(this.getSensorIds(), this.getParentForChildren(), this.isClean());
                    this.sensorIds_ = null;
                }

                return this.sensorIdsBuilder_;
            }

            private RepeatedFieldBuilderV3<Parameter, Parameter.Builder, ParameterOrBuilder> getParametersFieldBuilder() {
                if(this.parametersBuilder_ == null) {
                    this.parametersBuilder_ = new RepeatedFieldBuilderV3<>(this.parameters_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.parameters_ = null;
                }

                return this.parametersBuilder_;
            }
        }

        public static final class Parameter extends GeneratedMessageV3 implements ParameterOrBuilder {
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ParameterOrBuilder {
                private int bitField0_;
                private int key_;
                private SensorValProtos.SensorVal value_;
                private SingleFieldBuilderV3<SensorValProtos.SensorVal, SensorValProtos.SensorVal.Builder, SensorValProtos.SensorValOrBuilder> valueBuilder_;

                private Builder() {
                    this.value_ = null;
                    this.maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.value_ = null;
                    this.maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return ObserverProtos.internal_static_CBTelemProt_PortalObserver_Parameter_descriptor;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.key_ = 0;
                    this.bitField0_ &= -2;
                    if(this.valueBuilder_ == null) {
                        this.value_ = null;
                    }
                    else {
                        this.valueBuilder_.clear();
                    }

                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public Builder clearKey() {
                    this.bitField0_ &= -2;
                    this.key_ = 0;
                    this.onChanged();
                    return this;
                }

                public Builder clearValue() {
                    if(this.valueBuilder_ == null) {
                        this.value_ = null;
                        this.onChanged();
                    }
                    else {
                        this.valueBuilder_.clear();
                    }

                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Parameter build() {
                    Parameter result = this.buildPartial();
                    if(!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public Parameter buildPartial() {
                    Parameter result = new Parameter(this);
                    int fromBitField0_ = this.bitField0_;
                    int toBitField0_ = 0;
                    if((fromBitField0_ & 1) == 1) {
                        toBitField0_ |= 1;
                    }
                    result.key_ = this.key_;
                    if((fromBitField0_ & 2) == 2) {
                        toBitField0_ |= 2;
                    }
                    if(this.valueBuilder_ == null) {
                        result.value_ = this.value_;
                    }
                    else {
                        result.value_ = this.valueBuilder_.build();
                    }
                    result.bitField0_ = toBitField0_;
                    this.onBuilt();
                    return result;
                }

                @Override
                public Parameter getDefaultInstanceForType() {
                    return Parameter.getDefaultInstance();
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return ObserverProtos.internal_static_CBTelemProt_PortalObserver_Parameter_descriptor;
                }

                @Override
                public int getKey() {
                    return this.key_;
                }

                @Override
                public SensorValProtos.SensorVal getValue() {
                    return this.valueBuilder_ == null ? this.value_ == null ? SensorValProtos.SensorVal.getDefaultInstance() : this.value_ : this.valueBuilder_.getMessage();
                }

                public SensorValProtos.SensorVal.Builder getValueBuilder() {
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this.getValueFieldBuilder().getBuilder();
                }

                @Override
                public SensorValProtos.SensorValOrBuilder getValueOrBuilder() {
                    if(this.valueBuilder_ != null) {
                        return this.valueBuilder_.getMessageOrBuilder();
                    }
                    return this.value_ == null ? SensorValProtos.SensorVal.getDefaultInstance() : this.value_;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return ObserverProtos.internal_static_CBTelemProt_PortalObserver_Parameter_fieldAccessorTable.ensureFieldAccessorsInitialized(Parameter.class, Builder.class);
                }

                @Override
                public boolean hasKey() {
                    return (this.bitField0_ & 1) == 1;
                }

                @Override
                public boolean hasValue() {
                    return (this.bitField0_ & 2) == 2;
                }

                @Override
                public final boolean isInitialized() {
                    if(!this.hasKey() || !this.hasValue()) {
                        return false;
                    }

                    return true;
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if(other instanceof Parameter) {
                        return this.mergeFrom(((Parameter)other));
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Parameter other) {
                    if(other == Parameter.getDefaultInstance()) {
                        return this;
                    }
                    if(other.hasKey()) {
                        this.setKey(other.getKey());
                    }
                    if(other.hasValue()) {
                        this.mergeValue(other.getValue());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Parameter parsedMessage;
                    Parameter unfinished = null;
                    try {
                        try {
                            parsedMessage = Parameter.PARSER.parsePartialFrom(input, extensionRegistry);
                        }
                        catch(InvalidProtocolBufferException e) {
                            unfinished = ((Parameter)e.getUnfinishedMessage());
                            throw e.unwrapIOException();
                        }
                    }
                    catch(Throwable e) {
                        if(unfinished != null) {
                            this.mergeFrom(unfinished);
                        }

                        throw e;
                    }

                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                    return this;
                }

                private void maybeForceBuilderInitialization() {
                    if(Parameter.alwaysUseFieldBuilders) {
                        this.getValueFieldBuilder();
                    }
                }

                public Builder mergeValue(SensorValProtos.SensorVal value) {
                    if(this.valueBuilder_ == null) {
                        if((this.bitField0_ & 2) != 2 || this.value_ == null || this.value_ == SensorValProtos.SensorVal.getDefaultInstance()) {
                            this.value_ = value;
                        }
                        else {
                            this.value_ = SensorValProtos.SensorVal.newBuilder(this.value_).mergeFrom(value).buildPartial();
                        }

                        this.onChanged();
                    }
                    else {
                        this.valueBuilder_.mergeFrom(value);
                    }

                    this.bitField0_ |= 2;
                    return this;
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                public Builder setKey(int value) {
                    this.bitField0_ |= 1;
                    this.key_ = value;
                    this.onChanged();
                    return this;
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public Builder setValue(SensorValProtos.SensorVal.Builder builderForValue) {
                    if(this.valueBuilder_ == null) {
                        this.value_ = builderForValue.build();
                        this.onChanged();
                    }
                    else {
                        this.valueBuilder_.setMessage(builderForValue.build());
                    }

                    this.bitField0_ |= 2;
                    return this;
                }

                public Builder setValue(SensorValProtos.SensorVal value) {
                    if(this.valueBuilder_ == null) {
                        if(value == null) {
                            throw new NullPointerException();
                        }
                        this.value_ = value;
                        this.onChanged();
                    }
                    else {
                        this.valueBuilder_.setMessage(value);
                    }

                    this.bitField0_ |= 2;
                    return this;
                }

                private SingleFieldBuilderV3<SensorValProtos.SensorVal, SensorValProtos.SensorVal.Builder, SensorValProtos.SensorValOrBuilder> getValueFieldBuilder() {
                    if(this.valueBuilder_ == null) {
                        this.valueBuilder_ = new SingleFieldBuilderV3<>(this.getValue(), this.getParentForChildren(), this.isClean());
                        this.value_ = null;
                    }

                    return this.valueBuilder_;
                }
            }

            public static final int KEY_FIELD_NUMBER = 1;
            public static final int VALUE_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0L;
            private int bitField0_;
            private int key_;
            private SensorValProtos.SensorVal value_;
            private byte memoizedIsInitialized = -1;
            private static final Parameter DEFAULT_INSTANCE = new Parameter();
            @Deprecated public static final Parser<Parameter> PARSER = new AbstractParser<Parameter>() {
                @Override
                public Parameter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Parameter(input, extensionRegistry);
                }
            };

            private Parameter(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Parameter() {
                this.key_ = 0;
            }

            private Parameter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if(extensionRegistry == null) {
                    throw new NullPointerException();
                }

                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while(!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if(tag != 0) {
                                if(tag == 8) {
                                    this.bitField0_ |= 1;
                                    this.key_ = input.readUInt32();
                                    continue;
                                }
                                if(tag == 18) {
                                    SensorValProtos.SensorVal.Builder subBuilder = null;
                                    if((this.bitField0_ & 2) == 2) {
                                        subBuilder = this.value_.toBuilder();
                                    }

                                    this.value_ = input.readMessage(SensorValProtos.SensorVal.PARSER, extensionRegistry);
                                    if(subBuilder != null) {
                                        subBuilder.mergeFrom(this.value_);
                                        this.value_ = subBuilder.buildPartial();
                                    }

                                    this.bitField0_ |= 2;
                                    continue;
                                }
                                if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        }
                        catch(InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        }
                        catch(IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    }
                    catch(Throwable e) {
                        this.unknownFields = unknownFields.build();
                        this.makeExtensionsImmutable();
                        throw e;
                    }
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static Parameter getDefaultInstance() {
                return Parameter.DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverProtos.internal_static_CBTelemProt_PortalObserver_Parameter_descriptor;
            }

            public static Builder newBuilder() {
                return Parameter.DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Parameter prototype) {
                return Parameter.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Parameter parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(Parameter.PARSER, input);
            }

            public static Parameter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(Parameter.PARSER, input, extensionRegistry);
            }

            public static Parameter parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Parameter.PARSER, input);
            }

            public static Parameter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Parameter.PARSER, input, extensionRegistry);
            }

            public static Parameter parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return Parameter.PARSER.parseFrom(data);
            }

            public static Parameter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return Parameter.PARSER.parseFrom(data, extensionRegistry);
            }

            public static Parameter parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Parameter.PARSER, input);
            }

            public static Parameter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Parameter.PARSER, input, extensionRegistry);
            }

            public static Parameter parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return Parameter.PARSER.parseFrom(data);
            }

            public static Parameter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return Parameter.PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Parser<Parameter> parser() {
                return Parameter.PARSER;
            }

            @Override
            public Parameter getDefaultInstanceForType() {
                return Parameter.DEFAULT_INSTANCE;
            }

            @Override
            public Parser<Parameter> getParserForType() {
                return Parameter.PARSER;
            }

            @Override
            public int getKey() {
                return this.key_;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if(size != -1) {
                    return size;
                }

                size = 0;
                if((this.bitField0_ & 1) == 1) {
                    size = 0 + CodedOutputStream.computeUInt32Size(1, this.key_);
                }

                if((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.getValue());
                }

                this.memoizedSize = size + this.unknownFields.getSerializedSize();
                return this.memoizedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if(obj == this) {
                    return true;
                }
                if(!(obj instanceof Parameter)) {
                    return super.equals(obj);
                }
                Parameter other = (Parameter) obj;
                boolean result = this.hasKey() == other.hasKey();
                if(this.hasKey()) {
                    result = result && this.getKey() == other.getKey();
                }
                result = result && this.hasValue() == other.hasValue();
                if(this.hasValue()) {
                    result = result && this.getValue().equals(other.getValue());
                }
                return result && this.unknownFields.equals(other.unknownFields);
            }

            @Override
            public int hashCode() {
                if(this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = 779 + getDescriptor().hashCode();
                if(this.hasKey()) {
                    hash = (hash * 37 + KEY_FIELD_NUMBER) * 53 + this.getKey();
                }
                if(this.hasValue()) {
                    hash = (hash * 37 + VALUE_FIELD_NUMBER) * 53 + this.getValue().hashCode();
                }
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            @Override
            public SensorValProtos.SensorVal getValue() {
                return this.value_ == null ? SensorValProtos.SensorVal.getDefaultInstance() : this.value_;
            }

            @Override
            public SensorValProtos.SensorValOrBuilder getValueOrBuilder() {
                return this.value_ == null ? SensorValProtos.SensorVal.getDefaultInstance() : this.value_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverProtos.internal_static_CBTelemProt_PortalObserver_Parameter_fieldAccessorTable.ensureFieldAccessorsInitialized(Parameter.class, Builder.class);
            }

            @Override
            public boolean hasKey() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if(isInitialized == 1) {
                    return true;
                }

                if(isInitialized == 0) {
                    return false;
                }

                if(!this.hasKey()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                if(!this.hasValue()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                return this == Parameter.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if((this.bitField0_ & 1) == 1) {
                    output.writeUInt32(1, this.key_);
                }

                if((this.bitField0_ & 2) == 2) {
                    output.writeMessage(2, this.getValue());
                }

                this.unknownFields.writeTo(output);
            }
        }

        public interface ParameterOrBuilder extends MessageOrBuilder {
            int getKey();

            SensorValProtos.SensorVal getValue();

            SensorValProtos.SensorValOrBuilder getValueOrBuilder();

            boolean hasKey();

            boolean hasValue();
        }

        public static final int OBSERVER_TYPE_FIELD_NUMBER = 1;
        public static final int PARAMETERS_FIELD_NUMBER = 2;
        public static final int SENSOR_IDS_FIELD_NUMBER = 3;
        public static final int RESPONSE_CHANNEL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private int observerType_;
        private List<Parameter> parameters_;
        private SensorIdsProtos.SensorIds sensorIds_;
        private int responseChannel_;
        private byte memoizedIsInitialized = -1;
        private static final PortalObserver DEFAULT_INSTANCE = new PortalObserver();
        @Deprecated public static final Parser<PortalObserver> PARSER = new AbstractParser<PortalObserver>() {
            @Override
            public PortalObserver parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PortalObserver(input, extensionRegistry);
            }
        };

        private PortalObserver(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PortalObserver() {
            this.observerType_ = 0;
            this.parameters_ = Collections.emptyList();
            this.responseChannel_ = 0;
        }

        private PortalObserver(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField0_ = 0;
            while(!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag == 8) {
                                this.bitField0_ |= 1;
                                this.observerType_ = input.readUInt32();
                                continue;
                            }
                            if(tag == 18) {
                                if((mutableBitField0_ & 2) != 2) {
                                    this.parameters_ = new ArrayList<>();
                                    mutableBitField0_ |= 2;
                                }

                                this.parameters_.add(input.readMessage(Parameter.PARSER, extensionRegistry));
                                continue;
                            }
                            if(tag == 26) {
                                SensorIdsProtos.SensorIds.Builder subBuilder = null;
                                if((this.bitField0_ & 2) == 2) {
                                    subBuilder = this.sensorIds_.toBuilder();
                                }

                                this.sensorIds_ = input.readMessage(SensorIdsProtos.SensorIds.PARSER, extensionRegistry);
                                if(subBuilder != null) {
                                    subBuilder.mergeFrom(this.sensorIds_);
                                    this.sensorIds_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 2;
                                continue;
                            }
                            if(tag == 32) {
                                int rawValue = input.readEnum();
                                if(RESPONSE_CHANNEL.valueOf(rawValue) == null) {
                                    // unknown enum numbers are kept as unknown fields
                                    unknownFields.mergeVarintField(4, rawValue);
                                    continue;
                                }
                                this.bitField0_ |= 4;
                                this.responseChannel_ = rawValue;
                                continue;
                            }
                            if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
                catch(Throwable e) {
                    if((mutableBitField0_ & 2) == 2) {
                        this.parameters_ = Collections.unmodifiableList(this.parameters_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            if((mutableBitField0_ & 2) == 2) {
                this.parameters_ = Collections.unmodifiableList(this.parameters_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static PortalObserver getDefaultInstance() {
            return PortalObserver.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ObserverProtos.internal_static_CBTelemProt_PortalObserver_descriptor;
        }

        public static Builder newBuilder() {
            return PortalObserver.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PortalObserver prototype) {
            return PortalObserver.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static PortalObserver parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PortalObserver.PARSER, input);
        }

        public static PortalObserver parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PortalObserver.PARSER, input, extensionRegistry);
        }

        public static PortalObserver parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PortalObserver.PARSER, input);
        }

        public static PortalObserver parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PortalObserver.PARSER, input, extensionRegistry);
        }

        public static PortalObserver parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PortalObserver.PARSER.parseFrom(data);
        }

        public static PortalObserver parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PortalObserver.PARSER.parseFrom(data, extensionRegistry);
        }

        public static PortalObserver parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PortalObserver.PARSER, input);
        }

        public static PortalObserver parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PortalObserver.PARSER, input, extensionRegistry);
        }

        public static PortalObserver parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PortalObserver.PARSER.parseFrom(data);
        }

        public static PortalObserver parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PortalObserver.PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Parser<PortalObserver> parser() {
            return PortalObserver.PARSER;
        }

        @Override
        public PortalObserver getDefaultInstanceForType() {
            return PortalObserver.DEFAULT_INSTANCE;
        }

        @Override
        public Parser<PortalObserver> getParserForType() {
            return PortalObserver.PARSER;
        }

        @Override
        public int getObserverType() {
            return this.observerType_;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            if((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeUInt32Size(1, this.observerType_) + 0;
            }
            else {
                size = 0;
            }

            for(int i = 0; i < this.parameters_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.parameters_.get(i));
            }

            if((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(3, this.getSensorIds());
            }

            if((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeEnumSize(4, this.responseChannel_);
            }

            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            }
            if(!(obj instanceof PortalObserver)) {
                return super.equals(obj);
            }
            PortalObserver other = (PortalObserver) obj;
            boolean result = this.hasObserverType() == other.hasObserverType();
            if(this.hasObserverType()) {
                result = result && this.getObserverType() == other.getObserverType();
            }
            result = result && this.getParametersList().equals(other.getParametersList());
            result = result && this.hasSensorIds() == other.hasSensorIds();
            if(this.hasSensorIds()) {
                result = result && this.getSensorIds().equals(other.getSensorIds());
            }
            result = result && this.hasResponseChannel() == other.hasResponseChannel();
            if(this.hasResponseChannel()) {
                result = result && this.responseChannel_ == other.responseChannel_;
            }
            return result && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if(this.hasObserverType()) {
                hash = (hash * 37 + OBSERVER_TYPE_FIELD_NUMBER) * 53 + this.getObserverType();
            }
            if(this.getParametersCount() > 0) {
                hash = (hash * 37 + PARAMETERS_FIELD_NUMBER) * 53 + this.getParametersList().hashCode();
            }
            if(this.hasSensorIds()) {
                hash = (hash * 37 + SENSOR_IDS_FIELD_NUMBER) * 53 + this.getSensorIds().hashCode();
            }
            if(this.hasResponseChannel()) {
                hash = (hash * 37 + RESPONSE_CHANNEL_FIELD_NUMBER) * 53 + this.responseChannel_;
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Parameter getParameters(int index) {
            return this.parameters_.get(index);
        }

        @Override
        public int getParametersCount() {
            return this.parameters_.size();
        }

        @Override
        public List<Parameter> getParametersList() {
            return this.parameters_;
        }

        @Override
        public ParameterOrBuilder getParametersOrBuilder(int index) {
            return this.parameters_.get(index);
        }

        @Override
        public List<? extends ParameterOrBuilder> getParametersOrBuilderList() {
            return this.parameters_;
        }

        @Override
        public RESPONSE_CHANNEL getResponseChannel() {
            RESPONSE_CHANNEL channel = RESPONSE_CHANNEL.valueOf(this.responseChannel_);
            return channel == null ? RESPONSE_CHANNEL.IP_ONLY : channel;
        }

        @Override
        public SensorIdsProtos.SensorIds getSensorIds() {
            return this.sensorIds_ == null ? SensorIdsProtos.SensorIds.getDefaultInstance() : this.sensorIds_;
        }

        @Override
        public SensorIdsProtos.SensorIdsOrBuilder getSensorIdsOrBuilder() {
            return this.sensorIds_ == null ? SensorIdsProtos.SensorIds.getDefaultInstance() : this.sensorIds_;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ObserverProtos.internal_static_CBTelemProt_PortalObserver_fieldAccessorTable.ensureFieldAccessorsInitialized(PortalObserver.class, Builder.class);
        }

        @Override
        public boolean hasObserverType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasResponseChannel() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasSensorIds() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }

            if(isInitialized == 0) {
                return false;
            }

            if(!this.hasObserverType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            if(!this.hasSensorIds()) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            for(int i = 0; i < this.getParametersCount(); ++i) {
                if(!this.getParameters(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == PortalObserver.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.observerType_);
            }

            for(int i = 0; i < this.parameters_.size(); ++i) {
                output.writeMessage(2, this.parameters_.get(i));
            }

            if((this.bitField0_ & 2) == 2) {
                output.writeMessage(3, this.getSensorIds());
            }

            if((this.bitField0_ & 4) == 4) {
                output.writeEnum(4, this.responseChannel_);
            }

            this.unknownFields.writeTo(output);
        }
    }

    public static final class ObserveResponse extends GeneratedMessageV3 implements ObserveResponseOrBuilder {
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ObserveResponseOrBuilder {
            private int bitField0_;
            private Result result_;
            private SingleFieldBuilderV3<Result, Result.Builder, ResultOrBuilder> resultBuilder_;
            private AdapterErrorProtos.CTUError ctuError_;
            private SingleFieldBuilderV3<AdapterErrorProtos.CTUError, AdapterErrorProtos.CTUError.Builder, AdapterErrorProtos.CTUErrorOrBuilder> ctuErrorBuilder_;

            private Builder() {
                this.result_ = null;
                this.ctuError_ = null;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.result_ = null;
                this.ctuError_ = null;
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_descriptor;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder clear() {
                super.clear();
                if(this.resultBuilder_ == null) {
                    this.result_ = null;
                }
                else {
                    this.resultBuilder_.clear();
                }

                this.bitField0_ &= -2;
                if(this.ctuErrorBuilder_ == null) {
                    this.ctuError_ = null;
                }
                else {
                    this.ctuErrorBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearCtuError() {
                if(this.ctuErrorBuilder_ == null) {
                    this.ctuError_ = null;
                    this.onChanged();
                }
                else {
                    this.ctuErrorBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public Builder clearResult() {
                if(this.resultBuilder_ == null) {
                    this.result_ = null;
                    this.onChanged();
                }
                else {
                    this.resultBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public ObserveResponse build() {
                ObserveResponse result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ObserveResponse buildPartial() {
                ObserveResponse result = new ObserveResponse(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if((fromBitField0_ & 1) == 1) {
                    toBitField0_ |= 1;
                }
                if(this.resultBuilder_ == null) {
                    result.result_ = this.result_;
                }
                else {
                    result.result_ = this.resultBuilder_.build();
                }
                if((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                if(this.ctuErrorBuilder_ == null) {
                    result.ctuError_ = this.ctuError_;
                }
                else {
                    result.ctuError_ = this.ctuErrorBuilder_.build();
                }
                result.bitField0_ = toBitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public ObserveResponse getDefaultInstanceForType() {
                return ObserveResponse.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_descriptor;
            }

            @Override
            public AdapterErrorProtos.CTUError getCtuError() {
                return this.ctuErrorBuilder_ == null ? this.ctuError_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : this.ctuError_ : this.ctuErrorBuilder_.getMessage();
            }

            public AdapterErrorProtos.CTUError.Builder getCtuErrorBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return this.getCtuErrorFieldBuilder().getBuilder();
            }

            @Override
            public AdapterErrorProtos.CTUErrorOrBuilder getCtuErrorOrBuilder() {
                if(this.ctuErrorBuilder_ != null) {
                    return this.ctuErrorBuilder_.getMessageOrBuilder();
                }
                return this.ctuError_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : this.ctuError_;
            }

            @Override
            public Result getResult() {
                return this.resultBuilder_ == null ? this.result_ == null ? Result.getDefaultInstance() : this.result_ : this.resultBuilder_.getMessage();
            }

            public Result.Builder getResultBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return this.getResultFieldBuilder().getBuilder();
            }

            @Override
            public ResultOrBuilder getResultOrBuilder() {
                if(this.resultBuilder_ != null) {
                    return this.resultBuilder_.getMessageOrBuilder();
                }
                return this.result_ == null ? Result.getDefaultInstance() : this.result_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserveResponse.class, Builder.class);
            }

            @Override
            public boolean hasCtuError() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean isInitialized() {
                if(this.hasResult() && !this.getResult().isInitialized()) {
                    return false;
                }

                return true;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if(other instanceof ObserveResponse) {
                    return this.mergeFrom(((ObserveResponse)other));
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ObserveResponse other) {
                if(other == ObserveResponse.getDefaultInstance()) {
                    return this;
                }
                if(other.hasResult()) {
                    this.mergeResult(other.getResult());
                }
                if(other.hasCtuError()) {
                    this.mergeCtuError(other.getCtuError());
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ObserveResponse parsedMessage;
                ObserveResponse unfinished = null;
                try {
                    try {
                        parsedMessage = ObserveResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch(InvalidProtocolBufferException e) {
                        unfinished = ((ObserveResponse)e.getUnfinishedMessage());
                        throw e.unwrapIOException();
                    }
                }
                catch(Throwable e) {
                    if(unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                    throw e;
                }

                if(parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

                return this;
            }

            private void maybeForceBuilderInitialization() {
                if(ObserveResponse.alwaysUseFieldBuilders) {
                    this.getResultFieldBuilder();
                    this.getCtuErrorFieldBuilder();
                }
            }

            public Builder mergeCtuError(AdapterErrorProtos.CTUError value) {
                if(this.ctuErrorBuilder_ == null) {
                    if((this.bitField0_ & 2) != 2 || this.ctuError_ == null || this.ctuError_ == AdapterErrorProtos.CTUError.getDefaultInstance()) {
                        this.ctuError_ = value;
                    }
                    else {
                        this.ctuError_ = AdapterErrorProtos.CTUError.newBuilder(this.ctuError_).mergeFrom(value).buildPartial();
                    }

                    this.onChanged();
                }
                else {
                    this.ctuErrorBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeResult(Result value) {
                if(this.resultBuilder_ == null) {
                    if((this.bitField0_ & 1) != 1 || this.result_ == null || this.result_ == Result.getDefaultInstance()) {
                        this.result_ = value;
                    }
                    else {
                        this.result_ = Result.newBuilder(this.result_).mergeFrom(value).buildPartial();
                    }

                    this.onChanged();
                }
                else {
                    this.resultBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder setCtuError(AdapterErrorProtos.CTUError.Builder builderForValue) {
                if(this.ctuErrorBuilder_ == null) {
                    this.ctuError_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.ctuErrorBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder setCtuError(AdapterErrorProtos.CTUError value) {
                if(this.ctuErrorBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }
                    this.ctuError_ = value;
                    this.onChanged();
                }
                else {
                    this.ctuErrorBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder setResult(Result.Builder builderForValue) {
                if(this.resultBuilder_ == null) {
                    this.result_ = builderForValue.build();
                    this.onChanged();
                }
                else {
                    this.resultBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            public Builder setResult(Result value) {
                if(this.resultBuilder_ == null) {
                    if(value == null) {
                        throw new NullPointerException();
                    }
                    this.result_ = value;
                    this.onChanged();
                }
                else {
                    this.resultBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            private SingleFieldBuilderV3<AdapterErrorProtos.CTUError, AdapterErrorProtos.CTUError.Builder, AdapterErrorProtos.CTUErrorOrBuilder> getCtuErrorFieldBuilder() {
                if(this.ctuErrorBuilder_ == null) {
                    this.ctuErrorBuilder_ = new SingleFieldBuilderV3<>(this.getCtuError(), this.getParentForChildren(), this.isClean());
                    this.ctuError_ = null;
                }

                return this.ctuErrorBuilder_;
            }

            private SingleFieldBuilderV3<Result, Result.Builder, ResultOrBuilder> getResultFieldBuilder() {
                if(this.resultBuilder_ == null) {
                    this.resultBuilder_ = new SingleFieldBuilderV3<>(this.getResult(), this.getParentForChildren(), this.isClean());
                    this.result_ = null;
                }

                return this.resultBuilder_;
            }
        }

        public static final class Result extends GeneratedMessageV3 implements ResultOrBuilder {
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResultOrBuilder {
                private int bitField0_;
                private SensorValProtos.Sensors sensors_;
                private SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> sensorsBuilder_;
                private int observerType_;
                private int reason_;

                private Builder() {
                    this.sensors_ = null;
                    this.maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.sensors_ = null;
                    this.maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_Result_descriptor;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder clear() {
                    super.clear();
                    if(this.sensorsBuilder_ == null) {
                        this.sensors_ = null;
                    }
                    else {
                        this.sensorsBuilder_.clear();
                    }

                    this.bitField0_ &= -2;
                    this.observerType_ = 0;
                    this.bitField0_ &= -3;
                    this.reason_ = 0;
                    this.bitField0_ &= -5;
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public Builder clearObserverType() {
                    this.bitField0_ &= -3;
                    this.observerType_ = 0;
                    this.onChanged();
                    return this;
                }

                public Builder clearReason() {
                    this.bitField0_ &= -5;
                    this.reason_ = 0;
                    this.onChanged();
                    return this;
                }

                public Builder clearSensors() {
                    if(this.sensorsBuilder_ == null) {
                        this.sensors_ = null;
                        this.onChanged();
                    }
                    else {
                        this.sensorsBuilder_.clear();
                    }

                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Result build() {
                    Result result = this.buildPartial();
                    if(!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public Result buildPartial() {
                    Result result = new Result(this);
                    int fromBitField0_ = this.bitField0_;
                    int toBitField0_ = 0;
                    if((fromBitField0_ & 1) == 1) {
                        toBitField0_ |= 1;
                    }
                    if(this.sensorsBuilder_ == null) {
                        result.sensors_ = this.sensors_;
                    }
                    else {
                        result.sensors_ = this.sensorsBuilder_.build();
                    }
                    if((fromBitField0_ & 2) == 2) {
                        toBitField0_ |= 2;
                    }
                    result.observerType_ = this.observerType_;
                    if((fromBitField0_ & 4) == 4) {
                        toBitField0_ |= 4;
                    }
                    result.reason_ = this.reason_;
                    result.bitField0_ = toBitField0_;
                    this.onBuilt();
                    return result;
                }

                @Override
                public Result getDefaultInstanceForType() {
                    return Result.getDefaultInstance();
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_Result_descriptor;
                }

                @Override
                public int getObserverType() {
                    return this.observerType_;
                }

                @Override
                public int getReason() {
                    return this.reason_;
                }

                @Override
                public SensorValProtos.Sensors getSensors() {
                    return this.sensorsBuilder_ == null ? this.sensors_ == null ? SensorValProtos.Sensors.getDefaultInstance() : this.sensors_ : this.sensorsBuilder_.getMessage();
                }

                public SensorValProtos.Sensors.Builder getSensorsBuilder() {
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this.getSensorsFieldBuilder().getBuilder();
                }

                @Override
                public SensorValProtos.SensorsOrBuilder getSensorsOrBuilder() {
                    if(this.sensorsBuilder_ != null) {
                        return this.sensorsBuilder_.getMessageOrBuilder();
                    }
                    return this.sensors_ == null ? SensorValProtos.Sensors.getDefaultInstance() : this.sensors_;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_Result_fieldAccessorTable.ensureFieldAccessorsInitialized(Result.class, Builder.class);
                }

                @Override
                public boolean hasObserverType() {
                    return (this.bitField0_ & 2) == 2;
                }

                @Override
                public boolean hasReason() {
                    return (this.bitField0_ & 4) == 4;
                }

                @Override
                public boolean hasSensors() {
                    return (this.bitField0_ & 1) == 1;
                }

                @Override
                public final boolean isInitialized() {
                    if(this.hasObserverType() && this.hasReason()) {
                        return !this.hasSensors() || this.getSensors().isInitialized();
                    }

                    return false;
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if(other instanceof Result) {
                        return this.mergeFrom(((Result)other));
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Result other) {
                    if(other == Result.getDefaultInstance()) {
                        return this;
                    }
                    if(other.hasSensors()) {
                        this.mergeSensors(other.getSensors());
                    }
                    if(other.hasObserverType()) {
                        this.setObserverType(other.getObserverType());
                    }
                    if(other.hasReason()) {
                        this.setReason(other.getReason());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Result parsedMessage;
                    Result unfinished = null;
                    try {
                        try {
                            parsedMessage = Result.PARSER.parsePartialFrom(input, extensionRegistry);
                        }
                        catch(InvalidProtocolBufferException e) {
                            unfinished = ((Result)e.getUnfinishedMessage());
                            throw e.unwrapIOException();
                        }
                    }
                    catch(Throwable e) {
                        if(unfinished != null) {
                            this.mergeFrom(unfinished);
                        }

                        throw e;
                    }

                    if(parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                    return this;
                }

                private void maybeForceBuilderInitialization() {
                    if(Result.alwaysUseFieldBuilders) {
                        this.getSensorsFieldBuilder();
                    }
                }

                public Builder mergeSensors(SensorValProtos.Sensors value) {
                    if(this.sensorsBuilder_ == null) {
                        if((this.bitField0_ & 1) != 1 || this.sensors_ == null || this.sensors_ == SensorValProtos.Sensors.getDefaultInstance()) {
                            this.sensors_ = value;
                        }
                        else {
                            this.sensors_ = SensorValProtos.Sensors.newBuilder(this.sensors_).mergeFrom(value).buildPartial();
                        }

                        this.onChanged();
                    }
                    else {
                        this.sensorsBuilder_.mergeFrom(value);
                    }

                    this.bitField0_ |= 1;
                    return this;
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                public Builder setObserverType(int value) {
                    this.bitField0_ |= 2;
                    this.observerType_ = value;
                    this.onChanged();
                    return this;
                }

                public Builder setReason(int value) {
                    this.bitField0_ |= 4;
                    this.reason_ = value;
                    this.onChanged();
                    return this;
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public Builder setSensors(SensorValProtos.Sensors.Builder builderForValue) {
                    if(this.sensorsBuilder_ == null) {
                        this.sensors_ = builderForValue.build();
                        this.onChanged();
                    }
                    else {
                        this.sensorsBuilder_.setMessage(builderForValue.build());
                    }

                    this.bitField0_ |= 1;
                    return this;
                }

                public Builder setSensors(SensorValProtos.Sensors value) {
                    if(this.sensorsBuilder_ == null) {
                        if(value == null) {
                            throw new NullPointerException();
                        }
                        this.sensors_ = value;
                        this.onChanged();
                    }
                    else {
                        this.sensorsBuilder_.setMessage(value);
                    }

                    this.bitField0_ |= 1;
                    return this;
                }

                private SingleFieldBuilderV3<SensorValProtos.Sensors, SensorValProtos.Sensors.Builder, SensorValProtos.SensorsOrBuilder> getSensorsFieldBuilder() {
                    if(this.sensorsBuilder_ == null) {
                        this.sensorsBuilder_ = new SingleFieldBuilderV3<>(this.getSensors(), this.getParentForChildren(), this.isClean());
                        this.sensors_ = null;
                    }

                    return this.sensorsBuilder_;
                }
            }

            public static final int SENSORS_FIELD_NUMBER = 1;
            public static final int OBSERVER_TYPE_FIELD_NUMBER = 2;
            public static final int REASON_FIELD_NUMBER = 3;
            private static final long serialVersionUID = 0L;
            private int bitField0_;
            private SensorValProtos.Sensors sensors_;
            private int observerType_;
            private int reason_;
            private byte memoizedIsInitialized = -1;
            private static final Result DEFAULT_INSTANCE = new Result();
            @Deprecated public static final Parser<Result> PARSER = new AbstractParser<Result>() {
                @Override
                public Result parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Result(input, extensionRegistry);
                }
            };

            private Result(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Result() {
                this.observerType_ = 0;
                this.reason_ = 0;
            }

            private Result(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                if(extensionRegistry == null) {
                    throw new NullPointerException();
                }

                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while(!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if(tag != 0) {
                                if(tag == 10) {
                                    SensorValProtos.Sensors.Builder subBuilder = null;
                                    if((this.bitField0_ & 1) == 1) {
                                        subBuilder = this.sensors_.toBuilder();
                                    }

                                    this.sensors_ = input.readMessage(SensorValProtos.Sensors.PARSER, extensionRegistry);
                                    if(subBuilder != null) {
                                        subBuilder.mergeFrom(this.sensors_);
                                        this.sensors_ = subBuilder.buildPartial();
                                    }

                                    this.bitField0_ |= 1;
                                    continue;
                                }
                                if(tag == 16) {
                                    this.bitField0_ |= 2;
                                    this.observerType_ = input.readUInt32();
                                    continue;
                                }
                                if(tag == 24) {
                                    this.bitField0_ |= 4;
                                    this.reason_ = input.readUInt32();
                                    continue;
                                }
                                if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        }
                        catch(InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        }
                        catch(IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    }
                    catch(Throwable e) {
                        this.unknownFields = unknownFields.build();
                        this.makeExtensionsImmutable();
                        throw e;
                    }
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static Result getDefaultInstance() {
                return Result.DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_Result_descriptor;
            }

            public static Builder newBuilder() {
                return Result.DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Result prototype) {
                return Result.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static Result parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(Result.PARSER, input);
            }

            public static Result parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(Result.PARSER, input, extensionRegistry);
            }

            public static Result parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Result.PARSER, input);
            }

            public static Result parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Result.PARSER, input, extensionRegistry);
            }

            public static Result parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return Result.PARSER.parseFrom(data);
            }

            public static Result parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return Result.PARSER.parseFrom(data, extensionRegistry);
            }

            public static Result parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Result.PARSER, input);
            }

            public static Result parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(Result.PARSER, input, extensionRegistry);
            }

            public static Result parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return Result.PARSER.parseFrom(data);
            }

            public static Result parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return Result.PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Parser<Result> parser() {
                return Result.PARSER;
            }

            @Override
            public Result getDefaultInstanceForType() {
                return Result.DEFAULT_INSTANCE;
            }

            @Override
            public Parser<Result> getParserForType() {
                return Result.PARSER;
            }

            @Override
            public int getObserverType() {
                return this.observerType_;
            }

            @Override
            public int getReason() {
                return this.reason_;
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if(size != -1) {
                    return size;
                }

                size = 0;
                if((this.bitField0_ & 1) == 1) {
                    size = 0 + CodedOutputStream.computeMessageSize(1, this.getSensors());
                }

                if((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeUInt32Size(2, this.observerType_);
                }

                if((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeUInt32Size(3, this.reason_);
                }

                this.memoizedSize = size + this.unknownFields.getSerializedSize();
                return this.memoizedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if(obj == this) {
                    return true;
                }
                if(!(obj instanceof Result)) {
                    return super.equals(obj);
                }
                Result other = (Result) obj;
                boolean result = this.hasSensors() == other.hasSensors();
                if(this.hasSensors()) {
                    result = result && this.getSensors().equals(other.getSensors());
                }
                result = result && this.hasObserverType() == other.hasObserverType();
                if(this.hasObserverType()) {
                    result = result && this.getObserverType() == other.getObserverType();
                }
                result = result && this.hasReason() == other.hasReason();
                if(this.hasReason()) {
                    result = result && this.getReason() == other.getReason();
                }
                return result && this.unknownFields.equals(other.unknownFields);
            }

            @Override
            public int hashCode() {
                if(this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = 779 + getDescriptor().hashCode();
                if(this.hasSensors()) {
                    hash = (hash * 37 + SENSORS_FIELD_NUMBER) * 53 + this.getSensors().hashCode();
                }
                if(this.hasObserverType()) {
                    hash = (hash * 37 + OBSERVER_TYPE_FIELD_NUMBER) * 53 + this.getObserverType();
                }
                if(this.hasReason()) {
                    hash = (hash * 37 + REASON_FIELD_NUMBER) * 53 + this.getReason();
                }
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            @Override
            public SensorValProtos.Sensors getSensors() {
                return this.sensors_ == null ? SensorValProtos.Sensors.getDefaultInstance() : this.sensors_;
            }

            @Override
            public SensorValProtos.SensorsOrBuilder getSensorsOrBuilder() {
                return this.sensors_ == null ? SensorValProtos.Sensors.getDefaultInstance() : this.sensors_;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_Result_fieldAccessorTable.ensureFieldAccessorsInitialized(Result.class, Builder.class);
            }

            @Override
            public boolean hasObserverType() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasReason() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasSensors() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if(isInitialized == 1) {
                    return true;
                }

                if(isInitialized == 0) {
                    return false;
                }

                if(!this.hasObserverType()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                if(!this.hasReason()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                if((this.hasSensors()) && !this.getSensors().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }

                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                return this == Result.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if((this.bitField0_ & 1) == 1) {
                    output.writeMessage(1, this.getSensors());
                }

                if((this.bitField0_ & 2) == 2) {
                    output.writeUInt32(2, this.observerType_);
                }

                if((this.bitField0_ & 4) == 4) {
                    output.writeUInt32(3, this.reason_);
                }

                this.unknownFields.writeTo(output);
            }
        }

        public interface ResultOrBuilder extends MessageOrBuilder {
            int getObserverType();

            int getReason();

            SensorValProtos.Sensors getSensors();

            SensorValProtos.SensorsOrBuilder getSensorsOrBuilder();

            boolean hasObserverType();

            boolean hasReason();

            boolean hasSensors();
        }

        public static enum OBSERVER_RESPONSE_REASON implements ProtocolMessageEnum {
            OBSERVER_RESPONSE_REASON_ANY(0),
            OBSERVER_RESPONSE_REASON_PERIODIC_TIMEOUT(1),
            OBSERVER_RESPONSE_REASON_ENTER(2),
            OBSERVER_RESPONSE_REASON_LEAVE(3),
            OBSERVER_RESPONSE_REASON_OPEN(4),
            OBSERVER_RESPONSE_REASON_CLOSE(5),
            OBSERVER_RESPONSE_REASON_ON(6),
            OBSERVER_RESPONSE_REASON_OFF(7),
            OBSERVER_RESPONSE_REASON_START(8),
            OBSERVER_RESPONSE_REASON_STOP(9),
            OBSERVER_RESPONSE_REASON_TRUE(10),
            OBSERVER_RESPONSE_REASON_FALSE(11),
            OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_ON(12),
            OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_OFF(13),
            OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_ON(14),
            OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_OFF(15),
            OBSERVER_RESPONSE_REASON_START_STOP_MODE(16),
            OBSERVER_RESPONSE_REASON_CONTINOUS_MODE(17);

            public static final int OBSERVER_RESPONSE_REASON_ANY_VALUE = 0;
            public static final int OBSERVER_RESPONSE_REASON_CLOSE_VALUE = 5;
            public static final int OBSERVER_RESPONSE_REASON_CONTINOUS_MODE_VALUE = 17;
            public static final int OBSERVER_RESPONSE_REASON_ENTER_VALUE = 2;
            public static final int OBSERVER_RESPONSE_REASON_FALSE_VALUE = 11;
            public static final int OBSERVER_RESPONSE_REASON_LEAVE_VALUE = 3;
            public static final int OBSERVER_RESPONSE_REASON_OFF_VALUE = 7;
            public static final int OBSERVER_RESPONSE_REASON_ON_VALUE = 6;
            public static final int OBSERVER_RESPONSE_REASON_OPEN_VALUE = 4;
            public static final int OBSERVER_RESPONSE_REASON_PERIODIC_TIMEOUT_VALUE = 1;
            public static final int OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_OFF_VALUE = 15;
            public static final int OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_ON_VALUE = 14;
            public static final int OBSERVER_RESPONSE_REASON_START_STOP_MODE_VALUE = 16;
            public static final int OBSERVER_RESPONSE_REASON_START_VALUE = 8;
            public static final int OBSERVER_RESPONSE_REASON_STOP_VALUE = 9;
            public static final int OBSERVER_RESPONSE_REASON_TRUE_VALUE = 10;
            public static final int OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_OFF_VALUE = 13;
            public static final int OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_ON_VALUE = 12;
            private static final Internal.EnumLiteMap<OBSERVER_RESPONSE_REASON> internalValueMap = new Internal.EnumLiteMap<OBSERVER_RESPONSE_REASON>() {
                @Override
                public OBSERVER_RESPONSE_REASON findValueByNumber(int number) {
                    return OBSERVER_RESPONSE_REASON.forNumber(number);
                }
            };
            private static final OBSERVER_RESPONSE_REASON[] VALUES = values();
            private final int value;

            private OBSERVER_RESPONSE_REASON(int value) {
                this.value = value;
            }

            public static OBSERVER_RESPONSE_REASON forNumber(int value) {
                switch(value) {
                    case 0: {
                        return OBSERVER_RESPONSE_REASON_ANY;
                    }
                    case 1: {
                        return OBSERVER_RESPONSE_REASON_PERIODIC_TIMEOUT;
                    }
                    case 2: {
                        return OBSERVER_RESPONSE_REASON_ENTER;
                    }
                    case 3: {
                        return OBSERVER_RESPONSE_REASON_LEAVE;
                    }
                    case 4: {
                        return OBSERVER_RESPONSE_REASON_OPEN;
                    }
                    case 5: {
                        return OBSERVER_RESPONSE_REASON_CLOSE;
                    }
                    case 6: {
                        return OBSERVER_RESPONSE_REASON_ON;
                    }
                    case 7: {
                        return OBSERVER_RESPONSE_REASON_OFF;
                    }
                    case 8: {
                        return OBSERVER_RESPONSE_REASON_START;
                    }
                    case 9: {
                        return OBSERVER_RESPONSE_REASON_STOP;
                    }
                    case 10: {
                        return OBSERVER_RESPONSE_REASON_TRUE;
                    }
                    case 11: {
                        return OBSERVER_RESPONSE_REASON_FALSE;
                    }
                    case 12: {
                        return OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_ON;
                    }
                    case 13: {
                        return OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_OFF;
                    }
                    case 14: {
                        return OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_ON;
                    }
                    case 15: {
                        return OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_OFF;
                    }
                    case 16: {
                        return OBSERVER_RESPONSE_REASON_START_STOP_MODE;
                    }
                    case 17: {
                        return OBSERVER_RESPONSE_REASON_CONTINOUS_MODE;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static Internal.EnumLiteMap<OBSERVER_RESPONSE_REASON> internalGetValueMap() {
                return OBSERVER_RESPONSE_REASON.internalValueMap;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return ObserveResponse.getDescriptor().getEnumTypes().get(0);
            }

            @Deprecated public static OBSERVER_RESPONSE_REASON valueOf(int value) {
                return OBSERVER_RESPONSE_REASON.forNumber(value);
            }

            public static OBSERVER_RESPONSE_REASON valueOf(Descriptors.EnumValueDescriptor desc) {
                if(desc.getType() != OBSERVER_RESPONSE_REASON.getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return OBSERVER_RESPONSE_REASON.VALUES[desc.getIndex()];
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return OBSERVER_RESPONSE_REASON.getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return OBSERVER_RESPONSE_REASON.getDescriptor().getValues().get(this.ordinal());
            }
        }

        public static final int RESULT_FIELD_NUMBER = 1;
        public static final int CTU_ERROR_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private Result result_;
        private AdapterErrorProtos.CTUError ctuError_;
        private byte memoizedIsInitialized = -1;
        private static final ObserveResponse DEFAULT_INSTANCE = new ObserveResponse();
        @Deprecated public static final Parser<ObserveResponse> PARSER = new AbstractParser<ObserveResponse>() {
            @Override
            public ObserveResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ObserveResponse(input, extensionRegistry);
            }
        };

        private ObserveResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ObserveResponse() {
        }

        private ObserveResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if(extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while(!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag == 10) {
                                Result.Builder subBuilder = null;
                                if((this.bitField0_ & 1) == 1) {
                                    subBuilder = this.result_.toBuilder();
                                }

                                this.result_ = input.readMessage(Result.PARSER, extensionRegistry);
                                if(subBuilder != null) {
                                    subBuilder.mergeFrom(this.result_);
                                    this.result_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 1;
                                continue;
                            }
                            if(tag == 18) {
                                AdapterErrorProtos.CTUError.Builder subBuilder = null;
                                if((this.bitField0_ & 2) == 2) {
                                    subBuilder = this.ctuError_.toBuilder();
                                }

                                this.ctuError_ = input.readMessage(AdapterErrorProtos.CTUError.PARSER, extensionRegistry);
                                if(subBuilder != null) {
                                    subBuilder.mergeFrom(this.ctuError_);
                                    this.ctuError_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 2;
                                continue;
                            }
                            if(this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch(InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    }
                    catch(IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
                catch(Throwable e) {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static ObserveResponse getDefaultInstance() {
            return ObserveResponse.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_descriptor;
        }

        public static Builder newBuilder() {
            return ObserveResponse.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ObserveResponse prototype) {
            return ObserveResponse.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ObserveResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(ObserveResponse.PARSER, input);
        }

        public static ObserveResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(ObserveResponse.PARSER, input, extensionRegistry);
        }

        public static ObserveResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(ObserveResponse.PARSER, input);
        }

        public static ObserveResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(ObserveResponse.PARSER, input, extensionRegistry);
        }

        public static ObserveResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ObserveResponse.PARSER.parseFrom(data);
        }

        public static ObserveResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ObserveResponse.PARSER.parseFrom(data, extensionRegistry);
        }

        public static ObserveResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(ObserveResponse.PARSER, input);
        }

        public static ObserveResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(ObserveResponse.PARSER, input, extensionRegistry);
        }

        public static ObserveResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ObserveResponse.PARSER.parseFrom(data);
        }

        public static ObserveResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ObserveResponse.PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Parser<ObserveResponse> parser() {
            return ObserveResponse.PARSER;
        }

        @Override
        public ObserveResponse getDefaultInstanceForType() {
            return ObserveResponse.DEFAULT_INSTANCE;
        }

        @Override
        public Parser<ObserveResponse> getParserForType() {
            return ObserveResponse.PARSER;
        }

        @Override
        public AdapterErrorProtos.CTUError getCtuError() {
            return this.ctuError_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : this.ctuError_;
        }

        @Override
        public AdapterErrorProtos.CTUErrorOrBuilder getCtuErrorOrBuilder() {
            return this.ctuError_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : this.ctuError_;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            size = 0;
            if((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeMessageSize(1, this.getResult());
            }

            if((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, this.getCtuError());
            }

            this.memoizedSize = size + this.unknownFields.getSerializedSize();
            return this.memoizedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            }
            if(!(obj instanceof ObserveResponse)) {
                return super.equals(obj);
            }
            ObserveResponse other = (ObserveResponse) obj;
            boolean result = this.hasResult() == other.hasResult();
            if(this.hasResult()) {
                result = result && this.getResult().equals(other.getResult());
            }
            result = result && this.hasCtuError() == other.hasCtuError();
            if(this.hasCtuError()) {
                result = result && this.getCtuError().equals(other.getCtuError());
            }
            return result && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            if(this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if(this.hasResult()) {
                hash = (hash * 37 + RESULT_FIELD_NUMBER) * 53 + this.getResult().hashCode();
            }
            if(this.hasCtuError()) {
                hash = (hash * 37 + CTU_ERROR_FIELD_NUMBER) * 53 + this.getCtuError().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Result getResult() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        @Override
        public ResultOrBuilder getResultOrBuilder() {
            return this.result_ == null ? Result.getDefaultInstance() : this.result_;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ObserverProtos.internal_static_CBTelemProt_ObserveResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ObserveResponse.class, Builder.class);
        }

        @Override
        public boolean hasCtuError() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized == 1) {
                return true;
            }

            if(isInitialized == 0) {
                return false;
            }

            if((this.hasResult()) && !this.getResult().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == ObserveResponse.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.getResult());
            }

            if((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.getCtuError());
            }

            this.unknownFields.writeTo(output);
        }
    }

    public interface ObserveResponseOrBuilder extends MessageOrBuilder {
        AdapterErrorProtos.CTUError getCtuError();

        AdapterErrorProtos.CTUErrorOrBuilder getCtuErrorOrBuilder();

        ObserveResponse.Result getResult();

        ObserveResponse.ResultOrBuilder getResultOrBuilder();

        boolean hasCtuError();

        boolean hasResult();
    }

    public interface PortalObserverOrBuilder extends MessageOrBuilder {
        int getObserverType();

        PortalObserver.Parameter getParameters(int index);

        int getParametersCount();

        List<PortalObserver.Parameter> getParametersList();

        PortalObserver.ParameterOrBuilder getParametersOrBuilder(int index);

        List<? extends PortalObserver.ParameterOrBuilder> getParametersOrBuilderList();

        PortalObserver.RESPONSE_CHANNEL getResponseChannel();

        SensorIdsProtos.SensorIds getSensorIds();

        SensorIdsProtos.SensorIdsOrBuilder getSensorIdsOrBuilder();

        boolean hasObserverType();

        boolean hasResponseChannel();

        boolean hasSensorIds();
    }

    private static final Descriptors.Descriptor internal_static_CBTelemProt_ObserveResponse_Result_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_ObserveResponse_Result_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CBTelemProt_ObserveResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_ObserveResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CBTelemProt_PortalObserver_Parameter_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_PortalObserver_Parameter_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CBTelemProt_PortalObserver_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_CBTelemProt_PortalObserver_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    // builds the file descriptor from the serialized proto definition
    static {
        String[] descriptorData = new String[]{"\n\u0015portal_observer.proto\u0012\u000bCBTelemProt\u001a\rsensors.proto\u001a\u0010sensor_ids.proto\u001a\u000berror.proto\"\u00b7\u0004\n\u000ePortalObserver\u0012\u0015\n\robserver_type\u0018\u0001 \u0002(\r\u00129\n\nparameters\u0018\u0002 \u0003(\u000b2%.CBTelemProt.PortalObserver.Parameter\u0012*\n\nsensor_ids\u0018\u0003 \u0002(\u000b2\u0016.CBTelemProt.SensorIds\u0012F\n\u0010response_channel\u0018\u0004 \u0001(\u000e2,.CBTelemProt.PortalObserver.RESPONSE_CHANNEL\u001a?\n\tParameter\u0012\u000b\n\u0003key\u0018\u0001 \u0002(\r\u0012%\n\u0005value\u0018\u0002 \u0002(\u000b2\u0016.CBTelemProt.SensorVal\"\u00d4\u0001\n\u0017PORTAL_OBSERVER_PAR_KEY\u0012.\n*PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LONGITUDE\u0010\u0001\u0012-\n)PORTAL_OBSERVER_PAR_KEY_WATCHBOX_LATITUDE\u0010\u0002\u0012+\n'PORTAL_OBSERVER_PAR_KEY_WATCHBOX_RADIUS\u0010\u0003\u0012-\n)PORTAL_OBSERVER_PAR_KEY_SPEED_ALARM_SPEED\u0010\u0004\"G\n\u0010RESPONSE_CHANNEL\u0012\u000b\n\u0007IP_ONLY\u0010\0\u0012\f\n\bSMS_ONLY\u0010\u0001\u0012\u0018\n\u0014IP_WITH_SMS_FALLBACK\u0010\u0002\"\u00c9\u0007\n\u000fObserveResponse\u00123\n\u0006result\u0018\u0001 \u0001(\u000b2#.CBTelemProt.ObserveResponse.Result\u0012(\n\tctu_error\u0018\u0002 \u0001(\u000b2\u0015.CBTelemProt.CTUError\u001aV\n\u0006Result\u0012%\n\u0007sensors\u0018\u0001 \u0001(\u000b2\u0014.CBTelemProt.Sensors\u0012\u0015\n\robserver_type\u0018\u0002 \u0002(\r\u0012\u000e\n\u0006reason\u0018\u0003 \u0002(\r\"\u00fe\u0005\n\u0018OBSERVER_RESPONSE_REASON\u0012 \n\u001cOBSERVER_RESPONSE_REASON_ANY\u0010\0\u0012-\n)OBSERVER_RESPONSE_REASON_PERIODIC_TIMEOUT\u0010\u0001\u0012\"\n\u001eOBSERVER_RESPONSE_REASON_ENTER\u0010\u0002\u0012\"\n\u001eOBSERVER_RESPONSE_REASON_LEAVE\u0010\u0003\u0012!\n\u001dOBSERVER_RESPONSE_REASON_OPEN\u0010\u0004\u0012\"\n\u001eOBSERVER_RESPONSE_REASON_CLOSE\u0010\u0005\u0012\u001f\n\u001bOBSERVER_RESPONSE_REASON_ON\u0010\u0006\u0012 \n\u001cOBSERVER_RESPONSE_REASON_OFF\u0010\u0007\u0012\"\n\u001eOBSERVER_RESPONSE_REASON_START\u0010\b\u0012!\n\u001dOBSERVER_RESPONSE_REASON_STOP\u0010\t\u0012!\n\u001dOBSERVER_RESPONSE_REASON_TRUE\u0010\n\u0012\"\n\u001eOBSERVER_RESPONSE_REASON_FALSE\u0010\u000b\u00125\n1OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_ON\u0010\f\u00126\n2OBSERVER_RESPONSE_REASON_YELLOW_WARNING_SIGNAL_OFF\u0010\r\u00122\n.OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_ON\u0010\u000e\u00123\n/OBSERVER_RESPONSE_REASON_RED_WARNING_SIGNAL_OFF\u0010\u000f\u0012,\n(OBSERVER_RESPONSE_REASON_START_STOP_MODE\u0010\u0010\u0012+\n'OBSERVER_RESPONSE_REASON_CONTINOUS_MODE\u0010\u0011*\u00a1\r\n\u0015PORTAL_OBSERVER_TYPES\u0012!\n\u001dPORTAL_OBSERVER_TYPE_WATCHBOX\u0010\u0001\u0012$\n PORTAL_OBSERVER_TYPE_SPEED_ALARM\u0010\u0002\u0012.\n*PORTAL_OBSERVER_TYPE_PERIODIC_SUPER_SENSOR\u0010\u0010\u0012&\n\"PORTAL_OBSERVER_TYPE_REEFER_ON_OFF\u0010\u0011\u0012$\n PORTAL_OBSERVER_TYPE_REEFER_MODE\u0010\u0012\u00120\n,PORTAL_OBSERVER_TYPE_REEFER_DTC_LIST_CHANGED\u0010\u0013\u0012-\n)PORTAL_OBSERVER_TYPE_EBS_DTC_LIST_CHANGED\u0010\u0014\u0012-\n)PORTAL_OBSERVER_TYPE_CTU_DTC_LIST_CHANGED\u0010\u0015\u0012)\n%PORTAL_OBSERVER_TYPE_DOOR1_OPEN_CLOSE\u0010\u0016\u0012)\n%PORTAL_OBSERVER_TYPE_DOOR2_OPEN_CLOSE\u0010\u0017\u0012)\n%PORTAL_OBSERVER_TYPE_DOOR3_OPEN_CLOSE\u0010\u0018\u0012)\n%PORTAL_OBSERVER_TYPE_DOOR4_OPEN_CLOSE\u0010\u0019\u0012%\n!PORTAL_OBSERVER_TYPE_COUPLE_STATE\u0010\u001a\u0012#\n\u001fPORTAL_OBSERVER_TYPE_IGN_ON_OFF\u0010\u001b\u0012-\n)PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_BAT_INT\u0010\u001c\u0012)\n%PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_U30\u0010\u001d\u0012*\n&PORTAL_OBSERVER_TYPE_UNDERVOLTAGE_UEXT\u0010\u001e\u00121\n-PORTAL_OBSERVER_TYPE_WARNING_LIGHT_YELLOW_RED\u0010\u001f\u0012(\n$PORTAL_OBSERVER_TYPE_TRIP_START_STOP\u0010 \u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_17\u0010!\u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_19\u0010\"\u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_27\u0010#\u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_29\u0010$\u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_37\u0010%\u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_39\u0010&\u0012)\n%PORTAL_OBSERVER_TYPE_PRESSURE_DROP_48\u0010'\u0012)\n%PORTAL_OBSERVER_TYPE_TRUCK_ID_CHANGED\u0010(\u00124\n0PORTAL_OBSERVER_TYPE_REEFER_PRESET_SELECTION_CHG\u0010)\u0012;\n7PORTAL_OBSERVER_TYPE_TIPPER_BODYLIFT_INHIBIT_ACTIVE_CHG\u0010*\u0012;\n7PORTAL_OBSERVER_TYPE_TIPPER_BODY_LIFT_SWITCH_STATUS_CHG\u0010+\u0012:\n6PORTAL_OBSERVER_TYPE_TIPPER_WEIGHING_SYSTEM_ACTIVE_CHG\u0010,\u0012/\n+PORTAL_OBSERVER_TYPE_REEFER_PRESET_LIST_CHG\u0010-\u0012.\n*PORTAL_OBSERVER_TYPE_REEFER_DEFROST_ON_OFF\u0010/\u0012-\n)PORTAL_OBSERVER_TYPE_DOOR_LOCK_OPEN_CLOSE\u00100\u0012+\n'PORTAL_OBSERVER_TYPE_SW_UPDATE_FINISHED\u00101\u0012(\n$PORTAL_OBSERVER_TYPE_DOOR_OPEN_CLOSE\u00102\u0012+\n'PORTAL_OBSERVER_TYPE_PERIODIC_DIAGNOSIS\u00103B0\n\u001ecom.calrivan.smarttrailer.protobufB\u000eObserverProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ObserverProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{SensorValProtos.getDescriptor(), SensorIdsProtos.getDescriptor(), AdapterErrorProtos.getDescriptor()}, assigner);
        internal_static_CBTelemProt_PortalObserver_descriptor = ObserverProtos.getDescriptor().getMessageTypes().get(0);
        internal_static_CBTelemProt_PortalObserver_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_CBTelemProt_PortalObserver_descriptor, new String[]{"ObserverType", "Parameters", "SensorIds", "ResponseChannel"});
        internal_static_CBTelemProt_PortalObserver_Parameter_descriptor = internal_static_CBTelemProt_PortalObserver_descriptor.getNestedTypes().get(0);
        internal_static_CBTelemProt_PortalObserver_Parameter_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_CBTelemProt_PortalObserver_Parameter_descriptor, new String[]{"Key", "Value"});
        internal_static_CBTelemProt_ObserveResponse_descriptor = ObserverProtos.getDescriptor().getMessageTypes().get(1);
        internal_static_CBTelemProt_ObserveResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_CBTelemProt_ObserveResponse_descriptor, new String[]{"Result", "CtuError"});
        internal_static_CBTelemProt_ObserveResponse_Result_descriptor = internal_static_CBTelemProt_ObserveResponse_descriptor.getNestedTypes().get(0);
        internal_static_CBTelemProt_ObserveResponse_Result_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_CBTelemProt_ObserveResponse_Result_descriptor, new String[]{"Sensors", "ObserverType", "Reason"});
        SensorValProtos.getDescriptor();
        SensorIdsProtos.getDescriptor();
        AdapterErrorProtos.getDescriptor();
    }
}
