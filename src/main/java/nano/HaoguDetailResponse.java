/*
 * Defines protobuf-nano message classes for a detail response: a top-level message holding a
 * nested request message, a name, a model, a timestamp, a Describe message and a repeated list of
 * Quote messages; Describe in turn holds text, a status and repeated Goods. Every class follows
 * the same cycle: clear resets fields and presence bits, the setters and mergeFrom raise bits in
 * bitField0_, and writeTo and computeSerializedSize emit only fields whose bit is set or whose
 * message reference is non-null. mergeFrom reads tag by tag until its input ends, so parsing into
 * a used object merges rather than replaces: scalars are overwritten, nested messages are merged
 * into, and repeated fields are appended. computeSerializedSize and writeTo must test the same
 * conditions, since the byte count from the former becomes a nested message's length prefix.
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
 * The interface only groups the message classes as a namespace and declares no methods of its own.
 */
public interface HaoguDetailResponse {
    /**
     * Wire layout: field 1 is the nested request message, 2 is name, 3 is model, 4 is timestamp, 5
     * is Describe and 6 is repeated Quote. Message-typed fields are public and count as present
     * when non-null; scalar fields are private behind has/set/clear/get accessors and tracked in
     * bitField0_.
     */
    public static final class HaoguDetail_Response extends MessageNano {
        /**
         * Shared zero-length array created on first use by emptyArray; volatile so that a thread
         * seeing it non-null also sees the finished array.
         */
        private static volatile HaoguDetail_Response[] _emptyArray;
        /**
         * Presence bits for the scalar fields: 0x1 is name, 0x2 is model, 0x4 is timestamp. A
         * field is serialized only when its bit is set, so setName("") is written as an empty
         * string while a fresh or cleared name is omitted.
         */
        private int bitField0_;
        /**
         * Field 1; null means absent. mergeFrom allocates it on first occurrence and merges later
         * occurrences into the same object.
         */
        public HaoguDetailRequest.HaoguDetail_Request input;
        private String name_;
        private String model_;
        private long timestamp_;
        public Describe describe;
        /**
         * Field 6, repeated. clear sets it to the shared empty array rather than null, and writeTo
         * and computeSerializedSize also tolerate null and skip null elements.
         */
        public Quote[] list;

