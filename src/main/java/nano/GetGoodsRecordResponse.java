/*
 * Holds a protobuf-nano message that pairs an embedded GetGoodsRecord_Request (field 1) with a
 * repeated list of RecordDetail entries (field 2). Each RecordDetail has five optional fields: id,
 * stock, time, note and flag. Which of them are set is tracked in one bit mask, which decides what
 * computeSerializedSize counts and writeTo emits. Parsing goes through mergeFrom: the outer
 * message fills its request object in place and appends each run of consecutive record entries to
 * the existing array, and nested entries are parsed by RecordDetail.mergeFrom. Serializing relies
 * on computeSerializedSize and writeTo visiting the same fields in the same order.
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

public interface GetGoodsRecordResponse {
    final class GetGoodsRecord_Response extends MessageNano {
        /**
         * Shared zero-length array made on first use; volatile so the double-checked lock in
         * emptyArray publishes a fully built array to other threads.
         */
        private static volatile GetGoodsRecord_Response[] _emptyArray;
        /**
         * Optional embedded request, field 1; null means absent and nothing is written for it.
         */
        public GetGoodsRecordRequest.GetGoodsRecord_Request input;
        /**
         * Repeated field 2; it is reset to the shared empty array by clear, and null slots in it
         * are ignored when sizing and writing.
         */
        public GetGoodsRecord_Response.RecordDetail[] output;

        public static GetGoodsRecord_Response[] emptyArray() {
            // The unlocked check handles the common case once the array exists; the locked recheck
            // stops two threads from each creating an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GetGoodsRecord_Response._emptyArray == null) {
                        GetGoodsRecord_Response._emptyArray = new GetGoodsRecord_Response[0];
                    }
                }
            }
            return GetGoodsRecord_Response._emptyArray;
        }
        
        public static GetGoodsRecord_Response parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGoodsRecord_Response(), array);
        }
        
        public GetGoodsRecord_Response() {
            this.clear();
        }
        
        public GetGoodsRecord_Response clear() {
            this.input = null;
            this.output = GetGoodsRecord_Response.RecordDetail.emptyArray();
            // Resetting to -1 forces the next size query to recompute instead of using a size
            // cached before the clear.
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
                    final GetGoodsRecord_Response.RecordDetail recordDetail = this.output[i];
                    // Skipping null slots here must stay in step with writeTo, or the reported
                    // size would differ from the written bytes.
                    if (recordDetail != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, recordDetail);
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
                    final GetGoodsRecord_Response.RecordDetail recordDetail = this.output[i];
                    if (recordDetail != null) {
                        codedOutput.writeMessage(2, recordDetail);
                    }
                }
            }
            super.writeTo(codedOutput);
        }
        
        public static GetGoodsRecord_Response parseFrom(final CodedInputByteBufferNano codedInput) throws IOException {
            return new GetGoodsRecord_Response().mergeFrom(codedInput);
        }
        
        @Override
        public GetGoodsRecord_Response mergeFrom(final CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                final int tag = codedInput.readTag();
                // Tag 0 signals the end of the input, so the parsed message is returned.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 as a length-delimited value, (1 << 3) | 2; an input that
                // already exists is merged into rather than replaced.
                if (tag == 10) {
                    if (this.input == null) {
                        this.input = new GetGoodsRecordRequest.GetGoodsRecord_Request();
                    }
                    codedInput.readMessage(this.input);
                    continue;
                }
                // Tags other than 10 and 18 are skipped; an end-group tag makes parseUnknownField
                // return false, which ends this message.
                if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                        return this;
                    }
                    continue;
                }
                else {
                    // Looks ahead to count consecutive field-2 tags, counting the one just read,
                    // and rewinds, so v is 1 or more.
                    final int v = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
                    int length;
                    if (this.output == null) {
                        length = 0;
                    }
                    else {
                        length = this.output.length;
                    }
                    // The new array holds the old entries plus the v new ones: with no existing
                    // entries and a single tag it has length 1.
                    final RecordDetail[] output = new RecordDetail[v + length];
                    if (length != 0) {
                        System.arraycopy(this.output, 0, output, 0, length);
                    }
                    int i = length;
                    // With length 1 this loop does not run; otherwise every new entry but the last
                    // is read and the next field-2 tag consumed before moving on.
                    while (i < output.length - 1) {
                        output[i] = new RecordDetail();
                        codedInput.readMessage(output[i]);
                        codedInput.readTag();
                        ++i;
                    }
                    // The final entry is read without reading the next tag, leaving that tag for
                    // the outer loop to dispatch.
                    output[i] = new RecordDetail();
                    codedInput.readMessage(output[i]);
                    this.output = output;
                    continue;
                }
            }
        }
        
        /**
         * One record entry: id (field 1, uint64), stock (field 2, int32), time (field 3, uint64),
         * note (field 4, string) and flag (field 5, uint32), each optional.
         */
        public static final class RecordDetail extends MessageNano
        {
            private static volatile GetGoodsRecord_Response.RecordDetail[] _emptyArray;
            /**
             * Presence bits are 0x1 for id, 0x2 for stock, 0x4 for time, 0x8 for note and 0x10 for
             * flag; has-methods test them, and sizing and writing include only the fields whose
             * bit is set.
             */
            private int bitField0_;
            private int flag_;
            private long id_;
            private String note_;
            private int stock_;
            private long time_;
            
            public static GetGoodsRecord_Response.RecordDetail[] emptyArray() {
                if (GetGoodsRecord_Response.RecordDetail._emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (GetGoodsRecord_Response.RecordDetail._emptyArray == null) {
                            GetGoodsRecord_Response.RecordDetail._emptyArray = new GetGoodsRecord_Response.RecordDetail[0];
                        }
                    }
                }
                return GetGoodsRecord_Response.RecordDetail._emptyArray;
            }
            
            public static RecordDetail parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GetGoodsRecord_Response.RecordDetail(), array);
            }
            
            public GetGoodsRecord_Response.RecordDetail clear() {
                this.bitField0_ = 0;
                this.id_ = 0L;
                this.stock_ = 0;
                this.time_ = 0L;
                // An unset note reads as the empty string, never null, as setNote also refuses
                // null.
                this.note_ = "";
                this.flag_ = 0;
                this.cachedSize = -1;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail clearFlag() {
                this.flag_ = 0;
                // 0xFFFFFFEF is ~0x10, so only the flag bit is cleared.
                this.bitField0_ &= 0xFFFFFFEF;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail clearId() {
                this.id_ = 0L;
                // 0xFFFFFFFE is ~0x1, clearing only the id bit.
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail clearNote() {
                this.note_ = "";
                // 0xFFFFFFF7 is ~0x8, clearing only the note bit.
                this.bitField0_ &= 0xFFFFFFF7;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail clearStock() {
                this.stock_ = 0;
                // 0xFFFFFFFD is ~0x2, clearing only the stock bit.
                this.bitField0_ &= 0xFFFFFFFD;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail clearTime() {
                this.time_ = 0L;
                // 0xFFFFFFFB is ~0x4, clearing only the time bit.
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }
            
            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 0x1) != 0x0) {
                    // id and time are written as unsigned 64-bit varints, so a negative long takes
                    // ten bytes; readUInt64 gives back the same bits.
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.id_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    // stock is int32, so a negative value is sign-extended to ten bytes on the
                    // wire.
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.stock_);
                }
                if ((this.bitField0_ & 0x4) != 0x0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.time_);
                }
                if ((this.bitField0_ & 0x8) != 0x0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.note_);
                }
                if ((this.bitField0_ & 0x10) != 0x0) {
                    // flag is written as an unsigned 32-bit varint, so a negative int takes five
                    // bytes and is read back unchanged.
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.flag_);
                }
                return computeSerializedSize;
            }
            
            public int getFlag() {
                return this.flag_;
            }
            
            public long getId() {
                return this.id_;
            }
            
            public String getNote() {
                return this.note_;
            }
            
            public int getStock() {
                return this.stock_;
            }
            
            public long getTime() {
                return this.time_;
            }
            
            public boolean hasFlag() {
                return (this.bitField0_ & 0x10) != 0x0;
            }
            
            public boolean hasId() {
                return (this.bitField0_ & 0x1) != 0x0;
            }
            
            public boolean hasNote() {
                return (this.bitField0_ & 0x8) != 0x0;
            }
            
            public boolean hasStock() {
                return (this.bitField0_ & 0x2) != 0x0;
            }
            
            public boolean hasTime() {
                return (this.bitField0_ & 0x4) != 0x0;
            }
            
            public GetGoodsRecord_Response.RecordDetail setFlag(final int flag_) {
                this.flag_ = flag_;
                this.bitField0_ |= 0x10;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail setId(final long id_) {
                this.id_ = id_;
                this.bitField0_ |= 0x1;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail setNote(final String s) {
                // The null check comes before any assignment, so a NullPointerException leaves
                // note and its bit as they were.
                Objects.requireNonNull(s);
                this.note_ = s;
                this.bitField0_ |= 0x8;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail setStock(final int stock_) {
                this.stock_ = stock_;
                this.bitField0_ |= 0x2;
                return this;
            }
            
            public GetGoodsRecord_Response.RecordDetail setTime(final long time_) {
                this.time_ = time_;
                this.bitField0_ |= 0x4;
                return this;
            }
            
            @Override
            public void writeTo(final CodedOutputByteBufferNano codedOutput) throws IOException {
                if ((this.bitField0_ & 0x1) != 0x0) {
                    codedOutput.writeUInt64(1, this.id_);
                }
                if ((this.bitField0_ & 0x2) != 0x0) {
                    codedOutput.writeInt32(2, this.stock_);
                }
                if ((this.bitField0_ & 0x4) != 0x0) {
                    codedOutput.writeUInt64(3, this.time_);
                }
                if ((this.bitField0_ & 0x8) != 0x0) {
                    codedOutput.writeString(4, this.note_);
                }
                if ((this.bitField0_ & 0x10) != 0x0) {
                    codedOutput.writeUInt32(5, this.flag_);
                }
                super.writeTo(codedOutput);
            }
            
            public static RecordDetail parseFrom(final CodedInputByteBufferNano codedInput) throws IOException {
                return new RecordDetail().mergeFrom(codedInput);
            }
            
            @Override
            public RecordDetail mergeFrom(final CodedInputByteBufferNano codedInput) throws IOException {
                while (true) {
                    final int tag = codedInput.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags are (field << 3) | wire type: 8 id, 16 stock, 24 time and 40 flag as
                    // varints, and 34 note as length-delimited.
                    if (tag == 8) {
                        this.id_ = codedInput.readUInt64();
                        this.bitField0_ |= 0x1;
                    }
                    else if (tag == 16) {
                        this.stock_ = codedInput.readInt32();
                        this.bitField0_ |= 0x2;
                    }
                    else if (tag == 24) {
                        this.time_ = codedInput.readUInt64();
                        this.bitField0_ |= 0x4;
                    }
                    else if (tag == 34) {
                        this.note_ = codedInput.readString();
                        this.bitField0_ |= 0x8;
                    }
                    else if (tag != 40) {
                        // Unknown tags are skipped; only an end-group tag makes parseUnknownField
                        // return false and stop the loop.
                        if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                            return this;
                        }
                    }
                    else {
                        this.flag_ = codedInput.readUInt32();
                        this.bitField0_ |= 0x10;
                    }
                }
            }
            
            public RecordDetail() {
                this.clear();
            }
        }
    }
}
