/*
 * Defines an empty protobuf nano request message: MixHome_Request has no fields, so clear only
 * resets the cached size, nothing is serialized, and mergeFrom discards whatever it reads.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MixHomeRequest {

    public static final class MixHome_Request extends MessageNano {
        private static volatile MixHome_Request[] _emptyArray;

        public MixHome_Request() {
            clear();
        }

        /**
         * The zero-length array is created once and then returned to every caller.
         */
        public static MixHome_Request[] emptyArray() {
            if (_emptyArray == null) {// 双重校验锁
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MixHome_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MixHome_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MixHome_Request(), data);
        }

        public static MixHome_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MixHome_Request().mergeFrom(input);
        }

        public MixHome_Request clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MixHome_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Every field is unknown here, so each tag is skipped until tag 0 ends the input or
            // parseUnknownField returns false; either way the same empty message is returned.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }
}
