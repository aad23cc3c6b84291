/*
 * Defines protobuf-nano message classes for a turnover response. The outer message holds a
 * repeated list of per-exchange entries as field 1 and an optional embedded request message as
 * field 2. The nested entry message has six optional scalar and string fields. In each class,
 * clear() resets to defaults, and computeSerializedSize() and writeTo() encode only present fields
 * (non-null, or flagged as set) in ascending field-number order. mergeFrom() decodes tags until
 * end of input. The outer size pass calls into each entry's size pass, and the cached entry sizes
 * become the length prefixes that writeTo emits.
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

public interface ConnectTurnoverResponse {
    
    public static final class ConnectTurnover_Response extends MessageNano {

        /**
         * Holds a shared zero-length array created on first use; volatile so the double-checked
         * lock in emptyArray() publishes the fully built array to other threads.
         */
        private static volatile ConnectTurnover_Response[] _emptyArray;

        public static ConnectTurnover_Response[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConnectTurnover_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Public and mutable: clear() sets it to the shared empty array, but callers may assign
         * null or put null elements in it, and the size, write and merge paths all tolerate that,
         * skipping nulls on output.
         */
        public ConnectTurnover_Response.ExchangeConnectTurnover[] responseData;

        /**
         * Null means absent: it is then neither sized nor written, and mergeFrom creates it only
         * when field 2 arrives.
         */
        public nano.ConnectTurnoverRequest.ConnectTurnover_Request requestData;

        public ConnectTurnover_Response() {

            super();
            clear();
        }

        public ConnectTurnover_Response clear() {

            responseData =
                    nano.ConnectTurnoverResponse.ConnectTurnover_Response.ExchangeConnectTurnover.emptyArray();
            requestData = null;
            // -1 marks the cached size as not computed, so the next size query recomputes it
            // instead of reusing a value for the old contents.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each non-null entry costs a tag, a length varint and its own encoded bytes;
            // computeMessageSize obtains the entry's size from the entry itself, which caches it
            // for the later write.
            int size = super.computeSerializedSize();
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    nano.ConnectTurnoverResponse.ConnectTurnover_Response.ExchangeConnectTurnover element =
                            responseData[i];
                    if (element != null) {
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

            // Must visit the same elements in the same order as computeSerializedSize, because
            // writeMessage uses each entry's cached size as its length prefix; an entry written
            // here but not sized there would get a wrong prefix.
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    nano.ConnectTurnoverResponse.ConnectTurnover_Response.ExchangeConnectTurnover element =
                            responseData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (requestData != null) {
                output.writeMessage(2, requestData);
            }
            super.writeTo(output);
        }

        @Override
        public ConnectTurnover_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                // Tags combine field number and wire type as (field << 3) | type: 10 is field 1
                // and 18 is field 2, both length-delimited, and 0 means the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not kept, so re-serializing a parsed
                        // message drops them; a false result, as for an end-group tag, stops
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many consecutive field-1 entries start here without consuming
                        // them; new entries go after any already present, so merging twice
                        // accumulates entries rather than replacing them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = responseData == null ? 0 : responseData.length;
                        ConnectTurnover_Response.ExchangeConnectTurnover[] newArray =
                                new ConnectTurnover_Response.ExchangeConnectTurnover[i
                                        + arrayLength];
                        if (i != 0) {
                            System.arraycopy(responseData, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the next repeated tag
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] =
                                    new ConnectTurnover_Response.ExchangeConnectTurnover();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a following tag, leaving the
                        // next tag for the outer loop; e.g. with 2 existing and 3 incoming entries
                        // newArray has 5 slots, 0-1 are copied, 2 and 3 are read in the loop, and
                        // 4 here.
                        newArray[i] =
                                new ConnectTurnover_Response.ExchangeConnectTurnover();
                        input.readMessage(newArray[i]);
                        responseData = newArray;
                        break;
                    }
                    case 18: {
                        // A second occurrence of field 2 merges into the existing request message
                        // rather than replacing it.
                        if (requestData == null) {
                            requestData =
                                    new nano.ConnectTurnoverRequest.ConnectTurnover_Request();
                        }
                        input.readMessage(requestData);
                        break;
                    }
                }
            }
        }

        public static ConnectTurnover_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Parses into a fresh instance, so the result reflects only this input.
            return new ConnectTurnover_Response().mergeFrom(input);
        }

        /**
         * Byte-array entry point; it declares InvalidProtocolBufferNanoException instead of IOException, so callers
         * handle one parse failure type.
         */
        public static ConnectTurnover_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.<ConnectTurnover_Response> mergeFrom(new ConnectTurnover_Response(), data);
        }

        /**
         * One per-exchange entry; bitField0_ records which fields were set, so a field explicitly
         * set to zero or empty is still encoded while an unset one is omitted.
         */
        public static final class ExchangeConnectTurnover extends
                MessageNano {

            private static volatile ExchangeConnectTurnover[] _emptyArray;

            public static ExchangeConnectTurnover[] emptyArray() {

                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExchangeConnectTurnover[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Presence bits: 1 tradeDirection, 2 tradeDate, 4 tradeTime, 8 buyTurnover, 16
             * sellTurnover, 32 statusReasons; each setter, has method, clear method and mergeFrom
             * case must use the same mask.
             */
            private int bitField0_;

            private int tradeDirection_;

            private int tradeDate_;

            private int tradeTime_;

            private long buyTurnover_;

            private long sellTurnover_;

            private String statusReasons_;

            public ExchangeConnectTurnover() {

                super();
                clear();
            }

            public ExchangeConnectTurnover clear() {

                // Zeroing the bits is what removes every field from the output; the value resets
                // only decide what the getters return afterwards.
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                tradeTime_ = 0;
                buyTurnover_ = 0L;
                sellTurnover_ = 0L;
                statusReasons_ = "";
                cachedSize = -1;
                return this;
            }

            public ExchangeConnectTurnover clearBuyTurnover() {

                buyTurnover_ = 0L;
                // Dropping bit 8 makes hasBuyTurnover() false and removes field 4 from both the
                // size and the written bytes; the other clear methods do the same for their own
                // bits.
                bitField0_ = bitField0_ & ~8;

                return this;
            }

            public ExchangeConnectTurnover clearSellTurnover() {

                sellTurnover_ = 0L;
                bitField0_ = bitField0_ & ~16;

                return this;
            }

            public ExchangeConnectTurnover clearStatusReasons() {

                statusReasons_ = "";
                bitField0_ = bitField0_ & ~32;

                return this;
            }

            public ExchangeConnectTurnover clearTradeDate() {

                tradeDate_ = 0;
                bitField0_ = bitField0_ & ~2;

                return this;
            }

            public ExchangeConnectTurnover clearTradeDirection() {

                tradeDirection_ = 0;
                bitField0_ = bitField0_ & ~1;

                return this;
            }

            public ExchangeConnectTurnover clearTradeTime() {

                tradeTime_ = 0;
                bitField0_ = bitField0_ & ~4;

                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: with only tradeDate set to 5 the size is 2 bytes, one tag byte plus one
                // varint byte; a negative int32 such as tradeDirection -1 takes a sign-extended
                // 10-byte varint plus its tag.
                int size = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, tradeTime_);
                }
                if ((bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, buyTurnover_);
                }
                if ((bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, sellTurnover_);
                }
                if ((bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, statusReasons_);
                }
                return size;
            }

            /**
             * Getters return the stored value whether or not its bit is set; after clear() they
             * give 0 or the empty string, so only the has methods tell unset from zero.
             */
            public long getBuyTurnover() {

                return buyTurnover_;
            }

            public long getSellTurnover() {

                return sellTurnover_;
            }

            public String getStatusReasons() {

                return statusReasons_;
            }

            public int getTradeDate() {

                return tradeDate_;
            }

            public int getTradeDirection() {

                return tradeDirection_;
            }

            public int getTradeTime() {

                return tradeTime_;
            }

            public boolean hasBuyTurnover() {
                return (bitField0_ & 8) != 0;
            }

            public boolean hasSellTurnover() {
                return (bitField0_ & 16) != 0;
            }

            public boolean hasStatusReasons() {
                return (bitField0_ & 32) != 0;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 2) != 0;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 1) != 0;
            }

            public boolean hasTradeTime() {
                return (bitField0_ & 4) != 0;
            }

            public ExchangeConnectTurnover setBuyTurnover(long buyTurnover) {

                buyTurnover_ = buyTurnover;
                bitField0_ |= 8;
                return this;
            }

            public ExchangeConnectTurnover setSellTurnover(long sellTurnover) {

                sellTurnover_ = sellTurnover;
                bitField0_ |= 16;
                return this;
            }

            public ExchangeConnectTurnover setStatusReasons(
                    String statusReasons) {

                // Throws NullPointerException before any state changes, so a rejected call leaves
                // both the value and bit 32 as they were.
                Objects.requireNonNull(statusReasons);
                statusReasons_ = statusReasons;
                bitField0_ |= 32;
                return this;
            }

            public ExchangeConnectTurnover setTradeDate(int tradeDate) {

                tradeDate_ = tradeDate;
                bitField0_ |= 2;
                return this;
            }

            public ExchangeConnectTurnover setTradeDirection(int tradeDirection) {

                tradeDirection_ = tradeDirection;
                bitField0_ |= 1;
                return this;
            }

            public ExchangeConnectTurnover setTradeTime(int tradeTime) {

                tradeTime_ = tradeTime;
                bitField0_ |= 4;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {

                // Writes exactly the fields that computeSerializedSize counted, in the same order,
                // so the length prefix the enclosing message wrote from the cached size matches
                // these bytes.
                if ((bitField0_ & 1) != 0) {
                    output.writeInt32(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeInt32(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    output.writeInt32(3, tradeTime_);
                }
                if ((bitField0_ & 8) != 0) {
                    output.writeInt64(4, buyTurnover_);
                }
                if ((bitField0_ & 16) != 0) {
                    output.writeInt64(5, sellTurnover_);
                }
                if ((bitField0_ & 32) != 0) {
                    output.writeString(6, statusReasons_);
                }
                super.writeTo(output);
            }

            @Override
            public ExchangeConnectTurnover mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {

                while (true) {
                    // Varint fields 1 to 5 arrive as tags 8, 16, 24, 32 and 40, and the string
                    // field 6 as tag 50; a repeated occurrence of a field overwrites the earlier
                    // value.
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
                        case 8: {
                            tradeDirection_ = input.readInt32();
                            bitField0_ |= 1;
                            break;
                        }
                        case 16: {
                            tradeDate_ = input.readInt32();
                            bitField0_ |= 2;
                            break;
                        }
                        case 24: {
                            tradeTime_ = input.readInt32();
                            bitField0_ |= 4;
                            break;
                        }
                        case 32: {
                            buyTurnover_ = input.readInt64();
                            bitField0_ |= 8;
                            break;
                        }
                        case 40: {
                            sellTurnover_ = input.readInt64();
                            bitField0_ |= 16;
                            break;
                        }
                        case 50: {
                            statusReasons_ = input.readString();
                            bitField0_ |= 32;
                            break;
                        }
                    }
                }
            }

            public static ExchangeConnectTurnover parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Nested inside the outer message, the entry is read through readMessage, which
                // limits input to its length prefix so tag 0 ends this loop at the entry's end.
                return new ExchangeConnectTurnover().mergeFrom(input);
            }

            public static ExchangeConnectTurnover parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.<ExchangeConnectTurnover> mergeFrom(new ExchangeConnectTurnover(),
                                data);
            }
        }
    }
}
