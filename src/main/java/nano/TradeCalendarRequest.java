/*
 * Defines a nano protocol buffer message with no fields. clear() only resets the cached size,
 * parsing reads and discards every field until the end of input or an end-group tag, and
 * serializing relies wholly on the base class because no writer is overridden.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeCalendarRequest {
    final class TradeCalendar_Request extends MessageNano {

        private static volatile TradeCalendar_Request[] _emptyArray;

        public static TradeCalendar_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (null == _emptyArray) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an array.
                    if (null == _emptyArray) {
                        _emptyArray = new TradeCalendar_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeCalendar_Request() {
            clear();
        }

        public TradeCalendar_Request clear() {
            // -1 marks the cached serialized size as not yet computed.
            cachedSize = -1;
            return this;
        }

        public static TradeCalendar_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TradeCalendar_Request(), data);
        }

        public static TradeCalendar_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TradeCalendar_Request().mergeFrom(input);
        }

        @Override
        public TradeCalendar_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // With no known fields, every tag lands here and is skipped, so any
                        // well-formed input parses to an empty message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
