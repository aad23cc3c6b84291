/*
 * Defines a login response message with two optional nested messages: field 1 holds a request
 * message and field 2 a Login_Result with six scalar fields. Both classes follow the same nano
 * protobuf flow: parseFrom creates an instance and calls mergeFrom, which loops over tags until
 * the input ends. computeSerializedSize and writeTo walk the fields in the same order under the
 * same presence tests, so the computed length matches the written bytes. In Login_Result each
 * field owns one bit of bitField0_, which setters and mergeFrom turn on and the per-field clear
 * methods turn off.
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

public interface ClassicsUserLoginResponse {
    final class ClassicsUserLogin_Response extends MessageNano {
        private static volatile ClassicsUserLogin_Response[] _emptyArray;
        /**
         * Nested messages are public fields where null means absent; computeSerializedSize and
         * writeTo leave a null field out entirely.
         */
        public ClassicsUserLoginRequest.ClassicsUserLogin_Request input;
        public Login_Result output;

        public ClassicsUserLogin_Response() {
            clear();
        }

        public static ClassicsUserLogin_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClassicsUserLogin_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ClassicsUserLogin_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClassicsUserLogin_Response(), data);
        }

        public ClassicsUserLogin_Response clear() {
            this.input = null;
            this.output = null;
            // Resetting cachedSize to -1 forces the size to be recomputed after the fields are
            // cleared.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ClassicsUserLoginRequest.ClassicsUserLogin_Request classicsUserLogin_Request = this.input;
            if (classicsUserLogin_Request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, classicsUserLogin_Request);
            }
            Login_Result login_Result = this.output;
            // computeMessageSize includes the one-byte tag, the length prefix and the nested size;
            // returning size unchanged for a null output matches writeTo, which writes nothing for
            // it.
            return login_Result != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, login_Result) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            ClassicsUserLoginRequest.ClassicsUserLogin_Request classicsUserLogin_Request = this.input;
            if (classicsUserLogin_Request != null) {
                writer.writeMessage(1, classicsUserLogin_Request);
            }
            Login_Result login_Result = this.output;
            if (login_Result != null) {
                writer.writeMessage(2, login_Result);
            }
            super.writeTo(writer);
        }

        public static ClassicsUserLogin_Response parseFrom(CodedInputByteBufferNano reader) throws IOException {
            return new ClassicsUserLogin_Response().mergeFrom(reader);
        }

        @Override
        public ClassicsUserLogin_Response mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited ((1 << 3) | 2 and
                // (2 << 3) | 2). Unknown tags are skipped by parseUnknownField and not stored, so
                // they are lost if this message is written back out.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    } else if (this.output == null) {
                        this.output = new Login_Result();
                        reader.readMessage(this.output);
                    } else {
                        reader.readMessage(this.output);
                    }
                } else if (this.input == null) {
                    this.input = new ClassicsUserLoginRequest.ClassicsUserLogin_Request();
                    reader.readMessage(this.input);
                } else {
                    reader.readMessage(this.input);
                }
            }
        }

        /**
         * Result message holding token, type, bind, flag, account and encrypt as fields 1 to 6; a
         * field is written when its presence bit is set, not when its value differs from the
         * default.
         */
        public static final class Login_Result extends MessageNano {
            private static volatile Login_Result[] _emptyArray;
            private String account_;
            private long bind_;
            /**
             * Presence bits: 1 token, 2 type, 4 bind, 8 flag, 16 account, 32 encrypt.
             */
            private int bitField0_;
            private String encrypt_;
            private int flag_;
            private String token_;
            private int type_;

            public Login_Result() {
                clear();
            }

            public static Login_Result[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Login_Result[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Login_Result parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Login_Result(), data);
            }

            public Login_Result clear() {
                // Zeroing bitField0_ together with the values makes every has method return false,
                // so writeTo emits none of the six fields afterwards.
                this.bitField0_ = 0;
                this.token_ = "";
                this.type_ = 0;
                this.bind_ = 0;
                this.flag_ = 0;
                this.account_ = "";
                this.encrypt_ = "";
                this.cachedSize = -1;
                return this;
            }

            public Login_Result clearAccount() {
                this.account_ = "";
                // -17 is ~16 in two's complement, so the AND turns off only the account bit; for
                // example 0b110001 & ~0b010000 gives 0b100001. The other clear methods do the same
                // with -5 (bind), -33 (encrypt), -9 (flag), -2 (token) and -3 (type).
                this.bitField0_ &= -17;
                return this;
            }

            public Login_Result clearBind() {
                this.bind_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public Login_Result clearEncrypt() {
                this.encrypt_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            public Login_Result clearFlag() {
                this.flag_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public Login_Result clearToken() {
                this.token_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public Login_Result clearType() {
                this.type_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // computeInt32Size sign-extends a negative int to a ten-byte varint, so a
                    // negative type or flag costs eleven bytes once its one-byte tag is counted.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, this.bind_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, this.flag_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.account_);
                }
                // This encrypt test must stay in step with the last check in writeTo; a mismatch
                // would make the length prefix written by an enclosing message disagree with the
                // bytes actually written.
                return (this.bitField0_ & 32) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(6, this.encrypt_) : size;
            }

            /**
             * Getters return the stored value whether or not its bit is set, so an unset field
             * reads as 0 or the empty string; the matching has method tells absent apart from
             * default.
             */
            public String getAccount() {
                return this.account_;
            }

            public long getBind() {
                return this.bind_;
            }

            public String getEncrypt() {
                return this.encrypt_;
            }

            public int getFlag() {
                return this.flag_;
            }

            public String getToken() {
                return this.token_;
            }

            public int getType() {
                return this.type_;
            }

            public boolean hasAccount() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasBind() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasEncrypt() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasFlag() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasToken() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasType() {
                return (this.bitField0_ & 2) != 0;
            }

            public Login_Result setAccount(String value) {
                // requireNonNull throws NullPointerException on null before any state changes, so
                // the string fields are never null when computeStringSize and writeString use
                // them.
                Objects.requireNonNull(value);
                this.account_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * A value equal to the default still sets the bit, so setBind(0) makes hasBind true
             * and writeTo emits tag 24 followed by a zero varint.
             */
            public Login_Result setBind(long value) {
                this.bind_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public Login_Result setEncrypt(String value) {
                Objects.requireNonNull(value);
                this.encrypt_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public Login_Result setFlag(int value) {
                this.flag_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public Login_Result setToken(String value) {
                Objects.requireNonNull(value);
                this.token_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public Login_Result setType(int value) {
                this.type_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
                // Fields go out in ascending field number under the same bit tests that
                // computeSerializedSize uses.
                if ((this.bitField0_ & 1) != 0) {
                    writer.writeString(1, this.token_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    writer.writeInt32(2, this.type_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    writer.writeInt64(3, this.bind_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    writer.writeInt32(4, this.flag_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    writer.writeString(5, this.account_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    writer.writeString(6, this.encrypt_);
                }
                super.writeTo(writer);
            }

            public static Login_Result parseFrom(CodedInputByteBufferNano reader) throws IOException {
                return new Login_Result().mergeFrom(reader);
            }

            @Override
            public Login_Result mergeFrom(CodedInputByteBufferNano reader) throws IOException {
                while (true) {
                    int tag = reader.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags are (number << 3) | wire type: 10 token, 42 account and 50 encrypt are
                    // length-delimited strings (wire type 2), while 16 type, 24 bind and 32 flag
                    // are varints (wire type 0). A repeated scalar overwrites the earlier value
                    // and sets the same bit again.
                    if (tag != 10) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 42) {
                                        if (tag != 50) {
                                            // Any other tag is skipped and discarded; a false
                                            // result from parseUnknownField ends parsing with the
                                            // fields read so far.
                                            if (!WireFormatNano.parseUnknownField(reader, tag)) {
                                                return this;
                                            }
                                        } else {
                                            this.encrypt_ = reader.readString();
                                            this.bitField0_ |= 32;
                                        }
                                    } else {
                                        this.account_ = reader.readString();
                                        this.bitField0_ |= 16;
                                    }
                                } else {
                                    this.flag_ = reader.readInt32();
                                    this.bitField0_ |= 8;
                                }
                            } else {
                                // readInt64 keeps the full 64-bit value, so bind can hold numbers
                                // beyond the int range that type and flag are limited to.
                                this.bind_ = reader.readInt64();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.type_ = reader.readInt32();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.token_ = reader.readString();
                        this.bitField0_ |= 1;
                    }
                }
            }
        }
    }
}
