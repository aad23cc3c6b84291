/*
 * Holds a protobuf-nano message that pairs an embedded GetGoodsGroup_Request (field 1) with a
 * repeated list of GroupDetail entries (field 2), each carrying an optional int64 id, string name
 * and int32 count. To serialize, computeSerializedSize and then writeTo run; both walk the fields
 * in the same order and skip the same absent values, so the computed size matches the bytes
 * written. Parsing goes through mergeFrom, which reads tags until the input ends and fills or
 * extends the current instance rather than replacing it. Each GroupDetail records which of its
 * fields are set in one bit mask, shared by its setters, clear methods, has-methods, size
 * computation and writer.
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

public interface GetGoodsGroupResponse {
    final class GetGoodsGroup_Response extends MessageNano {
        /**
         * Zero-length array created on first use and then handed to every caller of emptyArray;
         * volatile so a thread that sees it non-null also sees the finished array.
         */
        private static volatile GetGoodsGroup_Response[] _emptyArray;
        /**
         * Optional embedded request, sized and written as field 1 only when non-null; clear resets
         * it to null.
         */
        public GetGoodsGroupRequest.GetGoodsGroup_Request input;
        /**
         * Repeated field 2; clear points it at the shared empty array, so after construction it is
         * empty rather than null.
         */
        public GetGoodsGroup_Response.GroupDetail[] output;

        public static GetGoodsGroup_Response[] emptyArray() {
            // The first check avoids the lock once the array exists, and the second check inside
            // the lock is needed because another thread may have created the array in between.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetGoodsGroup_Response._emptyArray == null) {
                        GetGoodsGroup_Response._emptyArray = new GetGoodsGroup_Response[0];
                    }
                }
            }
            return GetGoodsGroup_Response._emptyArray;
        }
        
        public static GetGoodsGroup_Response parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGoodsGroup_Response(), array);
        }
        
        public GetGoodsGroup_Response() {
            this.clear();
        }
        
        public GetGoodsGroup_Response clear() {
            this.input = null;
            this.output = GetGoodsGroup_Response.GroupDetail.emptyArray();
            // -1 marks the cached size as unknown, so the next size request recomputes it instead
            // of reusing a stale value.
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.input != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
            }
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; ++i) {
                    final GetGoodsGroup_Response.GroupDetail groupDetail = this.output[i];
                    // Null entries are skipped here and in writeTo alike, which keeps the computed
                    // size equal to the bytes actually written.
                    if (groupDetail != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, groupDetail);
                    }
                }
            }
            return computeSerializedSize;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano codedOutput) throws IOException {
            if (this.input != null) {
                codedOutput.writeMessage(1, this.input);
            }
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; ++i) {
                    final GetGoodsGroup_Response.GroupDetail groupDetail = this.output[i];
                    if (groupDetail != null) {
                        codedOutput.writeMessage(2, groupDetail);
                    }
                }
            }
            super.writeTo(codedOutput);
        }
        
        public static GetGoodsGroup_Response parseFrom(final CodedInputByteBufferNano codedInput) throws IOException {
            return new GetGoodsGroup_Response().mergeFrom(codedInput);
        }
        
        @Override
        public GetGoodsGroup_Response mergeFrom(final CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                final int tag = codedInput.readTag();
                // A tag of 0 means the input has no more bytes, so the message is complete.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), i.e. (1 << 3) | 2; a
                // repeated occurrence merges into the existing input object instead of replacing
                // it.
                if (tag == 10) {
                    if (this.input == null) {
                        this.input = new GetGoodsGroupRequest.GetGoodsGroup_Request();
                    }
                    codedInput.readMessage(this.input);
                    continue;
                }
                // Any tag other than 10 or 18 is skipped; parseUnknownField returns false on an
                // end-group tag, which ends this message.
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                        return this;
                    }
                    continue;
                }
                else {
                    // Counts how many field-2 tags follow in a row, including the one already
                    // read, and then rewinds the input, so v is at least 1.
                    final int v = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
                    int length;
                    if (this.output == null) {
                        length = 0;
                    }
                    else {
                        length = this.output.length;
                    }
                    // Entries from earlier merges are kept and the new ones appended: with 2
                    // existing entries and 3 consecutive tags the array has 5 slots, and the copy
                    // fills slots 0 and 1.
                    final GroupDetail[] output = new GroupDetail[v + length];
                    if (length != 0) {
                        System.arraycopy(this.output, 0, output, 0, length);
                    }
                    int i = length;
                    // Every new entry except the last is followed by another field-2 tag, which is
                    // consumed here; in the example, slots 2 and 3 are read in this loop and slot
                    // 4 after it.
                    while (i < output.length - 1) {
                        output[i] = new GroupDetail();
                        codedInput.readMessage(output[i]);
                        codedInput.readTag();
                        ++i;
                    }
                    // The last entry is read without consuming the tag that follows, because that
                    // tag belongs to the outer loop.
                    output[i] = new GroupDetail();
                    codedInput.readMessage(output[i]);
                    this.output = output;
                    continue;
                }
            }
        }
        
        /**
         * One group entry with optional id (field 1, int64), name (field 2, string) and count
         * (field 3, int32); an unset field reads as 0 or the empty string.
         */
        public static final class GroupDetail extends MessageNano
        {
            private static volatile GetGoodsGroup_Response.GroupDetail[] _emptyArray;
            /**
             * Presence bits are 0x1 for id, 0x2 for name and 0x4 for count; they let has-methods
             * tell an unset field from one explicitly set to 0 or "".
             */
            private int bitField0_;
            private int count_;
            private long id_;
            private String name_;
            
            public static GetGoodsGroup_Response.GroupDetail[] emptyArray() {
                if (GetGoodsGroup_Response.GroupDetail._emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (GetGoodsGroup_Response.GroupDetail._emptyArray == null) {
                            GetGoodsGroup_Response.GroupDetail._emptyArray = new GetGoodsGroup_Response.GroupDetail[0];
                        }
                    }
                }
                return GetGoodsGroup_Response.GroupDetail._emptyArray;
            }
            
            public static GroupDetail parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetGoodsGroup_Response.GroupDetail(), array);
            }
            
            public GetGoodsGroup_Response.GroupDetail clear() {
                this.bitField0_ = 0;
                this.id_ = 0L;
                this.name_ = "";
                this.count_ = 0;
                this.cachedSize = -1;
                return this;
            }
            
            public GetGoodsGroup_Response.GroupDetail clearCount() {
                this.count_ = 0;
                // 0xFFFFFFFB is ~0x4, so only the count bit is cleared and the other presence bits
                // stay as they were.
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }
            
            public GetGoodsGroup_Response.GroupDetail clearId() {
                this.id_ = 0L;
                // 0xFFFFFFFE is ~0x1, clearing only the id bit.
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }
            
            public GetGoodsGroup_Response.GroupDetail clearName() {
                this.name_ = "";
                // 0xFFFFFFFD is ~0x2, clearing only the name bit.
                this.bitField0_ &= 0xFFFFFFFD;
                return this;
            }
            
            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                // Only fields whose bit is set are counted, so setId(0) still adds bytes, while an
                // id that was never set adds none.
                if ((this.bitField0_ & 0x1) != 0x0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
                }
                if ((this.bitField0_ & 0x4) != 0x0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.count_);
                }
                return computeSerializedSize;
            }
            
            public int getCount() {
                return this.count_;
            }
            
            public long getId() {
                return this.id_;
            }
            
            public String getName() {
                return this.name_;
            }
            
            public boolean hasCount() {
                return (this.bitField0_ & 0x4) != 0x0;
            }
            
            public boolean hasId() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            public boolean hasName() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            public GetGoodsGroup_Response.GroupDetail setCount(final int count_) {
                this.count_ = count_;
                this.bitField0_ |= 0x4;
                return this;
            }
            
            public GetGoodsGroup_Response.GroupDetail setId(final long id_) {
                this.id_ = id_;
                this.bitField0_ |= 0x1;
                return this;
            }
            
            public GetGoodsGroup_Response.GroupDetail setName(final String s) {
                // Rejects null before any assignment, so on a NullPointerException the name and
                // its bit are left unchanged.
                Objects.requireNonNull(s);
                this.name_ = s;
                this.bitField0_ |= 0x2;
                return this;
            }
            
            @Override
            public void writeTo(final CodedOutputByteBufferNano codedOutput) throws IOException {
                if ((this.bitField0_ & 0x1) != 0x0) {
                    codedOutput.writeInt64(1, this.id_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    codedOutput.writeString(2, this.name_);
                }
                if ((this.bitField0_ & 0x4) != 0x0) {
                    codedOutput.writeInt32(3, this.count_);
                }
                super.writeTo(codedOutput);
            }
            
            public static GroupDetail parseFrom(final CodedInputByteBufferNano codedInput) throws IOException {
                return new GroupDetail().mergeFrom(codedInput);
            }
            
            @Override
            public GroupDetail mergeFrom(final CodedInputByteBufferNano codedInput) throws IOException {
                while (true) {
                    final int tag = codedInput.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags 8, 18 and 24 are fields 1, 2 and 3 with wire types 0 (varint), 2
                    // (length-delimited) and 0; e.g. 24 = (3 << 3) | 0.
                    if (tag == 8) {
                        this.id_ = codedInput.readInt64();
                        this.bitField0_ |= 0x1;
                    }
                    else if (tag == 18) {
                        this.name_ = codedInput.readString();
                        this.bitField0_ |= 0x2;
                    }
                    else if (tag != 24) {
                        // An end-group tag makes parseUnknownField return false and ends parsing;
                        // any other unknown field is skipped and the loop continues.
                        if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                            return this;
                        }
                    }
                    else {
                        this.count_ = codedInput.readInt32();
                        this.bitField0_ |= 0x4;
                    }
                }
            }
            
            public GroupDetail() {
                this.clear();
            }
        }
    }
}
