/*
 * Defines a protobuf nano message with twelve optional scalar fields, two nested message fields
 * and a nested ReverseRepoDetail message type, together with its encoding and decoding. Each
 * scalar value lives in a private field, and its presence is recorded as one bit in bitField0_:
 * setters set the bit, clearX methods zero the value and drop the bit, hasX methods test it, and
 * clear() resets all of it. The two message fields are public and use null to mean absent.
 * computeSerializedSize and writeTo walk the fields in ascending field-number order and emit only
 * present scalars and non-null messages. mergeFrom reads tags and dispatches on them until readTag
 * returns 0 or an unknown-field skip stops it.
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
 * The interface holds no members of its own and serves only as the enclosing scope for the message
 * class.
 */
public interface StockOperableLimitsResponse {
    /**
     * Presence bits in bitField0_ are 1 maxamt, 2 pricelev, 4 boardlot, 8 unitlot, 16 exmsg, 32
     * secuamt, 64 todayentrustamt, 128 todaybusiamt, 256 minamt, 512 minprice, 1024 maxprice and
     * 2048 pricetype. requestParam and reverserepo have no bit; a null reference is what marks
     * them absent.
     */
    final class StockOperableLimits_Response extends MessageNano {
        /**
         * A shared zero-length array is created on first use by emptyArray. It is volatile so that
         * the double-checked locking there publishes the fully built array to other threads.
         */
        private static volatile StockOperableLimits_Response[] _emptyArray;
        /**
         * A single int holds all twelve presence bits, so any new optional scalar needs the next
         * free power of two (4096), used consistently in set, clear, has, size, write and merge.
         */
        private int bitField0_;
        private int boardlot_;
        private String exmsg_;
        private int maxamt_;
        private int maxprice_;
        private int minamt_;
        private int minprice_;
        private int pricelev_;
        private String pricetype_;
        /**
         * This field is written and read as field 1 with a length-delimited wire type. Assigning
         * null removes it from the encoding.
         */
        public StockOperableLimitsRequest.StockOperableLimits_Request requestParam;
        public ReverseRepoDetail reverserepo;
        private int secuamt_;
        private int todaybusiamt_;
        private int todayentrustamt_;
        private int unitlot_;

        /**
         * The nested message has five int fields with presence bits 1 occupydays, 2 commrate, 4
         * firstsettledat, 8 lastsettledate and 16 lastbuybackdate. It is encoded as fields 1 to 5
         * in that order.
         */
        public static final class ReverseRepoDetail extends MessageNano {
            private static volatile ReverseRepoDetail[] _emptyArray;
            private int bitField0_;
            private int commrate_;
            private int firstsettledat_;
            private int lastbuybackdate_;
            private int lastsettledate_;
            private int occupydays_;

            public ReverseRepoDetail() {
                clear();
            }

            /**
             * The outer null check skips the lock once the array exists. The inner check stops two
             * threads that both saw null from creating separate arrays, so every caller gets the
             * same instance.
             */
            public static ReverseRepoDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ReverseRepoDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Delegates to MessageNano.mergeFrom, which runs this class's mergeFrom over the bytes
             * and reports malformed data as InvalidProtocolBufferNanoException.
             */
            public static ReverseRepoDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ReverseRepoDetail(), data);
            }

