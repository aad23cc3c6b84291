/*
 * Holds one request message with an optional string templateName (field 1) and an optional int32
 * tradeDate (field 2), and converts it to and from the protobuf nano wire format. A bit field
 * records which of the two fields has been set: the setters set a bit, the clear methods drop it,
 * and both computeSerializedSize and writeTo emit only the fields whose bit is set. mergeFrom
 * reads tags until the end of input and overwrites any field it meets. The static parseFrom
 * methods run mergeFrom on a fresh instance.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UpdownStatisticRequest {
    public static final class UpdownStatistic_Request extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray; UpsAndDownsStatistics_Request.clear
         * uses it as the default for its list, so one instance serves every caller.
         */
        private static volatile UpdownStatistic_Request[] _emptyArray;

        public static UpdownStatistic_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdownStatistic_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Has-bits: 0x1 marks templateName_ as set and 0x2 marks tradeDate_; a field whose bit is
         * clear is left out of the encoding.
         */
        private int bitField0_;
        private String templateName_;
        private int tradeDate_;

        public UpdownStatistic_Request() {
            clear();
        }

        public UpdownStatistic_Request clear() {
            bitField0_ = 0;
            templateName_ = "";
            tradeDate_ = 0;
            // A cachedSize of -1 marks the size cached by MessageNano as stale, so the next size
            // query recomputes it.
            cachedSize = -1;
            return this;
        }

        public UpdownStatistic_Request clearTemplateName() {
            templateName_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public UpdownStatistic_Request clearTradeDate() {
            tradeDate_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Worked example: templateName "abc" costs 1 tag byte, 1 length byte and 3 bytes of
            // text, 5 in all; tradeDate 20 costs 1 tag byte plus a 1-byte varint; a negative
            // tradeDate is sign-extended to a 10-byte varint.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.templateName_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.tradeDate_);
            }
            return size;
        }

        public String getTemplateName() {
            return templateName_;
        }

        public int getTradeDate() {
            return tradeDate_;
        }

        public boolean hasTemplateName() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 0x00000002) != 0;
        }

        @Override
        public UpdownStatistic_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is what readTag yields at the end of input; tag 10 is field 1 with the
                    // length-delimited wire type and tag 16 is field 2 as a varint.
                    case 0:
                        return this;
                    case 10: {
                        this.templateName_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        this.tradeDate_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        // Unknown tags are skipped; a false result, given for an end-group tag,
                        // stops parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public UpdownStatistic_Request setTemplateName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.templateName_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public UpdownStatistic_Request setTradeDate(int value) {
            this.tradeDate_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(1, this.templateName_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(2, this.tradeDate_);
            }
            // Known fields go out in field-number order before the base class writes its part;
            // computeSerializedSize must count exactly these fields under the same bits, or the
            // computed size will not agree with the bytes written.
            super.writeTo(output);
        }

        public static UpdownStatistic_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdownStatistic_Request(), data);
        }

        public static UpdownStatistic_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdownStatistic_Request().mergeFrom(input);
        }
    }
}
