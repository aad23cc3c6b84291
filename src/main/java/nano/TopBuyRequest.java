package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TopBuyRequest {
    public final static class TopBuy_Request extends MessageNano {

        /**
         * Bit 0x1 marks days_ as set and 0x2 marks market_. A zero value with its bit set is still
         * written.
         */
        private int bitField0_;
        public int getDays() {
            return days_;
        }
        public TopBuy_Request setDays(int value) {
            days_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public boolean hasDays() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public TopBuy_Request clearDays() {
            days_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }
        private int days_;

        public int getMarket() {
            return market_;
        }
        public TopBuy_Request setMarket(int value) {
            market_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public boolean hasMarket() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public TopBuy_Request clearMarket() {
            market_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        private int market_;

        public TopBuy_Request() {
            clear();
        }
        /**
         * Builds a new instance and hands it to MessageNano.mergeFrom, which reports malformed
         * bytes as InvalidProtocolBufferNanoException.
         */
        public static TopBuy_Request parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopBuy_Request(), data);
        }
        /**
         * Resets both values and both bits. Setting cachedSize to -1 makes the next size request
         * compute the size again.
         */
        public TopBuy_Request clear() {
            bitField0_ = 0;
            days_ = 0;
            market_ = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                // Written as int32: a days_ of 7 takes tag byte 8 plus one varint byte, while a
                // negative value is sign-extended to ten varint bytes.
                output.writeInt32(1, days_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, market_);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Must test the same bits as writeTo so that the size it returns matches the bytes
            // writeTo produces.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, days_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, market_);
            }
            return size;
        }
        @Override
        public TopBuy_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag of 0 ends the input. An unknown tag is passed to WireFormatNano.parseUnknownField, and a false result
                // stops parsing with the fields read so far kept.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (1 << 3), and tag 16 below is field 2. A
                    // field that appears twice keeps the last value read.
                    case 8: {
                        days_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        market_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }
        /**
         * Parses a fresh request from the stream. Reading stops only at a 0 tag or when
         * parseUnknownField returns false.
         */
        public static TopBuy_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TopBuy_Request().mergeFrom(input);
        }
        /**
         * Declared volatile so that a reference published inside the lock is seen fully built by
         * threads that skip the lock.
         */
        private static volatile TopBuy_Request[] _emptyArray;
        public static TopBuy_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is shared on InternalNano.LAZY_INIT_LOCK, and the second null check keeps the shared empty
                // array to a single instance.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopBuy_Request[0];
                    }
                }
            }
            return _emptyArray;
        }
    }
}