        /**
         * Double-checked locking: the unsynchronized read skips the lock once the array exists.
         * Every caller gets the same instance, which can be shared because a zero-length array has
         * no elements to change.
         */
        public static HaoguDetail_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library's shared lock object; the recheck inside stops a second
                // allocation if another thread assigned while this one waited.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HaoguDetail_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Delegates to clear so a new instance and a reused, cleared one start in the same state.
         */
        public HaoguDetail_Response() {
            clear();
        }
        /**
         * Resets every field to its default and drops all presence bits, returning this so callers
         * can chain clear().mergeFrom(...) when reusing an instance.
         */
        public HaoguDetail_Response clear() {
            bitField0_ = 0;
            input = null;
            name_ = "";
            model_ = "";
            timestamp_ = 0L;
            describe = null;
            list = Quote.emptyArray();
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // instead of returning a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. For field 1 the tag is 1*8+2 = 10
         * (length-delimited), the same value mergeFrom switches on.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (input != null) {
                output.writeMessage(1, input);
            }
            // The presence bit, not the value, decides output: a name set to "" is still written
            // as an empty string under tag 18.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, name_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, model_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(4, timestamp_);
            }
            if (describe != null) {
                output.writeMessage(5, describe);
            }
            // Each non-null Quote becomes its own field-6 entry; an array of three elements with
            // one null writes two entries.
            if (list != null && list.length > 0) {
                for (int i0 = 0; i0 < list.length; ++i0) {
                    Quote element = list[i0];
                    // Null elements are skipped, so they disappear on a round trip through bytes.
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            // Appends anything the base class holds beyond the declared fields, after the known
            // fields.
            super.writeTo(output);
        }

        /**
         * Must add up exactly what writeTo writes, under the same guards; if one counted a field
         * the other did not, the recorded length of an enclosing message would not match the bytes
         * written.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base-class size so any extra data that super.writeTo emits is
            // counted.
            int size = super.computeSerializedSize();
            if (input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, model_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp_);
            }
            if (describe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, describe);
            }
            if (list != null && list.length > 0) {
                for (int i0 = 0; i0 < list.length; ++i0) {
                    Quote element = list[i0];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0, which happens at the end of the input or at the
         * limit of an enclosing length-delimited message. Each tag is field_number*8 + wire_type:
         * 18 = 2*8+2 is the length-delimited string name, and 32 = 4*8+0 is the varint timestamp.
         */
        @Override
        public HaoguDetail_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // The parameter named input shadows the field, so the field is reached as
                    // this.input; plain input here refers to the byte buffer.
                    case 10: {
                        // A repeated occurrence of field 1 merges into the existing object instead
                        // of replacing it.
                        if (this.input == null) {
                            this.input = new HaoguDetailRequest.HaoguDetail_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    }
                    // Scalar cases overwrite any earlier value, so the last occurrence in the
                    // input wins. They also raise the presence bit, so the value is written back
                    // out even when empty or zero.
                    case 18: {
                        name_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 26: {
                        model_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        timestamp_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Same allocate-then-merge rule as field 1, under tag 42 = 5*8+2.
                    case 42: {
                        if (describe == null) {
                            describe = new Describe();
                        }
                        input.readMessage(describe);
                        break;
                    }
                    // Tag 50 = 6*8+2. A run of consecutive entries for this repeated field is read
                    // as one batch so the array grows only once per run.
                    case 50: {
                        // Counts how many tag-50 entries follow in a row, starting with the one
                        // whose tag was just read, without consuming them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        // Existing elements are kept and new ones appended, so merging two inputs
                        // concatenates their lists. For example, 2 existing Quotes and a run of 3
                        // entries give i = 2 and a new array of length 5.
                        int i = list == null ? 0 : list.length;
                        Quote[] newArray = new Quote[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(list, 0,
                                    newArray, 0, i);
                        }
                        // In the example this reads indexes 2 and 3. After each it calls readTag
                        // to consume the next entry's tag-50 header, which the counted run
                        // guarantees is there.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Quote();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Quote();
                        // The final entry (index 4 in the example) leaves the following tag unread
                        // so the outer while loop can dispatch whatever field comes next.
                        input.readMessage(newArray[i]);
                        // The array reference is swapped only after every entry parsed, so an
                        // IOException midway leaves list unchanged.
                        list = newArray;
                        break;
                    }
                    // Tags with no case are skipped by the library according to their wire type; a
                    // false result means the tag ended a group, so parsing of this message stops
                    // there.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a whole byte array into a fresh message; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static HaoguDetail_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // MessageNano.mergeFrom reads the whole array into the new instance and returns that
            // instance.
            return MessageNano.mergeFrom(new HaoguDetail_Response(), data);
        }

        /**
         * Reads from an existing stream until its end or current limit, so the caller decides how
         * much of the stream belongs to this message.
         */
        public static HaoguDetail_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new HaoguDetail_Response()
                    .mergeFrom(input);
        }
        /**
         * True only after setName or a parsed field 2. Because a name of "" can be either present
         * or absent, test this rather than comparing getName to "".
         */
        public boolean hasName() {
            return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * Rejects null with NullPointerException, keeping name_ non-null for writeTo and
         * computeSerializedSize.
         */
        public HaoguDetail_Response setName(String value) {
            Objects.requireNonNull(value);
            name_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public HaoguDetail_Response clearName() {
            name_ = "";
            // Masks off only bit 0x1, leaving the presence of model and timestamp unchanged.
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        public String getName() {
            return name_;
        }
        public boolean hasModel() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public HaoguDetail_Response setModel(String value) {
            Objects.requireNonNull(value);
            model_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public HaoguDetail_Response clearModel() {
            model_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        public String getModel() {
            return model_;
        }
        public boolean hasTimestamp() {
            return (bitField0_ & 0x00000004) != 0;
        }
        /**
         * Accepts any long, including 0; once set, 0 is serialized, unlike a cleared timestamp.
         */
        public HaoguDetail_Response setTimestamp(long value) {
            timestamp_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public HaoguDetail_Response clearTimestamp() {
            timestamp_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * Repeated element of the response's field 6, with eleven optional scalar fields numbered
         * 1 through 11. Numeric fields are varint encoded, so negative int32 and int64 values take
         * ten bytes on the wire.
         */
        public static final class Quote extends MessageNano {
        private static volatile Quote[] _emptyArray;
        /**
         * Bits 0x1 through 0x400 track fields 1 through 11 in order; for example, 0x40 is field 7
         * (price) and 0x400 is field 11 (time).
         */
        private int bitField0_;
        private int id_;
        private String code_;
        private String name_;
        private int exchange_;
        private long category_;
        private int session_;
        private String price_;
        private String change_;
        private String max_;
        private int suspended_;
        private long time_;

        /**
         * Same lazily created shared empty array; the response's clear uses it as the default
         * list.
         */
        public static Quote[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Quote[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Quote() {
            clear();
        }
        /**
         * Zeroes all eleven fields and every presence bit, so a reused Quote reports false from
         * every has method.
         */
        public Quote clear() {
            bitField0_ = 0;
            id_ = 0;
            code_ = "";
            name_ = "";
            exchange_ = 0;
            category_ = 0L;
            session_ = 0;
            price_ = "";
            change_ = "";
            max_ = "";
            suspended_ = 0;
            time_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Each field is guarded by its own bit, so only fields that were set or parsed are
         * written, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, code_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, name_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt32(4, exchange_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt64(5, category_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt32(6, session_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(7, price_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeString(8, change_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeString(9, max_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeInt32(10, suspended_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeInt64(11, time_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo bit by bit; the enclosing response uses this result as the length prefix
         * of each field-6 entry.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, code_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, exchange_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, category_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, session_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, price_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, change_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, max_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, suspended_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, time_);
            }
            return size;
        }

        /**
         * Reached from the response's field-6 loop through readMessage, which limits the stream to
         * this entry's length, so readTag returning 0 here marks the end of this entry rather than
         * of the whole response.
         */
        @Override
        public Quote mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Varint tags end in wire type 0 and length-delimited ones in 2: 8 = 1*8+0 is
                    // id, and 58 = 7*8+2 is price.
                    case 8: {
                        id_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 18: {
                        code_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        name_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 32: {
                        exchange_ = input.readInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // 40 = 5*8+0. category is read as a 64-bit varint, so values beyond the int
                    // range are kept.
                    case 40: {
                        category_ = input.readInt64();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        session_ = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 58: {
                        price_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 66: {
                        change_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 74: {
                        max_ = input.readString();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // 80 = 10*8+0 for suspended; the next case, 88 = 11*8+0, is time.
                    case 80: {
                        suspended_ = input.readInt32();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 88: {
                        time_ = input.readInt64();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    // Tags of other fields are skipped, so an entry carrying extra fields still
                    // yields the known ones.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a standalone Quote from bytes, outside any response.
         */
        public static Quote parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Quote(), data);
        }

        public static Quote parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Quote()
                    .mergeFrom(input);
        }
        /**
         * Same bit scheme as the response: has reports the bit, set stores the value and raises
         * the bit, clear resets the value and drops the bit, and get returns the stored value
         * whether or not the bit is set.
         */
        public boolean hasId() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public Quote setId(int value) {
            id_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public Quote clearId() {
            id_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        public int getId() {
            return id_;
        }
        public boolean hasCode() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public Quote setCode(String value) {
            Objects.requireNonNull(value);
            code_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public Quote clearCode() {
            code_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        public String getCode() {
            return code_;
        }
        public boolean hasName() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public Quote setName(String value) {
            Objects.requireNonNull(value);
            name_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public Quote clearName() {
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }
        public String getName() {
            return name_;
        }
        public boolean hasExchange() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public Quote setExchange(int value) {
            exchange_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public Quote clearExchange() {
            exchange_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }
        public int getExchange() {
            return exchange_;
        }
        public boolean hasCategory() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public Quote setCategory(long value) {
            category_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }
        public Quote clearCategory() {
            category_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }
        public long getCategory() {
            return category_;
        }
        public boolean hasSession() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public Quote setSession(int value) {
            session_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public Quote clearSession() {
            session_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }
        public int getSession() {
            return session_;
        }
        public boolean hasPrice() {
            return (bitField0_ & 0x00000040) != 0;
        }
        /**
         * price_ is kept as text and returned exactly as stored; no numeric parsing happens here.
         */
        public Quote setPrice(String value) {
            Objects.requireNonNull(value);
            price_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public Quote clearPrice() {
            price_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }
        public String getPrice() {
            return price_;
        }
        public boolean hasChange() {
            return (bitField0_ & 0x00000080) != 0;
        }
        public Quote setChange(String value) {
            Objects.requireNonNull(value);
            change_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }
        public Quote clearChange() {
            change_ = "";
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }
        public String getChange() {
            return change_;
        }
        public boolean hasMax() {
            return (bitField0_ & 0x00000100) != 0;
        }
        public Quote setMax(String value) {
            Objects.requireNonNull(value);
            max_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }
        public Quote clearMax() {
            max_ = "";
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }
        public String getMax() {
            return max_;
        }
        public boolean hasSuspended() {
            return (bitField0_ & 0x00000200) != 0;
        }
        public Quote setSuspended(int value) {
            suspended_ = value;
            bitField0_ |= 0x00000200;
            return this;
        }
        public Quote clearSuspended() {
            suspended_ = 0;
            bitField0_ = (bitField0_ & ~0x00000200);
            return this;
        }
        public int getSuspended() {
            return suspended_;
        }
        /**
         * Field 11 uses bit 0x400, the highest bit this class uses.
         */
        public boolean hasTime() {
            return (bitField0_ & 0x00000400) != 0;
        }
        public Quote setTime(long value) {
            time_ = value;
            bitField0_ |= 0x00000400;
            return this;
        }
        public Quote clearTime() {
            time_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }
        public long getTime() {
            return time_;
        }
    }
        /**
         * Field 5 of the response: content (1, string), goods (2, repeated Goods) and status (3,
         * uint32). While parsing, only the response's mergeFrom creates one; otherwise callers
         * assign it to the public describe field.
         */
        public static final class Describe extends MessageNano {
            private static volatile Describe[] _emptyArray;
            /**
             * 0x1 is content and 0x2 is status; goods needs no bit because an empty array already
             * means absent.
             */
            private int bitField0_;
            private String content_;
            public Goods[] goods;
            private int status_;

            public static Describe[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Describe[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public Describe() {
                clear();
            }
            public Describe clear() {
                bitField0_ = 0;
                content_ = "";
                // Shares Goods' empty array, so a cleared Describe allocates nothing for goods.
                goods = Goods.emptyArray();
                status_ = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * The repeated goods entries are written between content and status to keep the output
             * in field-number order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeString(1, content_);
                }
                if (goods != null && goods.length > 0) {
                    for (int i0 = 0; i0 < goods.length; ++i0) {
                        Goods element = goods[i0];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                // status is encoded as a uint32 varint under tag 24 = 3*8+0, the type mergeFrom
                // reads back.
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(3, status_);
                }
                super.writeTo(output);
            }

            /**
             * Counts the same three fields as writeTo under the same guards, including skipping
             * null goods elements.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, content_);
                }
                if (goods != null && goods.length > 0) {
                    for (int i0 = 0; i0 < goods.length; ++i0) {
                        Goods element = goods[i0];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, status_);
                }
                return size;
            }

            /**
             * Same loop as the response's: scalars overwrite, goods entries append, and reading
             * stops at the end of this Describe's length-limited bytes.
             */
            @Override
            public Describe mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    switch (tag) {
                        case 10: {
                            content_ = input.readString();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 = 2*8+2. Batch-reads a run of consecutive goods entries into one
                        // enlarged array, keeping earlier elements. With none existing and a run
                        // of 1, the array has length 1, the loop below does nothing, and the final
                        // step reads the single entry.
                        case 18: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = goods == null ? 0 : goods.length;
                            Goods[] newArray = new Goods[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(goods, 0,
                                        newArray, 0, i);
                            }
                            // Reads every counted entry but the last, consuming each following
                            // tag-18 header with readTag.
                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = new Goods();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new Goods();
                            // The last entry is read without consuming a tag, so the outer loop
                            // reads the next field's tag itself.
                            input.readMessage(newArray[i]);
                            goods = newArray;
                            break;
                        }
                        // 24 = 3*8+0, the varint status field.
                        case 24: {
                            status_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
                return this;
            }

            /**
             * Parses a standalone Describe from bytes; the goods array starts empty, so it holds
             * exactly the parsed entries.
             */
            public static Describe parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Describe(), data);
            }

            public static Describe parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Describe()
                        .mergeFrom(input);
            }
            public boolean hasContent() {
                return (bitField0_ & 0x00000001) != 0;
            }
            public Describe setContent(String value) {
                Objects.requireNonNull(value);
                content_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }
            public Describe clearContent() {
                content_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            public String getContent() {
                return content_;
            }
            /**
             * Status presence is kept separately from its value, so a status explicitly set to 0
             * is still written.
             */
            public boolean hasStatus() {
                return (bitField0_ & 0x00000002) != 0;
            }
            public Describe setStatus(int value) {
                status_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }
            public Describe clearStatus() {
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
            public int getStatus() {
                return status_;
            }
            /**
             * Element of Describe's field 2. It has the same six field numbers, types and tags as
             * Quote's fields 1 to 6 (id, code, name, exchange, category, session), so those fields
             * encode identically in either type.
             */
            public static final class Goods extends MessageNano {
                private static volatile Goods[] _emptyArray;
                /**
                 * Bits 0x1 to 0x20 track fields 1 to 6 in order.
                 */
                private int bitField0_;
                private int id_;
                private String code_;
                private String name_;
                private int exchange_;
                private long category_;
                private int session_;

                public static Goods[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (
                                InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Goods[0];
                            }
                        }
                    }
                    return _emptyArray;
                }
                public Goods() {
                    clear();
                }
                /**
                 * Resets all six fields and their bits; a cachedSize of -1 forces the next size
                 * query to recompute.
                 */
                public Goods clear() {
                    bitField0_ = 0;
                    id_ = 0;
                    code_ = "";
                    name_ = "";
                    exchange_ = 0;
                    category_ = 0L;
                    session_ = 0;
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Writes only fields that are set, in field-number order, ahead of any base-class
                 * data.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                        output.writeInt32(1, id_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        output.writeString(2, code_);
                    }
                    if ((bitField0_ & 0x00000004) != 0) {
                        output.writeString(3, name_);
                    }
                    if ((bitField0_ & 0x00000008) != 0) {
                        output.writeInt32(4, exchange_);
                    }
                    if ((bitField0_ & 0x00000010) != 0) {
                        output.writeInt64(5, category_);
                    }
                    if ((bitField0_ & 0x00000020) != 0) {
                        output.writeInt32(6, session_);
                    }
                    super.writeTo(output);
                }

                /**
                 * Must match writeTo guard for guard, because Describe uses this size as the
                 * length prefix of each goods entry.
                 */
                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(1, id_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, code_);
                    }
                    if ((bitField0_ & 0x00000004) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, name_);
                    }
                    if ((bitField0_ & 0x00000008) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(4, exchange_);
                    }
                    if ((bitField0_ & 0x00000010) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(5, category_);
                    }
                    if ((bitField0_ & 0x00000020) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(6, session_);
                    }
                    return size;
                }

                /**
                 * Reads until the end of this entry's length-limited bytes; a later occurrence of
                 * a field overwrites an earlier one.
                 */
                @Override
                public Goods mergeFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    int tag;
                    while ((tag = input.readTag()) != 0) {
                        switch (tag) {
                            case 8: {
                                id_ = input.readInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 18: {
                                code_ = input.readString();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 26: {
                                name_ = input.readString();
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            case 32: {
                                exchange_ = input.readInt32();
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            // 40 = 5*8+0, read as a 64-bit varint into category_.
                            case 40: {
                                category_ = input.readInt64();
                                bitField0_ |= 0x00000010;
                                break;
                            }
                            case 48: {
                                session_ = input.readInt32();
                                bitField0_ |= 0x00000020;
                                break;
                            }
                            // Unlisted tags are skipped; a false result from the skip ends parsing
                            // of this entry.
                            default: {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                    return this;
                }

                /**
                 * Parses one Goods from bytes, independent of any Describe.
                 */
                public static Goods parseFrom(byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Goods(), data);
                }

                public static Goods parseFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    return new Goods()
                            .mergeFrom(input);
                }
                public boolean hasId() {
                    return (bitField0_ & 0x00000001) != 0;
                }
                public Goods setId(int value) {
                    id_ = value;
                    bitField0_ |= 0x00000001;
                    return this;
                }
                public Goods clearId() {
                    id_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }
                public int getId() {
                    return id_;
                }
                public boolean hasCode() {
                    return (bitField0_ & 0x00000002) != 0;
                }
                public Goods setCode(String value) {
                    Objects.requireNonNull(value);
                    code_ = value;
                    bitField0_ |= 0x00000002;
                    return this;
                }
                public Goods clearCode() {
                    code_ = "";
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }
                public String getCode() {
                    return code_;
                }
                public boolean hasName() {
                    return (bitField0_ & 0x00000004) != 0;
                }
                public Goods setName(String value) {
                    Objects.requireNonNull(value);
                    name_ = value;
                    bitField0_ |= 0x00000004;
                    return this;
                }
                public Goods clearName() {
                    name_ = "";
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }
                public String getName() {
                    return name_;
                }
                public boolean hasExchange() {
                    return (bitField0_ & 0x00000008) != 0;
                }
                public Goods setExchange(int value) {
                    exchange_ = value;
                    bitField0_ |= 0x00000008;
                    return this;
                }
                public Goods clearExchange() {
                    exchange_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000008);
                    return this;
                }
                public int getExchange() {
                    return exchange_;
                }
                public boolean hasCategory() {
                    return (bitField0_ & 0x00000010) != 0;
                }
                public Goods setCategory(long value) {
                    category_ = value;
                    bitField0_ |= 0x00000010;
                    return this;
                }
                public Goods clearCategory() {
                    category_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000010);
                    return this;
                }
                public long getCategory() {
                    return category_;
                }
                public boolean hasSession() {
                    return (bitField0_ & 0x00000020) != 0;
                }
                /**
                 * As with the other numeric setters, any int, including 0, is stored and marked
                 * present.
                 */
                public Goods setSession(int value) {
                    session_ = value;
                    bitField0_ |= 0x00000020;
                    return this;
                }
                /**
                 * Clears only bit 0x20, leaving the other five presence bits as they were.
                 */
                public Goods clearSession() {
                    session_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000020);
                    return this;
                }
                public int getSession() {
                    return session_;
                }
            }
        }


}
}
