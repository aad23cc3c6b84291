/*
 * Holds a three-field protocol buffer message: a string token and two int32 values named uid and
 * pid. Each field is tracked by a presence bit in bitField0_ rather than by comparing it with its
 * default. Setters raise a field's bit, the clear methods drop it, and the has methods test it.
 * computeSerializedSize and writeTo use the same bits in field order 1 to 3. mergeFrom decodes the
 * wire tags back into the fields and raises the matching bits.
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

public interface SetPortfolioLikesRequest {
    public static final class SetPortfolioLikes_Request extends MessageNano {
        /**
         * Shared zero-length array. It is volatile so that the double-checked locking in
         * emptyArray hands the finished array to other threads.
         */
        private static volatile SetPortfolioLikes_Request[] _emptyArray;
        /**
         * Presence bits are 1 for token, 2 for uid and 4 for pid. A field whose bit is clear is
         * skipped by both the size computation and writeTo.
         */
        private int bitField0_;
        private int pid_;
        private String token_;
        private int uid_;

        public SetPortfolioLikes_Request() {
            this.clear();
        }

        public static SetPortfolioLikes_Request[] emptyArray() {
            if(_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized(object) {
                    if(_emptyArray == null) {
                        _emptyArray = new SetPortfolioLikes_Request[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static SetPortfolioLikes_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<SetPortfolioLikes_Request>mergeFrom(new SetPortfolioLikes_Request(), data);
        }

        public SetPortfolioLikes_Request clear() {
            this.bitField0_ = 0;
            this.token_ = "";
            this.uid_ = 0;
            this.pid_ = 0;
            // A value of -1 marks any cached size as stale after the reset.
            this.cachedSize = -1;
            return this;
        }

        public SetPortfolioLikes_Request clearPid() {
            this.pid_ = 0;
            // -5 is the complement of 4, so this AND clears only the pid bit. clearToken and
            // clearUid use -2 and -3 for bits 1 and 2.
            this.bitField0_ &= -5;
            return this;
        }

        public SetPortfolioLikes_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public SetPortfolioLikes_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if((this.bitField0_ & 1) != 0) {
                // Adds the tag, the length prefix and the string's encoded bytes. For example, a
                // five-character ASCII token costs 1 + 1 + 5 = 7 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }

            if((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.uid_);
            }

            // Adds pid only when bit 4 is set. For example, pid 1 costs one tag byte and one value
            // byte, and a negative pid costs one plus ten.
            return (this.bitField0_ & 4) == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(3, this.pid_);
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

        /**
         * Tells an unset pid from an explicit 0, since getPid returns 0 in both cases.
         */
        public boolean hasPid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public SetPortfolioLikes_Request setPid(int pid) {
            this.pid_ = pid;
            this.bitField0_ |= 4;
            return this;
        }

        public SetPortfolioLikes_Request setToken(String token) {
            // Rejects null before the bit is raised, so a set token bit always has a string behind
            // it.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public SetPortfolioLikes_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in the same order and under the same bit tests as computeSerializedSize, so
            // the byte count matches what is written.
            if((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }

            if((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.uid_);
            }

            if((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.pid_);
            }

            super.writeTo(output);
        }

        public static SetPortfolioLikes_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetPortfolioLikes_Request().mergeFrom(input);
        }

        @Override
        public SetPortfolioLikes_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                // Tag 10 is field 1, length-delimited, and tags 16 and 24 are fields 2 and 3 as
                // varints. A tag of 0 means the input has ended.
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                if(tag == 10) {
                    // A repeated field overwrites the earlier value, so the last one read wins.
                    this.token_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                }

                if(tag == 16) {
                    this.uid_ = input.readInt32();
                    this.bitField0_ |= 2;
                    continue;
                }

                if(tag == 24) {
                    this.pid_ = input.readInt32();
                    this.bitField0_ |= 4;
                    continue;
                }

                // Skips tags this message does not know. A false result, returned on an end-group
                // tag, ends the loop with the fields read so far.
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }

            return this;
        }
    }

}
