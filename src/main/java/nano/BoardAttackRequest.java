package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * Request holding only a trade date; a single presence bit marks whether it was set.
 */
public interface BoardAttackRequest {

    final class BoardAttack_Request extends g_2 {
        private static volatile BoardAttack_Request[] _emptyArray;

        private int bitField0_;

        private int tradeDate_;

        public BoardAttack_Request() {
            clear();
        }

        public static BoardAttack_Request[] emptyArray() {
            // Lazy shared empty array, created at most once under the shared lock; the volatile
            // field makes the finished array visible to other threads.
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoardAttack_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BoardAttack_Request parseFrom(byte[] data) throws e_2 {
            return mergeFrom(new BoardAttack_Request(), data);
        }

        public BoardAttack_Request clear() {
            bitField0_ = 0;
            tradeDate_ = 0;
            cachedSize = -1;
            return this;
        }

        public BoardAttack_Request clearTradeDate() {
            tradeDate_ = 0;
            // Clearing bit 1 makes hasTradeDate false, so the field is dropped from the encoding
            // instead of being sent as zero.
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must use the same bit test as writeTo so the computed size matches the bytes
            // written.
            if ((bitField0_ & 1) != 0) {
                size += c_2.L(1, tradeDate_);
            }
            return size;
        }

        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 1) != 0;
        }

        public BoardAttack_Request setTradeDate(int value) {
            tradeDate_ = value;
            bitField0_ = (bitField0_ | 1);
            return this;
        }

        @Override
        public void writeTo(c_2 write) throws IOException {
            if ((bitField0_ & 1) != 0) {
                write.O0(1, tradeDate_);
            }
            super.writeTo(write);
        }

        public static BoardAttack_Request parseFrom(b_2 read) throws IOException {
            return new BoardAttack_Request().mergeFrom(read);
        }

        @Override
        public BoardAttack_Request mergeFrom(b_2 read) throws IOException {
            while (true) {
                // Tag 8 is field 1 as a varint; 0 marks end of input, and an unknown tag that
                // cannot be skipped ends the parse early.
                int tag = read.F();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    tradeDate_ = read.G();
                    bitField0_ |= 1;
                } else if (!i_2.e(read, tag)) {
                    return this;
                }
            }
        }
    }

}
