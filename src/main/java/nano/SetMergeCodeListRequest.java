/*
 * Holds one request message in protobuf nano form and converts it to and from the wire format: a
 * token string as field 1, a uid as unsigned 32-bit field 2, a merge flag as bool field 3, and a
 * repeated unsigned 32-bit result list as field 4. Each of the three scalar fields owns a bit in
 * bitField0_ (token 1, uid 2, merge 4). Setters raise the bit, clear methods drop it, and
 * computeSerializedSize and writeTo emit a field only when its bit is set. The result list is
 * written unpacked, with one tag per value. mergeFrom accepts both the unpacked and the packed
 * encoding and appends to any values already held.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetMergeCodeListRequest {
   final class SetMergeCodeList_Request extends MessageNano {
      private static volatile SetMergeCodeList_Request[] _emptyArray;
      /**
       * Presence bits for the scalar fields: 1 for token, 2 for uid, 4 for merge. A field is
       * written whenever its bit is set, so a value set explicitly to its default still goes on
       * the wire.
       */
      private int bitField0_;
      private boolean merge_;
      /**
       * Public and written directly by callers; it has no presence bit, so only its length decides
       * whether anything is written for field 4.
       */
      public int[] result;
      private String token_;
      private int uid_;

      public SetMergeCodeList_Request() {
         this.clear();
      }

      /**
       * Lazily builds one shared zero-length array under the lock on InternalNano.LAZY_INIT_LOCK; the volatile field
       * makes the double-checked read see a fully built array.
       */
      public static SetMergeCodeList_Request[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new SetMergeCodeList_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Parses a whole byte array into a fresh message through the static MessageNano.mergeFrom
       * helper, which throws InvalidProtocolBufferNanoException on malformed bytes.
       */
      public static SetMergeCodeList_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return mergeFrom(new SetMergeCodeList_Request(), data);
      }

      public SetMergeCodeList_Request clear() {
         this.bitField0_ = 0;
         this.token_ = "";
         this.uid_ = 0;
         this.merge_ = false;
         // Uses the shared WireFormatNano.getRepeatedFieldArrayLength array rather than null, so an empty result costs no allocation
         // and is skipped on write.
         this.result = WireFormatNano.EMPTY_INT_ARRAY;
         // -1 marks the cached size as unknown, so the next size query recomputes it.
         this.cachedSize = -1;
         return this;
      }

      public SetMergeCodeList_Request clearMerge() {
         this.merge_ = false;
         // -5 is ~4, so only the merge bit is dropped and the other presence bits stay.
         this.bitField0_ &= -5;
         return this;
      }

      public SetMergeCodeList_Request clearToken() {
         this.token_ = "";
         // -2 is ~1: drops the token bit only.
         this.bitField0_ &= -2;
         return this;
      }

      public SetMergeCodeList_Request clearUid() {
         this.uid_ = 0;
         // -3 is ~2: drops the uid bit only.
         this.bitField0_ &= -3;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uid_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.merge_);
         }

         int i;
         int dataSize;
         if (this.result != null && this.result.length > 0) {
            dataSize = 0;

            // Each value is a varint whose length grows with its unsigned magnitude. For example,
            // 1 takes one byte and 300 takes two, so result {1, 300} adds 3 data bytes plus 2 tag
            // bytes, since tag 32 fits in one byte.
            for(i = 0; i < this.result.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(this.result[i]);
            }

            size += dataSize;
            // one tag byte per element
            size += 1 * this.result.length;
         }

         return size;
      }

      public boolean getMerge() {
         return this.merge_;
      }

      public String getToken() {
         return this.token_;
      }

      public int getUid() {
         return this.uid_;
      }

      public boolean hasMerge() {
         return (this.bitField0_ & 4) != 0;
      }

      public boolean hasToken() {
         return (this.bitField0_ & 1) != 0;
      }

      public boolean hasUid() {
         return (this.bitField0_ & 2) != 0;
      }

      public SetMergeCodeList_Request setMerge(boolean value) {
         this.merge_ = value;
         this.bitField0_ |= 4;
         return this;
      }

      public SetMergeCodeList_Request setToken(String value) {
         // A null token is refused with NullPointerException rather than stored, so writeString
         // never sees null.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.token_ = value;
            this.bitField0_ |= 1;
            return this;
         }
      }

      public SetMergeCodeList_Request setUid(int value) {
         this.uid_ = value;
         this.bitField0_ |= 2;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // The bit tests here must match those in computeSerializedSize, because byte array sizes
         // and nested length prefixes come from that count.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.token_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeUInt32(2, this.uid_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.merge_);
         }

         if (this.result != null && this.result.length > 0) {
            for(int i = 0; i < this.result.length; ++i) {
               // Each value gets its own tag 32 (field 4, varint), which is the unpacked form.
               output.writeUInt32(4, this.result[i]);
            }
         }

         super.writeTo(output);
      }

      public static SetMergeCodeList_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new SetMergeCodeList_Request()).mergeFrom(input);
      }

      /**
       * Reads tags until the end of input (tag 0). Scalar fields take the last value seen and set
       * their bit. Unknown tags are skipped through parseUnknownField, and a false return from it,
       * as for an end-group tag, ends this message.
       */
      @Override
      public SetMergeCodeList_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // A tag is the field number shifted left three bits plus the wire type: 10 is token
            // (1, length-delimited), 16 is uid (2, varint), 24 is merge (3, varint), and 32 and 34
            // are result (4, varint or packed).
            if (tag != 10) {
               int arrayLength;
               int i;
               if (tag != 16) {
                  if (tag != 24) {
                     // getRepeatedFieldArrayLength counts this value and every directly following
                     // tag-32 value, then rewinds, so the array is sized once per run.
                     if (tag == 32) {
                        // unpacked repeated values, one tag per element
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int[] newResult;
                        if (this.result == null) {
                           i = 0;
                        } else {
                           i = this.result.length;
                        }

                        // The new array keeps the old values in front, so later chunks of field 4
                        // append rather than replace.
                        newResult = new int[i + arrayLength];
                        if (i != 0) {
                           System.arraycopy(this.result, 0, newResult, 0, i);
                        }

                        // Reads each counted value and, between values, consumes the next tag,
                        // which the count showed is another 32. After the last value, the
                        // following tag is left for the outer loop. For example, 2 held and 3 new
                        // values give length 5: i runs 2 and 3 with a tag read after each, then 4
                        // is read alone.
                        while(true) {
                           arrayLength = newResult.length;
                           if (i >= arrayLength - 1) {
                              newResult[i] = input.readUInt32();
                              this.result = newResult;
                              break;
                           }

                           newResult[i] = input.readUInt32();
                           input.readTag();
                           ++i;
                        }
                     } else if (tag == 34) {
                        // packed values: count them first, then rewind and read
                        arrayLength = input.readRawVarint32();
                        // Pushes a limit at the packed length; the previous limit is held in tag
                        // and must be restored with popLimit once reading is done.
                        tag = input.pushLimit(arrayLength);
                        // The start of the packed bytes is saved so the values can be counted by
                        // decoding them once and then decoded again into the array.
                        i = input.getPosition();

                        // Counts values by decoding until the pushed limit; for example, a 3-byte
                        // payload holding 1 and 300 counts 2.
                        for(arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
                           input.readUInt32();
                        }

                        input.rewindToPosition(i);
                        if (this.result == null) {
                           i = 0;
                        } else {
                           i = this.result.length;
                        }

                        int[] newResult = new int[i + arrayLength];
                        if (i != 0) {
                           System.arraycopy(this.result, 0, newResult, 0, i);
                        }

                        while(true) {
                           arrayLength = newResult.length;
                           if (i >= arrayLength) {
                              this.result = newResult;
                              // Restores the enclosing limit saved in tag before the outer loop
                              // reads the next tag.
                              input.popLimit(tag);
                              break;
                           }

                           newResult[i] = input.readUInt32();
                           ++i;
                        }
                     } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.merge_ = input.readBool();
                     this.bitField0_ |= 4;
                  }
               } else {
                  this.uid_ = input.readUInt32();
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
