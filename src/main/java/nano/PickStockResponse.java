/*
 * Defines nano protobuf messages for a stock-picking response and its nested per-result record,
 * and converts each between Java fields and the protobuf wire format. A response holds an optional
 * embedded request, an array of results and two optional uint32 counters. Bits in bitField0_ track
 * whether each counter is present, so a counter set to 0 is still written and an unset one is not.
 * computeSerializedSize and writeTo walk the fields in the same field-number order and skip the
 * same absent ones, so the computed size matches the written bytes. mergeFrom reads tags until end
 * of input and fills or appends to the current instance, which is why parseFrom always starts from
 * a freshly cleared object.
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
 * Serves only as a namespace for the nested message class and declares no methods of its own.
 */
public interface PickStockResponse {
  /**
   * 条件选股
   */
  final class PickStock_Response extends MessageNano {
    /**
     * Shared zero-length array, created once on first use by emptyArray and handed to every caller
     * instead of a new allocation.
     */
    private static volatile PickStock_Response[] _emptyArray;
    /**
     * Presence bits: 0x1 marks totalSize_ as set and 0x2 marks tradeDate_; the object fields need
     * no bit because null or an empty array already means absent.
     */
    private int bitField0_;
    // 请求信息
    public PickStockRequest.PickStock_Request inputParam;
    // 返回选股的结果
    public Result_Data[] outputParam;
    // 选股返回的结果总数
    private int totalSize_;
    // 条件选股请求日期
    private int tradeDate_;

    /**
     * Double-checked lazy init: the volatile field lets the unlocked first read see a fully built
     * array, and the shared InternalNano.LAZY_INIT_LOCK stops two threads from each creating one.
     */
    public static PickStock_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PickStock_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static PickStock_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Runs this class's mergeFrom over the whole byte array, starting from a fresh, cleared
      // instance.
      return MessageNano.mergeFrom(new PickStock_Response(), data);
    }

    public PickStock_Response() {
      // Every new instance starts in the cleared state, so the constructor and clear() share one
      // definition of the defaults.
      clear();
    }

    /**
     * Resets all fields and drops every presence bit; outputParam becomes the shared empty array,
     * and cachedSize = -1 marks any earlier computed size as stale.
     */
    public PickStock_Response clear() {
      bitField0_ = 0;
      inputParam = null;
      outputParam = Result_Data.emptyArray();
      totalSize_ = 0;
      tradeDate_ = 0;
      cachedSize = -1;
      return this;
    }

    // 选股返回的结果总数
    public PickStock_Response clearTotalSize() {
      // Zeroing the value alone would not stop it being written; clearing bit 0x1 is what makes
      // hasTotalSize false and drops field 3 from the output.
      totalSize_ = 0;
      bitField0_ &= ~0x1;
      return this;
    }

