/*
 * Defines protocol buffer nano message types for a net-inflow response: an outer message carrying
 * an optional embedded request (field 1) and a repeated list of NetInflow records (field 2), where
 * each record holds twenty optional scalar fields numbered 1 to 20. Parsing enters through the
 * static parseFrom methods, which build a fresh message and call mergeFrom; mergeFrom reads tags
 * until a tag of 0 and routes each known tag to its field, handing nested records to the NetInflow
 * mergeFrom through readMessage. Serialization runs the other way: computeSerializedSize reports
 * the byte count and writeTo emits the same fields under the same conditions in the same
 * field-number order, so the two must change together. Presence of each NetInflow scalar lives in
 * one int bitmask shared by the setters, clearers, has-methods, the size computation, the writer
 * and the parser.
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
 * The interface declares no methods of its own and serves only to group the nested message classes
 * under one outer name.
 */
public interface NetInflowExResponse {
    /**
     * Top-level response message. Its constructor calls clear(), so a new instance starts with no
     * request and an empty, non-null record array.
     */
    public static final class NetInflowEx_Response extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray(). It is created lazily and
         * published through a volatile field, so a thread that sees it non-null also sees the
         * finished array.
         */
        private static volatile NetInflowEx_Response[] _emptyArray;
        /**
         * Field 1, an embedded message. Null means absent and is then skipped by both
         * computeSerializedSize and writeTo. When field 1 appears more than once on the wire,
         * mergeFrom merges each occurrence into this same object instead of replacing it.
         */
        public NetInflowRequest.NetInflow_Request requestParams;
        /**
         * Field 2, repeated. Each non-null element is written as its own length-delimited entry
         * and null elements are skipped when sizing and writing. A null array is treated exactly
         * like an empty one, though clear() stores the shared empty array instead.
         */
        public NetInflow[] responseParams;

        /**
         * One record of twenty optional scalars. Presence is tracked explicitly, so a value set to
         * 0 through a setter is still written, while a field never set, or cleared, is left out
         * even though its getter returns 0.
         */
        public static final class NetInflow extends MessageNano {
            private static volatile NetInflow[] _emptyArray;
            private long amount_;
            /**
             * Presence bits, one per field: field n uses bit 1 << (n - 1). So datetime is 1 and
             * amount 2; buyOrderAmt S/M/L/Xl are 4/8/16/32 and sellOrderAmt S/M/L/Xl
             * 64/128/256/512; buyOrderNum is 1024 and sellOrderNum 2048; buyOrderVol S/M/L/Xl are
             * 4096/8192/16384/32768 and sellOrderVol S/M/L/Xl 65536/131072/262144/524288. Only the
             * low twenty bits are used.
             */
            private int bitField0_;
            private long buyOrderAmtL_;
            private long buyOrderAmtM_;
            private long buyOrderAmtS_;
            private long buyOrderAmtXl_;
            private long buyOrderNum_;
            private long buyOrderVolL_;
            private long buyOrderVolM_;
            private long buyOrderVolS_;
            private long buyOrderVolXl_;
            /**
             * Held as a 32-bit int and carried as fixed32 on the wire, so it costs four data bytes
             * whatever its value.
             */
            private int datetime_;
            private long sellOrderAmtL_;
            private long sellOrderAmtM_;
            private long sellOrderAmtS_;
            private long sellOrderAmtXl_;
            private long sellOrderNum_;
            private long sellOrderVolL_;
            private long sellOrderVolM_;
            private long sellOrderVolS_;
            private long sellOrderVolXl_;

            /**
             * Going through clear() leaves every value at 0, no presence bit set, and cachedSize
             * at -1.
             */
            public NetInflow() {
                clear();
            }

            /**
             * Double-checked lazy initialisation. The first null check skips the lock once the
             * array exists. The second check, inside the lock, stops two racing threads from each
             * building one. Sharing a single instance works because a zero-length array has no
             * slots that could be changed.
             */
            public static NetInflow[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NetInflow[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses one complete serialized record. The library helper wraps the bytes, runs
             * mergeFrom on a fresh instance, and reports malformed or truncated data as
             * InvalidProtocolBufferNanoException.
             */
            public static NetInflow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NetInflow(), data);
            }

