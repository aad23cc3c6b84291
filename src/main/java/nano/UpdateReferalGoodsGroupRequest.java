/*
 * Defines two protocol buffer messages on the nano runtime. The request carries nine optional
 * scalar or string fields plus a repeated list of nested GroupDetail entries, each holding an id
 * and a name. Each message keeps a bitField0_ word whose bits record which optional fields were
 * set. Setters, clearers, mergeFrom, writeTo and computeSerializedSize all read or write those
 * same bits, so a field is serialized only while its bit is on. Parsing dispatches on wire tags in
 * mergeFrom, while writeTo serializes and computeSerializedSize yields the matching byte count.
 * Constructors call clear(), so each instance starts with empty strings, zeros, no presence bits
 * and an unset cached size.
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

/**
 * Messages for updating a set of goods groups, serialized as protocol buffer wire data through the
 * MessageNano message base.
 */
public interface UpdateReferalGoodsGroupRequest {
    /**
     * Top-level request message. Its nine optional fields map to wire fields 1 through 9 and group
     * maps to field 10. Presence of the optional ones is tracked in bitField0_, while group has no
     * bit and is written only for its non-null elements.
     */
    public final class UpdateReferalGoodsGroup_Request extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray() and reused so callers need not
         * allocate a fresh empty array each time.
         */
        private static volatile UpdateReferalGoodsGroup_Request[] _emptyArray;
        private String account_;
        /**
         * Presence bits are 1 sid, 2 token, 4 encrypt, 8 type, 16 date, 32 time, 64 flag, 128
         * account and 256 pid. A getter returns the stored default even when its bit is off, so
         * has* is the only way to tell an explicit zero or empty string from an unset field.
         */
        private int bitField0_;
        private int date_;
        private String encrypt_;
        private int flag_;
        /**
         * Public and mutable. clear() resets it to the shared empty array rather than null, but
         * writeTo and computeSerializedSize also accept null and skip null elements.
         */
        public GroupDetail[] group;
        private long pid_;
        private int sid_;
        private int time_;
        private String token_;
        private int type_;

        /**
         * Nested entry with an int64 id as field 1 and a string name as field 2; bit 1 of its own
         * bitField0_ marks id and bit 2 marks name.
         */
        public static final class GroupDetail extends MessageNano {
            private static volatile GroupDetail[] _emptyArray;
            private int bitField0_;
            private long id_;
            private String name_;

            public GroupDetail() {
                clear();
            }

