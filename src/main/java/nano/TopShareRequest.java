/*
 * Defines a protocol buffer nano message with a single optional int32 market type, sent as field
 * 2. Bit 1 of bitField0_ records whether the field is present. setMarketType sets that bit, and
 * clear or clearMarketType reset it. computeSerializedSize and writeTo encode the value only while
 * the bit is set, and mergeFrom sets it again whenever tag 16 arrives.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface TopShareRequest {

    final class TopShare_Request extends MessageNano {

        /**
         * A single shared zero-length array, built on the first emptyArray call. It is volatile so
         * the double-checked lock hands a fully built array to other threads.
         */
        private static volatile TopShare_Request[] _emptyArray;
        private int bitField0_;
        private int marketType_;

        public static TopShare_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopShare_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decodes a whole byte array through MessageNano's static mergeFrom, which throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static TopShare_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TopShare_Request(), data);
        }

        public TopShare_Request() {
            clear();
        }

        public TopShare_Request clear() {
            bitField0_ = 0;
            marketType_ = 0;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it.
            cachedSize = -1;
            return this;
        }

        public TopShare_Request clearMarketType() {
            marketType_ = 0;
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                // A negative market type is sign-extended to a ten-byte varint. The value 5 takes
                // 2 bytes (tag plus value), while -1 takes 11.
                size += CodedOutputByteBufferNano.computeInt32Size(2, marketType_);
            }
            return size;
        }

        public int getMarketType() {
            return marketType_;
        }

        public boolean hasMarketType() {
            return (bitField0_ & 1) != 0;
        }

        public TopShare_Request setMarketType(int value) {
            marketType_ = value;
            bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(2, marketType_);
            }
            super.writeTo(output);
        }

        public static TopShare_Request parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TopShare_Request().mergeFrom(input);
        }

        @Override
        public TopShare_Request mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                int i = tag;
                // readTag returns 0 at end of input, which ends the merge normally.
                if (tag == 0) {
                    return this;
                }
                // Tag 16 is field 2 with varint wire type (2 << 3 | 0). Any other tag is skipped,
                // and the merge stops early when parseUnknownField returns false, as it does for
                // an end-group tag.
                if (i != 16) {
                    if (!WireFormatNano.parseUnknownField(input, i)) {
                        return this;
                    }
                } else {
                    marketType_ = input.readInt32();
                    bitField0_ |= 1;
                }
            }
        }
    }
}
