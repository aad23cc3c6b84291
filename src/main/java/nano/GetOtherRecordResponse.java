/*
 * Holds a response message: field 1 is an embedded GetOtherRecord_Request and field 2 is a
 * repeated list of Record messages, each with eleven optional fields. writeTo emits the request
 * first, then each non-null Record, and each nested message sizes and writes itself. mergeFrom
 * creates or reuses the nested request. It grows the Record array once for each contiguous run of
 * field-2 entries. Record tracks presence in bitField0_ the same way the request type does, so
 * only set fields reach the wire.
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

public interface GetOtherRecordResponse {

    final class GetOtherRecord_Response extends MessageNano {
        /**
         * Shared zero-length array, created on first use under the runtime's common lazy-init
         * lock. It is volatile so a thread that sees it non-null also sees the finished array.
         */
        private static volatile GetOtherRecord_Response[] _emptyArray;

        public static GetOtherRecord_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetOtherRecord_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetOtherRecord_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetOtherRecord_Response(), data);
        }

        /**
         * Embedded request; null means absent, and it is written as field 1 only when non-null.
         */
        public GetOtherRecordRequest.GetOtherRecord_Request input;
        /**
         * Record list. clear() points it at the shared empty array, so it is non-null after
         * construction, but the size and write methods still tolerate a null array and null
         * elements.
         */
        public Record[] output;

        /**
         * Resets to no request and no records. cachedSize -1 forces the next size query to
         * recompute.
         */
        public GetOtherRecord_Response clear() {
            input = null;
            output = Record.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * computeMessageSize counts the tag, the length prefix and the nested message's own size,
         * so each Record adds its encoded size plus at least two bytes. Null elements are skipped
         * here and in writeTo, keeping the two in agreement.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if (output != null && output.length > 0) {
                for (int i = 0; i < output.length; i++) {
                    Record element = output[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * The parameter named output hides the field of the same name, which is why the Record
         * array is reached through this.output here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (input != null) {
                output.writeMessage(1, input);
            }
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; i++) {
                    Record element = this.output[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public GetOtherRecord_Response() {
            clear();
        }

        public static GetOtherRecord_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetOtherRecord_Response().mergeFrom(input);
        }

        /**
         * The parameter named input hides the request field, so this.input is the embedded message
         * and input is the stream.
         */
        @Override
        public GetOtherRecord_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    // Tag 10 is field 1, length-delimited. An existing request is reused, so
                    // readMessage merges into it. When field 1 appears twice, later values
                    // overwrite earlier ones field by field, and fields set only in the first
                    // occurrence survive.
                    case 10:
                        if (this.input == null) {
                            this.input = new GetOtherRecordRequest.GetOtherRecord_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    case 18:
                        // Counts the run of consecutive field-2 entries, starting with the one
                        // whose tag was just read, and leaves the input at that entry's data.
                        // Records already held are kept and the new ones appended. With 2 records
                        // held and a run of 3, result has length 5: slots 0 and 1 are copied and
                        // slots 2 to 4 are parsed.
                        int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = output == null ? 0 : output.length;
                        Record[] result = new Record[i + repeatedFieldArrayLength];
                        if (i != 0) {
                            System.arraycopy(output, 0, result, 0, i);
                        }
                        // Each entry except the last is followed by reading the next tag, which
                        // the count showed is another tag 18. The last entry is read without
                        // consuming a tag, so the outer loop reads whatever tag follows the run.
                        for (; i < result.length - 1; i++) {
                            result[i] = new Record();
                            input.readMessage(result[i]);
                            input.readTag();
                        }
                        result[i] = new Record();
                        input.readMessage(result[i]);
                        this.output = result;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * One entry of the repeated field 2, with eleven optional fields whose presence is tracked
         * in bitField0_.
         */
        public static final class Record extends MessageNano {
            /**
             * Lazily created shared zero-length array. clear() in the outer message uses it as the
             * default for output, so no new empty array is allocated per response.
             */
            private static volatile Record[] _emptyArray;

            public static Record[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Record[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Record(), data);
            }

            /**
             * Presence bits follow field-number order: bit 1 << (n - 1) belongs to field n. So 0x1
             * is id (field 1), 0x8 is note (field 4) and 0x400 is uid (field 11).
             */
            private int bitField0_;
            private long id_;
            private int stock_;
            private long time_;
            private String note_;
            private int flag_;
            private String name_;
            private String code_;
            private int exchange_;
            private long category_;
            private int session_;
            private int uid_;

            /**
             * Resets all eleven fields and their bits, and invalidates the cached size. The three
             * strings reset to empty rather than null, so getters never return null.
             */
            public Record clear() {
                bitField0_ = 0;
                id_ = 0L;
                stock_ = 0;
                time_ = 0L;
                note_ = "";
                flag_ = 0;
                name_ = "";
                code_ = "";
                exchange_ = 0;
                category_ = 0L;
                session_ = 0;
                uid_ = 0;
                cachedSize = -1;
                return this;
            }

            public long getId() {
                return this.id_;
            }

            public boolean hasId() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public Record clearId() {
                id_ = 0L;
                bitField0_ &= ~0x00000001;
                return this;
            }

            public Record setId(long value) {
                id_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public int getStock() {
                return this.stock_;
            }

            public boolean hasStock() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public Record clearStock() {
                stock_ = 0;
                bitField0_ &= ~0x00000002;
                return this;
            }

            public Record setStock(int value) {
                stock_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public long getTime() {
                return this.time_;
            }

            public boolean hasTime() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public Record clearTime() {
                time_ = 0L;
                bitField0_ &= ~0x00000004;
                return this;
            }

            public Record setTime(long value) {
                time_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            public String getNote() {
                return this.note_;
            }

            public boolean hasNote() {
                return (bitField0_ & 0x00000008) != 0;
            }

            public Record clearNote() {
                note_ = "";
                bitField0_ &= ~0x00000008;
                return this;
            }

            /**
             * Throws NullPointerException on null before changing state. Setters for note, name
             * and code keep the three string fields non-null.
             */
            public Record setNote(String value) {
                Objects.requireNonNull(value);
                note_ = value;
                bitField0_ |= 0x00000008;
                return this;
            }

            public int getFlag() {
                return this.flag_;
            }

            public boolean hasFlag() {
                return (bitField0_ & 0x00000010) != 0;
            }

            public Record clearFlag() {
                flag_ = 0;
                bitField0_ &= ~0x00000010;
                return this;
            }

            public Record setFlag(int value) {
                flag_ = value;
                bitField0_ |= 0x00000010;
                return this;
            }

            public String getName() {
                return this.name_;
            }

            public boolean hasName() {
                return (bitField0_ & 0x00000020) != 0;
            }

            public Record clearName() {
                name_ = "";
                bitField0_ &= ~0x00000020;
                return this;
            }

            public Record setName(String value) {
                Objects.requireNonNull(value);
                name_ = value;
                bitField0_ |= 0x00000020;
                return this;
            }

            public String getCode() {
                return this.code_;
            }

            public boolean hasCode() {
                return (bitField0_ & 0x00000040) != 0;
            }

            public Record clearCode() {
                code_ = "";
                bitField0_ &= ~0x00000040;
                return this;
            }

            public Record setCode(String value) {
                Objects.requireNonNull(value);
                code_ = value;
                bitField0_ |= 0x00000040;
                return this;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public boolean hasExchange() {
                return (bitField0_ & 0x00000080) != 0;
            }

            public Record clearExchange() {
                exchange_ = 0;
                bitField0_ &= ~0x00000080;
                return this;
            }

            public Record setExchange(int value) {
                exchange_ = value;
                bitField0_ |= 0x00000080;
                return this;
            }

            public long getCategory() {
                return this.category_;
            }

            public boolean hasCategory() {
                return (bitField0_ & 0x00000100) != 0;
            }

            public Record clearCategory() {
                category_ = 0L;
                bitField0_ &= ~0x00000100;
                return this;
            }

            public Record setCategory(long value) {
                category_ = value;
                bitField0_ |= 0x00000100;
                return this;
            }

            public int getSession() {
                return this.session_;
            }

            public boolean hasSession() {
                return (bitField0_ & 0x00000200) != 0;
            }

            public Record clearSession() {
                session_ = 0;
                bitField0_ &= ~0x00000200;
                return this;
            }

            public Record setSession(int value) {
                session_ = value;
                bitField0_ |= 0x00000200;
                return this;
            }

            public int getUid() {
                return this.uid_;
            }

            public boolean hasUid() {
                return (bitField0_ & 0x00000400) != 0;
            }

            public Record clearUid() {
                uid_ = 0;
                bitField0_ &= ~0x00000400;
                return this;
            }

            public Record setUid(int value) {
                uid_ = value;
                bitField0_ |= 0x00000400;
                return this;
            }

            /**
             * id, time and category are sized as 64-bit varints and can take up to ten bytes each.
             * flag is sized as a zigzag sint32, so small negative values stay short: -1 maps to 1
             * and takes one data byte after its tag.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, stock_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, time_);
                }
                if ((bitField0_ & 0x00000008) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, note_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    size += CodedOutputByteBufferNano.computeSInt32Size(5, flag_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, name_);
                }
                if ((bitField0_ & 0x00000040) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(7, code_);
                }
                if ((bitField0_ & 0x00000080) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(8, exchange_);
                }
                if ((bitField0_ & 0x00000100) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(9, category_);
                }
                if ((bitField0_ & 0x00000200) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(10, session_);
                }
                if ((bitField0_ & 0x00000400) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(11, uid_);
                }
                return size;
            }

            /**
             * Writes fields in field-number order, using the same encoding per field as
             * computeSerializedSize, for example writeSInt32 paired with computeSInt32Size. If the
             * two disagree, the size cached by the base class will not match the bytes written.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt64(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, stock_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeUInt64(3, time_);
                }
                if ((bitField0_ & 0x00000008) != 0) {
                    output.writeString(4, note_);
                }
                if ((bitField0_ & 0x00000010) != 0) {
                    output.writeSInt32(5, flag_);
                }
                if ((bitField0_ & 0x00000020) != 0) {
                    output.writeString(6, name_);
                }
                if ((bitField0_ & 0x00000040) != 0) {
                    output.writeString(7, code_);
                }
                if ((bitField0_ & 0x00000080) != 0) {
                    output.writeUInt32(8, exchange_);
                }
                if ((bitField0_ & 0x00000100) != 0) {
                    output.writeUInt64(9, category_);
                }
                if ((bitField0_ & 0x00000200) != 0) {
                    output.writeUInt32(10, session_);
                }
                if ((bitField0_ & 0x00000400) != 0) {
                    output.writeUInt32(11, uid_);
                }
                super.writeTo(output);
            }

            public Record() {
                clear();
            }

            public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Record().mergeFrom(input);
            }

            /**
             * This loop returns directly on tag 0 instead of breaking out, with the same effect.
             * Varint tags 8, 16, 24, 40, 64, 72, 80 and 88 are fields 1, 2, 3, 5, 8, 9, 10 and 11.
             * The length-delimited tags 34, 50 and 58 are the strings of fields 4, 6 and 7.
             */
            @Override
            public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            id_ = input.readUInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        case 16:
                            stock_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        case 24:
                            time_ = input.readUInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        case 34:
                            note_ = input.readString();
                            bitField0_ |= 0x00000008;
                            break;
                        // Field 5 is read in zigzag form, matching writeSInt32 in writeTo, so a
                        // stored -1 comes back as -1.
                        case 40:
                            flag_ = input.readSInt32();
                            bitField0_ |= 0x00000010;
                            break;
                        case 50:
                            name_ = input.readString();
                            bitField0_ |= 0x00000020;
                            break;
                        case 58:
                            code_ = input.readString();
                            bitField0_ |= 0x00000040;
                            break;
                        case 64:
                            exchange_ = input.readUInt32();
                            bitField0_ |= 0x00000080;
                            break;
                        case 72:
                            category_ = input.readUInt64();
                            bitField0_ |= 0x00000100;
                            break;
                        case 80:
                            session_ = input.readUInt32();
                            bitField0_ |= 0x00000200;
                            break;
                        case 88:
                            uid_ = input.readUInt32();
                            bitField0_ |= 0x00000400;
                            break;
                        // Unknown tags are skipped. A false result from parseUnknownField ends
                        // parsing and returns what was read so far.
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
