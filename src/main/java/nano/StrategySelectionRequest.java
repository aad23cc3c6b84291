/*
 * Holds a protocol-buffer message with two repeated int32 lists (fields 1 and 2) and three
 * optional integer scalars (fields 3 to 5), serialized and parsed through the nano runtime. Each
 * optional scalar pairs a private field with a bit in bitField0_. Setters raise that bit and clear
 * methods lower it, and writeTo and computeSerializedSize emit only scalars whose bit is set, so a
 * field explicitly set to 0 still goes on the wire. Parsing runs through mergeFrom, which appends
 * repeated elements to whatever the arrays already hold and overwrites scalars, so reusing an
 * instance without clear() accumulates list data.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message class.
 */
public interface StrategySelectionRequest {
    final class StrategySelection_Request extends MessageNano {
        /**
         * Shared zero-length array created lazily by emptyArray(); it is volatile so the
         * double-checked initialization publishes the array correctly to other threads.
         */
        private static volatile StrategySelection_Request[] _emptyArray;
        /**
         * Repeated field 1. Inside this class it is only ever assigned the shared empty array or a
         * freshly built array, though callers may assign null, which both serializers tolerate.
         */
        public int[] value;
        public int[] band;
        private int days_;
        private int resonance_;
        private int cpx_;
        /**
         * Presence bits: 0x1 for days (field 3), 0x2 for resonance (field 4), 0x4 for cpx (field
         * 5).
         */
        private int bitField0_;

        public StrategySelection_Request() {
            clear();
        }

        public static StrategySelection_Request[] emptyArray() {
            // The unsynchronized test skips locking once the array exists; the second test under
            // the lock stops two threads from each creating one.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategySelection_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrategySelection_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // MessageNano.mergeFrom reads the whole byte array into the fresh instance and reports
            // malformed data as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StrategySelection_Request(), data);
        }

        public StrategySelection_Request clear() {
            bitField0_ = 0;
            value = WireFormatNano.EMPTY_INT_ARRAY;
            band = WireFormatNano.EMPTY_INT_ARRAY;
            days_ = 0;
            resonance_ = 0;
            cpx_ = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        public StrategySelection_Request clearCpx() {
            cpx_ = 0;
            // Dropping bit 0x4 is what removes cpx from the output; zeroing the value alone would
            // not.
            bitField0_ &= ~0x00000004;
            return this;
        }

        public StrategySelection_Request clearDays() {
            days_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        // optional uint32 resonance = 4;

        public StrategySelection_Request clearResonance() {
            resonance_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each element costs its varint size plus one tag byte, because tag 8 (and tag 16 for
            // band) fits in one byte. For example, {1, 300} gives 1 + 2 data bytes + 2 tag bytes =
            // 5. A negative int32 takes 10 data bytes.
            if (value != null && value.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < value.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(value[i]);
                }
                size += dataSize;
                size += 1 * value.length;
            }
            if (band != null && band.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < band.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(band[i]);
                }
                size += dataSize;
                size += 1 * band.length;
            }
            // Scalars count only when their presence bit is set, matching the checks in writeTo.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, days_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, resonance_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, cpx_);
            }
            return size;
        }

        public int getCpx() {
            return cpx_;
        }

        public int getDays() {
            return days_;
        }

        public int getResonance() {
            return resonance_;
        }

        public boolean hasCpx() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasDays() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasResonance() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public StrategySelection_Request setCpx(int value) {
            cpx_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public StrategySelection_Request setDays(int value) {
            days_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }


        public StrategySelection_Request setResonance(int value) {
            resonance_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in field-number order, and repeated lists are written unpacked with
            // one tag per element, although mergeFrom accepts the packed form too.
            if (value != null && value.length > 0) {
                for (int i = 0; i < value.length; i++) {
                    output.writeInt32(1, value[i]);
                }
            }
            if (band != null && band.length > 0) {
                for (int i = 0; i < band.length; i++) {
                    output.writeInt32(2, band[i]);
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(3, days_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(4, resonance_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(5, cpx_);
            }
            super.writeTo(output);
        }

        public static StrategySelection_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StrategySelection_Request().mergeFrom(input);
        }

        @Override
        public StrategySelection_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until readTag returns 0 at the end of input, or until parseUnknownField
            // returns false for an end-group tag; other unrecognized fields are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0). getRepeatedFieldArrayLength
                    // counts this tag plus the run of identical tags after it without consuming
                    // them. For example, three in a row with two elements already held gives a
                    // five-slot array.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = value == null ? 0 : value.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(value, 0, newArray, 0, i);
                        }
                        // Every element but the last also consumes its successor's tag. The tag
                        // after the final element is left for the outer loop's readTag.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        value = newArray;
                        break;
                    }
                    // Tag 10 is field 1 length-delimited (1 << 3 | 2).
                    case 10: {
                        // packed encoding: count the elements first, then rewind and read them
                        int length = input.pushLimit(input.readRawVarint32());
                        // length holds the outer limit returned by pushLimit, which popLimit
                        // restores below; limit holds the start of the packed bytes, used to
                        // rewind after counting.
                        int limit = input.getPosition();
                        int arrayLength = 0;
                        // This pass only counts varints up to the pushed limit. For example, a
                        // 3-byte payload holding 1, 2, 3 yields arrayLength 3.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(limit);
                        int i = value == null ? 0 : value.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(value, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        value = newArray;
                        input.popLimit(length);
                        break;
                    }
                    // Tags 16 and 18 are field 2 in unpacked and packed form; the steps mirror
                    // field 1 but fill band.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = band == null ? 0 : band.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(band, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        band = newArray;
                        break;
                    }
                    case 18: {
                        // packed encoding: count the elements first, then rewind and read them
                        int length = input.pushLimit(input.readRawVarint32());
                        int limit = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(limit);
                        int i = band == null ? 0 : band.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(band, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        band = newArray;
                        input.popLimit(length);
                        break;
                    }
                    // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints. Each read overwrites
                    // any earlier value and sets the matching presence bit.
                    case 24: {
                        days_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 32: {
                        // resonance is read as uint32 into a Java int, so values above
                        // Integer.MAX_VALUE arrive as negative ints.
                        resonance_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 40: {
                        cpx_ = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }
    }
}
