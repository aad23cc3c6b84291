/*
 * Defines a nano-protobuf response nesting an embedded DownloadReferalGoodsInfo_Request (field 1)
 * and a GoodsInfo (field 2). GoodsInfo holds optional date and time (uint32 fields 1 and 2) and a
 * repeated list of StockInfo (field 3), each with an optional uint32 id and int32 flag. The outer
 * mergeFrom creates each nested object on first sight and lets its own mergeFrom read the bytes,
 * down to StockInfo. Writing follows the same path through writeTo, and each class's
 * computeSerializedSize must count exactly what its writeTo emits.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface DownloadReferalGoodsInfoResponse {

  final class DownloadReferalGoodsInfo_Response extends MessageNano {
    private static volatile DownloadReferalGoodsInfo_Response[] _emptyArray;
    /**
     * Embedded field 1; null means absent, and a null field is neither sized nor written.
     */
    public DownloadReferalGoodsInfoRequest.DownloadReferalGoodsInfo_Request input;
    /**
     * Embedded field 2; clear() sets it to null rather than an empty GoodsInfo, so readers must
     * handle null.
     */
    public GoodsInfo output;

    public DownloadReferalGoodsInfo_Response() {
      clear();
    }

    public static DownloadReferalGoodsInfo_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DownloadReferalGoodsInfo_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static DownloadReferalGoodsInfo_Response parseFrom(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DownloadReferalGoodsInfo_Response(), input);
    }

    public DownloadReferalGoodsInfo_Response clear() {
      input = null;
      output = null;
      // -1 marks the cached serialized size stale so MessageNano recomputes it on the next size
      // request.
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Sizes field 1 then field 2 with the same null checks writeTo applies; each embedded
      // message counts its tag, length prefix and body.
      int size = super.computeSerializedSize();
      if (this.input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
      }
      if (this.output != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.output);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The parameter named output hides the output field here, so the field is reached as
      // this.output.
      if (this.input != null) {
        output.writeMessage(1, this.input);
      }
      if (this.output != null) {
        output.writeMessage(2, this.output);
      }
      super.writeTo(output);
    }

    public static DownloadReferalGoodsInfo_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DownloadReferalGoodsInfo_Response().mergeFrom(input);
    }

    @Override
    public DownloadReferalGoodsInfo_Response mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field << 3 | 2); readTag
        // returns 0 at end of input, ending the loop.
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        {
          switch (tag) {
            case 10: {
              // The parameter input hides the field, hence this.input; a repeated occurrence
              // merges into the existing object instead of replacing it.
              if (this.input == null) {
                this.input = new DownloadReferalGoodsInfoRequest.DownloadReferalGoodsInfo_Request();
              }
              input.readMessage(this.input);
              break;
            }
            case 18: {
              // Same merge rule for field 2: a second GoodsInfo on the wire adds its fields into
              // the first, so its stockdata entries are appended.
              if (this.output == null) {
                this.output = new GoodsInfo();
              }
              input.readMessage(this.output);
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
      return this;
    }

    public static final class GoodsInfo extends MessageNano {
      private static volatile GoodsInfo[] _emptyArray;
      private int date_;
      /**
       * Presence bits: 0x1 for date, 0x2 for time; stockdata has no bit.
       */
      private int bitField0_;
      private int time_;
      /**
       * Repeated field 3; clear() sets it to StockInfo's shared empty array, and sizing and
       * writing skip null entries.
       */
      public StockInfo[] stockdata;

      public GoodsInfo() {
        clear();
      }

      public static GoodsInfo[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GoodsInfo[0];
            }
          }
        }
        return _emptyArray;
      }

      public static GoodsInfo parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GoodsInfo(), input);
      }

      public GoodsInfo clear() {
        bitField0_ = 0;
        date_ = 0;
        time_ = 0;
        stockdata = StockInfo.emptyArray();
        cachedSize = -1;
        return this;
      }

      public GoodsInfo clearDate() {
        date_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public GoodsInfo clearTime() {
        time_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          // date and time go on the wire as uint32, so a negative Java int sizes as a 5-byte
          // varint plus one tag byte.
          size += CodedOutputByteBufferNano.computeUInt32Size(1, this.date_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, this.time_);
        }
        // Each non-null StockInfo adds its own tag, length prefix and body; an empty or null array
        // adds nothing, matching writeTo.
        if (this.stockdata != null && this.stockdata.length > 0) {
          for (int i = 0; i < this.stockdata.length; i++) {
            StockInfo element = this.stockdata[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
          }
        }
        return size;
      }

      public int getDate() {
        return date_;
      }

      public int getTime() {
        return time_;
      }

      public boolean hasDate() {
        return (bitField0_ & 0x00000001) != 0;
      }

      public boolean hasTime() {
        return (bitField0_ & 0x00000002) != 0;
      }

      public GoodsInfo setDate(int value) {
        date_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      public GoodsInfo setTime(int value) {
        time_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeUInt32(1, this.date_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeUInt32(2, this.time_);
        }
        if (this.stockdata != null && this.stockdata.length > 0) {
          for (int i = 0; i < this.stockdata.length; i++) {
            StockInfo element = this.stockdata[i];
            if (element != null) {
              output.writeMessage(3, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static GoodsInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GoodsInfo().mergeFrom(input);
      }

      @Override
      public GoodsInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          // 8 and 16 are varint fields 1 and 2; 26 is field 3 length-delimited; 0 ends the input.
          int tag = input.readTag();
          if (tag == 0) {
            break;
          }
          {
            switch (tag) {
              case 8: {
                // readUInt32 yields the raw 32 bits as an int, so values over 2147483647 come back
                // negative; a repeated tag keeps the last value.
                date_ = input.readUInt32();
                bitField0_ |= 0x00000001;
                break;
              }
              case 16: {
                time_ = input.readUInt32();
                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                // Grow the array by the run of consecutive repeated entries
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                // getRepeatedFieldArrayLength counts the consecutive field-3 entries and leaves
                // the stream at the first one; entries kept from an earlier run are copied ahead
                // of the new ones.
                int currentLength = this.stockdata == null ? 0 : this.stockdata.length;
                int newLength = currentLength + arrayLength;
                StockInfo[] newArray = new StockInfo[newLength];
                if (currentLength != 0) {
                  System.arraycopy(this.stockdata, 0, newArray, 0, currentLength);
                }
                // All but the last entry are read here, each followed by readTag to consume the
                // next entry's tag; e.g. 1 existing entry and a run of 4 give newLength 5, indexes
                // 1 to 3 in this loop and index 4 below.
                for (; currentLength < newLength - 1; currentLength++) {
                  newArray[currentLength] = new StockInfo();
                  input.readMessage(newArray[currentLength]);
                  input.readTag();
                }
                // The last entry's trailing tag is not consumed here, so the outer loop's readTag
                // reads it as the next field.
                newArray[currentLength] = new StockInfo();
                input.readMessage(newArray[currentLength]);
                this.stockdata = newArray;
                break;
              }
              default: {
                // Unknown tags are skipped, not kept; a false result, for an end-group tag, stops
                // parsing with what has been read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
            }
          }
        }
        return this;
      }

      /**
       * Element type of stockdata; presence bit 0x1 marks id and 0x2 marks flag, and only fields
       * with a set bit reach the wire.
       */
      public static final class StockInfo extends MessageNano {
        private static volatile StockInfo[] _emptyArray;
        private int bitField0_;
        private int id_;
        private int flag_;

        public StockInfo() {
          clear();
        }

        public static StockInfo[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new StockInfo[0];
              }
            }
          }
          return _emptyArray;
        }

        public static StockInfo parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new StockInfo(), input);
        }

        /**
         * Resets both values and both presence bits, and marks the cached size stale so a reused
         * instance is re-sized.
         */
        public StockInfo clear() {
          bitField0_ = 0;
          id_ = 0;
          flag_ = 0;
          cachedSize = -1;
          return this;
        }

        public StockInfo clearFlag() {
          flag_ = 0;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        public StockInfo clearId() {
          id_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }

        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x00000001) != 0) {
            // id uses uint32 and flag int32: at -1, id counts 5 varint bytes and flag counts 10,
            // each plus one tag byte.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
          }
          if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag_);
          }
          return size;
        }

        public int getFlag() {
          return flag_;
        }

        public int getId() {
          return id_;
        }

        public boolean hasFlag() {
          return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasId() {
          return (bitField0_ & 0x00000001) != 0;
        }

        public StockInfo setFlag(int value) {
          flag_ = value;
          bitField0_ |= 0x00000002;
          return this;
        }

        public StockInfo setId(int value) {
          id_ = value;
          bitField0_ |= 0x00000001;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if ((bitField0_ & 0x00000001) != 0) {
            output.writeUInt32(1, this.id_);
          }
          if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, this.flag_);
          }
          super.writeTo(output);
        }

        public static StockInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new StockInfo().mergeFrom(input);
        }

        @Override
        public StockInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            if (tag == 0) {
              break;
            }
            {
              switch (tag) {
                // Tag 8 is field 1 and tag 16 field 2, both varints; id goes through readUInt32
                // and flag through readInt32, matching how writeTo encodes them.
                case 8: {
                  id_ = input.readUInt32();
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 16: {
                  flag_ = input.readInt32();
                  bitField0_ |= 0x00000002;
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
          return this;
        }
      }
    }
  }
}
