/*
 * Defines protobuf-nano message classes that turn a response object tree into protocol buffer wire
 * bytes and back. The outer message holds an optional embedded request in field 1 and a repeated
 * Summary list in field 2. Each Summary carries string, int64 and int32 fields plus a repeated
 * GoodsQuote list in field 4, and each GoodsQuote holds only scalar and string fields. Summary and
 * GoodsQuote track presence with bit masks set by their setters, while the outer message treats a
 * null input or an empty output array as absent. Each class runs the same cycle: clear() sets
 * defaults, computeSerializedSize() sizes what is present, writeTo() emits it in field-number
 * order, and mergeFrom() reads tags until end of input.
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
 * Acts only as a namespace for the nested message classes; it declares no methods of its own.
 */
public interface CardSummaryResponse {
    /**
     * Top-level message with no presence bits: field 1 is written only when input is non-null, and
     * field 2 once for each non-null element of output.
     */
    public static final class CardSummary_Response extends MessageNano {
        /**
         * Volatile so the double-checked locking in emptyArray() publishes the fully built array
         * to other threads.
         */
        private static volatile CardSummary_Response[] _emptyArray;
        public CardSummaryRequest.CardSummary_Request input;
        /**
         * Holds a shared empty array after clear() rather than null, so callers can loop over it
         * without a null check; the size and write passes still tolerate null here.
         */
        public Summary[] output;

        public CardSummary_Response() {
            // Sets the defaults, so a freshly built instance has no fields to serialize and a
            // stale cached size of -1.
            clear();
        }

        /**
         * Returns one shared zero-length array; it has no slots to change, so every caller can
         * reuse it instead of allocating a new one.
         */
        public static CardSummary_Response[] emptyArray() {
            // The unlocked first check keeps the common path free of synchronization, and the
            // second check inside the lock stops two threads from each creating an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CardSummary_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new instance; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a message.
         */
        public static CardSummary_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CardSummary_Response(), data);
        }

