/*
 * Protocol-buffer nano messages for an extended calculation response: IndexCalcEx_Response embeds
 * an IndexCalc_Request (field 1), repeated outputline entries (field 2), fixed32 times (field 3),
 * an optional overlay flag (field 4) and repeated color_ex entries (field 5). Every class follows
 * the same cycle. clear() resets fields to defaults and marks the cached size stale, and
 * computeSerializedSize() and writeTo() walk the fields in the same field-number order so the
 * predicted size matches the bytes written. mergeFrom() reads tags until end of input and appends
 * repeated values to any arrays already present. Optional scalars record presence in bitField0_,
 * which the has/set/clear methods and writeTo consult.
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
 * Holds nothing but the nested message class, so it acts as a namespace.
 */
public interface IndexCalcExResponse {

    /**
     * Field numbers on the wire are inputParams 1, lineValue 2, lineTime 3, masterOverlay 4 and
     * lineColor 5, and every encoder and decoder below depends on that mapping.
     */
    final class IndexCalcEx_Response extends MessageNano {
        /**
         * A single zero-length array is shared by all callers; clear() uses such shared arrays so
         * repeated fields are never null after construction.
         */
        private static volatile IndexCalcEx_Response[] _emptyArray;
        /**
         * The value 1 marks masterOverlay_ as present, so a false value that was explicitly set is
         * still written, while a cleared one is not.
         */
        private int bitField0_;
        public nano.IndexCalcRequest.IndexCalc_Request inputParams;
        public outputline[] lineValue;
        public int[] lineTime;
        private boolean masterOverlay_;
        public color_ex[] lineColor;

        public IndexCalcEx_Response() {
            // Calling clear() gives a new instance empty arrays and a cachedSize of -1 instead of
            // nulls and a zero size.
            clear();
        }

