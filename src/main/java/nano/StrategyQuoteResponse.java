/*
 * Defines a nano protobuf response message with two nested messages, Describe and Goods. Each can
 * compute its encoded size, write itself to a CodedOutputByteBufferNano and merge fields back from
 * a CodedInputByteBufferNano. Scalar and string fields keep a presence bit in a private bitField0_
 * int: setters set the bit, clear methods reset both value and bit, and computeSerializedSize and
 * writeTo emit a field only when its bit is set. Nested message fields (input, describe) and the
 * Goods list are public and count as present when non-null. Parsing loops over tags until tag 0 or
 * an unknown field the library declines, and merges into the existing instance rather than
 * replacing it.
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
 * The interface declares no methods and serves only to group the response message class under one
 * outer name.
 */
public interface StrategyQuoteResponse {

    /**
     * Top-level response message with six fields: an embedded request from StrategyQuoteRequest as
     * field 1, the strings name and model as fields 2 and 3, an unsigned 64-bit timestamp as field
     * 4, a Describe as field 5 and repeated Goods as field 6.
     */
    final class StrategyQuote_Response extends MessageNano {
    
        /**
         * A lazily created, shared zero-length array. The double check under a lock on InternalNano.LAZY_INIT_LOCK means
         * at most one instance is stored. volatile makes the published reference visible to other
         * threads.
         */
        private static volatile StrategyQuote_Response[] _emptyArray;
        /**
         * After the first call, callers get the same zero-length array every time, so it can stand
         * in for an empty repeated field without allocating.
         */
        public static StrategyQuote_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyQuote_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Presence bits for the scalar fields: 1 for name_, 2 for model_ and 4 for timestamp_. The
         * input, describe and list fields have no bit; their presence is judged by null or by
         * array length.
         */
        private int bitField0_;
        
        /**
         * Counts as set when non-null; writeTo emits it as field 1, and mergeFrom creates it on
         * demand.
         */
        public StrategyQuoteRequest.StrategyQuote_Request input;
        
        private String name_;
        
        private String model_;
        
        /**
         * Held in a signed long but encoded as uint64, so values past Long.MAX_VALUE appear here
         * as negative numbers.
         */
        private long timestamp_;
        
        /**
         * Presence means non-null only; writeTo emits it as field 5.
         */
        public Describe describe;
        
        /**
         * clear() sets this to the shared empty Goods array, so after construction it is never
         * null unless a caller assigns null. Both the size and write code skip null elements.
         */
        public Goods[] list;
        
        /**
         * Calling clear() here puts every field in its default state and cachedSize at -1, so a
         * new instance writes none of its own fields.
         */
        public StrategyQuote_Response() {
            clear();
        }
        
        /**
         * Nested message with a single optional string, content, as field 1; the response carries
         * it as field 5.
         */
        public static final class Describe extends MessageNano {
        
            private static volatile Describe[] _emptyArray;
            /**
             * Uses the same lazily created, shared zero-length array pattern as the outer class,
             * here for Describe.
             */
            public static Describe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Describe[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            /**
             * Bit 1 records whether content_ was set or parsed; content_ itself is never null,
             * because clear and setContent keep it a string.
             */
            private int bitField0_;
            
            private String content_;
            
            public Describe() {
                clear();
            }
            
            @Override
            protected int computeSerializedSize() {
                // The size starts from the base class amount and adds the content field only when
                // bit 1 is set. For content "abc" that is 1 tag byte, 1 length byte and 3 UTF-8
                // bytes, so 5 bytes.
                int serializeSize = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
                }
                return serializeSize;
            }
            
            public static Describe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                // Parses the whole array into a fresh instance; a truncated or malformed array
                // raises InvalidProtocolBufferNanoException.
                return MessageNano.mergeFrom(new Describe(), data);
            }
            
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes content only when it is flagged, so an instance whose content was cleared
                // or never set produces no field 1, even though content_ holds an empty string.
                if ((bitField0_ & 1) != 0) {
                    output.writeString(1, this.content_);
                }
                // super.writeTo runs after the known fields, so the base class output comes last.
                super.writeTo(output);
            }
            
