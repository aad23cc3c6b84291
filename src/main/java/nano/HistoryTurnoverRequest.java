/*
 * Encodes a turnover history request as a protobuf-nano message whose one field, number 1, is a
 * repeated list of ExchangeTradeDirection messages defined in ConnectTurnoverRequest. clear()
 * installs that type's shared empty array, and computeSerializedSize() and writeTo() visit the
 * non-null elements in order with matching conditions, so outer length prefixes agree with the
 * written bytes. mergeFrom() appends each back-to-back run of field-1 entries to the existing
 * array and skips other tags.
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
 * Namespace for the request message; it declares no members of its own.
 */
public interface HistoryTurnoverRequest {
    final class HistoryTurnover_Request extends MessageNano {
        /**
         * Shared zero-length array created on first use; volatile so double-checked creation
         * publishes it fully built.
         */
        private static volatile HistoryTurnover_Request[] _emptyArray;
        /**
         * Element type comes from ConnectTurnoverRequest; clear() sets the array to that type's
         * shared empty array rather than null.
         */
        public ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData;

        public HistoryTurnover_Request() {
            clear();
        }

        public static HistoryTurnover_Request[] emptyArray() {
            // The outer check skips locking once the array exists; the inner check stops two
            // racing threads from each creating one.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryTurnover_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static HistoryTurnover_Request parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HistoryTurnover_Request(), bytes);
        }

        public HistoryTurnover_Request clear() {
            this.requestData = ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection.emptyArray();
            // -1 marks the cached size as stale so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] exchangeTradeDirectionArr = this.requestData;
            // A null or empty list yields the base size and writes no field.
            if (exchangeTradeDirectionArr == null || exchangeTradeDirectionArr.length <= 0) {
                return computeSerializedSize;
            }
            int i2 = 0;
            while (true) {
                ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] exchangeTradeDirectionArr2 = this.requestData;
                if (i2 >= exchangeTradeDirectionArr2.length) {
                    return computeSerializedSize;
                }
                ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection exchangeTradeDirection = exchangeTradeDirectionArr2[i2];
                if (exchangeTradeDirection != null) {
                    // Each non-null element adds a tag byte, a varint length and its body at field
                    // 1.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, exchangeTradeDirection);
                }
                i2++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] exchangeTradeDirectionArr = this.requestData;
            // Same null checks and element order as computeSerializedSize, so the sizes agree with
            // what is written.
            if (exchangeTradeDirectionArr != null && exchangeTradeDirectionArr.length > 0) {
                int i = 0;
                while (true) {
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] exchangeTradeDirectionArr2 = this.requestData;
                    if (i >= exchangeTradeDirectionArr2.length) {
                        break;
                    }
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection exchangeTradeDirection = exchangeTradeDirectionArr2[i];
                    if (exchangeTradeDirection != null) {
                        output.writeMessage(1, exchangeTradeDirection);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static HistoryTurnover_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HistoryTurnover_Request().mergeFrom(input);
        }

        @Override
        public HistoryTurnover_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at end of input, which ends parsing.
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2); everything else is
                    // skipped, and parseUnknownField returning false on an end-group tag stops
                    // parsing.
                    if (readTag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        // Counts the consecutive tag-10 entries, the current one included, and
                        // rewinds; an empty array and a run of 4 give a new array of length 4 with
                        // slots 0-2 read in the loop and slot 3 after it.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] exchangeTradeDirectionArr = this.requestData;
                        int length = exchangeTradeDirectionArr == null ? 0 : exchangeTradeDirectionArr.length;
                        int i = repeatedFieldArrayLength + length;
                        ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] exchangeTradeDirectionArr2 = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[i];
                        if (length != 0) {
                            System.arraycopy(exchangeTradeDirectionArr, 0, exchangeTradeDirectionArr2, 0, length);
                        }
                        // every element but the last is followed by its repeated tag
                        while (length < i - 1) {
                            exchangeTradeDirectionArr2[length] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
                            input.readMessage(exchangeTradeDirectionArr2[length]);
                            // Consumes the already-counted tag of the next element in the run.
                            input.readTag();
                            length++;
                        }
                        // The last element is read without its following tag, leaving the next tag
                        // for the outer loop.
                        exchangeTradeDirectionArr2[length] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
                        input.readMessage(exchangeTradeDirectionArr2[length]);
                        // The grown copy replaces the field; earlier entries are kept by the copy
                        // above, so repeated runs accumulate.
                        this.requestData = exchangeTradeDirectionArr2;
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
