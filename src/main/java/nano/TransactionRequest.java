/*
 * Defines a protocol buffer nano message with ten optional scalar fields, and tracks which of them
 * are present in the single bit mask bitField0_. Each setter stores a value and sets its bit, and
 * each clear method resets the value and drops the bit. computeSerializedSize and writeTo both
 * walk the fields in field-number order and emit only those whose bit is set. mergeFrom reads tags
 * until the input ends and turns each known tag back into a field value plus its bit. The
 * constructor runs clear() so a new instance starts with every field absent.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

public interface TransactionRequest
{

  public static final class Transaction_Request extends MessageNano
  {

    /**
     * Shared zero-length array, created lazily; volatile so the double-checked locking in
     * emptyArray() publishes a fully built array to other threads.
     */
    private static volatile Transaction_Request[] _emptyArray;


    public static Transaction_Request[] emptyArray()
    {

      if (_emptyArray == null)
      {

        synchronized (InternalNano.LAZY_INIT_LOCK)
        {

          // Checked again under the lock because another thread may have created the array while
          // this one waited.
          if (_emptyArray == null)
          {

            _emptyArray = new Transaction_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    private int    accid_;
    /**
     * Presence bits: 0x1 token, 0x2 userid, 0x4 accid, 0x8 zoneid, 0x10 startdate, 0x20 enddate,
     * 0x40 transactionNo, 0x80 filter, 0x100 pos, 0x200 req; a field is serialized only when its
     * bit is set.
     */
    private int    bitField0_;
    private int    enddate_;
    private int    filter_;
    private int    pos_;
    private int    req_;
    private int    startdate_;
    private String token_;
    private long   transactionNo_;
    private int    userid_;
    private int    zoneid_;


    public Transaction_Request()
    {

      clear();
    }


    public static Transaction_Request
      parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
    {

      // Merges the bytes into a fresh instance, so fields missing from data keep the defaults set
      // by clear().
      return MessageNano.mergeFrom(new Transaction_Request(),
        data);
    }

    public Transaction_Request clear()
    {

      bitField0_ = 0;
      token_ = "";
      userid_ = 0;
      accid_ = 0;
      zoneid_ = 0;
      startdate_ = 0;
      enddate_ = 0;
      transactionNo_ = 0L;
      filter_ = 0;
      pos_ = 0;
      req_ = 0;
      // A cachedSize of -1 marks the cached serialized size as stale, so the size is computed
      // again the next time it is needed.
      cachedSize = -1;
      return this;
    }


    /**
     * Unlike the setter, this removes the field from output; setting a value of 0 would still
     * write it, because presence comes from the bit and not from the value.
     */
    public Transaction_Request clearAccid()
    {

      accid_ = 0;
      bitField0_ = (bitField0_ & ~0x4);
      return this;
    }


    public Transaction_Request clearEnddate()
    {

      enddate_ = 0;
      bitField0_ = (bitField0_ & ~0x20);
      return this;
    }


    public Transaction_Request clearFilter()
    {

      filter_ = 0;
      bitField0_ = (bitField0_ & ~0x80);
      return this;
    }


    public Transaction_Request clearPos()
    {

      pos_ = 0;
      bitField0_ = (bitField0_ & ~0x100);
      return this;
    }


    public Transaction_Request clearReq()
    {

      req_ = 0;
      bitField0_ = (bitField0_ & ~0x200);
      return this;
    }


    public Transaction_Request clearStartdate()
    {

      startdate_ = 0;
      bitField0_ = (bitField0_ & ~0x10);
      return this;
    }


    public Transaction_Request clearToken()
    {

      token_ = "";
      bitField0_ = (bitField0_ & ~0x1);
      return this;
    }


    public Transaction_Request clearTransactionNo()
    {

      transactionNo_ = 0L;
      bitField0_ = (bitField0_ & ~0x40);
      return this;
    }


    public Transaction_Request clearUserid()
    {

      userid_ = 0;
      bitField0_ = (bitField0_ & ~0x2);
      return this;
    }


    public Transaction_Request clearZoneid()
    {

      zoneid_ = 0;
      bitField0_ = (bitField0_ & ~0x8);
      return this;
    }

    @Override
    protected int computeSerializedSize()
    {

      // Starts from the base class size and adds tag plus payload bytes for each field whose
      // presence bit is set, using the same checks and order as writeTo.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x1) != 0)
      {
        size += CodedOutputByteBufferNano.computeStringSize(1,
          token_);
      }
      if ((bitField0_ & 0x2) != 0)
      {
        size += CodedOutputByteBufferNano.computeUInt32Size(2,
          userid_);
      }
      if ((bitField0_ & 0x4) != 0)
      {
        // A fixed32 field always costs 4 payload bytes plus a 1-byte tag, 5 in total, whatever the
        // value of accid_.
        size += CodedOutputByteBufferNano.computeFixed32Size(3,
          accid_);
      }
      if ((bitField0_ & 0x8) != 0)
      {
        size += CodedOutputByteBufferNano.computeUInt32Size(4,
          zoneid_);
      }
      if ((bitField0_ & 0x10) != 0)
      {
        size += CodedOutputByteBufferNano.computeUInt32Size(5,
          startdate_);
      }
      if ((bitField0_ & 0x20) != 0)
      {
        size += CodedOutputByteBufferNano.computeUInt32Size(6,
          enddate_);
      }
      if ((bitField0_ & 0x40) != 0)
      {
        // The field numbers skip 7 and 9, so transactionNo uses field 8 and filter uses field 10.
        size += CodedOutputByteBufferNano.computeUInt64Size(8,
          transactionNo_);
      }
      if ((bitField0_ & 0x80) != 0)
      {
        // Encoded as signed int32, so a negative filter_ such as -1 is sign-extended to a 10-byte
        // varint; the other int fields use unsigned encoding.
        size += CodedOutputByteBufferNano.computeInt32Size(10,
          filter_);
      }
      if ((bitField0_ & 0x100) != 0)
      {
        size += CodedOutputByteBufferNano.computeUInt32Size(11,
          pos_);
      }
      if ((bitField0_ & 0x200) != 0)
      {
        size += CodedOutputByteBufferNano.computeUInt32Size(12,
          req_);
      }
      return size;
    }


    public int getAccid()
    {

      return accid_;
    }


    public int getEnddate()
    {

      return enddate_;
    }


    public int getFilter()
    {

      return filter_;
    }


    public int getPos()
    {

      return pos_;
    }


    public int getReq()
    {

      return req_;
    }


    public int getStartdate()
    {

      return startdate_;
    }


    public String getToken()
    {

      return token_;
    }


    public long getTransactionNo()
    {

      return transactionNo_;
    }


    public int getUserid()
    {

      return userid_;
    }


    public int getZoneid()
    {

      return zoneid_;
    }


    public boolean hasAccid()
    {

      return ((bitField0_ & 0x4) != 0);
    }


    public boolean hasEnddate()
    {

      return ((bitField0_ & 0x20) != 0);
    }


    public boolean hasFilter()
    {

      return ((bitField0_ & 0x80) != 0);
    }


    public boolean hasPos()
    {

      return ((bitField0_ & 0x100) != 0);
    }


    public boolean hasReq()
    {

      return ((bitField0_ & 0x200) != 0);
    }


    public boolean hasStartdate()
    {

      return ((bitField0_ & 0x10) != 0);
    }


    public boolean hasToken()
    {

      return ((bitField0_ & 0x1) != 0);
    }


    public boolean hasTransactionNo()
    {

      return ((bitField0_ & 0x40) != 0);
    }


    public boolean hasUserid()
    {

      return ((bitField0_ & 0x2) != 0);
    }


    public boolean hasZoneid()
    {

      return ((bitField0_ & 0x8) != 0);
    }


    public Transaction_Request setAccid(int value)
    {

      accid_ = value;
      bitField0_ = (bitField0_ | 0x4);
      return this;
    }


    public Transaction_Request setEnddate(int value)
    {

      enddate_ = value;
      bitField0_ = (bitField0_ | 0x20);
      return this;
    }


    public Transaction_Request setFilter(int value)
    {

      filter_ = value;
      bitField0_ = (bitField0_ | 0x80);
      return this;
    }


    public Transaction_Request setPos(int value)
    {

      pos_ = value;
      bitField0_ = (bitField0_ | 0x100);
      return this;
    }


    public Transaction_Request setReq(int value)
    {

      req_ = value;
      bitField0_ = (bitField0_ | 0x200);
      return this;
    }


    public Transaction_Request setStartdate(int value)
    {

      startdate_ = value;
      bitField0_ = (bitField0_ | 0x10);
      return this;
    }


    public Transaction_Request setToken(String value)
    {

      // Rejects null with a NullPointerException, so token_ stays non-null for writeString and
      // computeStringSize.
      token_ = Objects.requireNonNull(value);
      bitField0_ = (bitField0_ | 0x1);
      return this;
    }


    public Transaction_Request setTransactionNo(long value)
    {

      transactionNo_ = value;
      bitField0_ = (bitField0_ | 0x40);
      return this;
    }


    public Transaction_Request setUserid(int value)
    {

      userid_ = value;
      bitField0_ = (bitField0_ | 0x2);
      return this;
    }


    public Transaction_Request setZoneid(int value)
    {

      zoneid_ = value;
      bitField0_ = (bitField0_ | 0x8);
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {

      // The fields must be written with the same bit tests as computeSerializedSize, or the
      // precomputed size would not match the bytes produced.
      if ((bitField0_ & 0x1) != 0)
      {
        output.writeString(1,
          token_);
      }
      if ((bitField0_ & 0x2) != 0)
      {
        output.writeUInt32(2,
          userid_);
      }
      if ((bitField0_ & 0x4) != 0)
      {
        output.writeFixed32(3,
          accid_);
      }
      if ((bitField0_ & 0x8) != 0)
      {
        output.writeUInt32(4,
          zoneid_);
      }
      if ((bitField0_ & 0x10) != 0)
      {
        output.writeUInt32(5,
          startdate_);
      }
      if ((bitField0_ & 0x20) != 0)
      {
        output.writeUInt32(6,
          enddate_);
      }
      if ((bitField0_ & 0x40) != 0)
      {
        output.writeUInt64(8,
          transactionNo_);
      }
      if ((bitField0_ & 0x80) != 0)
      {
        output.writeInt32(10,
          filter_);
      }
      if ((bitField0_ & 0x100) != 0)
      {
        output.writeUInt32(11,
          pos_);
      }
      if ((bitField0_ & 0x200) != 0)
      {
        output.writeUInt32(12,
          req_);
      }
      // Lets the base class append anything it owns after the known fields.
      super.writeTo(output);
    }


    public static Transaction_Request
      parseFrom(CodedInputByteBufferNano input)
        throws IOException
    {

      // Parses from a stream that is already positioned; mergeFrom reads until the stream ends.
      return new Transaction_Request()
        .mergeFrom(input);
    }

    @Override
    public Transaction_Request mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {

      // Loops until the end of input or an end-group tag. A field that appears twice keeps the
      // value read last.
      for ( ; ; )
      {
        // Each tag is the field number shifted left by 3, ORed with the wire type; readTag returns
        // 0 at the end of input.
        int tag = input.readTag();
        switch (tag)
        {
          case 0:
            return this;
          default:
            {

              // Unknown tags are skipped and not stored; parseUnknownField returns false on an
              // end-group tag, which ends this message.
              if (!WireFormatNano.parseUnknownField(input,
                tag))
              {
                return this;
              }
            }
            break;
          // Tag 10 is field 1 (1 << 3 = 8) with wire type 2, length-delimited.
          case 10:
            {

              token_ = input.readString();
              bitField0_ |= 1;
            }
            break;
          // Tag 16 is field 2 with wire type 0, a varint.
          case 16:
            {

              userid_ = input.readUInt32();
              bitField0_ |= 2;
            }
            break;
          // Tag 29 is field 3 (24) plus wire type 5, four fixed bytes, matching writeFixed32.
          case 29:
            {

              accid_ = input.readFixed32();
              bitField0_ |= 4;
            }
            break;
          case 32:
            {

              zoneid_ = input.readUInt32();
              bitField0_ |= 8;
            }
            break;
          case 40:
            {

              startdate_ = input.readUInt32();
              bitField0_ |= 16;
            }
            break;
          case 48:
            {

              enddate_ = input.readUInt32();
              bitField0_ |= 32;
            }
            break;
          // Tag 64 is field 8 with varint wire type; readUInt64 fills the whole long.
          case 64:
            {

              transactionNo_ = input.readUInt64();
              bitField0_ |= 64;
            }
            break;
          case 80:
            {

              // Read as signed to match writeInt32, so a 10-byte sign-extended varint comes back
              // as the same negative int.
              filter_ = input.readInt32();
              bitField0_ |= 128;
            }
            break;
          case 88:
            {

              pos_ = input.readUInt32();
              bitField0_ |= 256;
            }
            break;
          case 96:
            {

              // Tag 96 is field 12 (12 << 3) as a varint; after it the loop returns for the next
              // tag.
              req_ = input.readUInt32();
              bitField0_ |= 512;
            }
            break;
        }
      }
    }
  }
}
