/*
 * Protocol Buffers nano message classes for a trend-turnover reply, with messages nested three
 * levels deep. TrendTurnover_Response carries repeated ExchangeTrendTurnover entries in field 1
 * and a TrendTurnoverRequest.TrendTurnover_Request in field 2. Each ExchangeTrendTurnover carries
 * five numeric scalars, repeated TrendPoint entries and a status string, and each TrendPoint
 * carries a time and a net value. In every class, computeSerializedSize and writeTo walk the
 * fields in the same field-number order. mergeFrom reads tags until the input ends, appending
 * repeated entries and merging into existing sub-messages. Scalar presence is tracked in a private
 * bit field so that only explicitly set or parsed values are written.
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

/**
 * The interface declares no methods and serves only to group the nested message classes under one
 * name.
 */
public interface TrendTurnoverResponse
{
  final class TrendTurnover_Response extends MessageNano
  {
    /**
     * Shared zero-length array, created once on first use; volatile plus the double check under
     * the library's lazy-init lock keeps concurrent first callers from seeing a half-published
     * reference.
     */
    private static volatile TrendTurnover_Response[] _emptyArray;
    /**
     * Repeated field 1; null slots are skipped when sizing and writing, and clear resets it to the
     * shared empty array rather than null.
     */
    public TrendTurnover_Response.ExchangeTrendTurnover[] responseData;
    /**
     * Field 2; null means absent, and nothing is written for it in that case.
     */
    public TrendTurnoverRequest.TrendTurnover_Request requestData;
    
    public TrendTurnover_Response()
    {
      // Starting from clear gives a fresh instance the same defaults as a cleared one, including a
      // stale cached size.
      clear();
    }
    
