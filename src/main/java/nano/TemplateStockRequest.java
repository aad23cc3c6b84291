/*
 * Holds a protobuf-nano message with two optional fields: a string under field 1 and a uint32
 * under field 2. Each field's presence is tracked by one bit in bitField0_. Setters set that bit
 * and the clear methods reset it along with the default value. computeSerializedSize and writeTo
 * emit a field only while its bit is set, so both must test the same bits in the same order.
 * mergeFrom reads tags until the input reports 0 and overwrites whichever fields arrive; the
 * byte-array parseFrom goes through MessageNano.mergeFrom, while the stream overload starts from a
 * fresh instance.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TemplateStockRequest {
    
    
    final class TemplateStock_Request extends MessageNano {

        /**
         * Returns one shared zero-length array, built on first use with double-checked locking on
         * the library's lock; the volatile field makes the published array visible to other
         * threads.
         */
        public static TemplateStock_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateStock_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile TemplateStock_Request[] _emptyArray;
        /**
         * Presence bits: 0x1 marks templateName and 0x2 marks limitSize.
         */
        private int bitField0_;
        private String templateName;
        private int limitSize;

        public TemplateStock_Request() {
            // Fields start at their defaults with no bit set, so a new message serializes to zero
            // bytes.
            clear();
        }

        public static TemplateStock_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateStock_Request(), data);
        }

        public TemplateStock_Request clear() {
            bitField0_ = 0;
            templateName = "";
            limitSize = 0;
            // Setting cachedSize to -1 drops any size cached by an earlier getSerializedSize,
            // since the content may have changed.
            cachedSize = -1;
            return TemplateStock_Request.this;
        }

        public TemplateStock_Request clearLimitSize() {
            bitField0_ = (bitField0_ & ~0x2);
            limitSize = 0;
            return TemplateStock_Request.this;
        }

        public TemplateStock_Request clearTemplateName() {
            bitField0_ = (bitField0_ & ~0x1);
            templateName = "";
            return TemplateStock_Request.this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (hasTemplateName()) {
                size += CodedOutputByteBufferNano.computeStringSize(1, templateName);
            }
            if (hasLimitSize()) {
                // Once its bit is set the field is counted even at value 0, e.g. after
                // setLimitSize(0) it costs two bytes: the tag and a one-byte varint.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, limitSize);
            }
            return size;
        }

        public int getLimitSize() {
            return limitSize;
        }

        public String getTemplateName() {
            return templateName;
        }

        public boolean hasLimitSize() {
            return (bitField0_ & 0x2) != 0;
        }

        public boolean hasTemplateName() {
            return (bitField0_ & 0x1) != 0;
        }

        public TemplateStock_Request setLimitSize(int value) {
            bitField0_ = (bitField0_ | 0x2);
            limitSize = value;
            return TemplateStock_Request.this;
        }

        public TemplateStock_Request setTemplateName(String value) {
            // Null is refused up front, so templateName is never null and the string size and
            // write calls need no null check.
            if (value == null) throw new NullPointerException();
            bitField0_ = (bitField0_ | 0x1);
            templateName = value;
            return TemplateStock_Request.this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (hasTemplateName()) {
                output.writeString(1, templateName);
            }
            if (hasLimitSize()) {
                output.writeUInt32(2, limitSize);
            }
            super.writeTo(output);
        }

        public static TemplateStock_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TemplateStock_Request().mergeFrom(input);
        }

        @Override
        public TemplateStock_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the loop.
                if (tag == 0) {
                    break;
                }
                switch(tag) {
                    default:
                        {
                            // Unknown tags are skipped; parseUnknownField returns false on an
                            // end-group tag, which stops parsing at that point.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return TemplateStock_Request.this;
                            }
                            break;
                        }
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10:
                        {
                            templateName = input.readString();
                            bitField0_ |= 0x1;
                            break;
                        }
                    // Tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0. If the field
                    // appears more than once, the last value wins.
                    case 16:
                        {
                            limitSize = input.readUInt32();
                            bitField0_ |= 0x2;
                            break;
                        }
                }
            }
            return TemplateStock_Request.this;
        }
    }
}
