/*
 * Defines a protobuf nano response that pairs a trend-line message with a transaction detail, each
 * an optional nested message. The outer message treats null as absent, while TransactionDetail
 * tracks presence in a bitmask, bitField0_. In TransactionDetail each setter sets a bit, each
 * clear method drops it, and mergeFrom sets the bit of every field it reads. computeSerializedSize
 * and writeTo both emit only fields whose bits are set, in field-number order, so the size and the
 * written bytes stay equal.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Declares no methods of its own; it only holds the nested message class.
 */
public interface TrendLineWithTransactionResponse {

    /**
     * A nested message left null is neither counted in the size nor written.
     */
    final class TrendLineWithTransaction_Response extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray and then returned to every
         * caller.
         */
        private static volatile TrendLineWithTransaction_Response[] _emptyArray;
        public TrendLineResponse.TrendLine_Response trendData;
        public TransactionDetail transactionData;

        public TrendLineWithTransaction_Response() {
            clear();
        }

        /**
         * Double-checked lazy initialisation: the volatile field makes the array visible to other
         * threads once assigned, and the lock is taken only while it is still null.
         */
        public static TrendLineWithTransaction_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendLineWithTransaction_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to the library's static mergeFrom, which reads the whole byte array into a
         * fresh instance and throws InvalidProtocolBufferNanoException if the bytes are not a
         * valid encoding.
         */
        public static TrendLineWithTransaction_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TrendLineWithTransaction_Response(), data);
        }

        /**
         * Resets both fields to absent and marks the cached size as stale (-1) so the next size
         * request recomputes it; the constructor relies on this for its initial state.
         */
        public TrendLineWithTransaction_Response clear() {
            trendData = null;
            transactionData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size, then adds each present field's tag, length prefix
            // and body.
            int size = super.computeSerializedSize();
            if (trendData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, trendData);
            }
            if (transactionData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, transactionData);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in field-number order, matching the sums in computeSerializedSize;
            // writeMessage prefixes each nested message with its length.
            if (trendData != null) {
                output.writeMessage(1, trendData);
            }
            if (transactionData != null) {
                output.writeMessage(2, transactionData);
            }
            super.writeTo(output);
        }

        public static TrendLineWithTransaction_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TrendLineWithTransaction_Response().mergeFrom(input);
        }

        @Override
        public TrendLineWithTransaction_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2. An existing
                // trendData is reused, so a second field 1 in the input merges into the same
                // object instead of replacing it.
                if (tag == 10) {
                    if (trendData == null) {
                        trendData = new TrendLineResponse.TrendLine_Response();
                    }
                    input.readMessage(trendData);
                } else if (tag != 18) {
                    // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and returns the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Only tag 18 reaches here, field 2 length-delimited (2 << 3 | 2); like field
                    // 1 it merges into any existing instance.
                    if (transactionData == null) {
                        transactionData = new TransactionDetail();
                    }
                    input.readMessage(transactionData);
                }
            }
        }

        /**
         * Holds five optional scalar fields whose presence is tracked apart from their values, so
         * a field set to its default still counts as present.
         */
        public final static class TransactionDetail extends MessageNano {
            private static volatile TransactionDetail[] _emptyArray;
            /**
             * Presence bits: 1 publishTime, 2 articleTitle, 4 articleType, 8 articleReason, 16
             * dataMd5.
             */
            private int bitField0_;
            private long publishTime_;
            private String articleTitle_;
            private int articleType_;
            private String articleReason_;
            private String dataMd5_;

            public TransactionDetail() {
                clear();
            }

            public static TransactionDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TransactionDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static TransactionDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new TransactionDetail(), data);
            }

            /**
             * Clears every bit and restores the defaults (0 and empty strings), so every has
             * method returns false afterwards.
             */
            public TransactionDetail clear() {
                bitField0_ = 0;
                publishTime_ = 0L;
                articleTitle_ = "";
                articleType_ = 0;
                articleReason_ = "";
                dataMd5_ = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Each clear method restores one default and drops only that field's bit, leaving the
             * other fields alone; clearArticleReason, for example, removes bit 8.
             */
            public TransactionDetail clearArticleReason() {
                articleReason_ = "";
                bitField0_ &= ~8;
                return this;
            }

            public TransactionDetail clearArticleTitle() {
                articleTitle_ = "";
                bitField0_ &= ~2;
                return this;
            }

            public TransactionDetail clearArticleType() {
                articleType_ = 0;
                bitField0_ &= ~4;
                return this;
            }

            public TransactionDetail clearDataMd5() {
                dataMd5_ = "";
                bitField0_ &= ~16;
                return this;
            }

            public TransactionDetail clearPublishTime() {
                publishTime_ = 0L;
                bitField0_ &= ~1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // A field is counted whenever its bit is set, even if its value equals the
                // default: after setPublishTime(0), field 1 still adds its tag byte plus a
                // one-byte varint.
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, publishTime_);
                }
                if ((bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, articleTitle_);
                }
                if ((bitField0_ & 4) != 0) {
                    // articleType is sint32 and zigzag-encoded, so small negatives stay short: -1
                    // encodes as 1 and takes one byte instead of the ten a plain int32 needs.
                    size += CodedOutputByteBufferNano.computeSInt32Size(3, articleType_);
                }
                if ((bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, articleReason_);
                }
                if ((bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, dataMd5_);
                }
                return size;
            }

            /**
             * Getters return the stored value whatever the presence bit says, so an absent string
             * reads as empty and an absent number as 0; use the matching has method to tell them
             * apart.
             */
            public String getArticleReason() {
                return articleReason_;
            }

            public String getArticleTitle() {
                return articleTitle_;
            }

            public int getArticleType() {
                return articleType_;
            }

            public String getDataMd5() {
                return dataMd5_;
            }

            public long getPublishTime() {
                return publishTime_;
            }

            /**
             * Each has method tests the one bit that its setter and mergeFrom set.
             */
            public boolean hasArticleReason() {
                return (bitField0_ & 8) != 0;
            }

            public boolean hasArticleTitle() {
                return (bitField0_ & 2) != 0;
            }

            public boolean hasArticleType() {
                return (bitField0_ & 4) != 0;
            }

            public boolean hasDataMd5() {
                return (bitField0_ & 16) != 0;
            }

            public boolean hasPublishTime() {
                return (bitField0_ & 1) != 0;
            }

            /**
             * String setters throw NullPointerException on null before changing anything, so the
             * field and its bit keep their previous state.
             */
            public TransactionDetail setArticleReason(String value) {
                Objects.requireNonNull(value);
                articleReason_ = value;
                bitField0_ |= 8;
                return this;
            }

            public TransactionDetail setArticleTitle(String value) {
                Objects.requireNonNull(value);
                articleTitle_ = value;
                bitField0_ |= 2;
                return this;
            }

            /**
             * Numeric setters accept any value, zero included, and mark the field present.
             */
            public TransactionDetail setArticleType(int value) {
                articleType_ = value;
                bitField0_ |= 4;
                return this;
            }

            public TransactionDetail setDataMd5(String value) {
                Objects.requireNonNull(value);
                dataMd5_ = value;
                bitField0_ |= 16;
                return this;
            }

            public TransactionDetail setPublishTime(long value) {
                publishTime_ = value;
                bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Emits the same fields in the same order as computeSerializedSize; the two must
                // stay in step because the enclosing message's length prefix comes from that size.
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt64(1, publishTime_);
                }
                if ((bitField0_ & 2) != 0) {
                    output.writeString(2, articleTitle_);
                }
                if ((bitField0_ & 4) != 0) {
                    output.writeSInt32(3, articleType_);
                }
                if ((bitField0_ & 8) != 0) {
                    output.writeString(4, articleReason_);
                }
                if ((bitField0_ & 16) != 0) {
                    output.writeString(5, dataMd5_);
                }
                super.writeTo(output);
            }

            public static TransactionDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new TransactionDetail().mergeFrom(input);
            }

            @Override
            public TransactionDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags combine field number and wire type: 8 is field 1 varint, 18 field 2, 24
                    // field 3 varint, 34 field 4, and 42 field 5, each string field
                    // length-delimited. A later occurrence of a field overwrites the earlier
                    // value.
                    if (tag == 8) {
                        publishTime_ = input.readUInt64();
                        bitField0_ |= 1;
                    } else if (tag == 18) {
                        articleTitle_ = input.readString();
                        bitField0_ |= 2;
                    } else if (tag == 24) {
                        articleType_ = input.readSInt32();
                        bitField0_ |= 4;
                    } else if (tag == 34) {
                        articleReason_ = input.readString();
                        bitField0_ |= 8;
                    } else if (tag != 42) {
                        // A known field number arriving with a different wire type matches none of
                        // these tags and is treated as unknown too.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Only tag 42 reaches here: field 5, read as a string like fields 2 and 4.
                        dataMd5_ = input.readString();
                        bitField0_ |= 16;
                    }
                }
            }
        }
    }
}
