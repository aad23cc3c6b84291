/*
 * Carries four int fields (goodsId, beginIndex, endIndex, limitSize) as a nano protobuf message,
 * with presence tracked in bitField0_ so that a field set to zero is still sent. Each setter
 * stores its value and raises its bit, and each clear method zeros the value and drops the bit.
 * computeSerializedSize, writeTo and mergeFrom all test or set those same bits, in field order 1
 * to 4. Because only fields whose bit is up are sized and written, the size and write methods must
 * keep identical conditions.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeDataRequest {
    public static final class TradeData_Request extends MessageNano {
        private static volatile TradeData_Request[] _emptyArray;
        private int beginIndex_;
        /**
         * Presence bits: 1 is goodsId, 2 is beginIndex, 4 is endIndex and 8 is limitSize. Getters
         * return the stored value whether or not its bit is set, so an unset field reads as 0.
         */
        private int bitField0_;
        private int endIndex_;
        private int goodsId_;
        private int limitSize_;

        public static TradeData_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeData_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeData_Request() {
            clear();
        }

        /**
         * Zeroing bitField0_ marks every field absent, and cachedSize -1 forces the next size
         * query to recompute.
         */
        public TradeData_Request clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.beginIndex_ = 0;
            this.endIndex_ = 0;
            this.limitSize_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getGoodsId() {
            return this.goodsId_;
        }

        /**
         * Setting any value, 0 included, raises bit 1, so goodsId is then serialized.
         */
        public TradeData_Request setGoodsId(int value) {
            this.goodsId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public TradeData_Request clearGoodsId() {
            this.goodsId_ = 0;
            // -2 is ~1 in two's complement, so only bit 1 is dropped. The other clear methods use
            // -3, -5 and -9 the same way for bits 2, 4 and 8.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasBeginIndex() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getBeginIndex() {
            return this.beginIndex_;
        }

        public TradeData_Request setBeginIndex(int value) {
            this.beginIndex_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public TradeData_Request clearBeginIndex() {
            this.beginIndex_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasEndIndex() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getEndIndex() {
            return this.endIndex_;
        }

        public TradeData_Request setEndIndex(int value) {
            this.endIndex_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public TradeData_Request clearEndIndex() {
            this.endIndex_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasLimitSize() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getLimitSize() {
            return this.limitSize_;
        }

        public TradeData_Request setLimitSize(int value) {
            this.limitSize_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public TradeData_Request clearLimitSize() {
            this.limitSize_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // computeUInt32Size treats the int as unsigned, so a negative goodsId costs a
                // 5-byte varint plus the 1-byte tag, while 0 to 127 cost one byte plus the tag.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.beginIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.endIndex_);
            }
            // limitSize is sized with computeSInt32Size, written with writeSInt32 and read with readSInt32, unlike the computeUInt32Size, writeUInt32 and readUInt32
            // used for the other fields. Those three must change together or the size will not
            // match the bytes written.
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeSInt32Size(4, this.limitSize_);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same bit tests in the same order as computeSerializedSize, so the cached
            // size matches what is written.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.beginIndex_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.endIndex_);
            }
            if ((this.bitField0_ & 8) != 0) {
                // Zigzag encoding maps limitSize -1 to 1 and 1 to 2, so each takes one byte after
                // the tag; as uint32, the -1 would take five.
                output.writeSInt32(4, this.limitSize_);
            }
            super.writeTo(output);
        }

        /**
         * Builds a fresh message and reads until tag 0 or until parseUnknownField reports a stop.
         */
        public static TradeData_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeData_Request().mergeFrom(input);
        }

        @Override
        public TradeData_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags 8, 16, 24 and 32 are fields 1 to 4 with varint wire type. A repeated tag
                // overwrites the earlier value and sets the same bit again.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.goodsId_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.beginIndex_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.endIndex_ = input.readUInt32();
                    this.bitField0_ |= 4;
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.limitSize_ = input.readSInt32();
                    this.bitField0_ |= 8;
                }
            }
        }

        public static TradeData_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeData_Request(), data);
        }
    }
}
