/*
 * Holds a protocol-buffer nano message and converts it to and from the wire format. The message
 * has a nested request, three optional scalars, a nested Describe and a repeated list of Goods.
 * Each class tracks its optional scalars with bits in bitField0_: setters set a bit, clear*
 * methods drop it, has* methods test it, and computeSerializedSize and writeTo emit a scalar only
 * when its bit is set. Nested messages count as present when non-null. Parsing goes through
 * mergeFrom, which reads tags until end of input and merges them into the current object, so
 * parseFrom starts from a fresh instance to return only the decoded data.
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
 * Serves only as a namespace for the message class; it declares no methods of its own.
 */
public interface MajorGoodResponse {
    /**
     * Top-level message: field 1 input, 2 name, 3 model, 4 timestamp, 5 describe, 6 list.
     */
    final class MajorGood_Response extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray; volatile so the double-checked
         * read below sees it fully built.
         */
        private static volatile nano.MajorGoodResponse.MajorGood_Response[] _emptyArray;
        public nano.MajorGoodResponse.MajorGood_Response.Describe describe;
        /**
         * Field 1; null means absent, and the field is then neither sized nor written.
         */
        public nano.MajorGoodRequest.MajorGood_Request input;
        /**
         * Field 6, repeated; clear sets it to an empty array, and null itself is tolerated by
         * sizing, writing and merging.
         */
        public nano.MajorGoodResponse.MajorGood_Response.Goods[] list;
        /**
         * Presence bits: 0x1 name, 0x2 model, 0x4 timestamp.
         */
        private int bitField0_;
        /**
         * Holds an unsigned 64-bit wire value in a signed long, so values above Long.MAX_VALUE
         * read back as negative numbers.
         */
        private long timestamp_;
        private String model_ = "";
        private String name_ = "";

        public MajorGood_Response() {
            // Runs clear so each field starts at its default and list holds an empty array rather
            // than null.
            clear();
        }

