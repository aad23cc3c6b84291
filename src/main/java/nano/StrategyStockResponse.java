/*
 * Defines protocol buffer nano message classes for a response that holds an optional embedded
 * request message as field 1 and a repeated list of detail messages as field 2. Each detail holds
 * an int32 field 1, a ZigZag-encoded sint32 field 2, a repeated int32 field 3 and a repeated
 * nested message field 4. That nested message holds int32, string and int64 scalars plus a
 * repeated int64 field 7. Every class follows one cycle: clear() sets defaults, mergeFrom() reads
 * tags until input ends and appends repeated values, and computeSerializedSize() and writeTo()
 * walk set fields in ascending field-number order.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * <pre>
 * 获取策略关联的股票列表
 * </pre>
 */
public interface StrategyStockResponse {

    public static final class StrategyStock_Response extends
            MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray(); volatile so that the double-checked
         * locking there publishes a fully built array to other threads.
         */
        private static volatile StrategyStock_Response[] _emptyArray;
        /**
         * Field 1; null means absent, and then nothing is sized or written for it. A non-null
         * value is encoded as a length-delimited embedded message.
         */
        public StrategyStockRequest.StrategyStock_Request inputParam;
        /**
         * Field 2; clear() sets it to the shared empty array rather than null. Size and write
         * still guard against null and skip null elements, so gaps in the array do not break
         * encoding.
         */
        public StrategyStock_Detail[] outputParam;

        /**
         * Starts from the same defaults as clear(), so a fresh instance and a cleared one encode
         * identically.
         */
        public StrategyStock_Response() {
            clear();
        }

