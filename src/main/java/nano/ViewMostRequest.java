/*
 * Holds a two-field protobuf message, an int32 uid and a string token, and converts it to and from
 * the wire format through the nano runtime. Bit 1 of bitField0_ marks uid_ as present and bit 2
 * marks token_; setters raise the bits, clear methods drop them, and serialization emits only
 * flagged fields. mergeFrom overwrites each field it reads and sets its bit, leaving fields that
 * are absent from the input unchanged.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface ViewMostRequest {
  public static final class ViewMost_Request extends MessageNano {
    private static volatile ViewMost_Request[] _emptyArray;
    public static ViewMost_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ViewMost_Request[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * A field holding its default (0 or the empty string) is still serialized while its bit is
     * set; only clearX or clear removes it from the output.
     */
    private int bitField0_;
    private int uid_;
    private String token_;

    public ViewMost_Request() {
      clear();
    }

    public ViewMost_Request clear() {
      bitField0_ = 0;
      uid_ = 0;
      token_ = "";
      // Resetting cachedSize to -1 forces the next size query to recompute from the cleared
      // fields.
      cachedSize = -1;
      return this;
    }

    public ViewMost_Request clearToken() {
      token_ = "";
      bitField0_ = (bitField0_ & ~2);
      return this;
    }

    public ViewMost_Request clearUid() {
      uid_ = 0;
      bitField0_ = (bitField0_ & ~1);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 1) != 0) {
        // uid is int32, so a negative value is sign-extended and needs a ten-byte varint; for
        // example, -1 costs 10 bytes plus the one-byte tag.
        size += CodedOutputByteBufferNano.computeInt32Size(1, uid_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, token_);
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
      return (bitField0_ & 2) != 0;
    }

    public boolean hasUid() {
      return (bitField0_ & 1) != 0;
    }

    public ViewMost_Request setToken(String value) {
      // Null is rejected with NullPointerException before any state changes, so token_ never holds
      // null.
      Objects.requireNonNull(value);
      token_ = value;
      bitField0_ |= 2;
      return this;
    }

    public ViewMost_Request setUid(int value) {
      uid_ = value;
      bitField0_ |= 1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 1) != 0) {
        output.writeInt32(1, uid_);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeString(2, token_);
      }
      super.writeTo(output);
    }

    public static ViewMost_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ViewMost_Request().mergeFrom(input);
    }

    public static ViewMost_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new ViewMost_Request(), data);
    }

    @Override public ViewMost_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, and 0 means the input is
        // exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.uid_ = input.readInt32();
            bitField0_ |= 1;
            break;
          }
          case 18: {
            this.token_ = input.readString();
            bitField0_ |= 2;
            break;
          }
          default: {
            // Unrecognised fields are skipped; only an end-group tag stops parsing here.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }
}
