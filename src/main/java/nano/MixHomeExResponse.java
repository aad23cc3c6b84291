/*
 * Defines protobuf nano messages for a MixHomeEx response: MixHomeEx_Response holds an optional
 * MixHomeEx_Request in field 1, repeated ValueData in field 2 and repeated NetCapitalFlow in field
 * 3, and each ValueData carries scalar fields plus repeated id_val pairs. Every class follows one
 * cycle: clear resets defaults, setters store a value and set a presence bit in bitField0_,
 * computeSerializedSize and writeTo emit only present fields in ascending field order, and
 * mergeFrom reads tags until the input ends. Sizing and writing must stay in step, because nested
 * messages are written behind a length prefix taken from the size computation.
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
 * Declares no methods; it groups the message classes so callers refer to them as
 * MixHomeExResponse.MixHomeEx_Response and so on.
 */
public interface MixHomeExResponse {

   // MessageNano 扩展类，代表 MixHomeEx_Response 对象
   public static final class MixHomeEx_Response extends MessageNano {
   
      /**
       * Lazily created zero-length array shared by all callers; volatile so a thread that sees it
       * non-null outside the lock also sees the finished array.
       */
      private static volatile MixHomeEx_Response[] _emptyArray;
      /**
       * Field 2, repeated ValueData; clear sets it to the shared empty array, and both writeTo and
       * computeSerializedSize skip a null array and null entries.
       */
      public ValueData[] groups;
      /**
       * Field 3, repeated NetCapitalFlow, handled the same way as groups.
       */
      public NetCapitalFlow[] main;
      /**
       * Field 1, an optional nested request message; null means absent, since this class keeps no
       * bitField0_.
       */
      public MixHomeExRequest.MixHomeEx_Request input;

      // ValueData扩展类，代表返回的ValueData对象，并进行了一系列序列化处理
      public static final class ValueData extends MessageNano {

         private static volatile ValueData[] _emptyArray;
         /**
          * Presence bits: 1 goodsId, 2 exchange, 4 category, 8 tradeSession. fieldValue has no
          * bit, so the bits do not line up with field numbers (category is field 4 but bit 4,
          * tradeSession field 5 but bit 8).
          */
         private int bitField0_;
         private long category_;
         /**
          * Field 2, repeated id_val; an empty array means nothing is written for it.
          */
         public id_val[] fieldValue;
         private int exchange_;
         private int goodsId_;
         private int tradeSession_;

         // id_val扩展类，代表返回的id_val对象，并进行了一系列序列化处理
         public static final class id_val extends MessageNano {

            private static volatile id_val[] _emptyArray;
            /**
             * Presence bits: 1 marks id (field 1, int32), 2 marks val (field 2, string).
             */
            private int bitField0_;
            private int id_;
            private String val_;

            /**
             * Delegates to clear so a new instance starts with id 0, an empty val, no presence
             * bits and no cached size.
             */
            public id_val() {
               clear();
            }

            /**
             * The unsynchronized null check avoids taking the shared InternalNano lock after first
             * use, and the second check under the lock stops two threads from each creating an
             * array.
             */
            public static id_val[] emptyArray() {
               // synchronized关键字： 该关键字用于在多线程环境中保证数据的同步性和线程安全性。
               if (id_val._emptyArray == null) {
                  synchronized(InternalNano.LAZY_INIT_LOCK) {
                     if (id_val._emptyArray == null) {
                        id_val._emptyArray = new id_val[0];
                     }
                  }
               }
               return id_val._emptyArray;
            }

            /**
             * Parses a whole byte array into a new instance, so nothing merges with earlier data;
             * malformed input surfaces as InvalidProtocolBufferNanoException.
             */
            public static id_val parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
               return MessageNano.mergeFrom(new id_val(), byteArray);
            }

            /**
             * Reads fields until readTag returns 0, so where the message ends depends on what the
             * stream holds or its current limit.
             */
            public static id_val parseFrom(CodedInputByteBufferNano input) throws IOException {
               return (new id_val()).mergeFrom(input);
            }

            public id_val clear() {
               this.bitField0_ = 0;
               this.id_ = 0;
               this.val_ = "";
               // -1 marks the cached size as not yet computed, so a later size query recomputes it
               // after the reset.
               this.cachedSize = -1;
               return this;
            }

            public id_val clearId() {
               this.id_ = 0;
               // -2 is ~1: clears only the id bit, so hasId becomes false and writeTo omits field
               // 1 while the val bit stays.
               this.bitField0_ &= -2;
               return this;
            }

