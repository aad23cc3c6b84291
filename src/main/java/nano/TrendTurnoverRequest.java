/*
 * Defines a protobuf nano request with one repeated nested-message field, requestData, holding
 * ExchangeTradeDirection messages. The cleared state is an empty array, not null.
 * computeSerializedSize and writeTo walk the array and emit each non-null element as field 1,
 * skipping null slots. mergeFrom appends each run of consecutive field-1 entries to the array
 * already held by allocating a larger array and copying the old elements first.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TrendTurnoverRequest {

    final class TrendTurnover_Request extends MessageNano {
        private static volatile TrendTurnover_Request[] _emptyArray;
        /**
         * Repeated field 1; elements are sized and written in array order.
         */
        public ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData;

        public TrendTurnover_Request() {
            clear();
        }

        /**
         * Same double-checked lazy creation of a shared zero-length array as the response messages
         * use.
         */
        public static TrendTurnover_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendTurnover_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TrendTurnover_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrendTurnover_Request(), data);
        }

        /**
         * Takes the shared empty array from ExchangeTradeDirection, so a cleared request holds
         * zero elements without allocating.
         */
        public TrendTurnover_Request clear() {
            requestData = ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData_ = requestData;
            int i = 0;
            // A null or empty array adds nothing beyond the base size; otherwise each non-null
            // element adds a one-byte tag, a length varint and its body.
            if (requestData_ != null && requestData_.length > 0) {
                while (true) {
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] currentData = requestData;
                    if (i >= currentData.length) {
                        break;
                    }
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection instance = currentData[i];
                    if (instance != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, instance);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData_ = requestData;
            int i = 0;
            // Writes elements in index order with the same null skipping as computeSerializedSize,
            // so the written bytes match the computed size.
            if (requestData_ != null && requestData_.length > 0) {
                while (true) {
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] currentData = requestData;
                    if (i >= currentData.length) {
                        break;
                    }
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection instance = currentData[i];
                    if (instance != null) {
                        output.writeMessage(1, instance);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static TrendTurnover_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrendTurnover_Request().mergeFrom(input);
        }

        @Override
        public TrendTurnover_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 10 (field 1, length-delimited) is unknown.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The library counts how many consecutive tag-10 entries start here, then
                    // rewinds the input, so the whole run is allocated at once: 2 existing
                    // elements and a run of 3 give an array of 5, with the new elements at indexes
                    // 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData_ = requestData;
                    // Existing elements are kept, so a later run of field 1 or a second merge
                    // appends rather than replaces.
                    int i = requestData_ == null ? 0 : requestData_.length;
                    int length = arrayLength + i;
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] instance = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[length];
                    if (i != 0) {
                        System.arraycopy(requestData_, 0, instance, 0, i);
                    }
                    // Every element except the last is followed by input.readTag(), which consumes the
                    // tag of the next element. The last is read without it, so the outer loop
                    // reads the tag that follows.
                    while (i < length - 1) {
                        instance[i] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
                        input.readMessage(instance[i]);
                        input.readTag();
                        i++;
                    }
                    // Reads the final element of the run; requestData is replaced only after every
                    // element has been read, so an exception while reading leaves the old array in
                    // place.
                    instance[i] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
                    input.readMessage(instance[i]);
                    requestData = instance;
                }
            }
        }
    }
}
