/*
 * Holds protocol buffer nano message classes for a portfolio rank response: an outer message with
 * an embedded request message, a repeated list of rank entries and an optional total count, plus a
 * nested entry message with twenty optional scalar and string fields. Each message records which
 * optional fields were set in a private bit mask: setters turn a bit on, clear methods turn it
 * off, and writeTo and computeSerializedSize emit only fields whose bits are on. mergeFrom reads
 * tag by tag, dispatches on the combined field number and wire type, fills fields, sets their bits
 * and skips unrecognised tags. Each constructor runs clear(), and parseFrom builds a fresh
 * instance and merges input into it.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Serves only as a namespace for the nested message class and declares no methods of its own.
 */
public interface GetPortfolioRankResponse {
    /**
     * Message with field 1 (requestParams, embedded message), field 2 (rankList, repeated message)
     * and field 3 (totalnum, uint32); only field 3 has a presence bit, while the other two count
     * as present when non-null or non-empty.
     */
    public static final class GetPortfolioRank_Response extends MessageNano {
        /**
         * Shared zero-length array, created on first use; volatile so that the double-checked
         * locking in emptyArray publishes the fully built array to other threads.
         */
        private static volatile GetPortfolioRank_Response[] _emptyArray;
        /**
         * Only bit 0 (value 1) is used, and it marks totalnum as present.
         */
        private int bitField0_;
        /**
         * Public and replaceable directly; null or empty writes nothing, null elements are skipped
         * when writing and sizing, and mergeFrom appends parsed entries to whatever is already
         * here.
         */
        public RankInfo[] rankList;
        /**
         * Null means the field is absent; when field 1 appears in input, mergeFrom merges into the
         * existing instance instead of replacing it.
         */
        public GetPortfolioRankRequest.GetPortfolioRank_Request requestParams;
        /**
         * Meaningful only while bit 0 of bitField0_ is set; after clear or clearTotalnum it holds
         * 0.
         */
        private int totalnum_;

        /**
         * Double-checked lock: the unsynchronised null test skips locking once the array exists,
         * and the second test inside the lock stops two threads from each creating one; every
         * caller receives the same instance, which has no slots to write into.
         */
        public static GetPortfolioRank_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioRank_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear() so the default values are defined in one place.
         */
        public GetPortfolioRank_Response() {
            clear();
        }

        /**
         * Puts every field back to its default and drops the presence bit; rankList becomes the
         * shared empty array rather than null, and cachedSize of -1 marks the serialized size as
         * not yet computed. Returns this so calls can be chained.
         */
        public GetPortfolioRank_Response clear() {
            this.bitField0_ = 0;
            this.requestParams = null;
            this.rankList = RankInfo.emptyArray();
            this.totalnum_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * True only after setTotalnum or after parsing field 3, even when the value is 0:
         * setTotalnum(0) makes this true and writeTo then emits field 3 with value 0.
         */
        public boolean hasTotalnum() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns 0 when the field is unset, so hasTotalnum is the only way to tell unset from an
         * explicit 0.
         */
        public int getTotalnum() {
            return this.totalnum_;
        }

        /**
         * Stores the value and turns on bit 0 so writeTo and computeSerializedSize include field
         * 3.
         */
        public GetPortfolioRank_Response setTotalnum(int totalnum) {
            this.totalnum_ = totalnum;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 is ~1 in two's complement, so the AND clears bit 0 and leaves all other bits as they
         * were.
         */
        public GetPortfolioRank_Response clearTotalnum() {
            this.totalnum_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number order 1, 2, 3, and each embedded
            // message goes out as tag, length prefix and body.
            GetPortfolioRankRequest.GetPortfolioRank_Request getPortfolioRank_Request = this.requestParams;
            if (getPortfolioRank_Request != null) {
                output.writeMessage(1, getPortfolioRank_Request);
            }
            RankInfo[] rankInfoArr = this.rankList;
            // Walks the current array and writes each non-null entry as its own field 2
            // occurrence; a null slot produces no bytes, so it disappears after a round trip.
            if (rankInfoArr != null && rankInfoArr.length > 0) {
                int i = 0;
                while (true) {
                    RankInfo[] rankInfoArr2 = this.rankList;
                    if (i >= rankInfoArr2.length) {
                        break;
                    }
                    RankInfo rankInfo = rankInfoArr2[i];
                    if (rankInfo != null) {
                        output.writeMessage(2, rankInfo);
                    }
                    i++;
                }
            }
            // Written as an unsigned varint: a negative int is encoded as its unsigned 32-bit
            // value and takes five bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(3, this.totalnum_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo; if the two disagree, the length
            // prefix written for this message by an enclosing writer would not match the bytes
            // that follow.
            int computeSerializedSize = super.computeSerializedSize();
            GetPortfolioRankRequest.GetPortfolioRank_Request getPortfolioRank_Request = this.requestParams;
            if (getPortfolioRank_Request != null) {
                // computeMessageSize covers the tag byte, the length prefix and the nested
                // message's own size.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, getPortfolioRank_Request);
            }
            RankInfo[] rankInfoArr = this.rankList;
            if (rankInfoArr != null && rankInfoArr.length > 0) {
                int i = 0;
                while (true) {
                    RankInfo[] rankInfoArr2 = this.rankList;
                    if (i >= rankInfoArr2.length) {
                        break;
                    }
                    RankInfo rankInfo = rankInfoArr2[i];
                    if (rankInfo != null) {
                        // Null slots are skipped here as in writeTo, keeping the computed size
                        // equal to the bytes actually written.
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, rankInfo);
                    }
                    i++;
                }
            }
            // Adds field 3's tag and varint size only when bit 0 is set, matching the condition in
            // writeTo.
            return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, this.totalnum_) : computeSerializedSize;
        }

