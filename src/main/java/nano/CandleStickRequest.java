/*
 * A protobuf nano message with eight optional scalar fields, each paired with a presence bit in
 * bitField0_. Setters store a value and set its bit, and clear methods reset both. writeTo and
 * computeSerializedSize walk the same bits in the same field order, so only present fields reach
 * the wire. mergeFrom reads tag after tag into the same fields and bits until the input ends. The
 * parseFrom overloads each start from a freshly cleared instance.
 */
package nano;

import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public interface CandleStickRequest {

    /**
     * Instances are mutable and unsynchronized. Each setter and clear method returns this, so
     * calls can be chained, for example new
     * CandleStick_Request().setGoodsId(300).setReqFhsp(true).
     */
    public static final class CandleStick_Request extends
            MessageNano {

        /**
         * Ex-rights adjustment modes accepted for exFlag.
         */
        public interface ExRights {
            /**
             * Zero is also the value clear() gives exFlag_, so an unset exFlag reads back as
             * FORWARD while hasExFlag() returns false.
             */
            int FORWARD = 0;
            int NONE = 1;
            int BACKWARD = 2;
        }

        private int goodsId_;
        private int beginPosition_;
        /**
         * Sent as a signed int64 varint, so a negative limitSize_ takes ten bytes on the wire.
         */
        private long limitSize_;
        private int dataPeriod_;

        private int exFlag_;

        /**
         * Sent as uint64, so the bits of this signed long are read as unsigned on the wire, and a
         * negative value stands for a number above Long.MAX_VALUE.
         */
        private long lastVolume_;

        private boolean reqHisShares_;

        private boolean reqFhsp_;

        /**
         * Bit 1 is goodsId, 2 is beginPosition, 4 is limitSize, 8 is dataPeriod, 16 is exFlag, 32
         * is lastVolume, 64 is reqHisShares and 128 is reqFhsp. Presence is kept apart from the
         * value, so a field set explicitly to 0 or false is still written.
         */
        private int bitField0_;

        /**
         * volatile lets the double-checked test in emptyArray() see a fully built array without
         * taking the lock.
         */
        private static volatile CandleStick_Request[] _emptyArray;

        /**
         * Creates the zero-length array once under the library's lazy-init lock and then returns
         * that one instance to every caller. A zero-length array has no elements to change, so
         * sharing it is harmless.
         */
        public static CandleStick_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CandleStick_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Hands a new cleared instance to the static MessageNano.mergeFrom. That call throws
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static CandleStick_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CandleStick_Request(), data);
        }

        public CandleStick_Request() {
            // Without this call cachedSize would keep Java's default of 0 instead of -1.
            clear();
        }

        public CandleStick_Request clear() {
            bitField0_ = 0;
            goodsId_ = 0;
            beginPosition_ = 0;
            limitSize_ = 0L;
            dataPeriod_ = 0;
            exFlag_ = 0;
            lastVolume_ = 0L;
            reqHisShares_ = false;
            reqFhsp_ = false;
            // -1 marks the cached serialized size as not yet computed, so the next size query runs
            // computeSerializedSize again.
            cachedSize = -1;
            return this;
        }

        public int getGoodsId() {
            return goodsId_;
        }

        public boolean hasGoodsId() {
            return (bitField0_ & 1) != 0;
        }

        public CandleStick_Request setGoodsId(final int value) {
            goodsId_ = value;
            // Marking presence here is what makes writeTo emit the field even when value is 0.
            bitField0_ |= 1;
            return this;
        }

        public CandleStick_Request clearGoodsId() {
            goodsId_ = 0;
            // Dropping the bit keeps this field out of writeTo and computeSerializedSize.
            bitField0_ &= ~1;
            return this;
        }

        public int getBeginPosition() {
            return beginPosition_;
        }

        public boolean hasBeginPosition() {
            return (bitField0_ & 2) != 0;
        }

        public CandleStick_Request setBeginPosition(final int value) {
            beginPosition_ = value;
            bitField0_ |= 2;
            return this;
        }

        public CandleStick_Request clearBeginPosition() {
            beginPosition_ = 0;
            bitField0_ &= ~2;
            return this;
        }

        public long getLimitSize() {
            return limitSize_;
        }

        public boolean hasLimitSize() {
            return (bitField0_ & 4) != 0;
        }

        public CandleStick_Request setLimitSize(final long value) {
            limitSize_ = value;
            bitField0_ |= 4;
            return this;
        }

        public CandleStick_Request clearLimitSize() {
            limitSize_ = 0L;
            bitField0_ &= ~4;
            return this;
        }

        public int getDataPeriod() {
            return dataPeriod_;
        }

        public boolean hasDataPeriod() {
            return (bitField0_ & 8) != 0;
        }

        public CandleStick_Request setDataPeriod(final int value) {
            dataPeriod_ = value;
            bitField0_ |= 8;
            return this;
        }

        public CandleStick_Request clearDataPeriod() {
            dataPeriod_ = 0;
            bitField0_ &= ~8;
            return this;
        }

        public int getExFlag() {
            return exFlag_;
        }

        public boolean hasExFlag() {
            return (bitField0_ & 16) != 0;
        }

        /**
         * No check against ExRights is made here, so any int is stored and written. mergeFrom, by
         * contrast, drops values other than 0, 1 and 2.
         */
        public CandleStick_Request setExFlag(final int value) {
            exFlag_ = value;
            bitField0_ |= 16;
            return this;
        }

        public CandleStick_Request clearExFlag() {
            exFlag_ = 0;
            bitField0_ &= ~16;
            return this;
        }

        public long getLastVolume() {
            return lastVolume_;
        }

        public boolean hasLastVolume() {
            return (bitField0_ & 32) != 0;
        }

        public CandleStick_Request setLastVolume(final long value) {
            lastVolume_ = value;
            bitField0_ |= 32;
            return this;
        }

        public CandleStick_Request clearLastVolume() {
            lastVolume_ = 0L;
            bitField0_ &= ~32;
            return this;
        }

        public boolean getReqHisShares() {
            return reqHisShares_;
        }

        public boolean hasReqHisShares() {
            return (bitField0_ & 64) != 0;
        }

        public CandleStick_Request setReqHisShares(final boolean value) {
            reqHisShares_ = value;
            bitField0_ |= 64;
            return this;
        }

        public CandleStick_Request clearReqHisShares() {
            reqHisShares_ = false;
            bitField0_ &= ~64;
            return this;
        }

        public boolean getReqFhsp() {
            return reqFhsp_;
        }

        public boolean hasReqFhsp() {
            return (bitField0_ & 128) != 0;
        }

        public CandleStick_Request setReqFhsp(final boolean value) {
            reqFhsp_ = value;
            bitField0_ |= 128;
            return this;
        }

        public CandleStick_Request clearReqFhsp() {
            reqFhsp_ = false;
            bitField0_ &= ~128;
            return this;
        }

        /**
         * Fields go out in ascending field number, 1 through 8. Each one is written only if its
         * bit is set, and the base-class call comes after them.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 1) != 0) {
                // uint32 treats goodsId_ as unsigned. For example, 300 costs one tag byte plus a
                // two-byte varint, 3 bytes, while any negative int costs five value bytes.
                output.writeUInt32(1, goodsId_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, beginPosition_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeInt64(3, limitSize_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt32(4, dataPeriod_);
            }
            if ((bitField0_ & 16) != 0) {
                // exFlag_ goes out as int32, so a negative value would be sign-extended to a
                // ten-byte varint.
                output.writeInt32(5, exFlag_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeUInt64(6, lastVolume_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeBool(7, reqHisShares_);
            }
            if ((bitField0_ & 128) != 0) {
                output.writeBool(8, reqFhsp_);
            }
            super.writeTo(output);
        }

        /**
         * Must test the same bits with the same encodings as writeTo, or the computed size will
         * not match the bytes written. With only goodsId=300 and reqFhsp=true set, the result is 3
         * + 2 = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, beginPosition_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, limitSize_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, dataPeriod_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, exFlag_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(6, lastVolume_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, reqHisShares_);
            }
            if ((bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, reqFhsp_);
            }
            return size;
        }

        /**
         * Merges into the current state rather than clearing it first. Fields absent from the
         * input keep their values and bits, and a field that occurs twice ends with its last
         * value.
         */
        @Override
        public CandleStick_Request mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            int i;
            int j;
            while (true) {
                // A tag is the field number shifted left by 3, ORed with the wire type. Varint
                // fields 1 to 8 therefore arrive as 8, 16, 24, ... 64. A tag of 0 signals the end
                // of the input.
                i = input.readTag();
                if (i == 0) {
                    return this;
                }
                if (i != 8) {
                    if (i != 16) {
                        if (i != 24) {
                            if (i != 32) {
                                if (i != 40) {
                                    if (i != 48) {
                                        if (i != 56) {
                                            if (i != 64) {
                                                // Unknown tags are skipped. A false result, returned
                                                // for an end-group tag, ends the loop, and the
                                                // message read so far is returned.
                                                if (!WireFormatNano.parseUnknownField(input, i)) {
                                                    break;
                                                }
                                            } else {
                                                reqFhsp_ = input.readBool();
                                                bitField0_ |= 128;
                                            }
                                        } else {
                                            reqHisShares_ = input.readBool();
                                            bitField0_ |= 64;
                                        }
                                    } else {
                                        // readUInt64 returns a signed long, so values above
                                        // Long.MAX_VALUE show up here as negative.
                                        lastVolume_ = input.readUInt64();
                                        bitField0_ |= 32;
                                    }
                                } else {
                                    // values outside ExRights are ignored
                                    j = input.readInt32();
                                    // A wire value of 5, for example, leaves both exFlag_ and bit
                                    // 16 as they were before the read.
                                    if (j == 0 || j == 1 || j == 2) {
                                        exFlag_ = j;
                                        bitField0_ |= 16;
                                    }
                                }
                            } else {
                                dataPeriod_ = input.readUInt32();
                                bitField0_ |= 8;
                            }
                        } else {
                            limitSize_ = input.readInt64();
                            bitField0_ |= 4;
                        }
                    } else {
                        beginPosition_ = input.readUInt32();
                        bitField0_ |= 2;
                    }
                } else {
                    goodsId_ = input.readUInt32();
                    bitField0_ |= 1;
                }
            }
            return this;
        }

        /**
         * Reads from the stream's current position into a new instance and stops at the end of the
         * input or at an end-group tag.
         */
        public static CandleStick_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new CandleStick_Request().mergeFrom(input);
        }
    }
}
