/*
 * Holds a request with three optional fields, a string token and two ints, and converts it to and
 * from the protocol buffer wire format through the nano runtime. Each setter stores a value and
 * raises a bit in bitField0_. computeSerializedSize and writeTo emit only the fields whose bit is
 * up, and mergeFrom raises the same bits as it reads. Presence is decided by the bit alone, so a
 * field set to 0 or "" is still written.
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

public interface GetPortfolioDetailRequest {
    public static final class GetPortfolioDetail_Request extends MessageNano {
        private static volatile GetPortfolioDetail_Request[] _emptyArray;
        /**
         * Presence bits: 1 for token, 2 for uid, 4 for pid; every has, set, clear, size and write
         * method tests these masks.
         */
        private int bitField0_;
        private int pid_;
        private String token_;
        private int uid_;

        public GetPortfolioDetail_Request() {
            this.clear();
        }

        /**
         * Builds one shared zero-length array on first use; the volatile field and a second null
         * check under the library's shared lock keep racing first callers from creating two
         * arrays.
         */
        public static GetPortfolioDetail_Request[] emptyArray() {
            if (GetPortfolioDetail_Request._emptyArray == null) {
                Object lock = InternalNano.LAZY_INIT_LOCK;
                synchronized (lock) {
                    if (GetPortfolioDetail_Request._emptyArray == null) {
                        GetPortfolioDetail_Request._emptyArray = new GetPortfolioDetail_Request[0];
                    }
                }
            }
            return GetPortfolioDetail_Request._emptyArray;
        }

        public static GetPortfolioDetail_Request parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetPortfolioDetail_Request(), array);
        }

        public GetPortfolioDetail_Request clear() {
            this.bitField0_ = 0;
            this.token_ = "";
            this.uid_ = 0;
            this.pid_ = 0;
            // -1 marks the cached size as stale, so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        public GetPortfolioDetail_Request clearPid() {
            this.pid_ = 0;
            // -5 is the complement of 4, so only pid's bit drops and the other two stay.
            this.bitField0_ &= -5;
            return this;
        }

        public GetPortfolioDetail_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public GetPortfolioDetail_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Token "abc" costs 1 tag byte, 1 length byte and 3 bytes, 5 in all; uid 300 costs 1
            // tag byte plus a 2-byte varint; pid always costs 5, since fixed32 adds 4 bytes after
            // the tag.
            if((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uid_);
            }
            if((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(3, this.pid_);
            }
            return size;
        }

        public int getPid() {
            return this.pid_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasPid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public GetPortfolioDetail_Request setPid(int pid) {
            this.pid_ = pid;
            this.bitField0_ |= 4;
            return this;
        }

        public GetPortfolioDetail_Request setToken(String token) {
            // A null token throws before the field or its bit changes.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public GetPortfolioDetail_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 2;
            return this;
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in field-number order under the same bit tests as computeSerializedSize;
            // MessageNano.toByteArray sizes its array from that method, so the two must agree.
            if((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }
            if((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.uid_);
            }
            if((this.bitField0_ & 4) != 0) {
                output.writeFixed32(3, this.pid_);
            }
            super.writeTo(output);
        }

        public static GetPortfolioDetail_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPortfolioDetail_Request().mergeFrom(input);
        }

        @Override  // com.google.protobuf.nano.MessageNano
        public GetPortfolioDetail_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Merges into the current state: fields absent from the input keep their values, bits
            // are only raised, and a field that repeats keeps its last value.
            while(true) {
                // A tag is field number * 8 plus wire type: 10 is field 1 length-delimited, 16 is
                // field 2 varint and 29 is field 3 fixed32; 0 means the input ended.
                int tag = input.readTag();
                if(tag == 0) {
                    return this;
                }
                if(tag == 10) {
                    this.token_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                }
                if(tag != 16) {
                    if(tag != 29) {
                        // Other tags, including a known field number with another wire type, are
                        // skipped and not stored; a false return signals an end-group tag and ends
                        // this message.
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                    else {
                        this.pid_ = input.readFixed32();
                        this.bitField0_ |= 4;
                    }
                }
                else {
                    this.uid_ = input.readUInt32();
                    this.bitField0_ |= 2;
                }
            }
        }
    }

}
