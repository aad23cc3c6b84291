/*
 * Models a response message that pairs an embedded request with a data block, and encodes or
 * decodes it in the protocol buffer wire format through the nano runtime. The data block holds
 * three lists of detail records and a date. Parsing starts at TopSell_Response.mergeFrom, which
 * hands each embedded message to readMessage, so decoding recurses into TopSell_Request,
 * TopSellData and then each TopDetail. Encoding mirrors this path. writeTo on the outer message
 * writes each nested message behind a length prefix taken from that message's size computation.
 * For that reason the size and write methods of every class must agree field for field.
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

public interface TopSellResponse {
  public static final class TopSell_Response extends MessageNano {
    private static volatile TopSell_Response[] _emptyArray;
  
    /**
     * Embedded request, field 1. Null means absent, and nothing is written for it.
     */
    public TopSellRequest.TopSell_Request input;
  
    /**
     * Embedded data block, field 2. Null means absent, and nothing is written for it.
     */
    public TopSellData output;
  
    public static TopSell_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each assigning their own array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopSell_Response[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public static TopSell_Response parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TopSell_Response(), bytes);
    }
  
    public TopSell_Response() {
      clear();
    }
  
    public TopSell_Response clear() {
      // Clearing drops the references rather than clearing the nested messages, so nested objects
      // still held elsewhere keep their contents.
      input = null;
      output = null;
      cachedSize = -1;
      return this;
    }
  
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (input != null) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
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
      // The parameter named output hides the field of the same name, so the field has to be
      // reached as this.output here.
      if (this.output != null) {
        output.writeMessage(2, this.output);
      }
      super.writeTo(output);
    }
  
    public static TopSell_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TopSell_Response().mergeFrom(input);
    }
  
    @Override
    public TopSell_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (wire type 2).
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An existing request is reused rather than replaced. A second occurrence of field 1
            // therefore merges into it: a days value present in the later copy overwrites, and one
            // absent from it keeps the earlier value.
            if (this.input == null) {
              this.input = new TopSellRequest.TopSell_Request();
            }
            input.readMessage(this.input);
            break;
          }
          case 18: {
            // Same merge rule as field 1: an existing data block is merged into, and later lists
            // are appended to its lists.
            if (this.output == null) {
              this.output = new TopSellData();
            }
            input.readMessage(this.output);
            break;
          }
        }
      }
    }
  
    /**
     * Holds three repeated lists of TopDetail in fields 1, 2 and 4, plus an optional date in field
     * 3 whose presence is bit 0x1 of bitField0_.
     */
    public static final class TopSellData extends MessageNano {
      private static volatile TopSellData[] _emptyArray;
  
      private int bitField0_;
  
      /**
       * After clear this points at the shared zero-length array, not null. Null elements are
       * neither counted nor written.
       */
      public TopDetail[] latest;
  
      public TopDetail[] recent;
  
      /**
       * Presence is tracked by bit 0x1 of bitField0_, so a date explicitly set to 0 is still
       * written.
       */
      private int date_;
  
      public TopDetail[] history;
  
      public static TopSellData[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new TopSellData[0];
            }
          }
        }
        return _emptyArray;
      }
  
      public static TopSellData parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TopSellData(), bytes);
      }
  
      public TopSellData() {
        clear();
      }
  
      public TopSellData clear() {
        bitField0_ = 0;
        // All three lists start as the one shared empty array. Their length reads 0 without a new
        // allocation per message.
        latest = TopDetail.emptyArray();
        recent = TopDetail.emptyArray();
        date_ = 0;
        history = TopDetail.emptyArray();
        cachedSize = -1;
        return this;
      }
  
      public TopSellData clearDate() {
        date_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
  
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null element costs its own tag and length prefix plus its content. Null
        // elements are skipped here exactly as writeTo skips them.
        if (latest != null && latest.length > 0) {
          for (int i = 0; i < latest.length; i++) {
            TopDetail element = latest[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
          }
        }
        if (recent != null && recent.length > 0) {
          for (int i = 0; i < recent.length; i++) {
            TopDetail element = recent[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
          }
        }
        if ((bitField0_ & 0x00000001) != 0) {
          // date is sized and written as uint32, so a negative int takes five varint bytes rather
          // than the ten an int32 encoding would use.
          size += CodedOutputByteBufferNano.computeUInt32Size(3, date_);
        }
        if (history != null && history.length > 0) {
          for (int i = 0; i < history.length; i++) {
            TopDetail element = history[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
          }
        }
        return size;
      }
  
      public int getDate() {
        return date_;
      }
  
      public boolean hasDate() {
        return (bitField0_ & 0x00000001) != 0;
      }
  
      public TopSellData setDate(int value) {
        date_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
  
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order 1, 2, 3, 4, and each list element becomes its
        // own length-delimited record.
        if (latest != null && latest.length > 0) {
          for (int i = 0; i < latest.length; i++) {
            TopDetail element = latest[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        if (recent != null && recent.length > 0) {
          for (int i = 0; i < recent.length; i++) {
            TopDetail element = recent[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeUInt32(3, date_);
        }
        if (history != null && history.length > 0) {
          for (int i = 0; i < history.length; i++) {
            TopDetail element = history[i];
            if (element != null) {
              output.writeMessage(4, element);
            }
          }
        }
        super.writeTo(output);
      }
  
      public static TopSellData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TopSellData().mergeFrom(input);
      }
  
      @Override
      public TopSellData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // Counts how many records with tag 10 follow back to back, including the current
              // one, then leaves the input at the same position. This lets the array grow once per
              // run instead of once per record.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
              // New records are appended after any already held, so a list that arrives as
              // separate runs, or across several merges, is joined in order.
              int i = latest == null ? 0 : latest.length;
              TopDetail[] newArray = new TopDetail[i + arrayLength];
              if (i != 0) {
                System.arraycopy(latest, 0, newArray, 0, i);
              }
              // Example: with 2 records already held and a run of 3, newArray has length 5. The
              // loop fills slots 2 and 3 and consumes the tag before each following record, and
              // slot 4 is filled below.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new TopDetail();
                input.readMessage(newArray[i]);
                // The count above already showed that this tag is 10, so its value is discarded.
                input.readTag();
              }
              // Last one without reading the next tag.
              newArray[i] = new TopDetail();
              // The tag after the last record belongs to whatever field comes next, so it is left
              // for readTag at the top of the loop.
              input.readMessage(newArray[i]);
              latest = newArray;
              break;
            }
            case 18: {
              // Same append logic as field 1, applied to recent with tag 18.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              int i = recent == null ? 0 : recent.length;
              TopDetail[] newArray = new TopDetail[i + arrayLength];
              if (i != 0) {
                System.arraycopy(recent, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new TopDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without reading the next tag.
              newArray[i] = new TopDetail();
              input.readMessage(newArray[i]);
              recent = newArray;
              break;
            }
            case 24: {
              // readUInt32 yields the raw 32 bits as an int, so values above Integer.MAX_VALUE
              // read back as negative.
              date_ = input.readUInt32();
              bitField0_ |= 0x00000001;
              break;
            }
            case 34: {
              // Same append logic as field 1, applied to history with tag 34 (field 4,
              // length-delimited).
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
              int i = history == null ? 0 : history.length;
              TopDetail[] newArray = new TopDetail[i + arrayLength];
              if (i != 0) {
                System.arraycopy(history, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new TopDetail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without reading the next tag.
              newArray[i] = new TopDetail();
              input.readMessage(newArray[i]);
              history = newArray;
              break;
            }
          }
        }
      }
  
      /**
       * One detail record of eleven optional fields. Field n uses presence bit 1 << (n - 1) in
       * bitField0_; for example topDays, field 11, uses 0x400, and totalPercent, field 10, uses
       * 0x200.
       */
      public static final class TopDetail extends MessageNano {
        private static volatile TopDetail[] _emptyArray;
  
        private int bitField0_;
  
        private long category_;
  
        /**
         * Never null. clear and clearCode reset it to the empty string, and setCode rejects null.
         */
        private String code_;
  
        private int exchange_;
  
        private int id_;
  
        private int increasePercent_;
  
        private String name_;
  
        private int session_;
  
        private int share_;
  
        private long sum_;
  
        private int topDays_;
  
        private int totalPercent_;
  
        public static TopDetail[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new TopDetail[0];
              }
            }
          }
          return _emptyArray;
        }
  
        public static TopDetail parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new TopDetail(), bytes);
        }
  
        public TopDetail() {
          clear();
        }
  
        public TopDetail clear() {
          bitField0_ = 0;
          id_ = 0;
          // Both strings reset to empty strings rather than null, so writeString can encode them
          // once their bits are set.
          code_ = "";
          name_ = "";
          exchange_ = 0;
          category_ = 0L;
          session_ = 0;
          sum_ = 0L;
          share_ = 0;
          increasePercent_ = 0;
          totalPercent_ = 0;
          topDays_ = 0;
          cachedSize = -1;
          return this;
        }
  
        public TopDetail clearCategory() {
          category_ = 0L;
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }
  
        public TopDetail clearCode() {
          code_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }
  
        public TopDetail clearExchange() {
          exchange_ = 0;
          bitField0_ = (bitField0_ & ~0x00000008);
          return this;
        }
  
        public TopDetail clearId() {
          id_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
  
        public TopDetail clearIncreasePercent() {
          increasePercent_ = 0;
          bitField0_ = (bitField0_ & ~0x00000100);
          return this;
        }
  
        public TopDetail clearName() {
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
        }
  
        public TopDetail clearSession() {
          session_ = 0;
          bitField0_ = (bitField0_ & ~0x00000020);
          return this;
        }
  
        public TopDetail clearShare() {
          share_ = 0;
          bitField0_ = (bitField0_ & ~0x00000080);
          return this;
        }
  
        public TopDetail clearSum() {
          sum_ = 0L;
          bitField0_ = (bitField0_ & ~0x00000040);
          return this;
        }
  
        public TopDetail clearTopDays() {
          topDays_ = 0;
          bitField0_ = (bitField0_ & ~0x00000400);
          return this;
        }
  
        public TopDetail clearTotalPercent() {
          totalPercent_ = 0;
          bitField0_ = (bitField0_ & ~0x00000200);
          return this;
        }
  
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x00000001) != 0) {
            // Unsigned fields (id, exchange, session, category) are sized as raw varints, while
            // int32 fields are sign-extended. A negative share therefore costs ten bytes where a
            // negative id costs five.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
          }
          if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, code_);
          }
          if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, name_);
          }
          if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange_);
          }
          if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5, category_);
          }
          if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, session_);
          }
          if ((bitField0_ & 0x00000040) != 0) {
            // sum is a signed int64, so any negative value takes ten varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(7, sum_);
          }
          if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, share_);
          }
          if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, increasePercent_);
          }
          if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, totalPercent_);
          }
          if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, topDays_);
          }
          return size;
        }
  
        public long getCategory() {
          return category_;
        }
  
        public String getCode() {
          return code_;
        }
  
        public int getExchange() {
          return exchange_;
        }
  
        public int getId() {
          return id_;
        }
  
        public int getIncreasePercent() {
          return increasePercent_;
        }
  
        public String getName() {
          return name_;
        }
  
        public int getSession() {
          return session_;
        }
  
        public int getShare() {
          return share_;
        }
  
        public long getSum() {
          return sum_;
        }
  
        public int getTopDays() {
          return topDays_;
        }
  
        public int getTotalPercent() {
          return totalPercent_;
        }
  
        public boolean hasCategory() {
          return (bitField0_ & 0x00000010) != 0;
        }
  
        public boolean hasCode() {
          return (bitField0_ & 0x00000002) != 0;
        }
  
        public boolean hasExchange() {
          return (bitField0_ & 0x00000008) != 0;
        }
  
        public boolean hasId() {
          return (bitField0_ & 0x00000001) != 0;
        }
  
        public boolean hasIncreasePercent() {
          return (bitField0_ & 0x00000100) != 0;
        }
  
        public boolean hasName() {
          return (bitField0_ & 0x00000004) != 0;
        }
  
        public boolean hasSession() {
          return (bitField0_ & 0x00000020) != 0;
        }
  
        public boolean hasShare() {
          return (bitField0_ & 0x00000080) != 0;
        }
  
        public boolean hasSum() {
          return (bitField0_ & 0x00000040) != 0;
        }
  
        public boolean hasTopDays() {
          return (bitField0_ & 0x00000400) != 0;
        }
  
        public boolean hasTotalPercent() {
          return (bitField0_ & 0x00000200) != 0;
        }
  
        public TopDetail setCategory(long value) {
          category_ = value;
          bitField0_ |= 0x00000010;
          return this;
        }
  
        public TopDetail setCode(String value) {
          // requireNonNull throws NullPointerException on null before any assignment, so both
          // code_ and its presence bit stay unchanged.
          code_ = Objects.requireNonNull(value);
          bitField0_ |= 0x00000002;
          return this;
        }
  
        public TopDetail setExchange(int value) {
          exchange_ = value;
          bitField0_ |= 0x00000008;
          return this;
        }
  
        public TopDetail setId(int value) {
          id_ = value;
          bitField0_ |= 0x00000001;
          return this;
        }
  
        public TopDetail setIncreasePercent(int value) {
          increasePercent_ = value;
          bitField0_ |= 0x00000100;
          return this;
        }
  
        public TopDetail setName(String value) {
          // Same null rule as setCode: a null name throws and leaves name_ and bit 0x4 as they
          // were.
          name_ = Objects.requireNonNull(value);
          bitField0_ |= 0x00000004;
          return this;
        }
  
        public TopDetail setSession(int value) {
          session_ = value;
          bitField0_ |= 0x00000020;
          return this;
        }
  
        public TopDetail setShare(int value) {
          share_ = value;
          bitField0_ |= 0x00000080;
          return this;
        }
  
        public TopDetail setSum(long value) {
          sum_ = value;
          bitField0_ |= 0x00000040;
          return this;
        }
  
        public TopDetail setTopDays(int value) {
          topDays_ = value;
          bitField0_ |= 0x00000400;
          return this;
        }
  
        public TopDetail setTotalPercent(int value) {
          totalPercent_ = value;
          bitField0_ |= 0x00000200;
          return this;
        }
  
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // Written in field-number order, with each check matching one in computeSerializedSize.
          if ((bitField0_ & 0x00000001) != 0) {
            output.writeUInt32(1, id_);
          }
          if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, code_);
          }
          if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, name_);
          }
          if ((bitField0_ & 0x00000008) != 0) {
            output.writeUInt32(4, exchange_);
          }
          if ((bitField0_ & 0x00000010) != 0) {
            output.writeUInt64(5, category_);
          }
          if ((bitField0_ & 0x00000020) != 0) {
            output.writeUInt32(6, session_);
          }
          if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt64(7, sum_);
          }
          if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(8, share_);
          }
          if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(9, increasePercent_);
          }
          if ((bitField0_ & 0x00000200) != 0) {
            output.writeInt32(10, totalPercent_);
          }
          if ((bitField0_ & 0x00000400) != 0) {
            output.writeInt32(11, topDays_);
          }
          super.writeTo(output);
        }
  
        public static TopDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new TopDetail().mergeFrom(input);
        }
  
        @Override
        public TopDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            // Each tag is the field number times eight, plus the wire type. Varint fields 1 and 4
            // through 11 give 8, 32, 40 and so on up to 88. The two strings, length-delimited,
            // give 18 and 26.
            switch (tag) {
              case 0:
                return this;
              default: {
                // Fields this class does not know are skipped. A false result ends this record's
                // parsing early.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              case 8: {
                id_ = input.readUInt32();
                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                code_ = input.readString();
                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                name_ = input.readString();
                bitField0_ |= 0x00000004;
                break;
              }
              case 32: {
                exchange_ = input.readUInt32();
                bitField0_ |= 0x00000008;
                break;
              }
              case 40: {
                // readUInt64 returns the raw 64 bits, so values above Long.MAX_VALUE read back as
                // negative longs.
                category_ = input.readUInt64();
                bitField0_ |= 0x00000010;
                break;
              }
              case 48: {
                session_ = input.readUInt32();
                bitField0_ |= 0x00000020;
                break;
              }
              case 56: {
                sum_ = input.readInt64();
                bitField0_ |= 0x00000040;
                break;
              }
              case 64: {
                share_ = input.readInt32();
                bitField0_ |= 0x00000080;
                break;
              }
              case 72: {
                increasePercent_ = input.readInt32();
                bitField0_ |= 0x00000100;
                break;
              }
              case 80: {
                totalPercent_ = input.readInt32();
                bitField0_ |= 0x00000200;
                break;
              }
              case 88: {
                topDays_ = input.readInt32();
                bitField0_ |= 0x00000400;
                break;
              }
            }
          }
        }
      }
    }
  }
}
