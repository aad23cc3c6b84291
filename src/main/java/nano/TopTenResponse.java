/*
 * Defines nested nano protocol buffer messages: a response holding a repeated list of per-exchange
 * entries plus one optional TopTen_Request message; each entry holds a trade direction, a trade
 * date, a repeated list of detail records and a repeated integer list; each detail record holds
 * ten scalar or string fields. Every class follows the same cycle. The constructor calls clear()
 * to set defaults, computeSerializedSize() and writeTo() walk the fields in field-number order and
 * must agree byte for byte, and mergeFrom() reads tags in a loop until tag 0 or an end-group tag.
 * Scalar fields track presence in a private bit mask, so a field is written only after a setter or
 * a parsed value has set its bit.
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
 * Serves only as a container for the nested message classes and declares no methods of its own.
 */
public interface TopTenResponse {
    public final static class TopTen_Response extends MessageNano {

        /**
         * Shared zero-length array, created on first use; volatile so the double-checked locking
         * in emptyArray() publishes the fully built array to other threads.
         */
        private static volatile TopTen_Response[] _emptyArray;

        public static TopTen_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (null == _emptyArray) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an array; the lock object comes from InternalNano and is
                    // shared by all nano messages.
                    if (null == _emptyArray) {
                        _emptyArray = new TopTen_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Repeated field 1. clear() sets it to the shared empty array rather than null, but
         * because the field is public a caller may still assign null, which is why the size and
         * write code check for null.
         */
        public ExchangeTopTen[] output;

        /**
         * Optional field 2; null means absent, and nothing is counted or written for it.
         */
        public TopTenRequest.TopTen_Request input;

        public TopTen_Response() {
            // Defaults are set only through clear(), so a new instance and a cleared instance are
            // in the same state.
            clear();
        }

        public TopTen_Response clear() {
            output = ExchangeTopTen.emptyArray();
            input = null;
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // recomputes it after a reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size so anything the superclass contributes is counted
            // before this message's fields are added.
            int size = super.computeSerializedSize();
            if (output != null && output.length > 0) {
                for (int i = 0; i < output.length; i++) {
                    ExchangeTopTen element = output[i];
                    // Null elements are skipped both here and in writeTo, so the counted bytes and
                    // the written bytes stay equal; each element costs its tag, a length prefix
                    // and its own size.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, input);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The parameter named output shadows the field of the same name, so the field must be
            // reached through this.output; without the prefix the name would refer to the stream.
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; i++) {
                    ExchangeTopTen element = this.output[i];
                    if (element != null) {
                        // Each element goes out as its own length-delimited field 1 record, so a
                        // reader sees one tag-10 record per non-null element.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (input != null) {
                output.writeMessage(2, input);
            }
            // Base class output comes last, after all declared fields.
            super.writeTo(output);
        }

        public static TopTen_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole buffer into a fresh instance. Malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return mergeFrom(new TopTen_Response(), data);
        }

        public static TopTen_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TopTen_Response().mergeFrom(input);
        }

        @Override
        public TopTen_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the buffer or the current limit, which ends the
                // loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2, computed as 1 << 3 | 2.
                    case 10: {
                        // Counts how many consecutive tag-10 records start here, including this
                        // one, then rewinds, so the array grows only once per run; the count is at
                        // least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = output == null ? 0 : output.length;
                        // New elements are appended after the existing ones, so parsing into a
                        // populated message extends the list. Example: 2 existing entries and 3
                        // consecutive records give a length-5 array with indices 2 to 4 newly
                        // filled.
                        ExchangeTopTen[] newArray = new ExchangeTopTen[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(output, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by reading the next tag, which is
                        // the repeated tag 10 already counted; the last element skips that read so
                        // the outer loop's readTag sees the following, different tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ExchangeTopTen();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ExchangeTopTen();
                        input.readMessage(newArray[i]);
                        output = newArray;
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. An existing input message is merged
                    // into rather than replaced, so repeated occurrences combine their fields.
                    case 18: {
                        // Here the parameter named input shadows the field, so this.input is the
                        // message field and input is the stream.
                        if (this.input == null) {
                            this.input = new TopTenRequest.TopTen_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    }
                    default: {
                        // Unknown tags are skipped and not kept; parseUnknownField returns false
                        // on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * One entry of the response's repeated output list, with two scalar fields and two
         * repeated fields.
         */
        public static final class ExchangeTopTen extends
                MessageNano {

            private static volatile ExchangeTopTen[] _emptyArray;

            public static ExchangeTopTen[] emptyArray() {
                // Lazily initializes the empty array
                if (null == _emptyArray) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (null == _emptyArray) {
                            _emptyArray = new ExchangeTopTen[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Presence bits: 0x1 for tradeDirection and 0x2 for tradeDate; the repeated fields
             * need no bit because an empty array means nothing is written.
             */
            private int bitField0_;

            private int tradeDirection_;

            private int tradeDate_;

            public TopDetail[] stockList;

            public int[] calendarList;

            public ExchangeTopTen() {
                clear();
            }

            public ExchangeTopTen clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                stockList = TopDetail.emptyArray();
                // Resets calendarList to the shared empty int array from WireFormatNano.
                calendarList = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public int getTradeDirection() {
                return tradeDirection_;
            }

            /**
             * Setting the bit is what makes the field count as present, so a value of 0 set here
             * is still written.
             */
            public ExchangeTopTen setTradeDirection(int value) {
                tradeDirection_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Clears both value and bit, so hasTradeDirection() turns false and the field is no
             * longer written.
             */
            public ExchangeTopTen clearTradeDirection() {
                tradeDirection_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public int getTradeDate() {
                return tradeDate_;
            }

            public ExchangeTopTen setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public ExchangeTopTen clearTradeDate() {
                tradeDate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Only fields whose bit is set add bytes; a field set to 0 still costs the
                // one-byte tag plus a one-byte varint, 2 bytes.
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
                }
                if (stockList != null && stockList.length > 0) {
                    for (int i = 0; i < stockList.length; i++) {
                        TopDetail element = stockList[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                        }
                    }
                }
                if (calendarList != null && calendarList.length > 0) {
                    // Tag 32, field 4 as a varint, fits in one byte, hence one byte per element on
                    // top of the varint data. Example: [5, 300] gives data 1 + 2 = 3 bytes plus 2
                    // tag bytes, 5 in total.
                    int dataSize = 0;
                    for (int i = 0; i < calendarList.length; i++) {
                        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(calendarList[i]);
                    }
                    size += dataSize;
                    size += 1 * calendarList.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt32(1, tradeDirection_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, tradeDate_);
                }
                if (stockList != null && stockList.length > 0) {
                    for (int i = 0; i < stockList.length; i++) {
                        TopDetail element = stockList[i];
                        if (element != null) {
                            output.writeMessage(3, element);
                        }
                    }
                }
                // Writes the list unpacked, one tag-32 record per value, which matches the size
                // formula above; the reader also accepts the packed form under tag 34.
                if (calendarList != null
                        && calendarList.length > 0) {
                    for (int i = 0; i < calendarList.length; i++) {
                        output.writeUInt32(4, calendarList[i]);
                    }
                }
                super.writeTo(output);
            }

            public static ExchangeTopTen parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return mergeFrom(new ExchangeTopTen(), data);
            }

            public static ExchangeTopTen parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new ExchangeTopTen().mergeFrom(input);
            }

            @Override
            public ExchangeTopTen mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Holds the current calendarList while either list-growing branch builds the
                // enlarged array.
                int[] repeatedInt;
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Java matches switch cases by value, so this default placed first still
                        // applies only to tags that no case names.
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            // The uint32 value lands in a Java int, so values above
                            // Integer.MAX_VALUE appear negative here.
                            tradeDirection_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            tradeDate_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            // Field 3 uses the same count, rewind and append scheme as the
                            // response's output list.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int i = stockList == null ? 0 : stockList.length;
                            TopDetail[] newArray = new TopDetail[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(stockList, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new TopDetail();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new TopDetail();
                            input.readMessage(newArray[i]);
                            stockList = newArray;
                            break;
                        }
                        case 32: {
                            // Unpacked field 4 values are counted, appended after existing values,
                            // and separated by repeated tags consumed through readTag, except
                            // after the last.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                            repeatedInt = calendarList;
                            int i = repeatedInt == null ? 0 : repeatedInt.length;
                            int[] newRepeatedInt = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(repeatedInt, 0, newRepeatedInt, 0, i);
                            }
                            for (; i < newRepeatedInt.length - 1; i++) {
                                newRepeatedInt[i] = input.readUInt32();
                                input.readTag();
                            }
                            newRepeatedInt[i] = input.readUInt32();
                            calendarList = newRepeatedInt;
                            break;
                        }
                        // Tag 34 is field 4 in packed form: one length prefix followed by
                        // back-to-back varints with no tags between them.
                        case 34: {
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to this block and returns the outer limit,
                            // which popLimit restores at the end; without popLimit the rest of the
                            // message would stay cut off at this block's end.
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // A first pass only counts varints, because the block's byte length
                            // does not give their number; rewinding then lets the second pass
                            // store them. Example: the values 5 and 300 take 3 bytes but are 2
                            // values.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt32();
                                arrayLength++;
                            }
                            input.rewindToPosition(startPos);
                            repeatedInt = calendarList;
                            int i = repeatedInt == null ? 0 : repeatedInt.length;
                            int[] newRepeatedInt = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(repeatedInt, 0, newRepeatedInt, 0, i);
                            }
                            // Unlike the unpacked branch, no tags sit between packed values, so
                            // every index is filled by a plain read.
                            for (; i < newRepeatedInt.length; i++) {
                                newRepeatedInt[i] = input.readUInt32();
                            }
                            calendarList = newRepeatedInt;
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            }

            /**
             * A single detail record inside an entry's stockList, made of ten optional fields.
             */
            public static final class TopDetail extends
                    MessageNano {

                private static volatile TopDetail[] _emptyArray;

                public static TopDetail[] emptyArray() {
                    // Lazily initializes the empty array
                    if (null == _emptyArray) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (null == _emptyArray) {
                                _emptyArray = new TopDetail[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Presence bits, one per field in field-number order, from 0x1 for rank up to
                 * 0x200 for net.
                 */
                private int bitField0_;

                private int rank_;

                private int id_;

                /**
                 * String fields default to the empty string; their setters pass the value through
                 * requireNonNull, so a null argument throws NullPointerException.
                 */
                private String name_;

                private String code_;

                private int exchange_;

                private long category_;

                private int session_;

                private long buy_;

                private long sale_;

                private long net_;

                public TopDetail() {
                    clear();
                }

                public TopDetail clear() {
                    bitField0_ = 0;
                    rank_ = 0;
                    id_ = 0;
                    name_ = "";
                    code_ = "";
                    exchange_ = 0;
                    category_ = 0L;
                    session_ = 0;
                    buy_ = 0L;
                    sale_ = 0L;
                    net_ = 0L;
                    cachedSize = -1;
                    return this;
                }

                public boolean hasRank() {
                    return (bitField0_ & 0x00000001) != 0;
                }

                public int getRank() {
                    return rank_;
                }

                public TopDetail setRank(int value) {
                    rank_ = value;
                    bitField0_ |= 0x00000001;
                    return this;
                }

                public TopDetail clearRank() {
                    rank_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                public boolean hasId() {
                    return (bitField0_ & 0x00000002) != 0;
                }

                public int getId() {
                    return id_;
                }

                public TopDetail setId(int value) {
                    id_ = value;
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public TopDetail clearId() {
                    id_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                public boolean hasName() {
                    return (bitField0_ & 0x00000004) != 0;
                }

                public String getName() {
                    return name_;
                }

                public TopDetail setName(String value) {
                    name_ = Objects.requireNonNull(value);
                    bitField0_ |= 0x00000004;
                    return this;
                }

                public TopDetail clearName() {
                    name_ = "";
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }

                public boolean hasCode() {
                    return (bitField0_ & 0x00000008) != 0;
                }

                public String getCode() {
                    return code_;
                }

                public TopDetail setCode(String value) {
                    code_ = Objects.requireNonNull(value);
                    bitField0_ |= 0x00000008;
                    return this;
                }

                public TopDetail clearCode() {
                    code_ = "";
                    bitField0_ = (bitField0_ & ~0x00000008);
                    return this;
                }

                public boolean hasExchange() {
                    return (bitField0_ & 0x00000010) != 0;
                }

                public int getExchange() {
                    return exchange_;
                }

                public TopDetail setExchange(int value) {
                    exchange_ = value;
                    bitField0_ |= 0x00000010;
                    return this;
                }

                public TopDetail clearExchange() {
                    exchange_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000010);
                    return this;
                }

                public boolean hasCategory() {
                    return (bitField0_ & 0x00000020) != 0;
                }

                public long getCategory() {
                    return category_;
                }

                public TopDetail setCategory(long value) {
                    category_ = value;
                    bitField0_ |= 0x00000020;
                    return this;
                }

                public TopDetail clearCategory() {
                    category_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000020);
                    return this;
                }

                public boolean hasSession() {
                    return (bitField0_ & 0x00000040) != 0;
                }

                public int getSession() {
                    return session_;
                }

                public TopDetail setSession(int value) {
                    session_ = value;
                    bitField0_ |= 0x00000040;
                    return this;
                }

                public TopDetail clearSession() {
                    session_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000040);
                    return this;
                }

                public boolean hasBuy() {
                    return (bitField0_ & 0x00000080) != 0;
                }

                public long getBuy() {
                    return buy_;
                }

                public TopDetail setBuy(long value) {
                    buy_ = value;
                    bitField0_ |= 0x00000080;
                    return this;
                }

                public TopDetail clearBuy() {
                    buy_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000080);
                    return this;
                }

                public boolean hasSale() {
                    return (bitField0_ & 0x00000100) != 0;
                }

                public long getSale() {
                    return sale_;
                }

                public TopDetail setSale(long value) {
                    sale_ = value;
                    bitField0_ |= 0x00000100;
                    return this;
                }

                public TopDetail clearSale() {
                    sale_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000100);
                    return this;
                }

                public boolean hasNet() {
                    return (bitField0_ & 0x00000200) != 0;
                }

                public long getNet() {
                    return net_;
                }

                public TopDetail setNet(long value) {
                    net_ = value;
                    bitField0_ |= 0x00000200;
                    return this;
                }

                public TopDetail clearNet() {
                    net_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000200);
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Each set field adds its tag plus the encoded value; string fields add a
                    // length prefix plus their UTF-8 bytes.
                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, rank_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, id_);
                    }
                    if ((bitField0_ & 0x00000004) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, name_);
                    }
                    if ((bitField0_ & 0x00000008) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, code_);
                    }
                    if ((bitField0_ & 0x00000010) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(5, exchange_);
                    }
                    if ((bitField0_ & 0x00000020) != 0) {
                        // The unsigned 64-bit encoding is used for category, buy and sale;
                        // counting and writing must use the same encoding for each field.
                        size += CodedOutputByteBufferNano.computeUInt64Size(6, category_);
                    }
                    if ((bitField0_ & 0x00000040) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(7, session_);
                    }
                    if ((bitField0_ & 0x00000080) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(8, buy_);
                    }
                    if ((bitField0_ & 0x00000100) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(9, sale_);
                    }
                    if ((bitField0_ & 0x00000200) != 0) {
                        // net uses the signed int64 encoding, so a negative value takes ten varint
                        // bytes plus its one-byte tag.
                        size += CodedOutputByteBufferNano.computeInt64Size(10, net_);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                        output.writeUInt32(1, rank_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        output.writeUInt32(2, id_);
                    }
                    if ((bitField0_ & 0x00000004) != 0) {
                        output.writeString(3, name_);
                    }
                    if ((bitField0_ & 0x00000008) != 0) {
                        output.writeString(4, code_);
                    }
                    if ((bitField0_ & 0x00000010) != 0) {
                        output.writeUInt32(5, exchange_);
                    }
                    if ((bitField0_ & 0x00000020) != 0) {
                        output.writeUInt64(6, category_);
                    }
                    if ((bitField0_ & 0x00000040) != 0) {
                        output.writeUInt32(7, session_);
                    }
                    if ((bitField0_ & 0x00000080) != 0) {
                        output.writeUInt64(8, buy_);
                    }
                    if ((bitField0_ & 0x00000100) != 0) {
                        output.writeUInt64(9, sale_);
                    }
                    if ((bitField0_ & 0x00000200) != 0) {
                        // Must pair with computeInt64Size above, or the computed size and the
                        // written bytes would differ.
                        output.writeInt64(10, net_);
                    }
                    super.writeTo(output);
                }

                public static TopDetail parseFrom(byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return mergeFrom(new TopDetail(), data);
                }

                public static TopDetail parseFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    return new TopDetail().mergeFrom(input);
                }

                @Override
                public TopDetail mergeFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    // A tag seen again overwrites the earlier value, so the last occurrence wins,
                    // and its bit is set again.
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
                            case 8: {
                                rank_ = input.readUInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                id_ = input.readUInt32();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            case 26: {
                                // readString decodes the length-prefixed bytes as UTF-8.
                                name_ = input.readString();
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            case 34: {
                                code_ = input.readString();
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            case 40: {
                                exchange_ = input.readUInt32();
                                bitField0_ |= 0x00000010;
                                break;
                            }
                            case 48: {
                                category_ = input.readUInt64();
                                bitField0_ |= 0x00000020;
                                break;
                            }
                            case 56: {
                                session_ = input.readUInt32();
                                bitField0_ |= 0x00000040;
                                break;
                            }
                            case 64: {
                                buy_ = input.readUInt64();
                                bitField0_ |= 0x00000080;
                                break;
                            }
                            case 72: {
                                sale_ = input.readUInt64();
                                bitField0_ |= 0x00000100;
                                break;
                            }
                            case 80: {
                                // net is read with readInt64(), which differs from the readUInt64() used by the
                                // other long fields. It must match writeInt64 in writeTo.
                                net_ = input.readInt64();
                                bitField0_ |= 0x00000200;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
