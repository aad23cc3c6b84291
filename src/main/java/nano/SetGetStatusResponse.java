/*
 * Defines a protobuf nano response that pairs an optional copy of a SetGetStatus_Request (field 1)
 * with an optional CallDetail (field 2). CallDetail in turn holds an optional CallObject and a
 * presence-tracked status. CallObject holds two 64-bit ids, two strings and two unsigned 32-bit
 * values. Nested messages are public fields where null means absent, while scalars sit behind
 * private fields with a bit mask and has/get/set/clear methods. Sizing, writing and parsing
 * recurse from the outer message through CallDetail into CallObject, and each level prefixes its
 * child with a tag and a byte length.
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

public interface SetGetStatusResponse {
    final class SetGetStatus_Response extends MessageNano {
        public SetGetStatus_Response() {
            this.clear();
        }

        /**
         * Drops both nested messages rather than clearing them, so any other holder of those
         * objects keeps their contents.
         */
        public SetGetStatus_Response clear() {
            this.input = null;
            this.output = null;
            this.cachedSize = -1;
            return this;
        }

        private static volatile SetGetStatus_Response[] _emptyArray;

        public static SetGetStatus_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetGetStatus_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means field 1 is absent. A request that is non-null but empty is still written, as
         * a tag plus zero length.
         */
        public SetGetStatusRequest.SetGetStatus_Request input;
        /**
         * The writeTo parameter of the same name hides this public field. Inside writeTo the field
         * is reached as this.output.
         */
        public CallDetail output;

        @Override
        protected int computeSerializedSize() {
            // Each nested size is the child's own serialized size plus its tag and length prefix.
            // For example, a CallDetail of 130 bytes costs 1 + 2 + 130 = 133.
            int size = super.computeSerializedSize();
            if (this.input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
            }
            if (this.output != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.output);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes field 1 before field 2, matching computeSerializedSize. The caller sizes the
            // buffer from that method, so both must list the same fields.
            if (this.input != null) {
                output.writeMessage(1, this.input);
            }
            if (this.output != null) {
                output.writeMessage(2, this.output);
            }
            super.writeTo(output);
        }

        @Override
        public SetGetStatus_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. In this method,
                // input names the stream and this.input names the field.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A nested message already present is merged into, so a second field-1
                        // entry adds to it instead of replacing it.
                        if (this.input == null) {
                            this.input = new SetGetStatusRequest.SetGetStatus_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    case 18:
                        if (this.output == null) {
                            // Creates the CallDetail lazily. readMessage reads its length and
                            // stops the nested merge at that boundary.
                            this.output = new CallDetail();
                        }
                        input.readMessage(this.output);
                        break;
                    default:
                        // Unknown fields are skipped without being stored. A false return ends the
                        // parse early with what has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SetGetStatus_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException for malformed bytes. The overload taking a
            // coded input instead reads until that stream's end tag.
            return MessageNano.mergeFrom(new SetGetStatus_Response(), data);
        }

        public static SetGetStatus_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetGetStatus_Response().mergeFrom(input);
        }

        /**
         * Nested message carrying an optional CallObject (field 1) and a signed 32-bit status
         * (field 2). The status's presence is tracked in bit 0x1 of CallDetail's own mask,
         * separate from the outer message's.
         */
        public static final class CallDetail extends MessageNano {
            public CallDetail() {
                this.clear();
            }

            /**
             * Resets the mask, nulls the object and zeroes the status, leaving a message that
             * encodes to zero bytes.
             */
            public CallDetail clear() {
                this.bitField0_ = 0;
                this.object = null;
                this.status_ = 0;
                this.cachedSize = -1;
                return this;
            }

            private static volatile CallDetail[] _emptyArray;

            public static CallDetail[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new CallDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Only bit 0x1 is used, for status. Whether object is present is decided by its null
             * check.
             */
            private int bitField0_;
            public CallObject object;
            private int status_;

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.object != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.object);
                }
                // Signed int32 sizing means a status of 5 costs 2 bytes, while -1 costs 11,
                // because negatives are sign-extended to 10 varint bytes.
                if ((this.bitField0_ & 0x00000001) != 0) {
                    // Status uses a different encoder pair (s and writeInt32) from the other int fields in
                    // this file, and the reader uses readInt32 instead of readUInt32 to match; these three must
                    // change together.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (this.object != null) {
                    output.writeMessage(1, this.object);
                }
                if ((this.bitField0_ & 0x00000001) != 0) {
                    output.writeInt32(2, this.status_);
                }
                super.writeTo(output);
            }

            @Override
            public CallDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Tag 10 is the length-delimited CallObject and tag 16 is the varint status.
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            if (this.object == null) {
                                this.object = new CallObject();
                            }
                            input.readMessage(this.object);
                            break;
                        case 16:
                            // readInt32 keeps the low 32 bits of the varint, so a 10-byte negative
                            // value round-trips to the same int.
                            this.status_ = input.readInt32();
                            this.bitField0_ |= 0x00000001;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            public static CallDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CallDetail(), data);
            }

            public static CallDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new CallDetail().mergeFrom(input);
            }

            public boolean hasStatus() {
                return ((this.bitField0_ & 0x00000001) != 0);
            }

            public int getStatus() {
                return this.status_;
            }

            /**
             * Setting any value, 0 included, raises the bit, so the status is written.
             */
            public CallDetail setStatus(int value) {
                this.status_ = value;
                this.bitField0_ |= 0x00000001;
                return this;
            }

            public CallDetail clearStatus() {
                this.status_ = 0;
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Innermost message holding uid and cid (int64, fields 1 and 2), name and nick
             * (strings, fields 3 and 4), and begin and room (uint32, fields 5 and 6). Each is
             * guarded by its own bit in a six-bit mask.
             */
            public static final class CallObject extends MessageNano {
                public CallObject() {
                    this.clear();
                }

                /**
                 * Zeroes every value, empties both strings and clears all six bits.
                 */
                public CallObject clear() {
                    this.bitField0_ = 0;
                    this.uid_ = 0L;
                    this.cid_ = 0L;
                    this.name_ = "";
                    this.nick_ = "";
                    this.begin_ = 0;
                    this.room_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                private static volatile CallObject[] _emptyArray;

                public static CallObject[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new CallObject[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Bits are 0x1 for uid, 0x2 for cid, 0x4 for name, 0x8 for nick, 0x10 for begin
                 * and 0x20 for room. Bit order follows field number.
                 */
                private int bitField0_;
                private long uid_;
                private long cid_;
                private String name_;
                private String nick_;
                private int begin_;
                private int room_;

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Worked size: uid 1, name "ab" and room 7 give 2 + 4 + 2 = 8 bytes. Each tag
                    // is one byte because the field numbers are below 16.
                    if ((this.bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
                    }
                    if ((this.bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(2, this.cid_);
                    }
                    if ((this.bitField0_ & 0x00000004) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
                    }
                    if ((this.bitField0_ & 0x00000008) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, this.nick_);
                    }
                    if ((this.bitField0_ & 0x00000010) != 0) {
                        // begin and room are sized as unsigned. Values above Integer.MAX_VALUE,
                        // stored as negative ints, therefore take 5 bytes, not 10.
                        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.begin_);
                    }
                    if ((this.bitField0_ & 0x00000020) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.room_);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Writes fields 1 to 6 in order, each only when its bit is set. This must stay
                    // in step with computeSerializedSize, or the length prefix written by the
                    // enclosing CallDetail will not match the bytes.
                    if ((this.bitField0_ & 0x00000001) != 0) {
                        output.writeInt64(1, this.uid_);
                    }
                    if ((this.bitField0_ & 0x00000002) != 0) {
                        output.writeInt64(2, this.cid_);
                    }
                    if ((this.bitField0_ & 0x00000004) != 0) {
                        output.writeString(3, this.name_);
                    }
                    if ((this.bitField0_ & 0x00000008) != 0) {
                        output.writeString(4, this.nick_);
                    }
                    if ((this.bitField0_ & 0x00000010) != 0) {
                        output.writeUInt32(5, this.begin_);
                    }
                    if ((this.bitField0_ & 0x00000020) != 0) {
                        output.writeUInt32(6, this.room_);
                    }
                    super.writeTo(output);
                }

                @Override
                public CallObject mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        // Tags 8 and 16 are the varint ids, 26 and 34 the length-delimited
                        // strings, and 40 and 48 the varint unsigned values. A tag of 0 ends the
                        // message, which for a nested read is the length boundary set by
                        // readMessage.
                        switch (tag) {
                            case 0:
                                return this;
                            case 8:
                                this.uid_ = input.readInt64();
                                this.bitField0_ |= 0x00000001;
                                break;
                            case 16:
                                this.cid_ = input.readInt64();
                                this.bitField0_ |= 0x00000002;
                                break;
                            case 26:
                                // readString decodes the bytes as UTF-8. A later occurrence of the
                                // same tag replaces the earlier string.
                                this.name_ = input.readString();
                                this.bitField0_ |= 0x00000004;
                                break;
                            case 34:
                                this.nick_ = input.readString();
                                this.bitField0_ |= 0x00000008;
                                break;
                            case 40:
                                // readUInt32 returns the raw 32 bits, so an unsigned value such as
                                // 4000000000 comes back as the negative int -294967296.
                                this.begin_ = input.readUInt32();
                                this.bitField0_ |= 0x00000010;
                                break;
                            case 48:
                                this.room_ = input.readUInt32();
                                this.bitField0_ |= 0x00000020;
                                break;
                            default:
                                // Unknown tags are skipped and discarded. A false return stops the
                                // read at that tag.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                        }
                    }
                }

                /**
                 * Parses a standalone CallObject, not one wrapped in a tag and length prefix.
                 */
                public static CallObject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new CallObject(), data);
                }

                public static CallObject parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new CallObject().mergeFrom(input);
                }

                public boolean hasUid() {
                    return ((this.bitField0_ & 0x00000001) != 0);
                }

                public long getUid() {
                    return this.uid_;
                }

                /**
                 * Setters chain. new CallObject().setUid(7).setName("x") sets bits 0x1 and 0x4, so
                 * only fields 1 and 3 are written.
                 */
                public CallObject setUid(long value) {
                    this.uid_ = value;
                    this.bitField0_ |= 0x00000001;
                    return this;
                }

                public CallObject clearUid() {
                    this.uid_ = 0L;
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                    return this;
                }

                public boolean hasCid() {
                    return ((this.bitField0_ & 0x00000002) != 0);
                }

                public long getCid() {
                    return this.cid_;
                }

                public CallObject setCid(long value) {
                    this.cid_ = value;
                    this.bitField0_ |= 0x00000002;
                    return this;
                }

                public CallObject clearCid() {
                    this.cid_ = 0L;
                    this.bitField0_ = (this.bitField0_ & ~0x00000002);
                    return this;
                }

                public boolean hasName() {
                    return ((this.bitField0_ & 0x00000004) != 0);
                }

                public String getName() {
                    return this.name_;
                }

                public CallObject setName(String value) {
                    // A null value is rejected with NullPointerException. To clear the field, call
                    // clearName rather than passing null.
                    this.name_ = Objects.requireNonNull(value);
                    this.bitField0_ |= 0x00000004;
                    return this;
                }

                public CallObject clearName() {
                    this.name_ = "";
                    this.bitField0_ = (this.bitField0_ & ~0x00000004);
                    return this;
                }

                public boolean hasNick() {
                    return ((this.bitField0_ & 0x00000008) != 0);
                }

                public String getNick() {
                    return this.nick_;
                }

                public CallObject setNick(String value) {
                    this.nick_ = Objects.requireNonNull(value);
                    this.bitField0_ |= 0x00000008;
                    return this;
                }

                public CallObject clearNick() {
                    this.nick_ = "";
                    this.bitField0_ = (this.bitField0_ & ~0x00000008);
                    return this;
                }

                public boolean hasBegin() {
                    return ((this.bitField0_ & 0x00000010) != 0);
                }

                public int getBegin() {
                    return this.begin_;
                }

                /**
                 * Negative values are accepted and encoded in their unsigned 32-bit form, taking 5
                 * varint bytes.
                 */
                public CallObject setBegin(int value) {
                    this.begin_ = value;
                    this.bitField0_ |= 0x00000010;
                    return this;
                }

                public CallObject clearBegin() {
                    this.begin_ = 0;
                    this.bitField0_ = (this.bitField0_ & ~0x00000010);
                    return this;
                }

                public boolean hasRoom() {
                    return ((this.bitField0_ & 0x00000020) != 0);
                }

                public int getRoom() {
                    return this.room_;
                }

                public CallObject setRoom(int value) {
                    this.room_ = value;
                    this.bitField0_ |= 0x00000020;
                    return this;
                }

                /**
                 * Resets room to 0 and drops bit 0x20, so field 6 is left out of the output.
                 */
                public CallObject clearRoom() {
                    this.room_ = 0;
                    this.bitField0_ = (this.bitField0_ & ~0x00000020);
                    return this;
                }
            }
        }

    }

}
