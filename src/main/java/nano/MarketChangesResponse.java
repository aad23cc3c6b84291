/*
 * Holds a protocol-buffer nano message that pairs a MarketChanges_Request (field 1) with a
 * repeated list of StrategySelection_Response.Result_Detail messages (field 2), and converts it to
 * and from the wire format. computeSerializedSize and writeTo walk the same fields under the same
 * conditions, so the reported size matches the bytes written. mergeFrom reverses the encoding,
 * merging into an existing request and appending list elements to any already held.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MarketChangesResponse {
    final class MarketChanges_Response extends MessageNano {
        private static volatile nano.MarketChangesResponse.MarketChanges_Response[] _emptyArray;
        /**
         * Field 1, tag 10; null means absent and is then neither sized nor written.
         */
        public nano.MarketChangesRequest.MarketChanges_Request inputParam;
        /**
         * Field 2, tag 18, repeated; clear sets an empty array, and null entries are skipped when
         * sizing and writing.
         */
        public nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail[] outputParam;

        public MarketChanges_Response() {
            clear();
        }

        public static nano.MarketChangesResponse.MarketChanges_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new nano.MarketChangesResponse.MarketChanges_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static nano.MarketChangesResponse.MarketChanges_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new nano.MarketChangesResponse.MarketChanges_Response(), data);
        }

        public nano.MarketChangesResponse.MarketChanges_Response clear() {
            inputParam = null;
            // Reuses the shared zero-length array from emptyArray instead of allocating a new one.
            outputParam = nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            // Counts one tagged, length-prefixed record per non-null element, matching the loop in
            // writeTo.
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail element = outputParam[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            // Uses the same null checks as computeSerializedSize so the written bytes agree with
            // the reported size.
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail element = outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static nano.MarketChangesResponse.MarketChanges_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new nano.MarketChangesResponse.MarketChanges_Response().mergeFrom(input);
        }

        @Override
        public nano.MarketChangesResponse.MarketChanges_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Merges into an existing request rather than replacing it, so repeated
                        // occurrences of field 1 combine.
                        if (inputParam == null) {
                            inputParam = new nano.MarketChangesRequest.MarketChanges_Request();
                        }
                        input.readMessage(inputParam);
                        continue;
                    }
                    case 18: {
                        // Counts how many records with tag 18 follow in a row, then rewinds so
                        // they can be read below; with 1 element held and 2 on the wire, newLength
                        // is 3.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int oldLength = outputParam == null ? 0 : outputParam.length;
                        int newLength = length + oldLength;
                        nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail[] newArray = new nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail[newLength];
                        if (oldLength != 0) {
                            System.arraycopy(outputParam, 0, newArray, 0, oldLength);
                        }
                        // Each element except the last is followed by readTag to consume the next
                        // tag 18; in the example only index 1 is filled here.
                        for (; oldLength < newLength - 1; oldLength++) {
                            newArray[oldLength] = new nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail();
                            input.readMessage(newArray[oldLength]);
                            input.readTag();
                        }
                        // The final element (index 2 in the example) is read without consuming the
                        // tag after it, leaving that tag for the outer loop.
                        newArray[oldLength] = new nano.StrategySelectionResponse.StrategySelection_Response.Result_Detail();
                        input.readMessage(newArray[oldLength]);
                        outputParam = newArray;
                        continue;
                    }
                }
            }
        }
    }
}
