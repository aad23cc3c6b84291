/*
 * Defines nano protobuf message classes for a response that pairs a request message with a result
 * holding a list of items and two int fields. Each class follows the same cycle: clear() resets
 * state and marks the cached size unknown. computeSerializedSize() and writeTo() walk the fields
 * in the same order with the same presence tests, so the precomputed size matches the bytes
 * written. mergeFrom() reads tags until end of input, filling nested messages and appending to
 * repeated arrays. Presence of scalar fields lives in a per-class bitField0_, which the setters,
 * clearers and parser set or clear bit by bit.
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
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface PickStrategyResponse {

  /**
   * Top-level message with two optional embedded messages: field 1 holds a request and field 2
   * holds a Result. A null reference means the field is absent and is neither sized nor written.
   */
  final class PickStrategy_Response extends MessageNano {

    /**
     * Shared zero-length array, created on first use under the library's lazy-init lock; volatile
     * so the double-checked read in emptyArray() sees a fully published array.
     */
    private static volatile PickStrategy_Response[] _emptyArray;

    public static PickStrategy_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // The second null check inside the lock stops two racing threads from each creating and
          // publishing their own array.
          if (_emptyArray == null) {
            _emptyArray = new PickStrategy_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public PickStrategyRequest.PickStrategy_Request inputParam;
    public PickStrategy_Response.Result outputParam;

    /**
     * Calling clear() gives a new instance the same state as a reset one: both fields null and the
     * cached size unknown.
     */
    public PickStrategy_Response() {
      clear();
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException rather than a
     * partly filled object.
     */
    public static PickStrategy_Response parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PickStrategy_Response(), data);
    }

    public PickStrategy_Response clear() {
      inputParam = null;
      outputParam = null;
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it
      // instead of reusing a stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // The superclass contribution is the starting point, mirroring writeTo, which emits it after
      // the known fields.
      int size = super.computeSerializedSize();
      if (this.inputParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
      }
      if (this.outputParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, outputParam);
      }
      return size;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if (this.inputParam != null) {
        output.writeMessage(1, inputParam);
      }
      if (this.outputParam != null) {
        output.writeMessage(2, outputParam);
      }
      // Written after the known fields; any change to the order or conditions here must also be
      // made in computeSerializedSize, or the cached size will disagree with the output.
      super.writeTo(output);
    }

    public static PickStrategy_Response parseFrom(final CodedInputByteBufferNano inputParam)
        throws IOException {
      return new PickStrategy_Response().mergeFrom(inputParam);
    }

    @Override
    public PickStrategy_Response mergeFrom(final CodedInputByteBufferNano inputParam)
        throws IOException {
      int tag;
      while (true) {
        tag = inputParam.readTag();
        switch (tag) {
          // Tag 0 is returned when the input is exhausted, which ends the merge normally.
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated occurrence merges into the
          // existing object rather than replacing it.
          case 10: {
            if (this.inputParam == null) {
              this.inputParam = new PickStrategyRequest.PickStrategy_Request();
            }
            inputParam.readMessage(this.inputParam);
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), handled with the same
          // merge-into-existing rule.
          case 18: {
            if (this.outputParam == null) {
              this.outputParam = new PickStrategy_Response.Result();
            }
            inputParam.readMessage(this.outputParam);
            break;
          }
          default: {
            // Unknown fields are skipped. parseUnknownField returns false on an end-group tag,
            // which ends this message without error.
            if (!WireFormatNano.parseUnknownField(inputParam, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Item message: six optional scalars whose presence is tracked in bitField0_, plus two
     * repeated int fields, sid (field 7) and times (field 8).
     */
    public static final class Item extends MessageNano {

      private static volatile Item[] _emptyArray;

      public static Item[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Item[0];
            }
          }
        }
        return _emptyArray;
      }
      private int id_;
      private int exchange_;
      private int session_;
      private String name_;
      private String code_;
      private long category_;
      /**
       * Public arrays that clear() sets to the library's shared empty array; the size and write
       * code also tolerate null.
       */
      public int[] sid;
      public int[] times;
      /**
       * Presence bits: 1 id, 2 exchange, 4 session, 8 name, 16 code, 32 category.
       */
      private int bitField0_;

      public Item() {
        clear();
      }

      public static Item parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Item(), data);
      }

      public Item clear() {
        bitField0_ = 0;
        id_ = 0;
        exchange_ = 0;
        session_ = 0;
        name_ = "";
        code_ = "";
        category_ = 0L;
        // Both fields share one empty array; the parser always builds a new array rather than
        // writing into the existing one.
        times = sid = WireFormatNano.EMPTY_INT_ARRAY;
        cachedSize = -1;
        return this;
      }

      public boolean hasId() {
        return (bitField0_ & 1) != 0;
      }

      public int getId() {
        return id_;
      }

      /**
       * Setting a value marks it present even when it equals the default, so setId(0) still causes
       * field 1 to be written.
       */
      public Item setId(int id) {
        id_ = id;
        bitField0_ |= 1;
        return this;
      }

      /**
       * Resets both the value and the bit, so getId() returns 0 and the field is left out of the
       * output.
       */
      public Item clearId() {
        id_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
      }

      public boolean hasExchange() {
        return (bitField0_ & 2) != 0;
      }

      public int getExchange() {
        return exchange_;
      }

      public Item setExchange(int exchange) {
        exchange_ = exchange;
        bitField0_ |= 2;
        return this;
      }

      public Item clearExchange() {
        exchange_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
      }

      public boolean hasSession() {
        return (bitField0_ & 4) != 0;
      }

      public int getSession() {
        return session_;
      }

      public Item setSession(int session) {
        session_ = session;
        bitField0_ |= 4;
        return this;
      }

      public Item clearSession() {
        session_ = 0;
        bitField0_ = (bitField0_ & ~4);
        return this;
      }

      public boolean hasName() {
        return (bitField0_ & 8) != 0;
      }

      public String getName() {
        return name_;
      }

      public Item setName(final String name) {
        // A null is rejected with NullPointerException, so name_ is never null when the size and
        // write code read it.
        name_ = Objects.requireNonNull(name);
        bitField0_ |= 8;
        return this;
      }

      public Item clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
      }

      public boolean hasCode() {
        return (bitField0_ & 16) != 0;
      }

      public String getCode() {
        return code_;
      }

      public Item setCode(final String code) {
        code_ = Objects.requireNonNull(code);
        bitField0_ |= 16;
        return this;
      }

      public Item clearCode() {
        code_ = "";
        bitField0_ = (bitField0_ & ~16);
        return this;
      }

      public boolean hasCategory() {
        return (bitField0_ & 32) != 0;
      }

      public long getCategory() {
        return category_;
      }

      public Item setCategory(final long category) {
        category_ = category;
        bitField0_ |= 32;
        return this;
      }

      public Item clearCategory() {
        category_ = 0L;
        bitField0_ = (bitField0_ & ~32);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each scalar is counted only when its presence bit is set, whatever its value; a negative
        // int32 takes 10 varint bytes.
        if ((bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
        }
        if ((bitField0_ & 2) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(2, this.exchange_);
        }
        if ((bitField0_ & 4) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, this.session_);
        }
        if ((bitField0_ & 8) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(4, this.name_);
        }
        if ((bitField0_ & 16) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(5, this.code_);
        }
        if ((bitField0_ & 32) != 0) {
          size += CodedOutputByteBufferNano.computeInt64Size(6, this.category_);
        }
        // sid is sized in unpacked form, with every element carrying its own tag.
        if (this.sid != null && this.sid.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.sid.length; i++) {
            final int element = this.sid[i];
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
          }
          size += dataSize;
          // One tag byte per element, because tag 56 fits in a single varint byte. For example,
          // sid = {1, 300} gives 1 + 2 data bytes plus 2 tag bytes = 5.
          size += 1 * this.sid.length;
        }
        if (this.times != null && this.times.length > 0) {
          int dataSize = 0;
          for (int i = 0; i < this.times.length; i++) {
            final int element = this.times[i];
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
          }
          size += dataSize;
          size += 1 * this.times.length;
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output)
          throws IOException {
        if ((bitField0_ & 1) != 0) {
          output.writeInt32(1, this.id_);
        }
        if ((bitField0_ & 2) != 0) {
          output.writeInt32(2, this.exchange_);
        }
        if ((bitField0_ & 4) != 0) {
          output.writeInt32(3, this.session_);
        }
        if ((bitField0_ & 8) != 0) {
          output.writeString(4, this.name_);
        }
        if ((bitField0_ & 16) != 0) {
          output.writeString(5, this.code_);
        }
        if ((bitField0_ & 32) != 0) {
          output.writeInt64(6, this.category_);
        }
        // Each element gets its own tag 7, matching the unpacked form counted in
        // computeSerializedSize; this class never writes the packed form.
        if (this.sid != null && this.sid.length > 0) {
          for (int i = 0; i < this.sid.length; i++) {
            output.writeInt32(7, this.sid[i]);
          }
        }
        if (this.times != null && this.times.length > 0) {
          for (int i = 0; i < this.times.length; i++) {
            output.writeInt32(8, this.times[i]);
          }
        }
        super.writeTo(output);
      }

      public static Item parseFrom(final CodedInputByteBufferNano inputParam)
          throws IOException {
        return new Item().mergeFrom(inputParam);
      }

      @Override
      public Item mergeFrom(final CodedInputByteBufferNano inputParam)
          throws IOException {
        int tag;
        while (true) {
          tag = inputParam.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tags 8 to 48 are fields 1 to 6: varints use wire type 0, and strings (34, 42) use
            // wire type 2.
            case 8: {
              id_ = inputParam.readInt32();
              bitField0_ |= 1;
              break;
            }
            case 16: {
              exchange_ = inputParam.readInt32();
              bitField0_ |= 2;
              break;
            }
            case 24: {
              session_ = inputParam.readInt32();
              bitField0_ |= 4;
              break;
            }
            case 34: {
              name_ = inputParam.readString();
              bitField0_ |= 8;
              break;
            }
            case 42: {
              code_ = inputParam.readString();
              bitField0_ |= 16;
              break;
            }
            case 48: {
              category_ = inputParam.readInt64();
              bitField0_ |= 32;
              break;
            }
            // Tag 56 is field 7 as a single unpacked varint. The library counts the run of
            // consecutive entries with this tag, so the loop reads a value and then consumes the
            // next tag. The last value is read without consuming a tag, leaving the following tag
            // for the outer readTag.
            case 56: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputParam, 56);
              int i = this.sid == null ? 0 : this.sid.length;
              // Values are appended to any already present. For example, an existing length of 2
              // and a run of 3 give a new array of 5, with the first 2 copied over.
              final int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.sid, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = inputParam.readInt32();
                inputParam.readTag();
              }
              newArray[i] = inputParam.readInt32();
              this.sid = newArray;
              break;
            }
            // Tag 58 is field 7 in packed form: a byte length, then bare varints. A first pass
            // inside the pushed limit counts the values, then rewinds so a second pass can fill
            // the exactly sized array.
            case 58: {
              final int limit = inputParam.pushLimit(inputParam.readRawVarint32());
              final int startPos = inputParam.getPosition();
              int arrayLength = 0;
              while (inputParam.getBytesUntilLimit() > 0) {
                inputParam.readInt32();
                arrayLength++;
              }
              inputParam.rewindToPosition(startPos);
              int i = this.sid == null ? 0 : this.sid.length;
              final int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.sid, 0, newArray, 0, i);
              }
              for (; i < newArray.length; ++i) {
                newArray[i] = inputParam.readInt32();
              }
              this.sid = newArray;
              // Restores the enclosing limit; this must happen after all packed bytes are
              // consumed, or the following fields would be read against the wrong limit.
              inputParam.popLimit(limit);
              break;
            }
            // Tags 64 and 66 handle times in its unpacked and packed forms, using exactly the same
            // steps as sid.
            case 64: {
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputParam, 64);
              int i = this.times == null ? 0 : this.times.length;
              final int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.times, 0, newArray, 0, i);
              }
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = inputParam.readInt32();
                inputParam.readTag();
              }
              newArray[i] = inputParam.readInt32();
              this.times = newArray;
              break;
            }
            case 66: {
              final int limit = inputParam.pushLimit(inputParam.readRawVarint32());
              final int startPos = inputParam.getPosition();
              int arrayLength = 0;
              while (inputParam.getBytesUntilLimit() > 0) {
                inputParam.readInt32();
                arrayLength++;
              }
              inputParam.rewindToPosition(startPos);
              int i = this.times == null ? 0 : this.times.length;
              final int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.times, 0, newArray, 0, i);
              }
              for (; i < newArray.length; ++i) {
                newArray[i] = inputParam.readInt32();
              }
              this.times = newArray;
              inputParam.popLimit(limit);
              break;
            }
            default: {
              if (!WireFormatNano.parseUnknownField(inputParam, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
    }

    /**
     * Result message: a repeated list of Item messages (field 1) and two optional int fields whose
     * presence is tracked in bitField0_ (bit 1 totalSize, bit 2 tradeDate).
     */
    public static final class Result extends MessageNano {

      private static volatile Result[] _emptyArray;

      public static Result[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Result[0];
            }
          }
        }
        return _emptyArray;
      }
      public Item[] stockList;
      private int totalSize_;
      private int tradeDate_;
      private int bitField0_;

      public Result() {
        clear();
      }

      public static Result parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Result(), data);
      }

      public Result clear() {
        bitField0_ = 0;
        // Starts from Item's shared empty array; parsing replaces it with a new array instead of
        // modifying it.
        stockList = Item.emptyArray();
        totalSize_ = 0;
        tradeDate_ = 0;
        cachedSize = -1;
        return this;
      }

      public boolean hasTotalSize() {
        return (bitField0_ & 1) != 0;
      }

      public int getTotalSize() {
        return totalSize_;
      }

      public Result setTotalSize(int totalSize) {
        totalSize_ = totalSize;
        bitField0_ |= 1;
        return this;
      }

      public Result clearTotalSize() {
        totalSize_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
      }

      public boolean hasTradeDate() {
        return (bitField0_ & 2) != 0;
      }

      public int getTradeDate() {
        return tradeDate_;
      }

      public Result setTradeDate(int tradeDate) {
        tradeDate_ = tradeDate;
        bitField0_ |= 2;
        return this;
      }

      public Result clearTradeDate() {
        tradeDate_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null element is sized as a separate field-1 message. Null entries are skipped
        // here and in writeTo alike, so the size and the output stay consistent.
        if (this.stockList != null && this.stockList.length > 0) {
          for (int i = 0; i < this.stockList.length; i++) {
            final Item element = this.stockList[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
          }
        }
        if ((bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(2, this.totalSize_);
        }
        if ((bitField0_ & 2) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(3, this.tradeDate_);
        }
        return size;
      }

      @Override
      public void writeTo(final CodedOutputByteBufferNano output)
          throws IOException {
        if (this.stockList != null && this.stockList.length > 0) {
          for (int i = 0; i < this.stockList.length; i++) {
            final Item element = this.stockList[i];
            if (element != null) {
              output.writeMessage(1, element);
            }
          }
        }
        if ((bitField0_ & 1) != 0) {
          output.writeInt32(2, this.totalSize_);
        }
        if ((bitField0_ & 2) != 0) {
          output.writeInt32(3, this.tradeDate_);
        }
        super.writeTo(output);
      }

      public static Result parseFrom(final CodedInputByteBufferNano inputParam)
          throws IOException {
        return new Result().mergeFrom(inputParam);
      }

      @Override
      public Result mergeFrom(final CodedInputByteBufferNano inputParam)
          throws IOException {
        int tag;
        while (true) {
          tag = inputParam.readTag();
          switch (tag) {
            case 0:
              return this;
            // Tag 10 starts a run of Item messages. The array grows by the run length counted by
            // the library, and each element is a fresh Item parsed in place. The readTag inside
            // the loop consumes the repeated tag between elements.
            case 10: {
              final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(inputParam, 10);
              final int i = this.stockList == null ? 0 : this.stockList.length;
              final Item[] newArray = new Item[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.stockList, 0, newArray, 0, i);
              }
              for (int j = i; j < newArray.length - 1; ++j) {
                newArray[j] = new Item();
                inputParam.readMessage(newArray[j]);
                inputParam.readTag();
              }
              // The final element of the run is read without consuming a tag; newArray.length - 1
              // is the slot the loop stopped before.
              newArray[newArray.length - 1] = new Item();
              inputParam.readMessage(newArray[newArray.length - 1]);
              this.stockList = newArray;
              break;
            }
            // Tags 16 and 24 are fields 2 and 3 as varints; each one sets its presence bit so the
            // value will be written back out.
            case 16: {
              totalSize_ = inputParam.readInt32();
              bitField0_ |= 1;
              break;
            }
            case 24: {
              tradeDate_ = inputParam.readInt32();
              bitField0_ |= 2;
              break;
            }
            default: {
              if (!WireFormatNano.parseUnknownField(inputParam, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
    }

  }

}
