/*
 * Defines a nano protocol-buffer request message with four optional fields: an unsigned uid, two
 * strings named token and model, and an unsigned date. Setters store a value and mark it in a
 * presence mask. computeSerializedSize and writeTo emit only the marked fields, in field order 1
 * to 4. mergeFrom sets the same bits as it decodes, so a field is present after a round trip only
 * if it was set or read.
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
 * Serves only as a namespace for the message class.
 */
public interface StrategyQuoteRequest {
    public final static class StrategyQuote_Request extends MessageNano {
        private static volatile StrategyQuote_Request[] _emptyArray;
        /**
         * This uses the same lazily created, shared zero-length array pattern as the response
         * classes. The lock object InternalNano.LAZY_INIT_LOCK is shared with them.
         */
        public static StrategyQuote_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyQuote_Request[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Presence bits are uid 0x1, token 0x2, model 0x4 and date 0x8.
         */
        private int bitField0_;
        private int date_;
        private String model_;
        private String token_;
        private int uid_;
        public StrategyQuote_Request() {
            clear();
        }
        /**
         * Resets every field and bit, so a reused instance serialises as empty. Strings become
         * empty rather than null, and cachedSize is set to -1 to mark any stored size as stale.
         */
        public StrategyQuote_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            model_ = "";
            date_ = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Each clearX method resets one value and removes only its own bit.
         */
        public StrategyQuote_Request clearDate() {
            date_ = 0;
            bitField0_ = (bitField0_ & ~0x8);
            return this;
        }
        public StrategyQuote_Request clearModel() {
            model_ = "";
            bitField0_ = (bitField0_ & ~0x4);
            return this;
        }
        public StrategyQuote_Request clearToken() {
            token_ = "";
            bitField0_ = (bitField0_ & ~0x2);
            return this;
        }
        public StrategyQuote_Request clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~0x1);
            return this;
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, model_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, date_);
            }
            return size;
        }
        /**
         * Each getter returns the default when its field is unset. The matching hasX method
         * distinguishes that from an explicitly set default.
         */
        public int getDate() {
            return date_;
        }
        public String getModel() {
            return model_;
        }
        public String getToken() {
            return token_;
        }
        public int getUid() {
            return uid_;
        }
        public boolean hasDate() {
            return (bitField0_ & 0x8) != 0;
        }
        public boolean hasModel() {
            return (bitField0_ & 0x4) != 0;
        }
        public boolean hasToken() {
            return (bitField0_ & 0x2) != 0;
        }
        public boolean hasUid() {
            return (bitField0_ & 0x1) != 0;
        }
        /**
         * Decodes a whole buffer into a fresh instance and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static StrategyQuote_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategyQuote_Request(), data);
        }
        public static StrategyQuote_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StrategyQuote_Request().mergeFrom(input);
        }
        @Override
        public StrategyQuote_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tags 8 and 32 carry uid and date as varints, and 18 and 26 carry the two strings.
            // Reading ends on a zero tag or when WireFormatNano.parseUnknownField returns false for an unrecognised tag. A
            // later occurrence of a field overwrites the earlier value and sets its bit.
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
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                        token_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 26: {
                        model_ = input.readString();
                        bitField0_ |= 0x4;
                        break;
                    }
                    case 32: {
                        date_ = input.readUInt32();
                        bitField0_ |= 0x8;
                        break;
                    }
                }
            }
        }
        /**
         * Each setter stores the value, sets its bit and returns this for chaining.
         */
        public StrategyQuote_Request setDate(int value) {
            date_ = value;
            bitField0_ |= 0x8;
            return this;
        }
        public StrategyQuote_Request setModel(String value) {
            // On null, requireNonNull throws before the field or its bit changes. The same holds
            // for setToken.
            model_ = Objects.requireNonNull(value);
            bitField0_ |= 0x4;
            return this;
        }
        public StrategyQuote_Request setToken(String value) {
            token_ = Objects.requireNonNull(value);
            bitField0_ |= 0x2;
            return this;
        }
        public StrategyQuote_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeUInt32(1, uid_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeString(3, model_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeUInt32(4, date_);
            }
            super.writeTo(output);
        }
    }
}
