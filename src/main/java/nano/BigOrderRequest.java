/*
 * Defines a paged request as protobuf nano messages. BigOrder_Request carries an optional uint32
 * goodsId plus two optional RequestPage messages, buyOrder and sellOrder, each holding a uint32
 * lastIndex and an int32 limitSize. Both classes follow the same cycle: computeSerializedSize
 * counts only present fields, writeTo emits them in field-number order, and mergeFrom reads tags
 * until the input ends, skipping unknown ones. Scalars record presence in a private bit field,
 * while the two pages count as present whenever their references are non-null. Because buyOrder
 * and sellOrder share the RequestPage type, the same paging fields are encoded separately under
 * field numbers 2 and 3.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BigOrderRequest {

    /**
     * Request message in which goodsId is private with has/get/set/clear accessors, while the two
     * page fields are public and may be assigned or nulled directly.
     */
    public final class BigOrder_Request extends MessageNano {

        private static volatile BigOrder_Request[] _emptyArray;
        public static BigOrder_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BigOrder_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 records whether goodsId was set or read, so a goodsId of 0 can still be sent.
         */
        private int bitField0_;
        private int goodsId_;
        public RequestPage buyOrder;

        public RequestPage sellOrder;

        public BigOrder_Request() {
            clear();
        }

        public BigOrder_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            buyOrder = null;
            sellOrder = null;
            // Marks the cached size stale so the next size query recomputes it from the reset
            // fields.
            cachedSize = -1;
            return this;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 0x1) != 0;
        }
        public int getGoodsId() {
            return goodsId_;
        }

        /**
         * Returns this so setters chain; the value is stored as an int but sent as uint32.
         */
        public BigOrder_Request setGoodsId(int value) {
            goodsId_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public BigOrder_Request clearGoodsId() {
            goodsId_ = 0;
            bitField0_ = (~ 0x1) & bitField0_;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                // A negative goodsId is sized as its unsigned 32-bit value: -1 becomes 4294967295,
                // which takes 5 value bytes plus the 1-byte tag.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId_);
            }
            // A page set to an empty RequestPage is still non-null, so it is written as a tag plus
            // a zero length, 2 bytes in all, and survives a round trip as present.
            if (buyOrder != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, buyOrder);
            }
            if (sellOrder != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, sellOrder);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in the same order and under the same conditions used for sizing, matching
            // the count computeSerializedSize produced.
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(1, goodsId_);
            }
            if (buyOrder != null) {
                output.writeMessage(2, buyOrder);
            }
            if (sellOrder != null) {
                output.writeMessage(3, sellOrder);
            }
            super.writeTo(output);
        }

        @Override
        public BigOrder_Request mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag yields 0 at the end of the input, or until an unknown field
            // cannot be skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // unknown field: skip it, stop when it cannot be skipped
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        goodsId_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    // Tag 18 is field 2 and tag 26 is field 3, both length-delimited; an existing
                    // page is merged into rather than replaced, so a repeated field keeps any
                    // values the later copy does not set.
                    case 18: {
                        if (buyOrder == null) {
                            buyOrder = new RequestPage();
                        }
                        input.readMessage(buyOrder);
                        break;
                    }
                    case 26: {
                        if (sellOrder == null) {
                            sellOrder = new RequestPage();
                        }
                        input.readMessage(sellOrder);
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a fresh request; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static BigOrder_Request parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BigOrder_Request(), data);
        }

        /**
         * Consumes the stream until readTag returns 0, so bytes beyond this message in the same
         * stream would be read as its fields.
         */
        public static BigOrder_Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BigOrder_Request().mergeFrom(input);
        }


        /**
         * One page cursor: lastIndex at field 1 as uint32 and limitSize at field 2 as int32, each
         * with its own presence bit.
         */
        public static final class RequestPage extends MessageNano {

            private static volatile RequestPage[] _emptyArray;
            public static RequestPage[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RequestPage[0];
                        }
                    }
                }
                return _emptyArray;
            }


            /**
             * 0x1 marks lastIndex and 0x2 marks limitSize; clear() zeroes both bits so a reused
             * page starts empty.
             */
            private int bitField0_;
            private int lastIndex_;
            private int limitSize_;

            public RequestPage() {
                clear();
            }

            public RequestPage clear() {
                bitField0_ = 0;
                lastIndex_ = 0;
                limitSize_ = 0;
                cachedSize = -1;
                return this;
            }

            public boolean hasLastIndex() {
                return (bitField0_ & 0x1) != 0;
            }
            public int getLastIndex() {
                return lastIndex_;
            }

            public RequestPage setLastIndex(int value) {
                lastIndex_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public RequestPage clearLastIndex() {
                lastIndex_ = 0;
                bitField0_ = (~ 0x1) & bitField0_;
                return this;
            }

            public boolean hasLimitSize() {
                return (bitField0_ & 0x2) != 0;
            }
            public int getLimitSize() {
                return limitSize_;
            }

            public RequestPage setLimitSize(int value) {
                limitSize_ = value;
                bitField0_ |= 0x2;
                return this;
            }

            public RequestPage clearLimitSize() {
                limitSize_ = 0;
                // Keeps bit 0x1; for example a bitField0_ of 3 becomes 1, leaving lastIndex
                // present.
                bitField0_ = (~ 0x2) & bitField0_;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, lastIndex_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    // limitSize is int32, so a negative limit is sign-extended: -1 costs 10 value
                    // bytes plus 1 tag byte, while a lastIndex of -1 as uint32 costs 5 plus 1.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, limitSize_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeUInt32(1, lastIndex_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeInt32(2, limitSize_);
                }
                super.writeTo(output);
            }

            @Override
            public RequestPage mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // unknown field: skip it, stop when it cannot be skipped
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 is field 1 and tag 16 is field 2, both varints; later occurrences
                        // overwrite earlier ones and set the matching bit.
                        case 8: {
                            lastIndex_ = input.readUInt32();
                            bitField0_ |= 0x1;
                            break;
                        }
                        case 16: {
                            limitSize_ = input.readInt32();
                            bitField0_ |= 0x2;
                            break;
                        }
                    }
                }
            }

            /**
             * Parses one RequestPage from a byte array; malformed input raises
             * InvalidProtocolBufferNanoException.
             */
            public static RequestPage parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RequestPage(), data);
            }

            public static RequestPage parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new RequestPage().mergeFrom(input);
            }
        }
    }
}
