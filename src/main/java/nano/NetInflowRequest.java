/*
 * Holds a two-field request message, an unsigned goods id and a trade-day count, and converts it
 * to and from protobuf wire format through the nano runtime. Setters store a value and raise its
 * presence bit, and computeSerializedSize and writeTo emit only fields whose bit is set. mergeFrom
 * sets the same bits, so after parsing the has methods report which fields arrived.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface NetInflowRequest {

    final class NetInflow_Request extends MessageNano {
        private static volatile NetInflow_Request[] _emptyArray;
        // presence bits of the optional fields
        private int bitField0_;
        private int goodsId_;
        private int tradeDays_;

        /**
         * Lazily creates one shared zero-length array; the volatile field and the second null
         * check inside the lock keep two threads from publishing different instances.
         */
        public static NetInflow_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new NetInflow_Request[0];
                }
            }
            return _emptyArray;
        }

        public static NetInflow_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new NetInflow_Request(), data);
        }

        public NetInflow_Request clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.tradeDays_ = 0;
            // Resetting cachedSize to -1 makes the next size query recount instead of reusing a
            // size measured before the reset.
            this.cachedSize = -1;
            return this;
        }

        public NetInflow_Request clearGoodsId() {
            this.goodsId_ = 0;
            // -2 has every bit set except 1, so this drops only the goodsId presence bit; -3 below
            // drops only the tradeDays bit 2.
            this.bitField0_ &= -2;
            return this;
        }

        public NetInflow_Request clearTradeDays() {
            this.tradeDays_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each present field costs one tag byte plus its varint, e.g. goodsId 300 gives
            // computeUInt32Size(1, 300) = 1 + 2 = 3 bytes.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.tradeDays_);
            }
            return size;
        }

        public int getGoodsId() {
            return this.goodsId_;
        }

        public int getTradeDays() {
            return this.tradeDays_;
        }

        public boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTradeDays() {
            return (this.bitField0_ & 2) != 0;
        }

        public NetInflow_Request setGoodsId(int goodsId) {
            this.goodsId_ = goodsId;
            this.bitField0_ |= 1;
            return this;
        }

        public NetInflow_Request setTradeDays(int tradeDays) {
            this.tradeDays_ = tradeDays;
            this.bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same bit tests and field order as computeSerializedSize, so the counted size matches
            // the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.tradeDays_);
            }
            super.writeTo(output);
        }

        public NetInflow_Request() {
            clear();
        }

        public static NetInflow_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NetInflow_Request().mergeFrom(input);
        }

        @Override
        public NetInflow_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by three plus the wire type: 8 is field 1
                // and 16 is field 2, both varints, while 0 means the input ended.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 16) {
                            // Unknown tags are skipped; a false return, which comes for an
                            // end-group tag, stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            this.tradeDays_ = input.readUInt32();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.goodsId_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
            return this;
        }
    }
}
