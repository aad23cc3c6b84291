/*
 * Protobuf nano response message that pairs an optional copy of the request message (field 1) with
 * a repeated list of BankAccountDetail entries (field 2). BankAccountDetail follows the request's
 * pattern: thirteen optional scalar fields, each with a presence bit in bitField0_ that setters
 * set, clear methods unset, and writeTo, computeSerializedSize and has methods test. The outer
 * message has no presence bits; a null requestParam or a null array entry is simply not written.
 * mergeFrom reuses an existing requestParam and appends parsed details after any already held.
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

public interface BankAccountDetailsResponse {
    public static final class BankAccountDetails_Response extends MessageNano {
        private static volatile BankAccountDetails_Response[] _emptyArray;
        /**
         * Null means absent; clear sets it to null and mergeFrom creates it on the first field-1
         * tag.
         */
        public BankAccountDetailsRequest.BankAccountDetails_Request requestParam;
        /**
         * Set to the shared empty array by clear; entries are written in array order and null
         * entries are skipped.
         */
        public BankAccountDetail[] responseInfo;

        /**
         * Field n uses presence bit 1 << (n - 1), from bit 1 for moneytype (field 1) to bit 4096
         * for bankaccount (field 13); clear, writeTo and mergeFrom all follow field-number order.
         */
        public static final class BankAccountDetail extends MessageNano {
            private static volatile BankAccountDetail[] _emptyArray;
            private long bankaccount_;
            private String bankname_;
            private String banktime_;
            /**
             * Only the low thirteen bits are ever set; clear zeroes all of them.
             */
            private int bitField0_;
            private long curmoney_;
            private long initmoney_;
            private long lastoperamt_;
            private long maxmoney_;
            private String moneyname_;
            private int moneytype_;
            private String options_;
            private boolean transflag_;
            private long updatetime_;
            private long usedmoney_;

            public BankAccountDetail() {
                clear();
            }

            /**
             * Lazily creates one shared zero-length array, guarded by the volatile field and a
             * second null check under the library lock; the outer clear also uses it, so every
             * cleared response holds the same instance.
             */
            public static BankAccountDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BankAccountDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a whole buffer into a fresh instance; malformed input surfaces as
             * InvalidProtocolBufferNanoException.
             */
            public static BankAccountDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BankAccountDetail(), data);
            }

            public BankAccountDetail clear() {
                // Zeroing the bits makes every has method return false and stops every field from
                // being written; strings reset to "" so their getters never return null.
                this.bitField0_ = 0;
                this.moneytype_ = 0;
                this.moneyname_ = "";
                this.initmoney_ = 0;
                this.curmoney_ = 0;
                this.usedmoney_ = 0;
                this.maxmoney_ = 0;
                this.lastoperamt_ = 0;
                this.options_ = "";
                this.bankname_ = "";
                this.banktime_ = "";
                this.transflag_ = false;
                this.updatetime_ = 0;
                this.bankaccount_ = 0;
                // -1 marks the cached serialized size as stale so it is recomputed on the next
                // request.
                this.cachedSize = -1;
                return this;
            }

            public BankAccountDetail clearBankaccount() {
                this.bankaccount_ = 0;
                // -4097 is ~4096, clearing only the bankaccount bit; each clear method removes
                // exactly the bit its setter ORs in, e.g. clearCurmoney uses -9 = ~8 while
                // setCurmoney ORs 8.
                this.bitField0_ &= -4097;
                return this;
            }

            public BankAccountDetail clearBankname() {
                this.bankname_ = "";
                this.bitField0_ &= -257;
                return this;
            }

            public BankAccountDetail clearBanktime() {
                this.banktime_ = "";
                this.bitField0_ &= -513;
                return this;
            }

            public BankAccountDetail clearCurmoney() {
                this.curmoney_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public BankAccountDetail clearInitmoney() {
                this.initmoney_ = 0;
                // -5 is ~4, the initmoney bit; zeroing the value alone would not stop the field
                // being written, since output follows the bit.
                this.bitField0_ &= -5;
                return this;
            }

            public BankAccountDetail clearLastoperamt() {
                this.lastoperamt_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            public BankAccountDetail clearMaxmoney() {
                this.maxmoney_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            public BankAccountDetail clearMoneyname() {
                this.moneyname_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public BankAccountDetail clearMoneytype() {
                this.moneytype_ = 0;
                // -2 is ~1, the lowest bit, which belongs to moneytype as field 1.
                this.bitField0_ &= -2;
                return this;
            }

            public BankAccountDetail clearOptions() {
                this.options_ = "";
                this.bitField0_ &= -129;
                return this;
            }

            public BankAccountDetail clearTransflag() {
                this.transflag_ = false;
                // -1025 is ~1024; this is the only way to make transflag absent, because
                // setTransflag(false) still marks it present.
                this.bitField0_ &= -1025;
                return this;
            }

            public BankAccountDetail clearUpdatetime() {
                this.updatetime_ = 0;
                this.bitField0_ &= -2049;
                return this;
            }

            public BankAccountDetail clearUsedmoney() {
                this.usedmoney_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Only set bits add bytes: with just moneytype = 5 set, the total is one tag byte
                // plus one varint byte, so 2 on top of the base size.
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.moneytype_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.moneyname_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Unsigned 64-bit varints treat a negative long as a large unsigned value, so
                    // such a value takes ten bytes.
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, this.initmoney_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(4, this.curmoney_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    // usedmoney and lastoperamt use zigzag sint64, so -1 encodes as 1 and fits in
                    // one byte.
                    size += CodedOutputByteBufferNano.computeSInt64Size(5, this.usedmoney_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(6, this.maxmoney_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt64Size(7, this.lastoperamt_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    // String fields cost the tag, a length varint and the UTF-8 bytes of the text.
                    size += CodedOutputByteBufferNano.computeStringSize(8, this.options_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, this.bankname_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(10, this.banktime_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    // A bool is always one byte after its tag, whether true or false.
                    size += CodedOutputByteBufferNano.computeBoolSize(11, this.transflag_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(12, this.updatetime_);
                }
                // The last field is folded into the return; it must stay consistent with the
                // bankaccount check in writeTo.
                return (this.bitField0_ & 4096) != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(13, this.bankaccount_) : size;
            }

            /**
             * Getters return the stored value whatever the presence bit, so an absent field reads
             * as 0, "" or false; use the has methods to tell absence from a real zero.
             */
            public long getBankaccount() {
                return this.bankaccount_;
            }

            public String getBankname() {
                return this.bankname_;
            }

            public String getBanktime() {
                return this.banktime_;
            }

            public long getCurmoney() {
                return this.curmoney_;
            }

            public long getInitmoney() {
                return this.initmoney_;
            }

            public long getLastoperamt() {
                return this.lastoperamt_;
            }

            public long getMaxmoney() {
                return this.maxmoney_;
            }

            public String getMoneyname() {
                return this.moneyname_;
            }

            public int getMoneytype() {
                return this.moneytype_;
            }

            public String getOptions() {
                return this.options_;
            }

            public boolean getTransflag() {
                return this.transflag_;
            }

            public long getUpdatetime() {
                return this.updatetime_;
            }

            public long getUsedmoney() {
                return this.usedmoney_;
            }

            public boolean hasBankaccount() {
                return (this.bitField0_ & 4096) != 0;
            }

            public boolean hasBankname() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasBanktime() {
                return (this.bitField0_ & 512) != 0;
            }

            public boolean hasCurmoney() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasInitmoney() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasLastoperamt() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasMaxmoney() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasMoneyname() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasMoneytype() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasOptions() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasTransflag() {
                return (this.bitField0_ & 1024) != 0;
            }

            public boolean hasUpdatetime() {
                return (this.bitField0_ & 2048) != 0;
            }

            public boolean hasUsedmoney() {
                return (this.bitField0_ & 16) != 0;
            }

            public BankAccountDetail setBankaccount(long bankaccount) {
                this.bankaccount_ = bankaccount;
                this.bitField0_ |= 4096;
                return this;
            }

            public BankAccountDetail setBankname(String bankname) {
                // A null argument throws before the field or its bit changes.
                Objects.requireNonNull(bankname);
                this.bankname_ = bankname;
                this.bitField0_ |= 256;
                return this;
            }

            public BankAccountDetail setBanktime(String banktime) {
                Objects.requireNonNull(banktime);
                this.banktime_ = banktime;
                this.bitField0_ |= 512;
                return this;
            }

            public BankAccountDetail setCurmoney(long curmoney) {
                this.curmoney_ = curmoney;
                this.bitField0_ |= 8;
                return this;
            }

            public BankAccountDetail setInitmoney(long initmoney) {
                this.initmoney_ = initmoney;
                this.bitField0_ |= 4;
                return this;
            }

            public BankAccountDetail setLastoperamt(long lastoperamt) {
                this.lastoperamt_ = lastoperamt;
                this.bitField0_ |= 64;
                return this;
            }

            public BankAccountDetail setMaxmoney(long maxmoney) {
                this.maxmoney_ = maxmoney;
                this.bitField0_ |= 32;
                return this;
            }

            public BankAccountDetail setMoneyname(String moneyname) {
                Objects.requireNonNull(moneyname);
                this.moneyname_ = moneyname;
                this.bitField0_ |= 2;
                return this;
            }

            public BankAccountDetail setMoneytype(int moneytype) {
                this.moneytype_ = moneytype;
                this.bitField0_ |= 1;
                return this;
            }

            public BankAccountDetail setOptions(String options) {
                Objects.requireNonNull(options);
                this.options_ = options;
                this.bitField0_ |= 128;
                return this;
            }

            public BankAccountDetail setTransflag(boolean transflag) {
                // Passing false still sets the bit, so the field is written as a zero byte rather
                // than omitted.
                this.transflag_ = transflag;
                this.bitField0_ |= 1024;
                return this;
            }

            public BankAccountDetail setUpdatetime(long updatetime) {
                this.updatetime_ = updatetime;
                this.bitField0_ |= 2048;
                return this;
            }

            public BankAccountDetail setUsedmoney(long usedmoney) {
                this.usedmoney_ = usedmoney;
                this.bitField0_ |= 16;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes exactly the fields computeSerializedSize counted, under the same bit
                // checks and in the same order, so the cached size matches the bytes produced.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.moneytype_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.moneyname_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeUInt64(3, this.initmoney_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt64(4, this.curmoney_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeSInt64(5, this.usedmoney_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeUInt64(6, this.maxmoney_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeSInt64(7, this.lastoperamt_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeString(8, this.options_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeString(9, this.bankname_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeString(10, this.banktime_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    output.writeBool(11, this.transflag_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    output.writeUInt64(12, this.updatetime_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    output.writeUInt64(13, this.bankaccount_);
                }
                super.writeTo(output);
            }

            public static BankAccountDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new BankAccountDetail().mergeFrom(input);
            }

            @Override
            public BankAccountDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // readTag returns 0 at the end of the input, handled by case 0 below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag = field number << 3 | wire type: 8 is field 1 varint, 18 field 2
                        // length-delimited, 66, 74 and 82 are string fields 8 to 10, and 88 is the
                        // bool field 11.
                        case 8:
                            // A field seen again overwrites the earlier value; fields not present
                            // keep their current values and bits.
                            this.moneytype_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.moneyname_ = input.readString();
                            this.bitField0_ |= 2;
                            break;
                        case 24:
                            this.initmoney_ = input.readUInt64();
                            this.bitField0_ |= 4;
                            break;
                        case 32:
                            this.curmoney_ = input.readUInt64();
                            this.bitField0_ |= 8;
                            break;
                        case 40:
                            this.usedmoney_ = input.readSInt64();
                            this.bitField0_ |= 16;
                            break;
                        case 48:
                            this.maxmoney_ = input.readUInt64();
                            this.bitField0_ |= 32;
                            break;
                        case 56:
                            this.lastoperamt_ = input.readSInt64();
                            this.bitField0_ |= 64;
                            break;
                        case 66:
                            this.options_ = input.readString();
                            this.bitField0_ |= 128;
                            break;
                        case 74:
                            this.bankname_ = input.readString();
                            this.bitField0_ |= 256;
                            break;
                        case 82:
                            this.banktime_ = input.readString();
                            this.bitField0_ |= 512;
                            break;
                        case 88:
                            this.transflag_ = input.readBool();
                            this.bitField0_ |= 1024;
                            break;
                        case 96:
                            this.updatetime_ = input.readUInt64();
                            this.bitField0_ |= 2048;
                            break;
                        case 104:
                            this.bankaccount_ = input.readUInt64();
                            this.bitField0_ |= 4096;
                            break;
                        default:
                            // Unknown tags are skipped; a false result, as for an end-group tag,
                            // stops parsing and returns the fields read so far.
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }
        }

        public BankAccountDetails_Response() {
            clear();
        }

        public static BankAccountDetails_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BankAccountDetails_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BankAccountDetails_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BankAccountDetails_Response(), data);
        }

        public BankAccountDetails_Response clear() {
            // Drops the references without clearing the old nested objects, so anyone still
            // holding them sees their data unchanged.
            this.requestParam = null;
            this.responseInfo = BankAccountDetail.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null requestParam adds nothing, matching writeTo, which skips it too.
            BankAccountDetailsRequest.BankAccountDetails_Request bankAccountDetails_Request = this.requestParam;
            if (bankAccountDetails_Request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, bankAccountDetails_Request);
            }
            BankAccountDetail[] bankAccountDetailArr = this.responseInfo;
            // A null or empty list adds nothing to the size.
            if (bankAccountDetailArr != null && bankAccountDetailArr.length > 0) {
                int i = 0;
                while (true) {
                    BankAccountDetail[] bankAccountDetailArr2 = this.responseInfo;
                    if (i >= bankAccountDetailArr2.length) {
                        break;
                    }
                    BankAccountDetail bankAccountDetail = bankAccountDetailArr2[i];
                    // Null entries are counted as nothing and never written, so after a round trip
                    // the parsed list is shorter than the original by that many entries.
                    if (bankAccountDetail != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, bankAccountDetail);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            BankAccountDetailsRequest.BankAccountDetails_Request bankAccountDetails_Request = this.requestParam;
            if (bankAccountDetails_Request != null) {
                // Writes the tag, the nested size as a length varint, then the nested message's
                // bytes.
                output.writeMessage(1, bankAccountDetails_Request);
            }
            BankAccountDetail[] bankAccountDetailArr = this.responseInfo;
            if (bankAccountDetailArr != null && bankAccountDetailArr.length > 0) {
                int i = 0;
                while (true) {
                    BankAccountDetail[] bankAccountDetailArr2 = this.responseInfo;
                    if (i >= bankAccountDetailArr2.length) {
                        break;
                    }
                    BankAccountDetail bankAccountDetail = bankAccountDetailArr2[i];
                    if (bankAccountDetail != null) {
                        output.writeMessage(2, bankAccountDetail);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static BankAccountDetails_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BankAccountDetails_Response().mergeFrom(input);
        }

        @Override
        public BankAccountDetails_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 10 is field 1, length-delimited.
                    if (tag == 10) {
                        // An existing requestParam is reused, so several field-1 occurrences merge
                        // into one message instead of the last replacing the others.
                        if (this.requestParam == null) {
                            this.requestParam = new BankAccountDetailsRequest.BankAccountDetails_Request();
                        }
                        input.readMessage(this.requestParam);
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Counts how many consecutive field-2 tags start here, including the one
                        // just read, and leaves the input at its current position.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        BankAccountDetail[] bankAccountDetailArr = this.responseInfo;
                        // A null list is treated as empty, so the new entries start at index 0.
                        int length = bankAccountDetailArr == null ? 0 : bankAccountDetailArr.length;
                        // Example: 2 entries held and 3 consecutive entries on the wire give a new
                        // array of 5, with indices 0 and 1 copied and 2 to 4 parsed.
                        BankAccountDetail[] bankAccountDetailArr2 = new BankAccountDetail[(length + arrayLength)];
                        if (length != 0) {
                            // Existing entries keep their places; parsed ones are appended after
                            // them.
                            System.arraycopy(bankAccountDetailArr, 0, bankAccountDetailArr2, 0, length);
                        }
                        // Every element but the last is followed by the tag of the next one
                        while (length < bankAccountDetailArr2.length - 1) {
                            bankAccountDetailArr2[length] = new BankAccountDetail();
                            input.readMessage(bankAccountDetailArr2[length]);
                            // The discarded tag is known to be 18 from the count, which is why the
                            // loop stops one element short.
                            input.readTag();
                            length++;
                        }
                        // The last element is read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows the run; in the example, index 4 is filled
                        // here.
                        bankAccountDetailArr2[length] = new BankAccountDetail();
                        input.readMessage(bankAccountDetailArr2[length]);
                        // The field is replaced only after every read succeeds; if a read throws,
                        // responseInfo keeps its old array.
                        this.responseInfo = bankAccountDetailArr2;
                    }
                } else {
                    // Tag 0 marks the end of the input and returns the merged message.
                    return this;
                }
            }
        }
    }
}
