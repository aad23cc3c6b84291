/*
 * Defines three nested protobuf nano messages: a response holding an optional request message
 * (field 1) and a repeated list of detail messages (field 2); each detail holds an optional uint32
 * (field 1) and a repeated list of stock messages (field 4); each stock holds six optional scalar
 * or string fields and a repeated uint64 list (field 7). All three classes use the same scheme.
 * clear() sets the defaults, and setters record presence in a bit mask. computeSerializedSize and
 * writeTo emit only present fields and non-null array elements. mergeFrom reads tags until 0,
 * appending repeated elements to any existing array. Parsing enters through parseFrom, which
 * delegates to mergeFrom, and the MessageNano base drives size computation and writing.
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

public interface RecommendStockResponse {
    /**
     * Top-level message with no presence bits; presence of field 1 is a non-null reference, and
     * field 2 is present when the array has elements.
     */
    final class RecommendStock_Response extends MessageNano {
        /**
         * Field 1, encoded as a length-delimited nested message; null means the field is absent
         * and nothing is written for it.
         */
        public RecommendStockRequest.RecommendStock_Request inputParam;
        /**
         * Field 2; each non-null element is written as its own tagged message, and null elements
         * are skipped by both size and write.
         */
        public RecommendStock_Detail[] outputParam;

        /**
         * Volatile so that the double-checked lazy initialisation in emptyArray publishes the
         * array correctly to other threads.
         */
        private static volatile RecommendStock_Response[] _emptyArray;

        public RecommendStock_Response() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created at most once under the library's lazy-init
         * lock; because it has no slots, sharing it between instances cannot leak state.
         */
        public static RecommendStock_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecommendStock_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * MessageNano.mergeFrom wraps the bytes and throws InvalidProtocolBufferNanoException if
         * the data is malformed or ends inside a group.
         */
        public static RecommendStock_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecommendStock_Response(), data);
        }

        /**
         * Resets every field to its default, so a reused instance carries nothing over from the
         * last parse; the constructor relies on this for initial values.
         */
        public RecommendStock_Response clear() {
            inputParam = null;
            outputParam = RecommendStock_Detail.emptyArray();
            // Minus one marks the cached serialized size as stale, so the next size query
            // recomputes it instead of returning an old value.
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            // The conditions here must match writeTo exactly, because an enclosing message writes
            // this size as a length prefix before the bytes that writeTo produces.
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    RecommendStock_Detail element = outputParam[i];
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
            // Fields are written in field-number order, followed by anything the base class
            // writes.
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    RecommendStock_Detail element = outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads until tag 0 or an end-group tag and does not check for a trailing end-group,
         * unlike the byte-array overload.
         */
        public static RecommendStock_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RecommendStock_Response().mergeFrom(input);
        }

        @Override
        public RecommendStock_Response mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the input is exhausted, and mergeFrom returns.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Java matches switch cases by value, not by position, so this default only
                    // handles tags missing from the list below. parseUnknownField skips the
                    // field's bytes, so unknown fields are dropped. It returns false on an
                    // end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2: (1 << 3) | 2.
                    case 10: {
                        // A second occurrence of field 1 merges into the existing message rather
                        // than replacing it, matching protobuf semantics for singular message
                        // fields.
                        if (inputParam == null) {
                            inputParam = new RecommendStockRequest.RecommendStock_Request();
                        }
                        input.readMessage(inputParam);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2. The helper peeks ahead and counts
                        // how many consecutive tags of 18 follow, including the one just read,
                        // then rewinds, so the array grows once per run and not once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = outputParam == null ? 0 : outputParam.length;
                        // Appends to any elements already present. For example, 2 existing
                        // elements followed by a run of 3 gives an array of 5 with indexes 2 to 4
                        // filled here.
                        RecommendStock_Detail[] newArray = new RecommendStock_Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(outputParam, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by another tag 18, which
                        // readTag consumes here so that the next readMessage starts at the
                        // element's length prefix.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RecommendStock_Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element of the run is read without consuming a following tag;
                        // the outer loop reads that next tag and dispatches on it.
                        newArray[i] = new RecommendStock_Detail();
                        input.readMessage(newArray[i]);
                        outputParam = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Detail message whose field 1 presence is tracked by bit 1 of bitField0_, so a value of 0
         * set explicitly is still written.
         */
        public static final class RecommendStock_Detail extends
                MessageNano {
            /**
             * Presence mask for this message; only bit 1 (sid) is used.
             */
            private int bitField0_;
            private int sid_;
            public stock[] goods;

            private static volatile RecommendStock_Detail[] _emptyArray;

            public RecommendStock_Detail() {
                clear();
            }

            public static RecommendStock_Detail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new RecommendStock_Detail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static RecommendStock_Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new RecommendStock_Detail(), data);
            }

            public RecommendStock_Detail clear() {
                bitField0_ = 0;
                sid_ = 0;
                goods = stock.emptyArray();
                cachedSize = -1;
                return this;
            }

            public int getSid() {
                return sid_;
            }

            /**
             * Reports presence from the bit alone, independent of the stored value: setSid(0)
             * makes this true, while getSid returns 0 either way.
             */
            public boolean hasSid() {
                return (bitField0_ & 1) != 0;
            }

            public RecommendStock_Detail setSid(int value) {
                sid_ = value;
                bitField0_ |= 1;
                return this;
            }

            /**
             * Clears both the value and the presence bit, so writeTo omits field 1 afterwards.
             */
            public RecommendStock_Detail clearSid() {
                sid_ = 0;
                bitField0_ &= ~1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Field 1 is sized and written only when its presence bit is set, never on a
                // nonzero value alone.
                if ((bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, sid_);
                }
                if (goods != null && goods.length > 0) {
                    for (int i = 0; i < goods.length; i++) {
                        stock element = goods[i];
                        if (element != null) {
                            // The repeated stock list is field 4, each element costing its tag,
                            // its length prefix and its body.
                            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 1) != 0) {
                    output.writeUInt32(1, sid_);
                }
                if (goods != null && goods.length > 0) {
                    for (int i = 0; i < goods.length; i++) {
                        stock element = goods[i];
                        if (element != null) {
                            output.writeMessage(4, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static RecommendStock_Detail parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new RecommendStock_Detail().mergeFrom(input);
            }

            @Override
            public RecommendStock_Detail mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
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
                        // Tag 8 is field 1 as a varint; readUInt32 returns the raw 32 bits, so
                        // values above the signed int range appear negative in Java.
                        case 8: {
                            sid_ = input.readUInt32();
                            bitField0_ |= 1;
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2; the run handling matches the
                        // outputParam case in the outer message.
                        case 34: {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = goods == null ? 0 : goods.length;
                            stock[] newArray = new stock[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(goods, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new stock();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new stock();
                            input.readMessage(newArray[i]);
                            goods = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Leaf message with six optional fields tracked in bitField0_ and one repeated uint64
             * field without presence bits.
             */
            public static final class stock extends MessageNano {
                /**
                 * Bit layout: 1 id, 2 exchange, 4 session, 8 name, 16 code, 32 category; each bit
                 * gates its field in computeSerializedSize and writeTo.
                 */
                private int bitField0_;
                private int id_;
                private int exchange_;
                private int session_;
                private String name_;
                private String code_;
                private long category_;
                public long[] times;

                private static volatile stock[] _emptyArray;

                public stock() {
                    clear();
                }

                public static stock[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new stock[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static stock parseFrom(byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new stock(), data);
                }

                public stock clear() {
                    bitField0_ = 0;
                    id_ = 0;
                    exchange_ = 0;
                    session_ = 0;
                    name_ = "";
                    code_ = "";
                    category_ = 0L;
                    // The shared library empty array, so instances left at their defaults share it
                    // instead of allocating.
                    times = WireFormatNano.EMPTY_LONG_ARRAY;
                    cachedSize = -1;
                    return this;
                }

                public int getId() {
                    return id_;
                }

                public boolean hasId() {
                    return (bitField0_ & 1) != 0;
                }

                /**
                 * Setting a value also sets its presence bit; for example, setId(0) makes writeTo
                 * emit tag 8 followed by a single 0 byte.
                 */
                public stock setId(int value) {
                    id_ = value;
                    bitField0_ |= 1;
                    return this;
                }

                public stock clearId() {
                    id_ = 0;
                    bitField0_ &= ~1;
                    return this;
                }

                public int getExchange() {
                    return exchange_;
                }

                public boolean hasExchange() {
                    return (bitField0_ & 2) != 0;
                }

                public stock setExchange(int value) {
                    exchange_ = value;
                    bitField0_ |= 2;
                    return this;
                }

                public stock clearExchange() {
                    exchange_ = 0;
                    bitField0_ &= ~2;
                    return this;
                }

                public int getSession() {
                    return session_;
                }

                public boolean hasSession() {
                    return (bitField0_ & 4) != 0;
                }

                public stock setSession(int value) {
                    session_ = value;
                    bitField0_ |= 4;
                    return this;
                }

                public stock clearSession() {
                    session_ = 0;
                    bitField0_ &= ~4;
                    return this;
                }

                public String getName() {
                    return name_;
                }

                public boolean hasName() {
                    return (bitField0_ & 8) != 0;
                }

                /**
                 * Rejects null with a NullPointerException, so name_ is never null and string
                 * sizing can encode it without checks.
                 */
                public stock setName(String value) {
                    name_ = Objects.requireNonNull(value);
                    bitField0_ |= 8;
                    return this;
                }

                /**
                 * Restores the default value that clear() also uses and drops bit 8, so field 4 is
                 * no longer written.
                 */
                public stock clearName() {
                    name_ = "";
                    bitField0_ &= ~8;
                    return this;
                }

                public String getCode() {
                    return code_;
                }

                public boolean hasCode() {
                    return (bitField0_ & 16) != 0;
                }

                public stock setCode(String value) {
                    code_ = Objects.requireNonNull(value);
                    bitField0_ |= 16;
                    return this;
                }

                public stock clearCode() {
                    code_ = "";
                    bitField0_ &= ~16;
                    return this;
                }

                public long getCategory() {
                    return category_;
                }

                public boolean hasCategory() {
                    return (bitField0_ & 32) != 0;
                }

                public stock setCategory(long value) {
                    category_ = value;
                    bitField0_ |= 32;
                    return this;
                }

                public stock clearCategory() {
                    category_ = 0L;
                    bitField0_ &= ~32;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(2, exchange_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(3, session_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, name_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(5, code_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(6, category_);
                    }
                    // Each element is written as a separate tag-56 varint, so the size is the sum
                    // of the varint lengths plus one tag byte per element. For example, {5, 300}
                    // gives 1 + 2 = 3 data bytes plus 2 tag bytes, for 5 in total.
                    if (times != null && times.length > 0) {
                        int dataSize = 0;
                        for (int i = 0; i < times.length; i++) {
                            dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(times[i]);
                        }
                        size += dataSize;
                        // The tag for field 7 with wire type 0 is 56, which fits in one varint
                        // byte, hence 1 byte per element.
                        size += 1 * times.length;
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
                    if ((bitField0_ & 1) != 0) {
                        output.writeUInt32(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeUInt32(2, exchange_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        output.writeUInt32(3, session_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        output.writeString(4, name_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        output.writeString(5, code_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        output.writeUInt64(6, category_);
                    }
                    // Always written unpacked, one tag per value, which the size calculation above
                    // assumes; mergeFrom still accepts the packed form.
                    if (times != null && times.length > 0) {
                        for (int i = 0; i < times.length; i++) {
                            output.writeUInt64(7, times[i]);
                        }
                    }
                    super.writeTo(output);
                }

                public static stock parseFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    return new stock().mergeFrom(input);
                }

                @Override
                public stock mergeFrom(CodedInputByteBufferNano input)
                        throws IOException {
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
                                id_ = input.readUInt32();
                                bitField0_ |= 1;
                                break;
                            }
                            case 16: {
                                exchange_ = input.readUInt32();
                                bitField0_ |= 2;
                                break;
                            }
                            case 24: {
                                session_ = input.readUInt32();
                                bitField0_ |= 4;
                                break;
                            }
                            case 34: {
                                name_ = input.readString();
                                bitField0_ |= 8;
                                break;
                            }
                            case 42: {
                                code_ = input.readString();
                                bitField0_ |= 16;
                                break;
                            }
                            case 48: {
                                category_ = input.readUInt64();
                                bitField0_ |= 32;
                                break;
                            }
                            // Tag 56 is the unpacked form of field 7; runs are counted and
                            // appended the same way as the message arrays, with readTag consuming
                            // the tag between values.
                            case 56: {
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                                int i = times == null ? 0 : times.length;
                                long[] newArray = new long[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(times, 0, newArray, 0, i);
                                }
                                for (; i < newArray.length - 1; i++) {
                                    newArray[i] = input.readUInt64();
                                    input.readTag();
                                }
                                newArray[i] = input.readUInt64();
                                times = newArray;
                                break;
                            }
                            // Tag 58 is field 7 with wire type 2, the packed form, where a single
                            // length prefix covers many varints.
                            case 58: {
                                // packed encoding: count the values first, then rewind and read them
                                int limit = input.pushLimit(input.readRawVarint32());
                                int arrayLength = 0;
                                int startPos = input.getPosition();
                                // Counting requires decoding each varint, because their byte
                                // lengths vary; a limit of 0 leaves arrayLength at 0 and the array
                                // unchanged apart from being reallocated.
                                while (input.getBytesUntilLimit() > 0) {
                                    input.readUInt64();
                                    arrayLength++;
                                }
                                // Rewinding to the block start lets the second pass read the same
                                // values into an array that was sized exactly once.
                                input.rewindToPosition(startPos);
                                int i = times == null ? 0 : times.length;
                                long[] newArray = new long[i + arrayLength];
                                if (i != 0) {
                                    System.arraycopy(times, 0, newArray, 0, i);
                                }
                                // No readTag between values, because packed values sit back to
                                // back inside the length-limited block.
                                for (; i < newArray.length; i++) {
                                    newArray[i] = input.readUInt64();
                                }
                                times = newArray;
                                // Restores the outer limit. This happens after all bytes up to the
                                // block's end are consumed, so the next readTag reads the tag that
                                // follows the packed block.
                                input.popLimit(limit);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
