/*
 * Defines a nano protobuf response message. It echoes a request as an embedded TrendIndex_Request
 * and carries a repeated list of outputline messages, a repeated list of unsigned 32-bit values
 * and one optional unsigned value. Each outputline holds a name, a numeric shape and a repeated
 * string list. Writing emits repeated values unpacked, with one tag per element, while mergeFrom
 * accepts lineTime both unpacked (tag 24) and packed (tag 26) and appends to what is already held.
 * Only tradeDate_, lineName_ and lineShape_ carry presence bits; the embedded message counts as
 * present when non-null, and repeated fields when non-empty.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface TrendIndexResponse {

    final class TrendIndex_Response extends MessageNano {
        /**
         * Nested line message; lineName_ and lineShape_ go through accessors with presence bits,
         * while lineData is a public array with no accessors.
         */
        public static final class outputline extends MessageNano {
            /**
             * Lazily created shared empty array, guarded by the same double-checked pattern; the
             * enclosing message's clear() uses it as the lineValue default.
             */
            private static volatile outputline[] _emptyArray;
            private int bitField0_;
            private String lineName_;
            private int lineShape_;
            public String[] lineData;
            public static outputline[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new outputline[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public static outputline parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new outputline(), data);
            }
            public outputline() {
                clear();
            }
            public outputline clear() {
                bitField0_ = 0;
                lineName_ = "";
                lineShape_ = 0;
                // Defaults to the library's shared empty String array, so the write and size loops
                // see length 0 instead of null.
                lineData = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeString(1, lineName_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeUInt32(2, lineShape_);
                }
                // Each non-null string is written as its own field-3 entry; null elements are
                // skipped here and in the size count alike.
                if (lineData != null && lineData.length > 0) {
                    for (int i = 0; i < lineData.length; i++) {
                        String element = lineData[i];
                        if (element != null) {
                            output.writeString(3, element);
                        }
                    }
                }
                super.writeTo(output);
            }
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, lineName_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, lineShape_);
                }
                if (lineData != null && lineData.length > 0) {
                    int dataSize = 0;
                    int dataCount = 0;
                    for (int i = 0; i < lineData.length; i++) {
                        String element = lineData[i];
                        if (element != null) {
                            dataCount++;
                            // computeStringSizeNoTag covers the length prefix and UTF-8 bytes; the
                            // tag bytes are added separately below.
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // Field 3 with wire type 2 has tag 26, which fits in one varint byte, so each
                    // element costs one tag byte; e.g. strings "ab" and "c" give (1+2)+(1+1)=5
                    // data bytes plus 2 tag bytes, 7 in all.
                    size += dataCount * 1;
                }
                return size;
            }
            @Override
            public outputline mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            lineName_ = input.readString();
                            bitField0_ |= 0x1;
                            break;
                        case 16:
                            lineShape_ = input.readUInt32();
                            bitField0_ |= 0x2;
                            break;
                        case 26:
                            // Counts the consecutive tag-26 entries up front and keeps earlier
                            // strings, so repeated runs of field 3 append; every string but the
                            // last is followed by reading the next counted tag 26.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int index = lineData == null ? 0 : lineData.length;
                            int newSize = index + arrayLength;
                            String[] newArray = new String[newSize];
                            if (index != 0) {
                                System.arraycopy(lineData, 0, newArray, 0, index);
                            }
                            while (index < newSize - 1) {
                                newArray[index] = input.readString();
                                input.readTag();
                                index++;
                            }
                            // The last counted string is read without consuming a tag, so the
                            // outer loop's readTag sees the field after the run.
                            newArray[index] = input.readString();
                            lineData = newArray;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
            public static outputline parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new outputline().mergeFrom(input);
            }
            public String getLineName() {
                return lineName_;
            }
            public outputline setLineName(String value) {
                Objects.requireNonNull(value);
                lineName_ = value;
                bitField0_ |= 0x1;
                return this;
            }
            public boolean hasLineName() {
                return (bitField0_ & 0x1) != 0;
            }
            public outputline clearLineName() {
                lineName_ = "";
                bitField0_ &= ~0x1;
                return this;
            }
            public int getLineShape() {
                return lineShape_;
            }
            public outputline setLineShape(int value) {
                lineShape_ = value;
                bitField0_ |= 0x2;
                return this;
            }
            public boolean hasLineShape() {
                return (bitField0_ & 0x2) != 0;
            }
            public outputline clearLineShape() {
                lineShape_ = 0;
                bitField0_ &= ~0x2;
                return this;
            }
        }

        private static volatile TrendIndex_Response[] _emptyArray;
        private int bitField0_;
        /**
         * Embedded request; null means absent, and mergeFrom merges into an existing instance
         * rather than replacing it.
         */
        public TrendIndexRequest.TrendIndex_Request inputParams;
        public outputline[] lineValue;
        /**
         * Repeated unsigned values with no presence bit; an empty array writes nothing.
         */
        public int[] lineTime;
        private int tradeDate_;
        public static TrendIndex_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendIndex_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static TrendIndex_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TrendIndex_Response(), data);
        }
        public TrendIndex_Response() {
            clear();
        }
        public TrendIndex_Response clear() {
            bitField0_ = 0;
            inputParams = null;
            // With inputParams null, both repeated fields empty and no presence bit set, a cleared
            // response writes no fields.
            lineValue = outputline.emptyArray();
            lineTime = WireFormatNano.EMPTY_INT_ARRAY;
            tradeDate_ = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Output order is fields 1, 2, 3, 4; inputParams is written with a length prefix taken
            // from its own serialized size.
            if (inputParams != null) {
                output.writeMessage(1, inputParams);
            }
            if (lineValue != null && lineValue.length > 0) {
                for (int i = 0; i < lineValue.length; i++) {
                    outputline element = lineValue[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (lineTime != null && lineTime.length > 0) {
                for (int i = 0; i < lineTime.length; i++) {
                    // lineTime is written unpacked, each value with its own tag 24, although
                    // mergeFrom also reads the packed form.
                    output.writeUInt32(3, lineTime[i]);
                }
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(4, tradeDate_);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParams);
            }
            if (lineValue != null && lineValue.length > 0) {
                for (int i = 0; i < lineValue.length; i++) {
                    outputline element = lineValue[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (lineTime != null && lineTime.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < lineTime.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(lineTime[i]);
                }
                size += dataSize;
                // Tag 24 (field 3, varint) fits in one byte, so each element adds one tag byte;
                // e.g. values 1 and 300 take 1 and 2 varint bytes, giving 3 + 2 = 5.
                size += lineTime.length * 1;
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, tradeDate_);
            }
            return size;
        }
        @Override
        public TrendIndex_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated field 1 merges into the same request, so its scalar fields
                        // are overwritten and its indexParam entries append.
                        if (inputParams == null) {
                            inputParams = new TrendIndexRequest.TrendIndex_Request();
                        }
                        input.readMessage(inputParams);
                        break;
                    case 18:
                        // Counts consecutive tag-18 entries and appends them after existing lines;
                        // e.g. 1 held line plus 2 new gives valueSize 3, with indices 1 and 2
                        // filled and a tag read only after index 1.
                        int valueLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int valueIndex = lineValue == null ? 0 : lineValue.length;
                        int valueSize = valueIndex + valueLength;
                        outputline[] newValues = new outputline[valueSize];
                        if (valueIndex != 0) {
                            System.arraycopy(lineValue, 0, newValues, 0, valueIndex);
                        }
                        while (valueIndex < valueSize - 1) {
                            newValues[valueIndex] = new outputline();
                            input.readMessage(newValues[valueIndex]);
                            input.readTag();
                            valueIndex++;
                        }
                        newValues[valueIndex] = new outputline();
                        input.readMessage(newValues[valueIndex]);
                        lineValue = newValues;
                        break;
                    case 24:
                        // Unpacked lineTime: each value has its own tag 24, all counted up front,
                        // and every value but the last is followed by consuming the next tag 24.
                        int timeLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int timeIndex = lineTime == null ? 0 : lineTime.length;
                        int timeSize = timeIndex + timeLength;
                        int[] newTimes = new int[timeSize];
                        if (timeIndex != 0) {
                            System.arraycopy(lineTime, 0, newTimes, 0, timeIndex);
                        }
                        while (timeIndex < timeSize - 1) {
                            newTimes[timeIndex] = input.readUInt32();
                            input.readTag();
                            timeIndex++;
                        }
                        newTimes[timeIndex] = input.readUInt32();
                        lineTime = newTimes;
                        break;
                    case 26:
                        // packed lineTime: count the values first, then rewind and read them
                        int packedLength = input.readRawVarint32();
                        // pushLimit confines reading to the packed payload and returns the
                        // previous limit, which popLimit restores once the values are read;
                        // without it the count loop would run past the field.
                        int limit = input.pushLimit(packedLength);
                        int packedCount = 0;
                        // Packed varints vary in length, so a first pass counts them; e.g. a
                        // 3-byte payload holding 1 and 300 gives packedCount 2, and rewinding to
                        // startPos lets the second pass fill the array.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            packedCount++;
                        }
                        input.rewindToPosition(startPos);
                        // Packed values append after any already held, so mixed packed and
                        // unpacked occurrences of field 3 keep every value in arrival order.
                        int packedIndex = lineTime == null ? 0 : lineTime.length;
                        int packedSize = packedIndex + packedCount;
                        int[] packedTimes = new int[packedSize];
                        if (packedIndex != 0) {
                            System.arraycopy(lineTime, 0, packedTimes, 0, packedIndex);
                        }
                        // Unlike the unpacked case, no tags sit between packed values, so no readTag()
                        // call occurs in this loop.
                        while (packedIndex < packedSize) {
                            packedTimes[packedIndex] = input.readUInt32();
                            packedIndex++;
                        }
                        lineTime = packedTimes;
                        // Restoring the outer limit after the last packed read lets the outer loop
                        // continue with the fields that follow.
                        input.popLimit(limit);
                        break;
                    case 32:
                        // Tag 32 is field 4 as a varint; it sets tradeDate_'s bit, the only
                        // presence bit this message uses.
                        tradeDate_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    default:
                        // Other tags are skipped as in the request; parsing stops only when the
                        // library will not skip the tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
        public static TrendIndex_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrendIndex_Response().mergeFrom(input);
        }
        public int getTradeDate() {
            return tradeDate_;
        }
        public TrendIndex_Response setTradeDate(int value) {
            // Stores any int and marks field 4 present, so even 0 is written.
            tradeDate_ = value;
            bitField0_ |= 0x1;
            return this;
        }
        public boolean hasTradeDate() {
            return (bitField0_ & 0x1) != 0;
        }
        public TrendIndex_Response clearTradeDate() {
            // Drops the bit, so field 4 is left out of output and getTradeDate returns 0.
            tradeDate_ = 0;
            bitField0_ &= ~0x1;
            return this;
        }
    }

}
