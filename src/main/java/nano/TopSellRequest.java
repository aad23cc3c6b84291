/*
 * Holds a two-field request message, days and market, and converts it to and from the protocol
 * buffer wire format through the nano runtime. Each setter stores a value and sets a presence bit
 * in bitField0_. computeSerializedSize and writeTo emit only the fields whose bit is set, and
 * mergeFrom sets the same bits as it decodes, so hasDays and hasMarket report what was set or
 * read.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TopSellRequest {
  public static final class TopSell_Request extends MessageNano {
    private static volatile TopSell_Request[] _emptyArray;
  
    /**
     * Presence bits: 0x1 marks days and 0x2 marks market. A field whose bit is cleared reads back
     * as 0 and is left out of the encoding.
     */
    private int bitField0_;
  
    private int days_;
  
    private int market_;
  
    public static TopSell_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopSell_Request[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public static TopSell_Request parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TopSell_Request(), bytes);
    }
  
    public TopSell_Request() {
      clear();
    }
  
    public TopSell_Request clear() {
      bitField0_ = 0;
      days_ = 0;
      market_ = 0;
      // -1 marks the serialized size as not yet computed, so the runtime recomputes it instead of
      // reusing a size from before the reset.
      cachedSize = -1;
      return this;
    }
  
    public TopSell_Request clearDays() {
      days_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
  
    public TopSell_Request clearMarket() {
      market_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
  
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        // This must count exactly what writeTo emits. A negative days value, encoded as an int32
        // varint, takes ten bytes plus one tag byte.
        size += CodedOutputByteBufferNano.computeInt32Size(1, days_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, market_);
      }
      return size;
    }
  
    public int getDays() {
      return days_;
    }
  
    public int getMarket() {
      return market_;
    }
  
    public boolean hasDays() {
      return (bitField0_ & 0x00000001) != 0;
    }
  
    public boolean hasMarket() {
      return (bitField0_ & 0x00000002) != 0;
    }
  
    public TopSell_Request setDays(int value) {
      days_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
  
    public TopSell_Request setMarket(int value) {
      market_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
  
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, days_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, market_);
      }
      super.writeTo(output);
    }
  
    public static TopSell_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TopSell_Request().mergeFrom(input);
    }
  
    @Override
    public TopSell_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is the field number shifted left three bits, plus the wire type. So 8 is field 1
        // as a varint and 16 is field 2 as a varint, while 0 means the input is exhausted.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped. A false result ends parsing and returns the message as
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // A later occurrence of the same field overwrites the earlier value.
            days_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            market_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }
  }


}
