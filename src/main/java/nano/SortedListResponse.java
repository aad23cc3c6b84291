/*
 * Holds a response message with three fields: an embedded request (field 1), a repeated list of
 * ValueData entries (field 2) and an optional int32 total (field 3). It converts the message to
 * and from protocol buffer wire format through the nano runtime. Parsing enters through parseFrom,
 * which builds an empty instance and runs mergeFrom over the tagged input. Writing uses
 * computeSerializedSize and writeTo, which must test the same conditions so that the cached size
 * matches the bytes produced. Optional scalars record presence in bitField0_, so has-methods
 * report whether a value was set or parsed rather than whether it is nonzero, and ValueData
 * repeats the same scheme for each list entry.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SortedListResponse {
  public static final class SortedList_Response extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked
     * initialisation there publishes a fully built array to other threads.
     */
    private static volatile SortedList_Response[] _emptyArray;
    /**
     * Presence bits for optional scalars; only 0x1 is used here, for totalSize_.
     */
    private int bitField0_;
    /**
     * Written as field 1 when non-null; parsing merges into an existing instance instead of
     * replacing it.
     */
    public SortedListRequest.SortedList_Request requestParams;
    /**
     * Repeated field 2; null entries are skipped both when sizing and when writing.
     */
    public ValueData[] valueList;
    private int totalSize_;

    public SortedList_Response() {
      // Sets every field to its default through clear, so a new instance and a cleared one look
      // the same.
      clear();
    }

    public static SortedList_Response[] emptyArray() {
      // Checked once without the lock so later calls skip synchronisation, and again inside it so
      // concurrent first callers create only one array.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SortedList_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SortedList_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Hands the bytes to the runtime, which calls mergeFrom on the new instance and raises
      // InvalidProtocolBufferNanoException on malformed data.
      return MessageNano.<SortedList_Response>mergeFrom(new SortedList_Response(), data);
    }

    public SortedList_Response clear() {
      bitField0_ = 0;
      requestParams = null;
      // Uses the shared empty array instead of null, so after clear callers can read
      // valueList.length without a null check.
      valueList = ValueData.emptyArray();
      totalSize_ = 0;
      // -1 marks the cached serialized size as stale so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    public SortedList_Response clearTotalSize() {
      totalSize_ = 0;
      // Clearing both the value and the presence bit means writeTo omits field 3 afterwards.
      bitField0_ = (bitField0_ & ~0x1);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (requestParams != null) {
        // Counts the tag, the length prefix and the nested request's own size.
        size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
      }
      // Each non-null element is framed as its own field-2 entry, so the total is the sum of
      // per-element message sizes.
      if (valueList != null && valueList.length > 0) {
        for (int i = 0; i < valueList.length; i++) {
          ValueData element = valueList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      // Gated on the presence bit, not on the value, so an explicit setTotalSize(0) is still
      // counted and written.
      if ((bitField0_ & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, totalSize_);
      }
      return size;
    }

    public int getTotalSize() {
      return totalSize_;
    }

    public boolean hasTotalSize() {
      return (bitField0_ & 0x1) != 0;
    }

    public SortedList_Response setTotalSize(int value) {
      totalSize_ = value;
      bitField0_ |= 0x1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Conditions here mirror computeSerializedSize; a message embedding this one frames it with
      // a length taken from that size, so any divergence corrupts the enclosing stream.
      if (requestParams != null) {
        output.writeMessage(1, requestParams);
      }
      if (valueList != null && valueList.length > 0) {
        for (int i = 0; i < valueList.length; i++) {
          ValueData element = valueList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if ((bitField0_ & 0x1) != 0) {
        output.writeInt32(3, totalSize_);
      }
      super.writeTo(output);
    }

    public static SortedList_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SortedList_Response().mergeFrom(input);
    }

    @Override
    public SortedList_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads tags until readTag returns 0 at end of input; a tag is the field number shifted left
      // three bits plus the wire type, so 10 is field 1 length-delimited, 18 field 2
      // length-delimited and 24 field 3 varint.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) break;
        switch (tag) {
          default: {
            // Unknown fields are skipped; a false result means an end-group tag, which ends this
            // message's parse and returns what was read so far.
            if (WireFormatNano.parseUnknownField(input, tag)) {
              continue;
            }
            return this;
          }
          case 10: {
            // Reusing an existing requestParams means two field-1 entries in one stream merge into
            // a single request rather than the second replacing the first.
            if (requestParams == null) {
              requestParams = new SortedListRequest.SortedList_Request();
            }
            input.readMessage(requestParams);
            continue;
          }
          case 18: {
            // Counts the run of consecutive field-2 entries starting here so the array grows once
            // per run instead of once per element; new entries are appended after any already
            // held, and a null list counts as empty.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = valueList == null ? 0 : valueList.length;
            ValueData[] newArray = new ValueData[i + arrayLength];
            if (i != 0) {
              System.arraycopy(valueList, 0, newArray, 0, i);
            }
            // Each element but the last is followed by a readTag that consumes the next tag of the
            // run, which is 18 again; the tag after the last element is left for the loop at the
            // top. Example: with 2 entries held and a run of 3, newArray has 5 slots, indices 2
            // and 3 are read here and index 4 below.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new ValueData();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new ValueData();
            input.readMessage(newArray[i]);
            valueList = newArray;
            continue;
          }
          case 24: {
            // Leaves the switch without continue, which has the same effect because the loop reads
            // the next tag anyway.
            totalSize_ = input.readInt32();
            bitField0_ |= 0x1;
          }
        }
      }
      return this;
    }

    /**
     * One entry of valueList: optional goodsId_ (field 1), exchange_ (field 3), category_ (field
     * 4, int64) and tradeSession_ (field 5), tracked by bits 0x1, 0x2, 0x4 and 0x8 of bitField0_,
     * plus the repeated string field 2.
     */
    public static final class ValueData extends MessageNano {
      private static volatile ValueData[] _emptyArray;
      private int bitField0_;
      private long category_;
      private int exchange_;
      public String[] fieldValue;
      private int goodsId_;
      private int tradeSession_;

      public ValueData() {
        clear();
      }

      public static ValueData[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new ValueData[0];
            }
          }
        }
        return _emptyArray;
      }

      public static ValueData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.<ValueData>mergeFrom(new ValueData(), data);
      }

      public ValueData clear() {
        bitField0_ = 0;
        goodsId_ = 0;
        // Shared empty string array so fieldValue is not null after clear.
        fieldValue = WireFormatNano.EMPTY_STRING_ARRAY;
        exchange_ = 0;
        category_ = 0;
        tradeSession_ = 0;
        cachedSize = -1;
        return this;
      }

      public ValueData clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
      }

      public ValueData clearExchange() {
        exchange_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
      }

      public ValueData clearGoodsId() {
        goodsId_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
      }

      public ValueData clearTradeSession() {
        tradeSession_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(1, goodsId_);
        }
        // Each non-null string costs its length-prefixed UTF-8 bytes plus one tag byte, since tag
        // 18 fits in a single varint byte, hence dataCount * 1. Example: {"ab", null} gives
        // dataCount 1 and dataSize 3 (one length byte plus two), adding 4.
        if (fieldValue != null && fieldValue.length > 0) {
          int dataCount = 0;
          int dataSize = 0;
          for (int i = 0; i < fieldValue.length; i++) {
            String element = fieldValue[i];
            if (element != null) {
              ++dataCount;
              dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
          }
          size = size + dataSize + dataCount * 1;
        }
        if ((bitField0_ & 0x2) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, exchange_);
        }
        if ((bitField0_ & 0x4) != 0) {
          // Sized as int64 to match the writeInt64 call in writeTo.
          size += CodedOutputByteBufferNano.computeInt64Size(4, category_);
        }
        if ((bitField0_ & 0x8) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(5, tradeSession_);
        }
        return size;
      }

      public long getCategory() {
        return category_;
      }

      public int getExchange() {
        return exchange_;
      }

      public int getGoodsId() {
        return goodsId_;
      }

      public int getTradeSession() {
        return tradeSession_;
      }

      public boolean hasCategory() {
        return (bitField0_ & 0x4) != 0;
      }

      public boolean hasExchange() {
        return (bitField0_ & 0x2) != 0;
      }

      public boolean hasGoodsId() {
        return (bitField0_ & 0x1) != 0;
      }

      public boolean hasTradeSession() {
        return (bitField0_ & 0x8) != 0;
      }

      public ValueData setCategory(long value) {
        category_ = value;
        bitField0_ |= 0x4;
        return this;
      }

      public ValueData setExchange(int value) {
        exchange_ = value;
        bitField0_ |= 0x2;
        return this;
      }

      public ValueData setGoodsId(int value) {
        goodsId_ = value;
        bitField0_ |= 0x1;
        return this;
      }

      public ValueData setTradeSession(int value) {
        tradeSession_ = value;
        bitField0_ |= 0x8;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
          output.writeInt32(1, goodsId_);
        }
        // Writes each non-null string as its own field-2 entry, matching the count used when
        // sizing.
        if (fieldValue != null && fieldValue.length > 0) {
          for (int i = 0; i < fieldValue.length; i++) {
            String element = fieldValue[i];
            if (element != null) {
              output.writeString(2, element);
            }
          }
        }
        if ((bitField0_ & 0x2) != 0) {
          output.writeInt32(3, exchange_);
        }
        if ((bitField0_ & 0x4) != 0) {
          output.writeInt64(4, category_);
        }
        if ((bitField0_ & 0x8) != 0) {
          output.writeInt32(5, tradeSession_);
        }
        super.writeTo(output);
      }

      public static ValueData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ValueData().mergeFrom(input);
      }

      @Override
      public ValueData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Tags: 8 is field 1, 18 field 2 length-delimited, 24 field 3, 32 field 4 and 40 field 5,
        // all varint except 18.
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
            case 8: {
              goodsId_ = input.readInt32();
              bitField0_ |= 0x1;
              continue;
            }
            case 18: {
              // Same batching as valueList: the run of consecutive 18 tags sizes the array once,
              // and strings are appended after any existing ones.
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              int i = fieldValue == null ? 0 : fieldValue.length;
              String[] newArray = new String[i + arrayLength];
              if (i != 0) {
                System.arraycopy(fieldValue, 0, newArray, 0, i);
              }
              // Consumes the tag between strings; the tag after the last string is read at the top
              // of the loop.
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = input.readString();
                input.readTag();
              }
              newArray[i] = input.readString();
              fieldValue = newArray;
              continue;
            }
            case 24: {
              exchange_ = input.readInt32();
              bitField0_ |= 0x2;
              continue;
            }
            case 32: {
              category_ = input.readInt64();
              bitField0_ |= 0x4;
              continue;
            }
            case 40: {
              tradeSession_ = input.readInt32();
              bitField0_ |= 0x8;
            }
          }
        }
        return this;
      }
    }
  }
}
