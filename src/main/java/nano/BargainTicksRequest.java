package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * Request whose first two fields are optional ints with presence bits and whose third field is a
 * nested LastBargain, present when non-null.
 */
public interface BargainTicksRequest {
    public static final class BargainTicks_Request
            extends g_2 {

        private static volatile BargainTicks_Request[] _emptyArray;

        /**
         * Double-checked lazy creation guarded by the lock on d_2.c; the field is volatile so that
         * unlocked readers see the finished array.
         */
        public static BargainTicks_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new BargainTicks_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        // field 1
        private int goodsId_;

        public int getGoodsId() {
            return goodsId_;
        }

        public BargainTicks_Request setGoodsId(final int value) {
                goodsId_ = value;
                // Bit 0x1 marks goodsId as present, so an explicit zero is still written.
                bitField0_ |= 0x00000001;

            return this;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public BargainTicks_Request clearGoodsId() {
                goodsId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }


        // field 2
        private int limitSize_;

        public int getLimitSize() {
            return limitSize_;
        }

        public BargainTicks_Request setLimitSize(final int value) {
                limitSize_ = value;
                // Bit 0x2 marks limitSize as present. Here limitSize is field 2, unlike field 3 in
                // BargainData_Request, so its tag differs between the two requests.
                bitField0_ |= 0x00000002;

            return this;
        }

        public boolean hasLimitSize() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public BargainTicks_Request clearLimitSize() {
                limitSize_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }


        // field 3
        public LastBargain lastBargain = null;


        public BargainTicks_Request() {
            clear();
        }

        public BargainTicks_Request clear() {
                bitField0_ = 0;
                goodsId_ = 0;
                limitSize_ = 0;
                // A null lastBargain means field 3 is absent. It is not replaced with an empty
                // instance, because any non-null value would be written.
                lastBargain = null;

            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 and 2 only when their bits are set, and field 3 only when lastBargain is
         * non-null. Must match computeSerializedSize.
         */
        @Override
        public void writeTo(final c_2 output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                        output.O0(1, goodsId_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                        // This write call pairs with the size call used for field 2 in
                        // computeSerializedSize.
                        output.p0(2, limitSize_);
                }

                if (lastBargain != null) {
                    output.t0(3, lastBargain);
                }

            super.writeTo(output);
        }

        /**
         * Counts exactly what writeTo writes; a mismatch would make the reported size wrong.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

                if ((bitField0_ & 0x00000001) != 0) {
                    size += c_2
                            .L(1, goodsId_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                    size += c_2
                            .s(2, limitSize_);
                }

                if (lastBargain != null) {
                    size += c_2
                            .w(3, lastBargain);
                }

            return size;
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 with wire type 0; 26 is field 3 with type 2.
         */
        @Override
        public BargainTicks_Request mergeFrom(
                final b_2 input) throws IOException {
            // Reads tagged fields until the end of input or a field that cannot be skipped
            while (true) {
                final int tag = input.F();
                switch (tag) {
                    case 0:
                        // Done.
                        return this;

                    default: {
                        if (!i_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 8: {
                        goodsId_ = input.G();
                        bitField0_ |= 0x00000001;
                        break;
                    }

                    case 16: {
                        limitSize_ = input.q();
                        bitField0_ |= 0x00000002;
                        break;
                    }

                    case 26: {
                        // An existing lastBargain is merged into, so several field-3 entries
                        // combine into one message and are not replaced.
                        if (lastBargain == null) {
                            lastBargain = new LastBargain();
                        }
                        input.s(lastBargain);
                        break;
                    }
                }
            }
        }

        public static BargainTicks_Request parseFrom(
                final byte[] data) throws e_2 {
            return g_2
                    .mergeFrom(new BargainTicks_Request(), data);
        }

        public static BargainTicks_Request parseFrom(
                final b_2 input) throws IOException {
            return new BargainTicks_Request().mergeFrom(input);
        }

        private int bitField0_;

        /**
         * Marks a position by time, index and date, each an optional int with its own presence
         * bit: 0x1, 0x2 and 0x4.
         */
        public static final class LastBargain
                extends g_2 {

            private static volatile LastBargain[] _emptyArray;

            /**
             * Double-checked lazy creation of the shared zero-length array, under the same d_2.c
             * lock used by the other message classes.
             */
            public static LastBargain[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (d_2.c) {
                        if (_emptyArray == null) {
                            _emptyArray = new LastBargain[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // field 1
            private int time_;

            public int getTime() {
                return time_;
            }

            public LastBargain setTime(final int value) {
                    time_ = value;
                    bitField0_ |= 0x00000001;

                return this;
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public LastBargain clearTime() {
                    time_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }


            // field 2
            private int index_;

            public int getIndex() {
                return index_;
            }

            public LastBargain setIndex(final int value) {
                    index_ = value;
                    bitField0_ |= 0x00000002;

                return this;
            }

            public boolean hasIndex() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public LastBargain clearIndex() {
                    index_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }


            // field 3
            private int date_;

            public int getDate() {
                return date_;
            }

            public LastBargain setDate(final int value) {
                    date_ = value;
                    bitField0_ |= 0x00000004;

                return this;
            }

            public boolean hasDate() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public LastBargain clearDate() {
                    date_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }


            public LastBargain() {
                clear();
            }

            /**
             * Resets the three values and their bits, so an instance reused by a merge in the
             * outer request starts from empty.
             */
            public LastBargain clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    index_ = 0;
                    date_ = 0;

                cachedSize = -1;
                return this;
            }

            /**
             * Fields are written in order 1 to 3, only when their bits are set, all with the same
             * write call. Must stay in step with computeSerializedSize.
             */
            @Override
            public void writeTo(final c_2 output) throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                            output.O0(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                            output.O0(2, index_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                            output.O0(3, date_);
                    }

                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();

                    if ((bitField0_ & 0x00000001) != 0) {
                        size += c_2
                                .L(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                        size += c_2
                                .L(2, index_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                        size += c_2
                                .L(3, date_);
                    }

                return size;
            }

            /**
             * Tags 8, 16 and 24 are fields 1 to 3 with wire type 0. A repeated tag overwrites the
             * earlier value; unknown tags go to i_2.e.
             */
            @Override
            public LastBargain mergeFrom(
                    final b_2 input) throws IOException {
                // Reads tagged fields until the end of input or a field that cannot be skipped
                while (true) {
                    final int tag = input.F();
                    switch (tag) {
                        case 0:
                            // Done.
                            return this;

                        default: {
                            if (!i_2.e(input, tag)) {
                                return this;
                            }
                            break;
                        }

                        case 8: {
                            time_ = input.G();
                            bitField0_ |= 0x00000001;
                            break;
                        }

                        case 16: {
                            index_ = input.G();
                            bitField0_ |= 0x00000002;
                            break;
                        }

                        case 24: {
                            date_ = input.G();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            }

            public static LastBargain parseFrom(
                    final byte[] data) throws e_2 {
                return g_2
                        .mergeFrom(new LastBargain(), data);
            }

            public static LastBargain parseFrom(
                    final b_2 input) throws IOException {
                return new LastBargain().mergeFrom(input);
            }

            private int bitField0_;
        }
    }
}
