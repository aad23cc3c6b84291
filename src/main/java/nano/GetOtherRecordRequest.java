/*
 * Holds a request message with four optional fields (uid, token, stock, top) and converts it to
 * and from the protocol buffer wire format through the nano runtime's MessageNano base. Each
 * setter stores a value and sets that field's bit in bitField0_. computeSerializedSize, writeTo
 * and mergeFrom all read or set those same bits, so only fields that were set or parsed are sized
 * and written. Parsing starts in parseFrom, which builds a cleared instance and feeds it to
 * mergeFrom. GetOtherRecord_Response embeds this type as its field 1.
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

public interface GetOtherRecordRequest {

    final class GetOtherRecord_Request extends MessageNano {
        /**
         * Shared zero-length array, created on first use by emptyArray. It is volatile so the
         * double-checked lock in emptyArray publishes the finished array to other threads.
         */
        private static volatile GetOtherRecord_Request[] _emptyArray;

        public static GetOtherRecord_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOtherRecord_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * MessageNano.mergeFrom wraps the bytes in an input buffer and runs mergeFrom below.
         * Malformed data surfaces as InvalidProtocolBufferNanoException.
         */
        public static GetOtherRecord_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOtherRecord_Request(), data);
        }

        /**
         * Presence bits: 0x1 uid, 0x2 token, 0x4 stock, 0x8 top. A field whose bit is clear is
         * left out of the encoding, even when its value is nonzero or nonempty.
         */
        private int bitField0_;
        private int uid_;
        private String token_;
        private int stock_;
        private int top_;

        /**
         * Resets every field to its default and clears all presence bits. Setting cachedSize to -1
         * drops the size the base class cached, so the next size query recomputes it. The
         * constructor relies on this to start from a known state.
         */
        public GetOtherRecord_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            stock_ = 0;
            top_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetOtherRecord_Request clearUid() {
            uid_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public GetOtherRecord_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public String getToken() {
            return this.token_;
        }

        public boolean hasToken() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public GetOtherRecord_Request clearToken() {
            token_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        /**
         * Throws NullPointerException on null before any state changes. An empty string still sets
         * bit 0x2, so it is written as field 2 with zero length (one tag byte plus one length
         * byte), while an unset token is not written at all.
         */
        public GetOtherRecord_Request setToken(String value) {
            Objects.requireNonNull(value);
            token_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public int getStock() {
            return this.stock_;
        }

        public boolean hasStock() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public GetOtherRecord_Request clearStock() {
            stock_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }

        public GetOtherRecord_Request setStock(int value) {
            stock_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public int getTop() {
            return this.top_;
        }

        public boolean hasTop() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public GetOtherRecord_Request clearTop() {
            top_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }

        public GetOtherRecord_Request setTop(int value) {
            top_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * Adds the encoded size of each present field, tag included. For example, uid 300 costs 3
         * bytes: one for tag 8 and two for the varint 300. This must match writeTo field for
         * field.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, stock_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, top_);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, stock_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, top_);
            }
            super.writeTo(output);
        }

        public GetOtherRecord_Request() {
            clear();
        }

        public static GetOtherRecord_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetOtherRecord_Request().mergeFrom(input);
        }

        /**
         * Reads tags until 0, which the input returns at the end of data. Each tag is the field
         * number shifted left by three, plus the wire type. Tags 8, 24 and 32 are varints for
         * fields 1, 3 and 4, and 18 is the length-delimited string of field 2. A repeated field
         * overwrites the earlier value, and reading sets the presence bit, so a parsed 0 still
         * counts as present.
         */
        @Override
        public GetOtherRecord_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8:
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    case 18:
                        token_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    case 24:
                        stock_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    case 32:
                        top_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    // Other tags are skipped. When parseUnknownField returns false, parsing stops
                    // and the message is returned with what was read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }
    }


}
