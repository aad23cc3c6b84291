/*
 * Defines a response message that carries an optional copy of the request, a time, a close price
 * and a list of nested MatrixData messages, each holding scalar fields plus a list of ints. Scalar
 * fields follow the presence-bit pattern of the request class, while the nested message and the
 * array fields count as present when non-null and non-empty. Serialization walks each message in
 * field order and hands nested messages to their own writeTo and size methods behind length
 * prefixes. Parsing grows each array by the run of matching tags it finds, appends to what the
 * array already held, and accepts the int list both one value per tag and packed.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface MatrixDataResponse {
    public static final class MatrixData_Response extends MessageNano {
        private static volatile MatrixData_Response[] _emptyArray;
        private int bitField0_;
        private int closePrice_;
        /**
         * Entries may be null; writeTo and computeSerializedSize skip them. clear resets it to the
         * shared empty array rather than null.
         */
        public MatrixData[] goodsMatrix;
        private long goodsTime_;
        /**
         * Written only when non-null, since it has no presence bit; mergeFrom merges incoming
         * bytes into an existing instance instead of replacing it.
         */
        public MatrixDataRequest.MatrixData_Request requestParams;

        public static final class MatrixData extends MessageNano {
            private static volatile MatrixData[] _emptyArray;
            /**
             * Presence bits: 1 tradeDirection, 2 tradeLevel, 4 price, 8 volume, 16 totalOrderNum.
             * top50OrderVol has no bit; whether it is written depends only on its length.
             */
            private int bitField0_;
            private int price_;
            /**
             * Written as field 6 with one tag per value; null and empty both write nothing.
             * Parsing appends to the existing contents instead of replacing them.
             */
            public int[] top50OrderVol;
            private long totalOrderNum_;
            private int tradeDirection_;
            private int tradeLevel_;
            private long volume_;

            /**
             * MatrixData_Response.clear also uses this as the initial goodsMatrix, so every
             * cleared response shares this one zero-length array.
             */
            public static MatrixData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MatrixData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MatrixData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MatrixData(), data);
            }

            public MatrixData() {
                clear();
            }

            public MatrixData clear() {
                this.bitField0_ = 0;
                this.tradeDirection_ = 0;
                this.tradeLevel_ = 0;
                this.price_ = 0;
                this.volume_ = 0;
                this.totalOrderNum_ = 0;
                // Parsing never writes into this shared empty array; it always allocates a new
                // array and assigns it to the field.
                this.top50OrderVol = WireFormatNano.EMPTY_INT_ARRAY;
                this.cachedSize = -1;
                return this;
            }

            public boolean hasTradeDirection() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getTradeDirection() {
                return this.tradeDirection_;
            }

            public MatrixData setTradeDirection(int value) {
                this.tradeDirection_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public MatrixData clearTradeDirection() {
                this.tradeDirection_ = 0;
                // -2 clears only the lowest bit; the following clear methods use -3, -5, -9 and
                // -17 the same way for bits 2, 4, 8 and 16.
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasTradeLevel() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getTradeLevel() {
                return this.tradeLevel_;
            }

            public MatrixData setTradeLevel(int value) {
                this.tradeLevel_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public MatrixData clearTradeLevel() {
                this.tradeLevel_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasPrice() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getPrice() {
                return this.price_;
            }

            public MatrixData setPrice(int value) {
                this.price_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public MatrixData clearPrice() {
                this.price_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public boolean hasVolume() {
                return (this.bitField0_ & 8) != 0;
            }

            public long getVolume() {
                return this.volume_;
            }

            public MatrixData setVolume(long value) {
                this.volume_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public MatrixData clearVolume() {
                this.volume_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public boolean hasTotalOrderNum() {
                return (this.bitField0_ & 16) != 0;
            }

            public long getTotalOrderNum() {
                return this.totalOrderNum_;
            }

            public MatrixData setTotalOrderNum(long value) {
                this.totalOrderNum_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            public MatrixData clearTotalOrderNum() {
                this.totalOrderNum_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            @Override // com.google.protobuf.nano.MessageNano
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeEnum(1, this.tradeDirection_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.tradeLevel_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt32(3, this.price_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeInt64(4, this.volume_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeInt64(5, this.totalOrderNum_);
                }
                // Each element gets its own tag 48 instead of a packed run, which is what the size
                // loop in computeSerializedSize counts on.
                int[] orderVols = this.top50OrderVol;
                if (orderVols != null && orderVols.length > 0) {
                    int i = 0;
                    while (true) {
                        int[] currentVols = this.top50OrderVol;
                        if (i >= currentVols.length) {
                            break;
                        }
                        output.writeInt32(6, currentVols[i]);
                        i++;
                    }
                }
                super.writeTo(output);
            }

            @Override // com.google.protobuf.nano.MessageNano
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeEnumSize(1, this.tradeDirection_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.tradeLevel_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.price_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.volume_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.totalOrderNum_);
                }
                // Null and empty lists add nothing, mirroring writeTo, which also writes no tag
                // for them.
                int[] orderVols = this.top50OrderVol;
                if (orderVols == null || orderVols.length <= 0) {
                    return computeSerializedSize;
                }
                int i = 0;
                int dataSize = 0;
                while (true) {
                    int[] currentVols = this.top50OrderVol;
                    if (i >= currentVols.length) {
                        // one tag byte per repeated element
                        return computeSerializedSize + dataSize + (currentVols.length * 1);
                    }
                    // Varint sizes depend on the value: for the values 1, 300 and 5 dataSize
                    // becomes 1 + 2 + 1 = 4, and adding the 3 tag bytes gives 7.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentVols[i]);
                    i++;
                }
            }

            @Override // com.google.protobuf.nano.MessageNano
            public MatrixData mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.tradeDirection_ = input.readEnum();
                            this.bitField0_ |= 1;
                        } else if (tag == 16) {
                            this.tradeLevel_ = input.readInt32();
                            this.bitField0_ |= 2;
                        } else if (tag == 24) {
                            this.price_ = input.readInt32();
                            this.bitField0_ |= 4;
                        } else if (tag == 32) {
                            this.volume_ = input.readInt64();
                            this.bitField0_ |= 8;
                        } else if (tag == 40) {
                            this.totalOrderNum_ = input.readInt64();
                            this.bitField0_ |= 16;
                        } else if (tag == 48) {
                            // Counts how many tag-48 values follow back to back, starting with the
                            // one whose tag was just read. The input is left where it was, so the
                            // loop below can read exactly that many values.
                            int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                            int[] oldVols = this.top50OrderVol;
                            int length = oldVols == null ? 0 : oldVols.length;
                            int[] newVols = new int[(length + repeatedFieldCount)];
                            if (length != 0) {
                                System.arraycopy(oldVols, 0, newVols, 0, length);
                            }
                            // Reads every value but the last, and after each one consumes the next
                            // tag, which is known to be 48. The last value is read without
                            // consuming a tag, so the outer readTag sees the following field. With
                            // 2 old values and a run of 3, newVols has length 5, the loop fills
                            // indexes 2 and 3, and index 4 is filled after the loop.
                            while (length < newVols.length - 1) {
                                newVols[length] = input.readInt32();
                                input.readTag();
                                length++;
                            }
                            newVols[length] = input.readInt32();
                            this.top50OrderVol = newVols;
                        } else if (tag == 50) {
                            // packed encoding: count the values first, then rewind and read them
                            int pushLimit = input.pushLimit(input.readRawVarint32());
                            // The limit pushed from the varint length confines reading to the
                            // packed bytes, so getBytesUntilLimit reaching 0 ends the count
                            // exactly at the end of the run. An empty run gives a count of 0 and
                            // leaves the array contents unchanged.
                            int position = input.getPosition();
                            int count = 0;
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                count++;
                            }
                            input.rewindToPosition(position);
                            int[] oldVols = this.top50OrderVol;
                            int length = oldVols == null ? 0 : oldVols.length;
                            int[] newVols = new int[(length + count)];
                            if (length != 0) {
                                System.arraycopy(oldVols, 0, newVols, 0, length);
                            }
                            while (length < newVols.length) {
                                newVols[length] = input.readInt32();
                                length++;
                            }
                            this.top50OrderVol = newVols;
                            // Restores the enclosing limit only after all packed values are read;
                            // the outer loop then continues with the next tag.
                            input.popLimit(pushLimit);
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }

            public static MatrixData parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MatrixData().mergeFrom(input);
            }
        }

        public static MatrixData_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MatrixData_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MatrixData_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatrixData_Response(), data);
        }

        public MatrixData_Response() {
            clear();
        }

        /**
         * requestParams is dropped by setting it to null rather than cleared in place, so an
         * instance held elsewhere is not modified.
         */
        public MatrixData_Response clear() {
            this.bitField0_ = 0;
            this.requestParams = null;
            this.goodsTime_ = 0;
            this.goodsMatrix = MatrixData.emptyArray();
            this.closePrice_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasGoodsTime() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getGoodsTime() {
            return this.goodsTime_;
        }

        public MatrixData_Response setGoodsTime(long value) {
            this.goodsTime_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public MatrixData_Response clearGoodsTime() {
            this.goodsTime_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasClosePrice() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getClosePrice() {
            return this.closePrice_;
        }

        public MatrixData_Response setClosePrice(int value) {
            this.closePrice_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public MatrixData_Response clearClosePrice() {
            this.closePrice_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            MatrixDataRequest.MatrixData_Request request = this.requestParams;
            if (request != null) {
                output.writeMessage(1, request);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt64(2, this.goodsTime_);
            }
            MatrixData[] matrices = this.goodsMatrix;
            if (matrices != null && matrices.length > 0) {
                int i = 0;
                while (true) {
                    MatrixData[] currentMatrices = this.goodsMatrix;
                    if (i >= currentMatrices.length) {
                        break;
                    }
                    MatrixData matrixData = currentMatrices[i];
                    if (matrixData != null) {
                        output.writeMessage(3, matrixData);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(4, this.closePrice_);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Must skip exactly the null entries and absent fields that writeTo skips; otherwise
            // the reported size would not match the bytes writeTo produces.
            int computeSerializedSize = super.computeSerializedSize();
            MatrixDataRequest.MatrixData_Request request = this.requestParams;
            if (request != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.goodsTime_);
            }
            MatrixData[] matrices = this.goodsMatrix;
            if (matrices != null && matrices.length > 0) {
                int i = 0;
                while (true) {
                    MatrixData[] currentMatrices = this.goodsMatrix;
                    if (i >= currentMatrices.length) {
                        break;
                    }
                    MatrixData matrixData = currentMatrices[i];
                    if (matrixData != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, matrixData);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.closePrice_);
            }
            return computeSerializedSize;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public MatrixData_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // A second field-1 message merges into the first instead of replacing it,
                        // so fields set in either one survive and the later values win.
                        if (this.requestParams == null) {
                            this.requestParams = new MatrixDataRequest.MatrixData_Request();
                        }
                        input.readMessage(this.requestParams);
                    } else if (tag == 16) {
                        this.goodsTime_ = input.readInt64();
                        this.bitField0_ |= 1;
                    } else if (tag == 26) {
                        // Counts the run of consecutive tag-26 entries from here without moving
                        // the input. Existing entries are copied over by reference and kept, and
                        // each new entry gets a fresh MatrixData.
                        int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        MatrixData[] oldMatrices = this.goodsMatrix;
                        int length = oldMatrices == null ? 0 : oldMatrices.length;
                        MatrixData[] newMatrices = new MatrixData[(length + repeatedFieldCount)];
                        if (length != 0) {
                            System.arraycopy(oldMatrices, 0, newMatrices, 0, length);
                        }
                        // As with top50OrderVol, the next tag is consumed only between entries of
                        // the run, so after the last entry the outer readTag sees the following
                        // field.
                        while (length < newMatrices.length - 1) {
                            newMatrices[length] = new MatrixData();
                            input.readMessage(newMatrices[length]);
                            input.readTag();
                            length++;
                        }
                        newMatrices[length] = new MatrixData();
                        input.readMessage(newMatrices[length]);
                        this.goodsMatrix = newMatrices;
                    } else if (tag == 32) {
                        this.closePrice_ = input.readInt32();
                        this.bitField0_ |= 2;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Reads up to the end of the stream or its current limit, and nested messages are bounded
         * by their own length prefixes.
         */
        public static MatrixData_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MatrixData_Response().mergeFrom(input);
        }
    }
}
