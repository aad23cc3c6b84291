/*
 * Defines the response for the group-goods request: field 1 echoes a SetGroupGoods_Request and
 * field 2 carries a SetResult. A SetResult holds only a repeated list of ErrMsg entries, each with
 * optional gid, code and error. Each of the three classes pairs computeSerializedSize with writeTo
 * under the same null and presence checks, so the computed length matches the bytes written. Each
 * mergeFrom loops over tags until the input ends, handing nested messages to the child's mergeFrom
 * through readMessage, so parsing descends from response to SetResult to ErrMsg.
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

public interface SetGroupGoodsResponse {
    public static final class SetGroupGoods_Response extends MessageNano {
        private static volatile SetGroupGoods_Response[] _emptyArray;
        public SetGroupGoodsRequest.SetGroupGoods_Request input;
        public SetResult output;

        public SetGroupGoods_Response() {
            clear();
        }

        public static SetGroupGoods_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetGroupGoods_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SetGroupGoods_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetGroupGoods_Response(), data);
        }

        public SetGroupGoods_Response clear() {
            // Both nested messages start as null; absence is shown by null rather than a presence
            // bit, and writeTo skips null fields.
            this.input = null;
            this.output = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            SetGroupGoodsRequest.SetGroupGoods_Request request = this.input;
            if (request != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size, so the child is sized as part of this call.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            SetResult setResult = this.output;
            return setResult != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, setResult) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            SetGroupGoodsRequest.SetGroupGoods_Request request = this.input;
            if (request != null) {
                out.writeMessage(1, request);
            }
            SetResult setResult = this.output;
            if (setResult != null) {
                out.writeMessage(2, setResult);
            }
            super.writeTo(out);
        }

        public static SetGroupGoods_Response parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new SetGroupGoods_Response().mergeFrom(in);
        }

        @Override
        public SetGroupGoods_Response mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; any other tag
                // goes to parseUnknownField.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                    } else {
                        // An existing output is reused, so a repeated field 2 merges into the same
                        // SetResult, and its information list grows by appending.
                        if (this.output == null) {
                            this.output = new SetResult();
                        }
                        in.readMessage(this.output);
                    }
                } else {
                    if (this.input == null) {
                        this.input = new SetGroupGoodsRequest.SetGroupGoods_Request();
                    }
                    in.readMessage(this.input);
                }
            }
        }

        public static final class SetResult extends MessageNano {
            private static volatile SetResult[] _emptyArray;
            /**
             * Repeated field 3 of ErrMsg. clear sets it to the shared empty array, and a null
             * assigned by a caller is also handled by the size and write loops.
             */
            public ErrMsg[] information;

            public SetResult() {
                clear();
            }

            /**
             * The first check runs without the lock; the volatile field lets a thread that sees it
             * non-null also see a fully built array.
             */
            public static SetResult[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SetResult[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static SetResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SetResult(), data);
            }

            public SetResult clear() {
                // emptyArray hands back one shared zero-length instance, so clearing allocates
                // nothing.
                this.information = ErrMsg.emptyArray();
                this.cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                ErrMsg[] messages = this.information;
                if (messages != null && messages.length > 0) {
                    int index = 0;
                    while (true) {
                        ErrMsg[] currentMessages = this.information;
                        if (index >= currentMessages.length) {
                            break;
                        }
                        ErrMsg errMsg = currentMessages[index];
                        // Null entries are skipped here and in writeTo alike, so a list like {a,
                        // null, b} is sized and written as two messages.
                        if (errMsg != null) {
                            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, errMsg);
                        }
                        index++;
                    }
                }
                return computeSerializedSize;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano out) throws IOException {
                ErrMsg[] messages = this.information;
                if (messages != null && messages.length > 0) {
                    int index = 0;
                    while (true) {
                        ErrMsg[] currentMessages = this.information;
                        if (index >= currentMessages.length) {
                            break;
                        }
                        ErrMsg errMsg = currentMessages[index];
                        if (errMsg != null) {
                            out.writeMessage(3, errMsg);
                        }
                        index++;
                    }
                }
                super.writeTo(out);
            }

            public static SetResult parseFrom(CodedInputByteBufferNano in) throws IOException {
                return new SetResult().mergeFrom(in);
            }

            @Override
            public SetResult mergeFrom(CodedInputByteBufferNano in) throws IOException {
                while (true) {
                    // readTag yields 0 at the end of input, which returns the list as read so far.
                    int tag = in.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                    } else {
                        // Counts the run of consecutive tag-26 entries so the array grows once per
                        // run, keeping earlier entries and appending new ones after them.
                        int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                        ErrMsg[] oldMessages = this.information;
                        int length = oldMessages == null ? 0 : oldMessages.length;
                        ErrMsg[] newMessages = new ErrMsg[(repeatedCount + length)];
                        if (length != 0) {
                            System.arraycopy(oldMessages, 0, newMessages, 0, length);
                        }
                        // Each element gets a fresh ErrMsg that readMessage fills. The tag after
                        // every element but the last is consumed here, leaving the one after the
                        // last for the outer readTag.
                        while (length < newMessages.length - 1) {
                            newMessages[length] = new ErrMsg();
                            in.readMessage(newMessages[length]);
                            in.readTag();
                            length++;
                        }
                        newMessages[length] = new ErrMsg();
                        in.readMessage(newMessages[length]);
                        this.information = newMessages;
                    }
                }
            }

            /**
             * One error entry, with field 1 gid as int64, field 2 code as int32 and field 3 error
             * as a string, each tracked by its own presence bit.
             */
            public static final class ErrMsg extends MessageNano {
                private static volatile ErrMsg[] _emptyArray;
                /**
                 * Presence bits: 1 = gid, 2 = code, 4 = error; the numbering is separate from
                 * SetGroupGoods_Request, where bit 1 belongs to uid.
                 */
                private int bitField0_;
                private int code_;
                private String error_;
                private long gid_;

                public ErrMsg() {
                    clear();
                }

                public static ErrMsg[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new ErrMsg[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static ErrMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new ErrMsg(), data);
                }

                public ErrMsg clear() {
                    this.bitField0_ = 0;
                    this.gid_ = 0;
                    this.code_ = 0;
                    this.error_ = "";
                    this.cachedSize = -1;
                    return this;
                }

                public ErrMsg clearCode() {
                    this.code_ = 0;
                    // -3, -5 and -2 are the complements of 2, 4 and 1, so each clear method drops
                    // only its own bit.
                    this.bitField0_ &= -3;
                    return this;
                }

                public ErrMsg clearError() {
                    this.error_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                public ErrMsg clearGid() {
                    this.gid_ = 0L;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.gid_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        // A negative code is sign-extended, so it costs its tag byte plus 10
                        // bytes, while an explicitly set code 0 costs 2.
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.code_);
                    }
                    // The string is counted as tag, length varint and UTF-8 bytes when bit 4 is
                    // set, so an explicitly set empty error still costs 2 bytes.
                    return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.error_) : computeSerializedSize;
                }

                public int getCode() {
                    return this.code_;
                }

                public String getError() {
                    return this.error_;
                }

                public long getGid() {
                    return this.gid_;
                }

                public boolean hasCode() {
                    return (this.bitField0_ & 2) != 0;
                }

                public boolean hasError() {
                    return (this.bitField0_ & 4) != 0;
                }

                public boolean hasGid() {
                    return (this.bitField0_ & 1) != 0;
                }

                public ErrMsg setCode(int code) {
                    this.code_ = code;
                    this.bitField0_ |= 2;
                    return this;
                }

                public ErrMsg setError(String error) {
                    // Rejects null with NullPointerException, so setError never stores null.
                    Objects.requireNonNull(error);
                    this.error_ = error;
                    this.bitField0_ |= 4;
                    return this;
                }

                public ErrMsg setGid(long gid) {
                    this.gid_ = gid;
                    this.bitField0_ |= 1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano out) throws IOException {
                    // Fields are written in number order 1, 2, 3, each guarded by the same bit
                    // test as in computeSerializedSize.
                    if ((this.bitField0_ & 1) != 0) {
                        out.writeInt64(1, this.gid_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        out.writeInt32(2, this.code_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        out.writeString(3, this.error_);
                    }
                    super.writeTo(out);
                }

                public static ErrMsg parseFrom(CodedInputByteBufferNano in) throws IOException {
                    return new ErrMsg().mergeFrom(in);
                }

                @Override
                public ErrMsg mergeFrom(CodedInputByteBufferNano in) throws IOException {
                    while (true) {
                        int tag = in.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        // Tags 8 and 16 are the varints of fields 1 and 2; tag 26 is the
                        // length-delimited string of field 3.
                        if (tag != 8) {
                            if (tag != 16) {
                                if (tag != 26) {
                                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.error_ = in.readString();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.code_ = in.readInt32();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Scalars overwrite, so when a field appears more than once the last
                            // value read is kept, and its presence bit is set either way.
                            this.gid_ = in.readInt64();
                            this.bitField0_ |= 1;
                        }
                    }
                }
            }
        }
    }
}
