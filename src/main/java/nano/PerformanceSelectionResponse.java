/*
 * Holds a protocol buffer nano response message for a performance selection, with two nested
 * messages, one for a description and one for goods entries. Each message keeps its scalar and
 * string fields private behind setters that set a presence bit in bitField0_. Its nested message
 * fields are public and count as present when non-null. Serialization sizes a message with
 * computeSerializedSize and then emits it with writeTo; both test the same presence conditions in
 * the same field order. Parsing runs mergeFrom, which reads tags until the input or its limit ends
 * and dispatches on each tag, embedding a request message as field 1 and reading goods as repeated
 * field 6.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a container for the nested message classes and declares no methods of its own.
 */
public interface PerformanceSelectionResponse {
  /**
   * Response message with field numbers 1 to 6. Name, model and timestamp are written whenever
   * their presence bit is set, so a field explicitly set to its default value is still serialized.
   */
  public static final class PerformanceSelection_Response extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so the double-checked lazy
     * initialization publishes it fully to other threads.
     */
    private static volatile PerformanceSelection_Response[] _emptyArray;

    /**
     * Presence bits are 1 for name_, 2 for model_ and 4 for timestamp_. Setters and parsing set a
     * bit, each clearX method drops its own bit, and clear resets them all.
     */
    private int bitField0_;

    /**
     * Field 1, where null means absent. Parsing merges into an existing instance instead of
     * replacing it.
     */
    public PerformanceSelectionRequest.PerformanceSelection_Request input;

    private String name_;

    private String model_;

    private long timestamp_;

    /**
     * Field 5, present when non-null and merged during parsing in the same way as input.
     */
    public PerformanceSelection_Response.Describe describe;

    /**
     * Repeated field 6. Null elements are skipped both when sizing and when writing, so they never
     * reach the output.
     */
    public PerformanceSelection_Response.Goods[] list;

    /**
     * Calls clear so every field starts at its default and the cached size starts as not computed.
     */
    public PerformanceSelection_Response() {
      clear();
    }

