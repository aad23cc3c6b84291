/*
 * Wraps a repeated list of SpecialStock_Response messages as field 1, each holding a request and
 * its PickStock_Response, and converts the list to and from protocol buffer wire format. mergeFrom
 * grows the list once per run of field-1 entries and keeps earlier ones. computeSerializedSize and
 * writeTo visit the same non-null elements in order, so the computed size matches the bytes
 * written.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SpecialStocksResponse {
  public static final class SpecialStocks_Response extends MessageNano {
    /**
     * Volatile so the double-checked initialisation in emptyArray publishes a fully built array to
     * other threads.
     */
    private static volatile SpecialStocks_Response[] _emptyArray;
    public SpecialStockResponse.SpecialStock_Response[] response;

    public SpecialStocks_Response() {
      clear();
    }

    public static SpecialStocks_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SpecialStocks_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SpecialStocks_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.<SpecialStocks_Response>mergeFrom(new SpecialStocks_Response(), data);
    }

    public SpecialStocks_Response clear() {
      // Starts from the shared empty array rather than null, so the length checks and the append
      // path in mergeFrom see length 0.
      response = SpecialStockResponse.SpecialStock_Response.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (response != null && response.length > 0) {
        for (int i = 0; i < response.length; i++) {
          SpecialStockResponse.SpecialStock_Response element = response[i];
          if (element != null) {
            // Counts one tag byte, the length prefix and the element's own size; null elements add
            // nothing.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (response != null && response.length > 0) {
        for (int i = 0; i < response.length; i++) {
          SpecialStockResponse.SpecialStock_Response element = response[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static SpecialStocks_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SpecialStocks_Response().mergeFrom(input);
    }

    @Override
    public SpecialStocks_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // readTag returns 0 at end of input; tag 10 is field 1 with the length-delimited wire type.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) break;
        switch (tag) {
          default: {
            // Unknown fields are skipped; a false result means an end-group tag, which ends the
            // parse.
            if (WireFormatNano.parseUnknownField(input, tag)) {
              continue;
            }
            return this;
          }
          case 10: {
            // Counts the run of consecutive tag-10 entries so the array is grown once; existing
            // entries are copied first and a null list counts as empty.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = response == null ? 0 : response.length;
            SpecialStockResponse.SpecialStock_Response[] newArray = new SpecialStockResponse.SpecialStock_Response[i + arrayLength];
            if (i != 0) {
              System.arraycopy(response, 0, newArray, 0, i);
            }
            // Example: 1 element held and a run of 3 yield 4 slots; indices 1 and 2 are read here
            // with a tag read after each, and index 3 after the loop, whose trailing tag the outer
            // loop reads.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new SpecialStockResponse.SpecialStock_Response();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new SpecialStockResponse.SpecialStock_Response();
            input.readMessage(newArray[i]);
            response = newArray;
          }
        }
      }
      return this;
    }
  }
}
