/*
 * Defines a response message that carries a StrategySelection_Request as an embedded message
 * (field 1) and a repeated list of Result_Detail records (field 2). Each record is itself a
 * message with seven optional scalars and one repeated int32 list. Both classes pair
 * computeSerializedSize and writeTo, which walk the same fields in the same order, with a
 * mergeFrom that dispatches on the wire tag and skips unknown fields. In Result_Detail, optional
 * scalars are gated by presence bits in bitField0_, while the outer message simply omits a null
 * inputParam and null array slots. mergeFrom merges into existing content rather than replacing
 * it.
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

/**
 * Serves only as a namespace for the nested message classes.
 */
public interface StrategySelectionResponse {
    final class StrategySelection_Response extends MessageNano {
        /**
         * Lazily created shared zero-length array; it is volatile for the double-checked
         * initialization in emptyArray().
         */
        private static volatile StrategySelection_Response[] _emptyArray;
        /**
         * Field 1. Null means absent, and nothing is written for it.
         */
        public StrategySelectionRequest.StrategySelection_Request inputParam;
        /**
         * Field 2. clear() points it at the shared zero-length array rather than null.
         */
        public Result_Detail[] outputParam;

        public StrategySelection_Response() {
            clear();
        }

        public static StrategySelection_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategySelection_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrategySelection_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategySelection_Response(), data);
        }

        public StrategySelection_Response clear() {
            inputParam = null;
            outputParam = Result_Detail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize includes the tag, the length prefix and the nested message's own
            // size.
            if (inputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    Result_Detail element = outputParam[i];
                    // Null slots are skipped here and in writeTo, so the computed size and the
                    // written bytes agree.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Both nested messages are written length-delimited, with tags 10 and 18.
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    Result_Detail element = outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static StrategySelection_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StrategySelection_Response().mergeFrom(input);
        }

        @Override
        public StrategySelection_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Loops until readTag returns 0 at end of input or parseUnknownField stops on an
            // end-group tag.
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
                    // An existing inputParam is reused, so a second occurrence of field 1 merges
                    // into it instead of replacing it.
                    case 10: {
                        if (inputParam == null) {
                            inputParam = new StrategySelectionRequest.StrategySelection_Request();
                        }
                        input.readMessage(inputParam);
                        break;
                    }
                    case 18: {
                        // Counts the run of consecutive tag-18 entries, and each becomes a new
                        // Result_Detail appended after the existing elements. For example, two
                        // already held plus a run of three gives five.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = outputParam == null ? 0 : outputParam.length;
                        Result_Detail[] newArray = new Result_Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParam, 0, newArray, 0, i);
                        }
                        // Every element but the last consumes the following tag. The last one
                        // leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Result_Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Result_Detail();
                        input.readMessage(newArray[i]);
                        outputParam = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Record with seven optional scalars (fields 1 to 6 and 8) and a repeated int32 list in
         * field 7.
         */
        public static final class Result_Detail extends MessageNano {
            private static volatile Result_Detail[] _emptyArray;
            /**
             * Repeated field 7. It is written unpacked but parsed in either the unpacked or the
             * packed form.
             */
            public int[] sid;
            private int id_;
            private int exchange_;
            private int session_;
            private String name_;
            private String code_;
            private long category_;
            private int current_;
            /**
             * Presence bits: 0x1 id, 0x2 exchange, 0x4 session, 0x8 name, 0x10 code, 0x20
             * category, 0x40 current. sid has no bit and counts as present when non-empty.
             */
            private int bitField0_;

            public Result_Detail() {
                clear();
            }

            public static Result_Detail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Result_Detail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Result_Detail parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Result_Detail(), data);
            }

            public Result_Detail clear() {
                bitField0_ = 0;
                id_ = 0;
                exchange_ = 0;
                session_ = 0;
                // Strings reset to empty rather than null, so getName and getCode return a
                // non-null value after clear.
                name_ = "";
                code_ = "";
                category_ = 0;
                sid = WireFormatNano.EMPTY_INT_ARRAY;
                current_ = 0;
                cachedSize = -1;
                return this;
            }

            // optional int64 category = 6;

            public Result_Detail clearCategory() {
                category_ = 0;
                // Each clear method zeroes its value and drops its bit; dropping the bit is what
                // removes the field from the output.
                bitField0_ &= ~0x00000020;
                return this;
            }

            // optional string code = 5;

            public Result_Detail clearCode() {
                code_ = "";
                bitField0_ &= ~0x00000010;
                return this;
            }

            // optional int32 current = 8;

            public Result_Detail clearCurrent() {
                current_ = 0;
                bitField0_ &= ~0x00000040;
                return this;
            }

            // optional int32 exchange = 2;

            public Result_Detail clearExchange() {
                exchange_ = 0;
                bitField0_ &= ~0x00000002;
                return this;
            }

            // optional int32 id = 1;

            public Result_Detail clearId() {
                id_ = 0;
                bitField0_ &= ~0x00000001;
                return this;
            }

            // optional string name = 4;

            public Result_Detail clearName() {
                name_ = "";
                bitField0_ &= ~0x00000008;
                return this;
            }

            // optional int32 session = 3;

            public Result_Detail clearSession() {
                session_ = 0;
                bitField0_ &= ~0x00000004;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Sizes follow wire order: fields 1 to 6, then sid (field 7), then current (field
                // 8).
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, exchange_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, session_);
                }
                if ((bitField0_ & 0x00000008) != 0) {
                    // computeStringSize counts the UTF-8 encoded length plus its length prefix and
                    // tag, so non-ASCII characters take more than one byte.
                    size += CodedOutputByteBufferNano.computeStringSize(4, name_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, code_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    // An int64 varint takes up to 10 bytes, and a negative category always takes
                    // 10.
                    size += CodedOutputByteBufferNano.computeInt64Size(6, category_);
                }
                // Each sid element adds one tag byte, since tag 56 fits in a single byte.
                if (sid != null && sid.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < sid.length; i++) {
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(sid[i]);
                    }
                    size += dataSize;
                    size += 1 * sid.length;
                }
                if ((bitField0_ & 0x00000040) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(8, current_);
                }
                return size;
            }

            public long getCategory() {
                return category_;
            }

            public String getCode() {
                return code_;
            }

            public int getCurrent() {
                return current_;
            }

            public int getExchange() {
                return exchange_;
            }

            public int getId() {
                return id_;
            }

            public String getName() {
                return name_;
            }

            public int getSession() {
                return session_;
            }

            public boolean hasCategory() {
                return (bitField0_ & 0x00000020) != 0;
            }

            public boolean hasCode() {
                return (bitField0_ & 0x00000010) != 0;
            }

            public boolean hasCurrent() {
                return (bitField0_ & 0x00000040) != 0;
            }

            public boolean hasExchange() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public boolean hasId() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasName() {
                return (bitField0_ & 0x00000008) != 0;
            }

            public boolean hasSession() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public Result_Detail setCategory(long value) {
                category_ = value;
                bitField0_ |= 0x00000020;
                return this;
            }

            // optional string code = 5;

            public Result_Detail setCode(String value) {
                // requireNonNull throws NullPointerException on null, so setters never store null
                // in code_ or name_; clearCode and clearName handle resetting.
                code_ = Objects.requireNonNull(value);
                bitField0_ |= 0x00000010;
                return this;
            }

            // optional int32 current = 8;

            public Result_Detail setCurrent(int value) {
                current_ = value;
                bitField0_ |= 0x00000040;
                return this;
            }

            // optional int32 exchange = 2;

            public Result_Detail setExchange(int value) {
                exchange_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            // optional int32 id = 1;

            public Result_Detail setId(int value) {
                id_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            // optional string name = 4;

            public Result_Detail setName(String value) {
                name_ = Objects.requireNonNull(value);
                bitField0_ |= 0x00000008;
                return this;
            }

            // optional int32 session = 3;

            public Result_Detail setSession(int value) {
                session_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                // Written in field-number order, matching computeSerializedSize.
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt32(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeInt32(2, exchange_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeInt32(3, session_);
                }
                if ((bitField0_ & 0x00000008) != 0) {
                    output.writeString(4, name_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    output.writeString(5, code_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    output.writeInt64(6, category_);
                }
                // sid is written unpacked, with tag 56 before each element.
                if (sid != null && sid.length > 0) {
                    for (int i = 0; i < sid.length; i++) {
                        output.writeInt32(7, sid[i]);
                    }
                }
                if ((bitField0_ & 0x00000040) != 0) {
                    output.writeInt32(8, current_);
                }
                super.writeTo(output);
            }

            public static Result_Detail parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Result_Detail().mergeFrom(input);
            }

            @Override
            public Result_Detail mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Tags are 8, 16 and 24 for varint fields 1 to 3; 34 and 42 for string fields 4
                // and 5; 48 for field 6; 56 and 58 for unpacked and packed sid; and 64 for field
                // 8.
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
                        case 8: {
                            id_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            exchange_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 24: {
                            session_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            // readString decodes the length-prefixed UTF-8 bytes into a String.
                            name_ = input.readString();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            code_ = input.readString();
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 48: {
                            category_ = input.readInt64();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 56: {
                            // Counts the run of consecutive tag-56 entries and appends them after
                            // the existing sid values.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                            int i = sid == null ? 0 : sid.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(sid, 0, newArray, 0, i);
                            }
                            // The tag after the final element is left unread for the outer loop's
                            // readTag.
                            for (; i < newArray.length - 1; ++i) {
                                newArray[i] = input.readInt32();
                                input.readTag();
                            }
                            newArray[i] = input.readInt32();
                            sid = newArray;
                            break;
                        }
                        case 58: {
                            // packed encoding: count the elements first, then rewind and read them
                            int length = input.pushLimit(input.readRawVarint32());
                            // length keeps the outer limit for popLimit, and limit is the start of
                            // the packed data, used by the rewind after the counting pass.
                            int limit = input.getPosition();
                            int arrayLength = 0;
                            // For example, a payload holding varints 5 and 70000 (1 and 3 bytes)
                            // gives arrayLength 2 before rewinding.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readInt32();
                                arrayLength++;
                            }
                            input.rewindToPosition(limit);
                            int i = sid == null ? 0 : sid.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(sid, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; ++i) {
                                newArray[i] = input.readInt32();
                            }
                            sid = newArray;
                            input.popLimit(length);
                            break;
                        }
                        case 64: {
                            // Tag 64 is field 8. writeTo emits it last, after sid.
                            current_ = input.readInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        }
                    }
                }
            }
        }
    }
}
