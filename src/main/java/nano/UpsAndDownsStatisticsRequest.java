/*
 * Wraps a list of UpdownStatistic_Request messages as repeated field 1 of one message and converts
 * it to and from the protobuf nano wire format. clear resets the list to the shared empty array.
 * computeSerializedSize and writeTo walk the list in order and skip null elements. mergeFrom
 * appends each run of consecutive field-1 entries to what is already held and skips any other
 * field.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UpsAndDownsStatisticsRequest {
    public static final class UpsAndDownsStatistics_Request extends MessageNano {

        private static volatile UpsAndDownsStatistics_Request[] _emptyArray;

        public static UpsAndDownsStatistics_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpsAndDownsStatistics_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Never null after clear, but callers may assign null or an array with null slots; both
         * the size and write paths tolerate either.
         */
        public UpdownStatisticRequest.UpdownStatistic_Request[] inputParam;

        public UpsAndDownsStatistics_Request() {
            clear();
        }

        public UpsAndDownsStatistics_Request clear() {
            inputParam = UpdownStatisticRequest.UpdownStatistic_Request.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inputParam != null && this.inputParam.length > 0) {
                for (int i = 0; i < this.inputParam.length; i++) {
                    UpdownStatisticRequest.UpdownStatistic_Request element = this.inputParam[i];
                    if (element != null) {
                        // Each element is framed as tag 10, a length varint and its body; for
                        // example, one element holding only tradeDate 20 has a 2-byte body and
                        // costs 4 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public UpsAndDownsStatistics_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts the back-to-back field-1 entries starting at the current one
                        // without consuming them, so the array grows once per run rather than once
                        // per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.inputParam == null ? 0 : this.inputParam.length;
                        UpdownStatisticRequest.UpdownStatistic_Request[] newArray = new UpdownStatisticRequest.UpdownStatistic_Request[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.inputParam, 0, newArray, 0, i);
                        }
                        // readTag after each element but the last eats the next entry's tag 10;
                        // the last is left so that the outer loop reads the following field's tag
                        // itself. A run of 1 skips the loop and reads only the final element.
                        while (i < newArray.length - 1) {
                            newArray[i] = new UpdownStatisticRequest.UpdownStatistic_Request();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new UpdownStatisticRequest.UpdownStatistic_Request();
                        input.readMessage(newArray[i]);
                        this.inputParam = newArray;
                        break;
                    }
                    default: {
                        // Skips unknown fields; stops only when parseUnknownField reports an
                        // end-group tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UpsAndDownsStatistics_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed bytes become InvalidProtocolBufferNanoException; the fresh instance starts
            // with an empty list.
            return MessageNano.mergeFrom(new UpsAndDownsStatistics_Request(), data);
        }

        public static UpsAndDownsStatistics_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpsAndDownsStatistics_Request().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.inputParam != null && this.inputParam.length > 0) {
                for (int i = 0; i < this.inputParam.length; i++) {
                    UpdownStatisticRequest.UpdownStatistic_Request element = this.inputParam[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }
}
