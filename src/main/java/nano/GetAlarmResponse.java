/*
 * Defines a response message that carries a GetAlarm_Request in field 1 and a repeated list of
 * Goods_Condition entries in field 2. Each Goods_Condition holds identifying fields plus a
 * repeated list of Condition key/value pairs. All three classes follow the same nano pattern:
 * presence bits in bitField0_ gate which scalar fields computeSerializedSize and writeTo emit,
 * message and array fields are emitted when non-null, and mergeFrom dispatches on the raw tag
 * value and appends repeated entries to existing arrays. Parsing nests: the response hands each
 * length-delimited entry to readMessage, which runs Goods_Condition.mergeFrom, which in turn reads
 * its Condition entries the same way.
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

public interface GetAlarmResponse {
  final class GetAlarm_Response extends MessageNano {
    /**
     * Shared zero-length array, created lazily under InternalNano.LOCK with double-checked locking.
     */
    private static volatile GetAlarm_Response[] _emptyArray;
    /**
     * Field 1; null means absent and nothing is written. mergeFrom creates it on first sight and
     * merges any later occurrence into the same object.
     */
    public GetAlarmRequest.GetAlarm_Request input;
    /**
     * Field 2; null slots inside the array are skipped by both the size pass and writeTo.
     */
    public Goods_Condition[] output;

    public GetAlarm_Response() {
      clear();
    }

    public static GetAlarm_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAlarm_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static GetAlarm_Response parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetAlarm_Response(), bs);
    }

    public GetAlarm_Response clear() {
      this.input = null;
      // Reuses the shared empty array, so clearing allocates nothing for an empty list.
      this.output = Goods_Condition.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      GetAlarmRequest.GetAlarm_Request request = this.input;
      if (request != null) {
        // computeMessageSize adds the tag byte, a varint length prefix and the nested message's
        // own serialized size.
        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, request);
      }
      Goods_Condition[] conditions = this.output;
      if (conditions != null && conditions.length > 0) {
        int i = 0;
        while (true) {
          Goods_Condition[] conditions1 = this.output;
          if (i >= conditions1.length) {
            break;
          }
          Goods_Condition condition = conditions1[i];
          // Null slots add nothing here and are skipped in writeTo too, so the computed size and
          // the bytes written stay in step.
          if (condition != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, condition);
          }
          i++;
        }
      }
      return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      GetAlarmRequest.GetAlarm_Request request = this.input;
      if (request != null) {
        // writeMessage takes the length prefix from the nested message's cached size, so the size
        // pass must run before writing, as MessageNano.toByteArray does.
        output.writeMessage(1, request);
      }
      Goods_Condition[] conditions = this.output;
      if (conditions != null && conditions.length > 0) {
        int i = 0;
        while (true) {
          Goods_Condition[] conditions1 = this.output;
          if (i >= conditions1.length) {
            break;
          }
          Goods_Condition condition = conditions1[i];
          if (condition != null) {
            output.writeMessage(2, condition);
          }
          i++;
        }
      }
      super.writeTo(output);
    }

    public static GetAlarm_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetAlarm_Response().mergeFrom(input);
    }

    @Override
    public GetAlarm_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 10) {
          // Repeated field-1 entries merge into one request object instead of replacing it,
          // following protobuf merge rules for singular messages.
          if (this.input == null) {
            this.input = new GetAlarmRequest.GetAlarm_Request();
          }
          input.readMessage(this.input);
        } else if (tag == 18) {
          // The run of consecutive tag-18 entries is counted first so the array grows once; e.g.
          // two held entries plus three incoming gives 5, with slots 2 to 4 filled below.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          Goods_Condition[] conditions = this.output;
          int length = conditions == null ? 0 : conditions.length;
          Goods_Condition[] newConditions = new Goods_Condition[(length + arrayLength)];
          if (length != 0) {
            System.arraycopy(conditions, 0, newConditions, 0, length);
          }
          // All entries but the last consume the next tag 18 after reading; the last leaves the
          // following tag for the outer loop.
          for (int i = length; i < newConditions.length - 1; i++) {
            newConditions[i] = new Goods_Condition();
            input.readMessage(newConditions[i]);
            input.readTag();
          }
          newConditions[newConditions.length - 1] = new Goods_Condition();
          input.readMessage(newConditions[newConditions.length - 1]);
          this.output = newConditions;
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

    public static final class Goods_Condition extends MessageNano {
      private static volatile Goods_Condition[] _emptyArray;
      /**
       * Presence bits: 1 id, 2 name, 4 code, 8 exchange, 16 category, 32 session.
       */
      private int bitField0_;
      /**
       * Encoded as uint64, so a negative value comes back with the same bits but takes ten bytes
       * on the wire.
       */
      private long category_;
      private String code_;
      /**
       * Repeated field 7; never null after clear(), and null slots are skipped when sizing and
       * writing.
       */
      public Condition[] cond;
      private int exchange_;
      private int id_;
      private String name_;
      private int session_;

      public Goods_Condition() {
        clear();
      }

      public static Goods_Condition[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Goods_Condition[0];
            }
          }
        }
        return _emptyArray;
      }

      public static Goods_Condition parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Goods_Condition(), bs);
      }

      public Goods_Condition clear() {
        this.bitField0_ = 0;
        this.id_ = 0;
        this.name_ = "";
        this.code_ = "";
        this.exchange_ = 0;
        this.category_ = 0;
        this.session_ = 0;
        this.cond = Condition.emptyArray();
        this.cachedSize = -1;
        return this;
      }

      public Goods_Condition clearCategory() {
        this.category_ = 0;
        // -17 is ~16 in two's complement, so only the category bit is cleared; the other clear
        // methods use -5, -9, -2, -3 and -33 the same way for bits 4, 8, 1, 2 and 32.
        this.bitField0_ &= -17;
        return this;
      }

      public Goods_Condition clearCode() {
        this.code_ = "";
        this.bitField0_ &= -5;
        return this;
      }

      public Goods_Condition clearExchange() {
        this.exchange_ = 0;
        this.bitField0_ &= -9;
        return this;
      }

      public Goods_Condition clearId() {
        this.id_ = 0;
        this.bitField0_ &= -2;
        return this;
      }

      public Goods_Condition clearName() {
        this.name_ = "";
        this.bitField0_ &= -3;
        return this;
      }

      public Goods_Condition clearSession() {
        this.session_ = 0;
        this.bitField0_ &= -33;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.code_);
        }
        if ((this.bitField0_ & 8) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.exchange_);
        }
        if ((this.bitField0_ & 16) != 0) {
          // Sized as unsigned 64-bit to match writeUInt64 and readUInt64 for field 5; the other
          // int fields are sized as int32, where a negative value takes ten bytes.
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(5, this.category_);
        }
        if ((this.bitField0_ & 32) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.session_);
        }
        Condition[] cond = this.cond;
        if (cond == null || cond.length <= 0) {
          return computeSerializedSize;
        }
        int i = 0;
        while (true) {
          Condition[] cond1 = this.cond;
          if (i >= cond1.length) {
            return computeSerializedSize;
          }
          Condition condition = cond1[i];
          if (condition != null) {
            // Each non-null condition costs its one tag byte, a length varint and its own
            // serialized size.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, condition);
          }
          i++;
        }
      }

      public long getCategory() {
        return this.category_;
      }

      public String getCode() {
        return this.code_;
      }

      public int getExchange() {
        return this.exchange_;
      }

      public int getId() {
        return this.id_;
      }

      public String getName() {
        return this.name_;
      }

      public int getSession() {
        return this.session_;
      }

      public boolean hasCategory() {
        return (this.bitField0_ & 16) != 0;
      }

      public boolean hasCode() {
        return (this.bitField0_ & 4) != 0;
      }

      public boolean hasExchange() {
        return (this.bitField0_ & 8) != 0;
      }

      public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
      }

      public boolean hasName() {
        return (this.bitField0_ & 2) != 0;
      }

      public boolean hasSession() {
        return (this.bitField0_ & 32) != 0;
      }

      public Goods_Condition setCategory(long category) {
        this.category_ = category;
        this.bitField0_ |= 16;
        return this;
      }

      public Goods_Condition setCode(String code) {
        Objects.requireNonNull(code);
        this.code_ = code;
        this.bitField0_ |= 4;
        return this;
      }

      public Goods_Condition setExchange(int exchange) {
        this.exchange_ = exchange;
        this.bitField0_ |= 8;
        return this;
      }

      public Goods_Condition setId(int id) {
        this.id_ = id;
        this.bitField0_ |= 1;
        return this;
      }

      public Goods_Condition setName(String name) {
        Objects.requireNonNull(name);
        this.name_ = name;
        this.bitField0_ |= 2;
        return this;
      }

      public Goods_Condition setSession(int session) {
        this.session_ = session;
        this.bitField0_ |= 32;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
          output.writeInt32(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
          output.writeString(2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
          output.writeString(3, this.code_);
        }
        if ((this.bitField0_ & 8) != 0) {
          output.writeInt32(4, this.exchange_);
        }
        if ((this.bitField0_ & 16) != 0) {
          // Written unsigned, matching the uint64 size counted above, so the long is sent with its
          // bits unchanged.
          output.writeUInt64(5, this.category_);
        }
        if ((this.bitField0_ & 32) != 0) {
          output.writeInt32(6, this.session_);
        }
        Condition[] cond = this.cond;
        if (cond != null && cond.length > 0) {
          int i = 0;
          while (true) {
            Condition[] cond1 = this.cond;
            if (i >= cond1.length) {
              break;
            }
            Condition condition = cond1[i];
            if (condition != null) {
              // Written with a length prefix taken from each condition's cached size, which the
              // size pass above has just set.
              output.writeMessage(7, condition);
            }
            i++;
          }
        }
        super.writeTo(output);
      }

      public static Goods_Condition parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Goods_Condition().mergeFrom(input);
      }

      @Override
      public Goods_Condition mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            return this;
          }
          // 8 is field 1 varint, 18 and 26 are fields 2 and 3 length-delimited, 32, 40 and 48 are
          // fields 4 to 6 varint, and 58 is field 7 length-delimited.
          if (tag == 8) {
            this.id_ = input.readInt32();
            this.bitField0_ |= 1;
          } else if (tag == 18) {
            this.name_ = input.readString();
            this.bitField0_ |= 2;
          } else if (tag == 26) {
            this.code_ = input.readString();
            this.bitField0_ |= 4;
          } else if (tag == 32) {
            this.exchange_ = input.readInt32();
            this.bitField0_ |= 8;
          } else if (tag == 40) {
            this.category_ = input.readUInt64();
            this.bitField0_ |= 16;
          } else if (tag == 48) {
            this.session_ = input.readInt32();
            this.bitField0_ |= 32;
          } else if (tag == 58) {
            // Counts the run of consecutive tag-58 entries and rewinds, so the cond array grows
            // once for the whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            Condition[] cond = this.cond;
            int length = cond == null ? 0 : cond.length;
            Condition[] conditions = new Condition[(length + arrayLength)];
            if (length != 0) {
              System.arraycopy(cond, 0, conditions, 0, length);
            }
            // Each new Condition is filled by readMessage, which limits reading to its length
            // prefix; the readTag after it consumes the next tag 58, except after the last entry.
            for (int i = length; i < conditions.length - 1; i++) {
              conditions[i] = new Condition();
              input.readMessage(conditions[i]);
              input.readTag();
            }
            conditions[conditions.length - 1] = new Condition();
            input.readMessage(conditions[conditions.length - 1]);
            this.cond = conditions;
          } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }

      /**
       * Key/value pair nested in Goods_Condition, with presence bit 1 for the string key and bit 2
       * for the int64 value, each emitted only when its bit is set.
       */
      public static final class Condition extends MessageNano {
        private static volatile Condition[] _emptyArray;
        private int bitField0_;
        private String key_;
        private long value_;

        public Condition() {
          clear();
        }

        public static Condition[] emptyArray() {
          if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new Condition[0];
              }
            }
          }
          return _emptyArray;
        }

        public static Condition parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new Condition(), bs);
        }

        public Condition clear() {
          this.bitField0_ = 0;
          this.key_ = "";
          this.value_ = 0;
          this.cachedSize = -1;
          return this;
        }

        public Condition clearKey() {
          this.key_ = "";
          // -2 is ~1 and -3 is ~2, so each clear method drops only its own presence bit.
          this.bitField0_ &= -2;
          return this;
        }

        public Condition clearValue() {
          this.value_ = 0;
          this.bitField0_ &= -3;
          return this;
        }

        @Override
        protected int computeSerializedSize() {
          int computeSerializedSize = super.computeSerializedSize();
          if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key_);
          }
          // value_ is sized as signed int64, so a negative value takes ten bytes while 0 to 127
          // take one.
          return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.value_) : computeSerializedSize;
        }

        public String getKey() {
          return this.key_;
        }

        public long getValue() {
          return this.value_;
        }

        public boolean hasKey() {
          return (this.bitField0_ & 1) != 0;
        }

        public boolean hasValue() {
          return (this.bitField0_ & 2) != 0;
        }

        public Condition setKey(String key) {
          Objects.requireNonNull(key);
          this.key_ = key;
          this.bitField0_ |= 1;
          return this;
        }

        public Condition setValue(long value) {
          this.value_ = value;
          this.bitField0_ |= 2;
          return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.key_);
          }
          if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.value_);
          }
          super.writeTo(output);
        }

        public static Condition parseFrom(CodedInputByteBufferNano input) throws IOException {
          return new Condition().mergeFrom(input);
        }

        @Override
        public Condition mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            if (tag == 0) {
              return this;
            }
            // Tag 10 is field 1 length-delimited and 16 is field 2 varint; any other tag goes to
            // the unknown-field skip, which ends parsing when it returns false.
            if (tag == 10) {
              this.key_ = input.readString();
              this.bitField0_ |= 1;
            } else if (tag != 16) {
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
            } else {
              this.value_ = input.readInt64();
              this.bitField0_ |= 2;
            }
          }
        }
      }
    }
  }
}
