/*
 * Defines a protocol-buffer nano request message and the nested GroupDetail entries it repeats,
 * each with its own presence bits, size calculation, writer and parser. Callers build a request
 * with the chained setters, then the MessageNano base class sizes it through computeSerializedSize
 * and emits it through writeTo; parsing goes the other way, from parseFrom into mergeFrom. A
 * scalar or string field is written only when its bit in bitField0_ is set, while the group array
 * is written element by element whenever it is non-empty. clear, which each constructor calls,
 * resets the fields, the bit mask and the cached size, so a fresh instance serializes to zero
 * bytes.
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
 * Serves only as a namespace: the message class is nested inside it, so callers refer to
 * DownloadReferalGroupGoodsRequest.DownloadReferalGroupGoods_Request.
 */
public interface DownloadReferalGroupGoodsRequest {

    /**
     * Holds seven optional scalar or string fields, numbered 1 to 7 on the wire, and the repeated
     * message field 8 (group); every setter returns this so calls can be chained.
     */
    public static final class DownloadReferalGroupGoods_Request extends MessageNano {
        
        private static volatile DownloadReferalGroupGoods_Request[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array with double-checked locking on InternalNano.LAZY_INIT_LOCK. The
         * volatile field makes the second null check see a fully built array.
         */
        public static DownloadReferalGroupGoods_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DownloadReferalGroupGoods_Request[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Presence mask, one bit per optional field: 0x01 sid, 0x02 token, 0x04 encrypt, 0x08
         * type, 0x10 flag, 0x20 account, 0x40 pid. The group array has no bit; its presence is its
         * length.
         */
        private int bitField0_;
        private int sid_;
        private String token_;
        private String encrypt_;
        private int type_;
        private int flag_;
        private String account_;
        private long pid_;
        /**
         * Public and not tracked by the mask; the size and write loops tolerate a null array and
         * skip null elements, so neither is written.
         */
        public GroupDetail[] group;
        
        public DownloadReferalGroupGoods_Request() {
            clear();
        }
        
        /**
         * Restores the state a new instance has: all presence bits off, numeric fields zero,
         * strings empty and group set to the shared zero-length array rather than null.
         */
        public DownloadReferalGroupGoods_Request clear() {
            bitField0_ = 0;
            sid_ = 0;
            token_ = "";
            encrypt_ = "";
            type_ = 0;
            flag_ = 0;
            account_ = "";
            pid_ = 0L;
            group = GroupDetail.emptyArray();
            // -1 marks the cached serialized size as stale, so the base class recomputes it after
            // a clear instead of reusing a size from before.
            cachedSize = -1;
            return this;
        }
        
        public int getSid() {
            return sid_;
        }
        
        /**
         * Setting a value also sets its presence bit, so setSid(0) still writes field 1 (tag byte
         * 8 plus one zero byte), unlike an instance where sid was never set.
         */
        public DownloadReferalGroupGoods_Request setSid(int v) {
            bitField0_ |= 0x00000001;
            sid_ = v;
            return this;
        }
        
        public boolean hasSid() {
            return (bitField0_ & 0x00000001) != 0;
        }
        
        /**
         * Dropping the bit is what keeps the field off the wire; resetting sid_ to 0 makes getSid
         * return the default again.
         */
        public DownloadReferalGroupGoods_Request clearSid() {
            bitField0_ = (bitField0_ & ~0x00000001);
            sid_ = 0;
            return this;
        }
        
        public String getToken() {
            return token_;
        }
        
        /**
         * Null is refused before any state changes, so a failed call leaves both the bit and the
         * old value as they were.
         */
        public DownloadReferalGroupGoods_Request setToken(String v) {
            if (v == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            token_ = v;
            return this;
        }
        
        public boolean hasToken() {
            return (bitField0_ & 0x00000002) != 0;
        }
        
        /**
         * Clears the bit and puts back the empty-string default, matching what clear leaves
         * behind.
         */
        public DownloadReferalGroupGoods_Request clearToken() {
            bitField0_ = (bitField0_ & ~0x00000002);
            token_ = "";
            return this;
        }
        
        public String getEncrypt() {
            return encrypt_;
        }
        
        public DownloadReferalGroupGoods_Request setEncrypt(String v) {
            if (v == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            encrypt_ = v;
            return this;
        }
        
        public boolean hasEncrypt() {
            return (bitField0_ & 0x00000004) != 0;
        }
        
        public DownloadReferalGroupGoods_Request clearEncrypt() {
            bitField0_ = (bitField0_ & ~0x00000004);
            encrypt_ = "";
            return this;
        }
        
        public int getType() {
            return type_;
        }
        
        public DownloadReferalGroupGoods_Request setType(int v) {
            bitField0_ |= 0x00000008;
            type_ = v;
            return this;
        }
        
        public boolean hasType() {
            return (bitField0_ & 0x00000008) != 0;
        }
        
        public DownloadReferalGroupGoods_Request clearType() {
            bitField0_ = (bitField0_ & ~0x00000008);
            type_ = 0;
            return this;
        }
        
        public int getFlag() {
            return flag_;
        }
        
        public DownloadReferalGroupGoods_Request setFlag(int v) {
            bitField0_ |= 0x00000010;
            flag_ = v;
            return this;
        }
        
        public boolean hasFlag() {
            return (bitField0_ & 0x00000010) != 0;
        }
        
        public DownloadReferalGroupGoods_Request clearFlag() {
            bitField0_ = (bitField0_ & ~0x00000010);
            flag_ = 0;
            return this;
        }
        
        public String getAccount() {
            return account_;
        }
        
        public DownloadReferalGroupGoods_Request setAccount(String v) {
            if (v == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            account_ = v;
            return this;
        }
        
        public boolean hasAccount() {
            return (bitField0_ & 0x00000020) != 0;
        }
        
        public DownloadReferalGroupGoods_Request clearAccount() {
            bitField0_ = (bitField0_ & ~0x00000020);
            account_ = "";
            return this;
        }
        
        public long getPid() {
            return pid_;
        }
        
        public DownloadReferalGroupGoods_Request setPid(long v) {
            bitField0_ |= 0x00000040;
            pid_ = v;
            return this;
        }
        
        public boolean hasPid() {
            return (bitField0_ & 0x00000040) != 0;
        }
        
        public DownloadReferalGroupGoods_Request clearPid() {
            bitField0_ = (bitField0_ & ~0x00000040);
            pid_ = 0L;
            return this;
        }
        
        /**
         * Must add up exactly the bytes writeTo produces, field by field and under the same
         * conditions, or the length prefix an enclosing message writes for this one will be wrong.
         */
        @Override
        protected int computeSerializedSize() {
            // The base class's share is added first; the per-field sizes below are added on top of
            // it.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                // Each size includes the one-byte tag; for example sid 300 costs 1 tag byte plus 2
                // varint bytes, 3 in all.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, sid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, encrypt_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, type_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                // flag is sized as signed int32, so a negative value is sign-extended to a 10-byte
                // varint, while type and sid use uint32 and a negative int there takes 5 bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(5, flag_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, account_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, pid_);
            }
            // Each non-null element counts as its tag, a length varint and its own serialized
            // size; null slots add nothing, matching the write loop.
            if (group != null && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    GroupDetail element = group[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, sid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(3, encrypt_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeUInt32(4, type_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt32(5, flag_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeString(6, account_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeInt64(7, pid_);
            }
            if (group != null && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    GroupDetail element = group[i];
                    if (element != null) {
                        // Each element becomes its own length-delimited record with field number
                        // 8, so N elements produce N separate records rather than one block.
                        output.writeMessage(8, element);
                    }
                }
            }
            // Runs after the known fields, so whatever the base class writes follows them.
            super.writeTo(output);
        }
        
        /**
         * Parses a fresh instance from a stream that the caller positions; reading stops at tag 0
         * (end of input) or at an end-group tag.
         */
        public static DownloadReferalGroupGoods_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new DownloadReferalGroupGoods_Request()
                .mergeFrom(input);
        }
        
        /**
         * Wraps a whole byte array; malformed input surfaces as InvalidProtocolBufferNanoException
         * instead of a plain IOException.
         */
        public static DownloadReferalGroupGoods_Request parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DownloadReferalGroupGoods_Request(), data);
        }
        
        @Override
        public DownloadReferalGroupGoods_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is used up, which ends a normal parse.
                    case 0:
                        return this;
                    default:
                        // Skips a field this class does not know; a false result means an
                        // end-group tag was reached, so parsing of this message stops there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // A tag packs field number and wire type as (number << 3) | type: 8 is field 1
                    // as a varint, 18 is field 2 length-delimited, 56 is field 7 as a varint.
                    case 8:
                        sid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    case 18:
                        token_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    case 26:
                        encrypt_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    case 32:
                        type_ = input.readUInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    case 40:
                        flag_ = input.readInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    case 50:
                        account_ = input.readString();
                        bitField0_ |= 0x00000020;
                        break;
                    case 56:
                        pid_ = input.readInt64();
                        bitField0_ |= 0x00000040;
                        break;
                    // 66 is (8 << 3) | 2, a length-delimited record for field 8.
                    case 66:
                        // Counts how many records with tag 66 follow one another from here, the
                        // current one included, so the array can be grown once for the whole run.
                        int arrayLength8 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        // Existing elements are kept and new ones appended after them; for example
                        // 2 old entries and a run of 3 gives an array of 5.
                        int i8 = group == null ? 0 : group.length;
                        GroupDetail[] newArray8 = new GroupDetail[i8 + arrayLength8];
                        if (i8 != 0) {
                            System.arraycopy(group, 0, newArray8, 0, i8);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next identical tag, since the count above guarantees one is there.
                        for (; i8 < newArray8.length - 1; ++i8) {
                            newArray8[i8] = new GroupDetail();
                            input.readMessage(newArray8[i8]);
                            input.readTag();
                        }
                        // The last element is read without consuming a further tag, leaving the
                        // next tag for the top of the loop.
                        newArray8[i8] = new GroupDetail();
                        input.readMessage(newArray8[i8]);
                        group = newArray8;
                        break;
                }
            }
        }
        
        /**
         * One entry of the repeated field 8: an optional int64 gid (field 1) and an optional
         * string md5 (field 2), each tracked by its own bit.
         */
        public static final class GroupDetail extends MessageNano {
            
            private static volatile GroupDetail[] _emptyArray;
            public static GroupDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GroupDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            /**
             * Bit 0x01 marks gid as set and 0x02 marks md5.
             */
            private int bitField0_;
            private long gid_;
            private String md5_;
            
            public GroupDetail() {
                clear();
            }
            
            public GroupDetail clear() {
                bitField0_ = 0;
                gid_ = 0L;
                md5_ = "";
                cachedSize = -1;
                return this;
            }
            
            public long getGid() {
                return gid_;
            }
            
            public GroupDetail setGid(long v) {
                bitField0_ |= 0x00000001;
                gid_ = v;
                return this;
            }
            
            public boolean hasGid() {
                return (bitField0_ & 0x00000001) != 0;
            }
            
            public GroupDetail clearGid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                gid_ = 0L;
                return this;
            }
            
            public String getMd5() {
                return md5_;
            }
            
            /**
             * Null is refused before the bit or the value changes.
             */
            public GroupDetail setMd5(String v) {
                if (v == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                md5_ = v;
                return this;
            }
            
            public boolean hasMd5() {
                return (bitField0_ & 0x00000002) != 0;
            }
            
            public GroupDetail clearMd5() {
                bitField0_ = (bitField0_ & ~0x00000002);
                md5_ = "";
                return this;
            }
            
            /**
             * Counts only fields whose bits are set, in the same order as writeTo, so an entry
             * with nothing set adds only what the base class contributes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, gid_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, md5_);
                }
                return size;
            }
            
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt64(1, gid_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeString(2, md5_);
                }
                super.writeTo(output);
            }
            
            public static GroupDetail parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new GroupDetail()
                    .mergeFrom(input);
            }
            
            public static GroupDetail parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GroupDetail(), data);
            }
            
            @Override
            public GroupDetail mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8:
                            gid_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        case 18:
                            md5_ = input.readString();
                            bitField0_ |= 0x00000002;
                            break;
                    }
                }
            }
            
        }
        
    }
    
}
