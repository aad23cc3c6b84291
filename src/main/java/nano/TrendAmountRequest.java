/*
 * Wraps a list of ExchangeTradeDirection messages as repeated field 1 of a protobuf nano message.
 * clear sets the list to the shared empty array, and computeSerializedSize and writeTo walk the
 * array and skip null entries. mergeFrom appends each run of field-1 entries it reads from input
 * to whatever array is already there.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TrendAmountRequest {
   public static final class TrendAmount_Request extends MessageNano {
      private static volatile TrendAmount_Request[] _emptyArray;
      /**
       * Public and set directly. Either a null array or null entries inside it are tolerated when
       * sizing and writing.
       */
      public ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] requestData;

      public TrendAmount_Request() {
         this.clear();
      }

      public static TrendAmount_Request[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new TrendAmount_Request[0];
               }
            }
         }

         return _emptyArray;
      }

      public static TrendAmount_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new TrendAmount_Request(), data);
      }

      public TrendAmount_Request clear() {
         // The shared zero-length array avoids allocating, and it leaves the previous array and
         // its elements untouched for anyone still holding them.
         this.requestData = ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection.emptyArray();
         this.cachedSize = -1;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] data = this.requestData;
         int result = size;
         if (data != null) {
            result = size;
            if (data.length > 0) {
               int index = 0;

               while(true) {
                  // result takes the running size at the top of each pass, so after the break it
                  // holds the full total. For example, entries with 3-byte and 5-byte bodies add 1
                  // + 1 + 3 and 1 + 1 + 5, giving 12 bytes.
                  result = size;
                  if (index >= this.requestData.length) {
                     break;
                  }

                  ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection direction = this.requestData[index];
                  int updated = size;
                  // Null entries add nothing, matching writeTo, which also skips them.
                  if (direction != null) {
                     updated = size + CodedOutputByteBufferNano.computeMessageSize(1, direction);
                  }

                  ++index;
                  size = updated;
               }
            }
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] data = this.requestData;
         if (data != null && data.length > 0) {
            int index = 0;

            while(true) {
               ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] current = this.requestData;
               if (index >= current.length) {
                  break;
               }

               ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection direction = current[index];
               if (direction != null) {
                  // Each entry goes out as its own length-delimited field 1 occurrence, not as one
                  // packed block, which is the run that mergeFrom counts.
                  output.writeMessage(1, direction);
               }

               ++index;
            }
         }

         super.writeTo(output);
      }

      public static TrendAmount_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new TrendAmount_Request()).mergeFrom(input);
      }

      @Override
      public TrendAmount_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if (tag != 0) {
               if (tag != 10) {
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // Grow the array by the number of consecutive entries and read them all
                  tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                  ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] existing = this.requestData;
                  int index;
                  if (existing == null) {
                     index = 0;
                  } else {
                     index = existing.length;
                  }

                  // The run count is kept in tag. With 2 existing entries and a run of 3, merged
                  // has length 5: indexes 0 to 1 are copied and 2 to 4 are parsed.
                  ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[] merged = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection[index + tag];
                  if (index != 0) {
                     System.arraycopy(existing, 0, merged, 0, index);
                  }

                  // After each entry but the last, readTag consumes the field-1 tag in front of
                  // the next entry. The last entry is read without touching the following tag, so
                  // the outer loop's readTag sees it.
                  for(; index < merged.length - 1; ++index) {
                     merged[index] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
                     input.readMessage(merged[index]);
                     input.readTag();
                  }

                  merged[index] = new ConnectAmountRequest.ConnectAmount_Request.ExchangeTradeDirection();
                  input.readMessage(merged[index]);
                  // The array is replaced only after the whole run is read, so if a readMessage
                  // throws, requestData still holds the old array.
                  this.requestData = merged;
               }
            } else {
               return this;
            }
         }
      }
   }
}
