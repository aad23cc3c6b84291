/*
 * Defines two protocol buffer nano message classes, nested in an interface, that turn a response
 * and its records into bytes and back. Business_Response carries an embedded
 * BusinessRequest.Business_Request, a repeated list of nested Business records and an optional int
 * count. Each Business carries 27 optional number and string fields. Both classes follow one
 * cycle: clear() resets state and setters record presence bits. computeSerializedSize() and
 * writeTo() then emit only fields whose bit is set or whose reference is non-null. mergeFrom()
 * reads tags in a loop until tag 0 or an unknown field that cannot be skipped. The static
 * parseFrom methods build a fresh instance and merge into it.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * The interface has no methods and serves only as a namespace, so its nested classes are reached
 * as BusinessResponse.Business_Response and BusinessResponse.Business_Response.Business.
 */
public interface BusinessResponse {
    /**
     * Top-level message: field 1 is an embedded request message, field 2 holds repeated Business
     * records and field 3 is an int32 count. Only field 3 tracks presence with a bit. Fields 1 and
     * 2 count as present when they are non-null or non-empty.
     */
    final class Business_Response extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray(). It is volatile so the
         * unsynchronized first check in emptyArray() sees a fully published array.
         */
        private static volatile Business_Response[] _emptyArray;
        /**
         * Presence bits for optional scalars; only bit 0x1 (totalnum_) is used in this class. A
         * set bit means the field is written even when its value is 0.
         */
        private int bitField0_;
        /**
         * Field 1. Null means absent and nothing is written. mergeFrom allocates it on first
         * occurrence and merges later occurrences into the same instance.
         */
        public BusinessRequest.Business_Request requestParams;
        /**
         * Field 2, kept in wire order. clear() sets it to the shared empty array rather than null,
         * but callers may assign null or store null elements. writeTo and computeSerializedSize
         * skip both cases in the same way.
         */
        public Business[] business;
        /**
         * Field 3 value, meaningful only together with bit 0x1. Nothing in this class ties it to
         * business.length.
         */
        private int totalnum_;

        /**
         * Returns one shared zero-length array. Double-checked locking on the library's lazy-init
         * lock means concurrent first callers allocate at most one array.
         */
        public static Business_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Business_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear() so a new message starts with no fields present and an empty business array
         * rather than null.
         */
        public Business_Response() {
            clear();
        }

        /**
         * Returns 0 when the field is absent; use hasTotalnum() to tell an absent field from an
         * explicit 0.
         */
        public int getTotalnum() {
            return totalnum_;
        }

        public boolean hasTotalnum() {
            return (bitField0_ & 0x1) != 0;
        }

