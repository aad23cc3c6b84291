/*
 * Holds a protobuf-nano request message with five optional fields: uid, token, stock, id and
 * limit. Each setter stores a value and sets that field's bit in one mask, and each clear method
 * resets the value and drops the bit. computeSerializedSize and writeTo emit only the fields whose
 * bit is set, in field-number order, while mergeFrom reads tags until the input ends and sets both
 * the value and the bit for each known field.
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

public interface GetGoodsRecordRequest {
    final class GetGoodsRecord_Request extends MessageNano {
        private static volatile GetGoodsRecord_Request[] _emptyArray;
        /**
         * Presence bits are 0x1 for uid, 0x2 for token, 0x4 for stock, 0x8 for id and 0x10 for
         * limit; the same masks are used in the has-methods, sizing, writing and parsing.
         */
        private int bitField0_;
        private long id_;
        private int limit_;
        private int stock_;
        private String token_;
        private int uid_;

        public static GetGoodsRecord_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetGoodsRecord_Request._emptyArray == null) {
                        GetGoodsRecord_Request._emptyArray = new GetGoodsRecord_Request[0];
                    }
                }
            }
            return GetGoodsRecord_Request._emptyArray;
        }

        public static GetGoodsRecord_Request parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGoodsRecord_Request(), array);
        }

        public GetGoodsRecord_Request() {
            this.clear();
        }

        public GetGoodsRecord_Request clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            // Token defaults to the empty string, so getToken returns "" rather than null when it
            // is unset.
            this.token_ = "";
            this.stock_ = 0;
            this.id_ = 0L;
            this.limit_ = 0;
            // -1 marks the cached size as unknown, so it is recomputed after a reset.
            this.cachedSize = -1;
            return this;
        }

        public GetGoodsRecord_Request clearId() {
            this.id_ = 0L;
            // 0xFFFFFFF7 is ~0x8, clearing only the id bit.
            this.bitField0_ &= 0xFFFFFFF7;
            return this;
        }

        public GetGoodsRecord_Request clearLimit() {
            this.limit_ = 0;
            // 0xFFFFFFEF is ~0x10, clearing only the limit bit.
            this.bitField0_ &= 0xFFFFFFEF;
            return this;
        }

        public GetGoodsRecord_Request clearStock() {
            this.stock_ = 0;
            // 0xFFFFFFFB is ~0x4, clearing only the stock bit.
            this.bitField0_ &= 0xFFFFFFFB;
            return this;
        }

        public GetGoodsRecord_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        public GetGoodsRecord_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0x0) {
                // uid is encoded as int32, so a negative value is sign-extended and takes ten
                // bytes on the wire.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.uid_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.stock_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                // id is written as an unsigned 64-bit varint: a negative long takes ten bytes, and
                // readUInt64 restores the same bit pattern.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.id_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                // limit is written as an unsigned 32-bit varint, so a negative int takes five
                // bytes and is read back as the same int.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.limit_);
            }
            return computeSerializedSize;
        }

        public long getId() {
            return this.id_;
        }

        public int getLimit() {
            return this.limit_;
        }

        public int getStock() {
            return this.stock_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasId() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        public boolean hasLimit() {
            return (this.bitField0_ & 0x10) != 0x0;
        }

        public boolean hasStock() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public GetGoodsRecord_Request setId(final long id_) {
            this.id_ = id_;
            this.bitField0_ |= 0x8;
            return this;
        }

        public GetGoodsRecord_Request setLimit(final int limit_) {
            this.limit_ = limit_;
            this.bitField0_ |= 0x10;
            return this;
        }

        public GetGoodsRecord_Request setStock(final int stock_) {
            this.stock_ = stock_;
            this.bitField0_ |= 0x4;
            return this;
        }

        public GetGoodsRecord_Request setToken(final String s) {
            // Rejects null before anything changes, so a failed call leaves token and its bit
            // untouched.
            Objects.requireNonNull(s);
            this.token_ = s;
            this.bitField0_ |= 0x2;
            return this;
        }

        public GetGoodsRecord_Request setUid(final int uid_) {
            this.uid_ = uid_;
            this.bitField0_ |= 0x1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano codedOutput) throws IOException {
            if ((this.bitField0_ & 0x1) != 0x0) {
                codedOutput.writeInt32(1, this.uid_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                codedOutput.writeString(2, this.token_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                codedOutput.writeInt32(3, this.stock_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                codedOutput.writeUInt64(4, this.id_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                codedOutput.writeUInt32(5, this.limit_);
            }
            super.writeTo(codedOutput);
        }

        public static GetGoodsRecord_Request parseFrom(final CodedInputByteBufferNano codedInput) throws IOException {
            return new GetGoodsRecord_Request().mergeFrom(codedInput);
        }

        @Override
        public GetGoodsRecord_Request mergeFrom(final CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                final int tag = codedInput.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags are (field << 3) | wire type: 8 uid, 18 token (length-delimited), 24 stock,
                // 32 id and 40 limit, all varints except token.
                if (tag == 8) {
                    this.uid_ = codedInput.readInt32();
                    this.bitField0_ |= 0x1;
                }
                else if (tag == 18) {
                    this.token_ = codedInput.readString();
                    this.bitField0_ |= 0x2;
                }
                else if (tag == 24) {
                    this.stock_ = codedInput.readInt32();
                    this.bitField0_ |= 0x4;
                }
                else if (tag == 32) {
                    this.id_ = codedInput.readUInt64();
                    this.bitField0_ |= 0x8;
                }
                else if (tag != 40) {
                    // Tags that match no field are skipped, except an end-group tag, for which
                    // parseUnknownField returns false and parsing stops.
                    if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                        return this;
                    }
                }
                else {
                    this.limit_ = codedInput.readUInt32();
                    this.bitField0_ |= 0x10;
                }
            }
        }
    }
}
