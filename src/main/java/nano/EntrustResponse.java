/*
 * Defines protobuf nano message classes for a response: Entrust_Response carries an optional
 * nested request message, a repeated list of Entrust records and an optional unsigned total count,
 * and Entrust is a flat record of 22 optional numeric and string fields. Each class tracks which
 * optional scalars are present in a private bitmask, bitField0_. The setters and mergeFrom set
 * bits, the clear methods drop them, and writeTo and computeSerializedSize emit only fields whose
 * bit is set. Parsing goes through parseFrom, which builds an instance reset by clear() and then
 * runs mergeFrom's tag loop until the input ends. The MessageNano base serializes by sizing the
 * message first and then calling writeTo.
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
 * Serves only as a container for the nested message classes and declares no members of its own.
 */
public interface EntrustResponse {

  /**
   * The top-level message. Field 1 is a nested request message, field 2 is a repeated Entrust
   * list, and field 3 is an unsigned 32-bit count whose presence is tracked by bit 0 of
   * bitField0_.
   */
  final class Entrust_Response extends MessageNano {
    /**
     * Lazily created zero-length array shared by all callers. It is volatile so that the
     * double-checked initialisation below publishes it safely across threads.
     */
    private static volatile Entrust_Response[] _emptyArray;
    public static Entrust_Response[] emptyArray() {
      // The first check avoids taking the shared nano lock once the array exists, and the second
      // check inside the lock stops two racing threads from each creating one.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Entrust_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Runs clear() so that a new instance starts with default values, an empty entrust array, no
     * presence bits and an unknown cached size.
     */
    public Entrust_Response() {
      clear();
    }

    /**
     * Merges the whole byte array into a fresh instance. Malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partly filled message.
     */
    public static Entrust_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Entrust_Response(), data);
    }

    /**
     * Only bit 0 (0x1) is used here, and it marks totalnum_ as present; requestParams and entrust
     * signal presence by being non-null or non-empty.
     */
    private int bitField0_;
    /**
     * Null means absent. When field 1 appears more than once in the input, mergeFrom merges each
     * occurrence into the same object rather than replacing it.
     */
    public nano.EntrustRequest.Entrust_Request requestParams;
    /**
     * Set to the shared empty array by clear(), but the field is public and may be set to null or
     * hold null slots; writeTo and computeSerializedSize skip both cases.
     */
    public Entrust[] entrust;
    private int totalnum_;

