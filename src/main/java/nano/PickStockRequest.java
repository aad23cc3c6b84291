/*
 * Defines a nano-protobuf request message and the nested messages it embeds: market entries,
 * conditions that each carry a list of expressions, and one optional Sorting. The usual flow is to
 * fill fields or call setters, then have MessageNano call computeSerializedSize to size the buffer
 * before writeTo emits the fields in ascending field-number order. Parsing runs the other way:
 * parseFrom builds a cleared instance and mergeFrom reads tags until input ends, appending to
 * repeated arrays and merging into the existing Sorting. Scalar presence is tracked by bits in
 * each message's private bitField0_, so only values that were set or parsed are written.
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
 * Holds only the request message class; the interface itself declares no methods.
 */
public interface PickStockRequest {
    /**
     * Outer request message: three repeated int fields, two repeated message fields, one optional
     * int and one optional nested Sorting message.
     */
    final class PickStock_Request extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray; volatile so the double-checked init
         * below publishes it to other threads.
         */
        private static volatile PickStock_Request[] _emptyArray;
        /**
         * Presence bits for scalar fields; only bit 1 is used, and it marks limitSize_ as set.
         */
        private int bitField0_;
        /**
         * Field 1, written as length-delimited messages; null entries are skipped on write and on
         * size.
         */
        public market[] exchangeCategory;
        /**
         * Field 6; written one tag per element, but mergeFrom also accepts the packed form.
         */
        public int[] goodsId;
        /**
         * Field 2; like goodsId, written unpacked but readable packed or unpacked.
         */
        public int[] groupCode;
        /**
         * Field 4; its value only counts when bit 1 of bitField0_ is set, so 0 with the bit set is
         * still written.
         */
        private int limitSize_;
        /**
         * Field 3, a list of condition messages each holding a field code and a list of
         * expressions.
         */
        public condition[] pickStock;
        /**
         * Field 5; null means absent, and a parsed value is merged into any instance already here.
         */
        public Sorting sortOption;

        public PickStock_Request() {
            clear();
        }

