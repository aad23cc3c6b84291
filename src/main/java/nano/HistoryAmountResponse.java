/*
 * Defines the protobuf-nano wire format of a history amount response: a top-level message with a
 * repeated list of per-exchange entries as field 1 and the echoed request as field 2. Each entry
 * holds an optional trade direction and a repeated series of daily points, each with a date and
 * two 64-bit amounts. Every class follows the same cycle. clear() resets defaults and setters mark
 * presence bits. computeSerializedSize() and writeTo() visit fields in the same order with the
 * same skip conditions, and mergeFrom() reads tags until end of input. The two must stay in step,
 * because an enclosing writeMessage writes the length from the size computation before the bytes
 * writeTo produces.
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
 * Acts as a namespace for the nested message classes and declares no members of its own.
 */
public interface HistoryAmountResponse {
    /**
     * Top-level message in which field 1 is responseData and field 2 is requestData, a nested
     * request message encoded by its own class.
     */
    final class HistoryAmount_Response extends MessageNano {
        /**
         * Shared zero-length array created on first use; volatile so the double-checked creation
         * in emptyArray() publishes a fully built array to other threads.
         */
        private static volatile HistoryAmount_Response[] _emptyArray;
        /**
         * Null means absent: it is then neither sized nor written, and mergeFrom creates it on the
         * first field-2 tag.
         */
        public HistoryAmountRequest.HistoryAmount_Request requestData;
        /**
         * clear() installs the shared empty array rather than null; null elements inside the array
         * are tolerated and skipped when sizing and writing.
         */
        public ExchangeHistoryAmount[] responseData;

        public HistoryAmount_Response() {
            // Starting from clear() gives a new instance exactly the defaults a reset one has.
            clear();
        }

        public static HistoryAmount_Response[] emptyArray() {
            // Double-checked locking on the library-wide lazy-init lock: the outer check avoids
            // locking once the array exists, and the inner one stops two threads that both passed
            // the first check from each creating an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryAmount_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static HistoryAmount_Response parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array; malformed input surfaces as
            // InvalidProtocolBufferNanoException rather than the plain IOException of the stream
            // form.
            return MessageNano.mergeFrom(new HistoryAmount_Response(), bytes);
        }

