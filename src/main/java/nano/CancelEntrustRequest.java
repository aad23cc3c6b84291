/*
 * Defines a request message with five optional scalar fields (a string token, three 32-bit ids and
 * a 64-bit number) and converts it to and from the protobuf wire format. Each setter stores a
 * value and sets that field's bit in bitField0_. writeTo, computeSerializedSize and the has
 * methods all read those bits, so only fields that were set or parsed are sent. mergeFrom reads
 * tags until the input ends and sets the same bits, so a parsed message reports presence exactly
 * as one built with setters does.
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

public interface CancelEntrustRequest {
  public static final class CancelEntrust_Request extends
      MessageNano {
    private static volatile CancelEntrust_Request[] _emptyArray;
    public static CancelEntrust_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CancelEntrust_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence bits: 0x1 is token, 0x2 is userid, 0x4 is accid, 0x8 is zoneid and 0x10 is
     * entrustNo.
     */
    private int bitField0_;

    // optional string token = 1;
    private String token_;

    // optional int32 userid = 2;
    private int userid_;

    // optional fixed32 accid = 3;
    private int accid_;

    // optional int32 zoneid = 4;
    private int zoneid_;

    // optional uint64 entrustNo = 5;
    private long entrustNo_;

    // optional string token = 1;
    public String getToken() {
      return token_;
    }
    /**
     * <code>optional string token = 1;</code>
     */
    public CancelEntrust_Request setToken(String value) {
      // A null value throws NullPointerException before anything changes, so neither the field nor
      // its bit is touched.
      Objects.requireNonNull(value);
      this.token_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * <code>optional string token = 1;</code>
     */
    public boolean hasToken() {
      return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional string token = 1;</code>
     */
    public CancelEntrust_Request clearToken() {
      // Resets the value and clears bit 0x1, after which writeTo leaves token out.
      token_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional int32 userid = 2;
    //
    // userid
    public int getUserid() {
      return userid_;
    }
    /**
     * <code>optional int32 userid = 2;</code>
     */
    public CancelEntrust_Request setUserid(int value) {
      this.userid_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional int32 userid = 2;</code>
     */
    public boolean hasUserid() {
      return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional int32 userid = 2;</code>
     */
    public CancelEntrust_Request clearUserid() {
      userid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional fixed32 accid = 3;
    //
    // accid
    public int getAccid() {
      return accid_;
    }
    /**
     * <code>optional fixed32 accid = 3;</code>
     */
    public CancelEntrust_Request setAccid(int value) {
      // accid is a fixed32 field: it always takes 4 bytes on the wire, whatever its value, and the
      // Java int holds its 32 bits unchanged.
      this.accid_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    /**
     * <code>optional fixed32 accid = 3;</code>
     */
    public boolean hasAccid() {
      return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * <code>optional fixed32 accid = 3;</code>
     */
    public CancelEntrust_Request clearAccid() {
      accid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional int32 zoneid = 4;
    //
    // zoneid
    public int getZoneid() {
      return zoneid_;
    }
    /**
     * <code>optional int32 zoneid = 4;</code>
     */
    public CancelEntrust_Request setZoneid(int value) {
      this.zoneid_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    /**
     * <code>optional int32 zoneid = 4;</code>
     */
    public boolean hasZoneid() {
      return (bitField0_ & 0x00000008) != 0;
    }
    /**
     * <code>optional int32 zoneid = 4;</code>
     */
    public CancelEntrust_Request clearZoneid() {
      zoneid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional uint64 entrustNo = 5;
    public long getEntrustNo() {
      return entrustNo_;
    }
    /**
     * <code>optional uint64 entrustNo = 5;</code>
     */
    public CancelEntrust_Request setEntrustNo(long value) {
      this.entrustNo_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional uint64 entrustNo = 5;</code>
     */
    public boolean hasEntrustNo() {
      return (bitField0_ & 0x00000010) != 0;
    }
    /**
     * <code>optional uint64 entrustNo = 5;</code>
     */
    public CancelEntrust_Request clearEntrustNo() {
      entrustNo_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public CancelEntrust_Request() {
      clear();
    }

    public CancelEntrust_Request clear() {
      bitField0_ = 0;
      token_ = "";
      userid_ = 0;
      accid_ = 0;
      zoneid_ = 0;
      entrustNo_ = 0L;
      // -1 marks the serialized size as not computed, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // Written as a length-prefixed UTF-8 string.
        output.writeString(1, this.token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, this.userid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeFixed32(3, this.accid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, this.zoneid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeUInt64(5, this.entrustNo_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.userid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        // A fixed32 field with field number 3 always costs 1 tag byte plus 4 value bytes.
        size += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.zoneid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.entrustNo_);
      }
      return size;
    }

    @Override
    public CancelEntrust_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default: {
            // Unknown fields are skipped and not kept; a false result, which comes at an end-group
            // tag, ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited).
          case 10: {
            token_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            userid_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          // Tag 29 is field 3 shifted left by 3, ORed with wire type 5 (fixed 32-bit): 24 + 5 =
          // 29.
          case 29: {
            accid_ = input.readFixed32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            zoneid_ = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          // Tag 40 is field 5 with wire type 0 (varint). A uint64 above Long.MAX_VALUE reads back
          // as a negative long.
          case 40: {
            entrustNo_ = input.readUInt64();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
      return this;
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static CancelEntrust_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new CancelEntrust_Request(), data);
    }

    public static CancelEntrust_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CancelEntrust_Request().mergeFrom(input);
    }
  }
}
