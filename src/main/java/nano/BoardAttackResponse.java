/*
 * Defines protobuf nano message classes for a board response: an outer message with an optional
 * nested request, two repeated lists of board details and two optional unsigned counters; a detail
 * message with two optional nested records, four optional scalars and a repeated record list; and
 * a record message with eight optional scalars. Every class follows one cycle: clear() resets
 * fields and the cached size, mergeFrom reads tagged fields from a coded input until tag 0 or
 * until parseUnknownField returns false, and computeSerializedSize must agree byte for byte with
 * writeTo. Scalar presence lives in a private bit mask shared by the has/set/clear accessors, the
 * size computation and the writer, so a scalar is emitted only when its bit is set.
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
 * Declares no members of its own and serves only as the enclosing scope for the message classes.
 */
public interface BoardAttackResponse{

    /**
     * Top-level response message; field numbers are 1 for the request, 2 and 5 for the two detail
     * lists, and 3 and 4 for the two unsigned counters.
     */
    public static final class BoardAttack_Response extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray() and read without locking once
         * set, which is why it is volatile.
         */
        private static volatile BoardAttack_Response[] _emptyArray;
        /**
         * Presence mask: bit value 1 marks tradeDate_ as set and bit value 2 marks sectionSize_ as
         * set; the message and list fields track presence by null or length instead.
         */
        private int bitField0_;
        /**
         * Null means absent; mergeFrom creates it on first sight and merges any later occurrence
         * into the same instance.
         */
        public BoardAttackRequest.BoardAttack_Request inputParam;
        /**
         * Reset to the shared empty array by clear(), so after construction it is non-null; null
         * entries placed here by callers are skipped when sizing and writing.
         */
        public BoardDetail[] inflowBoard;
        public BoardDetail[] outflowBoard;
        private int sectionSize_;
        private int tradeDate_;

        /**
         * Double-checked lazy init: the outer null test avoids the lock on later calls, and the
         * inner test stops two racing threads from each installing an array.
         */
        public static BoardAttack_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BoardAttack_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so every field starts at its default and the size cache is marked stale.
         */
        public BoardAttack_Response() {
            clear();
        }

