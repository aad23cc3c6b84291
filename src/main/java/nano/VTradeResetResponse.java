/*
 * Defines a response message that carries an optional copy of the request, a list of log entries
 * and a total count, plus the log entry type, all encoded to and from the protocol buffer wire
 * format through the nano runtime. The embedded request and the list are public fields whose
 * presence is judged by null or length, while the count keeps a presence bit with accessor
 * methods. On parse, field 1 is merged into a request object created on demand, field 2 entries
 * are appended to the existing array, and field 3 sets the count. writeTo emits them in the same
 * field order.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface VTradeResetResponse {

    final class VTradeReset_Response extends MessageNano {

        public static VTradeReset_Response[] emptyArray() {
            if ((_emptyArray == null)) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if ((_emptyArray == null)) {
                        _emptyArray = new VTradeReset_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile VTradeReset_Response[] _emptyArray;
        private int bitField0_;
        /**
         * Null means absent; there is no presence bit for it, so writeTo and the size computation
         * test it for null directly.
         */
        public VTradeResetRequest.VTradeReset_Request requestParams;
        /**
         * Set to the shared empty array by clear; a caller may still assign null or leave null
         * slots, which writeTo and the size computation skip.
         */
        public ResetLog[] resetLog;
        private int totalNum_;

        public static VTradeReset_Response parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return VTradeReset_Response.mergeFrom(new VTradeReset_Response(), data);
        }

        public static VTradeReset_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new VTradeReset_Response().mergeFrom(input);
        }

        public VTradeReset_Response() {
            clear();
        }

        /**
         * Drops the embedded request reference rather than clearing it, so an object a caller
         * still holds keeps its contents.
         */
        public VTradeReset_Response clear() {
            bitField0_ = 0;
            requestParams = null;
            resetLog = ResetLog.emptyArray();
            totalNum_ = 0;
            cachedSize = -1;
            return this;
        }

        public boolean hasTotalNum() {
            return ((bitField0_ & 0x1) != 0);
        }

        public int getTotalNum() {
            return totalNum_;
        }

        public VTradeReset_Response setTotalNum(final int value) {
            totalNum_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public VTradeReset_Response clearTotalNum() {
            totalNum_ = 0;
            bitField0_ &= ~0x1;
            return this;
        }

        /**
         * Each non-null list element becomes its own field-2 record, so three entries yield three
         * tag-prefixed nested messages, and null slots leave no trace in the output.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (requestParams != null) {
                output.writeMessage(1, requestParams);
            }
            if (resetLog != null && resetLog.length > 0) {
                for (int i = 0; (i < resetLog.length); ++i) {
                    final ResetLog element = resetLog[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt32(3, totalNum_);
            }
            super.writeTo(output);
        }

        /**
         * Sums the same records writeTo emits; computeMessageSize counts the tag, the length
         * prefix and the nested message's own size, so this must stay in step with writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
            }
            if (resetLog != null && resetLog.length > 0) {
                for (int i = 0; (i < resetLog.length); ++i) {
                    final ResetLog element = resetLog[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, totalNum_);
            }
            return size;
        }

        @Override
        public VTradeReset_Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                switch (tag) {
                    // A repeated field 1 merges into the existing request instead of replacing it,
                    // so a later occurrence overwrites only the fields it carries.
                    case 10: {
                        if (requestParams == null) {
                            requestParams = new VTradeResetRequest.VTradeReset_Request();
                        }
                        input.readMessage(requestParams);
                        break;
                    }
                    case 18: {
                        // Reads the run of consecutive resetLog entries and appends them
                        final int repeatedSize = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        final int oldSize = resetLog != null ? resetLog.length : 0;
                        final ResetLog[] newArray = new ResetLog[oldSize + repeatedSize];
                        if (oldSize != 0) {
                            System.arraycopy(resetLog, 0, newArray, 0, oldSize);
                        }
                        // Every record but the last is followed by another field-2 tag, which
                        // readTag consumes so the next readMessage starts at a length prefix. The
                        // last record is read after the loop, leaving the tag after it for the
                        // outer loop.
                        for (int i = oldSize; i < newArray.length - 1; ++i) {
                            newArray[i] = new ResetLog();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new ResetLog();
                        input.readMessage(newArray[newArray.length - 1]);
                        resetLog = newArray;
                        break;
                    }
                    case 24:
                        totalNum_ = input.readInt32();
                        bitField0_ |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Log entry with two int fields and one 64-bit field, using presence bits 0x1 logIdx, 0x2
         * resetIdx and 0x4 resetTime and the same set, clear, write, size and merge pattern as the
         * outer messages.
         */
        public static final class ResetLog extends MessageNano {

            /**
             * Shared zero-length array that the outer clear uses as the default list, created once
             * under the runtime lock.
             */
            public static ResetLog[] emptyArray() {
                if ((_emptyArray == null)) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if ((_emptyArray == null)) {
                            _emptyArray = new ResetLog[0];
                        }
                    }
                }
                return _emptyArray;
            }

            private static volatile ResetLog[] _emptyArray;
            private int bitField0_;
            private int logIdx_;
            private int resetIdx_;
            /**
             * Held as a long and written as an int64 varint, so values outside the int range keep
             * all their bits.
             */
            private long resetTime_;

            public static ResetLog parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return ResetLog.mergeFrom(new ResetLog(), data);
            }

            public static ResetLog parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new ResetLog().mergeFrom(input);
            }

            public ResetLog() {
                clear();
            }

            /**
             * Resets the three fields and their bits and marks the cached size as not yet
             * computed.
             */
            public ResetLog clear() {
                bitField0_ = 0;
                logIdx_ = 0;
                resetIdx_ = 0;
                resetTime_ = 0L;
                cachedSize = -1;
                return this;
            }

            public boolean hasLogIdx() {
                return ((bitField0_ & 0x1) != 0);
            }

            public int getLogIdx() {
                return logIdx_;
            }

            public ResetLog setLogIdx(final int value) {
                logIdx_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public ResetLog clearLogIdx() {
                logIdx_ = 0;
                bitField0_ &= ~0x1;
                return this;
            }

            public boolean hasResetIdx() {
                return ((bitField0_ & 0x2) != 0);
            }

            public int getResetIdx() {
                return resetIdx_;
            }

            public ResetLog setResetIdx(final int value) {
                resetIdx_ = value;
                bitField0_ |= 0x2;
                return this;
            }

            public ResetLog clearResetIdx() {
                resetIdx_ = 0;
                bitField0_ &= ~0x2;
                return this;
            }

            public boolean hasResetTime() {
                return ((bitField0_ & 0x4) != 0);
            }

            public long getResetTime() {
                return resetTime_;
            }

            public ResetLog setResetTime(final long value) {
                resetTime_ = value;
                bitField0_ |= 0x4;
                return this;
            }

            public ResetLog clearResetTime() {
                resetTime_ = 0L;
                bitField0_ &= ~0x4;
                return this;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeInt32(1, logIdx_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeInt32(2, resetIdx_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    output.writeInt64(3, resetTime_);
                }
                super.writeTo(output);
            }

            /**
             * Each set int32 costs 1 tag byte plus its varint; for example logIdx 5 adds 2 bytes,
             * while a negative value adds 11.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, logIdx_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, resetIdx_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, resetTime_);
                }
                return size;
            }

            /**
             * Tags 8, 16 and 24 are fields 1 to 3 as varints; any other tag is skipped, and an
             * end-group tag stops the read.
             */
            @Override
            public ResetLog mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                for (int tag; (tag = input.readTag()) != 0; ) {
                    switch (tag) {
                        case 8:
                            logIdx_ = input.readInt32();
                            bitField0_ |= 0x1;
                            break;
                        case 16:
                            resetIdx_ = input.readInt32();
                            bitField0_ |= 0x2;
                            break;
                        case 24:
                            resetTime_ = input.readInt64();
                            bitField0_ |= 0x4;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
                return this;
            }
        }
    }
}
