/*
 * Defines a protocol-buffer nano message with no fields. Serializing it writes nothing of its own.
 * Parsing reads and discards every field until the input ends or an end-group tag appears.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MarketChangesRequest {
    final class MarketChanges_Request extends MessageNano {
        /**
         * Shared zero-length array, created once under the library lock by emptyArray.
         */
        private static volatile nano.MarketChangesRequest.MarketChanges_Request[] _emptyArray;

        public MarketChanges_Request() {
            clear();
        }

        public static nano.MarketChangesRequest.MarketChanges_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new nano.MarketChangesRequest.MarketChanges_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static nano.MarketChangesRequest.MarketChanges_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new nano.MarketChangesRequest.MarketChanges_Request(), data);
        }

        /**
         * Only marks the cached size stale, since there is no field to reset.
         */
        public nano.MarketChangesRequest.MarketChanges_Request clear() {
            cachedSize = -1;
            return this;
        }

        public static nano.MarketChangesRequest.MarketChanges_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new nano.MarketChangesRequest.MarketChanges_Request().mergeFrom(input);
        }

        @Override
        public nano.MarketChangesRequest.MarketChanges_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Every nonzero tag falls to default and is skipped, so any content is accepted and
            // dropped; tag 0 marks end of input.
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
                }
            }
        }
    }
}
