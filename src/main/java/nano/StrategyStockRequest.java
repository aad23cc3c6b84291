/*
 * Defines a protobuf-nano request message with an optional token string (field 1), an optional
 * unsigned uid (field 2) and a repeated list of nested entries (field 3), each holding days, sid
 * and gid integers. Each optional scalar has a bit in bitField0_ that tracks whether it is
 * present. Setters and parsing set that bit, and the clear methods reset it. computeSerializedSize
 * and writeTo emit a scalar only when its bit is set, and they skip null list elements. mergeFrom
 * reads tags until end of input, assigns values and appends parsed entries to the existing list
 * rather than replacing it.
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

public interface StrategyStockRequest {
   final class StrategyStock_Request extends MessageNano {
      /**
       * Zero-length array created once and shared, using double-checked locking on the library's
       * lazy-init lock; volatile makes the finished array visible to other threads.
       */
      private static volatile StrategyStock_Request[] _emptyArray;
      /**
       * Bit 1 marks token as present and bit 2 marks uid; the other bits are unused.
       */
      private int bitField0_;
      /**
       * Public and mutable, so callers may assign null or put null elements in it; both the size
       * and write paths tolerate either.
       */
      public StrategyStock_Request.StrategyStock_Default[] strategy;
      private String token_;
      private int uid_;

      /**
       * Going through clear means a new message starts with strategy as the shared empty array
       * rather than null.
       */
      public StrategyStock_Request() {
         this.clear();
      }

      public static StrategyStock_Request[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new StrategyStock_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      public static StrategyStock_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new StrategyStock_Request(), data);
      }

      public StrategyStock_Request clear() {
         this.bitField0_ = 0;
         this.token_ = "";
         this.uid_ = 0;
         // Every cleared instance points at the same zero-length array; mergeFrom replaces it with
         // a new array instead of writing into it.
         this.strategy = StrategyStock_Request.StrategyStock_Default.emptyArray();
         this.cachedSize = -1;
         return this;
      }

      public StrategyStock_Request clearToken() {
         this.token_ = "";
         // -2 is ~1, so only the token bit is dropped and the uid bit is kept.
         this.bitField0_ &= -2;
         return this;
      }

      public StrategyStock_Request clearUid() {
         this.uid_ = 0;
         // -3 is ~2, which clears only the uid bit.
         this.bitField0_ &= -3;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            // Adds the tag byte, a length prefix and the UTF-8 bytes of the token.
            size = size + CodedOutputByteBufferNano.computeStringSize(1, this.token_);
         }

         if ((this.bitField0_ & 2) != 0) {
            // Unsigned varint size plus one tag byte; for example, uid 300 needs two varint bytes,
            // so it adds 3.
            size = size + CodedOutputByteBufferNano.computeUInt32Size(2, this.uid_);
         }

         if (this.strategy != null) {
            if (this.strategy.length > 0) {
               int index = 0;

               while(true) {
                  if (index >= this.strategy.length) {
                     break;
                  }

                  StrategyStock_Request.StrategyStock_Default item = this.strategy[index];
                  if (item != null) {
                     // Each non-null element adds its tag, a length prefix and its own serialized
                     // size.
                     size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                  }

                  ++index;
               }
            }
         }

         return size;
      }

      public String getToken() {
         return this.token_;
      }

      public int getUid() {
         return this.uid_;
      }

      public boolean hasToken() {
         boolean present;
         // Reports that the field was set or parsed, even when its value equals the cleared
         // default.
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public boolean hasUid() {
         boolean present;
         if ((this.bitField0_ & 2) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public StrategyStock_Request setToken(String token) {
         // A null argument throws before the bit is set, so the message is left unchanged.
         this.token_ = Objects.requireNonNull(token);
         this.bitField0_ |= 1;
         return this;
      }

      public StrategyStock_Request setUid(int uid) {
         this.uid_ = uid;
         this.bitField0_ |= 2;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Fields are written in the same order and under the same conditions as in
         // computeSerializedSize, which must count exactly the bytes written here.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.token_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeUInt32(2, this.uid_);
         }

         if (this.strategy != null && this.strategy.length > 0) {
            for(int index = 0; index < this.strategy.length; ++index) {
               StrategyStock_Request.StrategyStock_Default item = this.strategy[index];
               if (item != null) {
                  output.writeMessage(3, item);
               }
            }
         }

         // Anything the base class writes comes after all three known fields.
         super.writeTo(output);
      }

      public static StrategyStock_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new StrategyStock_Request()).mergeFrom(input);
      }

      @Override
      public StrategyStock_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            // readTag returns 0 at end of input, which ends the merge normally.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tag is field number shifted left 3 bits, plus wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint, and 26 is field 3 length-delimited.
            if (tag != 10) {
               if (tag != 16) {
                  if (tag != 26) {
                     // Skips any other field; a false result, as for an end-group tag, stops the
                     // merge with the fields read so far kept.
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  // Counts this entry and the tag-26 entries directly after it, then rewinds the
                  // input so the loop below reads them again.
                  int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  int index = this.strategy == null ? 0 : this.strategy.length;
                  // Grows the list instead of replacing it; for example, 2 existing entries plus 3
                  // new ones give an array of 5, filled at indices 2 to 4.
                  StrategyStock_Request.StrategyStock_Default[] merged = new StrategyStock_Request.StrategyStock_Default[index + count];
                  if (index != 0) {
                     System.arraycopy(this.strategy, 0, merged, 0, index);
                  }

                  // every element but the last is followed by the next field's tag
                  for(; index < merged.length - 1; ++index) {
                     merged[index] = new StrategyStock_Request.StrategyStock_Default();
                     input.readMessage(merged[index]);
                     // The tag read and discarded here is the next entry's 26, which the count
                     // above already covered, so the next readMessage starts at that entry's body.
                     input.readTag();
                  }

                  // The last entry is read without consuming a tag, so the outer loop's readTag
                  // sees whatever field comes next.
                  merged[index] = new StrategyStock_Request.StrategyStock_Default();
                  input.readMessage(merged[index]);
                  this.strategy = merged;
               } else {
                  // Read as an unsigned 32-bit value into an int, so values above
                  // Integer.MAX_VALUE appear negative.
                  this.uid_ = input.readUInt32();
                  this.bitField0_ |= 2;
               }
            } else {
               this.token_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }

      /**
       * Nested list entry with three optional integers, each tracked by its own presence bit.
       */
      public static final class StrategyStock_Default extends MessageNano {
         private static volatile StrategyStock_Request.StrategyStock_Default[] _emptyArray;
         /**
          * Bit 1 is days, bit 2 is sid and bit 4 is gid; this follows the field numbers, not the
          * order of the fields below.
          */
         private int bitField0_;
         private int days_;
         private int gid_;
         private int sid_;

         public StrategyStock_Default() {
            this.clear();
         }

         public static StrategyStock_Request.StrategyStock_Default[] emptyArray() {
            if (_emptyArray == null) {
               synchronized(InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                     _emptyArray = new StrategyStock_Request.StrategyStock_Default[0];
                  }
               }
            }

            return _emptyArray;
         }

         public static StrategyStock_Request.StrategyStock_Default parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StrategyStock_Request.StrategyStock_Default(), data);
         }

         public StrategyStock_Request.StrategyStock_Default clear() {
            this.bitField0_ = 0;
            this.days_ = 0;
            this.sid_ = 0;
            this.gid_ = 0;
            // Marks the cached size as unknown so it is computed again the next time it is needed.
            this.cachedSize = -1;
            return this;
         }

         public StrategyStock_Request.StrategyStock_Default clearDays() {
            this.days_ = 0;
            this.bitField0_ &= -2;
            return this;
         }

         public StrategyStock_Request.StrategyStock_Default clearGid() {
            this.gid_ = 0;
            // -5 is ~4, so only the gid bit is cleared.
            this.bitField0_ &= -5;
            return this;
         }

         public StrategyStock_Request.StrategyStock_Default clearSid() {
            this.sid_ = 0;
            // -3 is ~2, which clears only the sid bit.
            this.bitField0_ &= -3;
            return this;
         }

         @Override
         protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
               // days is a signed int32, so a negative value takes a 10-byte varint; for example,
               // -1 adds 11 bytes including the tag.
               size = size + CodedOutputByteBufferNano.computeInt32Size(1, this.days_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputByteBufferNano.computeUInt32Size(2, this.sid_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputByteBufferNano.computeUInt32Size(3, this.gid_);
            }

            return size;
         }

         public int getDays() {
            return this.days_;
         }

         public int getGid() {
            return this.gid_;
         }

         public int getSid() {
            return this.sid_;
         }

         public boolean hasDays() {
            boolean present;
            if ((this.bitField0_ & 1) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasGid() {
            boolean present;
            if ((this.bitField0_ & 4) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasSid() {
            boolean present;
            if ((this.bitField0_ & 2) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public StrategyStock_Request.StrategyStock_Default setDays(int days) {
            this.days_ = days;
            this.bitField0_ |= 1;
            return this;
         }

         public StrategyStock_Request.StrategyStock_Default setGid(int gid) {
            this.gid_ = gid;
            this.bitField0_ |= 4;
            return this;
         }

         public StrategyStock_Request.StrategyStock_Default setSid(int sid) {
            this.sid_ = sid;
            this.bitField0_ |= 2;
            return this;
         }

         @Override
         public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order, matching the checks in computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
               output.writeInt32(1, this.days_);
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeUInt32(2, this.sid_);
            }

            if ((this.bitField0_ & 4) != 0) {
               output.writeUInt32(3, this.gid_);
            }

            super.writeTo(output);
         }

         public static StrategyStock_Default parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new StrategyStock_Default()).mergeFrom(input);
         }

         @Override
         public StrategyStock_Default mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               // 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type.
               if (tag != 8) {
                  if (tag != 16) {
                     if (tag != 24) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                           continue;
                        }

                        return this;
                     }

                     // gid is field 3 and sets bit 4.
                     this.gid_ = input.readUInt32();
                     this.bitField0_ |= 4;
                  } else {
                     this.sid_ = input.readUInt32();
                     this.bitField0_ |= 2;
                  }
               } else {
                  // days is read as signed int32, unlike the unsigned sid and gid.
                  this.days_ = input.readInt32();
                  this.bitField0_ |= 1;
               }
            }
         }
      }
   }
}
