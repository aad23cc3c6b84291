/*
 * Defines two protocol-buffer nano messages and their binary encoding. The outer message carries a
 * repeated embedded message as field 1 and two optional unsigned 32-bit varints as fields 2 and 3.
 * The embedded message carries eight optional fields: six varint integers (one 64-bit, one
 * ZigZag-encoded) and two strings. In each class a private bit mask records which optional fields
 * are present. Setters and mergeFrom set bits, clear methods drop them, and writeTo and
 * computeSerializedSize emit only fields whose bit is set. Those two methods must skip exactly the
 * same fields, because length prefixes of embedded messages come from the computed size.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CodeListUpdateResponse {

    /**
     * Outer message: field 1 is the repeated CodeList array, and fields 2 and 3 are optional
     * unsigned 32-bit varints tracked by bitField0_. Instances are mutable and have no
     * synchronization of their own.
     */
    public static final class CodeListUpdate_Response extends MessageNano {

        private int finalVersion_;
        private int remainSize_;
        /**
         * Public and assignable, so it may be null or hold null slots. writeTo and
         * computeSerializedSize skip null slots, and mergeFrom treats null as empty. An array of 3
         * with one null slot therefore serializes as 2 elements.
         */
        public CodeListUpdate_Response.CodeList[] updateList;
        /**
         * Presence mask: bit 0x1 marks finalVersion_ as set and bit 0x2 marks remainSize_. The
         * repeated field has no bit, because an empty array already means nothing to write.
         */
        private int bitField0_;

        /**
         * Returns one shared zero-length array, created lazily under the library-wide lock. The
         * second null check makes concurrent first calls still create it once. Sharing is harmless
         * because a zero-length array has no slots to change.
         */
        public static CodeListUpdate_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodeListUpdate_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Volatile so that a thread seeing a non-null reference outside the lock also sees the
         * fully constructed array.
         */
        private static volatile CodeListUpdate_Response[] _emptyArray;

        /**
         * Runs clear so a new message starts with no fields present, an empty list and an unknown
         * cached size.
         */
        public CodeListUpdate_Response() {
            clear();
        }

        /**
         * Parses a complete byte array into a fresh message; malformed input surfaces as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static CodeListUpdate_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .<CodeListUpdate_Response>mergeFrom(new CodeListUpdate_Response(), data);
        }

        /**
         * Writes fields in ascending field-number order. Each non-null list element goes out as a
         * length-delimited field 1, then fields 2 and 3 follow only if their presence bits are
         * set. A value set to 0 through a setter is still written, while a cleared one is omitted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (updateList != null && updateList.length > 0) {
                for (int i = 0; i < updateList.length; i++) {
                    CodeListUpdate_Response.CodeList element = updateList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(2, finalVersion_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(3, remainSize_);
            }
            super.writeTo(output);
        }

        /**
         * Must add up exactly the bytes writeTo emits, applying the same null-element and
         * presence-bit rules. computeMessageSize counts the tag, the length prefix and the
         * embedded body, so a mismatch here corrupts the framing of any message that embeds this
         * one.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (updateList != null && updateList.length > 0) {
                for (int i = 0; i < updateList.length; i++) {
                    CodeListUpdate_Response.CodeList element = updateList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, finalVersion_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(3, remainSize_);
            }
            return size;
        }

        public static CodeListUpdate_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CodeListUpdate_Response().mergeFrom(input);
        }

        /**
         * Reads tags until input ends and merges them into this instance. List entries are
         * appended to any existing ones, while a repeated scalar tag overwrites the earlier value,
         * so the last occurrence wins. Fields not seen in the input keep their current values.
         */
        @Override
        public CodeListUpdate_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means no more input is left, either at the true end or at the
                    // length limit of an enclosing embedded message.
                    case 0:
                        return this;
                    // Unrecognized tags are skipped and dropped, so they do not survive a
                    // parse-and-write round trip. parseUnknownField returns false only for an
                    // end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited), i.e. one embedded
                    // CodeList.
                    case 10: {
                        // Counts how many consecutive tag-10 records start here, including the one
                        // whose tag was just read, then rewinds the input so they can be read one
                        // by one below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Example: with 2 entries already in updateList and 3 consecutive tag-10
                        // records, arrayLength is 3 and the new array has length 5. Slots 0 and 1
                        // are copied, the loop fills slots 2 and 3, and the final read fills slot
                        // 4.
                        int i = updateList == null ? 0
                                : updateList.length;
                        CodeListUpdate_Response.CodeList[] newArray = new CodeListUpdate_Response.CodeList[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(updateList, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by one more tag-10 known to be
                        // there, which readTag() consumes so the next readMessage starts on the payload.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CodeListUpdate_Response.CodeList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = new CodeListUpdate_Response.CodeList();
                        input.readMessage(newArray[i]);
                        updateList = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint, and tag 24 below is field 3. Each read also
                    // sets the matching presence bit, so writeTo will emit the field again.
                    case 16: {
                        finalVersion_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 24: {
                        remainSize_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * Resets the value and drops bit 0x1, so writeTo and computeSerializedSize omit field 2
         * afterwards.
         */
        public CodeListUpdate_Response clearFinalVersion() {
            finalVersion_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Returns 0 both when the field is absent and when it was set to 0; hasFinalVersion tells
         * the two apart.
         */
        public int getFinalVersion() {
            return finalVersion_;
        }

        /**
         * Sets bit 0x1 even for 0, so the field is then written explicitly.
         */
        public CodeListUpdate_Response setFinalVersion(int value) {
            finalVersion_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasFinalVersion() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Same pattern as clearFinalVersion, for field 3 and bit 0x2.
         */
        public CodeListUpdate_Response clearRemainSize() {
            remainSize_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public int getRemainSize() {
            return remainSize_;
        }

        public CodeListUpdate_Response setRemainSize(int value) {
            remainSize_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasRemainSize() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Restores both scalars to 0, empties the mask and points the list at the shared empty
         * array. Setting cachedSize to -1 marks any previously computed size as stale, so the next
         * size query recomputes it.
         */
        public CodeListUpdate_Response clear() {
            bitField0_ = 0;
            updateList = CodeListUpdate_Response.CodeList.emptyArray();
            finalVersion_ = 0;
            remainSize_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Embedded message with eight optional fields. Fields 1, 5, 7 and 8 are unsigned 32-bit
         * varints, field 6 is an unsigned 64-bit varint, fields 2 and 3 are strings and field 4 is
         * a ZigZag varint. Each field has its own presence bit, so any subset may be set.
         */
        public static final class CodeList extends MessageNano {

            private long category_;
            private java.lang.String codeName_;
            private int exchange_;
            private int flag_;
            private int stockCode_;
            private java.lang.String stockName_;
            private int tradeSession_;
            private int version_;
            /**
             * Presence mask with one bit per field in field-number order: 0x01 stockCode_, 0x02
             * stockName_, 0x04 codeName_, 0x08 flag_, 0x10 exchange_, 0x20 category_, 0x40
             * tradeSession_, 0x80 version_.
             */
            private int bitField0_;

            public static CodeListUpdate_Response.CodeList[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CodeListUpdate_Response.CodeList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            private static volatile CodeListUpdate_Response.CodeList[] _emptyArray;

            public CodeList() {
                clear();
            }

            public static CodeListUpdate_Response.CodeList parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .<CodeListUpdate_Response.CodeList>mergeFrom(new CodeListUpdate_Response.CodeList(),
                                                                     data);
            }

            /**
             * Emits each present field in ascending field-number order; absent fields cost no
             * bytes. Strings are written as UTF-8 bytes behind a length prefix.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt32(1, stockCode_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeString(2, stockName_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeString(3, codeName_);
                }
                // flag_ goes through a different writer (writeSInt32) from the other ints, and its size
                // through computeSInt32Size; the reader pairs it with readSInt32, so all three must change together.
                if ((bitField0_ & 0x00000008) != 0) {
                    output.writeSInt32(4, flag_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    output.writeUInt32(5, exchange_);
                }
                // category_ is the only 64-bit field, written with writeUInt64, sized with computeUInt64Size and read with
                // readUInt64.
                if ((bitField0_ & 0x00000020) != 0) {
                    output.writeUInt64(6, category_);
                }
                if ((bitField0_ & 0x00000040) != 0) {
                    output.writeUInt32(7, tradeSession_);
                }
                if ((bitField0_ & 0x00000080) != 0) {
                    output.writeUInt32(8, version_);
                }
                super.writeTo(output);
            }

            /**
             * Sums the same eight conditional terms as writeTo, each using the size function that
             * matches its writer. Changing the encoding of any field means changing writeTo, this
             * method and mergeFrom together.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(1, stockCode_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeStringSize(2, stockName_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeStringSize(3, codeName_);
                }
                // The ZigZag form keeps small negative values short. For example, -1 maps to 1 and
                // 1 maps to 2, each a one-byte varint.
                if ((bitField0_ & 0x00000008) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeSInt32Size(4, flag_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(5, exchange_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt64Size(6, category_);
                }
                if ((bitField0_ & 0x00000040) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(7, tradeSession_);
                }
                if ((bitField0_ & 0x00000080) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(8, version_);
                }
                return size;
            }

            public static CodeListUpdate_Response
            .CodeList parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new CodeListUpdate_Response.CodeList().mergeFrom(input);
            }

            /**
             * Same loop shape as the outer mergeFrom. Each tag is the field number shifted left by
             * three plus the wire type. Tags 8, 32, 40, 48, 56 and 64 are fields 1 and 4 to 8 as
             * varints (type 0), while 18 and 26 are fields 2 and 3 as length-delimited strings
             * (type 2).
             */
            @Override
            public CodeListUpdate_Response.CodeList mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                            // readUInt32 yields the raw 32 bits in an int, so a value above
                            // Integer.MAX_VALUE is stored as a negative number.
                            stockCode_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            stockName_ = input.readString();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            codeName_ = input.readString();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 32: {
                            flag_ = input.readSInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 40: {
                            exchange_ = input.readUInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 48: {
                            // readUInt64 yields the raw 64 bits in a long, so values above
                            // Long.MAX_VALUE read back as negative.
                            category_ = input.readUInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 56: {
                            tradeSession_ = input.readUInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 64: {
                            version_ = input.readUInt32();
                            bitField0_ |= 0x00000080;
                            break;
                        }
                    }
                }
            }

            public CodeListUpdate_Response.CodeList clearStockCode() {
                stockCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public int getStockCode() {
                return stockCode_;
            }

            public CodeListUpdate_Response.CodeList setStockCode(int value) {
                stockCode_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public boolean hasStockCode() {
                return (bitField0_ & 0x00000001) != 0;
            }

            /**
             * Resets the value and drops bit 0x02; getStockName still returns a non-null value
             * afterwards.
             */
            public CodeListUpdate_Response.CodeList clearStockName() {
                stockName_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public java.lang.String getStockName() {
                return stockName_;
            }

            /**
             * Rejects null with a NullPointerException, so stockName_ is never null. A missing
             * name is expressed through clearStockName instead.
             */
            public CodeListUpdate_Response.CodeList setStockName(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stockName_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public boolean hasStockName() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public CodeListUpdate_Response.CodeList clearCodeName() {
                codeName_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public java.lang.String getCodeName() {
                return codeName_;
            }

            /**
             * Same null rule as setStockName, so codeName_ also never holds null.
             */
            public CodeListUpdate_Response.CodeList setCodeName(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                codeName_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            public boolean hasCodeName() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public CodeListUpdate_Response.CodeList clearFlag() {
                flag_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public int getFlag() {
                return flag_;
            }

            public CodeListUpdate_Response.CodeList setFlag(int value) {
                flag_ = value;
                bitField0_ |= 0x00000008;
                return this;
            }

            public boolean hasFlag() {
                return (bitField0_ & 0x00000008) != 0;
            }

            public CodeListUpdate_Response.CodeList clearExchange() {
                exchange_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public int getExchange() {
                return exchange_;
            }

            public CodeListUpdate_Response.CodeList setExchange(int value) {
                exchange_ = value;
                bitField0_ |= 0x00000010;
                return this;
            }

            public boolean hasExchange() {
                return (bitField0_ & 0x00000010) != 0;
            }

            public CodeListUpdate_Response.CodeList clearCategory() {
                category_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            public long getCategory() {
                return category_;
            }

            public CodeListUpdate_Response.CodeList setCategory(long value) {
                category_ = value;
                bitField0_ |= 0x00000020;
                return this;
            }

            public boolean hasCategory() {
                return (bitField0_ & 0x00000020) != 0;
            }

            public CodeListUpdate_Response.CodeList clearTradeSession() {
                tradeSession_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            public int getTradeSession() {
                return tradeSession_;
            }

            public CodeListUpdate_Response.CodeList setTradeSession(int value) {
                tradeSession_ = value;
                bitField0_ |= 0x00000040;
                return this;
            }

            public boolean hasTradeSession() {
                return (bitField0_ & 0x00000040) != 0;
            }

            public CodeListUpdate_Response.CodeList clearVersion() {
                version_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            public int getVersion() {
                return version_;
            }

            public CodeListUpdate_Response.CodeList setVersion(int value) {
                version_ = value;
                bitField0_ |= 0x00000080;
                return this;
            }

            public boolean hasVersion() {
                return (bitField0_ & 0x00000080) != 0;
            }

            /**
             * Resets all eight fields and the mask. The strings go back to non-null defaults so
             * their getters never return null, and cachedSize -1 forces the size to be recomputed.
             */
            public CodeListUpdate_Response.CodeList clear() {
                bitField0_ = 0;
                stockCode_ = 0;
                stockName_ = "";
                codeName_ = "";
                flag_ = 0;
                exchange_ = 0;
                category_ = 0L;
                tradeSession_ = 0;
                version_ = 0;
                cachedSize = -1;
                return this;
            }
        }
    }
}
