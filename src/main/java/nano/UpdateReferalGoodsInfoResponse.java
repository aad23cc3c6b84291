/*
 * Holds protobuf nano message classes: an outer message with a nested request message in field 1
 * and an UpdateResult in field 2. UpdateResult holds two unsigned ints and a repeated list of
 * ErrMsg entries. Every class follows one cycle. clear() sets the defaults, and setters record
 * presence in a bitField0_ mask. computeSerializedSize and writeTo emit only present fields, in
 * field-number order, and mergeFrom reads tags until the stream ends. Size and write must stay in
 * step, because nested messages are framed by the computed size before their bytes are written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface UpdateReferalGoodsInfoResponse {

  final class UpdateReferalGoodsInfo_Response extends
      MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile UpdateReferalGoodsInfo_Response[] _emptyArray;
    /**
     * Field 1, a nested message. Message fields have no presence bit: null means absent, and both
     * computeSerializedSize and writeTo skip it when null.
     */
    public UpdateReferalGoodsInfoRequest.UpdateReferalGoodsInfo_Request input;
    /**
     * Field 2, the nested result; same null-means-absent rule as input.
     */
    public UpdateResult output;

    public static UpdateReferalGoodsInfo_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking on the library-wide lock: the second null test stops two threads
        // that both passed the first test from each creating an array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateReferalGoodsInfo_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public UpdateReferalGoodsInfo_Response() {
      clear();
    }

    public UpdateReferalGoodsInfo_Response clear() {
      input = null;
      output = null;
      // -1 marks the cached serialized size as stale, so the next size request recomputes it
      // instead of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (input != null) {
        // Counts the tag, the length prefix and the nested message's own size; writeTo must emit
        // exactly what is counted here, because nested messages are framed using this size.
        size += CodedOutputByteBufferNano.computeMessageSize(1, input);
      }
      if (output != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, output);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (input != null) {
        output.writeMessage(1, input);
      }
      // Inside writeTo the parameter named output is the stream, so the field has to be read as
      // this.output; the same shadowing applies to input in mergeFrom.
      if (this.output != null) {
        output.writeMessage(2, this.output);
      }
      super.writeTo(output);
    }

    @Override
    public UpdateReferalGoodsInfo_Response mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // readTag returns 0 once the buffer is exhausted, which the case 0 branch treats as the
        // end of the message.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped rather than rejected; parseUnknownField returns false only
            // on an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). An existing instance is reused,
          // so a second field-1 entry merges into the first rather than replacing it.
          case 10: {
            if (this.input == null) {
              this.input = new UpdateReferalGoodsInfoRequest.UpdateReferalGoodsInfo_Request();
            }
            input.readMessage(this.input);
            break;
          }
          // Tag 18 is field 2, length-delimited (2 << 3 | 2); it is merged into any existing
          // UpdateResult the same way.
          case 18: {
            if (this.output == null) {
              this.output = new UpdateResult();
            }
            input.readMessage(this.output);
            break;
          }
        }
      }
    }

    public static UpdateReferalGoodsInfo_Response parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parses a complete byte array into a fresh instance; malformed bytes surface as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new UpdateReferalGoodsInfo_Response(), data);
    }

    public static UpdateReferalGoodsInfo_Response parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from an already positioned stream until tag 0 or an end-group tag.
      return new UpdateReferalGoodsInfo_Response().mergeFrom(input);
    }

    public static final class UpdateResult extends
        MessageNano {
      private static volatile UpdateResult[] _emptyArray;
      /**
       * Presence bits: 0x01 for date, 0x02 for time. A field is written only when its bit is set,
       * so a 0 set through setDate is still sent.
       */
      private int bitField0_;
      /**
       * Repeated field 3. clear() sets it to the shared empty array, and null entries are skipped
       * when sizing and writing.
       */
      public ErrMsg[] information;
      private int date_;
      private int time_;

      public static UpdateResult[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new UpdateResult[0];
            }
          }
        }
        return _emptyArray;
      }

      public UpdateResult() {
        clear();
      }

      public UpdateResult clear() {
        bitField0_ = 0;
        date_ = 0;
        time_ = 0;
        // Reusing the shared zero-length array avoids an allocation per cleared message; mergeFrom
        // copies into a new array rather than writing into this one.
        information = ErrMsg.emptyArray();
        cachedSize = -1;
        return this;
      }

      public UpdateResult clearDate() {
        date_ = 0;
        // Dropping the bit, not just zeroing the value, is what keeps the field out of the output.
        bitField0_ &= ~(0x01);
        return this;
      }

      public UpdateResult clearTime() {
        time_ = 0;
        bitField0_ &= ~(0x02);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x01) != 0) {
          // Varint size plus one tag byte: date 300 needs two varint bytes, so this adds 3.
          size += CodedOutputByteBufferNano.computeUInt32Size(1, date_);
        }
        if ((bitField0_ & 0x02) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, time_);
        }
        // Null elements are skipped here and in writeTo alike; if only one loop skipped them, the
        // size would not match the bytes written.
        if (information != null && information.length > 0) {
          for (int i = 0; i < information.length; i++) {
            ErrMsg element = information[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
          }
        }
        return size;
      }

      /**
       * Read with readUInt32 into an int, so a wire value above 2147483647 comes back negative.
       */
      public int getDate() {
        return date_;
      }

      public int getTime() {
        return time_;
      }

      public boolean hasDate() {
        return (bitField0_ & 0x01) != 0;
      }

      public boolean hasTime() {
        return (bitField0_ & 0x02) != 0;
      }

      public UpdateResult setDate(int value) {
        date_ = value;
        bitField0_ |= 0x01;
        return this;
      }

      public UpdateResult setTime(int value) {
        time_ = value;
        bitField0_ |= 0x02;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if ((bitField0_ & 0x01) != 0) {
          output.writeUInt32(1, date_);
        }
        if ((bitField0_ & 0x02) != 0) {
          output.writeUInt32(2, time_);
        }
        if (information != null && information.length > 0) {
          for (int i = 0; i < information.length; i++) {
            ErrMsg element = information[i];
            if (element != null) {
              output.writeMessage(3, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      public UpdateResult mergeFrom(
              CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // Tag 8 is field 1 as a varint (1 << 3 | 0); a repeated occurrence overwrites the
              // earlier value.
              date_ = input.readUInt32();
              bitField0_ |= 0x01;
              break;
            }
            case 16: {
              time_ = input.readUInt32();
              bitField0_ |= 0x02;
              break;
            }
            // A run of tag-26 entries is read in one pass: WireFormatNano.getRepeatedFieldArrayLength counts how many follow
            // in a row, and the array grows by that many, keeping earlier entries. With 2 already
            // held and 3 in the run, the new length is 5.
            case 26: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
              int i = information == null ? 0 : information.length;
              ErrMsg[] newArray = new ErrMsg[i + arrayLength];
              if (i != 0) {
                System.arraycopy(information, 0, newArray, 0, i);
              }
              // Each readTag here consumes the tag of the next entry in the run, already known to
              // be 26. With a run of 3 and nothing held, indexes 0 and 1 are read in the loop and
              // index 2 after it.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new ErrMsg();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without reading the following tag.
              newArray[i] = new ErrMsg();
              input.readMessage(newArray[i]);
              information = newArray;
              break;
            }
          }
        }
      }

      public static UpdateResult parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UpdateResult(), data);
      }

      public static UpdateResult parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new UpdateResult().mergeFrom(input);
      }

      public static final class ErrMsg extends
          MessageNano {
        private static volatile ErrMsg[] _emptyArray;
        private int bitField0_;
        /**
         * Presence bits: 0x01 id, 0x02 code, 0x04 error, 0x08 gid.
         */
        private int code_;
        private String error_;
        private long gid_;
        private int id_;

        public static ErrMsg[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new ErrMsg[0];
              }
            }
          }
          return _emptyArray;
        }

        public ErrMsg() {
          clear();
        }

        public ErrMsg clear() {
          bitField0_ = 0;
          id_ = 0;
          code_ = 0;
          // The empty string is the unset default. Because presence is tracked by bit 0x04, an
          // error explicitly set to the empty string is still written, costing 2 bytes (tag plus
          // zero length).
          error_ = "";
          gid_ = 0L;
          cachedSize = -1;
          return this;
        }

        public ErrMsg clearCode() {
          code_ = 0;
          bitField0_ &= ~(0x02);
          return this;
        }

        public ErrMsg clearError() {
          error_ = "";
          bitField0_ &= ~(0x04);
          return this;
        }

        public ErrMsg clearGid() {
          gid_ = 0L;
          bitField0_ &= ~(0x08);
          return this;
        }

        public ErrMsg clearId() {
          id_ = 0;
          bitField0_ &= ~(0x01);
          return this;
        }

        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x01) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
          }
          if ((bitField0_ & 0x02) != 0) {
            // Code uses a different size and write pair (computeInt32Size/writeInt32) and reader (readInt32) than id does, so the
            // size, write and read calls for one field must be changed together.
            size += CodedOutputByteBufferNano.computeInt32Size(2, code_);
          }
          if ((bitField0_ & 0x04) != 0) {
            // Tag byte, length varint, then UTF-8 bytes: an error of "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(3, error_);
          }
          if ((bitField0_ & 0x08) != 0) {
            // gid is a long read by r and written by writeInt64; keep this size call paired with those.
            size += CodedOutputByteBufferNano.computeInt64Size(4, gid_);
          }
          return size;
        }

        public int getCode() {
          return code_;
        }

        public String getError() {
          return error_;
        }

        public long getGid() {
          return gid_;
        }

        public int getId() {
          return id_;
        }

        public boolean hasCode() {
          return (bitField0_ & 0x02) != 0;
        }

        public boolean hasError() {
          return (bitField0_ & 0x04) != 0;
        }

        public boolean hasGid() {
          return (bitField0_ & 0x08) != 0;
        }

        public boolean hasId() {
          return (bitField0_ & 0x01) != 0;
        }

        public ErrMsg setCode(int value) {
          code_ = value;
          bitField0_ |= 0x02;
          return this;
        }

        public ErrMsg setError(String value) {
          // Null is rejected before the bit is set, so a failed call leaves the message as it was.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x04;
          error_ = value;
          return this;
        }

        public ErrMsg setGid(long value) {
          gid_ = value;
          bitField0_ |= 0x08;
          return this;
        }

        public ErrMsg setId(int value) {
          id_ = value;
          bitField0_ |= 0x01;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
          if ((bitField0_ & 0x01) != 0) {
            output.writeUInt32(1, id_);
          }
          if ((bitField0_ & 0x02) != 0) {
            // writeInt32 sign-extends negatives to a 10-byte varint, so a code of -1 takes 11
            // bytes with its tag; computeInt32Size above counts the same.
            output.writeInt32(2, code_);
          }
          if ((bitField0_ & 0x04) != 0) {
            output.writeString(3, error_);
          }
          if ((bitField0_ & 0x08) != 0) {
            output.writeInt64(4, gid_);
          }
          super.writeTo(output);
        }

        @Override
        public ErrMsg mergeFrom(
                CodedInputByteBufferNano input)
            throws java.io.IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              case 8: {
                id_ = input.readUInt32();
                bitField0_ |= 0x01;
                break;
              }
              case 16: {
                code_ = input.readInt32();
                bitField0_ |= 0x02;
                break;
              }
              // In this class tag 26 is a single string (field 3, wire type 2), unlike
              // UpdateResult, where the same tag starts a repeated message run.
              case 26: {
                error_ = input.readString();
                bitField0_ |= 0x04;
                break;
              }
              case 32: {
                // Tag 32 is field 4 as a varint, read back as a signed 64-bit value to match
                // writeInt64.
                gid_ = input.readInt64();
                bitField0_ |= 0x08;
                break;
              }
            }
          }
        }

        public static ErrMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ErrMsg(), data);
        }

        public static ErrMsg parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
          return new ErrMsg().mergeFrom(input);
        }
      }
    }
  }
}
