/*
 * Defines protobuf-nano message classes for a range statistics reply: an outer message pairs a
 * nested request message (field 1) with a statistics body (field 2). The body holds repeated
 * per-field entries (field 1) and an optional int32 trade date (field 4), and each per-field entry
 * holds an optional unsigned id and repeated value/count pairs. Every class follows one cycle: the
 * constructor runs clear() to set defaults, computeSerializedSize() and writeTo() walk the fields
 * in the same order and skip unset or null ones, and mergeFrom() reads tags until end of input,
 * merging into whatever the object already holds. Optional scalars track presence in a private bit
 * field, so a value explicitly set to zero is still written while an unset one is omitted.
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
 * Has no members of its own beyond the nested message classes, so it only groups them under one
 * name.
 */
public interface RangeStatisticsResponse {
    public static final class RangeStatistics_Response extends MessageNano {
        /**
         * Shared zero-length array built lazily by emptyArray(); volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        private static volatile RangeStatistics_Response[] _emptyArray;
        /**
         * Field 1 on the wire; null means absent, and an absent field is neither counted nor
         * written.
         */
        public RangeStatisticsRequest.RangeStatistics_Request inputParam;
        /**
         * Field 2 on the wire; null means absent, as with inputParam.
         */
        public Range_Statistics outputParam;

        public static RangeStatistics_Response[] emptyArray() {
            if (_emptyArray == null) {
                // Re-checks inside the library-wide lazy-init lock so concurrent first callers all
                // receive the same instance.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RangeStatistics_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from exactly the state clear() produces, so a new object and a cleared, reused
         * one behave alike.
         */
        public RangeStatistics_Response() {
            clear();
        }

        /**
         * Wraps the bytes in a coded input and merges into a fresh object; malformed data surfaces
         * as InvalidProtocolBufferNanoException.
         */
        public static RangeStatistics_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RangeStatistics_Response(), data);
        }

        /**
         * Resets both nested messages to absent and sets cachedSize to -1, marking the cached size
         * as unknown so the next size query recomputes it instead of reusing a stale value.
         */
        public RangeStatistics_Response clear() {
            this.inputParam = null;
            this.outputParam = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Adds, for each present field, its tag, its length prefix and the nested message's
            // own size on top of whatever the base class counts.
            int size = super.computeSerializedSize();
            // Reads the field into a local once so the null check and the size call see the same
            // reference.
            RangeStatisticsRequest.RangeStatistics_Request inputParam = this.inputParam;
            if (inputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            Range_Statistics outputParam = this.outputParam;
            if (outputParam != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, outputParam);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            RangeStatisticsRequest.RangeStatistics_Request inputParam = this.inputParam;
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            Range_Statistics outputParam = this.outputParam;
            if (outputParam != null) {
                output.writeMessage(2, outputParam);
            }
            // Lets the base class append its own bytes after the known fields.
            super.writeTo(output);
        }

        public static RangeStatistics_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RangeStatistics_Response().mergeFrom(input);
        }