    // 条件选股请求日期
    public PickStock_Response clearTradeDate() {
      // Clearing bit 0x2 removes field 4 from the output, not just its value.
      tradeDate_ = 0;
      bitField0_ &= ~0x2;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // super adds the size of any unknown fields the base class keeps, and each present field
      // then adds its tag plus its payload.
      int size = super.computeSerializedSize();
      if (inputParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
      }
      // Each non-null element adds its own field-2 tag and length prefix because a repeated
      // message is written as one entry per element; null slots are skipped here and in writeTo
      // alike.
      if (outputParam != null && outputParam.length > 0) {
        for (int i = 0; i < outputParam.length; i++) {
          Result_Data element = outputParam[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      // Only flagged counters count, so an explicitly set 0 still costs a tag and a one-byte
      // varint, while an unset counter costs nothing.
      if ((bitField0_ & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, totalSize_);
      }
      if ((bitField0_ & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, tradeDate_);
      }
      return size;
    }

    // 选股返回的结果总数
    public int getTotalSize() {
      return totalSize_;
    }

    // 条件选股请求日期
    public int getTradeDate() {
      return tradeDate_;
    }

    public boolean hasTotalSize() {
      // True once setTotalSize or mergeFrom has stored a value, even 0; getTotalSize alone cannot
      // tell an unset counter from 0.
      return (bitField0_ & 0x1) != 0;
    }

    // 条件选股请求日期
    public boolean hasTradeDate() {
      return (bitField0_ & 0x2) != 0;
    }

    // 选股返回的结果总数
    public PickStock_Response setTotalSize(int value) {

      // Any int is accepted; a negative value goes out through writeUInt32 as the unsigned reading
      // of the same 32 bits and reads back as the same int.
      totalSize_ = value;
      bitField0_ |= 0x1;
      return this;
    }

    // 条件选股请求日期
    public PickStock_Response setTradeDate(int value) {

      tradeDate_ = value;
      bitField0_ |= 0x2;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in ascending field-number order with the same skip rules as
      // computeSerializedSize, then lets the base class append retained unknown fields.
      if (inputParam != null) {
        output.writeMessage(1, inputParam);
      }
      if (outputParam != null && outputParam.length > 0) {
        for (int i = 0; i < outputParam.length; i++) {
          Result_Data element = outputParam[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if ((bitField0_ & 0x1) != 0) {
        output.writeUInt32(3, totalSize_);
      }
      if ((bitField0_ & 0x2) != 0) {
        output.writeUInt32(4, tradeDate_);
      }
      super.writeTo(output);
    }

    public static PickStock_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Parses into a new instance so nothing is merged into earlier data.
      return new PickStock_Response().mergeFrom(input);
    }

    @Override
    public PickStock_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each tag packs (field << 3) | wireType, so 10 is field 1 length-delimited and 24 is
        // field 3 varint; 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated field-1 entry merges into the existing request object instead of
            // replacing it.
            if (inputParam == null) {
              inputParam = new PickStockRequest.PickStock_Request();
            }
            input.readMessage(inputParam);
            break;
          }
          case 18: {
            // Counts how many consecutive field-2 entries follow, starting with the current one,
            // so the array grows once per run. For example, 2 existing results and a run of 3 give
            // a new array of 5, with slots 2 to 4 filled here.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = outputParam == null ? 0 : outputParam.length;
            Result_Data[] newArray =
                new Result_Data[arrayLength + i];
            if (i != 0) {
              System.arraycopy(outputParam, 0, newArray, 0, i);
            }
            // Each element but the last is followed by reading its successor's tag, which the
            // count guarantees is another 18. The last element is read outside the loop so the tag
            // after the run is left for the outer readTag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Result_Data();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Result_Data();
            input.readMessage(newArray[i]);
            // Results from separate runs of field 2 are appended, never overwriting earlier ones.
            outputParam = newArray;
            break;
          }
          case 24: {
            // A later occurrence of the same counter overwrites the earlier value.
            totalSize_ = input.readUInt32();
            bitField0_ |= 0x1;
            break;
          }
          case 32: {
            tradeDate_ = input.readUInt32();
            bitField0_ |= 0x2;
            break;
          }
          default: {
            // Unknown tags go to WireFormatNano.parseUnknownField. When it returns false, parsing stops and returns what has
            // been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * One result record with six optional scalar fields, each with its own presence bit (stock
     * 0x1, name 0x2, code 0x4, exchange 0x8, category 0x10, session 0x20), written only when that
     * bit is set.
     */
    public static final class Result_Data extends MessageNano {
      private static volatile Result_Data[] _emptyArray;
      private int bitField0_;
      private String code_;
      private long category_;
      private String name_;
      private int exchange_;
      private int session_;

      public static Result_Data[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Result_Data[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Result_Data parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Result_Data(), data);
      }

      public Result_Data() {
        clear();
      }

      /**
       * Strings reset to empty rather than null, so getName and getCode on a cleared object never
       * return null.
       */
      public Result_Data clear() {
        bitField0_ = 0;
        stock_ = 0;
        name_ = "";
        code_ = "";
        exchange_ = 0;
        category_ = 0L;
        session_ = 0;
        cachedSize = -1;
        return this;
      }

      public Result_Data clearCategory() {
        category_ = 0L;
        bitField0_ &= ~0x10;
        return this;
      }

      public Result_Data clearCode() {
        code_ = "";
        bitField0_ &= ~0x4;
        return this;
      }

      public Result_Data clearExchange() {
        exchange_ = 0;
        bitField0_ &= ~0x8;
        return this;
      }

      public Result_Data clearName() {
        name_ = "";
        bitField0_ &= ~0x2;
        return this;
      }

      public Result_Data clearSession() {
        session_ = 0;
        bitField0_ &= ~0x20;
        return this;
      }

      public Result_Data clearStock() {
        stock_ = 0;
        bitField0_ &= ~0x1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same bit-per-field rule as the outer message: a set 0 or empty string is still
        // sized and written, an unset one is not.
        if ((bitField0_ & 0x1) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, stock_);
        }
        if ((bitField0_ & 0x2) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(2, name_);
        }
        if ((bitField0_ & 0x4) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(3, code_);
        }
        if ((bitField0_ & 0x8) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange_);
        }
        if ((bitField0_ & 0x10) != 0) {
          // Category is a long, so it is sized with computeUInt64Size and written with writeUInt64 rather than the int
          // forms used for the other numeric fields.
          size += CodedOutputByteBufferNano.computeUInt64Size(5, category_);
        }
        if ((bitField0_ & 0x20) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(6, session_);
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

      public String getName() {
        return name_;
      }

      public int getSession() {
        return session_;
      }

      public int getStock() {
        return stock_;
      }

      public boolean hasCategory() {
        return (bitField0_ & 0x10) != 0;
      }

      public boolean hasCode() {
        return (bitField0_ & 0x4) != 0;
      }

      public boolean hasExchange() {
        return (bitField0_ & 0x8) != 0;
      }

      public boolean hasName() {
        return (bitField0_ & 0x2) != 0;
      }

      public boolean hasSession() {
        return (bitField0_ & 0x20) != 0;
      }

      public boolean hasStock() {
        return (bitField0_ & 0x1) != 0;
      }

      public Result_Data setCategory(long value) {

        category_ = value;
        bitField0_ |= 0x10;
        return this;
      }

      public Result_Data setCode(String value) {
        // Null is rejected with NullPointerException before any state changes, so a failed call
        // leaves both code_ and its bit untouched.
        Objects.requireNonNull(value);

        code_ = value;
        bitField0_ |= 0x4;
        return this;
      }

      public Result_Data setExchange(int value) {

        exchange_ = value;
        bitField0_ |= 0x8;
        return this;
      }

      public Result_Data setName(String value) {
        Objects.requireNonNull(value);

        name_ = value;
        bitField0_ |= 0x2;
        return this;
      }

      public Result_Data setSession(int value) {

        session_ = value;
        bitField0_ |= 0x20;
        return this;
      }

      public Result_Data setStock(int value) {

        stock_ = value;
        bitField0_ |= 0x1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Order and conditions mirror computeSerializedSize field for field; if they differed, the
        // length prefix written for this record inside a response would not match its bytes.
        if ((bitField0_ & 0x1) != 0) {
          output.writeUInt32(1, stock_);
        }
        if ((bitField0_ & 0x2) != 0) {
          output.writeString(2, name_);
        }
        if ((bitField0_ & 0x4) != 0) {
          output.writeString(3, code_);
        }
        if ((bitField0_ & 0x8) != 0) {
          output.writeUInt32(4, exchange_);
        }
        if ((bitField0_ & 0x10) != 0) {
          output.writeUInt64(5, category_);
        }
        if ((bitField0_ & 0x20) != 0) {
          output.writeUInt32(6, session_);
        }
        super.writeTo(output);
      }

      public static Result_Data parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Result_Data().mergeFrom(input);
      }

      @Override
      public Result_Data mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          // Tags 8, 32, 40 and 48 are fields 1, 4, 5 and 6 as varints; 18 and 26 are fields 2 and
          // 3 as length-delimited strings.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              stock_ = input.readUInt32();
              bitField0_ |= 0x1;
              break;
            }
            case 18: {
              name_ = input.readString();
              bitField0_ |= 0x2;
              break;
            }
            case 26: {
              code_ = input.readString();
              bitField0_ |= 0x4;
              break;
            }
            case 32: {
              exchange_ = input.readUInt32();
              bitField0_ |= 0x8;
              break;
            }
            case 40: {
              // Read as a full 64-bit varint to match writeUInt64, so category values above the
              // int range survive a round trip.
              category_ = input.readUInt64();
              bitField0_ |= 0x10;
              break;
            }
            case 48: {
              session_ = input.readUInt32();
              bitField0_ |= 0x20;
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

      /**
       * Declared after the methods but still part of the message state: clear() resets it, and bit
       * 0x1 tracks whether it is set.
       */
      private int stock_;
    }
  }
}
