/*
 * Defines a protobuf-nano message that nests a QueryStatus_Request at field 1 and a repeated list
 * of UserStatus records at field 2, plus the UserStatus message with optional id (int64), status
 * (uint32) and miss (int64) fields. Each message sizes, writes and parses its own fields. The
 * outer writeTo and computeSerializedSize hand off to the nested messages through writeMessage and
 * computeMessageSize, and the outer mergeFrom passes each length-delimited entry to a nested
 * mergeFrom via readMessage. UserStatus tracks presence in a bit mask, while the outer message
 * treats a null input or a null array element as absent.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface QueryStatusResponse {
    final class QueryStatus_Response extends MessageNano {
        private static volatile QueryStatus_Response[] _emptyArray;

        /**
         * Null means field 1 is absent. It is allocated only when parsing meets tag 10, and it is
         * reused if the tag appears again.
         */
        public QueryStatusRequest.QueryStatus_Request input;

        /**
         * Null elements are allowed and are skipped both when sizing and when writing, so they are
         * gone after a round trip.
         */
        public UserStatus[] output;

        public QueryStatus_Response() {
            clear();
        }

        public static QueryStatus_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryStatus_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryStatus_Response parseFrom(byte[] content) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryStatus_Response(), content);
        }

        /**
         * output is reset to a shared zero-length array, which has no elements to change.
         * mergeFrom always builds a new array rather than writing into the old one.
         */
        public QueryStatus_Response clear() {
            input = null;
            output = UserStatus.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size, so a nested message with no fields still costs two bytes.
            if (this.input != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
            }
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; i++) {
                    UserStatus element = this.output[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * The parameter named output shadows the field of the same name, so the field is reached
         * only through this.output; input shadows the field in the same way in mergeFrom.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.input != null) {
                output.writeMessage(1, this.input);
            }
            if (this.output != null && this.output.length > 0) {
                for (int i = 0; i < this.output.length; i++) {
                    UserStatus element = this.output[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static QueryStatus_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryStatus_Response()
                    .mergeFrom(input);
        }

        /**
         * Does not clear first: a second tag-10 entry merges into the existing request, and tag-18
         * entries are appended after the existing output elements.
         */
        @Override
        public QueryStatus_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Unknown tags are skipped. If WireFormatNano.parseUnknownField returns false, parsing ends and the
                    // fields read so far are kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }

                    case 10: {
                        if (this.input == null) {
                            this.input = new QueryStatusRequest.QueryStatus_Request();
                        }
                        // readMessage reads a length prefix and lets the nested message parse only
                        // that many bytes into this.input.
                        input.readMessage(this.input);
                        break;
                    }

                    case 18: {
                        // Counts the run of consecutive tag-18 entries starting at the current
                        // one, so a run of three added to two existing elements yields an array of
                        // five.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = (this.output == null) ? 0 : this.output.length;
                        UserStatus[] arr = new UserStatus[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.output, 0, arr, 0, i);
                        }

                        // After each element except the last, the next tag is taken, which the
                        // count from WireFormatNano.getRepeatedFieldArrayLength shows to be 18. The final element leaves the following
                        // tag for the main loop.
                        for (; i < arr.length - 1; i++) {
                            arr[i] = new UserStatus();
                            input.readMessage(arr[i]);
                            input.readTag();
                        }

                        arr[i] = new UserStatus();
                        input.readMessage(arr[i]);
                        this.output = arr;
                        break;
                    }
                }
            }
        }

        public static final class UserStatus extends MessageNano {
            private static volatile UserStatus[] _emptyArray;

            /**
             * Presence bits: 0x1 for id, 0x2 for status and 0x4 for miss, in field order. Each
             * setter sets its bit, and each clearer removes it while resetting the value.
             */
            private int bitField0_;
            private long id_;
            private int status_;
            private long miss_;

            public UserStatus() {
                clear();
            }

            /**
             * Lazily creates one shared zero-length array, checking the volatile field twice so
             * the lock is taken only until the array exists. The outer clear uses it for output.
             */
            public static UserStatus[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new UserStatus[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static UserStatus parseFrom(byte[] content) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new UserStatus(), content);
            }

            /**
             * Zeroes all three values and their presence bits, so the has methods report false
             * until a setter or a parsed tag sets them again.
             */
            public UserStatus clear() {
                bitField0_ = 0;
                id_ = 0L;
                status_ = 0;
                miss_ = 0L;
                cachedSize = -1;
                return this;
            }

            public UserStatus clearId() {
                id_ = 0L;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }

            public UserStatus clearMiss() {
                miss_ = 0L;
                bitField0_ = (bitField0_ & ~0x4);
                return this;
            }

            public UserStatus clearStatus() {
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x2);
                return this;
            }

            /**
             * Only fields with their bit set contribute. Example: with id = 1 and status = 2 set
             * and miss unset, id costs 2 bytes (tag 8 plus one varint byte) and status 2 more, 4
             * in total.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    // status is an int field using its own encoder calls (computeUInt32Size for size, writeUInt32 for
                    // writing, readUInt32 for reading). Changing one of these means changing the other two.
                    size += CodedOutputByteBufferNano.computeUInt32Size(2, this.status_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(3, this.miss_);
                }
                return size;
            }

            public long getId() {
                return id_;
            }

            public long getMiss() {
                return miss_;
            }

            /**
             * Returns 0 when status is unset, the same as an explicit 0; hasStatus tells the two
             * apart.
             */
            public int getStatus() {
                return status_;
            }

            public boolean hasId() {
                return (bitField0_ & 0x1) != 0;
            }

            public boolean hasMiss() {
                return (bitField0_ & 0x4) != 0;
            }

            public boolean hasStatus() {
                return (bitField0_ & 0x2) != 0;
            }

            public UserStatus setId(long value) {
                id_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public UserStatus setMiss(long value) {
                miss_ = value;
                bitField0_ |= 0x4;
                return this;
            }

            public UserStatus setStatus(int value) {
                status_ = value;
                bitField0_ |= 0x2;
                return this;
            }

            /**
             * Writes the present fields in field-number order with the same encoders the size
             * computation uses, so the byte count matches computeSerializedSize.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 0x1) != 0) {
                    output.writeInt64(1, this.id_);
                }
                if ((bitField0_ & 0x2) != 0) {
                    output.writeUInt32(2, this.status_);
                }
                if ((bitField0_ & 0x4) != 0) {
                    output.writeInt64(3, this.miss_);
                }
                super.writeTo(output);
            }

            public static UserStatus parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new UserStatus()
                        .mergeFrom(input);
            }

            @Override
            public UserStatus mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                // Reads tags until the end of input (tag 0) or until WireFormatNano.parseUnknownField declines to skip a tag.
                // A repeated scalar tag overwrites the earlier value and sets its bit again.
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

                        // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. Any other tag,
                        // including a length-delimited form of these fields, goes to the default
                        // branch and is skipped.
                        case 8: {
                            id_ = input.readInt64();
                            bitField0_ |= 0x1;
                            break;
                        }

                        case 16: {
                            status_ = input.readUInt32();
                            bitField0_ |= 0x2;
                            break;
                        }

                        case 24: {
                            miss_ = input.readInt64();
                            bitField0_ |= 0x4;
                            break;
                        }
                    }
                }
            }

        }
    }
}
