/*
 * Defines a protobuf nano message of eight optional fields, two 64-bit ints, three strings and
 * three 32-bit ints, each paired with a presence bit in bitField0_. Setters store a value and set
 * its bit, clear methods reset both, and has methods read the bit, so presence is tracked apart
 * from the value. computeSerializedSize and writeTo scan the mask in field-number order with
 * matching encoders, so the predicted size equals the bytes written. mergeFrom decodes wire tags
 * back into the same fields and bits.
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

public interface SendRecordRequest {
   /**
    * Bit layout of bitField0_: 1 uid, 2 cid, 4 name, 8 nick, 16 detail, 32 type, 64 begin, 128
    * size.
    */
   public static final class SendRecord_Request extends MessageNano {
      /**
       * Zero-length array built lazily by emptyArray; volatile so the double-checked read sees a
       * fully built array.
       */
      private static volatile SendRecord_Request[] _emptyArray;
      private int begin_;
      private int bitField0_;
      private long cid_;
      private String detail_;
      private String name_;
      private String nick_;
      private int size_;
      private int type_;
      private long uid_;

      public SendRecord_Request() {
         // A new message has no fields present and default values throughout.
         this.clear();
      }

      public static SendRecord_Request[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               // Checked again under the shared lock so racing threads create only one array.
               if(_emptyArray == null) {
                  _emptyArray = new SendRecord_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Parses a complete byte array. Malformed data is reported as InvalidProtocolBufferNanoException.
       */
      public static SendRecord_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new SendRecord_Request(), data);
      }

      public static SendRecord_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         // Parses until tag 0 or an unskippable unknown field; fields missing from the input keep
         // their defaults.
         return new SendRecord_Request().mergeFrom(input);
      }

      public SendRecord_Request clear() {
         // Clearing the mask makes every has method false; the value resets restore the getters'
         // defaults.
         this.bitField0_ = 0;
         this.uid_ = 0L;
         this.cid_ = 0L;
         this.name_ = "";
         this.nick_ = "";
         this.detail_ = "";
         this.type_ = 0;
         this.begin_ = 0;
         this.size_ = 0;
         // -1 marks the cached size as stale so it is recomputed on the next query.
         this.cachedSize = -1;
         return this;
      }

      public SendRecord_Request clearBegin() {
         this.begin_ = 0;
         // -65 is ~64, dropping only begin's bit; the other clear methods pair -2 with 1, -3 with
         // 2, -5 with 4, -9 with 8, -17 with 16, -33 with 32 and -129 with 128.
         this.bitField0_ &= -65;
         return this;
      }

      public SendRecord_Request clearCid() {
         this.cid_ = 0L;
         this.bitField0_ &= -3;
         return this;
      }

      public SendRecord_Request clearDetail() {
         this.detail_ = "";
         this.bitField0_ &= -17;
         return this;
      }

      public SendRecord_Request clearName() {
         this.name_ = "";
         this.bitField0_ &= -5;
         return this;
      }

      public SendRecord_Request clearNick() {
         this.nick_ = "";
         this.bitField0_ &= -9;
         return this;
      }

      public SendRecord_Request clearSize() {
         this.size_ = 0;
         this.bitField0_ &= -129;
         return this;
      }

      public SendRecord_Request clearType() {
         this.type_ = 0;
         this.bitField0_ &= -33;
         return this;
      }

      public SendRecord_Request clearUid() {
         this.uid_ = 0L;
         this.bitField0_ &= -2;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         // Adds tag plus value bytes for each present field onto the base class size.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            // Int64 is a plain varint: uid 1 adds 1 tag + 1 value byte = 2, while a negative uid
            // needs 10 value bytes, 11 in all.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
         }

         // size and nextSize take turns holding the running total.
         int nextSize = size;
         if((this.bitField0_ & 2) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeInt64Size(2, this.cid_);
         }

         size = nextSize;
         if((this.bitField0_ & 4) != 0) {
            // name "ab" adds 1 tag + 1 length + 2 bytes = 4; non-ASCII characters count by their
            // UTF-8 length.
            size = nextSize + CodedOutputByteBufferNano.computeStringSize(3, this.name_);
         }

         nextSize = size;
         if((this.bitField0_ & 8) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeStringSize(4, this.nick_);
         }

         size = nextSize;
         if((this.bitField0_ & 16) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeStringSize(5, this.detail_);
         }

         nextSize = size;
         if((this.bitField0_ & 32) != 0) {
            // type, begin and size use unsigned 32-bit varints, so a negative int costs 5 value
            // bytes rather than 10.
            nextSize = size + CodedOutputByteBufferNano.computeUInt32Size(6, this.type_);
         }

         size = nextSize;
         if((this.bitField0_ & 64) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeUInt32Size(7, this.begin_);
         }

         nextSize = size;
         if((this.bitField0_ & 128) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeUInt32Size(8, this.size_);
         }

         // The result is not cached here; MessageNano.getSerializedSize stores it in cachedSize.
         return nextSize;
      }

      public int getBegin() {
         return this.begin_;
      }

      public long getCid() {
         return this.cid_;
      }

      /**
       * Never null: clear assigns "", setDetail rejects null and parsing stores the decoded
       * string.
       */
      public String getDetail() {
         return this.detail_;
      }

      public String getName() {
         return this.name_;
      }

      public String getNick() {
         return this.nick_;
      }

      public int getSize() {
         return this.size_;
      }

      public int getType() {
         return this.type_;
      }

      public long getUid() {
         return this.uid_;
      }

      /**
       * True from setBegin or a parsed field 7 until clearBegin or clear, even when the value is
       * 0.
       */
      public boolean hasBegin() {
         boolean result;
         if((this.bitField0_ & 64) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasCid() {
         boolean result;
         if((this.bitField0_ & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasDetail() {
         boolean result;
         if((this.bitField0_ & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0_ & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasNick() {
         boolean result;
         if((this.bitField0_ & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasSize() {
         boolean result;
         if((this.bitField0_ & 128) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasType() {
         boolean result;
         if((this.bitField0_ & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasUid() {
         boolean result;
         if((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * The presence bit is set even for 0, so begin is then sized and written.
       */
      public SendRecord_Request setBegin(int begin) {
         this.begin_ = begin;
         this.bitField0_ |= 64;
         return this;
      }

      public SendRecord_Request setCid(long cid) {
         this.cid_ = cid;
         this.bitField0_ |= 2;
         return this;
      }

      public SendRecord_Request setDetail(String detail) {
         // NullPointerException is thrown before any assignment, leaving value and bit unchanged.
         Objects.requireNonNull(detail);
         this.detail_ = detail;
         this.bitField0_ |= 16;
         return this;
      }

      public SendRecord_Request setName(String name) {
         Objects.requireNonNull(name);
         this.name_ = name;
         this.bitField0_ |= 4;
         return this;
      }

      public SendRecord_Request setNick(String nick) {
         Objects.requireNonNull(nick);
         this.nick_ = nick;
         this.bitField0_ |= 8;
         return this;
      }

      public SendRecord_Request setSize(int size) {
         this.size_ = size;
         this.bitField0_ |= 128;
         return this;
      }

      public SendRecord_Request setType(int type) {
         this.type_ = type;
         this.bitField0_ |= 32;
         return this;
      }

      public SendRecord_Request setUid(long uid) {
         this.uid_ = uid;
         this.bitField0_ |= 1;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Same order and encoders as computeSerializedSize, so the written length matches the
         // computed one.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.uid_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.cid_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.name_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.nick_);
         }

         if((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.detail_);
         }

         if((this.bitField0_ & 32) != 0) {
            output.writeUInt32(6, this.type_);
         }

         if((this.bitField0_ & 64) != 0) {
            output.writeUInt32(7, this.begin_);
         }

         if((this.bitField0_ & 128) != 0) {
            output.writeUInt32(8, this.size_);
         }

         // The base class write comes after all known fields.
         super.writeTo(output);
      }

      @Override
      public SendRecord_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         // Merges rather than replaces: only fields in the input change, and a repeated tag keeps
         // its last value.
         while(true) {
            int tag = input.readTag();
            switch(tag) {
               // Tag 0 marks the end of the input.
               case 0:
                  return this;
               // 8 = 1<<3|0, uid as a varint; 16 = 2<<3|0 is cid.
               case 8:
                  this.uid_ = input.readInt64();
                  this.bitField0_ |= 1;
                  break;
               case 16:
                  this.cid_ = input.readInt64();
                  this.bitField0_ |= 2;
                  break;
               // 26 = 3<<3|2, length-delimited; 34 and 42 are fields 4 and 5 with the same wire
               // type.
               case 26:
                  this.name_ = input.readString();
                  this.bitField0_ |= 4;
                  break;
               case 34:
                  this.nick_ = input.readString();
                  this.bitField0_ |= 8;
                  break;
               case 42:
                  this.detail_ = input.readString();
                  this.bitField0_ |= 16;
                  break;
               // 48 = 6<<3|0; 56 and 64 carry fields 7 and 8, all read as unsigned 32-bit varints.
               case 48:
                  this.type_ = input.readUInt32();
                  this.bitField0_ |= 32;
                  break;
               case 56:
                  this.begin_ = input.readUInt32();
                  this.bitField0_ |= 64;
                  break;
               case 64:
                  this.size_ = input.readUInt32();
                  this.bitField0_ |= 128;
                  break;
               default:
                  // unknown field: stop when it cannot be skipped
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
                  break;
            }
         }
      }
   }
}
