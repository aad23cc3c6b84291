/*
 * Defines a protobuf nano message with no declared fields, carried as the echoed request inside
 * NetFlowPreview_Response. Parsing consumes and discards every field it meets.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface NetFlowPreviewRequest {

    public static final class NetFlowPreview_Request extends MessageNano {
        private static volatile NetFlowPreview_Request[] _emptyArray;

        public NetFlowPreview_Request() {
            clear();
        }

        public static NetFlowPreview_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetFlowPreview_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NetFlowPreview_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetFlowPreview_Request(), data);
        }

        /**
         * With no fields, resetting only marks the cached size as uncomputed.
         */
        public NetFlowPreview_Request clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NetFlowPreview_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Skips each tagged field in turn and keeps nothing; the loop stops when readTag
            // returns 0 at end of input or when parseUnknownField returns false for an end-group
            // tag.
            int lastTag;
            do {
                lastTag = input.readTag();
                if (lastTag == 0) {
                    break;
                }
            } while (WireFormatNano.parseUnknownField(input, lastTag));
            return this;
        }

        public static NetFlowPreview_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NetFlowPreview_Request().mergeFrom(input);
        }
    }
}
