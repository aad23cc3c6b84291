/*
 * Defines a single-field protobuf nano request that carries a trade date as an unsigned 32-bit
 * varint in field 1. setTradeDate stores the value and sets presence bit 1. computeSerializedSize
 * and writeTo emit the field only while that bit is set, and mergeFrom sets the bit whenever it
 * reads tag 8. parseFrom creates a cleared instance and merges the input into it.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BoardAttackRequest {

    final class BoardAttack_Request extends MessageNano {
        private static volatile BoardAttack_Request[] _emptyArray;

        /**
         * Only bit 1 is used, and it marks tradeDate_ as present; an explicitly set 0 is still
         * written.
         */
        private int bitField0_;

        private int tradeDate_;

        public BoardAttack_Request() {
            clear();
        }

        /**
         * Lazily creates a single shared zero-length array with double-checked locking on the
         * volatile field.
         */
        public static BoardAttack_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoardAttack_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to MessageNano's static mergeFrom, which throws
         * InvalidProtocolBufferNanoException on malformed bytes.
         */
        public static BoardAttack_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new BoardAttack_Request(), data);
        }

        public BoardAttack_Request clear() {
            bitField0_ = 0;
            tradeDate_ = 0;
            // Setting cachedSize to -1 drops any length measured before the reset.
            cachedSize = -1;
            return this;
        }

        public BoardAttack_Request clearTradeDate() {
            tradeDate_ = 0;
            bitField0_ = (bitField0_ & ~1);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                // Counts the one-byte tag plus the varint body. For example, a value of 20 fits in
                // one varint byte, so the field costs two bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDate_);
            }
            return size;
        }

        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 1) != 0;
        }

        public BoardAttack_Request setTradeDate(int value) {
            tradeDate_ = value;
            // Setting the bit together with the value makes even 0 count as present and be
            // serialized.
            bitField0_ = (bitField0_ | 1);
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano write) throws IOException {
            if ((bitField0_ & 1) != 0) {
                write.writeUInt32(1, tradeDate_);
            }
            super.writeTo(write);
        }

        public static BoardAttack_Request parseFrom(CodedInputByteBufferNano read) throws IOException {
            return new BoardAttack_Request().mergeFrom(read);
        }

        @Override
        public BoardAttack_Request mergeFrom(CodedInputByteBufferNano read) throws IOException {
            while (true) {
                int tag = read.readTag();
                // 0 marks the end of input. Tag 8 is field 1 with varint wire type, and a repeated
                // occurrence overwrites the earlier value.
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    tradeDate_ = read.readUInt32();
                    bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(read, tag)) {
                    return this;
                }
            }
        }
    }

}
