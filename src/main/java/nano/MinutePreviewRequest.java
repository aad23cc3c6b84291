/*
 * Defines protobuf nano messages for a minute-preview request. MinutePreview_Request carries a
 * repeated list of MinuteParam entries (field 1) and an optional unsigned size (field 2). Each
 * MinuteParam holds up to three optional unsigned fields numbered 1, 2 and 4. Scalar fields record
 * presence in a bitField0_ mask, so only fields that were set or parsed are counted and written.
 * Both classes clear themselves on construction, are filled by mergeFrom or setters, and emit
 * fields in ascending field order from computeSerializedSize and writeTo, which must stay in step.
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
 * Acts only as a namespace for the nested message classes.
 */
public interface MinutePreviewRequest {
    final class MinutePreview_Request extends MessageNano {
        private static volatile MinutePreview_Request[] _emptyArray;
        /**
         * Presence mask; only bit 1, for size_, is used.
         */
        private int bitField0_;
        /**
         * Field 1, repeated; clear() sets it to the shared empty array, and null elements are
         * skipped on output.
         */
        public MinuteParam[] input;
        /**
         * Field 2, unsigned; meaningful only while hasSize() is true.
         */
        private int size_;

        public MinutePreview_Request() {
            clear();
        }

        /**
         * Lazily creates one shared empty array, double-checked under the library's init lock.
         */
        public static MinutePreview_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MinutePreview_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MinutePreview_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MinutePreview_Request(), data);
        }

        public static MinutePreview_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MinutePreview_Request().mergeFrom(input);
        }

        /**
         * Resets the list to the shared empty array, zeroes size and its presence bit, and
         * invalidates the cached size.
         */
        public MinutePreview_Request clear() {
            bitField0_ = 0;
            input = MinuteParam.emptyArray();
            size_ = 0;
            cachedSize = -1;
            return this;
        }

        public MinutePreview_Request clearSize() {
            size_ = 0;
            // -2 is ~1, so only the size bit is cleared.
            bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (input != null && input.length > 0) {
                // Each non-null parameter counts as its own field-1 record with tag and length
                // prefix.
                for (int i = 0; i < input.length; i++) {
                    MinuteParam element = input[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // The size field contributes only when its presence bit is set, even if its value is
            // 0.
            if ((bitField0_ & 1) != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(2, size_);
            }
            return size;
        }

        public int getSize() {
            return size_;
        }

        public boolean hasSize() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public MinutePreview_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Consecutive field-1 records are read as one batch. Example: an empty list
                    // with 2 records following gives 2 slots; slot 0 is read and the next tag
                    // consumed, then slot 1 is read and the array is stored.
                    case 10:
                        int i;
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        if (this.input == null) {
                            i = 0;
                        } else {
                            i = this.input.length;
                        }
                        // Existing entries are kept at the front, so records spread across several
                        // runs accumulate in order.
                        MinuteParam[] newArray = new MinuteParam[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.input, 0, newArray, 0, i);
                        }
                        while (true) {
                            int i2 = i;
                            if (i2 < newArray.length - 1) {
                                newArray[i2] = new MinuteParam();
                                input.readMessage(newArray[i2]);
                                // Consumes the tag 10 that getRepeatedFieldArrayLength counted, so
                                // the next iteration lands on a record body.
                                input.readTag();
                                i = i2 + 1;
                            } else {
                                newArray[i2] = new MinuteParam();
                                input.readMessage(newArray[i2]);
                                this.input = newArray;
                                break;
                            }
                        }
                        break;
                    case 16:
                        // 16 is field 2 as a varint; reading it also marks size present.
                        this.size_ = input.readUInt32();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Unknown fields are skipped; a false return means an end-group tag and
                        // ends parsing.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Setting also marks presence, so a size of 0 is still written.
         */
        public MinutePreview_Request setSize(int value) {
            size_ = value;
            bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes parameters before size, matching the order used in computeSerializedSize.
            if (input != null && input.length > 0) {
                for (int i = 0; i < input.length; i++) {
                    MinuteParam element = input[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if ((bitField0_ & 1) != 0) {
                output.writeUInt32(2, size_);
            }
            super.writeTo(output);
        }

        /**
         * Bits 1, 2 and 4 of bitField0_ mark indexId, tradeDate and trendTime; on the wire these
         * are fields 1, 2 and 4.
         */
        public static final class MinuteParam extends MessageNano {
            private static volatile MinuteParam[] _emptyArray;
            private int bitField0_;
            private int indexId_;
            private int tradeDate_;
            private int trendTime_;

            public MinuteParam() {
                clear();
            }

            public static MinuteParam[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MinuteParam[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static MinuteParam parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new MinuteParam(), data);
            }

            public static MinuteParam parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new MinuteParam().mergeFrom(input);
            }

            /**
             * Clears all three values and their presence bits together.
             */
            public MinuteParam clear() {
                bitField0_ = 0;
                indexId_ = 0;
                tradeDate_ = 0;
                trendTime_ = 0;
                cachedSize = -1;
                return this;
            }

            public MinuteParam clearIndexId() {
                indexId_ = 0;
                bitField0_ &= -2;
                return this;
            }

            public MinuteParam clearTradeDate() {
                tradeDate_ = 0;
                // -3 is ~2, clearing only the tradeDate bit.
                bitField0_ &= -3;
                return this;
            }

            public MinuteParam clearTrendTime() {
                trendTime_ = 0;
                // -5 is ~4, clearing only the trendTime bit.
                bitField0_ &= -5;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, indexId_);
                }
                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    // trendTime is field number 4, so its tag is (4 << 3) | 0 = 32.
                    return size + CodedOutputByteBufferNano.computeUInt32Size(4, trendTime_);
                }
                return size;
            }

            /**
             * Returns 0 when unset; hasIndexId() tells a stored 0 from absence.
             */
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
                return (bitField0_ & 1) != 0;
            }

            public boolean hasTradeDate() {
                return (bitField0_ & 2) != 0;
            }

            public boolean hasTrendTime() {
                return (bitField0_ & 4) != 0;
            }

            @Override
            public MinuteParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Tags 8, 16 and 32 are fields 1, 2 and 4 as varints; tag 24 (field 3) matches
                    // no case and goes through the default skip.
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.indexId_ = input.readUInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.tradeDate_ = input.readUInt32();
                            this.bitField0_ |= 2;
                            break;
                        case 32:
                            this.trendTime_ = input.readUInt32();
                            this.bitField0_ |= 4;
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            public MinuteParam setIndexId(int value) {
                indexId_ = value;
                bitField0_ |= 1;
                return this;
            }

            public MinuteParam setTradeDate(int value) {
                tradeDate_ = value;
                bitField0_ |= 2;
                return this;
            }

            /**
             * Marks trendTime present along with storing the value.
             */
            public MinuteParam setTrendTime(int value) {
                trendTime_ = value;
                bitField0_ |= 4;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes only present fields, in ascending field number, matching
                // computeSerializedSize.
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(1, indexId_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeUInt32(2, tradeDate_);
                }
                if ((bitField0_ & 4) != 0) {
                    output.writeUInt32(4, trendTime_);
                }
                super.writeTo(output);
            }
        }
    }
}
