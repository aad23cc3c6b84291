/*
 * Serializes and parses a message whose only content is a repeated list of
 * ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection entries under field 1. clear
 * sets the list to the shared empty array, and computeSerializedSize and writeTo visit the same
 * non-null elements in the same order. mergeFrom appends each run of field-1 entries to whatever
 * the list already holds. With no presence bits, an empty list encodes to zero bytes.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface HistoryAmountRequest {

    /**
     * The list is public and judged only by its length; null slots are skipped on write.
     */
    public static final class HistoryAmount_Request extends MessageNano {

        /**
         * Lazily created zero-length array shared by all emptyArray callers; volatile for the
         * unlocked first read.
         */
        private static volatile HistoryAmount_Request[] _emptyArray;

        /**
         * <pre>需要查询的信息</pre>
         */
        public ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] requestData;

        public HistoryAmount_Request() {
            clear();
        }

        public static HistoryAmount_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HistoryAmount_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static HistoryAmount_Request parseFrom(byte[] param) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HistoryAmount_Request(), param);
        }

        /**
         * Setting cachedSize to -1 makes the next size query recompute it instead of reusing a
         * value from before the reset.
         */
        public HistoryAmount_Request clear() {
            this.requestData = ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null element adds its tag and length-prefixed body; a list [a, null] yields
            // one entry, matching writeTo.
            if (this.requestData != null && this.requestData.length > 0) {
                for (int i = 0; i < this.requestData.length; i++) {
                    ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection element = this.requestData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.requestData != null && this.requestData.length > 0) {
                for (int i = 0; i < this.requestData.length; i++) {
                    ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection element = this.requestData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static HistoryAmount_Request parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new HistoryAmount_Request().mergeFrom(input);
        }

        /**
         * Tag 10 is field 1, length-delimited; merging appends, so parsing into a non-empty
         * message keeps the old entries in front.
         */
        @Override
        public HistoryAmount_Request mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run of consecutive tag-10 entries ahead, then rewinds; e.g. 1
                    // existing entry and a run of 2 give an array of 3, with slots 1 and 2 filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.requestData == null ? 0 : this.requestData.length;
                    ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] newArray = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[i
                            + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.requestData, 0, newArray, 0, i);
                    }
                    // Reads the repeat tag between elements but not after the last, leaving the
                    // next distinct tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
                    input.readMessage(newArray[i]);
                    this.requestData = newArray;
                }
                else {
                    // Other tags are skipped; a false return ends the parse with what has been
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

    }

}
