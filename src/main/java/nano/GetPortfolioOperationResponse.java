/*
 * Defines a protocol-buffer nano message that carries a list of per-operation records, a nested
 * request message and an optional total count, with hand-written encoding and decoding. Parsing
 * enters through parseFrom or mergeFrom on GetPortfolioOperation_Response, whose tag loop hands
 * each field-2 entry to Operation.mergeFrom and the field-1 entry to the request message. Writing
 * runs the other way: writeTo emits field 1, then every Operation, then field 3, and
 * computeSerializedSize must add up exactly the bytes writeTo produces. Presence of each scalar or
 * string field is tracked in a bitField0_ mask that setters and mergeFrom set, clearX methods and
 * clear reset, and writeTo reads. Both classes lazily build one shared zero-length array under the
 * library's global lock.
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
 * Serves only as a namespace for the nested message class and declares no methods of its own.
 */
public interface GetPortfolioOperationResponse {
    /**
     * Mutable, unsynchronized message with field 1 as a nested request message, field 2 as
     * repeated Operation entries and field 3 as an optional int32 count; the public fields can be
     * assigned directly without touching bitField0_.
     */
    final class GetPortfolioOperation_Response extends MessageNano {
        /**
         * Volatile, so a thread that reads a non-null value under the double-checked locking in
         * emptyArray also sees a fully built array.
         */
        private static volatile GetPortfolioOperation_Response[] _emptyArray;
        /**
         * Only bit 1 is used, and it marks totalnum_ as set; requestParams and operation carry no
         * bit, and their presence is judged by null or array length instead.
         */
        private int bitField0_;
        /**
         * After clear this points at the shared zero-length array, so code that appends must build
         * a new array rather than expect spare room; a null array is written as if it were empty.
         */
        public Operation[] operation;
        /**
         * Null means absent: both writeTo and computeSerializedSize skip it, and mergeFrom creates
         * it on the first field-1 entry it meets.
         */
        public GetPortfolioOperationRequest.GetPortfolioOperation_Request requestParams;
        /**
         * getTotalnum returns 0 both when the field is unset and when it was set to 0; hasTotalnum
         * tells the two apart.
         */
        private int totalnum_;

        /**
         * Message with 22 optional fields numbered 1 to 15 and 17 to 23; number 16 is not among
         * them, so a field-16 entry on the wire falls through to parseUnknownField and is skipped.
         */
        public static final class Operation extends MessageNano {
            private static volatile Operation[] _emptyArray;
            /**
             * Bit 2^k marks the k-th field in declaration order of the accessors: idx is 1,
             * ownratio 2, entrusttime 4, remark 8 and so on up to dealtime at 2097152 (2^21); each
             * clearX ANDs with the complement, for example -3 is ~2 and keeps every bit except
             * ownratio's.
             */
            private int bitField0_;
            /**
             * String fields start and reset to ""; the setters reject null, while mergeFrom
             * assigns whatever readString returns.
             */
            private String bizflag_;
            private String bizmsg_;
            private long category_;
            private String codeName_;
            private int dealprice_;
            private long dealtime_;
            private int entflag_;
            private String entmsg_;
            private long entrustNo_;
            private int entrustprice_;
            private long entrusttime_;
            private int exchange_;
            private int idx_;
            private int ownratio_;
            private String remark_;
            private int statuscode_;
            private String statusmsg_;
            private int stkposdst_;
            private int stkpospre_;
            private int stockCode_;
            private String stockName_;
            private int tradeSession_;

