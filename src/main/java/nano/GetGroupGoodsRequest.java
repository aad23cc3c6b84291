/*
 * Defines the wire message for a group-goods query. The request carries an optional user number,
 * token and pid, plus a repeated list of nested GroupDetail entries that each hold an optional gid
 * and md5 string. Scalar fields are tracked by a private presence bitmask that setters, clearers,
 * has-checks, size computation, serialization and parsing all read or update, so a field is
 * written only when its bit is set, even if its value is zero or empty. Serialization runs
 * computeSerializedSize and writeTo in field-number order. parseFrom builds a fresh instance and
 * runs mergeFrom, which loops over tags until the end of input.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetGroupGoodsRequest {
    /**
     * Holds fields 1 to 3 as private values guarded by bitField0_, and field 4 as a public array
     * that callers may replace directly; a null array or null slots in it are skipped when sizing
     * and writing.
     */
    public final static class GetGroupGoods_Request extends MessageNano {
        private static volatile GetGroupGoods_Request[] _emptyArray;
        /**
         * Returns one shared zero-length array, created on first call with double-checked locking
         * on the library's lazy-init lock; the volatile field makes the published array visible to
         * other threads, and the second null check stops two racing threads from each creating
         * one.
         */
        public static GetGroupGoods_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGroupGoods_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits: 0x1 for uid, 0x2 for token, 0x4 for pid. A set bit means the field is
         * written out even when its value is 0 or empty, so setUid(0) still emits field 1.
         */
        private int bitField0_;
        // optional uint32 uid = 1;
        private int uid_;

        // optional string token = 2;
        private String token_;

        // optional int64 pid = 3;
        private long pid_;

        /**
         * Repeated field 4; clear() sets it to the shared empty array rather than null, but
         * because it is public it can still become null, which every reader below checks.
         */
        public GroupDetail[] group;


        public GetGroupGoods_Request() {
            clear();
        }
        /**
         * Resets every field and all presence bits, and sets cachedSize to -1 so the library
         * recomputes the serialized size instead of reusing a stale one; the constructor relies on
         * this for initial values.
         */
        public GetGroupGoods_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            pid_ = 0L;
            group = GroupDetail.emptyArray();
            cachedSize = -1;
            return this;
        }

        public GetGroupGoods_Request clearPid() {
            pid_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        public GetGroupGoods_Request clearToken() {
            token_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public GetGroupGoods_Request clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Adds one term per present field, each counting its tag, and for the string and nested
         * messages a length prefix too. For example, uid 150 with token "abc" and nothing else
         * gives 3 + 5 = 8 bytes: a one-byte tag plus a two-byte varint, then a tag, a length byte
         * and three characters.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, pid_);
            }
            // Each non-null element costs its tag, a length prefix and its own serialized size;
            // null slots add nothing, matching writeTo, which skips them too.
            if (null != group && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    GroupDetail element = group[i];
                    if (null != element) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }


        public long getPid() {
            return pid_;
        }



        public String getToken() {
            return token_;
        }



        public int getUid() {
            return uid_;
        }



        public boolean hasPid() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public boolean hasToken() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetGroupGoods_Request setPid(long value) {
            pid_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Null is rejected so that token_ is never null when computeStringSize or writeString
         * reads it; an empty string is accepted and still marks the field present.
         */
        public GetGroupGoods_Request setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            token_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public GetGroupGoods_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Writes present fields in ascending field number, then each non-null group element as a
         * nested message under field 4. The bytes produced must total what computeSerializedSize
         * reports, since the library's byte-array serializer sizes its buffer from that count.
         */
        @Override
        public void writeTo( CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt64(3, pid_);
            }
            if (null != group && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    GroupDetail element = group[i];
                    if (null != element) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Builds a new request from a complete byte array through the library's merge helper,
         * which reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static GetGroupGoods_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGroupGoods_Request(), data);
        }

        public static GetGroupGoods_Request parseFrom( CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetGroupGoods_Request()
                    .mergeFrom(input);
        }

        /**
         * Reads tags until readTag returns 0 at the end of input. Each tag packs field number and
         * wire type as number*8+type, so 8, 18, 24 and 34 are fields 1 to 4 with varint (0) or
         * length-delimited (2) types. A repeated scalar tag overwrites the earlier value and sets
         * its bit again.
         */
        @Override
        public GetGroupGoods_Request mergeFrom(
                 CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        // Unknown tags are skipped by the library; a false result, as for an
                        // end-group tag, ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // 1: Integer
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        continue;
                    }
                    case 18: {
                        // 2: String
                        token_ = input.readString();
                        bitField0_ |= 0x00000002;
                        continue;
                    }
                    case 24: {
                        // 3: Long
                        pid_ = input.readInt64();
                        bitField0_ |= 0x00000004;
                        continue;
                    }
                    // Consecutive field-4 entries are read in one batch:
                    // getRepeatedFieldArrayLength counts how many times tag 34 occurs in a row
                    // from here, and the new entries are appended after any already in group. With
                    // two stored and three incoming, newArray has 5 slots, indexes 0 and 1 are
                    // copied, and 2 to 4 are parsed.
                    case 34: {
                        // 4: Messages
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input,
                                34);
                        int i = null == group ? 0 : group.length;
                        GroupDetail[] newArray = new GroupDetail[length
                                + i];
                        if (0 != i) {
                            System.arraycopy(group, 0, newArray, 0, i);
                        }
                        // The tag between entries is consumed here because it is already known to
                        // be 34; the tag after the last entry is left for the outer readTag so
                        // that whatever field follows is dispatched normally.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupDetail();
                        input.readMessage(newArray[i]);
                        group = newArray;
                        continue;
                    }
                }
            }
        }

        /**
         * Nested entry with an optional int64 gid (bit 0x1) and string md5 (bit 0x2), following
         * the same presence, sizing, writing and parsing pattern as the outer request, which sizes
         * and writes it as its field 4.
         */
        public static final class GroupDetail
                extends MessageNano {
            private static volatile GroupDetail[] _emptyArray;
            public static GroupDetail[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GroupDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            private int bitField0_;
            // optional int64 gid = 1;
            private long gid_;

            // optional string md5 = 2;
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

            public GroupDetail clearGid() {
                gid_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public GroupDetail clearMd5() {
                md5_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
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
                return size;
            }


            public long getGid() {
                return gid_;
            }



            public String getMd5() {
                return md5_;
            }



            public boolean hasGid() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasMd5() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public GroupDetail setGid(long value) {
                gid_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public GroupDetail setMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                md5_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            @Override
            public void writeTo( CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt64(1, gid_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeString(2, md5_);
                }
                super.writeTo(output);
            }

            public static GroupDetail parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GroupDetail(), data);
            }

            public static GroupDetail parseFrom( CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new GroupDetail()
                        .mergeFrom(input);
            }

            /**
             * When this runs as a nested message, the outer readMessage limits input to this
             * entry's length, so readTag returns 0 at that boundary and the loop stops there; tag
             * 8 is gid and 18 is md5.
             */
            @Override
            public GroupDetail mergeFrom(
                     CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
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
                            // 1: Long
                            gid_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            continue;
                        }
                        case 18: {
                            // 2: String
                            md5_ = input.readString();
                            bitField0_ |= 0x00000002;
                            continue;
                        }
                    }
                }
            }
        }
    }
}
