/*
 * A single optional int, goodsId, forms this nano protobuf message, with bit 1 of bitField0_
 * recording whether it was set. Setting it, even to 0, makes computeSerializedSize count field 1
 * and writeTo emit it. Clearing it leaves field 1 off the wire, so the serialized size is only
 * what the base class reports.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeDateRequest {
    public static final class TradeDate_Request extends MessageNano {
        private static volatile TradeDate_Request[] _emptyArray;
        private int bitField0_;
        private int goodsId_;

        /**
         * Double-checked lazy init of a shared zero-length array under
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static TradeDate_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeDate_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeDate_Request() {
            clear();
        }

        /**
         * Marks goodsId absent and sets cachedSize to -1 so the next size query recomputes.
         */
        public TradeDate_Request clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getGoodsId() {
            return this.goodsId_;
        }

        public TradeDate_Request setGoodsId(int value) {
            this.goodsId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public TradeDate_Request clearGoodsId() {
            this.goodsId_ = 0;
            // -2 is ~1, so only the presence bit is dropped.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Example: goodsId 300 costs one tag byte plus a two-byte varint, three bytes in
                // all; a negative value costs six.
                return size + CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.goodsId_);
            }
            super.writeTo(output);
        }

        public static TradeDate_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeDate_Request().mergeFrom(input);
        }

        @Override
        public TradeDate_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with wire type 0. Any other tag goes to WireFormatNano.parseUnknownField, and a false
                // result stops parsing. A second tag 8 overwrites the first value.
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.goodsId_ = input.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static TradeDate_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole array into a fresh message; malformed data surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new TradeDate_Request(), data);
        }
    }
}
