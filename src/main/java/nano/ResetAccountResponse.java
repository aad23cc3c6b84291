/*
 * Carries an embedded ResetAccount_Request (field 1), an optional uint32 reset count (field 2) and
 * an optional uint64 reset time (field 3). The embedded request signals presence by being
 * non-null, while the two scalars use bits 0x1 and 0x2 of bitField0_; size, write and parse all
 * follow that split.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ResetAccountResponse {

    //重置账号返回
    final class ResetAccount_Response extends MessageNano {
        private static volatile ResetAccount_Response[] _emptyArray;
        private int bitField0_;
        /**
         * Public and null when absent; clear() sets it back to null rather than clearing the
         * nested message.
         */
        public ResetAccountRequest.ResetAccount_Request requestParam;
        private int resetCount_;
        private long resetTime_;

        public static ResetAccount_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResetAccount_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResetAccount_Response() {
            clear();
        }

        public ResetAccount_Response clear() {
            bitField0_ = 0;
            requestParam = null;
            resetCount_ = 0;
            resetTime_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Clears only the count and its bit; requestParam and the reset time keep their values.
         */
        public ResetAccount_Response clearResetCount() {
            resetCount_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public ResetAccount_Response clearResetTime() {
            resetTime_ = 0L;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requestParam != null) {
                // Adds tag, length prefix and nested size; a request holding only userid 1 is 2
                // bytes, so this adds 1 + 1 + 2 = 4.
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, resetCount_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // resetTime is a 64-bit value written with computeUInt64Size / writeUInt64 and read back with input.readUInt64 under
                // tag 24 (field 3 as a varint).
                size += CodedOutputByteBufferNano.computeUInt64Size(3, resetTime_);
            }
            return size;
        }

        public int getResetCount() {
            return resetCount_;
        }

        public long getResetTime() {
            return resetTime_;
        }

        public boolean hasResetCount() {
            return ((bitField0_ & 0x1) != 0);
        }

        public boolean hasResetTime() {
            return ((bitField0_ & 0x2) != 0);
        }

        public ResetAccount_Response setResetCount(int value) {
            resetCount_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public ResetAccount_Response setResetTime(long value) {
            resetTime_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in order 1, 2, 3, each under the same condition computeSerializedSize
            // checked, so the precomputed size matches the bytes written.
            if (requestParam != null) {
                output.writeMessage(1, requestParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(2, resetCount_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt64(3, resetTime_);
            }
            super.writeTo(output);
        }

        @Override
        public ResetAccount_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Cases are keyed on full tags, so their order in the switch does not matter;
                    // 24, 16 and 10 are fields 3, 2 and 1.
                    case 24: {
                        resetTime_ = input.readUInt64();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 16: {
                        // readUInt32 returns the raw bits, so a count above Integer.MAX_VALUE
                        // reads back as a negative int.
                        resetCount_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 10: {
                        // A repeated tag 10 merges into the existing nested request: fields set in
                        // a later occurrence override earlier ones, while unset ones keep their
                        // earlier values.
                        if (requestParam == null) {
                            requestParam = new ResetAccountRequest.ResetAccount_Request();
                        }
                        input.readMessage(requestParam);
                        break;
                    }
                }
            }
        }

        public static ResetAccount_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResetAccount_Response(), data);
        }

        public static ResetAccount_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResetAccount_Response().mergeFrom(input);
        }
    }
}