            /**
             * cachedSize is set to -1 to mark the cached encoded size as stale, so the next size
             * query recomputes it instead of reusing a figure from before the reset.
             */
            public ReverseRepoDetail clear() {
                this.bitField0_ = 0;
                this.occupydays_ = 0;
                this.commrate_ = 0;
                this.firstsettledat_ = 0;
                this.lastsettledate_ = 0;
                this.lastbuybackdate_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public ReverseRepoDetail clearCommrate() {
                this.commrate_ = 0;
                // -3 is the complement of 2, so only the commrate bit is cleared; for example, 7 &
                // -3 gives 5, which leaves occupydays and firstsettledat present.
                this.bitField0_ &= -3;
                return this;
            }

            public ReverseRepoDetail clearFirstsettledat() {
                this.firstsettledat_ = 0;
                // -5 is the complement of 4 and drops only the firstsettledat bit.
                this.bitField0_ &= -5;
                return this;
            }

            public ReverseRepoDetail clearLastbuybackdate() {
                this.lastbuybackdate_ = 0;
                // -17 is the complement of 16 and drops only the lastbuybackdate bit.
                this.bitField0_ &= -17;
                return this;
            }

            public ReverseRepoDetail clearLastsettledate() {
                this.lastsettledate_ = 0;
                // -9 is the complement of 8 and drops only the lastsettledate bit.
                this.bitField0_ &= -9;
                return this;
            }

            public ReverseRepoDetail clearOccupydays() {
                this.occupydays_ = 0;
                // -2 is the complement of 1 and drops only the occupydays bit.
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Counts only fields whose presence bit is set, so a field explicitly set to 0 is
             * still counted and encoded. The field numbers and the CodedOutputByteBufferNano size call used for each
             * must match writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                // The base class amount is added first, and then each present field adds its tag
                // plus encoded value.
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // Int32 encoding sign-extends negatives to ten varint bytes.
                    // computeInt32Size(1, 5) is 2 bytes, but computeInt32Size(1, -1) is 11.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.occupydays_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.commrate_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Fields 3 to 5 use uint32, which treats the Java int as unsigned. A negative
                    // int therefore costs five value bytes rather than ten; computeUInt32Size(3,
                    // -1) is 6.
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, this.firstsettledat_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, this.lastsettledate_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    // The last field returns its sum directly, which gives the same total as
                    // adding and falling through.
                    return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.lastbuybackdate_);
                }
                return size;
            }

            public int getCommrate() {
                return this.commrate_;
            }

            public int getFirstsettledat() {
                return this.firstsettledat_;
            }

            public int getLastbuybackdate() {
                return this.lastbuybackdate_;
            }

            public int getLastsettledate() {
                return this.lastsettledate_;
            }

            public int getOccupydays() {
                return this.occupydays_;
            }

            public boolean hasCommrate() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasFirstsettledat() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasLastbuybackdate() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasLastsettledate() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasOccupydays() {
                return (this.bitField0_ & 1) != 0;
            }

            public ReverseRepoDetail setCommrate(int commrate) {
                this.commrate_ = commrate;
                this.bitField0_ |= 2;
                return this;
            }

            public ReverseRepoDetail setFirstsettledat(int firstsettledat) {
                this.firstsettledat_ = firstsettledat;
                this.bitField0_ |= 4;
                return this;
            }

            public ReverseRepoDetail setLastbuybackdate(int lastbuybackdate) {
                this.lastbuybackdate_ = lastbuybackdate;
                this.bitField0_ |= 16;
                return this;
            }

            public ReverseRepoDetail setLastsettledate(int lastsettledate) {
                this.lastsettledate_ = lastsettledate;
                this.bitField0_ |= 8;
                return this;
            }

            public ReverseRepoDetail setOccupydays(int occupydays) {
                this.occupydays_ = occupydays;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.occupydays_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.commrate_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeUInt32(3, this.firstsettledat_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt32(4, this.lastsettledate_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeUInt32(5, this.lastbuybackdate_);
                }
                super.writeTo(output);
            }

            /**
             * Parses into a fresh instance, so no earlier values can carry over.
             */
            public static ReverseRepoDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ReverseRepoDetail().mergeFrom(input);
            }

            @Override
            public ReverseRepoDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // readTag returns 0 at the end of the input, which ends the loop normally.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Each tag is the field number shifted left by three plus the wire type. Tag 8
                    // is field 1 as a varint, and tags 16, 24, 32 and 40 are fields 2 to 5.
                    if (tag == 8) {
                        this.occupydays_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.commrate_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        this.firstsettledat_ = input.readUInt32();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.lastsettledate_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (tag != 40) {
                        // parseUnknownField skips the field's bytes. A false result stops parsing
                        // and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.lastbuybackdate_ = input.readUInt32();
                        this.bitField0_ |= 16;
                    }
                }
            }
        }

        /**
         * Calling clear() here sets the same defaults that a reset gives, including the empty
         * strings and a stale size.
         */
        public StockOperableLimits_Response() {
            clear();
        }

        /**
         * This uses the same double-checked lazy creation as the nested class, with a separate
         * array of this class's type.
         */
        public static StockOperableLimits_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StockOperableLimits_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array through mergeFrom. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static StockOperableLimits_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StockOperableLimits_Response(), data);
        }

        /**
         * Strings reset to "" rather than null, so getExmsg and getPricetype never return null
         * after a reset. Both message fields become null, which drops them from the encoding.
         */
        public StockOperableLimits_Response clear() {
            this.bitField0_ = 0;
            this.requestParam = null;
            this.maxamt_ = 0;
            this.pricelev_ = 0;
            this.boardlot_ = 0;
            this.unitlot_ = 0;
            this.reverserepo = null;
            this.exmsg_ = "";
            this.secuamt_ = 0;
            this.todayentrustamt_ = 0;
            this.todaybusiamt_ = 0;
            this.minamt_ = 0;
            this.minprice_ = 0;
            this.maxprice_ = 0;
            this.pricetype_ = "";
            this.cachedSize = -1;
            return this;
        }

        public StockOperableLimits_Response clearBoardlot() {
            this.boardlot_ = 0;
            // -5 clears bit 4, the boardlot bit, and leaves every other presence bit as it was.
            this.bitField0_ &= -5;
            return this;
        }

        public StockOperableLimits_Response clearExmsg() {
            this.exmsg_ = "";
            // -17 clears the exmsg bit. The string goes back to "", which matches the default set
            // in clear.
            this.bitField0_ &= -17;
            return this;
        }

        public StockOperableLimits_Response clearMaxamt() {
            this.maxamt_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public StockOperableLimits_Response clearMaxprice() {
            this.maxprice_ = 0;
            // -1025 is the complement of 1024, so only the maxprice bit drops.
            this.bitField0_ &= -1025;
            return this;
        }

        public StockOperableLimits_Response clearMinamt() {
            this.minamt_ = 0;
            // -257 and -513 below are the complements of 256 and 512, for minamt and minprice.
            this.bitField0_ &= -257;
            return this;
        }

        public StockOperableLimits_Response clearMinprice() {
            this.minprice_ = 0;
            this.bitField0_ &= -513;
            return this;
        }

        public StockOperableLimits_Response clearPricelev() {
            this.pricelev_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public StockOperableLimits_Response clearPricetype() {
            this.pricetype_ = "";
            // -2049 is the complement of 2048, the pricetype bit.
            this.bitField0_ &= -2049;
            return this;
        }

        public StockOperableLimits_Response clearSecuamt() {
            this.secuamt_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public StockOperableLimits_Response clearTodaybusiamt() {
            this.todaybusiamt_ = 0;
            this.bitField0_ &= -129;
            return this;
        }

        public StockOperableLimits_Response clearTodayentrustamt() {
            this.todayentrustamt_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public StockOperableLimits_Response clearUnitlot() {
            this.unitlot_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Fields are summed in the same field-number order that writeTo uses. Each term must
            // stay paired with the matching write call.
            int size = super.computeSerializedSize();
            StockOperableLimitsRequest.StockOperableLimits_Request stockOperableLimits_Request = this.requestParam;
            if (stockOperableLimits_Request != null) {
                // A non-null message counts even when it is empty. computeMessageSize includes the
                // tag, the length prefix and the nested size, so an empty nested message still
                // costs 2 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(1, stockOperableLimits_Request);
            }
            if ((this.bitField0_ & 1) != 0) {
                // maxamt uses uint32 while pricelev, boardlot and unitlot use int32. A negative
                // value costs 5 value bytes in the first case and 10 in the second.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.maxamt_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.pricelev_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.boardlot_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.unitlot_);
            }
            ReverseRepoDetail reverseRepoDetail = this.reverserepo;
            if (reverseRepoDetail != null) {
                // The nested size comes from the nested message's own computeSerializedSize. That
                // is why the ReverseRepoDetail size and write methods must agree with each other
                // too.
                size += CodedOutputByteBufferNano.computeMessageSize(6, reverseRepoDetail);
            }
            if ((this.bitField0_ & 16) != 0) {
                // String size is the UTF-8 byte length plus its length prefix and tag. A field
                // that is set but holds "" still costs 2 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(7, this.exmsg_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, this.secuamt_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, this.todayentrustamt_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.todaybusiamt_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.minamt_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, this.minprice_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.maxprice_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                // The last present field returns directly, giving the same total as adding and
                // falling through.
                return size + CodedOutputByteBufferNano.computeStringSize(14, this.pricetype_);
            }
            return size;
        }

        public int getBoardlot() {
            return this.boardlot_;
        }

        public String getExmsg() {
            return this.exmsg_;
        }

        public int getMaxamt() {
            return this.maxamt_;
        }

        public int getMaxprice() {
            return this.maxprice_;
        }

        public int getMinamt() {
            return this.minamt_;
        }

        public int getMinprice() {
            return this.minprice_;
        }

        public int getPricelev() {
            return this.pricelev_;
        }

        public String getPricetype() {
            return this.pricetype_;
        }

        public int getSecuamt() {
            return this.secuamt_;
        }

        public int getTodaybusiamt() {
            return this.todaybusiamt_;
        }

        public int getTodayentrustamt() {
            return this.todayentrustamt_;
        }

        public int getUnitlot() {
            return this.unitlot_;
        }

        public boolean hasBoardlot() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasExmsg() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasMaxamt() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasMaxprice() {
            return (this.bitField0_ & 1024) != 0;
        }

        public boolean hasMinamt() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasMinprice() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasPricelev() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasPricetype() {
            return (this.bitField0_ & 2048) != 0;
        }

        public boolean hasSecuamt() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasTodaybusiamt() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasTodayentrustamt() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasUnitlot() {
            return (this.bitField0_ & 8) != 0;
        }

        public StockOperableLimits_Response setBoardlot(int boardlot) {
            this.boardlot_ = boardlot;
            this.bitField0_ |= 4;
            return this;
        }

        public StockOperableLimits_Response setExmsg(String exmsg) {
            // A null string is rejected with NullPointerException before any state changes, so the
            // object is left as it was.
            Objects.requireNonNull(exmsg);
            this.exmsg_ = exmsg;
            this.bitField0_ |= 16;
            return this;
        }

        public StockOperableLimits_Response setMaxamt(int maxamt) {
            this.maxamt_ = maxamt;
            this.bitField0_ |= 1;
            return this;
        }

        public StockOperableLimits_Response setMaxprice(int maxprice) {
            this.maxprice_ = maxprice;
            this.bitField0_ |= 1024;
            return this;
        }

        public StockOperableLimits_Response setMinamt(int minamt) {
            this.minamt_ = minamt;
            this.bitField0_ |= 256;
            return this;
        }

        public StockOperableLimits_Response setMinprice(int minprice) {
            this.minprice_ = minprice;
            this.bitField0_ |= 512;
            return this;
        }

        public StockOperableLimits_Response setPricelev(int pricelev) {
            this.pricelev_ = pricelev;
            this.bitField0_ |= 2;
            return this;
        }

        public StockOperableLimits_Response setPricetype(String pricetype) {
            // The same null rejection applies here, so writeString is never given a null
            // pricetype.
            Objects.requireNonNull(pricetype);
            this.pricetype_ = pricetype;
            this.bitField0_ |= 2048;
            return this;
        }

        public StockOperableLimits_Response setSecuamt(int secuamt) {
            this.secuamt_ = secuamt;
            this.bitField0_ |= 32;
            return this;
        }

        public StockOperableLimits_Response setTodaybusiamt(int todaybusiamt) {
            this.todaybusiamt_ = todaybusiamt;
            this.bitField0_ |= 128;
            return this;
        }

        public StockOperableLimits_Response setTodayentrustamt(int todayentrustamt) {
            this.todayentrustamt_ = todayentrustamt;
            this.bitField0_ |= 64;
            return this;
        }

        public StockOperableLimits_Response setUnitlot(int unitlot) {
            this.unitlot_ = unitlot;
            this.bitField0_ |= 8;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            StockOperableLimitsRequest.StockOperableLimits_Request stockOperableLimits_Request = this.requestParam;
            if (stockOperableLimits_Request != null) {
                output.writeMessage(1, stockOperableLimits_Request);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(2, this.maxamt_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.pricelev_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.boardlot_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(5, this.unitlot_);
            }
            ReverseRepoDetail reverseRepoDetail = this.reverserepo;
            if (reverseRepoDetail != null) {
                output.writeMessage(6, reverseRepoDetail);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(7, this.exmsg_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(8, this.secuamt_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(9, this.todayentrustamt_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt32(10, this.todaybusiamt_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeUInt32(11, this.minamt_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeUInt32(12, this.minprice_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeUInt32(13, this.maxprice_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeString(14, this.pricetype_);
            }
            super.writeTo(output);
        }

        public static StockOperableLimits_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StockOperableLimits_Response().mergeFrom(input);
        }

        @Override
        public StockOperableLimits_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // An existing requestParam is reused, so repeated occurrences of field 1,
                        // or a merge into a populated object, combine into one message instead of
                        // replacing it.
                        if (this.requestParam == null) {
                            this.requestParam = new StockOperableLimitsRequest.StockOperableLimits_Request();
                        }
                        input.readMessage(this.requestParam);
                        continue;
                    case 16:
                        // readUInt32 returns the varint as a Java int, so values above
                        // Integer.MAX_VALUE show up as negative through the getters.
                        this.maxamt_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        continue;
                    case 24:
                        this.pricelev_ = input.readInt32();
                        this.bitField0_ |= 2;
                        continue;
                    case 32:
                        this.boardlot_ = input.readInt32();
                        this.bitField0_ |= 4;
                        continue;
                    case 40:
                        this.unitlot_ = input.readInt32();
                        this.bitField0_ |= 8;
                        continue;
                    case 50:
                        // reverserepo is reused the same way as requestParam, so its fields merge
                        // across occurrences.
                        if (this.reverserepo == null) {
                            this.reverserepo = new ReverseRepoDetail();
                        }
                        input.readMessage(this.reverserepo);
                        continue;
                    case 58:
                        // readString decodes the length-delimited bytes as UTF-8 and replaces any
                        // earlier exmsg.
                        this.exmsg_ = input.readString();
                        this.bitField0_ |= 16;
                        continue;
                    case 64:
                        this.secuamt_ = input.readUInt32();
                        this.bitField0_ |= 32;
                        continue;
                    case 72:
                        this.todayentrustamt_ = input.readUInt32();
                        this.bitField0_ |= 64;
                        continue;
                    case 80:
                        this.todaybusiamt_ = input.readUInt32();
                        this.bitField0_ |= 128;
                        continue;
                    case 88:
                        this.minamt_ = input.readUInt32();
                        this.bitField0_ |= 256;
                        continue;
                    case 96:
                        this.minprice_ = input.readUInt32();
                        this.bitField0_ |= 512;
                        continue;
                    case 104:
                        this.maxprice_ = input.readUInt32();
                        this.bitField0_ |= 1024;
                        continue;
                    case 114:
                        this.pricetype_ = input.readString();
                        this.bitField0_ |= 2048;
                        continue;
                    // Tags not listed above are handed to WireFormatNano.parseUnknownField. When it returns false, parsing
                    // ends and the current object is returned.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
