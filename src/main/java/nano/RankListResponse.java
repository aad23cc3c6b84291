package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Answer to a RankList_Request: one Response per request, in the same order, as repeated field 1.
 * Each Response mirrors RankList_Request.Request: the template name (field 1) and the sorted list
 * answering its templateRankRequest (field 2).
 */
public interface RankListResponse {
    public static class RankList_Response extends MessageNano {
        public Response[] rankListResponse;

        public RankList_Response() {
            // Starts empty, not null, so the first merge appends from zero.
            rankListResponse = new Response[0];
            // -1 marks the size as not yet computed.
            cachedSize = -1;
        }

        public static RankList_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException on bytes that do not parse.
            return MessageNano.mergeFrom(new RankList_Response(), data);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rankListResponse != null) {
                for (Response response : rankListResponse) {
                    // Null entries are skipped here and in writeTo alike, so the size matches the
                    // bytes written.
                    if (response != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, response);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (rankListResponse != null) {
                for (Response response : rankListResponse) {
                    if (response != null) {
                        output.writeMessage(1, response);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public RankList_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 means the input has ended.
                if (tag == 0) {
                    return this;
                }
                // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
                if (tag == 10) {
                    // Counts this entry and the tag-10 entries that follow it, so the array grows
                    // once. E.g. 2 held and 3 in a row give 5 slots.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = rankListResponse == null ? 0 : rankListResponse.length;
                    Response[] newArray = new Response[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(rankListResponse, 0, newArray, 0, i);
                    }
                    // Each entry but the last reads the next tag, which is the next counted tag
                    // 10. The tag after the last entry is left to the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Response();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Response();
                    input.readMessage(newArray[i]);
                    rankListResponse = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static final class Response extends MessageNano {
            private String templateName_ = "";
            public SortedListResponse.SortedList_Response templateRankResponse;

            public Response() {
                cachedSize = -1;
            }

            public String getTemplateName() {
                return templateName_;
            }

            public Response setTemplateName(String value) {
                // Rejecting null keeps templateName_ non-null, which the isEmpty() checks below
                // rely on.
                if (value == null) {
                    throw new NullPointerException();
                }
                templateName_ = value;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An empty name is not written and reads back as "", so empty and unset look the
                // same.
                if (!templateName_.isEmpty()) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, templateName_);
                }
                if (templateRankResponse != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, templateRankResponse);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (!templateName_.isEmpty()) {
                    output.writeString(1, templateName_);
                }
                if (templateRankResponse != null) {
                    output.writeMessage(2, templateRankResponse);
                }
                super.writeTo(output);
            }

            @Override
            public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        templateName_ = input.readString();
                    } else if (tag == 18) {
                        // A repeated field 2 merges into the same response rather than replacing
                        // it.
                        if (templateRankResponse == null) {
                            templateRankResponse = new SortedListResponse.SortedList_Response();
                        }
                        input.readMessage(templateRankResponse);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
