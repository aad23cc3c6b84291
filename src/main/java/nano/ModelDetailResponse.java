/*
 * Defines protobuf nano message classes for a model-detail reply. The outer message holds an
 * echoed request, a name, a model string, a 64-bit timestamp, one nested Describe and a repeated
 * list of Goods. Each class follows the same cycle: clear resets fields and the cached size,
 * mergeFrom reads tagged fields until end of input, computeSerializedSize totals the encoded
 * length, and writeTo emits fields in field-number order. Scalar and string fields record presence
 * in a private bit mask that the has/set/clear accessors and both serialization methods share,
 * while nested message fields use null for absence.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Serves only as a namespace holding the message class and declares no methods of its own.
 */
public interface ModelDetailResponse {

    /**
     * Outer message: fields 1 and 5 are nested messages, 2 and 3 are strings, 4 is an int64 and 6
     * is a repeated Goods message.
     */
    public static final class ModelDetail_Response extends MessageNano {
        /**
         * Shared zero-length array created lazily by emptyArray; volatile so a thread that sees a
         * non-null reference also sees the finished array.
         */
        private static volatile ModelDetail_Response[] _emptyArray;
        /**
         * Presence bits: 1 = name, 2 = model, 4 = timestamp. A set bit means the field is written
         * even when its value equals the default, so setName("") still emits field 2.
         */
        private int bitField0_;
        /**
         * Field 5; null means absent, and then nothing is written for it.
         */
        public Describe describe;
        /**
         * Field 1, the request echoed back; null means absent. The stream parameter of mergeFrom
         * shadows this name, so the parser reaches the field as this.input.
         */
        public ModelDetailRequest.ModelDetail_Request input;
        /**
         * Field 6; clear sets it to the shared empty array rather than null, and null entries are
         * skipped by both writeTo and computeSerializedSize.
         */
        public Goods[] list;
        private String model_;
        private String name_;
        private long timestamp_;

        /**
         * Runs clear so a new instance starts with defaults and an uncomputed cached size.
         */
        public ModelDetail_Response() {
            clear();
        }

