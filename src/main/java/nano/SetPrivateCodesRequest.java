/*
 * Holds a protobuf-nano message with a user id, a token string and three repeated unsigned int
 * lists, and converts it to and from the wire format. Setters and mergeFrom record which scalar
 * fields are present in bitField0_, and computeSerializedSize and writeTo emit only those present
 * fields plus the non-empty lists. Serialization writes each list element with its own tag, while
 * mergeFrom accepts both that form and the packed form, appending parsed values to whatever the
 * arrays already hold. The constructor calls clear, so a new instance starts with every field
 * reset.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetPrivateCodesRequest
{
  public static final class SetPrivateCodes_Request extends MessageNano
  {
    /**
     * Shared zero-length array, created lazily with double-checked locking on the library's lock;
     * volatile makes the published reference visible to other threads.
     */
    private static volatile SetPrivateCodes_Request[] _emptyArray;
    /**
     * Presence bits: 0x1 marks uid_ and 0x2 marks token_; the getters return the stored value
     * whether or not its bit is set.
     */
    private int bitField0_;
    public int[] add;
    public int[] codes;
    public int[] cut;
    private String token_;
    private int uid_;

    public SetPrivateCodes_Request()
    {
      clear();
    }

    public static SetPrivateCodes_Request[] emptyArray()
    {
      if (_emptyArray == null)
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new SetPrivateCodes_Request[0];
        }
      return _emptyArray;
    }

    public static SetPrivateCodes_Request parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new SetPrivateCodes_Request(), data);
    }

    public SetPrivateCodes_Request clear()
    {
      this.bitField0_ = 0;
      this.uid_ = 0;
      this.token_ = "";
      this.codes = WireFormatNano.EMPTY_INT_ARRAY;
      this.cut = WireFormatNano.EMPTY_INT_ARRAY;
      this.add = WireFormatNano.EMPTY_INT_ARRAY;
      // -1 marks the cached serialized size as stale, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    public SetPrivateCodes_Request clearToken()
    {
      this.token_ = "";
      // -3 is ~0x2, so only the token bit is removed and the uid bit survives.
      this.bitField0_ &= -3;
      return this;
    }

    public SetPrivateCodes_Request clearUid()
    {
      this.uid_ = 0;
      this.bitField0_ &= -2;
      return this;
    }

    @Override
    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      if ((0x1 & this.bitField0_) != 0)
        i += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
      if ((0x2 & this.bitField0_) != 0)
        i += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
      if ((this.codes != null) && (this.codes.length > 0))
      {
        int dataSize = 0;
        int k = 0;
        while (k < this.codes.length)
        {
          dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.codes[k]);
          k++;
        }
        // Each element costs one tag byte, because field numbers 3 to 5 with varint type fit in
        // one byte, plus its varint; for example codes {1, 300} gives 1 + 2 data bytes + 2 tag
        // bytes = 5.
        i = i + dataSize + 1 * this.codes.length;
      }
      if ((this.cut != null) && (this.cut.length > 0))
      {
        int dataSize = 0;
        int k = 0;
        while (k < this.cut.length)
        {
          dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.cut[k]);
          k++;
        }
        i = i + dataSize + 1 * this.cut.length;
      }
      if ((this.add != null) && (this.add.length > 0))
      {
        int dataSize = 0;
        for (int k = 0; k < this.add.length; k++)
          dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.add[k]);
        i = i + dataSize + 1 * this.add.length;
      }
      return i;
    }

    public String getToken()
    {
      return this.token_;
    }

    public int getUid()
    {
      return this.uid_;
    }

    public boolean hasToken()
    {
      return (0x2 & this.bitField0_) != 0;
    }

    public boolean hasUid()
    {
      return (0x1 & this.bitField0_) != 0;
    }

    public SetPrivateCodes_Request setToken(String token)
    {
      // Rejecting null keeps token_ non-null, so computeStringSize and writeString always receive
      // a string.
      if (token == null)
        throw new NullPointerException();
      this.token_ = token;
      this.bitField0_ |= 2;
      return this;
    }

    public SetPrivateCodes_Request setUid(int uid)
    {
      this.uid_ = uid;
      this.bitField0_ |= 1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out)
      throws IOException
    {
      if ((0x1 & this.bitField0_) != 0)
        out.writeUInt32(1, this.uid_);
      if ((0x2 & this.bitField0_) != 0)
        out.writeString(2, this.token_);
      int i;
      // Lists are written unpacked, one tag per element in array order; null or empty arrays write
      // nothing.
      if ((this.codes != null) && (this.codes.length > 0))
        for (i = 0; i < this.codes.length; i++)
          out.writeUInt32(3, this.codes[i]);
      if ((this.cut != null) && (this.cut.length > 0))
        for (i = 0; i < this.cut.length; i++)
          out.writeUInt32(4, this.cut[i]);
      if ((this.add != null) && (this.add.length > 0))
        for (i = 0; i < this.add.length; i++)
          out.writeUInt32(5, this.add[i]);
      // Unknown fields kept by the base class are written after the known ones.
      super.writeTo(out);
    }

    @Override
    public SetPrivateCodes_Request mergeFrom(CodedInputByteBufferNano in)
      throws IOException
    {
      while (true)
      {
        // readTag returns 0 at end of input, which case 0 turns into a normal return.
        int j = in.readTag();
        switch (j)
        {
        default:
          // Unrecognised tags are skipped; a false result, as for an end-group tag, ends this
          // message.
          if (!WireFormatNano.parseUnknownField(in, j))
            return this;
          break;
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the earlier uid and sets
        // the bit again.
        case 8:
          this.uid_ = in.readUInt32();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.token_ = in.readString();
          this.bitField0_ |= 2;
          break;
        case 24:
        {
          // Counts the run of consecutive tag-24 entries ahead; the loop reads each value and
          // consumes the following tag except after the last, leaving the stream just past the
          // final value. If codes already holds 2 values and the run has 3, the result has 5
          // elements with the old values first.
          int count = WireFormatNano.getRepeatedFieldArrayLength(in, 24);
          int k = this.codes == null ? 0 : this.codes.length;
          int[] newArray = new int[k + count];
          if (k != 0)
            System.arraycopy(this.codes, 0, newArray, 0, k);
          for (; k < newArray.length - 1; k++)
          {
            newArray[k] = in.readUInt32();
            in.readTag();
          }
          newArray[k] = in.readUInt32();
          this.codes = newArray;
          break;
        }
        case 26:
        {
          // Tag 26 is field 3 in packed form: the length prefix sets a limit, values are counted
          // once, the stream is rewound and they are read again into the sized array, and popLimit
          // restores the outer limit.
          int limit = in.pushLimit(in.readRawVarint32());
          int startPos = in.getPosition();
          int count = 0;
          while (in.getBytesUntilLimit() > 0)
          {
            in.readUInt32();
            count++;
          }
          in.rewindToPosition(startPos);
          int k = this.codes == null ? 0 : this.codes.length;
          int[] newArray = new int[k + count];
          if (k != 0)
            System.arraycopy(this.codes, 0, newArray, 0, k);
          for (; k < newArray.length; k++)
            newArray[k] = in.readUInt32();
          this.codes = newArray;
          in.popLimit(limit);
          break;
        }
        case 32:
        {
          // Same unpacked handling as codes, for field 4 with tag 32; tag 34 below is its packed
          // form.
          int count = WireFormatNano.getRepeatedFieldArrayLength(in, 32);
          int k = this.cut == null ? 0 : this.cut.length;
          int[] newArray = new int[k + count];
          if (k != 0)
            System.arraycopy(this.cut, 0, newArray, 0, k);
          for (; k < newArray.length - 1; k++)
          {
            newArray[k] = in.readUInt32();
            in.readTag();
          }
          newArray[k] = in.readUInt32();
          this.cut = newArray;
          break;
        }
        case 34:
        {
          int limit = in.pushLimit(in.readRawVarint32());
          int startPos = in.getPosition();
          int count = 0;
          while (in.getBytesUntilLimit() > 0)
          {
            in.readUInt32();
            count++;
          }
          in.rewindToPosition(startPos);
          int k = this.cut == null ? 0 : this.cut.length;
          int[] newArray = new int[k + count];
          if (k != 0)
            System.arraycopy(this.cut, 0, newArray, 0, k);
          for (; k < newArray.length; k++)
            newArray[k] = in.readUInt32();
          this.cut = newArray;
          in.popLimit(limit);
          break;
        }
        case 40:
        {
          // Same handling for field 5 with tag 40; tag 42 below is its packed form.
          int count = WireFormatNano.getRepeatedFieldArrayLength(in, 40);
          int k = this.add == null ? 0 : this.add.length;
          int[] newArray = new int[k + count];
          if (k != 0)
            System.arraycopy(this.add, 0, newArray, 0, k);
          for (; k < newArray.length - 1; k++)
          {
            newArray[k] = in.readUInt32();
            in.readTag();
          }
          newArray[k] = in.readUInt32();
          this.add = newArray;
          break;
        }
        case 42:
        {
          int limit = in.pushLimit(in.readRawVarint32());
          int startPos = in.getPosition();
          int count = 0;
          while (in.getBytesUntilLimit() > 0)
          {
            in.readUInt32();
            count++;
          }
          in.rewindToPosition(startPos);
          int k = this.add == null ? 0 : this.add.length;
          int[] newArray = new int[k + count];
          if (k != 0)
            System.arraycopy(this.add, 0, newArray, 0, k);
          for (; k < newArray.length; k++)
            newArray[k] = in.readUInt32();
          this.add = newArray;
          in.popLimit(limit);
          break;
        }
        }
      }
    }

    public static SetPrivateCodes_Request parseFrom(CodedInputByteBufferNano in)
      throws IOException
    {
      // Parses from an existing stream into a fresh instance, so no earlier values are merged.
      return new SetPrivateCodes_Request().mergeFrom(in);
    }
  }
}
