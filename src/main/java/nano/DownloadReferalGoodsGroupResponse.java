/*
 * Defines a nano-protobuf message holding an embedded DownloadReferalGoodsGroup_Request as field 1
 * and a repeated list of GroupDetail messages as field 2. Each GroupDetail has an optional 64-bit
 * id (field 1) and string name (field 2). mergeFrom reads tags until the input ends and hands each
 * nested message to that message's own mergeFrom, and writeTo emits exactly what
 * computeSerializedSize counts. The outer message marks absence with null or an empty array, while
 * GroupDetail tracks presence in a bit field.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface DownloadReferalGoodsGroupResponse {

  final class DownloadReferalGoodsGroup_Response extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray() under the library-wide lock; volatile
     * so a thread that reads it non-null also sees the finished array.
     */
    private static volatile DownloadReferalGoodsGroup_Response[] _emptyArray;
    /**
     * Repeated field 2; clear() sets it to the shared empty array, yet sizing and writing also
     * accept null and skip null elements.
     */
    public GroupDetail[] output;
    public DownloadReferalGoodsGroupRequest.DownloadReferalGoodsGroup_Request input;

    public DownloadReferalGoodsGroup_Response() {
      clear();
    }

    public static DownloadReferalGoodsGroup_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DownloadReferalGoodsGroup_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static DownloadReferalGoodsGroup_Response parseFrom(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DownloadReferalGoodsGroup_Response(), input);
    }

    public DownloadReferalGoodsGroup_Response clear() {
      input = null;
      output = GroupDetail.emptyArray();
      // -1 marks the cached serialized size stale, so MessageNano recomputes it through
      // computeSerializedSize.
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Must count exactly the bytes writeTo emits, under the same null checks, or length prefixes
      // written when this message is embedded will not match its body.
      int size = super.computeSerializedSize();
      if (this.input != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.input);
      }
      if (this.output != null && this.output.length > 0) {
        for (int i = 0; i < this.output.length; i++) {
          GroupDetail element = this.output[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The parameter named output hides the output field, so the field is reached as this.output;
      // field 1 goes out before field 2.
      if (this.input != null) {
        output.writeMessage(1, this.input);
      }
      if (this.output != null && this.output.length > 0) {
        for (int i = 0; i < this.output.length; i++) {
          GroupDetail element = this.output[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    public static DownloadReferalGoodsGroup_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DownloadReferalGoodsGroup_Response().mergeFrom(input);
    }

    @Override
    public DownloadReferalGoodsGroup_Response mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // A tag is the field number shifted left three bits plus the wire type, so 10 is field 1 and
      // 18 is field 2, both length-delimited; readTag gives 0 at end of input.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        {
          switch (tag) {
            case 10: {
              // The parameter input hides the field, hence this.input; a repeated field-1 entry
              // merges into the existing object instead of replacing it.
              if (this.input == null) {
                this.input = new DownloadReferalGoodsGroupRequest.DownloadReferalGoodsGroup_Request();
              }
              input.readMessage(this.input);
              break;
            }
            case 18: {
              // Grow the array by the run of consecutive repeated entries
              int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              // getRepeatedFieldArrayLength counts the back-to-back field-2 entries and leaves the
              // stream at the first one; entries from earlier runs are copied to the front and
              // kept.
              int currentLength = this.output == null ? 0 : this.output.length;
              int newLength = currentLength + arrayLength;
              GroupDetail[] newArray = new GroupDetail[newLength];
              if (currentLength != 0) {
                System.arraycopy(this.output, 0, newArray, 0, currentLength);
              }
              // All but the last entry are read here, each followed by readTag to step over the
              // next entry's tag; e.g. 2 existing entries and a run of 3 give newLength 5, indexes
              // 2 and 3 here, index 4 below.
              for (; currentLength < newLength - 1; currentLength++) {
                newArray[currentLength] = new GroupDetail();
                input.readMessage(newArray[currentLength]);
                input.readTag();
              }
              // The last entry is read without consuming a tag, so the outer loop's readTag picks
              // up whatever follows the run.
              newArray[currentLength] = new GroupDetail();
              input.readMessage(newArray[currentLength]);
              this.output = newArray;
              break;
            }
            default: {
              // Unknown tags are skipped and not kept; a false result, for an end-group tag,
              // returns the fields read so far.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }
      return this;
    }

    public static final class GroupDetail extends MessageNano {
      private static volatile GroupDetail[] _emptyArray;
      /**
       * Presence bits: 0x1 for id, 0x2 for name; sizing and writing test bits, not values, so
       * setId(0) still puts id on the wire.
       */
      private int bitField0_;
      private long id_;
      private String name_;

      public GroupDetail() {
        clear();
      }

      public static GroupDetail[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new GroupDetail[0];
            }
          }
        }
        return _emptyArray;
      }

      public static GroupDetail parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GroupDetail(), input);
      }

      public GroupDetail clear() {
        bitField0_ = 0;
        id_ = 0L;
        name_ = "";
        cachedSize = -1;
        return this;
      }

      public GroupDetail clearId() {
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public GroupDetail clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        return size;
      }

      public long getId() {
        return id_;
      }

      public String getName() {
        return name_;
      }

      public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
      }

      public boolean hasName() {
        return (bitField0_ & 0x00000002) != 0;
      }

      public GroupDetail setId(long value) {
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      public GroupDetail setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeInt64(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeString(2, this.name_);
        }
        super.writeTo(output);
      }

      public static GroupDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GroupDetail().mergeFrom(input);
      }

      @Override
      public GroupDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int tag = input.readTag();
          if (tag == 0) {
            break;
          }
          {
            switch (tag) {
              case 8: {
                // Tag 8 is field 1 as a varint, tag 18 field 2 length-delimited; a field seen
                // twice keeps the later value.
                id_ = input.readInt64();
                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                name_ = input.readString();
                bitField0_ |= 0x00000002;
                break;
              }
              default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
            }
          }
        }
        return this;
      }
    }
  }
}
