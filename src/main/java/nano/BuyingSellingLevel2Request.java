/*
 * Holds a three-field request message and converts it to and from the protocol buffer wire format
 * through the nano runtime. bitField0_ tracks which fields are present: setters and mergeFrom set
 * the bits, while clear and the per-field clear methods reset them. writeTo and
 * computeSerializedSize emit only present fields, so a field set to 0 is still sent. parseFrom
 * builds a cleared instance and passes the input to mergeFrom, which fills fields tag by tag.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BuyingSellingLevel2Request {
  public static final class BuyingSellingLevel2_Request extends MessageNano {
    /**
     * Bit 0x1 is goodsId (field 1), 0x2 goodsTime (field 2), 0x4 marketBets (field 3); every
     * method that touches a field uses its bit.
     */
    private int bitField0_;
    private int goodsId_;
    private long goodsTime_;
    private int marketBets_;

    /**
     * Created lazily on first call to emptyArray; volatile so the double-checked lock publishes
     * the finished array to other threads.
     */
    private static volatile BuyingSellingLevel2_Request[] _emptyArray;

    public static BuyingSellingLevel2_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BuyingSellingLevel2_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public BuyingSellingLevel2_Request() {
      clear();
    }

    public static BuyingSellingLevel2_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BuyingSellingLevel2_Request(), data);
    }

    public BuyingSellingLevel2_Request clear() {
      bitField0_ = 0;
      goodsId_ = 0;
      goodsTime_ = 0L;
      marketBets_ = 0;
      // -1 forces the next size query to recompute rather than reuse a stale cached size.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, this.goodsId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt64(2, this.goodsTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(3, this.marketBets_);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo field for field with the same encodings. Example: goodsId 5 costs one tag
     * byte plus one varint byte, 2 bytes in all, and a bare instance with no bits set costs
     * nothing beyond the base class.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(2, this.goodsTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.marketBets_);
      }
      return size;
    }

    /**
     * Tags are the field number shifted left three bits with varint wire type 0, giving 8, 16 and
     * 24 for fields 1 to 3. Tag 0 means end of input. Any other tag is skipped by
     * parseUnknownField, which returns false only on an end-group tag and so ends the loop. A
     * field seen twice keeps its last value.
     */
    @Override
    public BuyingSellingLevel2_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        } else if (tag == 8) {
          goodsId_ = input.readUInt32();
          bitField0_ |= 0x00000001;
        } else if (tag == 16) {
          goodsTime_ = input.readUInt64();
          bitField0_ |= 0x00000002;
        } else if (tag == 24) {
          marketBets_ = input.readUInt32();
          bitField0_ |= 0x00000004;
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

    public static BuyingSellingLevel2_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new BuyingSellingLevel2_Request().mergeFrom(input);
    }

    public BuyingSellingLevel2_Request setGoodsId(int value) {
      this.goodsId_ = value;
      this.bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasGoodsId() {
      return (this.bitField0_ & 0x00000001) != 0;
    }

    public int getGoodsId() {
      return this.goodsId_;
    }

    public BuyingSellingLevel2_Request clearGoodsId() {
      this.goodsId_ = 0;
      this.bitField0_ &= ~0x00000001;
      return this;
    }

    /**
     * Stored as a signed long but written as uint64, so a negative value keeps its bits and takes
     * a ten-byte varint.
     */
    public BuyingSellingLevel2_Request setGoodsTime(long value) {
      this.goodsTime_ = value;
      this.bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasGoodsTime() {
      return (this.bitField0_ & 0x00000002) != 0;
    }

    public long getGoodsTime() {
      return this.goodsTime_;
    }

    public BuyingSellingLevel2_Request clearGoodsTime() {
      this.goodsTime_ = 0L;
      this.bitField0_ &= ~0x00000002;
      return this;
    }

    public BuyingSellingLevel2_Request setMarketBets(int value) {
      this.marketBets_ = value;
      this.bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasMarketBets() {
      return (this.bitField0_ & 0x00000004) != 0;
    }

    public int getMarketBets() {
      return this.marketBets_;
    }

    /**
     * Zeroes the value and drops bit 0x4 so writeTo leaves field 3 out; setMarketBets(0) would
     * instead still send it.
     */
    public BuyingSellingLevel2_Request clearMarketBets() {
      this.marketBets_ = 0;
      this.bitField0_ &= ~0x00000004;
      return this;
    }
  }
}
