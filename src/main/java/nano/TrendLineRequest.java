/*
 * Defines the trend-line request, made of five optional unsigned 32-bit integer fields, each with
 * its own presence bit, encoded in the protobuf nano format; the extended request carries it as
 * field 1. Setters and mergeFrom set a field's bit, and the clear methods unset it.
 * computeSerializedSize and writeTo include a field only when its bit is set, so a value of 0 is
 * sent only if it was explicitly set or parsed.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TrendLineRequest {
  public static final class TrendLine_Request extends MessageNano {
    private static volatile TrendLine_Request[] _emptyArray;

    /**
     * Hands out one shared zero-length array, built once under the library lock with a double null
     * check on the volatile field.
     */
    public static TrendLine_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrendLine_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static TrendLine_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrendLine_Request(), data);
    }

    /**
     * Presence bits follow field numbers 1 to 5: 0x1 is goodsId_, 0x2 is lastTime_, 0x4 is
     * historyDays_, 0x8 is samplePoints_ and 0x10 is dataFlag_.
     */
    private int bitField0_;

    /* 商品id**/
    private int goodsId_;

    /* 基准时间**/
    private int lastTime_;

    /* 历史天数**/
    private int historyDays_;

    /* 采样点数**/
    private int samplePoints_;

    /* 数据标记**/
    private int dataFlag_;

    public TrendLine_Request() {
      clear();
    }

    public TrendLine_Request clear() {
      bitField0_ = 0;
      goodsId_ = 0;
      lastTime_ = 0;
      historyDays_ = 0;
      samplePoints_ = 0;
      dataFlag_ = 0;
      // A cachedSize of -1 forces the next size query to recompute instead of using a stale value.
      cachedSize = -1;
      return this;
    }

    /* 数据标记**/
    public TrendLine_Request clearDataFlag() {
      dataFlag_ = 0;
      // Clears both value and bit, so dataFlag_ is omitted from output and hasDataFlag reports
      // false.
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    /* 商品id**/
    public TrendLine_Request clearGoodsId() {
      goodsId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    /* 历史天数**/
    public TrendLine_Request clearHistoryDays() {
      historyDays_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    /* 基准时间**/
    public TrendLine_Request clearLastTime() {
      lastTime_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    /* 采样点数**/
    public TrendLine_Request clearSamplePoints() {
      samplePoints_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each present field costs one tag byte plus its varint. For example, goodsId_ of 300 needs
      // two varint bytes, 3 bytes in all, and a negative int takes 5 varint bytes.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, lastTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, historyDays_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, samplePoints_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(5, dataFlag_);
      }
      return size;
    }

    /* 数据标记**/
    public int getDataFlag() {
      return dataFlag_;
    }

    /* 商品id**/
    public int getGoodsId() {
      return goodsId_;
    }

    /* 历史天数**/
    public int getHistoryDays() {
      return historyDays_;
    }

    /* 基准时间**/
    public int getLastTime() {
      return lastTime_;
    }

    /* 采样点数**/
    public int getSamplePoints() {
      return samplePoints_;
    }

    public boolean hasDataFlag() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public boolean hasGoodsId() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public boolean hasHistoryDays() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasLastTime() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasSamplePoints() {
      return (bitField0_ & 0x00000008) != 0;
    }

    /* 数据标记**/
    public TrendLine_Request setDataFlag(int value) {
      // No range check is made; any int is accepted and written as an unsigned varint.
      dataFlag_ = value;
      bitField0_ = bitField0_ | 0x00000010;
      return this;
    }

    /* 商品id**/
    public TrendLine_Request setGoodsId(int value) {
      goodsId_ = value;
      bitField0_ = bitField0_ | 0x00000001;
      return this;
    }

    /* 历史天数**/
    public TrendLine_Request setHistoryDays(int value) {
      historyDays_ = value;
      bitField0_ = bitField0_ | 0x00000004;
      return this;
    }

    /* 基准时间**/
    public TrendLine_Request setLastTime(int value) {
      lastTime_ = value;
      bitField0_ = bitField0_ | 0x00000002;
      return this;
    }

    /* 采样点数**/
    public TrendLine_Request setSamplePoints(int value) {
      samplePoints_ = value;
      bitField0_ = bitField0_ | 0x00000008;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in number order under the same bit tests as computeSerializedSize, so the
      // two must change together.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, goodsId_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, lastTime_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(3, historyDays_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, samplePoints_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeUInt32(5, dataFlag_);
      }
      super.writeTo(output);
    }

    public static TrendLine_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TrendLine_Request().mergeFrom(input);
    }

    @Override
    public TrendLine_Request mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with wire type 0 (varint), each being the
        // field number times 8.
        int tag = input.readTag();
        switch (tag) {
          case 8:
            // readUInt32 returns an int, so a wire value above 2^31-1 is stored as a negative
            // number; writeUInt32 sends the same bits back unchanged.
            goodsId_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          case 16:
            lastTime_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          case 24:
            historyDays_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          case 32:
            samplePoints_ = input.readUInt32();
            bitField0_ |= 0x00000008;
            break;
          case 40:
            dataFlag_ = input.readUInt32();
            bitField0_ |= 0x00000010;
            break;
          // A tag of 0 marks the end of input and returns the message with the fields read so far.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped; if the skip reports false, parsing stops early, keeping
            // the fields already set.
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
