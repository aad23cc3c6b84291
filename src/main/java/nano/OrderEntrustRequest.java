/*
 * Holds one order-entry message of ten optional fields and converts it to and from the protobuf
 * wire format through the nano runtime. Each field has a getter, a setter that also sets that
 * field's bit in bitField0_, a clear method that resets the value and drops the bit, and a has
 * method that tests the bit. computeSerializedSize and writeTo emit only fields whose bit is set,
 * in field-number order 1 to 10. mergeFrom reads the tags back into the same fields and bits. For
 * each field, the setters, sizer, writer and parser must agree on its bit, field number and wire
 * type.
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
 * Declares no members of its own and only serves as the enclosing scope of the nested message
 * class.
 */
public interface OrderEntrustRequest {

    /**
     * The presence bits, not the values, decide what gets serialized: a field set to 0 or ""
     * through its setter is still written, while a cleared field is skipped.
     */
    final class OrderEntrust_Request extends MessageNano {
        private static volatile OrderEntrust_Request[] _emptyArray;

        /**
         * Lazily builds one shared zero-length array; double-checked under the InternalNano.LAZY_INIT_LOCK lock, with
         * the volatile field making the published array visible to other threads.
         */
        public static OrderEntrust_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderEntrust_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int accid_;
        private int amt_;
        /**
         * Presence bits: 1 token, 2 userid, 4 accid, 8 zoneid, 16 bsflag, 32 goodsid, 64 price,
         * 128 amt, 256 pricetype, 512 check; only the low ten bits are used.
         */
        private int bitField0_;
        private String bsflag_;
        private boolean check_;
        private int goodsid_;
        private int price_;
        private int pricetype_;
        private String token_;
        private int userid_;
        private int zoneid_;

        /**
         * Going through clear() gives the two strings "" instead of null and leaves every presence
         * bit at zero.
         */
        public OrderEntrust_Request() {
            clear();
        }

        /**
         * Delegates to the static MessageNano.mergeFrom helper, which reads the whole array into a
         * new message and reports malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static OrderEntrust_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new OrderEntrust_Request(), data);
        }

        /**
         * Builds a fresh message and merges into it from the stream's current position until
         * mergeFrom returns.
         */
        public static OrderEntrust_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderEntrust_Request().mergeFrom(input);
        }

