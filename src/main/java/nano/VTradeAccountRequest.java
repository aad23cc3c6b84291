/*
 * Holds one request message with an optional string token and four optional int32 values (userid,
 * zoneid, platid, usertype) and converts it to and from the protobuf wire format through the nano
 * runtime. A bit mask records which fields have been set, and every setter, clearer, has-check,
 * size computation and write consults that one mask, so a field is sent only when its bit is on.
 * Parsing reads tags in a loop until end of input, setting the same bits as the setters.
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

public interface VTradeAccountRequest {
    final class VTradeAccount_Request extends MessageNano {
        private static volatile VTradeAccount_Request[] _emptyArray;
        /**
         * Presence bits: 1 token, 2 userid, 4 zoneid, 8 platid, 16 usertype; a field set to 0 or
         * "" is still written if its bit is on.
         */
        private int bitField0_;
        private int platid_;
        private String token_;
        private int userid_;
        private int usertype_;
        private int zoneid_;

        public VTradeAccount_Request() {
            clear();
        }

        /**
         * Lazily builds one shared zero-length array with double-checked locking on the runtime's
         * lock; the volatile field makes the finished array visible to other threads.
         */
        public static VTradeAccount_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VTradeAccount_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static VTradeAccount_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VTradeAccount_Request(), data);
        }

        /**
         * Resets every value to its default and drops all presence bits, so a reused instance
         * serializes to nothing until fields are set again.
         */
        public VTradeAccount_Request clear() {
            this.bitField0_ = 0;
            this.token_ = "";
            this.userid_ = 0;
            this.zoneid_ = 0;
            this.platid_ = 0;
            this.usertype_ = 0;
            // Marks the cached size as stale so the next size query recomputes it after this
            // reset.
            this.cachedSize = -1;
            return this;
        }

        public VTradeAccount_Request clearPlatid() {
            this.platid_ = 0;
            // -9 is the complement of 8, so only the platid bit is cleared and the other presence
            // bits stay as they are.
            this.bitField0_ &= -9;
            return this;
        }

        public VTradeAccount_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public VTradeAccount_Request clearUserid() {
            this.userid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public VTradeAccount_Request clearUsertype() {
            this.usertype_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public VTradeAccount_Request clearZoneid() {
            this.zoneid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each present field adds its tag bytes plus its value; for example userid 300 costs 1
            // tag byte plus 2 varint bytes, and a negative int32 always takes 10 varint bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.userid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.zoneid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.platid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, this.usertype_);
            }
            return size;
        }

        public int getPlatid() {
            return this.platid_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUserid() {
            return this.userid_;
        }

        public int getUsertype() {
            return this.usertype_;
        }

        public int getZoneid() {
            return this.zoneid_;
        }

        public boolean hasPlatid() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUserid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasUsertype() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasZoneid() {
            return (this.bitField0_ & 4) != 0;
        }

        public VTradeAccount_Request setPlatid(int value) {
            this.platid_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public VTradeAccount_Request setToken(String value) {
            // Null is rejected here because writeTo would otherwise try to encode a null string.
            Objects.requireNonNull(value);
            this.token_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public VTradeAccount_Request setUserid(int value) {
            this.userid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public VTradeAccount_Request setUsertype(int value) {
            this.usertype_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public VTradeAccount_Request setZoneid(int value) {
            this.zoneid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.userid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.zoneid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.platid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(5, this.usertype_);
            }
            // Runs after the known fields so the base class can append its own data last.
            super.writeTo(output);
        }

        public static VTradeAccount_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VTradeAccount_Request().mergeFrom(input);
        }

        @Override
        public VTradeAccount_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags are the field number shifted left 3 plus the wire type: 10 is field 1
                // length-delimited, and 16, 24, 32, 40 are fields 2 to 5 as varints.
                if (tag == 10) {
                    this.token_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.userid_ = input.readInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.zoneid_ = input.readInt32();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    this.platid_ = input.readInt32();
                    this.bitField0_ |= 8;
                } else if (tag == 40) {
                    this.usertype_ = input.readInt32();
                    this.bitField0_ |= 16;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
