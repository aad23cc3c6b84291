/*
 * Holds a protobuf message pairing an embedded request with a repeated int32 list, and converts it
 * to and from the wire format through the nano runtime. There are no presence bits: the embedded
 * message is written when non-null, and the list is written when it has elements. The list is
 * always written unpacked, with one tag per element, but mergeFrom accepts both the unpacked form
 * under tag 16 and the packed form under tag 18, appending to whatever array is already held.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface ViewMostResponse {
  public static final class ViewMost_Response extends MessageNano {
    private static volatile ViewMost_Response[] _emptyArray;
    public static ViewMost_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ViewMost_Response[0];
          }
        }
      }
      return _emptyArray;
    }
    public ViewMostRequest.ViewMost_Request input;
    /**
     * Reset to the shared empty array rather than null; both null and empty count as absent when
     * writing.
     */
    public int[] output;

    public ViewMost_Response() {
      clear();
    }

    public ViewMost_Response clear() {
      input = null;
      output = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, input);
      }
      if (output != null
          && output.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < output.length; ++i) {
          int element = output[i];
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        }
        size += dataSize;
        // Each element carries its own tag 16, which fits in one byte, so the total is one extra
        // byte per element; for example, three elements of value 1 cost 3 + 3 = 6 bytes.
        size += 1 * output.length;
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (input != null) {
        output.writeMessage(1, input);
      }
      // The parameter named output hides the int array field, so the array is reached through
      // this.output.
      if (this.output != null
          && this.output.length > 0) {
        for (int i = 0; i < this.output.length; ++i) {
          output.writeInt32(2, this.output[i]);
        }
      }
      super.writeTo(output);
    }

    public static ViewMost_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ViewMost_Response().mergeFrom(input);
    }

    public static ViewMost_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new ViewMost_Response(), data);
    }

    @Override public ViewMost_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The parameter named input hides the field of the same name, so the embedded request
            // is reached through this.input and merged into if it already exists.
            if (this.input == null) {
              this.input = new ViewMostRequest.ViewMost_Request();
            }
            input.readMessage(this.input);
            break;
          }
          case 16: {
            // The count includes the element whose tag was just read plus the consecutive ones
            // carrying tag 16, and the read position is restored, so the array grows only once.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = output == null ? 0 : output.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(output, 0, newArray, 0, i);
            }
            // Every element but the last is followed by a tag already known to be 16, which is
            // read and discarded; the tag after the last element belongs to whatever follows and
            // is left for the outer loop.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            output = newArray;
            break;
          }
          case 18: {
            // Packed form: a length prefix, then raw varints. The first pass counts the values
            // inside the limit and rewinds; the second reads them into an array sized for old plus
            // new, so 2 held plus 3 packed gives length 5.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = output == null ? 0 : output.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(output, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            output = newArray;
            // Restoring the outer limit lets reading continue past the packed block.
            input.popLimit(limit);
            break;
          }
          default: {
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
