/*
 * Defines protobuf nano messages for a minute-data reply. MinuteData_Response pairs a request
 * message (field 1) with a MinuteLine (field 2). MinuteLine holds a repeated list of MinutePoint
 * entries (field 1), and each MinutePoint carries four optional unsigned scalars whose presence is
 * tracked by bits. Each class follows the same cycle: the constructor calls clear() to reset
 * fields and the size cache, and mergeFrom reads tags until the data ends and fills fields.
 * computeSerializedSize and writeTo walk the fields in the same order under the same conditions,
 * so the computed size matches the bytes written.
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
 * Acts only as a namespace; a class nested in an interface is implicitly public and static.
 */
public interface MinuteDataResponse {
    /**
     * Both sub-messages are optional: a null field is treated as absent and is skipped by both
     * sizing and writing.
     */
    final class MinuteData_Response extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(); volatile so a thread that sees it
         * non-null also sees the fully built array.
         */
        private static volatile MinuteData_Response[] _emptyArray;
        /**
         * Field 1, a length-delimited sub-message; null until set or parsed.
         */
        public MinuteDataRequest.MinuteData_Request input;
        public MinuteLine output;

        /**
         * Starts from the cleared state, so both fields are null and the cached size is marked
         * invalid.
         */
        public MinuteData_Response() {
            clear();
        }