    /**
     * Returns the same empty instance on every call, so clearing many messages allocates no new
     * arrays.
     */
    public static TrendTurnover_Response[] emptyArray()
    {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null) {
            _emptyArray = new TrendTurnover_Response[0];
          }
        }
      }
      return _emptyArray;
    }
    
    public static TrendTurnover_Response parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      // The library helper parses the whole byte array into the new instance and reports malformed
      // input as InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new TrendTurnover_Response(), data);
    }
    
    public TrendTurnover_Response clear()
    {
      responseData = TrendTurnover_Response.ExchangeTrendTurnover.emptyArray();
      requestData = null;
      // A cached size of -1 marks the serialized size as unknown, so it is recomputed before the
      // next write after any reset.
      cachedSize = -1;
      return this;
    }
    
    protected int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if ((responseData != null) && (responseData.length > 0)) {
        for (int i = 0; i < responseData.length; i++)
        {
          TrendTurnover_Response.ExchangeTrendTurnover element = responseData[i];
          if (element != null) {
            // Each non-null element costs a one-byte tag, a varint length prefix and its own body
            // size, which in turn comes from that element's computeSerializedSize.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (requestData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, requestData);
      }
      return size;
    }
    
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if ((responseData != null) && (responseData.length > 0)) {
        for (int i = 0; i < responseData.length; i++)
        {
          TrendTurnover_Response.ExchangeTrendTurnover element = responseData[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (requestData != null) {
        output.writeMessage(2, requestData);
      }
      // The base class write runs after all own fields, matching the order that
      // computeSerializedSize accounts for.
      super.writeTo(output);
    }
    
    public TrendTurnover_Response mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        // A tag of 0 is returned when the input is exhausted, which ends the loop through case 0.
        int tag = input.readTag();
        int arrayLength;
        switch (tag)
        {
        case 0: 
          return this;
        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
        case 10: 
          // Counts how many consecutive field-1 entries start here, then rewinds, so the array is
          // resized once per run instead of once per element.
          arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New entries are appended after any already present; for example, 2 existing entries
          // plus a run of 3 gives a length-5 array with indexes 2 to 4 filled here.
          int i = responseData == null ? 0 : responseData.length;
          ExchangeTrendTurnover[] newArray = new ExchangeTrendTurnover[i + arrayLength];
          if (i != 0) {
            System.arraycopy(responseData, 0, newArray, 0, i);
          }
          // Every entry except the last consumes the next tag, already known to be 10, before
          // continuing; the last entry is read outside the loop so the tag after the run is left
          // for the outer readTag.
          for (; i < newArray.length - 1; i++)
          {
            newArray[i] = new TrendTurnover_Response.ExchangeTrendTurnover();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new TrendTurnover_Response.ExchangeTrendTurnover();
          input.readMessage(newArray[i]);
          responseData = newArray;
          break;
        // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
        case 18: 
          // An existing request is merged into rather than replaced, so several occurrences of
          // field 2 combine into one object.
          if (requestData == null) {
            requestData = new TrendTurnoverRequest.TrendTurnover_Request();
          }
          input.readMessage(requestData);
          break;
        default: 
          // Unrecognised fields are skipped and not kept; a false return, as for an end-group tag,
          // stops parsing and returns what was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    
    public static TrendTurnover_Response parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new TrendTurnover_Response().mergeFrom(input);
    }
    
    public static final class ExchangeTrendTurnover
      extends MessageNano
    {
      private static volatile ExchangeTrendTurnover[] _emptyArray;
      /**
       * Presence bits: 0x1 tradeDirection, 0x2 tradeDate, 0x4 tradeTime, 0x8 buyTurnover, 0x10
       * sellTurnover, 0x20 statusReasons. A field explicitly set to 0 is still written because
       * only the bit is checked.
       */
      private int bitField0_;
      private int tradeDirection_;
      private int tradeDate_;
      private int tradeTime_;
      private long buyTurnover_;
      private long sellTurnover_;
      /**
       * Repeated field 6 has no presence bit; it is written element by element whenever it is
       * non-empty.
       */
      public TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[] trendLine;
      private String statusReasons_;
      
      public ExchangeTrendTurnover()
      {
        clear();
      }
      
      public static ExchangeTrendTurnover[] emptyArray()
      {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK)
          {
            if (_emptyArray == null) {
              _emptyArray = new ExchangeTrendTurnover[0];
            }
          }
        }
        return _emptyArray;
      }
      
      public static ExchangeTrendTurnover parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException
      {
        return MessageNano.mergeFrom(new ExchangeTrendTurnover(), data);
      }
      
      public ExchangeTrendTurnover clear()
      {
        bitField0_ = 0;
        tradeDirection_ = 0;
        tradeDate_ = 0;
        tradeTime_ = 0;
        buyTurnover_ = 0L;
        sellTurnover_ = 0L;
        trendLine = TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint.emptyArray();
        statusReasons_ = "";
        cachedSize = -1;
        return this;
      }
      
      public int getTradeDirection()
      {
        return tradeDirection_;
      }
      
      public ExchangeTrendTurnover setTradeDirection(int value)
      {
        tradeDirection_ = value;
        // Setting a value also marks it present, so it is included in the next serialization.
        bitField0_ |= 0x1;
        return this;
      }
      
      public boolean hasTradeDirection()
      {
        return (bitField0_ & 0x1) != 0;
      }
      
      public ExchangeTrendTurnover clearTradeDirection()
      {
        tradeDirection_ = 0;
        // 0xFFFFFFFE is the complement of 0x1, so only the tradeDirection bit is cleared and the
        // other presence bits are left as they were.
        bitField0_ &= 0xFFFFFFFE;
        return this;
      }
      
      public int getTradeDate()
      {
        return tradeDate_;
      }
      
      public ExchangeTrendTurnover setTradeDate(int value)
      {
        tradeDate_ = value;
        bitField0_ |= 0x2;
        return this;
      }
      
      public boolean hasTradeDate()
      {
        return (bitField0_ & 0x2) != 0;
      }
      
      public ExchangeTrendTurnover clearTradeDate()
      {
        tradeDate_ = 0;
        bitField0_ &= 0xFFFFFFFD;
        return this;
      }
      
      public int getTradeTime()
      {
        return tradeTime_;
      }
      
      public ExchangeTrendTurnover setTradeTime(int value)
      {
        tradeTime_ = value;
        bitField0_ |= 0x4;
        return this;
      }
      
      public boolean hasTradeTime()
      {
        return (bitField0_ & 0x4) != 0;
      }
      
      public ExchangeTrendTurnover clearTradeTime()
      {
        tradeTime_ = 0;
        bitField0_ &= 0xFFFFFFFB;
        return this;
      }
      
      public long getBuyTurnover()
      {
        return buyTurnover_;
      }
      
      public ExchangeTrendTurnover setBuyTurnover(long value)
      {
        buyTurnover_ = value;
        bitField0_ |= 0x8;
        return this;
      }
      
      public boolean hasBuyTurnover()
      {
        return (bitField0_ & 0x8) != 0;
      }
      
      public ExchangeTrendTurnover clearBuyTurnover()
      {
        buyTurnover_ = 0L;
        bitField0_ &= 0xFFFFFFF7;
        return this;
      }
      
      public long getSellTurnover()
      {
        return sellTurnover_;
      }
      
      public ExchangeTrendTurnover setSellTurnover(long value)
      {
        sellTurnover_ = value;
        bitField0_ |= 0x10;
        return this;
      }
      
      public boolean hasSellTurnover()
      {
        return (bitField0_ & 0x10) != 0;
      }
      
      public ExchangeTrendTurnover clearSellTurnover()
      {
        sellTurnover_ = 0L;
        bitField0_ &= 0xFFFFFFEF;
        return this;
      }
      
      public String getStatusReasons()
      {
        return statusReasons_;
      }
      
      public ExchangeTrendTurnover setStatusReasons(String value)
      {
        // A null argument throws NullPointerException before any state changes; absence is
        // expressed with clearStatusReasons instead.
        statusReasons_ = Objects.requireNonNull(value);
        bitField0_ |= 0x20;
        return this;
      }
      
      public boolean hasStatusReasons()
      {
        return (bitField0_ & 0x20) != 0;
      }
      
      public ExchangeTrendTurnover clearStatusReasons()
      {
        statusReasons_ = "";
        bitField0_ &= 0xFFFFFFDF;
        return this;
      }
      
      protected int computeSerializedSize()
      {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
          // The int is encoded as an unsigned varint, so a negative value is treated as a large
          // unsigned number and takes five bytes.
          size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDirection_);
        }
        if ((bitField0_ & 0x2) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, tradeDate_);
        }
        if ((bitField0_ & 0x4) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, tradeTime_);
        }
        if ((bitField0_ & 0x8) != 0) {
          // int64 varints take one to ten bytes; any negative value takes the full ten.
          size += CodedOutputByteBufferNano.computeInt64Size(4, buyTurnover_);
        }
        if ((bitField0_ & 0x10) != 0) {
          size += CodedOutputByteBufferNano.computeInt64Size(5, sellTurnover_);
        }
        if ((trendLine != null) && (trendLine.length > 0)) {
          for (int i = 0; i < trendLine.length; i++)
          {
            TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint element = trendLine[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(6, element);
            }
          }
        }
        // The string is written whenever its bit is set, even when it is empty.
        if ((bitField0_ & 0x20) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(7, statusReasons_);
        }
        return size;
      }
      
      public void writeTo(CodedOutputByteBufferNano output)
        throws IOException
      {
        if ((bitField0_ & 0x1) != 0) {
          output.writeUInt32(1, tradeDirection_);
        }
        if ((bitField0_ & 0x2) != 0) {
          output.writeUInt32(2, tradeDate_);
        }
        if ((bitField0_ & 0x4) != 0) {
          output.writeUInt32(3, tradeTime_);
        }
        if ((bitField0_ & 0x8) != 0) {
          output.writeInt64(4, buyTurnover_);
        }
        if ((bitField0_ & 0x10) != 0) {
          output.writeInt64(5, sellTurnover_);
        }
        if ((trendLine != null) && (trendLine.length > 0)) {
          for (int i = 0; i < trendLine.length; i++)
          {
            TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint element = trendLine[i];
            if (element != null) {
              output.writeMessage(6, element);
            }
          }
        }
        // Field 7 is written after the repeated field 6 entries, keeping the output in ascending
        // field-number order.
        if ((bitField0_ & 0x20) != 0) {
          output.writeString(7, statusReasons_);
        }
        super.writeTo(output);
      }
      
      public ExchangeTrendTurnover mergeFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        for (;;)
        {
          int tag = input.readTag();
          int arrayLength;
          switch (tag)
          {
          case 0: 
            return this;
          // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with wire type 0 (varint); for example, (3
          // << 3) | 0 = 24 for tradeTime.
          case 8: 
            tradeDirection_ = input.readUInt32();
            bitField0_ |= 0x1;
            break;
          case 16: 
            tradeDate_ = input.readUInt32();
            bitField0_ |= 0x2;
            break;
          case 24: 
            tradeTime_ = input.readUInt32();
            bitField0_ |= 0x4;
            break;
          case 32: 
            buyTurnover_ = input.readInt64();
            bitField0_ |= 0x8;
            break;
          case 40: 
            sellTurnover_ = input.readInt64();
            bitField0_ |= 0x10;
            break;
          // Tag 50 is field 6, length-delimited: (6 << 3) | 2 = 50. It uses the same count, append
          // and last-entry handling as the outer class's repeated field.
          case 50: 
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = trendLine == null ? 0 : trendLine.length;
            TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint[] newArray = new TrendPoint[i + arrayLength];
            if (i != 0) {
              System.arraycopy(trendLine, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++)
            {
              newArray[i] = new TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new TrendTurnover_Response.ExchangeTrendTurnover.TrendPoint();
            input.readMessage(newArray[i]);
            trendLine = newArray;
            break;
          // Tag 58 is field 7, length-delimited: (7 << 3) | 2 = 58. A later occurrence overwrites
          // an earlier one.
          case 58: 
            statusReasons_ = input.readString();
            bitField0_ |= 0x20;
            break;
          default: 
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      
      public static ExchangeTrendTurnover parseFrom(CodedInputByteBufferNano input)
        throws IOException
      {
        return new ExchangeTrendTurnover().mergeFrom(input);
      }
      
      public static final class TrendPoint
        extends MessageNano
      {
        private static volatile TrendPoint[] _emptyArray;
        /**
         * Presence bits: 0x1 for time_ and 0x2 for net_. Only the fields whose bit is set are
         * sized and written.
         */
        private int bitField0_;
        private int time_;
        private long net_;
        
        public TrendPoint()
        {
          clear();
        }
        
        public static TrendPoint[] emptyArray()
        {
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
              if (_emptyArray == null) {
                _emptyArray = new TrendPoint[0];
              }
            }
          }
          return _emptyArray;
        }
        
        public static TrendPoint parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException
        {
          return MessageNano.mergeFrom(new TrendPoint(), data);
        }
        
        public TrendPoint clear()
        {
          bitField0_ = 0;
          time_ = 0;
          net_ = 0L;
          cachedSize = -1;
          return this;
        }
        
        public int getTime()
        {
          return time_;
        }
        
        public TrendPoint setTime(int value)
        {
          time_ = value;
          bitField0_ |= 0x1;
          return this;
        }
        
        public boolean hasTime()
        {
          return (bitField0_ & 0x1) != 0;
        }
        
        public TrendPoint clearTime()
        {
          time_ = 0;
          bitField0_ &= 0xFFFFFFFE;
          return this;
        }
        
        public long getNet()
        {
          return net_;
        }
        
        public TrendPoint setNet(long value)
        {
          net_ = value;
          bitField0_ |= 0x2;
          return this;
        }
        
        public boolean hasNet()
        {
          return (bitField0_ & 0x2) != 0;
        }
        
        public TrendPoint clearNet()
        {
          net_ = 0L;
          bitField0_ &= 0xFFFFFFFD;
          return this;
        }
        
        protected int computeSerializedSize()
        {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x1) != 0) {
            // time_ is field 1, written as an unsigned varint like the outer message's uint32
            // fields.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, time_);
          }
          if ((bitField0_ & 0x2) != 0) {
            // net_ is field 2, an int64 varint, so negative values take ten bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, net_);
          }
          return size;
        }
        
        public void writeTo(CodedOutputByteBufferNano output)
          throws IOException
        {
          if ((bitField0_ & 0x1) != 0) {
            output.writeUInt32(1, time_);
          }
          if ((bitField0_ & 0x2) != 0) {
            output.writeInt64(2, net_);
          }
          super.writeTo(output);
        }
        
        public TrendPoint mergeFrom(CodedInputByteBufferNano input)
          throws IOException
        {
          for (;;)
          {
            int tag = input.readTag();
            switch (tag)
            {
            case 0: 
              return this;
            // Tag 8 is field 1 as a varint, and tag 16 below is field 2: (2 << 3) | 0 = 16.
            case 8: 
              time_ = input.readUInt32();
              bitField0_ |= 0x1;
              break;
            case 16: 
              net_ = input.readInt64();
              bitField0_ |= 0x2;
              break;
            default: 
              // Unknown fields inside a point are skipped, and parsing stops early only on a tag
              // the library cannot skip, such as an end-group tag.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
        
        public static TrendPoint parseFrom(CodedInputByteBufferNano input)
          throws IOException
        {
          // Parses a single point from a stream that the caller has already positioned and limited
          // to that point's bytes.
          return new TrendPoint().mergeFrom(input);
        }
      }
    }
  }
}
