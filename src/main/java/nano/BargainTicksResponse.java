/*
 * Defines a protobuf-nano message that carries a nested request message (field 1), a repeated list
 * of Bargain tick records (field 2) and three optional uint32 scalars (fields 3 to 5). It also
 * defines the nested Bargain message. Both classes follow the same cycle. Setters record presence
 * in bitField0_, and computeSerializedSize and writeTo emit only present fields, in field-number
 * order. mergeFrom reads tags until the input ends and dispatches on the encoded tag value. The
 * sizing and writing methods must agree field for field, or the length prefix written for an
 * enclosing message will not match its body.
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
 * Serves only as a namespace for the message class and declares no methods of its own.
 */
public interface BargainTicksResponse
{
    /**
     * Message with one nested message field, one repeated message field and three uint32 scalars
     * whose presence is tracked.
     */
    final class BargainTicks_Response extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so a thread that
         * sees it non-null also sees the fully constructed array.
         */
        private static volatile BargainTicks_Response[] _emptyArray;

        /**
         * Presence bits for the scalars: 0x1 is lastDate_, 0x2 is closePrice_ and 0x4 is
         * openInterest_. A set bit makes the field serialize even when its value is 0. The two
         * message fields use null instead of a bit.
         */
        private int bitField0_;

        /**
         * Written as field 1 whenever non-null. mergeFrom merges into an existing instance rather
         * than replacing it.
         */
        public BargainTicksRequest.BargainTicks_Request inputParams;

        /**
         * Repeated field 2. clear() sets it to the shared empty array, and writeTo and
         * computeSerializedSize skip null elements.
         */
        public BargainTicks_Response.Bargain[] outputParams;

        private int lastDate_;

        private int closePrice_;

        private int openInterest_;

        public BargainTicks_Response() {
            // Starting from clear() gives the empty-array and cachedSize -1 defaults instead of
            // Java's plain null and 0.
            clear();
        }

