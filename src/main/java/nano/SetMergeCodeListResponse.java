package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface SetMergeCodeListResponse {
   /**
    * Wraps one merge-code-list request as field 1; a null input means the field is absent and
    * nothing is written.
    */
   final class SetMergeCodeList_Response extends g_2 {
      private static volatile SetMergeCodeList_Response[] _emptyArray;
      public SetMergeCodeListRequest.SetMergeCodeList_Request input;

      public SetMergeCodeList_Response() {
         this.clear();
      }

      /**
       * Shared zero-length array, created once under the lock on d_2.c with a double-checked
       * volatile read.
       */
      public static SetMergeCodeList_Response[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(d_2.c) {
               if (_emptyArray == null) {
                  _emptyArray = new SetMergeCodeList_Response[0];
               }
            }
         }

         return _emptyArray;
      }

      public static SetMergeCodeList_Response parseFrom(byte[] data) throws e_2 {
         return mergeFrom(new SetMergeCodeList_Response(), data);
      }

      public SetMergeCodeList_Response clear() {
         // Resetting to null rather than to an empty request keeps field 1 out of the output until
         // it is set again.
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

      public static SetMergeCodeList_Response parseFrom(b_2 input) throws IOException {
         return (new SetMergeCodeList_Response()).mergeFrom(input);
      }

      @Override
      public SetMergeCodeList_Response mergeFrom(b_2 input) throws IOException {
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
               // Repeated field-1 entries merge into the same request instead of replacing it, so
               // later values override or append to earlier ones.
               if (this.input == null) {
                  this.input = new SetMergeCodeListRequest.SetMergeCodeList_Request();
               }

               // Reads a length-prefixed nested message into the existing request, bounded by that
               // length.
               input.s(this.input);
            }
         }
      }
   }
}
