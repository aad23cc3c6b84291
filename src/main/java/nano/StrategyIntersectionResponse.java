/*
 * Defines a nano protocol-buffer response message and its Result_Detail record. The response holds
 * an embedded StrategyIntersection_Request, a repeated list of Result_Detail records and an
 * optional unsigned total count. Each class follows the same cycle. The constructor calls clear to
 * reset every field, and setters record presence in a private bit mask. computeSerializedSize and
 * writeTo walk the fields in the same order under the same conditions, and mergeFrom reads tags
 * until the input ends, appending repeated values to those already held. Optional scalars are
 * emitted only when their bit is set, and repeated fields are emitted whenever their array is
 * non-empty.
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
 * Serves only as a namespace for the message class and declares no methods of its own.
 */
public interface StrategyIntersectionResponse {
    /**
     * Field 1 is the embedded request (tag 10), field 2 is one Result_Detail per record (tag 18),
     * and field 3 is totalSize as an unsigned varint (tag 24).
     */
    public final static class StrategyIntersection_Response extends MessageNano {
        /**
         * Marked volatile so that the double-checked initialisation in emptyArray hands other
         * threads a fully built array.
         */
        private static volatile StrategyIntersection_Response[] _emptyArray;
        /**
         * Returns one shared zero-length array, created at most once. The second null check inside
         * the lock stops two threads that both saw null from each creating their own array.
         */
        public static StrategyIntersection_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyIntersection_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bit 0x1 marks totalSize_ as set. The two message fields have no bit: inputParam counts
         * as present when it is non-null, and outputParam when it is non-empty.
         */
        private int bitField0_;
        /**
         * Null means absent, and then nothing is written for field 1.
         */
        public StrategyIntersectionRequest.StrategyIntersection_Request inputParam;
        /**
         * Null elements are skipped by both computeSerializedSize and writeTo, so they never reach
         * the output.
         */
        public Result_Detail[] outputParam;
        private int totalSize_;
        public StrategyIntersection_Response() {
            clear();
        }
        /**
         * Returns every field to its default and drops the presence bit, so a reused instance
         * serialises as empty. Setting cachedSize to -1 marks any previously stored size as stale.
         */
        public StrategyIntersection_Response clear() {
            bitField0_ = 0;
            inputParam = null;
            // Uses the shared empty array, so repeated clears allocate nothing for this field.
            outputParam = Result_Detail.emptyArray();
            totalSize_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Resets only the value and its bit. Afterwards hasTotalSize is false and field 3 is left
         * out of the output.
         */
        public StrategyIntersection_Response clearTotalSize() {
            totalSize_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                // computeMessageSize counts the tag, the length prefix and the embedded message's
                // own size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    Result_Detail element = outputParam[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, totalSize_);
            }
            return size;
        }
        /**
         * Returns 0 when the field is unset, so use hasTotalSize to tell an explicit 0 from
         * absence.
         */
        public int getTotalSize() {
            return totalSize_;
        }
        public boolean hasTotalSize() {
            return (bitField0_ & 0x1) != 0;
        }
        /**
         * Decodes a whole buffer into a fresh instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static StrategyIntersection_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategyIntersection_Response(), data);
        }
        /**
         * Decodes from an already open stream into a fresh instance, following the stopping rules
         * of mergeFrom.
         */
        public static StrategyIntersection_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StrategyIntersection_Response().mergeFrom(input);
        }
        @Override
        public StrategyIntersection_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reading stops on a zero tag. In the default branch it also stops when WireFormatNano.parseUnknownField returns
            // false. Unknown tags for which WireFormatNano.parseUnknownField returns true are passed over, and reading
            // continues.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 10: {
                        // A second tag-10 record merges into the existing request rather than
                        // replacing it, because readMessage fills the object it is given.
                        if (inputParam == null) {
                            inputParam = new StrategyIntersectionRequest.StrategyIntersection_Request();
                        }
                        input.readMessage(inputParam);
                        break;
                    }
                    case 18: {
                        // Counts the tag-18 records that follow back to back, starting with the
                        // one just read, so that one array can hold them all. Example: with 2
                        // elements already held and 3 consecutive records, newArray has 5 slots.
                        // Indices 2 and 3 are read in the loop and index 4 after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Existing elements are copied over, so separate runs of field 2 within
                        // one message append rather than replace.
                        int i = outputParam == null ? 0 : outputParam.length;
                        Result_Detail[] newArray = new Result_Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParam, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by an extra input.readTag() call. The
                        // last one is read after the loop without that call, so the outer loop's
                        // own input.readTag() comes next. The array always has at least one slot here,
                        // because tag 18 has just been seen.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Result_Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Result_Detail();
                        input.readMessage(newArray[i]);
                        outputParam = newArray;
                        break;
                    }
                    case 24: {
                        // A later occurrence overwrites the earlier value.
                        totalSize_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }
        /**
         * Accepts any int and returns this for chaining. A negative value is still encoded, in its
         * unsigned 32-bit form.
         */
        public StrategyIntersection_Response setTotalSize(int value) {
            totalSize_ = value;
            bitField0_ |= 0x1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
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
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(3, totalSize_);
            }
            super.writeTo(output);
        }
        /**
         * Fields 1 to 3 and 8 are unsigned 32-bit varints, fields 4 and 5 are strings, and field 6
         * is an unsigned 64-bit varint. Field 7 is a repeated unsigned 32-bit list, read in both
         * unpacked (tag 56) and packed (tag 58) form.
         */
        public static final class Result_Detail extends MessageNano {
            private static volatile Result_Detail[] _emptyArray;
            public static Result_Detail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Result_Detail[0];
                        }
                    }
                }
                return _emptyArray;
            }
            /**
             * Presence bits are id 0x1, exchange 0x2, session 0x4, name 0x8, code 0x10, category
             * 0x20 and current 0x40. sid has no bit and counts as present when non-empty.
             */
            private int bitField0_;
            private long category_;
            private String code_;
            private int current_;
            private int exchange_;
            private int id_;
            private String name_;
            private int session_;
            /**
             * An empty array means nothing is written for field 7.
             */
            public int[] sid;
            public Result_Detail() {
                clear();
            }
            /**
             * Strings are reset to empty rather than null, so the string getters return non-null
             * values after clear.
             */
            public Result_Detail clear() {
                bitField0_ = 0;
                id_ = 0;
                exchange_ = 0;
                session_ = 0;
                name_ = "";
                code_ = "";
                category_ = 0L;
                // sid starts out as the shared array from WireFormatNano.getRepeatedFieldArrayLength instead of null. Merges replace it
                // with a new array and do not write into it.
                sid = WireFormatNano.EMPTY_INT_ARRAY;
                current_ = 0;
                cachedSize = -1;
                return this;
            }
            /**
             * Each clearX method resets one value to its default and removes only its own bit,
             * leaving the presence of other fields alone.
             */
            public Result_Detail clearCategory() {
                category_ = 0L;
                bitField0_ = (bitField0_ & ~0x20);
                return this;
            }
            public Result_Detail clearCode() {
                code_ = "";
                bitField0_ = (bitField0_ & ~0x10);
                return this;
            }
            public Result_Detail clearCurrent() {
                current_ = 0;
                bitField0_ = (bitField0_ & ~0x40);
                return this;
            }
            public Result_Detail clearExchange() {
                exchange_ = 0;
                bitField0_ = (bitField0_ & ~0x2);
                return this;
            }
            public Result_Detail clearId() {
                id_ = 0;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }
            public Result_Detail clearName() {
                name_ = "";
                bitField0_ = (bitField0_ & ~0x8);
                return this;
            }
            public Result_Detail clearSession() {
                session_ = 0;
                bitField0_ = (bitField0_ & ~0x4);
                return this;
            }
            /**
             * Follows writeTo field by field, so the two must be changed together.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, exchange_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, session_);
                }
                if ((bitField0_ & 0x8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, name_);
                }
                if ((bitField0_ & 0x10) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, code_);
                }
                if ((bitField0_ & 0x20) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(6, category_);
                }
                // Example: sid {1, 300} adds 1 + 2 data bytes plus 2 tag bytes, 5 in all. One tag
                // byte per element is enough because tag 56 is below 128.
                if (sid != null && sid.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < sid.length; i++) {
                        dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(sid[i]);
                    }
                    size += dataSize;
                    // one tag byte per element
                    size += 1 * sid.length;
                }
                if ((bitField0_ & 0x40) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(8, current_);
                }
                return size;
            }
            /**
             * Each getter returns the default (0 or an empty string) when its field is unset. The
             * matching hasX method tells that apart from an explicitly set default.
             */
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
            /**
             * Each hasX method tests its own bit, which only setX and mergeFrom set and only
             * clearX and clear remove.
             */
            public boolean hasCategory() {
                return (bitField0_ & 0x20) != 0;
            }
            public boolean hasCode() {
                return (bitField0_ & 0x10) != 0;
            }
            public boolean hasCurrent() {
                return (bitField0_ & 0x40) != 0;
            }
            public boolean hasExchange() {
                return (bitField0_ & 0x2) != 0;
            }
            public boolean hasId() {
                return (bitField0_ & 0x1) != 0;
            }
            public boolean hasName() {
                return (bitField0_ & 0x8) != 0;
            }
            public boolean hasSession() {
                return (bitField0_ & 0x4) != 0;
            }
            /**
             * Each setter stores the value, sets the field's bit and returns this for chaining.
             */
            public Result_Detail setCategory(long value) {
                category_ = value;
                bitField0_ |= 0x20;
                return this;
            }
            /**
             * requireNonNull throws NullPointerException before any assignment, so on null both
             * code_ and its bit are left unchanged.
             */
            public Result_Detail setCode(String value) {
                code_ = Objects.requireNonNull(value);
                bitField0_ |= 0x10;
                return this;
            }
            public Result_Detail setCurrent(int value) {
                current_ = value;
                bitField0_ |= 0x40;
                return this;
            }
            public Result_Detail setExchange(int value) {
                exchange_ = value;
                bitField0_ |= 0x2;
                return this;
            }
            public Result_Detail setId(int value) {
                id_ = value;
                bitField0_ |= 0x1;
                return this;
            }
            public Result_Detail setName(String value) {
                // As with setCode, a null value throws before name_ or its bit is touched.
                name_ = Objects.requireNonNull(value);
                bitField0_ |= 0x8;
                return this;
            }
            public Result_Detail setSession(int value) {
                session_ = value;
                bitField0_ |= 0x4;
                return this;
            }
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeUInt32(1, id_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeUInt32(2, exchange_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    output.writeUInt32(3, session_);
                }
                if ((bitField0_ & 0x8) != 0) {
                    output.writeString(4, name_);
                }
                if ((bitField0_ & 0x10) != 0) {
                    output.writeString(5, code_);
                }
                if ((bitField0_ & 0x20) != 0) {
                    output.writeUInt64(6, category_);
                }
                if (sid != null && sid.length > 0) {
                    for (int i = 0; i < sid.length; i++) {
                        output.writeUInt32(7, sid[i]);
                    }
                }
                if ((bitField0_ & 0x40) != 0) {
                    output.writeUInt32(8, current_);
                }
                super.writeTo(output);
            }
            /**
             * Decodes a whole buffer into a fresh instance and reports malformed input as
             * InvalidProtocolBufferNanoException.
             */
            public static Result_Detail parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Result_Detail(), data);
            }
            public static Result_Detail parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new Result_Detail().mergeFrom(input);
            }
            @Override
            public Result_Detail mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    switch (tag) {
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 8: {
                            id_ = input.readUInt32();
                            bitField0_ |= 0x1;
                            break;
                        }
                        case 16: {
                            exchange_ = input.readUInt32();
                            bitField0_ |= 0x2;
                            break;
                        }
                        case 24: {
                            session_ = input.readUInt32();
                            bitField0_ |= 0x4;
                            break;
                        }
                        case 34: {
                            // readString decodes the length-prefixed bytes as UTF-8.
                            name_ = input.readString();
                            bitField0_ |= 0x8;
                            break;
                        }
                        case 42: {
                            code_ = input.readString();
                            bitField0_ |= 0x10;
                            break;
                        }
                        case 48: {
                            category_ = input.readUInt64();
                            bitField0_ |= 0x20;
                            break;
                        }
                        case 56: {
                            // This follows the same append pattern as outputParam. Earlier sid
                            // values are kept, every element except the last is followed by an
                            // extra input.readTag() call, and the last element is read without it.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                            int i = sid == null ? 0 : sid.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(sid, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt32();
                                input.readTag();
                            }
                            newArray[i] = input.readUInt32();
                            sid = newArray;
                            break;
                        }
                        case 58: {
                            // packed encoding: count the values first, then read them
                            int length = input.readRawVarint32();
                            // pushLimit confines reads to the packed bytes and returns the
                            // previous limit. popLimit restores that limit at the end, so later
                            // fields are read against the outer bound again.
                            int limit = input.pushLimit(length);
                            int arrayLength = 0;
                            int startPos = input.getPosition();
                            // Example: a 3-byte payload holding 1 and 300 gives arrayLength 2, one
                            // byte for 1 and two for 300.
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt32();
                                arrayLength++;
                            }
                            // Rewinds to the start of the payload so that the values are read a
                            // second time, into the sized array.
                            input.rewindToPosition(startPos);
                            int i = sid == null ? 0 : sid.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(sid, 0, newArray, 0, i);
                            }
                            // No readTag between values here, because packed values follow one
                            // another without tags.
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt32();
                            }
                            sid = newArray;
                            input.popLimit(limit);
                            break;
                        }
                        case 64: {
                            current_ = input.readUInt32();
                            bitField0_ |= 0x40;
                            break;
                        }
                    }
                }
            }
        }
    }
}
