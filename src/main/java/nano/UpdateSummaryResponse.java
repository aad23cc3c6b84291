/*
 * Defines protobuf nano messages for a reply carrying an optional nested request message (field 1)
 * and a repeated list of Summary records (field 2). Summary holds three strings, two unsigned ints
 * and an unsigned 64-bit value, each tracked by a presence bit in bitField0_. Every class encodes
 * the same way. computeSerializedSize and writeTo visit present fields in field-number order.
 * mergeFrom loops over tags until tag 0, appending repeated entries and skipping unknown ones.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface UpdateSummaryResponse {

  final class UpdateSummary_Response extends
      MessageNano {
    private static volatile UpdateSummary_Response[] _emptyArray;
    /**
     * Field 1; null means absent, so no presence bit is needed.
     */
    public UpdateSummaryRequest.UpdateSummary_Request input;
    /**
     * Repeated field 2; never null after clear(), and null entries are left out of both the size
     * and the output.
     */
    public Summary[] output;

    public static UpdateSummary_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateSummary_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public UpdateSummary_Response() {
      clear();
    }

    public UpdateSummary_Response clear() {
      input = null;
      // Starts from the shared zero-length array, so an unused response allocates nothing for its
      // list.
      output = Summary.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, input);
      }
      if (output != null && output.length > 0) {
        for (int i = 0; i < output.length; i++) {
          Summary element = output[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (input != null) {
        output.writeMessage(1, input);
      }
      // Here output is the stream parameter, so the field is reached as this.output; the loop
      // writes one tag-18 record per non-null element.
      if (this.output != null && this.output.length > 0) {
        for (int i = 0; i < this.output.length; i++) {
          Summary element = this.output[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public UpdateSummary_Response mergeFrom(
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
          // Tag 10 is field 1, length-delimited; a repeated field 1 merges into the existing
          // request instead of replacing it.
          case 10: {
            if (this.input == null) {
              this.input = new UpdateSummaryRequest.UpdateSummary_Request();
            }
            input.readMessage(this.input);
            break;
          }
          case 18: {
            // Counts the consecutive tag-18 entries starting at the current one, so the count is
            // at least 1. With 2 summaries already held and 4 in the run, the new array has 6
            // slots and the old two are copied to the front.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = output == null ? 0 : output.length;
            Summary[] newArray = new Summary[i + arrayLength];
            if (i != 0) {
              System.arraycopy(output, 0, newArray, 0, i);
            }
            // readTag after each entry consumes the next tag 18 of the run; the final entry skips
            // that read so the outer loop sees the tag that follows the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Summary();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without reading the following tag.
            newArray[i] = new Summary();
            input.readMessage(newArray[i]);
            output = newArray;
            break;
          }
        }
      }
    }

    public static UpdateSummary_Response parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UpdateSummary_Response(), data);
    }

    public static UpdateSummary_Response parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateSummary_Response().mergeFrom(input);
    }

    public static final class Summary extends
        MessageNano {
      private static volatile Summary[] _emptyArray;
      /**
       * Presence bits in field order: 0x01 name, 0x02 time, 0x04 number, 0x08 type, 0x10 url, 0x20
       * img.
       */
      private int bitField0_;
      private String img_;
      private String name_;
      private int number_;
      private long time_;
      private int type_;
      private String url_;

      public static Summary[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Summary[0];
            }
          }
        }
        return _emptyArray;
      }

      public Summary() {
        clear();
      }

      public Summary clear() {
        bitField0_ = 0;
        // Strings default to the empty string, not null, so the getters never return null; whether
        // a value was sent is known only from the has methods.
        name_ = "";
        time_ = 0L;
        number_ = 0;
        type_ = 0;
        url_ = "";
        img_ = "";
        cachedSize = -1;
        return this;
      }

      public Summary clearImg() {
        img_ = "";
        bitField0_ &= ~(0x20);
        return this;
      }

      public Summary clearName() {
        name_ = "";
        bitField0_ &= ~(0x01);
        return this;
      }

      public Summary clearNumber() {
        number_ = 0;
        bitField0_ &= ~(0x04);
        return this;
      }

      public Summary clearTime() {
        time_ = 0L;
        bitField0_ &= ~(0x02);
        return this;
      }

      public Summary clearType() {
        type_ = 0;
        bitField0_ &= ~(0x08);
        return this;
      }

      public Summary clearUrl() {
        url_ = "";
        bitField0_ &= ~(0x10);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x01) != 0) {
          // Each string counts the tag, the length varint and its UTF-8 bytes; a name of "ab" adds
          // 1 + 1 + 2 = 4.
          size += CodedOutputByteBufferNano.computeStringSize(1, name_);
        }
        if ((bitField0_ & 0x02) != 0) {
          // time is a long with its own size (N), write (writeUInt64) and read (H) calls; change all three
          // together.
          size += CodedOutputByteBufferNano.computeUInt64Size(2, time_);
        }
        if ((bitField0_ & 0x04) != 0) {
          // number and type are unsigned 32-bit: a value of 127 fits one varint byte and adds 2,
          // while 128 needs two and adds 3.
          size += CodedOutputByteBufferNano.computeUInt32Size(3, number_);
        }
        if ((bitField0_ & 0x08) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(4, type_);
        }
        if ((bitField0_ & 0x10) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(5, url_);
        }
        if ((bitField0_ & 0x20) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(6, img_);
        }
        return size;
      }

      public String getImg() {
        return img_;
      }

      public String getName() {
        return name_;
      }

      public int getNumber() {
        return number_;
      }

      public long getTime() {
        return time_;
      }

      public int getType() {
        return type_;
      }

      public String getUrl() {
        return url_;
      }

      public boolean hasImg() {
        return (bitField0_ & 0x20) != 0;
      }

      public boolean hasName() {
        return (bitField0_ & 0x01) != 0;
      }

      public boolean hasNumber() {
        return (bitField0_ & 0x04) != 0;
      }

      public boolean hasTime() {
        return (bitField0_ & 0x02) != 0;
      }

      public boolean hasType() {
        return (bitField0_ & 0x08) != 0;
      }

      public boolean hasUrl() {
        return (bitField0_ & 0x10) != 0;
      }

      public Summary setImg(String value) {
        // Null is refused before the bit is set; use clearImg to mark the field absent.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20;
        img_ = value;
        return this;
      }

      public Summary setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x01;
        name_ = value;
        return this;
      }

      public Summary setNumber(int value) {
        number_ = value;
        bitField0_ |= 0x04;
        return this;
      }

      public Summary setTime(long value) {
        time_ = value;
        bitField0_ |= 0x02;
        return this;
      }

      public Summary setType(int value) {
        type_ = value;
        bitField0_ |= 0x08;
        return this;
      }

      public Summary setUrl(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10;
        url_ = value;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if ((bitField0_ & 0x01) != 0) {
          output.writeString(1, name_);
        }
        if ((bitField0_ & 0x02) != 0) {
          // writeUInt64 treats the long as unsigned, so a negative time is written as a 10-byte
          // varint.
          output.writeUInt64(2, time_);
        }
        if ((bitField0_ & 0x04) != 0) {
          output.writeUInt32(3, number_);
        }
        if ((bitField0_ & 0x08) != 0) {
          output.writeUInt32(4, type_);
        }
        if ((bitField0_ & 0x10) != 0) {
          output.writeString(5, url_);
        }
        if ((bitField0_ & 0x20) != 0) {
          output.writeString(6, img_);
        }
        super.writeTo(output);
      }

      @Override
      public Summary mergeFrom(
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
            case 10: {
              name_ = input.readString();
              bitField0_ |= 0x01;
              break;
            }
            case 16: {
              // Tag 16 is field 2 as a varint; readUInt64 returns the raw 64 bits in a long, so
              // values of 2^63 and above read back negative.
              time_ = input.readUInt64();
              bitField0_ |= 0x02;
              break;
            }
            // Tags 24 and 32 are fields 3 and 4 as varints, and tags 42 and 50 are fields 5 and 6,
            // length-delimited; for each, the later occurrence wins.
            case 24: {
              number_ = input.readUInt32();
              bitField0_ |= 0x04;
              break;
            }
            case 32: {
              type_ = input.readUInt32();
              bitField0_ |= 0x08;
              break;
            }
            case 42: {
              url_ = input.readString();
              bitField0_ |= 0x10;
              break;
            }
            case 50: {
              img_ = input.readString();
              bitField0_ |= 0x20;
              break;
            }
          }
        }
      }

      public static Summary parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new Summary; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Summary(), data);
      }

      public static Summary parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Summary().mergeFrom(input);
      }
    }
  }
}
