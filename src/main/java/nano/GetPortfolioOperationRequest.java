/*
 * Holds a request of eleven optional fields (a string token, one long and nine ints) and converts
 * it to and from the protocol buffer wire format through the nano runtime. Every setter stores its
 * value and raises that field's bit in bitField0_. computeSerializedSize and writeTo walk the
 * fields in field-number order and emit only those whose bit is up, and mergeFrom raises the same
 * bits while reading. Presence is decided by the bit alone, so a field set to zero is still sent
 * and a cleared field is not. The constructor calls clear, so a new instance has no field present.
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

public interface GetPortfolioOperationRequest {
    public static final class GetPortfolioOperation_Request extends MessageNano {
        private static volatile GetPortfolioOperation_Request[] _emptyArray;
        /**
         * Presence bits by field number: token 0x1, uid 0x2, pid 0x4, goodsid 0x8, startdate 0x10,
         * enddate 0x20, entrustNo 0x40, filterDeal 0x80, filterBS 0x100, pos 0x200, req 0x400;
         * field n uses bit 1 << (n - 1).
         */
        private int bitField0_;
        private int enddate_;
        private long entrustNo_;
        private int filterBS_;
        private int filterDeal_;
        private int goodsid_;
        private int pid_;
        private int pos_;
        private int req_;
        private int startdate_;
        private String token_;
        private int uid_;

        public GetPortfolioOperation_Request() {
            this.clear();
        }

        /**
         * Returns one shared zero-length array built on first use; the volatile field and the
         * second null check under the library's shared lock keep racing first callers from
         * creating two arrays.
         */
        public static GetPortfolioOperation_Request[] emptyArray() {
            if(GetPortfolioOperation_Request._emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if(GetPortfolioOperation_Request._emptyArray == null) {
                        GetPortfolioOperation_Request._emptyArray = new GetPortfolioOperation_Request[0];
                    }
                }
            }
            return GetPortfolioOperation_Request._emptyArray;
        }

        /**
         * Parses a whole byte array into a new instance through the library's static mergeFrom;
         * malformed input raises InvalidProtocolBufferNanoException.
         */
        public static GetPortfolioOperation_Request parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioOperation_Request(), array);
        }

        public GetPortfolioOperation_Request clear() {
            // Resets every value and drops every presence bit at once; cachedSize -1 marks the
            // stored size stale, so the next size query recomputes it.
            this.bitField0_ = 0;
            this.token_ = "";
            this.uid_ = 0;
            this.pid_ = 0;
            this.goodsid_ = 0;
            this.startdate_ = 0;
            this.enddate_ = 0;
            this.entrustNo_ = 0L;
            this.filterDeal_ = 0;
            this.filterBS_ = 0;
            this.pos_ = 0;
            this.req_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public GetPortfolioOperation_Request clearEnddate() {
            this.enddate_ = 0;
            // Each clear method ANDs with the complement of its own bit, here -33 == ~0x20, so
            // only that field's presence drops and its value returns to the default.
            this.bitField0_ &= -33;
            return this;
        }

        public GetPortfolioOperation_Request clearEntrustNo() {
            this.entrustNo_ = 0L;
            this.bitField0_ &= -65;
            return this;
        }

        public GetPortfolioOperation_Request clearFilterBS() {
            this.filterBS_ = 0;
            // -257 is ~0x100, filterBS's bit, and -129 in clearFilterDeal is ~0x80; the clear
            // methods are in name order, not bit order.
            this.bitField0_ &= -257;
            return this;
        }

        public GetPortfolioOperation_Request clearFilterDeal() {
            this.filterDeal_ = 0;
            this.bitField0_ &= -129;
            return this;
        }

        public GetPortfolioOperation_Request clearGoodsid() {
            this.goodsid_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public GetPortfolioOperation_Request clearPid() {
            this.pid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public GetPortfolioOperation_Request clearPos() {
            this.pos_ = 0;
            this.bitField0_ &= -513;
            return this;
        }

        public GetPortfolioOperation_Request clearReq() {
            this.req_ = 0;
            this.bitField0_ &= -1025;
            return this;
        }

        public GetPortfolioOperation_Request clearStartdate() {
            this.startdate_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public GetPortfolioOperation_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public GetPortfolioOperation_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // MessageNano.toByteArray allocates its array from this size, so every bit test and
            // encoding here must match writeTo.
            int size = super.computeSerializedSize();
            if((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uid_);
            }
            if((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(3, this.pid_);
            }
            if((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.goodsid_);
            }
            if((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.startdate_);
            }
            if((this.bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.enddate_);
            }
            if((this.bitField0_ & 0x40) != 0) {
                // entrustNo is a 64-bit varint of 1 to 10 bytes after the tag; for example, 200
                // takes 3 bytes in all.
                size += CodedOutputByteBufferNano.computeUInt64Size(7, this.entrustNo_);
            }
            if((this.bitField0_ & 0x80) != 0) {
                // filterDeal and filterBS use signed int32 sizing: a negative value is
                // sign-extended to a 10-byte varint, so -1 costs 11 bytes, while -1 in a uint32
                // field such as uid costs 6.
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.filterDeal_);
            }
            if((this.bitField0_ & 0x100) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.filterBS_);
            }
            if((this.bitField0_ & 0x200) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(10, this.pos_);
            }
            if((this.bitField0_ & 0x400) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, this.req_);
            }
            return size;
        }

        /**
         * Getters return the stored value whether or not the field is present, so after
         * clearEnddate this gives 0 and hasEnddate gives false; use the has method to tell an
         * unset field from a zero.
         */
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

        public int getPid() {
            return this.pid_;
        }

        public int getPos() {
            return this.pos_;
        }

        public int getReq() {
            return this.req_;
        }

        public int getStartdate() {
            return this.startdate_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasEnddate() {
            return (this.bitField0_ & 0x20) != 0;
        }

        public boolean hasEntrustNo() {
            return (this.bitField0_ & 0x40) != 0;
        }

        public boolean hasFilterBS() {
            return (this.bitField0_ & 0x100) != 0;
        }

        public boolean hasFilterDeal() {
            return (this.bitField0_ & 0x80) != 0;
        }

        public boolean hasGoodsid() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasPid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasPos() {
            return (this.bitField0_ & 0x200) != 0;
        }

        public boolean hasReq() {
            return (this.bitField0_ & 0x400) != 0;
        }

        public boolean hasStartdate() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Setters return this so calls chain; for example, setUid(7).setPid(3) raises bits 0x2 and
         * 0x4.
         */
        public GetPortfolioOperation_Request setEnddate(int enddate) {
            this.enddate_ = enddate;
            this.bitField0_ |= 0x20;
            return this;
        }

        public GetPortfolioOperation_Request setEntrustNo(long entrustNo) {
            this.entrustNo_ = entrustNo;
            this.bitField0_ |= 0x40;
            return this;
        }

        public GetPortfolioOperation_Request setFilterBS(int filterBS) {
            this.filterBS_ = filterBS;
            this.bitField0_ |= 0x100;
            return this;
        }

        public GetPortfolioOperation_Request setFilterDeal(int filterDeal) {
            this.filterDeal_ = filterDeal;
            this.bitField0_ |= 0x80;
            return this;
        }

        public GetPortfolioOperation_Request setGoodsid(int goodsid) {
            this.goodsid_ = goodsid;
            this.bitField0_ |= 8;
            return this;
        }

        public GetPortfolioOperation_Request setPid(int pid) {
            this.pid_ = pid;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPortfolioOperation_Request setPos(int pos) {
            this.pos_ = pos;
            this.bitField0_ |= 0x200;
            return this;
        }

        public GetPortfolioOperation_Request setReq(int req) {
            this.req_ = req;
            this.bitField0_ |= 0x400;
            return this;
        }

        public GetPortfolioOperation_Request setStartdate(int startdate) {
            this.startdate_ = startdate;
            this.bitField0_ |= 16;
            return this;
        }

        public GetPortfolioOperation_Request setToken(String token) {
            // A null token throws before the field or its bit changes.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPortfolioOperation_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 2;
            return this;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in ascending field number and only the fields whose bit is up; a field never
            // set is absent from the output rather than written as zero.
            if((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }
            if((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.uid_);
            }
            if((this.bitField0_ & 4) != 0) {
                output.writeFixed32(3, this.pid_);
            }
            if((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.goodsid_);
            }
            if((this.bitField0_ & 16) != 0) {
                output.writeUInt32(5, this.startdate_);
            }
            if((this.bitField0_ & 0x20) != 0) {
                output.writeUInt32(6, this.enddate_);
            }
            if((this.bitField0_ & 0x40) != 0) {
                output.writeUInt64(7, this.entrustNo_);
            }
            if((this.bitField0_ & 0x80) != 0) {
                output.writeInt32(8, this.filterDeal_);
            }
            if((this.bitField0_ & 0x100) != 0) {
                output.writeInt32(9, this.filterBS_);
            }
            if((this.bitField0_ & 0x200) != 0) {
                output.writeUInt32(10, this.pos_);
            }
            if((this.bitField0_ & 0x400) != 0) {
                output.writeUInt32(11, this.req_);
            }
            super.writeTo(output);
        }

        /**
         * Reads into a fresh instance, so no earlier values mix in, unlike mergeFrom on an
         * instance already in use.
         */
        public static GetPortfolioOperation_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioOperation_Request().mergeFrom(input);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public GetPortfolioOperation_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges into the current state: fields absent from the input keep their values, bits
            // are only raised, and a field that appears twice keeps its last value.
            while(true) {
                int tag = input.readTag();
                // A tag is field number * 8 plus wire type: 10 is field 1 length-delimited, 29 is
                // field 3 fixed32, and 16 and 32 through 88 in steps of 8 are fields 2 and 4 to 11
                // as varints; 0 means the input ended.
                switch(tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.token_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    }
                    case 16: {
                        // Read as uint32 into an int, so values above Integer.MAX_VALUE arrive
                        // negative.
                        this.uid_ = input.readUInt32();
                        this.bitField0_ |= 2;
                        break;
                    }
                    case 29: {
                        // pid is fixed32: always 4 bytes, held as a signed int.
                        this.pid_ = input.readFixed32();
                        this.bitField0_ |= 4;
                        break;
                    }
                    case 32: {
                        this.goodsid_ = input.readUInt32();
                        this.bitField0_ |= 8;
                        break;
                    }
                    case 40: {
                        this.startdate_ = input.readUInt32();
                        this.bitField0_ |= 16;
                        break;
                    }
                    case 48: {
                        this.enddate_ = input.readUInt32();
                        this.bitField0_ |= 0x20;
                        break;
                    }
                    case 56: {
                        // A uint64 above Long.MAX_VALUE comes back as a negative long with its
                        // bits unchanged.
                        this.entrustNo_ = input.readUInt64();
                        this.bitField0_ |= 0x40;
                        break;
                    }
                    case 64: {
                        // Read as signed int32, so a 10-byte sign-extended negative from the
                        // sender comes back as the same negative int.
                        this.filterDeal_ = input.readInt32();
                        this.bitField0_ |= 0x80;
                        break;
                    }
                    case 72: {
                        this.filterBS_ = input.readInt32();
                        this.bitField0_ |= 0x100;
                        break;
                    }
                    case 80: {
                        this.pos_ = input.readUInt32();
                        this.bitField0_ |= 0x200;
                        break;
                    }
                    case 88: {
                        this.req_ = input.readUInt32();
                        this.bitField0_ |= 0x400;
                        break;
                    }
                    default: {
                        // Any other tag, including a known field number sent with another wire
                        // type, is skipped and not stored, so it is lost if the message is written
                        // again; a false return signals an end-group tag and ends this message.
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

}
