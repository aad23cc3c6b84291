/*
 * Defines a protocol buffer nano message with a single optional string field 1, tracked by a
 * presence bit. clear() resets it, mergeFrom() reads tags until the input ends and skips unknown
 * fields, and computeSerializedSize() and writeTo() include the string only when its bit is set.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TemplateListRequest {

    public static final class TemplateList_Request extends
            MessageNano {

        private static volatile TemplateList_Request[] _emptyArray;
        /**
         * Bit 1 marks templateName as set; a set empty string is still written, while an unset one
         * is not.
         */
        private int bitField0_;
        private String templateName_;

        public TemplateList_Request() {
            clear();
        }

        /**
         * The outer null check avoids locking on later calls; the inner check, under the library's
         * shared lock, stops two racing threads from each creating an array.
         */
        public static TemplateList_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateList_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TemplateList_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new TemplateList_Request(), data);
        }

        public TemplateList_Request clear() {
            bitField0_ = 0;
            templateName_ = "";
            // Setting cachedSize to -1 keeps a size computed before the reset from being reused.
            cachedSize = -1;
            return this;
        }

        /**
         * <code>optional string templateName = 1;</code>
         */
        public TemplateList_Request clearTemplateName() {
            templateName_ = "";
            bitField0_ &= ~1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                // Counts the one-byte tag, the length varint and the string's UTF-8 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, templateName_);
            }
            return size;
        }

        /**
         * <code>optional string templateName = 1;</code>
         */
        public String getTemplateName() {
            return templateName_;
        }

        /**
         * <code>optional string templateName = 1;</code>
         */
        public boolean hasTemplateName() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public TemplateList_Request mergeFrom(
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
                    // Tag 10 is field 1, length-delimited; a later occurrence replaces the earlier
                    // string.
                    case 10: {
                        templateName_ = input.readString();
                        bitField0_ |= 1;
                        break;
                    }
                }
            }
        }

        public static TemplateList_Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new TemplateList_Request().mergeFrom(input);
        }

        /**
         * <code>optional string templateName = 1;</code>
         */
        public TemplateList_Request setTemplateName(String value) {
            // Null is rejected before any state changes, keeping templateName_ non-null and its
            // presence bit unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            templateName_ = value;
            bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeString(1, templateName_);
            }
            super.writeTo(output);
        }
    }
}
