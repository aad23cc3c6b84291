/*
 * Defines a protobuf-nano request message with an optional string token (field 1), an optional
 * unsigned 32-bit id (field 2) and a repeated list of strings (field 3). Bits 0x1 and 0x2 of
 * bitField0_ track whether the two scalars are present: the setters and parsing set them, and the
 * clear methods reset them. Only fields marked present are written or counted. mergeFrom appends
 * parsed strings to any existing model array, so repeated merges accumulate.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CardSummaryRequest {
    public final static class CardSummary_Request extends
            MessageNano {
        private static volatile CardSummary_Request[] _emptyArray;
        /**
         * Holds presence flags: 0x1 for token_ and 0x2 for uid_; all other bits are unused.
         */
        private int bitField0_;

        private String token_;
        private int uid_;
        /**
         * Field 3; defaults to the library's shared empty string array, and null elements are
         * skipped when writing.
         */
        public String[] model;

        public static CardSummary_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CardSummary_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CardSummary_Request() {
            clear();
        }

        public CardSummary_Request clear() {
            bitField0_ = 0;
            token_ = "";
            uid_ = 0;
            // The empty default lets the length checks in writeTo and computeSerializedSize treat
            // the field as having no elements.
            model = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, token_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeUInt32(2, uid_);
            }
            if (model != null && model.length > 0) {
                for (int i = 0; i < model.length; i++) {
                    String element = model[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, token_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, uid_);
            }
            if (model != null && model.length > 0) {
                // Each non-null string costs its length-prefixed body plus one tag byte, because
                // tag 26 fits in a single varint byte. For example, "ab" and "c" give dataSize 3 +
                // 2 = 5 and dataCount 2, which adds 7.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < model.length; i++) {
                    String element = model[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public CardSummary_Request mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            do {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) continue;
                        return this;
                    }
                    case 10: {
                        // Tag 10 is field 1 with length-delimited encoding.
                        token_ = input.readString();
                        bitField0_ |= 0x1;
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint; unsigned values above the int range wrap
                        // to negative ints.
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x2;
                        continue;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 strings, grows model once, reads
                        // all but the last string while consuming the tag after each, then reads
                        // the last string alone.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = model == null ? 0 : model.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(model, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readString();
                        // There is no continue here; control falls out of the switch and the loop
                        // reads the next tag.
                        model = newArray;
                    }
                }
            } while (true);
        }

        public static CardSummary_Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CardSummary_Request().mergeFrom(input);
        }

        public static CardSummary_Request parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Fills a new instance from the whole byte array, reporting malformed input as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(
                    new CardSummary_Request(), data);
        }

        public String getToken() {
            return token_;
        }

        public CardSummary_Request setToken(String value) {
            // Null is rejected here because a present token must have a string to write.
            if (value == null) {
                throw new NullPointerException();
            }
            token_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public boolean hasToken() {
            return (bitField0_ & 0x1) != 0;
        }

        public CardSummary_Request clearToken() {
            token_ = "";
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }

        public int getUid() {
            return uid_;
        }

        public CardSummary_Request setUid(int value) {
            uid_ = value;
            // Any value, including 0, marks the id present so it will be serialized.
            bitField0_ |= 0x2;
            return this;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Resets the value and drops the presence bit, so field 2 is omitted from the output.
         */
        public CardSummary_Request clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }
    }

}
