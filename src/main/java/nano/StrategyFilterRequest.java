/*
 * Defines a protobuf nano message with two optional scalars, sid (uint32, field 1, presence bit 1)
 * and days (int32, field 2, presence bit 2), plus a nested message field, filter (field 3), that
 * uses null for absence. computeSerializedSize and writeTo cover the fields in the same order, and
 * mergeFrom reads tags until readTag returns 0 or an unknown-field skip stops it.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface StrategyFilterRequest {
    final class StrategyFilter_Request extends MessageNano {
        private static volatile StrategyFilter_Request[] _emptyArray;
        private int bitField0_;
        private int days_;
        public PickStockRequest.PickStock_Request filter;
        private int sid_;

        public StrategyFilter_Request() {
            clear();
        }

        /**
         * Double-checked locking on the shared nano lock returns one zero-length array to every
         * caller.
         */
        public static StrategyFilter_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StrategyFilter_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StrategyFilter_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategyFilter_Request(), data);
        }

        /**
         * filter becomes null, which removes field 3 from the encoding. cachedSize -1 forces the
         * encoded size to be recomputed.
         */
        public StrategyFilter_Request clear() {
            this.bitField0_ = 0;
            this.sid_ = 0;
            this.days_ = 0;
            this.filter = null;
            this.cachedSize = -1;
            return this;
        }

        public StrategyFilter_Request clearDays() {
            this.days_ = 0;
            // -3 is the complement of 2 and clears only the days bit.
            this.bitField0_ &= -3;
            return this;
        }

        public StrategyFilter_Request clearSid() {
            this.sid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // days uses int32, so a negative count costs ten value bytes, while sid uses
                // uint32.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.days_);
            }
            PickStockRequest.PickStock_Request pickStock_Request = this.filter;
            if (pickStock_Request != null) {
                // A non-null filter counts even when it is empty, adding at least a tag byte and a
                // zero length byte.
                return size + CodedOutputByteBufferNano.computeMessageSize(3, pickStock_Request);
            }
            return size;
        }

        public int getDays() {
            return this.days_;
        }

        public int getSid() {
            return this.sid_;
        }

        public boolean hasDays() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasSid() {
            return (this.bitField0_ & 1) != 0;
        }

        public StrategyFilter_Request setDays(int days) {
            this.days_ = days;
            this.bitField0_ |= 2;
            return this;
        }

        public StrategyFilter_Request setSid(int sid) {
            this.sid_ = sid;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The writes follow computeSerializedSize exactly, and the two must stay in step.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.sid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.days_);
            }
            PickStockRequest.PickStock_Request pickStock_Request = this.filter;
            if (pickStock_Request != null) {
                output.writeMessage(3, pickStock_Request);
            }
            super.writeTo(output);
        }

        public static StrategyFilter_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StrategyFilter_Request().mergeFrom(input);
        }

        @Override
        public StrategyFilter_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.sid_ = input.readUInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.days_ = input.readInt32();
                    this.bitField0_ |= 2;
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing filter is reused, so repeated field-3 occurrences merge into one
                    // object.
                    if (this.filter == null) {
                        this.filter = new PickStockRequest.PickStock_Request();
                    }
                    input.readMessage(this.filter);
                }
            }
        }
    }
}
