/*
 * Defines two protocol buffer message types for the nano runtime. The first is a response that
 * holds a repeated list of amount entries under field 1 and an optional request message under
 * field 2. The second is the entry type, which has seven optional scalar and string fields. The
 * base class sizes a message with computeSerializedSize before writeTo runs, so both methods must
 * test presence the same way. mergeFrom reads tags until the input ends, appends repeated entries
 * and merges into an existing request message. Entry fields record presence in a bit mask, so a
 * field that was set to zero is still written.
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
 * Serves only as a container for the nested message class and declares no methods of its own.
 */
public interface ConnectAmountResponse {
    final class ConnectAmount_Response extends MessageNano {
        /**
         * Zero-length array that emptyArray() creates on first use and then shares. The field is
         * volatile so that the double-checked locking there passes a fully built array to other
         * threads.
         */
        private static volatile ConnectAmount_Response[] _emptyArray;
        /**
         * Repeated field 1. clear() sets it to the shared empty array, so it is not null after
         * construction. Null elements are skipped both when sizing and when writing.
         */
        public ExchangeConnectAmount[] responseData;
        /**
         * Optional field 2. Null means the field is absent, and nothing is written for it.
         */
        public ConnectAmountRequest.ConnectAmount_Request requestData;

        /**
         * Reads fields until the end of input or an end-group tag. The byte-array overload wraps
         * the whole array and reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static ConnectAmount_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ConnectAmount_Response().mergeFrom(input);
        }

        public static ConnectAmount_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConnectAmount_Response(), data);
        }

        /**
         * Uses double-checked locking on the library's shared lock. The unlocked first read avoids
         * locking once the array exists, and the second read inside the lock stops two threads
         * from each creating an array.
         */
        public static ConnectAmount_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConnectAmount_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the cleared state, so responseData holds an empty array instead of null.
         */
        public ConnectAmount_Response() {
            clear();
        }