        public static IndexCalcEx_Response[] emptyArray() {
            // Double-checked locking: the volatile field makes the published array visible to
            // other threads, and the second check inside the lock stops two racing threads from
            // each allocating one.
            if(_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray == null) {
                        _emptyArray = new IndexCalcEx_Response[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Parses a complete buffer into a fresh instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static IndexCalcEx_Response parseFrom(byte[] encodedBytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexCalcEx_Response(), encodedBytes);
        }

        public IndexCalcEx_Response clear() {
            bitField0_ = 0;
            inputParams = null;
            lineValue = outputline.emptyArray();
            lineTime = WireFormatNano.EMPTY_INT_ARRAY;
            masterOverlay_ = false;
            lineColor = color_ex.emptyArray();
            // A cachedSize of -1 tells MessageNano the stored serialized size is stale, so the
            // next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        public IndexCalcEx_Response clearMasterOverlay() {
            masterOverlay_ = false;
            // Only the presence bit decides whether field 4 is emitted, so clearing it drops the
            // field from writeTo and from the size count.
            bitField0_ &= ~1;
            return this;
        }

        /**
         * Must agree exactly with writeTo, including skipping null elements of the message arrays;
         * a mismatch makes the precomputed size disagree with the bytes written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int dataSize;
            int arrayLength;
            if (this.inputParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParams);
            }

            int i;
            if (this.lineValue != null && this.lineValue.length > 0) {
                for(i = 0; i < this.lineValue.length; ++i) {
                    outputline element = this.lineValue[i];
                    if (element != null) {
                        // computeMessageSize covers the tag, the length prefix and the element
                        // body.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            if (this.lineTime != null && this.lineTime.length > 0) {
                // Each lineTime value is written unpacked as a one-byte tag plus four fixed bytes,
                // so three values cost 12 + 3 = 15 bytes.
                dataSize = 4 * this.lineTime.length;
                arrayLength = 1 * this.lineTime.length;
                size += dataSize + arrayLength;
            }

            if ((this.bitField0_ & 1) != 0) {
                // A present bool costs one tag byte plus one value byte, whether it is true or
                // false.
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.masterOverlay_);
            }

            if (this.lineColor != null && this.lineColor.length > 0) {
                for (i = 0; i < this.lineColor.length; ++i) {
                    color_ex element = this.lineColor[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }

            return size;
        }

        public boolean getMasterOverlay() {
            return this.masterOverlay_;
        }

        public boolean hasMasterOverlay() {
            return (this.bitField0_ & 1) != 0;
        }

        public IndexCalcEx_Response setMasterOverlay(boolean value) {
            this.masterOverlay_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            if (this.inputParams != null) {
                output.writeMessage(1, this.inputParams);
            }

            if (this.lineValue != null && this.lineValue.length > 0) {
                for(i = 0; i < this.lineValue.length; ++i) {
                    outputline element = this.lineValue[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (this.lineTime != null && this.lineTime.length > 0) {
                for(i = 0; i < this.lineTime.length; ++i) {
                    // Values are written unpacked, each with its own tag, although mergeFrom
                    // accepts both the unpacked and the packed form.
                    output.writeFixed32(3, this.lineTime[i]);
                }
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(4, this.masterOverlay_);
            }

            if (this.lineColor != null && this.lineColor.length > 0) {
                for(i = 0; i < this.lineColor.length; ++i) {
                    color_ex element = this.lineColor[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }

            super.writeTo(output);
        }

        public static IndexCalcEx_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from an existing stream until a zero tag or an unskippable tag, unlike the
            // byte-array overload.
            return (new IndexCalcEx_Response()).mergeFrom(input);
        }

        @Override
        public IndexCalcEx_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            readLoop:
            while(true) {
                int tag = input.readTag();
                int arrayLength;
                switch(tag) {
                    case 0:
                        break readLoop;
                    case 10:
                        // An existing inputParams is reused, so a second field-1 occurrence merges
                        // into it rather than replacing it.
                        if (inputParams == null) {
                            inputParams = new nano.IndexCalcRequest.IndexCalc_Request();
                        }

                        input.readMessage(inputParams);
                        break;
                    case 18:
                        // The helper counts this occurrence plus the directly following ones with
                        // the same tag, then rewinds to just after the first tag, so arrayLength
                        // is at least 1.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New elements are appended after whatever a previous merge left in the
                        // array.
                        int i = lineValue == null ? 0 : lineValue.length;
                        outputline[] newArray = new outputline[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(lineValue, 0, newArray, 0, i);
                        }

                        // Each pass reads one element and then consumes the next tag, which the
                        // count guarantees is 18 again. The last element is read outside the loop
                        // without consuming a tag, so the outer readTag sees the next different
                        // tag. With three consecutive entries and an empty array, the loop fills
                        // indexes 0 and 1 and the final read fills index 2.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new outputline();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new outputline();
                        input.readMessage(newArray[i]);
                        lineValue = newArray;
                        break;
                    case 26:
                        // packed fixed32 values
                        int length2 = input.readRawVarint32();
                        // The limit confines reads to the packed payload; popLimit afterwards
                        // restores the enclosing limit.
                        int limit2 = input.pushLimit(length2);
                        // Fixed32 values are four bytes each, so the count follows from the byte
                        // length: a 12-byte payload yields three values.
                        int y = length2 / 4;
                        int i3 = lineTime == null ? 0 : lineTime.length;
                        int[] newArray3 = new int[i3 + y];
                        if (i3 != 0) {
                            System.arraycopy(lineTime, 0, newArray3, 0, i3);
                        }

                        for (; i3 < newArray3.length; ++i3) {
                            newArray3[i3] = input.readFixed32();
                        }
                        lineTime = newArray3;
                        input.popLimit(limit2);
                        break;
                    case 29:
                        // Unpacked fixed32 form uses the same count-then-read pattern as the
                        // message arrays, with readFixed32 for each element.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 29);
                        int i4 = lineTime == null ? 0 : lineTime.length;
                        int[] newArray4 = new int[i4 + arrayLength];
                        if (i4 != 0) {
                            System.arraycopy(lineTime, 0, newArray4, 0, i4);
                        }

                        for (; i4 < newArray4.length - 1; ++i4) {
                            newArray4[i4] = input.readFixed32();
                            input.readTag();
                        }

                        newArray4[i4] = input.readFixed32();
                        lineTime = newArray4;
                        break;
//                        Boolean
                    case 32:
                        masterOverlay_ = input.readBool();
                        // Setting the bit makes hasMasterOverlay() true and makes writeTo emit the
                        // field even when the value read was false.
                        this.bitField0_ |= 1;
                        break;
                    case 42:
                        // Same append pattern as field 2: count consecutive tag-42 entries, read
                        // all but the last while consuming the following tags, then read the last
                        // without one.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i2 = lineColor == null ? 0 : lineColor.length;
                        color_ex[] newArray2 = new color_ex[i2 + arrayLength];
                        if (i2 != 0) {
                            System.arraycopy(lineColor, 0, newArray2, 0, i2);
                        }

                        for (; i2 < newArray2.length - 1; ++i2) {
                            newArray2[i2] = new color_ex();
                            input.readMessage(newArray2[i2]);
                            input.readTag();
                        }

                        newArray2[i2] = new color_ex();
                        input.readMessage(newArray2[i2]);
                        lineColor = newArray2;
                        break;
                    default:
                        // Unknown fields are skipped by the helper; a false return ends the loop
                        // and leaves the fields read so far in place.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break readLoop;
                        }
                }
            }
            return this;
        }

        /**
         * Nested message: lineName is field 1 (bit 1), lineShape is field 2 (bit 2) and lineData
         * is repeated int64 field 3 with no presence bit.
         */
        public static final class outputline extends MessageNano {
            /**
             * Shared zero-length array that clear() and the outer class use as the default for
             * arrays of this type, created lazily under the library lock.
             */
            private static volatile outputline[] _emptyArray;
            private int bitField0_;
            private String lineName_;
            private int lineShape_;
            public long[] lineData;
            public outputline() {
                this.clear();
            }

            public static outputline[] emptyArray() {
                if(_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if(_emptyArray == null) {
                            _emptyArray = new outputline[0];
                        }
                    }
                }

                return _emptyArray;
            }

            public static outputline parseFrom(byte[] encodedBytes) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new outputline(), encodedBytes);
            }