    /**
     * Resets every field and sets cachedSize to -1, so a size computed before the reset is never
     * reused for the cleared content.
     */
    public Entrust_Response clear() {
      bitField0_ = 0;
      requestParams = null;
      entrust = Entrust.emptyArray();
      totalnum_ = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Zeroes the value and clears bit 0 with a mask of ~1, so that writeTo stops emitting field 3.
     */
    public Entrust_Response clearTotalnum() {
      totalnum_ = 0;
      bitField0_ &= ~1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano data) throws IOException {
      // Fields are written in ascending field-number order (1, 2, 3), which matches the order in
      // which computeSerializedSize counts them.
      if (requestParams != null) {
        data.writeMessage(1, requestParams);
      }
      if (entrust != null && entrust.length > 0) {
        for (int i = 0; i < entrust.length; i ++) {
          Entrust entrust_ = entrust[i];
          // Null slots in the array are skipped, so an array of length 3 holding one null writes
          // only two field-2 entries.
          if (entrust_ != null) {
            data.writeMessage(2, entrust_);
          }
        }
      }
      // The presence bit decides output rather than the value, so setTotalnum(0) still writes tag
      // 24 followed by a zero varint, which is 2 bytes.
      if ((bitField0_ & 1) != 0) {
        data.writeUInt32(3, totalnum_);
      }
      // Runs the base class step after all known fields, so that step always comes last.
      super.writeTo(data);
    }

    @Override
    public Entrust_Response mergeFrom(CodedInputByteBufferNano data) throws IOException {
      // Each pass reads one tag of the form (field number << 3) | wire type and dispatches on the
      // whole value, so a known field that arrives with an unexpected wire type falls through to
      // the default branch.
      while (true) {
        final int tag = data.readTag();
        switch (tag) {
          // A tag of 0 means the input has no more bytes for this message, which ends the merge
          // normally.
          case 0:
            return this;
          // 10 is field 1 with wire type 2 (length-delimited). The nested bytes are read into
          // requestParams, and an existing object is reused so that repeated occurrences merge.
          case 10: {
            if (requestParams == null) {
              requestParams = new nano.EntrustRequest.Entrust_Request();
            }
            data.readMessage(requestParams);
            break;
          }
          case 18: {
            // Counts how many consecutive tag-18 entries start at the current position, including
            // the one just read. The nested messages are then read in one pass, and the array
            // grows once instead of once per element.
            final int length = WireFormatNano.getRepeatedFieldArrayLength(data, 18);
            final int i = entrust == null ? 0 : entrust.length;
            // Appends to any elements already present instead of replacing them. With 2 existing
            // elements and 3 new tags, the new array has length 5 and indices 0–1 are copied over.
            final Entrust[] t = new Entrust[i + length];
            if (i != 0) {
              System.arraycopy(entrust, 0, t, 0, i);
            }
            // After each element except the last, readTag consumes the following tag 18 that the
            // count above already saw. In the 2+3 example this loop fills indices 2 and 3.
            for (int i_ = i; i_ < t.length - 1; i_ ++) {
              t[i_] = new Entrust();
              data.readMessage(t[i_]);
              data.readTag();
            }
            // The last element is read without consuming a tag, so the next loop iteration reads
            // whatever tag follows the run.
            t[t.length - 1] = new Entrust();
            data.readMessage(t[t.length - 1]);
            entrust = t;
            break;
          }
          // 24 is field 3 with wire type 0 (varint). readUInt32 returns a Java int, so counts
          // above 2^31−1 come back negative, and the presence bit is set even for a zero value.
          case 24: {
            totalnum_ = data.readUInt32();
            bitField0_ |= 1;
            break;
          }
          // Skips the data of an unrecognised tag. A false return from parseUnknownField signals
          // an end-group tag, which ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(data, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    protected int computeSerializedSize() {
      // Sums the same fields under the same conditions as writeTo. If the two methods diverge, the
      // length prefix written for a nested message no longer matches its bytes.
      int size = super.computeSerializedSize();
      if (requestParams != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
      }
      if (entrust != null && entrust.length > 0) {
        for (int i = 0; i < entrust.length; i ++) {
          Entrust entrust_ = entrust[i];
          if (entrust_ != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, entrust_);
          }
        }
      }
      // Counts field 3 only when bit 0 is set, mirroring writeTo, so a zero count that was set
      // explicitly still adds its 2 bytes.
      if ((bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, totalnum_);
      }
      return size;
    }

    public int getTotalnum() {
      return totalnum_;
    }

    /**
     * Reports whether the count was set or parsed, not whether it is non-zero, so it stays true
     * after setTotalnum(0).
     */
    public boolean hasTotalnum() {
      return (bitField0_ & 1) != 0;
    }

    /**
     * Stores the value and sets bit 0, returning this so that calls can be chained.
     */
    public Entrust_Response setTotalnum(int value) {
      totalnum_ = value;
      bitField0_ |= 1;
      return this;
    }

    /**
     * Reads from the stream's current position until a zero tag or an end-group tag, using a new
     * instance each time.
     */
    public static Entrust_Response parseFrom(CodedInputByteBufferNano data) throws IOException {
      return new Entrust_Response().mergeFrom(data);
    }

    /**
     * One record in the repeated list. Each of its 22 fields is optional, and field number n maps
     * to presence bit 1 << (n − 1).
     */
    public static final class Entrust extends MessageNano {
      private static volatile Entrust[] _emptyArray;
      public static Entrust[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Entrust[0];
            }
          }
        }
        return _emptyArray;
      }

      public Entrust() {
        clear();
      }

