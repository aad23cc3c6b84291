/*
 * Holds a request message of fourteen optional fields and converts it to and from the protocol
 * buffer wire format through the nano runtime. Each field has a presence bit in bitField0_. The
 * setters and mergeFrom set the bit, while clear and the per-field clear methods reset it. writeTo
 * and computeSerializedSize emit only fields whose bit is set, so a field set to 0 or "" is still
 * written while an untouched one is not. Decoding goes through parseFrom, which starts from a
 * freshly cleared instance and hands the input to mergeFrom; the size and write paths walk the
 * same fields in the same order with the same encodings and must stay in step.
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

public interface BusinessRequest {
  public static final class Business_Request extends MessageNano {
    /**
     * One presence bit per field, with bit n-1 belonging to field number n: 0x1 for field 1 up to
     * 0x2000 for field 14. The same mask for a field must be used in writeTo,
     * computeSerializedSize, mergeFrom and its accessors.
     */
    private int bitField0_;
    private String token_;
    private int userid_;
    private int accid_;
    private int zoneid_;
    private int startdate_;
    private int enddate_;
    private int flag_;
    private long businessNo_;
    private long entrustNo_;
    private int filter_;
    private int pos_;
    private int req_;
    private int goodsid_;
    private int simple_;

    /**
     * Shared zero-length array created on first use; volatile so the double-checked lock in
     * emptyArray publishes the finished array to other threads.
     */
    private static volatile Business_Request[] _emptyArray;

    /**
     * Returns the same empty array on every call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static Business_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Business_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts from the cleared state: all presence bits off, token empty, numbers zero.
     */
    public Business_Request() {
      clear();
    }

    /**
     * Decodes a complete byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Business_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Business_Request(), data);
    }

    public Business_Request clear() {
      bitField0_ = 0;
      token_ = "";
      userid_ = 0;
      accid_ = 0;
      zoneid_ = 0;
      startdate_ = 0;
      enddate_ = 0;
      flag_ = 0;
      businessNo_ = 0L;
      entrustNo_ = 0L;
      filter_ = 0;
      pos_ = 0;
      req_ = 0;
      goodsid_ = 0;
      simple_ = 0;
      // -1 marks the cached serialized size as stale, so the next size query recomputes it instead
      // of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes only present fields, in field-number order, then lets the base class append anything
     * it writes. accid uses fixed32, so it always takes four bytes after its tag. flag, filter and
     * simple use int32, where a negative value is sign-extended to a ten-byte varint. The other
     * numeric fields are plain unsigned varints.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, this.userid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeFixed32(3, this.accid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, this.zoneid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeUInt32(5, this.startdate_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeUInt32(6, this.enddate_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt32(7, this.flag_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeUInt64(8, this.businessNo_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeUInt64(9, this.entrustNo_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeInt32(10, this.filter_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeUInt32(11, this.pos_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeUInt32(12, this.req_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        output.writeUInt32(13, this.goodsid_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        output.writeInt32(14, this.simple_);
      }
      super.writeTo(output);
    }

    /**
     * Must total exactly the bytes writeTo emits, using the matching helper for each field.
     * Example: userid 300 costs one tag byte plus two varint bytes (300 needs nine bits, seven fit
     * per byte), 3 bytes in all. accid costs 1 + 4 = 5 bytes whatever its value.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.startdate_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.enddate_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.flag_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(8, this.businessNo_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(9, this.entrustNo_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.filter_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(11, this.pos_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(12, this.req_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(13, this.goodsid_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.simple_);
      }
      return size;
    }

    /**
     * Reads tags until tag 0, which marks end of input, storing each known field and setting its
     * presence bit. A field seen twice keeps the last value, and fields absent from the input keep
     * what the instance already held, which is why parseFrom starts from a new object. Each case
     * value is the field number shifted left three bits plus the wire type.
     */
    @Override
    public Business_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:  
            return this;
          // 10 = (1 << 3) | 2: field 1 as a length-delimited string.
          case 10:  {
            this.token_ = input.readString();
            this.bitField0_ |= 0x00000001;
            break;
          }
          // 16 = (2 << 3) | 0: field 2 as a varint; the later varint cases up to 112 = (14 << 3)
          // follow the same pattern.
          case 16:  {
            this.userid_ = input.readUInt32();
            this.bitField0_ |= 0x00000002;
            break;
          }
          // 29 = (3 << 3) | 5: field 3 with the four-byte fixed32 wire type, matching writeFixed32
          // in writeTo.
          case 29:  {
            this.accid_ = input.readFixed32();
            this.bitField0_ |= 0x00000004;
            break;
          }
          case 32:  {
            this.zoneid_ = input.readUInt32();
            this.bitField0_ |= 0x00000008;
            break;
          }
          case 40:  {
            this.startdate_ = input.readUInt32();
            this.bitField0_ |= 0x00000010;
            break;
          }
          case 48:  {
            this.enddate_ = input.readUInt32();
            this.bitField0_ |= 0x00000020;
            break;
          }
          case 56:  {
            this.flag_ = input.readInt32();
            this.bitField0_ |= 0x00000040;
            break;
          }
          case 64:  {
            this.businessNo_ = input.readUInt64();
            this.bitField0_ |= 0x00000080;
            break;
          }
          case 72:  {
            this.entrustNo_ = input.readUInt64();
            this.bitField0_ |= 0x00000100;
            break;
          }
          case 80:  {
            this.filter_ = input.readInt32();
            this.bitField0_ |= 0x00000200;
            break;
          }
          case 88:  {
            this.pos_ = input.readUInt32();
            this.bitField0_ |= 0x00000400;
            break;
          }
          case 96:  {
            this.req_ = input.readUInt32();
            this.bitField0_ |= 0x00000800;
            break;
          }
          case 104:  {
            this.goodsid_ = input.readUInt32();
            this.bitField0_ |= 0x00001000;
            break;
          }
          case 112:  {
            this.simple_ = input.readInt32();
            this.bitField0_ |= 0x00002000;
            break;
          }
          // Any other tag, including a known field number arriving with a different wire type, is
          // skipped by the runtime instead of failing the parse; parseUnknownField returns false
          // on an end-group tag, which ends parsing here.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Reads from an existing coded stream into a new instance, stopping at end of input or at an
     * end-group tag.
     */
    public static Business_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Business_Request().mergeFrom(input);
    }

    /**
     * requireNonNull throws NullPointerException before any state changes, so token_ never becomes
     * null and writeTo can always encode it.
     */
    public Business_Request setToken(String value) {
      this.token_ = Objects.requireNonNull(value);
      this.bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasToken() {
      return (this.bitField0_ & 0x00000001) != 0;
    }

    public String getToken() {
      return this.token_;
    }

    /**
     * Resets to the empty string and clears the bit, so writeTo omits field 1; calling
     * setToken("") instead would keep the bit and still write an empty string.
     */
    public Business_Request clearToken() {
      this.token_ = "";
      this.bitField0_ &= ~0x00000001;
      return this;
    }

    /**
     * Marks the field present even for 0, so the value is written; only clearUserid or clear
     * removes it from the output.
     */
    public Business_Request setUserid(int value) {
      this.userid_ = value;
      this.bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasUserid() {
      return (this.bitField0_ & 0x00000002) != 0;
    }

    public int getUserid() {
      return this.userid_;
    }

    public Business_Request clearUserid() {
      this.userid_ = 0;
      this.bitField0_ &= ~0x00000002;
      return this;
    }

    /**
     * Any int is accepted; on the wire it is fixed32, so every value, negative included, costs
     * exactly four bytes.
     */
    public Business_Request setAccid(int value) {
      this.accid_ = value;
      this.bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasAccid() {
      return (this.bitField0_ & 0x00000004) != 0;
    }

    public int getAccid() {
      return this.accid_;
    }

    public Business_Request clearAccid() {
      this.accid_ = 0;
      this.bitField0_ &= ~0x00000004;
      return this;
    }

    public Business_Request setZoneid(int value) {
      this.zoneid_ = value;
      this.bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasZoneid() {
      return (this.bitField0_ & 0x00000008) != 0;
    }

    public int getZoneid() {
      return this.zoneid_;
    }

    public Business_Request clearZoneid() {
      this.zoneid_ = 0;
      this.bitField0_ &= ~0x00000008;
      return this;
    }

    public Business_Request setStartdate(int value) {
      this.startdate_ = value;
      this.bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasStartdate() {
      return (this.bitField0_ & 0x00000010) != 0;
    }

    public int getStartdate() {
      return this.startdate_;
    }

    public Business_Request clearStartdate() {
      this.startdate_ = 0;
      this.bitField0_ &= ~0x00000010;
      return this;
    }

    public Business_Request setEnddate(int value) {
      this.enddate_ = value;
      this.bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasEnddate() {
      return (this.bitField0_ & 0x00000020) != 0;
    }

    public int getEnddate() {
      return this.enddate_;
    }

    public Business_Request clearEnddate() {
      this.enddate_ = 0;
      this.bitField0_ &= ~0x00000020;
      return this;
    }

    public Business_Request setFlag(int value) {
      this.flag_ = value;
      this.bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasFlag() {
      return (this.bitField0_ & 0x00000040) != 0;
    }

    public int getFlag() {
      return this.flag_;
    }

    public Business_Request clearFlag() {
      this.flag_ = 0;
      this.bitField0_ &= ~0x00000040;
      return this;
    }

    /**
     * Takes any long; written as uint64, a negative value keeps its bits on a round trip but
     * encodes as a ten-byte varint.
     */
    public Business_Request setBusinessNo(long value) {
      this.businessNo_ = value;
      this.bitField0_ |= 0x00000080;
      return this;
    }

    public boolean hasBusinessNo() {
      return (this.bitField0_ & 0x00000080) != 0;
    }

    public long getBusinessNo() {
      return this.businessNo_;
    }

    public Business_Request clearBusinessNo() {
      this.businessNo_ = 0L;
      this.bitField0_ &= ~0x00000080;
      return this;
    }

    public Business_Request setEntrustNo(long value) {
      this.entrustNo_ = value;
      this.bitField0_ |= 0x00000100;
      return this;
    }

    public boolean hasEntrustNo() {
      return (this.bitField0_ & 0x00000100) != 0;
    }

    public long getEntrustNo() {
      return this.entrustNo_;
    }

    public Business_Request clearEntrustNo() {
      this.entrustNo_ = 0L;
      this.bitField0_ &= ~0x00000100;
      return this;
    }

    /**
     * Written as int32, so a negative filter costs ten bytes on the wire while small positive
     * values cost one.
     */
    public Business_Request setFilter(int value) {
      this.filter_ = value;
      this.bitField0_ |= 0x00000200;
      return this;
    }

    public boolean hasFilter() {
      return (this.bitField0_ & 0x00000200) != 0;
    }

    public int getFilter() {
      return this.filter_;
    }

    public Business_Request clearFilter() {
      this.filter_ = 0;
      this.bitField0_ &= ~0x00000200;
      return this;
    }

    public Business_Request setPos(int value) {
      this.pos_ = value;
      this.bitField0_ |= 0x00000400;
      return this;
    }

    public boolean hasPos() {
      return (this.bitField0_ & 0x00000400) != 0;
    }

    public int getPos() {
      return this.pos_;
    }

    public Business_Request clearPos() {
      this.pos_ = 0;
      this.bitField0_ &= ~0x00000400;
      return this;
    }

    public Business_Request setReq(int value) {
      this.req_ = value;
      this.bitField0_ |= 0x00000800;
      return this;
    }

    public boolean hasReq() {
      return (this.bitField0_ & 0x00000800) != 0;
    }

    public int getReq() {
      return this.req_;
    }

    public Business_Request clearReq() {
      this.req_ = 0;
      this.bitField0_ &= ~0x00000800;
      return this;
    }

    public Business_Request setGoodsid(int value) {
      this.goodsid_ = value;
      this.bitField0_ |= 0x00001000;
      return this;
    }

    public boolean hasGoodsid() {
      return (this.bitField0_ & 0x00001000) != 0;
    }

    public int getGoodsid() {
      return this.goodsid_;
    }

    public Business_Request clearGoodsid() {
      this.goodsid_ = 0;
      this.bitField0_ &= ~0x00001000;
      return this;
    }

    public Business_Request setSimple(int value) {
      this.simple_ = value;
      this.bitField0_ |= 0x00002000;
      return this;
    }

    public boolean hasSimple() {
      return (this.bitField0_ & 0x00002000) != 0;
    }

    public int getSimple() {
      return this.simple_;
    }

    /**
     * Zeroes the value and drops bit 0x2000, so field 14 is left out of the next write.
     */
    public Business_Request clearSimple() {
      this.simple_ = 0;
      this.bitField0_ &= ~0x00002000;
      return this;
    }
  }
}
