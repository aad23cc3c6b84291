/*
 * Holds a two-field protocol buffer message, with goodsId as field 1 and lastTime as field 2, both
 * int32, and with presence bits that decide which fields get written. Serialization and size
 * computation test the same bits in the same order. mergeFrom overwrites a field each time its tag
 * appears, so the last value wins.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MinuteDataRequest {
    public static final class MinuteData_Request extends MessageNano {
        private static volatile MinuteData_Request[] _emptyArray;
        /**
         * Bit 1 marks goodsId and bit 2 marks lastTime; getters return 0 when a bit is clear, so
         * hasGoodsId and hasLastTime are the only way to tell 0 from absent.
         */
        private int bitField0_;
        private int goodsId_;
        private int lastTime_;

        /**
         * The outer null check skips the lock once the array exists; the inner check keeps two
         * racing threads from each creating one.
         */
        public static MinuteData_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MinuteData_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MinuteData_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MinuteData_Request(), data);
        }

        public MinuteData_Request() {
            clear();
        }

        public MinuteData_Request clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.lastTime_ = 0;
            // Marks the serialized size as not yet computed, so it is worked out again when next
            // asked for.
            this.cachedSize = -1;
            return this;
        }

        public boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getGoodsId() {
            return this.goodsId_;
        }

        public MinuteData_Request setGoodsId(int value) {
            this.goodsId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MinuteData_Request clearGoodsId() {
            this.goodsId_ = 0;
            // -2 clears only the lowest bit; clearLastTime uses -3 to clear only bit 2.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasLastTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getLastTime() {
            return this.lastTime_;
        }

        public MinuteData_Request setLastTime(int value) {
            this.lastTime_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MinuteData_Request clearLastTime() {
            this.lastTime_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field set to 0 is still written, because presence comes from the bit and not from
            // the value.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.lastTime_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Must test the same bits as writeTo, or the reported size would not match the bytes
            // written.
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.lastTime_);
            }
            return computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MinuteData_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 8 is field 1 and tag 16 is field 2, both varints; readTag returns 0 at the
                // end of input or the current limit, ending the loop.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.goodsId_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.lastTime_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Reads up to the end of the stream or its current limit into a new message.
         */
        public static MinuteData_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MinuteData_Request().mergeFrom(input);
        }
    }
}