            /**
             * Resets every value and the whole presence mask at once. It also sets cachedSize to
             * -1, so a size cached by an earlier getSerializedSize call is not reused for the
             * now-empty record. Returns this so it can be chained.
             */
            public NetInflow clear() {
                this.bitField0_ = 0;
                this.datetime_ = 0;
                this.amount_ = 0;
                this.buyOrderAmtS_ = 0;
                this.buyOrderAmtM_ = 0;
                this.buyOrderAmtL_ = 0;
                this.buyOrderAmtXl_ = 0;
                this.sellOrderAmtS_ = 0;
                this.sellOrderAmtM_ = 0;
                this.sellOrderAmtL_ = 0;
                this.sellOrderAmtXl_ = 0;
                this.buyOrderNum_ = 0;
                this.sellOrderNum_ = 0;
                this.buyOrderVolS_ = 0;
                this.buyOrderVolM_ = 0;
                this.buyOrderVolL_ = 0;
                this.buyOrderVolXl_ = 0;
                this.sellOrderVolS_ = 0;
                this.sellOrderVolM_ = 0;
                this.sellOrderVolL_ = 0;
                this.sellOrderVolXl_ = 0;
                this.cachedSize = -1;
                return this;
            }

            /**
             * Each clearer zeroes one value and drops its presence bit by ANDing with that bit's
             * complement. Here -3 is ~2, so only the amount bit goes and every other field keeps
             * its state. The other clearers use the same pattern: for example, -17 is ~16 for
             * buyOrderAmtL and -1025 is ~1024 for buyOrderNum.
             */
            public NetInflow clearAmount() {
                this.amount_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            public NetInflow clearBuyOrderAmtL() {
                this.buyOrderAmtL_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            public NetInflow clearBuyOrderAmtM() {
                this.buyOrderAmtM_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public NetInflow clearBuyOrderAmtS() {
                this.buyOrderAmtS_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public NetInflow clearBuyOrderAmtXl() {
                this.buyOrderAmtXl_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            public NetInflow clearBuyOrderNum() {
                this.buyOrderNum_ = 0;
                this.bitField0_ &= -1025;
                return this;
            }

            public NetInflow clearBuyOrderVolL() {
                this.buyOrderVolL_ = 0;
                this.bitField0_ &= -16385;
                return this;
            }

            public NetInflow clearBuyOrderVolM() {
                this.buyOrderVolM_ = 0;
                this.bitField0_ &= -8193;
                return this;
            }

            public NetInflow clearBuyOrderVolS() {
                this.buyOrderVolS_ = 0;
                this.bitField0_ &= -4097;
                return this;
            }

            public NetInflow clearBuyOrderVolXl() {
                this.buyOrderVolXl_ = 0;
                this.bitField0_ &= -32769;
                return this;
            }

            /**
             * -2 is ~1, the lowest bit, which belongs to field 1.
             */
            public NetInflow clearDatetime() {
                this.datetime_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public NetInflow clearSellOrderAmtL() {
                this.sellOrderAmtL_ = 0;
                this.bitField0_ &= -257;
                return this;
            }

            public NetInflow clearSellOrderAmtM() {
                this.sellOrderAmtM_ = 0;
                this.bitField0_ &= -129;
                return this;
            }

            public NetInflow clearSellOrderAmtS() {
                this.sellOrderAmtS_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            public NetInflow clearSellOrderAmtXl() {
                this.sellOrderAmtXl_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            public NetInflow clearSellOrderNum() {
                this.sellOrderNum_ = 0;
                this.bitField0_ &= -2049;
                return this;
            }

            public NetInflow clearSellOrderVolL() {
                this.sellOrderVolL_ = 0;
                this.bitField0_ &= -262145;
                return this;
            }

            public NetInflow clearSellOrderVolM() {
                this.sellOrderVolM_ = 0;
                this.bitField0_ &= -131073;
                return this;
            }

            public NetInflow clearSellOrderVolS() {
                this.sellOrderVolS_ = 0;
                this.bitField0_ &= -65537;
                return this;
            }

            public NetInflow clearSellOrderVolXl() {
                this.sellOrderVolXl_ = 0;
                // -524289 is ~524288, the highest bit in use, which belongs to field 20.
                this.bitField0_ &= -524289;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Sums the encoded size of each present field, starting from whatever the base
                // class reports. Each check here must match its twin in writeTo. Otherwise the
                // length prefix written for this record inside the outer message would disagree
                // with the bytes actually emitted.
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // Fixed32 under field 1 costs one tag byte plus four data bytes, five in all,
                    // whatever datetime_ holds.
                    size += CodedOutputByteBufferNano.computeFixed32Size(1, this.datetime_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // Amount is sized as an unsigned varint. For example, 300 takes two varint
                    // bytes plus one tag byte, three in all. A negative long, read as unsigned,
                    // takes the full ten varint bytes.
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, this.amount_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Int64 fields are varints of the two's-complement value. Small non-negative
                    // numbers stay short, but any negative value costs ten bytes plus the tag.
                    size += CodedOutputByteBufferNano.computeInt64Size(3, this.buyOrderAmtS_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, this.buyOrderAmtM_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, this.buyOrderAmtL_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(6, this.buyOrderAmtXl_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(7, this.sellOrderAmtS_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(8, this.sellOrderAmtM_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(9, this.sellOrderAmtL_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(10, this.sellOrderAmtXl_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(11, this.buyOrderNum_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(12, this.sellOrderNum_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(13, this.buyOrderVolS_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(14, this.buyOrderVolM_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(15, this.buyOrderVolL_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    // From field 16 on, the tag value (16 << 3 = 128 and up) no longer fits in one
                    // varint byte. Each of these last five fields therefore costs one more tag
                    // byte than fields 1 to 15.
                    size += CodedOutputByteBufferNano.computeInt64Size(16, this.buyOrderVolXl_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(17, this.sellOrderVolS_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(18, this.sellOrderVolM_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(19, this.sellOrderVolL_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    // The last field returns directly. The result is the same as adding to size
                    // and falling through to the final return.
                    return size + CodedOutputByteBufferNano.computeInt64Size(20, this.sellOrderVolXl_);
                }
                return size;
            }

            /**
             * Getters return the stored value without looking at presence, so an absent field
             * reads as 0. Callers that must tell 0 from absent need the matching has-method.
             */
            public long getAmount() {
                return this.amount_;
            }

            public long getBuyOrderAmtL() {
                return this.buyOrderAmtL_;
            }

            public long getBuyOrderAmtM() {
                return this.buyOrderAmtM_;
            }

            public long getBuyOrderAmtS() {
                return this.buyOrderAmtS_;
            }

            public long getBuyOrderAmtXl() {
                return this.buyOrderAmtXl_;
            }

            public long getBuyOrderNum() {
                return this.buyOrderNum_;
            }

            public long getBuyOrderVolL() {
                return this.buyOrderVolL_;
            }

            public long getBuyOrderVolM() {
                return this.buyOrderVolM_;
            }

            public long getBuyOrderVolS() {
                return this.buyOrderVolS_;
            }

            public long getBuyOrderVolXl() {
                return this.buyOrderVolXl_;
            }

            /**
             * The only int getter, matching the fixed32 encoding of field 1.
             */
            public int getDatetime() {
                return this.datetime_;
            }

            public long getSellOrderAmtL() {
                return this.sellOrderAmtL_;
            }

            public long getSellOrderAmtM() {
                return this.sellOrderAmtM_;
            }

            public long getSellOrderAmtS() {
                return this.sellOrderAmtS_;
            }

            public long getSellOrderAmtXl() {
                return this.sellOrderAmtXl_;
            }

            public long getSellOrderNum() {
                return this.sellOrderNum_;
            }

            public long getSellOrderVolL() {
                return this.sellOrderVolL_;
            }

            public long getSellOrderVolM() {
                return this.sellOrderVolM_;
            }

            public long getSellOrderVolS() {
                return this.sellOrderVolS_;
            }

            public long getSellOrderVolXl() {
                return this.sellOrderVolXl_;
            }

            /**
             * Each has-method tests one presence bit. Only setters and mergeFrom set these bits,
             * and only clear() and the matching clearer remove them.
             */
            public boolean hasAmount() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasBuyOrderAmtL() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasBuyOrderAmtM() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasBuyOrderAmtS() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasBuyOrderAmtXl() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasBuyOrderNum() {
                return (this.bitField0_ & 1024) != 0;
            }

            public boolean hasBuyOrderVolL() {
                return (this.bitField0_ & 16384) != 0;
            }

            public boolean hasBuyOrderVolM() {
                return (this.bitField0_ & 8192) != 0;
            }

            public boolean hasBuyOrderVolS() {
                return (this.bitField0_ & 4096) != 0;
            }

            public boolean hasBuyOrderVolXl() {
                return (this.bitField0_ & 32768) != 0;
            }

            public boolean hasDatetime() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasSellOrderAmtL() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasSellOrderAmtM() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasSellOrderAmtS() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasSellOrderAmtXl() {
                return (this.bitField0_ & 512) != 0;
            }

            public boolean hasSellOrderNum() {
                return (this.bitField0_ & 2048) != 0;
            }

            public boolean hasSellOrderVolL() {
                return (this.bitField0_ & 262144) != 0;
            }

            public boolean hasSellOrderVolM() {
                return (this.bitField0_ & 131072) != 0;
            }

            public boolean hasSellOrderVolS() {
                return (this.bitField0_ & 65536) != 0;
            }

            public boolean hasSellOrderVolXl() {
                return (this.bitField0_ & 524288) != 0;
            }

            /**
             * Each setter stores the value and ORs in its presence bit, so the field is serialized
             * from then on even when the value is 0. It returns this so calls can be chained.
             */
            public NetInflow setAmount(long value) {
                this.amount_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public NetInflow setBuyOrderAmtL(long value) {
                this.buyOrderAmtL_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            public NetInflow setBuyOrderAmtM(long value) {
                this.buyOrderAmtM_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public NetInflow setBuyOrderAmtS(long value) {
                this.buyOrderAmtS_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public NetInflow setBuyOrderAmtXl(long value) {
                this.buyOrderAmtXl_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public NetInflow setBuyOrderNum(long value) {
                this.buyOrderNum_ = value;
                this.bitField0_ |= 1024;
                return this;
            }

            public NetInflow setBuyOrderVolL(long value) {
                this.buyOrderVolL_ = value;
                this.bitField0_ |= 16384;
                return this;
            }

            public NetInflow setBuyOrderVolM(long value) {
                this.buyOrderVolM_ = value;
                this.bitField0_ |= 8192;
                return this;
            }

            public NetInflow setBuyOrderVolS(long value) {
                this.buyOrderVolS_ = value;
                this.bitField0_ |= 4096;
                return this;
            }

            public NetInflow setBuyOrderVolXl(long value) {
                this.buyOrderVolXl_ = value;
                this.bitField0_ |= 32768;
                return this;
            }

            /**
             * The int's 32 bits go onto the wire unchanged as fixed32, so a negative datetime
             * value survives a write and re-read as the same number.
             */
            public NetInflow setDatetime(int value) {
                this.datetime_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public NetInflow setSellOrderAmtL(long value) {
                this.sellOrderAmtL_ = value;
                this.bitField0_ |= 256;
                return this;
            }

            public NetInflow setSellOrderAmtM(long value) {
                this.sellOrderAmtM_ = value;
                this.bitField0_ |= 128;
                return this;
            }

            public NetInflow setSellOrderAmtS(long value) {
                this.sellOrderAmtS_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            public NetInflow setSellOrderAmtXl(long value) {
                this.sellOrderAmtXl_ = value;
                this.bitField0_ |= 512;
                return this;
            }

            public NetInflow setSellOrderNum(long value) {
                this.sellOrderNum_ = value;
                this.bitField0_ |= 2048;
                return this;
            }

            public NetInflow setSellOrderVolL(long value) {
                this.sellOrderVolL_ = value;
                this.bitField0_ |= 262144;
                return this;
            }

            public NetInflow setSellOrderVolM(long value) {
                this.sellOrderVolM_ = value;
                this.bitField0_ |= 131072;
                return this;
            }

            public NetInflow setSellOrderVolS(long value) {
                this.sellOrderVolS_ = value;
                this.bitField0_ |= 65536;
                return this;
            }

            public NetInflow setSellOrderVolXl(long value) {
                this.sellOrderVolXl_ = value;
                this.bitField0_ |= 524288;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes the present fields in ascending field-number order, then lets the base
                // class append whatever it holds. Conditions and order mirror
                // computeSerializedSize.
                if ((this.bitField0_ & 1) != 0) {
                    // Tag 13, then datetime_ as four little-endian bytes.
                    output.writeFixed32(1, this.datetime_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // Written as an unsigned varint, unlike the Int64 fields below. It is read
                    // back with readUInt64, so the long's bits round-trip unchanged.
                    output.writeUInt64(2, this.amount_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt64(3, this.buyOrderAmtS_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeInt64(4, this.buyOrderAmtM_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeInt64(5, this.buyOrderAmtL_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeInt64(6, this.buyOrderAmtXl_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeInt64(7, this.sellOrderAmtS_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeInt64(8, this.sellOrderAmtM_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeInt64(9, this.sellOrderAmtL_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeInt64(10, this.sellOrderAmtXl_);
                }
                if ((this.bitField0_ & 1024) != 0) {
                    output.writeInt64(11, this.buyOrderNum_);
                }
                if ((this.bitField0_ & 2048) != 0) {
                    output.writeInt64(12, this.sellOrderNum_);
                }
                if ((this.bitField0_ & 4096) != 0) {
                    output.writeInt64(13, this.buyOrderVolS_);
                }
                if ((this.bitField0_ & 8192) != 0) {
                    output.writeInt64(14, this.buyOrderVolM_);
                }
                if ((this.bitField0_ & 16384) != 0) {
                    output.writeInt64(15, this.buyOrderVolL_);
                }
                if ((this.bitField0_ & 32768) != 0) {
                    output.writeInt64(16, this.buyOrderVolXl_);
                }
                if ((this.bitField0_ & 65536) != 0) {
                    output.writeInt64(17, this.sellOrderVolS_);
                }
                if ((this.bitField0_ & 131072) != 0) {
                    output.writeInt64(18, this.sellOrderVolM_);
                }
                if ((this.bitField0_ & 262144) != 0) {
                    output.writeInt64(19, this.sellOrderVolL_);
                }
                if ((this.bitField0_ & 524288) != 0) {
                    output.writeInt64(20, this.sellOrderVolXl_);
                }
                // The base-class write comes after all known fields.
                super.writeTo(output);
            }

            /**
             * Reads from an existing stream until readTag yields 0. That happens at the end of the
             * stream, or at the end of a length limit pushed by readMessage when this record is
             * nested.
             */
            public static NetInflow parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NetInflow().mergeFrom(input);
            }

            @Override
            public NetInflow mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // A tag of 0 means end of input, or end of the current length limit, and is
                    // handled by the outermost else, which returns this.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // 13 is field 1 with wire type 5 (1 << 3 | 5), the fixed32 form. 16 is
                        // field 2 as a varint (2 << 3). Tags 24 through 160, in steps of 8, are
                        // fields 3 to 20, all varints. For example, 80 is 10 << 3, field 10,
                        // sellOrderAmtXl.
                        if (tag != 13) {
                            if (tag != 16) {
                                if (tag != 24) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (tag != 56) {
                                                    if (tag != 64) {
                                                        if (tag != 72) {
                                                            if (tag != 80) {
                                                                if (tag != 88) {
                                                                    if (tag != 96) {
                                                                        if (tag != 104) {
                                                                            if (tag != 112) {
                                                                                if (tag != 120) {
                                                                                    if (tag != 128) {
                                                                                        if (tag != 136) {
                                                                                            if (tag != 144) {
                                                                                                if (tag != 152) {
                                                                                                    if (tag != 160) {
                                                                                                        // Any other tag is skipped here, including a known
                                                                                                        // field number sent with a different wire type.
                                                                                                        // parseUnknownField returns false for an end-group
                                                                                                        // tag, which stops this loop and returns what has
                                                                                                        // been read so far.
                                                                                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                                                                            return this;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Tag 160 is field 20. Each branch overwrites its
                                                                                                        // value, so when a scalar field occurs more than
                                                                                                        // once on the wire, the last occurrence wins.
                                                                                                        this.sellOrderVolXl_ = input.readInt64();
                                                                                                        this.bitField0_ |= 524288;
                                                                                                    }
                                                                                                } else {
                                                                                                    this.sellOrderVolL_ = input.readInt64();
                                                                                                    this.bitField0_ |= 262144;
                                                                                                }
                                                                                            } else {
                                                                                                this.sellOrderVolM_ = input.readInt64();
                                                                                                this.bitField0_ |= 131072;
                                                                                            }
                                                                                        } else {
                                                                                            this.sellOrderVolS_ = input.readInt64();
                                                                                            this.bitField0_ |= 65536;
                                                                                        }
                                                                                    } else {
                                                                                        this.buyOrderVolXl_ = input.readInt64();
                                                                                        this.bitField0_ |= 32768;
                                                                                    }
                                                                                } else {
                                                                                    this.buyOrderVolL_ = input.readInt64();
                                                                                    this.bitField0_ |= 16384;
                                                                                }
                                                                            } else {
                                                                                this.buyOrderVolM_ = input.readInt64();
                                                                                this.bitField0_ |= 8192;
                                                                            }
                                                                        } else {
                                                                            this.buyOrderVolS_ = input.readInt64();
                                                                            this.bitField0_ |= 4096;
                                                                        }
                                                                    } else {
                                                                        this.sellOrderNum_ = input.readInt64();
                                                                        this.bitField0_ |= 2048;
                                                                    }
                                                                } else {
                                                                    this.buyOrderNum_ = input.readInt64();
                                                                    this.bitField0_ |= 1024;
                                                                }
                                                            } else {
                                                                this.sellOrderAmtXl_ = input.readInt64();
                                                                this.bitField0_ |= 512;
                                                            }
                                                        } else {
                                                            this.sellOrderAmtL_ = input.readInt64();
                                                            this.bitField0_ |= 256;
                                                        }
                                                    } else {
                                                        this.sellOrderAmtM_ = input.readInt64();
                                                        this.bitField0_ |= 128;
                                                    }
                                                } else {
                                                    this.sellOrderAmtS_ = input.readInt64();
                                                    this.bitField0_ |= 64;
                                                }
                                            } else {
                                                this.buyOrderAmtXl_ = input.readInt64();
                                                this.bitField0_ |= 32;
                                            }
                                        } else {
                                            this.buyOrderAmtL_ = input.readInt64();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        this.buyOrderAmtM_ = input.readInt64();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    this.buyOrderAmtS_ = input.readInt64();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                // Field 2 is read as an unsigned varint into a long, so values
                                // above Long.MAX_VALUE come back negative.
                                this.amount_ = input.readUInt64();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Reads exactly four bytes into the int, matching the fixed32 write.
                            this.datetime_ = input.readFixed32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * Going through clear() makes the record array non-null from the start.
         */
        public NetInflowEx_Response() {
            clear();
        }

        /**
         * Same double-checked lazy creation as for NetInflow, using the same library-wide lock
         * object.
         */
        public static NetInflowEx_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetInflowEx_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete serialized response from bytes. Malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static NetInflowEx_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetInflowEx_Response(), data);
        }

        /**
         * Sets responseParams to the shared empty array instead of null, so code reading
         * responseParams.length right after construction or clear needs no null check. Resetting
         * cachedSize discards any previously computed size.
         */
        public NetInflowEx_Response clear() {
            this.requestParams = null;
            this.responseParams = NetInflow.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each nested message adds its tag, a varint length, and its own serialized size.
            // computeMessageSize runs the nested computeSerializedSize. For example, a record
            // whose body is 20 bytes adds 1 tag byte, 1 length byte and 20, so 22 in all.
            int size = super.computeSerializedSize();
            int i = 0;
            if (this.requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestParams);
            }
            NetInflow[] netInflowArr = this.responseParams;
            // A null or empty array adds nothing.
            if (netInflowArr != null && netInflowArr.length > 0) {
                while (true) {
                    NetInflow[] netInflowArr2 = this.responseParams;
                    if (i >= netInflowArr2.length) {
                        break;
                    }
                    NetInflow element = netInflowArr2[i];
                    // Null slots are skipped, so they neither count toward the size nor appear in
                    // the output. writeTo skips exactly the same slots.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the request as field 1, then each record as field 2 in array order, then the
            // base-class content. mergeFrom appends records in the order read, so a write and
            // re-read keeps the order of the non-null records.
            NetInflowRequest.NetInflow_Request netInflow_Request = this.requestParams;
            if (netInflow_Request != null) {
                // Tag 10, then the nested message's length as a varint, then its bytes.
                output.writeMessage(1, netInflow_Request);
            }
            NetInflow[] netInflowArr = this.responseParams;
            if (netInflowArr != null && netInflowArr.length > 0) {
                int i = 0;
                while (true) {
                    NetInflow[] netInflowArr2 = this.responseParams;
                    if (i >= netInflowArr2.length) {
                        break;
                    }
                    NetInflow element = netInflowArr2[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads from an existing stream until readTag yields 0.
         */
        public static NetInflowEx_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NetInflowEx_Response().mergeFrom(input);
        }

        @Override
        public NetInflowEx_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Counts how many consecutive tag-18 entries start here, including the
                            // one whose tag was just read, and leaves the stream position as it
                            // was, so the whole run goes into one new array. For example, with two
                            // records already held and a run of three on the wire, arrayLength is
                            // 3 and newArraySize is 5.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            NetInflow[] netInflowArr = this.responseParams;
                            // A null array counts as zero existing records. Earlier records are
                            // copied over and the new ones are appended after them.
                            int i2 = netInflowArr == null ? 0 : netInflowArr.length;
                            int newArraySize = i2 + arrayLength;
                            NetInflow[] newArray = new NetInflow[newArraySize];
                            if (i2 != 0) {
                                System.arraycopy(netInflowArr, 0, newArray, 0, i2);
                            }
                            // Every record but the last in the run is followed by its own tag 18,
                            // which readTag consumes here so the next readMessage starts at a
                            // length prefix. In the example above, slots 2 and 3 are each followed
                            // by a tag skip. The tag after slot 4 is left for the outer loop.
                            while (i2 < newArraySize - 1) {
                                newArray[i2] = new NetInflow();
                                input.readMessage(newArray[i2]);
                                input.readTag();
                                i2++;
                            }
                            // The current tag is itself 18, so arrayLength is at least 1 and this
                            // last slot exists even when the run holds a single record.
                            newArray[i2] = new NetInflow();
                            input.readMessage(newArray[i2]);
                            this.responseParams = newArray;
                        }
                    } else {
                        // A request object is created only when none is held. If field 1 arrives
                        // again, the new bytes merge into the existing object.
                        if (this.requestParams == null) {
                            this.requestParams = new NetInflowRequest.NetInflow_Request();
                        }
                        // readMessage reads the length prefix, limits input to that many bytes,
                        // runs the nested mergeFrom, and then restores the outer limit.
                        input.readMessage(this.requestParams);
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
