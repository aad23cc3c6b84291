package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface StrategyIntersectionRequest {
    public static final class StrategyIntersection_Request extends
            g_2 {

        private static volatile StrategyIntersection_Request[] _emptyArray;

        /**
         * Double-checked lazy init behind a shared lock. The volatile field makes the published
         * array visible to other threads.
         */
        public static StrategyIntersection_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyIntersection_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits for the scalar fields: 0x1 is days, 0x2 is cpx and 0x4 is onlySize. A
         * field is serialized only when its bit is set, so setting a value equal to the default
         * still writes it.
         */
        private int bitField0_;
        public int[] sids;

        private int days_;
        private int cpx_;
        private boolean onlySize_;

        public StrategyIntersection_Request() {
            super();
            clear();
        }

        public StrategyIntersection_Request clear() {
            bitField0_ = 0;
            // Starts from the shared empty int array, not null, so the length checks below are the
            // normal path.
            sids = i_2.a;
            days_ = 0;
            cpx_ = 0;
            onlySize_ = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets the value and drops its presence bit, so the field is omitted on the next write.
         */
        public StrategyIntersection_Request clearCpx() {
            cpx_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public StrategyIntersection_Request clearDays() {
            days_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public StrategyIntersection_Request clearOnlySize() {
            onlySize_ = false;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty or null id list writes nothing, matching writeTo. Each id costs its varint
            // size plus 1 tag byte, since field 1's tag fits in one byte. Three ids of 1 byte each
            // therefore add 6 bytes.
            if (sids != null && sids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < sids.length; i++) {
                    dataSize += c_2.M(sids[i]);
                }
                size += dataSize;
                size += 1 * sids.length;
            }
            if ((bitField0_ & 0x1) != 0) {
                size += c_2.L(2, days_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += c_2.L(3, cpx_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += c_2.b(4, onlySize_);
            }
            return size;
        }

        public int getCpx() {
            return cpx_;
        }

        public int getDays() {
            return days_;
        }

        public boolean getOnlySize() {
            return onlySize_;
        }

        public boolean hasCpx() {
            return (bitField0_ & 0x2) != 0;
        }

        public boolean hasDays() {
            return (bitField0_ & 0x1) != 0;
        }

        public boolean hasOnlySize() {
            return (bitField0_ & 0x4) != 0;
        }

        public StrategyIntersection_Request setCpx(int value) {
            cpx_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public StrategyIntersection_Request setDays(int value) {
            days_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public StrategyIntersection_Request setOnlySize(boolean value) {
            onlySize_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            // Ids are written one tag each, unpacked, even though mergeFrom also accepts the
            // packed form.
            if (sids != null && sids.length > 0) {
                for (int i = 0; i < sids.length; i++) {
                    output.O0(1, sids[i]);
                }
            }
            if ((bitField0_ & 0x1) != 0) {
                output.O0(2, days_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.O0(3, cpx_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.Y(4, onlySize_);
            }
            super.writeTo(output);
        }

        public static StrategyIntersection_Request parseFrom(
                final b_2 input) throws IOException {
            return new StrategyIntersection_Request().mergeFrom(input);
        }

        public static StrategyIntersection_Request parseFrom(final byte[] data)
                throws e_2 {
            return g_2.mergeFrom(new StrategyIntersection_Request(),
                    data);
        }

        /**
         * Reads until tag 0 or until the unknown-field skipper returns false. Scalar fields
         * overwrite earlier values and set their presence bit.
         */
        @Override
        public StrategyIntersection_Request mergeFrom(final b_2 input)
                throws IOException {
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
                    // Tag 8 is field 1 as a single unpacked varint. Each value but the last is
                    // followed by a tag that is consumed here, because it repeats this one. The
                    // last value's tag is left for the outer loop to read.
                    case 8: {
                        final int arrayLength = i_2.a(
                                input, 8);
                        // Appends to any ids already parsed rather than replacing them. For
                        // example, 2 existing ids and 3 incoming ones give a 5-element array with
                        // the old ids first.
                        int i = sids == null ? 0 : sids.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.G();
                            input.F();
                        }
                        newArray[i] = input.G();
                        sids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, so the ids arrive packed in one
                    // length-delimited block. The count is taken first so the array is grown once,
                    // then the position is rewound to the block start and the values are read for
                    // real. Existing ids are kept and the new ones are appended, so a repeated
                    // field split across packed and unpacked chunks merges in order.
                    case 10: {
                        // Packed encoding: count the values first, then rewind and read them
                        final int length = input.i(input
                                .y());
                        int arrayLength = 0;
                        final int startPos = input.e();
                        while (input.d() > 0) {
                            input.G();
                            arrayLength++;
                        }
                        input.J(startPos);
                        int i = sids == null ? 0 : sids.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sids, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.G();
                            i++;
                        }
                        sids = newArray;
                        // Restores the limit that was in force before the packed block, so reading
                        // continues with the fields after it.
                        input.h(length);
                        break;
                    }
                    case 16: {
                        days_ = input.G();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 24: {
                        cpx_ = input.G();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 32: {
                        onlySize_ = input.j();
                        bitField0_ |= 0x4;
                        break;
                    }
                }
            }
        }

    }
}