        @Override
        public GetPortfolioRank_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag yields 0 at end of input or at the limit of an enclosing
                // length-delimited message, which ends the loop below.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Each tag is (field number << 3) | wire type: 10 = (1 << 3) | 2 for the embedded
                // request, 18 = (2 << 3) | 2 for a rank entry, and 24 = (3 << 3) | 0 for the
                // varint count; a known field number arriving with another wire type falls through
                // to the unknown-field path.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            // parseUnknownField skips the field's value and returns false on an
                            // end-group tag, which ends this message's parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // A later occurrence of field 3 overwrites an earlier one.
                            this.totalnum_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // Counts the run of consecutive tag-18 fields starting with the one just
                        // read, without consuming them, so the whole run is allocated in one
                        // array.
                        int a = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        RankInfo[] rankInfoArr = this.rankList;
                        int length = rankInfoArr == null ? 0 : rankInfoArr.length;
                        // New entries are appended: with 2 existing entries and a run of 3, the
                        // new array has 5 slots, slots 0 and 1 are copied and slots 2 to 4 are
                        // parsed.
                        int i = a + length;
                        RankInfo[] rankInfoArr2 = new RankInfo[i];
                        if (length != 0) {
                            System.arraycopy(rankInfoArr, 0, rankInfoArr2, 0, length);
                        }
                        // Every entry but the last is followed by readTag, which consumes the next
                        // tag 18 of the run; continuing the trace above, slots 2 and 3 are read
                        // here and the loop stops at length 4.
                        while (length < i - 1) {
                            rankInfoArr2[length] = new RankInfo();
                            input.readMessage(rankInfoArr2[length]);
                            input.readTag();
                            length++;
                        }
                        // The last entry of the run is read without consuming a tag, so the outer
                        // loop's readTag picks up whatever field follows.
                        rankInfoArr2[length] = new RankInfo();
                        input.readMessage(rankInfoArr2[length]);
                        this.rankList = rankInfoArr2;
                    }
                } else {
                    // Repeated occurrences of field 1 are merged into one object, so later values
                    // overwrite only the subfields they carry.
                    if (this.requestParams == null) {
                        this.requestParams = new GetPortfolioRankRequest.GetPortfolioRank_Request();
                    }
                    input.readMessage(this.requestParams);
                }
            }
        }

        /**
         * MessageNano.mergeFrom wraps the byte array, merges it into the fresh instance and
         * reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static GetPortfolioRank_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioRank_Response(), data);
        }

        /**
         * Reads until end of input or an end-group tag, so the caller controls how much of the
         * stream belongs to this message.
         */
        public static GetPortfolioRank_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioRank_Response().mergeFrom(input);
        }

        /**
         * Rank entry with twenty optional fields numbered 1 to 20; field n has presence bit 1 <<
         * (n - 1), for example dyield is field 9 with bit 256 = 1 << 8, and likes is field 20 with
         * bit 524288 = 1 << 19.
         */
        public static final class RankInfo extends MessageNano {
            private static volatile RankInfo[] _emptyArray;
            private int authorid_;
            private String authorname_;
            /**
             * Only the low twenty bits are used, one per field, in field number order.
             */
            private int bitField0_;
            /**
             * The only 64-bit field; it is written and read as an unsigned 64-bit varint.
             */
            private long createtime_;
            private int dyield_;
            private boolean follows_;
            private int followscount_;
            private int glyield_;
            private int idx_;
            private int idxyield_;
            private boolean likes_;
            private int likescount_;
            private int mktlevel_;
            private int myield_;
            private int pid_;
            private String pimg_;
            private int ptag_;
            private String ptitle_;
            private int ptype_;
            private String riskpartial_;
            private int wyield_;

            /**
             * Same lazily created, shared zero-length array pattern as the outer message; the
             * outer clear() uses it as the empty rankList.
             */
            public static RankInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RankInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public RankInfo() {
                clear();
            }

            /**
             * String fields reset to "" rather than null, so getters never return null after
             * clear, and every presence bit is turned off, so writeTo emits none of the twenty
             * fields for a freshly cleared entry.
             */
            public RankInfo clear() {
                this.bitField0_ = 0;
                this.idx_ = 0;
                this.ptype_ = 0;
                this.pid_ = 0;
                this.pimg_ = "";
                this.ptitle_ = "";
                this.riskpartial_ = "";
                this.idxyield_ = 0;
                this.glyield_ = 0;
                this.dyield_ = 0;
                this.wyield_ = 0;
                this.myield_ = 0;
                this.mktlevel_ = 0;
                this.createtime_ = 0;
                this.authorid_ = 0;
                this.authorname_ = "";
                this.ptag_ = 0;
                this.followscount_ = 0;
                this.follows_ = false;
                this.likescount_ = 0;
                this.likes_ = false;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Each has method tests its own single bit, so a field set to its default value (0, ""
             * or false) still reports present.
             */
            public boolean hasIdx() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getIdx() {
                return this.idx_;
            }

            /**
             * Each setter stores the value and turns on its bit, leaving the other fields alone,
             * and returns this for chaining.
             */
            public RankInfo setIdx(int idx) {
                this.idx_ = idx;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Each clear method resets the value and ANDs with -(bit + 1), which equals ~bit; here
             * -2 = ~1 clears only bit 0.
             */
            public RankInfo clearIdx() {
                this.idx_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasPtype() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getPtype() {
                return this.ptype_;
            }

            public RankInfo setPtype(int ptype) {
                this.ptype_ = ptype;
                this.bitField0_ |= 2;
                return this;
            }

            public RankInfo clearPtype() {
                this.ptype_ = 0;
                // -3 = ~2, clearing bit 1 only; the same pattern gives -5 for bit 4, -9 for bit 8
                // and so on.
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasPid() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getPid() {
                return this.pid_;
            }

            public RankInfo setPid(int pid) {
                this.pid_ = pid;
                this.bitField0_ |= 4;
                return this;
            }

            public RankInfo clearPid() {
                this.pid_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public boolean hasPimg() {
                return (this.bitField0_ & 8) != 0;
            }

            public String getPimg() {
                return this.pimg_;
            }

            public RankInfo setPimg(String str) {
                // requireNonNull throws NullPointerException before anything is stored, so on null
                // both the old value and the presence bit are kept.
                Objects.requireNonNull(str);
                this.pimg_ = str;
                this.bitField0_ |= 8;
                return this;
            }

            public RankInfo clearPimg() {
                this.pimg_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public boolean hasPtitle() {
                return (this.bitField0_ & 16) != 0;
            }

            public String getPtitle() {
                return this.ptitle_;
            }

            public RankInfo setPtitle(String str) {
                Objects.requireNonNull(str);
                this.ptitle_ = str;
                this.bitField0_ |= 16;
                return this;
            }

            public RankInfo clearPtitle() {
                this.ptitle_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            public boolean hasRiskpartial() {
                return (this.bitField0_ & 32) != 0;
            }

            public String getRiskpartial() {
                return this.riskpartial_;
            }

            public RankInfo setRiskpartial(String str) {
                Objects.requireNonNull(str);
                this.riskpartial_ = str;
                this.bitField0_ |= 32;
                return this;
            }

            public RankInfo clearRiskpartial() {
                this.riskpartial_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            public boolean hasIdxyield() {
                return (this.bitField0_ & 64) != 0;
            }

            public int getIdxyield() {
                return this.idxyield_;
            }

            public RankInfo setIdxyield(int idxyield) {
                this.idxyield_ = idxyield;
                this.bitField0_ |= 64;
                return this;
            }

            public RankInfo clearIdxyield() {
                this.idxyield_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            public boolean hasGlyield() {
                return (this.bitField0_ & 128) != 0;
            }

            public int getGlyield() {
                return this.glyield_;
            }

            public RankInfo setGlyield(int glyield) {
                this.glyield_ = glyield;
                this.bitField0_ |= 128;
                return this;
            }

            public RankInfo clearGlyield() {
                this.glyield_ = 0;
                this.bitField0_ &= -129;
                return this;
            }

            public boolean hasDyield() {
                return (this.bitField0_ & 256) != 0;
            }

            public int getDyield() {
                return this.dyield_;
            }

            public RankInfo setDyield(int dyield) {
                this.dyield_ = dyield;
                this.bitField0_ |= 256;
                return this;
            }

            public RankInfo clearDyield() {
                this.dyield_ = 0;
                // -257 = ~256, clearing only the dyield bit.
                this.bitField0_ &= -257;
                return this;
            }

            public boolean hasWyield() {
                return (this.bitField0_ & 512) != 0;
            }

            public int getWyield() {
                return this.wyield_;
            }

            public RankInfo setWyield(int wyield) {
                this.wyield_ = wyield;
                this.bitField0_ |= 512;
                return this;
            }

            public RankInfo clearWyield() {
                this.wyield_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            public boolean hasMyield() {
                return (this.bitField0_ & 1024) != 0;
            }

            public int getMyield() {
                return this.myield_;
            }

            public RankInfo setMyield(int myield) {
                this.myield_ = myield;
                this.bitField0_ |= 1024;
                return this;
            }

            public RankInfo clearMyield() {
                this.myield_ = 0;
                this.bitField0_ &= -1025;
                return this;
            }

            public boolean hasMktlevel() {
                return (this.bitField0_ & 2048) != 0;
            }

            public int getMktlevel() {
                return this.mktlevel_;
            }

            public RankInfo setMktlevel(int mktlevel) {
                this.mktlevel_ = mktlevel;
                this.bitField0_ |= 2048;
                return this;
            }

            public RankInfo clearMktlevel() {
                this.mktlevel_ = 0;
                this.bitField0_ &= -2049;
                return this;
            }

            public boolean hasCreatetime() {
                return (this.bitField0_ & 4096) != 0;
            }

            public long getCreatetime() {
                return this.createtime_;
            }

            /**
             * Takes a long because field 13 is the one 64-bit field.
             */
            public RankInfo setCreatetime(long createtime) {
                this.createtime_ = createtime;
                this.bitField0_ |= 4096;
                return this;
            }

            public RankInfo clearCreatetime() {
                this.createtime_ = 0;
                this.bitField0_ &= -4097;
                return this;
            }

            public boolean hasAuthorid() {
                return (this.bitField0_ & 8192) != 0;
            }

            public int getAuthorid() {
                return this.authorid_;
            }

            public RankInfo setAuthorid(int authorid) {
                this.authorid_ = authorid;
                this.bitField0_ |= 8192;
                return this;
            }

            public RankInfo clearAuthorid() {
                this.authorid_ = 0;
                this.bitField0_ &= -8193;
                return this;
            }

            public boolean hasAuthorname() {
                return (this.bitField0_ & 16384) != 0;
            }

            public String getAuthorname() {
                return this.authorname_;
            }

            public RankInfo setAuthorname(String str) {
                Objects.requireNonNull(str);
                this.authorname_ = str;
                this.bitField0_ |= 16384;
                return this;
            }

            public RankInfo clearAuthorname() {
                this.authorname_ = "";
                this.bitField0_ &= -16385;
                return this;
            }

            public boolean hasPtag() {
                return (this.bitField0_ & 32768) != 0;
            }

            public int getPtag() {
                return this.ptag_;
            }

            public RankInfo setPtag(int ptag) {
                this.ptag_ = ptag;
                this.bitField0_ |= 32768;
                return this;
            }

            public RankInfo clearPtag() {
                this.ptag_ = 0;
                this.bitField0_ &= -32769;
                return this;
            }

            public boolean hasFollowscount() {
                return (this.bitField0_ & 65536) != 0;
            }

            public int getFollowscount() {
                return this.followscount_;
            }

            public RankInfo setFollowscount(int followscount) {
                this.followscount_ = followscount;
                this.bitField0_ |= 65536;
                return this;
            }

            public RankInfo clearFollowscount() {
                this.followscount_ = 0;
                this.bitField0_ &= -65537;
                return this;
            }

            public boolean hasFollows() {
                return (this.bitField0_ & 131072) != 0;
            }

            /**
             * Returns false when the field is unset, so hasFollows is needed to tell unset from an
             * explicit false.
             */
            public boolean getFollows() {
                return this.follows_;
            }

            public RankInfo setFollows(boolean follows) {
                this.follows_ = follows;
                this.bitField0_ |= 131072;
                return this;
            }

            public RankInfo clearFollows() {
                this.follows_ = false;
                this.bitField0_ &= -131073;
                return this;
            }

            public boolean hasLikescount() {
                return (this.bitField0_ & 262144) != 0;
            }

            public int getLikescount() {
                return this.likescount_;
            }

            public RankInfo setLikescount(int likescount) {
                this.likescount_ = likescount;
                this.bitField0_ |= 262144;
                return this;
            }

            public RankInfo clearLikescount() {
                this.likescount_ = 0;
                this.bitField0_ &= -262145;
                return this;
            }

            public boolean hasLikes() {
                return (this.bitField0_ & 524288) != 0;
            }

            public boolean getLikes() {
                return this.likes_;
            }

            public RankInfo setLikes(boolean likes) {
                this.likes_ = likes;
                this.bitField0_ |= 524288;
                return this;
            }

            public RankInfo clearLikes() {
                this.likes_ = false;
                this.bitField0_ &= -524289;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Every set field is written in field number order 1 to 20.
                if ((this.bitField0_ & 1) != 0) {
                    // Unsigned varint: a negative int takes five bytes and reads back as the same
                    // int.
                    output.writeUInt32(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // Signed varint: a negative value is sign-extended to 64 bits and takes ten
                    // bytes.
                    output.writeInt32(2, this.ptype_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Fixed 32-bit encoding: always four payload bytes regardless of value, under
                    // tag 29 = (3 << 3) | 5.
                    output.writeFixed32(3, this.pid_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // Strings are written as UTF-8 bytes with a length prefix.
                    output.writeString(4, this.pimg_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeString(5, this.ptitle_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeString(6, this.riskpartial_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeInt32(7, this.idxyield_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeInt32(8, this.glyield_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeInt32(9, this.dyield_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeInt32(10, this.wyield_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    output.writeInt32(11, this.myield_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    output.writeUInt32(12, this.mktlevel_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    // Unsigned 64-bit varint; a negative long takes ten bytes.
                    output.writeUInt64(13, this.createtime_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    output.writeUInt32(14, this.authorid_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    output.writeString(15, this.authorname_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    // Fields 16 to 20 need two-byte tags, because 16 << 3 = 128 no longer fits in
                    // one varint byte.
                    output.writeUInt32(16, this.ptag_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    output.writeUInt32(17, this.followscount_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    // A bool is written as a single varint byte, 0 or 1.
                    output.writeBool(18, this.follows_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    output.writeUInt32(19, this.likescount_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    output.writeBool(20, this.likes_);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                // Tests the same bits in the same order as writeTo, so the computed size matches
                // the bytes written.
                int computeSerializedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.ptype_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Always 5 bytes: one tag byte plus four fixed bytes, whatever the value of
                    // pid_.
                    computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(3, this.pid_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // String size is tag byte plus length-prefix varint plus the UTF-8 byte count,
                    // which can exceed the char count for non-ASCII text.
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.pimg_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.ptitle_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.riskpartial_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.idxyield_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.glyield_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, this.dyield_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, this.wyield_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, this.myield_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(12, this.mktlevel_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(13, this.createtime_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(14, this.authorid_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.authorname_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    // computeUInt32Size counts the two-byte tag that field numbers from 16 up
                    // require.
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(16, this.ptag_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(17, this.followscount_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(18, this.follows_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(19, this.likescount_);
                }
                // Field 20 is added only when bit 19 (524288) is set, matching the last check in
                // writeTo.
                return (this.bitField0_ & 524288) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(20, this.likes_) : computeSerializedSize;
            }

            @Override
            public RankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Case labels are (field number << 3) | wire type, for example 8 = (1 << 3) |
                    // 0, 34 = (4 << 3) | 2, 122 = (15 << 3) | 2 and 160 = (20 << 3) | 0; a known
                    // field arriving with a different wire type goes to the default branch.
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // Each case stores the value and sets the field's bit; a repeated
                            // occurrence of the same field overwrites the earlier value.
                            this.idx_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.ptype_ = input.readInt32();
                            this.bitField0_ |= 2;
                            break;
                        case 29:
                            // Tag 29 = (3 << 3) | 5 is the fixed 32-bit wire type, so exactly four
                            // bytes are read.
                            this.pid_ = input.readFixed32();
                            this.bitField0_ |= 4;
                            break;
                        case 34:
                            this.pimg_ = input.readString();
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            this.ptitle_ = input.readString();
                            this.bitField0_ |= 16;
                            break;
                        case 50:
                            this.riskpartial_ = input.readString();
                            this.bitField0_ |= 32;
                            break;
                        case 56:
                            this.idxyield_ = input.readInt32();
                            this.bitField0_ |= 64;
                            break;
                        case 64:
                            this.glyield_ = input.readInt32();
                            this.bitField0_ |= 128;
                            break;
                        case 72:
                            this.dyield_ = input.readInt32();
                            this.bitField0_ |= 256;
                            break;
                        case 80:
                            this.wyield_ = input.readInt32();
                            this.bitField0_ |= 512;
                            break;
                        case 88:
                            this.myield_ = input.readInt32();
                            this.bitField0_ |= 1024;
                            break;
                        case 96:
                            this.mktlevel_ = input.readUInt32();
                            this.bitField0_ |= 2048;
                            break;
                        case 104:
                            this.createtime_ = input.readUInt64();
                            this.bitField0_ |= 4096;
                            break;
                        case 112:
                            this.authorid_ = input.readUInt32();
                            this.bitField0_ |= 8192;
                            break;
                        case 122:
                            this.authorname_ = input.readString();
                            this.bitField0_ |= 16384;
                            break;
                        // Tag 128 = (16 << 3) | 0, the first field number whose tag takes two
                        // varint bytes.
                        case 128:
                            this.ptag_ = input.readUInt32();
                            this.bitField0_ |= 32768;
                            break;
                        case 136:
                            this.followscount_ = input.readUInt32();
                            this.bitField0_ |= 65536;
                            break;
                        case 144:
                            this.follows_ = input.readBool();
                            this.bitField0_ |= 131072;
                            break;
                        case 152:
                            this.likescount_ = input.readUInt32();
                            this.bitField0_ |= 262144;
                            break;
                        case 160:
                            this.likes_ = input.readBool();
                            this.bitField0_ |= 524288;
                            break;
                        default:
                            // Unknown fields are skipped; false means an end-group tag was read,
                            // which ends this entry's parsing.
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Builds a fresh entry and merges the whole array into it, reporting malformed data as
             * InvalidProtocolBufferNanoException.
             */
            public static RankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RankInfo(), data);
            }

            /**
             * Reads from the current stream position until end of input or an end-group tag.
             */
            public static RankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new RankInfo().mergeFrom(input);
            }
        }
    }
}
