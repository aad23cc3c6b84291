/*
 * Wraps one ReportGroup_Request as an optional embedded message under field 1, with null meaning
 * absent instead of a presence bit. Size and write both skip the field when it is null, and
 * mergeFrom creates the nested request on the first tag 10.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ReportGroupResponse {

    final class ReportGroup_Response extends MessageNano {
        private static volatile ReportGroup_Response[] _emptyArray;
        /**
         * Named input, which the mergeFrom parameter shadows; inside mergeFrom the field must be
         * reached as this.input.
         */
        public ReportGroupRequest.ReportGroup_Request input;

        public static ReportGroup_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportGroup_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportGroup_Response() {
            clear();
        }

        public ReportGroup_Response clear() {
            // Drops the nested request instead of clearing it in place, so any other reference to
            // that object keeps its contents.
            input = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (input != null) {
                // Adds the tag byte, the varint length prefix and the nested request's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (input != null) {
                output.writeMessage(1, input);
            }
            super.writeTo(output);
        }

        @Override
        public ReportGroup_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A later tag 10 merges into the existing request instead of replacing it,
                        // so group arrays from two occurrences are concatenated: 2 groups then 1
                        // group gives 3.
                        if (this.input == null) {
                            this.input = new ReportGroupRequest.ReportGroup_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    }
                }
            }
        }

        public static ReportGroup_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportGroup_Response(), data);
        }

        public static ReportGroup_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportGroup_Response().mergeFrom(input);
        }
    }
}