        /**
         * Creates the shared array once under the library's init lock; the second null check stops
         * two threads that both saw null from each creating an array.
         */
        public static MinuteData_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MinuteData_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Merges a complete byte array into a fresh instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static MinuteData_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MinuteData_Response(), data);
        }

        /**
         * Reads from an already open stream into a fresh instance until the data ends or an
         * end-group tag is met.
         */
        public static MinuteData_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MinuteData_Response().mergeFrom(input);
        }

        /**
         * Setting cachedSize to -1 forces the next size request to recompute; returns this so
         * calls can be chained.
         */
        public MinuteData_Response clear() {
            input = null;
            output = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size so whatever the superclass contributes is included in the
            // total.
            int size = super.computeSerializedSize();
            if (input != null) {
                // Counts the tag, the length prefix and the nested message body for field 1.
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if (output != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, output);
            }
            return size;
        }

        @Override
        public MinuteData_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left by 3 ORed with the wire type; 0 means the
                // data has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped; a false return means an end-group tag, which
                        // ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    // 10 is field 1 (1 << 3) with wire type 2, length-delimited.
                    case 10:
                        // An existing request is reused, so a second field-1 record merges into it
                        // rather than replacing it.
                        if (this.input == null) {
                            this.input = new MinuteDataRequest.MinuteData_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    // 18 is field 2 ((2 << 3) | 2); merges into an existing MinuteLine the same
                    // way.
                    case 18:
                        if (this.output == null) {
                            this.output = new MinuteLine();
                        }
                        input.readMessage(this.output);
                        break;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.input != null) {
                output.writeMessage(1, this.input);
            }
            if (this.output != null) {
                output.writeMessage(2, this.output);
            }
            super.writeTo(output);
        }

        /**
         * Wraps the repeated list of points as field 1; null entries inside the array are skipped
         * when sizing and writing.
         */
        public static final class MinuteLine extends MessageNano {
            private static volatile MinuteLine[] _emptyArray;
            /**
             * Field 1, repeated; clear() sets it to the shared empty array rather than null.
             */
            public MinutePoint[] line;

            public MinuteLine() {
                clear();
            }

            public static MinuteLine[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MinuteLine[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MinuteLine parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MinuteLine(), data);
            }

            public static MinuteLine parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MinuteLine().mergeFrom(input);
            }

            public MinuteLine clear() {
                // Reusing the shared empty array means a cleared message allocates nothing and the
                // loops below see length 0.
                line = MinutePoint.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each non-null element adds its own tag and length prefix, so three points
                // produce three separate tag-10 records.
                if (line != null && line.length > 0) {
                    for (int i = 0; i < line.length; i++) {
                        MinutePoint element = line[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public MinuteLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                        // Reads a run of consecutive field-1 records as one batch:
                        // getRepeatedFieldArrayLength counts how many tag-10 records follow in a
                        // row, and the array grows by that count.
                        case 10:
                            MinutePoint[] newArray;
                            int i;
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    10);
                            if (this.line == null) {
                                i = 0;
                            } else {
                                i = this.line.length;
                            }
                            // Example: with 2 points already held and 3 records following,
                            // newArray gets 5 slots and the old 2 are copied into slots 0 and 1.
                            newArray = new MinutePoint[(arrayLength + i)];
                            if (i != 0) {
                                System.arraycopy(this.line, 0, newArray, 0, i);
                            }
                            while (true) {
                                int i2 = i;
                                // Every record but the last is followed by readTag, which consumes
                                // the next tag 10 the count guaranteed; the tag after the last
                                // record is left for the outer loop. In the example, slots 2 and 3
                                // take this branch and slot 4 takes the other.
                                if (i2 < newArray.length - 1) {
                                    newArray[i2] = new MinutePoint();
                                    input.readMessage(newArray[i2]);
                                    input.readTag();
                                    i = i2 + 1;
                                } else {
                                    newArray[i2] = new MinutePoint();
                                    input.readMessage(newArray[i2]);
                                    // The field is replaced only after every counted record has
                                    // been read.
                                    this.line = newArray;
                                    break;
                                }
                            }
                    }
                }
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes each non-null point as its own field-1 record, in array order.
                if (this.line != null && this.line.length > 0) {
                    for (int i = 0; i < this.line.length; i++) {
                        MinutePoint element = this.line[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Four optional unsigned scalars, each with a bit in bitField0_ (time 1, price 2,
             * volume 4, trade 8), so a value set to 0 can be told apart from an unset one.
             */
            public static final class MinutePoint extends MessageNano {
                private static volatile MinutePoint[] _emptyArray;
                /**
                 * Presence mask; only fields whose bit is set are counted and written.
                 */
                private int bitField0_;
                private int price_;
                private int time_;
                private int trade_;
                /**
                 * Field 3, the only 64-bit field, read and written as a uint64 varint.
                 */
                private long volume_;

                public MinutePoint() {
                    clear();
                }

                public static MinutePoint[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new MinutePoint[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static MinutePoint parseFrom(byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new MinutePoint(), data);
                }

                public static MinutePoint parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new MinutePoint().mergeFrom(input);
                }

                /**
                 * Zeroes every value and every presence bit together, so no has*() method reports
                 * true afterwards.
                 */
                public MinutePoint clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    price_ = 0;
                    volume_ = 0;
                    trade_ = 0;
                    cachedSize = -1;
                    return this;
                }

                public MinutePoint clearPrice() {
                    this.price_ = 0;
                    // -3 is ~2 in two's complement, so only the price bit is cleared.
                    this.bitField0_ &= -3;
                    return this;
                }

                public MinutePoint clearTime() {
                    this.time_ = 0;
                    // -2 is ~1, clearing only the time bit.
                    this.bitField0_ &= -2;
                    return this;
                }

                public MinutePoint clearTrade() {
                    this.trade_ = 0;
                    // -9 is ~8, clearing only the trade bit.
                    this.bitField0_ &= -9;
                    return this;
                }

                public MinutePoint clearVolume() {
                    this.volume_ = 0;
                    // -5 is ~4, clearing only the volume bit.
                    this.bitField0_ &= -5;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Bits map to field numbers in order: bit 1 to field 1 (time), bit 2 to field
                    // 2 (price), bit 4 to field 3 (volume), bit 8 to field 4 (trade).
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.price_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(3, this.volume_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        // Being the last field, it returns directly; the total equals adding and
                        // then falling through.
                        return size + CodedOutputByteBufferNano.computeUInt32Size(4, this.trade_);
                    }
                    return size;
                }

                /**
                 * Returns 0 when the field is unset; use hasPrice() to tell a stored 0 from an
                 * absent value.
                 */
                public int getPrice() {
                    return this.price_;
                }

                public int getTime() {
                    return this.time_;
                }

                public int getTrade() {
                    return this.trade_;
                }

                public long getVolume() {
                    return this.volume_;
                }

                public boolean hasPrice() {
                    return (this.bitField0_ & 2) != 0;
                }

                public boolean hasTime() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasTrade() {
                    return (this.bitField0_ & 8) != 0;
                }

                public boolean hasVolume() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public MinutePoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (varint); each
                        // read also sets that field's presence bit.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            case 8:
                                this.time_ = input.readUInt32();
                                this.bitField0_ |= 1;
                                break;
                            case 16:
                                this.price_ = input.readUInt32();
                                this.bitField0_ |= 2;
                                break;
                            case 24:
                                this.volume_ = input.readUInt64();
                                this.bitField0_ |= 4;
                                break;
                            case 32:
                                this.trade_ = input.readUInt32();
                                this.bitField0_ |= 8;
                                break;
                            default:
                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                                return this;
                        }
                    }
                }

                /**
                 * Setting a value also marks it present, so even 0 is written out afterwards.
                 */
                public MinutePoint setPrice(int value) {
                    this.price_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                public MinutePoint setTime(int value) {
                    this.time_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                public MinutePoint setTrade(int value) {
                    this.trade_ = value;
                    this.bitField0_ |= 8;
                    return this;
                }

                public MinutePoint setVolume(long value) {
                    this.volume_ = value;
                    this.bitField0_ |= 4;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Writes only the present fields, in ascending field number, matching
                    // computeSerializedSize.
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeUInt32(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeUInt32(2, this.price_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        output.writeUInt64(3, this.volume_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        output.writeUInt32(4, this.trade_);
                    }
                    super.writeTo(output);
                }
            }
        }
    }
}