        /**
         * Uses double-checked locking on the library's shared lock, so at most one array is
         * published even under concurrent first calls.
         */
        public static nano.MajorGoodResponse.MajorGood_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new nano.MajorGoodResponse.MajorGood_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static nano.MajorGoodResponse.MajorGood_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Delegates to MessageNano.mergeFrom on a fresh instance, which fills it through the
            // instance mergeFrom below and reports malformed bytes as
            // InvalidProtocolBufferNanoException.
            return mergeFrom(new nano.MajorGoodResponse.MajorGood_Response(), data);
        }

        /**
         * Resets every field and drops all presence bits, then sets cachedSize to -1 so the
         * serialized size is recomputed on next use.
         */
        public nano.MajorGoodResponse.MajorGood_Response clear() {
            bitField0_ = 0;
            input = null;
            name_ = "";
            model_ = "";
            timestamp_ = 0L;
            describe = null;
            // Reuses the shared zero-length array instead of allocating; being empty, it cannot be
            // altered through this field.
            list = nano.MajorGoodResponse.MajorGood_Response.Goods.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Resets model and clears bit 0x2 so model is left out of the output; other fields are
         * untouched.
         */
        public nano.MajorGoodResponse.MajorGood_Response clearModel() {
            model_ = "";
            bitField0_ &= ~0x2;
            return this;
        }

        public nano.MajorGoodResponse.MajorGood_Response clearName() {
            name_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        public nano.MajorGoodResponse.MajorGood_Response clearTimestamp() {
            timestamp_ = 0L;
            bitField0_ &= ~0x4;
            return this;
        }

        /**
         * Must test exactly the same conditions as writeTo, or the length written ahead of this
         * message would not match the bytes that follow it.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if ((bitField0_ & 0x1) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name_);
            }
            if ((bitField0_ & 0x2) != 0x0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, model_);
            }
            if ((bitField0_ & 0x4) != 0x0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, timestamp_);
            }
            if (describe != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, describe);
            }
            // Counts one tagged, length-prefixed record per non-null element; null entries add
            // nothing here and are also skipped by writeTo.
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    nano.MajorGoodResponse.MajorGood_Response.Goods element = list[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        public String getModel() {
            return model_;
        }

        public String getName() {
            return name_;
        }

        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * Reports whether model was set or parsed, not whether it is non-empty: after setModel("")
         * this returns true and an empty string is written.
         */
        public boolean hasModel() {
            return (bitField0_ & 0x2) != 0x0;
        }

        public boolean hasName() {
            return (bitField0_ & 0x1) != 0x0;
        }

        public boolean hasTimestamp() {
            return (bitField0_ & 0x4) != 0x0;
        }

        /**
         * Rejects null with NullPointerException before any state changes, so a failed call leaves
         * the message as it was.
         */
        public nano.MajorGoodResponse.MajorGood_Response setModel(String value) {
            Objects.requireNonNull(value);
            model_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public nano.MajorGoodResponse.MajorGood_Response setName(String value) {
            Objects.requireNonNull(value);
            name_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        /**
         * Accepts any long; a negative value goes to the wire as its unsigned 64-bit pattern.
         */
        public nano.MajorGoodResponse.MajorGood_Response setTimestamp(long value) {
            timestamp_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        /**
         * Writes fields in ascending field-number order, 1 to 6, using the same presence tests as
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (input != null) {
                output.writeMessage(1, input);
            }
            if ((bitField0_ & 0x1) != 0x0) {
                output.writeString(2, name_);
            }
            if ((bitField0_ & 0x2) != 0x0) {
                output.writeString(3, model_);
            }
            if ((bitField0_ & 0x4) != 0x0) {
                output.writeUInt64(4, timestamp_);
            }
            if (describe != null) {
                output.writeMessage(5, describe);
            }
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    nano.MajorGoodResponse.MajorGood_Response.Goods element = list[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            // Lets the base class add its own output after this message's fields.
            super.writeTo(output);
        }

        /**
         * Reads until the stream ends or an end-group tag appears, so the caller must limit the
         * input to this message's bytes.
         */
        public static nano.MajorGoodResponse.MajorGood_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new nano.MajorGoodResponse.MajorGood_Response().mergeFrom(input);
        }

        @Override
        public nano.MajorGoodResponse.MajorGood_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Each tag is the field number shifted left three bits plus the wire type: 18 = 2<<3 |
            // 2 is field 2 as a length-delimited string, and 32 = 4<<3 | 0 is field 4 as a varint.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default: {
                        // Skips fields this class does not handle; parseUnknownField returns false
                        // on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // readTag returns 0 once the input is exhausted.
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Merges into an existing nested request rather than replacing it, so two
                        // occurrences of field 1 combine.
                        if (this.input == null) {
                            this.input = new nano.MajorGoodRequest.MajorGood_Request();
                        }
                        input.readMessage(this.input);
                        continue;
                    }
                    case 18: {
                        // A later occurrence of the same scalar field overwrites the earlier value
                        // and keeps the bit set.
                        name_ = input.readString();
                        bitField0_ |= 0x1;
                        continue;
                    }
                    case 26: {
                        model_ = input.readString();
                        bitField0_ |= 0x2;
                        continue;
                    }
                    case 32: {
                        timestamp_ = input.readUInt64();
                        bitField0_ |= 0x4;
                        continue;
                    }
                    case 42: {
                        // Like field 1, repeated occurrences of field 5 merge into the same
                        // Describe.
                        if (describe == null) {
                            describe = new nano.MajorGoodResponse.MajorGood_Response.Describe();
                        }
                        input.readMessage(describe);
                        continue;
                    }
                    case 50: {
                        // Counts how many records with tag 50 follow in a row, starting at the
                        // current one, then rewinds the input so they can be read below.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int oldLength = list == null ? 0 : list.length;
                        // Appends after any elements already held, so merging keeps earlier ones:
                        // with 2 held and 3 consecutive on the wire, newLength is 5.
                        int newLength = length + oldLength;
                        nano.MajorGoodResponse.MajorGood_Response.Goods[] newArray = new nano.MajorGoodResponse.MajorGood_Response.Goods[newLength];
                        if (oldLength != 0) {
                            System.arraycopy(list, 0, newArray, 0, oldLength);
                        }
                        // Each element except the last is followed by readTag to consume the next
                        // tag 50; in the example this fills indexes 2 and 3.
                        for (; oldLength < newLength - 1; oldLength++) {
                            newArray[oldLength] = new nano.MajorGoodResponse.MajorGood_Response.Goods();
                            input.readMessage(newArray[oldLength]);
                            input.readTag();
                        }
                        // The last element (index 4 in the example) is read without consuming the
                        // following tag, which the outer loop's readTag then handles.
                        newArray[oldLength] = new nano.MajorGoodResponse.MajorGood_Response.Goods();
                        input.readMessage(newArray[oldLength]);
                        list = newArray;
                        continue;
                    }
                }
            }
        }

        /**
         * Nested message with one optional string, content, in field 1 (tag 10), whose presence is
         * bit 0x1.
         */
        public static final class Describe extends MessageNano {
            private static volatile nano.MajorGoodResponse.MajorGood_Response.Describe[] _emptyArray;
            private int bitField0_;
            private String content_ = "";

            public Describe() {
                clear();
            }

            public static nano.MajorGoodResponse.MajorGood_Response.Describe[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new nano.MajorGoodResponse.MajorGood_Response.Describe[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static nano.MajorGoodResponse.MajorGood_Response.Describe parseFrom(
                    byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new nano.MajorGoodResponse.MajorGood_Response.Describe(), data);
            }

            /**
             * Drops the presence bit and marks the cached size stale, just as the outer clear
             * does.
             */
            public nano.MajorGoodResponse.MajorGood_Response.Describe clear() {
                bitField0_ = 0;
                content_ = "";
                cachedSize = -1;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Describe clearContent() {
                content_ = "";
                bitField0_ &= ~0x1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Writes content only when its bit is set, so an unset content adds zero bytes.
                if ((bitField0_ & 0x1) != 0x0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, content_);
                }
                return size;
            }

            public String getContent() {
                return content_;
            }

            public boolean hasContent() {
                return (bitField0_ & 0x1) != 0x0;
            }

            /**
             * Throws NullPointerException on null before changing state; an empty string still
             * sets the bit and is written.
             */
            public nano.MajorGoodResponse.MajorGood_Response.Describe setContent(String value) {
                Objects.requireNonNull(value);
                content_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0x0) {
                    output.writeString(1, content_);
                }
                super.writeTo(output);
            }

            public static nano.MajorGoodResponse.MajorGood_Response.Describe parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new nano.MajorGoodResponse.MajorGood_Response.Describe().mergeFrom(input);
            }

            @Override
            public nano.MajorGoodResponse.MajorGood_Response.Describe mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        default: {
                            // Unknown fields are skipped; an end-group tag ends parsing, just as
                            // end of input does.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            continue;
                        }
                        case 0: {
                            return this;
                        }
                        case 10: {
                            content_ = input.readString();
                            bitField0_ |= 0x1;
                            continue;
                        }
                    }
                }
            }
        }

        /**
         * Nested message used for each list element, with nine optional scalar fields numbered 1
         * to 9, each tracked by its own bit.
         */
        public static final class Goods extends MessageNano {
            private static volatile nano.MajorGoodResponse.MajorGood_Response.Goods[] _emptyArray;
            /**
             * Holds an unsigned 64-bit wire value, so values above Long.MAX_VALUE appear negative.
             */
            private long category_;
            /**
             * Presence bits follow field numbers: 0x1 id, 0x2 code, 0x4 name, 0x8 exchange, 0x10
             * category, 0x20 session, 0x40 stars, 0x80 type, 0x100 reason.
             */
            private int bitField0_;
            /**
             * exchange_, id_, session_ and stars_ hold unsigned 32-bit wire values in signed ints,
             * so values above Integer.MAX_VALUE read back negative.
             */
            private int exchange_;
            private int id_;
            private int session_;
            private int stars_;
            private String code_ = "";
            private String name_ = "";
            private String type_ = "";
            private String reason_ = "";

            public Goods() {
                clear();
            }

            public static nano.MajorGoodResponse.MajorGood_Response.Goods[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new nano.MajorGoodResponse.MajorGood_Response.Goods[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static nano.MajorGoodResponse.MajorGood_Response.Goods parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return mergeFrom(new nano.MajorGoodResponse.MajorGood_Response.Goods(), data);
            }

            /**
             * Resets all nine fields and every presence bit, then marks the cached size stale.
             */
            public nano.MajorGoodResponse.MajorGood_Response.Goods clear() {
                bitField0_ = 0;
                id_ = 0;
                code_ = "";
                name_ = "";
                exchange_ = 0;
                category_ = 0L;
                session_ = 0;
                stars_ = 0;
                type_ = "";
                reason_ = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Each clear* method resets one field to its default and clears only that field's bit,
             * leaving the rest of the message unchanged.
             */
            public nano.MajorGoodResponse.MajorGood_Response.Goods clearCategory() {
                category_ = 0L;
                bitField0_ &= ~0x10;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearCode() {
                code_ = "";
                bitField0_ &= ~0x2;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearExchange() {
                exchange_ = 0;
                bitField0_ &= ~0x8;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearId() {
                id_ = 0;
                bitField0_ &= ~0x1;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearName() {
                name_ = "";
                bitField0_ &= ~0x4;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearReason() {
                reason_ = "";
                bitField0_ &= ~0x100;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearSession() {
                session_ = 0;
                bitField0_ &= ~0x20;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearStars() {
                stars_ = 0;
                bitField0_ &= ~0x40;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods clearType() {
                type_ = "";
                bitField0_ &= ~0x80;
                return this;
            }

            /**
             * Must test the same bits as writeTo below, or the length written ahead of each list
             * element would be wrong.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0x0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
                }
                if ((bitField0_ & 0x2) != 0x0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, code_);
                }
                if ((bitField0_ & 0x4) != 0x0) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, name_);
                }
                if ((bitField0_ & 0x8) != 0x0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange_);
                }
                if ((bitField0_ & 0x10) != 0x0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(5, category_);
                }
                if ((bitField0_ & 0x20) != 0x0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(6, session_);
                }
                if ((bitField0_ & 0x40) != 0x0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(7, stars_);
                }
                if ((bitField0_ & 0x80) != 0x0) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, type_);
                }
                if ((bitField0_ & 0x100) != 0x0) {
                    size += CodedOutputByteBufferNano.computeStringSize(9, reason_);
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

            public String getReason() {
                return reason_;
            }

            public int getSession() {
                return session_;
            }

            public int getStars() {
                return stars_;
            }

            public String getType() {
                return type_;
            }

            /**
             * Each has* method tests one bit, so a field set to its default value (0 or "") still
             * reports true.
             */
            public boolean hasCategory() {
                return (bitField0_ & 0x10) != 0x0;
            }

            public boolean hasCode() {
                return (bitField0_ & 0x2) != 0x0;
            }

            public boolean hasExchange() {
                return (bitField0_ & 0x8) != 0x0;
            }

            public boolean hasId() {
                return (bitField0_ & 0x1) != 0x0;
            }

            public boolean hasName() {
                return (bitField0_ & 0x4) != 0x0;
            }

            public boolean hasReason() {
                return (bitField0_ & 0x100) != 0x0;
            }

            public boolean hasSession() {
                return (bitField0_ & 0x20) != 0x0;
            }

            public boolean hasStars() {
                return (bitField0_ & 0x40) != 0x0;
            }

            public boolean hasType() {
                return (bitField0_ & 0x80) != 0x0;
            }

            /**
             * Setters for numeric fields accept any value, while the string setters below reject
             * null before changing anything.
             */
            public nano.MajorGoodResponse.MajorGood_Response.Goods setCategory(long value) {
                category_ = value;
                bitField0_ |= 0x10;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setCode(String value) {
                Objects.requireNonNull(value);
                code_ = value;
                bitField0_ |= 0x2;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setExchange(int value) {
                exchange_ = value;
                bitField0_ |= 0x8;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setId(int value) {
                id_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setName(String value) {
                Objects.requireNonNull(value);
                name_ = value;
                bitField0_ |= 0x4;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setReason(String value) {
                Objects.requireNonNull(value);
                reason_ = value;
                bitField0_ |= 0x100;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setSession(int value) {
                session_ = value;
                bitField0_ |= 0x20;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setStars(int value) {
                stars_ = value;
                bitField0_ |= 0x40;
                return this;
            }

            public nano.MajorGoodResponse.MajorGood_Response.Goods setType(String value) {
                Objects.requireNonNull(value);
                type_ = value;
                bitField0_ |= 0x80;
                return this;
            }

            /**
             * Writes fields in ascending order, 1 to 9, each only when its bit is set.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((bitField0_ & 0x1) != 0x0) {
                    output.writeUInt32(1, id_);
                }
                if ((bitField0_ & 0x2) != 0x0) {
                    output.writeString(2, code_);
                }
                if ((bitField0_ & 0x4) != 0x0) {
                    output.writeString(3, name_);
                }
                if ((bitField0_ & 0x8) != 0x0) {
                    output.writeUInt32(4, exchange_);
                }
                if ((bitField0_ & 0x10) != 0x0) {
                    output.writeUInt64(5, category_);
                }
                if ((bitField0_ & 0x20) != 0x0) {
                    output.writeUInt32(6, session_);
                }
                if ((bitField0_ & 0x40) != 0x0) {
                    output.writeUInt32(7, stars_);
                }
                if ((bitField0_ & 0x80) != 0x0) {
                    output.writeString(8, type_);
                }
                if ((bitField0_ & 0x100) != 0x0) {
                    output.writeString(9, reason_);
                }
                super.writeTo(output);
            }

            public static nano.MajorGoodResponse.MajorGood_Response.Goods parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new nano.MajorGoodResponse.MajorGood_Response.Goods().mergeFrom(input);
            }

            @Override
            public nano.MajorGoodResponse.MajorGood_Response.Goods mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Leaves the loop through a labelled break rather than a return; both exits reach
                // the single return below, matching the other mergeFrom methods.
                label47:
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break label47;
                            }
                            continue;
                        }
                        case 0: {
                            break label47;
                        }
                        // Tag 8 is field 1 as a varint (1<<3 | 0); a repeated occurrence
                        // overwrites the earlier value.
                        case 8: {
                            id_ = input.readUInt32();
                            bitField0_ |= 0x1;
                            continue;
                        }
                        case 18: {
                            code_ = input.readString();
                            bitField0_ |= 0x2;
                            continue;
                        }
                        case 26: {
                            name_ = input.readString();
                            bitField0_ |= 0x4;
                            continue;
                        }
                        case 32: {
                            exchange_ = input.readUInt32();
                            bitField0_ |= 0x8;
                            continue;
                        }
                        // Tag 40 is field 5 as a varint, read as unsigned 64-bit into the signed
                        // long.
                        case 40: {
                            category_ = input.readUInt64();
                            bitField0_ |= 0x10;
                            continue;
                        }
                        case 48: {
                            session_ = input.readUInt32();
                            bitField0_ |= 0x20;
                            continue;
                        }
                        case 56: {
                            stars_ = input.readUInt32();
                            bitField0_ |= 0x40;
                            continue;
                        }
                        // Tag 66 is 8<<3 | 2, field 8 as a length-delimited string; 74 is field 9
                        // in the same way.
                        case 66: {
                            type_ = input.readString();
                            bitField0_ |= 0x80;
                            continue;
                        }
                        case 74: {
                            reason_ = input.readString();
                            bitField0_ |= 0x100;
                            continue;
                        }
                    }
                }
                // Returns this message so the caller can chain calls on the merged result.
                return this;
            }
        }
    }
}