        /**
         * Resets every value and every bit at once, so a reused instance behaves like a new one;
         * cachedSize of -1 marks any previously computed serialized size as stale.
         */
        public OrderEntrust_Request clear() {
            bitField0_ = 0;
            token_ = "";
            userid_ = 0;
            accid_ = 0;
            zoneid_ = 0;
            bsflag_ = "";
            goodsid_ = 0;
            price_ = 0;
            amt_ = 0;
            pricetype_ = 0;
            check_ = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each clear method resets the value and drops its bit together; after this, hasAccid is
         * false and writeTo skips field 3.
         */
        public OrderEntrust_Request clearAccid() {
            accid_ = 0;
            bitField0_ &= ~4;
            return this;
        }

        public OrderEntrust_Request clearAmt() {
            amt_ = 0;
            bitField0_ &= ~128;
            return this;
        }

        public OrderEntrust_Request clearBsflag() {
            bsflag_ = "";
            bitField0_ &= ~16;
            return this;
        }

        public OrderEntrust_Request clearCheck() {
            check_ = false;
            bitField0_ &= ~512;
            return this;
        }

        public OrderEntrust_Request clearGoodsid() {
            goodsid_ = 0;
            bitField0_ &= ~32;
            return this;
        }

        public OrderEntrust_Request clearPrice() {
            price_ = 0;
            bitField0_ &= ~64;
            return this;
        }

        public OrderEntrust_Request clearPricetype() {
            pricetype_ = 0;
            bitField0_ &= ~256;
            return this;
        }

        public OrderEntrust_Request clearToken() {
            token_ = "";
            bitField0_ &= ~1;
            return this;
        }

        public OrderEntrust_Request clearUserid() {
            userid_ = 0;
            bitField0_ &= ~2;
            return this;
        }

        public OrderEntrust_Request clearZoneid() {
            zoneid_ = 0;
            bitField0_ &= ~8;
            return this;
        }

        /**
         * Adds the encoded size of each present field to the base class's amount. Example: with
         * only token "abc" set, computeStringSize gives 1 tag byte + 1 length byte + 3 bytes = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, token_);
            }
            if ((bitField0_ & 2) != 0) {
                // Varint sizing grows with the value: userid 300 costs 1 tag byte + 2 varint bytes
                // = 3, while userid 5 costs 2.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, userid_);
            }
            if ((bitField0_ & 4) != 0) {
                // accid is field 3 and is sized with CodedOutputByteBufferNano.computeFixed32Size and written with writeFixed32, unlike the other
                // ints; the parser reads tag 29 for it, so these three must change together.
                size += CodedOutputByteBufferNano.computeFixed32Size(3, accid_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, zoneid_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, bsflag_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, goodsid_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, price_);
            }
            if ((bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, amt_);
            }
            if ((bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, pricetype_);
            }
            // A present check adds 1 tag byte + 1 value byte = 2, even when the value is false.
            return (bitField0_ & 512) != 0 ? size + CodedOutputByteBufferNano.computeBoolSize(10, check_) : size;
        }

        public int getAccid() {
            return accid_;
        }

        public int getAmt() {
            return amt_;
        }

        public String getBsflag() {
            return bsflag_;
        }

        public boolean getCheck() {
            return check_;
        }

        public int getGoodsid() {
            return goodsid_;
        }

        public int getPrice() {
            return price_;
        }

        public int getPricetype() {
            return pricetype_;
        }

        public String getToken() {
            return token_;
        }

        public int getUserid() {
            return userid_;
        }

        public int getZoneid() {
            return zoneid_;
        }

        /**
         * True only after setAccid or a parsed tag 29, even if the value is 0, because getAccid
         * alone cannot tell an unset field from 0.
         */
        public boolean hasAccid() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasAmt() {
            return (bitField0_ & 128) != 0;
        }

        public boolean hasBsflag() {
            return (bitField0_ & 16) != 0;
        }

        public boolean hasCheck() {
            return (bitField0_ & 512) != 0;
        }

        public boolean hasGoodsid() {
            return (bitField0_ & 32) != 0;
        }

        public boolean hasPrice() {
            return (bitField0_ & 64) != 0;
        }

        public boolean hasPricetype() {
            return (bitField0_ & 256) != 0;
        }

        public boolean hasToken() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasUserid() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasZoneid() {
            return (bitField0_ & 8) != 0;
        }

        public OrderEntrust_Request setAccid(int value) {
            accid_ = value;
            bitField0_ |= 4;
            return this;
        }

        public OrderEntrust_Request setAmt(int value) {
            amt_ = value;
            bitField0_ |= 128;
            return this;
        }

        /**
         * A null value throws NullPointerException before any state changes, so bsflag_ and bit 16
         * keep their previous state.
         */
        public OrderEntrust_Request setBsflag(String value) {
            if (value != null) {
                bsflag_ = value;
                bitField0_ |= 16;
                return this;
            }
            throw new NullPointerException();
        }

        public OrderEntrust_Request setCheck(boolean value) {
            check_ = value;
            bitField0_ |= 512;
            return this;
        }

        public OrderEntrust_Request setGoodsid(int value) {
            goodsid_ = value;
            bitField0_ |= 32;
            return this;
        }

        public OrderEntrust_Request setPrice(int value) {
            price_ = value;
            bitField0_ |= 64;
            return this;
        }

        public OrderEntrust_Request setPricetype(int value) {
            pricetype_ = value;
            bitField0_ |= 256;
            return this;
        }

        /**
         * Same null rule as setBsflag; on null, token_ and bit 1 are left unchanged.
         */
        public OrderEntrust_Request setToken(String value) {
            if (value != null) {
                token_ = value;
                bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public OrderEntrust_Request setUserid(int value) {
            userid_ = value;
            bitField0_ |= 2;
            return this;
        }

        public OrderEntrust_Request setZoneid(int value) {
            zoneid_ = value;
            bitField0_ |= 8;
            return this;
        }

        /**
         * Writes present fields in ascending field number with the same encodings that
         * computeSerializedSize measures, then calls the base writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeString(1, token_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeUInt32(2, userid_);
            }
            // fixed32 always takes 4 little-endian bytes after the tag, whatever the value.
            if ((bitField0_ & 4) != 0) {
                output.writeFixed32(3, accid_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt32(4, zoneid_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeString(5, bsflag_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeUInt32(6, goodsid_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeUInt32(7, price_);
            }
            if ((bitField0_ & 128) != 0) {
                output.writeUInt32(8, amt_);
            }
            if ((bitField0_ & 256) != 0) {
                output.writeUInt32(9, pricetype_);
            }
            if ((bitField0_ & 512) != 0) {
                output.writeBool(10, check_);
            }
            super.writeTo(output);
        }

        /**
         * Merges rather than replaces: fields absent from the input keep their current values and
         * bits, and a field seen twice keeps the last value read. Each case is a wire tag computed
         * as (field number << 3) | wire type.
         */
        @Override
        public OrderEntrust_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input, so the message is returned with whatever has
                    // been read.
                    case 0:
                        return this;
                    // 10 = (1 << 3) | 2, field 1 as a length-delimited string.
                    case 10:
                        token_ = input.readString();
                        bitField0_ |= 1;
                        break;
                    case 16:
                        userid_ = input.readUInt32();
                        bitField0_ |= 2;
                        break;
                    // 29 = (3 << 3) | 5, the fixed32 wire type; accid sent as a varint would
                    // arrive as tag 24 and fall to the default branch instead.
                    case 29:
                        accid_ = input.readFixed32();
                        bitField0_ |= 4;
                        break;
                    case 32:
                        zoneid_ = input.readUInt32();
                        bitField0_ |= 8;
                        break;
                    case 42:
                        bsflag_ = input.readString();
                        bitField0_ |= 16;
                        break;
                    case 48:
                        goodsid_ = input.readUInt32();
                        bitField0_ |= 32;
                        break;
                    // The varint fields use tags 16, 32, 48, 56, 64 and 72, which are the field
                    // numbers 2, 4, 6, 7, 8 and 9 shifted left by three.
                    case 56:
                        price_ = input.readUInt32();
                        bitField0_ |= 64;
                        break;
                    case 64:
                        amt_ = input.readUInt32();
                        bitField0_ |= 128;
                        break;
                    case 72:
                        pricetype_ = input.readUInt32();
                        bitField0_ |= 256;
                        break;
                    // 80 = (10 << 3) | 0; readBool yields true for any nonzero varint.
                    case 80:
                        check_ = input.readBool();
                        bitField0_ |= 512;
                        break;
                    default:
                        // Unrecognized tags are handed to WireFormatNano.parseUnknownField; parsing stops here when it
                        // returns false.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
