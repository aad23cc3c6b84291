/*
 * Defines a nano protobuf request message with an index name, four unsigned 32-bit numbers and a
 * repeated list of name/value parameter messages. Each scalar field keeps a presence bit in
 * bitField0_. Setters and mergeFrom set the bit and clear methods reset it. writeTo and
 * computeSerializedSize emit a field only when its bit is set, so a value explicitly set to 0 or
 * "" is still written. Parsing reads tags until the input has no more, and appends repeated
 * IndexParam entries after any already held. computeSerializedSize must agree byte for byte with
 * writeTo, because nested length prefixes are derived from it.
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

public interface TrendIndexRequest {

    /**
     * Request message; indexParam is a public array read and replaced directly, while every other
     * field goes through accessors tied to a presence bit.
     */
    final class TrendIndex_Request extends MessageNano {
        /**
         * Nested name/value pair whose two strings use bits 0x1 and 0x2 of its own bitField0_,
         * independent of the enclosing request's bits.
         */
        public static final class IndexParam extends MessageNano {
            /**
             * Shared zero-length array, created once under the library's lazy-init lock; volatile
             * makes the double-checked null test in emptyArray see a fully built array.
             */
            private static volatile IndexParam[] _emptyArray;
            private int bitField0_;
            private String name_;
            private String value_;
            public static IndexParam[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IndexParam[0];
                        }
                    }
                }
                return _emptyArray;
            }
            /**
             * Parses a whole byte array into a fresh instance via MessageNano.mergeFrom, which
             * throws InvalidProtocolBufferNanoException on malformed data.
             */
            public static IndexParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new IndexParam(), data);
            }
            public IndexParam() {
                // Starting from clear() means a new instance has no presence bits and empty
                // strings rather than nulls.
                clear();
            }
            public IndexParam clear() {
                bitField0_ = 0;
                name_ = "";
                value_ = "";
                // -1 marks the cached serialized size as stale, so the next size query recomputes
                // it after any change.
                cachedSize = -1;
                return this;
            }
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields are written in number order and only when their presence bit is set; an
                // unset field adds no bytes.
                if ((bitField0_ & 0x1) != 0) {
                    output.writeString(1, name_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeString(2, value_);
                }
                super.writeTo(output);
            }
            @Override
            protected int computeSerializedSize() {
                // Must mirror writeTo exactly, with the same fields, conditions and field numbers,
                // or a length prefix computed from it would not match the bytes written.
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, name_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, value_);
                }
                return size;
            }
            @Override
            public IndexParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // A tag is (field << 3) | wireType: 10 is field 1 length-delimited, 18 is
                    // field 2 length-delimited, and 0 means the input or current limit is
                    // exhausted.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            name_ = input.readString();
                            bitField0_ |= 0x1;
                            break;
                        case 18:
                            value_ = input.readString();
                            bitField0_ |= 0x2;
                            break;
                        default:
                            // Other tags are skipped so extra fields do not break parsing; parsing
                            // stops early only when the library will not skip the tag, as with an
                            // end-group tag.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
            public static IndexParam parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new IndexParam().mergeFrom(input);
            }
            public String getName() {
                return name_;
            }
            public IndexParam setName(String value) {
                // Null is rejected with NullPointerException, so name_ is never null and writeTo
                // can pass it straight to writeString.
                Objects.requireNonNull(value);
                name_ = value;
                bitField0_ |= 0x1;
                return this;
            }
            public boolean hasName() {
                return (bitField0_ & 0x1) != 0;
            }
            public IndexParam clearName() {
                name_ = "";
                // Resets the value to "" and drops the presence bit, so the field is omitted from
                // output rather than written as an empty string.
                bitField0_ &= ~0x1;
                return this;
            }
            public String getValue() {
                return value_;
            }
            public IndexParam setValue(String value) {
                // Same null rule as setName; an empty string is accepted and, with the bit set, is
                // still written.
                Objects.requireNonNull(value);
                value_ = value;
                bitField0_ |= 0x2;
                return this;
            }
            public boolean hasValue() {
                return (bitField0_ & 0x2) != 0;
            }
            public IndexParam clearValue() {
                value_ = "";
                bitField0_ &= ~0x2;
                return this;
            }
        }

        private static volatile TrendIndex_Request[] _emptyArray;
        private int bitField0_;
        private String indexName_;
        private int goodsId_;
        private int lastTime_;
        private int samplePoints_;
        private int dataFlag_;
        /**
         * Public repeated field with no presence bit; writeTo and computeSerializedSize skip null
         * elements and treat a null or empty array as absent.
         */
        public IndexParam[] indexParam;
        public static TrendIndex_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendIndex_Request[0];
                    }
                }
            }
            return _emptyArray;
        }
        public static TrendIndex_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TrendIndex_Request(), data);
        }
        public TrendIndex_Request() {
            clear();
        }
        public TrendIndex_Request clear() {
            bitField0_ = 0;
            indexName_ = "";
            goodsId_ = 0;
            lastTime_ = 0;
            samplePoints_ = 0;
            dataFlag_ = 0;
            // Resets to the shared empty array rather than null, so mergeFrom's append path starts
            // at length 0.
            indexParam = IndexParam.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 2 to 5 are written as unsigned varints; a negative int is sent as its
            // unsigned 32-bit value and takes five bytes.
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, indexName_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(2, goodsId_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeUInt32(3, lastTime_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeUInt32(4, samplePoints_);
            }
            if ((bitField0_ & 0x10) != 0) {
                output.writeUInt32(5, dataFlag_);
            }
            // Each non-null parameter becomes its own length-prefixed field-6 entry;
            // computeSerializedSize applies the same null test, so both count the same elements.
            if (indexParam != null && indexParam.length > 0) {
                for (int i = 0; i < indexParam.length; i++) {
                    IndexParam element = indexParam[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, indexName_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, goodsId_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, lastTime_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, samplePoints_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, dataFlag_);
            }
            if (indexParam != null && indexParam.length > 0) {
                for (int i = 0; i < indexParam.length; i++) {
                    IndexParam element = indexParam[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }
        @Override
        public TrendIndex_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        indexName_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    case 16:
                        // Tags 16, 24, 32 and 40 are fields 2 to 5 with varint wire type;
                        // readUInt32 returns the raw 32 bits, so values above Integer.MAX_VALUE
                        // come back negative.
                        goodsId_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        break;
                    case 24:
                        lastTime_ = input.readUInt32();
                        bitField0_ |= 0x4;
                        break;
                    case 32:
                        samplePoints_ = input.readUInt32();
                        bitField0_ |= 0x8;
                        break;
                    case 40:
                        dataFlag_ = input.readUInt32();
                        bitField0_ |= 0x10;
                        break;
                    case 50:
                        // Counts how many field-6 entries sit back to back starting at the current
                        // one, then rewinds, so the array is sized once; e.g. with 2 params held
                        // and 3 consecutive tags, newSize is 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int index = indexParam == null ? 0 : indexParam.length;
                        int newSize = index + arrayLength;
                        IndexParam[] newArray = new IndexParam[newSize];
                        if (index != 0) {
                            // Earlier entries are kept, so separate occurrences of field 6, even
                            // with other fields between them, accumulate rather than replace.
                            System.arraycopy(indexParam, 0, newArray, 0, index);
                        }
                        // Every entry but the last is followed by a readTag that consumes the next
                        // field-6 tag already counted; continuing the example, indices 2 and 3
                        // read a message and then a tag, and index 4 reads only its message.
                        while (index < newSize - 1) {
                            newArray[index] = new IndexParam();
                            input.readMessage(newArray[index]);
                            input.readTag();
                            index++;
                        }
                        // The last entry is read without consuming a tag, leaving the outer loop's
                        // readTag to fetch whatever field follows the run.
                        newArray[index] = new IndexParam();
                        input.readMessage(newArray[index]);
                        // The new array is swapped in only after every entry is parsed, so if
                        // readMessage throws, indexParam keeps its previous contents.
                        indexParam = newArray;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
        /**
         * Reads until readTag returns 0, i.e. the end of the input or of a limit pushed by an
         * enclosing readMessage.
         */
        public static TrendIndex_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrendIndex_Request().mergeFrom(input);
        }
        public String getIndexName() {
            return indexName_;
        }
        public TrendIndex_Request setIndexName(String value) {
            Objects.requireNonNull(value);
            indexName_ = value;
            bitField0_ |= 0x1;
            return this;
        }
        public boolean hasIndexName() {
            return (bitField0_ & 0x1) != 0;
        }
        public TrendIndex_Request clearIndexName() {
            indexName_ = "";
            bitField0_ &= ~0x1;
            return this;
        }
        public int getGoodsId() {
            return goodsId_;
        }
        /**
         * No range check; any int is stored and the bit set, so setGoodsId(0) still writes field
         * 2.
         */
        public TrendIndex_Request setGoodsId(int value) {
            goodsId_ = value;
            bitField0_ |= 0x2;
            return this;
        }
        public boolean hasGoodsId() {
            return (bitField0_ & 0x2) != 0;
        }
        /**
         * Drops the presence bit so field 2 disappears from output; getGoodsId then returns 0.
         */
        public TrendIndex_Request clearGoodsId() {
            goodsId_ = 0;
            bitField0_ &= ~0x2;
            return this;
        }
        public int getLastTime() {
            return lastTime_;
        }
        public TrendIndex_Request setLastTime(int value) {
            lastTime_ = value;
            bitField0_ |= 0x4;
            return this;
        }
        public boolean hasLastTime() {
            return (bitField0_ & 0x4) != 0;
        }
        public TrendIndex_Request clearLastTime() {
            lastTime_ = 0;
            bitField0_ &= ~0x4;
            return this;
        }
        public int getSamplePoints() {
            return samplePoints_;
        }
        public TrendIndex_Request setSamplePoints(int value) {
            samplePoints_ = value;
            bitField0_ |= 0x8;
            return this;
        }
        public boolean hasSamplePoints() {
            return (bitField0_ & 0x8) != 0;
        }
        public TrendIndex_Request clearSamplePoints() {
            samplePoints_ = 0;
            bitField0_ &= ~0x8;
            return this;
        }
        public int getDataFlag() {
            return dataFlag_;
        }
        public TrendIndex_Request setDataFlag(int value) {
            dataFlag_ = value;
            bitField0_ |= 0x10;
            return this;
        }
        public boolean hasDataFlag() {
            return (bitField0_ & 0x10) != 0;
        }
        public TrendIndex_Request clearDataFlag() {
            dataFlag_ = 0;
            bitField0_ &= ~0x10;
            return this;
        }
    }

}
