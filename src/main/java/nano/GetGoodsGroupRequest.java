/*
 * Holds a protocol-buffer nano request message with three optional fields: uid (field 1), token
 * (field 2) and pid (field 3). Each has a presence bit in bitField0_ that its setter sets, its
 * clear method drops and its has method tests. mergeFrom reads tagged fields and sets the same
 * bits, while writeTo and computeSerializedSize write or measure only the fields whose bits are
 * set.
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

public interface GetGoodsGroupRequest {
    final class GetGoodsGroup_Request extends MessageNano {
        private static volatile GetGoodsGroup_Request[] _emptyArray;
        // Bit flags marking which optional fields have been set
        private int bitField0_;
        /**
         * Held as a signed int but sent as an unsigned 32-bit varint, so values above 2147483647
         * show up here as negative numbers.
         */
        private int uid_;
        private String token_;
        /**
         * Sent as a signed int64 varint; a negative pid takes ten bytes.
         */
        private long pid_;

        public GetGoodsGroup_Request() {
            // Sets the defaults (0, "", 0L) and the -1 cached size, since the fields have no
            // initializers.
            clear();
        }

        /**
         * Same lazy, double-checked creation of one shared zero-length array as the other message
         * classes.
         */
        public static GetGoodsGroup_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGoodsGroup_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetGoodsGroup_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new GetGoodsGroup_Request(), data);
        }

        public int getUid() {
            return uid_;
        }

        public GetGoodsGroup_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetGoodsGroup_Request clearUid() {
            uid_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public String getToken() {
            return token_;
        }

        public GetGoodsGroup_Request setToken(String value) {
            // Null is refused with a NullPointerException, so writeString never receives null for
            // a set token.
            Objects.requireNonNull(value);
            token_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasToken() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public GetGoodsGroup_Request clearToken() {
            token_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        public long getPid() {
            return pid_;
        }

        public GetGoodsGroup_Request setPid(long value) {
            pid_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasPid() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public GetGoodsGroup_Request clearPid() {
            pid_ = 0L;
            bitField0_ &= ~0x00000004;
            return this;
        }

        public GetGoodsGroup_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            pid_ = 0L;
            // -1 forces the next size query to recompute rather than reuse a stale figure.
            cachedSize = -1;
            return this;
        }

        @Override
        public GetGoodsGroup_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Java matches switch labels by value, not position, so placing default before
                    // the numbered cases still lets tags 8, 18 and 24 reach them.
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                    }
                    // Tag 8 is field 1 as a varint: 1 << 3 | 0 = 8.
                    case 8: {
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 18 is field 2 length-delimited: 2 << 3 | 2 = 18.
                    case 18: {
                        token_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Tag 24 is field 3 as a varint: 3 << 3 = 24.
                    case 24: {
                        pid_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // Uses the same unsigned encoding as the read, so the int's bit pattern comes back
                // unchanged.
                output.writeUInt32(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(3, pid_);
            }
            super.writeTo(output);
        }

        public static GetGoodsGroup_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetGoodsGroup_Request().mergeFrom(input);
        }

        @Override
        protected int computeSerializedSize() {
            // Each check mirrors writeTo, so the total matches the bytes actually written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, pid_);
            }
            return size;
        }
    }
}
