/*
 * Defines a response message whose only field, number 1, embeds a complete
 * UpdateReferalGoodsGroup_Request. mergeFrom, writeTo and computeSerializedSize all treat a null
 * input as absent: nothing is written or counted. Parsing allocates the nested message only when
 * field 1 appears.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UpdateReferalGoodsGroupResponse {
    public final class UpdateReferalGoodsGroup_Response extends MessageNano {
        private static volatile UpdateReferalGoodsGroup_Response[] _emptyArray;
        /**
         * Presence is marked by a non-null value rather than a bit field, and callers set it
         * directly because it is public.
         */
        public UpdateReferalGoodsGroupRequest.UpdateReferalGoodsGroup_Request input;

        public UpdateReferalGoodsGroup_Response() {
            clear();
        }

        /**
         * Same double-checked lazy creation of a shared zero-length array as in the request
         * message.
         */
        public static UpdateReferalGoodsGroup_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateReferalGoodsGroup_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UpdateReferalGoodsGroup_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new UpdateReferalGoodsGroup_Response(), data);
        }

        public static UpdateReferalGoodsGroup_Response parseFrom(CodedInputByteBufferNano stream) throws IOException {
            return new UpdateReferalGoodsGroup_Response().mergeFrom(stream);
        }

        @Override
        public UpdateReferalGoodsGroup_Response mergeFrom(CodedInputByteBufferNano stream) throws IOException {
            while (true) {
                int tag = stream.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 length-delimited. Any other tag is skipped, or ends parsing
                // when WireFormatNano.parseUnknownField returns false.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(stream, tag)) {
                        return this;
                    }
                } else {
                    // An existing input is reused, so repeated field-1 occurrences merge into one
                    // request: its scalars are overwritten and its group entries appended.
                    if (this.input == null) {
                        this.input = new UpdateReferalGoodsGroupRequest.UpdateReferalGoodsGroup_Request();
                    }
                    stream.readMessage(this.input);
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            UpdateReferalGoodsGroupRequest.UpdateReferalGoodsGroup_Request request = this.input;
            // A null input writes nothing, so a cleared response adds no bytes of its own.
            if (request != null) {
                output.writeMessage(1, request);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            UpdateReferalGoodsGroupRequest.UpdateReferalGoodsGroup_Request request = this.input;
            // Field 1 costs one tag byte, a length varint and the nested request's size; for
            // example, a 3-byte request gives 1 + 1 + 3 = 5.
            return request != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, request) : size;
        }

        public UpdateReferalGoodsGroup_Response clear() {
            // Sets null instead of clearing the existing request object, so a caller still holding
            // that object keeps its data.
            this.input = null;
            this.cachedSize = -1;
            return this;
        }
    }
}
