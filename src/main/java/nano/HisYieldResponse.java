/*
 * Serializes and parses a nested protocol-buffer-nano message. The top-level response holds an
 * optional HisYieldRequest.HisYield_Request, a repeated HisYield list, three optional uint32
 * scalars and a repeated IndYield list, and each IndYield nests its own repeated IndYieldItem
 * list. All four classes follow one cycle: the constructor calls clear, and setters record
 * presence in bitField0_. computeSerializedSize and writeTo emit only present scalars and non-null
 * array elements in ascending field-number order, and mergeFrom reads tags until end of input,
 * overwriting scalars and appending to arrays. The size and write methods must pick exactly the
 * same fields, because nested messages are written with a length prefix taken from the computed
 * size.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Container interface only; it declares nothing except the nested message class.
 */
public interface HisYieldResponse {

    /**
     * Scalar fields are private and go through get/set/has/clear so that presence is tracked,
     * while message and array fields are public and are judged by null or length instead.
     */
    public static final class HisYield_Response extends MessageNano {

        /**
         * Shared zero-length array created lazily by emptyArray; volatile so the unlocked first
         * read in emptyArray sees a fully published array.
         */
        private static volatile HisYield_Response[] _emptyArray;
        /**
         * Presence bits for the optional scalars: 1 marks totalnum_, 2 marks firstdate_ and 4
         * marks indexcode_. A set bit with a value of 0 is still written, while a cleared bit
         * leaves the field out entirely.
         */
        private int bitField0_;

        /**
         * <pre>请求结构</pre>
         */
        public HisYieldRequest.HisYield_Request requestParams;

        /**
         * <pre>历史收益率数据</pre>
         */
        public HisYield[] hisyield;

        /**
         * <pre>收益率数据总条数</pre>
         */
        private int totalnum_;

        /**
         * <pre>数据起始时间</pre>
         */
        private int firstdate_;

        /**
         * <pre>指数id</pre>
         */
        private int indexcode_;

        /**
         * <pre>指数收益率数据</pre>
         */
        public IndYield[] idxyield;

        /**
         * Starts from the cleared state, so both arrays are the shared empty arrays rather than
         * null and no scalar counts as present.
         */
        public HisYield_Response() {
            clear();
        }

