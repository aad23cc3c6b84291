/*
 * Holds a request message with six optional fields (token, uid, pid, goodsid, pos, req) and
 * converts it to and from the protocol buffer wire format through MessageNano. Setters record
 * presence in bitField0_, and the size, write and parse methods read or set the same bits, so
 * unset fields are left out of the encoding. Token is field 1 here. pid is the only field carried
 * as a fixed 32-bit value rather than a varint.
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

public interface GetPortfolioComponentRequest {

    final class GetPortfolioComponent_Request extends MessageNano {
        /**
         * Shared zero-length array, created lazily with double-checked locking on the runtime's
         * common lock. The volatile field makes the finished array visible to every thread.
         */
        private static volatile GetPortfolioComponent_Request[] _emptyArray;

        public static GetPortfolioComponent_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioComponent_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetPortfolioComponent_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioComponent_Request(), data);
        }

        /**
         * Presence bits: 0x1 token (field 1), 0x2 uid (2), 0x4 pid (3), 0x8 goodsid (4), 0x10 pos
         * (5), 0x20 req (6).
         */
        private int bitField0_;
        private String token_;
        private int uid_;
        private int pid_;
        private int goodsid_;
        private int pos_;
        private int req_;

        /**
         * Sets every field to its default and clears all bits. cachedSize -1 makes the base class
         * recompute the size on the next request.
         */
        public GetPortfolioComponent_Request clear() {
            bitField0_ = 0;
            token_ = "";
            uid_ = 0;
            pid_ = 0;
            goodsid_ = 0;
            pos_ = 0;
            req_ = 0;
            cachedSize = -1;
            return this;
        }

        public String getToken() {
            return this.token_;
        }

        public boolean hasToken() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetPortfolioComponent_Request clearToken() {
            token_ = "";
            bitField0_ &= ~0x00000001;
            return this;
        }

        /**
         * Throws NullPointerException on null before any change. An empty token still sets bit 0x1
         * and is written as a zero-length field 1.
         */
        public GetPortfolioComponent_Request setToken(String value) {
            Objects.requireNonNull(value);
            token_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public GetPortfolioComponent_Request clearUid() {
            uid_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public GetPortfolioComponent_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public int getPid() {
            return this.pid_;
        }

        public boolean hasPid() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public GetPortfolioComponent_Request clearPid() {
            pid_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }

        public GetPortfolioComponent_Request setPid(int value) {
            pid_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public int getGoodsid() {
            return this.goodsid_;
        }

        public boolean hasGoodsid() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public GetPortfolioComponent_Request clearGoodsid() {
            goodsid_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }

        public GetPortfolioComponent_Request setGoodsid(int value) {
            goodsid_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public int getPos() {
            return this.pos_;
        }

        public boolean hasPos() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public GetPortfolioComponent_Request clearPos() {
            pos_ = 0;
            bitField0_ &= ~0x00000010;
            return this;
        }

        public GetPortfolioComponent_Request setPos(int value) {
            pos_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public int getReq() {
            return this.req_;
        }

        public boolean hasReq() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public GetPortfolioComponent_Request clearReq() {
            req_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }

        public GetPortfolioComponent_Request setReq(int value) {
            req_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * pid always costs 5 bytes: one tag byte plus four data bytes, whatever its value. Each
         * varint field grows with its value; goodsid 127 costs 2 bytes and 128 costs 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, token_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, uid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(3, pid_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, goodsid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, pos_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, req_);
            }
            return size;
        }

        /**
         * Field order and encodings must match computeSerializedSize. In particular, pid uses
         * writeFixed32 here and computeFixed32Size there.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, token_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, uid_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeFixed32(3, pid_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, goodsid_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeUInt32(5, pos_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeUInt32(6, req_);
            }
            super.writeTo(output);
        }

        public GetPortfolioComponent_Request() {
            clear();
        }

        public static GetPortfolioComponent_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioComponent_Request().mergeFrom(input);
        }

        /**
         * Tag 10 is the string of field 1. Tags 16, 32, 40 and 48 are varints for fields 2, 4, 5
         * and 6. Tag 29 is field 3 with wire type 5 (fixed 32-bit), i.e. 3 << 3 | 5. If pid
         * arrives with another wire type, such as varint tag 24, no case matches and it falls to
         * the default branch as an unknown field.
         */
        @Override
        public GetPortfolioComponent_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 10:
                        token_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    case 16:
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    case 29:
                        pid_ = input.readFixed32();
                        bitField0_ |= 0x00000004;
                        break;
                    case 32:
                        goodsid_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    case 40:
                        pos_ = input.readUInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    case 48:
                        req_ = input.readUInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    // Unknown tags are skipped. A false result from parseUnknownField stops
                    // parsing and returns the fields read so far.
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
