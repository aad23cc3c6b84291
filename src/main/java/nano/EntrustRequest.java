/*
 * Defines a protobuf-nano message with fourteen optional fields: a string token, a fixed32 accid,
 * an unsigned 64-bit entrustNo and eleven other 32-bit integers sent as signed or unsigned
 * varints. Each field owns one bit of bitField0_, from 0x1 for field 1 up to 0x2000 for field 14,
 * so the bit is 1 shifted left by the field number minus one. Setters raise the bit, clear methods
 * drop it, has methods test it, and serialization writes only the fields whose bit is up.
 * mergeFrom maps each incoming tag to its field through a switch and raises the same bit.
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

public interface EntrustRequest {
    public static final class Entrust_Request extends MessageNano {
        /**
         * Shared zero-length array for emptyArray; it is volatile so that publishing it after the
         * locked check is visible to other threads.
         */
        private static volatile Entrust_Request[] _emptyArray;
        private int accid_;
        private int bitField0_;
        private int enddate_;
        private long entrustNo_;
        private int filterBS_;
        private int filterDeal_;
        private int goodsid_;
        private int pos_;
        private int req_;
        private int sorttype_;
        private int startdate_;
        private int status_;
        /**
         * Holds the empty string after clear, not null.
         */
        private String token_;
        private int userid_;
        private int zoneid_;

        /**
         * Runs clear so that a fresh request starts with no fields present and cachedSize at -1.
         */
        public Entrust_Request() {
            clear();
        }

        /**
         * Uses the same double-checked pattern: an unlocked test first, then a second test under
         * InternalNano.LAZY_INIT_LOCK, so at most one array is ever stored.
         */
        public static Entrust_Request[] emptyArray() {
            if (Entrust_Request._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Entrust_Request._emptyArray == null) {
                        Entrust_Request._emptyArray = new Entrust_Request[0];
                    }
                }
            }
            return Entrust_Request._emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException if the array is not a well-formed message;
         * tags not handled in mergeFrom are skipped.
         */
        public static Entrust_Request parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Entrust_Request(), array);
        }

        /**
         * Zeroes all numeric values, empties the token, drops every presence bit and sets
         * cachedSize to -1 so a stale size is never reused.
         */
        public Entrust_Request clear() {
            this.bitField0_ = 0;
            this.token_ = "";
            this.userid_ = 0;
            this.accid_ = 0;
            this.zoneid_ = 0;
            this.goodsid_ = 0;
            this.startdate_ = 0;
            this.enddate_ = 0;
            this.status_ = 0;
            this.entrustNo_ = 0L;
            this.filterDeal_ = 0;
            this.filterBS_ = 0;
            this.pos_ = 0;
            this.req_ = 0;
            this.sorttype_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * accid owns bit 0x4 (field 3), so the mask 0xFFFFFFFB clears only that bit. A bitField0_
         * of 0x7 becomes 0x3, leaving token and userid present.
         */
        public Entrust_Request clearAccid() {
            this.accid_ = 0;
            bitField0_ &= 0xFFFFFFFB;
            return this;
        }

        public Entrust_Request clearEnddate() {
            this.enddate_ = 0;
            bitField0_ &= 0xFFFFFFBF;
            return this;
        }

        /**
         * entrustNo is field 9, so it owns bit 0x100, and this mask is ~0x100.
         */
        public Entrust_Request clearEntrustNo() {
            this.entrustNo_ = 0L;
            bitField0_ &= 0xFFFFFEFF;
            return this;
        }

        public Entrust_Request clearFilterBS() {
            this.filterBS_ = 0;
            bitField0_ &= 0xFFFFFBFF;
            return this;
        }

        public Entrust_Request clearFilterDeal() {
            this.filterDeal_ = 0;
            bitField0_ &= 0xFFFFFDFF;
            return this;
        }

        public Entrust_Request clearGoodsid() {
            this.goodsid_ = 0;
            bitField0_ &= 0xFFFFFFEF;
            return this;
        }

        public Entrust_Request clearPos() {
            this.pos_ = 0;
            bitField0_ &= 0xFFFFF7FF;
            return this;
        }

        public Entrust_Request clearReq() {
            this.req_ = 0;
            bitField0_ &= 0xFFFFEFFF;
            return this;
        }

        /**
         * sorttype holds the highest bit in use, 0x2000, and 0xFFFFDFFF is its complement.
         */
        public Entrust_Request clearSorttype() {
            this.sorttype_ = 0;
            bitField0_ &= 0xFFFFDFFF;
            return this;
        }

        public Entrust_Request clearStartdate() {
            this.startdate_ = 0;
            bitField0_ &= 0xFFFFFFDF;
            return this;
        }

        public Entrust_Request clearStatus() {
            this.status_ = 0;
            bitField0_ &= 0xFFFFFF7F;
            return this;
        }

        /**
         * Resets the token to an empty string, so getToken returns "" rather than null after
         * clearing. The empty value is not written, because the bit is gone.
         */
        public Entrust_Request clearToken() {
            this.token_ = "";
            bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        public Entrust_Request clearUserid() {
            this.userid_ = 0;
            bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        public Entrust_Request clearZoneid() {
            this.zoneid_ = 0;
            bitField0_ &= 0xFFFFFFF7;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Sums the tag and value size of each present field and must agree byte for byte with
            // writeTo. Every field number here is below 16, so each tag costs one byte.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                // Fixed32 always takes four value bytes plus one tag byte, 5 in total whatever
                // accid holds, unlike the varint fields around it.
                computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.goodsid_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                // Unsigned varint sizing grows with the value. For example, startdate = 200000
                // needs 18 bits, so it takes three value bytes plus the tag, 4 in total; a
                // negative int takes five value bytes.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.startdate_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(7, this.enddate_);
            }
            if ((this.bitField0_ & 0x80) != 0x0) {
                // status, filterDeal, filterBS and sorttype use signed int32 sizing, where any
                // negative value costs ten value bytes.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.status_);
            }
            if ((this.bitField0_ & 0x100) != 0x0) {
                // entrustNo is sized as an unsigned 64-bit varint. A value of 1000 needs two value
                // bytes plus the tag, 3 in total, and a long with its top bit set needs ten.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(9, this.entrustNo_);
            }
            if ((this.bitField0_ & 0x200) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, this.filterDeal_);
            }
            if ((this.bitField0_ & 0x400) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, this.filterBS_);
            }
            if ((this.bitField0_ & 0x800) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(12, this.pos_);
            }
            if ((this.bitField0_ & 0x1000) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(13, this.req_);
            }
            if ((this.bitField0_ & 0x2000) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(14, this.sorttype_);
            }
            return computeSerializedSize;
        }

        public int getAccid() {
            return this.accid_;
        }

        public int getEnddate() {
            return this.enddate_;
        }

        public long getEntrustNo() {
            return this.entrustNo_;
        }

        public int getFilterBS() {
            return this.filterBS_;
        }

        public int getFilterDeal() {
            return this.filterDeal_;
        }

        public int getGoodsid() {
            return this.goodsid_;
        }

        public int getPos() {
            return this.pos_;
        }

        public int getReq() {
            return this.req_;
        }

        public int getSorttype() {
            return this.sorttype_;
        }

        public int getStartdate() {
            return this.startdate_;
        }

        public int getStatus() {
            return this.status_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUserid() {
            return this.userid_;
        }

        public int getZoneid() {
            return this.zoneid_;
        }

        public boolean hasAccid() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public boolean hasEnddate() {
            return (this.bitField0_ & 0x40) != 0x0;
        }

        public boolean hasEntrustNo() {
            return (this.bitField0_ & 0x100) != 0x0;
        }

        public boolean hasFilterBS() {
            return (this.bitField0_ & 0x400) != 0x0;
        }

        public boolean hasFilterDeal() {
            return (this.bitField0_ & 0x200) != 0x0;
        }

        public boolean hasGoodsid() {
            return (this.bitField0_ & 0x10) != 0x0;
        }

        public boolean hasPos() {
            return (this.bitField0_ & 0x800) != 0x0;
        }

        public boolean hasReq() {
            return (this.bitField0_ & 0x1000) != 0x0;
        }

        public boolean hasSorttype() {
            return (this.bitField0_ & 0x2000) != 0x0;
        }

        public boolean hasStartdate() {
            return (this.bitField0_ & 0x20) != 0x0;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 0x80) != 0x0;
        }

        /**
         * Presence is the bit alone: setToken("") makes this true, and an empty string is then
         * written under field 1.
         */
        public boolean hasToken() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public boolean hasUserid() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public boolean hasZoneid() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        /**
         * Any int is accepted, negatives included, and its 32-bit pattern is sent unchanged as
         * fixed32.
         */
        public Entrust_Request setAccid(final int accid_) {
            this.accid_ = accid_;
            this.bitField0_ |= 0x4;
            return this;
        }

        public Entrust_Request setEnddate(final int enddate_) {
            this.enddate_ = enddate_;
            this.bitField0_ |= 0x40;
            return this;
        }

        public Entrust_Request setEntrustNo(final long entrustNo_) {
            this.entrustNo_ = entrustNo_;
            this.bitField0_ |= 0x100;
            return this;
        }

        public Entrust_Request setFilterBS(final int filterBS_) {
            this.filterBS_ = filterBS_;
            this.bitField0_ |= 0x400;
            return this;
        }

        public Entrust_Request setFilterDeal(final int filterDeal_) {
            this.filterDeal_ = filterDeal_;
            this.bitField0_ |= 0x200;
            return this;
        }

        public Entrust_Request setGoodsid(final int goodsid_) {
            this.goodsid_ = goodsid_;
            this.bitField0_ |= 0x10;
            return this;
        }

        public Entrust_Request setPos(final int pos_) {
            this.pos_ = pos_;
            this.bitField0_ |= 0x800;
            return this;
        }

        public Entrust_Request setReq(final int req_) {
            this.req_ = req_;
            this.bitField0_ |= 0x1000;
            return this;
        }

        public Entrust_Request setSorttype(final int sorttype_) {
            this.sorttype_ = sorttype_;
            this.bitField0_ |= 0x2000;
            return this;
        }

        public Entrust_Request setStartdate(final int startdate_) {
            this.startdate_ = startdate_;
            this.bitField0_ |= 0x20;
            return this;
        }

        public Entrust_Request setStatus(final int status_) {
            this.status_ = status_;
            this.bitField0_ |= 0x80;
            return this;
        }

        /**
         * Rejects null before touching state, so on failure both the token and its bit are left
         * unchanged.
         */
        public Entrust_Request setToken(final String token_) {
            Objects.requireNonNull(token_);
            this.token_ = token_;
            this.bitField0_ |= 0x1;
            return this;
        }

        public Entrust_Request setUserid(final int userid_) {
            this.userid_ = userid_;
            this.bitField0_ |= 0x2;
            return this;
        }

        public Entrust_Request setZoneid(final int zoneid_) {
            this.zoneid_ = zoneid_;
            this.bitField0_ |= 0x8;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Fields are emitted in ascending field number, matching computeSerializedSize. A
            // change to one field's encoding must be mirrored there and in the matching mergeFrom
            // case.
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeString(1, this.token_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeUInt32(2, this.userid_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                // writeFixed32 emits accid as four little-endian bytes, whatever its sign.
                output.writeFixed32(3, this.accid_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                output.writeUInt32(4, this.zoneid_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                output.writeUInt32(5, this.goodsid_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                output.writeUInt32(6, this.startdate_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                output.writeUInt32(7, this.enddate_);
            }
            if ((this.bitField0_ & 0x80) != 0x0) {
                output.writeInt32(8, this.status_);
            }
            if ((this.bitField0_ & 0x100) != 0x0) {
                output.writeUInt64(9, this.entrustNo_);
            }
            if ((this.bitField0_ & 0x200) != 0x0) {
                output.writeInt32(10, this.filterDeal_);
            }
            if ((this.bitField0_ & 0x400) != 0x0) {
                output.writeInt32(11, this.filterBS_);
            }
            if ((this.bitField0_ & 0x800) != 0x0) {
                output.writeUInt32(12, this.pos_);
            }
            if ((this.bitField0_ & 0x1000) != 0x0) {
                output.writeUInt32(13, this.req_);
            }
            if ((this.bitField0_ & 0x2000) != 0x0) {
                output.writeInt32(14, this.sorttype_);
            }
            // The base class's writeTo runs last, after every known field has been written.
            super.writeTo(output);
        }

        /**
         * Reads tags from the buffer's current position until readTag returns 0, filling a fresh
         * request.
         */
        public static Entrust_Request parseFrom(final CodedInputByteBufferNano buffer) throws IOException {
            return new Entrust_Request().mergeFrom(buffer);
        }

        @Override
        public Entrust_Request mergeFrom(final CodedInputByteBufferNano buffer) throws IOException {
            while (true) {
                final int tag = buffer.readTag();
                // The case labels are tags, the field number times eight plus the wire type. For
                // example, 112 is 14*8 for sorttype as a varint and 72 is 9*8 for entrustNo.
                switch (tag) {
                    // Unrecognised tags are skipped by parseUnknownField. A false return, which
                    // comes from an end-group tag, stops parsing with the fields read so far.
                    default: {
                        if (WireFormatNano.parseUnknownField(buffer, tag)) {
                            continue;
                        }
                        return this;
                    }
                    case 112: {
                        // Each case overwrites the stored value, so the later of two occurrences
                        // wins, and continue goes back for the next tag.
                        this.sorttype_ = buffer.readInt32();
                        this.bitField0_ |= 0x2000;
                        continue;
                    }
                    case 104: {
                        this.req_ = buffer.readUInt32();
                        this.bitField0_ |= 0x1000;
                        continue;
                    }
                    case 96: {
                        this.pos_ = buffer.readUInt32();
                        this.bitField0_ |= 0x800;
                        continue;
                    }
                    case 88: {
                        this.filterBS_ = buffer.readInt32();
                        this.bitField0_ |= 0x400;
                        continue;
                    }
                    case 80: {
                        this.filterDeal_ = buffer.readInt32();
                        this.bitField0_ |= 0x200;
                        continue;
                    }
                    case 72: {
                        // readUInt64 returns a raw long, so a wire value above Long.MAX_VALUE
                        // reads back as a negative entrustNo.
                        this.entrustNo_ = buffer.readUInt64();
                        this.bitField0_ |= 0x100;
                        continue;
                    }
                    case 64: {
                        this.status_ = buffer.readInt32();
                        this.bitField0_ |= 0x80;
                        continue;
                    }
                    case 56: {
                        // readUInt32 yields an int, so a wire value of 2^31 or more becomes a
                        // negative enddate.
                        this.enddate_ = buffer.readUInt32();
                        this.bitField0_ |= 0x40;
                        continue;
                    }
                    case 48: {
                        this.startdate_ = buffer.readUInt32();
                        this.bitField0_ |= 0x20;
                        continue;
                    }
                    case 40: {
                        this.goodsid_ = buffer.readUInt32();
                        this.bitField0_ |= 0x10;
                        continue;
                    }
                    case 32: {
                        this.zoneid_ = buffer.readUInt32();
                        this.bitField0_ |= 0x8;
                        continue;
                    }
                    // 29 is 3*8+5, field 3 with the 32-bit fixed wire type. An accid sent as a
                    // varint (tag 24) does not match here and is skipped as an unknown field by
                    // the default branch.
                    case 29: {
                        this.accid_ = buffer.readFixed32();
                        this.bitField0_ |= 0x4;
                        continue;
                    }
                    case 16: {
                        this.userid_ = buffer.readUInt32();
                        this.bitField0_ |= 0x2;
                        continue;
                    }
                    // 10 is 1*8+2, field 1 length-delimited, read as a UTF-8 string.
                    case 10: {
                        this.token_ = buffer.readString();
                        this.bitField0_ |= 0x1;
                        continue;
                    }
                    // readTag returns 0 at the end of the input, so the parse ends here with the
                    // fields read so far and a 0 never reaches the default branch.
                    case 0: {
                        return this;
                    }
                }
            }
        }
    }
}
