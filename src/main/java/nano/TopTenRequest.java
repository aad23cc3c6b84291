/*
 * Defines a protocol buffer nano request whose only content is a repeated list of TopTenExchange
 * entries, sent as field 1. Each entry carries two optional uint32 values, a trade direction and a
 * trade date, whose presence is tracked by bits of bitField0_. Encoding runs computeSerializedSize
 * and then writeTo, and both skip null entries and unset fields. mergeFrom appends decoded entries
 * to any already held.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface TopTenRequest {

    final class TopTen_Request extends MessageNano {

        private static volatile TopTen_Request[] _emptyArray;
        /**
         * Public repeated field 1. clear sets it to the shared empty array, and a null array or
         * null elements are skipped when sizing and writing.
         */
        public TopTenExchange[] requestData;

        /**
         * Built lazily under InternalNano.LAZY_INIT_LOCK. The volatile field lets later calls skip
         * the lock.
         */
        public static TopTen_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopTen_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TopTen_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TopTen_Request(), data);
        }

        public TopTen_Request() {
            clear();
        }

        public TopTen_Request clear() {
            requestData = TopTenExchange.emptyArray();
            // -1 marks the cached size as stale.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size and write loops must skip the same null elements, so the size computed here
            // matches the bytes writeTo emits.
            if (requestData != null
                    && requestData.length > 0) {
                for (int i = 0; i < requestData.length; ++i) {
                    TopTenExchange element = requestData[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (requestData != null && requestData.length > 0) {
                for (int i = 0; i < requestData.length; ++i) {
                    TopTenExchange element = requestData[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static TopTen_Request parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TopTen_Request().mergeFrom(input);
        }

        @Override
        public TopTen_Request mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                int i = tag;
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited. Anything else is skipped, and an end-group
                // tag ends the merge.
                if (i != 10) {
                    if (!WireFormatNano.parseUnknownField(input, i)) {
                        return this;
                    }
                } else {
                    // Counts the back-to-back tag-10 entries starting at the one just read, then
                    // rewinds, so the array is sized once for the run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing entries are kept and the new ones appended after them.
                    int i2 = requestData == null ? 0 : requestData.length;
                    int j = arrayLength + i2;
                    TopTenExchange[] newArray = new TopTenExchange[j];
                    if (i2 != 0) {
                        System.arraycopy(requestData, 0, newArray, 0, i2);
                    }

                    // With an empty requestData and a run of 3 entries, j is 3. Indices 0 and 1
                    // are read here, each followed by consuming the next tag 10, and index 2 is
                    // read after the loop.
                    while (i2 < j - 1) {
                        newArray[i2] = new TopTenExchange();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }

                    // The final entry leaves the following tag unread for the outer loop.
                    newArray[i2] = new TopTenExchange();
                    input.readMessage(newArray[i2]);
                    // Assigned only after the whole run parses, so a failing readMessage leaves
                    // requestData unchanged.
                    requestData = newArray;
                }
            }
        }

        /**
         * Two optional uint32 fields: trade direction as field 1 on bit 1, and trade date as field
         * 2 on bit 2.
         */
        public final static class TopTenExchange extends MessageNano {

            private static volatile TopTenExchange[] _emptyArray;
            private int bitField0_;
            private int tradeDate_;
            private int tradeDirection_;

            public static TopTenExchange[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TopTenExchange[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static TopTenExchange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new TopTenExchange(), data);
            }

            public TopTenExchange() {
                clear();
            }

            public TopTenExchange clear() {
                bitField0_ = 0;
                tradeDirection_ = 0;
                tradeDate_ = 0;
                cachedSize = -1;
                return this;
            }

            public TopTenExchange clearTradeDate() {
                tradeDate_ = 0;
                // Drops only bit 2, so tradeDirection's presence is unaffected.
                bitField0_ = (bitField0_ & ~2);
                return this;
            }

            public TopTenExchange clearTradeDirection() {
                tradeDirection_ = 0;
                bitField0_ = (bitField0_ & ~1);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Sized only when the bit is set, so an explicit 0 is still sent. A value that is
                // negative in Java encodes as a 5-byte unsigned varint.
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
                }
                return size;
            }

            public int getTradeDate() {
                return tradeDate_;
            }

            public int getTradeDirection() {
                return tradeDirection_;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 2) != 0;
            }

            public boolean hasTradeDirection() {
                return (bitField0_ & 1) != 0;
            }

            public TopTenExchange setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 2;
                return this;
            }

            public TopTenExchange setTradeDirection(int value) {
                tradeDirection_ = value;
                bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(1, tradeDirection_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeUInt32(2, tradeDate_);
                }
                super.writeTo(output);
            }

            public static TopTenExchange parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new TopTenExchange().mergeFrom(input);
            }

            @Override
            public TopTenExchange mergeFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    int i = tag;
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 8 is field 1 and tag 16 is field 2, both varints. A field seen twice
                    // keeps its last value.
                    if (i != 8) {
                        if (i != 16) {
                            if (!WireFormatNano.parseUnknownField(input, i)) {
                                return this;
                            }
                        } else {
                            tradeDate_ = input.readUInt32();
                            bitField0_ |= 2;
                        }
                    } else {
                        tradeDirection_ = input.readUInt32();
                        bitField0_ |= 1;
                    }
                }
            }
        }
    }
}
