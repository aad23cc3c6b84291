/*
 * Holds a three-field request message (goodsId, lastTime and limitSize) and converts it to and
 * from the protobuf wire format through the nano runtime. Each setter stores a value and raises
 * one bit in bitField0_. That bit, not the value, decides whether writeTo and
 * computeSerializedSize emit the field, so a field set to 0 is still written. mergeFrom reads tags
 * back into the same fields and bits, and the two parseFrom methods wrap it for a byte array or an
 * open stream. clear resets every field and bit and marks the cached size stale.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BargainDataRequest {
    public static final class BargainData_Request
            extends MessageNano {

        /**
         * Zero-length array shared by every caller of emptyArray; it stays null until the first
         * call.
         */
        private static volatile BargainData_Request[] _emptyArray;

        /**
         * Double-checked lazy creation: the volatile field lets the unlocked read see a fully
         * built array, and the lock on InternalNano.LAZY_INIT_LOCK makes sure only one array is ever stored.
         */
        public static BargainData_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BargainData_Request[0];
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

        public BargainData_Request setGoodsId(final int value) {
                goodsId_ = value;
                // Bit 0x1 records that field 1 is present. hasGoodsId and writeTo read it, so
                // setGoodsId(0) still sends the field as tag 8 followed by value 0, two bytes in
                // all.
                bitField0_ |= 0x00000001;

            return this;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public BargainData_Request clearGoodsId() {
                goodsId_ = 0;
                // Clearing the bit is what drops field 1 from the output; zeroing the value only
                // keeps getGoodsId in line with a fresh message.
                bitField0_ = (bitField0_ & ~0x00000001);

            return this;
        }


        // field 2
        private int lastTime_;

        public int getLastTime() {
            return lastTime_;
        }

        public BargainData_Request setLastTime(final int value) {
                lastTime_ = value;
                bitField0_ |= 0x00000002;

            return this;
        }

        public boolean hasLastTime() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public BargainData_Request clearLastTime() {
                lastTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);

            return this;
        }


        // field 3
        private int limitSize_;

        public int getLimitSize() {
            return limitSize_;
        }

        public BargainData_Request setLimitSize(final int value) {
                limitSize_ = value;
                bitField0_ |= 0x00000004;

            return this;
        }

        public boolean hasLimitSize() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public BargainData_Request clearLimitSize() {
                limitSize_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);

            return this;
        }


        /**
         * Starts from the all-clear state, so a new message writes no bytes until a setter is
         * called.
         */
        public BargainData_Request() {
            clear();
        }

        public BargainData_Request clear() {
                bitField0_ = 0;
                goodsId_ = 0;
                lastTime_ = 0;
                limitSize_ = 0;

            // A cachedSize of -1 tells the MessageNano base that no size has been computed, so the
            // next size request runs computeSerializedSize again instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                        // writeUInt32 writes tag 8 and then the value as a varint; goodsId 300
                        // takes 1 + 2 = 3 bytes. A negative int is read as its unsigned 32-bit
                        // pattern and takes five varint bytes.
                        output.writeUInt32(1, goodsId_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                        output.writeUInt32(2, lastTime_);
                }

                if ((bitField0_ & 0x00000004) != 0) {
                        // Field 3 is int32, not uint32, so a negative limitSize is sign-extended
                        // and takes ten varint bytes after the tag.
                        output.writeInt32(3, limitSize_);
                }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch must match a branch of writeTo in both bit test and encoding type, or
            // the size used for length prefixes will disagree with the bytes actually written.
            int size = super.computeSerializedSize();

                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(1, goodsId_);
                }

                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(2, lastTime_);
                }

                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(3, limitSize_);
                }

            return size;
        }

        @Override
        public BargainData_Request mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Reads tagged fields until the end of input or a field that cannot be skipped
            while (true) {
                // A tag is the field number times 8 plus the wire type. Here 8, 16 and 24 are
                // fields 1, 2 and 3 as varints, and 0 means the input is used up.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // Done.
                        return this;

                    default: {
                        // When WireFormatNano.parseUnknownField returns false, reading stops here and returns the message as
                        // filled so far, without an error.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 8: {
                        // A repeated tag 8 overwrites the earlier value, so the last one in the
                        // stream wins.
                        goodsId_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }

                    case 16: {
                        lastTime_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }

                    case 24: {
                        limitSize_ = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static BargainData_Request parseFrom(
                final byte[] data) throws InvalidProtocolBufferNanoException {
            // Fills a new instance from the whole array; malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano
                    .mergeFrom(new BargainData_Request(), data);
        }

        public static BargainData_Request parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until its end or current limit, into a new
            // instance.
            return new BargainData_Request().mergeFrom(input);
        }

        /**
         * Presence bits: 0x1 is goodsId, 0x2 is lastTime and 0x4 is limitSize.
         */
        private int bitField0_;
    }
}
