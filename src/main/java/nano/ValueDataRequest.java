/*
 * Builds a query message of an int id, a list of int values and a 64-bit time, and converts it to
 * and from the protocol buffer wire format through the nano runtime. The id and time carry
 * presence bits with accessors, while the list is a public array that counts as present when
 * non-empty. writeTo always emits the list as one tag per value, but mergeFrom accepts both that
 * form and the packed form and appends to whatever the array already holds, so either layout
 * yields the same values.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ValueDataRequest {

    final class ValueData_Request extends MessageNano {

        public static ValueData_Request[] emptyArray() {
            if ((_emptyArray == null)) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if ((_emptyArray == null)) {
                        _emptyArray = new ValueData_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile ValueData_Request[] _emptyArray;
        private int bitField0_;
        private int goodsId_;
        /**
         * Set to the shared empty array by clear; a caller may assign null, which writeTo, the
         * size computation and both parse paths treat as empty.
         */
        public int[] fieldsId;
        private long goodsTime_;

        public static ValueData_Request parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return ValueData_Request.mergeFrom(new ValueData_Request(), data);
        }

        public static ValueData_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ValueData_Request().mergeFrom(input);
        }

        public ValueData_Request() {
            clear();
        }

        public ValueData_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            fieldsId = WireFormatNano.EMPTY_INT_ARRAY;
            goodsTime_ = 0L;
            cachedSize = -1;
            return this;
        }

        public boolean hasGoodsId() {
            return ((bitField0_ & 0x1) != 0);
        }

        public int getGoodsId() {
            return goodsId_;
        }

        public ValueData_Request setGoodsId(final int value) {
            goodsId_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public ValueData_Request clearGoodsId() {
            goodsId_ = 0;
            bitField0_ &= ~0x1;
            return this;
        }

        public boolean hasGoodsTime() {
            return ((bitField0_ & 0x2) != 0);
        }

        public long getGoodsTime() {
            return goodsTime_;
        }

        public ValueData_Request setGoodsTime(final long value) {
            goodsTime_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public ValueData_Request clearGoodsTime() {
            goodsTime_ = 0L;
            bitField0_ &= ~0x2;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt32(1, goodsId_);
            }
            // Writes each value as its own field-2 varint record rather than packing them, so
            // three values cost three tag bytes.
            if (fieldsId != null && fieldsId.length > 0) {
                for (int i = 0; (i < fieldsId.length); ++i) {
                    output.writeInt32(2, fieldsId[i]);
                }
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeInt64(3, goodsTime_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, goodsId_);
            }
            // Adds the value bytes plus one tag byte per value, since tag 16 fits in a single
            // byte. For example, {1, 300} gives 1 + 2 data bytes plus 2 tag bytes, 5 in total, and
            // a negative value takes 10 data bytes.
            if (fieldsId != null && fieldsId.length > 0) {
                int dataSize = 0;
                for (int i = 0; (i < fieldsId.length); ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(fieldsId[i]);
                }
                size += dataSize;
                size += 1 * fieldsId.length;
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, goodsTime_);
            }
            return size;
        }

        /**
         * Tag 16 is field 2 as a single varint and tag 18 is the same field as a length-delimited
         * packed run. The object is not cleared first, so values from earlier merges are kept and
         * new ones are appended after them.
         */
        @Override
        public ValueData_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                switch (tag) {
                    case 8:
                        goodsId_ = input.readInt32();
                        bitField0_ |= 0x1;
                        break;
                    case 16: {
                        // Counts the run of consecutive field-2 records and rewinds, so the array
                        // is sized once. The loop consumes the repeated tag between values, and
                        // the last value is read alone so the tag after it is left for the outer
                        // loop.
                        final int repeatedSize = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        final int oldSize = fieldsId != null ? fieldsId.length : 0;
                        final int[] newArray = new int[oldSize + repeatedSize];
                        if (oldSize != 0) {
                            System.arraycopy(fieldsId, 0, newArray, 0, oldSize);
                        }
                        for (int i = oldSize; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = input.readInt32();
                        fieldsId = newArray;
                        break;
                    }
                    case 18: {
                        // Packed form: count the values first, then rewind and read them
                        final int length = input.readRawVarint32();
                        // pushLimit confines reads to the packed run's length and returns the
                        // previous limit, which popLimit restores at the end; getBytesUntilLimit
                        // reaching 0 marks the end of the run.
                        final int limit = input.pushLimit(length);
                        final int pos = input.getPosition();
                        int arrayLength = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++arrayLength;
                        }
                        // Values are varints of varying width, so their count is known only after
                        // the first pass; rewinding lets the second pass decode them straight into
                        // an array of the right size.
                        input.rewindToPosition(pos);
                        final int[] newArray = new int[(fieldsId == null ? 0 : fieldsId.length) + arrayLength];
                        if (fieldsId != null) {
                            System.arraycopy(fieldsId, 0, newArray, 0, fieldsId.length);
                        }
                        for (int i = (fieldsId == null ? 0 : fieldsId.length); (i < newArray.length); ++i) {
                            newArray[i] = input.readInt32();
                        }
                        fieldsId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 24:
                        goodsTime_ = input.readInt64();
                        bitField0_ |= 0x2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }
    }
}
