/*
 * Defines protocol buffer nano messages for a trend-amount response: an outer message holding
 * repeated exchange entries plus an echoed request message, each entry holding scalar fields, a
 * repeated list of time/amount points and a status string. Each class follows the same cycle:
 * clear() resets it, setters record presence bits, computeSerializedSize() and writeTo() walk the
 * present fields in field-number order, and mergeFrom() reads tags until end of input. writeTo()
 * and computeSerializedSize() must check the same fields in the same way, because a nested
 * message's length prefix comes from its size computation. The zero-length arrays returned by
 * emptyArray() are shared by every instance, so cleared repeated fields allocate nothing.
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
 * Acts only as a namespace: its single nested message class is implicitly public and static
 * because it is declared inside an interface.
 */
public interface TrendAmountResponse {

    /**
     * Has no presence bits: field 1 counts as absent when the array is null or empty, and field 2
     * when the reference is null.
     */
    final class TrendAmount_Response extends MessageNano {
        /**
         * Volatile so the unlocked first check in emptyArray() cannot see a partly constructed
         * array.
         */
        private static volatile TrendAmount_Response[] _emptyArray;
        /**
         * Field 1; null entries are skipped by both size computation and writing, so they never
         * reach the wire.
         */
        public ExchangeTrendAmount[] responseData;
        /**
         * Field 2; the request type is the same one declared by TrendAmountRequest.
         */
        public TrendAmountRequest.TrendAmount_Request requestData;

        /**
         * Double-checked locking on the library's shared lock: the second null test inside the
         * lock keeps two racing threads from creating two different arrays.
         */
        public static TrendAmount_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendAmount_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Running clear() here means a fresh instance and a reused one start from identical
         * defaults.
         */
        public TrendAmount_Response() {
            clear();
        }

        /**
         * Resets to the defaults and returns this, so a caller can reuse one instance across
         * parses.
         */
        public TrendAmount_Response clear() {
            responseData = ExchangeTrendAmount.emptyArray();
            requestData = null;
            // -1 marks the cached size as stale, so the next size request recomputes it rather
            // than reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    ExchangeTrendAmount element = responseData[i];
                    if (element != null) {
                        // The message size counts tag, length prefix and body; for example a
                        // 5-byte entry adds 1 + 1 + 5 = 7 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (requestData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, requestData);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Entries go out in array order, and the checks mirror computeSerializedSize(), so the
            // byte count matches what is written.
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    ExchangeTrendAmount element = responseData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (requestData != null) {
                output.writeMessage(2, requestData);
            }
            // The superclass write runs last, after every declared field.
            super.writeTo(output);
        }

        @Override
        public TrendAmount_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // A tag of 0 signals end of input, which is the normal exit from the loop.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2.
                if (tag == 10) {
                    // Counts how many tag-10 entries follow back to back, starting with the one
                    // just read; for example 3 consecutive entries give count 3.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = responseData == null ? 0 : responseData.length;
                    // Appends rather than replaces: with 2 existing entries and count 3, newLength
                    // is 5, indices 0 to 1 are copied and 2 to 4 are parsed.
                    int newLength = count + length;
                    ExchangeTrendAmount[] newArray = new ExchangeTrendAmount[newLength];
                    if (length != 0) {
                        System.arraycopy(responseData, 0, newArray, 0, length);
                    }
                    // Each entry except the last is followed by a readTag() that consumes the next
                    // tag-10 marker already counted above.
                    while (length < newLength - 1) {
                        newArray[length] = new ExchangeTrendAmount();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    // The last entry is read without consuming a tag, so the outer readTag() sees
                    // whatever field comes next.
                    newArray[length] = new ExchangeTrendAmount();
                    input.readMessage(newArray[length]);
                    responseData = newArray;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing request object is reused, so its fields are merged with the
                    // incoming ones rather than replaced.
                    if (requestData == null) {
                        requestData = new TrendAmountRequest.TrendAmount_Request();
                    }
                    input.readMessage(requestData);
                }
            }
        }

        /**
         * Builds a new instance, so nothing from an earlier parse carries over.
         */
        public static TrendAmount_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrendAmount_Response().mergeFrom(input);
        }

