/*
 * Defines one protobuf nano message with two optional fields, a string in field 1 and an unsigned
 * int in field 2, each tracked by a presence bit. Setters and mergeFrom set the bit and clear
 * methods drop it. computeSerializedSize and writeTo emit a field only while its bit is set, in
 * field-number order.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface UpdateSummaryRequest {

  final class UpdateSummary_Request extends
      MessageNano {
    private static volatile UpdateSummary_Request[] _emptyArray;
    /**
     * Bit 0x01 marks token as present and bit 0x02 marks uid; an empty token or a zero uid set
     * through a setter is still written.
     */
    private int bitField0_;
    private String token_;
    private int uid_;

    public static UpdateSummary_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateSummary_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public UpdateSummary_Request() {
      clear();
    }

    public UpdateSummary_Request clear() {
      bitField0_ = 0;
      token_ = "";
      uid_ = 0;
      cachedSize = -1;
      return this;
    }

    public UpdateSummary_Request clearToken() {
      token_ = "";
      bitField0_ &= ~(0x01);
      return this;
    }

    public UpdateSummary_Request clearUid() {
      uid_ = 0;
      bitField0_ &= ~(0x02);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x01) != 0) {
        // Tag, length varint and UTF-8 bytes: a 20-character ASCII token adds 1 + 1 + 20 = 22.
        size += CodedOutputByteBufferNano.computeStringSize(1, token_);
      }
      if ((bitField0_ & 0x02) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, uid_);
      }
      return size;
    }

    public String getToken() {
      return token_;
    }

    public int getUid() {
      return uid_;
    }

    public boolean hasToken() {
      return (bitField0_ & 0x01) != 0;
    }

    public boolean hasUid() {
      return (bitField0_ & 0x02) != 0;
    }

    public UpdateSummary_Request setToken(String value) {
      // Null throws before anything changes; use clearToken to make the field absent.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x01;
      token_ = value;
      return this;
    }

    public UpdateSummary_Request setUid(int value) {
      uid_ = value;
      bitField0_ |= 0x02;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if ((bitField0_ & 0x01) != 0) {
        output.writeString(1, token_);
      }
      if ((bitField0_ & 0x02) != 0) {
        output.writeUInt32(2, uid_);
      }
      super.writeTo(output);
    }

    @Override
    public UpdateSummary_Request mergeFrom(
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
          // Tag 10 is field 1, length-delimited, and tag 16 is field 2 as a varint; any other tag
          // goes through the default branch and is skipped.
          case 10: {
            token_ = input.readString();
            bitField0_ |= 0x01;
            break;
          }
          case 16: {
            // uid is read as unsigned into an int, so values over 2147483647 appear negative.
            uid_ = input.readUInt32();
            bitField0_ |= 0x02;
            break;
          }
        }
      }
    }

    public static UpdateSummary_Request parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // MessageNano.mergeFrom wraps the array and reports malformed input as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new UpdateSummary_Request(), data);
    }

    public static UpdateSummary_Request parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateSummary_Request().mergeFrom(input);
    }
  }
}
