package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

/**
 * The response carries the echoed request, a repeated list of TickByTick records and three
 * optional int fields.
 */
public interface BargainDataResponse {
    public static final class BargainData_Response
            extends g_2 {

        private static volatile BargainData_Response[] _emptyArray;

        /**
         * Double-checked lazy creation; the volatile field and the lock on d_2.c make every caller
         * share one zero-length array.
         */
        public static BargainData_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new BargainData_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        // field 1
        public BargainDataRequest.BargainData_Request inputParams = null;

        // field 2, repeated
        public TickByTick[] outputParams;

        // field 3
        private int lastDate_;

        public int getLastDate() {
            return lastDate_;
        }

        public BargainData_Response setLastDate(final int value) {
                lastDate_ = value;
                bitField0_ |= 0x00000001;

            return this;
        }

        public boolean hasLastDate() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public BargainData_Response clearLastDate() {
                lastDate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }


        // field 4
        private int closePrice_;

        public int getClosePrice() {
            return closePrice_;
        }

        public BargainData_Response setClosePrice(final int value) {
                closePrice_ = value;
                bitField0_ |= 0x00000002;

            return this;
        }

        public boolean hasClosePrice() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public BargainData_Response clearClosePrice() {
                closePrice_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }


        // field 5
        private int openInterest_;

        public int getOpenInterest() {
            return openInterest_;
        }

        public BargainData_Response setOpenInterest(final int value) {
                openInterest_ = value;
                bitField0_ |= 0x00000004;

            return this;
        }

        public boolean hasOpenInterest() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public BargainData_Response clearOpenInterest() {
                openInterest_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }


        public BargainData_Response() {
            clear();
        }

        public BargainData_Response clear() {
                bitField0_ = 0;
                inputParams = null;
                // An empty shared array rather than null, so code that loops over outputParams
                // after clear() runs no iterations. writeTo and mergeFrom still accept null.
                outputParams = TickByTick.emptyArray();
                lastDate_ = 0;
                closePrice_ = 0;
                openInterest_ = 0;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final c_2 output) throws IOException {
                // Message fields have no presence bit; a non-null reference is what makes the
                // field present.
                if (inputParams != null) {
                    output.t0(1, inputParams);
                }

                // Each non-null element is written under field 2, in array order. Null entries are
                // skipped here and in computeSerializedSize, so sizes stay consistent.
                if (outputParams != null && outputParams.length > 0) {
                    for (int i = 0; i < outputParams.length; i++) {
                        final TickByTick element = outputParams[i];
                        if (element != null) {
                            output.t0(2, element);
                        }
                    }
                }

                // Bits 0x1, 0x2 and 0x4 of this class belong to lastDate, closePrice and
                // openInterest. They are unrelated to the bits of the nested messages.
                if ((bitField0_ & 0x00000001) != 0) {
                        output.O0(3, lastDate_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                        output.O0(4, closePrice_);
                }

                if ((bitField0_ & 0x00000004) != 0) {
                        output.O0(5, openInterest_);
                }

            super.writeTo(output);
        }

        /**
         * Must follow writeTo field by field: the same null and presence checks, so the two never
         * disagree about which fields are counted.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

                if (inputParams != null) {
                    size += c_2
                            .w(1, inputParams);
                }

                if (outputParams != null && outputParams.length > 0) {
                    for (int i = 0; i < outputParams.length; i++) {
                        final TickByTick element = outputParams[i];
                        if (element != null) {
                            size += c_2
                                    .w(2, element);
                        }
                    }
                }

                if ((bitField0_ & 0x00000001) != 0) {
                    size += c_2
                            .L(3, lastDate_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                    size += c_2
                            .L(4, closePrice_);
                }

                if ((bitField0_ & 0x00000004) != 0) {
                    size += c_2
                            .L(5, openInterest_);
                }

            return size;
        }

        /**
         * Tags are field number times 8 plus the wire type: 10 and 18 are fields 1 and 2 with type
         * 2; 24, 32 and 40 are fields 3 to 5 with type 0.
         */
        @Override
        public BargainData_Response mergeFrom(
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

                    case 10: {
                        // An existing inputParams is merged into instead of replaced, so repeated
                        // field-1 entries combine their values.
                        if (inputParams == null) {
                            inputParams = new BargainDataRequest.BargainData_Request();
                        }
                        input.s(inputParams);
                        break;
                    }

                    case 18: {
                        // i_2.a gives the length of the run of consecutive field-2 entries
                        // starting at this one. The new entries are appended after any already
                        // held. For example, 2 held plus a run of 3 makes an array of 5.
                        final int arrayLength = i_2
                                .a(input, 18);
                        final int i = outputParams == null ? 0 : outputParams.length;
                        final TickByTick[] newArray =
                                new TickByTick[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParams, 0, newArray, 0, i);
                        }
                        // Every entry except the last is followed by another tag 18 in the run;
                        // that tag is read with input.F() and dropped, so the next entry can be
                        // read.
                        for (int j = i; j < newArray.length - 1; j++) {
                            newArray[j] = new TickByTick();
                            input.s(newArray[j]);
                            input.F();
                        }
                        // The last element is read without consuming the following tag.
                        newArray[newArray.length - 1] = new TickByTick();
                        input.s(newArray[newArray.length - 1]);
                        // The array is replaced only after all entries are read, so outputParams
                        // never holds a partly built array.
                        outputParams = newArray;
                        break;
                    }

                    case 24: {
                        lastDate_ = input.G();
                        bitField0_ |= 0x00000001;
                        break;
                    }

                    case 32: {
                        closePrice_ = input.G();
                        bitField0_ |= 0x00000002;
                        break;
                    }

                    case 40: {
                        openInterest_ = input.G();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static BargainData_Response parseFrom(
                final byte[] data) throws e_2 {
            return g_2
                    .mergeFrom(new BargainData_Response(), data);
        }

        public static BargainData_Response parseFrom(
                final b_2 input) throws IOException {
            return new BargainData_Response().mergeFrom(input);
        }

        private int bitField0_;

        /**
         * One tick record: three int fields, three long fields and the int tradeDirection, which
         * is written and sized with a different pair of calls, each with its own presence bit from
         * 0x1 to 0x20.
         */
        public static final class TickByTick
                extends g_2 {

            private static volatile TickByTick[] _emptyArray;

            public static TickByTick[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (d_2.c) {
                        if (_emptyArray == null) {
                            _emptyArray = new TickByTick[0];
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

            /**
             * Each setter sets its own bit, from 0x1 for time up to 0x20 for holdVolume; writeTo
             * and computeSerializedSize test these same masks.
             */
            public TickByTick setTime(final int value) {
                    time_ = value;
                    bitField0_ |= 0x00000001;

                return this;
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public TickByTick clearTime() {
                    time_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }


            // field 2
            private int price_;

            public int getPrice() {
                return price_;
            }

            public TickByTick setPrice(final int value) {
                    price_ = value;
                    bitField0_ |= 0x00000002;

                return this;
            }

            public boolean hasPrice() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public TickByTick clearPrice() {
                    price_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }


            // field 3
            private long volume_;

            public long getVolume() {
                return volume_;
            }

            /**
             * The long fields (volume, tradeNo, holdVolume) use different write, size and read
             * calls from the int fields. Changing one of these types means changing all three
             * places.
             */
            public TickByTick setVolume(final long value) {
                    volume_ = value;
                    bitField0_ |= 0x00000004;

                return this;
            }

            public boolean hasVolume() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public TickByTick clearVolume() {
                    volume_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }


            // field 4
            private long tradeNo_;

            public long getTradeNo() {
                return tradeNo_;
            }

            public TickByTick setTradeNo(final long value) {
                    tradeNo_ = value;
                    bitField0_ |= 0x00000008;

                return this;
            }

            public boolean hasTradeNo() {
                return (bitField0_ & 0x00000008) != 0;
            }

            public TickByTick clearTradeNo() {
                    tradeNo_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000008);

                return this;
            }


            // field 5
            private int tradeDirection_;

            public int getTradeDirection() {
                return tradeDirection_;
            }

            public TickByTick setTradeDirection(final int value) {
                    tradeDirection_ = value;
                    bitField0_ |= 0x00000010;

                return this;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 0x00000010) != 0;
            }

            public TickByTick clearTradeDirection() {
                    tradeDirection_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000010);

                return this;
            }


            // field 6
            private long holdVolume_;

            public long getHoldVolume() {
                return holdVolume_;
            }

            public TickByTick setHoldVolume(final long value) {
                    holdVolume_ = value;
                    bitField0_ |= 0x00000020;

                return this;
            }

            public boolean hasHoldVolume() {
                return (bitField0_ & 0x00000020) != 0;
            }

            public TickByTick clearHoldVolume() {
                    holdVolume_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000020);

                return this;
            }


            public TickByTick() {
                clear();
            }

            /**
             * Clears all six values and their presence bits, then resets cachedSize to -1.
             */
            public TickByTick clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    price_ = 0;
                    volume_ = 0L;
                    tradeNo_ = 0L;
                    tradeDirection_ = 0;
                    holdVolume_ = 0L;

                cachedSize = -1;
                return this;
            }

            /**
             * Written in field-number order 1 to 6, and only the fields whose bits are set. Must
             * stay in step with computeSerializedSize.
             */
            @Override
            public void writeTo(final c_2 output) throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                            output.O0(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                            output.O0(2, price_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                            output.Q0(3, volume_);
                    }

                    if ((bitField0_ & 0x00000008) != 0) {
                            output.Q0(4, tradeNo_);
                    }

                    if ((bitField0_ & 0x00000010) != 0) {
                            output.p0(5, tradeDirection_);
                    }

                    if ((bitField0_ & 0x00000020) != 0) {
                            output.Q0(6, holdVolume_);
                    }

                super.writeTo(output);
            }

            /**
             * Mirrors writeTo field by field, using the matching size call for each write call.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();

                    if ((bitField0_ & 0x00000001) != 0) {
                        size += c_2
                                .L(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                        size += c_2
                                .L(2, price_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                        size += c_2
                                .N(3, volume_);
                    }

                    if ((bitField0_ & 0x00000008) != 0) {
                        size += c_2
                                .N(4, tradeNo_);
                    }

                    if ((bitField0_ & 0x00000010) != 0) {
                        size += c_2
                                .s(5, tradeDirection_);
                    }

                    if ((bitField0_ & 0x00000020) != 0) {
                        size += c_2
                                .N(6, holdVolume_);
                    }

                return size;
            }

            /**
             * Tags 8 to 48 in steps of 8 are fields 1 to 6, all wire type 0. Any other tag goes to
             * i_2.e, and a false result ends reading early.
             */
            @Override
            public TickByTick mergeFrom(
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
                            price_ = input.G();
                            bitField0_ |= 0x00000002;
                            break;
                        }

                        case 24: {
                            volume_ = input.H();
                            bitField0_ |= 0x00000004;
                            break;
                        }

                        case 32: {
                            tradeNo_ = input.H();
                            bitField0_ |= 0x00000008;
                            break;
                        }

                        case 40: {
                            tradeDirection_ = input.q();
                            bitField0_ |= 0x00000010;
                            break;
                        }

                        case 48: {
                            holdVolume_ = input.H();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                    }
                }
            }

            public static TickByTick parseFrom(
                    final byte[] data) throws e_2 {
                return g_2
                        .mergeFrom(new TickByTick(), data);
            }

            public static TickByTick parseFrom(
                    final b_2 input) throws IOException {
                return new TickByTick().mergeFrom(input);
            }

            private int bitField0_;
        }
    }
}
