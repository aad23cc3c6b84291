/*
 * Defines a protobuf nano request message with a string token and seven 32-bit fields, all
 * optional and tracked in one presence bitmask. Setters store a value and set its bit, clear
 * methods reset the value and drop the bit, and mergeFrom sets bits as it decodes. The has-methods
 * therefore report whether a value was set or parsed, not whether it is nonzero.
 * computeSerializedSize and writeTo emit only fields whose bit is set, in field-number order 1 to
 * 8, with matching encodings, so a computed size matches the written bytes.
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

public interface BizStatRequest {
public static final class BizStat_Request extends MessageNano {

  private static volatile BizStat_Request[] _emptyArray;

  public static BizStat_Request[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BizStat_Request[0];
        }
      }
    }
    return _emptyArray;
  }
  public static BizStat_Request parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BizStat_Request(), data);
  }

  /**
   * Bits map to fields in number order: 0x1 token (1), 0x2 userid (2), 0x4 accid (3), 0x8 zoneid
   * (4), 0x10 goodsid (5), 0x20 pos (6), 0x40 req (7) and 0x80 resetidx (8).
   */
  private int bitField0_;

  private String token_;
  private int userid_;
  private int accid_;
  private int zoneid_;
  private int goodsid_;
  private int pos_;
  private int req_;
  private int resetidx_;

  public BizStat_Request() {
    clear();
  }

  public BizStat_Request clear() {
    bitField0_ = 0;
    token_ = "";
    userid_ = 0;
    accid_ = 0;
    zoneid_ = 0;
    goodsid_ = 0;
    pos_ = 0;
    req_ = 0;
    resetidx_ = 0;
    // Invalidates the cached serialized size so it is recomputed after a reset.
    cachedSize = -1;
    return this;
  }

  public BizStat_Request clearAccid() {
    accid_ = 0;
    bitField0_ = (bitField0_ & ~0x4);
    return this;
  }
  public BizStat_Request clearGoodsid() {
    goodsid_ = 0;
    bitField0_ = (bitField0_ & ~0x10);
    return this;
  }
  public BizStat_Request clearPos() {
    pos_ = 0;
    bitField0_ = (bitField0_ & ~0x20);
    return this;
  }

  public BizStat_Request clearReq() {
    req_ = 0;
    bitField0_ = (bitField0_ & ~0x40);
    return this;
  }

  public BizStat_Request clearResetidx() {
    resetidx_ = 0;
    bitField0_ = (bitField0_ & ~0x80);
    return this;
  }
  /**
   * Drops only the token's bit, so a cleared token is no longer written while the other fields
   * keep their presence.
   */
  public BizStat_Request clearToken() {
    token_ = "";
    bitField0_ = (bitField0_ & ~0x1);
    return this;
  }
  public BizStat_Request clearUserid() {
    userid_ = 0;
    bitField0_ = (bitField0_ & ~0x2);
    return this;
  }

  public BizStat_Request clearZoneid() {
    zoneid_ = 0;
    bitField0_ = (bitField0_ & ~0x8);
    return this;
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, token_);
    }
    if ((bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, userid_);
    }
    // accid is fixed32, so it always takes four value bytes plus a one-byte tag whatever its
    // value. The uint32 fields take one to five bytes as varints.
    if ((bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeFixed32Size(3, accid_);
    }
    if ((bitField0_ & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(4, zoneid_);
    }
    if ((bitField0_ & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, goodsid_);
    }
    if ((bitField0_ & 0x20) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, pos_);
    }
    if ((bitField0_ & 0x40) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(7, req_);
    }
    if ((bitField0_ & 0x80) != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(8, resetidx_);
    }
    return size;
  }

  public int getAccid() {
    return accid_;
  }

  public int getGoodsid() {
    return goodsid_;
  }

  public int getPos() {
    return pos_;
  }

  public int getReq() {
    return req_;
  }

  public int getResetidx() {
    return resetidx_;
  }

  public String getToken() {
    return token_;
  }

  public int getUserid() {
    return userid_;
  }

  public int getZoneid() {
    return zoneid_;
  }

  public boolean hasAccid() {
    return (bitField0_ & 0x4) != 0;
  }

  public boolean hasGoodsid() {
    return (bitField0_ & 0x10) != 0;
  }
  public boolean hasPos() {
    return (bitField0_ & 0x20) != 0;
  }
  public boolean hasReq() {
    return (bitField0_ & 0x40) != 0;
  }
  public boolean hasResetidx() {
    return (bitField0_ & 0x80) != 0;
  }
  public boolean hasToken() {
    return (bitField0_ & 0x1) != 0;
  }
  public boolean hasUserid() {
    return (bitField0_ & 0x2) != 0;
  }

  public boolean hasZoneid() {
    return (bitField0_ & 0x8) != 0;
  }
  public BizStat_Request setAccid(final int v) {
    accid_ = v;
    bitField0_ |= 0x4;
    return this;
  }
  public BizStat_Request setGoodsid(final int v) {
    goodsid_ = v;
    bitField0_ |= 0x10;
    return this;
  }
  public BizStat_Request setPos(final int v) {
    pos_ = v;
    bitField0_ |= 0x20;
    return this;
  }
  public BizStat_Request setReq(final int v) {
    req_ = v;
    bitField0_ |= 0x40;
    return this;
  }
  public BizStat_Request setResetidx(final int v) {
    resetidx_ = v;
    bitField0_ |= 0x80;
    return this;
  }
  /**
   * Rejects null with a NullPointerException before touching any state, so this setter can never
   * leave token_ null for writeString.
   */
  public BizStat_Request setToken(final String v) {
    Objects.requireNonNull(v);
    token_ = v;
    bitField0_ |= 0x1;
    return this;
  }
  public BizStat_Request setUserid(final int v) {
    userid_ = v;
    bitField0_ |= 0x2;
    return this;
  }
  public BizStat_Request setZoneid(final int v) {
    zoneid_ = v;
    bitField0_ |= 0x8;
    return this;
  }

  @Override
  public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 0x1) != 0) {
      output.writeString(1, token_);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeUInt32(2, userid_);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeFixed32(3, accid_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeUInt32(4, zoneid_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.writeUInt32(5, goodsid_);
    }
    if ((bitField0_ & 0x20) != 0) {
      output.writeUInt32(6, pos_);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.writeUInt32(7, req_);
    }
    if ((bitField0_ & 0x80) != 0) {
      output.writeUInt32(8, resetidx_);
    }
    // The base class adds its part after all eight known fields.
    super.writeTo(output);
  }
  public static BizStat_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
    return new BizStat_Request().mergeFrom(input);
  }

  @Override
  public BizStat_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    // Loops until tag 0 marks the end of input. Each case tag is (field number << 3) | wire type;
    // for example, 16 = (2 << 3) | 0 is userid as a varint. Unknown tags are skipped and
    // discarded, and parseUnknownField returning false on an end-group tag ends the message.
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
        // Tag 10 = (1 << 3) | 2, so the token arrives length-delimited and is decoded as UTF-8.
        case 10: {
          token_ = input.readString();
          bitField0_ |= 0x1;
          break;
        }
        case 16: {
          userid_ = input.readUInt32();
          bitField0_ |= 0x2;
          break;
        }
        // Tag 29 = (3 << 3) | 5, where wire type 5 is fixed 32-bit, matching writeFixed32. An
        // accid sent as a varint would arrive under tag 24 and be skipped as unknown.
        case 29: {
          accid_ = input.readFixed32();
          bitField0_ |= 0x4;
          break;
        }
        case 32: {
          zoneid_ = input.readUInt32();
          bitField0_ |= 0x8;
          break;
        }
        case 40: {
          goodsid_ = input.readUInt32();
          bitField0_ |= 0x10;
          break;
        }
        case 48: {
          pos_ = input.readUInt32();
          bitField0_ |= 0x20;
          break;
        }
        case 56: {
          req_ = input.readUInt32();
          bitField0_ |= 0x40;
          break;
        }
        // For any repeated scalar field in the input the last occurrence wins, since each case
        // overwrites the stored value.
        case 64: {
          resetidx_ = input.readUInt32();
          bitField0_ |= 0x80;
          break;
        }
      }
    }
  }
}

}
