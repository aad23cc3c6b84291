package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request echoed as RecommendStock_Response.inputParam. Nothing reads its fields, so all are skipped.
 */
public interface RecommendStockRequest {
    public static final class RecommendStock_Request extends MessageNano {
        @Override
        public RecommendStock_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // There are no fields: every tag goes to parseUnknownField, which skips its value.
            while (true) {
                int tag = input.readTag();
                // Stops at the end of input, or at a tag that cannot be skipped.
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
