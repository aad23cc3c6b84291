/*
 * Holds a message with two optional 32-bit integers, tradeDate_ as field 1 and tradeTime_ as field
 * 2, and converts it to and from the protobuf nano wire format. Setters store a value and raise
 * its bit in bitField0_, clear methods zero the value and drop the bit, and has methods test the
 * bit. computeSerializedSize and writeTo emit only fields whose bit is set, and mergeFrom raises
 * the same bits as it reads, so a round trip keeps track of which fields were present.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LimitComparisonRequest {
    final class LimitComparison_Request extends MessageNano {
        /**
         * Shared zero-length array built on first use by emptyArray(); volatile so a thread that
         * sees it non-null also sees the finished array.
         */
        private static volatile LimitComparison_Request[] _emptyArray;
        /**
         * Bit 1 marks tradeDate_ as present and bit 2 marks tradeTime_; a field holding 0 still
         * counts as present, and is still written, if its bit is set.
         */
        private int bitField0_;
        private int tradeDate_;
        private int tradeTime_;

        public LimitComparison_Request() {
            clear();
        }

        public static LimitComparison_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LimitComparison_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LimitComparison_Request parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LimitComparison_Request(), bArr);
        }

        public LimitComparison_Request clear() {
            this.bitField0_ = 0;
            this.tradeDate_ = 0;
            this.tradeTime_ = 0;
            // -1 tells the base class that any cached serialized size is stale and must be
            // recomputed.
            this.cachedSize = -1;
            return this;
        }

        public LimitComparison_Request clearTradeDate() {
            this.tradeDate_ = 0;
            // -2 is every bit except 1, so only tradeDate_'s presence bit is dropped;
            // clearTradeTime uses -3 to drop bit 2 the same way.
            this.bitField0_ &= -2;
            return this;
        }

        public LimitComparison_Request clearTradeTime() {
            this.tradeTime_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // The size and writeTo test the same bits, so the counted size matches the bytes
            // actually written.
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.tradeDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.tradeTime_);
            }
            return computeSerializedSize;
        }

        public int getTradeDate() {
            return this.tradeDate_;
        }

        public int getTradeTime() {
            return this.tradeTime_;
        }

        public boolean hasTradeDate() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTradeTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public LimitComparison_Request setTradeDate(int i) {
            this.tradeDate_ = i;
            this.bitField0_ |= 1;
            return this;
        }

        public LimitComparison_Request setTradeTime(int i) {
            this.tradeTime_ = i;
            this.bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.tradeDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.tradeTime_);
            }
            super.writeTo(output);
        }

        public static LimitComparison_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LimitComparison_Request().mergeFrom(input);
        }

        @Override
        public LimitComparison_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                // A tag of 0 means the input is exhausted, so parsing stops.
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0) and tag 16 is field 2 (2 <<
                // 3 | 0); a repeated tag overwrites the earlier value.
                if (readTag != 8) {
                    if (readTag != 16) {
                        // parseUnknownField skips the unrecognized field; a false return ends
                        // parsing with what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        this.tradeTime_ = input.readInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.tradeDate_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }
}
