/*
 * Defines a protobuf nano message that pairs a HisMin_Request (field 1) with an his_ln (field 2),
 * together with the nested messages his_ln and his_pt. Each of these converts to and from wire
 * bytes. his_ln holds a repeated list of his_pt entries plus two unsigned 32-bit scalars, and
 * his_pt holds five numeric fields. Serialization walks down this tree: each non-null sub-message
 * is written with a length prefix taken from its own size computation, so every writeTo must emit
 * exactly the fields its size method counts. Parsing walks the same tree, creating or merging
 * sub-messages as their tags arrive.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface HisMinResponse {
    public static final class HisMin_Response extends MessageNano {
        /**
         * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK and published
         * through volatile.
         */
        private static volatile HisMin_Response[] _emptyArray;
        /**
         * Presence of input and output is null versus non-null, not a bit. Both are public and may
         * be assigned directly.
         */
        public HisMinRequest.HisMin_Request input;
        public his_ln output;

        public HisMin_Response() {
            clear();
        }

        public static HisMin_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HisMin_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * MessageNano.mergeFrom throws InvalidProtocolBufferNanoException on malformed or
         * truncated bytes.
         */
        public static HisMin_Response parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HisMin_Response(), bArr);
        }

        public final HisMin_Response clear() {
            // Dropping the references, rather than clearing the children, leaves any child object
            // held elsewhere untouched.
            this.input = null;
            this.output = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            HisMinRequest.HisMin_Request hisMin_Request = this.input;
            if (hisMin_Request != null) {
                // computeMessageSize counts the tag, the varint length prefix and the child's own
                // size. A request holding only goodsId 300 is 3 bytes, so field 1 adds 1 + 1 + 3 =
                // 5.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, hisMin_Request);
            }
            his_ln hisLine = this.output;
            return hisLine != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, hisLine) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            // Uses the same null checks as computeSerializedSize. Each length prefix comes from
            // the child's cached size, so children must not change between sizing and writing.
            HisMinRequest.HisMin_Request hisMin_Request = this.input;
            if (hisMin_Request != null) {
                codedOutput.writeMessage(1, hisMin_Request);
            }
            his_ln hisLine = this.output;
            if (hisLine != null) {
                codedOutput.writeMessage(2, hisLine);
            }
            super.writeTo(codedOutput);
        }

        public static HisMin_Response parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new HisMin_Response().mergeFrom(codedInput);
        }

        @Override
        public HisMin_Response mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                // 10 is field 1 and 18 is field 2, both length-delimited; 0 means the input is
                // exhausted.
                int tag = codedInput.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                            return this;
                        }
                    } else {
                        // An existing output is merged into rather than replaced, so a second
                        // field 2 record updates the same his_ln and appends to its dataLine.
                        if (this.output == null) {
                            this.output = new his_ln();
                        }
                        codedInput.readMessage(this.output);
                    }
                } else {
                    // input follows the same merge rule: repeated field 1 records combine into one
                    // HisMin_Request, with later scalars overwriting earlier ones.
                    if (this.input == null) {
                        this.input = new HisMinRequest.HisMin_Request();
                    }
                    // readMessage reads the length prefix and limits input to that many bytes
                    // while the child's mergeFrom runs. It then restores the outer limit.
                    codedInput.readMessage(this.input);
                }
            }
        }

        /**
         * Nested message with a repeated his_pt list in field 1 and two presence-tracked unsigned
         * 32-bit fields: tradeDate (field 2, bit 1) and closePrice (field 3, bit 2).
         */
        public static final class his_ln extends MessageNano {
            private static volatile his_ln[] _emptyArray;
            private int bitField0_;
            private int closePrice_;
            /**
             * Public array that callers may replace. Null and empty both mean no entries, and null
             * slots are skipped when sizing and writing.
             */
            public his_pt[] dataLine;
            private int tradeDate_;

            public his_ln() {
                clear();
            }

            public static his_ln[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new his_ln[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static his_ln parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new his_ln(), bArr);
            }

            public final his_ln clear() {
                this.bitField0_ = 0;
                // Points at the shared empty array instead of allocating. A zero-length array
                // cannot be written into, and mergeFrom builds a fresh array before adding
                // entries.
                this.dataLine = his_pt.emptyArray();
                this.tradeDate_ = 0;
                this.closePrice_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public final his_ln clearClosePrice() {
                this.closePrice_ = 0;
                // -3 is ~2, so only the closePrice bit is cleared.
                this.bitField0_ &= -3;
                return this;
            }

            public final his_ln clearTradeDate() {
                this.tradeDate_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                his_pt[] hisPointArr = this.dataLine;
                // Each non-null entry becomes its own field 1 record with a tag and length prefix;
                // entries are not packed together.
                if (hisPointArr != null && hisPointArr.length > 0) {
                    int i = 0;
                    while (true) {
                        his_pt[] hisPointArr2 = this.dataLine;
                        if (i >= hisPointArr2.length) {
                            break;
                        }
                        his_pt hisPoint = hisPointArr2[i];
                        if (hisPoint != null) {
                            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, hisPoint);
                        }
                        i++;
                    }
                }
                // The scalars follow the list here, in the same order writeTo uses.
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.tradeDate_);
                }
                return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(3, this.closePrice_) : computeSerializedSize;
            }

            public final int getClosePrice() {
                return this.closePrice_;
            }

            public final int getTradeDate() {
                return this.tradeDate_;
            }

            public final boolean hasClosePrice() {
                return (this.bitField0_ & 2) != 0;
            }

            public final boolean hasTradeDate() {
                return (this.bitField0_ & 1) != 0;
            }

            public final his_ln setClosePrice(int i) {
                this.closePrice_ = i;
                this.bitField0_ |= 2;
                return this;
            }

            public final his_ln setTradeDate(int i) {
                this.tradeDate_ = i;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
                his_pt[] hisPointArr = this.dataLine;
                // Entries are written in array order, so parsing them back restores the same
                // order.
                if (hisPointArr != null && hisPointArr.length > 0) {
                    int i = 0;
                    while (true) {
                        his_pt[] hisPointArr2 = this.dataLine;
                        if (i >= hisPointArr2.length) {
                            break;
                        }
                        his_pt hisPoint = hisPointArr2[i];
                        if (hisPoint != null) {
                            codedOutput.writeMessage(1, hisPoint);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 1) != 0) {
                    codedOutput.writeUInt32(2, this.tradeDate_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    codedOutput.writeUInt32(3, this.closePrice_);
                }
                super.writeTo(codedOutput);
            }

            public static his_ln parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
                return new his_ln().mergeFrom(codedInput);
            }

            @Override
            public his_ln mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
                while (true) {
                    int tag = codedInput.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // 10 is field 1 length-delimited (one his_pt), 16 is field 2 as a varint and
                    // 24 is field 3 as a varint; 0 ends the input.
                    if (tag != 10) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                                    return this;
                                }
                            } else {
                                this.closePrice_ = codedInput.readUInt32();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.tradeDate_ = codedInput.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // Counts how many consecutive field 1 records start here, including the
                        // current one, then rewinds so they can be read. This lets the array grow
                        // once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 10);
                        his_pt[] hisPointArr = this.dataLine;
                        int length = hisPointArr == null ? 0 : hisPointArr.length;
                        // New entries are appended after existing ones. With 2 entries already
                        // held and a run of 3 records, i is 5 and slots 2, 3 and 4 get filled.
                        int i = arrayLength + length;
                        his_pt[] hisPointArr2 = new his_pt[i];
                        if (length != 0) {
                            System.arraycopy(hisPointArr, 0, hisPointArr2, 0, length);
                        }
                        // Every record but the last is followed by another tag 10, which readTag
                        // consumes so the next readMessage starts at a length prefix. The last
                        // record is read without consuming the tag after it, which the outer loop
                        // then reads.
                        while (length < i - 1) {
                            hisPointArr2[length] = new his_pt();
                            codedInput.readMessage(hisPointArr2[length]);
                            codedInput.readTag();
                            length++;
                        }
                        hisPointArr2[length] = new his_pt();
                        codedInput.readMessage(hisPointArr2[length]);
                        // The new array replaces the old one, so a reference a caller kept to the
                        // previous array does not see the added entries.
                        this.dataLine = hisPointArr2;
                    }
                }
            }

            /**
             * Nested record of five presence-tracked numeric fields. time, prc and ave are
             * unsigned 32-bit varints (fields 1 to 3), vol is an unsigned 64-bit varint (field 4)
             * and amt is a zigzag signed 64-bit varint (field 5).
             */
            public static final class his_pt extends MessageNano {
                private static volatile his_pt[] _emptyArray;
                private long amt_;
                private int ave_;
                /**
                 * Presence bits in field order: 1 time, 2 prc, 4 ave, 8 vol, 16 amt.
                 */
                private int bitField0_;
                private int prc_;
                private int time_;
                private long vol_;

                public his_pt() {
                    clear();
                }

                public static his_pt[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new his_pt[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static his_pt parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new his_pt(), bArr);
                }

                public final his_pt clear() {
                    this.bitField0_ = 0;
                    this.time_ = 0;
                    this.prc_ = 0;
                    this.ave_ = 0;
                    this.vol_ = 0;
                    this.amt_ = 0;
                    // -1 forces the size to be recomputed, since the parent's length prefix for
                    // this entry depends on it.
                    this.cachedSize = -1;
                    return this;
                }

                public final his_pt clearAmt() {
                    this.amt_ = 0;
                    // -17 is ~16, so only the amt bit is cleared; clearVol below uses -9 for ~8.
                    this.bitField0_ &= -17;
                    return this;
                }

                public final his_pt clearAve() {
                    this.ave_ = 0;
                    this.bitField0_ &= -5;
                    return this;
                }

                public final his_pt clearPrc() {
                    this.prc_ = 0;
                    this.bitField0_ &= -3;
                    return this;
                }

                public final his_pt clearTime() {
                    this.time_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                public final his_pt clearVol() {
                    this.vol_ = 0;
                    this.bitField0_ &= -9;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.prc_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.ave_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        // computeUInt64Size treats the long as unsigned, so a negative vol costs a
                        // full 10-byte varint plus the tag.
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.vol_);
                    }
                    // SInt64 zigzag-encodes amt, mapping -1 to 1 and 1 to 2, so small negative
                    // values stay short: amt -1 costs 1 tag byte plus 1 value byte.
                    return (this.bitField0_ & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt64Size(5, this.amt_) : computeSerializedSize;
                }

                public final long getAmt() {
                    return this.amt_;
                }

                public final int getAve() {
                    return this.ave_;
                }

                public final int getPrc() {
                    return this.prc_;
                }

                public final int getTime() {
                    return this.time_;
                }

                public final long getVol() {
                    return this.vol_;
                }

                public final boolean hasAmt() {
                    return (this.bitField0_ & 16) != 0;
                }

                public final boolean hasAve() {
                    return (this.bitField0_ & 4) != 0;
                }

                public final boolean hasPrc() {
                    return (this.bitField0_ & 2) != 0;
                }

                public final boolean hasTime() {
                    return (this.bitField0_ & 1) != 0;
                }

                public final boolean hasVol() {
                    return (this.bitField0_ & 8) != 0;
                }

                public final his_pt setAmt(long j) {
                    this.amt_ = j;
                    this.bitField0_ |= 16;
                    return this;
                }

                public final his_pt setAve(int i) {
                    this.ave_ = i;
                    this.bitField0_ |= 4;
                    return this;
                }

                public final his_pt setPrc(int i) {
                    this.prc_ = i;
                    this.bitField0_ |= 2;
                    return this;
                }

                public final his_pt setTime(int i) {
                    this.time_ = i;
                    this.bitField0_ |= 1;
                    return this;
                }

                public final his_pt setVol(long j) {
                    this.vol_ = j;
                    this.bitField0_ |= 8;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        codedOutput.writeUInt32(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        codedOutput.writeUInt32(2, this.prc_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        codedOutput.writeUInt32(3, this.ave_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        codedOutput.writeUInt64(4, this.vol_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        // This must use the same SInt64 encoding as readSInt64 in mergeFrom; plain
                        // UInt64 here would make negative values decode wrongly.
                        codedOutput.writeSInt64(5, this.amt_);
                    }
                    super.writeTo(codedOutput);
                }

                public static his_pt parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
                    return new his_pt().mergeFrom(codedInput);
                }

                @Override
                public his_pt mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
                    while (true) {
                        // Tags 8, 16, 24, 32 and 40 are fields 1 to 5, each as a varint. 0 ends
                        // the input, which for an entry read through readMessage means its length
                        // limit was reached.
                        int tag = codedInput.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag != 8) {
                            if (tag != 16) {
                                if (tag != 24) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                                                return this;
                                            }
                                        } else {
                                            this.amt_ = codedInput.readSInt64();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        // readUInt64 returns a Java long, so values at or above
                                        // 2^63 appear negative.
                                        this.vol_ = codedInput.readUInt64();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    this.ave_ = codedInput.readUInt32();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.prc_ = codedInput.readUInt32();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.time_ = codedInput.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }
            }
        }
    }
}
