/*
 * Defines a protocol-buffer nano message whose only field, number 1, is a repeated embedded
 * message. Each embedded element carries three optional unsigned 32-bit varints tracked by a
 * presence mask. Parsing runs through mergeFrom, which reads consecutive list records in one batch
 * and appends them. Writing runs through computeSerializedSize and writeTo, which must skip
 * exactly the same null elements and unset fields so that length prefixes match the bytes written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ConnectAmountRequest {

    /**
     * Outer message with no optional scalars and therefore no presence mask; the repeated array is
     * its whole content.
     */
    public static final class ConnectAmount_Request extends MessageNano {

        /**
         * Public and assignable. Null and a zero-length array both serialize to nothing, and null
         * slots are skipped when writing and sizing.
         */
        public ConnectAmount_Request.ExchangeTradeDirection[] requestData;

        /**
         * Lazily creates one shared zero-length array, using a double-checked null test under the
         * library lock. clear reuses it, so fresh messages do not allocate a new empty array.
         */
        public static ConnectAmount_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConnectAmount_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile ConnectAmount_Request[] _emptyArray;

        public ConnectAmount_Request() {
            clear();
        }

        /**
         * Parses a complete byte array into a fresh message, reporting malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static ConnectAmount_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .<ConnectAmount_Request>mergeFrom(new ConnectAmount_Request(), data);
        }

        /**
         * Sums computeMessageSize for every non-null element, each term covering tag, length
         * prefix and body. A zero-length array runs the loop zero times and adds nothing. It must
         * skip the same elements as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requestData != null) {
                for (int i = 0; i < requestData.length; i++) {
                    ConnectAmount_Request.ExchangeTradeDirection element = requestData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes each non-null element as a length-delimited field 1 in array order. A parse
         * therefore reproduces the order but loses null slots: an array of 4 with one null reads
         * back with 3 elements.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requestData != null) {
                for (int i = 0; i < requestData.length; i++) {
                    ConnectAmount_Request.ExchangeTradeDirection element = requestData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static ConnectAmount_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ConnectAmount_Request().mergeFrom(input);
        }

        /**
         * Appends parsed list entries to whatever requestData already holds and skips any other
         * field. It stops at tag 0 or at an end-group tag.
         */
        @Override
        public ConnectAmount_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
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
                    // Tag 10 is field 1 with wire type 2, one embedded element.
                    case 10: {
                        // Counts the consecutive tag-10 records from here, the current one
                        // included, then rewinds so they can be read in turn.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Example: from a null array with 2 consecutive records, i is 0 and
                        // newArray has length 2. The loop reads slot 0 and consumes the following
                        // tag, then the final read fills slot 1.
                        int i = requestData == null ? 0
                                : requestData.length;
                        ConnectAmount_Request.ExchangeTradeDirection[] newArray = new ConnectAmount_Request.ExchangeTradeDirection[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(requestData, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a tag-10 already counted,
                        // which readTag() skips before the next read.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ConnectAmount_Request.ExchangeTradeDirection();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = new ConnectAmount_Request.ExchangeTradeDirection();
                        input.readMessage(newArray[i]);
                        requestData = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Resets to the shared empty array and marks the cached size stale with -1. Since there
         * are no other fields, this is the whole reset.
         */
        public ConnectAmount_Request clear() {
            requestData = ConnectAmount_Request.ExchangeTradeDirection.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Element message with three optional unsigned 32-bit varints, fields 1 to 3, each written
         * only when its presence bit is set.
         */
        public static final class ExchangeTradeDirection extends MessageNano {

            private int tradeDirection_;
            private int tradeDate_;
            private int tradeTime_;
            /**
             * Presence mask: 0x1 tradeDirection_, 0x2 tradeDate_, 0x4 tradeTime_.
             */
            private int bitField0_;

            public static ConnectAmount_Request.ExchangeTradeDirection[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ConnectAmount_Request.ExchangeTradeDirection[0];
                        }
                    }
                }
                return _emptyArray;
            }

            private static volatile ConnectAmount_Request.ExchangeTradeDirection[] _emptyArray;

            public ExchangeTradeDirection() {
                clear();
            }

            public static ConnectAmount_Request.ExchangeTradeDirection parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .<ConnectAmount_Request.ExchangeTradeDirection>mergeFrom(new ConnectAmount_Request.ExchangeTradeDirection(),
                                                                                 data);
            }

            /**
             * Adds a size term only for fields whose bit is set, mirroring writeTo. A field
             * explicitly set to 0 still costs its tag plus a one-byte varint.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(3, tradeTime_);
                }
                return size;
            }

            /**
             * Writes fields 1 to 3 in that order when present. Input in any order still parses,
             * because mergeFrom dispatches on each tag separately.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt32(1, tradeDirection_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, tradeDate_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeUInt32(3, tradeTime_);
                }
                super.writeTo(output);
            }

            public static ConnectAmount_Request.ExchangeTradeDirection parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new ConnectAmount_Request.ExchangeTradeDirection().mergeFrom(input);
            }

            /**
             * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. A repeated tag overwrites the
             * earlier value, and any other tag is skipped.
             */
            @Override
            public ConnectAmount_Request.ExchangeTradeDirection mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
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
                            // readUInt32 returns the raw 32 bits, so a value above
                            // Integer.MAX_VALUE is stored as a negative int.
                            tradeDirection_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            tradeDate_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 24: {
                            tradeTime_ = input.readUInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            }

            /**
             * Zeroes the value and drops bit 0x1, so field 1 is no longer written.
             */
            public ConnectAmount_Request.ExchangeTradeDirection clearTradeDirection() {
                tradeDirection_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Returns 0 when absent; hasTradeDirection distinguishes that case from an explicit 0.
             */
            public int getTradeDirection() {
                return tradeDirection_;
            }

            /**
             * Sets bit 0x1 for any value, including 0, so the field is written from then on.
             */
            public ConnectAmount_Request.ExchangeTradeDirection setTradeDirection(
                    int value) {
                tradeDirection_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public ConnectAmount_Request.ExchangeTradeDirection clearTradeDate() {
                tradeDate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public int getTradeDate() {
                return tradeDate_;
            }

            public ConnectAmount_Request.ExchangeTradeDirection setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public ConnectAmount_Request.ExchangeTradeDirection clearTradeTime() {
                tradeTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public int getTradeTime() {
                return tradeTime_;
            }

            public ConnectAmount_Request.ExchangeTradeDirection setTradeTime(int value) {
                tradeTime_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            public boolean hasTradeTime() {
                return (bitField0_ & 0x00000004) != 0;
            }

            /**
             * Clears the mask and all three values, and sets cachedSize to -1 so a stale size is
             * not reused.
             */
            public ConnectAmount_Request.ExchangeTradeDirection clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                tradeTime_ = 0;
                cachedSize = -1;
                return this;
            }
        }
    }
}
