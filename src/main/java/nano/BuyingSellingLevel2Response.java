/*
 * Protocol buffer nano message classes that encode and decode a response made of a nested request
 * message, a two-sided list of market-depth entries, a close price and a time value. The outer
 * message nests the request as field 1 and a BuyingSellingLevel2 as field 2. That nested message
 * holds two repeated lists of MarketData entries, each carrying price, volume and level scalars.
 * Scalar fields keep a presence bit in bitField0_, so a field is sized, written and reported by
 * its has method only when it is set. Each class follows the same cycle: clear resets state,
 * mergeFrom reads tags until the input ends, and computeSerializedSize and writeTo must visit the
 * same fields in the same order so the cached size matches the bytes written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BuyingSellingLevel2Response {
    /**
     * Fields 1 and 2 are nested messages whose presence is their non-null reference. Fields 3 and
     * 4 are unsigned scalars whose presence is tracked by bits 1 and 2 of bitField0_.
     */
    public static final class BuyingSellingLevel2_Response extends MessageNano {
        /**
         * Shared zero-length array, created once under the library's lazy-init lock. The volatile
         * field lets the double-checked test in emptyArray see a fully published array without
         * taking the lock on every call.
         */
        private static volatile BuyingSellingLevel2_Response[] _emptyArray;
        public BuyingSellingLevel2Request.BuyingSellingLevel2_Request inputParams;
        public BuyingSellingLevel2 outputParams ;
        /**
         * Bit 1 marks closePrice_ as set and bit 2 marks goodsTime_ as set. A zero value with its
         * bit set is still written, while a field whose bit is clear is skipped.
         */
        private int bitField0_;
        private int closePrice_ ;
        private long goodsTime_ ;

        public BuyingSellingLevel2_Response() {
            clear();
        }

        public static BuyingSellingLevel2_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BuyingSellingLevel2_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BuyingSellingLevel2_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Runs mergeFrom over the whole array on a fresh instance, so malformed bytes surface
            // as InvalidProtocolBufferNanoException rather than a plain IOException.
            return MessageNano.mergeFrom(new BuyingSellingLevel2_Response(), data);
        }

        /**
         * Resets every field and presence bit, so both the constructor and reuse of an instance
         * start from an empty message.
         */
        public BuyingSellingLevel2_Response clear() {
            bitField0_ = 0;
            inputParams = null;
            outputParams = null;
            closePrice_ = 0;
            goodsTime_ = 0L;
            // -1 marks the cached serialized size as stale, so the next size request recomputes
            // it.
            cachedSize = -1;
            return this;
        }
        public BuyingSellingLevel2_Response clearClosePrice() {
            closePrice_ = 0;
            // Clearing bit 1 keeps field 3 out of computeSerializedSize and writeTo, not just the
            // zeroing of the value.
            bitField0_ &= ~ 1;
            return this;
        }
        public BuyingSellingLevel2_Response clearGoodsTime() {
            goodsTime_ = 0L;
            bitField0_ &= ~ 2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size and adds each present field with its tag. The presence
            // checks mirror writeTo exactly; if they diverged, the cached size would not match the
            // written bytes.
            int size = super.computeSerializedSize();
            if (inputParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParams);
            }
            if (outputParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, outputParams);
            }
            if ((bitField0_ & 1) != 0) {
                // closePrice_ is a Java int sent as uint32, so a negative int is sent as its
                // 32-bit pattern; for example, -1 goes out as 4294967295 and takes five varint
                // bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(3, closePrice_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, goodsTime_);
            }
            return size;
        }

        /**
         * Returns 0 when the field is absent; hasClosePrice tells an absent field apart from a
         * real zero.
         */
        public int getClosePrice() {
            return closePrice_;
        }

        public long getGoodsTime() {
            return goodsTime_;
        }

        public boolean hasClosePrice() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasGoodsTime() {
            return (bitField0_ & 2) != 0;
        }

        /**
         * Setting the value also sets bit 1, so even a value of 0 is then written.
         */
        public BuyingSellingLevel2_Response setClosePrice(int value) {
            closePrice_ = value;
            bitField0_ |= 1;
            return this;
        }

        public BuyingSellingLevel2_Response setGoodsTime(long value) {
            goodsTime_ = value;
            bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order. A non-null nested message is
            // written even when it has no fields set, which produces an empty length-delimited
            // entry.
            if (inputParams != null) {
                output.writeMessage(1, inputParams);
            }
            if (outputParams != null) {
                output.writeMessage(2, outputParams);
            }
            if ((bitField0_ & 1) != 0) {
                output.writeUInt32(3, closePrice_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt64(4, goodsTime_);
            }
            super.writeTo(output);
        }

        public static BuyingSellingLevel2_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BuyingSellingLevel2_Response().mergeFrom(input);
        }

        @Override
        public BuyingSellingLevel2_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until readTag returns 0 at end of input. A tag is the field number
            // shifted left three bits plus the wire type, so 10 is field 1 length-delimited, 18 is
            // field 2, 24 is field 3 varint and 32 is field 4 varint.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing nested message is reused, so a second field-1 entry on the wire
                    // merges into the first instead of replacing it.
                    if (inputParams == null) {
                        inputParams = new BuyingSellingLevel2Request.BuyingSellingLevel2_Request();
                    }
                    input.readMessage(inputParams);
                    break;
                case 18:
                    if (outputParams == null) {
                        outputParams = new BuyingSellingLevel2();
                    }
                    input.readMessage(outputParams);
                    break;
                case 24:
                    // The last occurrence of a repeated scalar tag wins, because each read
                    // overwrites the stored value.
                    closePrice_ = input.readUInt32();
                    bitField0_ |= 1;
                    break;
                case 32:
                    goodsTime_ = input.readUInt64();
                    bitField0_ |= 2;
                    break;
                // Unknown tags are skipped. parseUnknownField returns false on an end-group tag,
                // which ends this message.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        /**
         * Two-sided depth container: buying entries go out as repeated field 1 and selling entries
         * as repeated field 2, one length-delimited MarketData per element.
         */
        static public final class BuyingSellingLevel2 extends
                MessageNano {
            private static volatile BuyingSellingLevel2[] _emptyArray;
            public MarketData[] buying ;
            public MarketData[] selling ;

            public BuyingSellingLevel2() {
                clear();
            }

            public static BuyingSellingLevel2[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BuyingSellingLevel2[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static BuyingSellingLevel2 parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BuyingSellingLevel2(), data);
            }

            public BuyingSellingLevel2 clear() {
                // Uses the shared empty array rather than null, so callers can iterate without a
                // null check; the serialization loops still tolerate null arrays and null
                // elements.
                buying = MarketData.emptyArray();
                selling = MarketData.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Null elements are skipped, so an array with nulls is sized and written as if the
                // nulls were removed; for example, a buying array of length 3 with one null yields
                // two field-1 entries.
                if (buying != null && buying.length > 0) {
                    for (int i = 0; i < buying.length; i++) {
                        MarketData element = buying[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if (selling != null && selling.length > 0) {
                    for (int i = 0; i < selling.length; i++) {
                        MarketData element = selling[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (buying != null && buying.length > 0) {
                    for (int i = 0; i < buying.length; i++) {
                        MarketData element = buying[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if (selling != null && selling.length > 0) {
                    for (int i = 0; i < selling.length; i++) {
                        MarketData element = selling[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static BuyingSellingLevel2 parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new BuyingSellingLevel2().mergeFrom(input);
            }

            @Override
            public BuyingSellingLevel2 mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // getRepeatedFieldArrayLength counts this tag plus the consecutive tags of
                        // 10 that follow, then rewinds the input, so the array grows once per run
                        // of entries. For example, 3 buying entries already present plus a run of
                        // 2 gives a new array of length 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = buying == null ? 0 : buying.length;
                        MarketData[] newArray = new MarketData[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(buying, 0, newArray, 0, i);
                        }
                        // Every element except the last reads a message and then consumes the next
                        // tag, which the count guarantees is another 10. The last element is read
                        // after the loop so that the tag following the run is left for the next
                        // readTag at the top of the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MarketData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new MarketData();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after all entries are read, and the existing
                        // entries stay at the front, so repeated merges append rather than
                        // overwrite.
                        buying = newArray;
                        break;
                    case 18:
                        // Same run-length growth as the buying case, applied to selling with tag
                        // 18.
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i2 = selling == null ? 0 : selling.length;
                        MarketData[] newArray2 = new MarketData[i2
                                + arrayLength2];
                        if (i2 != 0) {
                            System.arraycopy(selling, 0, newArray2, 0, i2);
                        }
                        for (; i2 < newArray2.length - 1; i2++) {
                            newArray2[i2] = new MarketData();
                            input.readMessage(newArray2[i2]);
                            input.readTag();
                        }
                        newArray2[i2] = new MarketData();
                        input.readMessage(newArray2[i2]);
                        selling = newArray2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }

            /**
             * One depth entry with price as field 1, volume as field 2 and level as field 3, all
             * unsigned varints.
             */
            static public final class MarketData extends
                    MessageNano {
                private static volatile MarketData[] _emptyArray;
                /**
                 * Bit 1 marks price_, bit 2 marks volume_ and bit 4 marks level_; the bits follow
                 * field numbers, not the order the fields are declared.
                 */
                private int bitField0_;
                private int level_; // Market Depth Level
                private int price_;
                /**
                 * A Java long sent as uint64, so values at or above 2^63 read back as negative
                 * numbers.
                 */
                private long volume_;

                public MarketData() {
                    clear();
                }

                public static MarketData[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new MarketData[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static MarketData parseFrom(byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new MarketData(), data);
                }

                /**
                 * Leaves an entry with no fields set. Such an entry serializes to zero bytes of
                 * its own, but the parent still writes it as an empty length-delimited element.
                 */
                public MarketData clear() {
                    bitField0_ = 0;
                    price_ = 0;
                    volume_ = 0L;
                    level_ = 0;
                    cachedSize = -1;
                    return this;
                }
                public MarketData clearLevel() {
                    level_ = 0;
                    bitField0_ &= ~4;
                    return this;
                }
                public MarketData clearPrice() {
                    price_ = 0;
                    bitField0_ &= ~1;
                    return this;
                }
                public MarketData clearVolume() {
                    volume_ = 0L;
                    bitField0_ &= ~2;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Each scalar counts only when its bit is set, in field order 1, 2, 3,
                    // matching writeTo.
                    if ((bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, price_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(2, volume_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(3, level_);
                    }
                    return size;
                }
                public int getLevel() {
                    return level_;
                }
                public int getPrice() {
                    return price_;
                }
                public long getVolume() {
                    return volume_;
                }
                public boolean hasLevel() {
                    return (bitField0_ & 4) != 0;
                }
                public boolean hasPrice() {
                    return (bitField0_ & 1) != 0;
                }
                public boolean hasVolume() {
                    return (bitField0_ & 2) != 0;
                }
                public MarketData setLevel(int value) {
                    level_ = value;
                    bitField0_ |= 4;
                    return this;
                }
                public MarketData setPrice(int value) {
                    price_ = value;
                    bitField0_ |= 1;
                    return this;
                }
                public MarketData setVolume(long value) {
                    volume_ = value;
                    bitField0_ |= 2;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 1) != 0) {
                        output.writeUInt32(1, price_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeUInt64(2, volume_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        output.writeUInt32(3, level_);
                    }
                    super.writeTo(output);
                }

                public static MarketData parseFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    return new MarketData().mergeFrom(input);
                }

                @Override
                public MarketData mergeFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints, and a repeated tag
                    // overwrites the earlier value.
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            price_ = input.readUInt32();
                            bitField0_ |= 1;
                            break;
                        case 16:
                            volume_ = input.readUInt64();
                            bitField0_ |= 2;
                            break;
                        case 24:
                            level_ = input.readUInt32();
                            bitField0_ |= 4;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
