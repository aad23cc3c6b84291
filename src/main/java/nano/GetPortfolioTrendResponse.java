/*
 * Models a response carrying an embedded request message, a repeated list of HisYield records and
 * three optional ints, and moves it to and from protobuf wire format through the nano runtime. The
 * scalars use bitField0_ presence bits: a setter marks a bit, and only marked fields are sized,
 * written and merged. The two message fields rely on object presence instead: requestParams is
 * sent only when non-null, and hisyield only sends non-null entries. mergeFrom appends parsed
 * HisYield entries to the array already held and merges into an existing requestParams, so parsing
 * into a reused object accumulates data. HisYield is a nested four-field message built the same
 * way.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetPortfolioTrendResponse {
    final class GetPortfolioTrend_Response extends MessageNano {
        /**
         * The same lazily built, shared zero-length array as in the request class; HisYield keeps
         * its own.
         */
        private static volatile GetPortfolioTrend_Response[] _emptyArray;
        private int bitField0_;
        private int firstdate_;
        /**
         * Public and unguarded, so callers may assign null or an array with null slots, and
         * serialization tolerates both by skipping them. After clear() it holds
         * HisYield.emptyArray(), not null.
         */
        public HisYield[] hisyield;
        private int maxyield_;
        /**
         * Public, with no presence bit: null means absent. Only clear() resets it, and mergeFrom
         * fills an existing object in place rather than replacing it.
         */
        public GetPortfolioTrendRequest.GetPortfolioTrend_Request requestParams;
        private int totalnum_;

        public static GetPortfolioTrend_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioTrend_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetPortfolioTrend_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioTrend_Response(), data);
        }

        public static GetPortfolioTrend_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioTrend_Response().mergeFrom(input);
        }

        public GetPortfolioTrend_Response() {
            clear();
        }

        public GetPortfolioTrend_Response clear() {
            this.bitField0_ = 0;
            // requestParams goes back to null while hisyield gets the shared empty array, so
            // reading hisyield.length right after clear() does not hit null.
            this.requestParams = null;
            this.hisyield = HisYield.emptyArray();
            this.totalnum_ = 0;
            this.firstdate_ = 0;
            this.maxyield_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasTotalnum() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getTotalnum() {
            return this.totalnum_;
        }

        /**
         * totalnum is uint32 on the wire. Values up to 127 take one byte after the tag, and a
         * negative int becomes a 5-byte varint that reads back as the same int.
         */
        public GetPortfolioTrend_Response setTotalnum(int totalnum) {
            this.totalnum_ = totalnum;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPortfolioTrend_Response clearTotalnum() {
            this.totalnum_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasFirstdate() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getFirstdate() {
            return this.firstdate_;
        }

        public GetPortfolioTrend_Response setFirstdate(int firstdate) {
            this.firstdate_ = firstdate;
            this.bitField0_ |= 2;
            return this;
        }

        public GetPortfolioTrend_Response clearFirstdate() {
            this.firstdate_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasMaxyield() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getMaxyield() {
            return this.maxyield_;
        }

        /**
         * maxyield is the one int32 scalar in this message. A negative value costs 10 varint
         * bytes, so -1 sizes to 11 bytes including its tag.
         */
        public GetPortfolioTrend_Response setMaxyield(int maxyield) {
            this.maxyield_ = maxyield;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPortfolioTrend_Response clearMaxyield() {
            this.maxyield_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            GetPortfolioTrendRequest.GetPortfolioTrend_Request request = this.requestParams;
            if (request != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // computed size. writeTo later writes that length prefix from the size computed
                // here, so the request must not change between sizing and writing.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            HisYield[] hisYieldArr = this.hisyield;
            // A null array and an empty one both add nothing; the loop runs only when there is at
            // least one element.
            if (hisYieldArr != null && hisYieldArr.length > 0) {
                int i = 0;
                while (true) {
                    HisYield[] hisYieldArr2 = this.hisyield;
                    if (i >= hisYieldArr2.length) {
                        break;
                    }
                    HisYield item = hisYieldArr2[i];
                    // Null slots are skipped here and in writeTo alike, so the size still matches
                    // the bytes. Those slots simply vanish: [a, null, b] is sized and written as
                    // two field-2 entries, and a parsed copy has two elements.
                    if (item != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, item);
                    }
                    i++;
                }
            }
            // Scalars count only when their presence bit is set, so a present zero still costs two
            // bytes (tag plus a one-byte varint).
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.totalnum_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.firstdate_);
            }
            // maxyield uses a different helper than totalnum and firstdate. The writer (writeInt32) and
            // reader (readInt32) for field 5 must stay paired with it.
            return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(5, this.maxyield_) : computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Write order is field 1, then every field-2 entry, then fields 3, 4 and 5, matching
            // the order computeSerializedSize uses.
            GetPortfolioTrendRequest.GetPortfolioTrend_Request request = this.requestParams;
            if (request != null) {
                output.writeMessage(1, request);
            }
            HisYield[] hisYieldArr = this.hisyield;
            if (hisYieldArr != null && hisYieldArr.length > 0) {
                int i = 0;
                while (true) {
                    HisYield[] hisYieldArr2 = this.hisyield;
                    if (i >= hisYieldArr2.length) {
                        break;
                    }
                    HisYield item = hisYieldArr2[i];
                    if (item != null) {
                        // Each entry becomes its own tag-18 record with a length prefix; entries
                        // are not packed together.
                        output.writeMessage(2, item);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(3, this.totalnum_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(4, this.firstdate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(5, this.maxyield_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetPortfolioTrend_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited. If requestParams already exists,
                // readMessage merges the new bytes into it, so its earlier fields survive unless
                // the incoming bytes overwrite them.
                if (readTag == 10) {
                    if (this.requestParams == null) {
                        this.requestParams = new GetPortfolioTrendRequest.GetPortfolioTrend_Request();
                    }
                    input.readMessage(this.requestParams);
                } else if (readTag == 18) {
                    // WireFormatNano.getRepeatedFieldArrayLength is given the current tag 18 (field 2, length-delimited). Its result is
                    // used as the number of consecutive field-2 entries to read into the array.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // The old array length is the append point: new entries go after the copied
                    // ones, so separate runs of field 2 anywhere in the input are concatenated in
                    // order.
                    HisYield[] hisYieldArr = this.hisyield;
                    int length = hisYieldArr == null ? 0 : hisYieldArr.length;
                    // Example: with 2 entries already held and a run of 3 consecutive tag-18
                    // records, i is 5. Indices 0 and 1 are copied, the loop parses 2 and 3, and
                    // the final read fills 4.
                    int i = repeatedFieldArrayLength + length;
                    HisYield[] hisYieldArr2 = new HisYield[i];
                    if (length != 0) {
                        System.arraycopy(hisYieldArr, 0, hisYieldArr2, 0, length);
                    }
                    // Each readMessage in this loop is followed by readTag, which consumes the
                    // next tag 18 that getRepeatedFieldArrayLength already counted. That is why
                    // the loop stops one short of i.
                    while (length < i - 1) {
                        hisYieldArr2[length] = new HisYield();
                        input.readMessage(hisYieldArr2[length]);
                        input.readTag();
                        length++;
                    }
                    // The last entry is read without consuming a following tag, so the main loop's
                    // next readTag() sees whatever comes after the run.
                    hisYieldArr2[length] = new HisYield();
                    input.readMessage(hisYieldArr2[length]);
                    // The array is swapped in only after the whole run has parsed, so if
                    // readMessage throws midway, this.hisyield still refers to the old array.
                    this.hisyield = hisYieldArr2;
                } else if (readTag == 24) {
                    // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints. Reading one sets its
                    // bit, so even an explicitly sent zero is reported by its has method.
                    this.totalnum_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (readTag == 32) {
                    this.firstdate_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (readTag == 40) {
                    // Read with readInt32(), the same reader used for the other fields written with writeInt32.
                    this.maxyield_ = input.readInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                }
            }
        }

        /**
         * One element of the hisyield list: four optional ints with presence bits 1, 2, 4 and 8
         * for fields 1 to 4. The response reads and writes it as length-delimited field-2 records,
         * and its own parseFrom methods also let it be decoded on its own.
         */
        public static final class HisYield extends MessageNano {
            private static volatile HisYield[] _emptyArray;
            private int bitField0_;
            private int glyield_;
            private int idx_;
            private int indexyield_;
            private int tradedate_;

            /**
             * The response's clear() stores this array as its default hisyield, so every cleared
             * response shares it. It has zero length, so nothing can be stored into it.
             */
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

            public static HisYield parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new HisYield(), data);
            }

            public static HisYield parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new HisYield().mergeFrom(input);
            }

            public HisYield() {
                clear();
            }

            public HisYield clear() {
                this.bitField0_ = 0;
                this.idx_ = 0;
                this.glyield_ = 0;
                this.indexyield_ = 0;
                this.tradedate_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public boolean hasIdx() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getIdx() {
                return this.idx_;
            }

            /**
             * idx is uint32, so a negative value is written as a 5-byte varint and read back as
             * the same int.
             */
            public HisYield setIdx(int idx) {
                this.idx_ = idx;
                this.bitField0_ |= 1;
                return this;
            }

            public HisYield clearIdx() {
                this.idx_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasGlyield() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getGlyield() {
                return this.glyield_;
            }

            /**
             * glyield and indexyield are int32 and may be negative. Each negative value costs 10
             * varint bytes, so glyield -5 sizes to 11 bytes with its tag.
             */
            public HisYield setGlyield(int glyield) {
                this.glyield_ = glyield;
                this.bitField0_ |= 2;
                return this;
            }

            public HisYield clearGlyield() {
                this.glyield_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasIndexyield() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getIndexyield() {
                return this.indexyield_;
            }

            public HisYield setIndexyield(int indexyield) {
                this.indexyield_ = indexyield;
                this.bitField0_ |= 4;
                return this;
            }

            public HisYield clearIndexyield() {
                this.indexyield_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public boolean hasTradedate() {
                return (this.bitField0_ & 8) != 0;
            }

            public int getTradedate() {
                return this.tradedate_;
            }

            public HisYield setTradedate(int tradedate) {
                this.tradedate_ = tradedate;
                this.bitField0_ |= 8;
                return this;
            }

            public HisYield clearTradedate() {
                this.tradedate_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override // com.google.protobuf.nano.MessageNano
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                // Example: with idx 1 and tradedate 200 set and the others absent, the size is (1
                // tag + 1) + (1 tag + 2) = 5 bytes. The response wraps this in its own tag and a
                // one-byte length prefix, for 7 bytes per entry.
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.idx_);
                }
                // glyield and indexyield use computeInt32Size/writeInt32/readInt32, while idx and tradedate use computeUInt32Size/writeUInt32/readUInt32. Each
                // field's size, write and read helpers have to stay matched.
                if ((this.bitField0_ & 2) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.glyield_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.indexyield_);
                }
                return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(4, this.tradedate_) : computeSerializedSize;
            }

            @Override // com.google.protobuf.nano.MessageNano
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Same order and bit tests as computeSerializedSize, so the length prefix the
                // response writes equals the bytes emitted here.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.idx_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.glyield_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt32(3, this.indexyield_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt32(4, this.tradedate_);
                }
                super.writeTo(output);
            }

            @Override // com.google.protobuf.nano.MessageNano
            public HisYield mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Inside the response this runs under readMessage's length limit, so readTag
                // returns 0 at the end of this entry's bytes, not at the end of the whole input.
                while (true) {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. A later occurrence of
                    // the same field overwrites the earlier value.
                    if (readTag == 8) {
                        this.idx_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    } else if (readTag == 16) {
                        this.glyield_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (readTag == 24) {
                        this.indexyield_ = input.readInt32();
                        this.bitField0_ |= 4;
                    } else if (readTag == 32) {
                        this.tradedate_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                }
            }
        }
    }
}
