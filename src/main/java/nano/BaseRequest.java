/*
 * Defines an envelope message made of an optional Header (field 1) and an opaque byte payload
 * (field 2). The Header carries a string id and a uint32 proto value. Presence of the payload is
 * tracked by a bit and the header by null. Each class keeps its sizing and writing methods in step
 * field for field, and mergeFrom fills fields from the tags it reads, skipping unknown ones.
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
 * Serves only as a namespace for the message class.
 */
public interface BaseRequest {

    final class Base_Request extends MessageNano {
        private static volatile Base_Request[] _emptyArray;

        /**
         * Only bit 0x1 is used, marking content_ as present.
         */
        private int bitField0_;

        /**
         * Written as field 1 whenever non-null. mergeFrom reuses an existing instance and merges
         * into it.
         */
        public Base_Request.Header header;

        /**
         * Never null after construction: clear() and clearContent() reset it to the library's
         * empty array, and setContent rejects null.
         */
        private byte[] content_;

        public Base_Request() {
            clear();
        }

        /**
         * Shared zero-length array, created once under the library's lazy-init lock with a second
         * null check inside.
         */
        public static Base_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Base_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Base_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Base_Request(), data);
        }

        public Base_Request clear() {
            bitField0_ = 0;
            header = null;
            content_ = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        /**
         * Dropping the bit leaves field 2 out of the output. An empty array set through setContent
         * would still write a tag and a zero length.
         */
        public Base_Request clearContent() {
            content_ = WireFormatNano.EMPTY_BYTES;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // computeBytesSize counts the tag, the length prefix and the payload bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(2, content_);
            }
            return size;
        }

        /**
         * Returns the stored array itself, so changes made through it alter the message.
         */
        public byte[] getContent() {
            return content_;
        }

        public boolean hasContent() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Keeps the caller's array reference as given. Null is refused so writeTo never meets a
         * null payload.
         */
        public Base_Request setContent(byte[] value) {
            if (value == null) {
                throw new NullPointerException();
            }
            content_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeBytes(2, content_);
            }
            super.writeTo(output);
        }

        public static Base_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Base_Request().mergeFrom(input);
        }

        @Override
        public Base_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until 0 or an end-group tag. Each tag is handled by its case or skipped.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    // Done.
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited. Tag 18 below is field 2, also
                    // length-delimited.
                    case 10: {
                        if (header == null) {
                            header = new Base_Request.Header();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // A repeated field 2 replaces the earlier payload rather than appending to
                        // it.
                        content_ = input.readBytes();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Nested header with a string id (field 1, tag 10) and a uint32 proto (field 2, tag 16),
         * each with its own presence bit.
         */
        public static final class Header extends MessageNano {
            private static volatile Base_Request.Header[] _emptyArray;

            /**
             * Bit 0x1 marks id_ and bit 0x2 marks proto_.
             */
            private int bitField0_;

            private String id_;

            private int proto_;

            public Header() {
                clear();
            }

            public static Base_Request.Header[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Base_Request.Header[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Base_Request.Header parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Base_Request.Header(), data);
            }

            public Base_Request.Header clear() {
                bitField0_ = 0;
                // id_ starts as an empty string rather than null, so getId never returns null
                // after clear().
                id_ = "";
                proto_ = 0;
                cachedSize = -1;
                return this;
            }

            public Base_Request.Header clearId() {
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Base_Request.Header clearProto() {
                proto_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    // computeStringSize counts the tag, the length prefix and the UTF-8 encoded
                    // bytes of the id.
                    size += CodedOutputByteBufferNano.computeStringSize(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, proto_);
                }
                return size;
            }

            public String getId() {
                return id_;
            }

            public int getProto() {
                return proto_;
            }

            public boolean hasId() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasProto() {
                return (bitField0_ & 0x00000002) != 0;
            }

            /**
             * Null is rejected so writeString never receives a null id.
             */
            public Base_Request.Header setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public Base_Request.Header setProto(int value) {
                proto_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeString(1, id_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, proto_);
                }
                super.writeTo(output);
            }

            public static Base_Request.Header parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Base_Request.Header().mergeFrom(input);
            }

            @Override
            public Base_Request.Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Same tag loop as the outer message. Unknown fields are skipped and not kept.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        // Done.
                        break;
                    }
                    switch (tag) {
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            // A later tag 10 overwrites the earlier id and sets its bit again.
                            id_ = input.readString();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            proto_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
                return this;
            }
        }
    }
}
