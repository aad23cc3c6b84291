/*
 * Defines nano-protobuf messages for a voice-call response: a top-level message holding an
 * optional request message and an optional CallDetail, which in turn wraps an optional CallObject
 * and an optional int32 status. Every message follows the same cycle. clear() resets it, and
 * mergeFrom() reads tagged fields from a coded stream until the end of input.
 * computeSerializedSize() and writeTo() emit the same present fields in ascending field order, and
 * the static parseFrom() helpers build a fresh instance and merge into it. Scalar presence is
 * tracked in a private bit mask, while a nested message counts as present when it is non-null; the
 * byte count from the size method is expected to match what writeTo emits.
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
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface VoiceCallResponse {
    /**
     * Top-level message where field 1 holds the request message and field 2 holds the call
     * details; both are public, and null means absent.
     */
    public static final class VoiceCall_Response extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray() and then handed to every
         * caller.
         */
        private static volatile VoiceCall_Response[] _emptyArray;
        public VoiceCallRequest.VoiceCall_Request input;
        public CallDetail output;

        /**
         * Uses double-checked locking on the library's shared init lock, and the volatile field
         * ensures a thread that sees it non-null also sees the constructed array.
         */
        public static VoiceCall_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VoiceCall_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VoiceCall_Response() {
            clear();
        }

        public VoiceCall_Response clear() {
            this.input = null;
            this.output = null;
            // Setting cachedSize to -1 marks any previously computed size as stale, so the next
            // size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base-class size and adds each present field; each addition covers
            // the tag, the length prefix and the nested message bytes.
            int computeSerializedSize = super.computeSerializedSize();
            VoiceCallRequest.VoiceCall_Request voiceCall_Request = this.input;
            if (voiceCall_Request != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, voiceCall_Request);
            }
            CallDetail callDetail = this.output;
            // A null output adds nothing, so an all-null message sizes to the base amount alone.
            return callDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, callDetail) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            // Fields are written in ascending field number and gated by the same null checks as
            // computeSerializedSize, so the written length matches the computed one.
            VoiceCallRequest.VoiceCall_Request voiceCall_Request = this.input;
            if (voiceCall_Request != null) {
                codedOutput.writeMessage(1, voiceCall_Request);
            }
            CallDetail callDetail = this.output;
            if (callDetail != null) {
                codedOutput.writeMessage(2, callDetail);
            }
            // Base-class output is written last, after the declared fields.
            super.writeTo(codedOutput);
        }

        @Override
        public VoiceCall_Response mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                // A tag packs the field number and wire type as (field << 3) | type, and 0 means
                // the input is exhausted.
                int readTag = codedInput.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), and tag 18 is field 2
                // with the same wire type, since 18 = (2 << 3) | 2.
                if (readTag != 10) {
                    if (readTag != 18) {
                        // Any other tag is handed to the library, and a false result ends parsing
                        // and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                            return this;
                        }
                    } else {
                        // Reusing an existing output object means a repeated field 2 merges into
                        // the earlier value instead of replacing it.
                        if (this.output == null) {
                            this.output = new CallDetail();
                        }
                        codedInput.readMessage(this.output);
                    }
                } else {
                    // Field 1 follows the same merge rule, so a second occurrence updates the
                    // existing request object.
                    if (this.input == null) {
                        this.input = new VoiceCallRequest.VoiceCall_Request();
                    }
                    codedInput.readMessage(this.input);
                }
            }
        }

        /**
         * Nested message with an optional CallObject in field 1 and an int32 status in field 2,
         * whose presence is tracked by bit 1 of bitField0_.
         */
        public static final class CallDetail extends MessageNano {
            private static volatile CallDetail[] _emptyArray;
            /**
             * Bit mask of which scalar fields were set; only bit value 1, for status, is used
             * here.
             */
            private int bitField0_;
            public CallObject object;
            private int status_;

            public static CallDetail[] emptyArray() {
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
             * Leaf message of six scalar fields: uid and cid as uint64, name and nick as strings,
             * and begin and room as uint32, each with its own presence bit.
             */
            public static final class CallObject extends MessageNano {
                private static volatile CallObject[] _emptyArray;
                private int begin_;
                /**
                 * Presence bits are 1 uid, 2 cid, 4 name, 8 nick, 16 begin and 32 room; the
                 * getters return the stored value whether or not its bit is set.
                 */
                private int bitField0_;
                private long cid_;
                private String name_;
                private String nick_;
                private int room_;
                private long uid_;

                public static CallObject[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new CallObject[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public CallObject() {
                    clear();
                }

                public CallObject clear() {
                    // Zeroing the mask makes every field absent, and the string fields go back to
                    // empty strings, so getters return empty strings rather than null after clear.
                    this.bitField0_ = 0;
                    this.uid_ = 0;
                    this.cid_ = 0;
                    this.name_ = "";
                    this.nick_ = "";
                    this.begin_ = 0;
                    this.room_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public boolean hasUid() {
                    // Reports only whether uid was set or parsed, so a uid explicitly set to 0
                    // still counts as present and is serialized.
                    return (this.bitField0_ & 1) != 0;
                }

                public long getUid() {
                    return this.uid_;
                }

                public CallObject setUid(long uid) {
                    this.uid_ = uid;
                    this.bitField0_ |= 1;
                    return this;
                }

                public CallObject clearUid() {
                    this.uid_ = 0;
                    // -2 is ~1 in two's complement, so this clears only the uid bit; the other
                    // clear methods use -3, -5, -9, -17 and -33 the same way for bits 2 through
                    // 32.
                    this.bitField0_ &= -2;
                    return this;
                }

                public boolean hasCid() {
                    return (this.bitField0_ & 2) != 0;
                }

                public long getCid() {
                    return this.cid_;
                }

                public CallObject setCid(long cid) {
                    this.cid_ = cid;
                    this.bitField0_ |= 2;
                    return this;
                }

                public CallObject clearCid() {
                    this.cid_ = 0;
                    this.bitField0_ &= -3;
                    return this;
                }

                public boolean hasName() {
                    return (this.bitField0_ & 4) != 0;
                }

                public String getName() {
                    return this.name_;
                }

                public CallObject setName(String name) {
                    // throws NullPointerException on null
                    name.getClass();
                    this.name_ = name;
                    // Setting the bit makes even an empty string serialize as field 3.
                    this.bitField0_ |= 4;
                    return this;
                }

                public CallObject clearName() {
                    this.name_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                public boolean hasNick() {
                    return (this.bitField0_ & 8) != 0;
                }

                public String getNick() {
                    return this.nick_;
                }

                public CallObject setNick(String nick) {
                    // throws NullPointerException on null
                    nick.getClass();
                    this.nick_ = nick;
                    this.bitField0_ |= 8;
                    return this;
                }

                public CallObject clearNick() {
                    this.nick_ = "";
                    this.bitField0_ &= -9;
                    return this;
                }

                public boolean hasBegin() {
                    return (this.bitField0_ & 16) != 0;
                }

                public int getBegin() {
                    return this.begin_;
                }

                /**
                 * begin is written as uint32, so a negative int is encoded as its unsigned 32-bit
                 * value and takes five varint bytes; room behaves the same.
                 */
                public CallObject setBegin(int begin) {
                    this.begin_ = begin;
                    this.bitField0_ |= 16;
                    return this;
                }

                public CallObject clearBegin() {
                    this.begin_ = 0;
                    this.bitField0_ &= -17;
                    return this;
                }

                public boolean hasRoom() {
                    return (this.bitField0_ & 32) != 0;
                }

                public int getRoom() {
                    return this.room_;
                }

                public CallObject setRoom(int room) {
                    this.room_ = room;
                    this.bitField0_ |= 32;
                    return this;
                }

                public CallObject clearRoom() {
                    this.room_ = 0;
                    this.bitField0_ &= -33;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    // Each field counts only when its presence bit is set, so a freshly cleared
                    // object sizes to the base amount.
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(1, this.uid_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(2, this.cid_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.nick_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.begin_);
                    }
                    return (this.bitField0_ & 32) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(6, this.room_) : computeSerializedSize;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
                    // Uses the same bit tests as computeSerializedSize, in field order 1 to 6;
                    // changing one without the other would make the written bytes disagree with
                    // the computed size.
                    if ((this.bitField0_ & 1) != 0) {
                        codedOutput.writeUInt64(1, this.uid_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        codedOutput.writeUInt64(2, this.cid_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        codedOutput.writeString(3, this.name_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        codedOutput.writeString(4, this.nick_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        codedOutput.writeUInt32(5, this.begin_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        codedOutput.writeUInt32(6, this.room_);
                    }
                    super.writeTo(codedOutput);
                }

                @Override
                public CallObject mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
                    while (true) {
                        int readTag = codedInput.readTag();
                        if (readTag == 0) {
                            return this;
                        }
                        // Varint fields use wire type 0, giving tags 8, 16, 40 and 48, while the
                        // strings use wire type 2, giving 26 = (3 << 3) | 2 and 34 = (4 << 3) | 2.
                        if (readTag == 8) {
                            // Parsing sets the presence bit just as a setter would, so a parsed
                            // field is written back out on re-serialization.
                            this.uid_ = codedInput.readUInt64();
                            this.bitField0_ |= 1;
                        } else if (readTag == 16) {
                            this.cid_ = codedInput.readUInt64();
                            this.bitField0_ |= 2;
                        } else if (readTag == 26) {
                            this.name_ = codedInput.readString();
                            this.bitField0_ |= 4;
                        } else if (readTag == 34) {
                            this.nick_ = codedInput.readString();
                            this.bitField0_ |= 8;
                        } else if (readTag == 40) {
                            this.begin_ = codedInput.readUInt32();
                            this.bitField0_ |= 16;
                        } else if (readTag != 48) {
                            // Only tags other than the six known ones reach here; tag 48 (room) is
                            // handled by the final else.
                            if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                                return this;
                            }
                        } else {
                            this.room_ = codedInput.readUInt32();
                            this.bitField0_ |= 32;
                        }
                    }
                }

                /**
                 * Builds a fresh object and merges the whole byte array into it, and malformed
                 * input surfaces as InvalidProtocolBufferNanoException.
                 */
                public static CallObject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new CallObject(), data);
                }

                /**
                 * Reads from the stream's current position until a zero tag or a false result from
                 * the unknown-field handler.
                 */
                public static CallObject parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
                    return new CallObject().mergeFrom(codedInput);
                }
            }

            public CallDetail() {
                clear();
            }

            public CallDetail clear() {
                this.bitField0_ = 0;
                this.object = null;
                this.status_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getStatus() {
                return this.status_;
            }

            /**
             * status is written as int32, so a negative value is sign-extended and takes ten
             * varint bytes, unlike the uint32 fields of CallObject.
             */
            public CallDetail setStatus(int status) {
                this.status_ = status;
                this.bitField0_ |= 1;
                return this;
            }

            public CallDetail clearStatus() {
                this.status_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                CallObject callObject = this.object;
                if (callObject != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, callObject);
                }
                // Status counts only when its bit is set, so a status explicitly set to 0 is still
                // written.
                return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.status_) : computeSerializedSize;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
                CallObject callObject = this.object;
                if (callObject != null) {
                    codedOutput.writeMessage(1, callObject);
                }
                if ((this.bitField0_ & 1) != 0) {
                    codedOutput.writeInt32(2, this.status_);
                }
                super.writeTo(codedOutput);
            }

            @Override
            public CallDetail mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
                while (true) {
                    int readTag = codedInput.readTag();
                    if (readTag == 0) {
                        return this;
                    }
                    // Tag 10 is field 1 (the nested object, length-delimited), and tag 16 is field
                    // 2 (status, varint).
                    if (readTag != 10) {
                        if (readTag != 16) {
                            if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                                return this;
                            }
                        } else {
                            this.status_ = codedInput.readInt32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // A repeated field 1 merges into the existing CallObject, so later scalars
                        // overwrite earlier ones while fields not repeated survive.
                        if (this.object == null) {
                            this.object = new CallObject();
                        }
                        codedInput.readMessage(this.object);
                    }
                }
            }

            public static CallDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new CallDetail(), data);
            }

            public static CallDetail parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
                return new CallDetail().mergeFrom(codedInput);
            }
        }

        /**
         * Top-level entry point for decoding a complete response from bytes.
         */
        public static VoiceCall_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VoiceCall_Response(), data);
        }

        public static VoiceCall_Response parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new VoiceCall_Response().mergeFrom(codedInput);
        }
    }
}
