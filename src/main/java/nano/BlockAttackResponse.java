/*
 * Turns a response message into protocol buffer nano wire bytes and back, using nested message
 * classes. The response has an optional request message, a repeated list of detail entries and two
 * optional int32 values. Each class follows the same cycle: clear() sets defaults, setters fill
 * fields and set a presence bit, computeSerializedSize() and writeTo() walk the same fields in
 * field-number order, and mergeFrom() reads tags in a loop until input ends. A detail holds one
 * groups message at field 1 and a repeated goods list at field 2; groups and goods share fields 1
 * to 8 with the same encodings but differ from field 9 on.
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
 * The interface declares no methods of its own and serves only as a namespace for the nested
 * message classes.
 */
public interface BlockAttackResponse {
 
  /**
   * 返回打板数据
   */
  public static final class BlockAttack_Response extends
      MessageNano {
    /**
     * One shared zero-length array handed out by emptyArray(); volatile so the double-checked lazy
     * init below publishes a fully built array to other threads.
     */
    private static volatile BlockAttack_Response[] _emptyArray;
    /**
     * Presence mask: bit 0x1 marks date_ as set and bit 0x2 marks limit_; only fields whose bit is
     * set are sized and written.
     */
    private int bitField0_;
    /**
     * Returns one shared zero-length array. The second null check inside the lock stops two
     * threads that both saw null from each creating one. A zero-length array has no elements to
     * change, so one instance can go to every caller.
     */
    public static BlockAttack_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BlockAttack_Response[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Field 1. clear() leaves it null, so it is omitted from the output until a caller assigns it;
     * mergeFrom reads into an existing instance rather than replacing it.
     */
    public BlockAttackRequest.BlockAttack_Request inputParam;
    /**
     * Field 2, repeated. clear() sets it to the shared empty array, but callers may assign null or
     * arrays with null slots; sizing and writing both skip those.
     */
    public BlockAttack_Response.detail[] blocks;
    /**
     * date_ and limit_ read as 0 when unset; hasDate() and hasLimit() tell an unset field from one
     * explicitly set to 0.
     */
    private int date_;
    private int limit_;
    /**
     * Builds a fresh message and fills it from the whole byte array; malformed data is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static BlockAttack_Response parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new BlockAttack_Response(), data);
    }
    /**
     * Delegates to clear(), so a new instance and a cleared, reused one start from identical
     * defaults.
     */
    public BlockAttack_Response() {
      clear();
    }
    /**
     * Resets every field and the presence mask. Setting cachedSize to -1 stops a size cached
     * before the reset from being reused. blocks gets the shared empty detail array, so it is
     * non-null afterwards. Returns this for chaining.
     */
    public BlockAttack_Response clear() {
      bitField0_ = 0;
      inputParam = null;
      blocks = BlockAttack_Response.detail
          .emptyArray();
      date_ = 0;
      limit_ = 0;
      cachedSize = -1;
      return this;
    }
    /**
     * Zeroes date_ and drops bit 0x1, so field 3 is no longer sized or written; zeroing the value
     * alone would not do this, because presence is read only from the mask.
     */
    public BlockAttack_Response clearDate() {
      date_ = 0;
      bitField0_ = (bitField0_ & ~0x1);
      return this;
    }
    /**
     * Same as clearDate for limit_, using bit 0x2 and field 4.
     */
    public BlockAttack_Response clearLimit() {
      limit_ = 0;
      bitField0_ = (bitField0_ & ~0x2);
      return this;
    }
    /**
     * Must count exactly the bytes writeTo emits, field by field and under the same conditions. If
     * one method gains a field or condition the other lacks, the computed size and the written
     * length disagree.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (inputParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(
            1, inputParam);
      }
      // Each non-null element counts as its own length-delimited entry with tag 2; null slots add
      // nothing, matching writeTo.
      if (blocks != null && blocks.length > 0) {
        for (int i = 0; i < blocks.length; i++) {
          BlockAttack_Response.detail element =
              blocks[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2,
                element);
          }
        }
      }
      // Example: date_ = 5 costs two bytes, one for tag 24 and one for the varint 5; a negative
      // date_ is sign-extended to a ten-byte varint, eleven bytes in all.
      if ((bitField0_ & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3,
            date_);
      }
      if ((bitField0_ & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4,
            limit_);
      }
      return size;
    }
    /**
     * Getters return the stored value whether or not the bit is set, so an unset field reads as
     * its default of 0.
     */
    public int getDate() {
      return date_;
    }
    public int getLimit() {
      return limit_;
    }
    public boolean hasDate() {
      return (bitField0_ & 0x1) != 0;
    }
    public boolean hasLimit() {
      return (bitField0_ & 0x2) != 0;
    }
    /**
     * Setting 0 still sets bit 0x1, so the field is written even though it equals the default.
     */
    public BlockAttack_Response setDate(int value) {
      date_ = value;
      bitField0_ |= 0x1;
      return this;
    }
    public BlockAttack_Response setLimit(int value) {
      limit_ = value;
      bitField0_ |= 0x2;
      return this;
    }
    /**
     * Emits fields in ascending field-number order. MessageNano.toByteArray sizes its buffer from
     * getSerializedSize() before calling this, so the count here must match
     * computeSerializedSize().
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (inputParam != null) {
        output.writeMessage(1,
            inputParam);
      }
      // Writes one tag-2 entry per non-null element. A null slot is dropped, so after a round trip
      // the array is shorter by the number of nulls.
      if (blocks != null && blocks.length > 0) {
        for (int i = 0; i < blocks.length; i++) {
          BlockAttack_Response.detail element =
              blocks[i];
          if (element != null) {
            output.writeMessage(2,
                element);
          }
        }
      }
      if ((bitField0_ & 0x1) != 0) {
        output.writeInt32(3, date_);
      }
      if ((bitField0_ & 0x2) != 0) {
        output.writeInt32(4, limit_);
      }
      // The base class writeTo runs last, after every declared field.
      super.writeTo(output);
    }
      /**
       * Reads tag after tag until readTag() returns 0 at end of input or an end-group tag stops
       * parsing. Scalars overwrite earlier values, field 1 is read into any existing message, and
       * field 2 appends to blocks. Calling this on a populated instance therefore accumulates data
       * instead of replacing it.
       */
      @Override
      public BlockAttack_Response mergeFrom(
              CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          final int tag = input.readTag();
          switch (tag) {
            // readTag() yields 0 once input is exhausted, which ends this message.
            case 0:
              return this;
            // default sits before the numbered cases, but Java matches case labels regardless of
            // their order. Unknown fields are skipped and not kept. parseUnknownField returns
            // false for an end-group tag, which ends this message.
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): a length-delimited nested message.
            case 10: {
              // An existing inputParam is kept and read into, so fields set earlier survive unless
              // the incoming bytes overwrite them.
              if (inputParam == null) {
                inputParam = new BlockAttackRequest.BlockAttack_Request();
              }
              input.readMessage(inputParam);
              break;
            }
            // Tag 18 is field 2 with wire type 2. getRepeatedFieldArrayLength counts how many
            // tag-18 entries follow in an unbroken run, then rewinds the input so they can be
            // read.
            case 18: {
              final int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 18);
              // Elements already in blocks are kept, and the new run is appended after them.
              int i = blocks == null ? 0 : blocks.length;
              final BlockAttack_Response.detail[] newArray =
                  new BlockAttack_Response.detail[i
                      + arrayLength];
              if (i != 0) {
                System.arraycopy(blocks, 0, newArray, 0, i);
              }
              // Each element but the last is followed by readTag(), which consumes the next tag 18
              // already known to be there from the count. Example: blocks holds 2 and a run of 3
              // arrives, so newArray has 5 slots; the loop fills slots 2 and 3, consuming a tag
              // after each, and slot 4 is read below.
              for (; i < newArray.length - 1; i++) {
                newArray[i] =
                    new BlockAttack_Response.detail();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              // The last element is read without consuming a tag, which leaves the tag after the
              // run for the outer loop's readTag().
              newArray[i] =
                  new BlockAttack_Response.detail();
              input.readMessage(newArray[i]);
              blocks = newArray;
              break;
            }
            // Tag 24 is field 3 as a varint; the value overwrites any earlier date_ and marks it
            // present.
            case 24: {
              date_ = input.readInt32();
              bitField0_ |= 0x1;
              break;
            }
            // Tag 32 is field 4 as a varint, handled like date_ but with bit 0x2.
            case 32: {
              limit_ = input.readInt32();
              bitField0_ |= 0x2;
              break;
            }
          }
        }
      }
    /**
     * Reads from an existing coded stream until its end or an end-group tag, into a fresh message.
     */
    public static BlockAttack_Response parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new BlockAttack_Response()
          .mergeFrom(input);
    }
    /**
     * Holds one groups message at field 1 and a repeated goods list at field 2. It has no scalar
     * fields, so it keeps no presence mask; null and empty checks alone decide what is written.
     */
    public static final class detail extends
        MessageNano {
      /**
       * Shared empty array like the outer one; BlockAttack_Response.clear() assigns it to blocks.
       */
      private static volatile BlockAttack_Response.detail[] _emptyArray;
      public static BlockAttack_Response.detail[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new BlockAttack_Response.detail[0];
            }
          }
        }
        return _emptyArray;
      }
      /**
       * Field 1; null means absent, and nothing is written for it.
       */
      public BlockAttack_Response.detail.groups block;
      /**
       * Field 2; defaults to the shared empty goods array.
       */
      public BlockAttack_Response.detail.goods[] stocks;
      public static BlockAttack_Response.detail parseFrom(
          byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new BlockAttack_Response.detail(),
                data);
      }
      public detail() {
        clear();
      }
      /**
       * Sets block to null, sets stocks to the shared empty array and invalidates the cached size.
       */
      public BlockAttack_Response.detail clear() {
        block = null;
        stocks = BlockAttack_Response.detail.goods
            .emptyArray();
        cachedSize = -1;
        return this;
      }
      /**
       * Counts block and each non-null stocks entry as a tag plus a length-prefixed message, in
       * the order writeTo emits them.
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (block != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(
              1, block);
        }
        if (stocks != null && stocks.length > 0) {
          for (int i = 0; i < stocks.length; i++) {
            BlockAttack_Response.detail.goods element =
                stocks[i];
            if (element != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(2,
                  element);
            }
          }
        }
        return size;
      }
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (block != null) {
          output.writeMessage(1,
              block);
        }
        // Null slots in stocks are skipped here just as in computeSerializedSize, so the two
        // counts stay equal.
        if (stocks != null && stocks.length > 0) {
          for (int i = 0; i < stocks.length; i++) {
            BlockAttack_Response.detail.goods element =
                stocks[i];
            if (element != null) {
              output.writeMessage(2,
                  element);
            }
          }
        }
        super.writeTo(output);
      }
        /**
         * Same loop as the outer mergeFrom: block is read into any existing groups instance, and
         * stocks grows by each run of tag-18 entries.
         */
        @Override
        public BlockAttack_Response.detail mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
          while (true) {
            final int tag = input.readTag();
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
                if (block == null) {
                  block = new BlockAttack_Response.detail.groups();
                }
                input.readMessage(block);
                break;
              }
              case 18: {
                // The array is grown once per unbroken run, so tag-18 entries split by other
                // fields cause one copy per run.
                final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = stocks == null ? 0 : stocks.length;
                final BlockAttack_Response.detail.goods[] newArray =
                    new BlockAttack_Response.detail.goods[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(stocks, 0, newArray, 0, i);
                }
                // Example: stocks is empty and a single entry arrives, so newArray has length 1;
                // the loop body is skipped and the one element is read below without consuming
                // another tag.
                for (; i < newArray.length - 1; i++) {
                  newArray[i] = new BlockAttack_Response.detail.goods();
                  input.readMessage(newArray[i]);
                  input.readTag();
                }
                newArray[i] = new BlockAttack_Response.detail.goods();
                input.readMessage(newArray[i]);
                stocks = newArray;
                break;
              }
            }
          }
        }
        public static BlockAttack_Response.detail parseFrom(
                CodedInputByteBufferNano input) throws IOException {
          return new BlockAttack_Response.detail().mergeFrom(input);
        }
      /**
       * Nine optional scalar fields with field numbers 1 to 9; each field's presence bit is 1 <<
       * (field - 1), from 0x1 for id_ up to 0x100 for type_.
       */
      public static final class goods extends
          MessageNano {
        private static volatile BlockAttack_Response.detail.goods[] _emptyArray;
        private int bitField0_;
        public static BlockAttack_Response.detail.goods[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new BlockAttack_Response.detail.goods[0];
              }
            }
          }
          return _emptyArray;
        }
        private int id_;
        /**
         * name_ and code_ default to "" and stay non-null, because the setters reject null and
         * parsing always yields a string.
         */
        private String name_;
        private String code_;
        private int exchange_;
        /**
         * Sent as uint64, but Java has no unsigned long: values above Long.MAX_VALUE read back
         * negative, and Long.toUnsignedString gives their unsigned form.
         */
        private long category_;
        private int session_;
        /**
         * change_ and ratio_ travel as zigzag sint32, so small negative values stay short on the
         * wire.
         */
        private int change_;
        private int ratio_;
        private int type_;
        public static BlockAttack_Response.detail.goods parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano
              .mergeFrom(new BlockAttack_Response.detail.goods(),
                  data);
        }
        public goods() {
          clear();
        }
        /**
         * Resets all nine fields and the mask to 0, so every has method returns false afterwards;
         * cachedSize = -1 drops any cached size.
         */
        public BlockAttack_Response.detail.goods clear() {
          bitField0_ = 0;
          id_ = 0;
          name_ = "";
          code_ = "";
          exchange_ = 0;
          category_ = 0L;
          session_ = 0;
          change_ = 0;
          ratio_ = 0;
          type_ = 0;
          cachedSize = -1;
          return this;
        }
        /**
         * Each clear method zeroes one field and drops only that field's bit, leaving the other
         * fields and bits unchanged.
         */
        public BlockAttack_Response.detail.goods clearCategory() {
          category_ = 0L;
          bitField0_ = (bitField0_ & ~0x10);
          return this;
        }
        public BlockAttack_Response.detail.goods clearChange() {
          change_ = 0;
          bitField0_ = (bitField0_ & ~0x40);
          return this;
        }
        public BlockAttack_Response.detail.goods clearCode() {
          code_ = "";
          bitField0_ = (bitField0_ & ~0x4);
          return this;
        }
        public BlockAttack_Response.detail.goods clearExchange() {
          exchange_ = 0;
          bitField0_ = (bitField0_ & ~0x8);
          return this;
        }
        public BlockAttack_Response.detail.goods clearId() {
          id_ = 0;
          bitField0_ = (bitField0_ & ~0x1);
          return this;
        }
        public BlockAttack_Response.detail.goods clearName() {
          name_ = "";
          bitField0_ = (bitField0_ & ~0x2);
          return this;
        }
        public BlockAttack_Response.detail.goods clearRatio() {
          ratio_ = 0;
          bitField0_ = (bitField0_ & ~0x80);
          return this;
        }
        public BlockAttack_Response.detail.goods clearSession() {
          session_ = 0;
          bitField0_ = (bitField0_ & ~0x20);
          return this;
        }
        public BlockAttack_Response.detail.goods clearType() {
          type_ = 0;
          bitField0_ = (bitField0_ & ~0x100);
          return this;
        }
        /**
         * Example: with only id_ = 300 set, tag 8 costs one byte and 300 needs two varint bytes,
         * three in all; change_ = -1 zigzags to 1 and costs two bytes, where as int32 it would
         * cost eleven.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1,
                id_);
          }
          if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2,
                name_);
          }
          if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3,
                code_);
          }
          if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4,
                exchange_);
          }
          // category_ is counted as an unsigned 64-bit varint, so a negative long takes the full
          // ten bytes.
          if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5,
                category_);
          }
          if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6,
                session_);
          }
          if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(7,
                change_);
          }
          if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(8,
                ratio_);
          }
          // type_ is counted as unsigned: -1 counts as 4294967295 and costs five varint bytes plus
          // the tag byte.
          if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(9,
                type_);
          }
          return size;
        }
        public long getCategory() {
          return category_;
        }
        public int getChange() {
          return change_;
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
        public String getName() {
          return name_;
        }
        public int getRatio() {
          return ratio_;
        }
        public int getSession() {
          return session_;
        }
        public int getType() {
          return type_;
        }
        /**
         * Each has method tests only its bit, so a field set to 0 or "" still reports true.
         */
        public boolean hasCategory() {
          return (bitField0_ & 0x10) != 0;
        }
        public boolean hasChange() {
          return (bitField0_ & 0x40) != 0;
        }
        public boolean hasCode() {
          return (bitField0_ & 0x4) != 0;
        }
        public boolean hasExchange() {
          return (bitField0_ & 0x8) != 0;
        }
        public boolean hasId() {
          return (bitField0_ & 0x1) != 0;
        }
        public boolean hasName() {
          return (bitField0_ & 0x2) != 0;
        }
        public boolean hasRatio() {
          return (bitField0_ & 0x80) != 0;
        }
        public boolean hasSession() {
          return (bitField0_ & 0x20) != 0;
        }
        public boolean hasType() {
          return (bitField0_ & 0x100) != 0;
        }
        /**
         * Each setter stores the value and sets its bit, then returns this so calls can be
         * chained.
         */
        public BlockAttack_Response.detail.goods setCategory(long value) {
          category_ = value;
          bitField0_ |= 0x10;
          return this;
        }
        public BlockAttack_Response.detail.goods setChange(int value) {
          change_ = value;
          bitField0_ |= 0x40;
          return this;
        }
        /**
         * requireNonNull throws NullPointerException on null before any state changes, so code_
         * and the mask keep their earlier values.
         */
        public BlockAttack_Response.detail.goods setCode(String value) {
          code_ = Objects.requireNonNull(value);
          bitField0_ |= 0x4;
          return this;
        }
        public BlockAttack_Response.detail.goods setExchange(int value) {
          exchange_ = value;
          bitField0_ |= 0x8;
          return this;
        }
        public BlockAttack_Response.detail.goods setId(int value) {
          id_ = value;
          bitField0_ |= 0x1;
          return this;
        }
        public BlockAttack_Response.detail.goods setName(String value) {
          name_ = Objects.requireNonNull(value);
          bitField0_ |= 0x2;
          return this;
        }
        public BlockAttack_Response.detail.goods setRatio(int value) {
          ratio_ = value;
          bitField0_ |= 0x80;
          return this;
        }
        public BlockAttack_Response.detail.goods setSession(int value) {
          session_ = value;
          bitField0_ |= 0x20;
          return this;
        }
        public BlockAttack_Response.detail.goods setType(int value) {
          type_ = value;
          bitField0_ |= 0x100;
          return this;
        }
        /**
         * Emits the set fields in field-number order with the same encodings computeSerializedSize
         * assumes; changing an encoding in one place and not the other breaks the size match.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, id_);
          }
          if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, name_);
          }
          if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, code_);
          }
          if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, exchange_);
          }
          if ((bitField0_ & 0x10) != 0) {
            output.writeUInt64(5, category_);
          }
          if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(6, session_);
          }
          if ((bitField0_ & 0x40) != 0) {
            output.writeSInt32(7, change_);
          }
          if ((bitField0_ & 0x80) != 0) {
            output.writeSInt32(8, ratio_);
          }
          if ((bitField0_ & 0x100) != 0) {
            output.writeUInt32(9, type_);
          }
          super.writeTo(output);
        }
          /**
           * Each tag is field << 3 | wire type; for example, 26 is 3 << 3 | 2 for code_, and 40 is
           * 5 << 3 | 0 for category_. A known field that arrives with a different wire type
           * matches no case: field 1 sent length-delimited arrives as tag 10 and is skipped by
           * default.
           */
          @Override
          public BlockAttack_Response.detail.goods mergeFrom(
              CodedInputByteBufferNano input)
              throws IOException {
            while (true) {
              final int tag = input.readTag();
              switch (tag) {
                case 0:
                  return this;
                default: {
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                  }
                  break;
                }
                case 8: {
                  id_ = input.readInt32();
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
                  exchange_ = input.readInt32();
                  bitField0_ |= 0x8;
                  break;
                }
                case 40: {
                  category_ = input.readUInt64();
                  bitField0_ |= 0x10;
                  break;
                }
                case 48: {
                  session_ = input.readInt32();
                  bitField0_ |= 0x20;
                  break;
                }
                // readSInt32 undoes zigzag: raw 5 decodes to -3 and raw 4 to 2.
                case 56: {
                  change_ = input.readSInt32();
                  bitField0_ |= 0x40;
                  break;
                }
                case 64: {
                  ratio_ = input.readSInt32();
                  bitField0_ |= 0x80;
                  break;
                }
                // Tag 72 is field 9; readUInt32 returns the raw 32 bits, so values above
                // Integer.MAX_VALUE appear negative in type_.
                case 72: {
                  type_ = input.readUInt32();
                  bitField0_ |= 0x100;
                  break;
                }
              }
            }
          }
          /**
           * Starts from a cleared goods instance and reads the stream up to its end or an
           * end-group tag.
           */
          public static BlockAttack_Response.detail.goods parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new BlockAttack_Response.detail.goods()
                .mergeFrom(input);
          }
      }
      /**
       * Eleven optional scalar fields. Fields 1 to 8 match goods in number, encoding and bit.
       * Field 9 here is int32 time_, field 10 is string reason_, and field 11 is sint32 type_ with
       * bit 0x400. So bytes written from a goods parsed here put that goods' type into time_.
       */
      public static final class groups extends
          MessageNano {
        private static volatile BlockAttack_Response.detail.groups[] _emptyArray;
        /**
         * Presence bits run from 0x1 for id_ to 0x400 for type_, one per field in field-number
         * order.
         */
        private int bitField0_;
        public static BlockAttack_Response.detail.groups[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new BlockAttack_Response.detail.groups[0];
              }
            }
          }
          return _emptyArray;
        }
        private int id_;
        private String name_;
        private String code_;
        private int exchange_;
        private long category_;
        private int session_;
        private int change_;
        private int ratio_;
        private int time_;
        private String reason_;
        private int type_;
        public static BlockAttack_Response.detail.groups parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano
              .mergeFrom(new BlockAttack_Response.detail.groups(),
                  data);
        }
        public groups() {
          clear();
        }
        /**
         * Resets all eleven fields and the mask, leaving reason_ as well as name_ and code_ at "".
         */
        public BlockAttack_Response.detail.groups clear() {
          bitField0_ = 0;
          id_ = 0;
          name_ = "";
          code_ = "";
          exchange_ = 0;
          category_ = 0L;
          session_ = 0;
          change_ = 0;
          ratio_ = 0;
          time_ = 0;
          reason_ = "";
          type_ = 0;
          cachedSize = -1;
          return this;
        }
        public BlockAttack_Response.detail.groups clearCategory() {
          category_ = 0L;
          bitField0_ = (bitField0_ & ~0x10);
          return this;
        }
        public BlockAttack_Response.detail.groups clearChange() {
          change_ = 0;
          bitField0_ = (bitField0_ & ~0x40);
          return this;
        }
        public BlockAttack_Response.detail.groups clearCode() {
          code_ = "";
          bitField0_ = (bitField0_ & ~0x4);
          return this;
        }
        public BlockAttack_Response.detail.groups clearExchange() {
          exchange_ = 0;
          bitField0_ = (bitField0_ & ~0x8);
          return this;
        }
        public BlockAttack_Response.detail.groups clearId() {
          id_ = 0;
          bitField0_ = (bitField0_ & ~0x1);
          return this;
        }
        public BlockAttack_Response.detail.groups clearName() {
          name_ = "";
          bitField0_ = (bitField0_ & ~0x2);
          return this;
        }
        public BlockAttack_Response.detail.groups clearRatio() {
          ratio_ = 0;
          bitField0_ = (bitField0_ & ~0x80);
          return this;
        }
        /**
         * Drops bit 0x200 so field 10 is omitted again.
         */
        public BlockAttack_Response.detail.groups clearReason() {
          reason_ = "";
          bitField0_ = (bitField0_ & ~0x200);
          return this;
        }
        public BlockAttack_Response.detail.groups clearSession() {
          session_ = 0;
          bitField0_ = (bitField0_ & ~0x20);
          return this;
        }
        public BlockAttack_Response.detail.groups clearTime() {
          time_ = 0;
          bitField0_ = (bitField0_ & ~0x100);
          return this;
        }
        public BlockAttack_Response.detail.groups clearType() {
          type_ = 0;
          bitField0_ = (bitField0_ & ~0x400);
          return this;
        }
        /**
         * Same rule as in goods: every condition and encoding here must mirror writeTo below.
         */
        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1,
                id_);
          }
          if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2,
                name_);
          }
          if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3,
                code_);
          }
          if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4,
                exchange_);
          }
          if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(5,
                category_);
          }
          if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6,
                session_);
          }
          if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(7,
                change_);
          }
          if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(8,
                ratio_);
          }
          // time_ is plain int32, so a negative value costs a ten-byte varint plus the tag byte.
          if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9,
                time_);
          }
          if ((bitField0_ & 0x200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10,
                reason_);
          }
          // Unlike goods, type_ here is zigzag sint32, so -1 costs one byte after the tag instead
          // of five.
          if ((bitField0_ & 0x400) != 0) {
            size += CodedOutputByteBufferNano.computeSInt32Size(11,
                type_);
          }
          return size;
        }
        public long getCategory() {
          return category_;
        }
        public int getChange() {
          return change_;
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
        public String getName() {
          return name_;
        }
        public int getRatio() {
          return ratio_;
        }
        public String getReason() {
          return reason_;
        }
        public int getSession() {
          return session_;
        }
        public int getTime() {
          return time_;
        }
        public int getType() {
          return type_;
        }
        public boolean hasCategory() {
          return (bitField0_ & 0x10) != 0;
        }
        public boolean hasChange() {
          return (bitField0_ & 0x40) != 0;
        }
        public boolean hasCode() {
          return (bitField0_ & 0x4) != 0;
        }
        public boolean hasExchange() {
          return (bitField0_ & 0x8) != 0;
        }
        public boolean hasId() {
          return (bitField0_ & 0x1) != 0;
        }
        public boolean hasName() {
          return (bitField0_ & 0x2) != 0;
        }
        public boolean hasRatio() {
          return (bitField0_ & 0x80) != 0;
        }
        public boolean hasReason() {
          return (bitField0_ & 0x200) != 0;
        }
        public boolean hasSession() {
          return (bitField0_ & 0x20) != 0;
        }
        public boolean hasTime() {
          return (bitField0_ & 0x100) != 0;
        }
        public boolean hasType() {
          return (bitField0_ & 0x400) != 0;
        }
        public BlockAttack_Response.detail.groups setCategory(long value) {
          category_ = value;
          bitField0_ |= 0x10;
          return this;
        }
        public BlockAttack_Response.detail.groups setChange(int value) {
          change_ = value;
          bitField0_ |= 0x40;
          return this;
        }
        public BlockAttack_Response.detail.groups setCode(String value) {
          code_ = Objects.requireNonNull(value);
          bitField0_ |= 0x4;
          return this;
        }
        public BlockAttack_Response.detail.groups setExchange(int value) {
          exchange_ = value;
          bitField0_ |= 0x8;
          return this;
        }
        public BlockAttack_Response.detail.groups setId(int value) {
          id_ = value;
          bitField0_ |= 0x1;
          return this;
        }
        public BlockAttack_Response.detail.groups setName(String value) {
          name_ = Objects.requireNonNull(value);
          bitField0_ |= 0x2;
          return this;
        }
        public BlockAttack_Response.detail.groups setRatio(int value) {
          ratio_ = value;
          bitField0_ |= 0x80;
          return this;
        }
        /**
         * Rejects null the same way as setName and setCode, keeping reason_ non-null.
         */
        public BlockAttack_Response.detail.groups setReason(String value) {
          reason_ = Objects.requireNonNull(value);
          bitField0_ |= 0x200;
          return this;
        }
        public BlockAttack_Response.detail.groups setSession(int value) {
          session_ = value;
          bitField0_ |= 0x20;
          return this;
        }
        public BlockAttack_Response.detail.groups setTime(int value) {
          time_ = value;
          bitField0_ |= 0x100;
          return this;
        }
        public BlockAttack_Response.detail.groups setType(int value) {
          type_ = value;
          bitField0_ |= 0x400;
          return this;
        }
        /**
         * Writes the set fields in field-number order, ending with the base class's writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, id_);
          }
          if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, name_);
          }
          if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, code_);
          }
          if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, exchange_);
          }
          if ((bitField0_ & 0x10) != 0) {
            output.writeUInt64(5, category_);
          }
          if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(6, session_);
          }
          if ((bitField0_ & 0x40) != 0) {
            output.writeSInt32(7, change_);
          }
          if ((bitField0_ & 0x80) != 0) {
            output.writeSInt32(8, ratio_);
          }
          if ((bitField0_ & 0x100) != 0) {
            output.writeInt32(9, time_);
          }
          if ((bitField0_ & 0x200) != 0) {
            output.writeString(10, reason_);
          }
          if ((bitField0_ & 0x400) != 0) {
            output.writeSInt32(11, type_);
          }
          super.writeTo(output);
        }
          /**
           * Same loop as in goods, extended with tags 72, 82 and 88; each case overwrites its
           * field and sets its bit, so a repeated tag keeps the last value.
           */
          @Override
          public BlockAttack_Response.detail.groups mergeFrom(
              CodedInputByteBufferNano input)
              throws IOException {
            while (true) {
              final int tag = input.readTag();
              switch (tag) {
                case 0:
                  return this;
                default: {
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                  }
                  break;
                }
                case 8: {
                  id_ = input.readInt32();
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
                  exchange_ = input.readInt32();
                  bitField0_ |= 0x8;
                  break;
                }
                case 40: {
                  category_ = input.readUInt64();
                  bitField0_ |= 0x10;
                  break;
                }
                case 48: {
                  session_ = input.readInt32();
                  bitField0_ |= 0x20;
                  break;
                }
                case 56: {
                  change_ = input.readSInt32();
                  bitField0_ |= 0x40;
                  break;
                }
                case 64: {
                  ratio_ = input.readSInt32();
                  bitField0_ |= 0x80;
                  break;
                }
                // Tag 72 here feeds time_ through readInt32, which matches the writeInt32 used for
                // field 9 in this class.
                case 72: {
                  time_ = input.readInt32();
                  bitField0_ |= 0x100;
                  break;
                }
                // Tag 82 is 10 << 3 | 2, a length-delimited string for field 10.
                case 82: {
                  reason_ = input.readString();
                  bitField0_ |= 0x200;
                  break;
                }
                // Tag 88 is 11 << 3 | 0, a varint decoded with zigzag to match writeSInt32.
                case 88: {
                  type_ = input.readSInt32();
                  bitField0_ |= 0x400;
                  break;
                }
              }
            }
          }
          /**
           * Starts from a cleared groups instance and reads the stream up to its end or an
           * end-group tag.
           */
          public static BlockAttack_Response.detail.groups parseFrom(
              CodedInputByteBufferNano input) throws IOException {
            return new BlockAttack_Response.detail.groups()
                .mergeFrom(input);
          }
      }
    }
  }
}
