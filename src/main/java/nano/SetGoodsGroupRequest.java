package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request that stores the user's goods groups: uid (1), token (2) and pid (3) as in
 * GetGoodsGroup_Request, then the groups (4), each an id (1) and a name (2) as in
 * GetGoodsGroup_Response.GroupDetail.
 */
public interface SetGoodsGroupRequest {
    public static final class SetGoodsGroup_Request extends MessageNano {
        /**
         * Sent as uint32, so a negative int goes out as its unsigned 32-bit value and readUInt32
         * gives the same int back.
         */
        private int uid_;
        private String token_ = "";
        private long pid_;
        public GroupDetail[] group = new GroupDetail[0];

        public SetGoodsGroup_Request() {
            cachedSize = -1;
        }

        public SetGoodsGroup_Request setUid(int value) {
            uid_ = value;
            return this;
        }

        public SetGoodsGroup_Request setToken(String value) {
            // Rejecting null keeps token_ non-null for the isEmpty() checks.
            if (value == null) {
                throw new NullPointerException();
            }
            token_ = value;
            return this;
        }

        public SetGoodsGroup_Request setPid(long value) {
            pid_ = value;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero and empty values are not written and read back as defaults, so 0 or "" cannot
            // be told from unset.
            if (uid_ != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if (!token_.isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if (pid_ != 0) {
                // Written as int64; a negative pid takes 10 bytes on the wire.
                size += CodedOutputByteBufferNano.computeInt64Size(3, pid_);
            }
            if (group != null) {
                // Null groups are skipped here and in writeTo alike, so the size matches the bytes
                // written.
                for (GroupDetail detail : group) {
                    if (detail != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field order 1 to 4, then whatever the superclass writes.
            if (uid_ != 0) {
                output.writeUInt32(1, uid_);
            }
            if (!token_.isEmpty()) {
                output.writeString(2, token_);
            }
            if (pid_ != 0) {
                output.writeInt64(3, pid_);
            }
            if (group != null) {
                for (GroupDetail detail : group) {
                    if (detail != null) {
                        output.writeMessage(4, detail);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public SetGoodsGroup_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags are field << 3 | wire type: 8 is field 1 varint, 18 is field 2 string,
                    // 24 is field 3 varint, 34 is field 4 message.
                    case 8:
                        uid_ = input.readUInt32();
                        break;
                    case 18:
                        token_ = input.readString();
                        break;
                    case 24:
                        pid_ = input.readInt64();
                        break;
                    case 34: {
                        // Grows by one slot per group read, keeping wire order; n groups mean n
                        // copies.
                        GroupDetail[] newArray = new GroupDetail[group.length + 1];
                        System.arraycopy(group, 0, newArray, 0, group.length);
                        newArray[group.length] = new GroupDetail();
                        input.readMessage(newArray[group.length]);
                        group = newArray;
                        break;
                    }
                    default:
                        // Unknown fields are skipped; false stops reading at that tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static final class GroupDetail extends MessageNano {
            private long id_;
            private String name_ = "";

            public GroupDetail() {
                cachedSize = -1;
            }

            public GroupDetail setId(long value) {
                id_ = value;
                return this;
            }

            public GroupDetail setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An id of 0 or an empty name is not written and reads back as the default.
                if (id_ != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, id_);
                }
                if (!name_.isEmpty()) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, name_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (id_ != 0) {
                    output.writeInt64(1, id_);
                }
                if (!name_.isEmpty()) {
                    output.writeString(2, name_);
                }
                super.writeTo(output);
            }

            @Override
            public GroupDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // 8 is field 1 varint (the id); 18 is field 2 length-delimited (the name).
                        case 8:
                            id_ = input.readInt64();
                            break;
                        case 18:
                            name_ = input.readString();
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }
        }
    }
}