            public id_val clearVal() {
               this.val_ = "";
               // -3 is ~2, clearing only the val bit.
               this.bitField0_ &= -3;
               return this;
            }

            @Override
            protected int computeSerializedSize() {
               // Adds a tag plus the encoded value for each present field. For id 300 and val
               // "ab": field 1 costs 1 tag byte and a 2-byte varint, field 2 costs 1 tag byte, 1
               // length byte and 2 bytes, for 7 in all.
               int sumSize = super.computeSerializedSize();
               // 0x1，按位与（&）位运算符对同一对象进行位操作，它返回一个新的值，
               // 如果 a 和 b 位中的两个相应的位为 1，则在新值中，对应的位为 1；否则为 0。
               // 即：如果：bitField0_ & 0x01  !=  0 说明bitField0_ 的最后一位是 1
               // 简而言之：就是判断 bitField0_ 中的最后一位是否为 1

               // 0x02: 判断 bitField0_ 中的倒数第二位是否为 1
               // 0x04: 判断 bitField0_ 中的倒数第三位是否为 1 ，以此类推
               if ((this.bitField0_ & 1) != 0) {
                  // 计算可使用 int 值表示的一个字段的编码和序列化对象的大小
                  sumSize += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
               }

               if ((this.bitField0_ & 2) != 0) {
                  // Counted only when bit 2 is set, mirroring the writeString call in writeTo.
                  sumSize += CodedOutputByteBufferNano.computeStringSize(2, this.val_);
               }

               return sumSize;
            }

            public int getId() {
               return this.id_;
            }

            public String getVal() {
               return this.val_;
            }

            /**
             * Reports presence, not value: after setId(0) this is true and 0 is written, while a
             * cleared id also reads 0 but is not written.
             */
            public boolean hasId() {
               return (this.bitField0_ & 1) != 0;
            }

            public boolean hasVal() {
               return (this.bitField0_ & 2) != 0;
            }

            /**
             * Any value, 0 included, marks the field present; a negative id encodes as a 10-byte
             * varint because int32 is sign-extended to 64 bits.
             */
            public id_val setId(int id) {
               this.id_ = id;
               this.bitField0_ |= 1;
               return this;
            }

            public id_val setVal(String val) {
               // A null val throws NullPointerException here, before the field or its bit changes.
               Objects.requireNonNull(val);
               this.val_ = val;
               this.bitField0_ |= 2;
               return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
               // Writes fields in field-number order with the same bit tests as
               // computeSerializedSize; a field written here but not counted there would give the
               // enclosing message a wrong length prefix.
               if ((this.bitField0_ & 1) != 0) {
                  output.writeInt32(1, this.id_);
               }

               if ((this.bitField0_ & 2) != 0) {
                  output.writeString(2, this.val_);
               }

               super.writeTo(output);
            }

            @Override
            public id_val mergeFrom(CodedInputByteBufferNano input) throws IOException {
               // Each tag is the field number shifted left by 3 ORed with the wire type, so 8 is
               // field 1 as a varint and 18 is field 2 length-delimited.
               while(true) {
                  int tag = input.readTag();
                  // Tag 0 means the input or its current limit is exhausted, which ends the parse
                  // normally.
                  if (tag == 0) {
                     return this;
                  }

                  if (tag != 8) {
                     if (tag != 18) {
                        // Any other tag is skipped; if parseUnknownField returns false, parsing
                        // stops and the fields read so far are kept.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                           continue;
                        }

                        return this;
                     }

                     // A repeated occurrence overwrites the earlier value, so the last one in the
                     // input wins.
                     this.val_ = input.readString();
                     this.bitField0_ |= 2;
                  } else {
                     this.id_ = input.readInt32();
                     this.bitField0_ |= 1;
                  }
               }
            }
         }


         public ValueData() {
            this.clear();
         }

         public static ValueData[] emptyArray() {
            if (ValueData._emptyArray == null) {
               synchronized(InternalNano.LAZY_INIT_LOCK) {
                  if (ValueData._emptyArray == null) {
                     ValueData._emptyArray = new ValueData[0];
                  }
               }
            }
            return ValueData._emptyArray;
         }

