/*
 * Holds one protobuf-nano message whose only field, number 1, embeds a SetGoodsRecord_Request, and
 * converts it to and from the wire format. Parsing goes from parseFrom into mergeFrom, which
 * builds or reuses the nested request. Serializing uses computeSerializedSize for the length and
 * writeTo for the bytes, and both emit field 1 only when input is non-null, so the size matches
 * the bytes written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetGoodsRecordResponse {
    public static final class SetGoodsRecord_Response extends MessageNano {
        /**
         * Shared zero-length array built on the first emptyArray call; volatile, so a thread that
         * sees it non-null also sees the finished array.
         */
        private static volatile SetGoodsRecord_Response[] _emptyArray;
        public SetGoodsRecordRequest.SetGoodsRecord_Request input;

        public SetGoodsRecord_Response() {
            clear();
        }

        public static SetGoodsRecord_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetGoodsRecord_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SetGoodsRecord_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetGoodsRecord_Response(), data);
        }

        public SetGoodsRecord_Response clear() {
            this.input = null;
            // A cachedSize of -1 marks any previously cached serialized size as stale, so the size
            // is computed again.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            SetGoodsRecordRequest.SetGoodsRecord_Request request = this.input;
            return request != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, request) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            SetGoodsRecordRequest.SetGoodsRecord_Request request = this.input;
            if (request != null) {
                out.writeMessage(1, request);
            }
            super.writeTo(out);
        }

        public static SetGoodsRecord_Response parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new SetGoodsRecord_Response().mergeFrom(in);
        }

        @Override
        public SetGoodsRecord_Response mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type; every other
                // tag goes to parseUnknownField, and a false result stops parsing.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                } else {
                    // An existing input is merged into rather than replaced, so a second field-1
                    // entry in the same stream combines with the first.
                    if (this.input == null) {
                        this.input = new SetGoodsRecordRequest.SetGoodsRecord_Request();
                    }
                    in.readMessage(this.input);
                }
            }
        }
    }
}
