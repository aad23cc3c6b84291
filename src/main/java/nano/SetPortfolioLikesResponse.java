/*
 * Holds a reply message with the request nested as field 1 and an int32 likes count as field 2.
 * The nested request is present only while the public requestParams field is non-null. likesCount
 * is tracked by bit 1 of bitField0_. computeSerializedSize and writeTo apply the same presence
 * tests in the same order. mergeFrom fills both fields from the wire and creates the nested
 * request only when field 1 arrives.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetPortfolioLikesResponse {
    public static final class SetPortfolioLikes_Response extends MessageNano {
        private static volatile SetPortfolioLikes_Response[] _emptyArray;
        private int bitField0_;
        private int likesCount_;
        /**
         * Null means absent. An assigned instance is encoded with whatever state it has when the
         * reply is written.
         */
        public SetPortfolioLikesRequest.SetPortfolioLikes_Request requestParams;

        public SetPortfolioLikes_Response() {
            this.clear();
        }

        public static SetPortfolioLikes_Response[] emptyArray() {
            if(_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized(object) {
                    if(_emptyArray == null) {
                        _emptyArray = new SetPortfolioLikes_Response[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static SetPortfolioLikes_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<SetPortfolioLikes_Response>mergeFrom(new SetPortfolioLikes_Response(), data);
        }

        public SetPortfolioLikes_Response clear() {
            this.bitField0_ = 0;
            // Dropping the nested request is the only way clear removes field 1, because no bit
            // covers it.
            this.requestParams = null;
            this.likesCount_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public SetPortfolioLikes_Response clearLikesCount() {
            this.likesCount_ = 0;
            // -2 is the complement of 1, so this AND clears only the likes count bit.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.requestParams != null) {
                // Counts the tag, a length prefix and the nested request's own size, which depends
                // on that request's presence bits.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestParams);
            }

            // Adds field 2 only when bit 1 is set. For example, a count of 200 costs one tag byte
            // and two varint bytes.
            return (this.bitField0_ & 1) == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(2, this.likesCount_);
        }

        public int getLikesCount() {
            return this.likesCount_;
        }

        public boolean hasLikesCount() {
            return (this.bitField0_ & 1) != 0;
        }

        public SetPortfolioLikes_Response setLikesCount(int likesCount) {
            this.likesCount_ = likesCount;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.requestParams != null) {
                // Writes field 1 before field 2, matching the order of the size computation.
                output.writeMessage(1, this.requestParams);
            }

            if((this.bitField0_ & 1) != 0) {
                output.writeInt32(2, this.likesCount_);
            }

            super.writeTo(output);
        }

        public static SetPortfolioLikes_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetPortfolioLikes_Response().mergeFrom(input);
        }

        @Override
        public SetPortfolioLikes_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                if(tag == 10) {
                    // A later field-1 entry merges into the existing nested request, so values it
                    // omits survive from the earlier entry.
                    if(this.requestParams == null) {
                        this.requestParams = new SetPortfolioLikesRequest.SetPortfolioLikes_Request();
                    }

                    input.readMessage(this.requestParams);
                    continue;
                }

                if(tag == 16) {
                    // If tag 16 occurs again, the new count overwrites the earlier one.
                    this.likesCount_ = input.readInt32();
                    this.bitField0_ |= 1;
                    continue;
                }

                // Skips unknown tags. An end-group tag makes parseUnknownField return false, which
                // ends the loop.
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }

            return this;
        }
    }

}
