/*
 * Defines a nano protobuf request message that wraps a TrendLine_Request at field 1, with an
 * optional boolean at field 2 and an optional string at field 3. The setters record presence in
 * bitField0_, writeTo and computeSerializedSize cover exactly the present fields, and mergeFrom
 * fills the fields from tagged input until the stream ends, creating the nested request on first
 * use. parseFrom builds a fresh instance and merges into it.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface declares nothing of its own and serves only as a namespace for the nested message
 * class.
 */
public interface TrendLineWithTransactionRequest {
    public static final class TrendLineWithTransaction_Request
            extends MessageNano {
        private static volatile TrendLineWithTransaction_Request[] _emptyArray;
        /**
         * Field 1. Null means absent and is skipped when writing. A repeated occurrence while
         * parsing merges into the existing object.
         */
        public TrendLineRequest.TrendLine_Request requstParam;
        /**
         * Presence flags: 0x1 for ignoreTransaction_ and 0x2 for transactionMd5_.
         */
        private int bitField0_;
        private boolean ignoreTransaction_;

        public static TrendLineWithTransaction_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendLineWithTransaction_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The default is the empty string, not null. clear and setTransactionMd5 keep it non-null.
         */
        private String transactionMd5_;

        public TrendLineWithTransaction_Request() {
            clear();
        }

        public TrendLineWithTransaction_Request clear() {
            // Zeroing the flags makes both scalars absent, so writeTo emits only requstParam, if
            // it is set.
            bitField0_ = 0;
            requstParam = null;
            ignoreTransaction_ = false;
            transactionMd5_ = "";
            cachedSize = -1;
            return this;
        }


        public boolean hasIgnoreTransaction() {
            return (bitField0_ & 0x1) != 0;
        }


        public boolean getIgnoreTransaction() {
            return ignoreTransaction_;
        }


        /**
         * Setting false still turns on the presence bit, so an explicit false is written as field
         * 2, while a cleared value is not.
         */
        public TrendLineWithTransaction_Request setIgnoreTransaction(boolean value) {
            ignoreTransaction_ = value;
            bitField0_ |= 0x1;
            return this;
        }


        public TrendLineWithTransaction_Request clearIgnoreTransaction() {
            ignoreTransaction_ = false;
            bitField0_ &= 0xFFFFFFFE;
            return this;
        }


        public boolean hasTransactionMd5() {
            return (bitField0_ & 0x2) != 0;
        }


        public String getTransactionMd5() {
            return transactionMd5_;
        }


        public TrendLineWithTransaction_Request setTransactionMd5(String value) {
            // A null value is rejected before any state changes, so a failed call leaves both the
            // value and its presence bit as they were.
            if (value == null) {
                throw new NullPointerException();
            }
            transactionMd5_ = value;
            bitField0_ |= 0x2;
            return this;
        }


        public TrendLineWithTransaction_Request clearTransactionMd5() {
            transactionMd5_ = "";
            bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (requstParam != null) {
                output.writeMessage(1, requstParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                output.writeBool(2, ignoreTransaction_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(3, transactionMd5_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (requstParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, requstParam);
            }
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, ignoreTransaction_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, transactionMd5_);
            }
            return size;
        }

        @Override
        public TrendLineWithTransaction_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 (length-delimited), 16 is field 2 as a varint, and 26 is field
                // 3 (length-delimited).
                if (tag == 10) {
                    if (requstParam == null) {
                        requstParam = new TrendLineRequest.TrendLine_Request();
                    }
                    input.readMessage(requstParam);
                } else if (tag == 16) {
                    ignoreTransaction_ = input.readBool();
                    bitField0_ |= 0x1;
                } else if (tag == 26) {
                    // A later tag-26 record replaces the string instead of appending to it.
                    transactionMd5_ = input.readString();
                    bitField0_ |= 0x2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // An unknown tag that WireFormatNano.parseUnknownField cannot skip ends parsing, keeping the fields read
                    // so far.
                    return this;
                }
            }
        }

        /**
         * Merges the stream into a new instance, so fields not present in the stream keep their
         * cleared defaults.
         */
        public static TrendLineWithTransaction_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TrendLineWithTransaction_Request()
                    .mergeFrom(input);
        }

        /**
         * Parses a complete byte array. Malformed data is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static TrendLineWithTransaction_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.<TrendLineWithTransaction_Request>mergeFrom(new TrendLineWithTransaction_Request(), data);
        }
    }
}
