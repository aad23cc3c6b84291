/*
 * Holds a request message made of ten optional scalar fields and two repeated number lists, and
 * converts it to and from the protobuf wire format with the nano runtime. The setters, clearers,
 * has-methods and the serializer all share one bitmask, bitField0_, which records which scalar
 * fields are present. computeSerializedSize and writeTo walk the fields in the same order under
 * the same conditions, so the size they predict matches the bytes written. mergeFrom reads tags
 * until the input ends and accepts the repeated fields in both packed and unpacked encodings,
 * while writeTo always emits them unpacked.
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

public interface UpdateReferalGoodsInfoRequest {

    /**
     * Scalar fields are private and reached through accessors, while the two repeated fields stock
     * and gid are public arrays whose presence is simply a non-empty length rather than a bit.
     */
    final class UpdateReferalGoodsInfo_Request extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(); volatile so the double-checked
         * initialisation publishes a fully built array to other threads.
         */
        private static volatile UpdateReferalGoodsInfo_Request[] _emptyArray;
        private String account_;
        /**
         * Presence bits, one per scalar field: sid 1, token 2, encrypt 4, type 8, date 16, time
         * 32, flag 64, account 128, operator 256, pid 512; stock and gid have no bit.
         */
        private int bitField0_;
        private int date_;
        private String encrypt_;
        private int flag_;
        /**
         * Values for field 12, written as signed 64-bit varints; a null or empty array means
         * nothing is written for this field.
         */
        public long[] gid;
        private int operator_;
        private long pid_;
        private int sid_;
        public int[] stock;
        private int time_;
        private String token_;
        private int type_;

        public UpdateReferalGoodsInfo_Request() {
            // Starts from the same defaults as clear(), so a new message has no presence bits set
            // and empty repeated arrays.
            clear();
        }

        public static UpdateReferalGoodsInfo_Request[] emptyArray() {
            // Double-checked locking on the runtime's shared lock: the unsynchronised check keeps
            // later calls cheap, and the second check stops two racing threads from each assigning
            // a new array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateReferalGoodsInfo_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decodes a whole byte array into a fresh message; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static UpdateReferalGoodsInfo_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateReferalGoodsInfo_Request(), data);
        }

        /**
         * Resets every field to its default and drops all presence bits, so afterwards no scalar
         * field is written and has-methods all return false.
         */
        public UpdateReferalGoodsInfo_Request clear() {
            this.bitField0_ = 0;
            this.sid_ = 0;
            this.token_ = "";
            this.encrypt_ = "";
            this.type_ = 0;
            this.date_ = 0;
            this.time_ = 0;
            this.flag_ = 0;
            this.account_ = "";
            this.operator_ = 0;
            this.stock = WireFormatNano.EMPTY_INT_ARRAY;
            this.pid_ = 0;
            this.gid = WireFormatNano.EMPTY_LONG_ARRAY;
            // Marks the cached size as not computed, so the next size request recomputes it
            // instead of reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearAccount() {
            this.account_ = "";
            // Each clearer ANDs with the complement of the field's bit, e.g. -129 is ~128, which
            // drops only the account bit and leaves the others as they were.
            this.bitField0_ &= -129;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearDate() {
            this.date_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearEncrypt() {
            this.encrypt_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearFlag() {
            this.flag_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearOperator() {
            this.operator_ = 0;
            this.bitField0_ &= -257;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearPid() {
            this.pid_ = 0;
            this.bitField0_ &= -513;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearSid() {
            this.sid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearTime() {
            this.time_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public UpdateReferalGoodsInfo_Request clearType() {
            this.type_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Sums the encoded size of each present scalar field and each non-empty repeated
            // element; it must test exactly the same conditions as writeTo or the buffer length
            // and the bytes written will disagree.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.encrypt_);
            }
            if ((this.bitField0_ & 8) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.type_);
            }
            if ((this.bitField0_ & 16) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.date_);
            }
            if ((this.bitField0_ & 32) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.time_);
            }
            if ((this.bitField0_ & 64) != 0) {
                // flag_ is the only int measured and written as signed int32, so a negative flag
                // costs ten bytes as a sign-extended varint, whereas the unsigned int fields never
                // need more than five.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.flag_);
            }
            if ((this.bitField0_ & 128) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.account_);
            }
            if ((this.bitField0_ & 256) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(9, this.operator_);
            }
            // A null stock array is treated like an empty one, so nothing is counted for field 10.
            int[] stockValues = this.stock;
            if (stockValues != null && stockValues.length > 0) {
                int i = 0;
                int dataSize = 0;
                while (i < stockValues.length) {
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(stockValues[i]);
                    i++;
                }
                // one tag byte per element
                computeSerializedSize += dataSize + (stockValues.length * 1);
            }
            // pid (field 11) is checked between the two repeated fields so that the size follows
            // field-number order, matching writeTo.
            if ((this.bitField0_ & 512) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(11, this.pid_);
            }
            long[] gidValues = this.gid;
            if (gidValues != null && gidValues.length > 0) {
                int i = 0;
                int dataSize = 0;
                while (i < gidValues.length) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(gidValues[i]);
                    i++;
                }
                // Field 12's varint tag is 96, below 128, so like field 10 each gid element
                // carries a one-byte tag.
                computeSerializedSize += dataSize + (gidValues.length * 1);
            }
            return computeSerializedSize;
        }

        /**
         * Getters return the stored value regardless of presence; because clear and the clearers
         * reset values along with bits, an unset field reads as 0 or the empty string, and only
         * the has-methods tell unset apart from an explicit zero.
         */
        public String getAccount() {
            return this.account_;
        }

        public int getDate() {
            return this.date_;
        }

        public String getEncrypt() {
            return this.encrypt_;
        }

        public int getFlag() {
            return this.flag_;
        }

        public int getOperator() {
            return this.operator_;
        }

        public long getPid() {
            return this.pid_;
        }

        public int getSid() {
            return this.sid_;
        }

        public int getTime() {
            return this.time_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getType() {
            return this.type_;
        }

        /**
         * Presence checks read the same bit that the matching setter sets and the matching clearer
         * drops.
         */
        public boolean hasAccount() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasEncrypt() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasFlag() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasOperator() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasPid() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 8) != 0;
        }

        public UpdateReferalGoodsInfo_Request setAccount(String account) {
            // Null is rejected with a NullPointerException before any state changes, so a failed
            // call leaves neither the value nor the account bit modified.
            Objects.requireNonNull(account);
            this.account_ = account;
            this.bitField0_ |= 128;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setDate(int date) {
            this.date_ = date;
            this.bitField0_ |= 16;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setEncrypt(String encrypt) {
            Objects.requireNonNull(encrypt);
            this.encrypt_ = encrypt;
            this.bitField0_ |= 4;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setFlag(int flag) {
            this.flag_ = flag;
            this.bitField0_ |= 64;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setOperator(int operator) {
            this.operator_ = operator;
            this.bitField0_ |= 256;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setPid(long pid) {
            this.pid_ = pid;
            this.bitField0_ |= 512;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setSid(int sid) {
            this.sid_ = sid;
            this.bitField0_ |= 1;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setTime(int time) {
            this.time_ = time;
            this.bitField0_ |= 32;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setToken(String token) {
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 2;
            return this;
        }

        public UpdateReferalGoodsInfo_Request setType(int type) {
            this.type_ = type;
            this.bitField0_ |= 8;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are emitted in ascending field number and only when their presence bit is
            // set, so an explicitly set zero is written but an unset field is not.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.encrypt_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.type_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.date_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.time_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(7, this.flag_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeString(8, this.account_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeUInt32(9, this.operator_);
            }
            int[] stockValues = this.stock;
            // Each stock element is written with its own field-10 tag rather than as one packed
            // block; mergeFrom's tag-80 branch reads this form back.
            if (stockValues != null && stockValues.length > 0) {
                int i = 0;
                while (i < stockValues.length) {
                    output.writeUInt32(10, stockValues[i]);
                    i++;
                }
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeInt64(11, this.pid_);
            }
            long[] gidValues = this.gid;
            if (gidValues != null && gidValues.length > 0) {
                int i = 0;
                while (i < gidValues.length) {
                    output.writeInt64(12, gidValues[i]);
                    i++;
                }
            }
            // The base class write comes after all known fields, so it runs once the message's own
            // fields are already in the output.
            super.writeTo(output);
        }

        /**
         * Builds a new message and fills it from the stream; reading stops at the end of input or
         * at a tag that parseUnknownField declines.
         */
        public static UpdateReferalGoodsInfo_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateReferalGoodsInfo_Request().mergeFrom(input);
        }

        @Override
        public UpdateReferalGoodsInfo_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the input is exhausted, which ends the merge normally.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number shifted left by three and ORed with the wire type,
                // so 8 is field 1 as a varint and 18 is field 2 as a length-delimited string; a
                // repeated scalar merge overwrites the earlier value.
                if (tag == 8) {
                    this.sid_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.token_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.encrypt_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    this.type_ = input.readUInt32();
                    this.bitField0_ |= 8;
                } else if (tag == 40) {
                    this.date_ = input.readUInt32();
                    this.bitField0_ |= 16;
                } else if (tag == 48) {
                    this.time_ = input.readUInt32();
                    this.bitField0_ |= 32;
                } else if (tag == 56) {
                    this.flag_ = input.readInt32();
                    this.bitField0_ |= 64;
                } else if (tag == 66) {
                    this.account_ = input.readString();
                    this.bitField0_ |= 128;
                } else if (tag == 72) {
                    this.operator_ = input.readUInt32();
                    this.bitField0_ |= 256;
                } else if (tag == 80) {
                    // unpacked repeated values: count the consecutive entries, then append them
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                    int[] oldStock = this.stock;
                    int length = oldStock == null ? 0 : oldStock.length;
                    // Repeated values are appended to what the message already holds: with two
                    // existing stock values and three consecutive field-10 entries, the new array
                    // has five slots and the old two are copied to the front.
                    int[] newStock = new int[(length + repeatedCount)];
                    if (length != 0) {
                        System.arraycopy(oldStock, 0, newStock, 0, length);
                    }
                    // Every entry except the last is followed by reading the next tag, which is
                    // the already-counted field-10 tag that separates consecutive entries.
                    while (length < newStock.length - 1) {
                        newStock[length] = input.readUInt32();
                        input.readTag();
                        length++;
                    }
                    // The final value is read without consuming a further tag, because the next
                    // tag belongs to whatever field follows and must be read by the outer loop.
                    newStock[length] = input.readUInt32();
                    this.stock = newStock;
                } else if (tag == 82) {
                    // packed repeated values: count within the limit, rewind, then read them
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int count = 0;
                    // First pass decodes varints only to count them, since the packed block gives
                    // a byte length but not an element count.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        count++;
                    }
                    // Rewinding to the start of the block lets the second pass read the same
                    // values into the right-sized array; a zero-length block gives a count of 0
                    // and leaves stock's contents unchanged.
                    input.rewindToPosition(startPosition);
                    int[] oldStock = this.stock;
                    int length = oldStock == null ? 0 : oldStock.length;
                    int[] newStock = new int[(count + length)];
                    if (length != 0) {
                        System.arraycopy(oldStock, 0, newStock, 0, length);
                    }
                    while (length < newStock.length) {
                        newStock[length] = input.readUInt32();
                        length++;
                    }
                    this.stock = newStock;
                    // Restoring the previous limit is needed so that later tags outside this
                    // packed block can be read.
                    input.popLimit(oldLimit);
                } else if (tag == 88) {
                    // pid is read as a signed int64, matching writeInt64 in writeTo, so negative
                    // ids round-trip.
                    this.pid_ = input.readInt64();
                    this.bitField0_ |= 512;
                } else if (tag == 96) {
                    // Same unpacked-append scheme as stock, for field 12 with int64 values;
                    // consecutive entries are counted, appended after any existing gid values, and
                    // each tag between them is consumed.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                    long[] oldGid = this.gid;
                    int length = oldGid == null ? 0 : oldGid.length;
                    long[] newGid = new long[(length + repeatedCount)];
                    if (length != 0) {
                        System.arraycopy(oldGid, 0, newGid, 0, length);
                    }
                    while (length < newGid.length - 1) {
                        newGid[length] = input.readInt64();
                        input.readTag();
                        length++;
                    }
                    newGid[length] = input.readInt64();
                    this.gid = newGid;
                } else if (tag == 98) {
                    // Packed gid block: counted in a first pass under a length limit, then re-read
                    // after a rewind into the extended array, and finally the outer limit is
                    // restored.
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        count++;
                    }
                    input.rewindToPosition(startPosition);
                    long[] oldGid = this.gid;
                    int length = oldGid == null ? 0 : oldGid.length;
                    long[] newGid = new long[(count + length)];
                    if (length != 0) {
                        System.arraycopy(oldGid, 0, newGid, 0, length);
                    }
                    while (length < newGid.length) {
                        newGid[length] = input.readInt64();
                        length++;
                    }
                    this.gid = newGid;
                    input.popLimit(oldLimit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
