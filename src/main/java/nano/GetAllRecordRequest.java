/*
 * Builds, serializes, sizes and parses a protobuf-nano message that holds a uid, a token, an id
 * and a limit. Each scalar field has a presence bit in bitField0_. Setters raise the bit, clear
 * methods drop it, and writeTo and computeSerializedSize emit only fields whose bit is set, so a
 * field explicitly set to zero is still written while a never-set one is not. mergeFrom reads tags
 * until it reaches 0 or parseUnknownField signals a stop, overwriting fields and raising their
 * bits. Both parseFrom helpers start from a fresh instance.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetAllRecordRequest {

  public static final class GetAllRecord_Request extends
      MessageNano {

    /**
     * Shared zero-length array, created once and handed out by emptyArray(); volatile so the
     * double-checked lock in emptyArray publishes it safely to other threads.
     */
    private static volatile GetAllRecord_Request[] _emptyArray;
    public static GetAllRecord_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAllRecord_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence bits are 0x1 uid, 0x2 token, 0x4 id and 0x8 limit. A set bit means the field is
     * serialized even when its value is zero or empty.
     */
    private int bitField0_;

    // uid = 1;
    private int uid_;
    public boolean hasUid() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public int getUid() {
      return uid_;
    }
    public GetAllRecord_Request setUid(int value) {
      uid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public GetAllRecord_Request clearUid() {
      uid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // token = 2;
    private String token_;
    public boolean hasToken() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public String getToken() {
      return token_;
    }
    /**
     * Null is refused so that writeString and computeStringSize never meet a null token while bit
     * 0x2 is set.
     */
    public GetAllRecord_Request setToken(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      token_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public GetAllRecord_Request clearToken() {
      token_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // id = 3;
    private long id_;
    public boolean hasId() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public long getId() {
      return id_;
    }
    public GetAllRecord_Request setId(long value) {
      id_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public GetAllRecord_Request clearId() {
      id_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // limit = 4;
    private int limit_;
    public boolean hasLimit() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public int getLimit() {
      return limit_;
    }
    public GetAllRecord_Request setLimit(int value) {
      limit_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public GetAllRecord_Request clearLimit() {
      limit_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public GetAllRecord_Request() {
      clear();
    }

    public GetAllRecord_Request clear() {
      bitField0_ = 0;
      uid_ = 0;
      token_ = "";
      id_ = 0L;
      limit_ = 0;
      // A value of -1 marks the cached serialized size as unknown, so MessageNano recomputes it
      // through computeSerializedSize on the next size query.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(
        CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, token_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt64(3, id_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        // Field 4 uses zigzag encoding, which maps -1 to 1, so a limit of -1 costs one byte
        // instead of the ten a plain negative varint would take. mergeFrom must read it back with
        // readSInt32 to match.
        output.writeSInt32(4, limit_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must stay in step with writeTo (same bits, field numbers and encodings), or the
      // length prefix an enclosing message writes for this one will not match its bytes.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt32Size(1, uid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, token_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeUInt64Size(3, id_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeSInt32Size(4, limit_);
      }
      return size;
    }

    @Override
    public GetAllRecord_Request mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Each tag is (field number << 3) | wire type: 8 is field 1 varint, 18 is field 2
        // length-delimited, 24 is field 3 varint and 32 is field 4 varint. A tag of 0 means end of
        // input.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags go to WireFormatNano.parseUnknownField; parsing stops early when it returns false.
            if (!WireFormatNano.parseUnknownField(
                input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // If a field appears twice, the later value overwrites the earlier one.
            uid_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            token_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            id_ = input.readUInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            limit_ = input.readSInt32();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    public static GetAllRecord_Request parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      // The parse merges into a new instance, so fields absent from the input keep their defaults
      // and report has*() false.
      return new GetAllRecord_Request().mergeFrom(input);
    }

    public static GetAllRecord_Request parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      // MessageNano.mergeFrom wraps the bytes in an input buffer and reports malformed data as
      // InvalidProtocolBufferNanoException.
      return MessageNano
          .mergeFrom(new GetAllRecord_Request(), data);
    }
  }
}
