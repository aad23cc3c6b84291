package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * Wire message types used to request block index data; the request class is nested so related
 * messages share one outer name.
 */
public interface BlockIndexRequest {

    /**
     * Each field has a presence bit in bitField0_, bit 1 for goodsId and bit 2 for tradeDate; only
     * fields whose bit is set are sized, written, or reported by the has methods.
     */
    final class BlockIndex_Request extends g_2 {
        private static volatile BlockIndex_Request[] _emptyArray;

        private int bitField0_;

        private int goodsId_;

        private int tradeDate_;

        public BlockIndex_Request() {
            clear();
        }

        public static BlockIndex_Request[] emptyArray() {
            // Double-checked lazy init: the volatile read skips the lock once set, and the second
            // check under the shared lock stops two threads from each creating an array.
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockIndex_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BlockIndex_Request parseFrom(byte[] data) throws e_2 {
            return mergeFrom(new BlockIndex_Request(), data);
        }

        public BlockIndex_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            tradeDate_ = 0;
            // Resetting cachedSize to -1 marks the cached serialized size stale, so it is
            // recomputed after the fields change.
            cachedSize = -1;
            return this;
        }

        public BlockIndex_Request clearGoodsId() {
            goodsId_ = 0;
            // Clearing the bit as well as the value makes hasGoodsId false, so the field is left
            // out of the encoding rather than sent as zero.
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
            // The size must count exactly the fields that writeTo emits, in step with the same bit
            // tests, or the length written for an enclosing message will not match its bytes.
            if ((bitField0_ & 1) != 0) {
                size += c_2.L(1, goodsId_);
            }
            if ((bitField0_ & 2) != 0) {
                size += c_2.L(2, tradeDate_);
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
        public void writeTo(c_2 write) throws IOException {
            if ((bitField0_ & 1) != 0) {
                write.O0(1, goodsId_);
            }
            if ((bitField0_ & 2) != 0) {
                write.O0(2, tradeDate_);
            }
            super.writeTo(write);
        }

        public static BlockIndex_Request parseFrom(b_2 read) throws IOException {
            return new BlockIndex_Request().mergeFrom(read);
        }

        @Override
        public BlockIndex_Request mergeFrom(b_2 read) throws IOException {
            while (true) {
                // A tag is field number times 8 plus wire type: 8 is field 1 varint and 16 is
                // field 2 varint; tag 0 means end of input.
                int tag = read.F();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    goodsId_ = read.G();
                    bitField0_ |= 1;
                } else if (tag == 16) {
                    tradeDate_ = read.G();
                    bitField0_ |= 2;
                } else if (!i_2.e(read, tag)) {
                    return this;
                }
            }
        }
    }

}