        /**
         * Builds a fresh instance and merges the whole buffer into it; malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static BoardAttack_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BoardAttack_Response(), data);
        }

        /**
         * Returns this so a caller can reuse one instance for another parse; the list fields get
         * the shared empty array rather than null.
         */
        public BoardAttack_Response clear() {
            this.bitField0_ = 0;
            this.inputParam = null;
            this.inflowBoard = BoardDetail.emptyArray();
            this.tradeDate_ = 0;
            this.sectionSize_ = 0;
            this.outflowBoard = BoardDetail.emptyArray();
            // -1 marks the cached size as not yet computed, so the next size query recomputes it
            // from the fields just reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.inputParam != null) {
                // The message size includes its tag, its length prefix and the nested message's
                // own computed size.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParam);
            }
            // Each non-null element adds one tag-plus-length-plus-body entry; null elements add
            // nothing, matching writeTo, which skips them too.
            if (this.inflowBoard != null && this.inflowBoard.length > 0) {
                int i = computeSerializedSize;
                for (int i2 = 0; i2 < this.inflowBoard.length; i2++) {
                    BoardDetail boardDetail = this.inflowBoard[i2];
                    if (boardDetail != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(2, boardDetail);
                    }
                }
                computeSerializedSize = i;
            }
            // Counted only when the bit is set, so an explicitly set 0 is still sent while an
            // unset field costs no bytes.
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.tradeDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.sectionSize_);
            }
            // Early return when the outflow list is empty or null; otherwise the loop below adds
            // one message entry per non-null element.
            if (this.outflowBoard == null || this.outflowBoard.length <= 0) {
                return computeSerializedSize;
            }
            int i3 = computeSerializedSize;
            for (int i4 = 0; i4 < this.outflowBoard.length; i4++) {
                BoardDetail boardDetail2 = this.outflowBoard[i4];
                if (boardDetail2 != null) {
                    i3 += CodedOutputByteBufferNano.computeMessageSize(5, boardDetail2);
                }
            }
            return i3;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order 1 through 5, matching the order used by
            // computeSerializedSize.
            if (this.inputParam != null) {
                output.writeMessage(1, this.inputParam);
            }
            if (this.inflowBoard != null && this.inflowBoard.length > 0) {
                for (int i = 0; i < this.inflowBoard.length; i++) {
                    BoardDetail boardDetail = this.inflowBoard[i];
                    if (boardDetail != null) {
                        output.writeMessage(2, boardDetail);
                    }
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(3, this.tradeDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(4, this.sectionSize_);
            }
            if (this.outflowBoard != null && this.outflowBoard.length > 0) {
                for (int i2 = 0; i2 < this.outflowBoard.length; i2++) {
                    BoardDetail boardDetail2 = this.outflowBoard[i2];
                    if (boardDetail2 != null) {
                        output.writeMessage(5, boardDetail2);
                    }
                }
            }
            // Lets the base class append its own output after the declared fields.
            super.writeTo(output);
        }

        @Override
        public BoardAttack_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one tag per pass and dispatches on it; a tag is (field number << 3) | wire
            // type, so tag 10 is field 1 length-delimited, 18 field 2, 24 field 3 varint, 32 field
            // 4 varint and 42 field 5 length-delimited.
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted, so the merged message is complete.
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 42) {
                                    // Unknown tags are skipped; a false result ends the merge and
                                    // returns what has been read so far.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // Counts how many consecutive field-5 entries follow without
                                    // consuming them, so the array can be sized once; new entries
                                    // are appended after any already present.
                                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                    int length = this.outflowBoard == null ? 0 : this.outflowBoard.length;
                                    BoardDetail[] boardDetailArr = new BoardDetail[(length + arrayLength)];
                                    if (length != 0) {
                                        System.arraycopy(this.outflowBoard, 0, boardDetailArr, 0, length);
                                    }
                                    // Every element but the last is read and then followed by
                                    // readTag to consume the next repeated field-5 tag. For
                                    // example, with 2 existing entries and 3 on the wire, the
                                    // array has 5 slots, indices 2 and 3 are read inside this loop
                                    // and index 4 after it.
                                    while (length < boardDetailArr.length - 1) {
                                        boardDetailArr[length] = new BoardDetail();
                                        input.readMessage(boardDetailArr[length]);
                                        input.readTag();
                                        length++;
                                    }
                                    // The last element is read without consuming a following tag,
                                    // so the outer loop's readTag sees the next field.
                                    boardDetailArr[length] = new BoardDetail();
                                    input.readMessage(boardDetailArr[length]);
                                    this.outflowBoard = boardDetailArr;
                                }
                            } else {
                                // Tag 32 (field 4, varint); a wire value above 2^31-1 reads back
                                // as a negative int.
                                this.sectionSize_ = input.readUInt32();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Tag 24 (field 3, varint), stored as a Java int and marked present
                            // with bit value 1.
                            this.tradeDate_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // Same append-and-grow scheme as for field 5, here for tag 18 into
                        // inflowBoard.
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int length2 = this.inflowBoard == null ? 0 : this.inflowBoard.length;
                        BoardDetail[] boardDetailArr2 = new BoardDetail[(length2 + arrayLength2)];
                        if (length2 != 0) {
                            System.arraycopy(this.inflowBoard, 0, boardDetailArr2, 0, length2);
                        }
                        while (length2 < boardDetailArr2.length - 1) {
                            boardDetailArr2[length2] = new BoardDetail();
                            input.readMessage(boardDetailArr2[length2]);
                            input.readTag();
                            length2++;
                        }
                        boardDetailArr2[length2] = new BoardDetail();
                        input.readMessage(boardDetailArr2[length2]);
                        this.inflowBoard = boardDetailArr2;
                    }
                } else {
                    // Reuses an existing instance so a repeated field-1 occurrence merges into the
                    // earlier one instead of replacing it.
                    if (this.inputParam == null) {
                        this.inputParam = new BoardAttackRequest.BoardAttack_Request();
                    }
                    input.readMessage(this.inputParam);
                }
            }
        }

        /**
         * Reads until tag 0 or until an unknown-field parse returns false, so for a nested stream
         * the caller must bound the input.
         */
        public static BoardAttack_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BoardAttack_Response().mergeFrom(input);
        }

        /**
         * True only after setTradeDate or a parsed field 3; clearTradeDate and clear() turn it
         * off.
         */
        public boolean hasTradeDate() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns 0 when unset, so hasTradeDate is the only way to tell an unset value from a real
         * 0.
         */
        public int getTradeDate() {
            return this.tradeDate_;
        }

        /**
         * Marks the field present, so even a value of 0 is serialized.
         */
        public BoardAttack_Response setTradeDate(int value) {
            this.tradeDate_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 is the bitwise complement of 1, so only the tradeDate bit is cleared and the
         * sectionSize bit is kept.
         */
        public BoardAttack_Response clearTradeDate() {
            this.tradeDate_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasSectionSize() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getSectionSize() {
            return this.sectionSize_;
        }

        /**
         * Sets bit value 2 so sectionSize_ is included by computeSerializedSize and writeTo.
         */
        public BoardAttack_Response setSectionSize(int value) {
            this.sectionSize_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        /**
         * -3 is the complement of 2, clearing only the sectionSize bit.
         */
        public BoardAttack_Response clearSectionSize() {
            this.sectionSize_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Detail message: field 1 and field 6 are single nested records, fields 2 to 5 are scalars
         * tracked in the bit mask, and field 7 is a repeated record list.
         */
        public static final class BoardDetail extends MessageNano {
            private static volatile BoardDetail[] _emptyArray;
            private long amount_;
            /**
             * Presence mask: 1 marks time_, 2 change_, 4 amount_ and 8 text_.
             */
            private int bitField0_;
            /**
             * Null when absent; mergeFrom creates and then merges into it, as with outstanding.
             */
            public dynainfo board;
            private int change_;
            public dynainfo outstanding;
            /**
             * Never null after clear(); parsed field-7 entries are appended to whatever it already
             * holds.
             */
            public dynainfo[] stocks;
            private String text_;
            private int time_;

            /**
             * Same double-checked lazy init as the outer class, giving one shared zero-length
             * array for this type.
             */
            public static BoardDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new BoardDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public BoardDetail() {
                clear();
            }

            public static BoardDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new BoardDetail(), data);
            }

            /**
             * Resets text_ to the empty default rather than null, so getText never returns null
             * unless the field is assigned directly.
             */
            public BoardDetail clear() {
                this.bitField0_ = 0;
                this.board = null;
                this.time_ = 0;
                this.change_ = 0;
                this.amount_ = 0;
                this.text_ = "";
                this.outstanding = null;
                this.stocks = dynainfo.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Starts from the base class size and then adds one entry per present field, in
                // the same order writeTo uses.
                int computeSerializedSize = super.computeSerializedSize();
                if (this.board != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.board);
                }
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.time_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // change_ is a signed int32, so a negative value costs a 10-byte varint plus
                    // the tag rather than up to 5 bytes.
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.change_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // int64 varint encoding: negative amounts also take 10 bytes of payload.
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.amount_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // String size counts the tag, the length prefix and the UTF-8 encoded bytes.
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.text_);
                }
                if (this.outstanding != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, this.outstanding);
                }
                // Early return when the list is empty or null; otherwise each non-null record adds
                // one field-7 entry.
                if (this.stocks == null || this.stocks.length <= 0) {
                    return computeSerializedSize;
                }
                int i = computeSerializedSize;
                for (int i2 = 0; i2 < this.stocks.length; i2++) {
                    dynainfo dynainfo = this.stocks[i2];
                    if (dynainfo != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(7, dynainfo);
                    }
                }
                return i;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Field order 1 through 7 here must match computeSerializedSize so the cached size
                // equals the bytes written.
                if (this.board != null) {
                    output.writeMessage(1, this.board);
                }
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(2, this.time_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(3, this.change_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt64(4, this.amount_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeString(5, this.text_);
                }
                if (this.outstanding != null) {
                    output.writeMessage(6, this.outstanding);
                }
                if (this.stocks != null && this.stocks.length > 0) {
                    for (int i = 0; i < this.stocks.length; i++) {
                        dynainfo dynainfo = this.stocks[i];
                        if (dynainfo != null) {
                            output.writeMessage(7, dynainfo);
                        }
                    }
                }
                // Lets the base class append its own output after the declared fields.
                super.writeTo(output);
            }

            @Override
            public BoardDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 10) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 32) {
                                    if (tag != 42) {
                                        if (tag != 50) {
                                            if (tag != 58) {
                                                // Unknown tags are skipped; a false result ends this
                                                // nested merge early.
                                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                    return this;
                                                }
                                            } else {
                                                // Counts consecutive field-7 entries, grows the
                                                // array once by that count and appends after
                                                // existing records.
                                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                                int length = this.stocks == null ? 0 : this.stocks.length;
                                                dynainfo[] dynainfoArr = new dynainfo[(length + arrayLength)];
                                                if (length != 0) {
                                                    System.arraycopy(this.stocks, 0, dynainfoArr, 0, length);
                                                }
                                                // Each pass reads one record and then swallows the
                                                // tag of the next, which must also be tag 58 since
                                                // the count covered only consecutive entries.
                                                while (length < dynainfoArr.length - 1) {
                                                    dynainfoArr[length] = new dynainfo();
                                                    input.readMessage(dynainfoArr[length]);
                                                    input.readTag();
                                                    length++;
                                                }
                                                // The final record is read without consuming a
                                                // following tag, leaving it for the outer loop.
                                                dynainfoArr[length] = new dynainfo();
                                                input.readMessage(dynainfoArr[length]);
                                                this.stocks = dynainfoArr;
                                            }
                                        } else {
                                            // Creates the record only on first sight, so repeated
                                            // field-6 data merges field by field into one
                                            // instance.
                                            if (this.outstanding == null) {
                                                this.outstanding = new dynainfo();
                                            }
                                            input.readMessage(this.outstanding);
                                        }
                                    } else {
                                        // Reads a UTF-8 string; a later field-5 occurrence
                                        // replaces the earlier value.
                                        this.text_ = input.readString();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    // Tag 32 (field 4, int64 varint), marked present with bit
                                    // value 4.
                                    this.amount_ = input.readInt64();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                // Tag 24 (field 3, signed int32 varint), marked present with bit
                                // value 2.
                                this.change_ = input.readInt32();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Tag 16 (field 2, uint32), marked present with bit value 1.
                            this.time_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // Tag 10 (field 1): created on first sight so repeated occurrences merge
                        // into one record.
                        if (this.board == null) {
                            this.board = new dynainfo();
                        }
                        input.readMessage(this.board);
                    }
                }
            }

            /**
             * Marks time_ present, so 0 is still written.
             */
            public BoardDetail setTime(int value) {
                this.time_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -2 is the complement of 1, clearing only the time bit.
             */
            public BoardDetail clearTime() {
                this.time_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasTime() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Returns 0 when unset; check hasTime to tell the difference.
             */
            public int getTime() {
                return this.time_;
            }

            /**
             * Reads until tag 0 or until an unknown-field parse returns false; nested callers rely
             * on a bounded input.
             */
            public static BoardDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new BoardDetail().mergeFrom(input);
            }

            /**
             * Reads bit value 2 of this class's mask, which is separate from the record class's
             * change flag.
             */
            public boolean hasChange() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getChange() {
                return this.change_;
            }

            /**
             * Sets bit value 2 so change_ is serialized even when it is 0.
             */
            public BoardDetail setChange(int value) {
                this.change_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * -3 is the complement of 2, clearing only the change bit.
             */
            public BoardDetail clearChange() {
                this.change_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * True only after setAmount or a parsed field 4.
             */
            public boolean hasAmount() {
                return (this.bitField0_ & 4) != 0;
            }

            public long getAmount() {
                return this.amount_;
            }

            /**
             * Marks amount_ present with bit value 4.
             */
            public BoardDetail setAmount(long value) {
                this.amount_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * -5 is the complement of 4, clearing only the amount bit.
             */
            public BoardDetail clearAmount() {
                this.amount_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Reads bit value 8; an empty text that was explicitly set still reports true.
             */
            public boolean hasText() {
                return (this.bitField0_ & 8) != 0;
            }

            public String getText() {
                return this.text_;
            }

            /**
             * Rejects null with NullPointerException so the writer never sees a null string.
             */
            public BoardDetail setText(String value) {
                Objects.requireNonNull(value);
                this.text_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * -9 is the complement of 8, clearing only the text bit and restoring the empty
             * default.
             */
            public BoardDetail clearText() {
                this.text_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Innermost record with eight optional scalar fields numbered 1 to 8, each tracked by
             * its own bit in bitField0_.
             */
            public static final class dynainfo extends MessageNano {
                private static volatile dynainfo[] _emptyArray;
                /**
                 * Presence mask: 1 id_, 2 name_, 4 code_, 8 exchange_, 16 category_, 32 session_,
                 * 64 change_, 128 ratio_.
                 */
                private int bitField0_;
                private long category_;
                private int change_;
                private String code_;
                private int exchange_;
                private int id_;
                private String name_;
                private int ratio_;
                private int session_;

                /**
                 * Shared zero-length array used by BoardDetail.clear() for an empty stocks list.
                 */
                public static dynainfo[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new dynainfo[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Runs clear() so all eight fields start unset with the size cache stale.
                 */
                public dynainfo() {
                    clear();
                }

                /**
                 * Parses a standalone buffer into a fresh record; malformed data throws instead of
                 * returning partial data.
                 */
                public static dynainfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new dynainfo(), data);
                }

                /**
                 * String fields reset to empty rather than null, keeping the getters non-null
                 * after construction.
                 */
                public dynainfo clear() {
                    this.bitField0_ = 0;
                    this.id_ = 0;
                    this.name_ = "";
                    this.code_ = "";
                    this.exchange_ = 0;
                    this.category_ = 0;
                    this.session_ = 0;
                    this.change_ = 0;
                    this.ratio_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    // Each field adds its tag and encoded value only when its bit is set.
                    int computeSerializedSize = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.code_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        // category_ is written as uint64 from a Java long; a wire value above
                        // Long.MAX_VALUE reads back as negative.
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.session_);
                    }
                    if ((this.bitField0_ & 64) != 0) {
                        // Signed int32: a negative change_ costs 10 payload bytes.
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.change_);
                    }
                    if ((this.bitField0_ & 128) != 0) {
                        // The last field returns directly; the result equals the fallthrough
                        // return plus the ratio entry.
                        return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, this.ratio_);
                    }
                    return computeSerializedSize;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Writes fields 1 to 8 in order, each only when its presence bit is set,
                    // mirroring computeSerializedSize.
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeUInt32(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeString(2, this.name_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        output.writeString(3, this.code_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        output.writeUInt32(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        output.writeUInt64(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        output.writeUInt32(6, this.session_);
                    }
                    if ((this.bitField0_ & 64) != 0) {
                        output.writeInt32(7, this.change_);
                    }
                    if ((this.bitField0_ & 128) != 0) {
                        output.writeInt32(8, this.ratio_);
                    }
                    // Lets the base class append its own output after the declared fields.
                    super.writeTo(output);
                }

                @Override
                public dynainfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    // Tags are 8 for field 1 through 64 for field 8 in steps of 8, all varint
                    // except 18 and 26, which are length-delimited strings.
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (tag != 56) {
                                                    if (tag != 64) {
                                                        // Unknown tags are skipped; a false result ends the
                                                        // merge with the fields read so far.
                                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        // Tag 64 (field 8, signed int32), marked present
                                                        // with bit value 128.
                                                        this.ratio_ = input.readInt32();
                                                        this.bitField0_ |= 128;
                                                    }
                                                } else {
                                                    // Tag 56 (field 7, signed int32), marked present
                                                    // with bit value 64.
                                                    this.change_ = input.readInt32();
                                                    this.bitField0_ |= 64;
                                                }
                                            } else {
                                                // Tag 48 (field 6, uint32); values above 2^31-1 read
                                                // as negative ints.
                                                this.session_ = input.readUInt32();
                                                this.bitField0_ |= 32;
                                            }
                                        } else {
                                            // Tag 40 (field 5, uint64) into a long.
                                            this.category_ = input.readUInt64();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        // Tag 32 (field 4, uint32), marked present with bit value
                                        // 8.
                                        this.exchange_ = input.readUInt32();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    // Tag 26 (field 3, UTF-8 string); a later occurrence replaces
                                    // the earlier value.
                                    this.code_ = input.readString();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                // Tag 18 (field 2, UTF-8 string), marked present with bit value 2.
                                this.name_ = input.readString();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Tag 8 (field 1, uint32), marked present with bit value 1.
                            this.id_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }

                /**
                 * Reads until tag 0 or until an unknown-field parse returns false from the given
                 * input.
                 */
                public static dynainfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new dynainfo().mergeFrom(input);
                }

                public boolean hasId() {
                    return (this.bitField0_ & 1) != 0;
                }

                /**
                 * Returns 0 when unset; hasId distinguishes that case.
                 */
                public int getId() {
                    return this.id_;
                }

                /**
                 * Sets bit value 1 so id_ is serialized even when it is 0.
                 */
                public dynainfo setId(int value) {
                    this.id_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * -2 is the complement of 1, clearing only the id bit.
                 */
                public dynainfo clearId() {
                    this.id_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                public boolean hasName() {
                    return (this.bitField0_ & 2) != 0;
                }

                public String getName() {
                    return this.name_;
                }

                /**
                 * Rejects null with NullPointerException before marking the field present.
                 */
                public dynainfo setName(String value) {
                    Objects.requireNonNull(value);
                    this.name_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * -3 is the complement of 2, clearing only the name bit.
                 */
                public dynainfo clearName() {
                    this.name_ = "";
                    this.bitField0_ &= -3;
                    return this;
                }

                public boolean hasCode() {
                    return (this.bitField0_ & 4) != 0;
                }

                public String getCode() {
                    return this.code_;
                }

                /**
                 * Rejects null so writeString never receives a null value.
                 */
                public dynainfo setCode(String value) {
                    Objects.requireNonNull(value);
                    this.code_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * -5 is the complement of 4, clearing only the code bit.
                 */
                public dynainfo clearCode() {
                    this.code_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                public boolean hasExchange() {
                    return (this.bitField0_ & 8) != 0;
                }

                public int getExchange() {
                    return this.exchange_;
                }

                /**
                 * Sets bit value 8; the value is written as uint32.
                 */
                public dynainfo setExchange(int value) {
                    this.exchange_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * -9 is the complement of 8, clearing only the exchange bit.
                 */
                public dynainfo clearExchange() {
                    this.exchange_ = 0;
                    this.bitField0_ &= -9;
                    return this;
                }

                public boolean hasCategory() {
                    return (this.bitField0_ & 16) != 0;
                }

                public long getCategory() {
                    return this.category_;
                }

                /**
                 * Sets bit value 16; the long is written as uint64, so negative values encode as
                 * large unsigned numbers.
                 */
                public dynainfo setCategory(long value) {
                    this.category_ = value;
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * -17 is the complement of 16, clearing only the category bit.
                 */
                public dynainfo clearCategory() {
                    this.category_ = 0;
                    this.bitField0_ &= -17;
                    return this;
                }

                public boolean hasSession() {
                    return (this.bitField0_ & 32) != 0;
                }

                public int getSession() {
                    return this.session_;
                }

                /**
                 * Sets bit value 32; written as uint32.
                 */
                public dynainfo setSession(int value) {
                    this.session_ = value;
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * -33 is the complement of 32, clearing only the session bit.
                 */
                public dynainfo clearSession() {
                    this.session_ = 0;
                    this.bitField0_ &= -33;
                    return this;
                }

                public boolean hasChange() {
                    return (this.bitField0_ & 64) != 0;
                }

                public int getChange() {
                    return this.change_;
                }

                /**
                 * Sets bit value 64; written as signed int32.
                 */
                public dynainfo setChange(int value) {
                    this.change_ = value;
                    this.bitField0_ |= 64;
                    return this;
                }

                /**
                 * -65 is the complement of 64, clearing only the change bit.
                 */
                public dynainfo clearChange() {
                    this.change_ = 0;
                    this.bitField0_ &= -65;
                    return this;
                }

                public boolean hasRatio() {
                    return (this.bitField0_ & 128) != 0;
                }

                public int getRatio() {
                    return this.ratio_;
                }

                /**
                 * Sets bit value 128; written as signed int32.
                 */
                public dynainfo setRatio(int value) {
                    this.ratio_ = value;
                    this.bitField0_ |= 128;
                    return this;
                }

                /**
                 * -129 is the complement of 128, clearing only the ratio bit.
                 */
                public dynainfo clearRatio() {
                    this.ratio_ = 0;
                    this.bitField0_ &= -129;
                    return this;
                }
            }
        }
    }
}
