/*
 * Defines a message with four optional scalar fields: a string token (field 1), a uint32 userid
 * (field 2), a fixed32 accid (field 3) and a uint32 zoneid (field 4). Presence lives in bitField0_
 * with token at 0x1, userid at 0x2, accid at 0x4 and zoneid at 0x8, and the setters, clear
 * methods, size and write paths and the parser's tag cases all key on those same bits. Only fields
 * whose bit is set are sized and written, in ascending field order.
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

public interface ResetAccountRequest {

    //重置账号请求
    final class ResetAccount_Request extends MessageNano {
        private static volatile ResetAccount_Request[] _emptyArray;
        private int accid_;
        /**
         * Presence mask whose bits follow field numbers, not the order the fields are declared in.
         */
        private int bitField0_;
        private String token_;
        private int userid_;
        private int zoneid_;

        public static ResetAccount_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResetAccount_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResetAccount_Request() {
            clear();
        }

        public ResetAccount_Request clear() {
            bitField0_ = 0;
            // Resets values and the mask together, so every has method returns false and the
            // message then serializes to zero bytes.
            token_ = "";
            userid_ = 0;
            accid_ = 0;
            zoneid_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Unlike setAccid(0), which still writes 5 bytes, this drops field 3 from the output
         * entirely.
         */
        public ResetAccount_Request clearAccid() {
            accid_ = 0;
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }

        public ResetAccount_Request clearToken() {
            token_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public ResetAccount_Request clearUserid() {
            userid_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        public ResetAccount_Request clearZoneid() {
            zoneid_ = 0;
            bitField0_ = (bitField0_ & ~0x8);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                // computeStringSize counts the tag, a varint length and the UTF-8 bytes; a
                // 3-character ASCII token costs 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, token_);
            }
            if ((bitField0_ & 0x2) != 0) {
                // A userid of 300 costs 1 tag byte plus a 2-byte varint; a negative value costs 5
                // varint bytes because uint32 treats it as unsigned.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, userid_);
            }
            if ((bitField0_ & 0x4) != 0) {
                // accid uses a different encoder (k / writeFixed32) from userid and zoneid, and is read back
                // with input.readFixed32 under tag 29.
                size += CodedOutputByteBufferNano.computeFixed32Size(3, accid_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, zoneid_);
            }
            return size;
        }

        public int getAccid() {
            return accid_;
        }

        public String getToken() {
            return token_;
        }

        public int getUserid() {
            return userid_;
        }

        public int getZoneid() {
            return zoneid_;
        }

        public boolean hasAccid() {
            return ((bitField0_ & 0x4) != 0);
        }

        public boolean hasToken() {
            return ((bitField0_ & 0x1) != 0);
        }

        public boolean hasUserid() {
            return ((bitField0_ & 0x2) != 0);
        }

        public boolean hasZoneid() {
            return ((bitField0_ & 0x8) != 0);
        }

        public ResetAccount_Request setAccid(int value) {
            accid_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public ResetAccount_Request setToken(String value) {
            // Null is rejected before any state changes, so a failed call leaves the token and its
            // bit as they were.
            Objects.requireNonNull(value);
            token_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public ResetAccount_Request setUserid(int value) {
            userid_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public ResetAccount_Request setZoneid(int value) {
            zoneid_ = value;
            bitField0_ |= 0x8;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, token_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(2, userid_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeFixed32(3, accid_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeUInt32(4, zoneid_);
            }
            super.writeTo(output);
        }

        @Override
        public ResetAccount_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is (field << 3) | wire type: 10 is field 1 length-delimited, 16 is field 2
                // varint, 29 is field 3 fixed32 (wire type 5) and 32 is field 4 varint. A field
                // sent with another wire type hits the default branch and is skipped, leaving its
                // value and bit untouched.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 16: {
                        userid_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 29: {
                        // readFixed32 reads exactly four little-endian bytes, matching
                        // writeFixed32 on output.
                        accid_ = input.readFixed32();
                        bitField0_ |= 0x4;
                        break;
                    }
                    case 10: {
                        token_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 32: {
                        zoneid_ = input.readUInt32();
                        bitField0_ |= 0x8;
                        break;
                    }
                }
            }
        }

        public static ResetAccount_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResetAccount_Request(), data);
        }

        public static ResetAccount_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ResetAccount_Request().mergeFrom(input);
        }
    }
}
