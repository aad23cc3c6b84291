/*
 * Holds a request message with five optional fields, one string and four ints, and converts it to
 * and from the protocol buffer wire format. Each setter stores a value and raises one presence bit
 * in bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, and
 * mergeFrom sets the bit for each field it reads. clear resets every field and bit, and the
 * constructor calls it, so a new instance starts with nothing present.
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

public interface FundAccountDetailsRequest {

  final class FundAccountDetails_Request extends MessageNano {
    /**
     * Zero-length array created on first use and then shared; the volatile field plus the second
     * check under the library lock keep it to one instance even when first calls race.
     */
    private static volatile FundAccountDetails_Request[] _emptyArray;
    private int accid_;
    /**
     * Presence bits: 1 token, 2 userid, 4 accid, 8 zoneid, 16 moneytype; each has method tests one
     * bit and each clear method drops it.
     */
    private int bitField0_;
    private int moneytype_;
    private String token_;
    private int userid_;
    private int zoneid_;

    public FundAccountDetails_Request() {
      clear();
    }

    public static FundAccountDetails_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FundAccountDetails_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static FundAccountDetails_Request parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FundAccountDetails_Request(), bytes);
    }

    public FundAccountDetails_Request clear() {
      bitField0_ = 0;
      this.token_ = "";
      this.userid_ = 0;
      this.accid_ = 0;
      this.zoneid_ = 0;
      this.moneytype_ = 0;
      // -1 marks the cached serialized size as stale, so the next size query recomputes it instead
      // of reusing an old total.
      cachedSize = -1;
      return this;
    }

    public FundAccountDetails_Request clearAccid() {
      this.accid_ = 0;
      // -5 is the complement of 4, so only the accid bit drops, e.g. bitField0_ 7 becomes 3; the
      // other clear methods use the complements of 16, 1, 2 and 8 the same way.
      this.bitField0_ &= -5;
      return this;
    }

    public FundAccountDetails_Request clearMoneytype() {
      this.moneytype_ = 0;
      this.bitField0_ &= -17;
      return this;
    }

    public FundAccountDetails_Request clearToken() {
      this.token_ = "";
      this.bitField0_ &= -2;
      return this;
    }

    public FundAccountDetails_Request clearUserid() {
      this.userid_ = 0;
      this.bitField0_ &= -3;
      return this;
    }

    public FundAccountDetails_Request clearZoneid() {
      this.zoneid_ = 0;
      this.bitField0_ &= -9;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Adds tag plus payload bytes for each present field, e.g. token "ab" adds 4 (tag, length,
      // two bytes), userid 300 adds 3 (tag and a two-byte varint), accid always adds 5 as fixed32,
      // and moneytype -1 zigzags to 1 and adds 2.
      int computeSerializedSize = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
      }
      if ((this.bitField0_ & 2) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
      }
      if ((this.bitField0_ & 4) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
      }
      if ((this.bitField0_ & 8) != 0) {
        computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
      }
      return (this.bitField0_ & 16) != 0
          ? computeSerializedSize + CodedOutputByteBufferNano.computeSInt32Size(5, this.moneytype_)
          : computeSerializedSize;
    }

    public int getAccid() {
      return this.accid_;
    }

    public int getMoneytype() {
      return this.moneytype_;
    }

    public String getToken() {
      return this.token_;
    }

    public int getUserid() {
      return this.userid_;
    }

    public int getZoneid() {
      return this.zoneid_;
    }

    public boolean hasAccid() {
      return (this.bitField0_ & 4) != 0;
    }

    public boolean hasMoneytype() {
      return (this.bitField0_ & 16) != 0;
    }

    public boolean hasToken() {
      return (this.bitField0_ & 1) != 0;
    }

    public boolean hasUserid() {
      return (this.bitField0_ & 2) != 0;
    }

    public boolean hasZoneid() {
      return (this.bitField0_ & 8) != 0;
    }

    public FundAccountDetails_Request setAccid(int accid) {
      this.accid_ = accid;
      this.bitField0_ |= 4;
      return this;
    }

    public FundAccountDetails_Request setMoneytype(int moneytype) {
      this.moneytype_ = moneytype;
      this.bitField0_ |= 16;
      return this;
    }

    public FundAccountDetails_Request setToken(String token) {
      // A null token throws here before any state changes, so token_ never holds null.
      Objects.requireNonNull(token);
      this.token_ = token;
      this.bitField0_ |= 1;
      return this;
    }

    public FundAccountDetails_Request setUserid(int userid) {
      this.userid_ = userid;
      this.bitField0_ |= 2;
      return this;
    }

    public FundAccountDetails_Request setZoneid(int zoneid) {
      this.zoneid_ = zoneid;
      this.bitField0_ |= 8;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
        output.writeString(1, this.token_);
      }
      if ((this.bitField0_ & 2) != 0) {
        output.writeUInt32(2, this.userid_);
      }
      if ((this.bitField0_ & 4) != 0) {
        output.writeFixed32(3, this.accid_);
      }
      if ((this.bitField0_ & 8) != 0) {
        output.writeUInt32(4, this.zoneid_);
      }
      if ((this.bitField0_ & 16) != 0) {
        output.writeSInt32(5, this.moneytype_);
      }
      // Fields go out in ascending field number before base-class output; this must cover exactly
      // the fields computeSerializedSize counts, or an enclosing message's length prefix will be
      // wrong.
      super.writeTo(output);
    }

    public static FundAccountDetails_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FundAccountDetails_Request().mergeFrom(input);
    }

    @Override
    public FundAccountDetails_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
      // length-delimited, 16, 32 and 40 are fields 2, 4 and 5 as varints, and 29 is field 3 as
      // fixed32. A field seen twice keeps its last value, and fields absent from the input keep
      // their earlier values and bits.
      while (true) {
        int readTag = input.readTag();
        if (readTag == 0) {
          return this;
        }
        if (readTag != 10) {
          if (readTag != 16) {
            if (readTag != 29) {
              if (readTag != 32) {
                if (readTag != 40) {
                  // Unrecognised fields are skipped; a false result stops parsing and returns what
                  // was read so far.
                  if (!WireFormatNano.parseUnknownField(input, readTag)) {
                    return this;
                  }
                } else {
                  this.moneytype_ = input.readSInt32();
                  this.bitField0_ |= 16;
                }
              } else {
                this.zoneid_ = input.readUInt32();
                this.bitField0_ |= 8;
              }
            } else {
              this.accid_ = input.readFixed32();
              this.bitField0_ |= 4;
            }
          } else {
            this.userid_ = input.readUInt32();
            this.bitField0_ |= 2;
          }
        } else {
          this.token_ = input.readString();
          this.bitField0_ |= 1;
        }
      }
    }
  }

}
