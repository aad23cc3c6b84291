/*
 * Holds a protobuf nano message with one optional unsigned 32-bit field, tradeDate_ (field 1),
 * tracked by presence bit 0x1, and converts it to and from the wire format. Setting the field
 * raises the bit, and sizing and writing emit field 1 only when that bit is set. Parsing reads
 * tags until tag 0, storing field 1 and skipping anything else.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BlockAttackRequest {
  public static final class BlockAttack_Request extends MessageNano {

    /**
     * Shared zero-length array, created once under double-checked locking on
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile BlockAttack_Request[] _emptyArray;

    public static BlockAttack_Request[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BlockAttack_Request[0];
          }
        }
      }
      return _emptyArray;
    }
    private int bitField0_;
    private int tradeDate_;

    public BlockAttack_Request() {
      clear();
    }

    public static BlockAttack_Request parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new BlockAttack_Request(), data);
    }

    /**
     * Resets cachedSize to -1 so the size is recomputed on its next use.
     */
    public BlockAttack_Request clear() {
      bitField0_ = 0;
      tradeDate_ = 0;
      cachedSize = -1;
      return this;
    }

    public BlockAttack_Request clearTradeDate() {
      tradeDate_ = 0;
      bitField0_ =  (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        // Tag 8 takes one byte, and the value takes one to five bytes; a value under 128 takes
        // one.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, tradeDate_);
      }
      return size;
    }

    /**
     * Returns 0 when unset; hasTradeDate() separates that case from an explicit 0.
     */
    public int getTradeDate() {
      return tradeDate_;
    }

    public boolean hasTradeDate() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public BlockAttack_Request setTradeDate(int value) {
      tradeDate_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, tradeDate_);
      }
      super.writeTo(output);
    }

    public static BlockAttack_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new BlockAttack_Request()
          .mergeFrom(input);
    }

    /**
     * Repeated tag-8 entries overwrite one another, so the last value wins.
     */
    @Override
    public BlockAttack_Request mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            tradeDate_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          default: {
            // Unknown fields are skipped; a false return on an end-group tag stops parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }
}
