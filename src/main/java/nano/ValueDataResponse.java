/*
 * Holds a protobuf message with an embedded request message, a map from int to string and four
 * optional scalar fields, and converts it to and from the wire format through the nano runtime.
 * Scalar presence lives in one bit mask: setters raise a bit, clearX methods drop it, hasX reads
 * it, and computeSerializedSize and writeTo both emit a scalar only when its bit is up. The
 * embedded message and the map count as present whenever they are non-null. Parsing goes through
 * mergeFrom, which folds each tagged field into the current object, so parsing into a used object
 * merges into the existing embedded message and map instead of replacing them.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public interface ValueDataResponse {
  public static final class ValueData_Response extends MessageNano {
    /**
     * Zero-length array shared by all callers and built at most once; the volatile field plus the
     * second null check under the lock stop two threads from each publishing their own array.
     */
    private static volatile ValueData_Response[] _emptyArray;
    public static ValueData_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ValueData_Response[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Presence bits: 1 is goodsTime_, 2 is exchange_, 4 is category_, 8 is tradeSession_. A scalar
     * set to zero is still written while its bit is set, because the bit, not the value, decides.
     */
    private int bitField0_;
    public ValueDataRequest.ValueData_Request requestParams;
    private long goodsTime_;
    // map field
    public Map<Integer, String> fieldValue;
    private int exchange_;
    private long category_;
    private int tradeSession_;

    public ValueData_Response() {
      clear();
    }

    public ValueData_Response clear() {
      bitField0_ = 0;
      requestParams = null;
      goodsTime_ = 0L;
      fieldValue = null;
      exchange_ = 0;
      category_ = 0L;
      tradeSession_ = 0;
      // Setting cachedSize to -1 discards any size the base class cached, so the next size query
      // recomputes it from the cleared fields.
      cachedSize = -1;
      return this;
    }

    public ValueData_Response clearCategory() {
      category_ = 0L;
      // Dropping bit 4 as well as zeroing the value makes hasCategory return false and removes
      // field 5 from the output.
      bitField0_ = (bitField0_ & ~4);
      return this;
    }

    public ValueData_Response clearExchange() {
      exchange_ = 0;
      bitField0_ = (bitField0_ & ~2);
      return this;
    }

    public ValueData_Response clearGoodsTime() {
      goodsTime_ = 0L;
      bitField0_ = (bitField0_ & ~1);
      return this;
    }

    public ValueData_Response clearTradeSession() {
      tradeSession_ = 0;
      bitField0_ = (bitField0_ & ~8);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (requestParams != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
      }
      if ((bitField0_ & 1) != 0) {
        // goodsTime_ is a signed int64 varint, so a negative value costs ten bytes plus its
        // one-byte tag.
        size += CodedOutputByteBufferNano.computeInt64Size(2, goodsTime_);
      }
      if (fieldValue != null) {
        // The map is sized under field number 3 with key type 5 and value type 9, the same
        // arguments writeTo passes, so the computed size matches the bytes written.
        size += InternalNano.computeMapFieldSize(fieldValue,
          3,
          5, 9);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, exchange_);
      }
      if ((bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, category_);
      }
      if ((bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, tradeSession_);
      }
      return size;
    }

    public long getCategory() {
      return category_;
    }

    public int getExchange() {
      return exchange_;
    }

    public long getGoodsTime() {
      return goodsTime_;
    }

    public int getTradeSession() {
      return tradeSession_;
    }

    public boolean hasCategory() {
      return (bitField0_ & 4) != 0;
    }

    public boolean hasExchange() {
      return (bitField0_ & 2) != 0;
    }

    public boolean hasGoodsTime() {
      return (bitField0_ & 1) != 0;
    }

    public boolean hasTradeSession() {
      return (bitField0_ & 8) != 0;
    }

    public ValueData_Response setCategory(long value) {
      category_ = value;
      bitField0_ |= 4;
      return this;
    }

    public ValueData_Response setExchange(int value) {
      exchange_ = value;
      bitField0_ |= 2;
      return this;
    }

    public ValueData_Response setGoodsTime(long value) {
      goodsTime_ = value;
      bitField0_ |= 1;
      return this;
    }

    public ValueData_Response setTradeSession(int value) {
      tradeSession_ = value;
      bitField0_ |= 8;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field-number order under the same conditions
      // computeSerializedSize checks; if the two disagreed, the length recorded for this message
      // inside an enclosing one would not match its bytes.
      if (requestParams != null) {
        output.writeMessage(1, requestParams);
      }
      if ((bitField0_ & 1) != 0) {
        output.writeInt64(2, goodsTime_);
      }
      if (fieldValue != null) {
        InternalNano.serializeMapField(output, fieldValue,
          3,
          5, 9);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeInt32(4, exchange_);
      }
      if ((bitField0_ & 4) != 0) {
        output.writeInt64(5, category_);
      }
      if ((bitField0_ & 8) != 0) {
        output.writeInt32(6, tradeSession_);
      }
      super.writeTo(output);
    }

    public static ValueData_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ValueData_Response().mergeFrom(input);
    }

    public static ValueData_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new ValueData_Response(), data);
    }

    @Override public ValueData_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // The factory supplies the map instance when the first entry arrives while fieldValue is
      // still null.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        // Each tag is the field number shifted left by three, with the wire type in the low bits:
        // 10 is field 1 length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited,
        // and 32, 40 and 48 are fields 4 to 6 as varints. A tag of 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // An existing embedded request is merged into rather than replaced, so its earlier
            // fields survive unless the input overwrites them.
            if (this.requestParams == null) {
              this.requestParams = new ValueDataRequest.ValueData_Request();
            }
            input.readMessage(this.requestParams);
            break;
          }
          case 16: {
            this.goodsTime_ = input.readInt64();
            bitField0_ |= 1;
            break;
          }
          case 26: {
            // Each occurrence of field 3 is one map entry, with its key tagged 8 (field 1, varint)
            // and its value tagged 18 (field 2, length-delimited); entries accumulate into the
            // existing map.
            this.fieldValue = InternalNano.mergeMapEntry(input, this.fieldValue,
              mapFactory,
              5, 9, null,
              8, 18);
            break;
          }
          case 32: {
            this.exchange_ = input.readInt32();
            bitField0_ |= 2;
            break;
          }
          case 40: {
            this.category_ = input.readInt64();
            bitField0_ |= 4;
            break;
          }
          case 48: {
            this.tradeSession_ = input.readInt32();
            bitField0_ |= 8;
            break;
          }
          default: {
            // Unknown fields are skipped; parseUnknownField returns false only for an end-group
            // tag, which ends this message.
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
