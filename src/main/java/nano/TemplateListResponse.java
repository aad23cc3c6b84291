package nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

/**
 * Answer to a TemplateList_Request. It has the layout of RankList_Response: one Response per
 * template as repeated field 1, each with the template name and its sorted list.
 */
public interface TemplateListResponse {
    public static final class TemplateList_Response extends RankListResponse.RankList_Response {
        /**
         * Reads data into a fresh instance with the inherited field handling. Malformed bytes
         * throw InvalidProtocolBufferNanoException.
         */
        public static TemplateList_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateList_Response(), data);
        }
    }
}
