package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface StrategyFilterResponse {
    public static final class StrategyFilter_Response extends
            g_2 {

        /**
         * Shared zero-length instance, created on first use under the common lock. Volatile makes
         * the double-checked init publish it correctly.
         */
        private static volatile StrategyFilter_Response[] _emptyArray;

        public static StrategyFilter_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyFilter_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits: 0x1 is totalSize and 0x2 is tradeDate. The message fields use null to
         * mean absent instead of a bit.
         */
        private int bitField0_;
        public StrategyFilterRequest.StrategyFilter_Request inputParam;

        public StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail outputParam;

        private int totalSize_;
        private int tradeDate_;

        public StrategyFilter_Response() {
            super();
            clear();
        }

        public StrategyFilter_Response clear() {
            bitField0_ = 0;
            inputParam = null;
            outputParam = null;
            totalSize_ = 0;
            tradeDate_ = 0;
            // -1 marks the cached serialized size as stale after a reset.
            cachedSize = -1;
            return this;
        }

        public StrategyFilter_Response clearTotalSize() {
            totalSize_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public StrategyFilter_Response clearTradeDate() {
            tradeDate_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Fields are counted only when present, mirroring writeTo exactly. The two must stay
            // in step or the length prefix will not match the bytes written.
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                size += c_2.w(1, inputParam);
            }
            if (outputParam != null) {
                size += c_2.w(2, outputParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += c_2.L(3, totalSize_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += c_2.L(4, tradeDate_);
            }
            return size;
        }

        public int getTotalSize() {
            return totalSize_;
        }

        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasTotalSize() {
            return (bitField0_ & 0x1) != 0;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 0x2) != 0;
        }

        public StrategyFilter_Response setTotalSize(int value) {
            totalSize_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public StrategyFilter_Response setTradeDate(int value) {
            tradeDate_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            if (inputParam != null) {
                output.t0(1, inputParam);
            }
            if (outputParam != null) {
                output.t0(2, outputParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.O0(3, totalSize_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.O0(4, tradeDate_);
            }
            // Known fields go first, then whatever the superclass writes.
            super.writeTo(output);
        }

        public static StrategyFilter_Response parseFrom(final b_2 input)
                throws IOException {
            return new StrategyFilter_Response().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a new instance. Malformed data surfaces as the checked
         * exception declared here.
         */
        public static StrategyFilter_Response parseFrom(final byte[] data)
                throws e_2 {
            return g_2
                    .mergeFrom(new StrategyFilter_Response(), data);
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 as length-delimited messages, while 24 and 32 are
         * varint fields 3 and 4. Tag 0 ends the input. Unknown tags are skipped, and a false
         * result from the skip stops parsing.
         */
        @Override
        public StrategyFilter_Response mergeFrom(
                final b_2 input) throws IOException {
            while (true) {
                final int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!i_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence merges into the existing submessage instead of
                        // replacing it.
                        if (inputParam == null) {
                            inputParam = new StrategyFilterRequest.StrategyFilter_Request();
                        }
                        input.s(inputParam);
                        break;
                    }
                    case 18: {
                        if (outputParam == null) {
                            outputParam = new StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail();
                        }
                        input.s(outputParam);
                        break;
                    }
                    case 24: {
                        totalSize_ = input.G();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 32: {
                        tradeDate_ = input.G();
                        bitField0_ |= 0x2;
                        break;
                    }
                }
            }
        }

    }
}
