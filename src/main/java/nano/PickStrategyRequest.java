/*
 * Defines a nano protobuf message that bundles a stock-picking request as field 1 and a
 * strategy-selection request as field 2, each optional and absent when null. Sizing and writing
 * emit the two fields in the same order with the same null checks. mergeFrom reads tags until end
 * of input and merges repeated occurrences into the existing sub-messages.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PickStrategyRequest {
  /**
   * 选股+选策略请求
   */
  final class PickStrategy_Request extends MessageNano {
    /**
     * Shared zero-length array, created once under the library's lazy-init lock; volatile lets the
     * unlocked first read see a fully built array.
     */
    private static volatile PickStrategy_Request[] _emptyArray;
    // 请求选股条件
    public PickStockRequest.PickStock_Request pick;
    // 请求选策略条件
    public StrategySelectionRequest.StrategySelection_Request strategy;

    public static PickStrategy_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PickStrategy_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static PickStrategy_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PickStrategy_Request(), data);
    }

    public PickStrategy_Request() {
      clear();
    }

    /**
     * No presence bits are needed here because null is the only absent marker for both fields;
     * cachedSize = -1 forces the next size query to recompute.
     */
    public PickStrategy_Request clear() {
      pick = null;
      strategy = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Each non-null sub-message adds its tag, a length prefix and its own serialized size.
      int size = super.computeSerializedSize();
      if (pick != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, pick);
      }
      if (strategy != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, strategy);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Same order and null checks as computeSerializedSize, so the bytes written match the size
      // computed.
      if (pick != null) {
        output.writeMessage(1, pick);
      }
      if (strategy != null) {
        output.writeMessage(2, strategy);
      }
      super.writeTo(output);
    }

    public static PickStrategy_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PickStrategy_Request().mergeFrom(input);
    }

    @Override
    public PickStrategy_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; 0 ends the input.
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A second field-1 entry merges into the existing pick object rather than replacing
            // it.
            if (pick == null) {
              pick = new PickStockRequest.PickStock_Request();
            }
            input.readMessage(pick);
            break;
          }
          case 18: {
            if (strategy == null) {
              strategy = new StrategySelectionRequest.StrategySelection_Request();
            }
            input.readMessage(strategy);
            break;
          }
          default: {
            // Unknown tags are passed to WireFormatNano.parseUnknownField. A false result ends parsing early with the fields
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }
}
