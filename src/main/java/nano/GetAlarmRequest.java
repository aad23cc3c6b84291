/*
 * Holds one request message with a token string, a user string, a product int and a repeated int
 * list named stock, and converts it to and from the protobuf wire format through the nano runtime.
 * Whether each of the three single fields is present is tracked in bitField0_. Setters turn a
 * field's bit on, the per-field clear methods turn it off, and computeSerializedSize and writeTo
 * emit only fields whose bit is set. stock has no presence bit: it is written whenever it holds
 * elements, one tagged varint per element. mergeFrom accepts stock in both the unpacked and the
 * packed form and appends to what is already held.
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

public interface GetAlarmRequest {
  final class GetAlarm_Request extends MessageNano {
    /**
     * Shared zero-length array, created once under InternalNano.LOCK by double-checked locking. It is
     * volatile so other threads see the fully built array.
     */
    private static volatile GetAlarm_Request[] _emptyArray;
    /**
     * Presence bits: 1 is token, 2 is user, 4 is product; a field whose bit is clear is left out
     * of the output even if its value is not the default.
     */
    private int bitField0_;
    private int product_;
    /**
     * Repeated field 4; the size and write passes treat null the same as an empty array, and
     * mergeFrom treats a null array as length zero before appending.
     */
    public int[] stock;
    private String token_;
    private String user_;

    public GetAlarm_Request() {
      clear();
    }

    public static GetAlarm_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAlarm_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static GetAlarm_Request parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetAlarm_Request(), bs);
    }

    public GetAlarm_Request clear() {
      bitField0_ = 0;
      token_ = "";
      user_ = "";
      product_ = 0;
      stock = WireFormatNano.EMPTY_INT_ARRAY;
      // A cachedSize of -1 marks the cached size as stale, so the runtime recomputes it the next
      // time the size is asked for.
      cachedSize = -1;
      return this;
    }

    public GetAlarm_Request clearProduct() {
      product_ = 0;
      // ~4 clears only the product bit, leaving token (1) and user (2) as they were.
      bitField0_ &= ~4;
      return this;
    }

    public GetAlarm_Request clearToken() {
      token_ = "";
      bitField0_ &= ~1;
      return this;
    }

    public GetAlarm_Request clearUser() {
      user_ = "";
      bitField0_ &= ~2;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      if ((bitField0_ & 1) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, token_);
      }
      if ((bitField0_ & 2) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, user_);
      }
      if ((bitField0_ & 4) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, product_);
      }
      // Each stock element costs its varint size plus one tag byte, since tag 32 (field 4, varint)
      // fits in one byte; e.g. {5, 300} gives 1 + 2 data bytes plus 2 tag bytes, 5 in all, and any
      // negative element takes 10 data bytes.
      int[] stock = this.stock;
      if (stock != null && stock.length > 0) {
        int i = 0;
        int dataSize = 0;
        while (true) {
          int[] stock1 = this.stock;
          if (i >= stock1.length) {
            return computeSerializedSize + dataSize + stock1.length * 1;
          }
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(stock1[i]);
          i++;
        }
      } else {
        return computeSerializedSize;
      }
    }

    public int getProduct() {
      return this.product_;
    }

    public String getToken() {
      return this.token_;
    }

    public String getUser() {
      return this.user_;
    }

    public boolean hasProduct() {
      return (this.bitField0_ & 4) != 0;
    }

    public boolean hasToken() {
      return (this.bitField0_ & 1) != 0;
    }

    public boolean hasUser() {
      return (this.bitField0_ & 2) != 0;
    }

    public GetAlarm_Request setProduct(int product) {
      this.product_ = product;
      this.bitField0_ |= 4;
      return this;
    }

    public GetAlarm_Request setToken(String token) {
      // A null token throws here, so writeTo never has to handle a null string.
      Objects.requireNonNull(token);
      this.token_ = token;
      this.bitField0_ |= 1;
      return this;
    }

    public GetAlarm_Request setUser(String user) {
      Objects.requireNonNull(user);
      this.user_ = user;
      this.bitField0_ |= 2;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
        output.writeString(1, this.token_);
      }
      if ((this.bitField0_ & 2) != 0) {
        output.writeString(2, this.user_);
      }
      if ((this.bitField0_ & 4) != 0) {
        output.writeInt32(3, this.product_);
      }
      // stock is written unpacked, each element with its own field-4 tag, which is the one tag
      // byte per element counted in computeSerializedSize.
      int[] stock = this.stock;
      if (stock != null && stock.length > 0) {
        int i = 0;
        while (true) {
          int[] stock1 = this.stock;
          if (i >= stock1.length) {
            break;
          }
          output.writeInt32(4, stock1[i]);
          i++;
        }
      }
      super.writeTo(output);
    }

    public static GetAlarm_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GetAlarm_Request().mergeFrom(input);
    }

    @Override
    public GetAlarm_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tags are the field number shifted left three bits plus the wire type: 10 is field 1
        // length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint.
        if (tag == 10) {
          this.token_ = input.readString();
          this.bitField0_ |= 1;
        } else if (tag == 18) {
          this.user_ = input.readString();
          this.bitField0_ |= 2;
        } else if (tag == 24) {
          this.product_ = input.readInt32();
          this.bitField0_ |= 4;
        } else if (tag == 32) {
          // The runtime counts the run of consecutive tag-32 entries starting here and rewinds, so
          // the array grows once; e.g. three in a row on top of two held values gives a length of
          // 5.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
          int[] stock = this.stock;
          int length = stock == null ? 0 : stock.length;
          int[] newArray = new int[(length + arrayLength)];
          if (length != 0) {
            System.arraycopy(this.stock, 0, newArray, 0, length);
          }
          int i = length;
          // Every element but the last is followed by readTag to consume the next tag 32 in the
          // run; the last leaves the following tag for the outer loop to read.
          while (i < newArray.length - 1) {
            newArray[i] = input.readInt32();
            input.readTag();
            i++;
          }
          newArray[i] = input.readInt32();
          this.stock = newArray;
        } else if (tag == 34) {
          // packed encoding: count the elements first, then rewind and read them
          int limit = input.pushLimit(input.readRawVarint32());
          // The start of the packed bytes is kept so the second pass can reread them after
          // counting.
          int position = input.getPosition();
          int elementCount = 0;
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            elementCount++;
          }
          input.rewindToPosition(position);
          int[] stock = this.stock;
          int length2 = stock == null ? 0 : stock.length;
          int[] newArray2 = new int[(length2 + elementCount)];
          if (length2 != 0) {
            System.arraycopy(this.stock, 0, newArray2, 0, length2);
          }
          int i2 = length2;
          while (i2 < newArray2.length) {
            newArray2[i2] = input.readInt32();
            i2++;
          }
          this.stock = newArray2;
          // Restores the enclosing limit so parsing continues after the packed block.
          input.popLimit(limit);
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }
}
