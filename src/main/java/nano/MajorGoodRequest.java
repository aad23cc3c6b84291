/*
 * Holds a request message with four optional fields, uid_ (int, field 1), token_ (string, field
 * 2), model_ (string, field 3) and date_ (int, field 4), and converts it to and from the protobuf
 * nano wire format. Each field owns one bit of bitField0_, 1, 2, 4 and 8 in field order, which
 * setters raise, clear methods drop, has methods test, and serialization checks. Only set fields
 * are written, and mergeFrom raises the bit of each field it reads, so presence survives a round
 * trip even for 0 or empty values.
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

public interface MajorGoodRequest {
    final class MajorGood_Request extends MessageNano {
        private static volatile MajorGood_Request[] _emptyArray;
        /**
         * Bit 1 is uid_, 2 token_, 4 model_ and 8 date_.
         */
        private int bitField0_;
        private int date_;
        /**
         * clear() resets this to the empty string and setModel rejects null, so the setters and
         * clear never store null here.
         */
        private String model_;
        private String token_;
        private int uid_;

        public MajorGood_Request() {
            clear();
        }

        public static MajorGood_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MajorGood_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MajorGood_Request parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MajorGood_Request(), bArr);
        }

        public MajorGood_Request clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            // Strings reset to empty rather than null, alongside dropping every presence bit
            // above.
            this.token_ = "";
            this.model_ = "";
            this.date_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public MajorGood_Request clearDate() {
            this.date_ = 0;
            // -9 keeps every bit but 8, dropping only date_'s presence; clearModel, clearToken and
            // clearUid use -5, -3 and -2 for bits 4, 2 and 1.
            this.bitField0_ &= -9;
            return this;
        }

        public MajorGood_Request clearModel() {
            this.model_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public MajorGood_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public MajorGood_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // computeStringSize counts the tag, a length prefix and the UTF-8 byte length of
                // the string, not its char count.
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.model_);
            }
            if ((this.bitField0_ & 8) != 0) {
                // The last present field's size is added on return; with no bits set the result is
                // only what the base class contributes.
                return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.date_);
            }
            return computeSerializedSize;
        }

        public int getDate() {
            return this.date_;
        }

        public String getModel() {
            return this.model_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasModel() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public MajorGood_Request setDate(int i) {
            this.date_ = i;
            this.bitField0_ |= 8;
            return this;
        }

        public MajorGood_Request setModel(String str) {
            // A null argument throws NullPointerException before anything changes, so the field
            // and its bit keep their previous state.
            Objects.requireNonNull(str);
            this.model_ = str;
            this.bitField0_ |= 4;
            return this;
        }

        public MajorGood_Request setToken(String str) {
            // Same null check as setModel, guarding token_.
            Objects.requireNonNull(str);
            this.token_ = str;
            this.bitField0_ |= 2;
            return this;
        }

        public MajorGood_Request setUid(int i) {
            this.uid_ = i;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order and only when their bit is set, matching
            // computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.model_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.date_);
            }
            super.writeTo(output);
        }

        public static MajorGood_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MajorGood_Request().mergeFrom(input);
        }

        @Override
        public MajorGood_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tag 8 is uid_ (field 1 varint), 18 token_ (field 2 length-delimited), 26
                    // model_ (field 3 length-delimited) and 32 date_ (field 4 varint); any other
                    // tag goes to parseUnknownField, whose false return ends parsing.
                    if (readTag != 8) {
                        if (readTag != 18) {
                            if (readTag != 26) {
                                if (readTag != 32) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.date_ = input.readInt32();
                                    this.bitField0_ |= 8;
                                }
                            } else {
                                this.model_ = input.readString();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.token_ = input.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.uid_ = input.readInt32();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // A tag of 0 marks the end of input; fields never seen keep their values and
                    // bits from before the merge.
                    return this;
                }
            }
        }
    }
}
