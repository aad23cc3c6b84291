/*
 * Models a protocol buffer message in the nano runtime and converts it to and from wire bytes. The
 * outer message holds four repeated fields: nested market entries as field 1, two uint32 lists as
 * fields 2 and 3, and nested field entries as field 4. Each nested message records which of its
 * scalars are present with bits in bitField0_. Serialization runs through computeSerializedSize
 * and writeTo, which must visit the same values under the same field numbers. Parsing goes through
 * parseFrom, which builds a cleared instance and passes it to mergeFrom; mergeFrom appends to the
 * repeated arrays, so clear() resets an instance before reuse.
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
 * Declares no members of its own and serves only as an enclosing scope for the message class
 * below.
 */
public interface RangeStatisticsRequest {

    /**
     * Outer message whose repeated fields are plain Java arrays; mergeFrom always allocates a new,
     * larger array when it appends values.
     */
    public final class RangeStatistics_Request extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray(); it is volatile so the
         * double-checked lazy creation makes it visible to other threads.
         */
        private static volatile RangeStatistics_Request[] _emptyArray;

        /**
         * Repeated field 1; null elements are skipped by both the size pass and writeTo.
         */
        public market[] exchangeCategory;

        /**
         * Repeated field 3, encoded as uint32; parsing accepts both one tag per value and the
         * packed form.
         */
        public int[] goodsId;

        /**
         * Repeated field 2, with the same encoding and parsing rules as goodsId.
         */
        public int[] groupCode;

        /**
         * Repeated field 4, holding nested field messages; null elements are skipped when sizing
         * and writing.
         */
        public field[] fieldId;

        public RangeStatistics_Request() {
            super();

            // Starts every instance with empty arrays and an uncomputed size, so no repeated field
            // is null unless a caller assigns null.
            this.clear();
        }

