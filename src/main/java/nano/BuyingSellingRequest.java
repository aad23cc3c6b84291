/*
 * Protocol buffer nano message for a request with a goods id, a marketBets value and a one-of time
 * selector that holds either a 64-bit goods time or a 32-bit trade date. The two plain scalars use
 * presence bits in bitField0_. The selector keeps a boxed value in dataTime_, and dataTimeCase_
 * names the active choice by its field number, or 0 when no choice is set. Setters, getters,
 * sizing, writing and parsing all branch on that case value, so setting one choice replaces the
 * other.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BuyingSellingRequest {
    public static final class BuyingSelling_Request extends
            MessageNano {
        private static volatile BuyingSelling_Request[] _emptyArray;
        private int bitField0_;
        private int goodsId_ ;
        private int marketBets_ ;
        /**
         * These field-number constants equal the dataTimeCase_ values: 2 means goods time and 4
         * means trade date.
         */
        public static final int GOODS_TIME_FIELD_NUMBER = 2;
        /**
         * Holds a Long when dataTimeCase_ is 2 and an Integer when it is 4. The casts in the
         * getters, computeSerializedSize and writeTo depend on this pairing.
         */
        private Object dataTime_;
        public static final int TRADE_DATE_FIELD_NUMBER = 4;
        private int dataTimeCase_ = 0;

        public BuyingSelling_Request() {
            clear();
        }
        public static BuyingSelling_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BuyingSelling_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BuyingSelling_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BuyingSelling_Request(), data);
        }

        public BuyingSelling_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            marketBets_ = 0;
            // The one-of has no presence bit, so it is reset through its own clear method.
            clearDataTime();
            cachedSize = -1;
            return this;
        }

        public BuyingSelling_Request clearDataTime() {
            // With the case set to 0, hasGoodsTime and hasTradeDate both return false and both
            // getters return 0.
            dataTimeCase_ = 0;
            dataTime_ = null;
            return this;
        }
        public BuyingSelling_Request clearGoodsId() {
            goodsId_ = 0;
            bitField0_ &= ~ 1;
            return this;
        }
        public BuyingSelling_Request clearMarketBets() {
            marketBets_ = 0;
            bitField0_ &= ~ 2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId_);
            }
            // Only the active choice is counted, in the same field order as writeTo.
            if(dataTimeCase_ == 2){
                size += CodedOutputByteBufferNano.computeUInt64Size(2, ((Long) dataTime_).longValue());
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, marketBets_);
            }
            if (dataTimeCase_ == 4) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, ((Integer) dataTime_).intValue());
            }
            return size;
        }
        public int getDataTimeCase() {
            return dataTimeCase_;
        }
        public int getGoodsId() {
            return goodsId_;
        }
        /**
         * Returns 0 when trade date is active or no choice is set, so a zero result alone doesn't
         * show which choice is set.
         */
        public long getGoodsTime() {
            if (dataTimeCase_ == 2) {
                return (Long) dataTime_;
            }
            return 0L;
        }
        public int getMarketBets() {
            return marketBets_;
        }
        public int getTradeDate() {
            if (dataTimeCase_ == 4) {
                return (Integer)dataTime_;
            }
            return 0;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 1) != 0;
        }
        public boolean hasGoodsTime() {
            return dataTimeCase_ == 2;
        }
        public boolean hasMarketBets() {
            return (bitField0_ & 2) != 0;
        }
        public boolean hasTradeDate() {
            return dataTimeCase_ == 4;
        }

        public BuyingSelling_Request setGoodsId(int value) {
            goodsId_ = value;
            bitField0_ |= 1;
            return this;
        }
        /**
         * Switches the case to 2 and stores the value boxed as a Long, dropping any trade date
         * held before. For example, setTradeDate(5) followed by setGoodsTime(9L) leaves
         * hasTradeDate false and getTradeDate returning 0.
         */
        public BuyingSelling_Request setGoodsTime(long value) {
            dataTimeCase_ = 2;
            dataTime_ = value;
            return this;
        }
        public BuyingSelling_Request setMarketBets(int value) {
            marketBets_ = value;
            bitField0_ |= 2;
            return this;
        }
        /**
         * Autoboxing stores an Integer, matching the cast the trade date readers use for case 4.
         */
        public BuyingSelling_Request setTradeDate(int value) {
            dataTimeCase_ = 4;
            dataTime_ = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt32(1, goodsId_);
            }
            if (dataTimeCase_ == 2) {
                output.writeUInt64(2, ((Long) dataTime_).longValue());
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(3, marketBets_);
            }
            if (dataTimeCase_ == 4) {
                output.writeUInt32(4, ((Integer) dataTime_).intValue());
            }
            super.writeTo(output);
        }

        public static BuyingSelling_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BuyingSelling_Request().mergeFrom(input);
        }

        @Override
        public BuyingSelling_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tags 16 and 32 write the same slot, so when both appear on the wire the later one
            // wins and sets the case; for example, 16 followed by 32 leaves trade date active.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:
                    goodsId_ = input.readUInt32();
                    bitField0_ |= 1;
                    break;
                case 16:
                    // Boxes explicitly so dataTime_ holds a Long, matching the cast used when
                    // sizing and writing case 2.
                    dataTime_ = Long.valueOf(input.readUInt64());
                    dataTimeCase_ = 2;
                    break;
                case 24:
                    marketBets_ = input.readUInt32();
                    bitField0_ |= 2;
                    break;
                case 32:
                    dataTime_ = Integer.valueOf(input.readUInt32());
                    dataTimeCase_ = 4;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
