package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds the response message type and its nested detail type.
 */
public interface FundAccountDetailsResponse {

  /**
   * Response message. Field 1 is an optional copy of the request, which is null when absent. Field
   * 2 is a repeated list of details.
   */
  final class FundAccountDetails_Response extends g_2 {
    private static volatile FundAccountDetails_Response[] _emptyArray;
    public FundAccountDetailsRequest.FundAccountDetails_Request requestParam;
    /**
     * After clear() this is the shared empty array, not null. Code that assigns it may still leave
     * it null or put null elements in it, and writeTo and the size calculation skip both cases.
     */
    public FundAccountDetail[] responseInfo;

    public FundAccountDetails_Response() {
      clear();
    }

    public static FundAccountDetails_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (d_2.c) {
          if (_emptyArray == null) {
            _emptyArray = new FundAccountDetails_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static FundAccountDetails_Response parseFrom(byte[] bytes) throws e_2 {
      return g_2.mergeFrom(new FundAccountDetails_Response(), bytes);
    }

    public FundAccountDetails_Response clear() {
      this.requestParam = null;
      // The shared empty array is reused here, so nothing may write into it.
      this.responseInfo = FundAccountDetail.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    /**
     * The size must mirror writeTo: it counts the request under field 1 and then each non-null
     * detail under field 2, in array order.
     */
    @Override
    protected int computeSerializedSize() {
      int computeSerializedSize = super.computeSerializedSize();
      FundAccountDetailsRequest.FundAccountDetails_Request request =
          this.requestParam;
      if (request != null) {
        computeSerializedSize +=
            c_2.w(1, request);
      }
      FundAccountDetail[] details = this.responseInfo;
      if (details != null && details.length > 0) {
        int i = 0;
        while (true) {
          // The field is read again on every pass instead of using the local copy. Both paths
          // follow the same pattern, so the size and the write still agree.
          FundAccountDetail[] currentDetails = this.responseInfo;
          if (i >= currentDetails.length) {
            break;
          }
          FundAccountDetail detail = currentDetails[i];
          if (detail != null) {
            computeSerializedSize +=
                c_2.w(2, detail);
          }
          i++;
        }
      }
      return computeSerializedSize;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
      FundAccountDetailsRequest.FundAccountDetails_Request request =
          this.requestParam;
      if (request != null) {
        output.t0(1, request);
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
            output.t0(2, detail);
          }
          i++;
        }
      }
      super.writeTo(output);
    }

    public static FundAccountDetails_Response parseFrom(b_2 input) throws IOException {
      return new FundAccountDetails_Response().mergeFrom(input);
    }

    /**
     * Tag 10 is field 1 with wire type 2 (1<<3|2), and tag 18 is field 2 with wire type 2
     * (2<<3|2). A 0 tag ends the parse.
     */
    @Override
    public FundAccountDetails_Response mergeFrom(b_2 input) throws IOException {
      while (true) {
        int readTag = input.F();
        if (readTag != 0) {
          if (readTag != 10) {
            if (readTag != 18) {
              if (!i_2.e(input, readTag)) {
                return this;
              }
            } else {
              // The count comes from the helper given the tag 18. The new array holds the old
              // details followed by that many new slots. For example, 2 existing details and a
              // count of 3 give an array of 5.
              int repeatedFieldCount = i_2.a(input, 18);
              FundAccountDetail[] oldDetails = this.responseInfo;
              int length = oldDetails == null ? 0 : oldDetails.length;
              FundAccountDetail[] newDetails =
                  new FundAccountDetail[(repeatedFieldCount + length)];
              if (length != 0) {
                // Keeps the details from earlier occurrences, so repeated field 2 entries add to
                // the list instead of replacing it.
                System.arraycopy(oldDetails, 0, newDetails, 0, length);
              }
              // Every element except the last is followed by the same call the outer loop uses at
              // its top. The last element is handled after the loop, so that the outer loop's next
              // call picks up the tag that follows it.
              while (length < newDetails.length - 1) {
                newDetails[length] = new FundAccountDetail();
                input.s(newDetails[length]);
                input.F();
                length++;
              }
              newDetails[length] = new FundAccountDetail();
              input.s(newDetails[length]);
              this.responseInfo = newDetails;
            }
          } else {
            // A request that appears more than once merges into the object already present instead
            // of replacing it.
            if (this.requestParam == null) {
              this.requestParam = new FundAccountDetailsRequest.FundAccountDetails_Request();
            }
            input.s(this.requestParam);
          }
        } else {
          return this;
        }
      }
    }

    /**
     * One detail entry with thirteen optional fields. Bits 1 through 4096 map to field numbers 1
     * through 13, in the order the fields are declared in clear().
     */
    public static final class FundAccountDetail extends g_2 {
      /**
       * Shared lazily built empty array. It is also the default value of responseInfo.
       */
      private static volatile FundAccountDetail[] _emptyArray;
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
          synchronized (d_2.c) {
            if (_emptyArray == null) {
              _emptyArray = new FundAccountDetail[0];
            }
          }
        }
        return _emptyArray;
      }

      public static FundAccountDetail parseFrom(byte[] bytes) throws e_2 {
        return g_2.mergeFrom(new FundAccountDetail(), bytes);
      }

      /**
       * Resets every field to its zero value, clears all presence bits and drops the cached size.
       */
      public FundAccountDetail clear() {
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
        this.cachedSize = -1;
        return this;
      }

