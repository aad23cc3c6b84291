/*
 * Wraps a repeated list of SpecialStock_Request messages as field 1 and converts it to and from
 * protocol buffer wire format through the nano runtime. parseFrom creates an empty instance whose
 * list is the shared empty array. mergeFrom then appends each run of field-1 entries to that list.
 * computeSerializedSize and writeTo both skip null elements, so the size and the written bytes
 * stay consistent.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SpecialStocksRequest {
  public static final class SpecialStocks_Request extends MessageNano {
    private static volatile SpecialStocks_Request[] _emptyArray;
    /**
     * Reset to the shared empty array by clear; nulls placed in it directly are skipped when
     * sizing and writing.
     */
    public SpecialStockRequest.SpecialStock_Request[] request;

    public SpecialStocks_Request() {
      clear();
    }

    public static SpecialStocks_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SpecialStocks_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SpecialStocks_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.<SpecialStocks_Request>mergeFrom(new SpecialStocks_Request(), data);
    }

    public SpecialStocks_Request clear() {
      request = SpecialStockRequest.SpecialStock_Request.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (request != null && request.length > 0) {
        for (int i = 0; i < request.length; i++) {
          SpecialStockRequest.SpecialStock_Request element = request[i];
          if (element != null) {
            // Each element costs one tag byte, its length prefix and its own serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (request != null && request.length > 0) {
        for (int i = 0; i < request.length; i++) {
          SpecialStockRequest.SpecialStock_Request element = request[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static SpecialStocks_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SpecialStocks_Request().mergeFrom(input);
    }

    @Override
    public SpecialStocks_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            // Counts the consecutive tag-10 entries starting here so the array is resized once per
            // run; elements already present, if any, are kept and new ones appended after them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = request == null ? 0 : request.length;
            SpecialStockRequest.SpecialStock_Request[] newArray = new SpecialStockRequest.SpecialStock_Request[i + arrayLength];
            if (i != 0) {
              System.arraycopy(request, 0, newArray, 0, i);
            }
            // Reads every element but the last followed by its trailing tag, which is 10 again;
            // the last element's trailing tag is handled by the outer loop. Example: an empty list
            // and a run of 2 give a 2-slot array, index 0 read here and index 1 after the loop.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new SpecialStockRequest.SpecialStock_Request();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new SpecialStockRequest.SpecialStock_Request();
            input.readMessage(newArray[i]);
            request = newArray;
          }
        }
      }
      return this;
    }
  }
}