      public static Entrust parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Entrust(), data);
      }

      /**
       * Bit layout example: stockName_ is field 6, so its bit is 1 << 5 = 0x20, and resetno_ is
       * field 22, so its bit is 1 << 21 = 0x200000.
       */
      private int bitField0_;
      private int idx_;
      private int ownratio_;
      private int cancelamt_;
      private long entrusttime_;
      private int stockCode_;
      private String stockName_;
      private String codeName_;
      private int exchange_;
      private long category_;
      private int tradeSession_;
      private String businessflag_;
      private int entrustamt_;
      private int entrustprice_;
      private int dealamt_;
      private int dealprice_;
      private long entrustNo_;
      private String mmlbmc_;
      /**
       * This is the only field read and written as signed int32. A negative value encodes as a
       * 10-byte varint, while the other int fields use uint32.
       */
      private int statuscode_;
      private String statusmsg_;
      private String sjwt_;
      private long dealtime_;
      private int resetno_;

      /**
       * Resets all 22 fields and the bitmask at once and invalidates the cached size. Individual
       * clearX methods do not touch cachedSize.
       */
      public Entrust clear() {
        bitField0_ = 0;
        idx_ = 0;
        ownratio_ = 0;
        cancelamt_ = 0;
        entrusttime_ = 0L;
        stockCode_ = 0;
        stockName_ = "";
        codeName_ = "";
        exchange_ = 0;
        category_ = 0L;
        tradeSession_ = 0;
        businessflag_ = "";
        entrustamt_ = 0;
        entrustprice_ = 0;
        dealamt_ = 0;
        dealprice_ = 0;
        entrustNo_ = 0L;
        mmlbmc_ = "";
        statuscode_ = 0;
        statusmsg_ = "";
        sjwt_ = "";
        dealtime_ = 0L;
        resetno_ = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Each clearX method restores one field to its default and clears only that field's bit,
       * which leaves every other field's presence unchanged.
       */
      public Entrust clearBusinessflag() {
        businessflag_ = "";
        bitField0_ &= ~0x400;
        return this;
      }

      public Entrust clearCancelamt() {
        cancelamt_ = 0;
        bitField0_ &= ~4;
        return this;
      }

      public Entrust clearCategory() {
        category_ = 0L;
        bitField0_ &= ~0x100;
        return this;
      }

      public Entrust clearCodeName() {
        codeName_ = "";
        bitField0_ &= ~0x40;
        return this;
      }

      public Entrust clearDealamt() {
        dealamt_ = 0;
        bitField0_ &= ~0x2000;
        return this;
      }

      public Entrust clearDealprice() {
        dealprice_ = 0;
        bitField0_ &= ~0x4000;
        return this;
      }

      public Entrust clearDealtime() {
        dealtime_ = 0L;
        bitField0_ &= ~0x100000;
        return this;
      }

      public Entrust clearEntrustNo() {
        entrustNo_ = 0L;
        bitField0_ &= ~0x8000;
        return this;
      }

      public Entrust clearEntrustamt() {
        entrustamt_ = 0;
        bitField0_ &= ~0x800;
        return this;
      }

      public Entrust clearEntrustprice() {
        entrustprice_ = 0;
        bitField0_ &= ~0x1000;
        return this;
      }

      public Entrust clearEntrusttime() {
        entrusttime_ = 0L;
        bitField0_ &= ~8;
        return this;
      }

      public Entrust clearExchange() {
        exchange_ = 0;
        bitField0_ &= ~0x80;
        return this;
      }

      public Entrust clearIdx() {
        idx_ = 0;
        bitField0_ &= ~1;
        return this;
      }

      public Entrust clearMmlbmc() {
        mmlbmc_ = "";
        bitField0_ &= ~0x10000;
        return this;
      }

      public Entrust clearOwnratio() {
        ownratio_ = 0;
        bitField0_ &= ~2;
        return this;
      }

      public Entrust clearResetno() {
        resetno_ = 0;
        bitField0_ &= ~0x200000;
        return this;
      }

      public Entrust clearSjwt() {
        sjwt_ = "";
        bitField0_ &= ~0x80000;
        return this;
      }

      public Entrust clearStatuscode() {
        statuscode_ = 0;
        bitField0_ &= ~0x20000;
        return this;
      }

      public Entrust clearStatusmsg() {
        statusmsg_ = "";
        bitField0_ &= ~0x40000;
        return this;
      }

      public Entrust clearStockCode() {
        stockCode_ = 0;
        bitField0_ &= ~0x10;
        return this;
      }

      public Entrust clearStockName() {
        stockName_ = "";
        bitField0_ &= ~0x20;
        return this;
      }

      public Entrust clearTradeSession() {
        tradeSession_ = 0;
        bitField0_ &= ~0x200;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano data) throws IOException {
        // Each field is written only if its bit is set, in ascending field-number order from 1 to
        // 22.
        if ((bitField0_ & 1) != 0) {
          data.writeUInt32(1, idx_);
        }
        if ((bitField0_ & 2) != 0) {
          data.writeUInt32(2, ownratio_);
        }
        if ((bitField0_ & 4) != 0) {
          data.writeUInt32(3, cancelamt_);
        }
        if ((bitField0_ & 8) != 0) {
          // Fields 4, 9, 16 and 21 are uint64 values held in a Java long, so values above 2^63−1
          // read back as negative.
          data.writeUInt64(4, entrusttime_);
        }
        if ((bitField0_ & 0x10) != 0) {
          data.writeUInt32(5, stockCode_);
        }
        if ((bitField0_ & 0x20) != 0) {
          data.writeString(6, stockName_);
        }
        if ((bitField0_ & 0x40) != 0) {
          data.writeString(7, codeName_);
        }
        if ((bitField0_ & 0x80) != 0) {
          data.writeUInt32(8, exchange_);
        }
        if ((bitField0_ & 0x100) != 0) {
          data.writeUInt64(9, category_);
        }
        if ((bitField0_ & 0x200) != 0) {
          data.writeUInt32(10, tradeSession_);
        }
        if ((bitField0_ & 0x400) != 0) {
          data.writeString(11, businessflag_);
        }
        if ((bitField0_ & 0x800) != 0) {
          data.writeUInt32(12, entrustamt_);
        }
        if ((bitField0_ & 0x1000) != 0) {
          data.writeUInt32(13, entrustprice_);
        }
        if ((bitField0_ & 0x2000) != 0) {
          data.writeUInt32(14, dealamt_);
        }
        if ((bitField0_ & 0x4000) != 0) {
          data.writeUInt32(15, dealprice_);
        }
        if ((bitField0_ & 0x8000) != 0) {
          // From field 16 onward the tag no longer fits in one varint byte. (16 << 3) | 0 = 128,
          // for example, takes 2 bytes on the wire.
          data.writeUInt64(16, entrustNo_);
        }
        if ((bitField0_ & 0x10000) != 0) {
          data.writeString(17, mmlbmc_);
        }
        if ((bitField0_ & 0x20000) != 0) {
          // Written as signed int32 to match mergeFrom's readInt32, so a status of −1 costs 1 tag
          // byte plus 10 value bytes.
          data.writeInt32(18, statuscode_);
        }
        if ((bitField0_ & 0x40000) != 0) {
          data.writeString(19, statusmsg_);
        }
        if ((bitField0_ & 0x80000) != 0) {
          data.writeString(20, sjwt_);
        }
        if ((bitField0_ & 0x100000) != 0) {
          data.writeUInt64(21, dealtime_);
        }
        if ((bitField0_ & 0x200000) != 0) {
          data.writeUInt32(22, resetno_);
        }
        // Runs the base class step after all 22 known fields, so that step always comes last.
        super.writeTo(data);
      }

      @Override
      public Entrust mergeFrom(CodedInputByteBufferNano data) throws IOException {
        // Dispatches on the whole tag value; each case matches one field number combined with the
        // wire type that this field expects.
        while (true) {
          final int tag = data.readTag();
          switch (tag) {
            case 0:
              return this;
            // 8 is field 1 with wire type 0. Each case overwrites the stored value and sets its
            // bit, so when a field repeats, the last value read wins.
            case 8: {
              idx_ = data.readUInt32();
              bitField0_ |= 1;
              break;
            }
            case 16: {
              ownratio_ = data.readUInt32();
              bitField0_ |= 2;
              break;
            }
            case 24: {
              cancelamt_ = data.readUInt32();
              bitField0_ |= 4;
              break;
            }
            case 32: {
              entrusttime_ = data.readUInt64();
              bitField0_ |= 8;
              break;
            }
            case 40: {
              stockCode_ = data.readUInt32();
              bitField0_ |= 0x10;
              break;
            }
            case 50: {
              stockName_ = data.readString();
              bitField0_ |= 0x20;
              break;
            }
            case 58: {
              codeName_ = data.readString();
              bitField0_ |= 0x40;
              break;
            }
            case 64: {
              exchange_ = data.readUInt32();
              bitField0_ |= 0x80;
              break;
            }
            case 72: {
              category_ = data.readUInt64();
              bitField0_ |= 0x100;
              break;
            }
            case 80: {
              tradeSession_ = data.readUInt32();
              bitField0_ |= 0x200;
              break;
            }
            // 90 is (11 << 3) | 2, a length-delimited string. readString decodes it as UTF-8 text.
            case 90: {
              businessflag_ = data.readString();
              bitField0_ |= 0x400;
              break;
            }
            case 96: {
              entrustamt_ = data.readUInt32();
              bitField0_ |= 0x800;
              break;
            }
            case 104: {
              entrustprice_ = data.readUInt32();
              bitField0_ |= 0x1000;
              break;
            }
            case 112: {
              dealamt_ = data.readUInt32();
              bitField0_ |= 0x2000;
              break;
            }
            case 120: {
              dealprice_ = data.readUInt32();
              bitField0_ |= 0x4000;
              break;
            }
            // 128 is (16 << 3) | 0, the first tag here that needs two bytes on the wire. readTag
            // still returns it as a plain int.
            case 128: {
              entrustNo_ = data.readUInt64();
              bitField0_ |= 0x8000;
              break;
            }
            case 138: {
              mmlbmc_ = data.readString();
              bitField0_ |= 0x10000;
              break;
            }
            // 144 is (18 << 3) | 0. It is read with readInt32, so a 10-byte encoding of a negative
            // value comes back as the original negative int.
            case 144: {
              statuscode_ = data.readInt32();
              bitField0_ |= 0x20000;
              break;
            }
            case 154: {
              statusmsg_ = data.readString();
              bitField0_ |= 0x40000;
              break;
            }
            case 162: {
              sjwt_ = data.readString();
              bitField0_ |= 0x80000;
              break;
            }
            case 168: {
              dealtime_ = data.readUInt64();
              bitField0_ |= 0x100000;
              break;
            }
            case 176: {
              resetno_ = data.readUInt32();
              bitField0_ |= 0x200000;
              break;
            }
            // Unknown tags are skipped, and an end-group tag ends this message, just as in the
            // outer message.
            default: {
              if (!WireFormatNano.parseUnknownField(data, tag)) {
                return this;
              }
              break;
            }
          }
        }
      }

      @Override
      protected int computeSerializedSize() {
        // Mirrors writeTo bit by bit. Any field added to one of the two methods must also be added
        // to the other, or nested length prefixes will be wrong.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, idx_);
        }
        if ((bitField0_ & 2) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, ownratio_);
        }
        if ((bitField0_ & 4) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, cancelamt_);
        }
        if ((bitField0_ & 8) != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(4, entrusttime_);
        }
        if ((bitField0_ & 0x10) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(5, stockCode_);
        }
        if ((bitField0_ & 0x20) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(6, stockName_);
        }
        if ((bitField0_ & 0x40) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(7, codeName_);
        }
        if ((bitField0_ & 0x80) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(8, exchange_);
        }
        if ((bitField0_ & 0x100) != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(9, category_);
        }
        if ((bitField0_ & 0x200) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(10, tradeSession_);
        }
        if ((bitField0_ & 0x400) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(11, businessflag_);
        }
        if ((bitField0_ & 0x800) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(12, entrustamt_);
        }
        if ((bitField0_ & 0x1000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(13, entrustprice_);
        }
        if ((bitField0_ & 0x2000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(14, dealamt_);
        }
        if ((bitField0_ & 0x4000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(15, dealprice_);
        }
        if ((bitField0_ & 0x8000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(16, entrustNo_);
        }
        if ((bitField0_ & 0x10000) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(17, mmlbmc_);
        }
        // Sized as signed int32, so negative status codes add 10 value bytes, the same as writeTo
        // emits.
        if ((bitField0_ & 0x20000) != 0) {
          size += CodedOutputByteBufferNano.computeInt32Size(18, statuscode_);
        }
        if ((bitField0_ & 0x40000) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(19, statusmsg_);
        }
        if ((bitField0_ & 0x80000) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(20, sjwt_);
        }
        if ((bitField0_ & 0x100000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(21, dealtime_);
        }
        if ((bitField0_ & 0x200000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(22, resetno_);
        }
        return size;
      }

      /**
       * Getters return the stored value whether or not the field is present. Use the matching hasX
       * method to tell an absent field from one set to its default.
       */
      public String getBusinessflag() {
        return businessflag_;
      }

      public int getCancelamt() {
        return cancelamt_;
      }

      public long getCategory() {
        return category_;
      }

      public String getCodeName() {
        return codeName_;
      }

      public int getDealamt() {
        return dealamt_;
      }

      public int getDealprice() {
        return dealprice_;
      }

      public long getDealtime() {
        return dealtime_;
      }

      public long getEntrustNo() {
        return entrustNo_;
      }

      public int getEntrustamt() {
        return entrustamt_;
      }

      public int getEntrustprice() {
        return entrustprice_;
      }

      public long getEntrusttime() {
        return entrusttime_;
      }

      public int getExchange() {
        return exchange_;
      }

      public int getIdx() {
        return idx_;
      }

      public String getMmlbmc() {
        return mmlbmc_;
      }

      public int getOwnratio() {
        return ownratio_;
      }

      public int getResetno() {
        return resetno_;
      }

      public String getSjwt() {
        return sjwt_;
      }

      public int getStatuscode() {
        return statuscode_;
      }

      public String getStatusmsg() {
        return statusmsg_;
      }

      public int getStockCode() {
        return stockCode_;
      }

      public String getStockName() {
        return stockName_;
      }

      public int getTradeSession() {
        return tradeSession_;
      }

      /**
       * Each hasX method tests only its own bit, so a field set to zero or to its default still
       * counts as present.
       */
      public boolean hasBusinessflag() {
        return (bitField0_ & 0x400) != 0;
      }

      public boolean hasCancelamt() {
        return (bitField0_ & 4) != 0;
      }

      public boolean hasCategory() {
        return (bitField0_ & 0x100) != 0;
      }

      public boolean hasCodeName() {
        return (bitField0_ & 0x40) != 0;
      }

      public boolean hasDealamt() {
        return (bitField0_ & 0x2000) != 0;
      }

      public boolean hasDealprice() {
        return (bitField0_ & 0x4000) != 0;
      }

      public boolean hasDealtime() {
        return (bitField0_ & 0x100000) != 0;
      }

      public boolean hasEntrustNo() {
        return (bitField0_ & 0x8000) != 0;
      }

      public boolean hasEntrustamt() {
        return (bitField0_ & 0x800) != 0;
      }

      public boolean hasEntrustprice() {
        return (bitField0_ & 0x1000) != 0;
      }

      public boolean hasEntrusttime() {
        return (bitField0_ & 8) != 0;
      }

      public boolean hasExchange() {
        return (bitField0_ & 0x80) != 0;
      }

      public boolean hasIdx() {
        return (bitField0_ & 1) != 0;
      }

      public boolean hasMmlbmc() {
        return (bitField0_ & 0x10000) != 0;
      }

      public boolean hasOwnratio() {
        return (bitField0_ & 2) != 0;
      }

      public boolean hasResetno() {
        return (bitField0_ & 0x200000) != 0;
      }

      public boolean hasSjwt() {
        return (bitField0_ & 0x80000) != 0;
      }

      public boolean hasStatuscode() {
        return (bitField0_ & 0x20000) != 0;
      }

      public boolean hasStatusmsg() {
        return (bitField0_ & 0x40000) != 0;
      }

      public boolean hasStockCode() {
        return (bitField0_ & 0x10) != 0;
      }

      public boolean hasStockName() {
        return (bitField0_ & 0x20) != 0;
      }

      public boolean hasTradeSession() {
        return (bitField0_ & 0x200) != 0;
      }

      /**
       * String setters reject null with a NullPointerException before storing anything, so the
       * string fields are never null.
       */
      public Entrust setBusinessflag(String value) {
        Objects.requireNonNull(value);
        businessflag_ = value;
        bitField0_ |= 0x400;
        return this;
      }

      /**
       * Numeric setters accept any value without a range check and only set the field's presence
       * bit.
       */
      public Entrust setCancelamt(int value) {
        cancelamt_ = value;
        bitField0_ |= 4;
        return this;
      }

      public Entrust setCategory(long value) {
        category_ = value;
        bitField0_ |= 0x100;
        return this;
      }

      public Entrust setCodeName(String value) {
        Objects.requireNonNull(value);
        codeName_ = value;
        bitField0_ |= 0x40;
        return this;
      }

      public Entrust setDealamt(int value) {
        dealamt_ = value;
        bitField0_ |= 0x2000;
        return this;
      }

      public Entrust setDealprice(int value) {
        dealprice_ = value;
        bitField0_ |= 0x4000;
        return this;
      }

      public Entrust setDealtime(long value) {
        dealtime_ = value;
        bitField0_ |= 0x100000;
        return this;
      }

      public Entrust setEntrustNo(long value) {
        entrustNo_ = value;
        bitField0_ |= 0x8000;
        return this;
      }

      public Entrust setEntrustamt(int value) {
        entrustamt_ = value;
        bitField0_ |= 0x800;
        return this;
      }

      public Entrust setEntrustprice(int value) {
        entrustprice_ = value;
        bitField0_ |= 0x1000;
        return this;
      }

      public Entrust setEntrusttime(long value) {
        entrusttime_ = value;
        bitField0_ |= 8;
        return this;
      }

      public Entrust setExchange(int value) {
        exchange_ = value;
        bitField0_ |= 0x80;
        return this;
      }

      public Entrust setIdx(int value) {
        idx_ = value;
        bitField0_ |= 1;
        return this;
      }

      public Entrust setMmlbmc(String value) {
        Objects.requireNonNull(value);
        mmlbmc_ = value;
        bitField0_ |= 0x10000;
        return this;
      }

      public Entrust setOwnratio(int value) {
        ownratio_ = value;
        bitField0_ |= 2;
        return this;
      }

      public Entrust setResetno(int value) {
        resetno_ = value;
        bitField0_ |= 0x200000;
        return this;
      }

      public Entrust setSjwt(String value) {
        Objects.requireNonNull(value);
        sjwt_ = value;
        bitField0_ |= 0x80000;
        return this;
      }

      public Entrust setStatuscode(int value) {
        statuscode_ = value;
        bitField0_ |= 0x20000;
        return this;
      }

      public Entrust setStatusmsg(String value) {
        Objects.requireNonNull(value);
        statusmsg_ = value;
        bitField0_ |= 0x40000;
        return this;
      }

      public Entrust setStockCode(int value) {
        stockCode_ = value;
        bitField0_ |= 0x10;
        return this;
      }

      public Entrust setStockName(String value) {
        Objects.requireNonNull(value);
        stockName_ = value;
        bitField0_ |= 0x20;
        return this;
      }

      public Entrust setTradeSession(int value) {
        tradeSession_ = value;
        bitField0_ |= 0x200;
        return this;
      }

      /**
       * Builds a fresh Entrust and merges from the stream's current position until a zero tag or
       * an end-group tag.
       */
      public static Entrust parseFrom(CodedInputByteBufferNano data) throws IOException {
        return new Entrust().mergeFrom(data);
      }
    }
  }
}