        /**
         * Delegates to the library helper, which reports malformed bytes as
         * InvalidProtocolBufferNanoException.
         */
        public static TrendAmount_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrendAmount_Response(), data);
        }

        /**
         * Tracks presence of its five integer fields and one string field in bitField0_, one bit
         * each from 1 to 32; only present fields are sized and written, so a field explicitly set
         * to 0 is still sent.
         */
        public static final class ExchangeTrendAmount extends MessageNano {
            private static volatile ExchangeTrendAmount[] _emptyArray;
            private int tradeDirection_;
            private int tradeDate_;
            private int tradeTime_;
            private long initAmount_;
            private int tradeStatus_;
            public TrendPoint[] trendLine;
            private String statusReasons_;
            /**
             * Bits 1, 2, 4, 8, 16 and 32 stand for fields 1 to 5 and field 7 in order; trendLine
             * has no bit of its own.
             */
            private int bitField0_;

            public static ExchangeTrendAmount[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExchangeTrendAmount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ExchangeTrendAmount() {
                clear();
            }

            /**
             * Zeroing bitField0_ first makes every has method return false afterwards.
             */
            public ExchangeTrendAmount clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                tradeTime_ = 0;
                initAmount_ = 0L;
                tradeStatus_ = 0;
                trendLine = TrendPoint.emptyArray();
                statusReasons_ = "";
                cachedSize = -1;
                return this;
            }

            public int getTradeDirection() {
                return tradeDirection_;
            }

            /**
             * Each setter stores the value and sets its field's bit, so hasTradeDirection() turns
             * true even for 0.
             */
            public ExchangeTrendAmount setTradeDirection(int value) {
                tradeDirection_ = value;
                bitField0_ |= 1;
                return this;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 1) != 0;
            }

            public ExchangeTrendAmount clearTradeDirection() {
                tradeDirection_ = 0;
                // -2 is ~1, so only the tradeDirection bit is cleared and the others stay intact.
                bitField0_ &= -2;
                return this;
            }

            public int getTradeDate() {
                return tradeDate_;
            }

            public ExchangeTrendAmount setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 2;
                return this;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 2) != 0;
            }

            public ExchangeTrendAmount clearTradeDate() {
                tradeDate_ = 0;
                // -3 is ~2, clearing just the tradeDate bit; the other clear methods use ~4, ~8,
                // ~16 and ~32 in the same way.
                bitField0_ &= -3;
                return this;
            }

            public int getTradeTime() {
                return tradeTime_;
            }

            public ExchangeTrendAmount setTradeTime(int value) {
                tradeTime_ = value;
                bitField0_ |= 4;
                return this;
            }

            public boolean hasTradeTime() {
                return (bitField0_ & 4) != 0;
            }

            public ExchangeTrendAmount clearTradeTime() {
                tradeTime_ = 0;
                bitField0_ &= -5;
                return this;
            }

            public long getInitAmount() {
                return initAmount_;
            }

            public ExchangeTrendAmount setInitAmount(long value) {
                initAmount_ = value;
                bitField0_ |= 8;
                return this;
            }

            public boolean hasInitAmount() {
                return (bitField0_ & 8) != 0;
            }

            public ExchangeTrendAmount clearInitAmount() {
                initAmount_ = 0L;
                bitField0_ &= -9;
                return this;
            }

            public int getTradeStatus() {
                return tradeStatus_;
            }

            public ExchangeTrendAmount setTradeStatus(int value) {
                tradeStatus_ = value;
                bitField0_ |= 16;
                return this;
            }

            public boolean hasTradeStatus() {
                return (bitField0_ & 16) != 0;
            }

            public ExchangeTrendAmount clearTradeStatus() {
                tradeStatus_ = 0;
                bitField0_ &= -17;
                return this;
            }

            public String getStatusReasons() {
                return statusReasons_;
            }

            public ExchangeTrendAmount setStatusReasons(String value) {
                // A null argument throws NullPointerException before the field or its bit is
                // touched.
                Objects.requireNonNull(value);
                statusReasons_ = value;
                bitField0_ |= 32;
                return this;
            }

            public boolean hasStatusReasons() {
                return (bitField0_ & 32) != 0;
            }

            /**
             * Restores the empty string and drops bit 32, so field 7 is no longer written.
             */
            public ExchangeTrendAmount clearStatusReasons() {
                statusReasons_ = "";
                bitField0_ &= -33;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    // Sizes as tag plus varint; for example tradeDirection 300 takes 1 tag byte
                    // and 2 varint bytes, 3 in all.
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, tradeTime_);
                }
                if ((bitField0_ & 8) != 0) {
                    // initAmount_ is sized as an unsigned 64-bit varint, so any negative value
                    // costs the maximum 10 bytes.
                    size += CodedOutputByteBufferNano.computeUInt64Size(4, initAmount_);
                }
                if ((bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(5, tradeStatus_);
                }
                // Field 6 is sized per non-null point, inserted between fields 5 and 7 to match
                // the write order.
                if (trendLine != null && trendLine.length > 0) {
                    for (int i = 0; i < trendLine.length; i++) {
                        TrendPoint element = trendLine[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                        }
                    }
                }
                if ((bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, statusReasons_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields are written in ascending number order under the same bit checks used for
                // sizing.
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeUInt32(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    output.writeUInt32(3, tradeTime_);
                }
                if ((bitField0_ & 8) != 0) {
                    output.writeUInt64(4, initAmount_);
                }
                if ((bitField0_ & 16) != 0) {
                    output.writeUInt32(5, tradeStatus_);
                }
                if (trendLine != null && trendLine.length > 0) {
                    for (int i = 0; i < trendLine.length; i++) {
                        TrendPoint element = trendLine[i];
                        if (element != null) {
                            output.writeMessage(6, element);
                        }
                    }
                }
                if ((bitField0_ & 32) != 0) {
                    output.writeString(7, statusReasons_);
                }
                super.writeTo(output);
            }

            @Override
            public ExchangeTrendAmount mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with wire type 0; reading any of
                    // them also sets its presence bit, and a repeated scalar simply overwrites the
                    // earlier value.
                    if (tag == 8) {
                        tradeDirection_ = input.readUInt32();
                        bitField0_ |= 1;
                    } else if (tag == 16) {
                        tradeDate_ = input.readUInt32();
                        bitField0_ |= 2;
                    } else if (tag == 24) {
                        tradeTime_ = input.readUInt32();
                        bitField0_ |= 4;
                    } else if (tag == 32) {
                        initAmount_ = input.readUInt64();
                        bitField0_ |= 8;
                    } else if (tag == 40) {
                        tradeStatus_ = input.readUInt32();
                        bitField0_ |= 16;
                    } else if (tag == 50) {
                        // Appends trendLine points with the same count, copy and read-ahead steps
                        // as responseData, using tag 50 (field 6, wire type 2).
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int length = trendLine == null ? 0 : trendLine.length;
                        int newLength = count + length;
                        TrendPoint[] newArray = new TrendPoint[newLength];
                        if (length != 0) {
                            System.arraycopy(trendLine, 0, newArray, 0, length);
                        }
                        while (length < newLength - 1) {
                            newArray[length] = new TrendPoint();
                            input.readMessage(newArray[length]);
                            input.readTag();
                            length++;
                        }
                        newArray[length] = new TrendPoint();
                        input.readMessage(newArray[length]);
                        trendLine = newArray;
                    } else if (tag == 58) {
                        statusReasons_ = input.readString();
                        bitField0_ |= 32;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Parses into a fresh instance, so earlier values never leak in.
             */
            public static ExchangeTrendAmount parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ExchangeTrendAmount().mergeFrom(input);
            }

            public static ExchangeTrendAmount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ExchangeTrendAmount(), data);
            }

            /**
             * Holds a single point of a trend line, with two optional fields tracked by bits 1 and
             * 2 of its own bitField0_.
             */
            public static final class TrendPoint extends MessageNano {
                private static volatile TrendPoint[] _emptyArray;
                private int time_;
                private long amount_;
                private int bitField0_;

                public static TrendPoint[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new TrendPoint[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public TrendPoint() {
                    clear();
                }

                public TrendPoint clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    amount_ = 0L;
                    cachedSize = -1;
                    return this;
                }

                public int getTime() {
                    return time_;
                }

                /**
                 * Sets bit 1, so hasTime() reports true even when the value is 0.
                 */
                public TrendPoint setTime(int value) {
                    time_ = value;
                    bitField0_ |= 1;
                    return this;
                }

                public boolean hasTime() {
                    return (bitField0_ & 1) != 0;
                }

                public TrendPoint clearTime() {
                    time_ = 0;
                    bitField0_ &= -2;
                    return this;
                }

                public long getAmount() {
                    return amount_;
                }

                /**
                 * Sets bit 2; clearAmount() later removes it with mask -3, which is ~2.
                 */
                public TrendPoint setAmount(long value) {
                    amount_ = value;
                    bitField0_ |= 2;
                    return this;
                }

                public boolean hasAmount() {
                    return (bitField0_ & 2) != 0;
                }

                public TrendPoint clearAmount() {
                    amount_ = 0L;
                    bitField0_ &= -3;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 1) != 0) {
                        // Field 1 as an unsigned 32-bit varint; for example time 100 takes 1 tag
                        // byte plus 1 value byte.
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, time_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        // Field 2 as an unsigned 64-bit varint; a negative amount costs 10 value
                        // bytes.
                        size += CodedOutputByteBufferNano.computeUInt64Size(2, amount_);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Written under the same bit checks as computeSerializedSize(), keeping the
                    // parent's length prefix accurate.
                    if ((bitField0_ & 1) != 0) {
                        output.writeUInt32(1, time_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeUInt64(2, amount_);
                    }
                    super.writeTo(output);
                }

                @Override
                public TrendPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        // Tag 8 is field 1 and tag 16 is field 2, both wire type 0; a later
                        // occurrence overwrites an earlier one.
                        if (tag == 8) {
                            time_ = input.readUInt32();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            amount_ = input.readUInt64();
                            bitField0_ |= 2;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }

                /**
                 * Reads until end of input, so the stream should hold exactly one point.
                 */
                public static TrendPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new TrendPoint().mergeFrom(input);
                }

                public static TrendPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new TrendPoint(), data);
                }
            }
        }
    }
}
