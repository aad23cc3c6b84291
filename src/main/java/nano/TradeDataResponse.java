/*
 * Models the reply to a trade data request as nano protobuf messages. TradeData_Response echoes
 * the request in field 1, lists TradeData records in field 2 and carries three optional ints in
 * fields 3 to 5. TradeData is a nested message of six optional ints, with presence kept in its own
 * bitField0_. For both types, computeSerializedSize and writeTo visit fields in the same order
 * under the same presence checks, so the cached size agrees with the written bytes. mergeFrom
 * reads the tags those methods write and appends records to any already held.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeDataResponse {
    public static final class TradeData_Response extends MessageNano {
        private static volatile TradeData_Response[] _emptyArray;
        /**
         * Presence bits for the outer message: 1 is lastDate, 2 is closePrice and 4 is
         * intervalSize; the echo and the record list need no bit because null or empty already
         * means absent.
         */
        private int bitField0_;
        private int closePrice_;
        /**
         * Public and may be null; when null, field 1 is left out of both the size and the output.
         */
        public TradeDataRequest.TradeData_Request inputParams;
        private int intervalSize_;
        private int lastDate_;
        /**
         * clear sets this to the shared empty TradeData array. Null entries are skipped when
         * sizing and writing, so they drop out of the output.
         */
        public TradeData[] outputParams;

        /**
         * Nested record message with six int fields, each with its own presence bit and has, get,
         * set and clear methods.
         */
        public static final class TradeData extends MessageNano {
            private static volatile TradeData[] _emptyArray;
            /**
             * Presence bits: 1 is time, 2 is price, 4 is volume, 8 is index, 16 is direction and
             * 32 is number.
             */
            private int bitField0_;
            private int direction_;
            private int index_;
            private int number_;
            private int price_;
            private int time_;
            private int volume_;

            /**
             * Same double-checked lazy init as the outer type. Each type caches its own empty
             * array, but both share InternalNano.LAZY_INIT_LOCK.
             */
            public static TradeData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TradeData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public TradeData() {
                clear();
            }

            /**
             * Drops every presence bit and zeros every value; cachedSize -1 makes the next size
             * query recompute.
             */
            public TradeData clear() {
                this.bitField0_ = 0;
                this.time_ = 0;
                this.price_ = 0;
                this.volume_ = 0;
                this.index_ = 0;
                this.direction_ = 0;
                this.number_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public boolean hasTime() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getTime() {
                return this.time_;
            }

            /**
             * Setting any value, 0 included, raises bit 1 so time is written. clearTime drops the
             * bit with mask -2, which is ~1.
             */
            public TradeData setTime(int value) {
                this.time_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public TradeData clearTime() {
                this.time_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public boolean hasPrice() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getPrice() {
                return this.price_;
            }

            public TradeData setPrice(int value) {
                this.price_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public TradeData clearPrice() {
                this.price_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public boolean hasVolume() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getVolume() {
                return this.volume_;
            }

            public TradeData setVolume(int value) {
                this.volume_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public TradeData clearVolume() {
                this.volume_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public boolean hasIndex() {
                return (this.bitField0_ & 8) != 0;
            }

            public int getIndex() {
                return this.index_;
            }

            public TradeData setIndex(int value) {
                this.index_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public TradeData clearIndex() {
                this.index_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public boolean hasDirection() {
                return (this.bitField0_ & 16) != 0;
            }

            public int getDirection() {
                return this.direction_;
            }

            public TradeData setDirection(int value) {
                this.direction_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            public TradeData clearDirection() {
                this.direction_ = 0;
                // -17 is ~16, so only the direction bit is removed; clearNumber uses -33, which is
                // ~32, the same way.
                this.bitField0_ &= -17;
                return this;
            }

            public boolean hasNumber() {
                return (this.bitField0_ & 32) != 0;
            }

            public int getNumber() {
                return this.number_;
            }

            public TradeData setNumber(int value) {
                this.number_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public TradeData clearNumber() {
                this.number_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // uint32 sizing: values 0 to 127 take one byte after the one-byte tag, 128 to
                    // 16383 take two, and negative ints take five.
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.time_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, this.price_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, this.volume_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, this.index_);
                }
                // direction is sized with computeSInt32Size, written with writeSInt32 and read with readSInt32, unlike the computeUInt32Size, writeUInt32 and
                // readUInt32 used for the other five fields. Keep those three in step.
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(5, this.direction_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    return size + CodedOutputByteBufferNano.computeUInt32Size(6, this.number_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields go out in number order 1 to 6, matching computeSerializedSize, and each
                // is written only when its bit is set.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.time_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt32(2, this.price_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeUInt32(3, this.volume_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt32(4, this.index_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    // Zigzag example: direction -1 maps to 1 and 1 maps to 2, so both fit in one
                    // byte; as uint32, the -1 would need five.
                    output.writeSInt32(5, this.direction_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeUInt32(6, this.number_);
                }
                super.writeTo(output);
            }

            /**
             * Reads a standalone TradeData from the stream until tag 0 or a stop from
             * parseUnknownField.
             */
            public static TradeData parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TradeData().mergeFrom(input);
            }

            @Override
            public TradeData mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // Tags 8, 16, 24, 32, 40 and 48 are fields 1 to 6 as varints. A later
                    // duplicate tag overwrites the earlier value.
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.time_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.price_ = input.readUInt32();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        this.volume_ = input.readUInt32();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.index_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (tag == 40) {
                        this.direction_ = input.readSInt32();
                        this.bitField0_ |= 16;
                    } else if (tag != 48) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.number_ = input.readUInt32();
                        this.bitField0_ |= 32;
                    }
                }
            }

            public static TradeData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TradeData(), data);
            }
        }

        /**
         * Double-checked lazy init of the outer type's own shared empty array.
         */
        public static TradeData_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TradeData_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TradeData_Response() {
            clear();
        }

        /**
         * Resets the echo to null and the record list to the shared empty array rather than null,
         * so callers can read its length without a null test.
         */
        public TradeData_Response clear() {
            this.bitField0_ = 0;
            this.inputParams = null;
            this.outputParams = TradeData.emptyArray();
            this.lastDate_ = 0;
            this.closePrice_ = 0;
            this.intervalSize_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public boolean hasLastDate() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getLastDate() {
            return this.lastDate_;
        }

        /**
         * Raises bit 1, so a zero lastDate is still sent; clearLastDate drops the bit with -2.
         */
        public TradeData_Response setLastDate(int value) {
            this.lastDate_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public TradeData_Response clearLastDate() {
            this.lastDate_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public boolean hasClosePrice() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getClosePrice() {
            return this.closePrice_;
        }

        public TradeData_Response setClosePrice(int value) {
            this.closePrice_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public TradeData_Response clearClosePrice() {
            this.closePrice_ = 0;
            // -3 is ~2, dropping only the closePrice bit; clearIntervalSize uses -5 in the same
            // way for bit 4.
            this.bitField0_ &= -3;
            return this;
        }

        public boolean hasIntervalSize() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getIntervalSize() {
            return this.intervalSize_;
        }

        public TradeData_Response setIntervalSize(int value) {
            this.intervalSize_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public TradeData_Response clearIntervalSize() {
            this.intervalSize_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Order is the field 1 echo, then each record, then fields 3 to 5, matching writeTo.
            int size = super.computeSerializedSize();
            TradeDataRequest.TradeData_Request request = this.inputParams;
            if (request != null) {
                // computeMessageSize includes the tag, the length varint and the nested message's
                // own size, so the echo's set fields decide its share.
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            TradeData[] current = this.outputParams;
            if (current != null && current.length > 0) {
                int i = 0;
                while (true) {
                    TradeData[] elements = this.outputParams;
                    if (i >= elements.length) {
                        break;
                    }
                    TradeData element = elements[i];
                    if (element != null) {
                        // Each non-null record costs one tag byte, a length varint and its body.
                        // For example, a record holding only time=5 has a 2-byte body, giving 1 +
                        // 1 + 2 = 4 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.lastDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.closePrice_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.intervalSize_);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null list entries are passed over here, as in computeSerializedSize, which keeps the
            // two methods in agreement.
            TradeDataRequest.TradeData_Request request = this.inputParams;
            if (request != null) {
                output.writeMessage(1, request);
            }
            TradeData[] current = this.outputParams;
            if (current != null && current.length > 0) {
                int i = 0;
                while (true) {
                    TradeData[] elements = this.outputParams;
                    if (i >= elements.length) {
                        break;
                    }
                    TradeData element = elements[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(3, this.lastDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(4, this.closePrice_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(5, this.intervalSize_);
            }
            super.writeTo(output);
        }

        public static TradeData_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TradeData_Response().mergeFrom(input);
        }

        @Override
        public TradeData_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 10 is field 1 length-delimited, tag 18 is field 2 length-delimited, and tags
                // 24, 32 and 40 are fields 3 to 5 as varints.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A second field 1 entry merges into the existing echo: values it carries
                    // overwrite the old ones and its set bits are added.
                    if (this.inputParams == null) {
                        this.inputParams = new TradeDataRequest.TradeData_Request();
                    }
                    input.readMessage(this.inputParams);
                } else if (tag == 18) {
                    // Counts the consecutive tag-18 records starting here, then rewinds, so the
                    // array grows once per run. With 1 record held and a run of 2, newSize is 3
                    // and the held record stays at index 0.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    TradeData[] oldArray = this.outputParams;
                    int index = oldArray == null ? 0 : oldArray.length;
                    int newSize = arrayLength + index;
                    TradeData[] newArray = new TradeData[newSize];
                    if (index != 0) {
                        System.arraycopy(oldArray, 0, newArray, 0, index);
                    }
                    // readTag is called between entries but not after the last one, so the outer loop
                    // reads the tag that follows the run.
                    while (index < newSize - 1) {
                        // Each record gets a fresh TradeData, so readMessage fills an empty object
                        // rather than merging into an older one.
                        newArray[index] = new TradeData();
                        input.readMessage(newArray[index]);
                        input.readTag();
                        index++;
                    }
                    newArray[index] = new TradeData();
                    input.readMessage(newArray[index]);
                    this.outputParams = newArray;
                } else if (tag == 24) {
                    this.lastDate_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 32) {
                    this.closePrice_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag != 40) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.intervalSize_ = input.readUInt32();
                    this.bitField0_ |= 4;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh response; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static TradeData_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TradeData_Response(), data);
        }
    }
}
