/*
 * Defines a response message whose only content is an optional nested request message stored as
 * field 1, encoded with the protobuf nano runtime. Parsing enters through either parseFrom and
 * ends in mergeFrom, which fills input from the wire. Serializing goes through
 * computeSerializedSize and writeTo, and both skip the field when input is null so the computed
 * size and the written bytes agree.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ClassicsRenewalTokenResponse {
    final class ClassicsRenewalToken_Response extends MessageNano {
        /**
         * Shared zero-length array created on the first call to emptyArray; it is volatile so the
         * double-checked lock in that method publishes the finished array to other threads.
         */
        private static volatile ClassicsRenewalToken_Response[] _emptyArray;
        public ClassicsRenewalTokenRequest.ClassicsRenewalToken_Request input;

        public ClassicsRenewalToken_Response() {
            clear();
        }

        public static ClassicsRenewalToken_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClassicsRenewalToken_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ClassicsRenewalToken_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClassicsRenewalToken_Response(), data);
        }

        public ClassicsRenewalToken_Response clear() {
            this.input = null;
            // A cachedSize of -1 marks the serialized size as not yet computed, so the next size
            // query recomputes it instead of reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ClassicsRenewalTokenRequest.ClassicsRenewalToken_Request classicsRenewalToken_Request = this.input;
            // computeMessageSize counts the tag byte, the length varint and the nested message's
            // own bytes; a null input adds nothing, which matches writeTo skipping it.
            return classicsRenewalToken_Request != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, classicsRenewalToken_Request) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            ClassicsRenewalTokenRequest.ClassicsRenewalToken_Request classicsRenewalToken_Request = this.input;
            if (classicsRenewalToken_Request != null) {
                writer.writeMessage(1, classicsRenewalToken_Request);
            }
            super.writeTo(writer);
        }

        public static ClassicsRenewalToken_Response parseFrom(CodedInputByteBufferNano reader) throws IOException {
            return new ClassicsRenewalToken_Response().mergeFrom(reader);
        }

        @Override
        public ClassicsRenewalToken_Response mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), which is (1 << 3) | 2.
                // Any other tag goes to WireFormatNano.parseUnknownField, and a false result ends parsing with the fields
                // read so far.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(reader, tag)) {
                        return this;
                    }
                } else if (this.input == null) {
                    this.input = new ClassicsRenewalTokenRequest.ClassicsRenewalToken_Request();
                    reader.readMessage(this.input);
                } else {
                    reader.readMessage(this.input);
                }
            }
        }
    }
}