            public Describe clear() {
                // Resetting cachedSize to -1 marks any earlier computed size as stale, so the next
                // size query recomputes it.
                bitField0_ = 0;
                content_ = "";
                cachedSize = -1;
                return this;
            }
            
            public static Describe parseFrom(CodedInputByteBufferNano input) throws IOException {
                // Unlike the byte-array overload, this reads from a stream already positioned by
                // the caller. It returns when readTag yields 0 or when an unknown field stops
                // parsing.
                return new Describe().mergeFrom(input);
            }
            
            /**
             * Tag 10 is field 1 with length-delimited wire type. Other tags go to WireFormatNano.parseUnknownField, and a
             * false result ends parsing early.
             */
            @Override
            public Describe mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tagNumber = input.readTag();
                    switch (tagNumber) {
                    case 0:
                        return this;
                    case 10:
                    {
                        // If field 1 occurs more than once, each occurrence overwrites content_,
                        // so the last one wins.
                        this.content_ = input.readString();
                        bitField0_ |= 1;
                        break;
                    }
                    default:
                    {
                        if (WireFormatNano.parseUnknownField(input, tagNumber)) {
                            break;
                        } else {
                            return this;
                        }
                    }
                    }
                }
            }
            
            public Describe clearContent() {
                this.content_ = "";
                // Clearing bit 1 is what makes writeTo and computeSerializedSize skip the field;
                // resetting the string alone would not.
                bitField0_ &= (~1);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasContent() {
                return ((bitField0_ & 1) != 0);
            }
            
            // 内容
            public String getContent() {
                return this.content_;
            }
            
            // 内容
            public Describe setContent(String value) {
                // A null value throws NullPointerException before content_ or the bit changes, so
                // the instance is left as it was.
                Objects.requireNonNull(value);
                this.content_ = value;
                bitField0_ |= 1;
                return this;
            }
            
        }
        
        /**
         * Nested message for one item in the response list, with ten optional fields numbered 1 to
         * 10. id, exchange, session and suspended are unsigned ints, category is an unsigned
         * 64-bit value, and code, name, price, change and turnover are strings.
         */
        public static final class Goods extends MessageNano {
        
            private static volatile Goods[] _emptyArray;
            public static Goods[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Goods[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            /**
             * One presence bit per field, in field-number order: 1 for id_, 2 for code_, 4 for
             * name_, 8 for exchange_, 16 for category_, 32 for session_, 64 for price_, 128 for
             * change_, 256 for turnover_ and 512 for suspended_. A field's getter, setter, clear
             * method, size, write and merge code must all use the same bit.
             */
            private int bitField0_;
            
            /**
             * uint32 fields such as this one are held in a signed int, so wire values from 2^31 up
             * read back as negative numbers.
             */
            private int id_;
            
            private String code_;
            
            private String name_;
            
            private int exchange_;
            
            /**
             * A uint64 field held in a signed long; values above Long.MAX_VALUE read back as
             * negative numbers.
             */
            private long category_;
            
            private int session_;
            
            private String price_;
            
            private String change_;
            
            private String turnover_;
            
            private int suspended_;
            
            public Goods() {
                clear();
            }
            
            /**
             * id, exchange, session and suspended are sized with computeUInt32Size, and category is sized with computeUInt64Size
             * as a long. writeTo pairs them with writeUInt32 and writeUInt64 respectively, so each size and write
             * call must change together.
             */
            @Override
            protected int computeSerializedSize() {
                int serializeSize = super.computeSerializedSize();
                // Each branch pairs a bit with its field number. Field 1 with id 300 adds 1 tag
                // byte plus 2 varint bytes, 3 bytes in all.
                if ((bitField0_ & 1) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
                }
                if ((bitField0_ & 2) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeStringSize(2, this.code_);
                }
                if ((bitField0_ & 4) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
                }
                if ((bitField0_ & 8) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.exchange_);
                }
                if ((bitField0_ & 16) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeUInt64Size(5, this.category_);
                }
                if ((bitField0_ & 32) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.session_);
                }
                if ((bitField0_ & 64) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeStringSize(7, this.price_);
                }
                if ((bitField0_ & 128) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeStringSize(8, this.change_);
                }
                if ((bitField0_ & 256) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeStringSize(9, this.turnover_);
                }
                // Bit 512 is the highest in use; a new field would take bit 1024 and the next
                // field number.
                if ((bitField0_ & 512) != 0) {
                    serializeSize += CodedOutputByteBufferNano.computeUInt32Size(10, this.suspended_);
                }
                return serializeSize;
            }
            
            public static Goods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Goods(), data);
            }
            
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields go out in ascending field number, matching the order of the size
                // calculation; both walk the same ten bits.
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.id_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeString(2, this.code_);
                }
                if ((bitField0_ & 4) != 0) {
                    output.writeString(3, this.name_);
                }
                if ((bitField0_ & 8) != 0) {
                    output.writeUInt32(4, this.exchange_);
                }
                if ((bitField0_ & 16) != 0) {
                    output.writeUInt64(5, this.category_);
                }
                if ((bitField0_ & 32) != 0) {
                    output.writeUInt32(6, this.session_);
                }
                if ((bitField0_ & 64) != 0) {
                    output.writeString(7, this.price_);
                }
                if ((bitField0_ & 128) != 0) {
                    output.writeString(8, this.change_);
                }
                if ((bitField0_ & 256) != 0) {
                    output.writeString(9, this.turnover_);
                }
                if ((bitField0_ & 512) != 0) {
                    output.writeUInt32(10, this.suspended_);
                }
                super.writeTo(output);
            }
            
            public Goods clear() {
                // Every value goes back to 0 or the empty string and every bit to 0, so all the
                // has methods return false afterwards.
                bitField0_ = 0;
                id_ = 0;
                code_ = "";
                name_ = "";
                exchange_ = 0;
                category_ = 0L;
                session_ = 0;
                price_ = "";
                change_ = "";
                turnover_ = "";
                suspended_ = 0;
                cachedSize = -1;
                return this;
            }
            
            public static Goods parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Goods().mergeFrom(input);
            }
            
            @Override
            public Goods mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // readTag returns the full tag, which is the field number shifted left three
                    // bits plus the wire type, so 8 is field 1 as a varint and 18 is field 2
                    // length-delimited.
                    int tagNumber = input.readTag();
                    switch (tagNumber) {
                    case 0:
                        return this;
                    case 8:
                    {
                        this.id_ = input.readUInt32();
                        bitField0_ |= 1;
                        break;
                    }
                    case 18:
                    {
                        this.code_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    }
                    case 26:
                    {
                        this.name_ = input.readString();
                        bitField0_ |= 4;
                        break;
                    }
                    case 32:
                    {
                        this.exchange_ = input.readUInt32();
                        bitField0_ |= 8;
                        break;
                    }
                    // Tag 40 is field 5 as a varint; readUInt64 fills the long category_.
                    case 40:
                    {
                        this.category_ = input.readUInt64();
                        bitField0_ |= 16;
                        break;
                    }
                    case 48:
                    {
                        this.session_ = input.readUInt32();
                        bitField0_ |= 32;
                        break;
                    }
                    case 58:
                    {
                        this.price_ = input.readString();
                        bitField0_ |= 64;
                        break;
                    }
                    case 66:
                    {
                        this.change_ = input.readString();
                        bitField0_ |= 128;
                        break;
                    }
                    case 74:
                    {
                        this.turnover_ = input.readString();
                        bitField0_ |= 256;
                        break;
                    }
                    // Tag 80 is field 10 as a varint (10 << 3 | 0).
                    case 80:
                    {
                        this.suspended_ = input.readUInt32();
                        bitField0_ |= 512;
                        break;
                    }
                    default:
                    {
                        // Unrecognised tags, including a known field arriving with a different
                        // wire type, go to parseUnknownField. A false result ends the merge and
                        // keeps the fields read so far.
                        if (WireFormatNano.parseUnknownField(input, tagNumber)) {
                            break;
                        } else {
                            return this;
                        }
                    }
                    }
                }
            }
            
            public Goods clearId() {
                this.id_ = 0;
                // Bit 1 is cleared with ~1, which leaves the other nine presence bits untouched.
                bitField0_ &= (~1);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasId() {
                return ((bitField0_ & 1) != 0);
            }
            
            public int getId() {
                return this.id_;
            }
            
            /**
             * Any int is accepted, including negatives; a negative id is still written with
             * writeUInt32.
             */
            public Goods setId(int value) {
                this.id_ = value;
                bitField0_ |= 1;
                return this;
            }
            
            public Goods clearCode() {
                this.code_ = "";
                bitField0_ &= (~2);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasCode() {
                return ((bitField0_ & 2) != 0);
            }
            
            public String getCode() {
                return this.code_;
            }
            
            public Goods setCode(String value) {
                // Null strings are rejected before assignment, which keeps the rule that string
                // fields are never null.
                Objects.requireNonNull(value);
                this.code_ = value;
                bitField0_ |= 2;
                return this;
            }
            
            public Goods clearName() {
                this.name_ = "";
                bitField0_ &= (~4);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasName() {
                return ((bitField0_ & 4) != 0);
            }
            
            public String getName() {
                return this.name_;
            }
            
            public Goods setName(String value) {
                Objects.requireNonNull(value);
                this.name_ = value;
                bitField0_ |= 4;
                return this;
            }
            
            public Goods clearExchange() {
                this.exchange_ = 0;
                bitField0_ &= (~8);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasExchange() {
                return ((bitField0_ & 8) != 0);
            }
            
            public int getExchange() {
                return this.exchange_;
            }
            
            public Goods setExchange(int value) {
                this.exchange_ = value;
                bitField0_ |= 8;
                return this;
            }
            
            public Goods clearCategory() {
                this.category_ = 0L;
                bitField0_ &= (~16);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasCategory() {
                return ((bitField0_ & 16) != 0);
            }
            
            public long getCategory() {
                return this.category_;
            }
            
            /**
             * Accepts the full long range; writeTo writes the value as uint64.
             */
            public Goods setCategory(long value) {
                this.category_ = value;
                bitField0_ |= 16;
                return this;
            }
            
            public Goods clearSession() {
                this.session_ = 0;
                bitField0_ &= (~32);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasSession() {
                return ((bitField0_ & 32) != 0);
            }
            
            public int getSession() {
                return this.session_;
            }
            
            public Goods setSession(int value) {
                this.session_ = value;
                bitField0_ |= 32;
                return this;
            }
            
            public Goods clearPrice() {
                this.price_ = "";
                bitField0_ &= (~64);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasPrice() {
                return ((bitField0_ & 64) != 0);
            }
            
            public String getPrice() {
                return this.price_;
            }
            
            public Goods setPrice(String value) {
                Objects.requireNonNull(value);
                this.price_ = value;
                bitField0_ |= 64;
                return this;
            }
            
            public Goods clearChange() {
                this.change_ = "";
                bitField0_ &= (~128);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasChange() {
                return ((bitField0_ & 128) != 0);
            }
            
            public String getChange() {
                return this.change_;
            }
            
            public Goods setChange(String value) {
                Objects.requireNonNull(value);
                this.change_ = value;
                bitField0_ |= 128;
                return this;
            }
            
            public Goods clearTurnover() {
                this.turnover_ = "";
                bitField0_ &= (~256);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasTurnover() {
                return ((bitField0_ & 256) != 0);
            }
            
            public String getTurnover() {
                return this.turnover_;
            }
            
            public Goods setTurnover(String value) {
                Objects.requireNonNull(value);
                this.turnover_ = value;
                bitField0_ |= 256;
                return this;
            }
            
            public Goods clearSuspended() {
                this.suspended_ = 0;
                bitField0_ &= (~512);
                return this;
            }
            
            // 返回此字段是否有值
            public boolean hasSuspended() {
                return ((bitField0_ & 512) != 0);
            }
            
            public int getSuspended() {
                return this.suspended_;
            }
            
            /**
             * No range check is made; any int is stored and flagged.
             */
            public Goods setSuspended(int value) {
                this.suspended_ = value;
                bitField0_ |= 512;
                return this;
            }
            
        }
        
        @Override
        protected int computeSerializedSize() {
            // Adds the full encoded size of each present field. For input and describe,
            // computeMessageSize covers the tag, the length prefix and the nested message's own
            // size.
            int serializeSize = super.computeSerializedSize();
            if (this.input != null) {
                serializeSize += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
            }
            if ((bitField0_ & 1) != 0) {
                serializeSize += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
            if ((bitField0_ & 2) != 0) {
                serializeSize += CodedOutputByteBufferNano.computeStringSize(3, this.model_);
            }
            if ((bitField0_ & 4) != 0) {
                serializeSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.timestamp_);
            }
            if (this.describe != null) {
                serializeSize += CodedOutputByteBufferNano.computeMessageSize(5, this.describe);
            }
            // The length check skips the loop for the shared empty array. Each non-null Goods adds
            // its own tag, length and body, so three goods add three field-6 entries.
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Goods value = this.list[i];
                    if (value != null) {
                        serializeSize += CodedOutputByteBufferNano.computeMessageSize(6, value);
                    }
                }
            }
            return serializeSize;
        }
        
        /**
         * Builds a new instance and fills it from the whole byte array. An InvalidProtocolBufferNanoException is thrown when the
         * data cannot be parsed.
         */
        public static StrategyQuote_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategyQuote_Response(), data);
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields in the same order and under the same conditions as
            // computeSerializedSize. A field added to one method must be added to the other so the
            // computed size matches the bytes written.
            if (this.input != null) {
                output.writeMessage(1, this.input);
            }
            if ((bitField0_ & 1) != 0) {
                output.writeString(2, this.name_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeString(3, this.model_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeUInt64(4, this.timestamp_);
            }
            if (this.describe != null) {
                output.writeMessage(5, this.describe);
            }
            if (this.list != null && this.list.length > 0) {
                for (int i = 0; i < this.list.length; i++) {
                    Goods value = this.list[i];
                    if (value != null) {
                        // Each non-null element becomes its own field-6 entry with tag 50; null
                        // elements leave no gap in the output.
                        output.writeMessage(6, value);
                    }
                }
            }
            super.writeTo(output);
        }
        
        /**
         * Unlike the nested messages' clear methods, this one also drops the nested request and
         * Describe by setting them to null, and it swaps list for the shared empty Goods array.
         */
        public StrategyQuote_Response clear() {
            bitField0_ = 0;
            input = null;
            name_ = "";
            model_ = "";
            timestamp_ = 0L;
            describe = null;
            list = Goods.emptyArray();
            cachedSize = -1;
            return this;
        }
        
        public static StrategyQuote_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position into a fresh instance.
            return new StrategyQuote_Response().mergeFrom(input);
        }
        
        @Override
        public StrategyQuote_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The parameter input shadows the field of the same name, so in this method the field
            // is always written as this.input.
            while (true) {
                int tagNumber = input.readTag();
                switch (tagNumber) {
                case 0:
                    return this;
                case 10:
                {
                    // An existing request object is reused and merged into, so repeated field-1
                    // entries combine rather than replace one another.
                    if (this.input == null) {
                        this.input = new StrategyQuoteRequest.StrategyQuote_Request();
                    }
                    input.readMessage(this.input);
                    break;
                }
                case 18:
                {
                    this.name_ = input.readString();
                    bitField0_ |= 1;
                    break;
                }
                case 26:
                {
                    this.model_ = input.readString();
                    bitField0_ |= 2;
                    break;
                }
                case 32:
                {
                    // Tag 32 is field 4 as a varint; the uint64 is stored in the signed
                    // timestamp_.
                    this.timestamp_ = input.readUInt64();
                    bitField0_ |= 4;
                    break;
                }
                case 42:
                {
                    // Like input, describe is created only when absent and is otherwise merged
                    // into.
                    if (this.describe == null) {
                        this.describe = new Describe();
                    }
                    input.readMessage(this.describe);
                    break;
                }
                case 50:
                {
                    // WireFormatNano.getRepeatedFieldArrayLength counts this tag (50) together with the run of identical tags that
                    // follow it, so a repeated list arriving as consecutive entries is read in one
                    // pass. The new entries are appended after any goods already held, so merging
                    // twice concatenates the lists instead of replacing them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    // i starts at the current list length and also serves as the write index into
                    // newArray. Example: with two goods held and a run of three, newSize is 5;
                    // entries 0 and 1 are copied, entries 2 and 3 are read in the loop, and entry
                    // 4 is read after it.
                    int i = this.list == null ? 0 : this.list.length;
                    int newSize = arrayLength + i;
                    Goods[] newArray = new Goods[newSize];
                    if (i != 0) {
                        System.arraycopy(this.list, 0, newArray, 0, i);
                    }
                    // Every entry but the last reads its message and then consumes the next tag
                    // with input.readTag(). That tag is known to be 50 again because of the count above.
                    // The last entry skips that read, so the loop at the top fetches the tag that
                    // follows the run.
                    for (; i < newSize - 1; i++) {
                        newArray[i] = new Goods();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Goods();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every entry has been read, so an exception
                    // while reading leaves the old list in place.
                    this.list = newArray;
                    break;
                }
                default:
                {
                    // Any tag not handled above goes to WireFormatNano.parseUnknownField. When that returns false, parsing
                    // stops and keeps the fields read so far.
                    if (WireFormatNano.parseUnknownField(input, tagNumber)) {
                        break;
                    } else {
                        return this;
                    }
                }
                }
            }
        }
        
        /**
         * Clears bit 1, so the name field is left out of size and output until it is set again.
         */
        public StrategyQuote_Response clearName() {
            this.name_ = "";
            bitField0_ &= (~1);
            return this;
        }
        
        // 返回此字段是否有值
        public boolean hasName() {
            return ((bitField0_ & 1) != 0);
        }
        
        public String getName() {
            return this.name_;
        }
        
        /**
         * A null name throws NullPointerException without touching the field or bit 1.
         */
        public StrategyQuote_Response setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
            bitField0_ |= 1;
            return this;
        }
        
        public StrategyQuote_Response clearModel() {
            this.model_ = "";
            bitField0_ &= (~2);
            return this;
        }
        
        // 返回此字段是否有值
        public boolean hasModel() {
            return ((bitField0_ & 2) != 0);
        }
        
        public String getModel() {
            return this.model_;
        }
        
        public StrategyQuote_Response setModel(String value) {
            Objects.requireNonNull(value);
            this.model_ = value;
            bitField0_ |= 2;
            return this;
        }
        
        public StrategyQuote_Response clearTimestamp() {
            this.timestamp_ = 0L;
            bitField0_ &= (~4);
            return this;
        }
        
        // 返回此字段是否有值
        public boolean hasTimestamp() {
            return ((bitField0_ & 4) != 0);
        }
        
        public long getTimestamp() {
            return this.timestamp_;
        }
        
        /**
         * Negative values are accepted and encoded as uint64, where they take the full ten varint
         * bytes.
         */
        public StrategyQuote_Response setTimestamp(long value) {
            this.timestamp_ = value;
            bitField0_ |= 4;
            return this;
        }
        
    }
    
}
