/*
 * Holds one protobuf nano message with a repeated uint32 list sids (field 1) and three optional
 * scalars: days (field 2, uint32), cpx (field 3, uint32) and onlySize (field 4, bool). Presence of
 * the scalars is tracked in bitField0_, while sids is written whenever it is non-null and
 * non-empty. writeTo always encodes sids unpacked, one tag per element, but mergeFrom accepts both
 * the unpacked tag 8 and the packed tag 10 and appends either to values already held.
 * computeSerializedSize mirrors writeTo field for field so the precomputed size matches the bytes
 * written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface StrategyIntersectionRequest {
    public static final class StrategyIntersection_Request extends
            MessageNano {

        /**
         * Shared zero-length array, created at most once under the library lock; volatile so the
         * unlocked null test sees a fully published array.
         */
        private static volatile StrategyIntersection_Request[] _emptyArray;

        public static StrategyIntersection_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyIntersection_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits: 0x1 for days_, 0x2 for cpx_, 0x4 for onlySize_; getters return the zero
         * or false default when a bit is clear.
         */
        private int bitField0_;
        /**
         * mergeFrom replaces this array with a longer copy rather than growing it in place;
         * writeTo and the size code also tolerate null here.
         */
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
            sids = WireFormatNano.EMPTY_INT_ARRAY;
            days_ = 0;
            cpx_ = 0;
            onlySize_ = false;
            // Marks the cached serialized size as unknown, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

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
            // Sizing follows the unpacked form writeTo uses: the varint bytes of each value plus
            // one byte per element for tag 8, which fits in a single byte.
            if (sids != null && sids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < sids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(sids[i]);
                }
                size += dataSize;
                // Example: sids {5, 300} gives dataSize 1 + 2 = 3, plus 2 tag bytes, 5 bytes in
                // all.
                size += 1 * sids.length;
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, days_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, cpx_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // A bool always costs one tag byte and one value byte, whether true or false.
                size += CodedOutputByteBufferNano.computeBoolSize(4, onlySize_);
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
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sids != null && sids.length > 0) {
                for (int i = 0; i < sids.length; i++) {
                    // Each element gets its own field 1 tag; an empty array writes nothing.
                    output.writeUInt32(1, sids[i]);
                }
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(2, days_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(3, cpx_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeBool(4, onlySize_);
            }
            super.writeTo(output);
        }

        public static StrategyIntersection_Request parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new StrategyIntersection_Request().mergeFrom(input);
        }

        public static StrategyIntersection_Request parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategyIntersection_Request(),
                    data);
        }

        @Override
        public StrategyIntersection_Request mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a single varint; a run of such tags is counted ahead so
                    // the array is copied once per run rather than once per value.
                    case 8: {
                        // Counts how many tag-8 values follow in a row starting with this one,
                        // leaving the input positioned at the first value.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 8);
                        int i = sids == null ? 0 : sids.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sids, 0, newArray, 0, i);
                        }
                        // Each value but the last is followed by a tag already known to be 8,
                        // which is read and discarded; the last value is read without consuming
                        // the next tag, so the outer loop sees it. Example: with 2 values held and
                        // a run of 3, newArray has length 5, the loop fills indexes 2 and 3, and
                        // the final value lands at index 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readUInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readUInt32();
                        sids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 as a length-delimited packed run of varints.
                    case 10: {
                        // Packed encoding: count the values first, then rewind and read them
                        final int length = input.pushLimit(input
                                .readRawVarint32());
                        // The limit pushed above confines reads to the packed payload, so the
                        // counting loop stops exactly at its end.
                        int arrayLength = 0;
                        final int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            arrayLength++;
                        }
                        // Counting consumed the varints, so the position must be rewound before
                        // the fill loop reads them again.
                        input.rewindToPosition(startPos);
                        int i = sids == null ? 0 : sids.length;
                        final int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(sids, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readUInt32();
                            i++;
                        }
                        sids = newArray;
                        // Restores the outer limit returned by pushLimit so reading continues into
                        // the rest of the message.
                        input.popLimit(length);
                        break;
                    }
                    case 16: {
                        // A later occurrence of the same tag overwrites the earlier value; a
                        // uint32 above Integer.MAX_VALUE arrives as a negative int.
                        days_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 24: {
                        cpx_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 32: {
                        // Any nonzero varint reads as true.
                        onlySize_ = input.readBool();
                        bitField0_ |= 0x4;
                        break;
                    }
                }
            }
        }

    }
}
