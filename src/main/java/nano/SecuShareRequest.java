/*
 * Defines a protobuf nano message with eight optional fields, one string token and seven ints,
 * each paired with a presence bit in bitField0_. Setters store a value and set its bit, clear
 * methods reset the value and drop the bit, and has methods test the bit, so a field explicitly
 * set to zero still counts as present. computeSerializedSize and writeTo both walk the mask in
 * field-number order with matching encoders, so only present fields are sized and written, and the
 * two must change together. mergeFrom reverses writeTo by dispatching on each wire tag and setting
 * the same bits.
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

public interface SecuShareRequest {
   /**
    * Bit layout of bitField0_: 1 token, 2 userid, 4 accid, 8 zoneid, 16 goodsid, 32 simple, 64
    * pos, 128 req. Getters return the stored value whether or not the bit is set.
    */
   public static final class SecuShare_Request extends MessageNano {
      /**
       * Shared zero-length array created at most once by emptyArray; volatile so a thread that
       * reads it as non-null also sees the finished array.
       */
      private static volatile SecuShare_Request[] _emptyArray;
      private int accid_;
      private int bitField0_;
      private int goodsid_;
      private int pos_;
      private int req_;
      private int simple_;
      private String token_;
      private int userid_;
      private int zoneid_;

      public SecuShare_Request() {
         // Every instance starts in the cleared state, with no fields present and all values at
         // their defaults.
         this.clear();
      }

      public static SecuShare_Request[] emptyArray() {
         // The unlocked check skips the lock once the array exists, which is the common path.
         if(_emptyArray == null) {
            // Locks on the shared InternalNano.LAZY_INIT_LOCK object, so every message type that lazily builds its array
            // this way takes the same lock.
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               // The second check, inside the lock, stops two racing threads from each creating an
               // array.
               if(_emptyArray == null) {
                  _emptyArray = new SecuShare_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Throws InvalidProtocolBufferNanoException rather than IOException, because this overload parses a byte array that is
       * already in memory.
       */
      public static SecuShare_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new SecuShare_Request(), data);
      }

      public static SecuShare_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         // Reads fields until the stream yields tag 0 or an unknown field cannot be skipped; no
         // field is required to be present.
         return new SecuShare_Request().mergeFrom(input);
      }

      public SecuShare_Request clear() {
         // Zeroing the mask makes every has method return false; the resets below give the getters
         // their defaults.
         this.bitField0_ = 0;
         this.token_ = "";
         this.userid_ = 0;
         this.accid_ = 0;
         this.zoneid_ = 0;
         this.goodsid_ = 0;
         this.simple_ = 0;
         this.pos_ = 0;
         this.req_ = 0;
         // -1 marks the cached serialized size as stale, so the next size query recomputes it.
         this.cachedSize = -1;
         return this;
      }

      public SecuShare_Request clearAccid() {
         this.accid_ = 0;
         // -5 is ~4 in two's complement, so this keeps every bit except accid's; the other clear
         // methods pair -17 with 16, -65 with 64, -129 with 128, -33 with 32, -2 with 1, -3 with 2
         // and -9 with 8.
         this.bitField0_ &= -5;
         return this;
      }

      public SecuShare_Request clearGoodsid() {
         this.goodsid_ = 0;
         this.bitField0_ &= -17;
         return this;
      }

      public SecuShare_Request clearPos() {
         this.pos_ = 0;
         this.bitField0_ &= -65;
         return this;
      }

      public SecuShare_Request clearReq() {
         this.req_ = 0;
         this.bitField0_ &= -129;
         return this;
      }

      public SecuShare_Request clearSimple() {
         this.simple_ = 0;
         this.bitField0_ &= -33;
         return this;
      }

      public SecuShare_Request clearToken() {
         this.token_ = "";
         this.bitField0_ &= -2;
         return this;
      }

      public SecuShare_Request clearUserid() {
         this.userid_ = 0;
         this.bitField0_ &= -3;
         return this;
      }

      public SecuShare_Request clearZoneid() {
         this.zoneid_ = 0;
         this.bitField0_ &= -9;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         // Starts from the base class size, then adds tag plus encoded value for each present
         // field; an absent field costs nothing even if its stored value is nonzero.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            // Tag byte plus length prefix plus UTF-8 bytes: a token of "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
         }

         // size and nextSize alternate as the running total; each step either keeps it or adds one
         // field's bytes.
         int nextSize = size;
         if((this.bitField0_ & 2) != 0) {
            // UInt32 treats the int as unsigned: userid 300 adds 1 tag byte + 2 varint bytes = 3,
            // and any negative value takes 5 value bytes.
            nextSize = size + CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
         }

         size = nextSize;
         if((this.bitField0_ & 4) != 0) {
            // Fixed32 always costs 4 value bytes plus a 1-byte tag, so a present accid adds 5
            // whatever its value.
            size = nextSize + CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
         }

         nextSize = size;
         if((this.bitField0_ & 8) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
         }

         size = nextSize;
         if((this.bitField0_ & 16) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeUInt32Size(5, this.goodsid_);
         }

         nextSize = size;
         // Int32 sign-extends negatives to 64 bits, so simple = -1 costs 1 tag byte + 10 value
         // bytes = 11, where uint32 would take 6.
         if((this.bitField0_ & 32) != 0) {
            // simple uses yet another helper, paired with output.writeInt32 and input.readInt32, so its encoding
            // differs from the other ints.
            nextSize = size + CodedOutputByteBufferNano.computeInt32Size(6, this.simple_);
         }

         size = nextSize;
         if((this.bitField0_ & 64) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeUInt32Size(7, this.pos_);
         }

         nextSize = size;
         if((this.bitField0_ & 128) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeUInt32Size(8, this.req_);
         }

         // Returns the total without storing it; MessageNano.getSerializedSize keeps the result in
         // cachedSize.
         return nextSize;
      }

      public int getAccid() {
         return this.accid_;
      }

      public int getGoodsid() {
         return this.goodsid_;
      }

      public int getPos() {
         return this.pos_;
      }

      public int getReq() {
         return this.req_;
      }

      public int getSimple() {
         return this.simple_;
      }

      /**
       * Never null: clear assigns "", setToken rejects null and parsing stores the decoded string.
       */
      public String getToken() {
         return this.token_;
      }

      public int getUserid() {
         return this.userid_;
      }

      public int getZoneid() {
         return this.zoneid_;
      }

      /**
       * True from setAccid or a parsed field 3 until clearAccid or clear, including when the value
       * is 0.
       */
      public boolean hasAccid() {
         boolean result;
         if((this.bitField0_ & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasGoodsid() {
         boolean result;
         if((this.bitField0_ & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasPos() {
         boolean result;
         if((this.bitField0_ & 64) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasReq() {
         boolean result;
         if((this.bitField0_ & 128) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasSimple() {
         boolean result;
         if((this.bitField0_ & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasToken() {
         boolean result;
         if((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasUserid() {
         boolean result;
         if((this.bitField0_ & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasZoneid() {
         boolean result;
         if((this.bitField0_ & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Sets the presence bit even for 0, so accid is then written as a fixed32 zero.
       */
      public SecuShare_Request setAccid(int accid) {
         this.accid_ = accid;
         this.bitField0_ |= 4;
         return this;
      }

      public SecuShare_Request setGoodsid(int goodsid) {
         this.goodsid_ = goodsid;
         this.bitField0_ |= 16;
         return this;
      }

      public SecuShare_Request setPos(int pos) {
         this.pos_ = pos;
         this.bitField0_ |= 64;
         return this;
      }

      public SecuShare_Request setReq(int req) {
         this.req_ = req;
         this.bitField0_ |= 128;
         return this;
      }

      public SecuShare_Request setSimple(int simple) {
         this.simple_ = simple;
         this.bitField0_ |= 32;
         return this;
      }

      public SecuShare_Request setToken(String token) {
         // Rejects null with NullPointerException before any state changes, so a failed call
         // leaves value and bit as they were.
         Objects.requireNonNull(token);
         this.token_ = token;
         this.bitField0_ |= 1;
         return this;
      }

      public SecuShare_Request setUserid(int userid) {
         this.userid_ = userid;
         this.bitField0_ |= 2;
         return this;
      }

      public SecuShare_Request setZoneid(int zoneid) {
         this.zoneid_ = zoneid;
         this.bitField0_ |= 8;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Writes present fields in ascending field number with the same encoders
         // computeSerializedSize counts, so the bytes written match the computed size.
         if((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.token_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeUInt32(2, this.userid_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeFixed32(3, this.accid_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeUInt32(4, this.zoneid_);
         }

         if((this.bitField0_ & 16) != 0) {
            output.writeUInt32(5, this.goodsid_);
         }

         if((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.simple_);
         }

         if((this.bitField0_ & 64) != 0) {
            output.writeUInt32(7, this.pos_);
         }

         if((this.bitField0_ & 128) != 0) {
            output.writeUInt32(8, this.req_);
         }

         // The base class write runs after all known fields.
         super.writeTo(output);
      }

      @Override
      public SecuShare_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         // Merges into current state: fields found in the input overwrite the value and set the
         // bit, absent ones keep theirs, and a repeated tag leaves its last value.
         while(true) {
            int tag = input.readTag();
            switch(tag) {
               // readTag returns 0 at the end of the input, which ends the message.
               case 0:
                  return this;
               // Tag = field number << 3 | wire type; 10 = 1<<3|2, a length-delimited string.
               case 10:
                  this.token_ = input.readString();
                  this.bitField0_ |= 1;
                  break;
               // 16 = 2<<3|0, a varint read as unsigned 32-bit.
               case 16:
                  this.userid_ = input.readUInt32();
                  this.bitField0_ |= 2;
                  break;
               // 29 = 3<<3|5, a 4-byte fixed32 value, matching writeFixed32.
               case 29:
                  this.accid_ = input.readFixed32();
                  this.bitField0_ |= 4;
                  break;
               // 32 = 4<<3|0; 40, 56 and 64 carry fields 5, 7 and 8 the same way.
               case 32:
                  this.zoneid_ = input.readUInt32();
                  this.bitField0_ |= 8;
                  break;
               case 40:
                  this.goodsid_ = input.readUInt32();
                  this.bitField0_ |= 16;
                  break;
               // 48 = 6<<3|0. simple is read with input.readInt32, unlike the other varint fields, which
               // use input.G.
               case 48:
                  this.simple_ = input.readInt32();
                  this.bitField0_ |= 32;
                  break;
               case 56:
                  this.pos_ = input.readUInt32();
                  this.bitField0_ |= 64;
                  break;
               case 64:
                  this.req_ = input.readUInt32();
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
