/*
 * Defines the protocol-buffer nano messages for a share response: an outer message with an
 * optional nested request message (field 1), a repeated list of per-share records (field 2) and an
 * optional unsigned count (field 3), plus the inner record type with thirty optional fields
 * numbered 1 to 30. Each class sizes itself in computeSerializedSize and emits bytes in writeTo,
 * and the two must test the same conditions field for field. Each class rebuilds itself from bytes
 * in mergeFrom, which the static parseFrom methods call on a fresh instance. Scalar presence is
 * kept in an int bit mask that setters and mergeFrom set, clear methods reset, and serialization
 * reads; the outer message sizes, writes and parses each record through the inner class's own
 * methods.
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
 * Holds only the nested message class and declares nothing of its own, so callers reach the
 * message as SecuShareResponse.SecuShare_Response.
 */
public interface SecuShareResponse {
    /**
     * Outer message: field 1 is a nested request message kept as a public reference, field 2 a
     * public array of records, and field 3 an optional count guarded by bit 1 of bitField0_.
     */
    public static final class SecuShare_Response extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray(); volatile, so a thread that
         * sees a non-null reference also sees the finished array.
         */
        private static volatile SecuShare_Response[] _emptyArray;

        /**
         * Only bit value 1 is used here, marking totalnum_ as present; requestParams and secushare
         * show presence by being non-null and non-empty instead.
         */
        private int bitField0_;
        /**
         * Null means absent: computeSerializedSize and writeTo skip it, and mergeFrom creates an
         * instance only when tag 10 arrives.
         */
        public nano.SecuShareRequest.SecuShare_Request requestParams;
        /**
         * After clear() this is the shared empty array rather than null; elements that are null
         * are skipped by both size and write loops.
         */
        public SecuShare[] secushare;
        private int totalnum_;

        /**
         * Running clear() here gives a new message the same defaults and stale size marker as a
         * reset one.
         */
        public SecuShare_Response() {
            clear();
        }