      public FundAccountDetail clearCurrpl() {
        this.currpl_ = 0L;
        // -33 is ~32, so this drops only bit 32. Each of the other clear methods masks with the
        // complement of its own bit, for example -4097 is ~4096.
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

      /**
       * Like writeTo, this calls four different static size helpers depending on the field.
       * Whenever the field order, a bit, or a helper changes here, the matching writer call must
       * change with it.
       */
      @Override
      protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
          computeSerializedSize += c_2.L(1, this.moneytype_);
        }
        if ((this.bitField0_ & 2) != 0) {
          computeSerializedSize += c_2.I(2, this.moneyname_);
        }
        if ((this.bitField0_ & 4) != 0) {
          computeSerializedSize += c_2.N(3, this.totalcpt_);
        }
        if ((this.bitField0_ & 8) != 0) {
          computeSerializedSize += c_2.N(4, this.totalmkt_);
        }
        if ((this.bitField0_ & 16) != 0) {
          computeSerializedSize += c_2.E(5, this.glyield_);
        }
        if ((this.bitField0_ & 32) != 0) {
          computeSerializedSize += c_2.G(6, this.currpl_);
        }
        if ((this.bitField0_ & 64) != 0) {
          computeSerializedSize += c_2.G(7, this.todaypl_);
        }
        if ((this.bitField0_ & 128) != 0) {
          computeSerializedSize += c_2.N(8, this.fundbalances_);
        }
        if ((this.bitField0_ & 256) != 0) {
          computeSerializedSize += c_2.N(9, this.usablebalances_);
        }
        if ((this.bitField0_ & 512) != 0) {
          computeSerializedSize += c_2.N(10, this.frozenbalances_);
        }
        if ((this.bitField0_ & 1024) != 0) {
          computeSerializedSize += c_2.N(11, this.startcpt_);
        }
        if ((this.bitField0_ & 2048) != 0) {
          computeSerializedSize += c_2.N(12, this.keepbalances_);
        }
        // Itvtdays is the last field, so its term is folded into the return value.
        return (this.bitField0_ & 4096) != 0
            ? computeSerializedSize + c_2.L(13, this.itvtdays_)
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
        // Null is rejected so that moneyname_ is always a String, which clear() resets to "".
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

      /**
       * Fields are written in ascending field number, 1 through 13, each only if its bit is set.
       */
      @Override
      public void writeTo(c_2 output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
          output.O0(1, this.moneytype_);
        }
        if ((this.bitField0_ & 2) != 0) {
          output.L0(2, this.moneyname_);
        }
        if ((this.bitField0_ & 4) != 0) {
          output.Q0(3, this.totalcpt_);
        }
        if ((this.bitField0_ & 8) != 0) {
          output.Q0(4, this.totalmkt_);
        }
        if ((this.bitField0_ & 16) != 0) {
          output.H0(5, this.glyield_);
        }
        if ((this.bitField0_ & 32) != 0) {
          output.J0(6, this.currpl_);
        }
        if ((this.bitField0_ & 64) != 0) {
          output.J0(7, this.todaypl_);
        }
        if ((this.bitField0_ & 128) != 0) {
          output.Q0(8, this.fundbalances_);
        }
        if ((this.bitField0_ & 256) != 0) {
          output.Q0(9, this.usablebalances_);
        }
        if ((this.bitField0_ & 512) != 0) {
          output.Q0(10, this.frozenbalances_);
        }
        if ((this.bitField0_ & 1024) != 0) {
          output.Q0(11, this.startcpt_);
        }
        if ((this.bitField0_ & 2048) != 0) {
          output.Q0(12, this.keepbalances_);
        }
        if ((this.bitField0_ & 4096) != 0) {
          output.O0(13, this.itvtdays_);
        }
        super.writeTo(output);
      }

      public static FundAccountDetail parseFrom(b_2 input) throws IOException {
        return new FundAccountDetail().mergeFrom(input);
      }

      /**
       * Each case label is the field number shifted left by three with wire type 0, because every
       * field here is a varint except field 2. For example, 8 = 1<<3, 104 = 13<<3, and 18 = 2<<3|2
       * for moneyname.
       */
      @Override
      public FundAccountDetail mergeFrom(b_2 input) throws IOException {
        while (true) {
          int readTag = input.F();
          switch (readTag) {
            case 0:
              return this;
            case 8:
              this.moneytype_ = input.G();
              this.bitField0_ |= 1;
              break;
            case 18:
              this.moneyname_ = input.E();
              this.bitField0_ |= 2;
              break;
            case 24:
              this.totalcpt_ = input.H();
              this.bitField0_ |= 4;
              break;
            case 32:
              this.totalmkt_ = input.H();
              this.bitField0_ |= 8;
              break;
            case 40:
              this.glyield_ = input.C();
              this.bitField0_ |= 16;
              break;
            case 48:
              this.currpl_ = input.D();
              this.bitField0_ |= 32;
              break;
            case 56:
              this.todaypl_ = input.D();
              this.bitField0_ |= 64;
              break;
            case 64:
              this.fundbalances_ = input.H();
              this.bitField0_ |= 128;
              break;
            case 72:
              this.usablebalances_ = input.H();
              this.bitField0_ |= 256;
              break;
            case 80:
              this.frozenbalances_ = input.H();
              this.bitField0_ |= 512;
              break;
            case 88:
              this.startcpt_ = input.H();
              this.bitField0_ |= 1024;
              break;
            case 96:
              this.keepbalances_ = input.H();
              this.bitField0_ |= 2048;
              break;
            case 104:
              this.itvtdays_ = input.G();
              this.bitField0_ |= 4096;
              break;
            // Unknown tags go to the skip helper. A false result ends the parse and returns the
            // fields read so far.
            default:
              if (!i_2.e(input, readTag)) {
                return this;
              }
          }
        }
      }
    }
  }

}
