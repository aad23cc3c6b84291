/*
 * Defines protocol-buffer message types for an index trend response and converts them to and from
 * the protobuf wire format with the protobuf nano runtime. IndexTrend_Response pairs a copy of the
 * request message (field 1) with a repeated list of TrendData entries (field 2). Each TrendData
 * holds one DetailData (field 1), a repeated list of LineData points (field 2) and four unsigned
 * 32-bit scalars. In every class, clear() resets the fields and invalidates the cached size, and
 * computeSerializedSize and writeTo visit the fields in the same order under the same conditions.
 * mergeFrom reads tags until the input ends and folds each one into the matching field, and scalar
 * fields track presence in a private bitField0_ mask so that only set or parsed scalars are
 * written back.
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

/**
 * Declares no methods of its own and only encloses the message classes. Member classes of an
 * interface are implicitly public and static, so IndexTrendResponse.IndexTrend_Response can be
 * created without any outer instance.
 */
public interface IndexTrendResponse {
    /**
     * Top-level message; its own state is only the two public fields, and it has no presence bits
     * because absence is shown by null or by an empty array.
     */
    final class IndexTrend_Response extends MessageNano {
        /**
         * Volatile so that the double-checked initialisation in emptyArray publishes the finished
         * array to every thread that reads it without taking the lock.
         */
        private static volatile IndexTrend_Response[] _emptyArray;
        /**
         * Field 1, a nested message; null means absent, and then neither the size nor the output
         * includes it.
         */
        public IndexTrendRequest.IndexTrend_Request inputParam;
        /**
         * Field 2, repeated; it is never null after clear(), and null elements placed in it by
         * callers are skipped when sizing and writing.
         */
        public TrendData[] outputParam;

        /**
         * The first null check avoids the lock once the array exists. The second check, made under
         * the shared library lock, makes all callers receive one and the same zero-length instance
         * even if several threads raced past the first check.
         */
        public static IndexTrend_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexTrend_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IndexTrend_Response() {
            // Routes construction through clear() so that the defaults are defined in one place
            // only.
            clear();
        }

