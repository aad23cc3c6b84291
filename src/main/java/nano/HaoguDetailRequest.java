/*
 * Holds a protobuf nano message with three optional fields: an unsigned 32-bit uid and the strings
 * token and model. It converts the message to and from wire bytes. Setters store a value and raise
 * one presence bit in bitField0_. writeTo and computeSerializedSize emit only flagged fields, in
 * field order 1, 2, 3, and mergeFrom raises the same bits as it reads. Both output methods must
 * test identical bits, because the byte count from one sizes the buffer the other fills.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface HaoguDetailRequest {
    public static final class HaoguDetail_Request extends MessageNano {
        /**
         * Created once by emptyArray. It is volatile so that the double-checked lock publishes a
         * fully built array to other threads.
         */
        private static volatile HaoguDetail_Request[] _emptyArray;
        /**
         * Bit 1 marks uid, bit 2 token and bit 4 model. Presence comes from the bit, not the
         * value, so setUid(0) still sends a zero while a cleared field sends nothing.
         */
        private int bitField0_;
        private String model_;
        private String token_;
        private int uid_;

        public HaoguDetail_Request() {
            clear();
        }

        public static HaoguDetail_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HaoguDetail_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static HaoguDetail_Request parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HaoguDetail_Request(), bArr);
        }

        public final HaoguDetail_Request clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.token_ = "";
            this.model_ = "";
            this.cachedSize = -1;
            return this;
        }

        public final HaoguDetail_Request clearModel() {
            this.model_ = "";
            // -5 is ~4 in two's complement, so only the model bit drops and uid and token keep
            // theirs.
            this.bitField0_ &= -5;
            return this;
        }

        public final HaoguDetail_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public final HaoguDetail_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            // computeStringSize counts the tag, the length prefix and the UTF-8 bytes: model "abc"
            // with bit 4 set adds 1 + 1 + 3 = 5 bytes.
            return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.model_) : computeSerializedSize;
        }

        public final String getModel() {
            return this.model_;
        }

        public final String getToken() {
            return this.token_;
        }

        public final int getUid() {
            return this.uid_;
        }

        public final boolean hasModel() {
            return (this.bitField0_ & 4) != 0;
        }

        public final boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public final boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public final HaoguDetail_Request setModel(String str) {
            // Throws NullPointerException before anything changes, so a failed call keeps the old
            // value and bit.
            Objects.requireNonNull(str);
            this.model_ = str;
            this.bitField0_ |= 4;
            return this;
        }

        public final HaoguDetail_Request setToken(String str) {
            Objects.requireNonNull(str);
            this.token_ = str;
            this.bitField0_ |= 2;
            return this;
        }

        public final HaoguDetail_Request setUid(int i) {
            this.uid_ = i;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutput.writeUInt32(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutput.writeString(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutput.writeString(3, this.model_);
            }
            super.writeTo(codedOutput);
        }

        public static HaoguDetail_Request parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new HaoguDetail_Request().mergeFrom(codedInput);
        }

        @Override
        public HaoguDetail_Request mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits, OR the wire type. 8 is field
                // 1 as a varint, 18 is field 2 and 26 is field 3, both length-delimited. 0 means
                // the input is exhausted.
                int tag = codedInput.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Other tags are skipped. A false return, given for an end-group tag,
                            // ends this message.
                            if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                                return this;
                            }
                        } else {
                            this.model_ = codedInput.readString();
                            // Bits are only raised here, so merging into a populated object keeps
                            // fields the input lacks, while later values for a field overwrite
                            // earlier ones.
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.token_ = codedInput.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // readUInt32 yields a Java int, so wire values of 2^31 or more arrive
                    // negative.
                    this.uid_ = codedInput.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }
}