        public HistoryAmount_Response clear() {
            this.responseData = ExchangeHistoryAmount.emptyArray();
            this.requestData = null;
            // -1 marks the cached serialized size as stale so the next size query recomputes it
            // after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            ExchangeHistoryAmount[] exchangeHistoryAmountArr = this.responseData;
            // A null or empty list adds nothing, so an empty response serializes to at most the
            // request field.
            if (exchangeHistoryAmountArr != null && exchangeHistoryAmountArr.length > 0) {
                int i2 = 0;
                while (true) {
                    ExchangeHistoryAmount[] exchangeHistoryAmountArr2 = this.responseData;
                    if (i2 >= exchangeHistoryAmountArr2.length) {
                        break;
                    }
                    ExchangeHistoryAmount exchangeHistoryAmount = exchangeHistoryAmountArr2[i2];
                    if (exchangeHistoryAmount != null) {
                        // computeMessageSize counts the tag, a varint length and the element body;
                        // a 20-byte element at field 1 costs 1 tag byte + 1 length byte + 20 = 22
                        // bytes.
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, exchangeHistoryAmount);
                    }
                    i2++;
                }
            }
            HistoryAmountRequest.HistoryAmount_Request historyAmount_Request = this.requestData;
            // The request contributes only when non-null, the same condition writeTo checks before
            // writing it.
            return historyAmount_Request != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, historyAmount_Request) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 elements go out before field 2, with the same null checks as
            // computeSerializedSize, so the length an outer writer took from the size matches the
            // bytes written here.
            ExchangeHistoryAmount[] exchangeHistoryAmountArr = this.responseData;
            if (exchangeHistoryAmountArr != null && exchangeHistoryAmountArr.length > 0) {
                int i = 0;
                while (true) {
                    ExchangeHistoryAmount[] exchangeHistoryAmountArr2 = this.responseData;
                    if (i >= exchangeHistoryAmountArr2.length) {
                        break;
                    }
                    ExchangeHistoryAmount exchangeHistoryAmount = exchangeHistoryAmountArr2[i];
                    if (exchangeHistoryAmount != null) {
                        output.writeMessage(1, exchangeHistoryAmount);
                    }
                    i++;
                }
            }
            HistoryAmountRequest.HistoryAmount_Request historyAmount_Request = this.requestData;
            if (historyAmount_Request != null) {
                output.writeMessage(2, historyAmount_Request);
            }
            super.writeTo(output);
        }

        public static HistoryAmount_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HistoryAmount_Response().mergeFrom(input);
        }

        @Override
        public HistoryAmount_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at end of input, which ends the loop and returns the merged
                // message.
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2) and tag 18 is field 2 with
                    // wire type 2 (2 << 3 | 2); both carry length-delimited nested messages.
                    if (readTag != 10) {
                        if (readTag != 18) {
                            // Any other tag is skipped; parseUnknownField returns false on an
                            // end-group tag, which ends parsing of this message.
                            if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                return this;
                            }
                        } else if (this.requestData == null) {
                            this.requestData = new HistoryAmountRequest.HistoryAmount_Request();
                            input.readMessage(this.requestData);
                        } else {
                            input.readMessage(this.requestData);
                        }
                    } else {
                        // Counts how many field-1 tags follow back to back from the current
                        // position, the one just read included, then rewinds the input, so the
                        // array grows once per run instead of once per element.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        ExchangeHistoryAmount[] exchangeHistoryAmountArr = this.responseData;
                        int length = exchangeHistoryAmountArr == null ? 0 : exchangeHistoryAmountArr.length;
                        // The new array holds the old elements plus the run: 2 existing entries
                        // and a run of 3 give length 5, with slots 0-1 copied, 2-3 filled in the
                        // loop and 4 filled after it.
                        int i = repeatedFieldArrayLength + length;
                        ExchangeHistoryAmount[] exchangeHistoryAmountArr2 = new ExchangeHistoryAmount[i];
                        if (length != 0) {
                            System.arraycopy(exchangeHistoryAmountArr, 0, exchangeHistoryAmountArr2, 0, length);
                        }
                        // every element but the last is followed by its repeated tag
                        while (length < i - 1) {
                            exchangeHistoryAmountArr2[length] = new ExchangeHistoryAmount();
                            input.readMessage(exchangeHistoryAmountArr2[length]);
                            // This tag is one already counted in the run; consuming it leaves the
                            // input at the next element's length prefix.
                            input.readTag();
                            length++;
                        }
                        // The last element is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever comes next; a run broken by another field
                        // is appended in a second pass.
                        exchangeHistoryAmountArr2[length] = new ExchangeHistoryAmount();
                        input.readMessage(exchangeHistoryAmountArr2[length]);
                        this.responseData = exchangeHistoryAmountArr2;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * One entry of responseData: an unsigned 32-bit tradeDirection at field 1 and a repeated
         * dailyLine of DailyPoint messages at field 2.
         */
        public static final class ExchangeHistoryAmount extends MessageNano {
            private static volatile ExchangeHistoryAmount[] _emptyArray;
            /**
             * Bit value 1 records that tradeDirection was set or parsed, so a direction explicitly
             * set to 0 is still written, while an unset one is not.
             */
            private int bitField0_;
            public DailyPoint[] dailyLine;
            private int tradeDirection_;

            public ExchangeHistoryAmount() {
                clear();
            }

            public static ExchangeHistoryAmount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExchangeHistoryAmount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ExchangeHistoryAmount parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ExchangeHistoryAmount(), bytes);
            }

            public ExchangeHistoryAmount clear() {
                // Resetting the presence bits together with the values makes every field absent
                // again, not merely zero.
                this.bitField0_ = 0;
                this.tradeDirection_ = 0;
                this.dailyLine = DailyPoint.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            public ExchangeHistoryAmount clearTradeDirection() {
                this.tradeDirection_ = 0;
                // -2 is ~1 in two's complement, so only the tradeDirection presence bit is cleared
                // and other bits keep their state.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                // Field 1 is counted when its presence bit is set, regardless of whether the value
                // is zero.
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.tradeDirection_);
                }
                DailyPoint[] dailyPointArr = this.dailyLine;
                // A null or empty dailyLine returns early with only the direction counted.
                if (dailyPointArr == null || dailyPointArr.length <= 0) {
                    return computeSerializedSize;
                }
                int i2 = 0;
                while (true) {
                    DailyPoint[] dailyPointArr2 = this.dailyLine;
                    if (i2 >= dailyPointArr2.length) {
                        return computeSerializedSize;
                    }
                    DailyPoint dailyPoint = dailyPointArr2[i2];
                    if (dailyPoint != null) {
                        // Each non-null point adds its tag, length varint and body at field 2.
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, dailyPoint);
                    }
                    i2++;
                }
            }

            public int getTradeDirection() {
                return this.tradeDirection_;
            }

            public boolean hasTradeDirection() {
                return (this.bitField0_ & 1) != 0;
            }

            public ExchangeHistoryAmount setTradeDirection(int tradeDirection) {
                this.tradeDirection_ = tradeDirection;
                // Setting marks the field present even for 0, which then appears on the wire.
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    // Written as field 1 varint, tag 8, before the dailyLine entries, the same
                    // order computeSerializedSize counts them in.
                    output.writeUInt32(1, this.tradeDirection_);
                }
                DailyPoint[] dailyPointArr = this.dailyLine;
                if (dailyPointArr != null && dailyPointArr.length > 0) {
                    int i = 0;
                    while (true) {
                        DailyPoint[] dailyPointArr2 = this.dailyLine;
                        if (i >= dailyPointArr2.length) {
                            break;
                        }
                        DailyPoint dailyPoint = dailyPointArr2[i];
                        if (dailyPoint != null) {
                            output.writeMessage(2, dailyPoint);
                        }
                        i++;
                    }
                }
                super.writeTo(output);
            }

            public static ExchangeHistoryAmount parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ExchangeHistoryAmount().mergeFrom(input);
            }

            @Override
            public ExchangeHistoryAmount mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2,
                    // length-delimited; other tags fall through to the unknown-field skip.
                    if (readTag != 8) {
                        if (readTag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                return this;
                            }
                        } else {
                            // Same run-based growth as responseData: counts consecutive tag-18
                            // entries, appends them after the existing points and rewinds before
                            // reading.
                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            DailyPoint[] dailyPointArr = this.dailyLine;
                            int length = dailyPointArr == null ? 0 : dailyPointArr.length;
                            int i = repeatedFieldArrayLength + length;
                            DailyPoint[] dailyPointArr2 = new DailyPoint[i];
                            if (length != 0) {
                                System.arraycopy(dailyPointArr, 0, dailyPointArr2, 0, length);
                            }
                            // every element but the last is followed by its repeated tag
                            while (length < i - 1) {
                                dailyPointArr2[length] = new DailyPoint();
                                input.readMessage(dailyPointArr2[length]);
                                input.readTag();
                                length++;
                            }
                            dailyPointArr2[length] = new DailyPoint();
                            input.readMessage(dailyPointArr2[length]);
                            this.dailyLine = dailyPointArr2;
                        }
                    } else {
                        // A repeated field-1 tag overwrites the earlier value, so the last one
                        // read wins.
                        this.tradeDirection_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    }
                }
            }

            /**
             * A single day: tradeDate as uint32 at field 1, initAmount and currentAmount as uint64
             * at fields 4 and 5; tags for fields 2 and 3 are not matched and are skipped as
             * unknown.
             */
            public static final class DailyPoint extends MessageNano {
                private static volatile DailyPoint[] _emptyArray;
                /**
                 * Presence bits: 1 for tradeDate, 2 for initAmount, 4 for currentAmount.
                 */
                private int bitField0_;
                private long currentAmount_;
                private long initAmount_;
                private int tradeDate_;

                public DailyPoint() {
                    clear();
                }

                public static DailyPoint[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new DailyPoint[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static DailyPoint parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new DailyPoint(), bytes);
                }

                public DailyPoint clear() {
                    this.bitField0_ = 0;
                    this.tradeDate_ = 0;
                    this.initAmount_ = 0;
                    this.currentAmount_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public DailyPoint clearCurrentAmount() {
                    this.currentAmount_ = 0;
                    // -5 is ~4, clearing only the currentAmount bit.
                    this.bitField0_ &= -5;
                    return this;
                }

                public DailyPoint clearInitAmount() {
                    this.initAmount_ = 0;
                    // -3 is ~2, clearing only the initAmount bit.
                    this.bitField0_ &= -3;
                    return this;
                }

                public DailyPoint clearTradeDate() {
                    this.tradeDate_ = 0;
                    // -2 is ~1, clearing only the tradeDate bit.
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.tradeDate_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        // computeUInt64Size adds the tag byte and the varint length of the raw
                        // 64-bit pattern; a negative long counts as 10 varint bytes because it is
                        // encoded unsigned.
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.initAmount_);
                    }
                    // Field 5 is counted when bit 4 is set, matching the last check in writeTo.
                    return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt64Size(5, this.currentAmount_) : computeSerializedSize;
                }

                public long getCurrentAmount() {
                    return this.currentAmount_;
                }

                public long getInitAmount() {
                    return this.initAmount_;
                }

                public int getTradeDate() {
                    return this.tradeDate_;
                }

                public boolean hasCurrentAmount() {
                    return (this.bitField0_ & 4) != 0;
                }

                public boolean hasInitAmount() {
                    return (this.bitField0_ & 2) != 0;
                }

                public boolean hasTradeDate() {
                    return (this.bitField0_ & 1) != 0;
                }

                public DailyPoint setCurrentAmount(long currentAmount) {
                    this.currentAmount_ = currentAmount;
                    this.bitField0_ |= 4;
                    return this;
                }

                public DailyPoint setInitAmount(long initAmount) {
                    this.initAmount_ = initAmount;
                    this.bitField0_ |= 2;
                    return this;
                }

                public DailyPoint setTradeDate(int tradeDate) {
                    this.tradeDate_ = tradeDate;
                    this.bitField0_ |= 1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Fields go out in ascending order 1, 4, 5, each gated by the same bit as in
                    // computeSerializedSize.
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeUInt32(1, this.tradeDate_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeUInt64(4, this.initAmount_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        output.writeUInt64(5, this.currentAmount_);
                    }
                    super.writeTo(output);
                }

                public static DailyPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new DailyPoint().mergeFrom(input);
                }

                @Override
                public DailyPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag == 0) {
                            return this;
                        }
                        // Tag 32 is field 4 as a varint (4 << 3) and tag 40 is field 5 as a varint
                        // (5 << 3).
                        if (readTag != 8) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    // readUInt64 keeps the raw 64-bit pattern, so values above
                                    // Long.MAX_VALUE come back negative from getCurrentAmount.
                                    this.currentAmount_ = input.readUInt64();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.initAmount_ = input.readUInt64();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // tradeDate is read as uint32 into an int, so values above
                            // Integer.MAX_VALUE appear negative from getTradeDate.
                            this.tradeDate_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }
            }
        }
    }
}
