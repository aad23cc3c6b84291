/*
 * Defines a protobuf-nano request holding one optional day count as field 1, encoded as an
 * unsigned 32-bit varint. A presence bit in bitField0_ decides whether the field is sized and
 * written, so setDays(0) still emits it while a cleared message emits only what super.writeTo
 * adds; mergeFrom reads tag 8, (1 << 3) | 0, until tag 0 or an unskippable unknown field.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TopIndustryRequest {

  public static final class TopIndustry_Request extends MessageNano {

    private static volatile TopIndustry_Request[] _emptyArray;
    /**
     * Bit 0x1 marks days as present, set by setDays or by parsing tag 8 and cleared by clear or
     * clearDays.
     */
    private int bitField0_;
    /**
     * 天数
     */
    private int days_;

    public TopIndustry_Request() {
      clear();
    }

    public static TopIndustry_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopIndustry_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static TopIndustry_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TopIndustry_Request().mergeFrom(input);
    }

    /**
     * 解析成protobuf
     *
     * @param data
     * @return TopIndustry_Request
     * @throws InvalidProtocolBufferNanoException
     */
    public static TopIndustry_Request parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TopIndustry_Request(), data);
    }

    /**
     * 清除
     *
     * @return this
     */
    public TopIndustry_Request clear() {
      bitField0_ = 0;
      days_ = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * 天数
     */
    public boolean hasDays() {
      return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 天数
     */
    public int getDays() {
      return days_;
    }

    /**
     * 天数
     */
    public TopIndustry_Request setDays(int value) {
      days_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    /**
     * 天数
     */
    public TopIndustry_Request clearDays() {
      days_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A negative days value is sized as its unsigned 32-bit form, 5 bytes plus 1 tag byte;
      // writeTo uses the matching unsigned writer so the size agrees with the output.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(1, days_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, days_);
      }
      super.writeTo(output);
    }

    @Override
    public TopIndustry_Request
    mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // A repeated field 1 overwrites the earlier value, so the last one read wins.
            days_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          default: {
            if (!WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

  }
}
