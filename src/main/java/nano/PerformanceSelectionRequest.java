package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface PerformanceSelectionRequest {

    /**
     * Request with four optional fields; presence bits: uid 1, token 2, model 4, date 8.
     */
    final class PerformanceSelection_Request extends g_2 {
        private static volatile PerformanceSelection_Request[] _emptyArray;

        /**
         * Same lazy double-checked singleton as the other messages, locked on the shared d_2.c
         * object.
         */
        public static PerformanceSelection_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new PerformanceSelection_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        private int date_;
        private String model_;
        private String token_;
        private int uid_;

        public PerformanceSelection_Request() {
            clear();
        }

        public static PerformanceSelection_Request parseFrom(byte[] data) throws e_2 {
            return mergeFrom(new PerformanceSelection_Request(), data);
        }

        public static PerformanceSelection_Request parseFrom(b_2 input) throws IOException {
            return new PerformanceSelection_Request().mergeFrom(input);
        }

        /**
         * Clears values and presence bits; cachedSize -1 forces the next size query to recompute.
         */
        public PerformanceSelection_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            model_ = "";
            date_ = 0;
            cachedSize = -1;
            return this;
        }

        public PerformanceSelection_Request clearDate() {
            date_ = 0;
            bitField0_ &= ~8;
            return this;
        }

        public PerformanceSelection_Request clearModel() {
            model_ = "";
            bitField0_ &= ~4;
            return this;
        }

        public PerformanceSelection_Request clearToken() {
            token_ = "";
            bitField0_ &= ~2;
            return this;
        }

        public PerformanceSelection_Request clearUid() {
            uid_ = 0;
            bitField0_ &= ~1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Field numbers 1 to 4 here must match writeTo and the tags in mergeFrom.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += c_2.L(1, uid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += c_2.I(2, token_);
            }
            if ((bitField0_ & 4) != 0) {
                size += c_2.I(3, model_);
            }
            return (bitField0_ & 8) != 0 ? size + c_2.L(4, date_) : size;
        }

        public int getDate() {
            return date_;
        }

        public String getModel() {
            return model_;
        }

        public String getToken() {
            return token_;
        }

        public int getUid() {
            return uid_;
        }

        public boolean hasDate() {
            return (bitField0_ & 8) != 0;
        }

        public boolean hasModel() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public PerformanceSelection_Request setDate(int value) {
            date_ = value;
            bitField0_ |= 8;
            return this;
        }

        /**
         * Rejects null before any state change.
         */
        public PerformanceSelection_Request setModel(String value) {
            if (value != null) {
                model_ = value;
                bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public PerformanceSelection_Request setToken(String value) {
            if (value != null) {
                token_ = value;
                bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public PerformanceSelection_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.O0(1, uid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.L0(2, token_);
            }
            if ((bitField0_ & 4) != 0) {
                output.L0(3, model_);
            }
            if ((bitField0_ & 8) != 0) {
                output.O0(4, date_);
            }
            super.writeTo(output);
        }

        @Override
        public PerformanceSelection_Request mergeFrom(b_2 input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                // Any other tag goes to i_2.e; a false result ends the parse with
                                // what was read so far.
                                if (!i_2.e(input, tag)) {
                                    return this;
                                }
                            } else {
                                date_ = input.G();
                                bitField0_ |= 8;
                            }
                        } else {
                            model_ = input.E();
                            bitField0_ |= 4;
                        }
                    } else {
                        token_ = input.E();
                        bitField0_ |= 2;
                    }
                } else {
                    uid_ = input.G();
                    bitField0_ |= 1;
                }
            }
        }
    }
}