        /**
         * Double-checked lazy creation under the library-wide lock; every caller gets the same
         * zero-length instance, which can be shared because it has no slots to write.
         */
        public static HisYield_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HisYield_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array through the library helper, which throws
         * InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static HisYield_Response parseFrom(byte[] param) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HisYield_Response(), param);
        }

        /**
         * Resets every field to its default and returns this for chaining; the nested
         * requestParams object is dropped rather than cleared in place, so any other holder of it
         * keeps its data.
         */
        public HisYield_Response clear() {
            this.bitField0_ = 0;
            this.requestParams = null;
            this.hisyield = HisYield.emptyArray();
            this.totalnum_ = 0;
            this.firstdate_ = 0;
            this.indexcode_ = 0;
            this.idxyield = IndYield.emptyArray();
            // Setting cachedSize to -1 marks the cached serialized size as stale, so the next size
            // query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Zeroes firstdate_ and clears only bit 2, leaving the other presence bits alone; e.g.
         * with bitField0_ = 7 the result is 7 & ~2 = 5.
         */
        public HisYield_Response clearFirstdate() {
            this.firstdate_ = 0;
            this.bitField0_ = (this.bitField0_ & ~2);
            return this;
        }

        public HisYield_Response clearIndexcode() {
            this.indexcode_ = 0;
            this.bitField0_ = (this.bitField0_ & ~4);
            return this;
        }

        public HisYield_Response clearTotalnum() {
            this.totalnum_ = 0;
            this.bitField0_ = (this.bitField0_ & ~1);
            return this;
        }

        /**
         * Sums the encoded size of exactly the fields writeTo will emit, under the same conditions
         * and in the same order.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestParams);
            }
            // Each non-null element counts as its own tag plus length-prefixed body under field 2;
            // null slots are skipped as in writeTo, so an array [a, null, b] contributes two
            // entries.
            if (this.hisyield != null && this.hisyield.length > 0) {
                for (int i = 0; i < this.hisyield.length; i++) {
                    HisYield element = this.hisyield[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Scalars count only when their presence bit is set, mirroring writeTo; uint32 treats
            // the Java int as unsigned, so a negative int takes a full five-byte varint after the
            // tag.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.totalnum_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.firstdate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.indexcode_);
            }
            // The IndYield list is counted under field 6 with the same null-skipping rule as the
            // HisYield list.
            if (this.idxyield != null && this.idxyield.length > 0) {
                for (int i = 0; i < this.idxyield.length; i++) {
                    IndYield element = this.idxyield[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        public int getFirstdate() {
            return this.firstdate_;
        }

        public int getIndexcode() {
            return this.indexcode_;
        }

        public int getTotalnum() {
            return this.totalnum_;
        }

        public boolean hasFirstdate() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasIndexcode() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasTotalnum() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Sets the value and bit 2 together, so hasFirstdate turns true even when the value is 0,
         * and the field is then written.
         */
        public HisYield_Response setFirstdate(int value) {
            this.firstdate_ = value;
            this.bitField0_ = (this.bitField0_ | 2);
            return this;
        }

        public HisYield_Response setIndexcode(int value) {
            this.indexcode_ = value;
            this.bitField0_ = (this.bitField0_ | 4);
            return this;
        }

        public HisYield_Response setTotalnum(int value) {
            this.totalnum_ = value;
            this.bitField0_ = (this.bitField0_ | 1);
            return this;
        }

        /**
         * Writes fields 1 to 6 in ascending order; the byte count must equal
         * computeSerializedSize, since that value becomes the length prefix when this message is
         * nested.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.requestParams != null) {
                output.writeMessage(1, this.requestParams);
            }
            if (this.hisyield != null && this.hisyield.length > 0) {
                for (int i = 0; i < this.hisyield.length; i++) {
                    HisYield element = this.hisyield[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(3, this.totalnum_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(4, this.firstdate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(5, this.indexcode_);
            }
            if (this.idxyield != null && this.idxyield.length > 0) {
                for (int i = 0; i < this.idxyield.length; i++) {
                    IndYield element = this.idxyield[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses from an already-open stream; it reads until the stream's end or pushed limit, so
         * the caller must bound the input to one message.
         */
        public static HisYield_Response parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new HisYield_Response().mergeFrom(input);
        }

        /**
         * Reads one tag at a time, where each tag is (field number << 3) | wire type: 10 is field
         * 1 length-delimited, 18 field 2, 24 field 3 varint, 32 field 4, 40 field 5 and 50 field
         * 6. Data already on this object is merged into, not reset.
         */
        @Override
        public HisYield_Response mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag means the input is exhausted, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing requestParams is reused, so a second occurrence of field 1
                    // merges into the first instead of replacing it.
                    if (this.requestParams == null) {
                        this.requestParams = new HisYieldRequest.HisYield_Request();
                    }
                    input.readMessage(this.requestParams);
                }
                else if (tag == 18) {
                    // Looks ahead to count how many consecutive field-2 entries follow, this one
                    // included, then rewinds, so the array grows once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Appends after any elements already present; e.g. 2 existing entries and a
                    // run of 3 give a new array of length 5, with slots 2 to 4 filled here.
                    int i = this.hisyield == null ? 0 : this.hisyield.length;
                    HisYield[] newArray = new HisYield[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.hisyield, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading its successor's tag, which
                    // the look-ahead has shown to be 18. The last element is read without
                    // consuming a tag, so the outer loop sees whatever field comes next. In the
                    // example above, i takes 2 and 3 in the loop and stops at 4 for the final
                    // read.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HisYield();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new HisYield();
                    input.readMessage(newArray[i]);
                    this.hisyield = newArray;
                }
                else if (tag == 24) {
                    // Overwrites any earlier value; readUInt32 yields a Java int, so wire values
                    // above 2147483647 come back negative.
                    this.totalnum_ = input.readUInt32();
                    this.bitField0_ = (this.bitField0_ | 1);
                }
                else if (tag == 32) {
                    this.firstdate_ = input.readUInt32();
                    this.bitField0_ = (this.bitField0_ | 2);
                }
                else if (tag == 40) {
                    this.indexcode_ = input.readUInt32();
                    this.bitField0_ = (this.bitField0_ | 4);
                }
                else if (tag == 50) {
                    // Same run-counting and append scheme as the HisYield branch, here for field
                    // 6.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.idxyield == null ? 0 : this.idxyield.length;
                    IndYield[] newArray = new IndYield[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.idxyield, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new IndYield();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new IndYield();
                    input.readMessage(newArray[i]);
                    this.idxyield = newArray;
                }
                else {
                    // Tags for other fields are skipped without being stored; a false return,
                    // which the library gives for an end-group tag, stops parsing and returns what
                    // has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Entry of the response's hisyield list; presence bits are 1 for idx_, 2 for glyield_, 4
         * for indexyield_ and 8 for tradedate_.
         */
        public static final class HisYield extends MessageNano {

            private static volatile HisYield[] _emptyArray;
            private int bitField0_;

            /**
             * <pre>序号</pre>
             */
            private int idx_;

            /**
             * <pre>收益率</pre>
             */
            private int glyield_;

            /**
             * <pre>指数收益率</pre>
             */
            private int indexyield_;

            /**
             * <pre>对应的日期</pre>
             */
            private int tradedate_;

            public HisYield() {
                clear();
            }

            public static HisYield[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new HisYield[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static HisYield parseFrom(byte[] param) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new HisYield(), param);
            }

            /**
             * Resets to no fields present and invalidates the cached size.
             */
            public HisYield clear() {
                this.bitField0_ = 0;
                this.idx_ = 0;
                this.glyield_ = 0;
                this.indexyield_ = 0;
                this.tradedate_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public HisYield clearGlyield() {
                this.glyield_ = 0;
                this.bitField0_ = (this.bitField0_ & ~2);
                return this;
            }

            public HisYield clearIdx() {
                this.idx_ = 0;
                this.bitField0_ = (this.bitField0_ & ~1);
                return this;
            }

            public HisYield clearIndexyield() {
                this.indexyield_ = 0;
                this.bitField0_ = (this.bitField0_ & ~4);
                return this;
            }

            public HisYield clearTradedate() {
                this.tradedate_ = 0;
                this.bitField0_ = (this.bitField0_ & ~8);
                return this;
            }

            /**
             * Same field selection as writeTo; fields 2 and 3 are measured with the sint32 size.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // sint32 applies ZigZag encoding, so small negatives stay short: -1 maps to 1
                    // and fits in one byte after the tag, where a plain int32 -1 would take ten.
                    size += CodedOutputByteBufferNano.computeSInt32Size(2, this.glyield_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(3, this.indexyield_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, this.tradedate_);
                }
                return size;
            }

            public int getGlyield() {
                return this.glyield_;
            }

            public int getIdx() {
                return this.idx_;
            }

            public int getIndexyield() {
                return this.indexyield_;
            }

            public int getTradedate() {
                return this.tradedate_;
            }

            public boolean hasGlyield() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasIdx() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasIndexyield() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasTradedate() {
                return (this.bitField0_ & 8) != 0;
            }

            public HisYield setGlyield(int value) {
                this.glyield_ = value;
                this.bitField0_ = (this.bitField0_ | 2);
                return this;
            }

            /**
             * setIdx(0) still marks idx_ present, so it is written as field 1 with value 0.
             */
            public HisYield setIdx(int value) {
                this.idx_ = value;
                this.bitField0_ = (this.bitField0_ | 1);
                return this;
            }

            public HisYield setIndexyield(int value) {
                this.indexyield_ = value;
                this.bitField0_ = (this.bitField0_ | 4);
                return this;
            }

            public HisYield setTradedate(int value) {
                this.tradedate_ = value;
                this.bitField0_ = (this.bitField0_ | 8);
                return this;
            }

            /**
             * Writes fields 1 to 4 when their bits are set; fields 2 and 3 go out ZigZag-encoded
             * and must be read back with readSInt32.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeSInt32(2, this.glyield_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeSInt32(3, this.indexyield_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt32(4, this.tradedate_);
                }
                super.writeTo(output);
            }

            public static HisYield parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                return new HisYield().mergeFrom(input);
            }

            /**
             * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; a repeated tag overwrites the
             * earlier value.
             */
            @Override
            public HisYield mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.idx_ = input.readUInt32();
                        this.bitField0_ = (this.bitField0_ | 1);
                    }
                    else if (tag == 16) {
                        // Must stay readSInt32 to match the ZigZag writer; a plain int32 read
                        // would return 1 where -1 was written.
                        this.glyield_ = input.readSInt32();
                        this.bitField0_ = (this.bitField0_ | 2);
                    }
                    else if (tag == 24) {
                        this.indexyield_ = input.readSInt32();
                        this.bitField0_ = (this.bitField0_ | 4);
                    }
                    else if (tag == 32) {
                        this.tradedate_ = input.readUInt32();
                        this.bitField0_ = (this.bitField0_ | 8);
                    }
                    else {
                        // Unrecognized tags are skipped; a false return ends the parse early with
                        // the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

        }

        /**
         * Entry of the response's idxyield list: an optional uint32 under field 1 (presence bit 1)
         * and a repeated IndYieldItem list under field 2.
         */
        public static final class IndYield extends MessageNano {

            private static volatile IndYield[] _emptyArray;
            private int bitField0_;

            /**
             * <pre>指数id</pre>
             */
            private int indexcode_;

            /**
             * <pre>指数数据项</pre>
             */
            public IndYieldItem[] indexitem;

            public IndYield() {
                clear();
            }

            public static IndYield[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IndYield[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static IndYield parseFrom(byte[] param) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new IndYield(), param);
            }

            /**
             * Resets indexitem to the shared empty array rather than null, so after clear its
             * length can be read without a null check.
             */
            public IndYield clear() {
                this.bitField0_ = 0;
                this.indexcode_ = 0;
                this.indexitem = IndYieldItem.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            public IndYield clearIndexcode() {
                this.indexcode_ = 0;
                this.bitField0_ = (this.bitField0_ & ~1);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.indexcode_);
                }
                // Each non-null item adds its own length-delimited entry, and null slots are
                // skipped, matching writeTo.
                if (this.indexitem != null && this.indexitem.length > 0) {
                    for (int i = 0; i < this.indexitem.length; i++) {
                        IndYieldItem element = this.indexitem[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                    }
                }
                return size;
            }

            public int getIndexcode() {
                return this.indexcode_;
            }

            public boolean hasIndexcode() {
                return (this.bitField0_ & 1) != 0;
            }

            public IndYield setIndexcode(int value) {
                this.indexcode_ = value;
                this.bitField0_ = (this.bitField0_ | 1);
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.indexcode_);
                }
                if (this.indexitem != null && this.indexitem.length > 0) {
                    for (int i = 0; i < this.indexitem.length; i++) {
                        IndYieldItem element = this.indexitem[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static IndYield parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                return new IndYield().mergeFrom(input);
            }

            /**
             * Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; later field-1
             * values overwrite, and field-2 runs append.
             */
            @Override
            public IndYield mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.indexcode_ = input.readUInt32();
                        this.bitField0_ = (this.bitField0_ | 1);
                    }
                    else if (tag == 18) {
                        // Counts the run of consecutive tag-18 entries, then grows indexitem once
                        // by that count, as the top-level list handling does.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.indexitem == null ? 0 : this.indexitem.length;
                        IndYieldItem[] newArray = new IndYieldItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.indexitem, 0, newArray, 0, i);
                        }
                        // The tag read between elements is the known repeat of 18; the final
                        // element is read without it, so the next distinct tag reaches the outer
                        // loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new IndYieldItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new IndYieldItem();
                        input.readMessage(newArray[i]);
                        this.indexitem = newArray;
                    }
                    else {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }

            /**
             * Innermost entry: indexyield_ under field 1 with presence bit 1, and tradedate_ under
             * field 2 with bit 2.
             */
            public static final class IndYieldItem extends MessageNano {

                private static volatile IndYieldItem[] _emptyArray;
                private int bitField0_;

                /**
                 * <pre>指数收益率</pre>
                 */
                private int indexyield_;

                /**
                 * <pre>对应的日期</pre>
                 */
                private int tradedate_;

                public IndYieldItem() {
                    clear();
                }

                public static IndYieldItem[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new IndYieldItem[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static IndYieldItem parseFrom(byte[] param) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new IndYieldItem(), param);
                }

                public IndYieldItem clear() {
                    this.bitField0_ = 0;
                    this.indexyield_ = 0;
                    this.tradedate_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public IndYieldItem clearIndexyield() {
                    this.indexyield_ = 0;
                    this.bitField0_ = (this.bitField0_ & ~1);
                    return this;
                }

                public IndYieldItem clearTradedate() {
                    this.tradedate_ = 0;
                    this.bitField0_ = (this.bitField0_ & ~2);
                    return this;
                }

                /**
                 * Must match writeTo; field 1 is measured as int32, not sint32.
                 */
                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        // Under int32 a negative value is sign-extended to ten bytes, so -1 costs
                        // 11 bytes with its tag, while a value from 0 to 127 costs 2.
                        size += CodedOutputByteBufferNano.computeInt32Size(1, this.indexyield_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.tradedate_);
                    }
                    return size;
                }

                public int getIndexyield() {
                    return this.indexyield_;
                }

                public int getTradedate() {
                    return this.tradedate_;
                }

                public boolean hasIndexyield() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasTradedate() {
                    return (this.bitField0_ & 2) != 0;
                }

                public IndYieldItem setIndexyield(int value) {
                    this.indexyield_ = value;
                    this.bitField0_ = (this.bitField0_ | 1);
                    return this;
                }

                public IndYieldItem setTradedate(int value) {
                    this.tradedate_ = value;
                    this.bitField0_ = (this.bitField0_ | 2);
                    return this;
                }

                /**
                 * Writes field 1 as int32 and field 2 as uint32; a reader must use these same
                 * encodings, and this int32 differs from the sint32 used for HisYield's field of
                 * the same name.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt32(1, this.indexyield_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeUInt32(2, this.tradedate_);
                    }
                    super.writeTo(output);
                }

                public static IndYieldItem parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                    return new IndYieldItem().mergeFrom(input);
                }

                @Override
                public IndYieldItem mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag == 8) {
                            // readInt32 matches the int32 writer; a ten-byte negative varint is
                            // truncated back to its 32-bit value.
                            this.indexyield_ = input.readInt32();
                            this.bitField0_ = (this.bitField0_ | 1);
                        }
                        else if (tag == 16) {
                            this.tradedate_ = input.readUInt32();
                            this.bitField0_ = (this.bitField0_ | 2);
                        }
                        else {
                            // Unknown tags are skipped; a false return stops parsing with the
                            // fields read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        }
                    }
                }

            }

        }

    }

}
