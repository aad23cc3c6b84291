/*
 * Defines protobuf-nano messages for a portfolio-component reply: an outer message with an
 * optional nested request, a repeated list of Component entries and two optional int counters,
 * where Component holds 21 optional numeric and string fields. Presence of scalar fields is
 * tracked in a per-message bitField0_, so computeSerializedSize and writeTo emit only set fields,
 * both walking fields in ascending field-number order. mergeFrom reads tags in a loop until the
 * input ends, storing each value and setting its bit, and the outer mergeFrom hands each embedded
 * entry to Component's own mergeFrom through readMessage. clear() is run by each constructor and
 * resets values, presence bits and the cached size together.
 */
package nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Serves only as a namespace for the nested message class and declares no members of its own.
 */
public interface GetPortfolioComponentResponse {
    /**
     * Outer reply message; the nested request and the component list signal presence by null or
     * empty rather than by bits, while totalnum and stkscale use bitField0_.
     */
    final class GetPortfolioComponent_Response extends MessageNano {
        /**
         * Holds the zero-length array handed out by emptyArray(), created on first use and then
         * reused.
         */
        private static volatile GetPortfolioComponent_Response[] _emptyArray;
        /**
         * Bit 1 marks totalnum (field 3) as set and bit 2 marks stkscale (field 4); the other
         * fields are not tracked here.
         */
        private int bitField0_;
        /**
         * Field 2; clear() sets it to the shared empty array, so it is non-null after
         * construction, but writes and size checks still test for null and skip null elements.
         */
        public Component[] components;
        /**
         * Field 1; null means absent, and a present value is written as an embedded message.
         */
        public GetPortfolioComponentRequest.GetPortfolioComponent_Request requestParams;
        private int stkscale_;
        private int totalnum_;

        /**
         * One entry of the repeated components field, parsed and written as a length-prefixed
         * embedded message inside the outer reply.
         */
        public static final class Component extends MessageNano {
            private static volatile Component[] _emptyArray;
            /**
             * Presence bits for every field: field number n uses bit 1 << (n - 1), so idx (field
             * 1) is 1, stockName (field 6) is 32 and secupl (field 21) is 1048576.
             */
            private int bitField0_;
            private String bizflag_;
            private String bizmsg_;
            private int breakevenprice_;
            private long category_;
            private String codeName_;
            private int dilucostprice_;
            private int exchange_;
            private int idx_;
            private int indusid_;
            private String indusname_;
            private int newprice_;
            private int opendate_;
            private int plscale_;
            private int secucost_;
            private int secupl_;
            private int secuscale_;
            private int stockCode_;
            private String stockName_;
            private int tradeSession_;
            private int unplscale_;
            private long uptime_;

            /**
             * Running clear() here gives every field its default and marks the cached size stale
             * before first use.
             */
            public Component() {
                clear();
            }

            /**
             * Lazily creates one shared zero-length array. The volatile field and the second null
             * check under InternalNano.LOCK make sure only one array is published. A zero-length
             * array has no contents, so sharing it is harmless.
             */
            public static Component[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Component[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a fresh Component. Malformed input is reported as
             * InvalidProtocolBufferNanoException.
             */
            public static Component parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Component(), data);
            }

