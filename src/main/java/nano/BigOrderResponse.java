/*
 * Defines a protocol-buffer (nano runtime) response message and its two nested message types, each
 * able to parse itself from bytes and write itself back. BigOrder_Response holds a
 * BigOrderRequest.BigOrder_Request, two OrderStatistics blocks and an optional trade date. Each
 * OrderStatistics holds a repeated list of OrderDetail records plus an optional total volume.
 * Parsing starts in a static parseFrom, which builds a fresh instance and runs mergeFrom.
 * mergeFrom reads tags until end of input and hands each nested message to input.readMessage,
 * which calls that message's own mergeFrom. Writing mirrors this: computeSerializedSize and
 * writeTo visit the same fields in the same ascending field order, and each class tracks scalar
 * presence in its own bitField0_.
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
 * Holds only the nested message class and declares no methods of its own.
 */
public interface BigOrderResponse {

    /**
     * Top-level message; a missing sub-message is held as null, and the trade date's presence is
     * held in bit 0x1 of bitField0_.
     */
    public static final class BigOrder_Response extends MessageNano {

        /**
         * Volatile so that a thread skipping the lock in emptyArray still sees a fully built array
         * once the reference is non-null.
         */
        private static volatile BigOrder_Response[] _emptyArray;
        public static BigOrder_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Second null check under the shared lock stops two threads that both saw null
                // from each creating their own array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BigOrder_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Field 1; null means absent and nothing is written. mergeFrom reuses an existing
         * instance, so a repeated field 1 in the input merges into it rather than replacing it.
         */
        public BigOrderRequest.BigOrder_Request requestParam;
        /**
         * Field 2, written and parsed as a length-delimited sub-message; null means absent.
         */
        public OrderStatistics buyParam;
        /**
         * Field 3, same handling as buyParam but with its own field number.
         */
        public OrderStatistics sellParam;
        /**
         * Field 4, an unsigned 32-bit value held in a signed int, so wire values above
         * Integer.MAX_VALUE read back as negative.
         */
        private int tradeDate_;
        private int bitField0_;

        /**
         * Runs clear so a new instance starts with every field absent and no cached size.
         */
        public BigOrder_Response() {
            clear();
        }

