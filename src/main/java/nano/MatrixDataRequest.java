/*
 * Holds a protocol buffer message with six optional scalar fields and converts it to and from the
 * wire format through the nano runtime. Each setter stores a value and raises one bit in
 * bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, in
 * field-number order, so a field set to 0 is still sent while an unset one is not. mergeFrom reads
 * tags until the input ends, overwrites the matching field and raises its bit, so when a field
 * appears twice the last copy wins. MatrixData_Response nests this message and writes it with a
 * length prefix taken from its computed size.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MatrixDataRequest {
    public static final class MatrixData_Request extends MessageNano {
        /**
         * Shared zero-length array, created on the first call to emptyArray; volatile so the
         * double-checked lock below publishes it to other threads.
         */
        private static volatile MatrixData_Request[] _emptyArray;
        /**
         * Presence bits, one per field: 1 goodsId, 2 goodsTime, 4 buyPrice, 8 sellPrice, 16
         * buyVolume, 32 sellVolume. Getters ignore these bits and return 0 for unset fields, so
         * callers use the has methods to tell a stored 0 from an absent field.
         */
        private int bitField0_;
        private int buyPrice_;
        private long buyVolume_;
        private int goodsId_;
        private long goodsTime_;
        private int sellPrice_;
        private long sellVolume_;

        public static MatrixData_Request[] emptyArray() {
            // The outer null check avoids taking the lock once the array exists; the inner one
            // stops two threads that both saw null from each creating an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatrixData_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed; the result is
         * always a fresh message, so no state carries over between calls.
         */
        public static MatrixData_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatrixData_Request(), data);
        }

        public MatrixData_Request() {
            clear();
        }

        public MatrixData_Request clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.goodsTime_ = 0;
            this.buyPrice_ = 0;
            this.sellPrice_ = 0;
            this.buyVolume_ = 0;
            this.sellVolume_ = 0;
            // Marks the serialized size as not yet computed, so it is worked out again the next
            // time it is asked for.
            this.cachedSize = -1;
            return this;
        }

        public boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getGoodsId() {
            return this.goodsId_;
        }

        public MatrixData_Request setGoodsId(int value) {
            this.goodsId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MatrixData_Request clearGoodsId() {
            this.goodsId_ = 0;
            // -2 has every bit set except the lowest, so this clears only the goodsId presence
            // bit; the other clear methods use -3, -5, -9, -17 and -33 the same way for bits 2
            // through 32.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasGoodsTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getGoodsTime() {
            return this.goodsTime_;
        }

        public MatrixData_Request setGoodsTime(long value) {
            this.goodsTime_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MatrixData_Request clearGoodsTime() {
            this.goodsTime_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasBuyPrice() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getBuyPrice() {
            return this.buyPrice_;
        }

        public MatrixData_Request setBuyPrice(int value) {
            this.buyPrice_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public MatrixData_Request clearBuyPrice() {
            this.buyPrice_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasSellPrice() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getSellPrice() {
            return this.sellPrice_;
        }

        public MatrixData_Request setSellPrice(int value) {
            this.sellPrice_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public MatrixData_Request clearSellPrice() {
            this.sellPrice_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasBuyVolume() {
            return (this.bitField0_ & 16) != 0;
        }

        public long getBuyVolume() {
            return this.buyVolume_;
        }

        public MatrixData_Request setBuyVolume(long value) {
            this.buyVolume_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public MatrixData_Request clearBuyVolume() {
            this.buyVolume_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public boolean hasSellVolume() {
            return (this.bitField0_ & 32) != 0;
        }

        public long getSellVolume() {
            return this.sellVolume_;
        }

        public MatrixData_Request setSellVolume(long value) {
            this.sellVolume_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public MatrixData_Request clearSellVolume() {
            this.sellVolume_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt64(2, this.goodsTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.buyPrice_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.sellPrice_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeInt64(5, this.buyVolume_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt64(6, this.sellVolume_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Sums the tag-plus-value size of each present field; the last field returns early,
            // which gives the same total as falling through to the final return.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.goodsTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.buyPrice_);
            }
            if ((this.bitField0_ & 8) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.sellPrice_);
            }
            if ((this.bitField0_ & 16) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.buyVolume_);
            }
            if ((this.bitField0_ & 32) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(6, this.sellVolume_);
            }
            return computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MatrixData_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.goodsId_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.goodsTime_ = input.readInt64();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        this.buyPrice_ = input.readInt32();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.sellPrice_ = input.readInt32();
                        this.bitField0_ |= 8;
                    } else if (tag == 40) {
                        this.buyVolume_ = input.readInt64();
                        this.bitField0_ |= 16;
                    } else if (tag == 48) {
                        this.sellVolume_ = input.readInt64();
                        this.bitField0_ |= 32;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Reads up to the end of the stream or its current limit, so any bytes after this message
         * in the same stream are consumed as part of it.
         */
        public static MatrixData_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MatrixData_Request().mergeFrom(input);
        }
    }
}
