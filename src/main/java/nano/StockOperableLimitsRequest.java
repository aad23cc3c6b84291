/*
 * A protobuf nano message with eight optional fields: a token string, user, account, zone, a flag
 * string, goods, price and price type. Each setter stores a value and raises one bit in
 * bitField0_, each clear method resets the value and drops that bit, and each has method tests it.
 * computeSerializedSize and writeTo emit only fields whose bit is set, in field-number order 1 to
 * 8. mergeFrom reads tags back into the same fields and bits. Both parseFrom methods fill a fresh
 * instance whose constructor runs clear(), so absent fields read as 0 or "".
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

public interface StockOperableLimitsRequest {

  public final class StockOperableLimits_Request extends MessageNano {

    /**
     * Shared zero-length array, created once under the library's lazy-init lock with a second null
     * check inside; volatile makes the published reference visible to other threads without
     * locking.
     */
    private static volatile StockOperableLimits_Request[] _emptyArray;
    private int accid_;
    /**
     * Presence mask where field number k uses bit 1 << (k-1): 1 token, 2 userid, 4 accid, 8
     * zoneid, 16 bsflag, 32 goodsid, 64 price, 128 pricetype.
     */
    private int bitField0_;
    private String bsflag_;
    private int goodsid_;
    private int price_;
    private int pricetype_;
    private String token_;
    private int userid_;
    private int zoneid_;

    public StockOperableLimits_Request() {
      // Running clear() here gives every field its default and marks the cached size as not yet
      // computed.
      clear();
    }

    public static StockOperableLimits_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StockOperableLimits_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Reads the whole array into a new instance and throws InvalidProtocolBufferNanoException when
     * the bytes are malformed.
     */
    public static StockOperableLimits_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StockOperableLimits_Request(), data);
    }

    public StockOperableLimits_Request clear() {
      this.bitField0_ = 0;
      this.token_ = "";
      this.userid_ = 0;
      this.accid_ = 0;
      this.zoneid_ = 0;
      this.bsflag_ = "";
      this.goodsid_ = 0;
      this.price_ = 0;
      this.pricetype_ = 0;
      // A value of -1 tells MessageNano the cached size is stale, so the next size query
      // recomputes it after the reset.
      this.cachedSize = -1;
      return this;
    }

    public StockOperableLimits_Request clearAccid() {
      this.accid_ = 0;
      // -5 is the complement of 4, so this clears only the accid bit and leaves the other presence
      // bits as they were.
      this.bitField0_ &= -5;
      return this;
    }

    public StockOperableLimits_Request clearBsflag() {
      this.bsflag_ = "";
      this.bitField0_ &= -17;
      return this;
    }

    public StockOperableLimits_Request clearGoodsid() {
      this.goodsid_ = 0;
      this.bitField0_ &= -33;
      return this;
    }

    public StockOperableLimits_Request clearPrice() {
      this.price_ = 0;
      this.bitField0_ &= -65;
      return this;
    }

    public StockOperableLimits_Request clearPricetype() {
      this.pricetype_ = 0;
      this.bitField0_ &= -129;
      return this;
    }

    public StockOperableLimits_Request clearToken() {
      this.token_ = "";
      this.bitField0_ &= -2;
      return this;
    }

    public StockOperableLimits_Request clearUserid() {
      this.userid_ = 0;
      this.bitField0_ &= -3;
      return this;
    }

    public StockOperableLimits_Request clearZoneid() {
      this.zoneid_ = 0;
      this.bitField0_ &= -9;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size and adds tag plus payload for each field whose bit is set,
      // testing the same bits as writeTo so length prefixes match the bytes written. For example,
      // token "ab" adds 1 tag byte, 1 length byte and 2 data bytes, which is 4.
      int computeSerializedSize = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
      }
      if ((this.bitField0_ & 2) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
      }
      if ((this.bitField0_ & 4) != 0) {
        // accid is encoded as fixed32, so it always costs 1 tag byte plus 4 data bytes, whatever
        // its value; the other ints are varints that grow with the value.
        computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
      }
      if ((this.bitField0_ & 8) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
      }
      if ((this.bitField0_ & 16) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.bsflag_);
      }
      if ((this.bitField0_ & 32) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.goodsid_);
      }
      if ((this.bitField0_ & 64) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, this.price_);
      }
      // The last field is folded into the return expression rather than given its own if block.
      return (this.bitField0_ & 128) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(8, this.pricetype_) : computeSerializedSize;
    }

    public int getAccid() {
      return this.accid_;
    }

    public String getBsflag() {
      return this.bsflag_;
    }

    public int getGoodsid() {
      return this.goodsid_;
    }

    public int getPrice() {
      return this.price_;
    }

    public int getPricetype() {
      return this.pricetype_;
    }

    public String getToken() {
      return this.token_;
    }

    public int getUserid() {
      return this.userid_;
    }

    public int getZoneid() {
      return this.zoneid_;
    }

    public boolean hasAccid() {
      return (this.bitField0_ & 4) != 0;
    }

    public boolean hasBsflag() {
      return (this.bitField0_ & 16) != 0;
    }

    public boolean hasGoodsid() {
      return (this.bitField0_ & 32) != 0;
    }

    public boolean hasPrice() {
      return (this.bitField0_ & 64) != 0;
    }

    public boolean hasPricetype() {
      return (this.bitField0_ & 128) != 0;
    }

    public boolean hasToken() {
      return (this.bitField0_ & 1) != 0;
    }

    public boolean hasUserid() {
      return (this.bitField0_ & 2) != 0;
    }

    public boolean hasZoneid() {
      return (this.bitField0_ & 8) != 0;
    }

    public StockOperableLimits_Request setAccid(int accid) {
      this.accid_ = accid;
      this.bitField0_ |= 4;
      return this;
    }

    public StockOperableLimits_Request setBsflag(String bsflag) {
      // The null check throws before anything changes, so a rejected call leaves both the field
      // and its bit untouched.
      Objects.requireNonNull(bsflag);
      this.bsflag_ = bsflag;
      this.bitField0_ |= 16;
      return this;
    }

    public StockOperableLimits_Request setGoodsid(int goodsid) {
      this.goodsid_ = goodsid;
      this.bitField0_ |= 32;
      return this;
    }

    public StockOperableLimits_Request setPrice(int price) {
      this.price_ = price;
      this.bitField0_ |= 64;
      return this;
    }

    public StockOperableLimits_Request setPricetype(int pricetype) {
      this.pricetype_ = pricetype;
      this.bitField0_ |= 128;
      return this;
    }

    public StockOperableLimits_Request setToken(String token) {
      Objects.requireNonNull(token);
      this.token_ = token;
      this.bitField0_ |= 1;
      return this;
    }

    public StockOperableLimits_Request setUserid(int userid) {
      this.userid_ = userid;
      this.bitField0_ |= 2;
      return this;
    }

    public StockOperableLimits_Request setZoneid(int zoneid) {
      this.zoneid_ = zoneid;
      this.bitField0_ |= 8;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field number and only when their bit is set, so a field
      // set to 0 or "" is still sent, while a cleared field is omitted.
      if ((this.bitField0_ & 1) != 0) {
        output.writeString(1, this.token_);
      }
      if ((this.bitField0_ & 2) != 0) {
        output.writeUInt32(2, this.userid_);
      }
      if ((this.bitField0_ & 4) != 0) {
        output.writeFixed32(3, this.accid_);
      }
      if ((this.bitField0_ & 8) != 0) {
        output.writeUInt32(4, this.zoneid_);
      }
      if ((this.bitField0_ & 16) != 0) {
        output.writeString(5, this.bsflag_);
      }
      if ((this.bitField0_ & 32) != 0) {
        output.writeUInt32(6, this.goodsid_);
      }
      if ((this.bitField0_ & 64) != 0) {
        output.writeUInt32(7, this.price_);
      }
      if ((this.bitField0_ & 128) != 0) {
        output.writeUInt32(8, this.pricetype_);
      }
      super.writeTo(output);
    }

    public static StockOperableLimits_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads tags until the input ends, filling a new instance.
      return new StockOperableLimits_Request().mergeFrom(input);
    }

    @Override
    public StockOperableLimits_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the loop and returns this message.
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Each tag is (field number << 3) | wire type. 10 is field 1, length-delimited; 16 is
        // field 2, varint; 29 is field 3, fixed32; 32 is field 4; 42 is field 5, length-delimited;
        // 48, 56 and 64 are varint fields 6 to 8.
        if (tag == 10) {
          this.token_ = input.readString();
          this.bitField0_ |= 1;
        } else if (tag == 16) {
          this.userid_ = input.readUInt32();
          this.bitField0_ |= 2;
        } else if (tag == 29) {
          // When a field appears twice in the input, the later value overwrites the earlier one,
          // and the bit stays set.
          this.accid_ = input.readFixed32();
          this.bitField0_ |= 4;
        } else if (tag == 32) {
          this.zoneid_ = input.readUInt32();
          this.bitField0_ |= 8;
        } else if (tag == 42) {
          this.bsflag_ = input.readString();
          this.bitField0_ |= 16;
        } else if (tag == 48) {
          this.goodsid_ = input.readUInt32();
          this.bitField0_ |= 32;
        } else if (tag == 56) {
          this.price_ = input.readUInt32();
          this.bitField0_ |= 64;
        } else if (tag == 64) {
          this.pricetype_ = input.readUInt32();
          this.bitField0_ |= 128;
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }
}
