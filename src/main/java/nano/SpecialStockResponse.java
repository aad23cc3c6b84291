/*
 * Pairs a SpecialStock_Request (field 1) with a PickStock_Response (field 2) as two optional
 * embedded messages and converts the pair to and from protocol buffer wire format. Presence is
 * simply non-null, so there is no bit field, and clear sets both to null. Each field is sized,
 * written and parsed as a nested length-delimited message, and computeSerializedSize and writeTo
 * test the same null checks.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SpecialStockResponse {
  public static final class SpecialStock_Response extends MessageNano {
    private static volatile SpecialStock_Response[] _emptyArray;
    /**
     * Embedded messages merge on parse: a second field-1 entry is read into the existing object
     * rather than a new one.
     */
    public SpecialStockRequest.SpecialStock_Request input;
    public PickStockResponse.PickStock_Response output;

    public SpecialStock_Response() {
      clear();
    }

    public static SpecialStock_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SpecialStock_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SpecialStock_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.<SpecialStock_Response>mergeFrom(new SpecialStock_Response(), data);
    }

    public SpecialStock_Response clear() {
      input = null;
      output = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, input);
      }
      if (output != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, output);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (input != null) {
        output.writeMessage(1, input);
      }
      // The parameter named output shadows this field, so the field must be reached as
      // this.output; a bare output here means the stream.
      if (this.output != null) {
        output.writeMessage(2, this.output);
      }
      super.writeTo(output);
    }

    public static SpecialStock_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SpecialStock_Response().mergeFrom(input);
    }

    @Override
    public SpecialStock_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) break;
        switch (tag) {
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              continue;
            }
            return this;
          }
          case 10: {
            // Here the parameter input shadows the field, so this.input names the field while the
            // bare input is the stream; in case 18 there is no clash and output refers to the
            // field.
            if (this.input == null) {
              this.input = new SpecialStockRequest.SpecialStock_Request();
            }
            input.readMessage(this.input);
            continue;
          }
          case 18: {
            if (output == null) {
              output = new PickStockResponse.PickStock_Response();
            }
            input.readMessage(output);
          }
        }
      }
      return this;
    }
  }
}
