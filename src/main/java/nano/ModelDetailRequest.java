/*
 * Defines the ModelDetail_Request protobuf-nano message, nested in the ModelDetailRequest
 * interface, with four optional fields: uid (uint32, field 1), token (string, field 2), model
 * (string, field 3) and date (uint32, field 4). Setters store a value and set its presence bit,
 * and clear methods reset both. writeTo and computeSerializedSize consult the same bits, so only
 * set fields are emitted. mergeFrom reads tags until the input ends, setting each bit as its field
 * arrives.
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

public interface ModelDetailRequest {
    public static final class ModelDetail_Request extends MessageNano {
        private static volatile ModelDetail_Request[] _emptyArray;
        /**
         * Presence mask: 1 for uid, 2 for token, 4 for model and 8 for date. A field set to its
         * default value is still written while its bit is on.
         */
        private int bitField0_;
        private int date_ = 0;
        private String model_ = "";
        private String token_ = "";
        private int uid_ = 0;

        /**
         * Lazily built shared zero-length array, double-checked under InternalNano.LAZY_INIT_LOCK
         * so that concurrent first calls install a single instance.
         */
        public static ModelDetail_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModelDetail_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ModelDetail_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModelDetail_Request(), data);
        }

        public ModelDetail_Request() {
            clear();
        }

        /**
         * cachedSize -1 forces the next size query to recompute rather than reuse a size taken
         * before the reset.
         */
        public ModelDetail_Request clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.token_ = "";
            this.model_ = "";
            this.date_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public int getUid() {
            return this.uid_;
        }

        public ModelDetail_Request setUid(int value) {
            this.uid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public ModelDetail_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= - 2;
            return this;
        }

        public String getToken() {
            return this.token_;
        }

        public ModelDetail_Request setToken(String value) {
            // A null token is rejected with NullPointerException and leaves the previous value and
            // bit untouched; clearToken() is the way to unset it.
            Objects.requireNonNull(value);
            this.token_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public ModelDetail_Request clearToken() {
            this.token_ = "";
            // -3 clears only bit 1; e.g. mask 15 becomes 13, leaving uid, model and date marked.
            this.bitField0_ &= - 3;
            return this;
        }

        public String getModel() {
            return this.model_;
        }

        public ModelDetail_Request setModel(String value) {
            Objects.requireNonNull(value);
            this.model_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasModel() {
            return (this.bitField0_ & 4) != 0;
        }

        public ModelDetail_Request clearModel() {
            this.model_ = "";
            this.bitField0_ &= - 5;
            return this;
        }

        public int getDate() {
            return this.date_;
        }

        public ModelDetail_Request setDate(int value) {
            this.date_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 8) != 0;
        }

        public ModelDetail_Request clearDate() {
            this.date_ = 0;
            // -9 drops only bit 3; e.g. mask 15 becomes 7.
            this.bitField0_ &= - 9;
            return this;
        }

        /**
         * Writes fields in number order; the byte count must agree with computeSerializedSize,
         * which tests the same bits.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.model_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.date_);
            }
            super.writeTo(output);
        }

        /**
         * The last field returns early instead of adding and falling through; the total is the
         * same.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.model_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.date_);
            }
            return size;
        }

        public static ModelDetail_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModelDetail_Request().mergeFrom(input);
        }

        /**
         * Tags 8 and 32 are fields 1 and 4 as varints, and 18 and 26 are fields 2 and 3 as
         * length-delimited strings. Unknown tags are skipped, tag 0 ends the input, and a false
         * result from parseUnknownField stops parsing early. A field that occurs again overwrites
         * its earlier value.
         */
        @Override
        public ModelDetail_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.uid_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.token_ = input.readString();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        this.model_ = input.readString();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.date_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
