/*
 * Holds the six fields of a transfer request as a protobuf nano message and converts it to and
 * from the wire format. Each setter stores a value and sets one bit in bitField0_. Each clear
 * method resets a value and drops its bit, and each has method tests that bit.
 * computeSerializedSize, writeTo and mergeFrom use the same bits, so only fields marked present
 * are sized or written, and every field read from input is marked present. The bits run 1 token, 2
 * userid, 4 accid, 8 zoneid, 16 addmoney and 32 transflag, matching field numbers 1 to 6.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TransferAccountsRequest {
   public static final class TransferAccounts_Request extends MessageNano {
      private static volatile TransferAccounts_Request[] _emptyArray;
      private int accid_;
      private long addmoney_;
      /**
       * Presence bits, one per field. A field whose bit is clear is left out of size and output
       * whatever its value, while a field set to 0 or "" through its setter is still written.
       */
      private int bitField0_;
      private String token_ = "";
      private String transflag_ = "";
      private int userid_;
      private int zoneid_;

      public TransferAccounts_Request() {
         // Going through clear gives a new instance the same state as a reset one: empty strings,
         // zero numbers, no presence bits and no cached size.
         this.clear();
      }

      /**
       * Lazily creates one shared zero-length array. The volatile field and the second null check
       * under InternalNano.lock ensure concurrent callers only ever see a fully created array.
       */
      public static TransferAccounts_Request[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new TransferAccounts_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      public static TransferAccounts_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         // The data is merged into a fresh instance, so only fields that occur in the bytes end up
         // marked present.
         return MessageNano.mergeFrom(new TransferAccounts_Request(), data);
      }

      public TransferAccounts_Request clear() {
         this.bitField0_ = 0;
         this.token_ = "";
         this.userid_ = 0;
         this.accid_ = 0;
         this.zoneid_ = 0;
         this.addmoney_ = 0L;
         this.transflag_ = "";
         // -1 marks the stored serialized size as unknown, so it is computed again after the
         // reset.
         this.cachedSize = -1;
         return this;
      }

      public TransferAccounts_Request clearAccid() {
         this.accid_ = 0;
         // -5 is the bitwise complement of 4, so only the accid bit is dropped; for example, bits
         // 0b000111 become 0b000011 and token and userid stay present.
         this.bitField0_ &= -5;
         return this;
      }

      public TransferAccounts_Request clearAddmoney() {
         this.addmoney_ = 0L;
         this.bitField0_ &= -17;
         return this;
      }

      public TransferAccounts_Request clearToken() {
         this.token_ = "";
         this.bitField0_ &= -2;
         return this;
      }

      public TransferAccounts_Request clearTransflag() {
         this.transflag_ = "";
         this.bitField0_ &= -33;
         return this;
      }

      public TransferAccounts_Request clearUserid() {
         this.userid_ = 0;
         this.bitField0_ &= -3;
         return this;
      }

      public TransferAccounts_Request clearZoneid() {
         this.zoneid_ = 0;
         this.bitField0_ &= -9;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         // Each present field adds its tag byte, a length prefix for strings, and the encoded
         // value. For example, token "ab" adds 1 + 1 + 2 = 4 bytes, and accid, written as fixed32,
         // always adds 1 + 4 = 5 bytes. size and updated take turns holding the running total,
         // which ends up as their sum.
         int size = super.computeSerializedSize();
         int updated = size;
         if ((this.bitField0_ & 1) != 0) {
            updated = size + CodedOutputByteBufferNano.computeStringSize(1, this.token_);
         }

         size = updated;
         if ((this.bitField0_ & 2) != 0) {
            size = updated + CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
         }

         updated = size;
         if ((this.bitField0_ & 4) != 0) {
            updated = size + CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
         }

         size = updated;
         if ((this.bitField0_ & 8) != 0) {
            size = updated + CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
         }

         updated = size;
         if ((this.bitField0_ & 16) != 0) {
            // addmoney is encoded as an int64 varint, so a negative amount costs 10 value bytes,
            // while small positive amounts take 1 or 2.
            updated = size + CodedOutputByteBufferNano.computeInt64Size(5, this.addmoney_);
         }

         size = updated;
         if ((this.bitField0_ & 32) != 0) {
            size = updated + CodedOutputByteBufferNano.computeStringSize(6, this.transflag_);
         }

         return size;
      }

      public int getAccid() {
         return this.accid_;
      }

      public long getAddmoney() {
         return this.addmoney_;
      }

      public String getToken() {
         return this.token_;
      }

      public String getTransflag() {
         return this.transflag_;
      }

      public int getUserid() {
         return this.userid_;
      }

      public int getZoneid() {
         return this.zoneid_;
      }

      public boolean hasAccid() {
         boolean result;
         if ((this.bitField0_ & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasAddmoney() {
         boolean result;
         if ((this.bitField0_ & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasToken() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasTransflag() {
         boolean result;
         if ((this.bitField0_ & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasUserid() {
         boolean result;
         if ((this.bitField0_ & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasZoneid() {
         boolean result;
         if ((this.bitField0_ & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public TransferAccounts_Request setAccid(int value) {
         this.accid_ = value;
         this.bitField0_ |= 4;
         return this;
      }

      public TransferAccounts_Request setAddmoney(long value) {
         this.addmoney_ = value;
         this.bitField0_ |= 16;
         return this;
      }

      public TransferAccounts_Request setToken(String value) {
         // Calling getClass on null throws NullPointerException, so a null token is rejected
         // before the field or its bit changes.
         value.getClass();
         this.token_ = value;
         this.bitField0_ |= 1;
         return this;
      }

      public TransferAccounts_Request setTransflag(String value) {
         value.getClass();
         this.transflag_ = value;
         this.bitField0_ |= 32;
         return this;
      }

      public TransferAccounts_Request setUserid(int value) {
         this.userid_ = value;
         this.bitField0_ |= 2;
         return this;
      }

      public TransferAccounts_Request setZoneid(int value) {
         this.zoneid_ = value;
         this.bitField0_ |= 8;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Fields are written in field-number order under the same bit tests as
         // computeSerializedSize, so the bytes written match the computed size.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.token_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeUInt32(2, this.userid_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeFixed32(3, this.accid_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeUInt32(4, this.zoneid_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.addmoney_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.transflag_);
         }

         super.writeTo(output);
      }

      public static TransferAccounts_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new TransferAccounts_Request()).mergeFrom(input);
      }

      @Override
      public TransferAccounts_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            // A tag is the field number shifted left by 3, ORed with the wire type. A tag of 0
            // means the input is exhausted, and the message is returned as read.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // The tags map as follows: 10 is field 1 length-delimited, 16 is field 2 varint, 29 is
            // field 3 fixed32, 32 is field 4 varint, 40 is field 5 varint and 50 is field 6
            // length-delimited. A known field number arriving with another wire type falls through
            // to the unknown-field path.
            if (tag != 10) {
               if (tag != 16) {
                  if (tag != 29) {
                     if (tag != 32) {
                        if (tag != 40) {
                           if (tag != 50) {
                              // Unknown fields are skipped; a false result ends parsing and keeps
                              // whatever was read so far.
                              if (!WireFormatNano.parseUnknownField(input, tag)) {
                                 return this;
                              }
                           } else {
                              // A field that occurs again overwrites the earlier value. Bits are
                              // only ORed in here, never cleared, so merging into a used instance
                              // keeps fields the input does not mention.
                              this.transflag_ = input.readString();
                              this.bitField0_ |= 32;
                           }
                        } else {
                           this.addmoney_ = input.readInt64();
                           this.bitField0_ |= 16;
                        }
                     } else {
                        this.zoneid_ = input.readUInt32();
                        this.bitField0_ |= 8;
                     }
                  } else {
                     // accid is read as four fixed bytes, matching the fixed32 write in writeTo,
                     // rather than as a varint like userid and zoneid.
                     this.accid_ = input.readFixed32();
                     this.bitField0_ |= 4;
                  }
               } else {
                  this.userid_ = input.readUInt32();
                  this.bitField0_ |= 2;
               }
            } else {
               this.token_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }
   }
}
