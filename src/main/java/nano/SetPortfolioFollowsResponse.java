/*
 * Holds a reply message that carries the request as a nested message in field 1 and an int32
 * follows count in field 2. The nested request has no presence bit: it is counted and written only
 * while the public requestParams field is non-null. followsCount uses bit 1 of bitField0_.
 * mergeFrom rebuilds both fields from the wire and creates the nested request only when field 1
 * appears.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetPortfolioFollowsResponse {
    public static final class SetPortfolioFollows_Response extends MessageNano {
        private static volatile SetPortfolioFollows_Response[] _emptyArray;
        private int bitField0_;
        private int followsCount_;
        /**
         * Null means absent. Whatever instance is assigned here is encoded with the state it has
         * at write time.
         */
        public SetPortfolioFollowsRequest.SetPortfolioFollows_Request requestParams;

        public SetPortfolioFollows_Response() {
            this.clear();
        }

        public static SetPortfolioFollows_Response[] emptyArray() {
            if(_emptyArray == null) {
                Object object = InternalNano.LAZY_INIT_LOCK;
                synchronized(object) {
                    if(_emptyArray == null) {
                        _emptyArray = new SetPortfolioFollows_Response[0];
                    }
                }
            }

            return _emptyArray;
        }

        public static SetPortfolioFollows_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<SetPortfolioFollows_Response>mergeFrom(new SetPortfolioFollows_Response(), data);
        }

        public SetPortfolioFollows_Response clear() {
            this.bitField0_ = 0;
            // Setting this to null is how clear removes field 1, since no bit tracks it.
            this.requestParams = null;
            this.followsCount_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public SetPortfolioFollows_Response clearFollowsCount() {
            this.followsCount_ = 0;
            // -2 is the complement of 1, so this AND clears only the follows count bit.
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if(this.requestParams != null) {
                // Adds the tag, a length prefix and the nested message's size, which the nested
                // request works out from its own presence bits.
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestParams);
            }

            // Adds field 2 only when bit 1 is set. For example, a count of 5 costs one tag byte
            // and one value byte.
            return (this.bitField0_ & 1) == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(2, this.followsCount_);
        }

        public int getFollowsCount() {
            return this.followsCount_;
        }

        public boolean hasFollowsCount() {
            return (this.bitField0_ & 1) != 0;
        }

        public SetPortfolioFollows_Response setFollowsCount(int followsCount) {
            this.followsCount_ = followsCount;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if(this.requestParams != null) {
                // Writes the nested message first as field 1, in the same order the size
                // computation uses.
                output.writeMessage(1, this.requestParams);
            }

            if((this.bitField0_ & 1) != 0) {
                output.writeInt32(2, this.followsCount_);
            }

            super.writeTo(output);
        }

        public static SetPortfolioFollows_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetPortfolioFollows_Response().mergeFrom(input);
        }

        @Override
        public SetPortfolioFollows_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if(tag == 0) {
                    break;
                }

                if(tag == 10) {
                    // A second field-1 entry merges into the existing nested request instead of
                    // replacing it, so fields missing from the later entry keep their earlier
                    // values.
                    if(this.requestParams == null) {
                        this.requestParams = new SetPortfolioFollowsRequest.SetPortfolioFollows_Request();
                    }

                    input.readMessage(this.requestParams);
                    continue;
                }

                if(tag == 16) {
                    // Tag 16 is field 2 as a varint. If it occurs again, the new count overwrites
                    // the earlier one.
                    this.followsCount_ = input.readInt32();
                    this.bitField0_ |= 1;
                    continue;
                }

                // Skips unknown tags. A false result from parseUnknownField, which it returns on
                // an end-group tag, ends the loop.
                if(!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }

            return this;
        }
    }

}