        /**
         * Returns one shared zero-length array for callers that need an empty list of this
         * message.
         */
        public static RangeStatistics_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating their own array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RangeStatistics_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new instance; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static RangeStatistics_Request parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RangeStatistics_Request(), data);
        }

        public RangeStatistics_Request clear() {
            this.exchangeCategory = market.emptyArray();
            // Both int arrays may point at the same empty constant; mergeFrom assigns fresh arrays
            // instead of writing into existing ones, so the sharing is never written through.
            this.goodsId = this.groupCode = WireFormatNano.EMPTY_INT_ARRAY;
            this.fieldId = field.emptyArray();
            // -1 marks the cached serialized size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base-class size so anything the base class contributes is counted.
            int size = super.computeSerializedSize();
            if (this.exchangeCategory != null && this.exchangeCategory.length > 0) {
                for (int i = 0; i < this.exchangeCategory.length; ++i) {
                    final market element = this.exchangeCategory[i];
                    if (element != null) {
                        // computeMessageSize covers the one-byte tag, the length prefix and the
                        // nested message body.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.groupCode != null && this.groupCode.length > 0) {
                int fieldSize = 0;
                for (int i = 0; i < this.groupCode.length; ++i) {
                    fieldSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.groupCode[i]);
                }
                // Each value carries its own tag, and tags for field numbers 2 and 3 fit in one
                // byte, hence one extra byte per element; for example {1, 300} costs 1 + 2 varint
                // bytes plus 2 tag bytes, 5 in total. A negative int is treated as unsigned and
                // takes 5 varint bytes.
                size += fieldSize + (1 * this.groupCode.length);
            }
            if (this.goodsId != null && this.goodsId.length > 0) {
                int fieldSize = 0;
                for (int i = 0; i < this.goodsId.length; ++i) {
                    fieldSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.goodsId[i]);
                }
                // Same per-element tag arithmetic as groupCode, here for field 3.
                size += fieldSize + (1 * this.goodsId.length);
            }
            if (this.fieldId != null && this.fieldId.length > 0) {
                for (int i = 0; i < this.fieldId.length; ++i) {
                    final field element = this.fieldId[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            // Callers that frame this message by length rely on this total being exactly the
            // number of bytes writeTo emits.
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order; the size pass adds them in
            // another order, which is fine because only the total matters there.
            if (this.exchangeCategory != null && this.exchangeCategory.length > 0) {
                for (int i = 0; i < this.exchangeCategory.length; ++i) {
                    final market element = this.exchangeCategory[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.groupCode != null && this.groupCode.length > 0) {
                for (int i = 0; i < this.groupCode.length; ++i) {
                    // Written unpacked, one tag per value, which is the form that the per-element
                    // byte in computeSerializedSize accounts for.
                    output.writeUInt32(2, this.groupCode[i]);
                }
            }
            if (this.goodsId != null && this.goodsId.length > 0) {
                for (int i = 0; i < this.goodsId.length; ++i) {
                    output.writeUInt32(3, this.goodsId[i]);
                }
            }
            if (this.fieldId != null && this.fieldId.length > 0) {
                for (int i = 0; i < this.fieldId.length; ++i) {
                    final field element = this.fieldId[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // Base-class output goes last, after all known fields.
            super.writeTo(output);
        }

        /**
         * Reads into a fresh instance until the input ends or an end-group tag is met.
         */
        public static RangeStatistics_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new RangeStatistics_Request().mergeFrom(input);
        }

        @Override
        public RangeStatistics_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Each pass handles one tag; entries of a repeated field are appended to whatever the
            // instance already holds.
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not kept; a false result means an
                        // end-group tag closed this message, so parsing stops there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type, carrying one nested
                    // market message.
                    case 10: {
                        // Counts how many consecutive entries with this same tag follow, starting
                        // with the one already read, so the array grows once per run instead of
                        // once per entry.
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        final int i = this.exchangeCategory == null ? 0 : this.exchangeCategory.length;
                        final market[] newArray = new market[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.exchangeCategory, 0, newArray, 0, i);
                        }
                        int i2 = i;
                        // Every entry but the last is followed by a readTag that consumes the next
                        // copy of tag 10; the last one leaves the following tag for the switch.
                        // Example: 2 existing entries and a run of 3 give an array of 5, with
                        // indices 2 and 3 read here and index 4 read below.
                        for (; i2 < newArray.length - 1; ++i2) {
                            newArray[i2] = new market();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                        }
                        newArray[i2] = new market();
                        input.readMessage(newArray[i2]);
                        this.exchangeCategory = newArray;
                        break;
                    }
                    // Tag 16 is field 2 sent unpacked, one varint per tag; the run is handled like
                    // the message case above.
                    case 16: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        final int i = this.groupCode == null ? 0 : this.groupCode.length;
                        final int[] newArray2 = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.groupCode, 0, newArray2, 0, i);
                        }
                        int i2 = i;
                        for (; i2 < newArray2.length - 1; ++i2) {
                            newArray2[i2] = input.readUInt32();
                            input.readTag();
                        }
                        newArray2[i2] = input.readUInt32();
                        this.groupCode = newArray2;
                        break;
                    }
                    // Tag 18 is field 2 in packed form, a length prefix followed by varints with
                    // no tags between them.
                    case 18: {
                        // Packed encoding: count the values first, then rewind and read them
                        final int length = input.readRawVarint32();
                        // The limit confines reads to the packed payload; the previous limit is
                        // returned here and restored by popLimit once reading ends.
                        final int limit = input.pushLimit(length);
                        // arrayLength holds the payload's start position, used for the rewind
                        // below.
                        final int arrayLength = input.getPosition();
                        int i = 0;
                        // The first pass only counts values so the array can be sized exactly; for
                        // payload bytes 01 AC 02 the count is 2, for the values 1 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++i;
                        }
                        // The second pass rereads the same bytes and stores them after any
                        // existing values.
                        input.rewindToPosition(arrayLength);
                        final int i2 = this.groupCode == null ? 0 : this.groupCode.length;
                        final int[] newArray3 = new int[i2 + i];
                        if (i2 != 0) {
                            System.arraycopy(this.groupCode, 0, newArray3, 0, i2);
                        }
                        for (int i3 = i2; i3 < newArray3.length; ++i3) {
                            newArray3[i3] = input.readUInt32();
                        }
                        this.groupCode = newArray3;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 24 is field 3 sent unpacked, with the same run handling as tag 16.
                    case 24: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        final int i = this.goodsId == null ? 0 : this.goodsId.length;
                        final int[] newArray2 = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.goodsId, 0, newArray2, 0, i);
                        }
                        int i2 = i;
                        for (; i2 < newArray2.length - 1; ++i2) {
                            newArray2[i2] = input.readUInt32();
                            input.readTag();
                        }
                        newArray2[i2] = input.readUInt32();
                        this.goodsId = newArray2;
                        break;
                    }
                    // Tag 26 is field 3 in packed form, using the same two-pass count and read as
                    // tag 18.
                    case 26: {
                        // Packed encoding: count the values first, then rewind and read them
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        final int arrayLength = input.getPosition();
                        int i = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readUInt32();
                            ++i;
                        }
                        input.rewindToPosition(arrayLength);
                        final int i2 = this.goodsId == null ? 0 : this.goodsId.length;
                        final int[] newArray3 = new int[i2 + i];
                        if (i2 != 0) {
                            System.arraycopy(this.goodsId, 0, newArray3, 0, i2);
                        }
                        for (int i3 = i2; i3 < newArray3.length; ++i3) {
                            newArray3[i3] = input.readUInt32();
                        }
                        this.goodsId = newArray3;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 34 is field 4, one nested field message per tag, appended the same way
                    // as tag 10.
                    case 34: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        final int i = this.fieldId == null ? 0 : this.fieldId.length;
                        final field[] newArray4 = new field[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.fieldId, 0, newArray4, 0, i);
                        }
                        int i2 = i;
                        for (; i2 < newArray4.length - 1; ++i2) {
                            newArray4[i2] = new field();
                            input.readMessage(newArray4[i2]);
                            input.readTag();
                        }
                        newArray4[i2] = new field();
                        input.readMessage(newArray4[i2]);
                        this.fieldId = newArray4;
                        break;
                    }
                }
            }
        }

        /**
         * Nested message stored in exchangeCategory; its own field numbers are 5 for exchange and
         * 6 for category.
         */
        public static final class market extends MessageNano {

            private static volatile market[] _emptyArray;

            /**
             * Presence bits: 1 marks exchange_ as set and 2 marks category_; only set values are
             * serialized.
             */
            private int bitField0_;

            private int exchange_;

            private long category_;

            public market() {
                super();

                this.clear();
            }

            /**
             * Same double-checked lazy creation as the outer emptyArray, with its own cached
             * array.
             */
            public static market[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new market[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static market parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new market(), data);
            }

            /**
             * Resets values and presence bits together, so both has methods report false
             * afterwards.
             */
            public market clear() {
                this.bitField0_ = 0;
                this.exchange_ = 0;
                this.category_ = 0L;
                this.cachedSize = -1;
                return this;
            }

            public market clearCategory() {
                this.category_ = 0L;
                // -3 has every bit set except 2, so only the category presence bit is cleared.
                this.bitField0_ &= -3;
                return this;
            }

            public market clearExchange() {
                this.exchange_ = 0;
                // -2 has every bit set except 1, so only the exchange presence bit is cleared.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Presence, not the value, decides inclusion: a field set to 0 through its setter
                // is still counted and written.
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(5, this.exchange_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(6, this.category_);
                }
                return size;
            }

            /**
             * Returns the stored value even when hasCategory() is false, which is 0 after clear or
             * clearCategory.
             */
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

            /**
             * Marks the field present, so it is serialized even when value is 0.
             */
            public market setCategory(final long value) {
                this.category_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public market setExchange(final int value) {
                this.exchange_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                // Writes exchange before category, in ascending field-number order.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(5, this.exchange_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt64(6, this.category_);
                }
                super.writeTo(output);
            }

            public static market parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new market().mergeFrom(input);
            }

            @Override
            public market mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                // A repeated tag overwrites the earlier value, so the last occurrence wins; the
                // same field number arriving with another wire type falls to default and is
                // skipped.
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 40 is field 5 as a varint.
                        case 40: {
                            this.exchange_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 48 is field 6 as a varint, read as an unsigned 64-bit value.
                        case 48: {
                            this.category_ = input.readUInt64();
                            this.bitField0_ |= 2;
                            break;
                        }
                    }
                }
            }

        }

        /**
         * Nested message stored in fieldId, with fields type as 1, limit as 2 and id as 3.
         */
        public static final class field extends MessageNano {

            private static volatile field[] _emptyArray;

            /**
             * Presence bits: 1 for type_, 2 for limit_ and 4 for id_.
             */
            private int bitField0_;

            private int id_;

            private int limit_;

            private int type_;

            public field() {
                super();

                this.clear();
            }

            /**
             * Same double-checked lazy creation as the outer emptyArray, with its own cached
             * array.
             */
            public static field[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new field[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static field parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new field(), data);
            }

            public field clear() {
                this.bitField0_ = 0;
                this.type_ = 0;
                this.limit_ = 0;
                this.id_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public field clearId() {
                this.id_ = 0;
                // -5 has every bit set except 4, so only the id presence bit is cleared.
                this.bitField0_ &= -5;
                return this;
            }

            public field clearLimit() {
                this.limit_ = 0;
                // -3 clears only bit 2, the limit presence bit.
                this.bitField0_ &= -3;
                return this;
            }

            public field clearType() {
                this.type_ = 0;
                // -2 clears only bit 1, the type presence bit.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.type_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, this.limit_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // id_ is a signed int32, so a negative value is sign-extended to a 10-byte
                    // varint, whereas the uint32 fields above take at most 5.
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.id_);
                }
                return size;
            }

            public int getId() {
                return this.id_;
            }

            public int getLimit() {
                return this.limit_;
            }

            public int getType() {
                return this.type_;
            }

            public boolean hasId() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasLimit() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            public field setId(final int value) {
                this.id_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public field setLimit(final int value) {
                this.limit_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public field setType(final int value) {
                this.type_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.type_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt32(2, this.limit_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // writeInt32 must stay paired with computeInt32Size in the size pass, or
                    // negative ids would be sized wrongly.
                    output.writeInt32(3, this.id_);
                }
                super.writeTo(output);
            }

            public static field parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new field().mergeFrom(input);
            }

            @Override
            public field mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                // Here the default branch comes after the known tags; case order in a switch does
                // not change which branch runs.
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; each case sets its
                        // presence bit as it stores the value.
                        case 8: {
                            this.type_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        }
                        case 16: {
                            this.limit_ = input.readUInt32();
                            this.bitField0_ |= 2;
                            break;
                        }
                        case 24: {
                            // readInt32 keeps the low 32 bits, so a 10-byte negative encoding
                            // reads back as the original int.
                            this.id_ = input.readInt32();
                            this.bitField0_ |= 4;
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
            }

        }

    }

}
