/*
 * Defines a request message with an optional unsigned user number in field 1 and a token string in
 * field 2, each guarded by a bit in a private presence mask. Setters and parsing set the bit and
 * clearers remove it. computeSerializedSize counts, and writeTo writes in field order, only the
 * fields whose bit is set. parseFrom creates a fresh instance and fills it through mergeFrom,
 * which reads tags until the end of input.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetMergeCodeListRequest {
    public final static class GetMergeCodeList_Request extends MessageNano {
        private static volatile GetMergeCodeList_Request[] _emptyArray;

        public static GetMergeCodeList_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMergeCodeList_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 marks uid and 0x2 marks token as present; clear() resets both, so a new instance
         * writes no fields.
         */
        private int bitField0_;
        // optional uint32 uid = 1;
        private int uid_;

        // optional string token = 2;
        private String token_;


        public GetMergeCodeList_Request() {
            clear();
        }
        public GetMergeCodeList_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            cachedSize = -1;
            return this;
        }

        public GetMergeCodeList_Request clearToken() {
            token_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public GetMergeCodeList_Request clearUid() {
            uid_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * uid is an int sized as an unsigned varint, so values up to 127 take one byte after the
         * one-byte tag; a token of "abc" adds a tag, a length byte and three bytes, 5 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            return size;
        }


        public String getToken() {
            return token_;
        }



        public int getUid() {
            return uid_;
        }



        public boolean hasToken() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Null is rejected so token_ is never null when it is sized or written; an empty string is
         * kept and still marked present.
         */
        public GetMergeCodeList_Request setToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            token_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public GetMergeCodeList_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        @Override
        public void writeTo( CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, uid_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(2, token_);
            }
            super.writeTo(output);
        }

        public static GetMergeCodeList_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetMergeCodeList_Request(), data);
        }

        public static GetMergeCodeList_Request parseFrom( CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetMergeCodeList_Request()
                    .mergeFrom(input);
        }

        /**
         * Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; a repeated tag
         * overwrites the earlier value. Other tags are skipped by the library, and an end-group
         * tag or the end of input stops the loop.
         */
        @Override
        public GetMergeCodeList_Request mergeFrom(
                 CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // 1: Integer
                        uid_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        continue;
                    }
                    case 18: {
                        // 2: String
                        token_ = input.readString();
                        bitField0_ |= 0x00000002;
                        continue;
                    }
                }
            }
        }
    }
}
