/*
 * Holds a four-field protocol buffer message: a string token, two int32 values named uid and pid,
 * and a boolean cancel. Each field has a presence bit in bitField0_. Setters store a value and
 * raise its bit, the clear methods reset the value and drop the bit, and the has methods read the
 * bit back. computeSerializedSize and writeTo both check the bits in field order 1 to 4, so only
 * fields whose bit is set reach the wire. mergeFrom reverses writeTo, dispatching on wire tags and
 * raising the same bits.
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

public interface SetPortfolioFollowsRequest {
    public static final class SetPortfolioFollows_Request extends MessageNano {
        /**
         * Created lazily and shared. The volatile modifier lets the double-checked locking in
         * emptyArray hand the finished array to other threads.
         */
        private static volatile SetPortfolioFollows_Request[] _emptyArray;
        /**
         * Presence bits are 1 for token, 2 for uid, 4 for pid and 8 for cancel. A field whose bit
         * is clear is neither counted nor written.
         */
        private int bitField0_;
        private boolean cancel_;
        private int pid_;
        private String token_;
        private int uid_;

        public SetPortfolioFollows_Request() {
            this.clear();
        }

        public static SetPortfolioFollows_Request[] emptyArray() {
            if(_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized(object) {
                    if(_emptyArray == null) {
                        _emptyArray = new SetPortfolioFollows_Request[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Merges the bytes into a fresh instance, so nothing from earlier messages carries over.
         */
        public static SetPortfolioFollows_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<SetPortfolioFollows_Request>mergeFrom(new SetPortfolioFollows_Request(), data);
        }

        public SetPortfolioFollows_Request clear() {
            this.bitField0_ = 0;
            this.token_ = "";
            this.uid_ = 0;
            this.pid_ = 0;
            this.cancel_ = false;
            // A value of -1 marks the cached size as stale, so the next size query recomputes it
            // instead of reusing a figure from before the reset.
            this.cachedSize = -1;
            return this;
        }

        public SetPortfolioFollows_Request clearCancel() {
            this.cancel_ = false;
            // -9 is the complement of 8, so this AND drops only the cancel bit. The other clear
            // methods use -5, -2 and -3 in the same way for bits 4, 1 and 2.
            this.bitField0_ &= -9;
            return this;
        }

        public SetPortfolioFollows_Request clearPid() {
            this.pid_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public SetPortfolioFollows_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public SetPortfolioFollows_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each term adds the tag plus the encoded value. For example, uid 300 with bit 2 set
            // adds one tag byte and two varint bytes, three in all. A negative int32 is
            // sign-extended to ten varint bytes.
            if((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }

            if((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.uid_);
            }

            if((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.pid_);
            }

            if((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.cancel_);
            }

            return size;
        }

        public boolean getCancel() {
            return this.cancel_;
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
         * Tells an unset cancel from an explicit false, which getCancel cannot do because both
         * return false.
         */
        public boolean hasCancel() {
            return (this.bitField0_ & 8) != 0;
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

        /**
         * Raises the bit even for false, so an explicit false is still written as field 4.
         */
        public SetPortfolioFollows_Request setCancel(boolean cancel) {
            this.cancel_ = cancel;
            this.bitField0_ |= 8;
            return this;
        }

        public SetPortfolioFollows_Request setPid(int pid) {
            this.pid_ = pid;
            this.bitField0_ |= 4;
            return this;
        }

        public SetPortfolioFollows_Request setToken(String token) {
            // Rejects null here, so a null value never sits behind a raised token bit.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public SetPortfolioFollows_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in the same order and under the same conditions as computeSerializedSize,
            // which keeps the byte count and the bytes written in step.
            if((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }

            if((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.uid_);
            }

            if((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.pid_);
            }

            if((this.bitField0_ & 8) != 0) {
                output.writeBool(4, this.cancel_);
            }

            super.writeTo(output);
        }

        public static SetPortfolioFollows_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetPortfolioFollows_Request().mergeFrom(input);
        }

        @Override
        public SetPortfolioFollows_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                // A tag is the field number times 8 plus the wire type. Tag 10 is field 1,
                // length-delimited (token), and tags 16, 24 and 32 are fields 2, 3 and 4 as
                // varints.
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                if(tag == 10) {
                    // A repeated tag overwrites the earlier value, so the last occurrence in the
                    // input wins.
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

                if(tag == 32) {
                    this.cancel_ = input.readBool();
                    this.bitField0_ |= 8;
                    continue;
                }

                // Skips unrecognised tags. A false result, which parseUnknownField returns on an
                // end-group tag, stops the loop and keeps whatever was read so far.
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }

            return this;
        }
    }

}