        public CardSummary_Response clear() {
            this.input = null;
            this.output = Summary.emptyArray();
            // -1 marks the cached size as stale, so the next getSerializedSize() recomputes it
            // rather than reusing a size from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Starts from the base class total, then adds the tag, length prefix and body of each
         * present field; the conditions mirror writeTo, which keeps the size in step with the
         * bytes written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            CardSummaryRequest.CardSummary_Request cardSummary_Request = this.input;
            if (cardSummary_Request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, cardSummary_Request);
            }
            Summary[] summaryArr = this.output;
            // Each non-null summary adds its own tag and length prefix, so three summaries cost
            // three tags; null slots are skipped here and in writeTo alike.
            if (summaryArr != null && summaryArr.length > 0) {
                int i = 0;
                while (true) {
                    Summary[] summaryArr2 = this.output;
                    if (i >= summaryArr2.length) {
                        break;
                    }
                    Summary summary = summaryArr2[i];
                    if (summary != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, summary);
                    }
                    i++;
                }
            }
            return size;
        }

        /**
         * Writes the same fields in the same order that computeSerializedSize counts; writeMessage
         * prefixes each child with that child's cached size, so the size pass has to see the same
         * data that gets written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            CardSummaryRequest.CardSummary_Request cardSummary_Request = this.input;
            if (cardSummary_Request != null) {
                output.writeMessage(1, cardSummary_Request);
            }
            Summary[] summaryArr = this.output;
            if (summaryArr != null && summaryArr.length > 0) {
                int i = 0;
                while (true) {
                    Summary[] summaryArr2 = this.output;
                    if (i >= summaryArr2.length) {
                        break;
                    }
                    Summary summary = summaryArr2[i];
                    if (summary != null) {
                        output.writeMessage(2, summary);
                    }
                    i++;
                }
            }
            // The base class write runs after this message's own fields.
            super.writeTo(output);
        }

        /**
         * Reads tags until readTag() returns 0 at end of input. A tag is (field number << 3) |
         * wire type, so 10 is field 1 and 18 is field 2, both with wire type 2 (length-delimited).
         */
        @Override
        public CardSummary_Response mergeFrom(CodedInputByteBufferNano input2) throws IOException {
            while (true) {
                int tag = input2.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A second field-1 occurrence merges into the existing request instead of
                    // replacing it, following protobuf merge rules for embedded messages.
                    if (this.input == null) {
                        this.input = new CardSummaryRequest.CardSummary_Request();
                    }
                    input2.readMessage(this.input);
                } else if (tag != 18) {
                    // Unknown tags are skipped and not stored, so serializing again drops them; a
                    // false return, which marks an end-group tag, ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input2, tag)) {
                        return this;
                    }
                } else {
                    // Counts how many field-2 entries sit back to back from this point and then
                    // rewinds, so the array grows once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input2, 18);
                    Summary[] summaryArr = this.output;
                    int i;
                    if (summaryArr == null) {
                        i = 0;
                    } else {
                        i = summaryArr.length;
                    }
                    // Appends after the existing elements: with 2 summaries already present and a
                    // run of 3 in the stream, the new array holds 5 and indices 2 to 4 are filled.
                    int i2 = arrayLength + i;
                    Summary[] newArray = new Summary[i2];
                    // With no earlier elements there is nothing to copy.
                    if (i != 0) {
                        System.arraycopy(summaryArr, 0, newArray, 0, i);
                    }
                    // Each element except the last reads its message and then consumes the next
                    // tag, already known to be 18 from the count; the last element leaves the tag
                    // after the run for the outer loop.
                    while (i < i2 - 1) {
                        newArray[i] = new Summary();
                        input2.readMessage(newArray[i]);
                        input2.readTag();
                        i++;
                    }
                    // The final element of the run; arrayLength is at least 1 because the current
                    // tag was itself counted.
                    newArray[i] = new Summary();
                    input2.readMessage(newArray[i]);
                    this.output = newArray;
                }
            }
        }

        /**
         * Reads from the stream's current position until end of input or the current limit, so the
         * stream must hold just this message's body.
         */
        public static CardSummary_Response parseFrom(CodedInputByteBufferNano input2) throws IOException {
            return new CardSummary_Response().mergeFrom(input2);
        }

        /**
         * One summary entry: eight singular fields numbered 1 to 3 and 5 to 9, each guarded by a
         * presence bit, plus the repeated goods list as field 4.
         */
        public static final class Summary extends MessageNano {
            private static volatile Summary[] _emptyArray;
            /**
             * Presence mask: 1 title, 2 time, 4 content, 8 url, 16 img, 32 model, 64 name, 128
             * type; goods has no bit and counts as present when it has non-null elements.
             */
            private int bitField0_;
            private String content_;
            public GoodsQuote[] goods;
            private String img_;
            private String model_;
            private String name_;
            private long time_;
            private String title_;
            private int type_;
            private String url_;

            public Summary() {
                clear();
            }

            /**
             * The same lazily built shared empty array as the outer class; the outer clear() uses
             * it as the default output list.
             */
            public static Summary[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Summary[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a whole byte array; malformed data throws instead of yielding a partly filled
             * summary.
             */
            public static Summary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Summary(), data);
            }

            public Summary clear() {
                // Zeroing the mask marks every singular field absent, so the defaults assigned
                // below are not serialized.
                this.bitField0_ = 0;
                this.title_ = "";
                this.time_ = 0;
                this.content_ = "";
                this.goods = GoodsQuote.emptyArray();
                this.url_ = "";
                this.img_ = "";
                this.model_ = "";
                this.name_ = "";
                this.type_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public String getTitle() {
                return this.title_;
            }

            public Summary setTitle(String value) {
                // Rejects null with a NullPointerException, so a string field is never null once
                // its bit is set; every string setter does the same.
                Objects.requireNonNull(value);
                this.title_ = value;
                // The bit is set even for an empty string, so an explicitly set "" is still
                // written while an unset title is not.
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Reports false for the default "" title until setTitle runs or a parsed message
             * contains field 1.
             */
            public boolean hasTitle() {
                return (this.bitField0_ & 1) != 0;
            }

            public Summary clearTitle() {
                this.title_ = "";
                // -2 is ~1 in two's complement, so this clears only the title bit; the other clear
                // methods use -3, -5, -9 and so on the same way for bits 2, 4 and 8.
                this.bitField0_ &= -2;
                return this;
            }

            public long getTime() {
                return this.time_;
            }

            public Summary setTime(long value) {
                this.time_ = value;
                // A time of 0 set here is still written, because presence comes from the bit and
                // not from the value.
                this.bitField0_ |= 2;
                return this;
            }

            public boolean hasTime() {
                return (this.bitField0_ & 2) != 0;
            }

            public Summary clearTime() {
                this.time_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public String getContent() {
                return this.content_;
            }

            public Summary setContent(String value) {
                Objects.requireNonNull(value);
                this.content_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public boolean hasContent() {
                return (this.bitField0_ & 4) != 0;
            }

            public Summary clearContent() {
                this.content_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public String getUrl() {
                return this.url_;
            }

            public Summary setUrl(String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 8) != 0;
            }

            public Summary clearUrl() {
                this.url_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public String getImg() {
                return this.img_;
            }

            public Summary setImg(String value) {
                Objects.requireNonNull(value);
                this.img_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            public boolean hasImg() {
                return (this.bitField0_ & 16) != 0;
            }

            public Summary clearImg() {
                this.img_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            public String getModel() {
                return this.model_;
            }

            public Summary setModel(String value) {
                Objects.requireNonNull(value);
                this.model_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public boolean hasModel() {
                return (this.bitField0_ & 32) != 0;
            }

            public Summary clearModel() {
                this.model_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            public String getName() {
                return this.name_;
            }

            public Summary setName(String value) {
                Objects.requireNonNull(value);
                this.name_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            public boolean hasName() {
                return (this.bitField0_ & 64) != 0;
            }

            public Summary clearName() {
                this.name_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public int getType() {
                return this.type_;
            }

            public Summary setType(int value) {
                this.type_ = value;
                this.bitField0_ |= 128;
                return this;
            }

            public boolean hasType() {
                return (this.bitField0_ & 128) != 0;
            }

            public Summary clearType() {
                this.type_ = 0;
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Adds only fields whose bit is set plus one tag-and-length entry per non-null goods
             * element, in the same order and under the same conditions as writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // int64 is a varint, so its length depends on the value: 0 takes one byte
                    // after the tag, while any negative time takes ten.
                    size += CodedOutputByteBufferNano.computeInt64Size(2, this.time_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.content_);
                }
                GoodsQuote[] goodsQuoteArr = this.goods;
                if (goodsQuoteArr != null && goodsQuoteArr.length > 0) {
                    int i = 0;
                    while (true) {
                        GoodsQuote[] goodsQuoteArr2 = this.goods;
                        if (i >= goodsQuoteArr2.length) {
                            break;
                        }
                        GoodsQuote goodsQuote = goodsQuoteArr2[i];
                        if (goodsQuote != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(4, goodsQuote);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.url_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, this.img_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, this.model_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, this.name_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    // Returning the sum here gives the same result as adding and falling through
                    // to the final return.
                    return size + CodedOutputByteBufferNano.computeInt32Size(9, this.type_);
                }
                return size;
            }

            /**
             * Emits present fields in field-number order, so the goods entries (field 4) land
             * between content (field 3) and url (field 5).
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.title_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt64(2, this.time_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(3, this.content_);
                }
                GoodsQuote[] goodsQuoteArr = this.goods;
                if (goodsQuoteArr != null && goodsQuoteArr.length > 0) {
                    int i = 0;
                    while (true) {
                        GoodsQuote[] goodsQuoteArr2 = this.goods;
                        if (i >= goodsQuoteArr2.length) {
                            break;
                        }
                        GoodsQuote goodsQuote = goodsQuoteArr2[i];
                        if (goodsQuote != null) {
                            output.writeMessage(4, goodsQuote);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeString(5, this.url_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeString(6, this.img_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeString(7, this.model_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeString(8, this.name_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeInt32(9, this.type_);
                }
                super.writeTo(output);
            }

            /**
             * Tags map to fields as 10 title, 16 time, 26 content, 34 goods, 42 url, 50 img, 58
             * model, 66 name, 72 type. Varint fields use wire type 0, so their tags are plain
             * multiples of 8 (16 is 2 × 8, 72 is 9 × 8). A repeated singular tag overwrites the
             * earlier value and leaves its bit set.
             */
            @Override
            public Summary mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (tag == 16) {
                            this.time_ = input.readInt64();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            this.content_ = input.readString();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            // Same run-counting and append scheme as the outer output list:
                            // existing goods are kept and the new run is added after them.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            GoodsQuote[] goodsQuoteArr = this.goods;
                            int i;
                            if (goodsQuoteArr == null) {
                                i = 0;
                            } else {
                                i = goodsQuoteArr.length;
                            }
                            int i2 = arrayLength + i;
                            GoodsQuote[] newArray = new GoodsQuote[i2];
                            if (i != 0) {
                                System.arraycopy(goodsQuoteArr, 0, newArray, 0, i);
                            }
                            while (i < i2 - 1) {
                                // Each slot gets a fresh GoodsQuote, so parsed elements never
                                // share state with earlier ones.
                                newArray[i] = new GoodsQuote();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            // Last element of the run; the tag after it is left for the outer loop
                            // to read.
                            newArray[i] = new GoodsQuote();
                            input.readMessage(newArray[i]);
                            this.goods = newArray;
                        } else if (tag == 42) {
                            this.url_ = input.readString();
                            this.bitField0_ |= 8;
                        } else if (tag == 50) {
                            this.img_ = input.readString();
                            this.bitField0_ |= 16;
                        } else if (tag == 58) {
                            this.model_ = input.readString();
                            this.bitField0_ |= 32;
                        } else if (tag == 66) {
                            this.name_ = input.readString();
                            this.bitField0_ |= 64;
                        } else if (tag == 72) {
                            this.type_ = input.readInt32();
                            this.bitField0_ |= 128;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.title_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                }
            }

            /**
             * Reads a summary body from the stream's current position up to end of input or the
             * current limit.
             */
            public static Summary parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Summary().mergeFrom(input);
            }

            /**
             * Leaf message of eight singular fields numbered 1 to 8, each guarded by one presence
             * bit; it holds no nested messages.
             */
            public static final class GoodsQuote extends MessageNano {
                private static volatile GoodsQuote[] _emptyArray;
                /**
                 * Presence mask: 1 stock, 2 name, 4 code, 8 exchange, 16 category, 32 session, 64
                 * price, 128 close.
                 */
                private int bitField0_;
                private long category_;
                private int close_;
                private String code_;
                private int exchange_;
                private String name_;
                private int price_;
                private int session_;
                private int stock_;

                public GoodsQuote() {
                    clear();
                }

                /**
                 * Shared empty array that Summary.clear() uses as the default goods list.
                 */
                public static GoodsQuote[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new GoodsQuote[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static GoodsQuote parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new GoodsQuote(), data);
                }

                public GoodsQuote clear() {
                    // Clearing the mask first means none of the zero or "" defaults below will be
                    // written.
                    this.bitField0_ = 0;
                    this.stock_ = 0;
                    this.name_ = "";
                    this.code_ = "";
                    this.exchange_ = 0;
                    this.category_ = 0;
                    this.session_ = 0;
                    this.price_ = 0;
                    this.close_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public int getStock() {
                    return this.stock_;
                }

                public GoodsQuote setStock(int value) {
                    this.stock_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                public boolean hasStock() {
                    return (this.bitField0_ & 1) != 0;
                }

                public GoodsQuote clearStock() {
                    this.stock_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                public String getName() {
                    return this.name_;
                }

                public GoodsQuote setName(String value) {
                    // Rejects null so name_ is never null when its bit is set; setCode does the
                    // same.
                    Objects.requireNonNull(value);
                    this.name_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                public boolean hasName() {
                    return (this.bitField0_ & 2) != 0;
                }

                public GoodsQuote clearName() {
                    this.name_ = "";
                    this.bitField0_ &= -3;
                    return this;
                }

                public String getCode() {
                    return this.code_;
                }

                public GoodsQuote setCode(String value) {
                    Objects.requireNonNull(value);
                    this.code_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }

                public boolean hasCode() {
                    return (this.bitField0_ & 4) != 0;
                }

                public GoodsQuote clearCode() {
                    this.code_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                public int getExchange() {
                    return this.exchange_;
                }

                public GoodsQuote setExchange(int value) {
                    this.exchange_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }

                public boolean hasExchange() {
                    return (this.bitField0_ & 8) != 0;
                }

                public GoodsQuote clearExchange() {
                    this.exchange_ = 0;
                    this.bitField0_ &= -9;
                    return this;
                }

                public long getCategory() {
                    return this.category_;
                }

                public GoodsQuote setCategory(long value) {
                    this.category_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }

                public boolean hasCategory() {
                    return (this.bitField0_ & 16) != 0;
                }

                public GoodsQuote clearCategory() {
                    this.category_ = 0;
                    this.bitField0_ &= -17;
                    return this;
                }

                public int getSession() {
                    return this.session_;
                }

                /**
                 * Like every setter here, it sets the bit even when the value is 0, so an explicit
                 * zero is still serialized.
                 */
                public GoodsQuote setSession(int value) {
                    this.session_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }

                public boolean hasSession() {
                    return (this.bitField0_ & 32) != 0;
                }

                public GoodsQuote clearSession() {
                    this.session_ = 0;
                    this.bitField0_ &= -33;
                    return this;
                }

                public int getPrice() {
                    return this.price_;
                }

                public GoodsQuote setPrice(int value) {
                    this.price_ = value;
                    this.bitField0_ |= 64;
                    return this;
                }

                public boolean hasPrice() {
                    return (this.bitField0_ & 64) != 0;
                }

                public GoodsQuote clearPrice() {
                    this.price_ = 0;
                    this.bitField0_ &= -65;
                    return this;
                }

                public int getClose() {
                    return this.close_;
                }

                public GoodsQuote setClose(int value) {
                    this.close_ = value;
                    this.bitField0_ |= 128;
                    return this;
                }

                public boolean hasClose() {
                    return (this.bitField0_ & 128) != 0;
                }

                public GoodsQuote clearClose() {
                    this.close_ = 0;
                    this.bitField0_ &= -129;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Each int32 is a varint: values 0 to 127 take one byte after the one-byte
                    // tag, while any negative value takes ten because it is sign-extended to 64
                    // bits.
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(1, this.stock_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, this.code_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        // category is the only int64 field here, so it is sized with the 64-bit
                        // varint rule.
                        size += CodedOutputByteBufferNano.computeInt64Size(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(6, this.session_);
                    }
                    if ((this.bitField0_ & 64) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(7, this.price_);
                    }
                    if ((this.bitField0_ & 128) != 0) {
                        return size + CodedOutputByteBufferNano.computeInt32Size(8, this.close_);
                    }
                    return size;
                }

                /**
                 * Writes present fields in field-number order 1 to 8 under the same bit checks
                 * that computeSerializedSize uses, so the length prefix a parent writes matches
                 * these bytes.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt32(1, this.stock_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeString(2, this.name_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        output.writeString(3, this.code_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        output.writeInt32(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        output.writeInt64(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        output.writeInt32(6, this.session_);
                    }
                    if ((this.bitField0_ & 64) != 0) {
                        output.writeInt32(7, this.price_);
                    }
                    if ((this.bitField0_ & 128) != 0) {
                        output.writeInt32(8, this.close_);
                    }
                    super.writeTo(output);
                }

                /**
                 * Tags follow (field << 3) | wire type: 8 stock, 18 name, 26 code, 32 exchange, 40
                 * category, 48 session, 56 price, 64 close. For example 18 is 2 × 8 + 2, a
                 * length-delimited field 2, and 40 is 5 × 8 + 0, a varint field 5.
                 */
                @Override
                public GoodsQuote mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag != 8) {
                            if (tag == 18) {
                                this.name_ = input.readString();
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                this.code_ = input.readString();
                                this.bitField0_ |= 4;
                            } else if (tag == 32) {
                                this.exchange_ = input.readInt32();
                                this.bitField0_ |= 8;
                            } else if (tag == 40) {
                                this.category_ = input.readInt64();
                                this.bitField0_ |= 16;
                            } else if (tag == 48) {
                                this.session_ = input.readInt32();
                                this.bitField0_ |= 32;
                            } else if (tag == 56) {
                                this.price_ = input.readInt32();
                                this.bitField0_ |= 64;
                            } else if (tag == 64) {
                                this.close_ = input.readInt32();
                                this.bitField0_ |= 128;
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.stock_ = input.readInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }

                /**
                 * Reads a quote body from the stream's current position until end of input or the
                 * current limit.
                 */
                public static GoodsQuote parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new GoodsQuote().mergeFrom(input);
                }
            }
        }
    }
}