            /**
             * Double-checked lazy init: the volatile read avoids locking once the array exists,
             * and the second null check under InternalNano.LAZY_INIT_LOCK stops two threads from
             * each creating one.
             */
            public static GroupDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GroupDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Uses the static MessageNano.mergeFrom(message, bytes) helper, which wraps the bytes
             * in a coded input and reports malformed data as InvalidProtocolBufferNanoException.
             */
            public static GroupDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new GroupDetail(), data);
            }

            public static GroupDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GroupDetail().mergeFrom(input);
            }

            /**
             * Reads tags until readTag() returns 0 at end of input. Tag 8 is field 1 as a varint
             * (1 << 3 | 0) and tag 18 is field 2 length-delimited (2 << 3 | 2). A field seen twice
             * is overwritten, not merged, so the last occurrence on the wire wins.
             */
            @Override
            public GroupDetail mergeFrom(CodedInputByteBufferNano stream) throws IOException {
                while (true) {
                    int tag = stream.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 8) {
                        if (tag != 18) {
                            // Unknown tags are skipped through WireFormatNano.parseUnknownField. A false result, such as an
                            // end-group tag, stops parsing and returns what has been read so far.
                            if (!WireFormatNano.parseUnknownField(stream, tag)) {
                                return this;
                            }
                        } else {
                            this.name_ = stream.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.id_ = stream.readInt64();
                        this.bitField0_ |= 1;
                    }
                }
            }

            /**
             * Resets values and presence bits. A cachedSize of -1 marks the size cache in
             * MessageNano as stale, so the next getSerializedSize recomputes it.
             */
            public GroupDetail clear() {
                this.bitField0_ = 0;
                this.id_ = 0;
                this.name_ = "";
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes each field only when its presence bit is set, in field-number order, so a
             * fresh or cleared entry adds zero bytes of its own.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt64(1, this.id_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.name_);
                }
                super.writeTo(output);
            }

            /**
             * Must mirror writeTo field for field; the early return after adding name gives the
             * same total as falling through. Example: with only id 5 set, one tag byte plus one
             * varint byte gives 2.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    return size + CodedOutputByteBufferNano.computeStringSize(2, this.name_);
                }
                return size;
            }

            public long getId() {
                return this.id_;
            }

            public String getName() {
                return this.name_;
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasName() {
                return (this.bitField0_ & 2) != 0;
            }

            public GroupDetail setId(long value) {
                this.id_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -2 is ~1 in two's complement, so only the id bit is cleared and the name bit is
             * kept.
             */
            public GroupDetail clearId() {
                this.id_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Throws NullPointerException before changing anything, so name_ never holds null when
             * writeString reads it.
             */
            public GroupDetail setName(String value) {
                Objects.requireNonNull(value);
                this.name_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public GroupDetail clearName() {
                this.name_ = "";
                this.bitField0_ &= -3;
                return this;
            }
        }

        public UpdateReferalGoodsGroup_Request() {
            clear();
        }

        /**
         * Same double-checked pattern as GroupDetail.emptyArray, with its own cached array.
         */
        public static UpdateReferalGoodsGroup_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateReferalGoodsGroup_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to the base class byte-array merge, which reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static UpdateReferalGoodsGroup_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new UpdateReferalGoodsGroup_Request(), data);
        }

        /**
         * Parses from an already positioned coded input into a fresh instance, consuming tags
         * until mergeFrom returns; read errors surface as IOException.
         */
        public static UpdateReferalGoodsGroup_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateReferalGoodsGroup_Request().mergeFrom(input);
        }

        /**
         * Each case label is the field number shifted left by three, ORed with the wire type. For
         * example, 66 is field 8 (8 << 3 = 64) plus type 2 for a string, and 72 is field 9 as a
         * varint. Scalar and string fields overwrite earlier values and set their bit, while group
         * entries are appended to what the array already holds, so merging twice accumulates
         * entries.
         */
        @Override
        public UpdateReferalGoodsGroup_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // readUInt32 returns the raw 32 bits in a Java int, so values above
                        // 2147483647 appear negative through getSid() and the other uint32
                        // getters.
                        this.sid_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.token_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.encrypt_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.type_ = input.readUInt32();
                        this.bitField0_ |= 8;
                        break;
                    case 40:
                        this.date_ = input.readUInt32();
                        this.bitField0_ |= 16;
                        break;
                    case 48:
                        this.time_ = input.readUInt32();
                        this.bitField0_ |= 32;
                        break;
                    // Field 7 is read with readInt32() and written with writeInt32(), unlike the readUInt32()/writeUInt32() pair
                    // used for the other int fields. Both sides must stay paired so that one
                    // encoding is used consistently.
                    case 56:
                        this.flag_ = input.readInt32();
                        this.bitField0_ |= 64;
                        break;
                    case 66:
                        this.account_ = input.readString();
                        this.bitField0_ |= 128;
                        break;
                    case 72:
                        this.pid_ = input.readInt64();
                        this.bitField0_ |= 256;
                        break;
                    // Tag 82 is field 10 length-delimited, one GroupDetail per occurrence. WireFormatNano.getRepeatedFieldArrayLength
                    // counts how many consecutive tag-82 entries follow, starting at the current
                    // one, so the array can grow once instead of once per entry.
                    case 82:
                        int fieldSize = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        GroupDetail[] arr = this.group;
                        // i starts at the existing length, so new entries land after any groups
                        // from earlier merges or earlier runs of tag 82.
                        int i = arr == null ? 0 : arr.length;
                        // Example: with 2 groups already present and a run of 3 tag-82 entries,
                        // this builds a 5-slot array; the loop fills slots 2 and 3, and the lines
                        // after it fill slot 4.
                        GroupDetail[] newArray = new GroupDetail[(i + fieldSize)];
                        if (i != 0) {
                            System.arraycopy(arr, 0, newArray, 0, i);
                        }
                        // Every entry but the last consumes its trailing tag with readTag(), which is
                        // known to be 82 from the count above. The final entry leaves the next tag
                        // for the outer loop to read.
                        while (i < newArray.length - 1) {
                            newArray[i] = new GroupDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // fieldSize is at least 1 because the current tag is 82, so slot i exists
                        // here even when the loop body never ran.
                        newArray[i] = new GroupDetail();
                        input.readMessage(newArray[i]);
                        // The array is swapped in only after every entry has been read; if
                        // readMessage throws, this.group keeps its previous contents.
                        this.group = newArray;
                        break;
                    default:
                        // Unknown fields are skipped and not stored, so a parse followed by a
                        // write drops them.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Fields go out in ascending field-number order. Because flag is a signed varint, a
         * negative flag is written sign-extended to ten bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
                output.writeInt64(9, this.pid_);
            }
            // Entries are written as separate field-10 messages. Null slots are skipped, so the
            // wire can carry fewer entries than group.length and a reparse yields a shorter array.
            GroupDetail[] groups = this.group;
            if (!(groups == null || groups.length <= 0)) {
                int i = 0;
                while (true) {
                    GroupDetail[] currentGroups = this.group;
                    if (i >= currentGroups.length) {
                        break;
                    }
                    GroupDetail element = currentGroups[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds the same terms writeTo emits and skips the same null entries, so the reported size
         * matches the bytes written; buffers sized from this value rely on that match.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.encrypt_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.type_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.date_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.time_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.flag_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.account_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.pid_);
            }
            // Each entry costs its tag byte, a length varint and the entry's own serialized size,
            // all summed by computeMessageSize.
            GroupDetail[] groups = this.group;
            if (groups == null || groups.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                GroupDetail[] currentGroups = this.group;
                if (i >= currentGroups.length) {
                    return size;
                }
                GroupDetail element = currentGroups[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
                i++;
            }
        }

        public int getSid() {
            return this.sid_;
        }

        public String getToken() {
            return this.token_;
        }

        public String getEncrypt() {
            return this.encrypt_;
        }

        public int getType() {
            return this.type_;
        }

        public int getDate() {
            return this.date_;
        }

        public int getTime() {
            return this.time_;
        }

        public int getFlag() {
            return this.flag_;
        }

        public String getAccount() {
            return this.account_;
        }

        public long getPid() {
            return this.pid_;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasEncrypt() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasFlag() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasAccount() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasPid() {
            return (this.bitField0_ & 256) != 0;
        }

        /**
         * Setting any value, even 0, turns the presence bit on so the field is written; only
         * clearSid() or clear() turns it off.
         */
        public UpdateReferalGoodsGroup_Request setSid(int value) {
            this.sid_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearSid() {
            this.sid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * setToken, setEncrypt and setAccount all throw on null before any change, so the string
         * fields stay non-null for writeString.
         */
        public UpdateReferalGoodsGroup_Request setToken(String value) {
            Objects.requireNonNull(value);
            this.token_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setEncrypt(String value) {
            Objects.requireNonNull(value);
            this.encrypt_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Each clear* mask is the complement of its bit (for example, -5 is ~4 and -257 is ~256),
         * so other presence bits stay intact.
         */
        public UpdateReferalGoodsGroup_Request clearEncrypt() {
            this.encrypt_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setType(int value) {
            this.type_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearType() {
            this.type_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setDate(int value) {
            this.date_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearDate() {
            this.date_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setTime(int value) {
            this.time_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearTime() {
            this.time_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setFlag(int value) {
            this.flag_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearFlag() {
            this.flag_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setAccount(String value) {
            Objects.requireNonNull(value);
            this.account_ = value;
            this.bitField0_ |= 128;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearAccount() {
            this.account_ = "";
            this.bitField0_ &= -129;
            return this;
        }

        public UpdateReferalGoodsGroup_Request setPid(long value) {
            this.pid_ = value;
            this.bitField0_ |= 256;
            return this;
        }

        public UpdateReferalGoodsGroup_Request clearPid() {
            this.pid_ = 0;
            this.bitField0_ &= -257;
            return this;
        }

        /**
         * Puts the message back in the state a new instance has: all presence bits off, strings
         * empty, numbers zero, group the shared empty array, and cachedSize -1 so a later size
         * query recomputes.
         */
        public UpdateReferalGoodsGroup_Request clear() {
            this.bitField0_ = 0;
            this.sid_ = 0;
            this.token_ = "";
            this.encrypt_ = "";
            this.type_ = 0;
            this.date_ = 0;
            this.time_ = 0;
            this.flag_ = 0;
            this.account_ = "";
            this.pid_ = 0;
            // Uses the shared array rather than null, so group.length can be read right after
            // clear().
            this.group = GroupDetail.emptyArray();
            this.cachedSize = -1;
            return this;
        }
    }
}
