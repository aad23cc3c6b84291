/*
 * Holds a response message that carries a nested request object, a repeated list of nested
 * TickByTick messages and three uint32 scalars, and moves it to and from the protobuf wire format
 * through the nano runtime. The scalars use presence bits in bitField0_. The nested request counts
 * as present when its reference is not null, and the list is written one element at a time,
 * skipping null slots. mergeFrom adds to what the instance already holds: a second copy of field 1
 * merges into the existing request object, and new ticks are appended to the existing array.
 * TickByTick, nested inside, is a six-field message with its own bits; it uses unsigned 64-bit
 * varints for its three long fields and signed int32 for tradeDirection.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BargainDataResponse {
    public static final class BargainData_Response
            extends MessageNano {

        /**
         * Zero-length array shared by all callers after the first emptyArray call.
         */
        private static volatile BargainData_Response[] _emptyArray;

        /**
         * Double-checked lazy creation; the volatile field and the lock on InternalNano.LAZY_INIT_LOCK make every caller
         * share one zero-length array.
         */
        public static BargainData_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BargainData_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        // field 1
        public BargainDataRequest.BargainData_Request inputParams = null;

        // field 2, repeated
        public TickByTick[] outputParams;

        // field 3
        private int lastDate_;

        public int getLastDate() {
            return lastDate_;
        }

        public BargainData_Response setLastDate(final int value) {
                lastDate_ = value;
                // Bit 0x1 of this class's bitField0_ means lastDate. Bits count only the scalar
                // fields, so bits 0x1 to 0x4 map to field numbers 3 to 5.
                bitField0_ |= 0x00000001;

            return this;
        }

        public boolean hasLastDate() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public BargainData_Response clearLastDate() {
                lastDate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }


        // field 4
        private int closePrice_;

        public int getClosePrice() {
            return closePrice_;
        }

        public BargainData_Response setClosePrice(final int value) {
                closePrice_ = value;
                bitField0_ |= 0x00000002;

            return this;
        }

        public boolean hasClosePrice() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public BargainData_Response clearClosePrice() {
                closePrice_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }


        // field 5
        private int openInterest_;

        public int getOpenInterest() {
            return openInterest_;
        }

        public BargainData_Response setOpenInterest(final int value) {
                openInterest_ = value;
                bitField0_ |= 0x00000004;

            return this;
        }

        public boolean hasOpenInterest() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public BargainData_Response clearOpenInterest() {
                openInterest_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }


        /**
         * After construction inputParams is null and outputParams is the shared empty array, so
         * nothing is written until a field is filled in.
         */
        public BargainData_Response() {
            clear();
        }

        public BargainData_Response clear() {
                bitField0_ = 0;
                inputParams = null;
                // An empty list is the shared empty array, not null, so code that reads
                // outputParams can use its length directly. writeTo and computeSerializedSize
                // still test for null because the field is public and may be set to null.
                outputParams = TickByTick.emptyArray();
                lastDate_ = 0;
                closePrice_ = 0;
                openInterest_ = 0;

            // Marks the cached size stale so the next size request recomputes it from the fields
            // just reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if (inputParams != null) {
                    // writeMessage writes tag 10, the nested message's size as a varint, then its
                    // bytes; a request with no bits set still costs two bytes (tag and zero
                    // length).
                    output.writeMessage(1, inputParams);
                }

                // Each non-null element becomes its own tag-18 record, in array order. Null slots
                // are dropped, so [a, null, b] is written as two records and reads back as a
                // two-element array.
                if (outputParams != null && outputParams.length > 0) {
                    for (int i = 0; i < outputParams.length; i++) {
                        final TickByTick element = outputParams[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }

                if ((bitField0_ & 0x00000001) != 0) {
                        // Fields 3 to 5 are uint32; a negative int is sent as its unsigned 32-bit
                        // pattern, five varint bytes after the tag.
                        output.writeUInt32(3, lastDate_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                        output.writeUInt32(4, closePrice_);
                }

                if ((bitField0_ & 0x00000004) != 0) {
                        output.writeUInt32(5, openInterest_);
                }

            // Anything the base class writes goes after fields 1 to 5.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must visit exactly what writeTo writes (the request, each non-null tick, then the
            // three bit-guarded scalars) so the total matches the bytes produced.
            int size = super.computeSerializedSize();

                if (inputParams != null) {
                    // Counts the tag, the length prefix and the nested request's own serialized
                    // size.
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, inputParams);
                }

                if (outputParams != null && outputParams.length > 0) {
                    for (int i = 0; i < outputParams.length; i++) {
                        final TickByTick element = outputParams[i];
                        if (element != null) {
                            // Each tick costs a tag, a length prefix and its body. A tick with
                            // only time = 5 set has a 2-byte body, so it adds 1 + 1 + 2 = 4 bytes.
                            size += CodedOutputByteBufferNano
                                    .computeMessageSize(2, element);
                        }
                    }
                }

                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(3, lastDate_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(4, closePrice_);
                }

                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(5, openInterest_);
                }

            return size;
        }

        @Override
        public BargainData_Response mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Reads tagged fields until the end of input or a field that cannot be skipped
            while (true) {
                // Tags 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited); 24, 32
                // and 40 are fields 3 to 5 as varints.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // Done.
                        return this;

                    default: {
                        // Unknown fields are skipped over and not kept, since nothing in this
                        // class stores them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 10: {
                        // A second tag 10 merges into the request already held instead of
                        // replacing it. Fields present in the later copy overwrite; fields absent
                        // from it keep their earlier values.
                        if (inputParams == null) {
                            inputParams = new BargainDataRequest.BargainData_Request();
                        }
                        // readMessage reads the length prefix and confines the nested mergeFrom to
                        // that many bytes, so the request cannot read past its own record.
                        input.readMessage(inputParams);
                        break;
                    }

                    case 18: {
                        // WireFormatNano.getRepeatedFieldArrayLength gives the length of the run of consecutive field-2 entries
                        // starting at this one. The new entries are appended after any already
                        // held. For example, 2 held plus a run of 3 makes an array of 5.
                        final int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Count already held; a null array counts as zero, so no copy is made for
                        // it.
                        final int i = outputParams == null ? 0 : outputParams.length;
                        final TickByTick[] newArray =
                                new TickByTick[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParams, 0, newArray, 0, i);
                        }
                        // Every entry except the last is followed by another tag 18 in the run;
                        // that tag is read with input.readTag() and dropped, so the next entry can be
                        // read.
                        for (int j = i; j < newArray.length - 1; j++) {
                            // Every slot gets a new TickByTick, so appended entries never share
                            // state with entries held before.
                            newArray[j] = new TickByTick();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // The last element is read without consuming the following tag.
                        newArray[newArray.length - 1] = new TickByTick();
                        // With a run of one the loop above does nothing and only this read runs.
                        // With 2 held and a run of 3, the loop fills slots 2 and 3 and this line
                        // fills slot 4.
                        input.readMessage(newArray[newArray.length - 1]);
                        // The field is replaced only after every entry in the run has been read;
                        // an exception midway leaves the old array in place.
                        outputParams = newArray;
                        break;
                    }

                    case 24: {
                        // A repeated tag 24 overwrites the earlier value; the last one wins. The
                        // same holds for tags 32 and 40.
                        lastDate_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }

                    case 32: {
                        closePrice_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }

                    case 40: {
                        openInterest_ = input.readUInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static BargainData_Response parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            // Fills a new response from the whole array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano
                    .mergeFrom(new BargainData_Response(), data);
        }

        public static BargainData_Response parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position up to its end or current limit.
            return new BargainData_Response().mergeFrom(input);
        }

        /**
         * Presence bits: 0x1 is lastDate, 0x2 is closePrice and 0x4 is openInterest. inputParams
         * and outputParams have no bit because null and the array length stand in for presence.
         */
        private int bitField0_;

        /**
         * Nested tick message held in outputParams. Each instance tracks its six fields in its own
         * bitField0_, independent of the enclosing response's bits.
         */
        public static final class TickByTick
                extends MessageNano {

            private static volatile TickByTick[] _emptyArray;

            /**
             * Same double-checked lazy creation as the outer classes; clear on the response uses
             * this array to represent an empty tick list.
             */
            public static TickByTick[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TickByTick[0];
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

            public TickByTick setTime(final int value) {
                    time_ = value;
                    // Bit 0x1 marks time. Setting it to 0 still makes the field go on the wire,
                    // since writeTo tests the bit, not the value.
                    bitField0_ |= 0x00000001;

                return this;
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public TickByTick clearTime() {
                    time_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }


            // field 2
            private int price_;

            public int getPrice() {
                return price_;
            }

            public TickByTick setPrice(final int value) {
                    price_ = value;
                    bitField0_ |= 0x00000002;

                return this;
            }

            public boolean hasPrice() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public TickByTick clearPrice() {
                    price_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }


            // field 3
            private long volume_;

            public long getVolume() {
                return volume_;
            }

            public TickByTick setVolume(final long value) {
                    volume_ = value;
                    // Field 3 is uint64, so a negative long is written as its full 64-bit pattern
                    // and takes ten varint bytes after the tag.
                    bitField0_ |= 0x00000004;

                return this;
            }

            public boolean hasVolume() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public TickByTick clearVolume() {
                    volume_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000004);

                return this;
            }


            // field 4
            private long tradeNo_;

            public long getTradeNo() {
                return tradeNo_;
            }

            public TickByTick setTradeNo(final long value) {
                    tradeNo_ = value;
                    bitField0_ |= 0x00000008;

                return this;
            }

            public boolean hasTradeNo() {
                return (bitField0_ & 0x00000008) != 0;
            }

            public TickByTick clearTradeNo() {
                    tradeNo_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000008);

                return this;
            }


            // field 5
            private int tradeDirection_;

            public int getTradeDirection() {
                return tradeDirection_;
            }

            public TickByTick setTradeDirection(final int value) {
                    tradeDirection_ = value;
                    // tradeDirection is the only signed field in this message; writeInt32
                    // sign-extends a negative value to ten varint bytes.
                    bitField0_ |= 0x00000010;

                return this;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 0x00000010) != 0;
            }

            public TickByTick clearTradeDirection() {
                    tradeDirection_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000010);

                return this;
            }


            // field 6
            private long holdVolume_;

            public long getHoldVolume() {
                return holdVolume_;
            }

            public TickByTick setHoldVolume(final long value) {
                    holdVolume_ = value;
                    bitField0_ |= 0x00000020;

                return this;
            }

            public boolean hasHoldVolume() {
                return (bitField0_ & 0x00000020) != 0;
            }

            public TickByTick clearHoldVolume() {
                    holdVolume_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000020);

                return this;
            }


            public TickByTick() {
                clear();
            }

            public TickByTick clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    price_ = 0;
                    volume_ = 0L;
                    tradeNo_ = 0L;
                    tradeDirection_ = 0;
                    holdVolume_ = 0L;

                // Marks the cached size stale so a parent computing its length prefix gets a fresh
                // size.
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                            output.writeUInt32(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                            output.writeUInt32(2, price_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                            // Fields 3, 4 and 6 use 64-bit varints; a volume of 1000 needs two
                            // varint bytes, so 3 bytes with the tag.
                            output.writeUInt64(3, volume_);
                    }

                    if ((bitField0_ & 0x00000008) != 0) {
                            output.writeUInt64(4, tradeNo_);
                    }

                    if ((bitField0_ & 0x00000010) != 0) {
                            output.writeInt32(5, tradeDirection_);
                    }

                    if ((bitField0_ & 0x00000020) != 0) {
                            output.writeUInt64(6, holdVolume_);
                    }

                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                // Branches mirror writeTo one for one; an encoding changed in one place must
                // change in the other.
                int size = super.computeSerializedSize();

                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(1, time_);
                    }

                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(2, price_);
                    }

                    if ((bitField0_ & 0x00000004) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt64Size(3, volume_);
                    }

                    if ((bitField0_ & 0x00000008) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt64Size(4, tradeNo_);
                    }

                    if ((bitField0_ & 0x00000010) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(5, tradeDirection_);
                    }

                    if ((bitField0_ & 0x00000020) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt64Size(6, holdVolume_);
                    }

                return size;
            }

            /**
             * Tags 8 to 48 in steps of 8 are fields 1 to 6, all wire type 0. Any other tag goes to
             * WireFormatNano.parseUnknownField, and a false result ends reading early.
             */
            @Override
            public TickByTick mergeFrom(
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
                            time_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }

                        case 16: {
                            price_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }

                        case 24: {
                            // readUInt64 keeps all 64 bits; a wire value above Long.MAX_VALUE
                            // comes back as a negative long.
                            volume_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        }

                        case 32: {
                            tradeNo_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        }

                        case 40: {
                            // Read as signed int32 to match writeInt32; a ten-byte negative varint
                            // is cut down to the original 32-bit value.
                            tradeDirection_ = input.readInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        }

                        case 48: {
                            holdVolume_ = input.readUInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                    }
                }
            }

            public static TickByTick parseFrom(
                    final byte[] data) throws InvalidProtocolBufferNanoException {
                // Fills a new tick from the whole array; malformed bytes surface as
                // InvalidProtocolBufferNanoException.
                return MessageNano
                        .mergeFrom(new TickByTick(), data);
            }

            public static TickByTick parseFrom(
                    final CodedInputByteBufferNano input) throws IOException {
                // Reads from the stream's current position up to its end or current limit.
                return new TickByTick().mergeFrom(input);
            }

            /**
             * Bits 0x1 to 0x20 mark time, price, volume, tradeNo, tradeDirection and holdVolume,
             * in that order.
             */
            private int bitField0_;
        }
    }
}
