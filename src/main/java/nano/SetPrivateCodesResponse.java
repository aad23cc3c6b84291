/*
 * Wraps one optional nested SetPrivateCodes_Request as field 1 and converts it to and from the
 * protobuf-nano wire format. A null input means the field is absent: size computation and writing
 * skip it, and clear resets it to null. mergeFrom creates the nested request the first time field
 * 1 appears and merges any later occurrences into that same object.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public abstract interface SetPrivateCodesResponse
{
  public static final class SetPrivateCodes_Response extends MessageNano
  {
    /**
     * Shared zero-length array, lazily created under the library's lock with a double null check;
     * volatile publishes it to other threads.
     */
    private static volatile SetPrivateCodes_Response[] _emptyArray;
    public SetPrivateCodesRequest.SetPrivateCodes_Request input;

    public SetPrivateCodes_Response()
    {
      clear();
    }

    public static SetPrivateCodes_Response[] emptyArray()
    {
      if (_emptyArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new SetPrivateCodes_Response[0];
        }
      return _emptyArray;
    }

    public static SetPrivateCodes_Response parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new SetPrivateCodes_Response(), data);
    }

    public SetPrivateCodes_Response clear()
    {
      this.input = null;
      // -1 marks the cached size as stale so it is recomputed on the next query.
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if (this.input != null)
        i += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
      return i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out)
      throws IOException
    {
      if (this.input != null)
        out.writeMessage(1, this.input);
      super.writeTo(out);
    }

    @Override
    public SetPrivateCodes_Response mergeFrom(CodedInputByteBufferNano in)
      throws IOException
    {
      while (true)
      {
        int i = in.readTag();
        switch (i)
        {
        default:
          if (!WireFormatNano.parseUnknownField(in, i))
            return this;
          break;
        case 0:
          return this;
        // Tag 10 is field 1 as a length-delimited message; readMessage merges into the existing
        // nested request, so repeated occurrences combine rather than replace.
        case 10:
          if (this.input == null)
            this.input = new SetPrivateCodesRequest.SetPrivateCodes_Request();
          in.readMessage(this.input);
          break;
        }
      }
    }

    public static SetPrivateCodes_Response parseFrom(CodedInputByteBufferNano in)
      throws IOException
    {
      return new SetPrivateCodes_Response().mergeFrom(in);
    }
  }
}
