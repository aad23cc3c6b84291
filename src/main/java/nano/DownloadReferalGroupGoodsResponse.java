/*
 * Defines a protocol-buffer nano response message that carries a copy of the request as field 1
 * and a repeated list of GroupGoods entries as field 2. Each GroupGoods holds optional gid, md5
 * and update values plus a repeated uint32 list, codes. Serialization flows from
 * computeSerializedSize and writeTo on the outer message down into each entry's own methods, and
 * parsing flows from parseFrom through mergeFrom, which appends repeated records to any arrays
 * already present. The codes list is written one record per value but is accepted on input both
 * that way and in packed form.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface DownloadReferalGroupGoodsResponse {

    /**
     * Unlike the request, nothing here has a presence bit: the nested request is present when
     * non-null and the entries are present when the array is non-empty.
     */
    public static final class DownloadReferalGroupGoods_Response extends MessageNano {
        
        private static volatile DownloadReferalGroupGoods_Response[] _emptyArray;
        public static DownloadReferalGroupGoods_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DownloadReferalGroupGoods_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        // 原输入信息
        public DownloadReferalGroupGoodsRequest.DownloadReferalGroupGoods_Request input;
        /**
         * Repeated field 2; null elements are skipped when sizing and writing, just as in the
         * request's group array.
         */
        public GroupGoods[] output;
        
        public DownloadReferalGroupGoods_Response() {
            clear();
        }
        
        /**
         * Sets input back to null instead of building an empty request, so a cleared response
         * carries no field 1 at all.
         */
        public DownloadReferalGroupGoods_Response clear() {
            input = null;
            output = GroupGoods.emptyArray();
            cachedSize = -1;
            return this;
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if (output != null && output.length > 0) {
                for (int i = 0; i < output.length; i++) {
                    GroupGoods element = output[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (input != null) {
                output.writeMessage(1, input);
            }
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; i++) {
                    GroupGoods element = this.output[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
        
        public static DownloadReferalGroupGoods_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new DownloadReferalGroupGoods_Response()
                .mergeFrom(input);
        }
        
        public static DownloadReferalGroupGoods_Response parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DownloadReferalGroupGoods_Response(), data);
        }
        
        @Override
        public DownloadReferalGroupGoods_Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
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
                    // 10 is (1 << 3) | 2; a second occurrence merges into the request already held
                    // instead of replacing it, so its scalar fields are overwritten and its group
                    // entries appended.
                    case 10:
                        if (this.input == null) {
                            this.input = new DownloadReferalGroupGoodsRequest.DownloadReferalGroupGoods_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    case 18:
                        // Counts the run of consecutive tag-18 records so the array grows once;
                        // existing entries are copied ahead of the new ones.
                        int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i2 = output == null ? 0 : output.length;
                        GroupGoods[] newArray2 = new GroupGoods[i2 + arrayLength2];
                        if (i2 != 0) {
                            System.arraycopy(output, 0, newArray2, 0, i2);
                        }
                        for (; i2 < newArray2.length - 1; ++i2) {
                            newArray2[i2] = new GroupGoods();
                            input.readMessage(newArray2[i2]);
                            input.readTag();
                        }
                        newArray2[i2] = new GroupGoods();
                        input.readMessage(newArray2[i2]);
                        output = newArray2;
                        break;
                }
            }
        }
        
        /**
         * One entry of the response list; gid, md5 and update use presence bits 0x01, 0x02 and
         * 0x04, and codes is a repeated uint32 with no bit.
         */
        public static final class GroupGoods extends MessageNano {
            
            private static volatile GroupGoods[] _emptyArray;
            public static GroupGoods[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GroupGoods[0];
                        }
                    }
                }
                return _emptyArray;
            }
            
            private int bitField0_;
            private long gid_;
            private String md5_;
            private int update_;
            /**
             * Public array; null is tolerated by the size and write code, which treat it like an
             * empty list.
             */
            public int[] codes;
            
            public GroupGoods() {
                clear();
            }
            
            public GroupGoods clear() {
                bitField0_ = 0;
                gid_ = 0L;
                md5_ = "";
                update_ = 0;
                // Starts codes from the shared empty int array provided by WireFormatNano.
                codes = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }
            
            public long getGid() {
                return gid_;
            }
            
            public GroupGoods setGid(long v) {
                bitField0_ |= 0x00000001;
                gid_ = v;
                return this;
            }
            
            public boolean hasGid() {
                return (bitField0_ & 0x00000001) != 0;
            }
            
            public GroupGoods clearGid() {
                bitField0_ = (bitField0_ & ~0x00000001);
                gid_ = 0L;
                return this;
            }
            
            public String getMd5() {
                return md5_;
            }
            
            public GroupGoods setMd5(String v) {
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
            
            public GroupGoods clearMd5() {
                bitField0_ = (bitField0_ & ~0x00000002);
                md5_ = "";
                return this;
            }
            
            public int getUpdate() {
                return update_;
            }
            
            public GroupGoods setUpdate(int v) {
                bitField0_ |= 0x00000004;
                update_ = v;
                return this;
            }
            
            public boolean hasUpdate() {
                return (bitField0_ & 0x00000004) != 0;
            }
            
            public GroupGoods clearUpdate() {
                bitField0_ = (bitField0_ & ~0x00000004);
                update_ = 0;
                return this;
            }
            
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, gid_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, md5_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, update_);
                }
                // Tag 32 fits in one byte, which is why each value adds exactly 1 tag byte; for
                // example codes {1, 300} gives varints of 1 and 2 bytes plus 2 tag bytes, 5 in
                // all.
                if (codes != null && codes.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < codes.length; i++) {
                        int element = codes[i];
                        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(element);
                    }
                    size += dataSize;
                    size += 1 * codes.length;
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
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeInt32(3, update_);
                }
                // Written unpacked, one tag-32 record per value, matching the
                // one-tag-byte-per-value sum in computeSerializedSize.
                if (codes != null && codes.length > 0) {
                    for (int i = 0; i < codes.length; i++) {
                        int element = codes[i];
                        output.writeUInt32(4, element);
                    }
                }
                super.writeTo(output);
            }
            
            public static GroupGoods parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new GroupGoods()
                    .mergeFrom(input);
            }
            
            public static GroupGoods parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GroupGoods(), data);
            }
            
            @Override
            public GroupGoods mergeFrom(final CodedInputByteBufferNano input) throws IOException {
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
                        case 24:
                            update_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        // 32 is (4 << 3) | 0, one unpacked varint; runs of it are counted and
                        // appended after the existing codes like the message arrays above.
                        case 32:
                            int arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                            int i4 = codes == null ? 0 : codes.length;
                            int[] newArray4 = new int[i4 + arrayLength4];
                            if (i4 != 0) {
                                System.arraycopy(codes, 0, newArray4, 0, i4);
                            }
                            for (; i4 < newArray4.length - 1; ++i4) {
                                newArray4[i4] = input.readUInt32();
                                input.readTag();
                            }
                            newArray4[i4] = input.readUInt32();
                            codes = newArray4;
                            break;
                        case 34:
                            // packed encoding: count the values first, then rewind and read them
                            int limit5 = input.pushLimit(input.readRawVarint32());
                            int arrayLength5 = 0;
                            int startPos5 = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt32();
                                ++arrayLength5;
                            }
                            // Returning to the block start lets the same values be read a second
                            // time into the newly sized array.
                            input.rewindToPosition(startPos5);
                            int i5 = codes == null ? 0 : codes.length;
                            int[] newArray5 = new int[i5 + arrayLength5];
                            if (i5 != 0) {
                                System.arraycopy(codes, 0, newArray5, 0, i5);
                            }
                            // All counted values are read here with no tags between them, since a
                            // packed block holds bare varints.
                            for (; i5 < newArray5.length; ++i5) {
                                newArray5[i5] = input.readUInt32();
                            }
                            codes = newArray5;
                            // Restores the outer limit so the enclosing loop keeps reading past
                            // the packed block.
                            input.popLimit(limit5);
                            break;
                    }
                }
            }
            
        }
        
    }
    
}
