/*
 * Wraps one SetOperationRecord_Request as an optional nested message in field 1 and converts it to
 * and from the protobuf nano wire format. A null input field means the nested message is absent:
 * clear nulls it, sizing and writing skip it, and mergeFrom creates it when tag 10 first appears.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetOperationRecordResponse {
   final class SetOperationRecord_Response extends MessageNano {
      private static volatile SetOperationRecord_Response[] _emptyArray;
      /**
       * Public and set directly; null means field 1 is absent.
       */
      public SetOperationRecordRequest.SetOperationRecord_Request input;

      public SetOperationRecord_Response() {
         this.clear();
      }

      /**
       * Shared zero-length array built once under the lock on InternalNano.LAZY_INIT_LOCK, with the volatile field
       * guarding the double-checked read.
       */
      public static SetOperationRecord_Response[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new SetOperationRecord_Response[0];
               }
            }
         }

         return _emptyArray;
      }

      public static SetOperationRecord_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return mergeFrom(new SetOperationRecord_Response(), data);
      }

      public SetOperationRecord_Response clear() {
         this.input = null;
         this.cachedSize = -1;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if (this.input != null) {
            // Counts the tag, the length prefix and the nested request's size, which includes all
            // of its non-null Records.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
         }

         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if (this.input != null) {
            output.writeMessage(1, this.input);
         }

         super.writeTo(output);
      }

      public static SetOperationRecord_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new SetOperationRecord_Response()).mergeFrom(input);
      }

      /**
       * The stream parameter shares the name input with the field; this.input is the nested
       * request.
       */
      @Override
      public SetOperationRecord_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               // A false return, as for an end-group tag, stops parsing and returns what has been
               // read so far.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            } else {
               // Later field-1 occurrences merge into the same nested request, so their Records
               // are appended to its data array and its scalars overwritten.
               if (this.input == null) {
                  this.input = new SetOperationRecordRequest.SetOperationRecord_Request();
               }

               input.readMessage(this.input);
            }
         }
      }
   }
}
