package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface TimeStatusResponse {
    public final static class TimeStatus_Response extends g_2 {

        /**
         * Presence bits: 0x1 tradeStatus, 0x2 marketDate, 0x4 marketTime, 0x8 systemTimestamp. A
         * field is written only when its bit is set, so an explicit 0 differs from an unset field.
         */
        private int bitField0_;
        public int getTradeStatus() {
            return tradeStatus_;
        }
        public TimeStatus_Response setTradeStatus(int value) {
            tradeStatus_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasTradeStatus() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public TimeStatus_Response clearTradeStatus() {
            tradeStatus_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        private int tradeStatus_;

        public int getMarketDate() {
            return marketDate_;
        }
        public TimeStatus_Response setMarketDate(int value) {
            marketDate_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasMarketDate() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TimeStatus_Response clearMarketDate() {
            marketDate_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        private int marketDate_;

        public int getMarketTime() {
            return marketTime_;
        }
        public TimeStatus_Response setMarketTime(int value) {
            marketTime_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasMarketTime() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public TimeStatus_Response clearMarketTime() {
            marketTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        private int marketTime_;

        public long getSystemTimestamp() {
            return systemTimestamp_;
        }
        public TimeStatus_Response setSystemTimestamp(long value) {
            systemTimestamp_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasSystemTimestamp() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public TimeStatus_Response clearSystemTimestamp() {
            systemTimestamp_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }
        private long systemTimestamp_;

        /**
         * This has no presence bit. Null means absent, and any non-null value is written as field
         * 1.
         */
        public TimeStatusRequest.TimeStatus_Request requestParams;

        public TimeStatus_Response() {
            clear();
        }
        public static TimeStatus_Response parseFrom(final byte[] data)
                throws e_2 {
            return g_2.mergeFrom(new TimeStatus_Response(), data);
        }
        /**
         * This resets every field and presence bit. cachedSize -1 marks the stored size as stale
         * after the fields change.
         */
        public TimeStatus_Response clear() {
            bitField0_ = 0;
            requestParams = null;
            tradeStatus_ = 0;
            marketDate_ = 0;
            marketTime_ = 0;
            systemTimestamp_ = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(final c_2 output) throws IOException {
            // The fields are written in ascending field-number order. computeSerializedSize must
            // test the same conditions, or the computed size will not match the bytes written.
            if (requestParams != null) {
                output.t0(1, requestParams);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.O0(2, tradeStatus_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.O0(3, marketDate_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.O0(4, marketTime_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                // systemTimestamp_ is a long, so it uses Q0 here and N in the size computation,
                // unlike the int fields.
                output.Q0(5, systemTimestamp_);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                size += c_2.w(1, requestParams);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += c_2.L(2, tradeStatus_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += c_2.L(3, marketDate_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += c_2.L(4, marketTime_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += c_2.N(5, systemTimestamp_);
            }
            return size;
        }
        @Override
        public TimeStatus_Response mergeFrom(final b_2 input) throws IOException {
            while (true) {
                // A tag of 0 ends the loop and returns the message as filled so far.
                final int tag = input.F();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed below go to i_2.e, and a false result stops parsing with
                        // the fields already read kept.
                        if (!i_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 shifted left by 3 with wire type 2 (1 << 3 | 2), matching
                    // the field number 1 that writeTo uses for requestParams.
                    case 10: {
                        // A repeated field 1 merges into the existing requestParams instead of
                        // replacing it, so a later occurrence only overrides the fields it
                        // carries.
                        if (requestParams == null) {
                            requestParams = new TimeStatusRequest.TimeStatus_Request();
                        }
                        input.s(requestParams);
                        break;
                    }
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 with wire type 0 (for example 3 <<
                    // 3 = 24), and each read also sets its presence bit so writeTo emits it again.
                    case 16: {
                        tradeStatus_ = input.G();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        marketDate_ = input.G();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        marketTime_ = input.G();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 40 is field 5 (5 << 3). It is read with H rather than G because
                    // systemTimestamp_ is a long.
                    case 40: {
                        systemTimestamp_ = input.H();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }
        public static TimeStatus_Response parseFrom(final b_2 input) throws IOException {
            return new TimeStatus_Response().mergeFrom(input);
        }
        /**
         * A single zero-length array is shared by all callers. volatile plus the second null check
         * inside the lock keeps concurrent first calls from seeing a half-built array.
         */
        private static volatile TimeStatus_Response[] _emptyArray;
        public static TimeStatus_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeStatus_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
    }
}
