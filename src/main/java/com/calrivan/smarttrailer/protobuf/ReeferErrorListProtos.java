/*
 * Defines two Protocol Buffers message types with their builders and parsers: ReeferError, with a
 * required errorCode and an optional errorLevel, and ReeferErrorList, which holds active and
 * passive error lists and an optional boolean flag. A static block builds the file descriptor once
 * and binds each message type to a reflection accessor table, so every descriptor or accessor
 * lookup depends on that block having run. Bytes come in through the static parseFrom methods,
 * which pass them via PARSER to a private constructor that reads wire tags. They go out through
 * writeTo, whose byte count getSerializedSize caches. Messages never change; edits go through a
 * Builder from newBuilder or toBuilder, and build rejects any error that lacks its code.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReeferErrorListProtos {
  /**
   * Descriptor of the first message type in the file, used by ReeferError and its Builder for
   * reflection and hashing.
   */
  private static final Descriptors.Descriptor
    internal_static_ReeferError_descriptor;
  /**
   * Maps reflective field access onto ReeferError's getters and setters by the camel-case names
   * given in the static block; accessors are resolved on first use through
   * ensureFieldAccessorsInitialized.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_ReeferError_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_ReeferErrorList_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_ReeferErrorList_fieldAccessorTable;
  /**
   * Written only by the assigner callback during static initialization, which is why it cannot be
   * final.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized form of the file's descriptor, handed unchanged to the protobuf runtime; any
    // change to these bytes changes or breaks the schema that both message classes read their
    // layout from.
    String[] descriptorData = {"\n\027reefer_error_list.proto\"4\n\013ReeferError" +
            "\022\021\n\terrorCode\030\001 \002(\r\022\022\n\nerrorLevel\030\002 \001(\r" +
            "\"\207\001\n\017ReeferErrorList\022\'\n\021error_list_activ" +
            "e\030\001 \003(\0132\f.ReeferError\022(\n\022error_list_pass" +
            "ive\030\002 \003(\0132\f.ReeferError\022!\n\031multiple_alar" +
            "ms_supported\030\003 \001(\010B\027B\025ReeferErrorListPro" +
            "tos"};
    // Receives the built root descriptor and stores it; returning null tells the runtime there are
    // no extensions to register.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the descriptor from the serialized data with no dependency files and calls the
    // assigner before returning, so getDescriptor() is non-null on the following lines.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
      }, assigner);
    // Message types are looked up by position, so index 0 must remain the error type and index 1
    // the list type; if the order changed, each class would be bound to the wrong descriptor.
    internal_static_ReeferError_descriptor = getDescriptor().getMessageTypes().get(0);
    // The names are field names in camel case in field-number order and are matched against getter
    // and setter names by reflection; a mismatch fails when the accessors are first resolved.
    internal_static_ReeferError_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReeferError_descriptor,
        new String[] {"ErrorCode", "ErrorLevel"});
    internal_static_ReeferErrorList_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_ReeferErrorList_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReeferErrorList_descriptor,
        new String[] {"ErrorListActive", "ErrorListPassive", "MultipleAlarmsSupported"});
  }

  private ReeferErrorListProtos() {
  }

  /**
   * The cast makes the call bind to the lite overload instead of recursing into this method; the
   * lite overload has an empty body, so nothing is registered.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions(
      (ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by ReeferErrorList and its Builder, so code can inspect either one
   * without building first.
   */
  public interface ReeferErrorListOrBuilder
          extends MessageOrBuilder {
    List<ReeferError>
    getErrorListActiveList();

    ReeferError getErrorListActive(int index);

    int getErrorListActiveCount();

    /**
     * Elements are typed as ReeferErrorOrBuilder so that a builder can return live nested builders
     * where it has them.
     */
    List<? extends ReeferErrorOrBuilder>
    getErrorListActiveOrBuilderList();

    ReeferErrorOrBuilder getErrorListActiveOrBuilder(
            int index);

    List<ReeferError>
    getErrorListPassiveList();

    ReeferError getErrorListPassive(int index);

    int getErrorListPassiveCount();

    List<? extends ReeferErrorOrBuilder>
    getErrorListPassiveOrBuilderList();

    ReeferErrorOrBuilder getErrorListPassiveOrBuilder(
            int index);

    /**
     * hasMultipleAlarmsSupported reports whether the flag was set at all; the getter returns false
     * when it was not, so the two must be read together to tell an unset flag from an explicit
     * false.
     */
    boolean hasMultipleAlarmsSupported();

    boolean getMultipleAlarmsSupported();
  }

  /**
   * Same read view for a single error; hasErrorCode is what the initialization checks depend on.
   */
  public interface ReeferErrorOrBuilder extends MessageOrBuilder {
    boolean hasErrorCode();

    int getErrorCode();

    boolean hasErrorLevel();

    int getErrorLevel();
  }

  /**
   * Immutable single error entry: errorCode is field 1 and must be present for build to succeed,
   * errorLevel is field 2 and optional, both unsigned 32-bit on the wire but held in Java ints.
   */
  public static final class ReeferError extends
          GeneratedMessageV3 implements ReeferErrorOrBuilder {
    public static final int ERRORCODE_FIELD_NUMBER = 1;
    public static final int ERRORLEVEL_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance; toBuilder and mergeFrom compare against it by identity to skip
     * needless work.
     */
    private static final ReeferError DEFAULT_INSTANCE = new ReeferError();
    /**
     * Hands the stream straight to the parsing constructor; the partial parse does not check
     * required fields, while the parseFrom helpers of AbstractParser check them afterwards.
     */
    @Deprecated
    public static final Parser<ReeferError>
            PARSER = new AbstractParser<ReeferError>() {
      public ReeferError parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new ReeferError(input, extensionRegistry);
      }
    };
    /**
     * Cached result of isInitialized: -1 not computed yet, 0 errorCode missing, 1 complete;
     * caching is valid because the message never changes after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits: 0x1 means errorCode was set and 0x2 means errorLevel was set; a field that
     * holds 0 with its bit clear is absent, not zero.
     */
    private int bitField0_;
    private int errorCode_;
    private int errorLevel_;

    /**
     * Used by Builder.buildPartial, which fills in the fields and presence bits after this
     * returns.
     */
    private ReeferError(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Zero defaults, used by DEFAULT_INSTANCE and as the starting state before parsing.
     */
    private ReeferError() {
      errorCode_ = 0;
      errorLevel_ = 0;
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    /**
     * Reads tag and value pairs until the stream ends (tag 0) or parseUnknownField reports a group
     * end. A tag is the field number shifted left by three plus the wire type, so 8 is field 1 as
     * a varint and 16 is field 2 as a varint. A field seen twice keeps the last value, and any
     * other tag goes into unknownFields so that writeTo passes it through.
     */
    private ReeferError(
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
            default: {
              if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              // readUInt32 returns the raw 32 bits, so values above 2147483647 appear negative in
              // Java; for example 4294967295 is read as -1.
              errorCode_ = input.readUInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              errorLevel_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches what was read so far, so a builder's mergeFrom can keep the partial data before
        // rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped so callers see one exception type, still carrying the
        // partial message.
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Runs after success and failure alike, so even a partially read message has a non-null
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return internal_static_ReeferError_descriptor;
    }

    /**
     * Binds the shared accessor table to this class and its Builder on the first call; later calls
     * reuse the resolved accessors.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return internal_static_ReeferError_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ReeferError.class, Builder.class);
    }

    public boolean hasErrorCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getErrorCode() {
      return errorCode_;
    }

    public boolean hasErrorLevel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getErrorLevel() {
      return errorLevel_;
    }

    /**
     * Only errorCode is required and errorLevel may be absent; the answer is memoized in
     * memoizedIsInitialized so repeated checks skip the work.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasErrorCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order and only when their presence bit is set, then appends unknown
     * fields so that data this schema does not know survives a round trip.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, errorCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, errorLevel_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Caches the byte count in memoizedSize, which is -1 until computed. Example: errorCode 5 and
     * errorLevel 300 give 2 bytes for field 1 (one tag byte, one varint byte) plus 3 bytes for
     * field 2 (one tag byte, two varint bytes), 5 in total before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeUInt32Size(1, errorCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeUInt32Size(2, errorLevel_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two errors are equal when they agree on which fields are present, on the values of the
     * present fields and on their unknown fields; an absent errorLevel differs from one set to 0.
     * Objects of other types fall back to the base class comparison.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ReeferError)) {
        return super.equals(obj);
      }
      ReeferError other = (ReeferError) obj;

      boolean result = true;
      result = result && (hasErrorCode() == other.hasErrorCode());
      if (hasErrorCode()) {
        result = result && (getErrorCode()
                == other.getErrorCode());
      }
      result = result && (hasErrorLevel() == other.hasErrorLevel());
      if (hasErrorLevel()) {
        result = result && (getErrorLevel()
                == other.getErrorLevel());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Mixes in the descriptor hash, then the field number and value of each present field, then
     * the unknown fields, using the same presence rules as equals so that equal messages hash
     * alike. A memoizedHashCode of 0 means not computed, so a hash that happens to come out as 0
     * is recomputed on every call.
     */
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (hasErrorCode()) {
        hash = (37 * hash) + ERRORCODE_FIELD_NUMBER;
        hash = (53 * hash) + getErrorCode();
      }
      if (hasErrorLevel()) {
        hash = (37 * hash) + ERRORLEVEL_FIELD_NUMBER;
        hash = (53 * hash) + getErrorLevel();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-based overloads go through PARSER and throw InvalidProtocolBufferException on
     * malformed data or a missing errorCode.
     */
    public static ReeferError parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReeferError parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReeferError parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReeferError parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use the parseWithIOException helpers, which let I/O failures surface as
     * IOException instead of wrapping them.
     */
    public static ReeferError parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReeferError parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * back to back can be read one at a time from the same stream.
     */
    public static ReeferError parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ReeferError parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReeferError parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReeferError parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without a
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every present field and the unknown fields of prototype into a fresh builder.
     */
    public static Builder newBuilder(ReeferError prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A non-default message is copied into the new builder through mergeFrom; the message itself
     * is left unchanged.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside a parent builder, so edits here can notify the parent
     * through onChanged.
     */
    protected Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Returns the shared instance with both fields absent; it fails isInitialized because
     * errorCode is missing.
     */
    public static ReeferError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ReeferError> parser() {
      return PARSER;
    }

    public Parser<ReeferError> getParserForType() {
      return PARSER;
    }

    public ReeferError getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of ReeferError; its fields and presence bits mirror the message and are
     * copied out by buildPartial.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements ReeferErrorOrBuilder {
      private int bitField0_;
      private int errorCode_;
      private int errorLevel_;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return internal_static_ReeferError_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return internal_static_ReeferError_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ReeferError.class, Builder.class);
      }

      /**
       * The flag branch sets nothing up because this type has only int fields and no nested
       * message builders.
       */
      private void maybeForceBuilderInitialization() {
        if (ReeferError.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Resets both fields to 0, clears their presence bits and, through super.clear, the unknown
       * fields, returning the builder to its default state.
       */
      public Builder clear() {
        super.clear();
        errorCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        errorLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return internal_static_ReeferError_descriptor;
      }

      public ReeferError getDefaultInstanceForType() {
        return ReeferError.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException when errorCode was never set; buildPartial returns
       * the message without that check.
       */
      public ReeferError build() {
        ReeferError result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values unconditionally but presence bits only when set, so an unset field keeps the
       * value 0 with its bit off. The builder keeps its own state and can be built again.
       */
      public ReeferError buildPartial() {
        ReeferError result = new ReeferError(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.errorCode_ = errorCode_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.errorLevel_ = errorLevel_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      /**
       * Reflective setters and clearers delegate to the base class, which finds the field through
       * the accessor table.
       */
      public Builder setField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Messages of this type take the typed path below; any other message is merged field by
       * field through reflection in the base class.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ReeferError) {
          return mergeFrom((ReeferError) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the fields present in other and leaves the rest untouched; for example,
       * merging {errorLevel: 2} into {errorCode: 7} gives {errorCode: 7, errorLevel: 2}. Unknown
       * fields are appended.
       */
      public Builder mergeFrom(ReeferError other) {
        if (other == ReeferError.getDefaultInstance()) return this;
        if (other.hasErrorCode()) {
          setErrorCode(other.getErrorCode());
        }
        if (other.hasErrorLevel()) {
          setErrorLevel(other.getErrorLevel());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not memoized, since the builder can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasErrorCode()) {
          return false;
        }
        return true;
      }

      /**
       * Parses one message from input and merges it into this builder. The finally block merges
       * even when parsing fails, so fields read before the error are kept, and the underlying
       * IOException is unwrapped and rethrown.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        ReeferError parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReeferError) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public boolean hasErrorCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      public int getErrorCode() {
        return errorCode_;
      }

      /**
       * Setting 0 still marks the field present, which changes equals, hashCode and the written
       * bytes compared with leaving it unset.
       */
      public Builder setErrorCode(int value) {
        bitField0_ |= 0x00000001;
        errorCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears the presence bit and resets the value, so isInitialized fails again until a new
       * code is set.
       */
      public Builder clearErrorCode() {
        bitField0_ = (bitField0_ & ~0x00000001);
        errorCode_ = 0;
        onChanged();
        return this;
      }

      public boolean hasErrorLevel() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public int getErrorLevel() {
        return errorLevel_;
      }

      public Builder setErrorLevel(int value) {
        bitField0_ |= 0x00000002;
        errorLevel_ = value;
        onChanged();
        return this;
      }

      public Builder clearErrorLevel() {
        bitField0_ = (bitField0_ & ~0x00000002);
        errorLevel_ = 0;
        onChanged();
        return this;
      }

      /**
       * Final overrides pin the return type to this Builder so that calls can be chained.
       */
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }
  }

  /**
   * Immutable container of two repeated error lists (fields 1 and 2) and an optional boolean
   * (field 3); it counts as initialized only when every nested error has its code.
   */
  public static final class ReeferErrorList extends
          GeneratedMessageV3 implements ReeferErrorListOrBuilder {
    public static final int ERROR_LIST_ACTIVE_FIELD_NUMBER = 1;
    public static final int ERROR_LIST_PASSIVE_FIELD_NUMBER = 2;
    public static final int MULTIPLE_ALARMS_SUPPORTED_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    private static final ReeferErrorList DEFAULT_INSTANCE = new ReeferErrorList();
    @Deprecated
    public static final Parser<ReeferErrorList>
            PARSER = new AbstractParser<ReeferErrorList>() {
      public ReeferErrorList parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new ReeferErrorList(input, extensionRegistry);
      }
    };
    /**
     * -1 not computed, 0 some nested error lacks errorCode, 1 every nested error is complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Only bit 0x1 is used here, marking multipleAlarmsSupported as present; the repeated lists
     * have no presence bit and are simply empty when absent.
     */
    private int bitField0_;
    /**
     * Never null in the paths shown: the shared empty list by default, or an unmodifiable list
     * after parsing.
     */
    private List<ReeferError> errorListActive_;
    private List<ReeferError> errorListPassive_;
    private boolean multipleAlarmsSupported_;

    private ReeferErrorList(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private ReeferErrorList() {
      errorListActive_ = Collections.emptyList();
      errorListPassive_ = Collections.emptyList();
      multipleAlarmsSupported_ = false;
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    /**
     * Tags 10 and 18 are fields 1 and 2 as length-delimited nested messages, each appended in
     * arrival order, and tag 24 is field 3 as a varint boolean. mutable_bitField0_ records which
     * lists were replaced by a fresh ArrayList, so the shared empty default is never modified.
     */
    private ReeferErrorList(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();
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
            default: {
              if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                errorListActive_ = new ArrayList<ReeferError>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads a length prefix and parses exactly that many bytes as one
              // ReeferError through its own parser.
              errorListActive_.add(
                      input.readMessage(ReeferError.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                errorListPassive_ = new ArrayList<ReeferError>();
                mutable_bitField0_ |= 0x00000002;
              }
              errorListPassive_.add(
                      input.readMessage(ReeferError.PARSER, extensionRegistry));
              break;
            }
            case 24: {
              bitField0_ |= 0x00000001;
              multipleAlarmsSupported_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Wraps only the lists this parse created so that accessors hand out read-only views; this
        // also runs when parsing fails, so the unfinished message attached to the exception is
        // read-only too.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          errorListActive_ = Collections.unmodifiableList(errorListActive_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          errorListPassive_ = Collections.unmodifiableList(errorListPassive_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return internal_static_ReeferErrorList_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return internal_static_ReeferErrorList_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ReeferErrorList.class, Builder.class);
    }

    /**
     * Returns the stored list without copying; callers should treat it as read-only.
     */
    public List<ReeferError> getErrorListActiveList() {
      return errorListActive_;
    }

    /**
     * The same list typed as OrBuilder views; in a built message each element is a complete
     * ReeferError object.
     */
    public List<? extends ReeferErrorOrBuilder>
    getErrorListActiveOrBuilderList() {
      return errorListActive_;
    }

    public int getErrorListActiveCount() {
      return errorListActive_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
     */
    public ReeferError getErrorListActive(int index) {
      return errorListActive_.get(index);
    }

    public ReeferErrorOrBuilder getErrorListActiveOrBuilder(
            int index) {
      return errorListActive_.get(index);
    }

    public List<ReeferError> getErrorListPassiveList() {
      return errorListPassive_;
    }

    public List<? extends ReeferErrorOrBuilder>
    getErrorListPassiveOrBuilderList() {
      return errorListPassive_;
    }

    public int getErrorListPassiveCount() {
      return errorListPassive_.size();
    }

    public ReeferError getErrorListPassive(int index) {
      return errorListPassive_.get(index);
    }

    public ReeferErrorOrBuilder getErrorListPassiveOrBuilder(
            int index) {
      return errorListPassive_.get(index);
    }

    /**
     * Tells an explicit false apart from an absent field, which getMultipleAlarmsSupported alone
     * cannot.
     */
    public boolean hasMultipleAlarmsSupported() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public boolean getMultipleAlarmsSupported() {
      return multipleAlarmsSupported_;
    }

    /**
     * Checks the active entries first, then the passive ones, and stops at the first entry without
     * an errorCode; empty lists count as complete.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      for (int i = 0; i < getErrorListActiveCount(); i++) {
        if (!getErrorListActive(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getErrorListPassiveCount(); i++) {
        if (!getErrorListPassive(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each active entry as its own field-1 record, then each passive entry as field 2, then
     * the flag if present, then unknown fields; parsing the bytes back restores both lists in the
     * same order.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
      for (int i = 0; i < errorListActive_.size(); i++) {
        output.writeMessage(1, errorListActive_.get(i));
      }
      for (int i = 0; i < errorListPassive_.size(); i++) {
        output.writeMessage(2, errorListPassive_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(3, multipleAlarmsSupported_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: one active error holding only errorCode 5 (2 bytes) takes 4 bytes as a nested field
     * (tag, length byte, body), and a present flag adds 2 bytes (tag, value byte), giving 6 before
     * unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < errorListActive_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(1, errorListActive_.get(i));
      }
      for (int i = 0; i < errorListPassive_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(2, errorListPassive_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeBoolSize(3, multipleAlarmsSupported_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Lists are compared element by element in order, so the same errors in a different order make
     * the messages unequal; the flag follows the same presence rules as the error fields.
     */
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ReeferErrorList)) {
        return super.equals(obj);
      }
      ReeferErrorList other = (ReeferErrorList) obj;

      boolean result = true;
      result = result && getErrorListActiveList()
              .equals(other.getErrorListActiveList());
      result = result && getErrorListPassiveList()
              .equals(other.getErrorListPassiveList());
      result = result && (hasMultipleAlarmsSupported() == other.hasMultipleAlarmsSupported());
      if (hasMultipleAlarmsSupported()) {
        result = result && (getMultipleAlarmsSupported()
                == other.getMultipleAlarmsSupported());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * A list adds to the hash only when it is non-empty, matching equals, where an empty list and
     * a missing one are the same.
     */
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      if (getErrorListActiveCount() > 0) {
        hash = (37 * hash) + ERROR_LIST_ACTIVE_FIELD_NUMBER;
        hash = (53 * hash) + getErrorListActiveList().hashCode();
      }
      if (getErrorListPassiveCount() > 0) {
        hash = (37 * hash) + ERROR_LIST_PASSIVE_FIELD_NUMBER;
        hash = (53 * hash) + getErrorListPassiveList().hashCode();
      }
      if (hasMultipleAlarmsSupported()) {
        hash = (37 * hash) + MULTIPLE_ALARMS_SUPPORTED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getMultipleAlarmsSupported());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ReeferErrorList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReeferErrorList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReeferErrorList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReeferErrorList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReeferErrorList parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReeferErrorList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReeferErrorList parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ReeferErrorList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReeferErrorList parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReeferErrorList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Starts from the default instance, which gives an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ReeferErrorList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A non-default message is copied in through mergeFrom, which shares its lists until the
     * builder first edits them.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static ReeferErrorList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ReeferErrorList> parser() {
      return PARSER;
    }

    public Parser<ReeferErrorList> getParserForType() {
      return PARSER;
    }

    public ReeferErrorList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Keeps each list in one of two modes: a plain List, or, once nested builders are requested, a
     * RepeatedFieldBuilderV3 that takes the list over and leaves the list field null. Every list
     * accessor first checks which mode is active.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements ReeferErrorListOrBuilder {
      /**
       * Bits 0x1 and 0x2 mean the active or passive list is a private ArrayList that this builder
       * may change in place; bit 0x4 means multipleAlarmsSupported was set and becomes bit 0x1 in
       * the built message.
       */
      private int bitField0_;
      /**
       * Starts as the shared empty list and is copied into an ArrayList before the first change.
       */
      private List<ReeferError> errorListActive_ =
              Collections.emptyList();
      /**
       * Null until nested builders are needed; once created, errorListActive_ is set to null and
       * all access goes through this field builder.
       */
      private RepeatedFieldBuilderV3<
              ReeferError, ReeferError.Builder, ReeferErrorOrBuilder> errorListActiveBuilder_;
      private List<ReeferError> errorListPassive_ =
              Collections.emptyList();
      private RepeatedFieldBuilderV3<
              ReeferError, ReeferError.Builder, ReeferErrorOrBuilder> errorListPassiveBuilder_;
      private boolean multipleAlarmsSupported_;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return internal_static_ReeferErrorList_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return internal_static_ReeferErrorList_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ReeferErrorList.class, Builder.class);
      }

      /**
       * When the runtime forces field builders, both repeated fields switch to builder mode at
       * once instead of on demand.
       */
      private void maybeForceBuilderInitialization() {
        if (ReeferErrorList.alwaysUseFieldBuilders) {
          getErrorListActiveFieldBuilder();
          getErrorListPassiveFieldBuilder();
        }
      }

      /**
       * Each list is reset in whichever mode it is in, and the flag and its presence bit are
       * cleared.
       */
      public Builder clear() {
        super.clear();
        if (errorListActiveBuilder_ == null) {
          errorListActive_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          errorListActiveBuilder_.clear();
        }
        if (errorListPassiveBuilder_ == null) {
          errorListPassive_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          errorListPassiveBuilder_.clear();
        }
        multipleAlarmsSupported_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return internal_static_ReeferErrorList_descriptor;
      }

      public ReeferErrorList getDefaultInstanceForType() {
        return ReeferErrorList.getDefaultInstance();
      }

      public ReeferErrorList build() {
        ReeferErrorList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * A private ArrayList is wrapped as unmodifiable and its mutable bit cleared, so the message
       * and the builder share it and the next builder edit copies it instead of changing the built
       * message. The flag's builder bit 0x4 becomes bit 0x1 in the message.
       */
      public ReeferErrorList buildPartial() {
        ReeferErrorList result = new ReeferErrorList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (errorListActiveBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            errorListActive_ = Collections.unmodifiableList(errorListActive_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.errorListActive_ = errorListActive_;
        } else {
          result.errorListActive_ = errorListActiveBuilder_.build();
        }
        if (errorListPassiveBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            errorListPassive_ = Collections.unmodifiableList(errorListPassive_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.errorListPassive_ = errorListPassive_;
        } else {
          result.errorListPassive_ = errorListPassiveBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000001;
        }
        result.multipleAlarmsSupported_ = multipleAlarmsSupported_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }

      public Builder setField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }

      public Builder clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Builder clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
              Descriptors.FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Messages of this type take the typed merge below; any other message is merged through
       * reflection in the base class.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ReeferErrorList) {
          return mergeFrom((ReeferErrorList) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's entries after this builder's entries in both lists and overwrites the flag
       * only if other has it set. When this list is empty, other's list is adopted without copying
       * and marked as not owned, so a later edit copies it; for example, merging [A] into []
       * stores other's list object, while merging [A] into [B] gives a new ArrayList [B, A].
       */
      public Builder mergeFrom(ReeferErrorList other) {
        if (other == ReeferErrorList.getDefaultInstance()) return this;
        if (errorListActiveBuilder_ == null) {
          if (!other.errorListActive_.isEmpty()) {
            if (errorListActive_.isEmpty()) {
              errorListActive_ = other.errorListActive_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureErrorListActiveIsMutable();
              errorListActive_.addAll(other.errorListActive_);
            }
            onChanged();
          }
        } else {
          if (!other.errorListActive_.isEmpty()) {
            // An empty field builder is disposed of in favour of sharing other's list and is
            // recreated only if field builders are forced.
            if (errorListActiveBuilder_.isEmpty()) {
              errorListActiveBuilder_.dispose();
              errorListActiveBuilder_ = null;
              errorListActive_ = other.errorListActive_;
              bitField0_ = (bitField0_ & ~0x00000001);
              errorListActiveBuilder_ =
                      ReeferErrorList.alwaysUseFieldBuilders ?
                              getErrorListActiveFieldBuilder() : null;
            } else {
              errorListActiveBuilder_.addAllMessages(other.errorListActive_);
            }
          }
        }
        if (errorListPassiveBuilder_ == null) {
          if (!other.errorListPassive_.isEmpty()) {
            if (errorListPassive_.isEmpty()) {
              errorListPassive_ = other.errorListPassive_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureErrorListPassiveIsMutable();
              errorListPassive_.addAll(other.errorListPassive_);
            }
            onChanged();
          }
        } else {
          if (!other.errorListPassive_.isEmpty()) {
            if (errorListPassiveBuilder_.isEmpty()) {
              errorListPassiveBuilder_.dispose();
              errorListPassiveBuilder_ = null;
              errorListPassive_ = other.errorListPassive_;
              bitField0_ = (bitField0_ & ~0x00000002);
              errorListPassiveBuilder_ =
                      ReeferErrorList.alwaysUseFieldBuilders ?
                              getErrorListPassiveFieldBuilder() : null;
            } else {
              errorListPassiveBuilder_.addAllMessages(other.errorListPassive_);
            }
          }
        }
        if (other.hasMultipleAlarmsSupported()) {
          setMultipleAlarmsSupported(other.getMultipleAlarmsSupported());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same rule as the message's check, but not cached because the entries can still change.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getErrorListActiveCount(); i++) {
          if (!getErrorListActive(i).isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getErrorListPassiveCount(); i++) {
          if (!getErrorListPassive(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Merges a parsed list into this builder; on a parse error the entries read so far are still
       * merged before the exception is rethrown.
       */
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        ReeferErrorList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReeferErrorList) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Copy on write: a list that is not owned (the shared empty list, one adopted from another
       * message, or one handed to a built message) is copied into a new ArrayList, and the
       * ownership bit is set.
       */
      private void ensureErrorListActiveIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          errorListActive_ = new ArrayList<ReeferError>(errorListActive_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * In list mode returns an unmodifiable view, so changes must go through the add, set and
       * remove methods.
       */
      public List<ReeferError> getErrorListActiveList() {
        if (errorListActiveBuilder_ == null) {
          return Collections.unmodifiableList(errorListActive_);
        } else {
          return errorListActiveBuilder_.getMessageList();
        }
      }

      public int getErrorListActiveCount() {
        if (errorListActiveBuilder_ == null) {
          return errorListActive_.size();
        } else {
          return errorListActiveBuilder_.getCount();
        }
      }

      public ReeferError getErrorListActive(int index) {
        if (errorListActiveBuilder_ == null) {
          return errorListActive_.get(index);
        } else {
          return errorListActiveBuilder_.getMessage(index);
        }
      }

      /**
       * Replaces the entry at index, which must be within 0 to count minus 1; in list mode a null
       * value is rejected before anything changes.
       */
      public Builder setErrorListActive(
              int index, ReeferError value) {
        if (errorListActiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureErrorListActiveIsMutable();
          errorListActive_.set(index, value);
          onChanged();
        } else {
          errorListActiveBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * builderForValue.build() throws if the nested builder lacks errorCode, so an incomplete
       * entry cannot be stored through this overload.
       */
      public Builder setErrorListActive(
              int index, ReeferError.Builder builderForValue) {
        if (errorListActiveBuilder_ == null) {
          ensureErrorListActiveIsMutable();
          errorListActive_.set(index, builderForValue.build());
          onChanged();
        } else {
          errorListActiveBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addErrorListActive(ReeferError value) {
        if (errorListActiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureErrorListActiveIsMutable();
          errorListActive_.add(value);
          onChanged();
        } else {
          errorListActiveBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * Inserts at index and shifts later entries right; an index equal to the count appends.
       */
      public Builder addErrorListActive(
              int index, ReeferError value) {
        if (errorListActiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureErrorListActiveIsMutable();
          errorListActive_.add(index, value);
          onChanged();
        } else {
          errorListActiveBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addErrorListActive(
              ReeferError.Builder builderForValue) {
        if (errorListActiveBuilder_ == null) {
          ensureErrorListActiveIsMutable();
          errorListActive_.add(builderForValue.build());
          onChanged();
        } else {
          errorListActiveBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addErrorListActive(
              int index, ReeferError.Builder builderForValue) {
        if (errorListActiveBuilder_ == null) {
          ensureErrorListActiveIsMutable();
          errorListActive_.add(index, builderForValue.build());
          onChanged();
        } else {
          errorListActiveBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Appends every element of values in iteration order after the existing entries.
       */
      public Builder addAllErrorListActive(
              Iterable<? extends ReeferError> values) {
        if (errorListActiveBuilder_ == null) {
          ensureErrorListActiveIsMutable();
          AbstractMessageLite.Builder.addAll(
                  values, errorListActive_);
          onChanged();
        } else {
          errorListActiveBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * In list mode swaps in the shared empty list instead of clearing the current one, so a list
       * already handed to a built message is not emptied.
       */
      public Builder clearErrorListActive() {
        if (errorListActiveBuilder_ == null) {
          errorListActive_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          errorListActiveBuilder_.clear();
        }
        return this;
      }

      /**
       * Removes the entry at index and shifts later entries left.
       */
      public Builder removeErrorListActive(int index) {
        if (errorListActiveBuilder_ == null) {
          ensureErrorListActiveIsMutable();
          errorListActive_.remove(index);
          onChanged();
        } else {
          errorListActiveBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the field to builder mode for the rest of this builder's life; the returned
       * nested builder edits that entry in place.
       */
      public ReeferError.Builder getErrorListActiveBuilder(
              int index) {
        return getErrorListActiveFieldBuilder().getBuilder(index);
      }

      public ReeferErrorOrBuilder getErrorListActiveOrBuilder(
              int index) {
        if (errorListActiveBuilder_ == null) {
          return errorListActive_.get(index);
        } else {
          return errorListActiveBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends ReeferErrorOrBuilder>
      getErrorListActiveOrBuilderList() {
        if (errorListActiveBuilder_ != null) {
          return errorListActiveBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(errorListActive_);
        }
      }

      /**
       * Appends an empty nested builder and returns it; the entry has no errorCode until one is
       * set, so build() fails if it is left that way.
       */
      public ReeferError.Builder addErrorListActiveBuilder() {
        return getErrorListActiveFieldBuilder().addBuilder(
                ReeferError.getDefaultInstance());
      }

      public ReeferError.Builder addErrorListActiveBuilder(
              int index) {
        return getErrorListActiveFieldBuilder().addBuilder(
                index, ReeferError.getDefaultInstance());
      }

      public List<ReeferError.Builder>
      getErrorListActiveBuilderList() {
        return getErrorListActiveFieldBuilder().getBuilderList();
      }

      /**
       * Creates the field builder on first use, passing the current list and whether this builder
       * owns it, so the field builder knows whether it must copy before changing it.
       * errorListActive_ is then set to null, leaving the field builder as the only holder of the
       * entries.
       */
      private RepeatedFieldBuilderV3<
              ReeferError, ReeferError.Builder, ReeferErrorOrBuilder>
      getErrorListActiveFieldBuilder() {
        if (errorListActiveBuilder_ == null) {
          errorListActiveBuilder_ = new RepeatedFieldBuilderV3<ReeferError, ReeferError.Builder, ReeferErrorOrBuilder>(
                  errorListActive_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          errorListActive_ = null;
        }
        return errorListActiveBuilder_;
      }

      /**
       * Passive-list version of ensureErrorListActiveIsMutable, using ownership bit 0x2.
       */
      private void ensureErrorListPassiveIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          errorListPassive_ = new ArrayList<ReeferError>(errorListPassive_);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * In list mode returns an unmodifiable view of the passive entries; otherwise the field
       * builder supplies the list.
       */
      public List<ReeferError> getErrorListPassiveList() {
        if (errorListPassiveBuilder_ == null) {
          return Collections.unmodifiableList(errorListPassive_);
        } else {
          return errorListPassiveBuilder_.getMessageList();
        }
      }

      public int getErrorListPassiveCount() {
        if (errorListPassiveBuilder_ == null) {
          return errorListPassive_.size();
        } else {
          return errorListPassiveBuilder_.getCount();
        }
      }

      public ReeferError getErrorListPassive(int index) {
        if (errorListPassiveBuilder_ == null) {
          return errorListPassive_.get(index);
        } else {
          return errorListPassiveBuilder_.getMessage(index);
        }
      }

      /**
       * Replaces the passive entry at index; in list mode a null value is rejected and the list is
       * copied first if it is shared.
       */
      public Builder setErrorListPassive(
              int index, ReeferError value) {
        if (errorListPassiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureErrorListPassiveIsMutable();
          errorListPassive_.set(index, value);
          onChanged();
        } else {
          errorListPassiveBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setErrorListPassive(
              int index, ReeferError.Builder builderForValue) {
        if (errorListPassiveBuilder_ == null) {
          ensureErrorListPassiveIsMutable();
          errorListPassive_.set(index, builderForValue.build());
          onChanged();
        } else {
          errorListPassiveBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addErrorListPassive(ReeferError value) {
        if (errorListPassiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureErrorListPassiveIsMutable();
          errorListPassive_.add(value);
          onChanged();
        } else {
          errorListPassiveBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addErrorListPassive(
              int index, ReeferError value) {
        if (errorListPassiveBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureErrorListPassiveIsMutable();
          errorListPassive_.add(index, value);
          onChanged();
        } else {
          errorListPassiveBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addErrorListPassive(
              ReeferError.Builder builderForValue) {
        if (errorListPassiveBuilder_ == null) {
          ensureErrorListPassiveIsMutable();
          errorListPassive_.add(builderForValue.build());
          onChanged();
        } else {
          errorListPassiveBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addErrorListPassive(
              int index, ReeferError.Builder builderForValue) {
        if (errorListPassiveBuilder_ == null) {
          ensureErrorListPassiveIsMutable();
          errorListPassive_.add(index, builderForValue.build());
          onChanged();
        } else {
          errorListPassiveBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllErrorListPassive(
              Iterable<? extends ReeferError> values) {
        if (errorListPassiveBuilder_ == null) {
          ensureErrorListPassiveIsMutable();
          AbstractMessageLite.Builder.addAll(
                  values, errorListPassive_);
          onChanged();
        } else {
          errorListPassiveBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Swaps in the shared empty list in list mode, so a list already shared with a built message
       * stays intact.
       */
      public Builder clearErrorListPassive() {
        if (errorListPassiveBuilder_ == null) {
          errorListPassive_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          errorListPassiveBuilder_.clear();
        }
        return this;
      }

      public Builder removeErrorListPassive(int index) {
        if (errorListPassiveBuilder_ == null) {
          ensureErrorListPassiveIsMutable();
          errorListPassive_.remove(index);
          onChanged();
        } else {
          errorListPassiveBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Like the active-list version, this switches the passive field to builder mode for good.
       */
      public ReeferError.Builder getErrorListPassiveBuilder(
              int index) {
        return getErrorListPassiveFieldBuilder().getBuilder(index);
      }

      public ReeferErrorOrBuilder getErrorListPassiveOrBuilder(
              int index) {
        if (errorListPassiveBuilder_ == null) {
          return errorListPassive_.get(index);
        } else {
          return errorListPassiveBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends ReeferErrorOrBuilder>
      getErrorListPassiveOrBuilderList() {
        if (errorListPassiveBuilder_ != null) {
          return errorListPassiveBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(errorListPassive_);
        }
      }

      public ReeferError.Builder addErrorListPassiveBuilder() {
        return getErrorListPassiveFieldBuilder().addBuilder(
                ReeferError.getDefaultInstance());
      }

      public ReeferError.Builder addErrorListPassiveBuilder(
              int index) {
        return getErrorListPassiveFieldBuilder().addBuilder(
                index, ReeferError.getDefaultInstance());
      }

      public List<ReeferError.Builder>
      getErrorListPassiveBuilderList() {
        return getErrorListPassiveFieldBuilder().getBuilderList();
      }

      /**
       * Creates the passive field builder on first use with the list's ownership flag, then nulls
       * errorListPassive_ so only the field builder holds the entries.
       */
      private RepeatedFieldBuilderV3<
              ReeferError, ReeferError.Builder, ReeferErrorOrBuilder>
      getErrorListPassiveFieldBuilder() {
        if (errorListPassiveBuilder_ == null) {
          errorListPassiveBuilder_ = new RepeatedFieldBuilderV3<ReeferError, ReeferError.Builder, ReeferErrorOrBuilder>(
                  errorListPassive_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          errorListPassive_ = null;
        }
        return errorListPassiveBuilder_;
      }

      /**
       * Uses builder bit 0x4, because bits 0x1 and 0x2 track list ownership in this builder.
       */
      public boolean hasMultipleAlarmsSupported() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public boolean getMultipleAlarmsSupported() {
        return multipleAlarmsSupported_;
      }

      /**
       * Setting false still marks the flag present, so it is written to the output and compared in
       * equals.
       */
      public Builder setMultipleAlarmsSupported(boolean value) {
        bitField0_ |= 0x00000004;
        multipleAlarmsSupported_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears the presence bit and resets the value to false, so the flag is no longer written.
       */
      public Builder clearMultipleAlarmsSupported() {
        bitField0_ = (bitField0_ & ~0x00000004);
        multipleAlarmsSupported_ = false;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }
  }
}