        /**
         * Lazily creates one zero-length array under the library's global lock and checks again
         * inside it, so at most one instance is ever stored and later calls skip locking.
         */
        public static PickStock_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PickStock_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh message; MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static PickStock_Request parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PickStock_Request(), bs);
        }

        /**
         * Resets every field to its empty state: repeated fields get shared empty arrays rather
         * than null, so the loops below see length 0.
         */
        public PickStock_Request clear() {
            this.bitField0_ = 0;
            this.exchangeCategory = market.emptyArray();
            this.groupCode = WireFormatNano.EMPTY_INT_ARRAY;
            this.pickStock = condition.emptyArray();
            this.limitSize_ = 0;
            this.sortOption = null;
            this.goodsId = WireFormatNano.EMPTY_INT_ARRAY;
            // -1 marks the cached serialized size as unknown, so the next size request recomputes
            // it instead of reusing a stale value.
            this.cachedSize = -1;
            return this;
        }

        public PickStock_Request clearLimitSize() {
            this.limitSize_ = 0;
            // -2 is ~1 in two's complement, so this clears only the presence bit for limitSize_
            // and leaves other bits alone.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            market[] markets = this.exchangeCategory;
            if (markets != null && markets.length > 0) {
                int marketIndex = 0;
                while (true) {
                    market[] currentMarkets = this.exchangeCategory;
                    if (marketIndex >= currentMarkets.length) {
                        break;
                    }
                    market market = currentMarkets[marketIndex];
                    if (market != null) {
                        // computeMessageSize counts the tag, the length prefix and the nested
                        // message's own computed size.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, market);
                    }
                    marketIndex++;
                }
            }
            int[] groupCodes = this.groupCode;
            if (groupCodes != null && groupCodes.length > 0) {
                int groupIndex = 0;
                int groupDataSize = 0;
                int[] currentGroupCodes;
                while (true) {
                    currentGroupCodes = this.groupCode;
                    if (groupIndex >= currentGroupCodes.length) {
                        break;
                    }
                    // Each value is a plain varint with no tag; negative ints take 10 bytes. For
                    // groupCode {1, 300}: 1 + 2 = 3 data bytes, plus 2 tag bytes, gives 5.
                    groupDataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentGroupCodes[groupIndex]);
                    groupIndex++;
                }
                // one tag byte per unpacked element
                size = size + groupDataSize + (currentGroupCodes.length * 1);
            }
            condition[] conditions = this.pickStock;
            if (conditions != null && conditions.length > 0) {
                int conditionIndex = 0;
                while (true) {
                    condition[] currentConditions = this.pickStock;
                    if (conditionIndex >= currentConditions.length) {
                        break;
                    }
                    condition condition = currentConditions[conditionIndex];
                    if (condition != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, condition);
                    }
                    conditionIndex++;
                }
            }
            // Size is added only when the presence bit is set, matching the check in writeTo.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.limitSize_);
            }
            Sorting sorting = this.sortOption;
            if (sorting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, sorting);
            }
            int[] goodsIds = this.goodsId;
            // Returning early is safe here because goodsId is the last field counted.
            if (goodsIds == null || goodsIds.length <= 0) {
                return size;
            }
            int goodsIndex = 0;
            int goodsDataSize = 0;
            while (true) {
                int[] currentGoodsIds = this.goodsId;
                if (goodsIndex >= currentGoodsIds.length) {
                    // Same rule as groupCode: each element costs one tag byte for field 6 plus its
                    // varint length.
                    return size + goodsDataSize + (currentGoodsIds.length * 1);
                }
                goodsDataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentGoodsIds[goodsIndex]);
                goodsIndex++;
            }
        }

        public int getLimitSize() {
            return this.limitSize_;
        }

        /**
         * True after setLimitSize or after parsing field 4, until clear or clearLimitSize resets
         * the bit.
         */
        public boolean hasLimitSize() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Stores the value and sets its presence bit, so writeTo emits it even when it is 0.
         */
        public PickStock_Request setLimitSize(int limitSize) {
            this.limitSize_ = limitSize;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            market[] markets = this.exchangeCategory;
            // Starts at zero and is used only by the goodsId loop near the end.
            int goodsIndex = 0;
            if (markets != null && markets.length > 0) {
                int marketIndex = 0;
                while (true) {
                    market[] currentMarkets = this.exchangeCategory;
                    if (marketIndex >= currentMarkets.length) {
                        break;
                    }
                    market market = currentMarkets[marketIndex];
                    if (market != null) {
                        // writeMessage writes the tag, then the length from the nested message's
                        // size, then its fields.
                        output.writeMessage(1, market);
                    }
                    marketIndex++;
                }
            }
            int[] groupCodes = this.groupCode;
            if (groupCodes != null && groupCodes.length > 0) {
                int groupIndex = 0;
                while (true) {
                    int[] currentGroupCodes = this.groupCode;
                    if (groupIndex >= currentGroupCodes.length) {
                        break;
                    }
                    // Writes each value with its own tag 16 (field 2, varint) instead of packing
                    // them under one length prefix.
                    output.writeInt32(2, currentGroupCodes[groupIndex]);
                    groupIndex++;
                }
            }
            condition[] conditions = this.pickStock;
            if (conditions != null && conditions.length > 0) {
                int conditionIndex = 0;
                while (true) {
                    condition[] currentConditions = this.pickStock;
                    if (conditionIndex >= currentConditions.length) {
                        break;
                    }
                    condition condition = currentConditions[conditionIndex];
                    if (condition != null) {
                        output.writeMessage(3, condition);
                    }
                    conditionIndex++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(4, this.limitSize_);
            }
            Sorting sorting = this.sortOption;
            if (sorting != null) {
                output.writeMessage(5, sorting);
            }
            int[] goodsIds = this.goodsId;
            if (goodsIds != null && goodsIds.length > 0) {
                while (true) {
                    int[] currentGoodsIds = this.goodsId;
                    if (goodsIndex >= currentGoodsIds.length) {
                        break;
                    }
                    // Field 6 is also written unpacked, one tag 48 per value.
                    output.writeInt32(6, currentGoodsIds[goodsIndex]);
                    goodsIndex++;
                }
            }
            // Runs after all known fields, so anything the base class writes comes last.
            super.writeTo(output);
        }

        /**
         * Reads from a stream already positioned at the message; unlike the byte-array form, it
         * does not check that all input was used.
         */
        public static PickStock_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PickStock_Request().mergeFrom(input);
        }

        @Override
        public PickStock_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                // A zero tag means the input or its current limit is exhausted, ending this
                // message.
                if (readTag == 0) {
                    return this;
                } else if (readTag == 10) {
                    // Counts how many consecutive tags equal 10 follow, starting with the one just
                    // read, then rewinds so the values can be read; this lets the array grow once
                    // for the whole run.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    market[] oldMarkets = this.exchangeCategory;
                    // A null array is treated as empty, so merging works even after a caller set
                    // the field to null.
                    int length = oldMarkets == null ? 0 : oldMarkets.length;
                    int total = repeatedCount + length;
                    market[] newMarkets = new market[total];
                    if (length != 0) {
                        System.arraycopy(oldMarkets, 0, newMarkets, 0, length);
                    }
                    // Every element but the last is followed by reading the next tag, which the
                    // count above proved is tag 10 again; the last one's trailing tag is left for
                    // the outer loop.
                    while (length < total - 1) {
                        newMarkets[length] = new market();
                        input.readMessage(newMarkets[length]);
                        input.readTag();
                        length++;
                    }
                    // The count is always at least one, so this final slot always exists.
                    newMarkets[length] = new market();
                    input.readMessage(newMarkets[length]);
                    this.exchangeCategory = newMarkets;
                } else if (readTag == 16) {
                    // Unpacked groupCode run: same grow-then-fill pattern, with varints instead of
                    // nested messages.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int[] oldCodes = this.groupCode;
                    int length = oldCodes == null ? 0 : oldCodes.length;
                    int total = repeatedCount + length;
                    int[] newCodes = new int[total];
                    if (length != 0) {
                        System.arraycopy(oldCodes, 0, newCodes, 0, length);
                    }
                    while (length < total - 1) {
                        newCodes[length] = input.readInt32();
                        input.readTag();
                        length++;
                    }
                    newCodes[length] = input.readInt32();
                    this.groupCode = newCodes;
                } else if (readTag == 18) {
                    // packed encoding: count the values first, then rewind and read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int position = input.getPosition();
                    int packedCount = 0;
                    // For example a 3-byte payload holding varints 1 and 300 gives packedCount 2,
                    // so the array grows by exactly that much.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        packedCount++;
                    }
                    // The counting pass consumed the payload; rewinding lets the second pass store
                    // the values.
                    input.rewindToPosition(position);
                    int[] oldCodes = this.groupCode;
                    int length = oldCodes == null ? 0 : oldCodes.length;
                    int total = packedCount + length;
                    int[] newCodes = new int[total];
                    if (length != 0) {
                        System.arraycopy(oldCodes, 0, newCodes, 0, length);
                    }
                    // No readTag between values because packed values are stored back to back with
                    // no tags of their own.
                    while (length < total) {
                        newCodes[length] = input.readInt32();
                        length++;
                    }
                    this.groupCode = newCodes;
                    // Restoring the previous limit is required, or the outer loop would stop at
                    // the end of this payload.
                    input.popLimit(limit);
                } else if (readTag == 26) {
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    condition[] oldConditions = this.pickStock;
                    int length = oldConditions == null ? 0 : oldConditions.length;
                    int total = repeatedCount + length;
                    condition[] newConditions = new condition[total];
                    if (length != 0) {
                        System.arraycopy(oldConditions, 0, newConditions, 0, length);
                    }
                    while (length < total - 1) {
                        newConditions[length] = new condition();
                        input.readMessage(newConditions[length]);
                        input.readTag();
                        length++;
                    }
                    newConditions[length] = new condition();
                    input.readMessage(newConditions[length]);
                    this.pickStock = newConditions;
                } else if (readTag == 32) {
                    // A repeated field 4 simply overwrites the earlier value; the presence bit
                    // stays set.
                    this.limitSize_ = input.readInt32();
                    this.bitField0_ |= 1;
                } else if (readTag == 42) {
                    // Reuses an existing Sorting so its fields merge with the new data rather than
                    // being replaced.
                    if (this.sortOption == null) {
                        this.sortOption = new Sorting();
                    }
                    input.readMessage(this.sortOption);
                } else if (readTag == 48) {
                    // Unpacked goodsId run (tag 48): same grow-then-fill scheme as groupCode.
                    int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                    int[] oldIds = this.goodsId;
                    int length = oldIds == null ? 0 : oldIds.length;
                    int total = repeatedCount + length;
                    int[] newIds = new int[total];
                    if (length != 0) {
                        System.arraycopy(oldIds, 0, newIds, 0, length);
                    }
                    while (length < total - 1) {
                        newIds[length] = input.readInt32();
                        input.readTag();
                        length++;
                    }
                    newIds[length] = input.readInt32();
                    this.goodsId = newIds;
                } else if (readTag == 50) {
                    // packed encoding: count the values first, then rewind and read them
                    int limit = input.pushLimit(input.readRawVarint32());
                    int position = input.getPosition();
                    int packedCount = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        packedCount++;
                    }
                    input.rewindToPosition(position);
                    int[] oldIds = this.goodsId;
                    int length = oldIds == null ? 0 : oldIds.length;
                    int total = packedCount + length;
                    int[] newIds = new int[total];
                    if (length != 0) {
                        System.arraycopy(oldIds, 0, newIds, 0, length);
                    }
                    while (length < total) {
                        newIds[length] = input.readInt32();
                        length++;
                    }
                    this.goodsId = newIds;
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Nested message with two optional scalars: exchange_ as field 5 (int32) and category_ as
         * field 6 (uint64).
         */
        public static final class market extends MessageNano {
            private static volatile market[] _emptyArray;
            /**
             * Bit 1 marks exchange_ as set and bit 2 marks category_.
             */
            private int bitField0_;
            private long category_;
            private int exchange_;

            public market() {
                clear();
            }

            public static market[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new market[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static market parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new market(), bs);
            }

            public market clear() {
                this.bitField0_ = 0;
                this.exchange_ = 0;
                this.category_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public market clearCategory() {
                this.category_ = 0;
                // -3 is ~2, clearing only category_'s presence bit.
                this.bitField0_ &= -3;
                return this;
            }

            public market clearExchange() {
                this.exchange_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // Tag for field 5 is one byte; a negative exchange_ makes the varint 10 bytes
                    // long.
                    size += CodedOutputByteBufferNano.computeInt32Size(5, this.exchange_);
                }
                // computeUInt64Size treats the long as unsigned, so any negative category_ encodes
                // as a 10-byte varint.
                return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeUInt64Size(6, this.category_) : size;
            }

            public long getCategory() {
                return this.category_;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasExchange() {
                return (this.bitField0_ & 1) != 0;
            }

            public market setCategory(long category) {
                this.category_ = category;
                this.bitField0_ |= 2;
                return this;
            }

            public market setExchange(int exchange) {
                this.exchange_ = exchange;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Only set fields are written, with exchange before category to match ascending
                // field numbers.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(5, this.exchange_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt64(6, this.category_);
                }
                super.writeTo(output);
            }

            public static market parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new market().mergeFrom(input);
            }

            @Override
            public market mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // 40 is field 5 with varint wire type (5 << 3 | 0); 48 is field 6 the same
                        // way.
                        if (readTag == 40) {
                            this.exchange_ = input.readInt32();
                            this.bitField0_ |= 1;
                        } else if (readTag == 48) {
                            this.category_ = input.readUInt64();
                            this.bitField0_ |= 2;
                        } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * Nested message pairing an enum field code (field 1) with repeated expression messages
         * (field 2).
         */
        public static final class condition extends MessageNano {
            private static volatile condition[] _emptyArray;
            /**
             * Bit 1 marks field_ as set; range has no presence bit and counts as present when
             * non-empty.
             */
            private int bitField0_;
            private int field_;
            public expression[] range;

            public condition() {
                clear();
            }

            public static condition[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new condition[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static condition parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new condition(), bs);
            }

            public condition clear() {
                this.bitField0_ = 0;
                this.field_ = 0;
                // A shared empty array, not null, so size and write loops simply do nothing.
                this.range = expression.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            public condition clearField() {
                this.field_ = 0;
                // -2 is ~1, clearing only field_'s presence bit.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // computeEnumSize sizes the value as an int32 varint, so negative codes take
                    // 10 bytes.
                    size += CodedOutputByteBufferNano.computeEnumSize(1, this.field_);
                }
                expression[] expressions = this.range;
                if (expressions != null && expressions.length > 0) {
                    int i = 0;
                    while (true) {
                        expression[] currentExpressions = this.range;
                        if (i >= currentExpressions.length) {
                            break;
                        }
                        expression expression = currentExpressions[i];
                        if (expression != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, expression);
                        }
                        i++;
                    }
                }
                return size;
            }

            public int getField() {
                return this.field_;
            }

            public boolean hasField() {
                return (this.bitField0_ & 1) != 0;
            }

            public condition setField(int field) {
                this.field_ = field;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeEnum(1, this.field_);
                }
                expression[] expressions = this.range;
                if (expressions != null && expressions.length > 0) {
                    int i = 0;
                    while (true) {
                        expression[] currentExpressions = this.range;
                        if (i >= currentExpressions.length) {
                            break;
                        }
                        expression expression = currentExpressions[i];
                        if (expression != null) {
                            // Each non-null expression is written as its own length-delimited
                            // field 2 entry.
                            output.writeMessage(2, expression);
                        }
                        i++;
                    }
                }
                super.writeTo(output);
            }

            public static condition parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new condition().mergeFrom(input);
            }

            @Override
            public condition mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 (enum, varint) and is handled in the else branch; tag 18
                    // here is field 2 as messages, not a packed int list as in the outer request.
                    if (readTag != 8) {
                        if (readTag == 18) {
                            // Same grow-then-fill pattern as the outer repeated message fields:
                            // one array allocation for the whole run of tag 18.
                            int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            expression[] oldExpressions = this.range;
                            int length = oldExpressions == null ? 0 : oldExpressions.length;
                            int total = repeatedCount + length;
                            expression[] newExpressions = new expression[total];
                            if (length != 0) {
                                System.arraycopy(oldExpressions, 0, newExpressions, 0, length);
                            }
                            while (length < total - 1) {
                                newExpressions[length] = new expression();
                                input.readMessage(newExpressions[length]);
                                input.readTag();
                                length++;
                            }
                            newExpressions[length] = new expression();
                            input.readMessage(newExpressions[length]);
                            this.range = newExpressions;
                        } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        // readEnum accepts any int value; it is not checked against a known set of
                        // codes.
                        this.field_ = input.readEnum();
                        this.bitField0_ |= 1;
                    }
                }
            }

            /**
             * Innermost message: an int32 symbol_ (field 1) and an int64 value_ (field 2), each
             * with its own presence bit.
             */
            public static final class expression extends MessageNano {
                private static volatile expression[] _emptyArray;
                /**
                 * Bit 1 marks symbol_ and bit 2 marks value_.
                 */
                private int bitField0_;
                private int symbol_;
                private long value_;

                public expression() {
                    clear();
                }

                public static expression[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new expression[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static expression parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new expression(), bs);
                }

                public expression clear() {
                    this.bitField0_ = 0;
                    this.symbol_ = 0;
                    this.value_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public expression clearSymbol() {
                    this.symbol_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                public expression clearValue() {
                    this.value_ = 0;
                    // -3 is ~2, clearing only value_'s presence bit.
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(1, this.symbol_);
                    }
                    // computeInt64Size gives 1 byte for values 0 to 127 and 10 bytes for any
                    // negative value.
                    return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(2, this.value_) : size;
                }

                public int getSymbol() {
                    return this.symbol_;
                }

                public long getValue() {
                    return this.value_;
                }

                public boolean hasSymbol() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasValue() {
                    return (this.bitField0_ & 2) != 0;
                }

                public expression setSymbol(int symbol) {
                    this.symbol_ = symbol;
                    this.bitField0_ |= 1;
                    return this;
                }

                public expression setValue(long value) {
                    this.value_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt32(1, this.symbol_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeInt64(2, this.value_);
                    }
                    super.writeTo(output);
                }

                public static expression parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new expression().mergeFrom(input);
                }

                @Override
                public expression mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            // 8 is field 1 as varint and 16 is field 2 as varint; later
                            // occurrences overwrite earlier ones.
                            if (readTag == 8) {
                                this.symbol_ = input.readInt32();
                                this.bitField0_ |= 1;
                            } else if (readTag == 16) {
                                this.value_ = input.readInt64();
                                this.bitField0_ |= 2;
                            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                return this;
                            }
                        } else {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Optional sort settings: an enum field code (field 1) and a boolean direction flag (field
         * 2).
         */
        public static final class Sorting extends MessageNano {
            private static volatile Sorting[] _emptyArray;
            /**
             * Only meaningful when bit 2 of bitField0_ is set, since false is also the cleared
             * default.
             */
            private boolean asce_;
            /**
             * Bit 1 marks field_ and bit 2 marks asce_.
             */
            private int bitField0_;
            private int field_;

            public Sorting() {
                clear();
            }

            public static Sorting[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Sorting[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Sorting parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Sorting(), bs);
            }

            public Sorting clear() {
                this.bitField0_ = 0;
                this.field_ = 0;
                this.asce_ = false;
                this.cachedSize = -1;
                return this;
            }

            public Sorting clearAsce() {
                this.asce_ = false;
                // -3 is ~2, clearing only asce_'s presence bit.
                this.bitField0_ &= -3;
                return this;
            }

            public Sorting clearField() {
                this.field_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeEnumSize(1, this.field_);
                }
                // A bool encodes as one varint byte, so a set asce_ adds exactly 2 bytes: the tag
                // plus the value.
                return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeBoolSize(2, this.asce_) : size;
            }

            public boolean getAsce() {
                return this.asce_;
            }

            public int getField() {
                return this.field_;
            }

            public boolean hasAsce() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasField() {
                return (this.bitField0_ & 1) != 0;
            }

            public Sorting setAsce(boolean asce) {
                this.asce_ = asce;
                this.bitField0_ |= 2;
                return this;
            }

            public Sorting setField(int field) {
                this.field_ = field;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeEnum(1, this.field_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // Writes the flag only when its presence bit is set, so an explicit false is
                    // still sent.
                    output.writeBool(2, this.asce_);
                }
                super.writeTo(output);
            }

            public static Sorting parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Sorting().mergeFrom(input);
            }

            @Override
            public Sorting mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        if (readTag == 8) {
                            // Tag 8 reads field 1 as an enum and tag 16 reads field 2 as a bool;
                            // unknown tags are skipped.
                            this.field_ = input.readEnum();
                            this.bitField0_ |= 1;
                        } else if (readTag == 16) {
                            this.asce_ = input.readBool();
                            this.bitField0_ |= 2;
                        } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }
    }
}