            /**
             * Resets all values to 0 or "" and drops all presence bits at once, so a reused
             * instance serializes as empty; cachedSize = -1 makes the next size query recompute
             * instead of reusing an old total.
             */
            public Component clear() {
                this.bitField0_ = 0;
                this.idx_ = 0;
                this.bizflag_ = "";
                this.bizmsg_ = "";
                this.uptime_ = 0;
                this.stockCode_ = 0;
                this.stockName_ = "";
                this.codeName_ = "";
                this.exchange_ = 0;
                this.category_ = 0;
                this.tradeSession_ = 0;
                this.newprice_ = 0;
                this.secucost_ = 0;
                this.dilucostprice_ = 0;
                this.breakevenprice_ = 0;
                this.plscale_ = 0;
                this.unplscale_ = 0;
                this.secuscale_ = 0;
                this.opendate_ = 0;
                this.indusid_ = 0;
                this.indusname_ = "";
                this.secupl_ = 0;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Each clear method ANDs with the complement of the field's bit, here -3 == ~2, so
             * only bizflag's bit drops and the rest of bitField0_ is untouched.
             */
            public Component clearBizflag() {
                this.bizflag_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Component clearBizmsg() {
                this.bizmsg_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Component clearBreakevenprice() {
                this.breakevenprice_ = 0;
                // -8193 equals ~8192, the breakevenprice bit (field 14); a mismatched constant
                // here would leave the field marked present with a zero value.
                this.bitField0_ &= -8193;
                return this;
            }

            public Component clearCategory() {
                this.category_ = 0;
                this.bitField0_ &= -257;
                return this;
            }

            public Component clearCodeName() {
                this.codeName_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public Component clearDilucostprice() {
                this.dilucostprice_ = 0;
                this.bitField0_ &= -4097;
                return this;
            }

            public Component clearExchange() {
                this.exchange_ = 0;
                this.bitField0_ &= -129;
                return this;
            }

            public Component clearIdx() {
                this.idx_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public Component clearIndusid() {
                this.indusid_ = 0;
                // -262145 equals ~262144, the indusid bit for field 19.
                this.bitField0_ &= -262145;
                return this;
            }

            public Component clearIndusname() {
                this.indusname_ = "";
                this.bitField0_ &= -524289;
                return this;
            }

            public Component clearNewprice() {
                this.newprice_ = 0;
                this.bitField0_ &= -1025;
                return this;
            }

            public Component clearOpendate() {
                this.opendate_ = 0;
                this.bitField0_ &= -131073;
                return this;
            }

            public Component clearPlscale() {
                this.plscale_ = 0;
                this.bitField0_ &= -16385;
                return this;
            }

            public Component clearSecucost() {
                this.secucost_ = 0;
                this.bitField0_ &= -2049;
                return this;
            }

            public Component clearSecupl() {
                this.secupl_ = 0;
                // -1048577 equals ~1048576, the highest bit in use, belonging to secupl (field
                // 21).
                this.bitField0_ &= -1048577;
                return this;
            }

            public Component clearSecuscale() {
                this.secuscale_ = 0;
                this.bitField0_ &= -65537;
                return this;
            }

            public Component clearStockCode() {
                this.stockCode_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            public Component clearStockName() {
                this.stockName_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            public Component clearTradeSession() {
                this.tradeSession_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            public Component clearUnplscale() {
                this.unplscale_ = 0;
                this.bitField0_ &= -32769;
                return this;
            }

            public Component clearUptime() {
                this.uptime_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override // com.google.protobuf.nano.MessageNano
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // String size is the tag, a varint length and the UTF-8 bytes: stockName "AB"
                    // in field 6 would be 1 + 1 + 2 = 4 bytes.
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.bizflag_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.bizmsg_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.uptime_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.stockCode_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.stockName_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.codeName_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.exchange_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(9, this.category_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, this.tradeSession_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, this.newprice_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.secucost_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    // SInt32 uses zigzag encoding, so small negatives stay short: dilucostprice =
                    // -1 becomes 1 and costs 1 tag byte + 1 value byte = 2, against 11 as plain
                    // Int32.
                    computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(13, this.dilucostprice_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(14, this.breakevenprice_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(15, this.plscale_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    // From field 16 on the tag value reaches 128 (16 << 3), which needs a two-byte
                    // varint, so each of fields 16 through 21 costs one more tag byte than the
                    // fields before it.
                    computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(16, this.unplscale_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(17, this.secuscale_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(18, this.opendate_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(19, this.indusid_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(20, this.indusname_);
                }
                // The last field is folded into the return; its SInt32 sizing must agree with
                // writeSInt32 in writeTo and readSInt32 in mergeFrom.
                return (this.bitField0_ & 1048576) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(21, this.secupl_) : computeSerializedSize;
            }

            /**
             * Getters return the stored value whether or not it was set, so an absent field reads
             * as "" or 0; use the matching has method to tell absent from a real zero or empty
             * string.
             */
            public String getBizflag() {
                return this.bizflag_;
            }

            public String getBizmsg() {
                return this.bizmsg_;
            }

            public int getBreakevenprice() {
                return this.breakevenprice_;
            }

            public long getCategory() {
                return this.category_;
            }

            public String getCodeName() {
                return this.codeName_;
            }

            public int getDilucostprice() {
                return this.dilucostprice_;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public int getIdx() {
                return this.idx_;
            }

            public int getIndusid() {
                return this.indusid_;
            }

            public String getIndusname() {
                return this.indusname_;
            }

            public int getNewprice() {
                return this.newprice_;
            }

            public int getOpendate() {
                return this.opendate_;
            }

            public int getPlscale() {
                return this.plscale_;
            }

            public int getSecucost() {
                return this.secucost_;
            }

            public int getSecupl() {
                return this.secupl_;
            }

            public int getSecuscale() {
                return this.secuscale_;
            }

            public int getStockCode() {
                return this.stockCode_;
            }

            public String getStockName() {
                return this.stockName_;
            }

            public int getTradeSession() {
                return this.tradeSession_;
            }

            public int getUnplscale() {
                return this.unplscale_;
            }

            public long getUptime() {
                return this.uptime_;
            }

            /**
             * Presence is read only from the bit, so a field explicitly set to "" still reports
             * true and is still written.
             */
            public boolean hasBizflag() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasBizmsg() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasBreakevenprice() {
                return (this.bitField0_ & 8192) != 0;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasCodeName() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasDilucostprice() {
                return (this.bitField0_ & 4096) != 0;
            }

            public boolean hasExchange() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasIdx() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasIndusid() {
                return (this.bitField0_ & 262144) != 0;
            }

            public boolean hasIndusname() {
                return (this.bitField0_ & 524288) != 0;
            }

            public boolean hasNewprice() {
                return (this.bitField0_ & 1024) != 0;
            }

            public boolean hasOpendate() {
                return (this.bitField0_ & 131072) != 0;
            }

            public boolean hasPlscale() {
                return (this.bitField0_ & 16384) != 0;
            }

            public boolean hasSecucost() {
                return (this.bitField0_ & 2048) != 0;
            }

            public boolean hasSecupl() {
                return (this.bitField0_ & 1048576) != 0;
            }

            public boolean hasSecuscale() {
                return (this.bitField0_ & 65536) != 0;
            }

            public boolean hasStockCode() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasStockName() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasTradeSession() {
                return (this.bitField0_ & 512) != 0;
            }

            public boolean hasUnplscale() {
                return (this.bitField0_ & 32768) != 0;
            }

            public boolean hasUptime() {
                return (this.bitField0_ & 8) != 0;
            }

            public Component setBizflag(String bizflag) {
                // A null argument throws NullPointerException before the field or bit changes,
                // which keeps stored strings non-null for writeString and computeStringSize.
                Objects.requireNonNull(bizflag);
                this.bizflag_ = bizflag;
                this.bitField0_ |= 2;
                return this;
            }

            public Component setBizmsg(String bizmsg) {
                Objects.requireNonNull(bizmsg);
                this.bizmsg_ = bizmsg;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Numeric setters set the bit for any value including 0, so a set zero is still
             * written to the wire, unlike a cleared field.
             */
            public Component setBreakevenprice(int breakevenprice) {
                this.breakevenprice_ = breakevenprice;
                this.bitField0_ |= 8192;
                return this;
            }

            public Component setCategory(long category) {
                this.category_ = category;
                this.bitField0_ |= 256;
                return this;
            }

            public Component setCodeName(String codeName) {
                Objects.requireNonNull(codeName);
                this.codeName_ = codeName;
                this.bitField0_ |= 64;
                return this;
            }

            public Component setDilucostprice(int dilucostprice) {
                this.dilucostprice_ = dilucostprice;
                this.bitField0_ |= 4096;
                return this;
            }

            public Component setExchange(int exchange) {
                this.exchange_ = exchange;
                this.bitField0_ |= 128;
                return this;
            }

            public Component setIdx(int idx) {
                this.idx_ = idx;
                this.bitField0_ |= 1;
                return this;
            }

            public Component setIndusid(int indusid) {
                this.indusid_ = indusid;
                this.bitField0_ |= 262144;
                return this;
            }

            public Component setIndusname(String indusname) {
                Objects.requireNonNull(indusname);
                this.indusname_ = indusname;
                this.bitField0_ |= 524288;
                return this;
            }

            public Component setNewprice(int newprice) {
                this.newprice_ = newprice;
                this.bitField0_ |= 1024;
                return this;
            }

            public Component setOpendate(int opendate) {
                this.opendate_ = opendate;
                this.bitField0_ |= 131072;
                return this;
            }

            public Component setPlscale(int plscale) {
                this.plscale_ = plscale;
                this.bitField0_ |= 16384;
                return this;
            }

            public Component setSecucost(int secucost) {
                this.secucost_ = secucost;
                this.bitField0_ |= 2048;
                return this;
            }

            public Component setSecupl(int secupl) {
                this.secupl_ = secupl;
                this.bitField0_ |= 1048576;
                return this;
            }

            public Component setSecuscale(int secuscale) {
                this.secuscale_ = secuscale;
                this.bitField0_ |= 65536;
                return this;
            }

            public Component setStockCode(int stockCode) {
                this.stockCode_ = stockCode;
                this.bitField0_ |= 16;
                return this;
            }

            public Component setStockName(String stockName) {
                Objects.requireNonNull(stockName);
                this.stockName_ = stockName;
                this.bitField0_ |= 32;
                return this;
            }

            public Component setTradeSession(int tradeSession) {
                this.tradeSession_ = tradeSession;
                this.bitField0_ |= 512;
                return this;
            }

            public Component setUnplscale(int unplscale) {
                this.unplscale_ = unplscale;
                this.bitField0_ |= 32768;
                return this;
            }

            public Component setUptime(long uptime) {
                this.uptime_ = uptime;
                this.bitField0_ |= 8;
                return this;
            }

            @Override // com.google.protobuf.nano.MessageNano
            public void writeTo(CodedOutputByteBufferNano fundExtraTab) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    fundExtraTab.writeInt32(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    fundExtraTab.writeString(2, this.bizflag_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    fundExtraTab.writeString(3, this.bizmsg_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    fundExtraTab.writeInt64(4, this.uptime_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    fundExtraTab.writeInt32(5, this.stockCode_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    fundExtraTab.writeString(6, this.stockName_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    fundExtraTab.writeString(7, this.codeName_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    fundExtraTab.writeInt32(8, this.exchange_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    fundExtraTab.writeInt64(9, this.category_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    fundExtraTab.writeInt32(10, this.tradeSession_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    fundExtraTab.writeInt32(11, this.newprice_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    fundExtraTab.writeInt32(12, this.secucost_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    fundExtraTab.writeSInt32(13, this.dilucostprice_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    fundExtraTab.writeInt32(14, this.breakevenprice_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    fundExtraTab.writeSInt32(15, this.plscale_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    fundExtraTab.writeSInt32(16, this.unplscale_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    fundExtraTab.writeInt32(17, this.secuscale_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    fundExtraTab.writeInt32(18, this.opendate_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    fundExtraTab.writeInt32(19, this.indusid_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    fundExtraTab.writeString(20, this.indusname_);
                }
                if ((this.bitField0_ & 1048576) != 0) {
                    // SInt32 here must match readSInt32 in mergeFrom; a plain Int32 read of a
                    // zigzag value would return a different number, 1 instead of -1.
                    fundExtraTab.writeSInt32(21, this.secupl_);
                }
                // The base writeTo is called last, after all of this message's fields.
                super.writeTo(fundExtraTab);
            }

            @Override // com.google.protobuf.nano.MessageNano
            public Component mergeFrom(CodedInputByteBufferNano paintItem) throws IOException {
                while (true) {
                    int readTag = paintItem.readTag();
                    switch (readTag) {
                        // A zero tag means the input (or the embedded message's limit) is
                        // exhausted, so parsing finishes with whatever fields were read.
                        case 0:
                            return this;
                        case 8:
                            this.idx_ = paintItem.readInt32();
                            this.bitField0_ |= 1;
                            continue;
                        case 18:
                            this.bizflag_ = paintItem.readString();
                            this.bitField0_ |= 2;
                            continue;
                        case 26:
                            this.bizmsg_ = paintItem.readString();
                            this.bitField0_ |= 4;
                            continue;
                        case 32:
                            this.uptime_ = paintItem.readInt64();
                            this.bitField0_ |= 8;
                            continue;
                        case 40:
                            this.stockCode_ = paintItem.readInt32();
                            this.bitField0_ |= 16;
                            continue;
                        case 50:
                            this.stockName_ = paintItem.readString();
                            this.bitField0_ |= 32;
                            continue;
                        case 58:
                            this.codeName_ = paintItem.readString();
                            this.bitField0_ |= 64;
                            continue;
                        case 64:
                            this.exchange_ = paintItem.readInt32();
                            this.bitField0_ |= 128;
                            continue;
                        case 72:
                            this.category_ = paintItem.readInt64();
                            this.bitField0_ |= 256;
                            continue;
                        case 80:
                            this.tradeSession_ = paintItem.readInt32();
                            this.bitField0_ |= 512;
                            continue;
                        case 88:
                            this.newprice_ = paintItem.readInt32();
                            this.bitField0_ |= 1024;
                            continue;
                        case 96:
                            this.secucost_ = paintItem.readInt32();
                            this.bitField0_ |= 2048;
                            continue;
                        case 104:
                            this.dilucostprice_ = paintItem.readSInt32();
                            this.bitField0_ |= 4096;
                            continue;
                        case 112:
                            this.breakevenprice_ = paintItem.readInt32();
                            this.bitField0_ |= 8192;
                            continue;
                        case 120:
                            this.plscale_ = paintItem.readSInt32();
                            this.bitField0_ |= 16384;
                            continue;
                        // Tag 128 is field 16 with varint wire type; it is read as SInt32 to undo
                        // the zigzag encoding used when writing.
                        case 128:
                            this.unplscale_ = paintItem.readSInt32();
                            this.bitField0_ |= 32768;
                            continue;
                        case 136:
                            this.secuscale_ = paintItem.readInt32();
                            this.bitField0_ |= 65536;
                            continue;
                        case 144:
                            this.opendate_ = paintItem.readInt32();
                            this.bitField0_ |= 131072;
                            continue;
                        case 152:
                            this.indusid_ = paintItem.readInt32();
                            this.bitField0_ |= 262144;
                            continue;
                        // Tag 162 is field 20, industry name, as a length-delimited string.
                        case 162:
                            this.indusname_ = paintItem.readString();
                            this.bitField0_ |= 524288;
                            continue;
                        case 168:
                            this.secupl_ = paintItem.readSInt32();
                            this.bitField0_ |= 1048576;
                            continue;
                        // Tags not listed above, including a known field number with an unexpected
                        // wire type, are skipped and their data discarded; parsing stops early
                        // only when parseUnknownField returns false, as it does for an end-group
                        // tag.
                        default:
                            if (!WireFormatNano.parseUnknownField(paintItem, readTag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Unlike parseFrom(byte[]), this reads from an existing stream and returns once a zero
             * or end-group tag is reached, leaving the stream positioned after it.
             */
            public static Component parseFrom(CodedInputByteBufferNano paintItem) throws IOException {
                return new Component().mergeFrom(paintItem);
            }
        }

        /**
         * Starts from cleared state: no request, an empty component array and both counters unset.
         */
        public GetPortfolioComponent_Response() {
            clear();
        }

        /**
         * Same lazily created shared zero-length array as Component.emptyArray, for arrays of
         * whole replies.
         */
        public static GetPortfolioComponent_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioComponent_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses the entire byte array into a fresh reply, including every embedded Component, and
         * reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static GetPortfolioComponent_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioComponent_Response(), data);
        }

        /**
         * Drops the nested request and replaces the component list with the shared empty array
         * instead of null, so code reading components after clear() gets length 0.
         */
        public GetPortfolioComponent_Response clear() {
            this.bitField0_ = 0;
            this.requestParams = null;
            this.components = Component.emptyArray();
            this.totalnum_ = 0;
            this.stkscale_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * -3 equals ~2, so only the stkscale bit is removed and totalnum stays marked.
         */
        public GetPortfolioComponent_Response clearStkscale() {
            this.stkscale_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * -2 equals ~1, so only the totalnum bit is removed.
         */
        public GetPortfolioComponent_Response clearTotalnum() {
            this.totalnum_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            GetPortfolioComponentRequest.GetPortfolioComponent_Request get_portfolio_component_request = this.requestParams;
            if (get_portfolio_component_request != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, get_portfolio_component_request);
            }
            Component[] componentArray = this.components;
            // An empty array adds nothing, and null elements inside a non-empty array are skipped,
            // matching writeTo so the computed size equals what is written.
            if (componentArray != null && componentArray.length > 0) {
                int i = 0;
                while (true) {
                    Component[] currentComponents = this.components;
                    if (i >= currentComponents.length) {
                        break;
                    }
                    Component component = currentComponents[i];
                    if (component != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, component);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.totalnum_);
            }
            // stkscale (field 4) is counted only when bit 2 is set, mirroring the final write in
            // writeTo.
            return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.stkscale_) : computeSerializedSize;
        }

        public int getStkscale() {
            return this.stkscale_;
        }

        public int getTotalnum() {
            return this.totalnum_;
        }

        public boolean hasStkscale() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasTotalnum() {
            return (this.bitField0_ & 1) != 0;
        }

        public GetPortfolioComponent_Response setStkscale(int stkscale) {
            this.stkscale_ = stkscale;
            this.bitField0_ |= 2;
            return this;
        }

        public GetPortfolioComponent_Response setTotalnum(int totalnum) {
            this.totalnum_ = totalnum;
            this.bitField0_ |= 1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano fundExtraTab) throws IOException {
            GetPortfolioComponentRequest.GetPortfolioComponent_Request get_portfolio_component_request = this.requestParams;
            if (get_portfolio_component_request != null) {
                fundExtraTab.writeMessage(1, get_portfolio_component_request);
            }
            Component[] componentArray = this.components;
            // Each element becomes a separate tag-18 record, so the list round-trips through
            // mergeFrom in the same order.
            if (componentArray != null && componentArray.length > 0) {
                int i = 0;
                while (true) {
                    Component[] currentComponents = this.components;
                    if (i >= currentComponents.length) {
                        break;
                    }
                    Component component = currentComponents[i];
                    if (component != null) {
                        fundExtraTab.writeMessage(2, component);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                fundExtraTab.writeInt32(3, this.totalnum_);
            }
            if ((this.bitField0_ & 2) != 0) {
                fundExtraTab.writeInt32(4, this.stkscale_);
            }
            super.writeTo(fundExtraTab);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetPortfolioComponent_Response mergeFrom(CodedInputByteBufferNano paintItem) throws IOException {
            while (true) {
                int readTag = paintItem.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 10) {
                    // A second field-1 record merges into the existing request object instead of
                    // replacing it, because readMessage merges into the instance it is given.
                    if (this.requestParams == null) {
                        this.requestParams = new GetPortfolioComponentRequest.GetPortfolioComponent_Request();
                    }
                    paintItem.readMessage(this.requestParams);
                } else if (readTag == 18) {
                    // The library counts how many tag-18 records follow back to back, starting
                    // with the one just read, and then rewinds; the count is therefore at least 1,
                    // which keeps the final index below valid.
                    int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(paintItem, 18);
                    Component[] oldComponents = this.components;
                    int length = oldComponents == null ? 0 : oldComponents.length;
                    // Grows the array by the run length: with 2 components held and 3 in the run,
                    // the new array has 5 slots and the old 2 are copied first.
                    Component[] newComponents = new Component[(repeatedFieldCount + length)];
                    if (length != 0) {
                        System.arraycopy(oldComponents, 0, newComponents, 0, length);
                    }
                    // Every element but the last is read and then the next tag is consumed, which
                    // is the tag-18 of the following run element; in the 5-slot example slots 2
                    // and 3 are filled this way.
                    while (length < newComponents.length - 1) {
                        newComponents[length] = new Component();
                        paintItem.readMessage(newComponents[length]);
                        paintItem.readTag();
                        length++;
                    }
                    // The last element is read without consuming a tag, so the loop's next readTag
                    // sees whatever field follows the run; in the example this fills slot 4.
                    newComponents[length] = new Component();
                    paintItem.readMessage(newComponents[length]);
                    this.components = newComponents;
                } else if (readTag == 24) {
                    // Tag 24 is field 3 as a varint; a repeated record overwrites the earlier
                    // count.
                    this.totalnum_ = paintItem.readInt32();
                    this.bitField0_ |= 1;
                } else if (readTag == 32) {
                    this.stkscale_ = paintItem.readInt32();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.parseUnknownField(paintItem, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a fresh reply and merges the stream into it, so no state carries over from an
         * earlier parse.
         */
        public static GetPortfolioComponent_Response parseFrom(CodedInputByteBufferNano paintItem) throws IOException {
            return new GetPortfolioComponent_Response().mergeFrom(paintItem);
        }
    }
}