        /**
         * Double-checked lazy creation under the library's shared lock, so at most one empty array
         * is ever stored even if several threads race here.
         */
        public static SecuShare_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SecuShare_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh message; malformed bytes surface as
         * InvalidProtocolBufferNanoException from the library's mergeFrom.
         */
        public static SecuShare_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SecuShare_Response(), data);
        }

        /**
         * Resets every field to its default and returns this, so the message can be reused for
         * another parse or build.
         */
        public SecuShare_Response clear() {
            this.bitField0_ = 0;
            this.requestParams = null;
            // Using the shared empty array instead of null lets the size and write loops see
            // length 0 without a separate absence flag.
            this.secushare = SecuShare.emptyArray();
            this.totalnum_ = 0;
            // A cachedSize of -1 tells MessageNano the stored size is stale, so the next size
            // request calls computeSerializedSize again.
            this.cachedSize = -1;
            return this;
        }

        /**
         * -2 is ~1, so the AND drops only the totalnum presence bit; afterwards hasTotalnum() is
         * false and field 3 is not written.
         */
        public SecuShare_Response clearTotalnum() {
            this.totalnum_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Must add exactly the bytes writeTo will emit, because a parent that nests this message
         * writes this size as the length prefix before the body.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class count, which writeTo mirrors by calling super.writeTo
            // last.
            int size = super.computeSerializedSize();
            nano.SecuShareRequest.SecuShare_Request request = this.requestParams;
            if (request != null) {
                // computeMessageSize counts the field-1 tag, the length varint and the nested
                // message's own serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            SecuShare[] shares = this.secushare;
            // The length check only decides whether to loop; each step below re-reads
            // this.secushare for the current element.
            if (shares != null && shares.length > 0) {
                int i = 0;
                while (true) {
                    SecuShare[] current = this.secushare;
                    if (i >= current.length) {
                        break;
                    }
                    SecuShare secuShare = current[i];
                    // Null slots are skipped here and in writeTo alike, so the size stays equal to
                    // the bytes written.
                    if (secuShare != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, secuShare);
                    }
                    i++;
                }
            }
            // Field 3 counts only when bit 1 is set; for example totalnum 5 adds one tag byte plus
            // one varint byte, 2 in all, while totalnum 200 adds 3.
            return (this.bitField0_ & 1) != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(3, this.totalnum_) : size;
        }

        /**
         * Returns 0 both when unset and when set to 0; hasTotalnum() tells the two apart.
         */
        public int getTotalnum() {
            return this.totalnum_;
        }

        public boolean hasTotalnum() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Marks the field present even for 0, so setTotalnum(0) still writes field 3; use
         * clearTotalnum() to omit it.
         */
        public SecuShare_Response setTotalnum(int value) {
            this.totalnum_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Emits fields in ascending number order 1, 2, 3 under the same conditions
         * computeSerializedSize tests, then any base-class output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            nano.SecuShareRequest.SecuShare_Request request = this.requestParams;
            if (request != null) {
                // writeMessage prefixes the nested bytes with the nested message's serialized
                // size, so that message's computeSerializedSize and writeTo must agree as well.
                output.writeMessage(1, request);
            }
            SecuShare[] shares = this.secushare;
            if (shares != null && shares.length > 0) {
                int i = 0;
                while (true) {
                    SecuShare[] current = this.secushare;
                    if (i >= current.length) {
                        break;
                    }
                    SecuShare secuShare = current[i];
                    if (secuShare != null) {
                        // Each non-null record becomes its own field-2 entry with its own tag and
                        // length, which is how mergeFrom later counts a run of tag 18.
                        output.writeMessage(2, secuShare);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                // The int is written as an unsigned varint, so a negative value takes five bytes,
                // matching what computeUInt32Size counted.
                output.writeUInt32(3, this.totalnum_);
            }
            super.writeTo(output);
        }

        /**
         * Reads from an existing coded stream into a fresh message; the message ends where
         * mergeFrom meets tag 0 or an end-group tag.
         */
        public static SecuShare_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SecuShare_Response().mergeFrom(input);
        }

        /**
         * Merges into the current state rather than replacing it: a present requestParams is
         * merged into, records are appended, and a repeated field 3 keeps its last value.
         */
        @Override
        public SecuShare_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits OR the wire type; readTag
                // returns 0 at the end of input or of the current nested limit.
                int tag = input.readTag();
                if (tag != 0) {
                    // 10 is field 1 with wire type 2, a length-delimited nested message.
                    if (tag == 10) {
                        // An existing request object is reused, so a second field-1 entry merges
                        // its fields into the first instead of replacing it.
                        if (this.requestParams == null) {
                            this.requestParams = new nano.SecuShareRequest.SecuShare_Request();
                        }
                        input.readMessage(this.requestParams);
                    } else if (tag == 18) {
                        // Counts how many field-2 entries follow back to back, starting with the
                        // one whose tag was just read, then rewinds the stream so they can be read
                        // below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        SecuShare[] existing = this.secushare;
                        int length = existing == null ? 0 : existing.length;
                        // New records are appended after any already held; for example 2 existing
                        // and a run of 3 give an array of 5.
                        int total = arrayLength + length;
                        SecuShare[] merged = new SecuShare[total];
                        if (length != 0) {
                            System.arraycopy(existing, 0, merged, 0, length);
                        }
                        // With existing 2 and total 5, this loop fills indexes 2 and 3 and the
                        // last one is handled after it.
                        while (length < total - 1) {
                            SecuShare secuShare = new SecuShare();
                            merged[length] = secuShare;
                            input.readMessage(secuShare);
                            // Consumes the tag of the next entry in the run, which the count above
                            // showed is another 18, so readMessage starts at its length.
                            input.readTag();
                            length++;
                        }
                        // The final entry is read without consuming the tag after it, leaving that
                        // tag for the outer readTag to dispatch.
                        SecuShare last = new SecuShare();
                        merged[length] = last;
                        input.readMessage(last);
                        // The array is swapped in only after every entry is read, so if
                        // readMessage throws, this.secushare still holds the old array.
                        this.secushare = merged;
                    } else if (tag != 24) {
                        // parseUnknownField skips the unrecognised field and returns false on an
                        // end-group tag, which ends this message's parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // readUInt32 returns a Java int, so wire values above Integer.MAX_VALUE
                        // come back negative.
                        this.totalnum_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Per-share record with thirty optional fields, numbered 1 to 30; each has a private
         * value, a presence bit, and get, has, set and clear methods.
         */
        public static final class SecuShare extends MessageNano {
            private static volatile SecuShare[] _emptyArray;

            /**
             * Presence mask: field number n uses bit value 2 to the power n-1, so field 1 is 1,
             * field 17 is 65536 and field 30 is 536870912.
             */
            private int bitField0_;
            /**
             * Members are listed alphabetically, not by field number; the field number and wire
             * encoding of each are fixed by writeTo and mergeFrom.
             */
            private int breakevenprice_;
            private int cancelableamt_;
            /**
             * The six long members are written as uint64 or, for totalpl_, sint64; the nineteen
             * other numeric members are ints.
             */
            private long category_;
            private String codeName_;
            private int dilucostprice_;
            private int exchange_;
            private String exmsg_;
            private int frozenamount_;
            private boolean halt_;
            private int idx_;
            private long marketvalue_;
            private String moneyname_;
            private int moneytype_;
            private int newprice_;
            private int opendate_;
            private int plscale_;
            private int preclose_;
            private int secucost_;
            private int secuscale_;
            private int stockCode_;
            private String stockName_;
            private int totalbuyamt_;
            private long totalbuymoney_;
            private long totalpl_;
            private int totalsaleamt_;
            private long totalsalemoney_;
            private int tradeSession_;
            private int unplscale_;
            private long uptime_;
            private int usableamount_;

            /**
             * Runs clear() so a new record starts with every presence bit off and a stale size
             * marker.
             */
            public SecuShare() {
                clear();
            }

            /**
             * Same lazy, double-checked creation as the outer class; the outer clear() stores this
             * array into secushare.
             */
            public static SecuShare[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SecuShare[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a byte array holding exactly one record, without the tag and length prefix it
             * carries inside the outer message.
             */
            public static SecuShare parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SecuShare(), data);
            }

            /**
             * Zeroes the mask first, so after this no has method returns true and writeTo emits
             * only base-class output.
             */
            public SecuShare clear() {
                this.bitField0_ = 0;
                this.idx_ = 0;
                this.uptime_ = 0;
                this.moneytype_ = 0;
                // String members default to empty strings rather than null, so their getters never
                // return null.
                this.moneyname_ = "";
                this.stockCode_ = 0;
                this.stockName_ = "";
                this.codeName_ = "";
                this.exchange_ = 0;
                this.category_ = 0;
                this.tradeSession_ = 0;
                this.newprice_ = 0;
                this.marketvalue_ = 0;
                this.usableamount_ = 0;
                this.frozenamount_ = 0;
                this.secucost_ = 0;
                this.dilucostprice_ = 0;
                this.breakevenprice_ = 0;
                this.totalbuymoney_ = 0;
                this.totalbuyamt_ = 0;
                this.totalsalemoney_ = 0;
                this.totalsaleamt_ = 0;
                this.totalpl_ = 0;
                this.plscale_ = 0;
                this.unplscale_ = 0;
                this.secuscale_ = 0;
                this.opendate_ = 0;
                this.cancelableamt_ = 0;
                this.preclose_ = 0;
                this.halt_ = false;
                this.exmsg_ = "";
                // Marks the cached size stale so the next size request recomputes it from the
                // cleared state.
                this.cachedSize = -1;
                return this;
            }

            /**
             * Each clear method resets one value and ANDs the mask with the complement of its bit;
             * here -65537 is ~65536, the bit of field 17.
             */
            public SecuShare clearBreakevenprice() {
                this.breakevenprice_ = 0;
                this.bitField0_ &= -65537;
                return this;
            }

            /**
             * -67108865 is ~67108864, the bit of field 27.
             */
            public SecuShare clearCancelableamt() {
                this.cancelableamt_ = 0;
                this.bitField0_ &= -67108865;
                return this;
            }

            /**
             * -257 is ~256, the bit of field 9.
             */
            public SecuShare clearCategory() {
                this.category_ = 0;
                this.bitField0_ &= -257;
                return this;
            }

            /**
             * Resets to the empty string, not null; -65 is ~64, the bit of field 7.
             */
            public SecuShare clearCodeName() {
                this.codeName_ = "";
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * -32769 is ~32768, the bit of field 16.
             */
            public SecuShare clearDilucostprice() {
                this.dilucostprice_ = 0;
                this.bitField0_ &= -32769;
                return this;
            }

            /**
             * -129 is ~128, the bit of field 8.
             */
            public SecuShare clearExchange() {
                this.exchange_ = 0;
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * -536870913 is ~536870912, the bit of field 30, the highest bit this class uses.
             */
            public SecuShare clearExmsg() {
                this.exmsg_ = "";
                this.bitField0_ &= -536870913;
                return this;
            }

            /**
             * -8193 is ~8192, the bit of field 14.
             */
            public SecuShare clearFrozenamount() {
                this.frozenamount_ = 0;
                this.bitField0_ &= -8193;
                return this;
            }

            /**
             * -268435457 is ~268435456, the bit of field 29.
             */
            public SecuShare clearHalt() {
                this.halt_ = false;
                this.bitField0_ &= -268435457;
                return this;
            }

            /**
             * -2 is ~1, the bit of field 1.
             */
            public SecuShare clearIdx() {
                this.idx_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * -2049 is ~2048, the bit of field 12.
             */
            public SecuShare clearMarketvalue() {
                this.marketvalue_ = 0;
                this.bitField0_ &= -2049;
                return this;
            }

            /**
             * -9 is ~8, the bit of field 4.
             */
            public SecuShare clearMoneyname() {
                this.moneyname_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * -5 is ~4, the bit of field 3.
             */
            public SecuShare clearMoneytype() {
                this.moneytype_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * -1025 is ~1024, the bit of field 11.
             */
            public SecuShare clearNewprice() {
                this.newprice_ = 0;
                this.bitField0_ &= -1025;
                return this;
            }

            /**
             * -33554433 is ~33554432, the bit of field 26.
             */
            public SecuShare clearOpendate() {
                this.opendate_ = 0;
                this.bitField0_ &= -33554433;
                return this;
            }

            /**
             * -4194305 is ~4194304, the bit of field 23.
             */
            public SecuShare clearPlscale() {
                this.plscale_ = 0;
                this.bitField0_ &= -4194305;
                return this;
            }

            /**
             * -134217729 is ~134217728, the bit of field 28.
             */
            public SecuShare clearPreclose() {
                this.preclose_ = 0;
                this.bitField0_ &= -134217729;
                return this;
            }

            /**
             * -16385 is ~16384, the bit of field 15.
             */
            public SecuShare clearSecucost() {
                this.secucost_ = 0;
                this.bitField0_ &= -16385;
                return this;
            }

            /**
             * -16777217 is ~16777216, the bit of field 25.
             */
            public SecuShare clearSecuscale() {
                this.secuscale_ = 0;
                this.bitField0_ &= -16777217;
                return this;
            }

            /**
             * -17 is ~16, the bit of field 5.
             */
            public SecuShare clearStockCode() {
                this.stockCode_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * -33 is ~32, the bit of field 6.
             */
            public SecuShare clearStockName() {
                this.stockName_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * -262145 is ~262144, the bit of field 19.
             */
            public SecuShare clearTotalbuyamt() {
                this.totalbuyamt_ = 0;
                this.bitField0_ &= -262145;
                return this;
            }

            /**
             * -131073 is ~131072, the bit of field 18.
             */
            public SecuShare clearTotalbuymoney() {
                this.totalbuymoney_ = 0;
                this.bitField0_ &= -131073;
                return this;
            }

            /**
             * -2097153 is ~2097152, the bit of field 22.
             */
            public SecuShare clearTotalpl() {
                this.totalpl_ = 0;
                this.bitField0_ &= -2097153;
                return this;
            }

            /**
             * -1048577 is ~1048576, the bit of field 21.
             */
            public SecuShare clearTotalsaleamt() {
                this.totalsaleamt_ = 0;
                this.bitField0_ &= -1048577;
                return this;
            }

            /**
             * -524289 is ~524288, the bit of field 20.
             */
            public SecuShare clearTotalsalemoney() {
                this.totalsalemoney_ = 0;
                this.bitField0_ &= -524289;
                return this;
            }

            /**
             * -513 is ~512, the bit of field 10.
             */
            public SecuShare clearTradeSession() {
                this.tradeSession_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            /**
             * -8388609 is ~8388608, the bit of field 24.
             */
            public SecuShare clearUnplscale() {
                this.unplscale_ = 0;
                this.bitField0_ &= -8388609;
                return this;
            }

            /**
             * -3 is ~2, the bit of field 2.
             */
            public SecuShare clearUptime() {
                this.uptime_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * -4097 is ~4096, the bit of field 13.
             */
            public SecuShare clearUsableamount() {
                this.usableamount_ = 0;
                this.bitField0_ &= -4097;
                return this;
            }

            /**
             * Adds one term per field whose bit is set, in field-number order and with the same
             * encodings writeTo uses; the outer message relies on this total for each record's
             * length prefix.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // For example idx 300 adds one tag byte plus a two-byte varint, 3 bytes; a set
                    // idx of 0 still adds 2.
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, this.uptime_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, this.moneytype_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // A string term is the tag, a length varint and the UTF-8 bytes; "abc" as
                    // field 4 adds 1 + 1 + 3 = 5.
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.moneyname_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(5, this.stockCode_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, this.stockName_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, this.codeName_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(8, this.exchange_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(9, this.category_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(10, this.tradeSession_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(11, this.newprice_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(12, this.marketvalue_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(13, this.usableamount_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(14, this.frozenamount_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(15, this.secucost_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    // sint32 uses zigzag encoding, so -1 becomes varint 1; field 16's tag needs
                    // two bytes, giving 3 bytes for dilucostprice -1.
                    size += CodedOutputByteBufferNano.computeSInt32Size(16, this.dilucostprice_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(17, this.breakevenprice_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(18, this.totalbuymoney_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(19, this.totalbuyamt_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(20, this.totalsalemoney_);
                }
                if ((this.bitField0_ & 1048576) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(21, this.totalsaleamt_);
                }
                if ((this.bitField0_ & 2097152) != 0) {
                    // totalpl_ is zigzag-encoded like the sint32 fields, keeping small negative
                    // totals short on the wire.
                    size += CodedOutputByteBufferNano.computeSInt64Size(22, this.totalpl_);
                }
                if ((this.bitField0_ & 4194304) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(23, this.plscale_);
                }
                if ((this.bitField0_ & 8388608) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(24, this.unplscale_);
                }
                if ((this.bitField0_ & 16777216) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(25, this.secuscale_);
                }
                if ((this.bitField0_ & 33554432) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(26, this.opendate_);
                }
                if ((this.bitField0_ & 67108864) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(27, this.cancelableamt_);
                }
                if ((this.bitField0_ & 134217728) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(28, this.preclose_);
                }
                if ((this.bitField0_ & 268435456) != 0) {
                    // Field 29's tag is 232, which needs two varint bytes, so halt adds 3 bytes
                    // whether true or false once its bit is set.
                    size += CodedOutputByteBufferNano.computeBoolSize(29, this.halt_);
                }
                // The last field is folded into the return, so size grows only when the exmsg bit
                // is set.
                return (this.bitField0_ & 536870912) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(30, this.exmsg_) : size;
            }

            /**
             * Each getter returns the stored value even when its bit is clear, so an unset field
             * reads as 0, false or an empty string; the has methods tell unset from a set default.
             */
            public int getBreakevenprice() {
                return this.breakevenprice_;
            }

            public int getCancelableamt() {
                return this.cancelableamt_;
            }

            public long getCategory() {
                return this.category_;
            }

            /**
             * Never null: clear() sets an empty string, the setter rejects null, and mergeFrom
             * stores readString results.
             */
            public String getCodeName() {
                return this.codeName_;
            }

            public int getDilucostprice() {
                return this.dilucostprice_;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public String getExmsg() {
                return this.exmsg_;
            }

            public int getFrozenamount() {
                return this.frozenamount_;
            }

            /**
             * Reads false both when unset and when set to false; hasHalt() distinguishes them.
             */
            public boolean getHalt() {
                return this.halt_;
            }

            public int getIdx() {
                return this.idx_;
            }

            public long getMarketvalue() {
                return this.marketvalue_;
            }

            public String getMoneyname() {
                return this.moneyname_;
            }

            public int getMoneytype() {
                return this.moneytype_;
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

            public int getPreclose() {
                return this.preclose_;
            }

            public int getSecucost() {
                return this.secucost_;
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

            public int getTotalbuyamt() {
                return this.totalbuyamt_;
            }

            public long getTotalbuymoney() {
                return this.totalbuymoney_;
            }

            public long getTotalpl() {
                return this.totalpl_;
            }

            public int getTotalsaleamt() {
                return this.totalsaleamt_;
            }

            public long getTotalsalemoney() {
                return this.totalsalemoney_;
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

            public int getUsableamount() {
                return this.usableamount_;
            }

            /**
             * Each has method tests the same bit that writeTo tests, so it is true exactly when
             * that field would be written.
             */
            public boolean hasBreakevenprice() {
                return (this.bitField0_ & 65536) != 0;
            }

            public boolean hasCancelableamt() {
                return (this.bitField0_ & 67108864) != 0;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasCodeName() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasDilucostprice() {
                return (this.bitField0_ & 32768) != 0;
            }

            public boolean hasExchange() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasExmsg() {
                return (this.bitField0_ & 536870912) != 0;
            }

            public boolean hasFrozenamount() {
                return (this.bitField0_ & 8192) != 0;
            }

            public boolean hasHalt() {
                return (this.bitField0_ & 268435456) != 0;
            }

            public boolean hasIdx() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasMarketvalue() {
                return (this.bitField0_ & 2048) != 0;
            }

            public boolean hasMoneyname() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasMoneytype() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasNewprice() {
                return (this.bitField0_ & 1024) != 0;
            }

            public boolean hasOpendate() {
                return (this.bitField0_ & 33554432) != 0;
            }

            public boolean hasPlscale() {
                return (this.bitField0_ & 4194304) != 0;
            }

            public boolean hasPreclose() {
                return (this.bitField0_ & 134217728) != 0;
            }

            public boolean hasSecucost() {
                return (this.bitField0_ & 16384) != 0;
            }

            public boolean hasSecuscale() {
                return (this.bitField0_ & 16777216) != 0;
            }

            public boolean hasStockCode() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasStockName() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasTotalbuyamt() {
                return (this.bitField0_ & 262144) != 0;
            }

            public boolean hasTotalbuymoney() {
                return (this.bitField0_ & 131072) != 0;
            }

            public boolean hasTotalpl() {
                return (this.bitField0_ & 2097152) != 0;
            }

            public boolean hasTotalsaleamt() {
                return (this.bitField0_ & 1048576) != 0;
            }

            public boolean hasTotalsalemoney() {
                return (this.bitField0_ & 524288) != 0;
            }

            public boolean hasTradeSession() {
                return (this.bitField0_ & 512) != 0;
            }

            public boolean hasUnplscale() {
                return (this.bitField0_ & 8388608) != 0;
            }

            public boolean hasUptime() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasUsableamount() {
                return (this.bitField0_ & 4096) != 0;
            }

            /**
             * Each setter stores the value, sets its bit and returns this for chaining; a set
             * default such as 0 is still written.
             */
            public SecuShare setBreakevenprice(int value) {
                this.breakevenprice_ = value;
                this.bitField0_ |= 65536;
                return this;
            }

            public SecuShare setCancelableamt(int value) {
                this.cancelableamt_ = value;
                this.bitField0_ |= 67108864;
                return this;
            }

            public SecuShare setCategory(long value) {
                this.category_ = value;
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * requireNonNull throws NullPointerException before the value or bit changes, so a
             * rejected call leaves the record as it was.
             */
            public SecuShare setCodeName(String value) {
                Objects.requireNonNull(value);
                this.codeName_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            public SecuShare setDilucostprice(int value) {
                this.dilucostprice_ = value;
                this.bitField0_ |= 32768;
                return this;
            }

            public SecuShare setExchange(int value) {
                this.exchange_ = value;
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Same null rejection as the other string setters; the value is written as field 30.
             */
            public SecuShare setExmsg(String value) {
                Objects.requireNonNull(value);
                this.exmsg_ = value;
                this.bitField0_ |= 536870912;
                return this;
            }

            public SecuShare setFrozenamount(int value) {
                this.frozenamount_ = value;
                this.bitField0_ |= 8192;
                return this;
            }

            public SecuShare setHalt(boolean value) {
                this.halt_ = value;
                this.bitField0_ |= 268435456;
                return this;
            }

            public SecuShare setIdx(int value) {
                this.idx_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public SecuShare setMarketvalue(long value) {
                this.marketvalue_ = value;
                this.bitField0_ |= 2048;
                return this;
            }

            /**
             * Rejects null before touching state, then marks field 4 present.
             */
            public SecuShare setMoneyname(String value) {
                Objects.requireNonNull(value);
                this.moneyname_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public SecuShare setMoneytype(int value) {
                this.moneytype_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public SecuShare setNewprice(int value) {
                this.newprice_ = value;
                this.bitField0_ |= 1024;
                return this;
            }

            public SecuShare setOpendate(int value) {
                this.opendate_ = value;
                this.bitField0_ |= 33554432;
                return this;
            }

            public SecuShare setPlscale(int value) {
                this.plscale_ = value;
                this.bitField0_ |= 4194304;
                return this;
            }

            public SecuShare setPreclose(int value) {
                this.preclose_ = value;
                this.bitField0_ |= 134217728;
                return this;
            }

            public SecuShare setSecucost(int value) {
                this.secucost_ = value;
                this.bitField0_ |= 16384;
                return this;
            }

            public SecuShare setSecuscale(int value) {
                this.secuscale_ = value;
                this.bitField0_ |= 16777216;
                return this;
            }

            public SecuShare setStockCode(int value) {
                this.stockCode_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Rejects null before touching state, then marks field 6 present.
             */
            public SecuShare setStockName(String value) {
                Objects.requireNonNull(value);
                this.stockName_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public SecuShare setTotalbuyamt(int value) {
                this.totalbuyamt_ = value;
                this.bitField0_ |= 262144;
                return this;
            }

            public SecuShare setTotalbuymoney(long value) {
                this.totalbuymoney_ = value;
                this.bitField0_ |= 131072;
                return this;
            }

            public SecuShare setTotalpl(long value) {
                this.totalpl_ = value;
                this.bitField0_ |= 2097152;
                return this;
            }

            public SecuShare setTotalsaleamt(int value) {
                this.totalsaleamt_ = value;
                this.bitField0_ |= 1048576;
                return this;
            }

            public SecuShare setTotalsalemoney(long value) {
                this.totalsalemoney_ = value;
                this.bitField0_ |= 524288;
                return this;
            }

            public SecuShare setTradeSession(int value) {
                this.tradeSession_ = value;
                this.bitField0_ |= 512;
                return this;
            }

            public SecuShare setUnplscale(int value) {
                this.unplscale_ = value;
                this.bitField0_ |= 8388608;
                return this;
            }

            public SecuShare setUptime(long value) {
                this.uptime_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public SecuShare setUsableamount(int value) {
                this.usableamount_ = value;
                this.bitField0_ |= 4096;
                return this;
            }

            /**
             * Writes set fields in ascending number order under the same bit tests
             * computeSerializedSize uses; any difference would make the outer length prefix
             * disagree with the bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    // Ints are written as unsigned varints, so a negative int takes five bytes
                    // here, which computeUInt32Size also counts.
                    output.writeUInt32(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt64(2, this.uptime_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeUInt32(3, this.moneytype_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeString(4, this.moneyname_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeUInt32(5, this.stockCode_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeString(6, this.stockName_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeString(7, this.codeName_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeUInt32(8, this.exchange_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeUInt64(9, this.category_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeUInt32(10, this.tradeSession_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    output.writeUInt32(11, this.newprice_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    output.writeUInt64(12, this.marketvalue_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    output.writeUInt32(13, this.usableamount_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    output.writeUInt32(14, this.frozenamount_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    output.writeUInt32(15, this.secucost_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    // Zigzag-encoded, matching computeSInt32Size above and readSInt32 in
                    // mergeFrom.
                    output.writeSInt32(16, this.dilucostprice_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    output.writeUInt32(17, this.breakevenprice_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    output.writeUInt64(18, this.totalbuymoney_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    output.writeUInt32(19, this.totalbuyamt_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    output.writeUInt64(20, this.totalsalemoney_);
                }
                if ((this.bitField0_ & 1048576) != 0) {
                    output.writeUInt32(21, this.totalsaleamt_);
                }
                if ((this.bitField0_ & 2097152) != 0) {
                    // Zigzag-encoded 64-bit value, matched by readSInt64 in mergeFrom.
                    output.writeSInt64(22, this.totalpl_);
                }
                if ((this.bitField0_ & 4194304) != 0) {
                    output.writeSInt32(23, this.plscale_);
                }
                if ((this.bitField0_ & 8388608) != 0) {
                    output.writeSInt32(24, this.unplscale_);
                }
                if ((this.bitField0_ & 16777216) != 0) {
                    output.writeUInt32(25, this.secuscale_);
                }
                if ((this.bitField0_ & 33554432) != 0) {
                    output.writeUInt32(26, this.opendate_);
                }
                if ((this.bitField0_ & 67108864) != 0) {
                    output.writeUInt32(27, this.cancelableamt_);
                }
                if ((this.bitField0_ & 134217728) != 0) {
                    output.writeUInt32(28, this.preclose_);
                }
                if ((this.bitField0_ & 268435456) != 0) {
                    output.writeBool(29, this.halt_);
                }
                if ((this.bitField0_ & 536870912) != 0) {
                    output.writeString(30, this.exmsg_);
                }
                // Base-class output comes last, matching the base-class count that
                // computeSerializedSize starts from.
                super.writeTo(output);
            }

            /**
             * Used with a stream already limited to one record's bytes; parsing stops at that
             * limit because readTag then returns 0.
             */
            public static SecuShare parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new SecuShare().mergeFrom(input);
            }

            /**
             * Each recognised tag overwrites the value and sets its bit, so a field that appears
             * twice keeps its last value.
             */
            @Override
            public SecuShare mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // Tag 0 marks the end of input or of the limit set by the enclosing
                    // readMessage.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // 8 is field 1 with wire type 0, a varint.
                        case 8:
                            this.idx_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.uptime_ = input.readUInt64();
                            this.bitField0_ |= 2;
                            break;
                        case 24:
                            this.moneytype_ = input.readUInt32();
                            this.bitField0_ |= 4;
                            break;
                        // 34 is field 4 with wire type 2, a length-delimited string.
                        case 34:
                            this.moneyname_ = input.readString();
                            this.bitField0_ |= 8;
                            break;
                        case 40:
                            this.stockCode_ = input.readUInt32();
                            this.bitField0_ |= 16;
                            break;
                        case 50:
                            this.stockName_ = input.readString();
                            this.bitField0_ |= 32;
                            break;
                        case 58:
                            this.codeName_ = input.readString();
                            this.bitField0_ |= 64;
                            break;
                        case 64:
                            this.exchange_ = input.readUInt32();
                            this.bitField0_ |= 128;
                            break;
                        case 72:
                            this.category_ = input.readUInt64();
                            this.bitField0_ |= 256;
                            break;
                        case 80:
                            this.tradeSession_ = input.readUInt32();
                            this.bitField0_ |= 512;
                            break;
                        case 88:
                            this.newprice_ = input.readUInt32();
                            this.bitField0_ |= 1024;
                            break;
                        case 96:
                            this.marketvalue_ = input.readUInt64();
                            this.bitField0_ |= 2048;
                            break;
                        case 104:
                            this.usableamount_ = input.readUInt32();
                            this.bitField0_ |= 4096;
                            break;
                        case 112:
                            this.frozenamount_ = input.readUInt32();
                            this.bitField0_ |= 8192;
                            break;
                        case 120:
                            this.secucost_ = input.readUInt32();
                            this.bitField0_ |= 16384;
                            break;
                        // 128 is field 16 as a varint; readSInt32 undoes the zigzag encoding that
                        // writeSInt32 applied.
                        case 128:
                            this.dilucostprice_ = input.readSInt32();
                            this.bitField0_ |= 32768;
                            break;
                        case 136:
                            this.breakevenprice_ = input.readUInt32();
                            this.bitField0_ |= 65536;
                            break;
                        case 144:
                            this.totalbuymoney_ = input.readUInt64();
                            this.bitField0_ |= 131072;
                            break;
                        case 152:
                            this.totalbuyamt_ = input.readUInt32();
                            this.bitField0_ |= 262144;
                            break;
                        case 160:
                            this.totalsalemoney_ = input.readUInt64();
                            this.bitField0_ |= 524288;
                            break;
                        case 168:
                            this.totalsaleamt_ = input.readUInt32();
                            this.bitField0_ |= 1048576;
                            break;
                        // 176 is field 22; readSInt64 reverses the zigzag encoding of totalpl_.
                        case 176:
                            this.totalpl_ = input.readSInt64();
                            this.bitField0_ |= 2097152;
                            break;
                        case 184:
                            this.plscale_ = input.readSInt32();
                            this.bitField0_ |= 4194304;
                            break;
                        case 192:
                            this.unplscale_ = input.readSInt32();
                            this.bitField0_ |= 8388608;
                            break;
                        case 200:
                            this.secuscale_ = input.readUInt32();
                            this.bitField0_ |= 16777216;
                            break;
                        case 208:
                            this.opendate_ = input.readUInt32();
                            this.bitField0_ |= 33554432;
                            break;
                        case 216:
                            this.cancelableamt_ = input.readUInt32();
                            this.bitField0_ |= 67108864;
                            break;
                        case 224:
                            this.preclose_ = input.readUInt32();
                            this.bitField0_ |= 134217728;
                            break;
                        // 232 is field 29 as a varint, read back as a boolean.
                        case 232:
                            this.halt_ = input.readBool();
                            this.bitField0_ |= 268435456;
                            break;
                        // 242 is field 30 with wire type 2, the last string field.
                        case 242:
                            this.exmsg_ = input.readString();
                            this.bitField0_ |= 536870912;
                            break;
                        // Unknown tags are skipped; a false result means an end-group tag, which
                        // ends this record's parse.
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }
        }
    }
}