        /**
         * The outer null check avoids locking on later calls; the inner check, under the library's
         * shared lock, stops two racing threads from each creating their own array.
         */
        public static StrategyStock_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyStock_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole buffer into a new instance; malformed bytes raise
         * InvalidProtocolBufferNanoException, so no partly filled message is returned.
         */
        public static StrategyStock_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new StrategyStock_Response(), data);
        }

        /**
         * Resets both fields and sets cachedSize to -1 so a previously computed size is not reused
         * after the contents change. Returns this so calls can be chained.
         */
        public StrategyStock_Response clear() {
            inputParam = null;
            outputParam = StrategyStock_Detail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class count before adding this message's own fields.
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                // Counts the one-byte tag, the length varint and the nested message's own encoded
                // size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                // Must skip exactly the elements writeTo() skips, or a length prefix computed from
                // this size would not match the bytes actually written.
                for (int i = 0; i < outputParam.length; i++) {
                    StrategyStock_Detail element = outputParam[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public StrategyStock_Response mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads one tag per pass until readTag() returns 0 at the end of input or of the
            // current length limit; fields may arrive in any order and may repeat.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips the data of field numbers this class does not know; a false result
                        // means an end-group tag was read, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). When the field occurs more
                    // than once, the later bytes are merged into the existing object rather than
                    // replacing it.
                    case 10: {
                        if (inputParam == null) {
                            inputParam =
                                    new StrategyStockRequest.StrategyStock_Request();
                        }
                        input.readMessage(inputParam);
                        break;
                    }
                    case 18: {
                        // Counts how many consecutive tag-18 entries start here, the current one
                        // included, without moving the read position; the result is therefore at
                        // least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New entries are appended after whatever earlier occurrences or a prior
                        // merge left in the array. Example: 2 existing details and 3 consecutive
                        // tag-18 entries give a new array of 5, with the old 2 copied into slots 0
                        // and 1.
                        int i = outputParam == null ? 0
                                : outputParam.length;
                        StrategyStock_Detail[] newArray = new StrategyStock_Detail[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParam, 0, newArray, 0,
                                    i);
                        }
                        // Fills every slot but the last, consuming the tag that precedes each
                        // following entry; in the example, slots 2 and 3 are read here and i ends
                        // at 4.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new StrategyStock_Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new StrategyStock_Detail();
                        // The tag after this entry is left for the readTag() at the top of the
                        // loop, which may find a different field or the end of input.
                        input.readMessage(newArray[i]);
                        outputParam = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a stream the caller has positioned; reading stops at end of input, at the
         * stream's current limit, or at an end-group tag.
         */
        public static StrategyStock_Response parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new StrategyStock_Response().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (inputParam != null) {
                // Field 1 is written before field 2 so output stays in ascending field-number
                // order, the same order computeSerializedSize() counts.
                output.writeMessage(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    StrategyStock_Detail element = outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Lets the base class write its part after the known fields.
            super.writeTo(output);
        }

        /**
         * Message carried in field 2 of the response; sid and days are tracked by presence bits,
         * while the repeated options and goods fields rely on array length alone.
         */
        public static final class StrategyStock_Detail extends
                MessageNano {

            private static volatile StrategyStock_Detail[] _emptyArray;
            /**
             * Presence bits: 1 marks sid and 2 marks days. A set bit makes the field sized and
             * written even when its value is 0.
             */
            private int bitField0_;
            private int days_;
            public stock[] goods;
            public int[] options;
            private int sid_;

            public StrategyStock_Detail() {
                clear();
            }

            public static StrategyStock_Detail[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new StrategyStock_Detail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static StrategyStock_Detail parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new StrategyStock_Detail(), data);
            }

            public StrategyStock_Detail clear() {
                bitField0_ = 0;
                sid_ = 0;
                days_ = 0;
                // Repeated fields default to shared empty arrays, so a cleared message holds no
                // null array until a caller assigns one.
                options = WireFormatNano.EMPTY_INT_ARRAY;
                goods = stock.emptyArray();
                cachedSize = -1;
                return this;
            }

            public StrategyStock_Detail clearDays() {
                days_ = 0;
                bitField0_ &= ~2;
                return this;
            }

            public StrategyStock_Detail clearSid() {
                sid_ = 0;
                bitField0_ &= ~1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, sid_);
                }
                if ((bitField0_ & 2) != 0) {
                    // sint32 uses ZigZag encoding, so small negatives stay short: days = -3 maps
                    // to 5, one varint byte plus one tag byte, 2 bytes in all, where an int32 -3
                    // would need 10 data bytes.
                    size += CodedOutputByteBufferNano.computeSInt32Size(2, days_);
                }
                if (options != null && options.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < options.length; i++) {
                        int element = options[i];
                        dataSize += CodedOutputByteBufferNano
                                .computeInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    // Each element is written with its own one-byte tag 24 (field 3, unpacked),
                    // hence one extra byte per element. Example: options {1, 300} gives 1 + 2 data
                    // bytes plus 2 tag bytes, 5 in all; a negative element costs 10 data bytes.
                    size += 1 * options.length;
                }
                if (goods != null && goods.length > 0) {
                    for (int i = 0; i < goods.length; i++) {
                        stock element = goods[i];
                        if (element != null) {
                            // Field 4 entries are sized like field 2 of the response: tag, length
                            // prefix and nested size, with null elements skipped.
                            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                        }
                    }
                }
                return size;
            }

            /**
             * <code>optional sint32 days = 2;</code>
             */
            public int getDays() {
                return days_;
            }

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public int getSid() {
                return sid_;
            }

            /**
             * <code>optional sint32 days = 2;</code>
             */
            public boolean hasDays() {
                // Lets callers tell an explicit 0 from an unset field, since getDays() returns 0
                // in both cases.
                return (bitField0_ & 2) != 0;
            }

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public boolean hasSid() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public StrategyStock_Detail mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the
                        // earlier value.
                        case 8: {
                            sid_ = input.readInt32();
                            bitField0_ |= 1;
                            break;
                        }
                        case 16: {
                            // readSInt32 undoes the ZigZag mapping, so an encoded 5 yields -3.
                            days_ = input.readSInt32();
                            bitField0_ |= 2;
                            break;
                        }
                        // Tag 24 is field 3 in unpacked form, one varint per tag; it uses the same
                        // append-and-consume-next-tag scheme as field 2 of the response.
                        case 24: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 24);
                            int i = options == null ? 0 : options.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(options, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readInt32();
                            options = newArray;
                            break;
                        }
                        // Tag 26 is field 3 in packed form: one length prefix followed by bare
                        // varints. Both forms append to the same options array, so a stream mixing
                        // them keeps every value in arrival order.
                        case 26: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // The first pass only counts varints within the limit, since a byte
                            // length does not tell how many values it holds. Example: a 4-byte
                            // payload holding 1, 300 and 7 counts 3 values.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                arrayLength++;
                            }
                            // Returns to the payload start so the second pass can store the values
                            // into an array sized for them.
                            input.rewindToPosition(startPos);
                            int i = options == null ? 0 : options.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(options, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; ++i) {
                                newArray[i] = input.readInt32();
                            }
                            options = newArray;
                            // Restores the outer limit only after every value inside this payload
                            // has been read; popping earlier would let the reads run past the
                            // packed data.
                            input.popLimit(limit);
                            break;
                        }
                        // Tag 34 is field 4, repeated embedded messages, appended with the same
                        // scheme as the response's field 2.
                        case 34: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 34);
                            int i = goods == null ? 0 : goods.length;
                            stock[] newArray = new stock[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(goods, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = new stock();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new stock();
                            input.readMessage(newArray[i]);
                            goods = newArray;
                            break;
                        }
                    }
                }
            }

            public static StrategyStock_Detail parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new StrategyStock_Detail().mergeFrom(input);
            }

            /**
             * <code>optional sint32 days = 2;</code>
             */
            public StrategyStock_Detail setDays(int value) {
                days_ = value;
                // Sets the presence bit even for 0, so after setDays(0) the field is still written
                // and hasDays() returns true.
                bitField0_ |= 2;
                return this;
            }

            /**
             * <code>optional int32 sid = 1;</code>
             */
            public StrategyStock_Detail setSid(int value) {
                sid_ = value;
                bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(
                    CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 1) != 0) {
                    output.writeInt32(1, sid_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeSInt32(2, days_);
                }
                // Options are always written unpacked, one field-3 tag per element, even when they
                // were read in packed form; the size counted above assumes this.
                if (options != null && options.length > 0) {
                    for (int i = 0; i < options.length; i++) {
                        int element = options[i];
                        output.writeInt32(3, element);
                    }
                }
                if (goods != null && goods.length > 0) {
                    for (int i = 0; i < goods.length; i++) {
                        stock element = goods[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Message carried in field 4 of the detail: id, exchange and session as int32, name,
             * code and comment as strings, category as int64, each tracked by a presence bit, plus
             * the repeated int64 times field.
             */
            public static final class stock extends MessageNano {

                private static volatile stock[] _emptyArray;
                /**
                 * Presence bits: 1 id, 2 exchange, 4 session, 8 name, 16 code, 32 category, 64
                 * comment; times has no bit and counts as absent when its array is empty.
                 */
                private int bitField0_;
                private long category_;
                private String code_;
                private String comment_;
                private int exchange_;
                private int id_;
                private String name_;
                private int session_;
                public long[] times;

                public stock() {
                    clear();
                }

                public static stock[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (
                                InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new stock[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static stock parseFrom(
                        byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano
                            .mergeFrom(new stock(), data);
                }

                public stock clear() {
                    bitField0_ = 0;
                    id_ = 0;
                    exchange_ = 0;
                    session_ = 0;
                    // String fields default to an empty string rather than null, so getters never
                    // return null; only the presence bit tells whether a field was set.
                    name_ = "";
                    code_ = "";
                    category_ = 0L;
                    times = WireFormatNano.EMPTY_LONG_ARRAY;
                    comment_ = "";
                    cachedSize = -1;
                    return this;
                }

                /**
                 * <code>optional int64 category = 6;</code>
                 */
                public stock clearCategory() {
                    category_ = 0L;
                    bitField0_ &= ~32;
                    return this;
                }

                /**
                 * <code>optional string code = 5;</code>
                 */
                public stock clearCode() {
                    code_ = "";
                    bitField0_ &= ~16;
                    return this;
                }

                /**
                 * <code>optional string comment = 8;</code>
                 */
                public stock clearComment() {
                    comment_ = "";
                    bitField0_ &= ~64;
                    return this;
                }

                /**
                 * <code>optional int32 exchange = 2;</code>
                 */
                public stock clearExchange() {
                    exchange_ = 0;
                    bitField0_ &= ~2;
                    return this;
                }

                /**
                 * <code>optional int32 id = 1;</code>
                 */
                public stock clearId() {
                    id_ = 0;
                    bitField0_ &= ~1;
                    return this;
                }

                /**
                 * <code>optional string name = 4;</code>
                 */
                public stock clearName() {
                    name_ = "";
                    bitField0_ &= ~8;
                    return this;
                }

                /**
                 * <code>optional int32 session = 3;</code>
                 */
                public stock clearSession() {
                    session_ = 0;
                    bitField0_ &= ~4;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(2, exchange_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(3, session_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, name_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(5, code_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(6, category_);
                    }
                    if (times != null && times.length > 0) {
                        int dataSize = 0;
                        for (int i = 0; i < times.length; i++) {
                            long element = times[i];
                            dataSize += CodedOutputByteBufferNano
                                    .computeInt64SizeNoTag(element);
                        }
                        size += dataSize;
                        // Unpacked field 7: each element adds its varint length plus a one-byte
                        // tag 56. Example: times {0, 1000} gives 1 + 2 data bytes plus 2 tag
                        // bytes, 5 in all.
                        size += 1 * times.length;
                    }
                    // Comment is field 8, counted after times (field 7) to keep the same order
                    // writeTo() uses.
                    if ((bitField0_ & 64) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(8, comment_);
                    }
                    return size;
                }

                /**
                 * <code>optional int64 category = 6;</code>
                 */
                public long getCategory() {
                    return category_;
                }

                /**
                 * <code>optional string code = 5;</code>
                 */
                public String getCode() {
                    return code_;
                }

                /**
                 * <code>optional string comment = 8;</code>
                 */
                public String getComment() {
                    return comment_;
                }

                /**
                 * <code>optional int32 exchange = 2;</code>
                 */
                public int getExchange() {
                    return exchange_;
                }

                /**
                 * <code>optional int32 id = 1;</code>
                 */
                public int getId() {
                    return id_;
                }

                /**
                 * <code>optional string name = 4;</code>
                 */
                public String getName() {
                    return name_;
                }

                /**
                 * <code>optional int32 session = 3;</code>
                 */
                public int getSession() {
                    return session_;
                }

                /**
                 * <code>optional int64 category = 6;</code>
                 */
                public boolean hasCategory() {
                    return (bitField0_ & 32) != 0;
                }

                /**
                 * <code>optional string code = 5;</code>
                 */
                public boolean hasCode() {
                    return (bitField0_ & 16) != 0;
                }

                /**
                 * <code>optional string comment = 8;</code>
                 */
                public boolean hasComment() {
                    return (bitField0_ & 64) != 0;
                }

                /**
                 * <code>optional int32 exchange = 2;</code>
                 */
                public boolean hasExchange() {
                    return (bitField0_ & 2) != 0;
                }

                /**
                 * <code>optional int32 id = 1;</code>
                 */
                public boolean hasId() {
                    return (bitField0_ & 1) != 0;
                }

                /**
                 * <code>optional string name = 4;</code>
                 */
                public boolean hasName() {
                    return (bitField0_ & 8) != 0;
                }

                /**
                 * <code>optional int32 session = 3;</code>
                 */
                public boolean hasSession() {
                    return (bitField0_ & 4) != 0;
                }

                @Override
                public stock mergeFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!WireFormatNano
                                        .parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            // Tags 8, 16 and 24 are fields 1 to 3 as varints; tags 34, 42 and 66
                            // are the length-delimited strings of fields 4, 5 and 8; tag 48 is the
                            // int64 field 6. A repeated occurrence of any of these overwrites the
                            // earlier value.
                            case 8: {
                                id_ = input.readInt32();
                                bitField0_ |= 1;
                                break;
                            }
                            case 16: {
                                exchange_ = input.readInt32();
                                bitField0_ |= 2;
                                break;
                            }
                            case 24: {
                                session_ = input.readInt32();
                                bitField0_ |= 4;
                                break;
                            }
                            case 34: {
                                name_ = input.readString();
                                bitField0_ |= 8;
                                break;
                            }
                            case 42: {
                                code_ = input.readString();
                                bitField0_ |= 16;
                                break;
                            }
                            case 48: {
                                category_ = input.readInt64();
                                bitField0_ |= 32;
                                break;
                            }
                            // Tag 56 is field 7 unpacked; consecutive entries are counted,
                            // appended to the existing times, and the tag after each non-final
                            // entry is consumed.
                            case 56: {
                                int arrayLength = WireFormatNano
                                        .getRepeatedFieldArrayLength(input, 56);
                                int i = times == null ? 0 : times.length;
                                long[] newArray = new long[i
                                        + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(times, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; ++i) {
                                    newArray[i] = input.readInt64();
                                    input.readTag();
                                }
                                // Last one without readTag.
                                newArray[i] = input.readInt64();
                                times = newArray;
                                break;
                            }
                            // Tag 58 is field 7 packed; it uses the same count, rewind and read
                            // passes as the detail's packed field 3, with int64 varints.
                            case 58: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                int arrayLength = 0;
                                int startPos = input.getPosition();
                                while (input.getBytesUntilLimit() > 0) {
                                    input.readInt64();
                                    arrayLength++;
                                }
                                input.rewindToPosition(startPos);
                                int i = times == null ? 0 : times.length;
                                long[] newArray = new long[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(times, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length; ++i) {
                                    newArray[i] = input.readInt64();
                                }
                                times = newArray;
                                input.popLimit(limit);
                                break;
                            }
                            case 66: {
                                comment_ = input.readString();
                                bitField0_ |= 64;
                                break;
                            }
                        }
                    }
                }

                public static stock parseFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    return new stock().mergeFrom(input);
                }

                /**
                 * <code>optional int64 category = 6;</code>
                 */
                public stock setCategory(long value) {
                    category_ = value;
                    bitField0_ |= 32;
                    return this;
                }

                /**
                 * <code>optional string code = 5;</code>
                 */
                public stock setCode(String value) {
                    // Rejects null before touching state, so a failed call leaves both code_ and
                    // its presence bit unchanged; setComment and setName follow the same rule.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    code_ = value;
                    bitField0_ |= 16;
                    return this;
                }

                /**
                 * <code>optional string comment = 8;</code>
                 */
                public stock setComment(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    comment_ = value;
                    bitField0_ |= 64;
                    return this;
                }

                /**
                 * <code>optional int32 exchange = 2;</code>
                 */
                public stock setExchange(int value) {
                    exchange_ = value;
                    bitField0_ |= 2;
                    return this;
                }

                /**
                 * <code>optional int32 id = 1;</code>
                 */
                public stock setId(int value) {
                    id_ = value;
                    bitField0_ |= 1;
                    return this;
                }

                /**
                 * <code>optional string name = 4;</code>
                 */
                public stock setName(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    name_ = value;
                    bitField0_ |= 8;
                    return this;
                }

                /**
                 * <code>optional int32 session = 3;</code>
                 */
                public stock setSession(int value) {
                    session_ = value;
                    bitField0_ |= 4;
                    return this;
                }

                @Override
                public void writeTo(
                        CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 1) != 0) {
                        output.writeInt32(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeInt32(2, exchange_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        output.writeInt32(3, session_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        output.writeString(4, name_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        output.writeString(5, code_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        output.writeInt64(6, category_);
                    }
                    // Times are written between field 6 and field 8 to keep ascending field-number
                    // order, always unpacked as field 7 regardless of how they were read.
                    if (times != null && times.length > 0) {
                        for (int i = 0; i < times.length; i++) {
                            long element = times[i];
                            output.writeInt64(7, element);
                        }
                    }
                    if ((bitField0_ & 64) != 0) {
                        output.writeString(8, comment_);
                    }
                    super.writeTo(output);
                }
            }
        }
    }
}
