/*
 * Defines a protocol-buffer (nano runtime) request message with three optional unsigned 32-bit
 * fields: goodsId (field 1), lastIndex (field 2) and lastDate (field 3). Presence of each is held
 * in one bit of bitField0_, set by the setters and by parsing and cleared by the clear methods.
 * Parsing goes through parseFrom into mergeFrom, which dispatches on each varint tag. Serializing
 * uses computeSerializedSize and writeTo, which both emit only the fields whose bits are set.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds only the nested message class and declares no methods of its own.
 */
public interface BigOrdersRequest {

    public static final class BigOrders_Request extends MessageNano {

        private static volatile BigOrders_Request[] _emptyArray;
        public static BigOrders_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BigOrders_Request[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * All three fields are unsigned 32-bit values held in signed ints, so wire values above
         * Integer.MAX_VALUE read back as negative.
         */
        private int goodsId_;
        private int lastIndex_;
        private int lastDate_;
        /**
         * Bits: 0x1 goodsId, 0x2 lastIndex, 0x4 lastDate.
         */
        private int bitField0_;

        /**
         * Runs clear so a new instance starts with no fields present and no cached size.
         */
        public BigOrders_Request() {
            clear();
        }

        public static BigOrders_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BigOrders_Request(), data);
        }

        public BigOrders_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            lastIndex_ = 0;
            lastDate_ = 0;
            // -1 marks the cached serialized size as unknown so it is recomputed on the next
            // query.
            cachedSize = -1;
            return this;
        }

        /**
         * Each clear method resets both the value and its bit, so the field stops being written.
         */
        public BigOrders_Request clearGoodsId() {
            goodsId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public BigOrders_Request clearLastDate() {
            lastDate_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public BigOrders_Request clearLastIndex() {
            lastIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // With goodsId 5 this adds 2 bytes: one tag byte and a one-byte varint; a value
                // set to 0 is still counted because only the bit is tested.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, lastIndex_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, lastDate_);
            }
            return size;
        }

        /**
         * Getters return 0 for an absent field; use the has methods to tell absent from zero.
         */
        public int getGoodsId() {
            return goodsId_;
        }

        public int getLastDate() {
            return lastDate_;
        }

        public int getLastIndex() {
            return lastIndex_;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasLastDate() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasLastIndex() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public BigOrders_Request setGoodsId(int value) {
            goodsId_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public BigOrders_Request setLastDate(int value) {
            lastDate_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public BigOrders_Request setLastIndex(int value) {
            lastIndex_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same order and conditions as computeSerializedSize, so the predicted size matches
            // the bytes written.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, goodsId_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, lastIndex_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, lastDate_);
            }
            super.writeTo(output);
        }

        public static BigOrders_Request parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new BigOrders_Request().mergeFrom(input);
        }

        @Override
        public BigOrders_Request mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, varint.
                    case 8: {
                        goodsId_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        lastIndex_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 24: {
                        lastDate_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; a false result ends the parse early.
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
