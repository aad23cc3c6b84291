package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface SetOperationRecordResponse {
   /**
    * Wraps one operation-record request as field 1; a null input means the field is absent.
    */
   final class SetOperationRecord_Response extends g_2 {
      private static volatile SetOperationRecord_Response[] _emptyArray;
      public SetOperationRecordRequest.SetOperationRecord_Request input;

      public SetOperationRecord_Response() {
         this.clear();
      }

      /**
       * Shared zero-length array built once under the lock on d_2.c, with the volatile field
       * guarding the double-checked read.
       */
      public static SetOperationRecord_Response[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(d_2.c) {
               if (_emptyArray == null) {
                  _emptyArray = new SetOperationRecord_Response[0];
               }
            }
         }

         return _emptyArray;
      }

      public static SetOperationRecord_Response parseFrom(byte[] data) throws e_2 {
         return mergeFrom(new SetOperationRecord_Response(), data);
      }

      public SetOperationRecord_Response clear() {
         // Null keeps field 1 out of the output until a request is attached again.
         this.input = null;
         this.cachedSize = -1;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if (this.input != null) {
            size += c_2.w(1, this.input);
         }

         return size;
      }

      @Override
      public void writeTo(c_2 output) throws IOException {
         if (this.input != null) {
            output.t0(1, this.input);
         }

         super.writeTo(output);
      }

      public static SetOperationRecord_Response parseFrom(b_2 input) throws IOException {
         return (new SetOperationRecord_Response()).mergeFrom(input);
      }

      @Override
      public SetOperationRecord_Response mergeFrom(b_2 input) throws IOException {
         while(true) {
            int tag = input.F();
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               if (!i_2.e(input, tag)) {
                  return this;
               }
            } else {
               // Several field-1 entries merge into one request, so their record lists are
               // appended together.
               if (this.input == null) {
                  this.input = new SetOperationRecordRequest.SetOperationRecord_Request();
               }

               // Reads the length-prefixed nested request into the existing object, bounded by its
               // length.
               input.s(this.input);
            }
         }
      }
   }
}