        /**
         * Resets the message to its defaults and returns this for chaining. A cachedSize of -1
         * marks the cached size as stale, so the next size request recomputes it rather than
         * reusing a value from before the reset.
         */
        public ConnectAmount_Response clear() {
            responseData = ExchangeConnectAmount.emptyArray();
            requestData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each field below adds its tag, length prefix and body bytes to whatever the base
            // class reports. The conditions match writeTo exactly, so the computed size equals the
            // number of bytes written.
            int super_ = super.computeSerializedSize();
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    ExchangeConnectAmount elem = responseData[i];
                    if (elem != null) {
                        // Each entry is written as its own field-1 record rather than as a packed
                        // block, so the tag and length prefix are counted once per element.
                        super_ += CodedOutputByteBufferNano.computeMessageSize(1, elem);
                    }
                }
            }
            if (requestData != null) {
                super_ += CodedOutputByteBufferNano.computeMessageSize(2, requestData);
            }
            return super_;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields in ascending field-number order. Null entries are skipped here just as
            // they are in computeSerializedSize.
            if (responseData != null && responseData.length > 0) {
                for (int i = 0; i < responseData.length; i++) {
                    ExchangeConnectAmount elem = responseData[i];
                    if (elem != null) {
                        output.writeMessage(1, elem);
                    }
                }
            }
            if (requestData != null) {
                output.writeMessage(2, requestData);
            }
            super.writeTo(output);
        }

        @Override
        public ConnectAmount_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag returns 0 at the end of input. A tag is the field number shifted
            // left by three, ORed with the wire type. So 10 is field 1 and 18 is field 2, and both
            // are length-delimited.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // Counts the run of consecutive field-1 records without consuming them, so the
                    // array grows only once. Example: with 2 entries already held and 3 records in
                    // a row, arrayLength is 3, i starts at 2 and newArrayLength is 5. The old 2
                    // entries are copied, and slots 2 to 4 are then filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.responseData == null ? 0 : this.responseData.length;
                    int newArrayLength = arrayLength + i;
                    ExchangeConnectAmount[] newArray = new ExchangeConnectAmount[newArrayLength];
                    if (i != 0) {
                        System.arraycopy(this.responseData, 0, newArray, 0, i);
                    }
                    // every element but the last is followed by the next element's tag
                    while (i < newArrayLength - 1) {
                        newArray[i] = new ExchangeConnectAmount();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming a following tag, so the outer
                    // readTag sees whatever field comes next.
                    newArray[i] = new ExchangeConnectAmount();
                    input.readMessage(newArray[i]);
                    // New entries are appended rather than replacing the old ones, so merging two
                    // inputs concatenates the entries of both.
                    this.responseData = newArray;
                } else if (tag != 18) {
                    // Any other tag is skipped. parseUnknownField returns false on an end-group
                    // tag, and that ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // When field 2 appears again, it merges into the existing request object
                    // instead of replacing it, which is the protocol buffer rule for message
                    // fields.
                    if (this.requestData == null) {
                        this.requestData = new ConnectAmountRequest.ConnectAmount_Request();
                    }
                    input.readMessage(this.requestData);
                }
            }
            return this;
        }

        /**
         * One amount entry. Each of its seven fields owns one bit of bitField0_ (1, 2, 4 and so on
         * up to 64), and only fields whose bit is set are sized and written.
         */
        public static final class ExchangeConnectAmount extends MessageNano {
            private static volatile ExchangeConnectAmount[] _emptyArray;
            /**
             * Presence mask. The bit, not the value, decides whether a field exists, so a field
             * set to 0 still counts as present.
             */
            private int bitField0_;
            private int tradeDate_;
            private int tradeDirection_;
            private int tradeTime_;
            private long initAmount_;
            private long currentAmount_;
            private int tradeStatus_;
            /**
             * Never null, because clear() and clearStatusReasons() set it to an empty string and
             * setStatusReasons rejects null.
             */
            private String statusReasons_;

            public static ExchangeConnectAmount parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ExchangeConnectAmount().mergeFrom(input);
            }

            public static ExchangeConnectAmount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ExchangeConnectAmount(), data);
            }

            public static ExchangeConnectAmount[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ExchangeConnectAmount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public ExchangeConnectAmount() {
                clear();
            }

            /**
             * Zeroing bitField0_ marks every field absent, so a cleared entry writes no field
             * bytes of its own.
             */
            public ExchangeConnectAmount clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                tradeTime_ = 0;
                initAmount_ = 0;
                currentAmount_ = 0;
                tradeStatus_ = 0;
                statusReasons_ = "";
                cachedSize = -1;
                return this;
            }

            public ExchangeConnectAmount clearTradeDirection() {
                tradeDirection_ = 0;
                // In two's complement -2 equals ~1, so this clears only bit 1. The later clear
                // methods use -3, -5, -9, -17, -33 and -65 in the same way for bits 2 through 64.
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
             * Sets the presence bit together with the value, so even a value of 0 is written by
             * writeTo.
             */
            public ExchangeConnectAmount setTradeDirection(int value) {
                tradeDirection_ = value;
                bitField0_ |= 1;
                return this;
            }

            public ExchangeConnectAmount clearTradeDate() {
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

            public ExchangeConnectAmount setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 2;
                return this;
            }

            public ExchangeConnectAmount clearTradeTime() {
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

            public ExchangeConnectAmount setTradeTime(int value) {
                tradeTime_ = value;
                bitField0_ |= 4;
                return this;
            }

            public ExchangeConnectAmount clearInitAmount() {
                initAmount_ = 0;
                bitField0_ &= -9;
                return this;
            }

            public boolean hasInitAmount() {
                return (bitField0_ & 8) != 0;
            }

            public long getInitAmount() {
                return initAmount_;
            }

            public ExchangeConnectAmount setInitAmount(long value) {
                initAmount_ = value;
                bitField0_ |= 8;
                return this;
            }

            public ExchangeConnectAmount clearCurrentAmount() {
                currentAmount_ = 0;
                bitField0_ &= -17;
                return this;
            }

            public boolean hasCurrentAmount() {
                return (bitField0_ & 16) != 0;
            }

            public long getCurrentAmount() {
                return currentAmount_;
            }

            public ExchangeConnectAmount setCurrentAmount(long value) {
                currentAmount_ = value;
                bitField0_ |= 16;
                return this;
            }

            public ExchangeConnectAmount clearTradeStatus() {
                tradeStatus_ = 0;
                bitField0_ &= -33;
                return this;
            }

            public boolean hasTradeStatus() {
                return (bitField0_ & 32) != 0;
            }

            public int getTradeStatus() {
                return tradeStatus_;
            }

            public ExchangeConnectAmount setTradeStatus(int value) {
                tradeStatus_ = value;
                bitField0_ |= 32;
                return this;
            }

            public ExchangeConnectAmount clearStatusReasons() {
                statusReasons_ = "";
                bitField0_ &= -65;
                return this;
            }

            public boolean hasStatusReasons() {
                return (bitField0_ & 64) != 0;
            }

            public String getStatusReasons() {
                return statusReasons_;
            }

            public ExchangeConnectAmount setStatusReasons(String value) {
                // Throws NullPointerException for null, which keeps statusReasons_ non-null for
                // computeStringSize and writeString.
                Objects.requireNonNull(value);
                statusReasons_ = value;
                bitField0_ |= 64;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int super_ = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    // Values are encoded as unsigned varints. A negative int is taken as its raw
                    // 32-bit pattern and takes five bytes. The long fields 4 and 5 likewise use
                    // their full 64-bit pattern as uint64.
                    super_ += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    super_ += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    super_ += CodedOutputByteBufferNano.computeUInt32Size(3, tradeTime_);
                }
                if ((bitField0_ & 8) != 0) {
                    super_ += CodedOutputByteBufferNano.computeUInt64Size(4, initAmount_);
                }
                if ((bitField0_ & 16) != 0) {
                    super_ += CodedOutputByteBufferNano.computeUInt64Size(5, currentAmount_);
                }
                if ((bitField0_ & 32) != 0) {
                    super_ += CodedOutputByteBufferNano.computeUInt32Size(6, tradeStatus_);
                }
                if ((bitField0_ & 64) != 0) {
                    // The string size covers the tag, the length prefix and the UTF-8 bytes.
                    // Returning here gives the same total as adding and falling through.
                    return super_ + CodedOutputByteBufferNano.computeStringSize(7, statusReasons_);
                }
                return super_;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
                    output.writeUInt64(5, currentAmount_);
                }
                if ((bitField0_ & 32) != 0) {
                    output.writeUInt32(6, tradeStatus_);
                }
                if ((bitField0_ & 64) != 0) {
                    output.writeString(7, statusReasons_);
                }
                super.writeTo(output);
            }

            @Override
            public ExchangeConnectAmount mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Fields 1 to 6 are varints with tags of eight times the field number: 8, 16, 24,
                // 32, 40 and 48. Tag 58 is field 7 as a length-delimited string. If a field
                // appears more than once, the last value read is kept.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag == 8) {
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
                        currentAmount_ = input.readUInt64();
                        bitField0_ |= 16;
                    } else if (tag == 48) {
                        tradeStatus_ = input.readUInt32();
                        bitField0_ |= 32;
                    } else if (tag != 58) {
                        // Unknown tags are skipped, and an end-group tag stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        statusReasons_ = input.readString();
                        bitField0_ |= 64;
                    }
                }
                return this;
            }
        }
    }
}
