/*
 * Defines nano protobuf messages for a trend-line response. The outer message holds an optional
 * request message, one latest TrendLine and a repeated list of history TrendLines. Each TrendLine
 * holds a repeated list of TrendPoint records and three optional unsigned integers. In every
 * class, clear sets the defaults and resets the cached size, writeTo emits only the fields that
 * are present, computeSerializedSize counts exactly those bytes, and mergeFrom reads tags until
 * the input ends, appending repeated entries and merging nested messages in place. Where a class
 * has scalar fields, the setters, clear methods and mergeFrom keep presence flags in bitField0_,
 * and serialization reads those flags.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface declares nothing of its own and serves only as a namespace for the nested message
 * classes.
 */
public interface TrendLineResponse {
    public static final class TrendLine_Response
            extends MessageNano {
        /**
         * A shared zero-length array, built on the first call to emptyArray and then returned to
         * every caller. It is volatile so that a thread seeing it non-null also sees the fully
         * constructed array.
         */
        private static volatile TrendLine_Response[] _emptyArray;
        /**
         * Field 1. Null means absent, and writeTo and computeSerializedSize skip it. mergeFrom
         * creates it on the first tag 10 and merges any later occurrence into that same object.
         */
        public TrendLineRequest.TrendLine_Request requestParam;
        public TrendLine lastData;
        /**
         * Field 3, repeated. clear sets it to the shared empty array rather than null, but writeTo
         * and computeSerializedSize also accept a null array or null elements and skip them.
         */
        public TrendLine[] historyData;

        /**
         * Double-checked lazy initialization. The unlocked null check avoids the lock once the
         * array exists, and the second check inside the lock stops racing threads from each
         * storing their own array.
         */
        public static TrendLine_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendLine_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TrendLine_Response() {
            // The constructor calls clear, so a new instance and a reset instance start from the
            // same defaults.
            clear();
        }

        public TrendLine_Response clear() {
            requestParam = null;
            lastData = null;
            historyData = TrendLine.emptyArray();
            // The value -1 marks the cached serialized size as not yet computed, so the next size
            // query recomputes it instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * This method and computeSerializedSize must test the same conditions for the same fields.
         * Otherwise the precomputed size no longer matches the bytes actually written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (requestParam != null) {
                output.writeMessage(1, requestParam);
            }
            if (lastData != null) {
                output.writeMessage(2, lastData);
            }
            if (historyData != null && historyData.length > 0) {
                // Each non-null element becomes its own length-delimited field 3 record, so three
                // elements produce three tag-26 entries. Null slots are dropped without error.
                for (int i = 0; i < historyData.length; i++) {
                    TrendLine element = historyData[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's share, then adds the tag, the length prefix and the
            // body for each present message, as returned by computeMessageSize.
            int size = super.computeSerializedSize();
            if (requestParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParam);
            }
            if (lastData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, lastData);
            }
            if (historyData != null && historyData.length > 0) {
                for (int i = 0; i < historyData.length; i++) {
                    TrendLine element = historyData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public TrendLine_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads tags until 0, then returns; a tag that WireFormatNano.parseUnknownField rejects also ends the loop early
            // with what has been read so far.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left three bits plus the wire type. Tag 10 is
                // field 1 with wire type 2 (length-delimited), 18 is field 2 and 26 is field 3,
                // both with the same wire type.
                if (tag == 10) {
                    // Reusing an existing requestParam makes a repeated occurrence merge into the
                    // earlier one instead of replacing it.
                    if (requestParam == null) {
                        requestParam = new TrendLineRequest.TrendLine_Request();
                    }
                    input.readMessage(requestParam);
                } else if (tag == 18) {
                    if (lastData == null) {
                        lastData = new TrendLine();
                    }
                    input.readMessage(lastData);
                } else if (tag == 26) {
                    // Counts the consecutive field 3 records that start here, including the one
                    // whose tag was just read, so the array grows once per run rather than once
                    // per element.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // New elements go after any already present. For example, 2 existing entries
                    // plus a run of 3 give newArray a length of 5, and the reads fill indexes 2, 3
                    // and 4.
                    int j = historyData == null ? 0 : historyData.length;
                    TrendLine[] newArray = new TrendLine[j + i];
                    if (j != 0) {
                        System.arraycopy(historyData, 0, newArray, 0, j);
                    }
                    // each element but the last is followed by the tag of the next one
                    for (; j < newArray.length - 1; j++) {
                        newArray[j] = new TrendLine();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The last element of the run is read without a following readTag, because the
                    // outer loop's readTag consumes whatever tag comes next.
                    newArray[j] = new TrendLine();
                    input.readMessage(newArray[j]);
                    historyData = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a fresh instance and merges into it, so the result holds only what the stream
         * contains. IOExceptions from the stream propagate to the caller.
         */
        public static TrendLine_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TrendLine_Response()
                    .mergeFrom(input);
        }

        /**
         * The byte-array form goes through MessageNano.mergeFrom, which reports malformed bytes as
         * InvalidProtocolBufferNanoException.
         */
        public static TrendLine_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.<TrendLine_Response>mergeFrom(new TrendLine_Response(), data);
        }

        /**
         * A message with a repeated TrendPoint list at field 1 and three optional unsigned 32-bit
         * scalars at fields 2 to 4, whose presence is tracked separately from their values.
         */
        public static final class TrendLine
                extends MessageNano {
            private static volatile TrendLine[] _emptyArray;
            public TrendPoint[] trendLines;
            private int closePrice_;
            private int tradeDate_;
            /**
             * Presence flags: 0x1 for closePrice_, 0x2 for tradeDate_ and 0x4 for tradeTime_. An
             * explicitly set 0 is still written because its bit is on, while a cleared field reads
             * back as 0 and is not written.
             */
            private int bitField0_;
            private int tradeTime_;

            public static TrendLine[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TrendLine[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TrendLine() {
                clear();
            }

            public TrendLine clear() {
                // Zeroing bitField0_ marks every scalar absent, so the zeroed values below are not
                // serialized until a setter or mergeFrom sets them again.
                bitField0_ = 0;
                trendLines = TrendPoint.emptyArray();
                closePrice_ = 0;
                tradeDate_ = 0;
                tradeTime_ = 0;
                cachedSize = -1;
                return this;
            }

            public boolean hasClosePrice() {
                return (bitField0_ & 0x1) != 0;
            }


            public int getClosePrice() {
                return closePrice_;
            }


            public TrendLine setClosePrice(int value) {
                closePrice_ = value;
                bitField0_ |= 0x1;
                return this;
            }


            public TrendLine clearClosePrice() {
                closePrice_ = 0;
                // The mask 0xFFFFFFFE turns off only bit 0x1 and leaves the other presence bits as
                // they were. clearTradeDate and clearTradeTime do the same with 0xFFFFFFFD and
                // 0xFFFFFFFB.
                bitField0_ &= 0xFFFFFFFE;
                return this;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 0x2) != 0;
            }


            public int getTradeDate() {
                return tradeDate_;
            }


            public TrendLine setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 0x2;
                return this;
            }


            public TrendLine clearTradeDate() {
                tradeDate_ = 0;
                bitField0_ &= 0xFFFFFFFD;
                return this;
            }


            public boolean hasTradeTime() {
                return (bitField0_ & 0x4) != 0;
            }


            public int getTradeTime() {
                return tradeTime_;
            }


            public TrendLine setTradeTime(int value) {
                tradeTime_ = value;
                bitField0_ |= 0x4;
                return this;
            }


            public TrendLine clearTradeTime() {
                tradeTime_ = 0;
                bitField0_ &= 0xFFFFFFFB;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // The points are written first as field 1 records, then the scalars in
                // field-number order, each only when its presence bit is set.
                if (trendLines != null && trendLines.length > 0) {
                    for (int i = 0; i < trendLines.length; i++) {
                        TrendPoint element = trendLines[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if ((bitField0_ & 0x1) != 0) {
                    output.writeUInt32(2, closePrice_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeUInt32(3, tradeDate_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    output.writeUInt32(4, tradeTime_);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                // Adds the same parts, under the same presence checks, that writeTo emits, so the
                // two stay in step.
                int size = super.computeSerializedSize();
                if (trendLines != null && trendLines.length > 0) {
                    for (int i = 0; i < trendLines.length; i++) {
                        TrendPoint element = trendLines[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, closePrice_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, tradeDate_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, tradeTime_);
                }
                return size;
            }

            @Override
            public TrendLine mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        // The same run counting as in the outer message: it counts consecutive
                        // tag-10 records and fills them into a single new array.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = trendLines == null ? 0 : trendLines.length;
                        // In the simplest case, an empty list and a run of 1 give a length of 1.
                        // The loop body is then skipped, and the single element is read after the
                        // loop.
                        TrendPoint[] newArray = new TrendPoint[j + i];
                        if (j != 0) {
                            System.arraycopy(trendLines, 0, newArray, 0, j);
                        }
                        // each element but the last is followed by the tag of the next one
                        for (; j < newArray.length - 1; j++) {
                            newArray[j] = new TrendPoint();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        newArray[j] = new TrendPoint();
                        input.readMessage(newArray[j]);
                        trendLines = newArray;
                    } else if (tag == 16) {
                        // The unsigned wire value is stored in a signed int, so values of 2^31 and
                        // above show up as negative numbers in getClosePrice.
                        closePrice_ = input.readUInt32();
                        bitField0_ |= 0x1;
                    } else if (tag == 24) {
                        tradeDate_ = input.readUInt32();
                        bitField0_ |= 0x2;
                    } else if (tag == 32) {
                        tradeTime_ = input.readUInt32();
                        bitField0_ |= 0x4;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            public static TrendLine parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new TrendLine()
                        .mergeFrom(input);
            }

            public static TrendLine parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.<TrendLine>mergeFrom(new TrendLine(), data);
            }

            /**
             * A message with five optional scalars. Fields 1 to 3 are unsigned 32-bit values held
             * in ints, and fields 4 and 5 are unsigned 64-bit values held in longs.
             */
            public static final class TrendPoint
                    extends MessageNano {
                private static volatile TrendPoint[] _emptyArray;
                private int average_;
                private int price_;
                /**
                 * Presence flags: 0x1 for time_, 0x2 for price_, 0x4 for average_, 0x8 for volume_
                 * and 0x10 for amount_. The bit order follows the field numbers, not the order of
                 * these declarations.
                 */
                private int bitField0_;
                private int time_;
                private long volume_;
                private long amount_;

                public static TrendPoint[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new TrendPoint[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public TrendPoint() {
                    clear();
                }

                public TrendPoint clear() {
                    // Zeroing the flags marks all five fields absent, so a cleared point
                    // serializes to nothing beyond the base class's share.
                    bitField0_ = 0;
                    time_ = 0;
                    price_ = 0;
                    average_ = 0;
                    volume_ = 0L;
                    amount_ = 0L;
                    cachedSize = -1;
                    return this;
                }

                public boolean hasTime() {
                    return (bitField0_ & 0x1) != 0;
                }


                public int getTime() {
                    return time_;
                }


                public TrendPoint setTime(int value) {
                    time_ = value;
                    bitField0_ |= 0x1;
                    return this;
                }


                public TrendPoint clearTime() {
                    time_ = 0;
                    bitField0_ &= 0xFFFFFFFE;
                    return this;
                }

                public boolean hasPrice() {
                    return (bitField0_ & 0x2) != 0;
                }


                public int getPrice() {
                    return price_;
                }


                public TrendPoint setPrice(int value) {
                    price_ = value;
                    bitField0_ |= 0x2;
                    return this;
                }


                public TrendPoint clearPrice() {
                    price_ = 0;
                    bitField0_ &= 0xFFFFFFFD;
                    return this;
                }

                public boolean hasAverage() {
                    return (bitField0_ & 0x4) != 0;
                }


                public int getAverage() {
                    return average_;
                }


                public TrendPoint setAverage(int value) {
                    average_ = value;
                    bitField0_ |= 0x4;
                    return this;
                }


                public TrendPoint clearAverage() {
                    average_ = 0;
                    bitField0_ &= 0xFFFFFFFB;
                    return this;
                }


                public boolean hasVolume() {
                    return (bitField0_ & 0x8) != 0;
                }


                public long getVolume() {
                    return volume_;
                }


                public TrendPoint setVolume(long value) {
                    volume_ = value;
                    bitField0_ |= 0x8;
                    return this;
                }


                public TrendPoint clearVolume() {
                    volume_ = 0L;
                    // The mask 0xFFFFFFF7 clears only bit 0x8. clearAmount uses 0xFFFFFFEF to
                    // clear only bit 0x10.
                    bitField0_ &= 0xFFFFFFF7;
                    return this;
                }


                public boolean hasAmount() {
                    return (bitField0_ & 0x10) != 0;
                }


                public long getAmount() {
                    return amount_;
                }


                public TrendPoint setAmount(long value) {
                    amount_ = value;
                    bitField0_ |= 0x10;
                    return this;
                }


                public TrendPoint clearAmount() {
                    amount_ = 0L;
                    bitField0_ &= 0xFFFFFFEF;
                    return this;
                }


                @Override
                public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
                    // Fields are written in number order, 1 through 5, each only when its presence
                    // bit is on.
                    if ((bitField0_ & 0x1) != 0) {
                        output.writeUInt32(1, time_);
                    }
                    if ((bitField0_ & 0x2) != 0) {
                        output.writeUInt32(2, price_);
                    }
                    if ((bitField0_ & 0x4) != 0) {
                        output.writeUInt32(3, average_);
                    }
                    if ((bitField0_ & 0x8) != 0) {
                        // Longs go through writeUInt64 and computeUInt64Size rather than writeUInt32 and computeUInt32Size, so the writer and the
                        // size count must stay paired per type.
                        output.writeUInt64(4, volume_);
                    }
                    if ((bitField0_ & 0x10) != 0) {
                        output.writeUInt64(5, amount_);
                    }
                    super.writeTo(output);
                }


                @Override
                protected int computeSerializedSize() {
                    // Each presence check here mirrors one in writeTo, and each field uses the
                    // size routine that matches its writer.
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 0x1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, time_);
                    }
                    if ((bitField0_ & 0x2) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, price_);
                    }
                    if ((bitField0_ & 0x4) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(3, average_);
                    }
                    if ((bitField0_ & 0x8) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(4, volume_);
                    }
                    if ((bitField0_ & 0x10) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(5, amount_);
                    }
                    return size;
                }

                @Override
                public TrendPoint mergeFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        // Tags 8 to 40 are fields 1 to 5 as varints; 32 and 40 are read with the
                        // long reader readUInt64.
                        if (tag == 8) {
                            time_ = input.readUInt32();
                            bitField0_ |= 0x1;
                        } else if (tag == 16) {
                            price_ = input.readUInt32();
                            bitField0_ |= 0x2;
                        } else if (tag == 24) {
                            average_ = input.readUInt32();
                            bitField0_ |= 0x4;
                        } else if (tag == 32) {
                            volume_ = input.readUInt64();
                            bitField0_ |= 0x8;
                        } else if (tag == 40) {
                            amount_ = input.readUInt64();
                            bitField0_ |= 0x10;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }

                /**
                 * Builds a fresh point and merges the stream into it. Fields missing from the
                 * stream stay absent.
                 */
                public static TrendPoint parseFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    return new TrendPoint()
                            .mergeFrom(input);
                }

                /**
                 * Parses a complete byte array. Malformed data surfaces as
                 * InvalidProtocolBufferNanoException.
                 */
                public static TrendPoint parseFrom(byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.<TrendPoint>mergeFrom(new TrendPoint(), data);
                }
            }
        }
    }
}
