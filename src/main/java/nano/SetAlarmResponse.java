/*
 * Wraps an optional nested SetAlarm_Request as field 1 of a protobuf nano message. The library
 * sizes it with computeSerializedSize before calling writeTo, and parseFrom feeds the tag stream
 * to mergeFrom until the stream ends. A null field means the request is absent and adds no bytes.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetAlarmResponse {
    final class SetAlarm_Response extends MessageNano {
        public SetAlarm_Response() {
            this.clear();
        }

        /**
         * Resets to the empty message. A cachedSize of -1 marks the stored size as not yet
         * computed, so the library works it out again when next asked.
         */
        public SetAlarm_Response clear() {
            this.input = null;
            this.cachedSize = -1;
            return this;
        }

        private static volatile SetAlarm_Response[] _emptyArray;

        /**
         * Returns one shared zero-length array, created on the first call. The volatile field and
         * the second null check under the lock stop concurrent first callers from seeing a
         * half-published array.
         */
        public static SetAlarm_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetAlarm_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SetAlarmRequest.SetAlarm_Request input;

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.input != null) {
                // Counts the tag, the length prefix and the body. A request that is set but empty
                // still costs 2 bytes: tag 10 and length 0.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.input != null) {
                output.writeMessage(1, this.input);
            }
            super.writeTo(output);
        }

        @Override
        public SetAlarm_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Here input is the stream parameter and this.input is the field. Tag 10 is field
                // 1 with wire type 2 (length-delimited), and 0 means the data has ended.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing request is merged into rather than replaced, so repeated
                        // field-1 entries combine.
                        if (this.input == null) {
                            this.input = new SetAlarmRequest.SetAlarm_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SetAlarm_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetAlarm_Response(), data);
        }

        public static SetAlarm_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetAlarm_Response().mergeFrom(input);
        }
    }


}
