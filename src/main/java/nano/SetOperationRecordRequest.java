/*
 * Holds a request message with a uid (unsigned 32-bit, field 1), a token string (field 2) and a
 * repeated list of nested Record messages (field 3), and converts it to and from the protobuf nano
 * wire format. A Record carries an id and a time as unsigned 64-bit values, a stock as unsigned
 * 32-bit, a note string and a zigzag-encoded flag, as fields 1 to 5. Both classes track which
 * scalar fields were set in a bitField0_ mask. Setters raise a bit, clear methods drop it, and
 * sizing and writing emit only fields whose bit is set. The outer mergeFrom collects Records into
 * a growing array, and each Record parses its own fields through readMessage.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetOperationRecordRequest {
   final class SetOperationRecord_Request extends MessageNano {
      private static volatile SetOperationRecord_Request[] _emptyArray;
      /**
       * Presence bits: 1 for uid, 2 for token. This is the reverse of the token/uid bits in
       * SetMergeCodeList_Request, so masks must be checked per class.
       */
      private int bitField0_;
      /**
       * Public and assigned directly, with no presence bit; null elements are skipped when sizing
       * and writing.
       */
      public SetOperationRecordRequest.SetOperationRecord_Request.Record[] data;
      private String token_;
      private int uid_;

      public SetOperationRecord_Request() {
         this.clear();
      }

      /**
       * Returns one lazily created shared zero-length array, built under
       * InternalNano.LAZY_INIT_LOCK and published through the volatile field.
       */
      public static SetOperationRecord_Request[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new SetOperationRecord_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      public static SetOperationRecord_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return mergeFrom(new SetOperationRecord_Request(), data);
      }

      public SetOperationRecord_Request clear() {
         this.bitField0_ = 0;
         this.uid_ = 0;
         this.token_ = "";
         // Starts from the shared empty Record array rather than null, so an empty list allocates
         // nothing and writes nothing.
         this.data = SetOperationRecordRequest.SetOperationRecord_Request.Record.emptyArray();
         this.cachedSize = -1;
         return this;
      }

      public SetOperationRecord_Request clearToken() {
         this.token_ = "";
         // -3 is ~2: drops the token bit only.
         this.bitField0_ &= -3;
         return this;
      }

      public SetOperationRecord_Request clearUid() {
         this.uid_ = 0;
         // -2 is ~1: drops the uid bit only.
         this.bitField0_ &= -2;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
         }

         // Each non-null Record adds its tag, its length prefix and its own size. The loop returns
         // the total once index passes the end.
         if (this.data != null && this.data.length > 0) {
            int index = 0;

            while(true) {
               if (index >= this.data.length) {
                  return size;
               }

               SetOperationRecordRequest.SetOperationRecord_Request.Record element = this.data[index];
               // Null slots are skipped here and in writeTo alike, so the computed size and the
               // bytes written agree.
               if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, element);
               }

               ++index;
            }
         } else {
            return size;
         }
      }

      public String getToken() {
         return this.token_;
      }

      public int getUid() {
         return this.uid_;
      }

      public boolean hasToken() {
         return (this.bitField0_ & 2) != 0;
      }

      public boolean hasUid() {
         return (this.bitField0_ & 1) != 0;
      }

      public SetOperationRecord_Request setToken(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.token_ = value;
            this.bitField0_ |= 2;
            return this;
         }
      }

      public SetOperationRecord_Request setUid(int value) {
         this.uid_ = value;
         this.bitField0_ |= 1;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeUInt32(1, this.uid_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.token_);
         }

         if (this.data != null && this.data.length > 0) {
            int index = 0;

            while(true) {
               if (index >= this.data.length) {
                  break;
               }

               SetOperationRecordRequest.SetOperationRecord_Request.Record element = this.data[index];
               if (element != null) {
                  output.writeMessage(3, element);
               }

               ++index;
            }
         }

         super.writeTo(output);
      }

      public static SetOperationRecord_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new SetOperationRecord_Request()).mergeFrom(input);
      }

      @Override
      public SetOperationRecord_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tags: 8 is uid (field 1, varint), 18 is token (field 2, length-delimited), and 26 is
            // a Record (field 3, length-delimited).
            if (tag != 8) {
               SetOperationRecordRequest.SetOperationRecord_Request.Record[] newData;
               if (tag != 18) {
                  if (tag != 26) {
                     if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     // Counts this Record and each directly following tag-26 entry, then rewinds,
                     // so the array grows once per run of Records.
                     int i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                     // tag is reused to hold the number of Records already present; the new ones
                     // go after them.
                     if (this.data == null) {
                        tag = 0;
                     } else {
                        tag = this.data.length;
                     }

                     newData = new SetOperationRecordRequest.SetOperationRecord_Request.Record[i + tag];
                     i = tag;
                     if (tag != 0) {
                        System.arraycopy(this.data, 0, newData, 0, tag);
                        i = tag;
                     }

                     // Every Record but the last is followed by a read of the next tag, known to
                     // be 26 from the count. For example, 1 held and 2 new give length 3: slot 1
                     // is read with a tag after it, then slot 2 is read below.
                     while(true) {
                        tag = newData.length;
                        if (i >= tag - 1) {
                           break;
                        }

                        newData[i] = new SetOperationRecordRequest.SetOperationRecord_Request.Record();
                        input.readMessage(newData[i]);
                        input.readTag();
                        ++i;
                     }

                     // The last Record is read with no trailing readTag. data is replaced only
                     // after all new Records are parsed, so an exception from readMessage leaves
                     // the old array in place.
                     newData[i] = new SetOperationRecordRequest.SetOperationRecord_Request.Record();
                     input.readMessage(newData[i]);
                     this.data = newData;
                  }
               } else {
                  this.token_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.uid_ = input.readUInt32();
               this.bitField0_ |= 1;
            }
         }
      }

      /**
       * One entry of the data list, parsed and written as a nested message. Its presence bits are
       * 1 id, 2 stock, 4 time, 8 note and 16 flag.
       */
      public static final class Record extends MessageNano {
         private static volatile SetOperationRecordRequest.SetOperationRecord_Request.Record[] _emptyArray;
         private int bitField0_;
         private int flag_;
         private long id_;
         private String note_;
         private int stock_;
         private long time_;

         public Record() {
            this.clear();
         }

         /**
          * Shared zero-length Record array used by the outer clear, so every cleared request
          * points at the same empty instance.
          */
         public static SetOperationRecordRequest.SetOperationRecord_Request.Record[] emptyArray() {
            if (_emptyArray == null) {
               synchronized(InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                     _emptyArray = new SetOperationRecordRequest.SetOperationRecord_Request.Record[0];
                  }
               }
            }

            return _emptyArray;
         }

         public static SetOperationRecordRequest.SetOperationRecord_Request.Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new SetOperationRecordRequest.SetOperationRecord_Request.Record(), data);
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record clear() {
            this.bitField0_ = 0;
            this.id_ = 0L;
            this.stock_ = 0;
            this.time_ = 0L;
            this.note_ = "";
            this.flag_ = 0;
            this.cachedSize = -1;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record clearFlag() {
            this.flag_ = 0;
            // -17 is ~16: drops the flag bit only.
            this.bitField0_ &= -17;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record clearId() {
            this.id_ = 0L;
            // -2 is ~1: drops the id bit only.
            this.bitField0_ &= -2;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record clearNote() {
            this.note_ = "";
            // -9 is ~8: drops the note bit only.
            this.bitField0_ &= -9;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record clearStock() {
            this.stock_ = 0;
            // -3 is ~2: drops the stock bit only.
            this.bitField0_ &= -3;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record clearTime() {
            this.time_ = 0L;
            // -5 is ~4: drops the time bit only.
            this.bitField0_ &= -5;
            return this;
         }

         @Override
         protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
               // id and time are sized as unsigned varints, so a negative long always takes the
               // full ten bytes.
               size += CodedOutputByteBufferNano.computeUInt64Size(1, this.id_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputByteBufferNano.computeUInt32Size(2, this.stock_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputByteBufferNano.computeUInt64Size(3, this.time_);
            }

            if ((this.bitField0_ & 8) != 0) {
               size += CodedOutputByteBufferNano.computeStringSize(4, this.note_);
            }

            if ((this.bitField0_ & 16) != 0) {
               // flag uses zigzag encoding, so small negatives stay short: -1 encodes as 1 and 1
               // as 2, each in one byte.
               size += CodedOutputByteBufferNano.computeSInt32Size(5, this.flag_);
            }

            return size;
         }

         public int getFlag() {
            return this.flag_;
         }

         public long getId() {
            return this.id_;
         }

         public String getNote() {
            return this.note_;
         }

         public int getStock() {
            return this.stock_;
         }

         public long getTime() {
            return this.time_;
         }

         public boolean hasFlag() {
            return (this.bitField0_ & 16) != 0;
         }

         public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
         }

         public boolean hasNote() {
            return (this.bitField0_ & 8) != 0;
         }

         public boolean hasStock() {
            return (this.bitField0_ & 2) != 0;
         }

         public boolean hasTime() {
            return (this.bitField0_ & 4) != 0;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record setFlag(int value) {
            this.flag_ = value;
            this.bitField0_ |= 16;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record setId(long value) {
            this.id_ = value;
            this.bitField0_ |= 1;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record setNote(String value) {
            // A null note is refused with NullPointerException rather than stored.
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.note_ = value;
               this.bitField0_ |= 8;
               return this;
            }
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record setStock(int value) {
            this.stock_ = value;
            this.bitField0_ |= 2;
            return this;
         }

         public SetOperationRecordRequest.SetOperationRecord_Request.Record setTime(long value) {
            this.time_ = value;
            this.bitField0_ |= 4;
            return this;
         }

         @Override
         public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The bit tests and write calls mirror computeSerializedSize; a change to one must be
            // made in the other.
            if ((this.bitField0_ & 1) != 0) {
               output.writeUInt64(1, this.id_);
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeUInt32(2, this.stock_);
            }

            if ((this.bitField0_ & 4) != 0) {
               output.writeUInt64(3, this.time_);
            }

            if ((this.bitField0_ & 8) != 0) {
               output.writeString(4, this.note_);
            }

            if ((this.bitField0_ & 16) != 0) {
               output.writeSInt32(5, this.flag_);
            }

            super.writeTo(output);
         }

         public static SetOperationRecordRequest.SetOperationRecord_Request.Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new SetOperationRecordRequest.SetOperationRecord_Request.Record()).mergeFrom(input);
         }

         /**
          * Tags: 8 is id, 16 is stock and 24 is time (varints), 34 is note (length-delimited), and
          * 40 is flag (zigzag varint). A repeated occurrence of a field overwrites the earlier
          * value. Tag 0 ends the Record at the limit that readMessage set.
          */
         @Override
         public SetOperationRecordRequest.SetOperationRecord_Request.Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               if (tag != 8) {
                  if (tag != 16) {
                     if (tag != 24) {
                        if (tag != 34) {
                           if (tag != 40) {
                              if (!WireFormatNano.parseUnknownField(input, tag)) {
                                 return this;
                              }
                           } else {
                              this.flag_ = input.readSInt32();
                              this.bitField0_ |= 16;
                           }
                        } else {
                           this.note_ = input.readString();
                           this.bitField0_ |= 8;
                        }
                     } else {
                        this.time_ = input.readUInt64();
                        this.bitField0_ |= 4;
                     }
                  } else {
                     this.stock_ = input.readUInt32();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.id_ = input.readUInt64();
                  this.bitField0_ |= 1;
               }
            }
         }
      }
   }
}