            public outputline clear() {
                bitField0_ = 0;
                // Resetting to empty strings and zero keeps the getters non-null after clear(),
                // while the bit reset marks both as absent.
                lineName_ = "";
                lineShape_ = 0;
                lineData = WireFormatNano.EMPTY_LONG_ARRAY;
                cachedSize = -1;
                return this;
            }

            public outputline clearLineName() {
                lineName_ = "";
                bitField0_ &= ~1;
                return this;
            }

            public outputline clearLineShape() {
                lineShape_ = 0;
                bitField0_ &= ~2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                int dataSize;
                int arrayLength;
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.lineName_);
                }

                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.lineShape_);
                }

                if (this.lineData != null && this.lineData.length > 0) {
                    dataSize = 0;
                    for(int i = 0; i < this.lineData.length; ++i) {
                        // Varint width depends on the value: 1 takes one byte and 300 takes two,
                        // so those two values cost 1 + 2 + 2 tag bytes = 5. A negative int64 takes
                        // ten bytes.
                        dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.lineData[i]);
                    }

                    size += dataSize;
                    arrayLength = 1 * this.lineData.length;
                    size += arrayLength;
                }

                return size;
            }

            public String getLineName() {
                return this.lineName_;
            }

            public int getLineShape() {
                return this.lineShape_;
            }

            public boolean hasLineName() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasLineShape() {
                return (this.bitField0_ & 2) != 0;
            }

            public outputline setLineName(String value) {
                // A null is rejected before any state changes, so the presence bit is never set
                // without a string value.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.lineName_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
            }

            public outputline setLineShape(int value) {
                this.lineShape_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.lineName_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.lineShape_);
                }

                if (this.lineData != null && this.lineData.length > 0) {
                    for(int i = 0; i < this.lineData.length; ++i) {
                        // Each value is written unpacked under tag 24, while mergeFrom also
                        // accepts the packed form under tag 26.
                        output.writeInt64(3, this.lineData[i]);
                    }
                }

                super.writeTo(output);
            }

            public static outputline parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new outputline()).mergeFrom(input);
            }

            @Override
            public outputline mergeFrom(CodedInputByteBufferNano input) throws IOException {
                readLoop:
                while(true) {
                    int tag = input.readTag();
                    int arrayLength;
                    switch(tag) {
                        case 0:
                            break readLoop;
                        case 10:
                            this.lineName_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
//                            Int32
                        case 16:
                            // readEnum decodes the same int32 varint that writeInt32 produces.
                            this.lineShape_ = input.readEnum();
                            this.bitField0_ |= 2;
                            break;
//                            Int64
                        case 24:
                            // Unpacked int64 values use the count-then-read append pattern,
                            // reading each element with readInt64 and consuming the following tag
                            // except after the last.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                            int i = lineData == null ? 0 : lineData.length;
                            long[] newArray = new long[arrayLength + i];
                            if (lineData != null) {
                                System.arraycopy(lineData, 0, newArray, 0, lineData.length);
                            }

                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = input.readInt64();
                                input.readTag();
                            }

                            newArray[i] = input.readInt64();
                            lineData = newArray;
                            break;
                        case 26:
                            // packed varints: count them first, then rewind and read
                            int length2 = input.readRawVarint32();
                            int limit2 = input.pushLimit(length2);
                            int i3 = 0;
                            int position3 = input.getPosition();
                            while(input.getBytesUntilLimit() > 0) {
                                input.readInt64();
                                ++i3;
                            }
                            // Rewinding to the payload start lets the second pass reread the same
                            // bytes into the newly sized array.
                            input.rewindToPosition(position3);
                            int oldLength2 = lineData == null ? 0 : lineData.length;
                            long[] newArray2 = new long[i3 + oldLength2];
                            if (lineData != null) {
                                System.arraycopy(lineData, 0, newArray2, 0, lineData.length);
                            }
                            for(int j = oldLength2; j < newArray2.length; ++j) {
                                newArray2[j] = input.readInt64();
                            }
                            lineData = newArray2;
                            // Restores the enclosing limit so parsing continues with the next tag
                            // of this message.
                            input.popLimit(limit2);
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break readLoop;
                            }
                    }
                }

                return this;
            }
        }

        /**
         * Nested message: nameColor is field 1 with presence bit 1, and dataColor is repeated
         * field 2 whose values are written as unsigned varints.
         */
        public static final class color_ex extends MessageNano {
            private static volatile color_ex[] _emptyArray;
            private int bitField0_;
            private String nameColor_;
            /**
             * Starts as a shared empty array after clear(); parsing appends to it instead of
             * replacing it.
             */
            public int[] dataColor;
            public color_ex() {
                this.clear();
            }

            public static color_ex[] emptyArray() {
                if(_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if(_emptyArray == null) {
                            _emptyArray = new color_ex[0];
                        }
                    }
                }

                return _emptyArray;
            }

            public static color_ex parseFrom(byte[] encodedBytes) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new color_ex(), encodedBytes);
            }

            public color_ex clear() {
                bitField0_ = 0;
                nameColor_ = "";
                dataColor = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            public color_ex clearNameColor() {
                nameColor_ = "";
                bitField0_ &= ~1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.nameColor_);
                }

                if (this.dataColor != null && this.dataColor.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < this.dataColor.length; ++i) {
                        // The int is sized as unsigned: 255 takes two bytes and any negative value
                        // takes five, plus one tag byte per element.
                        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.dataColor[i]);
                    }
                    size += dataSize;
                    int arrayLength = 1 * this.dataColor.length;
                    size += arrayLength;
                }
                return size;
            }

            public String getNameColor() {
                return this.nameColor_;
            }

            public boolean hasNameColor() {
                return (this.bitField0_ & 1) != 0;
            }

            public color_ex setNameColor(String value) {
                // Null is refused before assignment, so getNameColor() never returns null.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.nameColor_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.nameColor_);
                }

                if (this.dataColor != null && this.dataColor.length > 0) {
                    for (int i = 0; i < this.dataColor.length; ++i) {
                        // Each value is written unpacked under tag 16; mergeFrom reads it back
                        // with readInt32, which returns the same 32 bits.
                        output.writeUInt32(2, this.dataColor[i]);
                    }
                }

                super.writeTo(output);
            }

            public static color_ex parseFrom(CodedInputByteBufferNano input) throws IOException {
                return (new color_ex()).mergeFrom(input);
            }

            @Override
            public color_ex mergeFrom(CodedInputByteBufferNano input) throws IOException {
                readLoop:
                while(true) {
                    int tag = input.readTag();
                    int arrayLength;
                    switch(tag) {
                        case 0:
                            break readLoop;
                        case 10:
                            this.nameColor_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            // Unpacked varints under tag 16 use the same count-then-read append
                            // pattern as the other repeated fields.
                            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                            int i = dataColor == null ? 0 : dataColor.length;
                            int[] newArray = new int[arrayLength + i];
                            if (dataColor != null) {
                                System.arraycopy(dataColor, 0, newArray, 0, dataColor.length);
                            }

                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }

                            newArray[i] = input.readInt32();
                            dataColor = newArray;
                            break;
                        case 18:
                            // packed varints: count them first, then rewind and read
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int position = input.getPosition();
                            int countRepeatedFields = 0;
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                ++countRepeatedFields;
                            }
                            input.rewindToPosition(position);
                            int oldLength = dataColor == null ? 0 : dataColor.length;
                            int tempSize = countRepeatedFields + oldLength;
                            int[] tempRA = new int[tempSize];
                            if (dataColor != null) {
                                System.arraycopy(dataColor, 0, tempRA, 0, dataColor.length);
                            }
                            for(int j = oldLength; j < tempRA.length; ++j) {
                                tempRA[j] = input.readInt32();
                            }
                            dataColor = tempRA;
                            // Restores the outer limit so the read loop continues past the packed
                            // payload.
                            input.popLimit(limit);
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break readLoop;
                            }
                    }
                }

                return this;
            }
        }
    }
}
