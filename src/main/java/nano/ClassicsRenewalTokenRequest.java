/*
 * Defines one protobuf-nano message with an int32 sid in field 1 and a string token in field 2,
 * each tracked by a presence bit that its setter sets and its clear method resets.
 * computeSerializedSize() and writeTo() cover only fields whose bit is set, in field-number order.
 * mergeFrom() reads tags until end of input and skips any it does not recognize.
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

public interface ClassicsRenewalTokenRequest {
    public static final class ClassicsRenewalToken_Request extends MessageNano {
        private static volatile ClassicsRenewalToken_Request[] _emptyArray;
        /**
         * Presence mask: bit 1 for sid, bit 2 for token; clear() zeroes it so neither field is
         * written.
         */
        private int bitField0_;
        private int sid_;
        private String token_;

        public ClassicsRenewalToken_Request() {
            clear();
        }

        public static ClassicsRenewalToken_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClassicsRenewalToken_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ClassicsRenewalToken_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClassicsRenewalToken_Request(), data);
        }

        public ClassicsRenewalToken_Request clear() {
            this.bitField0_ = 0;
            this.sid_ = 0;
            this.token_ = "";
            // -1 marks the cached size stale so the next size request recomputes it.
            this.cachedSize = -1;
            return this;
        }

        public int getSid() {
            return this.sid_;
        }

        public ClassicsRenewalToken_Request setSid(int value) {
            this.sid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 1) != 0;
        }

        public ClassicsRenewalToken_Request clearSid() {
            this.sid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public String getToken() {
            return this.token_;
        }

        public ClassicsRenewalToken_Request setToken(String value) {
            // Rejects null so token_ is never null once its bit is set.
            Objects.requireNonNull(value);
            this.token_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public ClassicsRenewalToken_Request clearToken() {
            this.token_ = "";
            // -3 is ~2, so this clears only the token bit and leaves the sid bit as it was.
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A sid set to 0 is still written, since presence comes from the bit; a negative sid
            // costs ten varint bytes after the tag.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.token_);
            }
            super.writeTo(output);
        }

        /**
         * 8 is field 1 as a varint (1 << 3 | 0) and 18 is field 2 length-delimited (2 << 3 | 2);
         * other tags are skipped, and a false from parseUnknownField ends the parse.
         */
        @Override
        public ClassicsRenewalToken_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.token_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.sid_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            }
        }

        /**
         * Reads from the stream's current position until end of input or the current limit, so the
         * stream must hold only this message.
         */
        public static ClassicsRenewalToken_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClassicsRenewalToken_Request().mergeFrom(input);
        }
    }
}
