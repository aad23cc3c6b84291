/*
 * Declares protocol-buffer nano message types for a guess response and converts them to and from
 * the wire format. Guess_Response carries a Guess_Request in field 1 and a list of Guess entries
 * in field 2. Each Guess holds two Info messages, a list of Dyna and three lists of Advise, and
 * each Advise again holds an Info and a list of Dyna. Reading enters through parseFrom, which runs
 * the mergeFrom tag loop and descends into nested types through readMessage. Writing uses
 * computeSerializedSize for length prefixes, so it and writeTo must test the same fields in the
 * same order. Message fields are unset when null, list fields default to a shared empty array, and
 * Info and Dyna mark set scalars in bitField0_.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace: it declares no methods, and every message type is nested inside
 * Guess_Response.
 */
public interface GuessResponse {
  /**
   * Top-level message with a nested Guess_Request in field 1 and a repeated list of Guess in field
   * 2. An unset input is null, and after clear() an empty list is a zero-length array rather than
   * null.
   */
  public final static class Guess_Response extends
      MessageNano {
    /**
     * One zero-length array shared by every caller and created on first request. It is volatile so
     * that the unlocked first check in emptyArray() sees a fully published array.
     */
    private static volatile Guess_Response[] _emptyArray;
    public nano.GuessRequest.Guess_Request input;
    public nano.GuessResponse.Guess_Response.Guess[] output;

    /**
     * Uses double-checked locking on the library's shared lock. The second null test inside the
     * lock stops two threads that both saw null from each installing their own array.
     */
    public static Guess_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Guess_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Parses a complete byte array into a fresh instance through MessageNano.mergeFrom, which
     * throws InvalidProtocolBufferNanoException on malformed input.
     */
    public static Guess_Response parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new Guess_Response(), data);
    }

    /**
     * Starts from cleared state, so list fields point at shared empty arrays instead of null.
     */
    public Guess_Response() {
      clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, which invalidates the size
     * MessageNano keeps after computing it so that the next size query recomputes it. Returns this
     * for chaining.
     */
    public Guess_Response clear() {
      input = null;
      output = nano.GuessResponse.Guess_Response.Guess.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      nano.GuessResponse.Guess_Response.Guess element;
      int size = super.computeSerializedSize();
      if (input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(
            1, input);
      }
      // An empty array skips the loop entirely, so an empty list costs zero bytes and is absent on
      // the wire.
      if (output != null && output.length > 0) {
        for (int i = 0; i < output.length; i++) {
          element = output[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
                .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      nano.GuessResponse.Guess_Response.Guess element;
      if (this.input != null) {
        output.writeMessage(1, this.input);
      }
      if (this.output != null && this.output.length > 0) {
        for (int i = 0; i < this.output.length; i++) {
          element = this.output[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // Calls the base implementation last, mirroring the base size that computeSerializedSize
      // adds first.
      super.writeTo(output);
    }

    /**
     * Reads one message from a stream the caller has already opened and positioned.
     */
    public static nano.GuessResponse.Guess_Response parseFrom(
        CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new nano.GuessResponse.Guess_Response().mergeFrom(input);
    }

    @Override
    public nano.GuessResponse.Guess_Response mergeFrom(
        CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type, so one int selects both the field and how
        // its bytes are laid out.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Done.
            return this;

          // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). An existing input
          // object is reused, so a second occurrence merges into the first instead of replacing
          // it.
          case 10: {
            if (this.input == null) {
              this.input = new nano.GuessRequest.Guess_Request(
                  );
            }
            input.readMessage(this.input);
            break;
          }
          // Tag 18 is field 2, length-delimited (2 << 3 | 2).
          case 18: {
            // Counts how many tag-18 records follow in an unbroken run, starting with the current
            // one, then rewinds the stream. This lets the array grow once per run instead of once
            // per element. The count is at least 1.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Starts filling after any elements already held. For example, with 2 existing entries
            // and a run of 3 records, newSize is 5, the old entries are copied into slots 0 and 1,
            // and slots 2 to 4 are parsed.
            int i = this.output == null ? 0 : this.output.length;
            final int newSize = i + arrayLength;
            final nano.GuessResponse.Guess_Response.Guess[] newArray = new nano.GuessResponse.Guess_Response.Guess[newSize];
            if (i != 0) {
              java.lang.System.arraycopy(this.output, 0, newArray, 0, i);
            }
            // Every element except the last is followed by a tag already known to be 18, so that
            // tag is read and discarded here. The tag after the last element belongs to the main
            // loop and must not be consumed.
            while (i < newSize - 1) {
              newArray[i] = new nano.GuessResponse.Guess_Response.Guess();
              input.readMessage(newArray[i]);
              input.readTag();
              i++;
            }
            // Last one without readTag.
            newArray[i] = new nano.GuessResponse.Guess_Response.Guess();
            input.readMessage(newArray[i]);
            // The new array replaces the old one only after every read in the run has succeeded;
            // if a read throws, output keeps its previous array.
            this.output = newArray;
            break;
          }
          // Any other tag, including a known field number arriving with a different wire type, is
          // skipped by parseUnknownField. That call returns false on an end-group tag, which ends
          // this message.
          default: {
            if (!WireFormatNano
                .parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * One entry of the response list. Fields 1 (goods) and 3 (group) are Info messages, field 2
     * (quote) is a list of Dyna, and fields 4, 5 and 6 (s, v, i) are lists of Advise. All six
     * fields are length-delimited.
     */
    public final static class Guess extends
        MessageNano {
      private static volatile nano.GuessResponse.Guess_Response.Guess[] _emptyArray;
      public nano.GuessResponse.Guess_Response.Info goods;
      public nano.GuessResponse.Guess_Response.Dyna[] quote;
      public nano.GuessResponse.Guess_Response.Info group;
      public nano.GuessResponse.Guess_Response.Advise[] s;
      public nano.GuessResponse.Guess_Response.Advise[] v;
      public nano.GuessResponse.Guess_Response.Advise[] i;

      public static Guess[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Guess[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Guess parseFrom(
          byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new Guess(), data);
      }

      public Guess() {
        clear();
      }

      /**
       * Puts the nested messages back to null and points each list at its element type's shared
       * empty array.
       */
      public Guess clear() {
        goods = null;
        quote = nano.GuessResponse.Guess_Response.Dyna
            .emptyArray();
        group = null;
        s = nano.GuessResponse.Guess_Response.Advise
            .emptyArray();
        v = nano.GuessResponse.Guess_Response.Advise
            .emptyArray();
        i = nano.GuessResponse.Guess_Response.Advise
            .emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        nano.GuessResponse.Guess_Response.Dyna element;
        nano.GuessResponse.Guess_Response.Advise element2;
        int size = super.computeSerializedSize();
        if (goods != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, goods);
        }
        if (quote != null && quote.length > 0) {
          for (int index = 0; index < quote.length; index++) {
            element = quote[index];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(2, element);
            }
          }
        }
        if (group != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(3, group);
        }
        if (s != null && s.length > 0) {
          for (int index = 0; index < s.length; index++) {
            element2 = s[index];
            if (element2 != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(4, element2);
            }
          }
        }
        if (v != null && v.length > 0) {
          for (int index = 0; index < v.length; index++) {
            element2 = v[index];
            if (element2 != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(5, element2);
            }
          }
        }
        if (i != null && i.length > 0) {
          for (int index = 0; index < i.length; index++) {
            element2 = i[index];
            if (element2 != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(6, element2);
            }
          }
        }
        return size;
      }

      @Override
      public void writeTo(
          CodedOutputByteBufferNano output)
          throws java.io.IOException {
        nano.GuessResponse.Guess_Response.Dyna element;
        nano.GuessResponse.Guess_Response.Advise element2;
        if (this.goods != null) {
          output.writeMessage(1, this.goods);
        }
        if (this.quote != null && this.quote.length > 0) {
          for (int index = 0; index < this.quote.length; index++) {
            element = this.quote[index];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        if (this.group != null) {
          output.writeMessage(3, this.group);
        }
        if (this.s != null
            && this.s.length > 0) {
          for (int index = 0; index < this.s.length; index++) {
            element2 = this.s[index];
            if (element2 != null) {
              output.writeMessage(4, element2);
            }
          }
        }
        if (this.v != null
            && this.v.length > 0) {
          for (int index = 0; index < this.v.length; index++) {
            element2 = this.v[index];
            if (element2 != null) {
              output.writeMessage(5, element2);
            }
          }
        }
        if (this.i != null
            && this.i.length > 0) {
          for (int index = 0; index < this.i.length; index++) {
            element2 = this.i[index];
            if (element2 != null) {
              output.writeMessage(6, element2);
            }
          }
        }
        super.writeTo(output);
      }

      public static nano.GuessResponse.Guess_Response.Guess parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new nano.GuessResponse.Guess_Response.Guess().mergeFrom(
            input);
      }

      @Override
      public nano.GuessResponse.Guess_Response.Guess mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Done.
              return this;

            case 10: {
              if (this.goods == null) {
                this.goods = new nano.GuessResponse.Guess_Response.Info(
                    );
              }
              input.readMessage(this.goods);
              break;
            }
            // Appends a run of quote records using the count-and-rewind step described for the
            // top-level list.
            case 18: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 18);
              int index = this.quote == null ? 0 : this.quote.length;
              final int newSize = index + arrayLength;
              final nano.GuessResponse.Guess_Response.Dyna[] newArray = new nano.GuessResponse.Guess_Response.Dyna[newSize];
              if (index != 0) {
                java.lang.System.arraycopy(this.quote, 0, newArray, 0, index);
              }
              while (index < newSize - 1) {
                newArray[index] = new nano.GuessResponse.Guess_Response.Dyna();
                input.readMessage(newArray[index]);
                input.readTag();
                index++;
              }
              // Last one without readTag.
              newArray[index] = new nano.GuessResponse.Guess_Response.Dyna();
              input.readMessage(newArray[index]);
              this.quote = newArray;
              break;
            }
            // Tag 26 is field 3. An existing group is merged into, as goods is for tag 10.
            case 26: {
              if (this.group == null) {
                this.group = new nano.GuessResponse.Guess_Response.Info(
                    );
              }
              input.readMessage(this.group);
              break;
            }
            // Tags 34, 42 and 50 fill s, v and i the same way. Each case passes its own tag to
            // getRepeatedFieldArrayLength so that the count covers only its own run.
            case 34: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 34);
              // For example, an empty s (length 0) and a run of 1 record give newSize 1. The while
              // loop then does not run, and only the final read below fills slot 0.
              int index = this.s == null ? 0 : this.s.length;
              final int newSize = index + arrayLength;
              final nano.GuessResponse.Guess_Response.Advise[] newArray = new nano.GuessResponse.Guess_Response.Advise[newSize];
              if (index != 0) {
                java.lang.System.arraycopy(this.s, 0, newArray, 0, index);
              }
              while (index < newSize - 1) {
                newArray[index] = new nano.GuessResponse.Guess_Response.Advise();
                input.readMessage(newArray[index]);
                input.readTag();
                index++;
              }
              // Last one without readTag.
              newArray[index] = new nano.GuessResponse.Guess_Response.Advise();
              input.readMessage(newArray[index]);
              this.s = newArray;
              break;
            }
            // Field 5 (v), wire tag 5 << 3 | 2.
            case 42: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 42);
              int index = this.v == null ? 0 : this.v.length;
              final int newSize = index + arrayLength;
              final nano.GuessResponse.Guess_Response.Advise[] newArray = new nano.GuessResponse.Guess_Response.Advise[newSize];
              if (index != 0) {
                java.lang.System.arraycopy(this.v, 0, newArray, 0, index);
              }
              while (index < newSize - 1) {
                newArray[index] = new nano.GuessResponse.Guess_Response.Advise();
                input.readMessage(newArray[index]);
                input.readTag();
                index++;
              }
              // Last one without readTag.
              newArray[index] = new nano.GuessResponse.Guess_Response.Advise();
              input.readMessage(newArray[index]);
              this.v = newArray;
              break;
            }
            // Field 6 (i), wire tag 6 << 3 | 2.
            case 50: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 50);
              int index = this.i == null ? 0 : this.i.length;
              final int newSize = index + arrayLength;
              final nano.GuessResponse.Guess_Response.Advise[] newArray = new nano.GuessResponse.Guess_Response.Advise[newSize];
              if (index != 0) {
                java.lang.System.arraycopy(this.i, 0, newArray, 0, index);
              }
              while (index < newSize - 1) {
                newArray[index] = new nano.GuessResponse.Guess_Response.Advise();
                input.readMessage(newArray[index]);
                input.readTag();
                index++;
              }
              // Last one without readTag.
              newArray[index] = new nano.GuessResponse.Guess_Response.Advise();
              input.readMessage(newArray[index]);
              this.i = newArray;
              break;
            }
            default: {
              if (!WireFormatNano
                  .parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
    }

    /**
     * Message of six optional scalar fields. Presence is tracked in bitField0_ rather than by
     * comparing against defaults, so a field explicitly set to its default is still written.
     */
    public final static class Info extends
        MessageNano {
      private static volatile nano.GuessResponse.Guess_Response.Info[] _emptyArray;
      /**
       * Presence bits: 0x01 id, 0x02 code, 0x04 name, 0x08 exchange, 0x10 category, 0x20 session.
       * A set bit makes hasX() true and makes the field be written.
       */
      private int bitField0_;
      private int id_;
      public int getId() {
        return id_;
      }
      /**
       * Each setter stores the value, raises the field's bit and returns this, so calls can be
       * chained.
       */
      public Info setId(int value) {
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
      }
      /**
       * Each clearer restores the default and drops the bit, so the field is left out of the next
       * write.
       */
      public Info clearId() {
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      private String code_;
      public String getCode() {
        return code_;
      }
      public Info setCode(String value) {
        // getClass() on a null value throws NullPointerException before anything is stored, so
        // code_ keeps its old value and the presence bit is unchanged.
        value.getClass();
        code_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      public boolean hasCode() {
        return (bitField0_ & 0x00000002) != 0;
      }
      public Info clearCode() {
        code_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      private String name_;
      public String getName() {
        return name_;
      }
      public Info setName(String value) {
        // Same null guard as setCode.
        value.getClass();
        name_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      public boolean hasName() {
        return (bitField0_ & 0x00000004) != 0;
      }
      public Info clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      private int exchange_;
      public int getExchange() {
        return exchange_;
      }
      public Info setExchange(int value) {
        exchange_ = value;
        bitField0_ |= 0x00000008;
        return this;
      }
      public boolean hasExchange() {
        return (bitField0_ & 0x00000008) != 0;
      }
      public Info clearExchange() {
        exchange_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * category is the only 64-bit field and is sized and written as uint64.
       */
      private long category_;
      public long getCategory() {
        return category_;
      }
      public Info setCategory(long value) {
        category_ = value;
        bitField0_ |= 0x00000010;
        return this;
      }
      public boolean hasCategory() {
        return (bitField0_ & 0x00000010) != 0;
      }
      public Info clearCategory() {
        category_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      private int session_;
      public int getSession() {
        return session_;
      }
      public Info setSession(int value) {
        session_ = value;
        bitField0_ |= 0x00000020;
        return this;
      }
      public boolean hasSession() {
        return (bitField0_ & 0x00000020) != 0;
      }
      public Info clearSession() {
        session_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public static Info[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Info[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Info parseFrom(
          byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new Info(), data);
      }

      public Info() {
        clear();
      }

      /**
       * Zeroes the presence bits together with the values; resetting only the values would leave
       * hasX() reporting fields as set.
       */
      public Info clear() {
        bitField0_ = 0;
        id_ = 0;
        code_ = "";
        name_ = "";
        exchange_ = 0;
        category_ = 0L;
        session_ = 0;
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          size += CodedOutputByteBufferNano
              .computeUInt32Size(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano
              .computeStringSize(2, code_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          size += CodedOutputByteBufferNano
              .computeStringSize(3, name_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
          size += CodedOutputByteBufferNano
              .computeUInt32Size(4, exchange_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
          size += CodedOutputByteBufferNano
              .computeUInt64Size(5, category_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
          size += CodedOutputByteBufferNano
              .computeUInt32Size(6, session_);
        }
        return size;
      }

      @Override
      public void writeTo(
          CodedOutputByteBufferNano output)
          throws java.io.IOException {
        // Writes in field order under the same bit tests as the size method.
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeUInt32(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeString(2, this.code_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          output.writeString(3, this.name_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
          output.writeUInt32(4, this.exchange_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
          output.writeUInt64(5, this.category_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
          output.writeUInt32(6, this.session_);
        }
        super.writeTo(output);
      }

      public static nano.GuessResponse.Guess_Response.Info parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new nano.GuessResponse.Guess_Response.Info().mergeFrom(
            input);
      }

      @Override
      public nano.GuessResponse.Guess_Response.Info mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Done.
              return this;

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
              // readUInt64 places the full 64-bit varint into a signed long, so values above
              // Long.MAX_VALUE come back negative.
              category_ = input.readUInt64();
              bitField0_ |= 0x00000010;
              break;
            }
            case 48: {
              session_ = input.readUInt32();
              bitField0_ |= 0x00000020;
              break;
            }
            default: {
              if (!WireFormatNano
                  .parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
    }

    /**
     * Message with two optional fields: an int in field 1 and a string in field 2, whose presence
     * bits are 0x01 and 0x02.
     */
    public final static class Dyna extends
        MessageNano {
      private static volatile nano.GuessResponse.Guess_Response.Dyna[] _emptyArray;
      private int bitField0_;
      private int field_;
      public int getField() {
        return field_;
      }
      public Dyna setField(int value) {
        field_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      public boolean hasField() {
        return (bitField0_ & 0x00000001) != 0;
      }
      public Dyna clearField() {
        field_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      private String value_;
      public String getValue() {
        return value_;
      }
      public Dyna setValue(String value) {
        // Same null guard as Info.setCode: a null argument throws before value_ or the bit
        // changes.
        value.getClass();
        value_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      public boolean hasValue() {
        return (bitField0_ & 0x00000002) != 0;
      }
      public Dyna clearValue() {
        value_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public static Dyna[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Dyna[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Dyna parseFrom(
          byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new Dyna(), data);
      }

      public Dyna() {
        clear();
      }

      /**
       * Clears both presence bits and the values together, and invalidates the cached size.
       */
      public Dyna clear() {
        bitField0_ = 0;
        field_ = 0;
        value_ = "";
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          // field_ uses a different size routine and a different writer (writeInt32) from the Info int
          // fields; the one here and the one in writeTo must agree or the cached size will not
          // match the bytes written.
          size += CodedOutputByteBufferNano
              .computeInt32Size(1, field_);
        }
        // String size counts the UTF-8 encoded length, not the char count, plus the tag and the
        // length prefix.
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano
              .computeStringSize(2, value_);
        }
        return size;
      }

      @Override
      public void writeTo(
          CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeInt32(1, this.field_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeString(2, this.value_);
        }
        super.writeTo(output);
      }

      public static nano.GuessResponse.Guess_Response.Dyna parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new nano.GuessResponse.Guess_Response.Dyna().mergeFrom(
            input);
      }

      @Override
      public nano.GuessResponse.Guess_Response.Dyna mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Done.
              return this;

            case 8: {
              // Read with readInt32(), unlike the readUInt32() reads in Info; it must stay paired with the writeInt32
              // writer so that the values survive a round trip.
              field_ = input.readInt32();
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, a length-delimited string.
            case 18: {
              value_ = input.readString();
              bitField0_ |= 0x00000002;
              break;
            }
            default: {
              if (!WireFormatNano
                  .parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
    }

    /**
     * Pairs one Info (field 1, goods) with a list of Dyna (field 2, quote), using the same field
     * numbers and types as the first two fields of Guess. Guess holds three lists of this type.
     */
    public final static class Advise extends
        MessageNano {
      private static volatile nano.GuessResponse.Guess_Response.Advise[] _emptyArray;
      public nano.GuessResponse.Guess_Response.Info goods;
      public nano.GuessResponse.Guess_Response.Dyna[] quote;

      public static Advise[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Advise[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Advise parseFrom(
          byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new Advise(), data);
      }

      public Advise() {
        clear();
      }

      /**
       * Sets goods to null and points quote at the shared empty Dyna array.
       */
      public Advise clear() {
        goods = null;
        quote = nano.GuessResponse.Guess_Response.Dyna
            .emptyArray();
        cachedSize = -1;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        nano.GuessResponse.Guess_Response.Dyna element;
        int size = super.computeSerializedSize();
        if (goods != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, goods);
        }
        if (quote != null && quote.length > 0) {
          for (int i = 0; i < quote.length; i++) {
            element = quote[i];
            if (element != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(2, element);
            }
          }
        }
        return size;
      }

      @Override
      public void writeTo(
          CodedOutputByteBufferNano output)
          throws java.io.IOException {
        nano.GuessResponse.Guess_Response.Dyna element;
        if (this.goods != null) {
          output.writeMessage(1, this.goods);
        }
        if (this.quote != null && this.quote.length > 0) {
          for (int i = 0; i < this.quote.length; i++) {
            element = this.quote[i];
            if (element != null) {
              output.writeMessage(2, element);
            }
          }
        }
        super.writeTo(output);
      }

      public static nano.GuessResponse.Guess_Response.Advise parseFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new nano.GuessResponse.Guess_Response.Advise().mergeFrom(
            input);
      }

      @Override
      public nano.GuessResponse.Guess_Response.Advise mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              // Done.
              return this;

            case 10: {
              if (this.goods == null) {
                this.goods = new nano.GuessResponse.Guess_Response.Info(
                    );
              }
              input.readMessage(this.goods);
              break;
            }
            case 18: {
              int arrayLength = WireFormatNano
                  .getRepeatedFieldArrayLength(input, 18);
              int i = this.quote == null ? 0 : this.quote.length;
              final int newSize = i + arrayLength;
              final nano.GuessResponse.Guess_Response.Dyna[] newArray = new nano.GuessResponse.Guess_Response.Dyna[newSize];
              if (i != 0) {
                java.lang.System.arraycopy(this.quote, 0, newArray, 0, i);
              }
              // The run count is at least 1, so newSize - 1 never falls below the starting index,
              // and the last slot is always filled after the loop.
              while (i < newSize - 1) {
                newArray[i] = new nano.GuessResponse.Guess_Response.Dyna();
                input.readMessage(newArray[i]);
                input.readTag();
                i++;
              }
              // Last one without readTag.
              newArray[i] = new nano.GuessResponse.Guess_Response.Dyna();
              input.readMessage(newArray[i]);
              this.quote = newArray;
              break;
            }
            default: {
              if (!WireFormatNano
                  .parseUnknownField(input, tag)) {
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