         public static ValueData parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ValueData(), byteArray);
         }

         public static ValueData parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ValueData()).mergeFrom(input);
         }

         /**
          * Resets every field and presence bit; fieldValue gets the shared empty array rather than
          * null, so callers can read its length without a null check.
          */
         public ValueData clear() {
            this.bitField0_ = 0;
            this.goodsId_ = 0;
            this.fieldValue = id_val.emptyArray();
            this.exchange_ = 0;
            this.category_ = 0L;
            this.tradeSession_ = 0;
            this.cachedSize = -1;
            return this;
         }

         public ValueData clearCategory() {
            this.category_ = 0L;
            // -5 is ~4, the category bit; the other bits stay.
            this.bitField0_ &= -5;
            return this;
         }

         public ValueData clearExchange() {
            this.exchange_ = 0;
            // -3 is ~2, the exchange bit.
            this.bitField0_ &= -3;
            return this;
         }

         public ValueData clearGoodsId() {
            this.goodsId_ = 0;
            this.bitField0_ &= -2;
            return this;
         }

         public ValueData clearTradeSession() {
            this.tradeSession_ = 0;
            // -9 is ~8, the tradeSession bit.
            this.bitField0_ &= -9;
            return this;
         }

         @Override
         protected int computeSerializedSize() {
            int sumSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
               // goodsId is unsigned on the wire: a negative int is sized as its 32-bit unsigned
               // value, so -1 costs 5 value bytes rather than the 10 an int32 would take.
               sumSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
            }

            // Each non-null element becomes its own field-2 entry with tag, length and body; null
            // elements are skipped here and in writeTo alike.
            if (this.fieldValue != null && this.fieldValue.length > 0) {
               for(int index = 0; index < this.fieldValue.length; ++index) {
                  id_val item = this.fieldValue[index];
                  if (item != null) {
                     // Sizing the element caches its size inside the element, which writeMessage
                     // then reuses for the length prefix.
                     sumSize += CodedOutputByteBufferNano.computeMessageSize(2, item);
                  }
               }
            }

            if ((this.bitField0_ & 2) != 0) {
               sumSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.exchange_);
            }

            if ((this.bitField0_ & 4) != 0) {
               // category_ is a long, so it uses the 64-bit sizing call, matching writeUInt64 in writeTo.
               sumSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.category_);
            }

            if ((this.bitField0_ & 8) != 0) {
               sumSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.tradeSession_);
            }

            return sumSize;
         }

         public long getCategory() {
            return this.category_;
         }

         public int getExchange() {
            return this.exchange_;
         }

         public int getGoodsId() {
            return this.goodsId_;
         }

         public int getTradeSession() {
            return this.tradeSession_;
         }

         public boolean hasCategory() {
            return (this.bitField0_ & 4) != 0;
         }

         public boolean hasExchange() {
            return (this.bitField0_ & 2) != 0;
         }

         public boolean hasGoodsId() {
            return (this.bitField0_ & 1) != 0;
         }

         public boolean hasTradeSession() {
            return (this.bitField0_ & 8) != 0;
         }

         /**
          * Stores the raw 64 bits; a negative long is written as a 10-byte unsigned varint.
          */
         public ValueData setCategory(long category) {
            this.category_ = category;
            this.bitField0_ |= 4;
            return this;
         }

         public ValueData setExchange(int exchange) {
            this.exchange_ = exchange;
            this.bitField0_ |= 2;
            return this;
         }

         public ValueData setGoodsId(int goodsId) {
            this.goodsId_ = goodsId;
            this.bitField0_ |= 1;
            return this;
         }

         public ValueData setTradeSession(int tradeSession) {
            this.tradeSession_ = tradeSession;
            this.bitField0_ |= 8;
            return this;
         }

         @Override
         public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
               output.writeUInt32(1, this.goodsId_);
            }

            // Elements go between goodsId and exchange so the output stays in ascending field
            // order.
            if (this.fieldValue != null && this.fieldValue.length > 0) {
               for(int index = 0; index < this.fieldValue.length; ++index) {
                  id_val i = this.fieldValue[index];
                  if (i != null) {
                     output.writeMessage(2, i);
                  }
               }
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeUInt32(3, this.exchange_);
            }

            if ((this.bitField0_ & 4) != 0) {
               output.writeUInt64(4, this.category_);
            }

            if ((this.bitField0_ & 8) != 0) {
               output.writeUInt32(5, this.tradeSession_);
            }

            super.writeTo(output);
         }

         @Override
         public ValueData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               // Dispatch by tag: 8 goodsId, 18 a fieldValue element, 24 exchange, 32 category, 40
               // tradeSession; anything else is skipped.
               if (tag != 8) {
                  if (tag != 18) {
                     if (tag != 24) {
                        if (tag != 32) {
                           if (tag != 40) {
                              if (WireFormatNano.parseUnknownField(input, tag)) {
                                 continue;
                              }

                              return this;
                           }

                           this.tradeSession_ = input.readUInt32();
                           this.bitField0_ |= 8;
                        } else {
                           this.category_ = input.readUInt64();
                           this.bitField0_ |= 4;
                        }
                     } else {
                        this.exchange_ = input.readUInt32();
                        this.bitField0_ |= 2;
                     }
                  } else {
                     // Counts the consecutive field-2 entries starting here (at least 1) without
                     // consuming them, so the array grows once per run rather than once per
                     // element; the count reuses the tag variable.
                     tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                     // Existing elements are kept and new ones appended, so merging into an object
                     // that already has entries accumulates them.
                     int index = this.fieldValue == null ? 0 : this.fieldValue.length;
                     id_val[] temp = new id_val[index + tag];
                     if (index != 0) {
                        System.arraycopy(this.fieldValue, 0, temp, 0, index);
                     }

                     id_val val;
                     // Each element but the last is followed by reading the next tag, which the
                     // count says is 18. With 2 existing and 3 new entries, temp has length 5,
                     // indexes 2 and 3 are read here and index 4 below.
                     while(index < temp.length - 1) {
                        val = new id_val();
                        temp[index] = val;
                        input.readMessage(val);
                        input.readTag();
                        ++index;
                     }
                     // The last element is read without consuming a tag, leaving the following tag
                     // for the outer loop.
                     val = new id_val();
                     temp[index] = val;
                     input.readMessage(val);
                     // Assigned only after every element parses; if readMessage throws, fieldValue
                     // keeps its previous array.
                     this.fieldValue = temp;
                  }
               } else {
                  // Values above 2147483647 arrive as negative ints; mask with 0xFFFFFFFFL to get
                  // the unsigned number back.
                  this.goodsId_ = input.readUInt32();
                  this.bitField0_ |= 1;
               }
            }
         }
      }


      public MixHomeEx_Response() {
         this.clear();
      }

      public static MixHomeEx_Response[] emptyArray() {
         if (MixHomeEx_Response._emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (MixHomeEx_Response._emptyArray == null) {
                  MixHomeEx_Response._emptyArray = new MixHomeEx_Response[0];
               }
            }
         }
         return MixHomeEx_Response._emptyArray;
      }

      public static MixHomeEx_Response parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new MixHomeEx_Response(), bytes);
      }

      public static MixHomeEx_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new MixHomeEx_Response()).mergeFrom(input);
      }

      /**
       * Sets input to null and points both repeated fields at the shared empty arrays.
       */
      public MixHomeEx_Response clear() {
         this.input = null;
         this.groups = ValueData.emptyArray();
         this.main = NetCapitalFlow.emptyArray();
         this.cachedSize = -1;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         // Sizes fields in the same order and with the same null checks as writeTo.
         int size = super.computeSerializedSize();
         if (this.input != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
         }

         int index;
         // item is typed Object and cast to MessageNano, so one variable serves both the ValueData
         // and the NetCapitalFlow loop.
         Object item;
         if (this.groups != null && this.groups.length > 0) {
            for(index = 0; index < this.groups.length; ++index) {
               item = this.groups[index];
               if (item != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)item);
               }
            }
         }

         if (this.main != null && this.main.length > 0) {
            for(index = 0; index < this.main.length; ++index) {
               item = this.main[index];
               if (item != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano)item);
               }
            }
         }
         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // input is written as field 1 whenever non-null, even if all its own fields are empty.
         if (this.input != null) {
            output.writeMessage(1, this.input);
         }

         int index;
         Object item;
         if (this.groups != null && this.groups.length > 0) {
            for(index = 0; index < this.groups.length; ++index) {
               item = this.groups[index];
               if (item != null) {
                  output.writeMessage(2, (MessageNano)item);
               }
            }
         }

         if (this.main != null && this.main.length > 0) {
            for(index = 0; index < this.main.length; ++index) {
               item = this.main[index];
               if (item != null) {
                  output.writeMessage(3, (MessageNano)item);
               }
            }
         }

         super.writeTo(output);
      }

      @Override
      public MixHomeEx_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // 10 is field 1, 18 field 2 and 26 field 3, all length-delimited messages.
            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  // Same batched append as ValueData.fieldValue: counts the consecutive tag-26
                  // entries and places new NetCapitalFlow objects after any existing ones.
                  tag = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  int flow;
                  flow = this.main == null ? 0 : this.main.length;
                  NetCapitalFlow[] temp = new NetCapitalFlow[tag + flow];
                  if (flow != 0) {
                     System.arraycopy(this.main, 0, temp, 0, flow);
                  }

                  // Every element but the last consumes the following tag, which the count
                  // guarantees is 26.
                  while(flow < temp.length - 1) {
                     NetCapitalFlow netCapitalFlow = new NetCapitalFlow();
                     temp[flow] = netCapitalFlow;
                     input.readMessage(netCapitalFlow);
                     input.readTag();
                     ++flow;
                  }
                  // The last element leaves the next tag to the outer loop.
                  temp[flow] = new NetCapitalFlow();
                  input.readMessage(temp[flow]);
                  this.main = temp;
               } else {
                  tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                  int valueData;
                  valueData = this.groups == null ? 0 : this.groups.length;
                  // The array is created as ValueData[] but held as MessageNano[], so the cast
                  // back below succeeds; storing another MessageNano type in it would throw
                  // ArrayStoreException.
                  MessageNano[] protoSerializer = new ValueData[tag + valueData];
                  if (valueData != 0) {
                     System.arraycopy(this.groups, 0, protoSerializer, 0, valueData);
                  }

                  while(valueData < protoSerializer.length - 1) {
                     ValueData protoNew = new ValueData();
                     protoSerializer[valueData] = protoNew;
                     input.readMessage(protoNew);
                     input.readTag();
                     ++valueData;
                  }
                  protoSerializer[valueData] = new ValueData();
                  input.readMessage(protoSerializer[valueData]);
                  this.groups = (ValueData[])protoSerializer;
               }
            } else if (this.input == null) {
               // The first field-1 entry allocates the request before reading into it.
               this.input = new MixHomeExRequest.MixHomeEx_Request();
               input.readMessage(this.input);
            } else {
               // Later entries merge into the existing request, so fields from several entries
               // combine instead of the last replacing the rest.
               input.readMessage(this.input);
            }
         }
      }


      /**
       * Message with four string fields (val 1, name 2, msg 3, url 4) and an int32 color (field
       * 5); strings default to empty and only fields with their bit set are written.
       */
      public static final class NetCapitalFlow extends MessageNano {
         
         private static volatile NetCapitalFlow[] _emptyArray;
         /**
          * Presence bits: 1 val, 2 name, 4 msg, 8 url, 16 color, in the same order as field
          * numbers 1 to 5.
          */
         private int bitField0_;
         private int color_;
         private String msg_;
         private String name_;
         private String url_;
         private String val_;
   
         public NetCapitalFlow() {
            this.clear();
         }
   
         public static NetCapitalFlow[] emptyArray() {
            if (NetCapitalFlow._emptyArray == null) {
               synchronized(InternalNano.LAZY_INIT_LOCK) {
                  if (NetCapitalFlow._emptyArray == null) {
                     NetCapitalFlow._emptyArray = new NetCapitalFlow[0];
                  }
               }
            }
            return NetCapitalFlow._emptyArray;
         }
   
         public static NetCapitalFlow parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetCapitalFlow(), bytes);
         }
   
         public static NetCapitalFlow parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new NetCapitalFlow()).mergeFrom(input);
         }
   
         public NetCapitalFlow clear() {
            this.bitField0_ = 0;
            this.val_ = "";
            this.name_ = "";
            this.msg_ = "";
            this.url_ = "";
            this.color_ = 0;
            this.cachedSize = -1;
            return this;
         }
   
         /**
          * Each clear method resets its value and ANDs bitField0_ with the complement of its bit:
          * -17 is ~16, -5 is ~4, -3 is ~2, -9 is ~8 and -2 is ~1.
          */
         public NetCapitalFlow clearColor() {
            this.color_ = 0;
            this.bitField0_ &= -17;
            return this;
         }
   
         public NetCapitalFlow clearMsg() {
            this.msg_ = "";
            this.bitField0_ &= -5;
            return this;
         }
   
         public NetCapitalFlow clearName() {
            this.name_ = "";
            this.bitField0_ &= -3;
            return this;
         }
   
         public NetCapitalFlow clearUrl() {
            this.url_ = "";
            this.bitField0_ &= -9;
            return this;
         }
   
         public NetCapitalFlow clearVal() {
            this.val_ = "";
            this.bitField0_ &= -2;
            return this;
         }
   
         @Override
         protected int computeSerializedSize() {
            // A string costs a tag, a varint of its UTF-8 byte length and the bytes: setName("ab")
            // adds 1 + 1 + 2 = 4. An empty string with its bit set still costs 2.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputByteBufferNano.computeStringSize(1, this.val_);
            }
   
            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
            }
   
            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputByteBufferNano.computeStringSize(3, this.msg_);
            }
   
            if ((this.bitField0_ & 8) != 0) {
               size += CodedOutputByteBufferNano.computeStringSize(4, this.url_);
            }
   
            if ((this.bitField0_ & 16) != 0) {
               // color is a signed int32: a negative value is sign-extended to a 10-byte varint,
               // so color -1 adds 11 bytes.
               size += CodedOutputByteBufferNano.computeInt32Size(5, this.color_);
            }
   
            return size;
         }
   
         public int getColor() {
            return this.color_;
         }
   
         public String getMsg() {
            return this.msg_;
         }
   
         public String getName() {
            return this.name_;
         }
   
         public String getUrl() {
            return this.url_;
         }
   
         public String getVal() {
            return this.val_;
         }
   
         /**
          * Only presence tells an explicit 0 from an unset color, since getColor returns 0 for
          * both.
          */
         public boolean hasColor() {
            return (this.bitField0_ & 16) != 0;
         }
   
         public boolean hasMsg() {
            return (this.bitField0_ & 4) != 0;
         }
   
         public boolean hasName() {
            return (this.bitField0_ & 2) != 0;
         }
   
         public boolean hasUrl() {
            return (this.bitField0_ & 8) != 0;
         }
   
         public boolean hasVal() {
            return (this.bitField0_ & 1) != 0;
         }
   
         public NetCapitalFlow setColor(int color) {
            this.color_ = color;
            this.bitField0_ |= 16;
            return this;
         }
   
         public NetCapitalFlow setMsg(String msg) {
            // Null is rejected before the field or its bit changes, as in the other string
            // setters.
            Objects.requireNonNull(msg);
            this.msg_ = msg;
            this.bitField0_ |= 4;
            return this;
         }
   
         public NetCapitalFlow setName(String name) {
            Objects.requireNonNull(name);
            this.name_ = name;
            this.bitField0_ |= 2;
            return this;
         }
   
         public NetCapitalFlow setUrl(String url) {
            Objects.requireNonNull(url);
            this.url_ = url;
            this.bitField0_ |= 8;
            return this;
         }
   
         public NetCapitalFlow setVal(String val) {
            Objects.requireNonNull(val);
            this.val_ = val;
            this.bitField0_ |= 1;
            return this;
         }
   
         @Override
         public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Order and bit tests match computeSerializedSize exactly, so the cached size equals
            // the bytes written.
            if ((this.bitField0_ & 1) != 0) {
               output.writeString(1, this.val_);
            }
   
            if ((this.bitField0_ & 2) != 0) {
               output.writeString(2, this.name_);
            }
   
            if ((this.bitField0_ & 4) != 0) {
               output.writeString(3, this.msg_);
            }
   
            if ((this.bitField0_ & 8) != 0) {
               output.writeString(4, this.url_);
            }
   
            if ((this.bitField0_ & 16) != 0) {
               output.writeInt32(5, this.color_);
            }
   
            super.writeTo(output);
         }
   
         @Override
         public NetCapitalFlow mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }
   
               // Tags 10, 18, 26 and 34 are fields 1 to 4 as strings; 40 is field 5 as a varint.
               if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 26) {
                        if (tag != 34) {
                           if (tag != 40) {
                              // Unknown tags are skipped; a false result stops parsing and returns
                              // what was read so far.
                              if (WireFormatNano.parseUnknownField(input, tag)) {
                                 continue;
                              }
   
                              return this;
                           }
   
                           this.color_ = input.readInt32();
                           this.bitField0_ |= 16;
                        } else {
                           this.url_ = input.readString();
                           this.bitField0_ |= 8;
                        }
                     } else {
                        this.msg_ = input.readString();
                        this.bitField0_ |= 4;
                     }
                  } else {
                     this.name_ = input.readString();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.val_ = input.readString();
                  this.bitField0_ |= 1;
               }
            }
         }
      }
   
   }

}
