/*
 * Defines a three-level protobuf nano message. A request holds a repeated list of group entries
 * under field 1. Each entry holds a repeated list of members under field 1 and an optional int64
 * gid under field 2. Each member carries an optional int64 id, a string detail and a uint32 role.
 * Every class follows the same cycle: clear() resets fields and invalidates cachedSize,
 * computeSerializedSize() and writeTo() walk the fields in ascending field order under the same
 * presence checks, and mergeFrom() dispatches on raw tags until tag 0. Scalar presence is a bit in
 * each class's bitField0_, so setting a value to zero still marks it present and writes it;
 * repeated fields have no bit and are empty arrays when unset.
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

public interface ReportGroupRequest {

    /**
     * Top-level message whose only state is the group array, which starts as the shared empty
     * GrpInfo array rather than null.
     */
    final class ReportGroup_Request extends MessageNano {
        private static volatile ReportGroup_Request[] _emptyArray;
        /**
         * Public and directly assignable. The size and write code skip a null array and null
         * elements, so null entries inside the array disappear after a serialize and parse round
         * trip.
         */
        public GrpInfo[] group;

        /**
         * Lazily creates one shared zero-length array under the InternalNano.LAZY_INIT_LOCK lock. The second null check
         * stops two racing threads from each publishing their own instance.
         */
        public static ReportGroup_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportGroup_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportGroup_Request() {
            // Routing through clear() makes a new instance identical to a reset one.
            clear();
        }

        public ReportGroup_Request clear() {
            // The shared zero-length array is never written into, because mergeFrom always
            // allocates a fresh array before adding elements.
            group = GrpInfo.emptyArray();
            // -1 marks the cached size as unknown, so the next size query recomputes it instead of
            // reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null element costs a tag byte, a varint length prefix and its own
            // serialized size; a GrpInfo holding only gid 300 is 3 bytes, so it adds 1 + 1 + 3 =
            // 5.
            if (group != null && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    GrpInfo element = group[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must skip exactly the same elements as computeSerializedSize, because length
            // prefixes written by an enclosing message come from that size and a mismatch would
            // corrupt the framing.
            if (group != null && group.length > 0) {
                for (int i = 0; i < group.length; i++) {
                    GrpInfo element = group[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public ReportGroup_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 0 means the end of input. An unknown tag is handed to WireFormatNano.parseUnknownField, and a false
                // return ends the merge early.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // WireFormatNano.getRepeatedFieldArrayLength reports how many consecutive tag-10 entries follow, counting the
                        // one just read as at least 1. This lets the array grow once for the whole
                        // run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and new ones appended: with group length 2
                        // and a run of 3, newSize is 5 and slots 2 to 4 are filled.
                        int i = group == null ? 0 : group.length;
                        int newSize = i + arrayLength;
                        GrpInfo[] newArray = new GrpInfo[newSize];
                        if (i != 0) {
                            System.arraycopy(group, 0, newArray, 0, i);
                        }
                        // All but the last element are followed by another tag 10 that
                        // getRepeatedFieldArrayLength already counted, so readTag consumes it
                        // here. The last element's following tag is left for the outer loop, where
                        // it may be a different field or 0.
                        while (i < newSize - 1) {
                            newArray[i] = new GrpInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Also reached when arrayLength is 1, in which case the while loop runs
                        // zero times.
                        newArray[i] = new GrpInfo();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has been read, so if readMessage
                        // throws midway the field still holds the old array.
                        group = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance and, per its throws clause, reports
         * malformed data as InvalidProtocolBufferNanoException.
         */
        public static ReportGroup_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportGroup_Request(), data);
        }

        /**
         * Reads from a caller-supplied stream until tag 0 or a false parseUnknownField return, so
         * the caller decides where the input ends.
         */
        public static ReportGroup_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReportGroup_Request().mergeFrom(input);
        }

        /**
         * One group entry: a repeated member list under field 1 and an optional int64 gid under
         * field 2, whose presence is bit 0x1 of bitField0_.
         */
        public static final class GrpInfo extends MessageNano {
            private static volatile GrpInfo[] _emptyArray;
            private int bitField0_;
            public GroupMember[] member;
            private long gid_;

            public static GrpInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GrpInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public GrpInfo() {
                clear();
            }

            public GrpInfo clear() {
                bitField0_ = 0;
                member = GroupMember.emptyArray();
                gid_ = 0L;
                cachedSize = -1;
                return this;
            }

            /**
             * Resets gid to 0 and clears its presence bit, so hasGid() is false and field 2 is
             * omitted; setGid(0L) would instead still write it as 2 bytes.
             */
            public GrpInfo clearGid() {
                gid_ = 0L;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Unlike the scalar, the member array has no presence bit: an empty array and null
                // both contribute 0 bytes.
                int size = super.computeSerializedSize();
                if (member != null && member.length > 0) {
                    for (int i = 0; i < member.length; i++) {
                        GroupMember element = member[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                // computeInt64Size sign-extends, so a negative gid costs a tag byte plus a 10-byte
                // varint, 11 bytes in all, while gid 1 costs 2.
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(2, gid_);
                }
                return size;
            }

            public long getGid() {
                return gid_;
            }

            public boolean hasGid() {
                return ((bitField0_ & 0x1) != 0);
            }

            public GrpInfo setGid(long value) {
                gid_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (member != null && member.length > 0) {
                    for (int i = 0; i < member.length; i++) {
                        GroupMember element = member[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                // Members are written before gid to follow field order; the parser keys on tags,
                // so input order does not matter.
                if ((bitField0_ & 0x1) != 0) {
                    output.writeInt64(2, gid_);
                }
                super.writeTo(output);
            }

            @Override
            public GrpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 16 is field 2 with varint wire type, (2 << 3) | 0. A repeated
                        // occurrence overwrites the earlier gid rather than adding to it.
                        case 16: {
                            gid_ = input.readInt64();
                            bitField0_ |= 0x1;
                            break;
                        }
                        case 10: {
                            // Same batched append as the group field: members from this run are
                            // added after any already present.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = member == null ? 0 : member.length;
                            int newSize = i + arrayLength;
                            GroupMember[] newArray = new GroupMember[newSize];
                            if (i != 0) {
                                System.arraycopy(member, 0, newArray, 0, i);
                            }
                            while (i < newSize - 1) {
                                newArray[i] = new GroupMember();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new GroupMember();
                            input.readMessage(newArray[i]);
                            member = newArray;
                            break;
                        }
                    }
                }
            }

            public static GrpInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new GrpInfo(), data);
            }

            public static GrpInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new GrpInfo().mergeFrom(input);
            }

            /**
             * Leaf message with three optional scalars tracked in bitField0_: id at 0x1, detail at
             * 0x2 and role at 0x4.
             */
            public static final class GroupMember extends MessageNano {
                private static volatile GroupMember[] _emptyArray;
                private int bitField0_;
                private String detail_;
                private long id_;
                private int role_;

                public static GroupMember[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new GroupMember[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public GroupMember() {
                    clear();
                }

                public GroupMember clear() {
                    bitField0_ = 0;
                    id_ = 0L;
                    // detail starts as the empty string rather than null, so getDetail() on a
                    // fresh or cleared instance returns a usable String.
                    detail_ = "";
                    role_ = 0;
                    cachedSize = -1;
                    return this;
                }

                public GroupMember clearDetail() {
                    detail_ = "";
                    bitField0_ = (bitField0_ & ~0x2);
                    return this;
                }

                public GroupMember clearId() {
                    id_ = 0L;
                    bitField0_ = (bitField0_ & ~0x1);
                    return this;
                }

                public GroupMember clearRole() {
                    role_ = 0;
                    bitField0_ = (bitField0_ & ~0x4);
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Bits are tested in field-number order, giving the same layout that writeTo
                    // emits.
                    if ((bitField0_ & 0x1) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(1, id_);
                    }
                    if ((bitField0_ & 0x2) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, detail_);
                    }
                    if ((bitField0_ & 0x4) != 0) {
                        // computeUInt32Size treats role as unsigned, so a negative int such as -1
                        // is encoded as a 5-byte varint, 6 bytes with its tag.
                        size += CodedOutputByteBufferNano.computeUInt32Size(3, role_);
                    }
                    return size;
                }

                public String getDetail() {
                    return detail_;
                }

                public long getId() {
                    return id_;
                }

                public int getRole() {
                    return role_;
                }

                public boolean hasDetail() {
                    return ((bitField0_ & 0x2) != 0);
                }

                public boolean hasId() {
                    return ((bitField0_ & 0x1) != 0);
                }

                public boolean hasRole() {
                    return ((bitField0_ & 0x4) != 0);
                }

                public GroupMember setDetail(String value) {
                    // Throws NullPointerException before touching any state, so a failed call
                    // leaves detail and its presence bit unchanged.
                    Objects.requireNonNull(value);
                    detail_ = value;
                    bitField0_ |= 0x2;
                    return this;
                }

                public GroupMember setId(long value) {
                    id_ = value;
                    bitField0_ |= 0x1;
                    return this;
                }

                public GroupMember setRole(int value) {
                    role_ = value;
                    bitField0_ |= 0x4;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((bitField0_ & 0x1) != 0) {
                        output.writeInt64(1, id_);
                    }
                    if ((bitField0_ & 0x2) != 0) {
                        output.writeString(2, detail_);
                    }
                    if ((bitField0_ & 0x4) != 0) {
                        output.writeUInt32(3, role_);
                    }
                    super.writeTo(output);
                }

                @Override
                public GroupMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            // Tags combine field number and wire type: 24 is field 3 varint, 18 is
                            // field 2 length-delimited and 8 is field 1 varint. These fields
                            // arriving with any other wire type fall to the default branch and are
                            // skipped.
                            case 24: {
                                // readUInt32 returns the raw 32-bit pattern, so a role above
                                // Integer.MAX_VALUE comes back as a negative int.
                                role_ = input.readUInt32();
                                bitField0_ |= 0x4;
                                break;
                            }
                            case 18: {
                                detail_ = input.readString();
                                bitField0_ |= 0x2;
                                break;
                            }
                            case 8: {
                                id_ = input.readInt64();
                                bitField0_ |= 0x1;
                                break;
                            }
                        }
                    }
                }

                public static GroupMember parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new GroupMember(), data);
                }

                public static GroupMember parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new GroupMember().mergeFrom(input);
                }
            }
        }
    }
}
