/*
 * Protobuf nano message with five optional fields: a string token, three unsigned or fixed-width
 * integers and one zigzag-encoded signed integer, each paired with a presence bit in bitField0_.
 * Setters store the value and set the bit, clear methods reset both, and has methods test the bit.
 * writeTo and computeSerializedSize emit only fields whose bit is set, in field-number order, and
 * mergeFrom reads wire tags back into the same fields and bits.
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

public interface BankAccountDetailsRequest {
    public static final class BankAccountDetails_Request extends MessageNano {
        private static volatile BankAccountDetails_Request[] _emptyArray;
        private int accid_;
        /**
         * Presence bits: 1 token (field 1), 2 userid (field 2), 4 accid (field 3), 8 zoneid (field
         * 4), 16 moneytype (field 5).
         */
        private int bitField0_;
        private int moneytype_;
        private String token_;
        private int userid_;
        private int zoneid_;

        public BankAccountDetails_Request() {
            clear();
        }

        /**
         * Lazily builds one shared zero-length array; the volatile field plus the second null
         * check under the library lock keep two threads from publishing different instances.
         */
        public static BankAccountDetails_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BankAccountDetails_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BankAccountDetails_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BankAccountDetails_Request(), data);
        }

        public BankAccountDetails_Request clear() {
            // Zeroing bitField0_ makes every field absent, so a reused instance writes nothing
            // until setters or mergeFrom run again.
            this.bitField0_ = 0;
            this.token_ = "";
            this.userid_ = 0;
            this.accid_ = 0;
            this.zoneid_ = 0;
            this.moneytype_ = 0;
            // -1 marks the cached serialized size as stale so it is recomputed after this reset.
            this.cachedSize = -1;
            return this;
        }

        public BankAccountDetails_Request clearAccid() {
            this.accid_ = 0;
            // -5 is ~4, so only the accid bit is cleared and the other presence bits stay as they
            // were.
            this.bitField0_ &= -5;
            return this;
        }

        public BankAccountDetails_Request clearMoneytype() {
            this.moneytype_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public BankAccountDetails_Request clearToken() {
            // Reset to "" rather than null, so getToken returns an empty string when the field is
            // absent.
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public BankAccountDetails_Request clearUserid() {
            this.userid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public BankAccountDetails_Request clearZoneid() {
            this.zoneid_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field counts by its bit, not its value: setUserid(0) still adds the field, while a
            // cleared field adds nothing.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Fixed32 always costs four bytes plus the one-byte tag, whatever the value of
                // accid.
                size += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
            }
            // Field 5 uses zigzag encoding, so a small negative such as -1 becomes 1 and takes one
            // varint byte instead of the longer form a plain varint gives negatives.
            return (this.bitField0_ & 16) != 0 ? size + CodedOutputByteBufferNano.computeSInt32Size(5, this.moneytype_) : size;
        }

        public int getAccid() {
            return this.accid_;
        }

        public int getMoneytype() {
            return this.moneytype_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUserid() {
            return this.userid_;
        }

        public int getZoneid() {
            return this.zoneid_;
        }

        public boolean hasAccid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasMoneytype() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUserid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasZoneid() {
            return (this.bitField0_ & 8) != 0;
        }

        public BankAccountDetails_Request setAccid(int accid) {
            this.accid_ = accid;
            this.bitField0_ |= 4;
            return this;
        }

        public BankAccountDetails_Request setMoneytype(int moneytype) {
            this.moneytype_ = moneytype;
            this.bitField0_ |= 16;
            return this;
        }

        public BankAccountDetails_Request setToken(String token) {
            // A null token throws before any state changes, so the bit is never set for a null
            // value.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public BankAccountDetails_Request setUserid(int userid) {
            this.userid_ = userid;
            this.bitField0_ |= 2;
            return this;
        }

        public BankAccountDetails_Request setZoneid(int zoneid) {
            this.zoneid_ = zoneid;
            this.bitField0_ |= 8;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.userid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFixed32(3, this.accid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.zoneid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeSInt32(5, this.moneytype_);
            }
            super.writeTo(output);
        }

        public static BankAccountDetails_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BankAccountDetails_Request().mergeFrom(input);
        }

        @Override
        public BankAccountDetails_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop and returns this
                // instance with the merged fields.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number shifted left three bits plus the wire type: 10 is
                // field 1 length-delimited, 16 field 2 varint, 29 field 3 fixed32, 32 field 4
                // varint and 40 field 5 varint.
                if (tag == 10) {
                    // Fields absent from the input keep their current values and bits, so merging
                    // into an instance that was not cleared combines both; a field seen twice
                    // keeps the later value.
                    this.token_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.userid_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 29) {
                    this.accid_ = input.readFixed32();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    this.zoneid_ = input.readUInt32();
                    this.bitField0_ |= 8;
                } else if (tag != 40) {
                    // Any other tag is skipped; a false result, as for an end-group tag, stops
                    // parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.moneytype_ = input.readSInt32();
                    this.bitField0_ |= 16;
                }
            }
        }
    }
}