        @Override
        public RangeStatistics_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Creates the nested message only on first sight, so a second occurrence of
                    // field 1 merges into the first rather than replacing it.
                    if (this.inputParam == null) {
                        this.inputParam = new RangeStatisticsRequest.RangeStatistics_Request();
                    }
                    input.readMessage(this.inputParam);
                } else if (tag != 18) {
                    // Skips any other field; parseUnknownField returns false on an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Same merge-into-existing rule as inputParam, here for field 2.
                    if (this.outputParam == null) {
                        this.outputParam = new Range_Statistics();
                    }
                    input.readMessage(this.outputParam);
                }
            }
        }

        public static final class Range_Statistics extends MessageNano {
            private static volatile Range_Statistics[] _emptyArray;
            /**
             * Presence bits for optional scalars; bit value 1 means tradeDate_ has been set or
             * read.
             */
            private int bitField0_;
            /**
             * Repeated field 1; clear() sets it to the shared empty array rather than null, and
             * null entries are skipped when sizing or writing.
             */
            public Field_Statistics[] fieldCount;
            /**
             * Meaningful only when bit 1 of bitField0_ is set; otherwise it reads as 0 and is not
             * written.
             */
            private int tradeDate_;

            public static Range_Statistics[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Range_Statistics[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Range_Statistics() {
                clear();
            }

            public static Range_Statistics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Range_Statistics(), data);
            }

            public Range_Statistics clear() {
                this.bitField0_ = 0;
                // Uses the shared zero-length array so loops can read its length without a null
                // check; being empty, it has no slots that one message could change for another.
                this.fieldCount = Field_Statistics.emptyArray();
                this.tradeDate_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public int getTradeDate() {
                return this.tradeDate_;
            }

            /**
             * Sets presence bit 1 along with the value, so even 0 is serialized after this call.
             */
            public Range_Statistics setTradeDate(int value) {
                this.tradeDate_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Distinguishes an explicit 0 from an unset field, which getTradeDate cannot do.
             */
            public boolean hasTradeDate() {
                return (this.bitField0_ & 1) != 0;
            }

            public Range_Statistics clearTradeDate() {
                this.tradeDate_ = 0;
                // -2 is ~1 in two's complement, so the AND clears only bit 1 and leaves any other
                // presence bits as they were.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                Field_Statistics[] array = this.fieldCount;
                // Counts each non-null entry as a tag, a length prefix and its body; with no
                // entries nothing is added.
                if (array != null && array.length > 0) {
                    int i = 0;
                    while (true) {
                        Field_Statistics[] current = this.fieldCount;
                        if (i >= current.length) {
                            break;
                        }
                        Field_Statistics statistics = current[i];
                        if (statistics != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, statistics);
                        }
                        i++;
                    }
                }
                // Counts field 4 with int32 sizing only when its presence bit is set; a negative
                // date is sign-extended to a ten-byte varint, so it costs more than a positive
                // one.
                return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, this.tradeDate_) : size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes the entries first as field 1 and the date last as field 4, the same order
                // computeSerializedSize follows.
                Field_Statistics[] array = this.fieldCount;
                if (array != null && array.length > 0) {
                    int i = 0;
                    while (true) {
                        Field_Statistics[] current = this.fieldCount;
                        if (i >= current.length) {
                            break;
                        }
                        Field_Statistics statistics = current[i];
                        if (statistics != null) {
                            output.writeMessage(1, statistics);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(4, this.tradeDate_);
                }
                super.writeTo(output);
            }

            public static Range_Statistics parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Range_Statistics().mergeFrom(input);
            }

            @Override
            public Range_Statistics mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Tag 10 is field 1, a length-delimited message, and tag 32 is field 4 as a varint
                // (4<<3 | 0).
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        // Counts the run of consecutive tag-10 records that starts with the one
                        // just read, then rewinds the input, so the whole run goes into one new
                        // array with a single allocation.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Field_Statistics[] array = this.fieldCount;
                        int length = array == null ? 0 : array.length;
                        // New records are appended after existing ones: an array of 2 followed by
                        // a run of 3 gives newLength 5, keeps indices 0 and 1, and parses indices
                        // 2 to 4.
                        int newLength = arrayLength + length;
                        Field_Statistics[] newArray = new Field_Statistics[newLength];
                        if (length != 0) {
                            System.arraycopy(this.fieldCount, 0, newArray, 0, length);
                        }
                        // Parses every record but the last and consumes the tag before each
                        // following one; the last is read after the loop so the tag after the run
                        // is left for the outer readTag. With 2 old and 3 new, the loop fills
                        // indices 2 and 3 and the final read fills 4.
                        while (length < newLength - 1) {
                            newArray[length] = new Field_Statistics();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new Field_Statistics();
                        input.readMessage(newArray[length]);
                        // Assigned only after every record in the run has parsed, so an exception
                        // part-way leaves the field holding its previous array.
                        this.fieldCount = newArray;
                    } else if (tag != 32) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Reads the varint as an int and marks the date present; a later
                        // occurrence overwrites an earlier one.
                        this.tradeDate_ = input.readInt32();
                        this.bitField0_ |= 1;
                    }
                }
            }

            public static final class Field_Statistics extends MessageNano {
                private static volatile Field_Statistics[] _emptyArray;
                /**
                 * Bit value 1 marks fieldId_ as set or read.
                 */
                private int bitField0_;
                /**
                 * Carried on the wire as an unsigned 32-bit varint although Java stores it as a
                 * signed int.
                 */
                private int fieldId_;
                /**
                 * Repeated field 2 of value/count entries; starts as the shared empty array and
                 * null entries are skipped on output.
                 */
                public Value_Statistics[] valueCount;

                public static Field_Statistics[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Field_Statistics[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public Field_Statistics() {
                    clear();
                }

                public static Field_Statistics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Field_Statistics(), data);
                }

                public Field_Statistics clear() {
                    this.bitField0_ = 0;
                    this.fieldId_ = 0;
                    // Shared empty array instead of null, as with fieldCount, so the sizing and
                    // writing loops need only a length check.
                    this.valueCount = Value_Statistics.emptyArray();
                    this.cachedSize = -1;
                    return this;
                }

                public int getFieldId() {
                    return this.fieldId_;
                }

                public Field_Statistics setFieldId(int value) {
                    this.fieldId_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                public boolean hasFieldId() {
                    return (this.bitField0_ & 1) != 0;
                }

                public Field_Statistics clearFieldId() {
                    this.fieldId_ = 0;
                    // -2 is ~1, so only the fieldId_ presence bit is cleared.
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        // Unsigned sizing treats the int's bits as a 32-bit unsigned value, so a
                        // negative id takes five bytes rather than the ten an int32 would need.
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.fieldId_);
                    }
                    Value_Statistics[] values = this.valueCount;
                    // Returns early with just the id's bytes, or zero, when there are no value
                    // entries.
                    if (values == null || values.length <= 0) {
                        return size;
                    }
                    int i = 0;
                    while (true) {
                        Value_Statistics[] current = this.valueCount;
                        if (i >= current.length) {
                            return size;
                        }
                        Value_Statistics statistics = current[i];
                        if (statistics != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, statistics);
                        }
                        i++;
                    }
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Writes the id as field 1 and then each non-null entry as field 2, the order
                    // computeSerializedSize counts them in.
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeUInt32(1, this.fieldId_);
                    }
                    Value_Statistics[] values = this.valueCount;
                    if (values != null && values.length > 0) {
                        int i = 0;
                        while (true) {
                            Value_Statistics[] current = this.valueCount;
                            if (i >= current.length) {
                                break;
                            }
                            Value_Statistics statistics = current[i];
                            if (statistics != null) {
                                output.writeMessage(2, statistics);
                            }
                            i++;
                        }
                    }
                    super.writeTo(output);
                }

                public static Field_Statistics parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Field_Statistics().mergeFrom(input);
                }

                @Override
                public Field_Statistics mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    // Tag 8 is field 1 as a varint (1<<3 | 0) and tag 18 is field 2 as a
                    // length-delimited message (2<<3 | 2).
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag == 8) {
                            // readUInt32 keeps the raw 32 bits, so an id above 2147483647 comes
                            // back from getFieldId as a negative int.
                            this.fieldId_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        } else if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Same run-and-append scheme as fieldCount: count the run of tag-18
                            // records, copy the old entries, parse the new ones after them, and
                            // swap the array in only at the end.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            Value_Statistics[] values = this.valueCount;
                            int length = values == null ? 0 : values.length;
                            int newLength = arrayLength + length;
                            Value_Statistics[] newArray = new Value_Statistics[newLength];
                            if (length != 0) {
                                System.arraycopy(this.valueCount, 0, newArray, 0, length);
                            }
                            // Reads the tag between records but not after the last, leaving the
                            // next unrelated tag for the outer loop.
                            while (length < newLength - 1) {
                                newArray[length] = new Value_Statistics();
                                input.readMessage(newArray[length]);
                                input.readTag();
                                length++;
                            }
                            newArray[length] = new Value_Statistics();
                            input.readMessage(newArray[length]);
                            this.valueCount = newArray;
                        }
                    }
                }

                public static final class Value_Statistics extends MessageNano {
                    private static volatile Value_Statistics[] _emptyArray;
                    /**
                     * Two presence bits: value 1 for value_ and value 2 for count_, each set or
                     * cleared independently.
                     */
                    private int bitField0_;
                    /**
                     * Field 2 on the wire, an int32 varint.
                     */
                    private int count_;
                    /**
                     * Field 1 on the wire, an int64 varint.
                     */
                    private long value_;

                    public static Value_Statistics[] emptyArray() {
                        if (_emptyArray == null) {
                            synchronized (InternalNano.LAZY_INIT_LOCK) {
                                if (_emptyArray == null) {
                                    _emptyArray = new Value_Statistics[0];
                                }
                            }
                        }
                        return _emptyArray;
                    }

                    public Value_Statistics() {
                        clear();
                    }

                    public static Value_Statistics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom(new Value_Statistics(), data);
                    }

                    public Value_Statistics clear() {
                        this.bitField0_ = 0;
                        this.value_ = 0;
                        this.count_ = 0;
                        this.cachedSize = -1;
                        return this;
                    }

                    public long getValue() {
                        return this.value_;
                    }

                    public Value_Statistics setValue(long value) {
                        this.value_ = value;
                        this.bitField0_ |= 1;
                        return this;
                    }

                    public boolean hasValue() {
                        return (this.bitField0_ & 1) != 0;
                    }

                    /**
                     * -2 is ~1, so only value_'s presence bit is cleared and count_ keeps its
                     * state.
                     */
                    public Value_Statistics clearValue() {
                        this.value_ = 0;
                        this.bitField0_ &= -2;
                        return this;
                    }

                    public int getCount() {
                        return this.count_;
                    }

                    public Value_Statistics setCount(int value) {
                        this.count_ = value;
                        this.bitField0_ |= 2;
                        return this;
                    }

                    public boolean hasCount() {
                        return (this.bitField0_ & 2) != 0;
                    }

                    public Value_Statistics clearCount() {
                        this.count_ = 0;
                        // -3 is ~2, so only count_'s presence bit is cleared and value_ keeps its
                        // state.
                        this.bitField0_ &= -3;
                        return this;
                    }

                    @Override
                    protected int computeSerializedSize() {
                        // Adds value_ as field 1 and count_ as field 2 only when their bits are
                        // set; both are signed varints, so negative values take ten bytes.
                        int size = super.computeSerializedSize();
                        if ((this.bitField0_ & 1) != 0) {
                            size += CodedOutputByteBufferNano.computeInt64Size(1, this.value_);
                        }
                        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.count_) : size;
                    }

                    @Override
                    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                        if ((this.bitField0_ & 1) != 0) {
                            output.writeInt64(1, this.value_);
                        }
                        if ((this.bitField0_ & 2) != 0) {
                            output.writeInt32(2, this.count_);
                        }
                        super.writeTo(output);
                    }

                    public static Value_Statistics parseFrom(CodedInputByteBufferNano input) throws IOException {
                        return new Value_Statistics().mergeFrom(input);
                    }

                    @Override
                    public Value_Statistics mergeFrom(CodedInputByteBufferNano input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            if (tag == 0) {
                                return this;
                            }
                            if (tag == 8) {
                                this.value_ = input.readInt64();
                                this.bitField0_ |= 1;
                            } else if (tag != 16) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.count_ = input.readInt32();
                                this.bitField0_ |= 2;
                            }
                        }
                    }
                }
            }
        }
    }
}
