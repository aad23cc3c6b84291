/*
 * Wraps a list of UpdownStatistic_Response messages, each carrying its embedded request and
 * diagram entries, as repeated field 2 of one message, and converts it to and from the protobuf
 * nano wire format. There is no field 1: a field-1 entry on input is skipped as unknown. clear
 * resets the list to the shared empty array, and the size and write methods walk it in order,
 * skipping null elements. mergeFrom appends each run of consecutive field-2 entries to the list.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UpsAndDownsStatisticsResponse {
    public static final class UpsAndDownsStatistics_Response extends MessageNano {

        private static volatile UpsAndDownsStatistics_Response[] _emptyArray;

        public static UpsAndDownsStatistics_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpsAndDownsStatistics_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null and null slots are tolerated by the size and write paths; mergeFrom treats a null
         * list as empty.
         */
        public UpdownStatisticResponse.UpdownStatistic_Response[] outputParam;

        public UpsAndDownsStatistics_Response() {
            clear();
        }

        public UpsAndDownsStatistics_Response clear() {
            outputParam = UpdownStatisticResponse.UpdownStatistic_Response.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.outputParam != null && this.outputParam.length > 0) {
                for (int i = 0; i < this.outputParam.length; i++) {
                    UpdownStatisticResponse.UpdownStatistic_Response element = this.outputParam[i];
                    if (element != null) {
                        // Tag 18 costs one byte, then comes a length varint and the nested size,
                        // which itself includes the nested request and all diagram entries.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public UpsAndDownsStatistics_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 18 is field 2 with the length-delimited wire type.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Example: 1 response already held and a run of 2 on the wire give an
                        // array of 3. Index 0 is copied, index 1 is read in the loop followed by
                        // readTag, and index 2 is read last so the outer loop's readTag sees the
                        // next field.
                        int i = this.outputParam == null ? 0 : this.outputParam.length;
                        UpdownStatisticResponse.UpdownStatistic_Response[] newArray = new UpdownStatisticResponse.UpdownStatistic_Response[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.outputParam, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new UpdownStatisticResponse.UpdownStatistic_Response();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new UpdownStatisticResponse.UpdownStatistic_Response();
                        input.readMessage(newArray[i]);
                        this.outputParam = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; an end-group tag stops the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UpsAndDownsStatistics_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpsAndDownsStatistics_Response(), data);
        }

        public static UpsAndDownsStatistics_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpsAndDownsStatistics_Response().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must emit the same elements with the same field number as computeSerializedSize
            // counts, or the precomputed size will not match the written bytes.
            if (this.outputParam != null && this.outputParam.length > 0) {
                for (int i = 0; i < this.outputParam.length; i++) {
                    UpdownStatisticResponse.UpdownStatistic_Response element = this.outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }
}
