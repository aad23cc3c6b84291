/*
 * Defines a request message for the nano protocol buffer runtime that carries a repeated list of
 * entries under field 1. Each entry holds up to three optional unsigned 32-bit fields. Callers
 * fill requestData or call parseFrom. The base class sizes a message with computeSerializedSize
 * before writeTo, so both methods apply the same presence and null checks. Parsing appends each
 * run of field-1 records to any entries already held. Entry fields track presence in a bit mask,
 * so a zero that was set is still sent.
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
 * Serves only as a container for the nested message class.
 */
public interface ConnectTurnoverRequest {
    final class ConnectTurnover_Request extends MessageNano {
        /**
         * Zero-length array that emptyArray() creates on first use and then shares. The field is
         * volatile so that its double-checked locking publishes the array fully built.
         */
        private static volatile ConnectTurnover_Request[] _emptyArray;
        /**
         * Repeated field 1. clear() resets it to the shared empty array, and null elements are
         * left out of both sizing and writing.
         */
        public ExchangeTradeDirection[] requestData;

        public static ConnectTurnover_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ConnectTurnover_Request().mergeFrom(input);
        }

        public static ConnectTurnover_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConnectTurnover_Request(), data);
        }

        /**
         * The unlocked read skips the lock once the array exists. The second check inside the lock
         * stops two threads from each creating an array.
         */
        public static ConnectTurnover_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConnectTurnover_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ConnectTurnover_Request() {
            clear();
        }

        /**
         * Assigns the shared empty array rather than emptying the old array, so arrays handed out
         * earlier keep their contents. A cachedSize of -1 marks the cached size as stale.
         */
        public ConnectTurnover_Request clear() {
            requestData = ExchangeTradeDirection.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Counts each non-null entry as its own field-1 record with a tag and length prefix,
            // using the same checks as writeTo.
            int super_ = super.computeSerializedSize();
            if (requestData != null && requestData.length > 0) {
                for (int i = 0; i < requestData.length; i++) {
                    ExchangeTradeDirection elem = requestData[i];
                    if (elem != null) {
                        super_ += CodedOutputByteBufferNano.computeMessageSize(1, elem);
                    }
                }
            }
            return super_;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes entries in array order and skips nulls, so the bytes match the size computed
            // above.
            if (requestData != null && requestData.length > 0) {
                for (int i = 0; i < requestData.length; i++) {
                    ExchangeTradeDirection elem = requestData[i];
                    if (elem != null) {
                        output.writeMessage(1, elem);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ConnectTurnover_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag returns 0 at the end of input. Tag 10 is field 1 with the
            // length-delimited wire type.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Counts the run of consecutive tag-10 records without consuming them.
                        // Example: with no entries held and 4 records, i is 0 and newArrayLength
                        // is 4. The loop reads slots 0 to 2 and consumes the tag after each, then
                        // slot 3 is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.requestData == null ? 0 : this.requestData.length;
                        int newArrayLength = arrayLength + i;
                        ExchangeTradeDirection[] newArray = new ExchangeTradeDirection[newArrayLength];
                        if (i != 0) {
                            System.arraycopy(this.requestData, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by the next element's tag
                        while (i < newArrayLength - 1) {
                            newArray[i] = new ExchangeTradeDirection();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element's following tag is left unread, so the outer readTag
                        // handles the next field.
                        newArray[i] = new ExchangeTradeDirection();
                        input.readMessage(newArray[i]);
                        this.requestData = newArray;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Entry with three optional fields. Bits 1, 2 and 4 of bitField0_ mark tradeDirection,
         * tradeDate and tradeTime as present.
         */
        public static final class ExchangeTradeDirection extends MessageNano {
            private static volatile ExchangeTradeDirection[] _emptyArray;
            /**
             * Presence mask that decides which fields are sized and written, regardless of their
             * values.
             */
            private int bitField0_;
            private int tradeDirection_;
            private int tradeDate_;
            private int tradeTime_;

            public static ExchangeTradeDirection parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ExchangeTradeDirection().mergeFrom(input);
            }

            public static ExchangeTradeDirection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ExchangeTradeDirection(), data);
            }

            public static ExchangeTradeDirection[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExchangeTradeDirection[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ExchangeTradeDirection() {
                clear();
            }

            /**
             * Zeroing the mask marks every field absent, so a cleared entry writes no field bytes
             * of its own.
             */
            public ExchangeTradeDirection clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                tradeTime_ = 0;
                cachedSize = -1;
                return this;
            }

            public ExchangeTradeDirection clearTradeDirection() {
                tradeDirection_ = 0;
                // -2 equals ~1, so this clears only bit 1. Likewise -3 clears bit 2 and -5 clears
                // bit 4.
                bitField0_ &= -2;
                return this;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 1) != 0;
            }

            public int getTradeDirection() {
                return tradeDirection_;
            }

            /**
             * Setting the bit along with the value means a value of 0 is still written.
             */
            public ExchangeTradeDirection setTradeDirection(int value) {
                tradeDirection_ = value;
                bitField0_ |= 1;
                return this;
            }

            public ExchangeTradeDirection clearTradeDate() {
                tradeDate_ = 0;
                bitField0_ &= -3;
                return this;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 2) != 0;
            }

            public int getTradeDate() {
                return tradeDate_;
            }

            public ExchangeTradeDirection setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 2;
                return this;
            }

            public ExchangeTradeDirection clearTradeTime() {
                tradeTime_ = 0;
                bitField0_ &= -5;
                return this;
            }

            public boolean hasTradeTime() {
                return (bitField0_ & 4) != 0;
            }

            public int getTradeTime() {
                return tradeTime_;
            }

            public ExchangeTradeDirection setTradeTime(int value) {
                tradeTime_ = value;
                bitField0_ |= 4;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int super_ = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    // Values are written as unsigned varints. A negative int is taken as its
                    // 32-bit pattern and costs five bytes.
                    super_ += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    super_ += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    // Returning here gives the same total as adding and falling through.
                    return super_ + CodedOutputByteBufferNano.computeUInt32Size(3, tradeTime_);
                }
                return super_;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes fields in ascending field-number order under the same bit tests used for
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
                super.writeTo(output);
            }

            @Override
            public ExchangeTradeDirection mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. If a field appears
                    // again, the last value read is kept. Other tags are skipped, and an end-group
                    // tag stops the loop.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            tradeDirection_ = input.readUInt32();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            tradeDate_ = input.readUInt32();
                            bitField0_ |= 2;
                        } else if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            tradeTime_ = input.readUInt32();
                            bitField0_ |= 4;
                        }
                    } else {
                        break;
                    }
                }
                return this;
            }
        }
    }
}
