/*
 * Holds a protobuf-nano request with four optional unsigned int fields, numbered 1 to 4, and
 * converts it to and from the wire format. Each setter stores its value and sets one presence bit
 * in bitField0_, each clear method zeroes the value and removes that bit, and the has methods test
 * it. computeSerializedSize and writeTo include only fields whose bit is set, so a value
 * explicitly set to 0 is still sent while an unset one is omitted. mergeFrom reads tags until end
 * of input, with a later occurrence of a field replacing the earlier value.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public abstract interface SimilarCandleRequest
{
  public static final class SimilarCandle_Request extends MessageNano
  {
    /**
     * Shared zero-length array, created lazily with double-checked locking on the library's lock;
     * volatile makes the reference visible across threads.
     */
    private static volatile SimilarCandle_Request[] _emptyArray;
    private int beginPosition_;
    /**
     * Presence bits: 0x1 goodsId_, 0x2 goodsPeriod_, 0x4 beginPosition_, 0x8 sizeLimit_.
     */
    private int bitField0_;
    private int goodsId_;
    private int goodsPeriod_;
    private int sizeLimit_;

    public SimilarCandle_Request()
    {
      clear();
    }

    public static SimilarCandle_Request[] emptyArray()
    {
      if (_emptyArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new SimilarCandle_Request[0];
        }
      return _emptyArray;
    }

    public static SimilarCandle_Request parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new SimilarCandle_Request(), data);
    }

    public SimilarCandle_Request clear()
    {
      this.bitField0_ = 0;
      this.goodsId_ = 0;
      this.goodsPeriod_ = 0;
      this.beginPosition_ = 0;
      this.sizeLimit_ = 0;
      // -1 marks the cached size as stale so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    public SimilarCandle_Request clearBeginPosition()
    {
      this.beginPosition_ = 0;
      // -5 is ~0x4, so only the begin-position bit is removed; -2, -3 and -9 below clear 0x1, 0x2
      // and 0x8 the same way.
      this.bitField0_ &= -5;
      return this;
    }

    public SimilarCandle_Request clearGoodsId()
    {
      this.goodsId_ = 0;
      this.bitField0_ &= -2;
      return this;
    }

    public SimilarCandle_Request clearGoodsPeriod()
    {
      this.goodsPeriod_ = 0;
      this.bitField0_ &= -3;
      return this;
    }

    public SimilarCandle_Request clearSizeLimit()
    {
      this.sizeLimit_ = 0;
      this.bitField0_ &= -9;
      return this;
    }

    @Override
    protected int computeSerializedSize()
    {
      // Base size covers retained unknown fields; each set field adds its one-byte tag plus its
      // varint, so goodsId 300 alone with no unknown fields gives 1 + 2 = 3 bytes.
      int i = super.computeSerializedSize();
      if ((0x1 & this.bitField0_) != 0)
        i += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
      if ((0x2 & this.bitField0_) != 0)
        i += CodedOutputByteBufferNano.computeUInt32Size(2, this.goodsPeriod_);
      if ((0x4 & this.bitField0_) != 0)
        i += CodedOutputByteBufferNano.computeUInt32Size(3, this.beginPosition_);
      if ((0x8 & this.bitField0_) != 0)
        i += CodedOutputByteBufferNano.computeUInt32Size(4, this.sizeLimit_);
      return i;
    }

    /**
     * Getters return 0 for unset fields, the same as an explicit 0; the has methods tell the two
     * apart.
     */
    public int getBeginPosition()
    {
      return this.beginPosition_;
    }

    public int getGoodsId()
    {
      return this.goodsId_;
    }

    public int getGoodsPeriod()
    {
      return this.goodsPeriod_;
    }

    public int getSizeLimit()
    {
      return this.sizeLimit_;
    }

    public boolean hasBeginPosition()
    {
      return (0x4 & this.bitField0_) != 0;
    }

    public boolean hasGoodsId()
    {
      return (0x1 & this.bitField0_) != 0;
    }

    public boolean hasGoodsPeriod()
    {
      return (0x2 & this.bitField0_) != 0;
    }

    public boolean hasSizeLimit()
    {
      return (0x8 & this.bitField0_) != 0;
    }

    public SimilarCandle_Request setBeginPosition(int beginPosition)
    {
      this.beginPosition_ = beginPosition;
      this.bitField0_ = (0x4 | this.bitField0_);
      return this;
    }

    public SimilarCandle_Request setGoodsId(int goodsId)
    {
      this.goodsId_ = goodsId;
      this.bitField0_ |= 1;
      return this;
    }

    public SimilarCandle_Request setGoodsPeriod(int goodsPeriod)
    {
      this.goodsPeriod_ = goodsPeriod;
      this.bitField0_ = (0x2 | this.bitField0_);
      return this;
    }

    public SimilarCandle_Request setSizeLimit(int sizeLimit)
    {
      this.sizeLimit_ = sizeLimit;
      this.bitField0_ = (0x8 | this.bitField0_);
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out)
      throws IOException
    {
      if ((0x1 & this.bitField0_) != 0)
        out.writeUInt32(1, this.goodsId_);
      if ((0x2 & this.bitField0_) != 0)
        out.writeUInt32(2, this.goodsPeriod_);
      if ((0x4 & this.bitField0_) != 0)
        out.writeUInt32(3, this.beginPosition_);
      if ((0x8 & this.bitField0_) != 0)
        out.writeUInt32(4, this.sizeLimit_);
      // Unknown fields kept by the base class are written last.
      super.writeTo(out);
    }

    @Override
    public SimilarCandle_Request mergeFrom(CodedInputByteBufferNano in)
      throws IOException
    {
      while (true)
      {
        int i = in.readTag();
        switch (i)
        {
        default:
          // Unrecognised tags are skipped; a false result, as for an end-group tag, ends this
          // message.
          if (!WireFormatNano.parseUnknownField(in, i))
            return this;
          break;
        // readTag returns 0 at end of input.
        case 0:
          return this;
        // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints.
        case 8:
          this.goodsId_ = in.readUInt32();
          this.bitField0_ |= 1;
          break;
        case 16:
          this.goodsPeriod_ = in.readUInt32();
          this.bitField0_ = (0x2 | this.bitField0_);
          break;
        case 24:
          this.beginPosition_ = in.readUInt32();
          this.bitField0_ = (0x4 | this.bitField0_);
          break;
        case 32:
          this.sizeLimit_ = in.readUInt32();
          this.bitField0_ = (0x8 | this.bitField0_);
        }
      }
    }

    public static SimilarCandle_Request parseFrom(CodedInputByteBufferNano in)
      throws IOException
    {
      // Parses into a fresh instance, so no earlier values carry over.
      return new SimilarCandle_Request().mergeFrom(in);
    }
  }
}
