/*
 * Defines a nano-protobuf request message with six optional scalar fields: sid (uint32, field 1),
 * token (string, 2), encrypt (string, 3), type (uint32, 4), flag (int32, 5) and account (string,
 * 6). Each field has a setter that stores the value and sets a presence bit, a has-method that
 * tests the bit, and a clear-method that resets both. computeSerializedSize and writeTo emit just
 * the fields whose bits are set, and mergeFrom sets bits as fields arrive.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface DownloadReferalGoodsInfoRequest {

  final class DownloadReferalGoodsInfo_Request extends MessageNano {
    private static volatile DownloadReferalGoodsInfo_Request[] _emptyArray;
    private int sid_;
    /**
     * Presence bits follow field numbers: sid 0x1, token 0x2, encrypt 0x4, type 0x8, flag 0x10,
     * account 0x20, which differs from the order the value fields are declared in.
     */
    private int bitField0_;
    private String token_;
    private int flag_;
    private String encrypt_;
    private int type_;
    private String account_;

    public DownloadReferalGoodsInfo_Request() {
      clear();
    }

    public static DownloadReferalGoodsInfo_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DownloadReferalGoodsInfo_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static DownloadReferalGoodsInfo_Request parseFrom(byte[] input)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DownloadReferalGoodsInfo_Request(), input);
    }

    /**
     * Resets every value to its default and every presence bit to 0, then marks the cached size
     * stale with -1 so it is recomputed.
     */
    public DownloadReferalGoodsInfo_Request clear() {
      bitField0_ = 0;
      sid_ = 0;
      token_ = "";
      encrypt_ = "";
      type_ = 0;
      flag_ = 0;
      account_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Clearing drops the field from the output entirely, unlike setAccount(""), which still writes
     * an empty string at field 6.
     */
    public DownloadReferalGoodsInfo_Request clearAccount() {
      account_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    public DownloadReferalGoodsInfo_Request clearEncrypt() {
      encrypt_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public DownloadReferalGoodsInfo_Request clearFlag() {
      flag_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public DownloadReferalGoodsInfo_Request clearSid() {
      sid_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public DownloadReferalGoodsInfo_Request clearToken() {
      token_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public DownloadReferalGoodsInfo_Request clearType() {
      type_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Sizes fields 1 to 6 in order under the same bit tests writeTo uses; the two must agree for
      // any length prefix built from this size to match the bytes.
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        // uint32 and int32 differ for negative ints: sid or type at -1 counts as a 5-byte varint,
        // while flag at -1 counts as 10 bytes, each plus one tag byte.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.encrypt_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(4, this.type_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.flag_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.account_);
      }
      return size;
    }

    public String getAccount() {
      return account_;
    }

    public String getEncrypt() {
      return encrypt_;
    }

    public int getFlag() {
      return flag_;
    }

    public int getSid() {
      return sid_;
    }

    public String getToken() {
      return token_;
    }

    public int getType() {
      return type_;
    }

    public boolean hasAccount() {
      return (bitField0_ & 0x00000020) != 0;
    }

    public boolean hasEncrypt() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasFlag() {
      return (bitField0_ & 0x00000010) != 0;
    }

    public boolean hasSid() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public boolean hasToken() {
      return (bitField0_ & 0x00000002) != 0;
    }

    public boolean hasType() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public DownloadReferalGoodsInfo_Request setAccount(String value) {
      // Null is refused by each string setter, so a null cannot reach sizing or writing through a
      // setter.
      if (value == null) {
        throw new NullPointerException();
      }
      account_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public DownloadReferalGoodsInfo_Request setEncrypt(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      encrypt_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    /**
     * No range check: any int is stored, and its wire size follows the int32 rule noted in
     * computeSerializedSize.
     */
    public DownloadReferalGoodsInfo_Request setFlag(int value) {
      flag_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public DownloadReferalGoodsInfo_Request setSid(int value) {
      sid_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public DownloadReferalGoodsInfo_Request setToken(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      token_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public DownloadReferalGoodsInfo_Request setType(int value) {
      type_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes in field-number order; fields whose bit is clear are left out rather than written
      // as defaults.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(1, this.sid_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.token_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.encrypt_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeUInt32(4, this.type_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, this.flag_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, this.account_);
      }
      super.writeTo(output);
    }

    public static DownloadReferalGoodsInfo_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DownloadReferalGoodsInfo_Request().mergeFrom(input);
    }

    @Override
    public DownloadReferalGoodsInfo_Request mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Tags are (field << 3) | wire type: 8, 32 and 40 are varint fields 1, 4 and 5, and 18, 26
      // and 50 are length-delimited fields 2, 3 and 6; 0 marks end of input.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          break;
        }
        {
          switch (tag) {
            case 8: {
              // readUInt32 returns the raw 32 bits as a Java int, so values above 2147483647 read
              // back as negative numbers.
              sid_ = input.readUInt32();
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              // A field that appears twice keeps the last value read.
              token_ = input.readString();
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              encrypt_ = input.readString();
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              type_ = input.readUInt32();
              bitField0_ |= 0x00000008;
              break;
            }
            case 40: {
              flag_ = input.readInt32();
              bitField0_ |= 0x00000010;
              break;
            }
            case 50: {
              account_ = input.readString();
              bitField0_ |= 0x00000020;
              break;
            }
            default: {
              // Unrecognised tags are skipped and not kept; a false result, for an end-group tag,
              // stops parsing early with the fields read so far.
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
