/*
 * Holds a two-field protobuf nano request that carries a goods id and a trade date, both as
 * unsigned 32-bit varints. Each setter stores a value and sets a bit in a presence mask.
 * computeSerializedSize and writeTo read that mask, and mergeFrom fills it, so only fields that
 * were set or parsed are written. parseFrom creates a cleared instance and hands it to mergeFrom,
 * which reads tags until the input ends.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BlockIndexRequest {

    final class BlockIndex_Request extends MessageNano {
        private static volatile BlockIndex_Request[] _emptyArray;

        /**
         * Presence mask: bit 1 marks goodsId_ and bit 2 marks tradeDate_. A field is written only
         * while its bit is set, so a field explicitly set to 0 is still serialized.
         */
        private int bitField0_;

        private int goodsId_;

        private int tradeDate_;

        public BlockIndex_Request() {
            clear();
        }

        /**
         * Creates one shared zero-length array on first use with double-checked locking. The
         * volatile field and the library's shared lock ensure every thread sees the same single
         * instance.
         */
        public static BlockIndex_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockIndex_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to MessageNano's static mergeFrom, which reads the whole array into the new
         * instance and throws InvalidProtocolBufferNanoException on malformed input.
         */
        public static BlockIndex_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new BlockIndex_Request(), data);
        }

        public BlockIndex_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            tradeDate_ = 0;
            // Setting cachedSize to -1 forces the next size query to recompute rather than reuse a
            // length measured before the reset.
            cachedSize = -1;
            return this;
        }

        public BlockIndex_Request clearGoodsId() {
            goodsId_ = 0;
            // Clearing the bit as well as the value is what keeps the field out of
            // computeSerializedSize and writeTo.
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        public BlockIndex_Request clearTradeDate() {
            tradeDate_ = 0;
            bitField0_ = (bitField0_ & ~2);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                // Each term counts the tag byte plus the varint body. For example, goodsId 300
                // needs two varint bytes, so field 1 costs three bytes in all.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
            }
            return size;
        }

        public int getGoodsId() {
            return goodsId_;
        }

        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 2) != 0;
        }

        public BlockIndex_Request setGoodsId(int value) {
            goodsId_ = value;
            bitField0_ = (bitField0_ | 1);
            return this;
        }

        public BlockIndex_Request setTradeDate(int value) {
            tradeDate_ = value;
            bitField0_ = (bitField0_ | 2);
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano write) throws IOException {
            // Uses the same bit checks as computeSerializedSize, so the byte count computed there
            // matches what is actually written.
            if ((bitField0_ & 1) != 0) {
                write.writeUInt32(1, goodsId_);
            }
            if ((bitField0_ & 2) != 0) {
                write.writeUInt32(2, tradeDate_);
            }
            super.writeTo(write);
        }

        public static BlockIndex_Request parseFrom(CodedInputByteBufferNano read) throws IOException {
            return new BlockIndex_Request().mergeFrom(read);
        }

        @Override
        public BlockIndex_Request mergeFrom(CodedInputByteBufferNano read) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, which ends the merge. Tag 8 is field 1
                // with varint wire type (1 << 3 | 0), and tag 16 is field 2 with the same wire
                // type.
                int tag = read.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    // A repeated occurrence of a field overwrites the earlier value, so the last
                    // one in the input wins. Fields absent from the input keep their current
                    // values.
                    goodsId_ = read.readUInt32();
                    bitField0_ |= 1;
                } else if (tag == 16) {
                    tradeDate_ = read.readUInt32();
                    bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(read, tag)) {
                    return this;
                }
            }
        }
    }

}
