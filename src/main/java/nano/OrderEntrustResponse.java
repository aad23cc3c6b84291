/*
 * Holds the reply to an order entry: an optional embedded copy of the request message, a 64-bit
 * entrust number and a display message. It converts them to and from the protobuf wire format.
 * entrustNo and showMsg track presence through bits 1 and 2 of bitField0_, while requestParam
 * counts as present exactly when the public field is non-null. computeSerializedSize and writeTo
 * emit fields 1 to 3 in order. mergeFrom parses them back and lets readMessage feed the nested
 * bytes to OrderEntrust_Request.mergeFrom.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface OrderEntrustResponse {

    final class OrderEntrust_Response extends MessageNano {
        private static volatile OrderEntrust_Response[] _emptyArray;

        public static OrderEntrust_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OrderEntrust_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        private long entrustNo_;
        /**
         * Public field with no presence bit; null means absent, and callers assign it directly.
         */
        public OrderEntrustRequest.OrderEntrust_Request requestParam;
        private String showMsg_;

        public OrderEntrust_Response() {
            clear();
        }

        public static OrderEntrust_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new OrderEntrust_Response(), data);
        }

        public static OrderEntrust_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OrderEntrust_Response().mergeFrom(input);
        }

        /**
         * Only drops the reference to any nested request rather than clearing that object, so an
         * instance held elsewhere is left untouched.
         */
        public OrderEntrust_Response clear() {
            bitField0_ = 0;
            requestParam = null;
            entrustNo_ = 0L;
            showMsg_ = "";
            cachedSize = -1;
            return this;
        }

        public OrderEntrust_Response clearEntrustNo() {
            entrustNo_ = 0L;
            bitField0_ &= ~1;
            return this;
        }

        public OrderEntrust_Response clearShowMsg() {
            showMsg_ = "";
            bitField0_ &= ~2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Read once into a local so that the null check and the sizing use the same reference.
            OrderEntrustRequest.OrderEntrust_Request request = requestParam;
            if (request != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            if ((bitField0_ & 1) != 0) {
                // entrustNo is a long on field 2, so it uses the 64-bit sizer computeUInt64Size and writer writeUInt64,
                // matching the readUInt64 reader in mergeFrom.
                size += CodedOutputByteBufferNano.computeUInt64Size(2, entrustNo_);
            }
            return (bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, showMsg_) : size;
        }

        public long getEntrustNo() {
            return entrustNo_;
        }

        public String getShowMsg() {
            return showMsg_;
        }

        public boolean hasEntrustNo() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasShowMsg() {
            return (bitField0_ & 2) != 0;
        }

        public OrderEntrust_Response setEntrustNo(long value) {
            entrustNo_ = value;
            bitField0_ |= 1;
            return this;
        }

        public OrderEntrust_Response setShowMsg(String value) {
            if (value != null) {
                showMsg_ = value;
                bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            OrderEntrustRequest.OrderEntrust_Request request = requestParam;
            if (request != null) {
                output.writeMessage(1, request);
            }
            if ((bitField0_ & 1) != 0) {
                output.writeUInt64(2, entrustNo_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeString(3, showMsg_);
            }
            super.writeTo(output);
        }

        /**
         * Tags: 10 is field 1 length-delimited, 16 is field 2 varint, 26 is field 3
         * length-delimited; any other tag goes to parseUnknownField, and a false result ends
         * parsing.
         */
        @Override
        public OrderEntrust_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            showMsg_ = input.readString();
                            bitField0_ |= 2;
                        }
                    } else {
                        entrustNo_ = input.readUInt64();
                        bitField0_ |= 1;
                    }
                } else {
                    // An existing requestParam is merged into rather than replaced, so a second
                    // field-1 record updates the same object, and fields it lacks keep their
                    // earlier values.
                    if (requestParam == null) {
                        requestParam = new OrderEntrustRequest.OrderEntrust_Request();
                    }
                    input.readMessage(requestParam);
                }
            }
        }
    }
}
