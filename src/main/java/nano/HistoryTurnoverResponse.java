/*
 * Protobuf nano message classes for a turnover-history reply: the outer message carries repeated
 * ExchangeHistoryTurnover entries in field 1 and one nested HistoryTurnover_Request in field 2.
 * Each entry has an optional uint32 trade direction and repeated DailyPoint records, and each
 * record has an optional date plus buy and sell int64 amounts. Writing works in two passes that
 * must agree: computeSerializedSize gives the byte count and writeTo emits the same fields in
 * field-number order, skipping null elements and unset optional scalars. Reading goes through
 * mergeFrom, which reads tags until 0 or an end-group tag. clear() resets a message to defaults
 * and sets cachedSize to -1.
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
 * Only a namespace for the nested message classes; it declares no methods of its own.
 */
public interface HistoryTurnoverResponse {
    public final static class HistoryTurnover_Response extends
            MessageNano {
        /**
         * Backing field for emptyArray(); it stays null until the first call.
         */
        private static volatile HistoryTurnover_Response[] _emptyArray;
        /**
         * Repeated field 1. Null slots are allowed and are silently skipped by both size
         * computation and writeTo, so they vanish on a round trip.
         */
        public ExchangeHistoryTurnover[] responseData;
        /**
         * Field 2, where null means absent. mergeFrom creates it on the first occurrence and
         * merges later occurrences into that same object instead of replacing it.
         */
        public HistoryTurnoverRequest.HistoryTurnover_Request requestData;

        /**
         * Lazily shared zero-length array, so clear() and empty lists don't allocate each time.
         * Double-checked under InternalNano.LAZY_INIT_LOCK, and the field is volatile so the published array is
         * seen fully built.
         */
        public static HistoryTurnover_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryTurnover_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Running clear() here gives a fresh instance the shared empty array, null request and
         * cachedSize -1.
         */
        public HistoryTurnover_Response() {
            clear();
        }

        /**
         * Delegates to MessageNano's static byte-array helper, which runs mergeFrom over the whole
         * array and reports malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static HistoryTurnover_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new HistoryTurnover_Response(), data);
        }

        /**
         * Returns this for chaining. Setting cachedSize to -1 makes the next getSerializedSize()
         * recompute the size rather than reuse a stale one.
         */
        public HistoryTurnover_Response clear() {
            responseData = ExchangeHistoryTurnover.emptyArray();
            requestData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize counts the tag, the length prefix and the element body. For
            // example, an element of 5 bytes in field 1 costs 1 + 1 + 5 = 7 bytes.
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    ExchangeHistoryTurnover element = responseData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1,
                                element);
                    }
                }
            }
            // Presence is decided only by non-null here, so an empty request object still costs 2
            // bytes (tag plus zero length).
            if (requestData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, requestData);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The null checks mirror computeSerializedSize exactly; if the two ever disagree, the
            // length prefix written for this message when it is nested would not match the bytes
            // that follow.
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    ExchangeHistoryTurnover element = responseData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (requestData != null) {
                output.writeMessage(2, requestData);
            }
            // The base class runs after the known fields, so anything it emits lands after field
            // 2.
            super.writeTo(output);
        }

        /**
         * Reads from the stream's current position until readTag() gives 0 or an end-group tag
         * stops the message.
         */
        public static HistoryTurnover_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new HistoryTurnover_Response().mergeFrom(input);
        }

        @Override
        public HistoryTurnover_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Despite its name, this holds the raw tag (field number shifted left 3, ORed with the
            // wire type). Inside case 10 it is reused as the write index into the new array.
            int fieldNumber;
            int arrayLimit;
            while (true) {
                // readTag() gives 0 at the end of the input or the current limit, which ends the
                // loop through case 0.
                fieldNumber = input.readTag();
                switch (fieldNumber) {
                    case 0 : {
                        return this;
                    }
                    default : {
                        // Skips the bytes of a field this class does not know. They are dropped
                        // rather than kept, so writeTo will not reproduce them. A false result
                        // means an end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, fieldNumber)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                    // used for embedded messages.
                    case 10 : {
                        // append the run of consecutive entries with this tag
                        arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Earlier runs of field 1 are kept and the new run is appended. For
                        // example, with 2 existing entries and a run of 3, the new array has
                        // length 5, slots 0 and 1 are copied, and the loop fills slots 2 and 3.
                        // Slot 4 is then read after the loop.
                        fieldNumber = responseData == null ? 0
                                : responseData.length;
                        ExchangeHistoryTurnover[] newArray = new ExchangeHistoryTurnover[arrayLimit
                                + fieldNumber];
                        if (fieldNumber != 0) {
                            System.arraycopy(responseData, 0, newArray, 0,
                                    fieldNumber);
                        }
                        // This stops one slot short of the end because each pass also consumes the
                        // next tag, and only the last element must not do so.
                        while (fieldNumber < newArray.length - 1) {
                            newArray[fieldNumber] = new ExchangeHistoryTurnover();
                            input.readMessage(newArray[fieldNumber]);
                            // Consumes the repeated tag that precedes the next element. The value
                            // is discarded because the run length was already counted by
                            // WireFormatNano.getRepeatedFieldArrayLength.
                            input.readTag();
                            fieldNumber++;
                        }
                        // The last element of the run is read without a following tag read, so the
                        // loop's next input.readTag() sees whatever field comes after the run.
                        newArray[fieldNumber] = new ExchangeHistoryTurnover();
                        input.readMessage(newArray[fieldNumber]);
                        responseData = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2. A repeated occurrence merges into the
                    // existing request, so its fields accumulate.
                    case 18 : {
                        if (requestData == null) {
                            requestData = new HistoryTurnoverRequest.HistoryTurnover_Request();
                        }
                        input.readMessage(requestData);
                        break;
                    }
                }
            }
        }

        /**
         * One series in the outer list: an optional uint32 in field 1, with presence kept in bit 1
         * of bitField0_, and repeated DailyPoint messages in field 2.
         */
        public final static class ExchangeHistoryTurnover extends
                MessageNano {
            private static volatile ExchangeHistoryTurnover[] _emptyArray;
            /**
             * Presence bits for the optional scalars. Here only value 1 is used, for
             * tradeDirection_.
             */
            private int bitField0_;
            private int tradeDirection_;
            public DailyPoint[] dailyLine;

            public static ExchangeHistoryTurnover[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExchangeHistoryTurnover[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ExchangeHistoryTurnover() {
                clear();
            }

            public static ExchangeHistoryTurnover parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new ExchangeHistoryTurnover(),
                        data);
            }

            /**
             * Resets the presence bits together with the values, so every has-method reports false
             * afterward.
             */
            public ExchangeHistoryTurnover clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                dailyLine = DailyPoint.emptyArray();
                cachedSize = -1;
                return this;
            }

            public ExchangeHistoryTurnover clearTradeDirection() {
                // -2 is all ones except the lowest bit, so this clears only the tradeDirection_
                // presence bit and leaves any other bits intact.
                bitField0_ &= -2;
                tradeDirection_ = 0;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Presence is taken from the bit, not the value, so an explicitly set 0 is still
                // written while a never-set field is not.
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1,
                            tradeDirection_);
                }
                if (dailyLine != null && dailyLine.length > 0) {
                    for (int i = 0; i < dailyLine.length; i++) {
                        DailyPoint element = dailyLine[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2,
                                    element);
                        }
                    }
                }
                return size;
            }

            /**
             * Gives 0 when the field is unset; hasTradeDirection() is the only way to tell that
             * apart from a set 0.
             */
            public int getTradeDirection() {
                return tradeDirection_;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 1) != 0;
            }

            /**
             * Any int is accepted. Because it is written as uint32, a negative value is read back
             * with the same bits.
             */
            public ExchangeHistoryTurnover setTradeDirection(
                    int value) {
                tradeDirection_ = value;
                bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // The int is written as an unsigned varint, so a negative value takes 5 bytes,
                // which matches computeUInt32Size above.
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(1, tradeDirection_);
                }
                if (dailyLine != null && dailyLine.length > 0) {
                    for (int i = 0; i < dailyLine.length; i++) {
                        DailyPoint element = dailyLine[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static ExchangeHistoryTurnover parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new ExchangeHistoryTurnover()
                        .mergeFrom(input);
            }

            @Override
            public ExchangeHistoryTurnover mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                // The loop has the same structure as the outer mergeFrom, but here a later field-1
                // value simply overwrites an earlier one.
                while (true) {
                    int fieldNumber = input.readTag();
                    switch (fieldNumber) {
                        case 0 : {
                            return this;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint).
                        case 8 : {
                            tradeDirection_ = input.readUInt32();
                            bitField0_ |= 1;
                            break;
                        }
                        // Tag 18 here is field 2 of this message, not the outer request field that
                        // shares the number 18.
                        case 18 : {
                            // append the run of consecutive entries with this tag
                            int arrayLimit = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    18);
                            fieldNumber = dailyLine == null ? 0
                                    : dailyLine.length;
                            DailyPoint[] newArray = new DailyPoint[arrayLimit
                                    + fieldNumber];
                            if (fieldNumber != 0) {
                                System.arraycopy(dailyLine, 0, newArray, 0,
                                        fieldNumber);
                            }
                            // This loop follows the same append scheme as the outer field-1 loop:
                            // it reads an element and consumes the next tag for all but the last
                            // slot.
                            while (fieldNumber < newArray.length - 1) {
                                newArray[fieldNumber] = new DailyPoint();
                                input.readMessage(newArray[fieldNumber]);
                                input.readTag();
                                fieldNumber++;
                            }
                            newArray[fieldNumber] = new DailyPoint();
                            input.readMessage(newArray[fieldNumber]);
                            dailyLine = newArray;
                            break;
                        }
                        default : {
                            if (!WireFormatNano.parseUnknownField(input,
                                    fieldNumber)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * One dated record with three optional scalars, whose presence is kept in bits 1, 2
             * and 4 of bitField0_ for date, buy and sell.
             */
            public final static class DailyPoint extends
                    MessageNano {
                private static volatile DailyPoint[] _emptyArray;
                private int bitField0_;
                private int tradeDate_;
                private long buyTurnover_;
                private long sellTurnover_;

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

                public DailyPoint() {
                    clear();
                }

                public static DailyPoint parseFrom(
                        byte[] data) throws InvalidProtocolBufferNanoException {
                    return mergeFrom(new DailyPoint(), data);
                }

                public DailyPoint clear() {
                    bitField0_ = 0;
                    tradeDate_ = 0;
                    buyTurnover_ = 0;
                    sellTurnover_ = 0;
                    cachedSize = -1;
                    return this;
                }

                public DailyPoint clearBuyTurnover() {
                    // -3 clears only bit value 2, the buy-turnover presence bit.
                    bitField0_ &= -3;
                    buyTurnover_ = 0;
                    return this;
                }

                public DailyPoint clearSellTurnover() {
                    // -5 clears only bit value 4, the sell-turnover presence bit.
                    bitField0_ &= -5;
                    sellTurnover_ = 0;
                    return this;
                }

                public DailyPoint clearTradeDate() {
                    // -2 clears only bit value 1, the trade-date presence bit.
                    bitField0_ &= -2;
                    tradeDate_ = 0;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1,
                                tradeDate_);
                    }
                    // A negative int64 is encoded as a 10-byte varint, so a negative amount costs
                    // 11 bytes including its 1-byte tag.
                    if ((bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(2,
                                buyTurnover_);
                    }
                    // The early return gives the same result as adding and falling through,
                    // because this is the last field.
                    if ((bitField0_ & 4) != 0) {
                        return size + CodedOutputByteBufferNano
                                .computeInt64Size(3, sellTurnover_);
                    }
                    return size;
                }

                /**
                 * Like the other getters, this gives 0 when the field is unset; check
                 * hasBuyTurnover() to tell the two cases apart.
                 */
                public long getBuyTurnover() {
                    return buyTurnover_;
                }

                public long getSellTurnover() {
                    return sellTurnover_;
                }

                public int getTradeDate() {
                    return tradeDate_;
                }

                public boolean hasBuyTurnover() {
                    return (bitField0_ & 2) != 0;
                }

                public boolean hasSellTurnover() {
                    return (bitField0_ & 4) != 0;
                }

                public boolean hasTradeDate() {
                    return (bitField0_ & 1) != 0;
                }

                public DailyPoint setBuyTurnover(long value) {
                    buyTurnover_ = value;
                    bitField0_ |= 2;
                    return this;
                }

                public DailyPoint setSellTurnover(long value) {
                    sellTurnover_ = value;
                    bitField0_ |= 4;
                    return this;
                }

                public DailyPoint setTradeDate(int value) {
                    tradeDate_ = value;
                    bitField0_ |= 1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
                    // The fields are written in ascending field order under the same bit tests
                    // used by computeSerializedSize, so the two stay consistent.
                    if ((bitField0_ & 1) != 0) {
                        output.writeUInt32(1, tradeDate_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeInt64(2, buyTurnover_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        output.writeInt64(3, sellTurnover_);
                    }
                    super.writeTo(output);
                }

                public static DailyPoint parseFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    return new DailyPoint().mergeFrom(input);
                }

                @Override
                public DailyPoint mergeFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int fieldNumber = input.readTag();
                        switch (fieldNumber) {
                            case 0 : {
                                return this;
                            }
                            // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0. A repeated
                            // field overwrites the earlier value and sets its bit again.
                            case 8 : {
                                tradeDate_ = input.readUInt32();
                                bitField0_ |= 1;
                                break;
                            }
                            case 16 : {
                                buyTurnover_ = input.readInt64();
                                bitField0_ |= 2;
                                break;
                            }
                            case 24 : {
                                sellTurnover_ = input.readInt64();
                                bitField0_ |= 4;
                                break;
                            }
                            // A field-number match with a non-varint wire type has a different
                            // tag, so it falls here and is skipped.
                            default : {
                                if (!WireFormatNano.parseUnknownField(input,
                                        fieldNumber)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