        /**
         * Sets bit 0x1 along with the value. So setTotalnum(0) still makes writeTo emit field 3:
         * two bytes, tag 24 and a zero varint.
         */
        public Business_Response setTotalnum(int value) {
            totalnum_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Clears both the value and bit 0x1 so the field is dropped from output. Masking with ~0x1
         * leaves every other bit unchanged.
         */
        public Business_Response clearTotalnum() {
            totalnum_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        /**
         * Resets every field to its absent state and returns this for chaining.
         */
        public Business_Response clear() {
            bitField0_ = 0;
            requestParams = null;
            // Uses the shared empty array, so an empty message holds no array of its own and loops
            // over business run zero times.
            business = Business.emptyArray();
            totalnum_ = 0;
            // -1 marks the base class's cached serialized size as stale. Without it, a size
            // computed before clear() could be reused for the now-empty message.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. The checks must mirror
         * computeSerializedSize exactly, because the library sizes the output buffer from that
         * count before writing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 as length-delimited tag 10. writeMessage writes the embedded message's
            // length ahead of its bytes.
            if (requestParams != null) {
                output.writeMessage(1, requestParams);
            }
            // Each non-null element becomes its own field-2 record with tag 18. Null entries are
            // skipped rather than failing, so an array {a, null, b} writes two records.
            if (business != null && business.length > 0) {
                for (int i = 0; i < business.length; ++i) {
                    Business element = business[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Field 3 is written only when its presence bit is set, whether or not totalnum_ is 0.
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt32(3, totalnum_);
            }
            // Appends whatever the base class writes after the known fields.
            super.writeTo(output);
        }

        /**
         * Returns the exact byte count writeTo produces, summing tag, length prefix and payload
         * per field. Example: with only totalnum_ = 300 set, field 3 costs one tag byte plus a
         * two-byte varint, so the result is 3 plus the base class's share.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's contribution so the total matches writeTo, which also
            // calls super.
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
            }
            // Null elements are skipped here exactly as in writeTo. If either method changed on
            // its own, the byte count and the written bytes would disagree.
            if (business != null && business.length > 0) {
                for (int i = 0; i < business.length; ++i) {
                    Business element = business[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Same bit test as in writeTo. An explicit 0 still costs two bytes here.
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, totalnum_);
            }
            return size;
        }

        /**
         * Reads tags until tag 0 and merges each known field into this instance. Scalars
         * overwrite, field 1 merges into the existing embedded message and field 2 appends to the
         * existing array. Other tags go to parseUnknownField.
         */
        @Override
        public Business_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is fieldNumber << 3 | wireType. So 10 is field 1 length-delimited, 18
                // is field 2 length-delimited and 24 is field 3 varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the merge normally.
                    case 0:
                        return this;
                    case 10: {
                        // Reuses an existing instance so repeated occurrences of field 1 merge
                        // together, following protobuf merge rules for embedded messages.
                        if (requestParams == null) {
                            requestParams = new BusinessRequest.Business_Request();
                        }
                        input.readMessage(requestParams);
                        continue;
                    }
                    // Reads consecutive field-2 records in one pass and appends them after any
                    // elements already present.
                    case 18:
                        // Counts how many records with tag 18 follow in a row, starting with the
                        // current one, then rewinds the input so the array can be sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // i starts at the old length so new records land after existing ones. A
                        // null array is treated as empty.
                        int i = (business == null) ? 0 : business.length;
                        Business[] newArray = new Business[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(business, 0, newArray, 0, i);
                        }
                        // Each record except the last is followed by reading the next tag, which
                        // the count guarantees is another 18. Example: 2 existing elements and 3
                        // new records give a length-5 array, and indices 2 and 3 are read here,
                        // each consuming the tag after it.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Business();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read without consuming a tag, so the outer loop's
                        // readTag sees whatever follows. In the example above, index 4 is filled
                        // here.
                        newArray[i] = new Business();
                        input.readMessage(newArray[i]);
                        // The new array replaces the field only after every record is read. If a
                        // read throws, business keeps its earlier value.
                        business = newArray;
                        continue;
                    // Field 3: a later occurrence overwrites an earlier one, and the presence bit
                    // is set even when the value read is 0.
                    case 24: {
                        totalnum_ = input.readInt32();
                        bitField0_ |= 0x1;
                        continue;
                    }
                }
                // parseUnknownField skips any other tag. A false result stops the loop, and the
                // message is returned with whatever was read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Builds a fresh message and merges the stream into it, so no state from another instance
         * carries over.
         */
        public static Business_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Business_Response().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a new message through the library helper, which reports
         * malformed input as InvalidProtocolBufferNanoException.
         */
        public static Business_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Business_Response>mergeFrom(new Business_Response(), data);
        }

        /**
         * One record in the response, with 27 optional fields numbered 1 to 27. Field n's presence
         * bit is 1 << (n - 1): field 1 uses 0x1, field 16 uses 0x8000 and field 27 uses 0x4000000.
         * The accessors appear in no particular order; the bit masks, not their position, tie each
         * one to its field.
         */
        public static final class Business extends MessageNano {
            /**
             * Same lazily created shared empty array as in Business_Response.
             */
            private static volatile Business[] _emptyArray;
            /**
             * One presence bit per field, in bits 0 through 26. writeTo, computeSerializedSize and
             * mergeFrom all key off these bits, so a setter and its writer must use the same mask.
             */
            private int bitField0_;
            private int idx_;
            private int costprice_;
            private long entrusttime_;
            private long dealtime_;
            private int stockCode_;
            /**
             * String fields default to the empty string, not null, and their setters refuse null,
             * so the writers never receive null through the setters.
             */
            private String stockName_;
            private String codeName_;
            private int exchange_;
            private long category_;
            private int tradeSession_;
            private String businessflag_;
            private int dealamt_;
            private int dealprice_;
            private int entrustamt_;
            private int entrustprice_;
            /**
             * Fields 16, 17 and 24 (dealmoney_, trademoney_, totalpl_) use ZigZag sint64 on the
             * wire, unlike the other long fields, which are plain int64.
             */
            private long dealmoney_;
            private long trademoney_;
            private int fee_;
            private long fundbalances_;
            private long entrustNo_;
            private long businessNo_;
            private String mmlbmc_;
            private String jysmc_;
            private long totalpl_;
            private int plscale_;
            private int dealpriceExrightsForward_;
            private int resetno_;

            /**
             * Returns the shared zero-length array that Business_Response.clear() installs.
             * Double-checked locking on the library lock allocates it once.
             */
            public static Business[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Business[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Calls clear() so string fields start as empty strings and every presence bit is off.
             */
            public Business() {
                clear();
            }

            /**
             * Field 25; this is the only int field read and written as ZigZag sint32.
             */
            public int getPlscale() {
                return plscale_;
            }

            /**
             * 0x1000000 is 1 << 24, the bit for field 25.
             */
            public boolean hasPlscale() {
                return (bitField0_ & 0x1000000) != 0;
            }

            public Business setPlscale(int value) {
                plscale_ = value;
                bitField0_ |= 0x1000000;
                return this;
            }

            public Business clearPlscale() {
                plscale_ = 0;
                bitField0_ = (bitField0_ & ~0x1000000);
                return this;
            }

            public int getDealamt() {
                return dealamt_;
            }

            public boolean hasDealamt() {
                return (bitField0_ & 0x800) != 0;
            }

            public Business setDealamt(int value) {
                dealamt_ = value;
                bitField0_ |= 0x800;
                return this;
            }

            public Business clearDealamt() {
                dealamt_ = 0;
                bitField0_ = (bitField0_ & ~0x800);
                return this;
            }

            /**
             * Returns the empty string, never null, when field 6 is absent.
             */
            public String getStockName() {
                return stockName_;
            }

            public boolean hasStockName() {
                return (bitField0_ & 0x20) != 0;
            }

            /**
             * Throws NullPointerException on null before touching state, so a failed call leaves
             * the value and bit 0x20 unchanged.
             */
            public Business setStockName(String value) {
                Objects.requireNonNull(value);
                stockName_ = value;
                bitField0_ |= 0x20;
                return this;
            }

            public Business clearStockName() {
                // Restores the empty-string default and drops bit 0x20, so writeTo then omits
                // field 6.
                stockName_ = "";
                bitField0_ = (bitField0_ & ~0x20);
                return this;
            }

            public long getEntrusttime() {
                return entrusttime_;
            }

            /**
             * Sets bit 0x4 (field 3). entrusttime_ goes out as plain int64, so a negative value
             * takes ten bytes.
             */
            public Business setEntrusttime(long value) {
                entrusttime_ = value;
                bitField0_ |= 0x4;
                return this;
            }

            public Business clearEntrusttime() {
                entrusttime_ = 0L;
                bitField0_ = (bitField0_ & ~0x4);
                return this;
            }

            public long getCategory() {
                return category_;
            }

            public boolean hasCategory() {
                return (bitField0_ & 0x100) != 0;
            }

            public Business setCategory(long value) {
                category_ = value;
                bitField0_ |= 0x100;
                return this;
            }

            public Business clearCategory() {
                category_ = 0L;
                bitField0_ = (bitField0_ & ~0x100);
                return this;
            }

            public int getEntrustprice() {
                return entrustprice_;
            }

            public boolean hasEntrustprice() {
                return (bitField0_ & 0x4000) != 0;
            }

            public Business setEntrustprice(int value) {
                entrustprice_ = value;
                bitField0_ |= 0x4000;
                return this;
            }

            public Business clearEntrustprice() {
                entrustprice_ = 0;
                bitField0_ = (bitField0_ & ~0x4000);
                return this;
            }

            public String getBusinessflag() {
                return businessflag_;
            }

            public boolean hasBusinessflag() {
                return (bitField0_ & 0x400) != 0;
            }

            public Business setBusinessflag(String value) {
                Objects.requireNonNull(value);
                businessflag_ = value;
                bitField0_ |= 0x400;
                return this;
            }

            public boolean hasExchange() {
                return (bitField0_ & 0x80) != 0;
            }

            public int getExchange() {
                return exchange_;
            }

            public Business setExchange(int value) {
                exchange_ = value;
                bitField0_ |= 0x80;
                return this;
            }

            public String getCodeName() {
                return codeName_;
            }

            public boolean hasCodeName() {
                return (bitField0_ & 0x40) != 0;
            }

            public Business setCodeName(String value) {
                Objects.requireNonNull(value);
                codeName_ = value;
                bitField0_ |= 0x40;
                return this;
            }

            public long getFundbalances() {
                return fundbalances_;
            }

            public boolean hasFundbalances() {
                return (bitField0_ & 0x40000) != 0;
            }

            public Business setFundbalances(long value) {
                fundbalances_ = value;
                bitField0_ |= 0x40000;
                return this;
            }

            public Business clearFundbalances() {
                fundbalances_ = 0L;
                bitField0_ = (bitField0_ & ~0x40000);
                return this;
            }

            public Business clearDealpriceExrightsForward() {
                dealpriceExrightsForward_ = 0;
                // 0xFDFFFFFF is ~0x2000000 written out, so this clears only the field-26 bit, the
                // same result the ~mask form gives in the other clear methods.
                bitField0_ = (bitField0_ & 0xFDFFFFFF);
                return this;
            }

            public Business clearCodeName() {
                codeName_ = "";
                bitField0_ = (bitField0_ & ~0x40);
                return this;
            }

            public boolean hasDealmoney() {
                return (bitField0_ & 0x8000) != 0;
            }

            /**
             * Field 20, int64; returns 0 when absent, so check hasEntrustNo() to tell the cases
             * apart.
             */
            public long getEntrustNo() {
                return entrustNo_;
            }

            public Business clearBusinessflag() {
                businessflag_ = "";
                bitField0_ = (bitField0_ & ~0x400);
                return this;
            }

            /**
             * Sets bit 0x2000000, the same bit clearDealpriceExrightsForward removes through
             * 0xFDFFFFFF.
             */
            public Business setDealpriceExrightsForward(int value) {
                dealpriceExrightsForward_ = value;
                bitField0_ |= 0x2000000;
                return this;
            }

            public Business setEntrustNo(long value) {
                entrustNo_ = value;
                bitField0_ |= 0x80000;
                return this;
            }

            public int getCostprice() {
                return costprice_;
            }

            public boolean hasCostprice() {
                return (bitField0_ & 0x2) != 0;
            }

            public Business setCostprice(int value) {
                costprice_ = value;
                bitField0_ |= 0x2;
                return this;
            }

            public Business clearCostprice() {
                costprice_ = 0;
                bitField0_ = (bitField0_ & ~0x2);
                return this;
            }

            public boolean hasDealpriceExrightsForward() {
                return (bitField0_ & 0x2000000) != 0;
            }

            public long getTotalpl() {
                return totalpl_;
            }

            public Business setBusinessNo(long value) {
                businessNo_ = value;
                bitField0_ |= 0x100000;
                return this;
            }

            public Business clearBusinessNo() {
                businessNo_ = 0L;
                bitField0_ = (bitField0_ & ~0x100000);
                return this;
            }

            public Business clearEntrustNo() {
                entrustNo_ = 0L;
                bitField0_ = (bitField0_ & ~0x80000);
                return this;
            }

            public long getBusinessNo() {
                return businessNo_;
            }

            public boolean hasStockCode() {
                return (bitField0_ & 0x10) != 0;
            }

            public boolean hasEntrusttime() {
                return (bitField0_ & 0x4) != 0;
            }

            public long getTrademoney() {
                return trademoney_;
            }

            public boolean hasTrademoney() {
                return (bitField0_ & 0x10000) != 0;
            }

            public long getDealmoney() {
                return dealmoney_;
            }

            /**
             * Rejects null like the other string setters. Bit 0x400000 is field 23.
             */
            public Business setJysmc(String value) {
                Objects.requireNonNull(value);
                jysmc_ = value;
                bitField0_ |= 0x400000;
                return this;
            }

            public boolean hasJysmc() {
                return (bitField0_ & 0x400000) != 0;
            }

            public Business clearJysmc() {
                jysmc_ = "";
                bitField0_ = (bitField0_ & ~0x400000);
                return this;
            }

            public int getResetno() {
                return resetno_;
            }

            public boolean hasResetno() {
                return (bitField0_ & 0x4000000) != 0;
            }

            public Business setResetno(int value) {
                resetno_ = value;
                bitField0_ |= 0x4000000;
                return this;
            }

            public Business clearResetno() {
                resetno_ = 0;
                bitField0_ = (bitField0_ & ~0x4000000);
                return this;
            }

            public Business clearExchange() {
                exchange_ = 0;
                bitField0_ = (bitField0_ & ~0x80);
                return this;
            }

            public boolean hasTotalpl() {
                return (bitField0_ & 0x800000) != 0;
            }

            public Business clearTotalpl() {
                totalpl_ = 0L;
                bitField0_ = (bitField0_ & ~0x800000);
                return this;
            }

            /**
             * Like every setter, this sets the bit even for 0. So setFee(0) makes writeTo emit tag
             * 144 (two bytes) and a zero byte, three bytes in all.
             */
            public Business setFee(int value) {
                fee_ = value;
                bitField0_ |= 0x20000;
                return this;
            }

            public boolean hasFee() {
                return (bitField0_ & 0x20000) != 0;
            }

            public Business clearFee() {
                fee_ = 0;
                bitField0_ = (bitField0_ & ~0x20000);
                return this;
            }

            public boolean hasEntrustNo() {
                return (bitField0_ & 0x80000) != 0;
            }

            /**
             * Bit 0x200000 marks field 22. The null check runs first, so a failed call changes
             * nothing.
             */
            public Business setMmlbmc(String value) {
                Objects.requireNonNull(value);
                mmlbmc_ = value;
                bitField0_ |= 0x200000;
                return this;
            }

            public int getDealprice() {
                return dealprice_;
            }

            public boolean hasDealprice() {
                return (bitField0_ & 0x1000) != 0;
            }

            public Business clearDealprice() {
                dealprice_ = 0;
                bitField0_ = (bitField0_ & ~0x1000);
                return this;
            }

            public Business clearEntrustamt() {
                entrustamt_ = 0;
                bitField0_ = (bitField0_ & ~0x2000);
                return this;
            }

            public boolean hasEntrustamt() {
                return (bitField0_ & 0x2000) != 0;
            }

            public boolean hasBusinessNo() {
                return (bitField0_ & 0x100000) != 0;
            }

            public Business setStockCode(int value) {
                stockCode_ = value;
                bitField0_ |= 0x10;
                return this;
            }

            public Business clearStockCode() {
                stockCode_ = 0;
                bitField0_ = (bitField0_ & ~0x10);
                return this;
            }

            public Business clearIdx() {
                idx_ = 0;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }

            public boolean hasIdx() {
                return (bitField0_ & 0x1) != 0;
            }

            public boolean hasTradeSession() {
                return (bitField0_ & 0x200) != 0;
            }

            public Business clearTradeSession() {
                tradeSession_ = 0;
                bitField0_ = (bitField0_ & ~0x200);
                return this;
            }

            public Business setEntrustamt(int value) {
                entrustamt_ = value;
                bitField0_ |= 0x2000;
                return this;
            }

            public Business setTotalpl(long value) {
                totalpl_ = value;
                bitField0_ |= 0x800000;
                return this;
            }

            public Business setTrademoney(long value) {
                trademoney_ = value;
                bitField0_ |= 0x10000;
                return this;
            }

            public int getIdx() {
                return idx_;
            }

            public Business setIdx(int value) {
                idx_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public Business setDealprice(int value) {
                dealprice_ = value;
                bitField0_ |= 0x1000;
                return this;
            }

            public boolean hasMmlbmc() {
                return (bitField0_ & 0x200000) != 0;
            }

            public int getFee() {
                return fee_;
            }

            public Business setTradeSession(int value) {
                tradeSession_ = value;
                bitField0_ |= 0x200;
                return this;
            }

            public Business clearDealtime() {
                dealtime_ = 0L;
                bitField0_ = (bitField0_ & ~0x8);
                return this;
            }

            public boolean hasDealtime() {
                return (bitField0_ & 0x8) != 0;
            }

            public int getDealpriceExrightsForward() {
                return dealpriceExrightsForward_;
            }

            public Business clearMmlbmc() {
                mmlbmc_ = "";
                bitField0_ = (bitField0_ & ~0x200000);
                return this;
            }

            public String getJysmc() {
                return jysmc_;
            }

            public int getTradeSession() {
                return tradeSession_;
            }

            public int getStockCode() {
                return stockCode_;
            }

            public int getEntrustamt() {
                return entrustamt_;
            }

            public long getDealtime() {
                return dealtime_;
            }

            public String getMmlbmc() {
                return mmlbmc_;
            }

            public Business clearTrademoney() {
                trademoney_ = 0L;
                bitField0_ = (bitField0_ & ~0x10000);
                return this;
            }

            public Business setDealmoney(long value) {
                dealmoney_ = value;
                bitField0_ |= 0x8000;
                return this;
            }

            public Business clearDealmoney() {
                dealmoney_ = 0L;
                bitField0_ = (bitField0_ & ~0x8000);
                return this;
            }

            public Business setDealtime(long value) {
                dealtime_ = value;
                bitField0_ |= 0x8;
                return this;
            }

            /**
             * Resets all 27 fields and the presence bits in one step. The constructor uses it, and
             * it returns this for chaining.
             */
            public Business clear() {
                bitField0_ = 0;
                idx_ = 0;
                costprice_ = 0;
                entrusttime_ = 0L;
                dealtime_ = 0L;
                stockCode_ = 0;
                stockName_ = "";
                codeName_ = "";
                exchange_ = 0;
                category_ = 0L;
                tradeSession_ = 0;
                businessflag_ = "";
                dealamt_ = 0;
                dealprice_ = 0;
                entrustamt_ = 0;
                entrustprice_ = 0;
                dealmoney_ = 0L;
                trademoney_ = 0L;
                fee_ = 0;
                fundbalances_ = 0L;
                entrustNo_ = 0L;
                businessNo_ = 0L;
                mmlbmc_ = "";
                jysmc_ = "";
                totalpl_ = 0L;
                plscale_ = 0;
                dealpriceExrightsForward_ = 0;
                resetno_ = 0;
                // Marks the cached size stale, as in Business_Response.clear().
                cachedSize = -1;
                return this;
            }

            /**
             * Writes each present field in field-number order, with one bit test per field. Each
             * writer's type must match its reader in mergeFrom, otherwise values are corrupted on
             * the other side. Int32 and int64 fields use plain varints, fields 16, 17 and 24 use
             * sint64 and field 25 uses sint32.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Field 1 with tag 8. A negative int32 is sign-extended and takes ten bytes.
                if ((bitField0_ & 0x1) != 0) {
                    output.writeInt32(1, idx_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeInt32(2, costprice_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    output.writeInt64(3, entrusttime_);
                }
                if ((bitField0_ & 0x8) != 0) {
                    output.writeInt64(4, dealtime_);
                }
                if ((bitField0_ & 0x10) != 0) {
                    output.writeInt32(5, stockCode_);
                }
                // String fields 6 and 7 go out as UTF-8 with a length prefix.
                if ((bitField0_ & 0x20) != 0) {
                    output.writeString(6, stockName_);
                }
                if ((bitField0_ & 0x40) != 0) {
                    output.writeString(7, codeName_);
                }
                if ((bitField0_ & 0x80) != 0) {
                    output.writeInt32(8, exchange_);
                }
                if ((bitField0_ & 0x100) != 0) {
                    output.writeInt64(9, category_);
                }
                if ((bitField0_ & 0x200) != 0) {
                    output.writeInt32(10, tradeSession_);
                }
                if ((bitField0_ & 0x400) != 0) {
                    output.writeString(11, businessflag_);
                }
                if ((bitField0_ & 0x800) != 0) {
                    output.writeInt32(12, dealamt_);
                }
                if ((bitField0_ & 0x1000) != 0) {
                    output.writeInt32(13, dealprice_);
                }
                if ((bitField0_ & 0x2000) != 0) {
                    output.writeInt32(14, entrustamt_);
                }
                if ((bitField0_ & 0x4000) != 0) {
                    output.writeInt32(15, entrustprice_);
                }
                // ZigZag maps -1 to 1 and 1 to 2, so a small negative amount takes one value byte
                // here instead of ten.
                if ((bitField0_ & 0x8000) != 0) {
                    output.writeSInt64(16, dealmoney_);
                }
                if ((bitField0_ & 0x10000) != 0) {
                    output.writeSInt64(17, trademoney_);
                }
                if ((bitField0_ & 0x20000) != 0) {
                    output.writeInt32(18, fee_);
                }
                if ((bitField0_ & 0x40000) != 0) {
                    output.writeInt64(19, fundbalances_);
                }
                if ((bitField0_ & 0x80000) != 0) {
                    output.writeInt64(20, entrustNo_);
                }
                if ((bitField0_ & 0x100000) != 0) {
                    output.writeInt64(21, businessNo_);
                }
                if ((bitField0_ & 0x200000) != 0) {
                    output.writeString(22, mmlbmc_);
                }
                if ((bitField0_ & 0x400000) != 0) {
                    output.writeString(23, jysmc_);
                }
                if ((bitField0_ & 0x800000) != 0) {
                    output.writeSInt64(24, totalpl_);
                }
                // Field 25 uses ZigZag sint32: -3 encodes as 5, one byte.
                if ((bitField0_ & 0x1000000) != 0) {
                    output.writeSInt32(25, plscale_);
                }
                if ((bitField0_ & 0x2000000) != 0) {
                    output.writeInt32(26, dealpriceExrightsForward_);
                }
                if ((bitField0_ & 0x4000000) != 0) {
                    output.writeInt32(27, resetno_);
                }
                // Base class output follows the known fields, matching the super call at the start
                // of computeSerializedSize.
                super.writeTo(output);
            }

            /**
             * Sums the same fields under the same bit tests as writeTo. Tags for fields 1 to 15
             * take one byte and fields 16 to 27 take two, so the field number itself affects the
             * total.
             */
            @Override
            protected int computeSerializedSize() {
                // Starts from the base class share. Every branch below must stay in step with the
                // matching branch in writeTo.
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, idx_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, costprice_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, entrusttime_);
                }
                if ((bitField0_ & 0x8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, dealtime_);
                }
                if ((bitField0_ & 0x10) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, stockCode_);
                }
                if ((bitField0_ & 0x20) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, stockName_);
                }
                if ((bitField0_ & 0x40) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, codeName_);
                }
                if ((bitField0_ & 0x80) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(8, exchange_);
                }
                if ((bitField0_ & 0x100) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(9, category_);
                }
                if ((bitField0_ & 0x200) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(10, tradeSession_);
                }
                if ((bitField0_ & 0x400) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(11, businessflag_);
                }
                if ((bitField0_ & 0x800) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(12, dealamt_);
                }
                if ((bitField0_ & 0x1000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(13, dealprice_);
                }
                if ((bitField0_ & 0x2000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(14, entrustamt_);
                }
                if ((bitField0_ & 0x4000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(15, entrustprice_);
                }
                // Example: dealmoney_ = -1 adds two tag bytes plus one ZigZag byte, 3 in all;
                // encoded as int64 it would be 12.
                if ((bitField0_ & 0x8000) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt64Size(16, dealmoney_);
                }
                if ((bitField0_ & 0x10000) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt64Size(17, trademoney_);
                }
                if ((bitField0_ & 0x20000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(18, fee_);
                }
                if ((bitField0_ & 0x40000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(19, fundbalances_);
                }
                if ((bitField0_ & 0x80000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(20, entrustNo_);
                }
                if ((bitField0_ & 0x100000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(21, businessNo_);
                }
                if ((bitField0_ & 0x200000) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(22, mmlbmc_);
                }
                if ((bitField0_ & 0x400000) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(23, jysmc_);
                }
                if ((bitField0_ & 0x800000) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt64Size(24, totalpl_);
                }
                if ((bitField0_ & 0x1000000) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(25, plscale_);
                }
                if ((bitField0_ & 0x2000000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(26, dealpriceExrightsForward_);
                }
                if ((bitField0_ & 0x4000000) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(27, resetno_);
                }
                return size;
            }

            /**
             * Reads tags until 0 and stores each known field, setting its bit. A repeated
             * occurrence of a field overwrites the earlier value. Tag values are fieldNumber << 3
             * | wireType, with wire type 0 for numbers and 2 for strings.
             */
            @Override
            public Business mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, so a fully read buffer ends here.
                        case 0:
                            return this;
                        case 8: {
                            idx_ = input.readInt32();
                            bitField0_ |= 0x1;
                            continue;
                        }
                        case 16: {
                            costprice_ = input.readInt32();
                            bitField0_ |= 0x2;
                            continue;
                        }
                        case 24: {
                            entrusttime_ = input.readInt64();
                            bitField0_ |= 0x4;
                            continue;
                        }
                        case 32: {
                            dealtime_ = input.readInt64();
                            bitField0_ |= 0x8;
                            continue;
                        }
                        case 40: {
                            stockCode_ = input.readInt32();
                            bitField0_ |= 0x10;
                            continue;
                        }
                        // 50 = 6 << 3 | 2: field 6 as a length-delimited UTF-8 string.
                        case 50: {
                            stockName_ = input.readString();
                            bitField0_ |= 0x20;
                            continue;
                        }
                        case 58: {
                            codeName_ = input.readString();
                            bitField0_ |= 0x40;
                            continue;
                        }
                        case 64: {
                            exchange_ = input.readInt32();
                            bitField0_ |= 0x80;
                            continue;
                        }
                        case 72: {
                            category_ = input.readInt64();
                            bitField0_ |= 0x100;
                            continue;
                        }
                        case 80: {
                            tradeSession_ = input.readInt32();
                            bitField0_ |= 0x200;
                            continue;
                        }
                        case 90: {
                            businessflag_ = input.readString();
                            bitField0_ |= 0x400;
                            continue;
                        }
                        case 96: {
                            dealamt_ = input.readInt32();
                            bitField0_ |= 0x800;
                            continue;
                        }
                        case 104: {
                            dealprice_ = input.readInt32();
                            bitField0_ |= 0x1000;
                            continue;
                        }
                        case 112: {
                            entrustamt_ = input.readInt32();
                            bitField0_ |= 0x2000;
                            continue;
                        }
                        case 120: {
                            entrustprice_ = input.readInt32();
                            bitField0_ |= 0x4000;
                            continue;
                        }
                        // 128 = 16 << 3 | 0. readSInt64 undoes the ZigZag encoding used in
                        // writeTo; reading it with readInt64 would turn -1 into 1.
                        case 128: {
                            dealmoney_ = input.readSInt64();
                            bitField0_ |= 0x8000;
                            continue;
                        }
                        case 136: {
                            trademoney_ = input.readSInt64();
                            bitField0_ |= 0x10000;
                            continue;
                        }
                        case 144: {
                            fee_ = input.readInt32();
                            bitField0_ |= 0x20000;
                            continue;
                        }
                        case 152: {
                            fundbalances_ = input.readInt64();
                            bitField0_ |= 0x40000;
                            continue;
                        }
                        case 160: {
                            entrustNo_ = input.readInt64();
                            bitField0_ |= 0x80000;
                            continue;
                        }
                        case 168: {
                            businessNo_ = input.readInt64();
                            bitField0_ |= 0x100000;
                            continue;
                        }
                        // 178 = 22 << 3 | 2, the first string field whose tag needs two bytes.
                        case 178: {
                            mmlbmc_ = input.readString();
                            bitField0_ |= 0x200000;
                            continue;
                        }
                        case 186: {
                            jysmc_ = input.readString();
                            bitField0_ |= 0x400000;
                            continue;
                        }
                        case 192: {
                            totalpl_ = input.readSInt64();
                            bitField0_ |= 0x800000;
                            continue;
                        }
                        // 200 = 25 << 3 | 0, read with readSInt32 to match writeSInt32.
                        case 200: {
                            plscale_ = input.readSInt32();
                            bitField0_ |= 0x1000000;
                            continue;
                        }
                        case 208: {
                            dealpriceExrightsForward_ = input.readInt32();
                            bitField0_ |= 0x2000000;
                            continue;
                        }
                        case 216: {
                            resetno_ = input.readInt32();
                            bitField0_ |= 0x4000000;
                            continue;
                        }
                    }
                    // Unlisted tags are skipped, including known field numbers arriving with
                    // another wire type: field 1 sent as length-delimited gives tag 10, not 8. A
                    // false result ends the loop and returns what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
                return this;
            }

            /**
             * Starts from a cleared instance, so fields missing from the stream keep their
             * defaults.
             */
            public static Business parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Business().mergeFrom(input);
            }

            /**
             * Parses a complete byte array. The library helper turns read failures into
             * InvalidProtocolBufferNanoException.
             */
            public static Business parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.<Business>mergeFrom(new Business(), data);
            }
        }
    }
}
