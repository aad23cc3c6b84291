/*
 * Defines protocol buffer nano messages: an outer request holding a repeated field 1 of nested
 * TrendParam messages, each carrying up to three optional int32 fields numbered 1, 2 and 4.
 * TrendParam records which fields are present in a bitmask, and its size computation, writer and
 * parser all consult or update that mask, so a field is sent only once it has been set or parsed.
 * The parsers read tags in a loop until end of input, skip fields they do not know, and append
 * repeated entries to any array already held.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface IndexTrendRequest {

    final class IndexTrend_Request extends MessageNano {

        /**
         * Shared zero-length array built once on demand; volatile so the double-checked locking in
         * emptyArray publishes a fully built array to other threads.
         */
        private static volatile IndexTrend_Request[] _emptyArray;
        public static final class TrendParam extends MessageNano {

            private static volatile TrendParam[] _emptyArray;
            /**
             * Presence mask: 0x1 marks indexId_, 0x2 tradeDate_, 0x4 trendTime_. A field set to 0
             * with its bit on is still serialized, unlike a field that was never set.
             */
            private int bitField0_;
            private int indexId_;
            private int tradeDate_;
            private int trendTime_;

            public TrendParam() {
                clear();
            }

            public static TrendParam[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an array, so every caller gets the same instance.
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TrendParam[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static TrendParam parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Resets nothing itself; a fresh instance is filled from the bytes, and malformed
                // input surfaces as InvalidProtocolBufferNanoException.
                return MessageNano.mergeFrom(new TrendParam(), data);
            }

            public TrendParam clear() {
                bitField0_ = 0;
                indexId_ = 0;
                tradeDate_ = 0;
                trendTime_ = 0;
                // -1 marks the cached serialized size as stale so the next size request recomputes
                // it.
                cachedSize = -1;
                return this;
            }

            public TrendParam clearIndexId() {
                indexId_ = 0;
                // Clearing the bit makes hasIndexId false and drops the field from writeTo and
                // computeSerializedSize.
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public TrendParam clearTradeDate() {
                tradeDate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public TrendParam clearTrendTime() {
                trendTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @java.lang.Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    // Each present field costs one tag byte plus its varint: value 5 gives 2
                    // bytes, while any negative int32 takes a 10-byte varint.
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(1, indexId_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    // Field number 4 here must stay in step with writeTo and with tag 32 in
                    // mergeFrom.
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(4, trendTime_);
                }
                return size;
            }

            public int getIndexId() {
                return indexId_;
            }

            public int getTradeDate() {
                return tradeDate_;
            }

            public int getTrendTime() {
                return trendTime_;
            }

            public boolean hasIndexId() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public boolean hasTrendTime() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public TrendParam setIndexId(int value) {
                indexId_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public TrendParam setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public TrendParam setTrendTime(int value) {
                trendTime_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            @java.lang.Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                // Fields are written in field-number order and only when their presence bit is
                // set, matching computeSerializedSize byte for byte.
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt32(1, indexId_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeInt32(2, tradeDate_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeInt32(4, trendTime_);
                }
                super.writeTo(output);
            }

            public static TrendParam parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new TrendParam().mergeFrom(input);
            }

            @java.lang.Override
            public TrendParam mergeFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    // readTag returns 0 at end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Unknown fields are skipped; a false result signals an end-group tag,
                            // which ends this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 shifted left by 3 with wire type 0 (varint); 16 and 32
                        // below are fields 2 and 4 the same way.
                        case 8: {
                            indexId_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            tradeDate_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 32: {
                            trendTime_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            }

        }
        /**
         * Repeated field 1. clear points it at the shared empty array, so callers should replace
         * the array rather than write into it; null elements are skipped when sizing and writing.
         */
        public TrendParam[] input;

        public IndexTrend_Request() {
            clear();
        }

        public static IndexTrend_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexTrend_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static IndexTrend_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexTrend_Request(), data);
        }

        public IndexTrend_Request clear() {
            input = TrendParam.emptyArray();
            cachedSize = -1;
            return this;
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null or empty array contributes nothing, so an empty request serializes to zero
            // bytes.
            if (input != null && input.length > 0) {
                for (int i = 0; i < input.length; i++) {
                    TrendParam element = input[i];
                    if (element != null) {
                        // Counts the tag, the length prefix and the nested message size for each
                        // non-null element.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (input != null && input.length > 0) {
                for (int i = 0; i < input.length; i++) {
                    TrendParam element = input[i];
                    if (element != null) {
                        // Each element goes out as its own length-delimited field 1 entry, in
                        // array order.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static IndexTrend_Request parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new IndexTrend_Request().mergeFrom(input);
        }

        @java.lang.Override
        public IndexTrend_Request mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited).
                    case 10: {
                        // Counts how many tag-10 entries run back to back from here, then returns
                        // the input to its starting point so the first entry is read again below.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starting at the current length appends to elements already present, so
                        // merging two inputs concatenates their lists. Example: 2 held, 3 incoming
                        // gives a 5-slot array with new messages at indices 2, 3 and 4.
                        int i = this.input == null ? 0 : this.input.length;
                        TrendParam[] newArray
                                = new TrendParam[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.input, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TrendParam();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 10 in front of the next entry; only valid because
                            // the count above guarantees another one follows.
                            input.readTag();
                        }
                        // The last entry is read without consuming a following tag, leaving that
                        // tag for the outer loop to dispatch.
                        newArray[i] = new TrendParam();
                        input.readMessage(newArray[i]);
                        this.input = newArray;
                        break;
                    }
                }
            }
        }

    }

}
