/*
 * Holds a protobuf nano message with two optional fields, goodsId and lastTime, both sent as
 * unsigned 32-bit varints under field numbers 1 and 2. It converts the message to and from wire
 * bytes. Setters store a value and raise a presence bit in bitField0_. writeTo and
 * computeSerializedSize emit only flagged fields, and mergeFrom raises the bit of each field it
 * reads. HisMin_Response embeds this message as its field 1.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface HisMinRequest {
    public static final class HisMin_Request extends MessageNano {
        /**
         * Created lazily and shared. volatile plus the lock in emptyArray keep concurrent first
         * calls from seeing a half-built value.
         */
        private static volatile HisMin_Request[] _emptyArray;
        /**
         * Bit 1 marks goodsId and bit 2 marks lastTime as present, whether or not the value is
         * zero.
         */
        private int bitField0_;
        private int goodsId_;
        private int lastTime_;

        public HisMin_Request() {
            clear();
        }

        public static HisMin_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HisMin_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static HisMin_Request parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HisMin_Request(), bArr);
        }

        public final HisMin_Request clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.lastTime_ = 0;
            // -1 marks the cached serialized size stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        public final HisMin_Request clearGoodsId() {
            this.goodsId_ = 0;
            // -2 equals ~1, so only the goodsId bit is cleared.
            this.bitField0_ &= -2;
            return this;
        }

        public final HisMin_Request clearLastTime() {
            this.lastTime_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
            }
            // Each flagged field costs one tag byte plus its varint: goodsId 300 takes 1 + 2 = 3
            // bytes. A negative int takes a 5-byte varint.
            return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(2, this.lastTime_) : computeSerializedSize;
        }

        public final int getGoodsId() {
            return this.goodsId_;
        }

        public final int getLastTime() {
            return this.lastTime_;
        }

        public final boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
        }

        public final boolean hasLastTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public final HisMin_Request setGoodsId(int i) {
            this.goodsId_ = i;
            this.bitField0_ |= 1;
            return this;
        }

        public final HisMin_Request setLastTime(int i) {
            this.lastTime_ = i;
            this.bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            // Writes in field-number order. The bits tested here must match computeSerializedSize,
            // or the length prefix sized for this message would be wrong.
            if ((this.bitField0_ & 1) != 0) {
                codedOutput.writeUInt32(1, this.goodsId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutput.writeUInt32(2, this.lastTime_);
            }
            super.writeTo(codedOutput);
        }

        public static HisMin_Request parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new HisMin_Request().mergeFrom(codedInput);
        }

        @Override
        public HisMin_Request mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                // 8 is field 1 and 16 is field 2, both as varints, and 0 signals the end of input.
                // A known field arriving with another wire type, such as tag 10, falls through to
                // the unknown-field skip.
                int tag = codedInput.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        // false is returned for an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                            return this;
                        }
                    } else {
                        this.lastTime_ = codedInput.readUInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.goodsId_ = codedInput.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }
}