        /**
         * Returns the same zero-length array on every call; the null check is repeated inside the
         * lock so two racing threads cannot each create one.
         */
        public static ModelDetail_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ModelDetail_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh instance; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static ModelDetail_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModelDetail_Response(), data);
        }

        /**
         * Restores every field to its default and drops all presence bits; cachedSize = -1 marks
         * the serialized size as not yet computed. Returns this so calls can be chained.
         */
        public ModelDetail_Response clear() {
            this.bitField0_ = 0;
            this.input = null;
            this.name_ = "";
            this.model_ = "";
            this.timestamp_ = 0L;
            this.describe = null;
            this.list = Goods.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in ascending field number: messages when non-null, strings and the
         * timestamp only when their presence bit is set, and one field-6 record per non-null Goods
         * element. Any change here must be mirrored in computeSerializedSize, because the length
         * written for this message when it is nested comes from that total.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            ModelDetailRequest.ModelDetail_Request model_Request = this.input;
            if (model_Request != null) {
                output.writeMessage(1, model_Request);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.model_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(4, this.timestamp_);
            }
            Describe describe = this.describe;
            if (describe != null) {
                output.writeMessage(5, describe);
            }
            Goods[] goodsArr = this.list;
            if (goodsArr != null && goodsArr.length > 0) {
                int i = 0;
                while (true) {
                    // The loop reads this.list afresh on each pass; the null and length check
                    // above only decides whether the loop is entered.
                    Goods[] goodsArr2 = this.list;
                    if (i >= goodsArr2.length) {
                        break;
                    }
                    Goods goods = goodsArr2[i];
                    // Null slots are skipped rather than written as empty messages.
                    if (goods != null) {
                        output.writeMessage(6, goods);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Starts from the base size and adds each field's tag plus payload under the same
         * conditions writeTo uses. Example: with only name set to "ab", field 2 adds 1 tag byte, 1
         * length byte and 2 data bytes, 4 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ModelDetailRequest.ModelDetail_Request model_Request = this.input;
            if (model_Request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, model_Request);
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.model_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp_);
            }
            Describe describe = this.describe;
            if (describe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, describe);
            }
            Goods[] goodsArr = this.list;
            if (goodsArr != null && goodsArr.length > 0) {
                int i = 0;
                while (true) {
                    Goods[] goodsArr2 = this.list;
                    if (i >= goodsArr2.length) {
                        break;
                    }
                    Goods goods = goodsArr2[i];
                    if (goods != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, goods);
                    }
                    i++;
                }
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at end of input. A tag packs field number and wire
         * type as (field << 3) | type: 10, 18, 26, 42 and 50 are fields 1, 2, 3, 5 and 6 as
         * length-delimited data, and 32 is field 4 as a varint. A repeated scalar overwrites the
         * earlier value, while a repeated nested message merges into the existing object.
         */
        @Override
        public ModelDetail_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag == 32) {
                                // Field 4 arrives as a varint; setting bit 4 makes the value count
                                // as present even when it is zero.
                                this.timestamp_ = input.readInt64();
                                this.bitField0_ |= 4;
                            } else if (tag != 42) {
                                if (tag == 50) {
                                    // getRepeatedFieldArrayLength counts how many consecutive
                                    // tag-50 records start here, including the one whose tag was
                                    // just read, so the array grows once per run instead of once
                                    // per element.
                                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                    Goods[] goodsArr = this.list;
                                    int i = goodsArr == null ? 0 : goodsArr.length;
                                    // New elements go after any existing ones, so separate runs of
                                    // field 6 accumulate. Example: 2 existing items and a run of 3
                                    // give an array of 5; indexes 2 and 3 are read inside the loop
                                    // and index 4 after it.
                                    Goods[] newArray = new Goods[i + length];
                                    if (i != 0) {
                                        System.arraycopy(goodsArr, 0, newArray, 0, i);
                                    }
                                    while (true) {
                                        int currentTag = i;
                                        if (currentTag >= newArray.length - 1) {
                                            break;
                                        }
                                        newArray[currentTag] = new Goods();
                                        input.readMessage(newArray[currentTag]);
                                        // Consumes the tag that heads the next element of the run,
                                        // so the next readMessage starts at that element's length
                                        // prefix.
                                        input.readTag();
                                        i = currentTag + 1;
                                    }
                                    // The last element of the run is read without consuming a
                                    // following tag, leaving that tag for the outer loop to
                                    // dispatch.
                                    newArray[newArray.length - 1] = new Goods();
                                    input.readMessage(newArray[newArray.length - 1]);
                                    this.list = newArray;
                                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // A second field-5 record merges into the existing Describe
                                // instead of replacing it.
                                if (this.describe == null) {
                                    this.describe = new Describe();
                                }
                                input.readMessage(this.describe);
                            }
                        } else {
                            this.model_ = input.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.name_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // Same merge rule for field 1; here input is the stream and this.input the
                    // nested request.
                    if (this.input == null) {
                        this.input = new ModelDetailRequest.ModelDetail_Request();
                    }
                    input.readMessage(this.input);
                }
            }
        }

        public static ModelDetail_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModelDetail_Response().mergeFrom(input);
        }

        /**
         * Reports the presence bit, not whether the string is non-empty.
         */
        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Rejects null with NullPointerException before touching any state, so a failed call
         * leaves the name and its bit unchanged.
         */
        public ModelDetail_Response setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 is ~1 in two's complement, so the AND clears only the name bit and keeps the model
         * and timestamp bits.
         */
        public ModelDetail_Response clearName() {
            this.name_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Returns "" when never set; use hasName to tell an unset name from an empty one.
         */
        public String getName() {
            return this.name_;
        }

        public boolean hasModel() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Same null rule as setName; on success bit 2 is set.
         */
        public ModelDetail_Response setModel(String value) {
            Objects.requireNonNull(value);
            this.model_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        /**
         * -3 is ~2, clearing only the model bit.
         */
        public ModelDetail_Response clearModel() {
            this.model_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getModel() {
            return this.model_;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Takes any long with no range check; a negative value still encodes, as a 10-byte varint.
         */
        public ModelDetail_Response setTimestamp(long value) {
            this.timestamp_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * -5 is ~4, clearing only the timestamp bit.
         */
        public ModelDetail_Response clearTimestamp() {
            this.timestamp_ = 0L;
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Returns 0 when unset, the same as an explicit zero; hasTimestamp tells them apart.
         */
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Nested message with three optional strings: content (field 1, bit 1), summary (field 2,
         * bit 2) and url (field 3, bit 4).
         */
        public static final class Describe extends MessageNano {
            private static volatile Describe[] _emptyArray;
            private int bitField0_;
            private String content_;
            private String summary_;
            private String url_;

            public Describe() {
                clear();
            }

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

            public static Describe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Describe(), data);
            }

            /**
             * Resets all three strings to "" and drops every presence bit; cachedSize = -1 forces
             * the size to be recomputed.
             */
            public Describe clear() {
                this.bitField0_ = 0;
                this.content_ = "";
                this.summary_ = "";
                this.url_ = "";
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes only the strings whose bit is set, in field order.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.content_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.summary_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(3, this.url_);
                }
                super.writeTo(output);
            }

            /**
             * Uses the same bit tests as writeTo; the url term is folded into the ternary return.
             * Example: content "x" alone gives 1 tag + 1 length + 1 data byte = 3.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.summary_);
                }
                return (this.bitField0_ & 4) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, this.url_) : size;
            }

            /**
             * Tags 10, 18 and 26 are fields 1 to 3, all length-delimited; a later occurrence of a
             * field replaces the earlier string. Other tags are skipped, and an end-group tag
             * stops parsing.
             */
            @Override
            public Describe mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.url_ = input.readString();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.summary_ = input.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.content_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                }
            }

            public static Describe parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Describe().mergeFrom(input);
            }

            public boolean hasContent() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Null is rejected before assignment, keeping content non-null in every state.
             */
            public Describe setContent(String value) {
                Objects.requireNonNull(value);
                this.content_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -2 is ~1, clearing only the content bit.
             */
            public Describe clearContent() {
                this.content_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public String getContent() {
                return this.content_;
            }

            public boolean hasSummary() {
                return (this.bitField0_ & 2) != 0;
            }

            public Describe setSummary(String value) {
                Objects.requireNonNull(value);
                this.summary_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * -3 is ~2, clearing only the summary bit.
             */
            public Describe clearSummary() {
                this.summary_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public String getSummary() {
                return this.summary_;
            }

            public boolean hasUrl() {
                return (this.bitField0_ & 4) != 0;
            }

            public Describe setUrl(String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * -5 is ~4, clearing only the url bit.
             */
            public Describe clearUrl() {
                this.url_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public String getUrl() {
                return this.url_;
            }
        }

        /**
         * Element of the repeated list with ten optional fields. Fields 1, 4, 6 and 10 are int32,
         * field 5 is int64 and the other five are strings.
         */
        public static final class Goods extends MessageNano {
            private static volatile Goods[] _emptyArray;
            /**
             * The bit for field n is 1 << (n - 1): id, field 1, uses 1 and price, field 7, uses
             * 64, up to 512 for suspended, field 10.
             */
            private int bitField0_;
            private long category_;
            private String change_;
            private String code_;
            private String colume_;
            private int exchange_;
            private int id_;
            private String name_;
            private String price_;
            private int session_;
            private int suspended_;

            public Goods() {
                clear();
            }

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

            public static Goods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Goods(), data);
            }

            /**
             * Resets ints to 0, the long to 0L and strings to ""; zeroing bitField0_ alone already
             * makes every field absent for writing.
             */
            public Goods clear() {
                this.bitField0_ = 0;
                this.id_ = 0;
                this.code_ = "";
                this.name_ = "";
                this.exchange_ = 0;
                this.category_ = 0L;
                this.session_ = 0;
                this.price_ = "";
                this.change_ = "";
                this.colume_ = "";
                this.suspended_ = 0;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Writes each field whose bit is set, in field order; a field with its bit clear is
             * omitted whatever its stored value.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.id_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.code_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(3, this.name_);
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
                    output.writeString(7, this.price_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeString(8, this.change_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeString(9, this.colume_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeInt32(10, this.suspended_);
                }
                super.writeTo(output);
            }

            /**
             * Mirrors writeTo's bit tests. Example: with only id = 5 set, 1 tag byte and 1 varint
             * byte add 2 to the base size.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.code_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, this.exchange_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, this.category_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(6, this.session_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, this.price_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, this.change_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, this.colume_);
                }
                return (this.bitField0_ & 512) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(10, this.suspended_) : size;
            }

            /**
             * Switches on the full tag value: varint fields carry field << 3 (8, 32, 40, 48, 80)
             * and strings (field << 3) | 2 (18, 26, 58, 66, 74). A known field number arriving
             * with another wire type, such as tag 10, falls to default and is skipped.
             */
            @Override
            public Goods mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.id_ = input.readInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.code_ = input.readString();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            this.name_ = input.readString();
                            this.bitField0_ |= 4;
                            break;
                        case 32:
                            this.exchange_ = input.readInt32();
                            this.bitField0_ |= 8;
                            break;
                        case 40:
                            this.category_ = input.readInt64();
                            this.bitField0_ |= 16;
                            break;
                        case 48:
                            this.session_ = input.readInt32();
                            this.bitField0_ |= 32;
                            break;
                        case 58:
                            this.price_ = input.readString();
                            this.bitField0_ |= 64;
                            break;
                        case 66:
                            this.change_ = input.readString();
                            this.bitField0_ |= 128;
                            break;
                        case 74:
                            this.colume_ = input.readString();
                            this.bitField0_ |= 256;
                            break;
                        case 80:
                            this.suspended_ = input.readInt32();
                            this.bitField0_ |= 512;
                            break;
                        default:
                            // A false result, given for an end-group tag, returns with the fields
                            // read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public static Goods parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Goods().mergeFrom(input);
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Accepts any int; a negative int32 is encoded as a 10-byte varint.
             */
            public Goods setId(int value) {
                this.id_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -2 is ~1, clearing only the id bit.
             */
            public Goods clearId() {
                this.id_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public int getId() {
                return this.id_;
            }

            public boolean hasCode() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Null is rejected before assignment, so code and its bit change together or not at
             * all.
             */
            public Goods setCode(String value) {
                Objects.requireNonNull(value);
                this.code_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public Goods clearCode() {
                this.code_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public String getCode() {
                return this.code_;
            }

            public boolean hasName() {
                return (this.bitField0_ & 4) != 0;
            }

            public Goods setName(String value) {
                Objects.requireNonNull(value);
                this.name_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * -5 is ~4, clearing only the name bit.
             */
            public Goods clearName() {
                this.name_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public String getName() {
                return this.name_;
            }

            public boolean hasExchange() {
                return (this.bitField0_ & 8) != 0;
            }

            public Goods setExchange(int value) {
                this.exchange_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * -9 is ~8, clearing only the exchange bit.
             */
            public Goods clearExchange() {
                this.exchange_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 16) != 0;
            }

            public Goods setCategory(long value) {
                this.category_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * -17 is ~16, clearing only the category bit.
             */
            public Goods clearCategory() {
                this.category_ = 0L;
                this.bitField0_ &= -17;
                return this;
            }

            public long getCategory() {
                return this.category_;
            }

            public boolean hasSession() {
                return (this.bitField0_ & 32) != 0;
            }

            public Goods setSession(int value) {
                this.session_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * -33 is ~32, clearing only the session bit.
             */
            public Goods clearSession() {
                this.session_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            public int getSession() {
                return this.session_;
            }

            public boolean hasPrice() {
                return (this.bitField0_ & 64) != 0;
            }

            public Goods setPrice(String value) {
                Objects.requireNonNull(value);
                this.price_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * -65 is ~64, clearing only the price bit.
             */
            public Goods clearPrice() {
                this.price_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public String getPrice() {
                return this.price_;
            }

            public boolean hasChange() {
                return (this.bitField0_ & 128) != 0;
            }

            public Goods setChange(String value) {
                Objects.requireNonNull(value);
                this.change_ = value;
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * -129 is ~128, clearing only the change bit.
             */
            public Goods clearChange() {
                this.change_ = "";
                this.bitField0_ &= -129;
                return this;
            }

            public String getChange() {
                return this.change_;
            }

            public boolean hasColume() {
                return (this.bitField0_ & 256) != 0;
            }

            public Goods setColume(String value) {
                Objects.requireNonNull(value);
                this.colume_ = value;
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * -257 is ~256, clearing only the colume bit.
             */
            public Goods clearColume() {
                this.colume_ = "";
                this.bitField0_ &= -257;
                return this;
            }

            public String getColume() {
                return this.colume_;
            }

            public boolean hasSuspended() {
                return (this.bitField0_ & 512) != 0;
            }

            public Goods setSuspended(int value) {
                this.suspended_ = value;
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * -513 is ~512, clearing only the suspended bit.
             */
            public Goods clearSuspended() {
                this.suspended_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            public int getSuspended() {
                return this.suspended_;
            }
        }
    }
}
