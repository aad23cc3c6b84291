/*
 * Defines a protobuf-nano response that carries a request message as field 1 and a repeated list
 * of RecordPreview entries as field 2, along with the nested RecordPreview message holding id,
 * stock and time. The response itself has no presence bits: input is written when it is non-null,
 * and output is written element by element with null entries skipped. mergeFrom creates the
 * request message the first time it sees field 1 and merges into it. It grows the output array by
 * whole runs of consecutive field-2 entries. RecordPreview follows the same presence-bit pattern
 * as the request message.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetAllRecordResponse {

  public static final class GetAllRecord_Response extends
      MessageNano {

    private static volatile GetAllRecord_Response[] _emptyArray;
    public static GetAllRecord_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetAllRecord_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    // input = 1;
    public GetAllRecordRequest.GetAllRecord_Request input;

    // output = 2;
    public RecordPreview[] output;

    public GetAllRecord_Response() {
      clear();
    }

    public GetAllRecord_Response clear() {
      input = null;
      // Sharing one zero-length array across instances costs nothing, because such an array has no
      // slots that could be written.
      output = RecordPreview.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(
        CodedOutputByteBufferNano output) throws IOException {
      // The parameter named output is the stream and shadows the field, so the field is reached as
      // this.output below.
      if (input != null) {
        output.writeMessage(1, input);
      }
      // Each non-null element is written as its own field-2 record with its own tag and length
      // prefix. Null entries are skipped, so a parsed copy can be shorter than this array.
      if (this.output != null && this.output.length > 0) {
        for (int i = 0; i < this.output.length; i++) {
          RecordPreview element = this.output[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (input != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, input);
      }
      // Here no parameter shadows the field, so output is the array. The loop mirrors writeTo and
      // skips the same null entries.
      if (output != null && output.length > 0) {
        for (int i = 0; i < output.length; i++) {
          RecordPreview element = output[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetAllRecord_Response mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(
                input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited. A second occurrence merges into the existing
          // request instead of replacing it, following protobuf's rule for embedded messages.
          case 10: {
            if (this.input == null) {
              this.input = new GetAllRecordRequest.GetAllRecord_Request();
            }
            // input here is the stream parameter, while this.input is the message field being
            // filled.
            input.readMessage(this.input);
            break;
          }
          case 18: {
            // WireFormatNano.getRepeatedFieldArrayLength is given tag 18 and its result sizes the new array as the run of consecutive
            // field-2 elements.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input,
                    18);
            // Existing elements are kept and a later run is appended. For example, an output of 2
            // elements plus a run of 3 gives a 5-slot array, with the old pair copied to slots 0
            // and 1 and new entries placed at 2, 3 and 4.
            int i = output == null
                ? 0
                : output.length;
            RecordPreview[] newArray =
                new RecordPreview[i + arrayLength];
            if (i != 0) {
              System.arraycopy(output, 0,
                  newArray, 0, i);
            }
            // Every element except the last is followed by input.readTag() to consume the next element's
            // tag. The last one is not, so the outer loop's readTag() reads the tag that follows the
            // run.
            while (i < newArray.length - 1) {
              newArray[i] = new RecordPreview();
              input.readMessage(
                  newArray[i]);
              input.readTag();
              i++;
            }
            newArray[i] = new RecordPreview();
            input.readMessage(newArray[i]);
            // The field is replaced only after every element has been read, so an exception from
            // readMessage partway through leaves the previous array untouched.
            output = newArray;
            break;
          }
        }
      }
    }

    public static GetAllRecord_Response parseFrom(
        CodedInputByteBufferNano input)
        throws IOException {
      return new GetAllRecord_Response().mergeFrom(input);
    }

    public static GetAllRecord_Response parseFrom(
        byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
          .mergeFrom(new GetAllRecord_Response(), data);
    }

    /**
     * Nested message for a single list entry. Tags 8, 16 and 24 are fields 1, 2 and 3, each a
     * varint.
     */
    public static final class RecordPreview extends
        MessageNano {

      private static volatile RecordPreview[] _emptyArray;
      public static RecordPreview[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new RecordPreview[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Presence bits are 0x1 id, 0x2 stock and 0x4 time. Only fields whose bit is set are written
       * and sized.
       */
      private int bitField0_;

      // id = 1;
      private long id_;
      public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
      }
      public long getId() {
        return id_;
      }
      public RecordPreview setId(long value) {
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      public RecordPreview clearId() {
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      // stock = 2;
      private int stock_;
      public boolean hasStock() {
        return (bitField0_ & 0x00000002) != 0;
      }
      public int getStock() {
        return stock_;
      }
      public RecordPreview setStock(int value) {
        stock_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      public RecordPreview clearStock() {
        stock_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // time = 3;
      private long time_;
      public boolean hasTime() {
        return (bitField0_ & 0x00000004) != 0;
      }
      public long getTime() {
        return time_;
      }
      public RecordPreview setTime(long value) {
        time_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
      public RecordPreview clearTime() {
        time_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public RecordPreview() {
        clear();
      }

      public RecordPreview clear() {
        bitField0_ = 0;
        id_ = 0L;
        stock_ = 0;
        time_ = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(
          CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeUInt64(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          // stock travels as an unsigned 32-bit varint and is read back with readUInt32, so the
          // int's bits round-trip unchanged.
          output.writeUInt32(2, stock_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          output.writeUInt64(3, time_);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          size += CodedOutputByteBufferNano
            .computeUInt64Size(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano
            .computeUInt32Size(2, stock_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          size += CodedOutputByteBufferNano
            .computeUInt64Size(3, time_);
        }
        return size;
      }

      /**
       * When this is called through readMessage from the response parser, input is limited to this
       * entry's length. A tag of 0 therefore ends only this entry, not the whole stream.
       */
      @Override
      public RecordPreview mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!WireFormatNano.parseUnknownField(
                  input, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // A repeated field number overwrites the earlier value, so the last occurrence on
              // the wire wins.
              id_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              stock_ = input.readUInt32();
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              time_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      }

      public static RecordPreview parseFrom(
          CodedInputByteBufferNano input)
          throws IOException {
        return new RecordPreview().mergeFrom(input);
      }

      public static RecordPreview parseFrom(
          byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new RecordPreview(), data);
      }
    }
  }
}
