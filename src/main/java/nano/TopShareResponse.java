/*
 * Encodes and decodes a response message built from nested protocol buffer nano messages. The top
 * level holds an echoed TopShare_Request as field 1 and a TopShareData payload as field 2.
 * TopShareData holds a repeated list of TopDetail entries plus an optional date, and each
 * TopDetail holds eight optional scalar or string fields. Encoding runs computeSerializedSize and
 * then writeTo, and both must skip the same absent fields. Each mergeFrom reads tags until the
 * stream ends, dispatching on the tag and skipping unknown fields. Every class keeps a lazily
 * built zero-length array, guarded by InternalNano.LAZY_INIT_LOCK.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Objects;

public interface TopShareResponse {

    final class TopShare_Response extends MessageNano {

        /**
         * Shared zero-length array, created once under the library-wide lock and returned on every
         * later call.
         */
        private static volatile TopShare_Response[] _emptyArray;
        /**
         * Nested request sent as field 1. Null means the field is absent and nothing is written
         * for it.
         */
        public TopShareRequest.TopShare_Request input;
        /**
         * Result payload sent as field 2. Null means absent.
         */
        public TopShareData output;

        public static TopShare_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopShare_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TopShare_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TopShare_Response(), data);
        }

        public TopShare_Response() {
            clear();
        }

        public TopShare_Response clear() {
            input = null;
            output = null;
            // -1 marks the cached size as stale after the fields are reset.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each present sub-message costs its tag, a varint length prefix and its own size.
            // writeTo must emit exactly the fields counted here, under the same conditions, or the
            // length written for an enclosing message will not match its bytes.
            if (input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if (output != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, output);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws java.io.IOException {
            // Field 1 is written before field 2, keeping the output in field-number order.
            if (input != null) {
                codedOutput.writeMessage(1, input);
            }
            if (output != null) {
                codedOutput.writeMessage(2, output);
            }
            super.writeTo(codedOutput);
        }

        public static TopShare_Response parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TopShare_Response().mergeFrom(input);
        }

        /**
         * The parameter is named codedInput so that input and output inside the method refer to
         * this message's fields rather than to the stream.
         */
        @Override
        public TopShare_Response mergeFrom(CodedInputByteBufferNano codedInput)
                throws java.io.IOException {
            while (true) {
                int tag = codedInput.readTag();
                int i = tag;
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (wire type 2).
                if (i != 10) {
                    if (i != 18) {
                        // Unrecognised tags are skipped. A false result, as for an end-group tag,
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(codedInput, i)) {
                            return this;
                        }
                    } else {
                        // An existing output is reused, so a second field-2 occurrence merges into
                        // the first rather than replacing it. The input branch below behaves the
                        // same way.
                        if (output == null) {
                            output = new TopShareData();
                        }
                        codedInput.readMessage(output);
                    }
                } else {
                    if (input == null) {
                        input = new TopShareRequest.TopShare_Request();
                    }
                    codedInput.readMessage(input);
                }
            }
        }

        /**
         * Response payload: a repeated TopDetail list as field 1 and an optional uint32 date as
         * field 2, whose presence is bit 1 of bitField0_.
         */
        public final static class TopShareData extends MessageNano {

            private static volatile TopShareData[] _emptyArray;
            /**
             * Public, so callers fill it directly. Sizing, writing and merging all accept a null
             * array and treat it like an empty one.
             */
            public TopDetail[] list;
            private int bitField0_;
            private int date_;

            public static TopShareData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new TopShareData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static TopShareData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new TopShareData(), data);
            }

            public TopShareData() {
                clear();
            }

            public TopShareData clear() {
                bitField0_ = 0;
                // Uses the shared zero-length array rather than null, so callers can read
                // list.length right after clear.
                list = TopDetail.emptyArray();
                date_ = 0;
                cachedSize = -1;
                return this;
            }

            public TopShareData clearDate() {
                date_ = 0;
                bitField0_ = (bitField0_ & ~1);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Null elements are skipped here and in writeTo alike, keeping size and written
                // bytes in step. For example, the list {a, null, b} counts and writes two entries.
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; ++i) {
                        TopDetail element = list[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if ((bitField0_ & 1) != 0) {
                    // Encoded as unsigned 32-bit, so an int that is negative in Java takes 5 bytes
                    // rather than the 10 an int32 would need.
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, date_);
                }
                return size;
            }

            public int getDate() {
                return date_;
            }

            public boolean hasDate() {
                return (bitField0_ & 1) != 0;
            }

            public TopShareData setDate(int value) {
                date_ = value;
                bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; ++i) {
                        TopDetail element = list[i];
                        if (element != null) {
                            // Each element carries its own field-1 tag, so the list appears on the
                            // wire as consecutive repeated entries.
                            output.writeMessage(1, element);
                        }
                    }
                }
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(2, date_);
                }
                super.writeTo(output);
            }

            public static TopShareData parseFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new TopShareData().mergeFrom(input);
            }

            @Override
            public TopShareData mergeFrom(CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    int i = tag;
                    if (tag == 0) {
                        return this;
                    }
                    // Tag 10 is a list entry (field 1, length-delimited). Tag 16 is the date
                    // (field 2, varint).
                    if (i != 10) {
                        if (i != 16) {
                            if (!WireFormatNano.parseUnknownField(input, i)) {
                                return this;
                            }
                        } else {
                            date_ = input.readUInt32();
                            bitField0_ |= 1;
                        }
                    } else {
                        // Counts how many tag-10 entries follow back to back, starting with the
                        // one whose tag was just read, then rewinds the stream. This lets the
                        // array be sized once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New entries are appended after any already in list, so two runs of field
                        // 1, or two merges, concatenate.
                        int i2 = list == null ? 0 : list.length;
                        int j = arrayLength + i2;
                        TopDetail[] newArray = new TopDetail[j];
                        if (i2 != 0) {
                            System.arraycopy(list, 0, newArray, 0, i2);
                        }
                        // Every entry but the last is followed by reading the next tag, which the
                        // count guarantees is another tag 10. With 2 existing entries and a run of
                        // 3, j is 5: indices 2 and 3 are read in this loop and index 4 after it.
                        while (i2 < j - 1) {
                            newArray[i2] = new TopDetail();
                            input.readMessage(newArray[i2]);
                            input.readTag();
                            i2++;
                        }
                        // The last entry is read without consuming the tag after it, which the
                        // outer loop reads next.
                        newArray[i2] = new TopDetail();
                        input.readMessage(newArray[i2]);
                        // list is replaced only after every entry in the run has parsed. If
                        // readMessage throws, list keeps its earlier contents.
                        list = newArray;
                    }
                }
            }

            /**
             * One list entry with eight optional fields, each owning one bit of bitField0_: id 1,
             * code 2, name 4, exchange 8, category 16, session 32, value 64 and ratio 128.
             */
            public final static class TopDetail extends MessageNano {

                private static volatile TopDetail[] _emptyArray;
                private int bitField0_;
                private long category_;
                private String code_;
                private int exchange_;
                private int id_;
                private String name_;
                private int ratio_;
                private int session_;
                private long value_;

                public static TopDetail[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new TopDetail[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static TopDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return mergeFrom(new TopDetail(), data);
                }

                public TopDetail() {
                    clear();
                }

                public TopDetail clear() {
                    bitField0_ = 0;
                    id_ = 0;
                    // Strings reset to empty rather than null, so getCode and getName return
                    // non-null values after clear.
                    code_ = "";
                    name_ = "";
                    exchange_ = 0;
                    category_ = 0;
                    session_ = 0;
                    value_ = 0;
                    ratio_ = 0;
                    cachedSize = -1;
                    return this;
                }

                public TopDetail clearCategory() {
                    category_ = 0;
                    // Each clear method zeroes one field and drops only its own bit, leaving the
                    // other fields' presence alone. For example, bitField0_ 0b10010 (code and
                    // category set) becomes 0b00010 here.
                    bitField0_ = (bitField0_ & ~16);
                    return this;
                }

                public TopDetail clearCode() {
                    code_ = "";
                    bitField0_ = (bitField0_ & ~2);
                    return this;
                }

                public TopDetail clearExchange() {
                    exchange_ = 0;
                    bitField0_ = (bitField0_ & ~8);
                    return this;
                }

                public TopDetail clearId() {
                    id_ = 0;
                    bitField0_ = (bitField0_ & ~1);
                    return this;
                }

                public TopDetail clearName() {
                    name_ = "";
                    bitField0_ = (bitField0_ & ~4);
                    return this;
                }

                public TopDetail clearRatio() {
                    ratio_ = 0;
                    bitField0_ = (bitField0_ & ~128);
                    return this;
                }

                public TopDetail clearSession() {
                    session_ = 0;
                    bitField0_ = (bitField0_ & ~32);
                    return this;
                }

                public TopDetail clearValue() {
                    value_ = 0;
                    bitField0_ = (bitField0_ & ~64);
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    // Presence comes from the bit, not the value, so a field explicitly set to 0
                    // or "" is still sized and written.
                    if ((bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, code_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, name_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        // category (uint64) and value (int64) are varints of up to 10 bytes, and
                        // negative values take the full 10.
                        size += CodedOutputByteBufferNano.computeUInt64Size(5, category_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(6, session_);
                    }
                    if ((bitField0_ & 64) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(7, value_);
                    }
                    if ((bitField0_ & 128) != 0) {
                        // ratio is int32, so a negative ratio is sign-extended to 10 bytes, unlike
                        // the uint32 fields, which take at most 5.
                        size += CodedOutputByteBufferNano.computeInt32Size(8, ratio_);
                    }
                    return size;
                }

                public long getCategory() {
                    return category_;
                }

                public String getCode() {
                    return code_;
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

                public int getRatio() {
                    return ratio_;
                }

                public int getSession() {
                    return session_;
                }

                public long getValue() {
                    return value_;
                }

                public boolean hasCategory() {
                    return (bitField0_ & 16) != 0;
                }

                public boolean hasCode() {
                    return (bitField0_ & 2) != 0;
                }

                public boolean hasExchange() {
                    return (bitField0_ & 8) != 0;
                }

                public boolean hasId() {
                    return (bitField0_ & 1) != 0;
                }

                public boolean hasName() {
                    return (bitField0_ & 4) != 0;
                }

                public boolean hasRatio() {
                    return (bitField0_ & 128) != 0;
                }

                public boolean hasSession() {
                    return (bitField0_ & 32) != 0;
                }

                public boolean hasValue() {
                    return (bitField0_ & 64) != 0;
                }

                public TopDetail setCategory(long value) {
                    category_ = value;
                    bitField0_ |= 16;
                    return this;
                }

                public TopDetail setCode(String value) {
                    // Rejects null with NullPointerException before any state changes, which keeps
                    // code_ non-null for writeString and getCode. setName does the same for name_.
                    Objects.requireNonNull(value);
                    code_ = value;
                    bitField0_ |= 2;
                    return this;
                }

                public TopDetail setExchange(int value) {
                    exchange_ = value;
                    bitField0_ |= 8;
                    return this;
                }

                public TopDetail setId(int value) {
                    id_ = value;
                    bitField0_ |= 1;
                    return this;
                }

                public TopDetail setName(String value) {
                    Objects.requireNonNull(value);
                    name_ = value;
                    bitField0_ |= 4;
                    return this;
                }

                public TopDetail setRatio(int value) {
                    ratio_ = value;
                    bitField0_ |= 128;
                    return this;
                }

                public TopDetail setSession(int value) {
                    session_ = value;
                    bitField0_ |= 32;
                    return this;
                }

                public TopDetail setValue(long value) {
                    value_ = value;
                    bitField0_ |= 64;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
                    // Fields are written in the same order and under the same bit tests that
                    // computeSerializedSize uses.
                    if ((bitField0_ & 1) != 0) {
                        output.writeUInt32(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeString(2, code_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        output.writeString(3, name_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        output.writeUInt32(4, exchange_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        output.writeUInt64(5, category_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        output.writeUInt32(6, session_);
                    }
                    if ((bitField0_ & 64) != 0) {
                        output.writeInt64(7, value_);
                    }
                    if ((bitField0_ & 128) != 0) {
                        output.writeInt32(8, ratio_);
                    }
                    super.writeTo(output);
                }

                public static TopDetail parseFrom(CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new TopDetail().mergeFrom(input);
                }

                @Override
                public TopDetail mergeFrom(CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
                        int i = tag;
                        if (tag == 0) {
                            return this;
                        }
                        // Each tag is the field number times 8 plus the wire type. 8, 32, 40, 48,
                        // 56 and 64 are the varint fields 1 and 4 to 8, and 18 and 26 are the
                        // length-delimited strings, fields 2 and 3.
                        if (i != 8) {
                            if (i != 18) {
                                if (i != 26) {
                                    if (i != 32) {
                                        if (i != 40) {
                                            if (i != 48) {
                                                if (i != 56) {
                                                    if (i != 64) {
                                                        // Unknown tags are skipped. A false result, as for
                                                        // an end-group tag, ends this entry.
                                                        if (!WireFormatNano.parseUnknownField(input, i)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        ratio_ = input.readInt32();
                                                        bitField0_ |= 128;
                                                    }
                                                } else {
                                                    value_ = input.readInt64();
                                                    bitField0_ |= 64;
                                                }
                                            } else {
                                                session_ = input.readUInt32();
                                                bitField0_ |= 32;
                                            }
                                        } else {
                                            category_ = input.readUInt64();
                                            bitField0_ |= 16;
                                        }
                                    } else {
                                        exchange_ = input.readUInt32();
                                        bitField0_ |= 8;
                                    }
                                } else {
                                    name_ = input.readString();
                                    bitField0_ |= 4;
                                }
                            } else {
                                code_ = input.readString();
                                bitField0_ |= 2;
                            }
                        } else {
                            // A repeated scalar field overwrites the earlier value, so the last
                            // occurrence on the wire wins.
                            id_ = input.readUInt32();
                            bitField0_ |= 1;
                        }
                    }
                }
            }
        }
    }
}
