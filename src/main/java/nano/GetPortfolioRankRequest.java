/*
 * Holds a request message of eight optional fields, one string and seven scalars, and converts it
 * to and from the protobuf nano wire format. Each field has a presence bit in bitField0_: setters
 * store a value and raise its bit, clear methods reset the value and drop the bit, and mergeFrom
 * raises the bit for every field it reads. computeSerializedSize and writeTo both test the same
 * bits in field-number order 1 to 8, so they must stay in step for the byte count to match what is
 * written.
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

/**
 * Contains nothing but the nested message class, so it serves only as an enclosing name for it.
 */
public interface GetPortfolioRankRequest {

  public static final class GetPortfolioRank_Request extends MessageNano {

    private static volatile GetPortfolioRank_Request[] _emptyArray;

    /**
     * Creates the shared zero-length array once under the library lock with a second null check
     * inside, and the volatile field lets other threads see the stored reference; every later call
     * returns that same array.
     */
    public static GetPortfolioRank_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPortfolioRank_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence bits: token 0x01, uid 0x02, type 0x04, aid 0x08, sort 0x10, asc 0x20, pos 0x40, req
     * 0x80.
     */
    private int bitField0_;
    private String token_;
    private int uid_;
    private int type_;
    private int aid_;
    private int sort_;
    private boolean asc_;
    private int pos_;
    private int req_;

    /**
     * Calling clear here leaves every field at its default with no presence bit set.
     */
    public GetPortfolioRank_Request() {
      super();
      this.clear();
    }

    public int getAid() {
      return aid_;
    }

    public boolean getAsc() {
      return asc_;
    }

    public int getPos() {
      return pos_;
    }

    public int getReq() {
      return req_;
    }

    public int getSort() {
      return sort_;
    }

    public String getToken() {
      return token_;
    }

    public int getType() {
      return type_;
    }

    public int getUid() {
      return uid_;
    }

    /**
     * Each has method reports the presence bit, not the value, so setAid(0) makes hasAid true even
     * though getAid still returns the default 0.
     */
    public boolean hasAid() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public boolean hasAsc() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public boolean hasPos() {
      return (bitField0_ & 0x00000040) != 0;
    }

    public boolean hasReq() {
      return (bitField0_ & 0x00000080) != 0;
    }

    public boolean hasSort() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public boolean hasToken() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public boolean hasType() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasUid() {
      return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * Setting cachedSize to -1 keeps a size computed before the reset from being reused.
     */
    public GetPortfolioRank_Request clear() {
      bitField0_ = 0x00000000;
      this.token_ = "";
      this.uid_ = 0;
      this.type_ = 0;
      this.aid_ = 0;
      this.sort_ = 0;
      this.asc_ = false;
      this.pos_ = 0;
      this.req_ = 0;
      this.cachedSize = -1;
      return this;
    }

    /**
     * Each single-field clear restores that field's default and drops only its own bit, so the
     * field is no longer serialized.
     */
    public GetPortfolioRank_Request clearAid() {
      this.aid_ = 0;
      bitField0_ &= ~0x00000008;
      return this;
    }

    public GetPortfolioRank_Request clearAsc() {
      this.asc_ = false;
      bitField0_ &= ~0x00000020;
      return this;
    }

    public GetPortfolioRank_Request clearPos() {
      this.pos_ = 0;
      bitField0_ &= ~0x00000040;
      return this;
    }

    public GetPortfolioRank_Request clearReq() {
      this.req_ = 0;
      bitField0_ &= ~0x00000080;
      return this;
    }

    public GetPortfolioRank_Request clearSort() {
      this.sort_ = 0;
      bitField0_ &= ~0x00000010;
      return this;
    }

    public GetPortfolioRank_Request clearToken() {
      this.token_ = "";
      bitField0_ &= ~0x00000001;
      return this;
    }

    public GetPortfolioRank_Request clearType() {
      this.type_ = 0;
      bitField0_ &= ~0x00000004;
      return this;
    }

    public GetPortfolioRank_Request clearUid() {
      this.uid_ = 0;
      bitField0_ &= ~0x00000002;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class size and adds each set field's tag plus value; for example, uid
      // set to 5 adds 2 bytes (tag 16 and varint 5 take one byte each), and token "ab" adds 4
      // (tag, length and two bytes).
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.type_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.aid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        // Field 5 uses different size and write helpers from the other ints, so its encoding
        // differs; keep CodedOutputByteBufferNano.computeInt32Size here paired with output.writeInt32 in writeTo and input.readInt32 in mergeFrom.
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.sort_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.asc_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(7, this.pos_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, this.req_);
      }
      return size;
    }

    @Override
    public GetPortfolioRank_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag returns 0, which ends the message; each tag is the field number
      // shifted left by three, ORed with the wire type.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with the length-delimited type; 16 through 64 are fields 2 to 8 with
          // the varint type. If a field repeats in the input, the later value overwrites the
          // earlier one and its bit stays set.
          case 10:
            this.token_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          case 16:
            this.uid_ = input.readUInt32();
            bitField0_ |= 0x00000002;
            break;
          case 24:
            this.type_ = input.readUInt32();
            bitField0_ |= 0x00000004;
            break;
          case 32:
            this.aid_ = input.readUInt32();
            bitField0_ |= 0x00000008;
            break;
          case 40:
            this.sort_ = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          case 48:
            this.asc_ = input.readBool();
            bitField0_ |= 0x00000020;
            break;
          case 56:
            this.pos_ = input.readUInt32();
            bitField0_ |= 0x00000040;
            break;
          case 64:
            this.req_ = input.readUInt32();
            bitField0_ |= 0x00000080;
            break;
          default:
            // Unknown tags are passed to WireFormatNano.parseUnknownField; a false result stops parsing and returns what has
            // been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in the same order and under the same bit tests as computeSerializedSize, so
      // the bytes written match the computed size.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.token_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeUInt32(2, this.uid_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeUInt32(3, this.type_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, this.aid_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, this.sort_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeBool(6, this.asc_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeUInt32(7, this.pos_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeUInt32(8, this.req_);
      }
      // The base class contribution is written after the known fields.
      super.writeTo(output);
    }

    public static GetPortfolioRank_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when the bytes cannot be parsed as this message.
      return MessageNano.mergeFrom(new GetPortfolioRank_Request(), data);
    }

    public static GetPortfolioRank_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until the end tag or until an unknown field is not accepted, returning whatever
      // fields were read up to then.
      return new GetPortfolioRank_Request().mergeFrom(input);
    }

    /**
     * Every setter raises its field's presence bit, so even a default value is serialized, and
     * returns this so calls can be chained.
     */
    public GetPortfolioRank_Request setAid(int value) {
      this.aid_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public GetPortfolioRank_Request setAsc(boolean value) {
      this.asc_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public GetPortfolioRank_Request setPos(int value) {
      this.pos_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public GetPortfolioRank_Request setReq(int value) {
      this.req_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }

    public GetPortfolioRank_Request setSort(int value) {
      this.sort_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public GetPortfolioRank_Request setToken(String value) {
      // A null token throws NullPointerException here, so writeString and computeStringSize never
      // receive null.
      this.token_ = Objects.requireNonNull(value);
      bitField0_ |= 0x00000001;
      return this;
    }

    public GetPortfolioRank_Request setType(int value) {
      this.type_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public GetPortfolioRank_Request setUid(int value) {
      this.uid_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
  }
}
