/*
 * Holds a request message with a uint32 goodsId, an int32 limitSize and an optional nested
 * LastBargain, and converts it to and from the protobuf wire format through the nano runtime. The
 * two scalars use presence bits in bitField0_, while lastBargain counts as present whenever its
 * reference is non-null; writeTo emits the fields in the order 1, 2, 3. mergeFrom reads them back,
 * merging any tag-26 record into a LastBargain already held rather than replacing it. LastBargain
 * is a three-field message of uint32 time, index and date, each with its own presence bit.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BargainTicksRequest {
    public static final class BargainTicks_Request
            extends MessageNano {

        /**
         * Zero-length array shared by every caller after the first emptyArray call.
         */
        private static volatile BargainTicks_Request[] _emptyArray;

        /**
         * Double-checked lazy creation guarded by the lock on InternalNano.LAZY_INIT_LOCK; the field is volatile so that
         * unlocked readers see the finished array.
         */
        public static BargainTicks_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BargainTicks_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        // field 1
        private int goodsId_;

        public int getGoodsId() {
            return goodsId_;
        }

        public BargainTicks_Request setGoodsId(final int value) {
                goodsId_ = value;
                // Bit 0x1 marks goodsId present; a value of 0 set here is still written.
                bitField0_ |= 0x00000001;

            return this;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public BargainTicks_Request clearGoodsId() {
                goodsId_ = 0;
                // Clears the bit so writeTo skips field 1; the zeroed value only matters to
                // getGoodsId.
                bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }


        // field 2
        private int limitSize_;

        public int getLimitSize() {
            return limitSize_;
        }

        public BargainTicks_Request setLimitSize(final int value) {
                limitSize_ = value;
                // Bit 0x2 marks limitSize. lastBargain needs no bit because its null check plays
                // that part.
                bitField0_ |= 0x00000002;

            return this;
        }

        public boolean hasLimitSize() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public BargainTicks_Request clearLimitSize() {
                limitSize_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }


        // field 3
        public LastBargain lastBargain = null;


        /**
         * Starts with no bits and no nested message, so nothing is written until a field is set.
         */
        public BargainTicks_Request() {
            clear();
        }

        public BargainTicks_Request clear() {
                bitField0_ = 0;
                goodsId_ = 0;
                limitSize_ = 0;
                // Drops the reference rather than clearing the nested object, so a LastBargain the
                // caller still holds keeps its values.
                lastBargain = null;

            // Marks the cached size stale so the next size request recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                        // goodsId is uint32; a negative int is sent as its unsigned 32-bit pattern
                        // in five varint bytes.
                        output.writeUInt32(1, goodsId_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                        // limitSize is int32, so a negative value is sign-extended and takes ten
                        // varint bytes, compared with five for the same bits as uint32.
                        output.writeInt32(2, limitSize_);
                }

                if (lastBargain != null) {
                    // Tag 26 is field 3, length-delimited. A LastBargain with all bits clear still
                    // writes two bytes: the tag and a zero length.
                    output.writeMessage(3, lastBargain);
                }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly what writeTo writes, in the same encodings, so length prefixes
            // match the bytes produced.
            int size = super.computeSerializedSize();

                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(1, goodsId_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, limitSize_);
                }

                if (lastBargain != null) {
                    // Counts the tag, the length prefix and the nested message's own serialized
                    // size.
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(3, lastBargain);
                }

            return size;
        }

        @Override
        public BargainTicks_Request mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Reads tagged fields until the end of input or a field that cannot be skipped
            while (true) {
                // Tags 8 and 16 are fields 1 and 2 as varints; 26 is field 3 with wire type 2.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // Done.
                        return this;

                    default: {
                        // Unknown fields are skipped and not kept, since nothing in this class
                        // stores them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 8: {
                        goodsId_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }

                    case 16: {
                        // Read as signed int32 to match writeInt32 in writeTo.
                        limitSize_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }

                    case 26: {
                        // A second tag 26 merges into the LastBargain already held: fields present
                        // in the later record overwrite, and the others stay.
                        if (lastBargain == null) {
                            lastBargain = new LastBargain();
                        }
                        // readMessage reads the length prefix and confines the nested mergeFrom to
                        // that many bytes.
                        input.readMessage(lastBargain);
                        break;
                    }
                }
            }
        }

        public static BargainTicks_Request parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            // Fills a new request from the whole array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano
                    .mergeFrom(new BargainTicks_Request(), data);
        }

        public static BargainTicks_Request parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position up to its end or current limit.
            return new BargainTicks_Request().mergeFrom(input);
        }

        /**
         * Presence bits: 0x1 is goodsId and 0x2 is limitSize.
         */
        private int bitField0_;

        /**
         * Nested message held in lastBargain. All three fields are uint32 and are tracked by this
         * class's own bitField0_.
         */
        public static final class LastBargain
                extends MessageNano {

            private static volatile LastBargain[] _emptyArray;

            /**
             * Double-checked lazy creation of the shared zero-length array, under the same InternalNano.LAZY_INIT_LOCK
             * lock used by the other message classes.
             */
            public static LastBargain[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new LastBargain[0];
                        }
                    }
                }
                return _emptyArray;
            }

            // field 1
            private int time_;

            public int getTime() {
                return time_;
            }

            public LastBargain setTime(final int value) {
                    time_ = value;
                    // Bit 0x1 marks time present, so a time of 0 set here is still written.
                    bitField0_ |= 0x00000001;

                return this;
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public LastBargain clearTime() {
                    time_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }


            // field 2
            private int index_;

            public int getIndex() {
                return index_;
            }

            public LastBargain setIndex(final int value) {
                    index_ = value;
                    // Bit 0x2 marks index present.
                    bitField0_ |= 0x00000002;

                return this;
            }

            public boolean hasIndex() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public LastBargain clearIndex() {
                    index_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }


            // field 3
            private int date_;

            public int getDate() {
                return date_;
            }

            public LastBargain setDate(final int value) {
                    date_ = value;
                    // Bit 0x4 marks date present.
                    bitField0_ |= 0x00000004;

                return this;
            }

            public boolean hasDate() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public LastBargain clearDate() {
                    date_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }


            /**
             * Starts with all bits clear, so an empty instance serializes to zero bytes.
             */
            public LastBargain() {
                clear();
            }

            public LastBargain clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    index_ = 0;
                    date_ = 0;

                // Marks the cached size stale so the parent's computeMessageSize sees current
                // values.
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                            // time is a uint32 varint; 100000 needs three varint bytes, four with
                            // the tag.
                            output.writeUInt32(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                            output.writeUInt32(2, index_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                            output.writeUInt32(3, date_);
                    }

                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                // Branches mirror writeTo one for one, so the size equals the bytes written.
                int size = super.computeSerializedSize();

                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(2, index_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(3, date_);
                    }

                return size;
            }

            /**
             * Tags 8, 16 and 24 are fields 1 to 3 with wire type 0. A repeated tag overwrites the
             * earlier value; unknown tags go to WireFormatNano.parseUnknownField.
             */
            @Override
            public LastBargain mergeFrom(
                    final CodedInputByteBufferNano input) throws IOException {
                // Reads tagged fields until the end of input or a field that cannot be skipped
                while (true) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Done.
                            return this;

                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }

                        case 8: {
                            // readUInt32 returns the raw 32 bits in an int; values above
                            // Integer.MAX_VALUE come back negative.
                            time_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }

                        case 16: {
                            index_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }

                        case 24: {
                            date_ = input.readUInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            }

            public static LastBargain parseFrom(
                    final byte[] data) throws InvalidProtocolBufferNanoException {
                // Fills a new LastBargain from the whole array; malformed bytes surface as
                // InvalidProtocolBufferNanoException.
                return MessageNano
                        .mergeFrom(new LastBargain(), data);
            }

            public static LastBargain parseFrom(
                    final CodedInputByteBufferNano input) throws IOException {
                // Reads from the stream's current position up to its end or current limit.
                return new LastBargain().mergeFrom(input);
            }

            /**
             * Presence bits: 0x1 is time, 0x2 is index and 0x4 is date.
             */
            private int bitField0_;
        }
    }
}
