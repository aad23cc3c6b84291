/*
 * Holds one protobuf nano message that pairs a nested request message (field 1) and a nested
 * detail message (field 2) with two optional uint32 values, totalSize (field 3) and tradeDate
 * (field 4). The two message fields count as present when non-null, while the two scalars track
 * presence in bitField0_, so a scalar set to zero is still written. computeSerializedSize and
 * writeTo walk the fields in the same order under the same presence tests, so the computed size
 * matches the bytes written. mergeFrom reads tags until the input ends, and both parseFrom
 * overloads start from a freshly cleared instance.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface StrategyFilterResponse {
    public static final class StrategyFilter_Response extends
            MessageNano {

        /**
         * Shared zero-length array, created at most once; volatile so the unlocked null test in
         * emptyArray sees a fully published array.
         */
        private static volatile StrategyFilter_Response[] _emptyArray;

        public static StrategyFilter_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock plus the second null check keep two racing threads from each creating
                // and publishing their own array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyFilter_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits: 0x1 marks totalSize_ as set and 0x2 marks tradeDate_; the getters return
         * 0 for an unset field, so only the has methods tell unset from an explicit zero.
         */
        private int bitField0_;
        public StrategyFilterRequest.StrategyFilter_Request inputParam;

        public StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail outputParam;

        private int totalSize_;
        private int tradeDate_;

        public StrategyFilter_Response() {
            super();
            clear();
        }

        public StrategyFilter_Response clear() {
            bitField0_ = 0;
            inputParam = null;
            outputParam = null;
            totalSize_ = 0;
            tradeDate_ = 0;
            // Marks the cached serialized size as unknown, so the next size query recomputes it
            // from the cleared fields.
            cachedSize = -1;
            return this;
        }

        public StrategyFilter_Response clearTotalSize() {
            totalSize_ = 0;
            // Drops only bit 0x1, leaving the tradeDate_ bit as it was.
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public StrategyFilter_Response clearTradeDate() {
            tradeDate_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            if (outputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, outputParam);
            }
            // Example: after setTotalSize(0) the bit is set and this adds 2 bytes, one for the
            // field 3 tag and one for the varint 0.
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, totalSize_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, tradeDate_);
            }
            return size;
        }

        public int getTotalSize() {
            return totalSize_;
        }

        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasTotalSize() {
            return (bitField0_ & 0x1) != 0;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 0x2) != 0;
        }

        public StrategyFilter_Response setTotalSize(int value) {
            totalSize_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public StrategyFilter_Response setTradeDate(int value) {
            tradeDate_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            if (outputParam != null) {
                output.writeMessage(2, outputParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(3, totalSize_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(4, tradeDate_);
            }
            // Any bytes the base class writes follow the known fields.
            super.writeTo(output);
        }

        public static StrategyFilter_Response parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new StrategyFilter_Response().mergeFrom(input);
        }

        public static StrategyFilter_Response parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new StrategyFilter_Response(), data);
        }

        @Override
        public StrategyFilter_Response mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // Each tag is the field number shifted left three bits plus the wire type: 10 and
                // 18 are fields 1 and 2 as length-delimited messages, 24 and 32 are fields 3 and 4
                // as varints.
                switch (tag) {
                    // Tag 0 is returned when the input is exhausted, ending the merge.
                    case 0:
                        return this;
                    default: {
                        // Unrecognized fields are skipped; a false return, as on an end-group tag,
                        // stops parsing and returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing nested message is reused, so a field 1 already held or
                        // repeated in the input is merged into rather than replaced.
                        if (inputParam == null) {
                            inputParam = new StrategyFilterRequest.StrategyFilter_Request();
                        }
                        input.readMessage(inputParam);
                        break;
                    }
                    case 18: {
                        if (outputParam == null) {
                            outputParam = new StrategyStockResponse.StrategyStock_Response.StrategyStock_Detail();
                        }
                        input.readMessage(outputParam);
                        break;
                    }
                    case 24: {
                        // A later occurrence of the same tag overwrites the earlier value; a
                        // uint32 above Integer.MAX_VALUE arrives as a negative int.
                        totalSize_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 32: {
                        tradeDate_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        break;
                    }
                }
            }
        }

    }
}
