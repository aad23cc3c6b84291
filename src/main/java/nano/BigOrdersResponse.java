/*
 * Defines a protobuf nano response message and the order-entry message it repeats. The response
 * holds a nested request message, a list of order entries and an optional unsigned trade date.
 * Scalar fields sit behind a presence bitmask: setters set a bit, clear methods unset it, and
 * mergeFrom sets it while decoding. writeTo and computeSerializedSize walk the same fields in the
 * same order with the same encodings, so a size computed first matches the bytes written after it.
 * parseFrom builds a fresh instance and lets mergeFrom loop over tags until the input ends.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface BigOrdersResponse {
public static final class BigOrders_Response extends MessageNano {

  /**
   * Zero-length array shared by all callers and created on first demand. It is volatile so the
   * double-checked locking in emptyArray hands other threads a fully built array.
   */
  private static volatile BigOrders_Response[] _emptyArray;

  public static BigOrders_Response[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BigOrders_Response[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Decodes a whole byte array into a new instance through the library helper, which throws
   * InvalidProtocolBufferNanoException on malformed input.
   */
  public static BigOrders_Response parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BigOrders_Response(), data);
  }

  /**
   * One order entry with four optional 32-bit fields numbered 1 to 4. Status is encoded as signed
   * int32 and the other three as uint32.
   */
  public static final class BigOrder extends MessageNano {

    private static volatile BigOrder[] _emptyArray;

    public static BigOrder[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BigOrder[0];
          }
        }
      }
      return _emptyArray;
    }
    public static BigOrder parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BigOrder(), data);
    }

    /**
     * Presence bits are 0x1 sequence, 0x2 index, 0x4 status and 0x8 volume. A field is written
     * only when its bit is set, so an explicit set to 0 is serialized but a cleared field is not.
     */
    private int bitField0_;

    private int sequence_;
    private int index_;
    private int status_;
    private int volume_;

    public BigOrder() {
      clear();
    }

    public BigOrder clear() {
      bitField0_ = 0;
      sequence_ = 0;
      index_ = 0;
      status_ = 0;
      volume_ = 0;
      // Marks the cached serialized size as stale so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    public BigOrder clearIndex() {
      index_ = 0;
      bitField0_ = (bitField0_ & ~0x2);
      return this;
    }
    public BigOrder clearSequence() {
      sequence_ = 0;
      bitField0_ = (bitField0_ & ~0x1);
      return this;
    }
    public BigOrder clearStatus() {
      status_ = 0;
      bitField0_ = (bitField0_ & ~0x4);
      return this;
    }
    public BigOrder clearVolume() {
      volume_ = 0;
      bitField0_ = (bitField0_ & ~0x8);
      return this;
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, sequence_);
      }
      if ((bitField0_ & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, index_);
      }
      if ((bitField0_ & 0x4) != 0) {
        // Field 3 is signed int32, so a negative status is sign-extended and takes ten bytes as a
        // varint.
        size += CodedOutputByteBufferNano.computeInt32Size(3, status_);
      }
      if ((bitField0_ & 0x8) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, volume_);
      }
      return size;
    }

    public int getIndex() {
      return index_;
    }

    public int getSequence() {
      return sequence_;
    }

    public int getStatus() {
      return status_;
    }

    public int getVolume() {
      return volume_;
    }

    public boolean hasIndex() {
      return (bitField0_ & 0x2) != 0;
    }

    public boolean hasSequence() {
      return (bitField0_ & 0x1) != 0;
    }

    public boolean hasStatus() {
      return (bitField0_ & 0x4) != 0;
    }

    public boolean hasVolume() {
      return (bitField0_ & 0x8) != 0;
    }
    public BigOrder setIndex(final int v) {
      index_ = v;
      bitField0_ |= 0x2;
      return this;
    }
    public BigOrder setSequence(final int v) {
      sequence_ = v;
      bitField0_ |= 0x1;
      return this;
    }
    public BigOrder setStatus(final int v) {
      status_ = v;
      bitField0_ |= 0x4;
      return this;
    }
    public BigOrder setVolume(final int v) {
      volume_ = v;
      bitField0_ |= 0x8;
      return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x1) != 0) {
        output.writeUInt32(1, sequence_);
      }
      if ((bitField0_ & 0x2) != 0) {
        output.writeUInt32(2, index_);
      }
      if ((bitField0_ & 0x4) != 0) {
        output.writeInt32(3, status_);
      }
      if ((bitField0_ & 0x8) != 0) {
        output.writeUInt32(4, volume_);
      }
      super.writeTo(output);
    }
    public static BigOrder parseFrom(final CodedInputByteBufferNano input) throws IOException {
      return new BigOrder().mergeFrom(input);
    }

    @Override
    public BigOrder mergeFrom(final CodedInputByteBufferNano input) throws IOException {
      // Reads tags until tag 0 marks the end of input. Each tag is the field number shifted left
      // by three, ORed with the wire type: 8 is field 1, 16 is field 2, 24 is field 3 and 32 is
      // field 4, all varints. A later occurrence of a field overwrites the earlier value.
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags are skipped and not kept; parseUnknownField returns false on an end-group
          // tag, which ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readUInt32();
            bitField0_ |= 0x1;
            sequence_ = value;
            break;
          }
          case 16: {
            int value = input.readUInt32();
            bitField0_ |= 0x2;
            index_ = value;
            break;
          }
          case 24: {
            int value = input.readInt32();
            bitField0_ |= 0x4;
            status_ = value;
            break;
          }
          case 32: {
            int value = input.readUInt32();
            bitField0_ |= 0x8;
            volume_ = value;
            break;
          }
        }
      }
    }
  }

  /**
   * Only bit 0x1 is used, for the trade date; inputParam and outputParam show presence by null and
   * by array length instead.
   */
  private int bitField0_;

  private int tradeDate_;
  /**
   * Nested message, field 1; null means absent, and then it is neither sized nor written.
   */
  public BigOrdersRequest.BigOrders_Request inputParam;
  /**
   * Repeated field 2. clear resets it to the shared empty array rather than null, and null
   * elements are skipped when sizing and writing.
   */
  public BigOrder[] outputParam;

  public BigOrders_Response() {
    clear();
  }

  public BigOrders_Response clear() {
    bitField0_ = 0;
    inputParam = null;
    outputParam = BigOrder.emptyArray();
    tradeDate_ = 0;
    cachedSize = -1;
    return this;
  }

  public BigOrders_Response clearTradeDate() {
    tradeDate_ = 0;
    bitField0_ = (bitField0_ & ~0x1);
    return this;
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (inputParam != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
    }
    // Each non-null entry adds its own tag, length prefix and body, so three entries give three
    // field-2 records. This loop must mirror the one in writeTo.
    if (outputParam != null && outputParam.length > 0) {
      for (int i = 0; i < outputParam.length; i++) {
        final BigOrder element = outputParam[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if ((bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(3, tradeDate_);
    }
    return size;
  }

  public int getTradeDate() {
    return tradeDate_;
  }

  public boolean hasTradeDate() {
    return (bitField0_ & 0x1) != 0;
  }
  public BigOrders_Response setTradeDate(final int v) {
    tradeDate_ = v;
    bitField0_ |= 0x1;
    return this;
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (inputParam != null) {
      output.writeMessage(1, inputParam);
    }
    if (outputParam != null && outputParam.length > 0) {
      for (int i = 0; i < outputParam.length; i++) {
        final BigOrder element = outputParam[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if ((bitField0_ & 0x1) != 0) {
      output.writeUInt32(3, tradeDate_);
    }
    super.writeTo(output);
  }
  public static BigOrders_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
    return new BigOrders_Response().mergeFrom(input);
  }

  @Override
  public BigOrders_Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited. An existing inputParam is merged into rather than
        // replaced, so repeated occurrences combine.
        case 10: {
          if (inputParam == null) {
            inputParam = new BigOrdersRequest.BigOrders_Request();
          }
          input.readMessage(inputParam);
          break;
        }
        case 18: {
          // Counts the consecutive tag-18 records, starting with the one whose tag was just read,
          // then rewinds so they can be read below.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, /* first tag */ 18);
          // New entries are appended after any already parsed, so merging twice accumulates
          // orders. For example, 2 existing entries and 3 new records give a 5-element array, with
          // the old entries copied into slots 0 and 1.
          int i = outputParam == null ? 0 : outputParam.length;
          BigOrder[] newArray = new BigOrder[i + arrayLength];
          if (i != 0) {
            System.arraycopy(outputParam, 0, newArray, 0, i);
          }
          // Every new entry except the last is followed by another tag-18 record, so the tag after
          // it is consumed here; in the example, slots 2 and 3 are read this way.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new BigOrder();
            input.readMessage(newArray[i]);
            input.readTag();  // consume tag
          }
          // The last entry (slot 4 in the example) is read without consuming a following tag,
          // which leaves the next tag for the outer loop.
          newArray[i] = new BigOrder();
          input.readMessage(newArray[i]);
          outputParam = newArray;
          break;
        }
        // Tag 24 here is field 3 of the response, the trade date, and has nothing to do with tag
        // 24 in BigOrder.
        case 24: {
          int value = input.readUInt32();
          bitField0_ |= 0x1;
          tradeDate_ = value;
          break;
        }
      }
    }
  }
}
}
