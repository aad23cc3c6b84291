/*
 * Defines a protobuf-nano message that wraps an EnterRoom_Request under field 1 and an optional
 * signed int32 status under field 2. Status presence uses bit 0x1 of bitField0_, while the nested
 * request counts as present whenever the public input field is non-null. computeSerializedSize,
 * writeTo and mergeFrom all follow these two rules in field-number order.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface EnterRoomResponse {
    public static final class EnterRoom_Response extends MessageNano {
        private static volatile EnterRoom_Response[] _emptyArray;
        private int bitField0_;
        /**
         * Public and without a presence bit. Assigning null removes field 1 from the output, and
         * clear sets it back to null.
         */
        public EnterRoomRequest.EnterRoom_Request input;
        private int status_;

        public EnterRoom_Response() {
            clear();
        }

        public static EnterRoom_Response[] emptyArray() {
            if (EnterRoom_Response._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EnterRoom_Response._emptyArray == null) {
                        EnterRoom_Response._emptyArray = new EnterRoom_Response[0];
                    }
                }
            }
            return EnterRoom_Response._emptyArray;
        }

        public static EnterRoom_Response parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EnterRoom_Response(), array);
        }

        public EnterRoom_Response clear() {
            this.bitField0_ = 0;
            this.input = null;
            this.status_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public EnterRoom_Response clearStatus() {
            this.status_ = 0;
            bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Read once into a local so that the null test and the size call see the same object.
            final EnterRoomRequest.EnterRoom_Request input = this.input;
            if (input != null) {
                // computeMessageSize counts the tag, the length prefix and the nested request's
                // own encoded size.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if ((this.bitField0_ & 0x1) != 0x0) {
                // A negative status is sign-extended and costs ten value bytes plus one tag byte.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
            }
            return computeSerializedSize;
        }

        public int getStatus() {
            return this.status_;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public EnterRoom_Response setStatus(final int status_) {
            this.status_ = status_;
            this.bitField0_ |= 0x1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            final EnterRoomRequest.EnterRoom_Request input = this.input;
            if (input != null) {
                output.writeMessage(1, input);
            }
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeInt32(2, this.status_);
            }
            super.writeTo(output);
        }

        public static EnterRoom_Response parseFrom(final CodedInputByteBufferNano buffer) throws IOException {
            return new EnterRoom_Response().mergeFrom(buffer);
        }

        @Override
        public EnterRoom_Response mergeFrom(final CodedInputByteBufferNano buffer) throws IOException {
            while (true) {
                final int tag = buffer.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 length-delimited (1<<3|2) and tag 16 is field 2 as a varint;
                // any other tag goes to parseUnknownField.
                if (tag != 10) {
                    if (tag != 16) {
                        if (WireFormatNano.parseUnknownField(buffer, tag)) {
                            continue;
                        }
                        return this;
                    } else {
                        this.status_ = buffer.readInt32();
                        this.bitField0_ |= 0x1;
                    }
                } else {
                    // An existing input is reused, so a second field 1 in the stream merges into
                    // the first rather than replacing it. Only a null input gets a fresh request.
                    if (this.input == null) {
                        this.input = new EnterRoomRequest.EnterRoom_Request();
                    }
                    buffer.readMessage(this.input);
                }
            }
            return this;
        }
    }
}
