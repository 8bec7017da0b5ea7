/*
 * Defines three nested wire messages, each with a builder. Sensors carries a timestamp, a repeated
 * list of Sensor entries and an optional AdapterErrorList. Each Sensor carries an id, an optional
 * SensorVal and a time-to-live, and SensorVal carries an optional CTUError plus one optional slot
 * per value kind. Parsing flows from the static parse methods through each PARSER into a private
 * stream constructor that loops over tags, and serialisation goes through writeTo and
 * getSerializedSize. Field presence lives in per-object bit masks that builders translate in
 * buildPartial, and the closing static block builds the descriptors and reflection tables.
 */
package com.calrivan.smarttrailer.protobuf;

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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder whose private constructor blocks instantiation from outside; it only hosts the
 * nested message classes, their read interfaces and the descriptor state that the static block at
 * the end fills in.
 */
public final class SensorValProtos {
  private SensorValProtos() {}
  /**
   * The body is empty, so calling this leaves the registry exactly as it was.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Casts to the lite registry type and forwards to the overload above, so both entry points
    // have the same effect.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both Sensors and Sensors.Builder, so code that only reads fields
   * can accept either a finished message or a builder that is still being filled.
   */
  public interface SensorsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Sensors)
      MessageOrBuilder {

    /**
     * <code>optional uint64 timeSec = 1;</code>
     * @return Whether the timeSec field is set.
     */
    boolean hasTimeSec();
    /**
     * <code>optional uint64 timeSec = 1;</code>
     * @return The timeSec.
     */
    long getTimeSec();

    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    java.util.List<Sensor> 
        getSensorList();
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    Sensor getSensor(int index);
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    int getSensorCount();
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    java.util.List<? extends SensorOrBuilder> 
        getSensorOrBuilderList();
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    SensorOrBuilder getSensorOrBuilder(
        int index);

    /**
     * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
     * @return Whether the adapterErrorList field is set.
     */
    boolean hasAdapterErrorList();
    /**
     * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
     * @return The adapterErrorList.
     */
    AdapterErrorProtos.AdapterErrorList getAdapterErrorList();
    /**
     * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
     */
    AdapterErrorProtos.AdapterErrorListOrBuilder getAdapterErrorListOrBuilder();
  }
  /**
   * Protobuf type {@code Sensors}
   */
  public static final class Sensors extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:Sensors)
      SensorsOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Sensors.newBuilder() to construct.
    private Sensors(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial: the base class takes over the builder's unknown fields, and
      // buildPartial then assigns every declared field and the presence mask directly on the new
      // object.
      super(builder);
    }
    /**
     * Empty state used by DEFAULT_INSTANCE and as the starting point for stream parsing: timestamp
     * zero, the shared immutable empty sensor list, a null adapterErrorList and no presence bits
     * set.
     */
    private Sensors() {
      timeSec_ = 0L;
      sensor_ = java.util.Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses one message straight off the stream. Each readTag value packs field number and wire
     * type as (number << 3) | type, so 8 is field 1 as a varint, 18 is field 2 length-delimited
     * and 26 is field 3 length-delimited. A tag of 0 means end of input, and tags that match no
     * case are kept as unknown fields so they are written back out by writeTo.
     */
    private Sensors(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Local flags kept apart from bitField0_: here bit 0x2 records that sensor_ has been swapped
      // for a growable ArrayList, which the finally block uses to decide whether the list must be
      // frozen.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // If timeSec appears more than once in the input, the assignment simply overwrites,
              // so the last value read wins.
              bitField0_ |= 0x00000001;
              timeSec_ = input.readUInt64();
              break;
            }
            case 18: {
              // The first sensor record replaces the shared empty list with a private ArrayList;
              // later records append to it, so entries keep their wire order and duplicates are
              // all retained.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                sensor_ = new java.util.ArrayList<Sensor>();
                mutable_bitField0_ |= 0x00000002;
              }
              sensor_.add(
                  input.readMessage(Sensor.PARSER, extensionRegistry));
              break;
            }
            case 26: {
              AdapterErrorProtos.AdapterErrorList.Builder subBuilder = null;
              // A repeated occurrence of field 3 is merged into the value already read instead of
              // replacing it: the earlier value becomes a builder, the new one is merged on top,
              // and buildPartial keeps an incomplete nested message from failing the parse here.
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = adapterErrorList_.toBuilder();
              }
              adapterErrorList_ = input.readMessage(AdapterErrorProtos.AdapterErrorList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(adapterErrorList_);
                adapterErrorList_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            default: {
              // parseUnknownField returns false when it meets an end-group tag, which ends this
              // message just like tag 0; otherwise the field is stored in unknownFields and the
              // loop continues.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this half-filled object lets callers such as Builder.mergeFrom recover
        // whatever was parsed before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O error is wrapped so callers see one exception type that still carries the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so the partial message exposed through an exception
        // has a frozen list and built unknown fields just like a complete one.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          sensor_ = java.util.Collections.unmodifiableList(sensor_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer static block takes from index 2 of the file's
      // message list; reading the outer field first runs that block if it has not run yet.
      return SensorValProtos.internal_static_Sensors_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the shared table to this class and its Builder on
      // first use; the name array given to the table in the static block decides which getter and
      // setter names reflection looks up.
      return SensorValProtos.internal_static_Sensors_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Sensors.class, Builder.class);
    }

    /**
     * Presence mask for the built message: 0x1 means timeSec was set and 0x2 means
     * adapterErrorList was set. The builder uses a different layout that buildPartial translates
     * into this one.
     */
    private int bitField0_;
    public static final int TIMESEC_FIELD_NUMBER = 1;
    /**
     * Declared uint64 but stored in a signed long, so values above Long.MAX_VALUE read back
     * negative; Long.toUnsignedString or Long.compareUnsigned give the unsigned view.
     */
    private long timeSec_;
    /**
     * <code>optional uint64 timeSec = 1;</code>
     * @return Whether the timeSec field is set.
     */
    @Override
    public boolean hasTimeSec() {
      // Tests the presence bit instead of comparing with zero, so an explicitly sent 0 still
      // counts as set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint64 timeSec = 1;</code>
     * @return The timeSec.
     */
    @Override
    public long getTimeSec() {
      return timeSec_;
    }

    public static final int SENSOR_FIELD_NUMBER = 2;
    /**
     * Each path shown assigns an unmodifiable or shared empty list here, so callers cannot change
     * the message through getSensorList.
     */
    private java.util.List<Sensor> sensor_;
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    @Override
    public java.util.List<Sensor> getSensorList() {
      return sensor_;
    }
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    @Override
    public java.util.List<? extends SensorOrBuilder> 
        getSensorOrBuilderList() {
      // The same list serves as the OrBuilder view because every Sensor implements
      // SensorOrBuilder, so no copy is needed.
      return sensor_;
    }
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    @Override
    public int getSensorCount() {
      // Zero for a message that had no sensor records; the list is never null after construction.
      return sensor_.size();
    }
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    @Override
    public Sensor getSensor(int index) {
      // Delegates to List.get, so an index outside 0 to getSensorCount() - 1 throws
      // IndexOutOfBoundsException.
      return sensor_.get(index);
    }
    /**
     * <code>repeated .Sensor sensor = 2;</code>
     */
    @Override
    public SensorOrBuilder getSensorOrBuilder(
        int index) {
      return sensor_.get(index);
    }

    public static final int ADAPTER_ERROR_LIST_FIELD_NUMBER = 3;
    private AdapterErrorProtos.AdapterErrorList adapterErrorList_;
    /**
     * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
     * @return Whether the adapterErrorList field is set.
     */
    @Override
    public boolean hasAdapterErrorList() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
     * @return The adapterErrorList.
     */
    @Override
    public AdapterErrorProtos.AdapterErrorList getAdapterErrorList() {
      // Returns the shared default instance when the field was never set, so callers get an empty
      // object instead of null; only hasAdapterErrorList tells an unset field from one set to an
      // empty value.
      return adapterErrorList_ == null ? AdapterErrorProtos.AdapterErrorList.getDefaultInstance() : adapterErrorList_;
    }
    /**
     * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
     */
    @Override
    public AdapterErrorProtos.AdapterErrorListOrBuilder getAdapterErrorListOrBuilder() {
      return adapterErrorList_ == null ? AdapterErrorProtos.AdapterErrorList.getDefaultInstance() : adapterErrorList_;
    }

    /**
     * Tri-state cache: -1 not yet computed, 0 known incomplete, 1 known complete. Caching holds
     * because a built message is not changed afterwards.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only the nested AdapterErrorList is examined; Sensor entries are skipped, and
      // Sensor.isInitialized returns true in every case anyway.
      if (hasAdapterErrorList()) {
        if (!getAdapterErrorList().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order, each only when its presence bit is set, followed
      // by the unknown fields kept from parsing.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, timeSec_);
      }
      for (int i = 0; i < sensor_.size(); i++) {
        // Each list element becomes its own field-2 record with a length prefix; repeated message
        // fields are not packed.
        output.writeMessage(2, sensor_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, getAdapterErrorList());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; once computed the total is cached, which matters because
      // writeMessage on an enclosing message asks for this size to write the length prefix.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag plus varint: for example timeSec 300 has nine significant bits and needs two 7-bit
        // groups, so with the one-byte tag this adds 3.
        size += CodedOutputStream
          .computeUInt64Size(1, timeSec_);
      }
      for (int i = 0; i < sensor_.size(); i++) {
        // Each element costs its tag, a varint length prefix and its own serialized size, so a
        // nested Sensor of 4 bytes adds 1 + 1 + 4 = 6.
        size += CodedOutputStream
          .computeMessageSize(2, sensor_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, getAdapterErrorList());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of another class go to the base equals, which compares by descriptor and field
      // values, so a non-Sensors message with the same type and content can still match.
      if (!(obj instanceof Sensors)) {
        return super.equals(obj);
      }
      Sensors other = (Sensors) obj;

      // Presence is compared before values, so a message with timeSec explicitly 0 is not equal to
      // one where timeSec is absent.
      if (hasTimeSec() != other.hasTimeSec()) return false;
      if (hasTimeSec()) {
        if (getTimeSec()
            != other.getTimeSec()) return false;
      }
      // List equality is element by element and order-sensitive, so the same sensors in a
      // different order make the messages unequal.
      if (!getSensorList()
          .equals(other.getSensorList())) return false;
      if (hasAdapterErrorList() != other.hasAdapterErrorList()) return false;
      if (hasAdapterErrorList()) {
        if (!getAdapterErrorList()
            .equals(other.getAdapterErrorList())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero doubles as the not-yet-computed marker, so a message whose hash happens to be 0
      // recomputes it on each call, always with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixes in the descriptor, then for each present field its number and value using fixed
      // primes, then unknown fields; absent fields add nothing, which keeps this consistent with
      // equals.
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasTimeSec()) {
        hash = (37 * hash) + TIMESEC_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getTimeSec());
      }
      if (getSensorCount() > 0) {
        hash = (37 * hash) + SENSOR_FIELD_NUMBER;
        hash = (53 * hash) + getSensorList().hashCode();
      }
      if (hasAdapterErrorList()) {
        hash = (37 * hash) + ADAPTER_ERROR_LIST_FIELD_NUMBER;
        hash = (53 * hash) + getAdapterErrorList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Sensors parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER, which parses the whole input and throws
      // InvalidProtocolBufferException if the result fails isInitialized, for example a nested
      // AdapterErrorList missing required parts.
      return PARSER.parseFrom(data);
    }
    public static Sensors parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Sensors parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Sensors parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Sensors parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The stream forms go through parseWithIOException so genuine read failures reach the caller
      // as IOException instead of being reported as malformed data.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Sensors parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Sensors parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can sit
      // back to back on one stream; when the stream is already at its end it returns null instead
      // of throwing.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Sensors parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Sensors parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Sensors parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Builders start from the default instance, and toBuilder skips the merge for it because
      // there is nothing to copy.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Sensors prototype) {
      // Copies every field set in prototype into a fresh builder, so later changes to the builder
      // never reach prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when this message is edited inside an enclosing builder; the parent passed here is
      // told about changes so it can refresh what it has cached.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Sensors}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:Sensors)
        SensorsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SensorValProtos.internal_static_Sensors_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SensorValProtos.internal_static_Sensors_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Sensors.class, Builder.class);
      }

      // Construct using SensorValProtos.Sensors.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the base-class flag alwaysUseFieldBuilders is set, the nested field builders are
        // created up front instead of on first demand.
        if (Sensors.alwaysUseFieldBuilders) {
          getSensorFieldBuilder();
          getAdapterErrorListFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // The builder's bit layout is 0x1 timeSec set, 0x2 sensor_ is a private mutable list, and
        // 0x4 adapterErrorList set. Each field and its bit are reset; an existing field builder is
        // cleared in place instead of being dropped.
        super.clear();
        timeSec_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (sensorBuilder_ == null) {
          sensor_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          sensorBuilder_.clear();
        }
        if (adapterErrorListBuilder_ == null) {
          adapterErrorList_ = null;
        } else {
          adapterErrorListBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SensorValProtos.internal_static_Sensors_descriptor;
      }

      @Override
      public Sensors getDefaultInstanceForType() {
        return Sensors.getDefaultInstance();
      }

      @Override
      public Sensors build() {
        // build throws when the nested AdapterErrorList is incomplete; buildPartial returns the
        // message without that check.
        Sensors result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Sensors buildPartial() {
        Sensors result = new Sensors(this);
        // Translates builder bits to message bits: 0x1 stays 0x1, builder bit 0x4 becomes message
        // bit 0x2, and the list-ownership bit 0x2 is not carried over. Example: builder mask 0x7
        // yields message mask 0x1 | 0x2 = 0x3.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copied even when unset; only the presence bit decides whether writeTo emits it.
        result.timeSec_ = timeSec_;
        if (sensorBuilder_ == null) {
          // Hands the list to the message without copying: it is frozen and the ownership bit
          // dropped, so a later add on this builder first copies into a new ArrayList through
          // ensureSensorIsMutable instead of altering the built message.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            sensor_ = java.util.Collections.unmodifiableList(sensor_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.sensor_ = sensor_;
        } else {
          result.sensor_ = sensorBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (adapterErrorListBuilder_ == null) {
          // Without a field builder the stored value, possibly null, is passed through and the
          // message getters map null to the default; with one, its build produces the nested
          // message.
          result.adapterErrorList_ = adapterErrorList_;
        } else {
          result.adapterErrorList_ = adapterErrorListBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Same-type messages take the typed fast path; any other Message goes through the
        // reflective merge in the base class, which copies fields by descriptor.
        if (other instanceof Sensors) {
          return mergeFrom((Sensors)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Sensors other) {
        // Merging the default instance is a no-op. Scalars present in other overwrite this
        // builder's values, sensor entries are appended, adapterErrorList is merged field by field
        // and unknown fields are combined.
        if (other == Sensors.getDefaultInstance()) return this;
        if (other.hasTimeSec()) {
          setTimeSec(other.getTimeSec());
        }
        if (sensorBuilder_ == null) {
          if (!other.sensor_.isEmpty()) {
            // When this builder's list is empty it adopts other's list by reference and clears the
            // ownership bit, so the first later write copies it; otherwise it takes ownership and
            // appends. Example: 2 sensors here plus 3 in other gives 5, in that order.
            if (sensor_.isEmpty()) {
              sensor_ = other.sensor_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSensorIsMutable();
              sensor_.addAll(other.sensor_);
            }
            onChanged();
          }
        } else {
          if (!other.sensor_.isEmpty()) {
            // An empty field builder is discarded and other's list adopted as in the branch above;
            // a new field builder is made only when alwaysUseFieldBuilders demands one.
            if (sensorBuilder_.isEmpty()) {
              sensorBuilder_.dispose();
              sensorBuilder_ = null;
              sensor_ = other.sensor_;
              bitField0_ = (bitField0_ & ~0x00000002);
              sensorBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getSensorFieldBuilder() : null;
            } else {
              sensorBuilder_.addAllMessages(other.sensor_);
            }
          }
        }
        if (other.hasAdapterErrorList()) {
          mergeAdapterErrorList(other.getAdapterErrorList());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Mirrors the message check so build can fail early; it reads through getAdapterErrorList,
        // which works whether or not a field builder is active.
        if (hasAdapterErrorList()) {
          if (!getAdapterErrorList().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Sensors parsedMessage = null;
        try {
          // Parses a complete message first and then merges it, so a parse that fails mid-way
          // still merges the partial result from the exception in the finally block before the
          // error propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Sensors) e.getUnfinishedMessage();
          // unwrapIOException hands back the underlying IOException when the failure came from the
          // stream, and the protocol exception itself otherwise.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder layout, unlike the message's: 0x1 timeSec set, 0x2 sensor_ is an ArrayList owned
       * by this builder, 0x4 adapterErrorList set.
       */
      private int bitField0_;

      private long timeSec_ ;
      /**
       * <code>optional uint64 timeSec = 1;</code>
       * @return Whether the timeSec field is set.
       */
      @Override
      public boolean hasTimeSec() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional uint64 timeSec = 1;</code>
       * @return The timeSec.
       */
      @Override
      public long getTimeSec() {
        return timeSec_;
      }
      /**
       * <code>optional uint64 timeSec = 1;</code>
       * @param value The timeSec to set.
       * @return This builder for chaining.
       */
      public Builder setTimeSec(long value) {
        // Any long is accepted; negative values are written as their unsigned 64-bit pattern, so
        // -1 goes out as 18446744073709551615 in ten varint bytes.
        bitField0_ |= 0x00000001;
        timeSec_ = value;
        // onChanged notifies a parent builder, if this one was created with one, that its contents
        // changed.
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 timeSec = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimeSec() {
        bitField0_ = (bitField0_ & ~0x00000001);
        timeSec_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list, is copied into an ArrayList only on the first
       * write, and is set to null once a field builder takes over.
       */
      private java.util.List<Sensor> sensor_ =
        java.util.Collections.emptyList();
      private void ensureSensorIsMutable() {
        // Copy-on-write guard: the copy is made only while bit 0x2 is clear, so lists borrowed
        // from a message or frozen by buildPartial are not modified in place.
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          sensor_ = new java.util.ArrayList<Sensor>(sensor_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Created lazily when nested Sensor builders are requested; from then on it holds the
       * entries and every list accessor routes through it.
       */
      private RepeatedFieldBuilderV3<
          Sensor, Sensor.Builder, SensorOrBuilder> sensorBuilder_;

      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public java.util.List<Sensor> getSensorList() {
        if (sensorBuilder_ == null) {
          // Wrapped as unmodifiable so callers cannot bypass the copy-on-write guard by editing
          // the returned list.
          return java.util.Collections.unmodifiableList(sensor_);
        } else {
          return sensorBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public int getSensorCount() {
        if (sensorBuilder_ == null) {
          return sensor_.size();
        } else {
          return sensorBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Sensor getSensor(int index) {
        if (sensorBuilder_ == null) {
          return sensor_.get(index);
        } else {
          return sensorBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder setSensor(
          int index, Sensor value) {
        if (sensorBuilder_ == null) {
          // Null is rejected before any copying so the list is left unchanged on error; with a
          // field builder active the value is handed straight to it.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSensorIsMutable();
          sensor_.set(index, value);
          onChanged();
        } else {
          sensorBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder setSensor(
          int index, Sensor.Builder builderForValue) {
        if (sensorBuilder_ == null) {
          ensureSensorIsMutable();
          // builderForValue is built on the spot, so later edits to that builder do not reach this
          // list.
          sensor_.set(index, builderForValue.build());
          onChanged();
        } else {
          sensorBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder addSensor(Sensor value) {
        if (sensorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSensorIsMutable();
          sensor_.add(value);
          onChanged();
        } else {
          sensorBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder addSensor(
          int index, Sensor value) {
        if (sensorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSensorIsMutable();
          sensor_.add(index, value);
          onChanged();
        } else {
          sensorBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder addSensor(
          Sensor.Builder builderForValue) {
        if (sensorBuilder_ == null) {
          ensureSensorIsMutable();
          sensor_.add(builderForValue.build());
          onChanged();
        } else {
          sensorBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder addSensor(
          int index, Sensor.Builder builderForValue) {
        if (sensorBuilder_ == null) {
          ensureSensorIsMutable();
          sensor_.add(index, builderForValue.build());
          onChanged();
        } else {
          sensorBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder addAllSensor(
          Iterable<? extends Sensor> values) {
        if (sensorBuilder_ == null) {
          ensureSensorIsMutable();
          // Copies every value into the now-owned list and rejects null entries with
          // NullPointerException.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, sensor_);
          onChanged();
        } else {
          sensorBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder clearSensor() {
        if (sensorBuilder_ == null) {
          // Resets to the shared empty list and clears ownership, so a message built earlier keeps
          // its own list untouched.
          sensor_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          sensorBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Builder removeSensor(int index) {
        if (sensorBuilder_ == null) {
          ensureSensorIsMutable();
          // Later entries shift down by one; the index must lie in 0 to getSensorCount() - 1.
          sensor_.remove(index);
          onChanged();
        } else {
          sensorBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Sensor.Builder getSensorBuilder(
          int index) {
        // Switches this builder to field-builder mode; edits made through the returned
        // Sensor.Builder show up in the next build.
        return getSensorFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public SensorOrBuilder getSensorOrBuilder(
          int index) {
        if (sensorBuilder_ == null) {
          return sensor_.get(index);  } else {
          return sensorBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public java.util.List<? extends SensorOrBuilder> 
           getSensorOrBuilderList() {
        if (sensorBuilder_ != null) {
          return sensorBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(sensor_);
        }
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Sensor.Builder addSensorBuilder() {
        // Appends a new entry that starts from the default Sensor and returns its builder for
        // editing in place.
        return getSensorFieldBuilder().addBuilder(
            Sensor.getDefaultInstance());
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public Sensor.Builder addSensorBuilder(
          int index) {
        return getSensorFieldBuilder().addBuilder(
            index, Sensor.getDefaultInstance());
      }
      /**
       * <code>repeated .Sensor sensor = 2;</code>
       */
      public java.util.List<Sensor.Builder> 
           getSensorBuilderList() {
        return getSensorFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          Sensor, Sensor.Builder, SensorOrBuilder> 
          getSensorFieldBuilder() {
        if (sensorBuilder_ == null) {
          // Moves the current list into the field builder, passing the ownership bit so it knows
          // whether it may modify that list, then nulls sensor_ because every accessor now checks
          // sensorBuilder_ first.
          sensorBuilder_ = new RepeatedFieldBuilderV3<
              Sensor, Sensor.Builder, SensorOrBuilder>(
                  sensor_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          sensor_ = null;
        }
        return sensorBuilder_;
      }

      /**
       * Holds the nested message until a field builder is created; afterwards it is null and the
       * value lives in adapterErrorListBuilder_.
       */
      private AdapterErrorProtos.AdapterErrorList adapterErrorList_;
      private com.google.protobuf.SingleFieldBuilderV3<
          AdapterErrorProtos.AdapterErrorList, AdapterErrorProtos.AdapterErrorList.Builder, AdapterErrorProtos.AdapterErrorListOrBuilder> adapterErrorListBuilder_;
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       * @return Whether the adapterErrorList field is set.
       */
      public boolean hasAdapterErrorList() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       * @return The adapterErrorList.
       */
      public AdapterErrorProtos.AdapterErrorList getAdapterErrorList() {
        if (adapterErrorListBuilder_ == null) {
          return adapterErrorList_ == null ? AdapterErrorProtos.AdapterErrorList.getDefaultInstance() : adapterErrorList_;
        } else {
          return adapterErrorListBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      public Builder setAdapterErrorList(AdapterErrorProtos.AdapterErrorList value) {
        // Replaces any earlier value outright; mergeAdapterErrorList combines values instead.
        if (adapterErrorListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          adapterErrorList_ = value;
          onChanged();
        } else {
          adapterErrorListBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      public Builder setAdapterErrorList(
          AdapterErrorProtos.AdapterErrorList.Builder builderForValue) {
        if (adapterErrorListBuilder_ == null) {
          adapterErrorList_ = builderForValue.build();
          onChanged();
        } else {
          adapterErrorListBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      public Builder mergeAdapterErrorList(AdapterErrorProtos.AdapterErrorList value) {
        if (adapterErrorListBuilder_ == null) {
          // Merges only into a real earlier value; if nothing was set, or the stored value is null
          // or the shared default, the incoming message is stored by reference as it is.
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              adapterErrorList_ != null &&
              adapterErrorList_ != AdapterErrorProtos.AdapterErrorList.getDefaultInstance()) {
            // buildPartial keeps the merge from throwing when the nested message is missing
            // required parts; build reports that later.
            adapterErrorList_ =
              AdapterErrorProtos.AdapterErrorList.newBuilder(adapterErrorList_).mergeFrom(value).buildPartial();
          } else {
            adapterErrorList_ = value;
          }
          onChanged();
        } else {
          adapterErrorListBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      public Builder clearAdapterErrorList() {
        if (adapterErrorListBuilder_ == null) {
          adapterErrorList_ = null;
          onChanged();
        } else {
          adapterErrorListBuilder_.clear();
        }
        // The presence bit is cleared in both branches, so hasAdapterErrorList turns false whether
        // or not a field builder exists.
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      public AdapterErrorProtos.AdapterErrorList.Builder getAdapterErrorListBuilder() {
        // Marks the field present before returning the builder, so even an unedited nested builder
        // makes hasAdapterErrorList true and the field gets written.
        bitField0_ |= 0x00000004;
        onChanged();
        return getAdapterErrorListFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      public AdapterErrorProtos.AdapterErrorListOrBuilder getAdapterErrorListOrBuilder() {
        if (adapterErrorListBuilder_ != null) {
          return adapterErrorListBuilder_.getMessageOrBuilder();
        } else {
          return adapterErrorList_ == null ?
              AdapterErrorProtos.AdapterErrorList.getDefaultInstance() : adapterErrorList_;
        }
      }
      /**
       * <code>optional .AdapterErrorList adapter_error_list = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          AdapterErrorProtos.AdapterErrorList, AdapterErrorProtos.AdapterErrorList.Builder, AdapterErrorProtos.AdapterErrorListOrBuilder> 
          getAdapterErrorListFieldBuilder() {
        if (adapterErrorListBuilder_ == null) {
          // Seeds the field builder with the current value, or the default if none, and nulls the
          // plain field so later reads go through the field builder.
          adapterErrorListBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              AdapterErrorProtos.AdapterErrorList, AdapterErrorProtos.AdapterErrorList.Builder, AdapterErrorProtos.AdapterErrorListOrBuilder>(
                  getAdapterErrorList(),
                  getParentForChildren(),
                  isClean());
          adapterErrorList_ = null;
        }
        return adapterErrorListBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the unknown fields wholesale; mergeUnknownFields below combines them with those
        // already held.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:Sensors)
    }

    // @@protoc_insertion_point(class_scope:Sensors)
    private static final Sensors DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so it has no presence bits set; getDefaultInstance and
      // getDefaultInstanceForType both return this one shared object.
      DEFAULT_INSTANCE = new Sensors();
    }

    public static Sensors getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Deprecated public static final Parser<Sensors>
        PARSER = new AbstractParser<Sensors>() {
      @Override
      public Sensors parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Sensors(input, extensionRegistry);
      }
    };

    public static Parser<Sensors> parser() {
      return PARSER;
    }

    @Override
    public Parser<Sensors> getParserForType() {
      return PARSER;
    }

    @Override
    public Sensors getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both Sensor and Sensor.Builder.
   */
  public interface SensorOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Sensor)
      MessageOrBuilder {

    /**
     * <code>optional uint32 sensorID = 1;</code>
     * @return Whether the sensorID field is set.
     */
    boolean hasSensorID();
    /**
     * <code>optional uint32 sensorID = 1;</code>
     * @return The sensorID.
     */
    int getSensorID();

    /**
     * <code>optional .SensorVal val = 2;</code>
     * @return Whether the val field is set.
     */
    boolean hasVal();
    /**
     * <code>optional .SensorVal val = 2;</code>
     * @return The val.
     */
    SensorVal getVal();
    /**
     * <code>optional .SensorVal val = 2;</code>
     */
    SensorValOrBuilder getValOrBuilder();

    /**
     * <code>optional uint64 ttlSec = 3;</code>
     * @return Whether the ttlSec field is set.
     */
    boolean hasTtlSec();
    /**
     * <code>optional uint64 ttlSec = 3;</code>
     * @return The ttlSec.
     */
    long getTtlSec();
  }
  /**
   * Protobuf type {@code Sensor}
   */
  public static final class Sensor extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:Sensor)
      SensorOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Sensor.newBuilder() to construct.
    private Sensor(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Sensor() {
      // Default Sensor: id 0, time-to-live 0, val null (read back as the SensorVal default) and no
      // presence bits set.
      sensorID_ = 0;
      ttlSec_ = 0L;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as Sensors: 8 is sensorID as a varint, 18 is val as a length-delimited
     * message, and 24 is ttlSec, field 3 shifted left by 3 with wire type 0.
     */
    private Sensor(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x00000001;
              // readUInt32 returns the raw 32 bits in an int, so ids above Integer.MAX_VALUE come
              // back negative; Integer.toUnsignedLong recovers the unsigned value.
              sensorID_ = input.readUInt32();
              break;
            }
            case 18: {
              SensorVal.Builder subBuilder = null;
              // A repeated val record is merged into the one already read, so fields from both
              // survive and later scalars win.
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = val_.toBuilder();
              }
              val_ = input.readMessage(SensorVal.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(val_);
                val_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              ttlSec_ = input.readUInt64();
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SensorValProtos.internal_static_Sensor_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SensorValProtos.internal_static_Sensor_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Sensor.class, Builder.class);
    }

    /**
     * Layout 0x1 sensorID, 0x2 val, 0x4 ttlSec; the builder uses the same layout, so buildPartial
     * copies bits one for one.
     */
    private int bitField0_;
    public static final int SENSORID_FIELD_NUMBER = 1;
    private int sensorID_;
    /**
     * <code>optional uint32 sensorID = 1;</code>
     * @return Whether the sensorID field is set.
     */
    @Override
    public boolean hasSensorID() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 sensorID = 1;</code>
     * @return The sensorID.
     */
    @Override
    public int getSensorID() {
      return sensorID_;
    }

    public static final int VAL_FIELD_NUMBER = 2;
    private SensorVal val_;
    /**
     * <code>optional .SensorVal val = 2;</code>
     * @return Whether the val field is set.
     */
    @Override
    public boolean hasVal() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .SensorVal val = 2;</code>
     * @return The val.
     */
    @Override
    public SensorVal getVal() {
      // An unset val reads as the shared default instead of null; hasVal tells the two cases
      // apart.
      return val_ == null ? SensorVal.getDefaultInstance() : val_;
    }
    /**
     * <code>optional .SensorVal val = 2;</code>
     */
    @Override
    public SensorValOrBuilder getValOrBuilder() {
      return val_ == null ? SensorVal.getDefaultInstance() : val_;
    }

    public static final int TTLSEC_FIELD_NUMBER = 3;
    /**
     * Unsigned 64-bit on the wire but a signed long here, with the same negative read-back as
     * timeSec above 2^63 - 1.
     */
    private long ttlSec_;
    /**
     * <code>optional uint64 ttlSec = 3;</code>
     * @return Whether the ttlSec field is set.
     */
    @Override
    public boolean hasTtlSec() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional uint64 ttlSec = 3;</code>
     * @return The ttlSec.
     */
    @Override
    public long getTtlSec() {
      return ttlSec_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The check has no field conditions, so the first call caches 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written in field-number order, each only when its presence bit is set.
        output.writeUInt32(1, sensorID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, getVal());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt64(3, ttlSec_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // An id of 5 takes one tag byte plus one varint byte; an int with its top bit set is
        // counted as five varint bytes, its unsigned 32-bit form.
        size += CodedOutputStream
          .computeUInt32Size(1, sensorID_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, getVal());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // ttlSec 3600 has twelve significant bits and needs two varint bytes, so with the tag this
        // adds 3.
        size += CodedOutputStream
          .computeUInt64Size(3, ttlSec_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Sensor)) {
        return super.equals(obj);
      }
      Sensor other = (Sensor) obj;

      // Presence is compared before each value, so an explicit 0 id differs from an absent one.
      if (hasSensorID() != other.hasSensorID()) return false;
      if (hasSensorID()) {
        if (getSensorID()
            != other.getSensorID()) return false;
      }
      if (hasVal() != other.hasVal()) return false;
      if (hasVal()) {
        if (!getVal()
            .equals(other.getVal())) return false;
      }
      if (hasTtlSec() != other.hasTtlSec()) return false;
      if (hasTtlSec()) {
        if (getTtlSec()
            != other.getTtlSec()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasSensorID()) {
        hash = (37 * hash) + SENSORID_FIELD_NUMBER;
        // The id itself is the value contribution; longs use Internal.hashLong to fold both halves
        // into an int.
        hash = (53 * hash) + getSensorID();
      }
      if (hasVal()) {
        hash = (37 * hash) + VAL_FIELD_NUMBER;
        hash = (53 * hash) + getVal().hashCode();
      }
      if (hasTtlSec()) {
        hash = (37 * hash) + TTLSEC_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getTtlSec());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Sensor parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every overload delegates to PARSER; Sensor has no required parts, so its initialization
      // check cannot fail.
      return PARSER.parseFrom(data);
    }
    public static Sensor parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Sensor parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Sensor parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Sensor parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Sensor parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Sensor parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then that many bytes, returning null when the stream is
      // already at its end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Sensor parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Sensor parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Sensor parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance; toBuilder skips the merge for it.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Sensor prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Sensor}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:Sensor)
        SensorOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SensorValProtos.internal_static_Sensor_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SensorValProtos.internal_static_Sensor_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Sensor.class, Builder.class);
      }

      // Construct using SensorValProtos.Sensor.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // Only val has a nested field builder; the scalar fields need none.
        if (Sensor.alwaysUseFieldBuilders) {
          getValFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets each field and clears all three presence bits; an existing val field builder is
        // cleared in place.
        super.clear();
        sensorID_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (valBuilder_ == null) {
          val_ = null;
        } else {
          valBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        ttlSec_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SensorValProtos.internal_static_Sensor_descriptor;
      }

      @Override
      public Sensor getDefaultInstanceForType() {
        return Sensor.getDefaultInstance();
      }

      @Override
      public Sensor build() {
        Sensor result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Sensor buildPartial() {
        Sensor result = new Sensor(this);
        // Builder and message share one bit layout, so each bit is copied unchanged; scalars are
        // copied even when unset because writeTo only looks at the bits.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.sensorID_ = sensorID_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (valBuilder_ == null) {
          // A null val is passed through and the getters map it to the SensorVal default.
          result.val_ = val_;
        } else {
          result.val_ = valBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.ttlSec_ = ttlSec_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Sensor) {
          return mergeFrom((Sensor)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Sensor other) {
        // sensorID and ttlSec present in other overwrite this builder's values, val is merged
        // recursively, and unknown fields are combined.
        if (other == Sensor.getDefaultInstance()) return this;
        if (other.hasSensorID()) {
          setSensorID(other.getSensorID());
        }
        if (other.hasVal()) {
          mergeVal(other.getVal());
        }
        if (other.hasTtlSec()) {
          setTtlSec(other.getTtlSec());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Returns true unconditionally, so build on this builder never throws for missing fields.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Sensor parsedMessage = null;
        try {
          // Parses a complete message first, then merges it; on failure the partial message from
          // the exception is still merged before the error propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Sensor) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int sensorID_ ;
      /**
       * <code>optional uint32 sensorID = 1;</code>
       * @return Whether the sensorID field is set.
       */
      @Override
      public boolean hasSensorID() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional uint32 sensorID = 1;</code>
       * @return The sensorID.
       */
      @Override
      public int getSensorID() {
        return sensorID_;
      }
      /**
       * <code>optional uint32 sensorID = 1;</code>
       * @param value The sensorID to set.
       * @return This builder for chaining.
       */
      public Builder setSensorID(int value) {
        // Any int is accepted; negative values go out as their unsigned 32-bit form, so -1 is sent
        // as 4294967295 in five varint bytes.
        bitField0_ |= 0x00000001;
        sensorID_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 sensorID = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSensorID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sensorID_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds the nested value until a field builder is created; afterwards it is null and
       * valBuilder_ holds it.
       */
      private SensorVal val_;
      private com.google.protobuf.SingleFieldBuilderV3<
          SensorVal, SensorVal.Builder, SensorValOrBuilder> valBuilder_;
      /**
       * <code>optional .SensorVal val = 2;</code>
       * @return Whether the val field is set.
       */
      public boolean hasVal() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       * @return The val.
       */
      public SensorVal getVal() {
        if (valBuilder_ == null) {
          return val_ == null ? SensorVal.getDefaultInstance() : val_;
        } else {
          return valBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      public Builder setVal(SensorVal value) {
        // Replaces any earlier value; mergeVal combines instead.
        if (valBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          val_ = value;
          onChanged();
        } else {
          valBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      public Builder setVal(
          SensorVal.Builder builderForValue) {
        if (valBuilder_ == null) {
          val_ = builderForValue.build();
          onChanged();
        } else {
          valBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      public Builder mergeVal(SensorVal value) {
        if (valBuilder_ == null) {
          // Merges only into a real earlier value; with nothing set, a null field or the shared
          // default, the incoming value is stored by reference.
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              val_ != null &&
              val_ != SensorVal.getDefaultInstance()) {
            // buildPartial keeps the merge from throwing on an incomplete nested message.
            val_ =
              SensorVal.newBuilder(val_).mergeFrom(value).buildPartial();
          } else {
            val_ = value;
          }
          onChanged();
        } else {
          valBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      public Builder clearVal() {
        if (valBuilder_ == null) {
          val_ = null;
          onChanged();
        } else {
          valBuilder_.clear();
        }
        // The presence bit is cleared in both branches, so hasVal turns false either way.
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      public SensorVal.Builder getValBuilder() {
        // Marks val present before handing out the builder, so even an unedited nested builder
        // makes hasVal true.
        bitField0_ |= 0x00000002;
        onChanged();
        return getValFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      public SensorValOrBuilder getValOrBuilder() {
        if (valBuilder_ != null) {
          return valBuilder_.getMessageOrBuilder();
        } else {
          return val_ == null ?
              SensorVal.getDefaultInstance() : val_;
        }
      }
      /**
       * <code>optional .SensorVal val = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          SensorVal, SensorVal.Builder, SensorValOrBuilder> 
          getValFieldBuilder() {
        if (valBuilder_ == null) {
          // Seeds the field builder with the current value or the default, then nulls val_ so
          // reads go through valBuilder_.
          valBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              SensorVal, SensorVal.Builder, SensorValOrBuilder>(
                  getVal(),
                  getParentForChildren(),
                  isClean());
          val_ = null;
        }
        return valBuilder_;
      }

      private long ttlSec_ ;
      /**
       * <code>optional uint64 ttlSec = 3;</code>
       * @return Whether the ttlSec field is set.
       */
      @Override
      public boolean hasTtlSec() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional uint64 ttlSec = 3;</code>
       * @return The ttlSec.
       */
      @Override
      public long getTtlSec() {
        return ttlSec_;
      }
      /**
       * <code>optional uint64 ttlSec = 3;</code>
       * @param value The ttlSec to set.
       * @return This builder for chaining.
       */
      public Builder setTtlSec(long value) {
        // Stored as given; the unsigned meaning only applies on the wire, as for timeSec.
        bitField0_ |= 0x00000004;
        ttlSec_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 ttlSec = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTtlSec() {
        bitField0_ = (bitField0_ & ~0x00000004);
        ttlSec_ = 0L;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:Sensor)
    }

    // @@protoc_insertion_point(class_scope:Sensor)
    private static final Sensor DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Sensor();
    }

    public static Sensor getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Deprecated public static final Parser<Sensor>
        PARSER = new AbstractParser<Sensor>() {
      @Override
      public Sensor parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Sensor(input, extensionRegistry);
      }
    };

    public static Parser<Sensor> parser() {
      return PARSER;
    }

    @Override
    public Parser<Sensor> getParserForType() {
      return PARSER;
    }

    @Override
    public Sensor getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both SensorVal and its builder. Each value slot is optional with
   * its own has method, and nothing here stops several slots from being set at once.
   */
  public interface SensorValOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SensorVal)
      MessageOrBuilder {

    /**
     * <code>optional .CTUError error = 1;</code>
     * @return Whether the error field is set.
     */
    boolean hasError();
    /**
     * <code>optional .CTUError error = 1;</code>
     * @return The error.
     */
    AdapterErrorProtos.CTUError getError();
    /**
     * <code>optional .CTUError error = 1;</code>
     */
    AdapterErrorProtos.CTUErrorOrBuilder getErrorOrBuilder();

    /**
     * <code>optional bool boolVal = 2;</code>
     * @return Whether the boolVal field is set.
     */
    boolean hasBoolVal();
    /**
     * <code>optional bool boolVal = 2;</code>
     * @return The boolVal.
     */
    boolean getBoolVal();

    /**
     * <code>optional string strVal = 3;</code>
     * @return Whether the strVal field is set.
     */
    boolean hasStrVal();
    /**
     * <code>optional string strVal = 3;</code>
     * @return The strVal.
     */
    String getStrVal();
    /**
     * <code>optional string strVal = 3;</code>
     * @return The bytes for strVal.
     */
    ByteString
        getStrValBytes();

    /**
     * <code>optional uint32 u32Val = 4;</code>
     * @return Whether the u32Val field is set.
     */
    boolean hasU32Val();
    /**
     * <code>optional uint32 u32Val = 4;</code>
     * @return The u32Val.
     */
    int getU32Val();

    /**
     * <code>optional sint32 s32Val = 5;</code>
     * @return Whether the s32Val field is set.
     */
    boolean hasS32Val();
    /**
     * <code>optional sint32 s32Val = 5;</code>
     * @return The s32Val.
     */
    int getS32Val();

    /**
     * <code>optional uint64 u64Val = 6;</code>
     * @return Whether the u64Val field is set.
     */
    boolean hasU64Val();
    /**
     * <code>optional uint64 u64Val = 6;</code>
     * @return The u64Val.
     */
    long getU64Val();

    /**
     * <code>optional sint64 s64Val = 7;</code>
     * @return Whether the s64Val field is set.
     */
    boolean hasS64Val();
    /**
     * <code>optional sint64 s64Val = 7;</code>
     * @return The s64Val.
     */
    long getS64Val();

    /**
     * <code>optional bytes blob = 8;</code>
     * @return Whether the blob field is set.
     */
    boolean hasBlob();
    /**
     * <code>optional bytes blob = 8;</code>
     * @return The blob.
     */
    ByteString getBlob();
  }
  /**
   * Protobuf type {@code SensorVal}
   */
  public static final class SensorVal extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:SensorVal)
      SensorValOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SensorVal.newBuilder() to construct.
    private SensorVal(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults are false, the empty string, zeros and ByteString.EMPTY; error stays null and
     * getError maps that to the CTUError default.
     */
    public SensorVal() {
      boolVal_ = false;
      strVal_ = "";
      u32Val_ = 0;
      s32Val_ = 0;
      u64Val_ = 0L;
      s64Val_ = 0L;
      blob_ = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tags here are 10 error (field 1, type 2), 16 boolVal, 26 strVal, 32 u32Val, 40 s32Val, 48
     * u64Val, 56 s64Val and 66 blob, which is field 8 shifted left by 3 with wire type 2.
     */
    private SensorVal(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              AdapterErrorProtos.CTUError.Builder subBuilder = null;
              // A repeated error record is merged into the one already read, as for nested
              // messages in the other classes.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = error_.toBuilder();
              }
              error_ = input.readMessage(AdapterErrorProtos.CTUError.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(error_);
                error_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              boolVal_ = input.readBool();
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              // The string is kept as raw bytes without UTF-8 validation; getStrVal decodes it on
              // the first read.
              strVal_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              u32Val_ = input.readUInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              // readSInt32 undoes zigzag encoding, where 0, -1, 1, -2 arrive as 0, 1, 2, 3, so
              // small negative numbers stay one byte on the wire.
              s32Val_ = input.readSInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              u64Val_ = input.readUInt64();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              // Same zigzag decoding for 64-bit values: -3 arrives as 5 and 3 arrives as 6.
              s64Val_ = input.readSInt64();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              blob_ = input.readBytes();
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SensorValProtos.internal_static_SensorVal_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SensorValProtos.internal_static_SensorVal_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SensorVal.class, Builder.class);
    }

    /**
     * One bit per field from 0x1 for error to 0x80 for blob, in field-number order; the builder
     * uses the same layout.
     */
    private int bitField0_;
    public static final int ERROR_FIELD_NUMBER = 1;
    private AdapterErrorProtos.CTUError error_;
    /**
     * <code>optional .CTUError error = 1;</code>
     * @return Whether the error field is set.
     */
    @Override
    public boolean hasError() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .CTUError error = 1;</code>
     * @return The error.
     */
    @Override
    public AdapterErrorProtos.CTUError getError() {
      return error_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : error_;
    }
    /**
     * <code>optional .CTUError error = 1;</code>
     */
    @Override
    public AdapterErrorProtos.CTUErrorOrBuilder getErrorOrBuilder() {
      return error_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : error_;
    }

    public static final int BOOLVAL_FIELD_NUMBER = 2;
    private boolean boolVal_;
    /**
     * <code>optional bool boolVal = 2;</code>
     * @return Whether the boolVal field is set.
     */
    @Override
    public boolean hasBoolVal() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bool boolVal = 2;</code>
     * @return The boolVal.
     */
    @Override
    public boolean getBoolVal() {
      return boolVal_;
    }

    public static final int STRVAL_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString and is switched lazily by the getters after
     * construction, which is why it is volatile.
     */
    private volatile Object strVal_;
    /**
     * <code>optional string strVal = 3;</code>
     * @return Whether the strVal field is set.
     */
    @Override
    public boolean hasStrVal() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string strVal = 3;</code>
     * @return The strVal.
     */
    @Override
    public String getStrVal() {
      // Decodes raw bytes on first call and caches the String only when the bytes are valid UTF-8;
      // invalid bytes are decoded with replacement characters on every call while the original
      // bytes stay stored.
      Object ref = strVal_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          strVal_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string strVal = 3;</code>
     * @return The bytes for strVal.
     */
    @Override
    public ByteString
        getStrValBytes() {
      // Encodes a String to UTF-8 and caches the bytes in its place; a later getStrVal decodes
      // them again.
      Object ref = strVal_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        strVal_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int U32VAL_FIELD_NUMBER = 4;
    /**
     * uint32 held in an int: values above Integer.MAX_VALUE read back negative.
     */
    private int u32Val_;
    /**
     * <code>optional uint32 u32Val = 4;</code>
     * @return Whether the u32Val field is set.
     */
    @Override
    public boolean hasU32Val() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional uint32 u32Val = 4;</code>
     * @return The u32Val.
     */
    @Override
    public int getU32Val() {
      return u32Val_;
    }

    public static final int S32VAL_FIELD_NUMBER = 5;
    /**
     * A plain signed int in memory; zigzag applies only on the wire.
     */
    private int s32Val_;
    /**
     * <code>optional sint32 s32Val = 5;</code>
     * @return Whether the s32Val field is set.
     */
    @Override
    public boolean hasS32Val() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional sint32 s32Val = 5;</code>
     * @return The s32Val.
     */
    @Override
    public int getS32Val() {
      return s32Val_;
    }

    public static final int U64VAL_FIELD_NUMBER = 6;
    /**
     * uint64 held in a long, negative when above Long.MAX_VALUE, as for timeSec.
     */
    private long u64Val_;
    /**
     * <code>optional uint64 u64Val = 6;</code>
     * @return Whether the u64Val field is set.
     */
    @Override
    public boolean hasU64Val() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint64 u64Val = 6;</code>
     * @return The u64Val.
     */
    @Override
    public long getU64Val() {
      return u64Val_;
    }

    public static final int S64VAL_FIELD_NUMBER = 7;
    private long s64Val_;
    /**
     * <code>optional sint64 s64Val = 7;</code>
     * @return Whether the s64Val field is set.
     */
    @Override
    public boolean hasS64Val() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional sint64 s64Val = 7;</code>
     * @return The s64Val.
     */
    @Override
    public long getS64Val() {
      return s64Val_;
    }

    public static final int BLOB_FIELD_NUMBER = 8;
    /**
     * ByteString is immutable, so getBlob can return the field itself without copying.
     */
    private ByteString blob_;
    /**
     * <code>optional bytes blob = 8;</code>
     * @return Whether the blob field is set.
     */
    @Override
    public boolean hasBlob() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional bytes blob = 8;</code>
     * @return The blob.
     */
    @Override
    public ByteString getBlob() {
      return blob_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The check has no field conditions, so the first call caches 1 and every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getError());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, boolVal_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // writeString accepts either form of strVal_: a String is encoded to UTF-8, a ByteString
        // is written as stored.
        GeneratedMessageV3.writeString(output, 3, strVal_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, u32Val_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // -1 is zigzagged to 1 and costs one varint byte, where a plain int32 -1 would take ten.
        output.writeSInt32(5, s32Val_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt64(6, u64Val_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeSInt64(7, s64Val_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, blob_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, getError());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(2, boolVal_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Like writeString, computeStringSize handles both stored forms of strVal_.
        size += GeneratedMessageV3.computeStringSize(3, strVal_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt32Size(4, u32Val_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // For 64, zigzag gives 128, one past the 7-bit range, so the value takes two bytes and
        // this adds 3 with the tag.
        size += CodedOutputStream
          .computeSInt32Size(5, s32Val_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeUInt64Size(6, u64Val_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeSInt64Size(7, s64Val_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, blob_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof SensorVal)) {
        return super.equals(obj);
      }
      SensorVal other = (SensorVal) obj;

      if (hasError() != other.hasError()) return false;
      if (hasError()) {
        if (!getError()
            .equals(other.getError())) return false;
      }
      if (hasBoolVal() != other.hasBoolVal()) return false;
      if (hasBoolVal()) {
        if (getBoolVal()
            != other.getBoolVal()) return false;
      }
      if (hasStrVal() != other.hasStrVal()) return false;
      if (hasStrVal()) {
        // Compares decoded text, which may convert and cache the String form on both sides.
        if (!getStrVal()
            .equals(other.getStrVal())) return false;
      }
      if (hasU32Val() != other.hasU32Val()) return false;
      if (hasU32Val()) {
        if (getU32Val()
            != other.getU32Val()) return false;
      }
      if (hasS32Val() != other.hasS32Val()) return false;
      if (hasS32Val()) {
        if (getS32Val()
            != other.getS32Val()) return false;
      }
      if (hasU64Val() != other.hasU64Val()) return false;
      if (hasU64Val()) {
        if (getU64Val()
            != other.getU64Val()) return false;
      }
      if (hasS64Val() != other.hasS64Val()) return false;
      if (hasS64Val()) {
        if (getS64Val()
            != other.getS64Val()) return false;
      }
      if (hasBlob() != other.hasBlob()) return false;
      if (hasBlob()) {
        if (!getBlob()
            .equals(other.getBlob())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasError()) {
        hash = (37 * hash) + ERROR_FIELD_NUMBER;
        hash = (53 * hash) + getError().hashCode();
      }
      if (hasBoolVal()) {
        hash = (37 * hash) + BOOLVAL_FIELD_NUMBER;
        // Internal.hashBoolean maps true and false to two fixed ints.
        hash = (53 * hash) + Internal.hashBoolean(
            getBoolVal());
      }
      if (hasStrVal()) {
        hash = (37 * hash) + STRVAL_FIELD_NUMBER;
        // Hashes the decoded text, so it may convert strVal_ from bytes on first use.
        hash = (53 * hash) + getStrVal().hashCode();
      }
      if (hasU32Val()) {
        hash = (37 * hash) + U32VAL_FIELD_NUMBER;
        hash = (53 * hash) + getU32Val();
      }
      if (hasS32Val()) {
        hash = (37 * hash) + S32VAL_FIELD_NUMBER;
        hash = (53 * hash) + getS32Val();
      }
      if (hasU64Val()) {
        hash = (37 * hash) + U64VAL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getU64Val());
      }
      if (hasS64Val()) {
        hash = (37 * hash) + S64VAL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getS64Val());
      }
      if (hasBlob()) {
        hash = (37 * hash) + BLOB_FIELD_NUMBER;
        hash = (53 * hash) + getBlob().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static SensorVal parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Every overload delegates to PARSER; SensorVal has no required parts of its own, so its
      // initialization check passes.
      return PARSER.parseFrom(data);
    }
    public static SensorVal parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SensorVal parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SensorVal parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SensorVal parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SensorVal parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SensorVal parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then that many bytes, returning null when the stream is
      // already at its end.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static SensorVal parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SensorVal parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static SensorVal parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance; toBuilder skips the merge for it.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SensorVal prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code SensorVal}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:SensorVal)
        SensorValOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return SensorValProtos.internal_static_SensorVal_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SensorValProtos.internal_static_SensorVal_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SensorVal.class, Builder.class);
      }

      // Construct using SensorValProtos.SensorVal.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // Only error has a nested field builder; the value slots are plain fields.
        if (SensorVal.alwaysUseFieldBuilders) {
          getErrorFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every slot to its default and clears all eight presence bits; an existing error
        // field builder is cleared in place.
        super.clear();
        if (errorBuilder_ == null) {
          error_ = null;
        } else {
          errorBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        boolVal_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        strVal_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        u32Val_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        s32Val_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        u64Val_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        s64Val_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        blob_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return SensorValProtos.internal_static_SensorVal_descriptor;
      }

      @Override
      public SensorVal getDefaultInstanceForType() {
        return SensorVal.getDefaultInstance();
      }

      @Override
      public SensorVal build() {
        SensorVal result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public SensorVal buildPartial() {
        SensorVal result = new SensorVal(this);
        // Bits map one for one, and each value is copied even when its bit is clear because
        // writeTo only checks the bits.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (errorBuilder_ == null) {
          result.error_ = error_;
        } else {
          result.error_ = errorBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.boolVal_ = boolVal_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // Shared in whichever form it currently has; String and ByteString are both immutable, so
        // message and builder can hold the same object.
        result.strVal_ = strVal_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.u32Val_ = u32Val_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.s32Val_ = s32Val_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.u64Val_ = u64Val_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.s64Val_ = s64Val_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.blob_ = blob_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof SensorVal) {
          return mergeFrom((SensorVal)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SensorVal other) {
        // Merging the default instance is a no-op; error merges recursively and each other slot
        // present in other overwrites this builder's value.
        if (other == SensorVal.getDefaultInstance()) return this;
        if (other.hasError()) {
          mergeError(other.getError());
        }
        if (other.hasBoolVal()) {
          setBoolVal(other.getBoolVal());
        }
        if (other.hasStrVal()) {
          // strVal_ is copied in its raw form, String or ByteString, so no UTF-8 decode happens
          // during the merge.
          bitField0_ |= 0x00000004;
          strVal_ = other.strVal_;
          onChanged();
        }
        if (other.hasU32Val()) {
          setU32Val(other.getU32Val());
        }
        if (other.hasS32Val()) {
          setS32Val(other.getS32Val());
        }
        if (other.hasU64Val()) {
          setU64Val(other.getU64Val());
        }
        if (other.hasS64Val()) {
          setS64Val(other.getS64Val());
        }
        if (other.hasBlob()) {
          setBlob(other.getBlob());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        SensorVal parsedMessage = null;
        try {
          // Parses a complete message first, then merges it; on failure the partial message from
          // the exception is still merged before the error propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SensorVal) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same layout as the message: 0x1 error through 0x80 blob.
       */
      private int bitField0_;

      private AdapterErrorProtos.CTUError error_;
      private com.google.protobuf.SingleFieldBuilderV3<
          AdapterErrorProtos.CTUError, AdapterErrorProtos.CTUError.Builder, AdapterErrorProtos.CTUErrorOrBuilder> errorBuilder_;
      /**
       * <code>optional .CTUError error = 1;</code>
       * @return Whether the error field is set.
       */
      public boolean hasError() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       * @return The error.
       */
      public AdapterErrorProtos.CTUError getError() {
        if (errorBuilder_ == null) {
          return error_ == null ? AdapterErrorProtos.CTUError.getDefaultInstance() : error_;
        } else {
          return errorBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      public Builder setError(AdapterErrorProtos.CTUError value) {
        // Replaces any earlier error; mergeError combines instead.
        if (errorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          error_ = value;
          onChanged();
        } else {
          errorBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      public Builder setError(
          AdapterErrorProtos.CTUError.Builder builderForValue) {
        if (errorBuilder_ == null) {
          error_ = builderForValue.build();
          onChanged();
        } else {
          errorBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      public Builder mergeError(AdapterErrorProtos.CTUError value) {
        if (errorBuilder_ == null) {
          // Merges only into a real earlier value; with nothing set, a null field or the shared
          // default, the incoming error is stored by reference.
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              error_ != null &&
              error_ != AdapterErrorProtos.CTUError.getDefaultInstance()) {
            // buildPartial keeps the merge from throwing on an incomplete CTUError.
            error_ =
              AdapterErrorProtos.CTUError.newBuilder(error_).mergeFrom(value).buildPartial();
          } else {
            error_ = value;
          }
          onChanged();
        } else {
          errorBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      public Builder clearError() {
        if (errorBuilder_ == null) {
          error_ = null;
          onChanged();
        } else {
          errorBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      public AdapterErrorProtos.CTUError.Builder getErrorBuilder() {
        // Marks error present before returning the builder, so even an unedited nested builder
        // makes hasError true.
        bitField0_ |= 0x00000001;
        onChanged();
        return getErrorFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      public AdapterErrorProtos.CTUErrorOrBuilder getErrorOrBuilder() {
        if (errorBuilder_ != null) {
          return errorBuilder_.getMessageOrBuilder();
        } else {
          return error_ == null ?
              AdapterErrorProtos.CTUError.getDefaultInstance() : error_;
        }
      }
      /**
       * <code>optional .CTUError error = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          AdapterErrorProtos.CTUError, AdapterErrorProtos.CTUError.Builder, AdapterErrorProtos.CTUErrorOrBuilder> 
          getErrorFieldBuilder() {
        if (errorBuilder_ == null) {
          // Seeds the field builder with the current error or the default, then nulls error_ so
          // reads go through errorBuilder_.
          errorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              AdapterErrorProtos.CTUError, AdapterErrorProtos.CTUError.Builder, AdapterErrorProtos.CTUErrorOrBuilder>(
                  getError(),
                  getParentForChildren(),
                  isClean());
          error_ = null;
        }
        return errorBuilder_;
      }

      private boolean boolVal_ ;
      /**
       * <code>optional bool boolVal = 2;</code>
       * @return Whether the boolVal field is set.
       */
      @Override
      public boolean hasBoolVal() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional bool boolVal = 2;</code>
       * @return The boolVal.
       */
      @Override
      public boolean getBoolVal() {
        return boolVal_;
      }
      /**
       * <code>optional bool boolVal = 2;</code>
       * @param value The boolVal to set.
       * @return This builder for chaining.
       */
      public Builder setBoolVal(boolean value) {
        bitField0_ |= 0x00000002;
        boolVal_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool boolVal = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBoolVal() {
        bitField0_ = (bitField0_ & ~0x00000002);
        boolVal_ = false;
        onChanged();
        return this;
      }

      /**
       * Holds a String or a ByteString, switched lazily by the two getters below.
       */
      private Object strVal_ = "";
      /**
       * <code>optional string strVal = 3;</code>
       * @return Whether the strVal field is set.
       */
      public boolean hasStrVal() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string strVal = 3;</code>
       * @return The strVal.
       */
      public String getStrVal() {
        // Decodes stored bytes and caches the String only if they are valid UTF-8, so invalid
        // input keeps its original bytes.
        Object ref = strVal_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            strVal_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string strVal = 3;</code>
       * @return The bytes for strVal.
       */
      public ByteString
          getStrValBytes() {
        // Encodes a String to UTF-8 and caches the bytes in its place.
        Object ref = strVal_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          strVal_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string strVal = 3;</code>
       * @param value The strVal to set.
       * @return This builder for chaining.
       */
      public Builder setStrVal(
          String value) {
        // Null is rejected before the presence bit is touched, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        strVal_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string strVal = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearStrVal() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to what the default instance reports, the same value an absent field reads as.
        strVal_ = getDefaultInstance().getStrVal();
        onChanged();
        return this;
      }
      /**
       * <code>optional string strVal = 3;</code>
       * @param value The bytes for strVal to set.
       * @return This builder for chaining.
       */
      public Builder setStrValBytes(
          ByteString value) {
        // Stores bytes without UTF-8 validation; invalid sequences surface later as replacement
        // characters in getStrVal.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        strVal_ = value;
        onChanged();
        return this;
      }

      private int u32Val_ ;
      /**
       * <code>optional uint32 u32Val = 4;</code>
       * @return Whether the u32Val field is set.
       */
      @Override
      public boolean hasU32Val() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional uint32 u32Val = 4;</code>
       * @return The u32Val.
       */
      @Override
      public int getU32Val() {
        return u32Val_;
      }
      /**
       * <code>optional uint32 u32Val = 4;</code>
       * @param value The u32Val to set.
       * @return This builder for chaining.
       */
      public Builder setU32Val(int value) {
        // Any int is stored; a negative one is sent as its unsigned 32-bit form.
        bitField0_ |= 0x00000008;
        u32Val_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 u32Val = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearU32Val() {
        bitField0_ = (bitField0_ & ~0x00000008);
        u32Val_ = 0;
        onChanged();
        return this;
      }

      private int s32Val_ ;
      /**
       * <code>optional sint32 s32Val = 5;</code>
       * @return Whether the s32Val field is set.
       */
      @Override
      public boolean hasS32Val() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional sint32 s32Val = 5;</code>
       * @return The s32Val.
       */
      @Override
      public int getS32Val() {
        return s32Val_;
      }
      /**
       * <code>optional sint32 s32Val = 5;</code>
       * @param value The s32Val to set.
       * @return This builder for chaining.
       */
      public Builder setS32Val(int value) {
        // Any int is stored and zigzag-encoded only when written, so small magnitudes of either
        // sign stay short.
        bitField0_ |= 0x00000010;
        s32Val_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional sint32 s32Val = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearS32Val() {
        bitField0_ = (bitField0_ & ~0x00000010);
        s32Val_ = 0;
        onChanged();
        return this;
      }

      private long u64Val_ ;
      /**
       * <code>optional uint64 u64Val = 6;</code>
       * @return Whether the u64Val field is set.
       */
      @Override
      public boolean hasU64Val() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional uint64 u64Val = 6;</code>
       * @return The u64Val.
       */
      @Override
      public long getU64Val() {
        return u64Val_;
      }
      /**
       * <code>optional uint64 u64Val = 6;</code>
       * @param value The u64Val to set.
       * @return This builder for chaining.
       */
      public Builder setU64Val(long value) {
        // Any long is stored; a negative one is sent as its unsigned 64-bit form in ten bytes.
        bitField0_ |= 0x00000020;
        u64Val_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 u64Val = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearU64Val() {
        bitField0_ = (bitField0_ & ~0x00000020);
        u64Val_ = 0L;
        onChanged();
        return this;
      }

      private long s64Val_ ;
      /**
       * <code>optional sint64 s64Val = 7;</code>
       * @return Whether the s64Val field is set.
       */
      @Override
      public boolean hasS64Val() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional sint64 s64Val = 7;</code>
       * @return The s64Val.
       */
      @Override
      public long getS64Val() {
        return s64Val_;
      }
      /**
       * <code>optional sint64 s64Val = 7;</code>
       * @param value The s64Val to set.
       * @return This builder for chaining.
       */
      public Builder setS64Val(long value) {
        // Zigzag-encoded when written, so -1 costs one byte where u64Val would need ten.
        bitField0_ |= 0x00000040;
        s64Val_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional sint64 s64Val = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearS64Val() {
        bitField0_ = (bitField0_ & ~0x00000040);
        s64Val_ = 0L;
        onChanged();
        return this;
      }

      private ByteString blob_ = ByteString.EMPTY;
      /**
       * <code>optional bytes blob = 8;</code>
       * @return Whether the blob field is set.
       */
      @Override
      public boolean hasBlob() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional bytes blob = 8;</code>
       * @return The blob.
       */
      @Override
      public ByteString getBlob() {
        return blob_;
      }
      /**
       * <code>optional bytes blob = 8;</code>
       * @param value The blob to set.
       * @return This builder for chaining.
       */
      public Builder setBlob(ByteString value) {
        // Null is rejected before the presence bit is set, leaving the builder unchanged on error.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        blob_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bytes blob = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearBlob() {
        bitField0_ = (bitField0_ & ~0x00000080);
        // Resets to the default instance's blob, ByteString.EMPTY.
        blob_ = getDefaultInstance().getBlob();
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:SensorVal)
    }

    // @@protoc_insertion_point(class_scope:SensorVal)
    private static final SensorVal DEFAULT_INSTANCE;
    static {
      // Built with the no-arg constructor, so every slot holds its default and no presence bit is
      // set.
      DEFAULT_INSTANCE = new SensorVal();
    }

    public static SensorVal getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Creates messages through the private stream constructor; parser() and getParserForType
     * return this same object.
     */
    @Deprecated public static final Parser<SensorVal>
        PARSER = new AbstractParser<SensorVal>() {
      @Override
      public SensorVal parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SensorVal(input, extensionRegistry);
      }
    };

    public static Parser<SensorVal> parser() {
      return PARSER;
    }

    @Override
    public Parser<SensorVal> getParserForType() {
      return PARSER;
    }

    @Override
    public SensorVal getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor-table slots for the three message types, assigned once in the static
   * block below and read by each class's getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_Sensors_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Sensors_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_Sensor_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Sensor_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_SensorVal_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_SensorVal_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor that the assigner below stored during static initialization.
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback instead of directly by the
   * initializer.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data for the file, split into string pieces and joined; it is passed
    // unchanged to the protobuf runtime.
    String[] descriptorData = {
      "\n\rsensors.proto\032\013error.proto\"\224\001\n\tSensor" +
      "Val\022\030\n\005error\030\001 \001(\0132\t.CTUError\022\017\n\007boolVa" +
      "l\030\002 \001(\010\022\016\n\006strVal\030\003 \001(\t\022\016\n\006u32Val\030\004 \001(\r\022" +
      "\016\n\006s32Val\030\005 \001(\021\022\016\n\006u64Val\030\006 \001(\004\022\016\n\006s64Va" +
      "l\030\007 \001(\022\022\014\n\004blob\030\010 \001(\014\"C\n\006Sensor\022\020\n\010senso" +
      "rID\030\001 \001(\r\022\027\n\003val\030\002 \001(\0132\n.SensorVal\022\016\n\006t" +
      "tlSec\030\003 \001(\004\"b\n\007Sensors\022\017\n\007timeSec\030\001 \001(\004" +
      "\022\027\n\006sensor\030\002 \003(\0132\007.Sensor\022-\n\022adapter_er" +
      "ror_list\030\003 \001(\0132\021.AdapterErrorListB\021B\017Sen" +
      "sorValProtos"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            // The runtime calls this with the built file descriptor; storing it here is what lets
            // getDescriptor serve the lookups below, and returning null registers no extensions.
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor and resolves its references against AdapterErrorProtos, whose
    // descriptor is passed as the single dependency and is initialized first by that getDescriptor
    // call.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          AdapterErrorProtos.getDescriptor(),
        }, assigner);
    // Indexes 0, 1 and 2 pick SensorVal, Sensor and Sensors by their position in the descriptor's
    // message list, so they must follow that order.
    internal_static_SensorVal_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is a field's camel-case name in field-number order; the accessor table derives
    // getter and setter names such as getBoolVal and hasBoolVal from it, so each must match a
    // method above.
    internal_static_SensorVal_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_SensorVal_descriptor,
        new String[] { "Error", "BoolVal", "StrVal", "U32Val", "S32Val", "U64Val", "S64Val", "Blob", });
    internal_static_Sensor_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names for Sensor's three fields, from which reflection derives getSensorID, getVal and
    // getTtlSec.
    internal_static_Sensor_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Sensor_descriptor,
        new String[] { "SensorID", "Val", "TtlSec", });
    internal_static_Sensors_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Names for Sensors' three fields; Sensor is repeated, so reflection uses the list accessors
    // such as getSensorList and getSensorCount for it.
    internal_static_Sensors_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Sensors_descriptor,
        new String[] { "TimeSec", "Sensor", "AdapterErrorList", });
    AdapterErrorProtos.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