    public static PerformanceSelection_Response[] emptyArray() {
      // Lazily initializes the empty array.
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // allocating an array. The lock is the same one used by the other emptyArray methods in
        // this file.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PerformanceSelection_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Delegates to the static MessageNano.mergeFrom, which parses the whole array into a fresh
     * instance and reports malformed bytes as InvalidProtocolBufferNanoException.
     */
    public static PerformanceSelection_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new PerformanceSelection_Response(), data);
    }

    /**
     * Resets every field in place and returns this for chaining. Setting cachedSize to -1 makes
     * the next size query recompute instead of reusing a stale value.
     */
    public PerformanceSelection_Response clear() {
      bitField0_ = 0;
      input = null;
      name_ = "";
      model_ = "";
      timestamp_ = 0L;
      describe = null;
      // Uses the shared empty array, so a cleared message iterates over nothing without
      // allocating.
      list = PerformanceSelection_Response.Goods.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Restores the default and clears bit 2, so model is no longer written and hasModel reports
     * false.
     */
    public PerformanceSelection_Response clearModel() {
      model_ = "";
      bitField0_ = (bitField0_ & ~2);
      return this;
    }

    public PerformanceSelection_Response clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~1);
      return this;
    }

    public PerformanceSelection_Response clearTimestamp() {
      timestamp_ = 0L;
      bitField0_ = (bitField0_ & ~4);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size and adds each field under the same condition that writeTo uses;
      // the two must agree, or an output buffer sized from this value would not match the bytes
      // written. For example, name "ab" adds 4 bytes: one tag byte for field 2, one length byte
      // and two content bytes.
      int size = super.computeSerializedSize();
      if (input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, input);
      }
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, model_);
      }
      if ((bitField0_ & 4) != 0) {
        // An int64 varint takes 1 to 10 bytes, and a negative timestamp always takes 10.
        size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp_);
      }
      if (describe != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, describe);
      }
      // Each non-null element adds its own tag, length prefix and body. Null elements add nothing,
      // which mirrors writeTo.
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          PerformanceSelection_Response.Goods element = list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    /**
     * Returns "" when unset and never null, because clear, the setter and parsing all store
     * non-null strings.
     */
    public String getModel() {
      return model_;
    }

    public String getName() {
      return name_;
    }

    public long getTimestamp() {
      return timestamp_;
    }

    /**
     * Reports the presence bit rather than comparing with the default, so after setModel("") this
     * returns true.
     */
    public boolean hasModel() {
      return ((bitField0_ & 2) != 0);
    }

    public boolean hasName() {
      return ((bitField0_ & 1) != 0);
    }

    public boolean hasTimestamp() {
      return ((bitField0_ & 4) != 0);
    }

    /**
     * Rejects null so model_ is never null when sizing or writing, then sets bit 2 so the value is
     * serialized.
     */
    public PerformanceSelection_Response setModel(String model) {
      if (model == null) {
        throw new NullPointerException();
      }
      model_ = model;
      bitField0_ |= 2;
      return this;
    }

    public PerformanceSelection_Response setName(String name) {
      if (name == null) {
        throw new NullPointerException();
      }
      name_ = name;
      bitField0_ |= 1;
      return this;
    }

    /**
     * Accepts any long, including 0, and still marks the field present.
     */
    public PerformanceSelection_Response setTimestamp(long timestamp) {
      timestamp_ = timestamp;
      bitField0_ |= 4;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in ascending field-number order, under the same conditions as
      // computeSerializedSize.
      if (input != null) {
        output.writeMessage(1, input);
      }
      if ((bitField0_ & 1) != 0) {
        output.writeString(2, name_);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeString(3, model_);
      }
      if ((bitField0_ & 4) != 0) {
        output.writeInt64(4, timestamp_);
      }
      if (describe != null) {
        output.writeMessage(5, describe);
      }
      if (list != null && list.length > 0) {
        for (int i = 0; i < list.length; i++) {
          PerformanceSelection_Response.Goods element = list[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      // The base writeTo runs last, after every known field has been written.
      super.writeTo(output);
    }

    public static PerformanceSelection_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Builds a fresh message and reads from the stream until it ends or reaches the current
      // limit.
      return new PerformanceSelection_Response().mergeFrom(input);
    }

    @Override
    public PerformanceSelection_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A zero tag means the end of input, or the end of the enclosing length limit when this
        // message is parsed as a nested one.
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        switch (tag) {
          default: {
            // Unknown tags are skipped and not stored here, so they do not survive a parse and
            // re-write. A false result, as for an end-group tag, stops parsing and returns what
            // has been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }

          // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); every other case
          // follows the same field-and-wire-type rule.
          case 10: {
            if (this.input == null) {
              this.input = new PerformanceSelectionRequest.PerformanceSelection_Request();
            }
            // readMessage reads the length prefix and parses only that many bytes into the
            // existing object, so repeated occurrences of field 1 merge.
            input.readMessage(this.input);
            break;
          }

          case 18: {
            // A later occurrence of the same scalar field overwrites the earlier value.
            name_ = input.readString();
            bitField0_ |= 1;
            break;
          }

          case 26: {
            model_ = input.readString();
            bitField0_ |= 2;
            break;
          }

          case 32: {
            timestamp_ = input.readInt64();
            bitField0_ |= 4;
            break;
          }

          case 42: {
            if (describe == null) {
              describe = new PerformanceSelection_Response.Describe();
            }
            input.readMessage(describe);
            break;
          }

          case 50: {
            // Counts this record and any immediately following field-6 records, then rewinds the
            // stream. The count is therefore at least 1, and the array grows once per run of
            // records.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            // A null list is treated as empty.
            int i = list == null ? 0 : list.length;
            // New elements are appended after any existing ones. For example, with 2 existing
            // entries and a run of 3, newArray has 5 slots: slots 0 and 1 are copied and slots 2
            // to 4 are parsed.
            PerformanceSelection_Response.Goods[] newArray = new PerformanceSelection_Response.Goods[i + arrayLength];
            if (i != 0) {
              System.arraycopy(list, 0, newArray, 0, i);
            }
            // Each element but the last is followed by readTag, which consumes the next field-6
            // tag that the count already saw. The last element is read without it, so the outer
            // loop reads the following tag itself.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PerformanceSelection_Response.Goods();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new PerformanceSelection_Response.Goods();
            input.readMessage(newArray[i]);
            // The old array is replaced only after every element has parsed; if a read throws,
            // list keeps its previous contents.
            list = newArray;
            break;
          }
        }
      }
      return this;
    }

    /**
     * Nested message with a single string at field 1, tracked by bit 1 of its own bitField0_.
     */
    public static final class Describe extends MessageNano {
      private static volatile PerformanceSelection_Response.Describe[] _emptyArray;

      private int bitField0_;

      private String content_;

      public Describe() {
        clear();
      }

      public static PerformanceSelection_Response.Describe[] emptyArray() {
        // Lazily initializes the empty array.
        if (_emptyArray == null) {
          // Uses the same double-checked lazy initialization as the outer emptyArray.
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PerformanceSelection_Response.Describe[0];
            }
          }
        }
        return _emptyArray;
      }

      public static PerformanceSelection_Response.Describe parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return mergeFrom(new PerformanceSelection_Response.Describe(), data);
      }

      /**
       * Resets content to empty, drops its presence bit and marks the cached size as stale.
       */
      public PerformanceSelection_Response.Describe clear() {
        bitField0_ = 0;
        content_ = "";
        cachedSize = -1;
        return this;
      }

      public PerformanceSelection_Response.Describe clearContent() {
        content_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // content_ contributes its tag, length prefix and bytes only when bit 1 is set.
        if ((bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(1, content_);
        }
        return size;
      }

      public String getContent() {
        return content_;
      }

      public boolean hasContent() {
        return ((bitField0_ & 1) != 0);
      }

      /**
       * Rejects null. An empty string still sets bit 1 and is written.
       */
      public PerformanceSelection_Response.Describe setContent(String content) {
        if (content == null) {
          throw new NullPointerException();
        }
        content_ = content;
        bitField0_ |= 1;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
          output.writeString(1, content_);
        }
        super.writeTo(output);
      }

      public static PerformanceSelection_Response.Describe parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PerformanceSelection_Response.Describe().mergeFrom(input);
      }

      @Override
      public PerformanceSelection_Response.Describe mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            break;
          }
          // Follows the same loop as the outer mergeFrom: it stops on tag 0, skips unknown fields
          // and keeps the last content seen.
          switch (tag) {
            default: {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }

            // Only tag 10 is recognized. A field 1 arriving with any other wire type is treated as
            // unknown and skipped.
            case 10: {
              content_ = input.readString();
              bitField0_ |= 1;
              break;
            }
          }
        }
        return this;
      }
    }

    /**
     * Goods entry with ten fields, each with its own presence bit.
     */
    public static final class Goods extends MessageNano {
      private static volatile PerformanceSelection_Response.Goods[] _emptyArray;

      /**
       * The bit for field n is 1 << (n - 1), so id uses 1, price at field 7 uses 64 and suspended
       * at field 10 uses 512.
       */
      private int bitField0_;

      private int id_;

      private String code_;

      private String name_;

      private int exchange_;

      private long category_;

      private int session_;

      private String price_;

      private String change_;

      private String type_;

      private int suspended_;

      public Goods() {
        clear();
      }

      /**
       * Supplies the default value of the outer message's list field.
       */
      public static PerformanceSelection_Response.Goods[] emptyArray() {
        // Lazily initializes the empty array.
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new PerformanceSelection_Response.Goods[0];
            }
          }
        }
        return _emptyArray;
      }

      public static PerformanceSelection_Response.Goods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return mergeFrom(new PerformanceSelection_Response.Goods(), data);
      }

      /**
       * Resets all ten fields and their presence bits, and marks the cached size as stale.
       */
      public PerformanceSelection_Response.Goods clear() {
        bitField0_ = 0;
        id_ = 0;
        code_ = "";
        name_ = "";
        exchange_ = 0;
        category_ = 0L;
        session_ = 0;
        price_ = "";
        change_ = "";
        type_ = "";
        suspended_ = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Each clearX method resets one field and drops only that field's bit, leaving the presence
       * of the others intact.
       */
      public PerformanceSelection_Response.Goods clearCategory() {
        category_ = 0L;
        bitField0_ = (bitField0_ & ~16);
        return this;
      }

      public PerformanceSelection_Response.Goods clearChange() {
        change_ = "";
        bitField0_ = (bitField0_ & ~128);
        return this;
      }

      public PerformanceSelection_Response.Goods clearCode() {
        code_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
      }

      public PerformanceSelection_Response.Goods clearExchange() {
        exchange_ = 0;
        bitField0_ = (bitField0_ & ~8);
        return this;
      }

      public PerformanceSelection_Response.Goods clearId() {
        id_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
      }

      public PerformanceSelection_Response.Goods clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
      }

      public PerformanceSelection_Response.Goods clearPrice() {
        price_ = "";
        bitField0_ = (bitField0_ & ~64);
        return this;
      }

      public PerformanceSelection_Response.Goods clearSession() {
        session_ = 0;
        bitField0_ = (bitField0_ & ~32);
        return this;
      }

      public PerformanceSelection_Response.Goods clearSuspended() {
        suspended_ = 0;
        bitField0_ = (bitField0_ & ~512);
        return this;
      }

      public PerformanceSelection_Response.Goods clearType() {
        type_ = "";
        bitField0_ = (bitField0_ & ~256);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        // Sums the same ten conditional fields that writeTo emits. For example, id 5 adds 2 bytes,
        // a tag byte and one varint byte, while a negative id adds 11, because int32 values below
        // zero are sign-extended to ten varint bytes.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(1, id_);
        }
        if ((bitField0_ & 2) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(2, code_);
        }
        if ((bitField0_ & 4) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(3, name_);
        }
        if ((bitField0_ & 8) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(4, exchange_);
        }
        if ((bitField0_ & 16) != 0) {
          size += CodedOutputByteBufferNano.computeInt64Size(5, category_);
        }
        if ((bitField0_ & 32) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(6, session_);
        }
        if ((bitField0_ & 64) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(7, price_);
        }
        if ((bitField0_ & 128) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(8, change_);
        }
        if ((bitField0_ & 256) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(9, type_);
        }
        if ((bitField0_ & 512) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(10, suspended_);
        }
        return size;
      }

      public long getCategory() {
        return category_;
      }

      public String getChange() {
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

      public String getPrice() {
        return price_;
      }

      public int getSession() {
        return session_;
      }

      public int getSuspended() {
        return suspended_;
      }

      public String getType() {
        return type_;
      }

      /**
       * Reports presence by bit, so a field set to 0 or "" still returns true.
       */
      public boolean hasCategory() {
        return ((bitField0_ & 16) != 0);
      }

      public boolean hasChange() {
        return ((bitField0_ & 128) != 0);
      }

      public boolean hasCode() {
        return ((bitField0_ & 2) != 0);
      }

      public boolean hasExchange() {
        return ((bitField0_ & 8) != 0);
      }

      public boolean hasId() {
        return ((bitField0_ & 1) != 0);
      }

      public boolean hasName() {
        return ((bitField0_ & 4) != 0);
      }

      public boolean hasPrice() {
        return ((bitField0_ & 64) != 0);
      }

      public boolean hasSession() {
        return ((bitField0_ & 32) != 0);
      }

      public boolean hasSuspended() {
        return ((bitField0_ & 512) != 0);
      }

      public boolean hasType() {
        return ((bitField0_ & 256) != 0);
      }

      /**
       * The numeric setters accept any value; only the string setters reject null.
       */
      public PerformanceSelection_Response.Goods setCategory(long category) {
        category_ = category;
        bitField0_ |= 16;
        return this;
      }

      public PerformanceSelection_Response.Goods setChange(String change) {
        if (change == null) {
          throw new NullPointerException();
        }
        change_ = change;
        bitField0_ |= 128;
        return this;
      }

      public PerformanceSelection_Response.Goods setCode(String code) {
        if (code == null) {
          throw new NullPointerException();
        }
        code_ = code;
        bitField0_ |= 2;
        return this;
      }

      public PerformanceSelection_Response.Goods setExchange(int exchange) {
        exchange_ = exchange;
        bitField0_ |= 8;
        return this;
      }

      public PerformanceSelection_Response.Goods setId(int id) {
        id_ = id;
        bitField0_ |= 1;
        return this;
      }

      public PerformanceSelection_Response.Goods setName(String name) {
        if (name == null) {
          throw new NullPointerException();
        }
        name_ = name;
        bitField0_ |= 4;
        return this;
      }

      public PerformanceSelection_Response.Goods setPrice(String price) {
        if (price == null) {
          throw new NullPointerException();
        }
        price_ = price;
        bitField0_ |= 64;
        return this;
      }

      public PerformanceSelection_Response.Goods setSession(int session) {
        session_ = session;
        bitField0_ |= 32;
        return this;
      }

      public PerformanceSelection_Response.Goods setSuspended(int suspended) {
        suspended_ = suspended;
        bitField0_ |= 512;
        return this;
      }

      public PerformanceSelection_Response.Goods setType(String type) {
        if (type == null) {
          throw new NullPointerException();
        }
        type_ = type;
        bitField0_ |= 256;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields 1 to 10 in ascending order, each under its presence bit.
        if ((bitField0_ & 1) != 0) {
          output.writeInt32(1, id_);
        }
        if ((bitField0_ & 2) != 0) {
          output.writeString(2, code_);
        }
        if ((bitField0_ & 4) != 0) {
          output.writeString(3, name_);
        }
        if ((bitField0_ & 8) != 0) {
          output.writeInt32(4, exchange_);
        }
        if ((bitField0_ & 16) != 0) {
          output.writeInt64(5, category_);
        }
        if ((bitField0_ & 32) != 0) {
          output.writeInt32(6, session_);
        }
        if ((bitField0_ & 64) != 0) {
          output.writeString(7, price_);
        }
        if ((bitField0_ & 128) != 0) {
          output.writeString(8, change_);
        }
        if ((bitField0_ & 256) != 0) {
          output.writeString(9, type_);
        }
        if ((bitField0_ & 512) != 0) {
          output.writeInt32(10, suspended_);
        }
        super.writeTo(output);
      }

      public static PerformanceSelection_Response.Goods parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PerformanceSelection_Response.Goods().mergeFrom(input);
      }

      @Override
      public PerformanceSelection_Response.Goods mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          // Tag 0 returns directly from inside the switch rather than breaking out of the loop;
          // the result is the same as in the other mergeFrom methods.
          switch (tag) {
            case 0: {
              return this;
            }

            // Tag 8 is field 1 as a varint. Tags 32, 40, 48 and 80 carry exchange, category,
            // session and suspended the same way, while 18, 26, 58, 66 and 74 are the
            // length-delimited strings.
            case 8: {
              id_ = input.readInt32();
              bitField0_ |= 1;
              break;
            }

            case 18: {
              code_ = input.readString();
              bitField0_ |= 2;
              break;
            }

            case 26: {
              name_ = input.readString();
              bitField0_ |= 4;
              break;
            }

            case 32: {
              exchange_ = input.readInt32();
              bitField0_ |= 8;
              break;
            }

            case 40: {
              category_ = input.readInt64();
              bitField0_ |= 16;
              break;
            }

            case 48: {
              session_ = input.readInt32();
              bitField0_ |= 32;
              break;
            }

            case 58: {
              price_ = input.readString();
              bitField0_ |= 64;
              break;
            }

            case 66: {
              change_ = input.readString();
              bitField0_ |= 128;
              break;
            }

            case 74: {
              type_ = input.readString();
              bitField0_ |= 256;
              break;
            }

            case 80: {
              suspended_ = input.readInt32();
              bitField0_ |= 512;
              break;
            }

            default: {
              // Unknown tags, or known fields with a mismatched wire type, are skipped and not
              // kept. A false result ends the parse early.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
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