        /**
         * Parses a whole byte array into a new instance and throws
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static BigOrder_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BigOrder_Response(), data);
        }

        public BigOrder_Response clear() {
            bitField0_ = 0;
            requestParam = null;
            buyParam = null;
            sellParam = null;
            tradeDate_ = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // from the cleared fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Clears bit 0x1 as well as the value, so hasTradeDate turns false and field 4 is no
         * longer written.
         */
        public BigOrder_Response clearTradeDate() {
            tradeDate_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size; the fields below add to it.
            int size = super.computeSerializedSize();
            if (requestParam != null) {
                // Counts the tag, the length-prefix varint and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParam);
            }
            if (buyParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, buyParam);
            }
            if (sellParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, sellParam);
            }
            // Presence comes from the bit, not the value, so a date set to 0 still takes space.
            if ((bitField0_ & 0x00000001) != 0) {
                // For a value of 300 this adds 3 bytes: one tag byte for field 4 and a two-byte
                // varint.
                size += CodedOutputByteBufferNano.computeUInt32Size(4, tradeDate_);
            }
            return size;
        }

        /**
         * Returns 0 when the field is absent; use hasTradeDate to tell absent from zero.
         */
        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public BigOrder_Response setTradeDate(int value) {
            tradeDate_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in the same order and on the same conditions as computeSerializedSize, so the
            // byte count it predicts matches what is written.
            if (requestParam != null) {
                output.writeMessage(1, requestParam);
            }
            if (buyParam != null) {
                output.writeMessage(2, buyParam);
            }
            if (sellParam != null) {
                output.writeMessage(3, sellParam);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(4, tradeDate_);
            }
            super.writeTo(output);
        }

        public static BigOrder_Response parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            // Reads from an already open stream rather than a byte array.
            return new BigOrder_Response().mergeFrom(input);
        }

        @Override
        public BigOrder_Response mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            // Each pass reads one tag and dispatches on it; the loop only ends through a return.
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited.
                    case 10: {
                        if (requestParam == null) {
                            requestParam = new BigOrderRequest.BigOrder_Request();
                        }
                        input.readMessage(requestParam);
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2.
                    case 18: {
                        if (buyParam == null) {
                            buyParam = new OrderStatistics();
                        }
                        input.readMessage(buyParam);
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2.
                    case 26: {
                        if (sellParam == null) {
                            sellParam = new OrderStatistics();
                        }
                        input.readMessage(sellParam);
                        break;
                    }
                    // Tag 32 is field 4 (4 << 3) with wire type 0, varint.
                    case 32: {
                        tradeDate_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    default: {
                        // Unrecognised fields are skipped; a false result, returned for an
                        // end-group tag, stops the parse at that point.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Groups a repeated list of OrderDetail records (field 1) and an optional total volume
         * (field 2, bit 0x1).
         */
        public static final class OrderStatistics extends MessageNano {

            private static volatile OrderStatistics[] _emptyArray;
            public static OrderStatistics[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new OrderStatistics[0];
                        }
                    }
                }
                return _emptyArray;
            }
            /**
             * Set to the shared empty array by clear instead of null; the size and write loops
             * still guard against a null assigned from outside, and skip null elements.
             */
            public OrderDetail[] orderList;
            /**
             * Unsigned 64-bit value held in a signed long.
             */
            private long totalVolume_;
            private int bitField0_;

            public OrderStatistics() {
                clear();
            }

            public static OrderStatistics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new OrderStatistics(), data);
            }

            public OrderStatistics clear() {
                bitField0_ = 0;
                // Every cleared instance shares this one zero-length array, which is safe because
                // an empty array cannot be written into.
                orderList = OrderDetail.emptyArray();
                totalVolume_ = 0L;
                cachedSize = -1;
                return this;
            }

            public OrderStatistics clearTotalVolume() {
                totalVolume_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (orderList != null && orderList.length > 0) {
                    // Each element counts as its own field 1 record with its own tag and length
                    // prefix; the list is not packed.
                    for (int i = 0; i < orderList.length; i++) {
                        OrderDetail element = orderList[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if ((bitField0_ & 0x00000001) != 0) {
                    // Presence is taken from bit 0x1, so a volume set to 0 is still counted.
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, totalVolume_);
                }
                return size;
            }

            public long getTotalVolume() {
                return totalVolume_;
            }

            public boolean hasTotalVolume() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public OrderStatistics setTotalVolume(long value) {
                totalVolume_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Emits list entries in array order and then the volume, matching the order and null
             * skipping used in computeSerializedSize.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (orderList != null && orderList.length > 0) {
                    for (int i = 0; i < orderList.length; i++) {
                        OrderDetail element = orderList[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt64(2, totalVolume_);
                }
                super.writeTo(output);
            }

            public static OrderStatistics parseFrom(final CodedInputByteBufferNano input)
                    throws IOException {
                return new OrderStatistics().mergeFrom(input);
            }

            @Override
            public OrderStatistics mergeFrom(final CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    switch (tag) {
                        // Tag 10 is field 1 with wire type 2; one arrival of this tag handles the
                        // whole run of consecutive entries at once.
                        case 10: {
                            // Appends the run of consecutive orderList entries to the existing array
                            final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            // The helper counts how many consecutive field 1 records start at the
                            // current tag, without consuming them.
                            int arrayIndex;
                            final OrderDetail[] newArray;
                            // Appends after any entries already present, so a list split across
                            // several runs in the input keeps all of them.
                            if (orderList == null) {
                                arrayIndex = 0;
                            }
                            else {
                                arrayIndex = orderList.length;
                            }
                            // With 2 existing entries and a run of 3, newArray has length 5 and
                            // indices 2, 3 and 4 are filled below.
                            newArray = new OrderDetail[arrayIndex + arrayLength];
                            if (arrayIndex != 0) {
                                System.arraycopy(orderList, 0, newArray, 0, arrayIndex);
                            }
                            // For every entry but the last, the following tag is consumed here
                            // because the count guaranteed it is another tag 10.
                            for (; arrayIndex < newArray.length - 1; ++arrayIndex) {
                                newArray[arrayIndex] = new OrderDetail();
                                input.readMessage(newArray[arrayIndex]);
                                input.readTag();
                            }
                            // The last entry is read without consuming a tag, so the outer loop's
                            // readTag sees whatever follows the run.
                            newArray[arrayIndex] = new OrderDetail();
                            input.readMessage(newArray[arrayIndex]);
                            // The field is replaced only after the whole run has been read, so an
                            // exception part-way leaves the old array in place.
                            orderList = newArray;
                            break;
                        }
                        // Tag 16 is field 2 with wire type 0, varint.
                        case 16: {
                            totalVolume_ = input.readUInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            /**
             * One record of six optional scalar fields, each with its own presence bit in
             * bitField0_.
             */
            public static final class OrderDetail extends MessageNano {

                private static volatile OrderDetail[] _emptyArray;
                public static OrderDetail[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new OrderDetail[0];
                            }
                        }
                    }
                    return _emptyArray;
                }
                /**
                 * Field 3, the only signed int32 in this class; the other int fields are unsigned
                 * 32-bit values held in signed ints.
                 */
                private int orderStatus_;
                private int tradeIndex_;
                private int orderVolume_;
                private int tradeTime_;
                private int tradeNumber_;
                /**
                 * Field 4; clear and clearStatusName set it to an empty string and the setter
                 * rejects null, so those paths never leave it null.
                 */
                private String statusName_;
                /**
                 * Bits: 0x1 tradeIndex, 0x2 orderVolume, 0x4 orderStatus, 0x8 statusName, 0x10
                 * tradeTime, 0x20 tradeNumber.
                 */
                private int bitField0_;

                public OrderDetail() {
                    clear();
                }

                public static OrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new OrderDetail(), data);
                }

                public OrderDetail clear() {
                    bitField0_ = 0;
                    tradeIndex_ = 0;
                    orderVolume_ = 0;
                    orderStatus_ = 0;
                    statusName_ = "";
                    tradeTime_ = 0;
                    tradeNumber_ = 0;
                    cachedSize = -1;
                    return this;
                }

                public OrderDetail clearOrderStatus() {
                    orderStatus_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }

                public OrderDetail clearOrderVolume() {
                    orderVolume_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                public OrderDetail clearStatusName() {
                    statusName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000008);
                    return this;
                }

                public OrderDetail clearTradeIndex() {
                    tradeIndex_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                public OrderDetail clearTradeNumber() {
                    tradeNumber_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000020);
                    return this;
                }

                public OrderDetail clearTradeTime() {
                    tradeTime_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000010);
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeIndex_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, orderVolume_);
                    }
                    if ((bitField0_ & 0x00000004) != 0) {
                        // As a signed int32 a negative status is sign-extended to a 10-byte
                        // varint, so with its tag it takes 11 bytes.
                        size += CodedOutputByteBufferNano.computeInt32Size(3, orderStatus_);
                    }
                    if ((bitField0_ & 0x00000008) != 0) {
                        // Counts the tag, a length varint and the string's UTF-8 bytes.
                        size += CodedOutputByteBufferNano.computeStringSize(4, statusName_);
                    }
                    if ((bitField0_ & 0x00000010) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(5, tradeTime_);
                    }
                    if ((bitField0_ & 0x00000020) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(6, tradeNumber_);
                    }
                    return size;
                }

                /**
                 * Getters return the stored value even when absent (0 or an empty string); pair
                 * each with its has method to tell absent from default.
                 */
                public int getOrderStatus() {
                    return orderStatus_;
                }

                public int getOrderVolume() {
                    return orderVolume_;
                }

                public String getStatusName() {
                    return statusName_;
                }

                public int getTradeIndex() {
                    return tradeIndex_;
                }

                public int getTradeNumber() {
                    return tradeNumber_;
                }

                public int getTradeTime() {
                    return tradeTime_;
                }

                public boolean hasOrderStatus() {
                    return (bitField0_ & 0x00000004) != 0;
                }

                public boolean hasOrderVolume() {
                    return (bitField0_ & 0x00000002) != 0;
                }

                public boolean hasStatusName() {
                    return (bitField0_ & 0x00000008) != 0;
                }

                public boolean hasTradeIndex() {
                    return (bitField0_ & 0x00000001) != 0;
                }

                public boolean hasTradeNumber() {
                    return (bitField0_ & 0x00000020) != 0;
                }

                public boolean hasTradeTime() {
                    return (bitField0_ & 0x00000010) != 0;
                }

                public OrderDetail setOrderStatus(final int value) {
                    orderStatus_ = value;
                    bitField0_ |= 0x00000004;
                    return this;
                }

                public OrderDetail setOrderVolume(final int value) {
                    orderVolume_ = value;
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public OrderDetail setStatusName(final String value) {
                    // A null argument throws NullPointerException before any state changes.
                    Objects.requireNonNull(value);
                    statusName_ = value;
                    bitField0_ |= 0x00000008;
                    return this;
                }

                public OrderDetail setTradeIndex(final int value) {
                    tradeIndex_ = value;
                    bitField0_ |= 0x00000001;
                    return this;
                }

                public OrderDetail setTradeNumber(final int value) {
                    tradeNumber_ = value;
                    bitField0_ |= 0x00000020;
                    return this;
                }

                public OrderDetail setTradeTime(final int value) {
                    tradeTime_ = value;
                    bitField0_ |= 0x00000010;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Fields go out in ascending field number, on the same bit tests as
                    // computeSerializedSize.
                    if ((bitField0_ & 0x00000001) != 0) {
                        output.writeUInt32(1, tradeIndex_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        output.writeUInt32(2, orderVolume_);
                    }
                    if ((bitField0_ & 0x00000004) != 0) {
                        output.writeInt32(3, orderStatus_);
                    }
                    if ((bitField0_ & 0x00000008) != 0) {
                        output.writeString(4, statusName_);
                    }
                    if ((bitField0_ & 0x00000010) != 0) {
                        output.writeUInt32(5, tradeTime_);
                    }
                    if ((bitField0_ & 0x00000020) != 0) {
                        output.writeUInt32(6, tradeNumber_);
                    }
                    super.writeTo(output);
                }

                public static OrderDetail parseFrom(final CodedInputByteBufferNano input)
                        throws IOException {
                    return new OrderDetail().mergeFrom(input);
                }

                @Override
                public OrderDetail mergeFrom(final CodedInputByteBufferNano input)
                        throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        switch (tag) {
                            // Tags 8, 16, 24, 40 and 48 are fields 1, 2, 3, 5 and 6 as varints; 34
                            // is field 4 as a length-delimited string.
                            case 8: {
                                tradeIndex_ = input.readUInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                orderVolume_ = input.readUInt32();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 24: {
                                final int value = input.readInt32();
                                orderStatus_ = value;
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            case 34: {
                                statusName_ = input.readString();
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            case 40: {
                                tradeTime_ = input.readUInt32();
                                bitField0_ |= 0x00000010;
                                break;
                            }
                            case 48: {
                                tradeNumber_ = input.readUInt32();
                                bitField0_ |= 0x00000020;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped; a false result ends the parse at
                                // that point.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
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
