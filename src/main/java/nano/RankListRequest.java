/*
 * Defines protobuf-nano messages for a rank-list request: an outer message carries a repeated list
 * (field 1) of entries, each pairing an optional template name string (field 1) with an optional
 * nested sorted-list request message (field 2). Both classes reset through clear(), which the
 * constructor runs, count their bytes in computeSerializedSize() and emit them in writeTo() in the
 * same field order. Parsing loops over tags in mergeFrom(), appending repeated entries to the
 * existing array and merging a repeated nested message into the instance already held.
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
 * Has no members of its own beyond the nested message classes, so it only groups them under one
 * name.
 */
public interface RankListRequest {
    public static final class RankList_Request extends MessageNano {
        private static volatile RankList_Request[] _emptyArray;
        /**
         * Repeated field 1; clear() sets it to the shared empty array, and null slots are skipped
         * when sizing and writing.
         */
        public Request[] rankListRequest;

        public static RankList_Request[] emptyArray() {
            // Lazy creation with a second check under the library lock, so every caller shares one
            // zero-length array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankList_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankList_Request() {
            clear();
        }

        public static RankList_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankList_Request(), data);
        }

        public RankList_Request clear() {
            this.rankListRequest = Request.emptyArray();
            // -1 marks the cached size as unknown so the next size query recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Request[] requests = this.rankListRequest;
            // With no entries only the base class's count is returned; otherwise each non-null
            // entry adds its tag, length prefix and body.
            if (requests == null || requests.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                Request[] current = this.rankListRequest;
                if (i >= current.length) {
                    return size;
                }
                Request request = current[i];
                if (request != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, request);
                }
                i++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must write exactly the entries computeSerializedSize counted, so both skip null
            // slots the same way.
            Request[] requests = this.rankListRequest;
            if (requests != null && requests.length > 0) {
                int i = 0;
                while (true) {
                    Request[] current = this.rankListRequest;
                    if (i >= current.length) {
                        break;
                    }
                    Request request = current[i];
                    if (request != null) {
                        output.writeMessage(1, request);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static RankList_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RankList_Request().mergeFrom(input);
        }

        @Override
        public RankList_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited (1<<3 | 2); any other tag is skipped, and an
                // end-group tag ends the message.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag-10 records starting with the one just read
                    // and rewinds, so the run is parsed into one new array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Request[] requests = this.rankListRequest;
                    int length = requests == null ? 0 : requests.length;
                    // Appends after existing entries: 1 old entry plus a run of 2 gives newLength
                    // 3, and the loop fills index 1 while the final read fills index 2.
                    int newLength = arrayLength + length;
                    Request[] newArray = new Request[newLength];
                    if (length != 0) {
                        System.arraycopy(this.rankListRequest, 0, newArray, 0, length);
                    }
                    while (length < newLength - 1) {
                        newArray[length] = new Request();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new Request();
                    input.readMessage(newArray[length]);
                    // Swapped in only after the whole run parses, so a failure leaves the earlier
                    // array in place.
                    this.rankListRequest = newArray;
                }
            }
        }

        public static final class Request extends MessageNano {
            private static volatile Request[] _emptyArray;
            /**
             * Bit value 1 marks templateName_ as set or read.
             */
            private int bitField0_;
            /**
             * Defaults to the empty string, never null, because the setter rejects null and
             * clear() resets it to "".
             */
            private String templateName_;
            /**
             * Field 2; null means absent and is not written.
             */
            public SortedListRequest.SortedList_Request templateRankRequest;

            public static Request[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Request[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public Request() {
                clear();
            }

            public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Request(), data);
            }

            public Request clear() {
                this.bitField0_ = 0;
                this.templateName_ = "";
                this.templateRankRequest = null;
                this.cachedSize = -1;
                return this;
            }

            public String getTemplateName() {
                return this.templateName_;
            }

            /**
             * Throws NullPointerException on null before changing any state, which keeps
             * templateName_ non-null for computeStringSize and writeString.
             */
            public Request setTemplateName(String value) {
                if (value != null) {
                    this.templateName_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasTemplateName() {
                return (this.bitField0_ & 1) != 0;
            }

            public Request clearTemplateName() {
                this.templateName_ = "";
                // -2 is ~1, so only the name's presence bit is cleared.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // Counts the name only when its presence bit is set, so an explicitly set
                    // empty string is still written as a zero-length field.
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.templateName_);
                }
                SortedListRequest.SortedList_Request rankRequest = this.templateRankRequest;
                if (rankRequest != null) {
                    return size + CodedOutputByteBufferNano.computeMessageSize(2, rankRequest);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.templateName_);
                }
                SortedListRequest.SortedList_Request rankRequest = this.templateRankRequest;
                if (rankRequest != null) {
                    output.writeMessage(2, rankRequest);
                }
                super.writeTo(output);
            }

            public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Request().mergeFrom(input);
            }

            @Override
            public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        this.templateName_ = input.readString();
                        this.bitField0_ |= 1;
                    } else if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Creates the nested request on first sight only, so a later occurrence of
                        // field 2 merges into it.
                        if (this.templateRankRequest == null) {
                            this.templateRankRequest = new SortedListRequest.SortedList_Request();
                        }
                        input.readMessage(this.templateRankRequest);
                    }
                }
            }
        }
    }
}