        public IndexTrend_Response clear() {
            this.inputParam = null;
            // Uses the shared zero-length array instead of null so that callers can loop over
            // outputParam without a null check. Its length is zero, so mergeFrom always allocates
            // a new array before adding elements and never writes into the shared one.
            this.outputParam = TrendData.emptyArray();
            // -1 marks the cached size as unknown, so the next size query recomputes it instead of
            // reusing a figure from before the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's contribution and adds one term for each field that will
            // actually be written.
            int size = super.computeSerializedSize();
            if (this.inputParam != null) {
                // computeMessageSize counts the tag, the varint length prefix and the nested
                // message's own serialized size, and computing it also stores that nested size in
                // the child's cache.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParam);
            }
            // The size loop skips null elements just as writeTo does, so an array that holds only
            // nulls encodes exactly like an empty one.
            if (this.outputParam != null && this.outputParam.length > 0) {
                for (int i = 0; i < this.outputParam.length; i++) {
                    TrendData element = this.outputParam[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must test the same conditions as computeSerializedSize. The length prefix that
            // writeMessage emits for each nested message comes from that message's cached size, so
            // a mismatch would corrupt the framing.
            if (this.inputParam != null) {
                output.writeMessage(1, this.inputParam);
            }
            if (this.outputParam != null && this.outputParam.length > 0) {
                for (int i = 0; i < this.outputParam.length; i++) {
                    TrendData element = this.outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Lets the base class append its part after this message's own fields, which keeps the
            // field output in ascending field-number order.
            super.writeTo(output);
        }

        @Override
        public IndexTrend_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, or at the end of the byte limit that
                // readMessage sets for a nested message, and that ends the loop.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by three bits, OR'd with the wire type.
                // So 10 = (1<<3)|2 is inputParam as a length-delimited field, and 18 = (2<<3)|2 is
                // one outputParam element.
                if (tag != 10) {
                    if (tag != 18) {
                        // Any tag this message does not know goes to WireFormatNano.parseUnknownField. A false result stops
                        // parsing and returns the message as built so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Looks ahead to count how many consecutive tag-18 entries follow,
                        // including the one just read, and then rewinds the input so that the
                        // whole run can be stored with a single allocation.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Keeps any elements already present and appends the new run after them,
                        // so merging twice into one object accumulates entries instead of
                        // replacing them.
                        int i2 = this.outputParam == null ? 0 : this.outputParam.length;
                        TrendData[] newArray = new TrendData[(i2 + arrayLength)];
                        if (i2 != 0) {
                            System.arraycopy(this.outputParam, 0, newArray, 0, i2);
                        }
                        // Reads every element of the run except the last one. After each element
                        // it consumes the next tag, which the count guarantees to be 18, so that
                        // the following readMessage starts at a length prefix. For example, with 2
                        // existing elements and a run of 3, the array has length 5, the loop fills
                        // indices 2 and 3, and the last index is filled below.
                        while (i2 < newArray.length - 1) {
                            newArray[i2] = new TrendData();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        // The final element is read without a readTag after it, which leaves the
                        // next tag in the input for the readTag at the top of the outer loop.
                        newArray[i2] = new TrendData();
                        input.readMessage(newArray[i2]);
                        // The field is replaced only after every element has parsed, so an
                        // IOException from readMessage leaves outputParam holding its previous
                        // contents.
                        this.outputParam = newArray;
                    }
                } else {
                    // If an inputParam already exists, new bytes are merged into it rather than
                    // replacing it. A second field-1 occurrence therefore overwrites its scalars
                    // and appends to its repeated fields.
                    if (this.inputParam == null) {
                        this.inputParam = new IndexTrendRequest.IndexTrend_Request();
                    }
                    // readMessage reads the length prefix, limits the nested mergeFrom to that
                    // many bytes and restores the outer limit afterwards.
                    input.readMessage(this.inputParam);
                }
            }
        }

        /**
         * Builds a fresh message and merges the whole byte array into it. Failures surface as InvalidProtocolBufferNanoException.
         */
        public static IndexTrend_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexTrend_Response(), data);
        }

        /**
         * Reads from the stream's current position until readTag yields 0 or an unknown field
         * stops parsing, and returns a new message built from what was read.
         */
        public static IndexTrend_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IndexTrend_Response().mergeFrom(input);
        }

        /**
         * One trend entry. The index and line fields depend on null checks and array contents,
         * while the four scalar fields depend on bitField0_.
         */
        public static final class TrendData extends MessageNano {
            private static volatile TrendData[] _emptyArray;
            /**
             * Presence mask for the scalar fields: bit 1 is price, 2 is close, 4 is date and 8 is
             * time. A set bit makes the matching has* method return true and makes writeTo emit
             * that field.
             */
            private int bitField0_;
            /**
             * The wire values are unsigned 32-bit, but they are held in a Java int, so a value
             * above 2147483647 reads back negative; for example, 3000000000 is returned as
             * -1294967296.
             */
            private int close_;
            private int date_;
            public DetailData index;
            public LineData[] line;
            private int price_;
            private int time_;

            /**
             * Same double-checked, lock-guarded lazy initialisation as the outer emptyArray, with
             * its own cached zero-length instance.
             */
            public static TrendData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TrendData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TrendData() {
                clear();
            }

            public TrendData clear() {
                // Clearing the mask makes every has* method report false, and the values drop back
                // to 0 so that getters return the protobuf default.
                this.bitField0_ = 0;
                this.index = null;
                // Shared zero-length array, for the same reason as outputParam in the outer
                // clear().
                this.line = LineData.emptyArray();
                this.price_ = 0;
                this.close_ = 0;
                this.date_ = 0;
                this.time_ = 0;
                this.cachedSize = -1;
                return this;
            }

            /**
             * getPrice returns 0 both when the field was never set and when it was set to 0, so
             * this bit is the only way to tell the two apart.
             */
            public boolean hasPrice() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getPrice() {
                return this.price_;
            }

            /**
             * Sets the presence bit even when the value is 0, so an explicit 0 is then written to
             * the output instead of being omitted.
             */
            public TrendData setPrice(int value) {
                this.price_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -2 is ~1 in two's complement, so the mask clears bit 1 only and leaves the other
             * presence bits unchanged.
             */
            public TrendData clearPrice() {
                this.price_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Bit 2 of the mask tracks close.
             */
            public boolean hasClose() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getClose() {
                return this.close_;
            }

            public TrendData setClose(int value) {
                this.close_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * -3 is ~2, which clears only the close bit.
             */
            public TrendData clearClose() {
                this.close_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Bit 4 of the mask tracks date.
             */
            public boolean hasDate() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getDate() {
                return this.date_;
            }

            public TrendData setDate(int value) {
                this.date_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * -5 is ~4, which clears only the date bit.
             */
            public TrendData clearDate() {
                this.date_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Bit 8 of the mask tracks time.
             */
            public boolean hasTime() {
                return (this.bitField0_ & 8) != 0;
            }

            public int getTime() {
                return this.time_;
            }

            public TrendData setTime(int value) {
                this.time_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * -9 is ~8, which clears only the time bit.
             */
            public TrendData clearTime() {
                this.time_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.index != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.index);
                }
                if (this.line != null && this.line.length > 0) {
                    for (int i = 0; i < this.line.length; i++) {
                        LineData element = this.line[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                // computeUInt32Size counts the tag and the varint body. For example, a price of
                // 300 takes 1 byte for tag 24 plus 2 varint bytes, which is 3 in total.
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, this.price_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, this.close_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(5, this.date_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // The last field returns the sum directly; this gives the same result as
                    // adding it and falling through to the return below.
                    return size + CodedOutputByteBufferNano.computeUInt32Size(6, this.time_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes the fields in the same order and under the same conditions as
                // computeSerializedSize, so the cached size matches the bytes actually produced.
                if (this.index != null) {
                    output.writeMessage(1, this.index);
                }
                if (this.line != null && this.line.length > 0) {
                    for (int i = 0; i < this.line.length; i++) {
                        LineData element = this.line[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                // A scalar whose bit is clear is omitted entirely, so a reader sees its default of
                // 0 and hasPrice returns false after parsing.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(3, this.price_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt32(4, this.close_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeUInt32(5, this.date_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt32(6, this.time_);
                }
                super.writeTo(output);
            }

            @Override
            public TrendData mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // A 0 tag marks the end of this message's bytes, as it does in the outer
                    // mergeFrom.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // The tags map to fields as follows: 10 is index and 18 is one line element
                    // (both length-delimited), and 24, 32, 40 and 48 are the varints for fields 3
                    // to 6.
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 40) {
                                        if (tag != 48) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // Reading a value also sets its presence bit, so a
                                            // parsed value, even 0, is written back by writeTo. A
                                            // later occurrence of the same tag overwrites the
                                            // earlier value.
                                            this.time_ = input.readUInt32();
                                            this.bitField0_ |= 8;
                                        }
                                    } else {
                                        this.date_ = input.readUInt32();
                                        this.bitField0_ |= 4;
                                    }
                                } else {
                                    this.close_ = input.readUInt32();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.price_ = input.readUInt32();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            // Same counted-run append as outputParam. For example, with no
                            // existing lines and a single tag-18 entry, the loop below never runs
                            // and only the read after it happens.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i2 = this.line == null ? 0 : this.line.length;
                            LineData[] newArray = new LineData[(i2 + arrayLength)];
                            if (i2 != 0) {
                                System.arraycopy(this.line, 0, newArray, 0, i2);
                            }
                            while (i2 < newArray.length - 1) {
                                newArray[i2] = new LineData();
                                input.readMessage(newArray[i2]);
                                input.readTag();
                                i2++;
                            }
                            newArray[i2] = new LineData();
                            input.readMessage(newArray[i2]);
                            this.line = newArray;
                        }
                    } else {
                        // An existing index is merged into rather than replaced, following the
                        // same rule as inputParam in the outer message.
                        if (this.index == null) {
                            this.index = new DetailData();
                        }
                        input.readMessage(this.index);
                    }
                }
            }

            /**
             * Builds a fresh TrendData and merges the whole array into it, so failures surface as
             * InvalidProtocolBufferNanoException.
             */
            public static TrendData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TrendData(), data);
            }

            /**
             * Reads a TrendData from the stream's current position until readTag returns 0.
             */
            public static TrendData parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TrendData().mergeFrom(input);
            }

            /**
             * Descriptive record nested in TrendData. All six of its fields are presence-tracked
             * scalars or strings; it holds no nested messages.
             */
            public static final class DetailData extends MessageNano {
                private static volatile DetailData[] _emptyArray;
                /**
                 * Presence mask: bit 1 is id, 2 is name, 4 is code, 8 is exchange, 16 is category
                 * and 32 is session.
                 */
                private int bitField0_;
                private long category_;
                private String code_;
                private int exchange_;
                private int id_;
                private String name_;
                private int session_;

                public static DetailData[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new DetailData[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public DetailData() {
                    clear();
                }

                /**
                 * The strings reset to "" rather than null, so getName and getCode return a
                 * non-null value after construction or clear().
                 */
                public DetailData clear() {
                    this.bitField0_ = 0;
                    this.id_ = 0;
                    this.name_ = "";
                    this.code_ = "";
                    this.exchange_ = 0;
                    this.category_ = 0;
                    this.session_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                /**
                 * Bit 1 of the mask tracks id.
                 */
                public boolean hasId() {
                    return (this.bitField0_ & 1) != 0;
                }

                public int getId() {
                    return this.id_;
                }

                public DetailData setId(int value) {
                    this.id_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                public DetailData clearId() {
                    this.id_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                public boolean hasName() {
                    return (this.bitField0_ & 2) != 0;
                }

                public String getName() {
                    return this.name_;
                }

                /**
                 * requireNonNull throws NullPointerException before any state changes, so a
                 * rejected call leaves name_ and its presence bit as they were.
                 */
                public DetailData setName(String value) {
                    Objects.requireNonNull(value);
                    this.name_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Restores "" and clears bit 2 (-3 is ~2), so the name is no longer written.
                 */
                public DetailData clearName() {
                    this.name_ = "";
                    this.bitField0_ &= -3;
                    return this;
                }

                public boolean hasCode() {
                    return (this.bitField0_ & 4) != 0;
                }

                public String getCode() {
                    return this.code_;
                }

                /**
                 * Rejects null in the same way setName does, leaving code_ and its bit untouched.
                 */
                public DetailData setCode(String value) {
                    Objects.requireNonNull(value);
                    this.code_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * -5 is ~4, which clears only the code bit.
                 */
                public DetailData clearCode() {
                    this.code_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                public boolean hasExchange() {
                    return (this.bitField0_ & 8) != 0;
                }

                public int getExchange() {
                    return this.exchange_;
                }

                public DetailData setExchange(int value) {
                    this.exchange_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * -9 is ~8, which clears only the exchange bit.
                 */
                public DetailData clearExchange() {
                    this.exchange_ = 0;
                    this.bitField0_ &= -9;
                    return this;
                }

                public boolean hasCategory() {
                    return (this.bitField0_ & 16) != 0;
                }

                public long getCategory() {
                    return this.category_;
                }

                /**
                 * category is the only long field here, and its presence is tracked by bit 16.
                 */
                public DetailData setCategory(long value) {
                    this.category_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * -17 is ~16, which clears only the category bit.
                 */
                public DetailData clearCategory() {
                    this.category_ = 0;
                    this.bitField0_ &= -17;
                    return this;
                }

                public boolean hasSession() {
                    return (this.bitField0_ & 32) != 0;
                }

                public int getSession() {
                    return this.session_;
                }

                public DetailData setSession(int value) {
                    this.session_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * -33 is ~32, which clears only the session bit.
                 */
                public DetailData clearSession() {
                    this.session_ = 0;
                    this.bitField0_ &= -33;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes.
                        // For example, the name "abc" takes 1 byte for tag 18, 1 for the length
                        // and 3 for the text, which is 5.
                        size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, this.code_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        // category is a long, so it goes through a different size call than the
                        // int fields. Keep this in step with writeUInt64 in writeTo and readUInt64 in mergeFrom.
                        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        return size + CodedOutputByteBufferNano.computeUInt32Size(6, this.session_);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeUInt32(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        // writeString encodes the text as UTF-8, matching the byte count that
                        // computeStringSize used.
                        output.writeString(2, this.name_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        output.writeString(3, this.code_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        output.writeUInt32(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        output.writeUInt64(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        output.writeUInt32(6, this.session_);
                    }
                    super.writeTo(output);
                }

                @Override
                public DetailData mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        // The tags map to fields as follows: 8 is id as a varint, 18 and 26 are
                        // name and code as length-delimited strings, and 32, 40 and 48 are the
                        // varints for exchange, category and session.
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.session_ = input.readUInt32();
                                                this.bitField0_ |= 32;
                                            }
                                        } else {
                                            // Stored in a signed long, so a category above
                                            // Long.MAX_VALUE on the wire reads back as a negative
                                            // number.
                                            this.category_ = input.readUInt64();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        this.exchange_ = input.readUInt32();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    // readString decodes UTF-8, and a later occurrence of tag 26
                                    // replaces the earlier string; the last value wins.
                                    this.code_ = input.readString();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.name_ = input.readString();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.id_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }

                /**
                 * Builds a fresh DetailData and merges the whole array into it.
                 */
                public static DetailData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new DetailData(), data);
                }

                public static DetailData parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new DetailData().mergeFrom(input);
                }
            }

            /**
             * One point of the line series. It holds six presence-tracked scalars: three unsigned
             * 32-bit, two unsigned 64-bit and one signed 64-bit.
             */
            public static final class LineData extends MessageNano {
                private static volatile LineData[] _emptyArray;
                private long amount_;
                private int average_;
                /**
                 * Presence mask: bit 1 is time, 2 is price, 4 is average, 8 is amount, 16 is
                 * volume and 32 is inflow.
                 */
                private int bitField0_;
                private long inflow_;
                private int price_;
                private int time_;
                private long volume_;

                public static LineData[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new LineData[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public LineData() {
                    clear();
                }

                /**
                 * Resets every value to 0 and every presence bit to clear, so a reused LineData
                 * writes nothing until fields are set again.
                 */
                public LineData clear() {
                    this.bitField0_ = 0;
                    this.time_ = 0;
                    this.price_ = 0;
                    this.average_ = 0;
                    this.amount_ = 0;
                    this.volume_ = 0;
                    this.inflow_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public boolean hasTime() {
                    return (this.bitField0_ & 1) != 0;
                }

                public int getTime() {
                    return this.time_;
                }

                /**
                 * Sets bit 1 even for a value of 0, so that time is then written.
                 */
                public LineData setTime(int value) {
                    this.time_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                public LineData clearTime() {
                    this.time_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                public boolean hasPrice() {
                    return (this.bitField0_ & 2) != 0;
                }

                public int getPrice() {
                    return this.price_;
                }

                public LineData setPrice(int value) {
                    this.price_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                public LineData clearPrice() {
                    this.price_ = 0;
                    this.bitField0_ &= -3;
                    return this;
                }

                public boolean hasAverage() {
                    return (this.bitField0_ & 4) != 0;
                }

                public int getAverage() {
                    return this.average_;
                }

                public LineData setAverage(int value) {
                    this.average_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }

                public LineData clearAverage() {
                    this.average_ = 0;
                    this.bitField0_ &= -5;
                    return this;
                }

                public boolean hasAmount() {
                    return (this.bitField0_ & 8) != 0;
                }

                public long getAmount() {
                    return this.amount_;
                }

                public LineData setAmount(long value) {
                    this.amount_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * -9 is ~8, which clears only the amount bit.
                 */
                public LineData clearAmount() {
                    this.amount_ = 0;
                    this.bitField0_ &= -9;
                    return this;
                }

                public boolean hasVolume() {
                    return (this.bitField0_ & 16) != 0;
                }

                public long getVolume() {
                    return this.volume_;
                }

                public LineData setVolume(long value) {
                    this.volume_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * -17 is ~16, which clears only the volume bit.
                 */
                public LineData clearVolume() {
                    this.volume_ = 0;
                    this.bitField0_ &= -17;
                    return this;
                }

                public boolean hasInflow() {
                    return (this.bitField0_ & 32) != 0;
                }

                public long getInflow() {
                    return this.inflow_;
                }

                public LineData setInflow(long value) {
                    this.inflow_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * -33 is ~32, which clears only the inflow bit.
                 */
                public LineData clearInflow() {
                    this.inflow_ = 0;
                    this.bitField0_ &= -33;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.price_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.average_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        // amount is sized as an unsigned 64-bit varint, in step with writeUInt64
                        // and readUInt64 for field 4.
                        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.amount_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(5, this.volume_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        // inflow uses its own size, write and read calls (computeInt64Size, writeInt64, readInt64), unlike amount
                        // and volume. All three must change together if its encoding changes.
                        return size + CodedOutputByteBufferNano.computeInt64Size(6, this.inflow_);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeUInt32(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeUInt32(2, this.price_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        output.writeUInt32(3, this.average_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        // amount and volume are written as unsigned 64-bit values, and a negative
                        // Java long is emitted as its unsigned bit pattern.
                        output.writeUInt64(4, this.amount_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        output.writeUInt64(5, this.volume_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        output.writeInt64(6, this.inflow_);
                    }
                    super.writeTo(output);
                }

                @Override
                public LineData mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        // Returns at end of input; unknown tags are skipped through
                        // parseUnknownField as in the other mergeFrom methods.
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        // The tags map to fields as follows: 8, 16 and 24 are the uint32 fields
                        // time, price and average; 32 and 40 are the uint64 fields amount and
                        // volume; and 48 is inflow.
                        if (tag != 8) {
                            if (tag != 16) {
                                if (tag != 24) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Reads inflow with the call that matches writeInt64 in
                                                // writeTo, not the readUInt64 call used for amount and
                                                // volume.
                                                this.inflow_ = input.readInt64();
                                                this.bitField0_ |= 32;
                                            }
                                        } else {
                                            this.volume_ = input.readUInt64();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        // Reads amount as unsigned 64-bit into a signed long; a
                                        // later occurrence of tag 32 replaces the earlier value.
                                        this.amount_ = input.readUInt64();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    this.average_ = input.readUInt32();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.price_ = input.readUInt32();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Reads time and sets bit 1, so the parsed value survives a write-back
                            // even when it is 0.
                            this.time_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }

                /**
                 * Builds a fresh LineData and merges the whole array into it.
                 */
                public static LineData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new LineData(), data);
                }

                /**
                 * Reads a LineData from the stream's current position until readTag returns 0.
                 */
                public static LineData parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new LineData().mergeFrom(input);
                }
            }
        }
    }
}
