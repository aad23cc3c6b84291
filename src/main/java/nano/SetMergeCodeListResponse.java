/*
 * Wraps one SetMergeCodeList_Request as an optional nested message in field 1 and converts it to
 * and from the protobuf nano wire format. The nested message is present only while input is
 * non-null. clear sets it to null, computeSerializedSize and writeTo skip it when null, and
 * mergeFrom creates it on the first field-1 tag.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SetMergeCodeListResponse {
   final class SetMergeCodeList_Response extends MessageNano {
      private static volatile SetMergeCodeList_Response[] _emptyArray;
      /**
       * Public and set directly; null means field 1 is absent.
       */
      public SetMergeCodeListRequest.SetMergeCodeList_Request input;

      public SetMergeCodeList_Response() {
         this.clear();
      }

      /**
       * Shared zero-length array, created once under the lock on InternalNano.LAZY_INIT_LOCK with a double-checked
       * volatile read.
       */
      public static SetMergeCodeList_Response[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new SetMergeCodeList_Response[0];
               }
            }
         }

         return _emptyArray;
      }

      public static SetMergeCodeList_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return mergeFrom(new SetMergeCodeList_Response(), data);
      }

      public SetMergeCodeList_Response clear() {
         this.input = null;
         this.cachedSize = -1;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if (this.input != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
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

      public static SetMergeCodeList_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new SetMergeCodeList_Response()).mergeFrom(input);
      }

      /**
       * The stream parameter shares the name input with the field; this.input is the nested
       * message and input is the stream.
       */
      @Override
      public SetMergeCodeList_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
               // A later field-1 occurrence merges into the existing nested message instead of
               // replacing it, so its scalars overwrite and its result values append.
               if (this.input == null) {
                  this.input = new SetMergeCodeListRequest.SetMergeCodeList_Request();
               }

               input.readMessage(this.input);
            }
         }
      }
   }
}
