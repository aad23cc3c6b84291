/*
 * Holds a two-field request, a uint32 uid and a string token, and converts it to and from protobuf
 * wire format with the nano runtime. Setters store a value and set a presence bit.
 * computeSerializedSize and writeTo include only fields whose bit is set, in field order.
 * mergeFrom sets the same bits as it reads and skips unknown tags.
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

public interface GuessRequest {
    final class Guess_Request extends MessageNano {
        /**
         * Lazily created zero-length array shared across callers through double-checked locking on
         * InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile Guess_Request[] _emptyArray;
        private int bitField0_;
        private String token_;
        private int uid_;

        public static Guess_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Guess_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Guess_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Guess_Request(), data);
        }

        public static Guess_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Guess_Request().mergeFrom(input);
        }

        public Guess_Request() {
            clear();
        }

        public Guess_Request clear() {
            // Zeroing bitField0_ marks both fields absent, and a cachedSize of -1 marks the stored
            // size as stale.
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.token_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Here uid is bit 1 and field 1, and token is bit 2 and field 2, the reverse of
         * GetPortfolioTrend_Request. Code copying between the two types cannot reuse their masks
         * or tags.
         */
        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getUid() {
            return this.uid_;
        }

        public Guess_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        public Guess_Request clearUid() {
            // -2 and -3 clear only bit 1 or bit 2, leaving the other field's presence alone.
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getToken() {
            return this.token_;
        }

        public Guess_Request setToken(String token) {
            // A null token throws NullPointerException before the field or bit 2 changes.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 2;
            return this;
        }

        public Guess_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            }
            // Example: uid 5 and token "ab" give (1 tag + 1) + (1 tag + 1 length + 2) = 6 bytes.
            return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.token_) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.token_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public Guess_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint and 18 is field 2, length-delimited. A duplicate
                // occurrence overwrites the earlier value. Apart from readTag's 0 at the end of
                // input, the only exit is a false return from parseUnknownField on an end-group
                // tag.
                if (readTag == 8) {
                    this.uid_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (readTag == 18) {
                    this.token_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            }
        }
    }
}