            /**
             * The first caller allocates under InternalNano.LAZY_INIT_LOCK, which every nano
             * message class shares; later callers get the same instance without locking. A
             * zero-length array has no elements to change, so handing one instance to everyone has
             * no shared-write effect.
             */
            public static Operation[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Operation[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Runs clear so every field starts at its default with no presence bit set.
             */
            public Operation() {
                clear();
            }

            /**
             * Resets every value and the whole mask in one pass and returns this, so a parsed
             * instance can be reused for another mergeFrom without allocation.
             */
            public Operation clear() {
                this.bitField0_ = 0;
                this.idx_ = 0;
                this.ownratio_ = 0;
                this.entrusttime_ = 0;
                this.remark_ = "";
                this.stockCode_ = 0;
                this.stockName_ = "";
                this.codeName_ = "";
                this.exchange_ = 0;
                this.category_ = 0;
                this.tradeSession_ = 0;
                this.entrustprice_ = 0;
                this.dealprice_ = 0;
                this.stkpospre_ = 0;
                this.stkposdst_ = 0;
                this.entrustNo_ = 0;
                this.statuscode_ = 0;
                this.statusmsg_ = "";
                this.entflag_ = 0;
                this.entmsg_ = "";
                this.bizflag_ = "";
                this.bizmsg_ = "";
                this.dealtime_ = 0;
                // -1 marks the cached size as stale, so the library's getCachedSize recomputes
                // through computeSerializedSize instead of reporting the size of the old contents.
                this.cachedSize = -1;
                return this;
            }

            /**
             * Removing bit 1 (-2 is ~1) makes writeTo omit field 1 entirely rather than write a 0.
             */
            public Operation clearIdx() {
                this.idx_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public int getIdx() {
                return this.idx_;
            }

            /**
             * A cleared instance and one after setIdx(0) both return 0 from getIdx, but only the
             * second reports true here and writes field 1, as two bytes: tag 8 and varint 0.
             */
            public boolean hasIdx() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Sets the bit even for the default value, so an explicit 0 is still serialized;
             * returning this lets calls chain, as in new Operation().setIdx(3).setExchange(1).
             */
            public Operation setIdx(int value) {
                this.idx_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -3 clears only bit 2, leaving the other 21 presence bits untouched.
             */
            public Operation clearOwnratio() {
                this.ownratio_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public int getOwnratio() {
                return this.ownratio_;
            }

            public boolean hasOwnratio() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Stored in an int but written as uint32, so a negative value keeps its 32 bits and
             * readUInt32 returns the same int on parsing.
             */
            public Operation setOwnratio(int value) {
                this.ownratio_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * -5 is ~4; the value is a long and travels as int64, so any 64-bit value round-trips.
             */
            public Operation clearEntrusttime() {
                this.entrusttime_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public long getEntrusttime() {
                return this.entrusttime_;
            }

            public boolean hasEntrusttime() {
                return (this.bitField0_ & 4) != 0;
            }

            public Operation setEntrusttime(long value) {
                this.entrusttime_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public Operation clearRemark() {
                this.remark_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public String getRemark() {
                return this.remark_;
            }

            public boolean hasRemark() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * requireNonNull throws NullPointerException before the assignment, so a failed call
             * leaves both the value and bit 8 unchanged; every other string setter follows the
             * same rule.
             */
            public Operation setRemark(String value) {
                Objects.requireNonNull(value);
                this.remark_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public Operation clearStockCode() {
                this.stockCode_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            public int getStockCode() {
                return this.stockCode_;
            }

            public boolean hasStockCode() {
                return (this.bitField0_ & 16) != 0;
            }

            public Operation setStockCode(int value) {
                this.stockCode_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            public Operation clearStockName() {
                this.stockName_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            public String getStockName() {
                return this.stockName_;
            }

            public boolean hasStockName() {
                return (this.bitField0_ & 32) != 0;
            }

            public Operation setStockName(String value) {
                Objects.requireNonNull(value);
                this.stockName_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public Operation clearCodeName() {
                this.codeName_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            public String getCodeName() {
                return this.codeName_;
            }

            public boolean hasCodeName() {
                return (this.bitField0_ & 64) != 0;
            }

            public Operation setCodeName(String value) {
                Objects.requireNonNull(value);
                this.codeName_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            public Operation clearExchange() {
                this.exchange_ = 0;
                this.bitField0_ &= -129;
                return this;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public boolean hasExchange() {
                return (this.bitField0_ & 128) != 0;
            }

            public Operation setExchange(int value) {
                this.exchange_ = value;
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Unlike most numeric fields here, category is a long and is written with int64
             * encoding.
             */
            public Operation clearCategory() {
                this.category_ = 0;
                this.bitField0_ &= -257;
                return this;
            }

            public long getCategory() {
                return this.category_;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 256) != 0;
            }

            public Operation setCategory(long value) {
                this.category_ = value;
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * -513 is ~512 and clears only the tradeSession bit.
             */
            public Operation clearTradeSession() {
                this.tradeSession_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            public int getTradeSession() {
                return this.tradeSession_;
            }

            public boolean hasTradeSession() {
                return (this.bitField0_ & 512) != 0;
            }

            public Operation setTradeSession(int value) {
                this.tradeSession_ = value;
                this.bitField0_ |= 512;
                return this;
            }

            public Operation clearEntrustprice() {
                this.entrustprice_ = 0;
                this.bitField0_ &= -1025;
                return this;
            }

            public int getEntrustprice() {
                return this.entrustprice_;
            }

            public boolean hasEntrustprice() {
                return (this.bitField0_ & 1024) != 0;
            }

            public Operation setEntrustprice(int value) {
                this.entrustprice_ = value;
                this.bitField0_ |= 1024;
                return this;
            }

            public Operation clearDealprice() {
                this.dealprice_ = 0;
                this.bitField0_ &= -2049;
                return this;
            }

            public int getDealprice() {
                return this.dealprice_;
            }

            public boolean hasDealprice() {
                return (this.bitField0_ & 2048) != 0;
            }

            public Operation setDealprice(int value) {
                this.dealprice_ = value;
                this.bitField0_ |= 2048;
                return this;
            }

            public Operation clearStkpospre() {
                this.stkpospre_ = 0;
                this.bitField0_ &= -4097;
                return this;
            }

            public int getStkpospre() {
                return this.stkpospre_;
            }

            public boolean hasStkpospre() {
                return (this.bitField0_ & 4096) != 0;
            }

            public Operation setStkpospre(int value) {
                this.stkpospre_ = value;
                this.bitField0_ |= 4096;
                return this;
            }

            public Operation clearStkposdst() {
                this.stkposdst_ = 0;
                this.bitField0_ &= -8193;
                return this;
            }

            public int getStkposdst() {
                return this.stkposdst_;
            }

            public boolean hasStkposdst() {
                return (this.bitField0_ & 8192) != 0;
            }

            public Operation setStkposdst(int value) {
                this.stkposdst_ = value;
                this.bitField0_ |= 8192;
                return this;
            }

            /**
             * entrustNo is one of the four long fields, together with entrusttime, category and
             * dealtime; all are written as int64.
             */
            public Operation clearEntrustNo() {
                this.entrustNo_ = 0;
                this.bitField0_ &= -16385;
                return this;
            }

            public long getEntrustNo() {
                return this.entrustNo_;
            }

            public boolean hasEntrustNo() {
                return (this.bitField0_ & 16384) != 0;
            }

            public Operation setEntrustNo(long value) {
                this.entrustNo_ = value;
                this.bitField0_ |= 16384;
                return this;
            }

            /**
             * The value sits at field number 17, the first field here whose tag needs two varint
             * bytes.
             */
            public Operation clearStatuscode() {
                this.statuscode_ = 0;
                this.bitField0_ &= -32769;
                return this;
            }

            public int getStatuscode() {
                return this.statuscode_;
            }

            public boolean hasStatuscode() {
                return (this.bitField0_ & 32768) != 0;
            }

            /**
             * Written as uint32 under tag 136, so setStatuscode(5) costs 3 bytes: 2 for the tag
             * and 1 for the value.
             */
            public Operation setStatuscode(int value) {
                this.statuscode_ = value;
                this.bitField0_ |= 32768;
                return this;
            }

            public Operation clearStatusmsg() {
                this.statusmsg_ = "";
                this.bitField0_ &= -65537;
                return this;
            }

            public String getStatusmsg() {
                return this.statusmsg_;
            }

            public boolean hasStatusmsg() {
                return (this.bitField0_ & 65536) != 0;
            }

            public Operation setStatusmsg(String value) {
                Objects.requireNonNull(value);
                this.statusmsg_ = value;
                this.bitField0_ |= 65536;
                return this;
            }

            public Operation clearEntflag() {
                this.entflag_ = 0;
                this.bitField0_ &= -131073;
                return this;
            }

            public int getEntflag() {
                return this.entflag_;
            }

            public boolean hasEntflag() {
                return (this.bitField0_ & 131072) != 0;
            }

            /**
             * Like ownratio and statuscode, entflag is a uint32 on the wire, while most other int
             * fields use int32.
             */
            public Operation setEntflag(int value) {
                this.entflag_ = value;
                this.bitField0_ |= 131072;
                return this;
            }

            public Operation clearEntmsg() {
                this.entmsg_ = "";
                this.bitField0_ &= -262145;
                return this;
            }

            public String getEntmsg() {
                return this.entmsg_;
            }

            public boolean hasEntmsg() {
                return (this.bitField0_ & 262144) != 0;
            }

            public Operation setEntmsg(String value) {
                Objects.requireNonNull(value);
                this.entmsg_ = value;
                this.bitField0_ |= 262144;
                return this;
            }

            public Operation clearBizflag() {
                this.bizflag_ = "";
                this.bitField0_ &= -524289;
                return this;
            }

            public String getBizflag() {
                return this.bizflag_;
            }

            public boolean hasBizflag() {
                return (this.bitField0_ & 524288) != 0;
            }

            public Operation setBizflag(String value) {
                Objects.requireNonNull(value);
                this.bizflag_ = value;
                this.bitField0_ |= 524288;
                return this;
            }

            public Operation clearBizmsg() {
                this.bizmsg_ = "";
                this.bitField0_ &= -1048577;
                return this;
            }

            public String getBizmsg() {
                return this.bizmsg_;
            }

            public boolean hasBizmsg() {
                return (this.bitField0_ & 1048576) != 0;
            }

            public Operation setBizmsg(String value) {
                Objects.requireNonNull(value);
                this.bizmsg_ = value;
                this.bitField0_ |= 1048576;
                return this;
            }

            public Operation clearDealtime() {
                this.dealtime_ = 0;
                this.bitField0_ &= -2097153;
                return this;
            }

            public long getDealtime() {
                return this.dealtime_;
            }

            public boolean hasDealtime() {
                return (this.bitField0_ & 2097152) != 0;
            }

            /**
             * Bit 2097152 is the highest bit the mask uses; clearDealtime removes it with
             * -2097153, which is ~2097152.
             */
            public Operation setDealtime(long value) {
                this.dealtime_ = value;
                this.bitField0_ |= 2097152;
                return this;
            }

            /**
             * Emits the fields in ascending field-number order, each only when its bit is set,
             * then passes to the base class. Any change here must be mirrored in
             * computeSerializedSize, or the length prefix the parent writes for this Operation
             * will not match its bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    // int32 encoding sign-extends negatives: idx = -1 costs 1 tag byte plus 10
                    // value bytes, 11 in total.
                    output.writeInt32(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // uint32 encoding does not sign-extend: ownratio = -1 costs 1 tag byte plus 5
                    // value bytes, 6 in total.
                    output.writeUInt32(2, this.ownratio_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt64(3, this.entrusttime_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // A string field is written as its tag, its UTF-8 byte length as a varint,
                    // then those bytes; a set but empty remark still writes tag 34 and a zero
                    // length.
                    output.writeString(4, this.remark_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeInt32(5, this.stockCode_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeString(6, this.stockName_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeString(7, this.codeName_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeInt32(8, this.exchange_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeInt64(9, this.category_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeInt32(10, this.tradeSession_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    output.writeInt32(11, this.entrustprice_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    output.writeInt32(12, this.dealprice_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    output.writeInt32(13, this.stkpospre_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    output.writeInt32(14, this.stkposdst_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    output.writeInt64(15, this.entrustNo_);
                }
                // Field number 16 is skipped; statuscode is field 17, and its tag takes two bytes.
                if ((this.bitField0_ & 32768) != 0) {
                    output.writeUInt32(17, this.statuscode_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    output.writeString(18, this.statusmsg_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    output.writeUInt32(19, this.entflag_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    output.writeString(20, this.entmsg_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    output.writeString(21, this.bizflag_);
                }
                if ((this.bitField0_ & 1048576) != 0) {
                    output.writeString(22, this.bizmsg_);
                }
                if ((this.bitField0_ & 2097152) != 0) {
                    output.writeInt64(23, this.dealtime_);
                }
                // Called last so that whatever the base class writes follows this message's own
                // fields.
                super.writeTo(output);
            }

            /**
             * Applies the same bit tests and encodings as writeTo. Example: with only idx = 3 and
             * remark = "ab" set, field 1 costs 2 bytes (tag plus value) and field 4 costs 4 (tag,
             * length, two characters), so 6 bytes are added to the base size.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, this.ownratio_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, this.entrusttime_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.remark_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(5, this.stockCode_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, this.stockName_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, this.codeName_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(8, this.exchange_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    // Encoded as int64, so a negative category costs 10 value bytes plus the tag,
                    // as a negative int32 would.
                    size += CodedOutputByteBufferNano.computeInt64Size(9, this.category_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(10, this.tradeSession_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(11, this.entrustprice_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(12, this.dealprice_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(13, this.stkpospre_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(14, this.stkposdst_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(15, this.entrustNo_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(17, this.statuscode_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(18, this.statusmsg_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(19, this.entflag_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(20, this.entmsg_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(21, this.bizflag_);
                }
                if ((this.bitField0_ & 1048576) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(22, this.bizmsg_);
                }
                if ((this.bitField0_ & 2097152) != 0) {
                    // Returning here is the same as adding the size first and then returning it,
                    // since this is the last field.
                    return size + CodedOutputByteBufferNano.computeInt64Size(23, this.dealtime_);
                }
                return size;
            }

            /**
             * Reads tags in a loop and dispatches on tag = field number * 8 + wire type, so 8 is
             * field 1 as a varint, 34 is field 4 length-delimited and 136 is field 17 as a varint.
             * No clear is done first, so fields absent from the input keep their current values,
             * and a field that appears twice ends with the later value.
             */
            @Override
            public Operation mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // readTag gives 0 at the end of the input, which ends the parse normally.
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.idx_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.ownratio_ = input.readUInt32();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        this.entrusttime_ = input.readInt64();
                        this.bitField0_ |= 4;
                    } else if (tag == 34) {
                        this.remark_ = input.readString();
                        this.bitField0_ |= 8;
                    } else if (tag == 40) {
                        this.stockCode_ = input.readInt32();
                        this.bitField0_ |= 16;
                    } else if (tag == 50) {
                        this.stockName_ = input.readString();
                        this.bitField0_ |= 32;
                    } else if (tag == 58) {
                        this.codeName_ = input.readString();
                        this.bitField0_ |= 64;
                    } else if (tag == 64) {
                        this.exchange_ = input.readInt32();
                        this.bitField0_ |= 128;
                    } else if (tag == 72) {
                        this.category_ = input.readInt64();
                        this.bitField0_ |= 256;
                    } else if (tag == 80) {
                        this.tradeSession_ = input.readInt32();
                        this.bitField0_ |= 512;
                    } else if (tag == 88) {
                        this.entrustprice_ = input.readInt32();
                        this.bitField0_ |= 1024;
                    } else if (tag == 96) {
                        this.dealprice_ = input.readInt32();
                        this.bitField0_ |= 2048;
                    } else if (tag == 104) {
                        this.stkpospre_ = input.readInt32();
                        this.bitField0_ |= 4096;
                    } else if (tag == 112) {
                        this.stkposdst_ = input.readInt32();
                        this.bitField0_ |= 8192;
                    } else if (tag == 120) {
                        this.entrustNo_ = input.readInt64();
                        this.bitField0_ |= 16384;
                    } else if (tag == 136) {
                        this.statuscode_ = input.readUInt32();
                        this.bitField0_ |= 32768;
                    } else if (tag == 146) {
                        this.statusmsg_ = input.readString();
                        this.bitField0_ |= 65536;
                    } else if (tag == 152) {
                        this.entflag_ = input.readUInt32();
                        this.bitField0_ |= 131072;
                    } else if (tag == 162) {
                        this.entmsg_ = input.readString();
                        this.bitField0_ |= 262144;
                    } else if (tag == 170) {
                        this.bizflag_ = input.readString();
                        this.bitField0_ |= 524288;
                    } else if (tag == 178) {
                        this.bizmsg_ = input.readString();
                        this.bitField0_ |= 1048576;
                    } else if (tag == 184) {
                        this.dealtime_ = input.readInt64();
                        this.bitField0_ |= 2097152;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Builds a new object and parses the whole byte array into it. Failures are reported
             * as InvalidProtocolBufferNanoException.
             */
            public static Operation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                // The fresh instance starts cleared, so every field that is absent from data stays
                // at its default and reports false from its has method.
                return MessageNano.mergeFrom(new Operation(), data);
            }

            /**
             * Reads from the stream's current position until readTag gives 0 or an end-group tag
             * stops the loop; an IOException from the stream passes to the caller.
             */
            public static Operation parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Operation().mergeFrom(input);
            }
        }

        /**
         * Runs clear, so operation starts as the shared empty array rather than null.
         */
        public GetPortfolioOperation_Response() {
            clear();
        }

        /**
         * Same lazy double-checked scheme as Operation.emptyArray, but with its own array of this
         * type.
         */
        public static GetPortfolioOperation_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioOperation_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Setting requestParams to null drops the reference instead of clearing that object, so
         * anyone else holding it keeps its contents; operation is pointed at the shared empty
         * array.
         */
        public GetPortfolioOperation_Response clear() {
            this.bitField0_ = 0;
            this.requestParams = null;
            this.operation = Operation.emptyArray();
            this.totalnum_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * -2 is ~1 and clears the only bit this class uses.
         */
        public GetPortfolioOperation_Response clearTotalnum() {
            this.totalnum_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public int getTotalnum() {
            return this.totalnum_;
        }

        public boolean hasTotalnum() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Setting even 0 marks the count as present, so field 3 is written with value 0.
         */
        public GetPortfolioOperation_Response setTotalnum(int value) {
            this.totalnum_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Writes field 1, then field 2 once per entry, then field 3, in the same order and under
         * the same conditions as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Operation[] operationArr;
            GetPortfolioOperationRequest.GetPortfolioOperation_Request getPortfolioOperation_Request = this.requestParams;
            if (getPortfolioOperation_Request != null) {
                // The nested message is written length-prefixed, its own bytes preceded by its
                // size.
                output.writeMessage(1, getPortfolioOperation_Request);
            }
            Operation[] operationArr2 = this.operation;
            // A null or empty array writes nothing. Each non-null element becomes its own field-2
            // entry, so null elements are dropped: [a, null, b] writes two entries and reads back
            // as an array of length 2.
            if (operationArr2 != null && operationArr2.length > 0) {
                int i = 0;
                while (true) {
                    // this.operation is re-read on every pass, so the loop bound and the element
                    // lookup always use the same array.
                    operationArr = this.operation;
                    if (i >= operationArr.length) {
                        break;
                    }
                    Operation operation = operationArr[i];
                    if (operation != null) {
                        output.writeMessage(2, operation);
                    }
                    i++;
                }
            }
            // Written as int32, so a negative total costs 11 bytes, as a negative idx does.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(3, this.totalnum_);
            }
            super.writeTo(output);
        }

        /**
         * Counts exactly what writeTo emits; computeMessageSize covers the tag, the length prefix
         * and the nested message's own size, and null elements add nothing.
         */
        @Override
        protected int computeSerializedSize() {
            Operation[] operationArr;
            int size = super.computeSerializedSize();
            GetPortfolioOperationRequest.GetPortfolioOperation_Request getPortfolioOperation_Request = this.requestParams;
            if (getPortfolioOperation_Request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, getPortfolioOperation_Request);
            }
            Operation[] operationArr2 = this.operation;
            if (operationArr2 != null && operationArr2.length > 0) {
                int i = 0;
                while (true) {
                    operationArr = this.operation;
                    if (i >= operationArr.length) {
                        break;
                    }
                    Operation operation = operationArr[i];
                    if (operation != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, operation);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                // Bit 1 is the last field, so the size is returned directly once field 3 is added.
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.totalnum_);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3 as
         * a varint; as in Operation.mergeFrom, nothing is cleared first.
         */
        @Override
        public GetPortfolioOperation_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // The existing request object is reused, so a second field-1 entry merges into
                    // the first rather than replacing it.
                    if (this.requestParams == null) {
                        this.requestParams = new GetPortfolioOperationRequest.GetPortfolioOperation_Request();
                    }
                    input.readMessage(this.requestParams);
                } else if (tag == 18) {
                    // grow the array by the run of consecutive entries carrying this tag
                    int a = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // getRepeatedFieldArrayLength counts this entry plus every directly following
                    // tag-18 entry and then rewinds the input, so a is at least 1.
                    Operation[] operationArr = this.operation;
                    int i = 0;
                    if (operationArr != null) {
                        i = operationArr.length;
                    }
                    // New entries are appended after the existing ones. Example: 2 existing
                    // entries and a run of 3 give a length of 5; indices 0 and 1 are copied and 2
                    // to 4 are filled.
                    Operation[] newArray = new Operation[(i + a)];
                    if (i != 0) {
                        System.arraycopy(this.operation, 0, newArray, 0, i);
                    }
                    int i2 = i;
                    // Every entry except the last is followed by a tag 18 already counted, so
                    // readTag consumes it before the next read; in the example, indices 2 and 3
                    // are read this way.
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = new Operation();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    // The last entry is read without a readTag, so the outer loop's readTag picks
                    // up whatever field follows the run; newArray always has this slot because a
                    // is at least 1.
                    newArray[i2] = new Operation();
                    input.readMessage(newArray[i2]);
                    // The field is replaced only after every read has succeeded, so if readMessage
                    // throws, this.operation still holds the old array.
                    this.operation = newArray;
                } else if (tag == 24) {
                    // A later field-3 entry overwrites an earlier one and sets bit 1 again.
                    this.totalnum_ = input.readInt32();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * A new instance is parsed, so the result never shares the request object or operation
         * entries with any other message.
         */
        public static GetPortfolioOperation_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioOperation_Response(), data);
        }

        /**
         * Returns at the first 0 tag or end-group tag, so a caller reading a message embedded in a
         * longer stream must limit the input first.
         */
        public static GetPortfolioOperation_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioOperation_Response().mergeFrom(input);
        }
    }
}
