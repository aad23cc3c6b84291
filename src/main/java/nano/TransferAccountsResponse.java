/*
 * Represents a transfer response that carries an optional nested request and a fund balance, with
 * protobuf nano size, write and parse logic. The nested request counts as present when its
 * reference is non-null. The balance uses bit 1 of bitField0_ through its set, clear and has
 * methods. computeSerializedSize and writeTo check these same two conditions, so their byte counts
 * agree.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TransferAccountsResponse {
   public static final class TransferAccounts_Response extends MessageNano {
      private static volatile TransferAccounts_Response[] _emptyArray;
      private int bitField0_;
      private long fundbalances_;
      /**
       * A public field set directly by callers; null means the nested request is absent and is
       * neither sized nor written.
       */
      public TransferAccountsRequest.TransferAccounts_Request requestParam;

      public TransferAccounts_Response() {
         this.clear();
      }

      public static TransferAccounts_Response[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new TransferAccounts_Response[0];
               }
            }
         }

         return _emptyArray;
      }

      public static TransferAccounts_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new TransferAccounts_Response(), data);
      }

      public TransferAccounts_Response clear() {
         this.bitField0_ = 0;
         // The nested request is dropped rather than cleared, so an object held elsewhere keeps
         // its contents.
         this.requestParam = null;
         this.fundbalances_ = 0L;
         this.cachedSize = -1;
         return this;
      }

      public TransferAccounts_Response clearFundbalances() {
         this.fundbalances_ = 0L;
         this.bitField0_ &= -2;
         return this;
      }

      @Override
      protected int computeSerializedSize() {
         int size = super.computeSerializedSize();
         TransferAccountsRequest.TransferAccounts_Request param = this.requestParam;
         int updated = size;
         if (param != null) {
            // computeMessageSize counts the tag, a length prefix and the nested request's own
            // serialized size.
            updated = size + CodedOutputByteBufferNano.computeMessageSize(1, param);
         }

         size = updated;
         if ((this.bitField0_ & 1) != 0) {
            // The long is encoded as uint64, so a negative balance takes 10 value bytes.
            size = updated + CodedOutputByteBufferNano.computeUInt64Size(2, this.fundbalances_);
         }

         return size;
      }

      public long getFundbalances() {
         return this.fundbalances_;
      }

      public boolean hasFundbalances() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public TransferAccounts_Response setFundbalances(long value) {
         this.fundbalances_ = value;
         this.bitField0_ |= 1;
         return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         TransferAccountsRequest.TransferAccounts_Request param = this.requestParam;
         if (param != null) {
            // The nested request becomes a length-delimited field 1 whose body comes from its own
            // writeTo.
            output.writeMessage(1, param);
         }

         if ((this.bitField0_ & 1) != 0) {
            output.writeUInt64(2, this.fundbalances_);
         }

         super.writeTo(output);
      }

      public static TransferAccounts_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
         return (new TransferAccounts_Response()).mergeFrom(input);
      }

      @Override
      public TransferAccounts_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if (tag != 0) {
               // 10 is field 1 length-delimited (the nested request) and 16 is field 2 varint (the
               // balance).
               if (tag != 10) {
                  if (tag != 16) {
                     if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.fundbalances_ = input.readUInt64();
                     this.bitField0_ |= 1;
                  }
               } else {
                  // An existing nested object is reused, so a repeated field 1 or a merge into a
                  // filled response adds to the same object instead of replacing it.
                  if (this.requestParam == null) {
                     this.requestParam = new TransferAccountsRequest.TransferAccounts_Request();
                  }

                  input.readMessage(this.requestParam);
               }
            } else {
               return this;
            }
         }
      }
   }
}
