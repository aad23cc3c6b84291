/*
 * Defines nested protocol buffer messages and converts them to and from the protobuf wire format.
 * The outer message carries one request message, one BuyingAndSelling block and two optional
 * scalars. The block holds two repeated lists, buying and selling, of MarketData entries, and each
 * entry has a price, a volume and a level. Scalars record whether they are present in a
 * per-message bit field, while nested messages use null to mean absent. In each class, writeTo and
 * computeSerializedSize test the same conditions in the same order, so a computed size matches the
 * bytes written, and mergeFrom reads tags until the input ends.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BuyingSellingResponse {
  public static final class BuyingSelling_Response extends
      MessageNano {
    /**
     * Built on the first call only; volatile so that a thread that sees a non-null value also sees
     * the finished array.
     */
    private static volatile BuyingSelling_Response[] _emptyArray;
    public static BuyingSelling_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: the outer null test avoids the shared lock once the array
        // exists, and the inner test stops a thread that waited on the lock from building a second
        // array. A zero-length array has no elements to change, so every caller gets the same
        // instance.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BuyingSelling_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence bits for the scalars: 0x1 is closePrice and 0x2 is goodsTime. A scalar set to 0 is
     * still written because its bit is set, while a cleared scalar is left out.
     */
    private int bitField0_;

    // optional .nano.BuyingSelling_Request inputParams = 1;
    public BuyingSellingRequest.BuyingSelling_Request inputParams;

    // optional .nano.BuyingSelling_Response.BuyingAndSelling outputParams = 2;
    public BuyingSelling_Response.BuyingAndSelling outputParams;

    // optional int32 closePrice = 3;
    private int closePrice_;

    // optional uint64 goodsTime = 4;
    private long goodsTime_;

    // optional int32 closePrice = 3;
    public int getClosePrice() {
      // Returns 0 when the field was never set, so use hasClosePrice to tell an unset field from
      // an explicit zero.
      return closePrice_;
    }
    /**
     * <code>optional int32 closePrice = 3;</code>
     */
    public BuyingSelling_Response setClosePrice(int value) {
      this.closePrice_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * <code>optional int32 closePrice = 3;</code>
     */
    public boolean hasClosePrice() {
      return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional int32 closePrice = 3;</code>
     */
    public BuyingSelling_Response clearClosePrice() {
      closePrice_ = 0;
      // Clears only bit 0x1 and leaves the goodsTime bit as it was.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional uint64 goodsTime = 4;
    public long getGoodsTime() {
      return goodsTime_;
    }
    /**
     * <code>optional uint64 goodsTime = 4;</code>
     */
    public BuyingSelling_Response setGoodsTime(long value) {
      // A uint64 is held in a signed long, so values above Long.MAX_VALUE read back as negative in
      // Java, but the 64 bits round-trip unchanged.
      this.goodsTime_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional uint64 goodsTime = 4;</code>
     */
    public boolean hasGoodsTime() {
      return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional uint64 goodsTime = 4;</code>
     */
    public BuyingSelling_Response clearGoodsTime() {
      goodsTime_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public BuyingSelling_Response() {
      // Runs clear so that every field starts at its default and cachedSize starts at -1.
      clear();
    }

    public BuyingSelling_Response clear() {
      bitField0_ = 0;
      inputParams = null;
      outputParams = null;
      closePrice_ = 0;
      goodsTime_ = 0L;
      // -1 marks the cached serialized size as not yet computed, so the next size query recomputes
      // it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nested messages have no presence bit: null means absent, and an empty but non-null message
      // is still written as a zero-length field.
      if (this.inputParams != null) {
        output.writeMessage(1, this.inputParams);
      }
      if (this.outputParams != null) {
        output.writeMessage(2, this.outputParams);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        // Negative int32 values are sign-extended to 64 bits in the varint, so -1 costs ten value
        // bytes plus one tag byte.
        output.writeInt32(3, this.closePrice_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt64(4, this.goodsTime_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the superclass count and adds each present field using the same tests as
      // writeTo.
      int size = super.computeSerializedSize();
      if (this.inputParams != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParams);
      }
      if (this.outputParams != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.outputParams);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.closePrice_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(4, this.goodsTime_);
      }
      return size;
    }

    @Override
    public BuyingSelling_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the loop.
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default: {
            // Unknown fields are skipped and this class keeps no copy of them, so they are lost if
            // the message is written again. A false result, which comes at an end-group tag, ends
            // this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by 3, ORed with the wire type. So 10 is field
          // 1, length-delimited; 18 is field 2; 24 is field 3 as a varint; and 32 is field 4 as a
          // varint.
          case 10: {
            // An existing instance is reused, so a second occurrence of field 1 merges into the
            // first message instead of replacing it.
            if (inputParams == null) {
              inputParams = new BuyingSellingRequest.BuyingSelling_Request();
            }
            input.readMessage(inputParams);
            break;
          }
          case 18: {
            if (outputParams == null) {
              outputParams = new BuyingSelling_Response.BuyingAndSelling();
            }
            input.readMessage(outputParams);
            break;
          }
          case 24: {
            closePrice_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 32: {
            goodsTime_ = input.readUInt64();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
      return this;
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static BuyingSelling_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new BuyingSelling_Response(), data);
    }

    public static BuyingSelling_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads from the stream into a new instance until readTag returns 0 or an end-group tag is
      // reached.
      return new BuyingSelling_Response().mergeFrom(input);
    }

    /**
     * Holds the two repeated lists. clear sets them to the shared zero-length array, but writeTo
     * and computeSerializedSize also accept null.
     */
    public static final class BuyingAndSelling extends
        MessageNano {
      private static volatile BuyingSelling_Response.BuyingAndSelling[] _emptyArray;
      public static BuyingSelling_Response.BuyingAndSelling[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new BuyingSelling_Response.BuyingAndSelling[0];
            }
          }
        }
        return _emptyArray;
      }

      // repeated .nano.BuyingSelling_Response.BuyingAndSelling.MarketData buying = 1;
      public BuyingSelling_Response.BuyingAndSelling.MarketData[] buying;

      // repeated .nano.BuyingSelling_Response.BuyingAndSelling.MarketData selling = 2;
      public BuyingSelling_Response.BuyingAndSelling.MarketData[] selling;

      public BuyingAndSelling() {
        clear();
      }

      public BuyingSelling_Response.BuyingAndSelling clear() {
        // Both lists share the same zero-length instance until a parse or a caller replaces them.
        buying = BuyingSelling_Response.BuyingAndSelling.MarketData.emptyArray();
        selling = BuyingSelling_Response.BuyingAndSelling.MarketData.emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped both here and in computeSerializedSize, so they disappear
        // after a round trip.
        if (this.buying != null && this.buying.length > 0) {
          for (int i = 0; i < this.buying.length; i++) {
            BuyingSelling_Response.BuyingAndSelling.MarketData element = this.buying[i];
            if (element != null) {
              // Each element is written as its own tag-1 field; repeated messages are never
              // packed.
              output.writeMessage(1, element);
            }
          }
        }
        if (this.selling != null && this.selling.length > 0) {
          for (int i = 0; i < this.selling.length; i++) {
            BuyingSelling_Response.BuyingAndSelling.MarketData element = this.selling[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.buying != null && this.buying.length > 0) {
          for (int i = 0; i < this.buying.length; i++) {
            BuyingSelling_Response.BuyingAndSelling.MarketData element = this.buying[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
          }
        }
        if (this.selling != null && this.selling.length > 0) {
          for (int i = 0; i < this.selling.length; i++) {
            BuyingSelling_Response.BuyingAndSelling.MarketData element = this.selling[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
          }
        }
        return size;
      }

      @Override
      public BuyingSelling_Response.BuyingAndSelling mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            break;
          }
          switch (tag) {
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              // Counts how many tag-10 fields follow in a row, starting with the current one, then
              // returns to the current position. This lets the array grow once for each run
              // instead of once for each element.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
              // Existing entries are kept and the new ones are appended, so merging twice adds to
              // the list instead of replacing it.
              int i = this.buying == null ? 0 : this.buying.length;
              BuyingSelling_Response.BuyingAndSelling.MarketData[] newArray =
                  new BuyingSelling_Response.BuyingAndSelling.MarketData[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.buying, 0, newArray, 0, i);
              }
              // Example: with 2 existing entries and a run of 3, newArray has 5 slots. Slots 0 and
              // 1 are copied, slots 2 and 3 are read here, each followed by readTag, and slot 4 is
              // read below.
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new BuyingSelling_Response.BuyingAndSelling.MarketData();
                input.readMessage(newArray[i]);
                // Consumes the next tag-10 marker, which was already counted in arrayLength, so
                // that the next readMessage starts at the message body.
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new BuyingSelling_Response.BuyingAndSelling.MarketData();
              // No readTag after the last element, so the outer loop's readTag picks up the next,
              // different tag.
              input.readMessage(newArray[i]);
              this.buying = newArray;
              break;
            }
            case 18: {
              // Same run-length scheme as buying, for field 2 (tag 18).
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              int i = this.selling == null ? 0 : this.selling.length;
              BuyingSelling_Response.BuyingAndSelling.MarketData[] newArray =
                  new BuyingSelling_Response.BuyingAndSelling.MarketData[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.selling, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; i++) {
                newArray[i] = new BuyingSelling_Response.BuyingAndSelling.MarketData();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // Last one without readTag.
              newArray[i] = new BuyingSelling_Response.BuyingAndSelling.MarketData();
              input.readMessage(newArray[i]);
              this.selling = newArray;
              break;
            }
          }
        }
        return this;
      }

      public static BuyingSelling_Response.BuyingAndSelling parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new BuyingSelling_Response.BuyingAndSelling(), data);
      }

      public static BuyingSelling_Response.BuyingAndSelling parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new BuyingSelling_Response.BuyingAndSelling().mergeFrom(input);
      }

      /**
       * A single entry with three scalars: price (bit 0x1), volume (bit 0x2) and level (bit 0x4).
       */
      public static final class MarketData extends
          MessageNano {
        private static volatile BuyingSelling_Response.BuyingAndSelling.MarketData[] _emptyArray;
        public static BuyingSelling_Response.BuyingAndSelling.MarketData[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new BuyingSelling_Response.BuyingAndSelling.MarketData[0];
              }
            }
          }
          return _emptyArray;
        }

        /**
         * Presence bits: 0x1 is price, 0x2 is volume and 0x4 is level. Only fields whose bit is
         * set are written.
         */
        private int bitField0_;

        // optional int32 price = 1;
        private int price_;

        // optional uint64 volume = 2;
        private long volume_;

        // optional int32 level = 3;
        private int level_;

        // optional int32 price = 1;
        //价格
        public int getPrice() {
          return price_;
        }
        /**
         * <code>optional int32 price = 1;</code>
         */
        public BuyingSelling_Response.BuyingAndSelling.MarketData setPrice(int value) {
          this.price_ = value;
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * <code>optional int32 price = 1;</code>
         */
        public boolean hasPrice() {
          return (bitField0_ & 0x00000001) != 0;
        }
        /**
         * <code>optional int32 price = 1;</code>
         */
        public BuyingSelling_Response.BuyingAndSelling.MarketData clearPrice() {
          price_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }

        // optional uint64 volume = 2;
        //数量
        public long getVolume() {
          return volume_;
        }
        /**
         * <code>optional uint64 volume = 2;</code>
         */
        public BuyingSelling_Response.BuyingAndSelling.MarketData setVolume(long value) {
          this.volume_ = value;
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * <code>optional uint64 volume = 2;</code>
         */
        public boolean hasVolume() {
          return (bitField0_ & 0x00000002) != 0;
        }
        /**
         * <code>optional uint64 volume = 2;</code>
         */
        public BuyingSelling_Response.BuyingAndSelling.MarketData clearVolume() {
          volume_ = 0L;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        // optional int32 level = 3;
        //档位
        public int getLevel() {
          return level_;
        }
        /**
         * <code>optional int32 level = 3;</code>
         */
        public BuyingSelling_Response.BuyingAndSelling.MarketData setLevel(int value) {
          this.level_ = value;
          bitField0_ |= 0x00000004;
          return this;
        }
        /**
         * <code>optional int32 level = 3;</code>
         */
        public boolean hasLevel() {
          return (bitField0_ & 0x00000004) != 0;
        }
        /**
         * <code>optional int32 level = 3;</code>
         */
        public BuyingSelling_Response.BuyingAndSelling.MarketData clearLevel() {
          level_ = 0;
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
        }

        public MarketData() {
          clear();
        }

        public BuyingSelling_Response.BuyingAndSelling.MarketData clear() {
          bitField0_ = 0;
          price_ = 0;
          volume_ = 0L;
          level_ = 0;
          cachedSize = -1;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // Only fields that were set or parsed are written, so an entry with all bits clear
          // serializes to zero bytes.
          if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, this.price_);
          }
          if ((bitField0_ & 0x00000002) != 0) {
            output.writeUInt64(2, this.volume_);
          }
          if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, this.level_);
          }
          super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.price_);
          }
          if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.volume_);
          }
          if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.level_);
          }
          return size;
        }

        @Override
        public BuyingSelling_Response.BuyingAndSelling.MarketData mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
          while (true) {
            int tag = input.readTag();
            if (tag == 0) {
              break;
            }
            switch (tag) {
              default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
              // Tags 8, 16 and 24 are fields 1, 2 and 3, each with wire type 0 (varint).
              case 8: {
                price_ = input.readInt32();
                bitField0_ |= 0x00000001;
                break;
              }
              case 16: {
                volume_ = input.readUInt64();
                bitField0_ |= 0x00000002;
                break;
              }
              case 24: {
                level_ = input.readInt32();
                bitField0_ |= 0x00000004;
                break;
              }
            }
          }
          return this;
        }

        public static BuyingSelling_Response.BuyingAndSelling.MarketData parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano
              .mergeFrom(new BuyingSelling_Response.BuyingAndSelling.MarketData(), data);
        }

        public static BuyingSelling_Response.BuyingAndSelling.MarketData parseFrom(
            CodedInputByteBufferNano input) throws IOException {
          // Reads a single entry straight from a stream; inside a list, the parent's readMessage
          // applies the length limit.
          return new BuyingSelling_Response.BuyingAndSelling.MarketData().mergeFrom(input);
        }
      }
    }
  }
}
