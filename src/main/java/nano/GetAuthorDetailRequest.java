/*
 * Builds, serializes, sizes and parses a protobuf-nano message that carries a token, a uid and an
 * aid. Presence bits in bitField0_ (0x1 token, 0x2 uid, 0x4 aid) decide which fields writeTo and
 * computeSerializedSize emit. Setters raise these bits, clear methods drop them, and mergeFrom
 * raises them as fields are read. The field numbers differ from those of the request message in
 * the same package, where token is field 2 and uid is field 1, so the two types do not share a
 * wire layout.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetAuthorDetailRequest {

  public static final class GetAuthorDetail_Request extends
      MessageNano {

    private static volatile GetAuthorDetail_Request[] _emptyArray;
    public static GetAuthorDetail_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAuthorDetail_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    // token = 1;
    private String token_;
    public boolean hasToken() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public String getToken() {
      return token_;
    }
    /**
     * Null is refused so that a set token bit always pairs with a non-null string for writeString
     * and computeStringSize.
     */
    public GetAuthorDetail_Request setToken(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      token_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * Resetting to the empty string rather than null keeps getToken non-null at all times,
     * alongside the constructor, setter and parser.
     */
    public GetAuthorDetail_Request clearToken() {
      token_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // uid = 2;
    private int uid_;
    public boolean hasUid() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public GetAuthorDetail_Request setUid(int value) {
      uid_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public GetAuthorDetail_Request clearUid() {
      uid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // aid = 3;
    private int aid_;
    public boolean hasAid() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public int getAid() {
      return aid_;
    }
    public GetAuthorDetail_Request setAid(int value) {
      aid_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public GetAuthorDetail_Request clearAid() {
      aid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public GetAuthorDetail_Request() {
      clear();
    }

    public GetAuthorDetail_Request clear() {
      bitField0_ = 0;
      token_ = "";
      uid_ = 0;
      aid_ = 0;
      // A value of -1 forces the next cached-size lookup to recompute, instead of reusing a size
      // from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(
        CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        // aid and uid both travel as unsigned varints. A value of 300 takes two bytes after its
        // one-byte tag.
        output.writeUInt32(3, aid_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This mirrors writeTo, so a change of encoding in one must also be made in the other.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt32Size(2, uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt32Size(3, aid_);
      }
      return size;
    }

    @Override
    public GetAuthorDetail_Request mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1 length-delimited (token), 16 is field 2 varint (uid) and 24 is field 3
        // varint (aid). A tag of 0 marks the end of input or of an enclosing message's limit.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags go to WireFormatNano.parseUnknownField, and parsing returns early when it reports false.
            if (!WireFormatNano.parseUnknownField(
                input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A repeated token tag overwrites the earlier value, so the last string on the wire
            // wins.
            token_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            aid_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    }

    public static GetAuthorDetail_Request parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      // The parse merges into a fresh instance, so fields missing from the input read as defaults
      // and report has*() false.
      return new GetAuthorDetail_Request().mergeFrom(input);
    }

    public static GetAuthorDetail_Request parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new GetAuthorDetail_Request(), data);
    }
  }
}
