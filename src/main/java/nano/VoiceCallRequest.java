/*
 * Holds a protobuf message with two unsigned 64-bit ids and two strings, and converts it to and
 * from the wire format through the nano runtime. Each field's presence is tracked in bitField0_ (1
 * is uid_, 2 is name_, 4 is cid_, 8 is nick_): setters raise a bit, clear methods reset the value
 * and the bit, hasX reads it, and only flagged fields are counted and written. mergeFrom
 * overwrites each field it finds and leaves the rest alone, so parsing into a used object mixes
 * old and new values.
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

public interface VoiceCallRequest {
  public static final class VoiceCall_Request extends MessageNano {
    private static volatile VoiceCall_Request[] _emptyArray;
    public static VoiceCall_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VoiceCall_Request[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * The same bit tests drive computeSerializedSize and writeTo; if they differed, the computed
     * length would disagree with the bytes emitted.
     */
    private int bitField0_;
    private long uid_;
    private String name_;
    private long cid_;
    private String nick_;

    public VoiceCall_Request() {
      clear();
    }

    public VoiceCall_Request clear() {
      bitField0_ = 0;
      uid_ = 0L;
      name_ = "";
      cid_ = 0L;
      nick_ = "";
      // Resetting cachedSize to -1 makes the next size query recompute from the cleared fields.
      cachedSize = -1;
      return this;
    }

    public VoiceCall_Request clearCid() {
      cid_ = 0L;
      bitField0_ = (bitField0_ & ~4);
      return this;
    }

    public VoiceCall_Request clearName() {
      name_ = "";
      bitField0_ = (bitField0_ & ~2);
      return this;
    }

    public VoiceCall_Request clearNick() {
      nick_ = "";
      bitField0_ = (bitField0_ & ~8);
      return this;
    }

    public VoiceCall_Request clearUid() {
      uid_ = 0L;
      bitField0_ = (bitField0_ & ~1);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 1) != 0) {
        // uid_ is encoded as an unsigned 64-bit varint: values up to 127 take one byte, while any
        // negative long, read as unsigned, takes the full ten bytes.
        size += CodedOutputByteBufferNano.computeUInt64Size(1, uid_);
      }
      if ((bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name_);
      }
      if ((bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeUInt64Size(3, cid_);
      }
      if ((bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, nick_);
      }
      return size;
    }

    public long getCid() {
      return cid_;
    }

    public String getName() {
      return name_;
    }

    public String getNick() {
      return nick_;
    }

    public long getUid() {
      return uid_;
    }

    public boolean hasCid() {
      return (bitField0_ & 4) != 0;
    }

    public boolean hasName() {
      return (bitField0_ & 2) != 0;
    }

    public boolean hasNick() {
      return (bitField0_ & 8) != 0;
    }

    public boolean hasUid() {
      return (bitField0_ & 1) != 0;
    }

    public VoiceCall_Request setCid(long value) {
      cid_ = value;
      bitField0_ |= 4;
      return this;
    }

    public VoiceCall_Request setName(String value) {
      // A null name fails here with NullPointerException, and setNick does the same, so neither
      // string field is ever null; an empty string is accepted and, with its bit set, is still
      // written as a zero-length field.
      Objects.requireNonNull(value);
      name_ = value;
      bitField0_ |= 2;
      return this;
    }

    public VoiceCall_Request setNick(String value) {
      Objects.requireNonNull(value);
      nick_ = value;
      bitField0_ |= 8;
      return this;
    }

    public VoiceCall_Request setUid(long value) {
      uid_ = value;
      bitField0_ |= 1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writing follows field numbers 1 to 4 in the same order and under the same conditions as
      // computeSerializedSize.
      if ((bitField0_ & 1) != 0) {
        output.writeUInt64(1, uid_);
      }
      if ((bitField0_ & 2) != 0) {
        output.writeString(2, name_);
      }
      if ((bitField0_ & 4) != 0) {
        output.writeUInt64(3, cid_);
      }
      if ((bitField0_ & 8) != 0) {
        output.writeString(4, nick_);
      }
      super.writeTo(output);
    }

    public static VoiceCall_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VoiceCall_Request().mergeFrom(input);
    }

    public static VoiceCall_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new VoiceCall_Request(), data);
    }

    @Override public VoiceCall_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags 8 and 24 are fields 1 and 3 as varints, 18 and 34 are fields 2 and 4
        // length-delimited, and 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.uid_ = input.readUInt64();
            bitField0_ |= 1;
            break;
          }
          case 18: {
            this.name_ = input.readString();
            bitField0_ |= 2;
            break;
          }
          case 24: {
            this.cid_ = input.readUInt64();
            bitField0_ |= 4;
            break;
          }
          case 34: {
            this.nick_ = input.readString();
            bitField0_ |= 8;
            break;
          }
          default: {
            // Unknown tags are skipped, so input carrying extra fields still parses; only an
            // end-group tag stops here.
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
