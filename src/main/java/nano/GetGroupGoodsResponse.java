/*
 * Defines the reply to a group-goods query: it can echo the request as a nested message in field 1
 * and carries a repeated list of GroupGoods entries in field 2. Each GroupGoods holds an optional
 * gid, md5 and update number tracked by a presence bitmask, plus a repeated list of unsigned codes
 * in field 4. Size computation and writeTo walk the same fields in the same order so the byte
 * count matches what is written, and mergeFrom reverses this, appending repeated entries to any
 * already present. Codes are always written one tag per value, while parsing accepts them both
 * that way and as a single packed, length-prefixed block.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetGroupGoodsResponse {
    /**
     * Field 1 has no presence bit: it counts as present exactly when input is non-null.
     */
    public final static class GetGroupGoods_Response extends MessageNano {
        private static volatile GetGroupGoods_Response[] _emptyArray;
        /**
         * Shared zero-length array, created lazily under the library lock with a double null
         * check, and used as the default for repeated fields of this type.
         */
        public static GetGroupGoods_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGroupGoods_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional .GetGroupGoods_Request input = 1;
        public GetGroupGoodsRequest.GetGroupGoods_Request input;

        /**
         * Repeated field 2; clear() assigns the shared empty array, yet null and null slots are
         * tolerated by every reader below.
         */
        public GroupGoods[] output;

        public GetGroupGoods_Response() {
            clear();
        }
        /**
         * Drops the reference to the nested request rather than clearing it, so an object handed
         * to this response earlier is left as it was; cachedSize -1 forces the size to be counted
         * again.
         */
        public GetGroupGoods_Response clear() {
            input = null;
            output = GroupGoods.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Each nested message costs a one-byte tag, a length varint and its own size; a
            // request holding only uid 150 (3 bytes) in field 1 therefore adds 1 + 1 + 3 = 5
            // bytes.
            int size = super.computeSerializedSize();
            if (null != input) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if (null != output && output.length > 0) {
                for (int i = 0; i < output.length; i++) {
                    GroupGoods element = output[i];
                    if (null != element) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }


        /**
         * The parameter named output hides the output field, so the array is reached as
         * this.output throughout; writing the request first and then each non-null entry keeps the
         * field order the same as in computeSerializedSize.
         */
        @Override
        public void writeTo( CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (null != input) {
                output.writeMessage(1, input);
            }
            if (null != this.output && this.output.length > 0) {
                for (int i = 0; i < this.output.length; i++) {
                    GroupGoods element = this.output[i];
                    if (null != element) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static GetGroupGoods_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetGroupGoods_Response(), data);
        }

        public static GetGroupGoods_Response parseFrom( CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetGroupGoods_Response()
                    .mergeFrom(input);
        }

        @Override
        public GetGroupGoods_Response mergeFrom(
                 CodedInputByteBufferNano input) throws IOException {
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
                    // Repeated occurrences of field 1 merge into the same request object instead
                    // of replacing it, so later scalars overwrite earlier ones and later group
                    // entries are appended.
                    case 10: {
                        // 1: Messages
                        if (null == this.input) {
                            this.input = new GetGroupGoodsRequest.GetGroupGoods_Request();
                        }
                        input.readMessage(this.input);
                        continue;
                    }
                    // Counts the run of consecutive tag-18 entries starting here, grows the array
                    // by that many, copies the existing entries to the front and parses the new
                    // ones after them.
                    case 18: {
                        // 2: Messages
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input,
                                18);
                        int i = null == output ? 0 : output.length;
                        GroupGoods[] newArray = new GroupGoods[length
                                + i];
                        if (0 != i) {
                            System.arraycopy(output, 0, newArray, 0, i);
                        }
                        // Between entries the already-known tag 18 is consumed; the tag after the
                        // last entry is left for the outer loop to dispatch.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GroupGoods();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new GroupGoods();
                        input.readMessage(newArray[i]);
                        output = newArray;
                        continue;
                    }
                }
            }
        }

        /**
         * One goods group: gid (bit 0x1), md5 (bit 0x2) and update (bit 0x4) are optional, and
         * codes is a repeated uint32 list with no presence bit, counting as absent when its length
         * is 0.
         */
        public static final class GroupGoods
                extends MessageNano {
            private static volatile GroupGoods[] _emptyArray;
            public static GroupGoods[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GroupGoods[0];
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

            // optional int32 update = 3;
            private int update_;

            public int[] codes;


            public GroupGoods() {
                clear();
            }
            /**
             * Codes default to the library's shared empty int array, so after construction the
             * append logic in mergeFrom starts from a non-null array.
             */
            public GroupGoods clear() {
                bitField0_ = 0;
                gid_ = 0L;
                md5_ = "";
                update_ = 0;
                codes = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            public GroupGoods clearGid() {
                gid_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public GroupGoods clearMd5() {
                md5_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public GroupGoods clearUpdate() {
                update_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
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
                    // int32 is sign-extended on the wire, so a negative update takes ten varint
                    // bytes, unlike the unsigned codes below.
                    size += CodedOutputByteBufferNano.computeInt32Size(3, update_);
                }
                {
                    // Codes are sized as unpacked entries to match writeTo: each value's varint
                    // length plus one tag byte, since tag 32 for field 4 fits in one byte. Codes
                    // {1, 300} give 1 + 2 data bytes plus 2 tag bytes, 5 in total.
                    int dataSize = 0;
                    if (null != codes && codes.length > 0) {
                        for (int i = 0; i < codes.length; i++) {
                            dataSize += CodedOutputByteBufferNano
                                    .computeUInt32SizeNoTag(codes[i]);

                        }
                        size += dataSize;
                        size += 1 * codes.length;
                    }
                }
                return size;
            }


            public long getGid() {
                return gid_;
            }



            public String getMd5() {
                return md5_;
            }



            public int getUpdate() {
                return update_;
            }



            public boolean hasGid() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasMd5() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public boolean hasUpdate() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public GroupGoods setGid(long value) {
                gid_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public GroupGoods setMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                md5_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public GroupGoods setUpdate(int value) {
                update_ = value;
                bitField0_ |= 0x00000004;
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
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeInt32(3, update_);
                }
                // Each code is written under its own tag 32 as an unsigned varint, never as a
                // packed block, which is what the one-tag-byte-per-value count in
                // computeSerializedSize assumes.
                if (null != this.codes && this.codes.length > 0) {
                    for (int i = 0; i < this.codes.length; i++) {
                        output.writeUInt32(4, this.codes[i]);
                    }
                }
                super.writeTo(output);
            }

            public static GroupGoods parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GroupGoods(), data);
            }

            public static GroupGoods parseFrom( CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new GroupGoods()
                        .mergeFrom(input);
            }

            /**
             * Tags 8, 18 and 24 are fields 1 to 3; field 4 arrives either as tag 32, one varint
             * per tag, or as tag 34, a packed block, and both forms append to codes.
             */
            @Override
            public GroupGoods mergeFrom(
                     CodedInputByteBufferNano input) throws IOException {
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
                        case 24: {
                            // 3: Integer
                            update_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            continue;
                        }
                        // Unpacked run: counts the consecutive tag-32 entries, appends them after
                        // the existing codes and consumes each in-between tag, leaving the tag
                        // after the last value to the loop.
                        case 32: {
                            // 4: Integer
                            int length = WireFormatNano.getRepeatedFieldArrayLength(input,
                                    32);
                            int i = null == codes ? 0 : codes.length;
                            int[] newArray = new int[length + i];
                            if (0 != i) {
                                System.arraycopy(codes, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt32();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readUInt32();
                            codes = newArray;
                            continue;
                        }
                        // Packed block: the length prefix becomes a read limit, and the values up
                        // to it are read once only to count them; then the position is rewound and
                        // they are read again into the enlarged array. Popping the limit restores
                        // the enclosing message's bound. A block holding 1 and 300 has a prefix of
                        // 3, counts 2 values and appends both.
                        case 34: {
                            // 4: Integers
                            int limit = input.pushLimit(
                                    input.readRawVarint32());
                            int length = 0;
                            int startPos = input.getPosition();
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt32();
                                length++;
                            }
                            input.rewindToPosition(startPos);
                            int i = null == codes ? 0 : codes.length;
                            int[] newArray = new int[length + i];
                            if (0 != i) {
                                System.arraycopy(codes, 0, newArray, 0, i);
                            }
                            // Unlike the unpacked case, no tags sit between values, so this loop
                            // fills every new slot including the last.
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt32();
                            }
                            codes = newArray;
                            input.popLimit(limit);
                            continue;
                        }
                    }
                }
            }
        }
    }
}
