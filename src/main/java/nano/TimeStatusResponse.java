/*
 * Holds a time-status reply as a protobuf nano message: a nested
 * TimeStatusRequest.TimeStatus_Request as field 1, plus four optional unsigned numeric fields 2 to
 * 5. The presence of each of those four fields is tracked by a bit in bitField0_. Setters store a
 * value and raise its bit, and clear methods zero the value and drop the bit. writeTo and
 * computeSerializedSize emit a field only when its bit is set, or for requestParams when it is
 * non-null, so the two must test the same conditions for the computed size to match the bytes
 * written. mergeFrom reads tags until it meets 0, and both parseFrom methods start from a fresh
 * message built through clear().
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TimeStatusResponse {
    public final static class TimeStatus_Response extends MessageNano {

        /**
         * One presence bit per scalar field: 0x1 tradeStatus_, 0x2 marketDate_, 0x4 marketTime_,
         * 0x8 systemTimestamp_. requestParams has no bit and counts as present whenever it is
         * non-null.
         */
        private int bitField0_;
        public int getTradeStatus() {
            return tradeStatus_;
        }
        /**
         * Any value raises the bit, zero included, so setTradeStatus(0) still makes
         * hasTradeStatus() true and field 2 is written.
         */
        public TimeStatus_Response setTradeStatus(int value) {
            tradeStatus_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasTradeStatus() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Drops only bit 0x1 and leaves the other fields' bits as they were.
         */
        public TimeStatus_Response clearTradeStatus() {
            tradeStatus_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        private int tradeStatus_;

        public int getMarketDate() {
            return marketDate_;
        }
        public TimeStatus_Response setMarketDate(int value) {
            marketDate_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasMarketDate() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TimeStatus_Response clearMarketDate() {
            marketDate_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        private int marketDate_;

        public int getMarketTime() {
            return marketTime_;
        }
        public TimeStatus_Response setMarketTime(int value) {
            marketTime_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public boolean hasMarketTime() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public TimeStatus_Response clearMarketTime() {
            marketTime_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        private int marketTime_;

        public long getSystemTimestamp() {
            return systemTimestamp_;
        }
        public TimeStatus_Response setSystemTimestamp(long value) {
            systemTimestamp_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public boolean hasSystemTimestamp() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public TimeStatus_Response clearSystemTimestamp() {
            systemTimestamp_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }
        private long systemTimestamp_;

        /**
         * Public and nullable; null means field 1 is absent, so writeTo and computeSerializedSize
         * both skip it.
         */
        public TimeStatusRequest.TimeStatus_Request requestParams;

        /**
         * Runs clear(), so a new message starts with no bits set, requestParams null and
         * cachedSize -1.
         */
        public TimeStatus_Response() {
            clear();
        }
        /**
         * Builds a new instance and hands it to MessageNano.mergeFrom, which reports malformed
         * bytes as InvalidProtocolBufferNanoException.
         */
        public static TimeStatus_Response parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeStatus_Response(), data);
        }
        /**
         * Setting cachedSize to -1 marks the cached byte size as unknown, so it is computed again
         * after a reset.
         */
        public TimeStatus_Response clear() {
            bitField0_ = 0;
            requestParams = null;
            tradeStatus_ = 0;
            marketDate_ = 0;
            marketTime_ = 0;
            systemTimestamp_ = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (requestParams != null) {
                output.writeMessage(1, requestParams);
            }
            // For example, setTradeStatus(3) sets bit 0x1, and this writes tag byte 16 then varint
            // 3, two bytes in all. computeUInt32Size(2, 3) below counts the same two bytes.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, tradeStatus_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, marketDate_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(4, marketTime_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                // systemTimestamp_ is a long, so it uses writeUInt64 here and computeUInt64Size in the size computation,
                // unlike the int fields.
                output.writeUInt64(5, systemTimestamp_);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Follows writeTo field for field and condition for condition. A field added to one
            // method but not the other makes the computed size disagree with the bytes written.
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeStatus_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, marketDate_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, marketTime_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, systemTimestamp_);
            }
            return size;
        }
        @Override
        public TimeStatus_Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Tags not listed below go to WireFormatNano.parseUnknownField, and a false result stops parsing with
                        // the fields already read kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                    // message.
                    case 10: {
                        // An existing requestParams is reused, so a second field-1 record merges
                        // into it rather than replacing it.
                        if (requestParams == null) {
                            requestParams = new TimeStatusRequest.TimeStatus_Request();
                        }
                        input.readMessage(requestParams);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (2 << 3). If the field occurs twice, the
                    // later value overwrites the earlier one, so the last value read wins; the
                    // same holds for tags 24 and 32.
                    case 16: {
                        tradeStatus_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        marketDate_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        marketTime_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Tag 40 is field 5 (5 << 3). It is read with readUInt64 rather than readUInt32 because
                    // systemTimestamp_ is a long.
                    case 40: {
                        systemTimestamp_ = input.readUInt64();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                }
            }
        }
        /**
         * Fills a fresh message from the stream until a 0 tag, or until parseUnknownField returns
         * false.
         */
        public static TimeStatus_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TimeStatus_Response().mergeFrom(input);
        }
        /**
         * Declared volatile so that a thread skipping the lock sees the fully built array once the
         * reference is non-null.
         */
        private static volatile TimeStatus_Response[] _emptyArray;
        public static TimeStatus_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeStatus_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
    }
}