        /**
         * Creates the shared array on first call under the library's lazy-init lock. The second
         * null check stops two racing threads from both creating one.
         */
        public static BargainTicks_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BargainTicks_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a fresh instance. Read failures surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static BargainTicks_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BargainTicks_Response(), data);
        }

        /**
         * Resets every field and presence bit so an instance can be reused. A cachedSize of -1
         * marks the serialized size as not yet computed.
         */
        public BargainTicks_Response clear() {
            bitField0_ = 0;
            inputParams = null;
            outputParams = BargainTicks_Response.Bargain.emptyArray();
            lastDate_ = 0;
            closePrice_ = 0;
            openInterest_ = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Zeroes the value and drops bit 0x2, so the field is left out of the next write rather
         * than sent as 0.
         */
        public BargainTicks_Response clearClosePrice() {
            closePrice_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public BargainTicks_Response clearLastDate() {
            lastDate_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public BargainTicks_Response clearOpenInterest() {
            openInterest_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size, then adds the tag plus payload size for each field
            // that writeTo will emit.
            int size = super.computeSerializedSize();
            if (inputParams != null) {
                // computeMessageSize counts the tag and the length prefix as well as the nested
                // body.
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParams);
            }
            // Each non-null element adds its own tag and length. For example, three elements of
            // which one is null add two message sizes.
            if (outputParams != null && outputParams.length > 0) {
                for (int i = 0; i < outputParams.length; i++) {
                    BargainTicks_Response.Bargain element = outputParams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Uses the same bit tests as writeTo, so the computed size matches the bytes actually
            // written.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, lastDate_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, closePrice_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, openInterest_);
            }
            return size;
        }

        public int getClosePrice() {
            return closePrice_;
        }

        public int getLastDate() {
            return lastDate_;
        }

        public int getOpenInterest() {
            return openInterest_;
        }

        /**
         * Presence comes from the bit, not the value, so a field set to 0 still reports true.
         */
        public boolean hasClosePrice() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasLastDate() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasOpenInterest() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Sets the value and marks it present. Every setter returns this, so calls can be chained.
         */
        public BargainTicks_Response setClosePrice(int value) {
            closePrice_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public BargainTicks_Response setLastDate(int value) {
            lastDate_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public BargainTicks_Response setOpenInterest(int value) {
            openInterest_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Writes fields in ascending field number, each under exactly the condition used in
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (inputParams != null) {
                output.writeMessage(1, inputParams);
            }
            if (outputParams != null && outputParams.length > 0) {
                for (int i = 0; i < outputParams.length; i++) {
                    BargainTicks_Response.Bargain element = outputParams[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(3, lastDate_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(4, closePrice_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(5, openInterest_);
            }
            super.writeTo(output);
        }

        /**
         * Reads from a stream positioned at the message body, stopping at the end of input or at
         * an end-group tag.
         */
        public static BargainTicks_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BargainTicks_Response().mergeFrom(input);
        }

        @Override
        public BargainTicks_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Handles one tag per pass. readTag returns 0 once the input, or the limit set by an
            // enclosing readMessage, is exhausted.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    // Done.
                    break;
                }
                switch (tag) {
                    default: {
                        // Unrecognized fields are skipped and not kept. A false result means an
                        // end-group tag was read, so parsing stops there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                    case 10: {
                        if (inputParams == null) {
                            inputParams = new BargainTicksRequest.BargainTicks_Request();
                        }
                        input.readMessage(inputParams);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts how
                    // many tag-18 entries follow back to back without consuming them. The array is
                    // therefore grown once per run, and new entries are appended after any already
                    // present.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = outputParams == null ? 0 : outputParams.length;
                        BargainTicks_Response.Bargain[] newArray = new BargainTicks_Response.Bargain[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParams, 0, newArray, 0, i);
                        }
                        // Each element but the last is read together with the tag after it, which
                        // is known to be 18 because it was counted. For example, 2 existing
                        // elements and 3 incoming give length 5. The loop fills indexes 2 and 3,
                        // consuming two tags, and index 4 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BargainTicks_Response.Bargain();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without reading the next tag.
                        newArray[i] = new BargainTicks_Response.Bargain();
                        // Leaving the following tag unread lets the outer readTag see it, since it
                        // may belong to a different field.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after all elements are read, so it keeps its
                        // old array if a read throws.
                        outputParams = newArray;
                        break;
                    }
                    // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints. A repeated scalar tag
                    // overwrites the earlier value.
                    case 24: {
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
            return this;
        }

        /**
         * One tick inside the reply. Fields 1, 2 and 6 are ints, 3 and 4 are longs, and 5 uses the
         * separate readSInt32()/readString()/writeSInt32() codec.
         */
        public static final class Bargain extends MessageNano {
            private static volatile Bargain[] _emptyArray;

            /**
             * Presence bits 0x1 to 0x20 follow field numbers 1 to 6: time, price, volume, trade,
             * direction, index.
             */
            private int bitField0_;

            private int time_;

            private int price_;

            /**
             * volume_ and trade_ are 64-bit, so unlike the int fields they can hold values of 2^32
             * and above.
             */
            private long volume_;

            private long trade_;

            /**
             * direction_ is zigzag-encoded as sint32, so a small negative value such as -1 takes
             * one byte instead of the five a negative uint32 needs.
             */
            private int direction_;

            private int index_;

            public Bargain() {
                clear();
            }

            public static Bargain[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Bargain[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Bargain parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Bargain(), data);
            }

            /**
             * Resets all six values and their bits. cachedSize -1 forces the size to be recomputed
             * on the next request.
             */
            public Bargain clear() {
                bitField0_ = 0;
                time_ = 0;
                price_ = 0;
                volume_ = 0L;
                trade_ = 0L;
                direction_ = 0;
                index_ = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Clearing drops the bit, so the field disappears from the output instead of being
             * written as 0.
             */
            public Bargain clearDirection() {
                direction_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public Bargain clearIndex() {
                index_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            public Bargain clearPrice() {
                price_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Bargain clearTime() {
                time_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Bargain clearTrade() {
                trade_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public Bargain clearVolume() {
                volume_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, time_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, price_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    // The long fields volume and trade use the computeUInt64Size/writeUInt64 codec, where the int fields
                    // use computeUInt32Size/writeUInt32. The size and write methods must use the same pair for each field.
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, volume_);
                }
                if ((bitField0_ & 0x00000008) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(4, trade_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    // The sint32 size is taken on the zigzag form: -1 maps to 1 and 1 maps to 2,
                    // each fitting in one byte.
                    size += CodedOutputByteBufferNano.computeSInt32Size(5, direction_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(6, index_);
                }
                return size;
            }

            public int getDirection() {
                return direction_;
            }

            public int getIndex() {
                return index_;
            }

            public int getPrice() {
                return price_;
            }

            public int getTime() {
                return time_;
            }

            public long getTrade() {
                return trade_;
            }

            public long getVolume() {
                return volume_;
            }

            public boolean hasDirection() {
                return (bitField0_ & 0x00000010) != 0;
            }

            public boolean hasIndex() {
                return (bitField0_ & 0x00000020) != 0;
            }

            public boolean hasPrice() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasTrade() {
                return (bitField0_ & 0x00000008) != 0;
            }

            public boolean hasVolume() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public Bargain setDirection(int value) {
                direction_ = value;
                bitField0_ |= 0x00000010;
                return this;
            }

            public Bargain setIndex(int value) {
                index_ = value;
                bitField0_ |= 0x00000020;
                return this;
            }

            public Bargain setPrice(int value) {
                price_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public Bargain setTime(int value) {
                time_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public Bargain setTrade(long value) {
                trade_ = value;
                bitField0_ |= 0x00000008;
                return this;
            }

            public Bargain setVolume(long value) {
                volume_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Emits fields 1 to 6 in order, each guarded by the same bit test as
                // computeSerializedSize.
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt32(1, time_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, price_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeUInt64(3, volume_);
                }
                if ((bitField0_ & 0x00000008) != 0) {
                    output.writeUInt64(4, trade_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    // Must stay writeSInt32 to match computeSInt32Size and readSInt32. Mixing in
                    // the uint32 form would change both the byte count and the decoded value for
                    // negatives.
                    output.writeSInt32(5, direction_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    output.writeUInt32(6, index_);
                }
                super.writeTo(output);
            }

            /**
             * Reads one tick from a stream already positioned at its body, for example inside the
             * parent's readMessage.
             */
            public static Bargain parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Bargain().mergeFrom(input);
            }

            @Override
            public Bargain mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        // Done.
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tags 8 to 48 are fields 1 to 6 with the varint wire type: field << 3.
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
                            // The longs are read with readUInt64(), which is the counterpart of the writeUInt64
                            // write.
                            volume_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 32: {
                            trade_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 40: {
                            // Field 5 is read with readSInt32(), which pairs with the computeSInt32Size/writeSInt32 calls, not with
                            // readUInt32().
                            int value = input.readSInt32();
                            direction_ = value;
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        // Field 6 reads back as uint32, the same codec writeTo uses for index_.
                        case 48: {
                            index_ = input.readUInt32();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                    }
                }
                return this;
            }
        }
    }
}
