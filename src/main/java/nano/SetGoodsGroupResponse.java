package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Answer to SetGoodsGroup_Request. The app only checks that it parses, so every field is skipped.
 */
public interface SetGoodsGroupResponse {
    public static final class SetGoodsGroup_Response extends MessageNano {
        @Override
        public SetGoodsGroup_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every field is skipped unread. Tag 0 means the input is over, and a false from
                // parseUnknownField (an end-group tag) ends the message.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
