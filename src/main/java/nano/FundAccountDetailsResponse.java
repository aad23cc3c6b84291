/*
 * Holds a response made of an optional nested copy of the request plus a list of detail records,
 * and converts both to and from protocol buffer wire format. The outer message has no presence
 * bits: requestParam counts as present when non-null, and responseInfo emits one field-2 entry per
 * non-null element. Each FundAccountDetail keeps thirteen optional string and numeric fields
 * tracked by bits in bitField0_, with the same set, has, clear and serialize pattern as the
 * request. Parsing the outer message fills nested FundAccountDetails_Request and FundAccountDetail
 * objects through readMessage, which runs their mergeFrom on the embedded bytes.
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

public interface FundAccountDetailsResponse {

  final class FundAccountDetails_Response extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock on first call to emptyArray.
     */
    private static volatile FundAccountDetails_Response[] _emptyArray;
    /**
     * Null means the field is absent; it is written as field 1 only when non-null.
     */
    public FundAccountDetailsRequest.FundAccountDetails_Request requestParam;
    /**
     * Field 2 entries in wire order; the size and write paths skip null elements and also accept a
     * null array.
     */
    public FundAccountDetail[] responseInfo;

    public FundAccountDetails_Response() {
      clear();
    }

    public static FundAccountDetails_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FundAccountDetails_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static FundAccountDetails_Response parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new FundAccountDetails_Response(), bytes);
    }

    public FundAccountDetails_Response clear() {
      this.requestParam = null;
      // Installs the shared zero-length array instead of null, so an empty response allocates
      // nothing; mergeFrom later replaces the array rather than writing into it.
      this.responseInfo = FundAccountDetail.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      // Field 1 is length-delimited, so computeMessageSize covers the tag, the length prefix and
      // the nested request's own serialized size.
      FundAccountDetailsRequest.FundAccountDetails_Request request =
          this.requestParam;
      if (request != null) {
        computeSerializedSize +=
            CodedOutputByteBufferNano.computeMessageSize(1, request);
      }
      FundAccountDetail[] details = this.responseInfo;
      // Null elements are skipped here exactly as in writeTo, keeping the computed size equal to
      // the bytes written; e.g. [a, null, b] contributes two field-2 entries.
      if (details != null && details.length > 0) {
        int i = 0;
        while (true) {
          FundAccountDetail[] currentDetails = this.responseInfo;
          if (i >= currentDetails.length) {
            break;
          }
          FundAccountDetail detail = currentDetails[i];
          if (detail != null) {
            computeSerializedSize +=
                CodedOutputByteBufferNano.computeMessageSize(2, detail);
          }
          i++;
        }
      }
      return computeSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      FundAccountDetailsRequest.FundAccountDetails_Request request =
          this.requestParam;
      if (request != null) {
        // Emits tag 10, the nested size, then the nested request's fields.
        output.writeMessage(1, request);
      }
      FundAccountDetail[] details = this.responseInfo;
      if (details != null && details.length > 0) {
        int i = 0;
        while (true) {
          FundAccountDetail[] currentDetails = this.responseInfo;
          if (i >= currentDetails.length) {
            break;
          }
          FundAccountDetail detail = currentDetails[i];
          if (detail != null) {
            // Each element becomes its own field-2 entry with tag 18 and a length prefix.
            output.writeMessage(2, detail);
          }
          i++;
        }
      }
      super.writeTo(output);
    }

    public static FundAccountDetails_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new FundAccountDetails_Response().mergeFrom(input);
    }

    @Override
    public FundAccountDetails_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tags 10 and 18 are fields 1 and 2, both length-delimited; tag 0 marks the end of input.
      while (true) {
        int readTag = input.readTag();
        if (readTag != 0) {
          if (readTag != 10) {
            if (readTag != 18) {
              // Unrecognised fields are skipped; a false result stops parsing and returns the
              // message as read so far.
              if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
              }
            } else {
              // Counts how many field-2 entries follow back to back, starting with the tag just
              // read, so the array grows once per run instead of once per element.
              int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
              FundAccountDetail[] oldDetails = this.responseInfo;
              int length = oldDetails == null ? 0 : oldDetails.length;
              // New records are appended after existing ones, so merging twice concatenates the
              // lists; e.g. two existing records and a run of three give a length-5 array with
              // slots 0 and 1 copied over.
              FundAccountDetail[] newDetails =
                  new FundAccountDetail[(repeatedFieldCount + length)];
              if (length != 0) {
                System.arraycopy(oldDetails, 0, newDetails, 0, length);
              }
              // Fills every new slot but the last, consuming the following field-2 tag after each
              // read; with slots 2 to 4 to fill, slots 2 and 3 are read here.
              while (length < newDetails.length - 1) {
                newDetails[length] = new FundAccountDetail();
                input.readMessage(newDetails[length]);
                input.readTag();
                length++;
              }
              // The last record of the run is read without consuming a following tag, so the outer
              // loop's readTag sees whatever field comes next.
              newDetails[length] = new FundAccountDetail();
              input.readMessage(newDetails[length]);
              this.responseInfo = newDetails;
            }
          } else {
            // A second field-1 entry merges into the existing request rather than replacing it, so
            // fields it lacks keep their earlier values.
            if (this.requestParam == null) {
              this.requestParam = new FundAccountDetailsRequest.FundAccountDetails_Request();
            }
            input.readMessage(this.requestParam);
          }
        } else {
          return this;
        }
      }
    }

    /**
     * Single detail record; fields 5 to 7 use zigzag-encoded signed varints, field 2 is a string,
     * and the other numbers are plain unsigned varints.
     */
    public static final class FundAccountDetail extends MessageNano {
      private static volatile FundAccountDetail[] _emptyArray;
      /**
       * Presence bit for field n is 1 << (n - 1), e.g. 1 for moneytype, 2 for moneyname, 16 for
       * glyield and 4096 for itvtdays.
       */
      private int bitField0_;
      private long currpl_;
      private long frozenbalances_;
      private long fundbalances_;
      private int glyield_;
      private int itvtdays_;
      private long keepbalances_;
      private String moneyname_;
      private int moneytype_;
      private long startcpt_;
      private long todaypl_;
      private long totalcpt_;
      private long totalmkt_;
      private long usablebalances_;

      public FundAccountDetail() {
        clear();
      }

      public static FundAccountDetail[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new FundAccountDetail[0];
            }
          }
        }
        return _emptyArray;
      }

      public static FundAccountDetail parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new FundAccountDetail(), bytes);
      }

      public FundAccountDetail clear() {
        // Resetting bitField0_ to 0 marks all thirteen fields absent, so nothing is written until
        // a setter or mergeFrom raises bits.
        this.bitField0_ = 0;
        this.moneytype_ = 0;
        this.moneyname_ = "";
        this.totalcpt_ = 0L;
        this.totalmkt_ = 0L;
        this.glyield_ = 0;
        this.currpl_ = 0L;
        this.todaypl_ = 0L;
        this.fundbalances_ = 0L;
        this.usablebalances_ = 0L;
        this.frozenbalances_ = 0L;
        this.startcpt_ = 0L;
        this.keepbalances_ = 0L;
        this.itvtdays_ = 0;
        // -1 marks the cached serialized size stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
      }

      public FundAccountDetail clearCurrpl() {
        this.currpl_ = 0L;
        // -33 is the complement of 32, so only the currpl bit drops; each clear method ANDs with
        // its field's complement, e.g. -4097 drops itvtdays.
        this.bitField0_ &= -33;
        return this;
      }

      public FundAccountDetail clearFrozenbalances() {
        this.frozenbalances_ = 0L;
        this.bitField0_ &= -513;
        return this;
      }

      public FundAccountDetail clearFundbalances() {
        this.fundbalances_ = 0L;
        this.bitField0_ &= -129;
        return this;
      }

      public FundAccountDetail clearGlyield() {
        this.glyield_ = 0;
        this.bitField0_ &= -17;
        return this;
      }

      public FundAccountDetail clearItvtdays() {
        this.itvtdays_ = 0;
        this.bitField0_ &= -4097;
        return this;
      }

      public FundAccountDetail clearKeepbalances() {
        this.keepbalances_ = 0L;
        this.bitField0_ &= -2049;
        return this;
      }

      public FundAccountDetail clearMoneyname() {
        this.moneyname_ = "";
        this.bitField0_ &= -3;
        return this;
      }

      public FundAccountDetail clearMoneytype() {
        this.moneytype_ = 0;
        this.bitField0_ &= -2;
        return this;
      }

      public FundAccountDetail clearStartcpt() {
        this.startcpt_ = 0L;
        this.bitField0_ &= -1025;
        return this;
      }

      public FundAccountDetail clearTodaypl() {
        this.todaypl_ = 0L;
        this.bitField0_ &= -65;
        return this;
      }

      public FundAccountDetail clearTotalcpt() {
        this.totalcpt_ = 0L;
        this.bitField0_ &= -5;
        return this;
      }

      public FundAccountDetail clearTotalmkt() {
        this.totalmkt_ = 0L;
        this.bitField0_ &= -9;
        return this;
      }

      public FundAccountDetail clearUsablebalances() {
        this.usablebalances_ = 0L;
        this.bitField0_ &= -257;
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        // Adds tag plus payload bytes per present field; every tag fits one byte since the
        // largest, 104, is under 128. e.g. currpl -1 zigzags to 1 and adds 2, while totalcpt
        // holding a negative long is treated as unsigned and adds 11 (tag plus a ten-byte varint).
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.moneytype_);
        }
        if ((this.bitField0_ & 2) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.moneyname_);
        }
        if ((this.bitField0_ & 4) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(3, this.totalcpt_);
        }
        if ((this.bitField0_ & 8) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(4, this.totalmkt_);
        }
        if ((this.bitField0_ & 16) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(5, this.glyield_);
        }
        if ((this.bitField0_ & 32) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(6, this.currpl_);
        }
        if ((this.bitField0_ & 64) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeSInt64Size(7, this.todaypl_);
        }
        if ((this.bitField0_ & 128) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(8, this.fundbalances_);
        }
        if ((this.bitField0_ & 256) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(9, this.usablebalances_);
        }
        if ((this.bitField0_ & 512) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(10, this.frozenbalances_);
        }
        if ((this.bitField0_ & 1024) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(11, this.startcpt_);
        }
        if ((this.bitField0_ & 2048) != 0) {
          computeSerializedSize += CodedOutputByteBufferNano.computeUInt64Size(12, this.keepbalances_);
        }
        // The last field is folded into the return, so it is counted only when bit 4096 is set, as
        // in writeTo.
        return (this.bitField0_ & 4096) != 0
            ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(13, this.itvtdays_)
            : computeSerializedSize;
      }

      public long getCurrpl() {
        return this.currpl_;
      }

      public long getFrozenbalances() {
        return this.frozenbalances_;
      }

      public long getFundbalances() {
        return this.fundbalances_;
      }

      public int getGlyield() {
        return this.glyield_;
      }

      public int getItvtdays() {
        return this.itvtdays_;
      }

      public long getKeepbalances() {
        return this.keepbalances_;
      }

      public String getMoneyname() {
        return this.moneyname_;
      }

      public int getMoneytype() {
        return this.moneytype_;
      }

      public long getStartcpt() {
        return this.startcpt_;
      }

      public long getTodaypl() {
        return this.todaypl_;
      }

      public long getTotalcpt() {
        return this.totalcpt_;
      }

      public long getTotalmkt() {
        return this.totalmkt_;
      }

      public long getUsablebalances() {
        return this.usablebalances_;
      }

      public boolean hasCurrpl() {
        return (this.bitField0_ & 32) != 0;
      }

      public boolean hasFrozenbalances() {
        return (this.bitField0_ & 512) != 0;
      }

      public boolean hasFundbalances() {
        return (this.bitField0_ & 128) != 0;
      }

      public boolean hasGlyield() {
        return (this.bitField0_ & 16) != 0;
      }

      public boolean hasItvtdays() {
        return (this.bitField0_ & 4096) != 0;
      }

      public boolean hasKeepbalances() {
        return (this.bitField0_ & 2048) != 0;
      }

      public boolean hasMoneyname() {
        return (this.bitField0_ & 2) != 0;
      }

      public boolean hasMoneytype() {
        return (this.bitField0_ & 1) != 0;
      }

      public boolean hasStartcpt() {
        return (this.bitField0_ & 1024) != 0;
      }

      public boolean hasTodaypl() {
        return (this.bitField0_ & 64) != 0;
      }

      public boolean hasTotalcpt() {
        return (this.bitField0_ & 4) != 0;
      }

      public boolean hasTotalmkt() {
        return (this.bitField0_ & 8) != 0;
      }

      public boolean hasUsablebalances() {
        return (this.bitField0_ & 256) != 0;
      }

      public FundAccountDetail setCurrpl(long currpl) {
        this.currpl_ = currpl;
        this.bitField0_ |= 32;
        return this;
      }

      public FundAccountDetail setFrozenbalances(long frozenbalances) {
        this.frozenbalances_ = frozenbalances;
        this.bitField0_ |= 512;
        return this;
      }

      public FundAccountDetail setFundbalances(long fundbalances) {
        this.fundbalances_ = fundbalances;
        this.bitField0_ |= 128;
        return this;
      }

      public FundAccountDetail setGlyield(int glyield) {
        this.glyield_ = glyield;
        this.bitField0_ |= 16;
        return this;
      }

      public FundAccountDetail setItvtdays(int itvtdays) {
        this.itvtdays_ = itvtdays;
        this.bitField0_ |= 4096;
        return this;
      }

      public FundAccountDetail setKeepbalances(long keepbalances) {
        this.keepbalances_ = keepbalances;
        this.bitField0_ |= 2048;
        return this;
      }

      public FundAccountDetail setMoneyname(String moneyname) {
        // A null name throws before any state changes, so moneyname_ never holds null.
        Objects.requireNonNull(moneyname);
        this.moneyname_ = moneyname;
        this.bitField0_ |= 2;
        return this;
      }

      public FundAccountDetail setMoneytype(int moneytype) {
        this.moneytype_ = moneytype;
        this.bitField0_ |= 1;
        return this;
      }

      public FundAccountDetail setStartcpt(long startcpt) {
        this.startcpt_ = startcpt;
        this.bitField0_ |= 1024;
        return this;
      }

      public FundAccountDetail setTodaypl(long todaypl) {
        this.todaypl_ = todaypl;
        this.bitField0_ |= 64;
        return this;
      }

      public FundAccountDetail setTotalcpt(long totalcpt) {
        this.totalcpt_ = totalcpt;
        this.bitField0_ |= 4;
        return this;
      }

      public FundAccountDetail setTotalmkt(long totalmkt) {
        this.totalmkt_ = totalmkt;
        this.bitField0_ |= 8;
        return this;
      }

      public FundAccountDetail setUsablebalances(long usablebalances) {
        this.usablebalances_ = usablebalances;
        this.bitField0_ |= 256;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number, each guarded by the same bit that
        // computeSerializedSize checks, so the bytes written match the computed size.
        if ((this.bitField0_ & 1) != 0) {
          output.writeUInt32(1, this.moneytype_);
        }
        if ((this.bitField0_ & 2) != 0) {
          output.writeString(2, this.moneyname_);
        }
        if ((this.bitField0_ & 4) != 0) {
          output.writeUInt64(3, this.totalcpt_);
        }
        if ((this.bitField0_ & 8) != 0) {
          output.writeUInt64(4, this.totalmkt_);
        }
        if ((this.bitField0_ & 16) != 0) {
          output.writeSInt32(5, this.glyield_);
        }
        if ((this.bitField0_ & 32) != 0) {
          output.writeSInt64(6, this.currpl_);
        }
        if ((this.bitField0_ & 64) != 0) {
          output.writeSInt64(7, this.todaypl_);
        }
        if ((this.bitField0_ & 128) != 0) {
          output.writeUInt64(8, this.fundbalances_);
        }
        if ((this.bitField0_ & 256) != 0) {
          output.writeUInt64(9, this.usablebalances_);
        }
        if ((this.bitField0_ & 512) != 0) {
          output.writeUInt64(10, this.frozenbalances_);
        }
        if ((this.bitField0_ & 1024) != 0) {
          output.writeUInt64(11, this.startcpt_);
        }
        if ((this.bitField0_ & 2048) != 0) {
          output.writeUInt64(12, this.keepbalances_);
        }
        if ((this.bitField0_ & 4096) != 0) {
          output.writeUInt32(13, this.itvtdays_);
        }
        // Base-class output comes after all known fields.
        super.writeTo(output);
      }

      public static FundAccountDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FundAccountDetail().mergeFrom(input);
      }

      @Override
      public FundAccountDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
          int readTag = input.readTag();
          // Each case label is the field number times 8 plus the wire type, e.g. 8 is field 1 as a
          // varint, 18 is field 2 length-delimited (2*8+2) and 104 is field 13 as a varint.
          switch (readTag) {
            case 0:
              return this;
            case 8:
              this.moneytype_ = input.readUInt32();
              this.bitField0_ |= 1;
              break;
            case 18:
              this.moneyname_ = input.readString();
              this.bitField0_ |= 2;
              break;
            case 24:
              this.totalcpt_ = input.readUInt64();
              this.bitField0_ |= 4;
              break;
            case 32:
              this.totalmkt_ = input.readUInt64();
              this.bitField0_ |= 8;
              break;
            case 40:
              this.glyield_ = input.readSInt32();
              this.bitField0_ |= 16;
              break;
            case 48:
              this.currpl_ = input.readSInt64();
              this.bitField0_ |= 32;
              break;
            case 56:
              this.todaypl_ = input.readSInt64();
              this.bitField0_ |= 64;
              break;
            case 64:
              this.fundbalances_ = input.readUInt64();
              this.bitField0_ |= 128;
              break;
            case 72:
              this.usablebalances_ = input.readUInt64();
              this.bitField0_ |= 256;
              break;
            case 80:
              this.frozenbalances_ = input.readUInt64();
              this.bitField0_ |= 512;
              break;
            case 88:
              this.startcpt_ = input.readUInt64();
              this.bitField0_ |= 1024;
              break;
            case 96:
              this.keepbalances_ = input.readUInt64();
              this.bitField0_ |= 2048;
              break;
            case 104:
              this.itvtdays_ = input.readUInt32();
              this.bitField0_ |= 4096;
              break;
            default:
              // Unrecognised fields are skipped; a false result stops parsing and returns the
              // record as read so far.
              if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
              }
          }
        }
      }
    }
  }

}
