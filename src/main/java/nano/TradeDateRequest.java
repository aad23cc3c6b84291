package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface TradeDateRequest {
    /**
     * Request with one optional int, goodsId, as field 1. Bit 1 of bitField0_ marks it as set, so
     * a goodsId of 0 set through setGoodsId is still written.
     */
    public static final class TradeDate_Request extends g_2 {
        private static volatile TradeDate_Request[] _emptyArray;
        private int bitField0_;
        private int goodsId_;

        public static TradeDate_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (d_2.c) {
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
            // -2 keeps every bit except 1, so only the goodsId flag is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Without the flag the size is just what super reports. This check must match the one
            // in writeTo.
            if ((this.bitField0_ & 1) != 0) {
                return size + c_2.L(1, this.goodsId_);
            }
            return size;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.O0(1, this.goodsId_);
            }
            super.writeTo(output);
        }

        public static TradeDate_Request parseFrom(b_2 input) throws IOException {
            return new TradeDate_Request().mergeFrom(input);
        }

        @Override
        public TradeDate_Request mergeFrom(b_2 input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with wire type 0. Any other tag goes to i_2.e, and a false
                // result stops parsing. A second tag 8 overwrites the first value.
                if (tag != 8) {
                    if (!i_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    this.goodsId_ = input.G();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static TradeDate_Request parseFrom(byte[] data) throws e_2 {
            return g_2.mergeFrom(new TradeDate_Request(), data);
        }
    }
}
