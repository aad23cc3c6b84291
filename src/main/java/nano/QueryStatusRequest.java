/*
 * Encodes and decodes a protobuf-nano message with three fields: an optional int64 at field 1
 * (cid), a repeated int64 at field 2 (uid) and an optional uint64 at field 3 (cnt). One bit mask
 * records whether each optional scalar is present, and the setters, clearers, size computation,
 * writer and parser all read or update it. The uid field counts as present whenever its array is
 * non-empty. The writer emits uid unpacked, one tag per value, while the parser accepts both the
 * unpacked and the packed form and appends to any existing values.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface QueryStatusRequest {
    final class QueryStatus_Request extends MessageNano {
        private static volatile QueryStatus_Request[] _emptyArray;

        /**
         * Presence bits: 0x1 marks cid as set and 0x2 marks cnt as set. A field whose bit is clear
         * is left out of computeSerializedSize and writeTo, so a 0 stored through setCid is still
         * written while a cleared cid is not.
         */
        private int bitField0_;
        private long cid_;
        /**
         * Public and mutable; a null or empty array means no uid entries are written. clear()
         * resets it to the shared empty long array rather than to null.
         */
        public long[] uid;
        private long cnt_;

        public QueryStatus_Request() {
            clear();
        }

        /**
         * Shared zero-length array, created once under the InternalNano.LAZY_INIT_LOCK lock. The double check on a
         * volatile field avoids taking the lock after the first call.
         */
        public static QueryStatus_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryStatus_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a fresh instance, so no earlier values are merged in.
         */
        public static QueryStatus_Request parseFrom(byte[] content) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryStatus_Request(), content);
        }

        /**
         * Resets every field to its default and drops both presence bits. A cachedSize of -1 marks
         * the serialized size as not yet computed, so any earlier cached size is discarded.
         */
        public QueryStatus_Request clear() {
            bitField0_ = 0;
            cid_ = 0L;
            uid = WireFormatNano.EMPTY_LONG_ARRAY;
            cnt_ = 0L;
            cachedSize = -1;
            return this;
        }

        public QueryStatus_Request clearCid() {
            cid_ = 0L;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public QueryStatus_Request clearCnt() {
            cnt_ = 0L;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.cid_);
            }
            if (this.uid != null && this.uid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(this.uid[i]);
                }
                size += dataSize;
                // Each unpacked uid entry carries a one-byte tag (field 2 as a varint is 16), so
                // tags cost one byte per element. Example: uid = {5, 300} gives value sizes 1 + 2
                // = 3 plus 2 tag bytes, 5 in total; a negative value costs 10 value bytes.
                size += 1 * this.uid.length;
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.cnt_);
            }
            return size;
        }

        public long getCid() {
            return cid_;
        }

        public long getCnt() {
            return cnt_;
        }

        public boolean hasCid() {
            return (bitField0_ & 0x1) != 0;
        }

        public boolean hasCnt() {
            return (bitField0_ & 0x2) != 0;
        }

        public QueryStatus_Request setCid(long value) {
            cid_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public QueryStatus_Request setCnt(long value) {
            cnt_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        /**
         * Writes the present fields in field-number order, using the same presence tests as
         * computeSerializedSize so that the size and the bytes written agree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeInt64(1, this.cid_);
            }
            if (this.uid != null && this.uid.length > 0) {
                for (int i = 0; i < this.uid.length; i++) {
                    output.writeInt64(2, this.uid[i]);
                }
            }
            // cnt uses different encoder calls (computeUInt64Size for size, writeUInt64 for writing) than cid. The size
            // call and the write call must change together.
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt64(3, this.cnt_);
            }
            super.writeTo(output);
        }

        public static QueryStatus_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryStatus_Request()
                    .mergeFrom(input);
        }

        /**
         * Reads tag by tag into this instance without clearing it first, so scalars from the input
         * overwrite earlier values and uid values are appended. A tag is the field number times 8
         * plus the wire type: 8 is cid, 16 and 18 are uid unpacked and packed, and 24 is cnt.
         */
        @Override
        public QueryStatus_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the message.
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 8: {
                        cid_ = input.readInt64();
                        bitField0_ |= 0x1;
                        break;
                    }

                    // Tag 16 is field 2 unpacked. The count from WireFormatNano.getRepeatedFieldArrayLength covers this run of
                    // consecutive tag-16 entries, and the array grows by that much. Existing uids
                    // are kept, so merging appends and never replaces.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = (this.uid == null) ? 0 : this.uid.length;
                        long[] longs = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, longs, 0, i);
                        }

                        // Every element but the last is followed by a readTag that consumes the
                        // next tag-16, which the count guarantees is there. The last one leaves
                        // the following tag for the main loop. Example: three unpacked uids added
                        // to two existing ones give an array of five, with two tags consumed here.
                        for (; i < longs.length - 1; i++) {
                            longs[i] = input.readInt64();
                            input.readTag();
                        }

                        longs[i] = input.readInt64();
                        this.uid = longs;
                        break;
                    }

                    case 18: {
                        // Packed values: count them first, then rewind and read them.
                        int offset = input.readRawVarint32();
                        // The varint is the packed byte length, not an element count. pushLimit
                        // returns the previous limit so that popLimit can restore it once the
                        // values are read.
                        int limit = input.pushLimit(offset);

                        int count = 0;
                        final int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            count++;
                        }

                        // Rewinding lets the array be sized exactly before the second pass reads
                        // the same values again.
                        input.rewindToPosition(startPos);
                        int i = (this.uid == null) ? 0 : this.uid.length;
                        long[] longs = new long[i + count];
                        if (i != 0) {
                            System.arraycopy(this.uid, 0, longs, 0, i);
                        }

                        while (i < longs.length) {
                            longs[i] = input.readInt64();
                            i++;
                        }

                        this.uid = longs;
                        input.popLimit(limit);
                        break;
                    }

                    case 24: {
                        cnt_ = input.readUInt64();
                        bitField0_ |= 0x2;
                        break;
                    }
                }
            }
        }

    }
}
