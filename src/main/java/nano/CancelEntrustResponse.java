/*
 * Defines a message that wraps one nested request message as field 1 and converts it to and from
 * the protobuf wire format. Null marks the nested message as absent, and writing, sizing and
 * parsing all follow that rule.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CancelEntrustResponse {
  public static final class CancelEntrust_Response extends
      MessageNano {
    private static volatile CancelEntrust_Response[] _emptyArray;
    public static CancelEntrust_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CancelEntrust_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .nano.CancelEntrust_Request requestParam = 1;
    public CancelEntrustRequest.CancelEntrust_Request requestParam;

    public CancelEntrust_Response() {
      clear();
    }

    public CancelEntrust_Response clear() {
      // No bit field here; null alone means the request is absent.
      requestParam = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A non-null but empty request is still written, as a zero-length field.
      if (this.requestParam != null) {
        output.writeMessage(1, this.requestParam);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.requestParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.requestParam);
      }
      return size;
    }

    @Override
    public CancelEntrust_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An existing instance is reused, so repeated field-1 data merges into one request
            // instead of replacing it.
            if (requestParam == null) {
              requestParam = new CancelEntrustRequest.CancelEntrust_Request();
            }
            input.readMessage(requestParam);
            break;
          }
        }
      }
      return this;
    }

    public static CancelEntrust_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new CancelEntrust_Response(), data);
    }

    public static CancelEntrust_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new CancelEntrust_Response().mergeFrom(input);
    }
  }
}
