/*
 * Holds one request message of six optional fields and converts it to and from the protobuf wire
 * format through the nano runtime. Each setter stores a value and sets one bit of bitField0_.
 * computeSerializedSize and writeTo include only the fields whose bit is set, so a field set to 0
 * is still sent while a cleared one is not. mergeFrom reads tags until the input ends, sets the
 * same bits, and skips tags it does not know. The parseFrom methods run mergeFrom on a freshly
 * cleared instance.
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

public interface GetPortfolioTrendRequest {
    final class GetPortfolioTrend_Request extends MessageNano {
        /**
         * Lazily created zero-length array shared by every caller. The volatile field plus the
         * double check under InternalNano.LAZY_INIT_LOCK keeps two threads from publishing
         * different arrays or a half-built one.
         */
        private static volatile GetPortfolioTrend_Request[] _emptyArray;
        private int bitField0_;
        private int pid_;
        private int pos_;
        private int req_;
        private int startdate_;
        private String token_;
        private int uid_;

        public static GetPortfolioTrend_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioTrend_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Any failure to decode the bytes surfaces as InvalidProtocolBufferNanoException, not as a partially filled object the
         * caller has to check.
         */
        public static GetPortfolioTrend_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioTrend_Request(), data);
        }

        /**
         * Reads until the stream reports tag 0 or an end-group tag, so a stream positioned
         * mid-message is consumed through to its end, not just one field.
         */
        public static GetPortfolioTrend_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioTrend_Request().mergeFrom(input);
        }

        public GetPortfolioTrend_Request() {
            // The constructor relies on clear() for defaults, so token_ starts as a non-null
            // string and getToken on a new object does not return null.
            clear();
        }

        public GetPortfolioTrend_Request clear() {
            // Zeroing bitField0_ marks every field absent, so after clear() writeTo emits none of
            // the six fields.
            this.bitField0_ = 0;
            this.token_ = "";
            this.uid_ = 0;
            this.pid_ = 0;
            this.startdate_ = 0;
            this.pos_ = 0;
            this.req_ = 0;
            // A cachedSize of -1 marks the size MessageNano has stored as stale, so it is
            // recomputed rather than reused after the fields change.
            this.cachedSize = -1;
            return this;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public String getToken() {
            return this.token_;
        }

        public GetPortfolioTrend_Request setToken(String token) {
            // A null token throws NullPointerException here before anything changes, so neither
            // token_ nor bit 1 is touched.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPortfolioTrend_Request clearToken() {
            this.token_ = "";
            // In two's complement -2 is ~1, so the AND clears only the token bit and keeps the
            // other five; -3, -5, -9, -17 and -33 below clear bits 2, 4, 8, 16 and 32 the same
            // way.
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getUid() {
            return this.uid_;
        }

        /**
         * uid travels as an unsigned varint. A negative int is written as its 32-bit unsigned
         * form, 5 varint bytes, and readUInt32 gives back the same int.
         */
        public GetPortfolioTrend_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 2;
            return this;
        }

        public GetPortfolioTrend_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasPid() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getPid() {
            return this.pid_;
        }

        /**
         * pid goes out as fixed32 (tag 29: field 3, wire type 5). It always takes four value bytes
         * whatever the number, so its size never varies with the value.
         */
        public GetPortfolioTrend_Request setPid(int pid) {
            this.pid_ = pid;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPortfolioTrend_Request clearPid() {
            this.pid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public boolean hasStartdate() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getStartdate() {
            return this.startdate_;
        }

        /**
         * startdate is the one int32 field here. A negative value is sign-extended to a 10-byte
         * varint, while the uint32 fields top out at 5 bytes.
         */
        public GetPortfolioTrend_Request setStartdate(int startdate) {
            this.startdate_ = startdate;
            this.bitField0_ |= 8;
            return this;
        }

        public GetPortfolioTrend_Request clearStartdate() {
            this.startdate_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public boolean hasPos() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getPos() {
            return this.pos_;
        }

        public GetPortfolioTrend_Request setPos(int pos) {
            this.pos_ = pos;
            this.bitField0_ |= 16;
            return this;
        }

        public GetPortfolioTrend_Request clearPos() {
            this.pos_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public boolean hasReq() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getReq() {
            return this.req_;
        }

        public GetPortfolioTrend_Request setReq(int req) {
            this.req_ = req;
            this.bitField0_ |= 32;
            return this;
        }

        public GetPortfolioTrend_Request clearReq() {
            this.req_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Worked size: token "abc" with uid 300 set and nothing else gives (1 tag + 1 length +
            // 3) + (1 tag + 2 varint) = 8 bytes. Setting pid adds exactly 5 more (1 tag + 4).
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.uid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(3, this.pid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.startdate_);
            }
            if ((this.bitField0_ & 16) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.pos_);
            }
            return (this.bitField0_ & 32) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(6, this.req_) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, under the same bit tests as
            // computeSerializedSize, so the size it reports matches the bytes emitted here.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.uid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFixed32(3, this.pid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.startdate_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.pos_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.req_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetPortfolioTrend_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is (field number << 3) | wire type. 10 is field 1 length-delimited, 16, 32,
            // 40 and 48 are fields 2, 4, 5 and 6 as varints, and 29 is field 3 as fixed32. A known
            // field arriving with another wire type makes a different tag and falls to the
            // unknown-field branch.
            while (true) {
                int readTag = input.readTag();
                // readTag returns 0 at the end of the input or of an enclosing length limit, which
                // is the normal exit.
                if (readTag == 0) {
                    return this;
                }
                // A repeated occurrence of a field overwrites the earlier value, so the last one
                // read wins. Bits are only set here, never cleared, so fields present before
                // mergeFrom stay present.
                if (readTag == 10) {
                    this.token_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (readTag == 16) {
                    this.uid_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (readTag == 29) {
                    this.pid_ = input.readFixed32();
                    this.bitField0_ |= 4;
                } else if (readTag == 32) {
                    this.startdate_ = input.readInt32();
                    this.bitField0_ |= 8;
                } else if (readTag == 40) {
                    this.pos_ = input.readUInt32();
                    this.bitField0_ |= 16;
                } else if (readTag == 48) {
                    this.req_ = input.readUInt32();
                    this.bitField0_ |= 32;
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            }
        }
    }
}
