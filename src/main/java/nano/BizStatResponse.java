/*
 * Holds a statistics response in protobuf nano form and converts it to and from the wire format.
 * It carries a nested BizStatRequest.BizStat_Request, a repeated list of BizStat records and an
 * optional total count. Optional scalars live in private fields, each with one presence bit in
 * bitField0_: has* reports the bit, while get* returns the stored value or its default.
 * computeSerializedSize and writeTo walk the same fields in the same order and under the same
 * conditions. mergeFrom reads tags until end of input and merges into the current object rather
 * than resetting it.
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

public interface BizStatResponse {
  public static final class BizStat_Response extends MessageNano {

    /**
     * Shared zero-length array. It is volatile so that a thread which sees a non-null reference
     * also sees the fully built array under the double-checked locking below.
     */
    private static volatile BizStat_Response[] _emptyArray;

    /**
     * Returns one shared zero-length array, built on the first call. The null test is repeated
     * inside the lock on InternalNano.LAZY_INIT_LOCK, so two threads racing past the first test
     * still create only one instance. Sharing it is harmless because a zero-length array has no
     * slots to change.
     */
    public static BizStat_Response[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BizStat_Response[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Presence bits for optional scalars; only bit 0x1 is used here, for totalnum_.
     */
    private int bitField0_;
    /**
     * Field 1; null means absent, and the field is then neither sized nor written.
     */
    public BizStatRequest.BizStat_Request requestParams;
    /**
     * Field 2, repeated; it is never null after clear(), and null elements inside it are skipped
     * when sizing and writing.
     */
    public BizStat_Response.BizStat[] responseParams;
    private int totalnum_;

    /**
     * clear() sets every field to its default, so a new message starts with no presence bits and
     * an empty list.
     */
    public BizStat_Response() {
      clear();
    }

    /**
     * Parses a whole byte array into a fresh message; malformed input surfaces as
     * InvalidProtocolBufferNanoException instead of a partly filled result.
     */
    public static BizStat_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BizStat_Response(), data);
    }

    /**
     * Resets to defaults and sets cachedSize to -1 so the base class recomputes the size instead
     * of reusing a stale one; returns this for chaining.
     */
    public BizStat_Response clear() {
      bitField0_ = 0;
      requestParams = null;
      responseParams = BizStat_Response.BizStat.emptyArray();
      totalnum_ = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Clearing both the value and the presence bit makes hasTotalnum() false and drops field 3
     * from the output.
     */
    public BizStat_Response clearTotalnum() {
      totalnum_ = 0;
      bitField0_ =  (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (requestParams != null) {
        // computeMessageSize covers the tag, the length varint and the nested message body.
        size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
      }
      // Each non-null element is its own field-2 entry, so three records add three
      // tag-plus-length-plus-body sums.
      if (responseParams != null && responseParams.length > 0) {
        for (int i = 0; i < responseParams.length; i++) {
          BizStat_Response.BizStat element = responseParams[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      // Counted only when set; a set value of 0 still costs one tag byte plus one value byte.
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, totalnum_);
      }
      return size;
    }

    /**
     * Returns 0 when never set; use hasTotalnum() to tell an explicit 0 from absence.
     */
    public int getTotalnum() {
      return totalnum_;
    }

    public boolean hasTotalnum() {
      return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Stores the value and raises the presence bit, so even 0 is written.
     */
    public BizStat_Response setTotalnum(int value) {
      totalnum_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields go out in ascending field-number order: field 1, then each element of field 2, then
      // field 3.
      if (requestParams != null) {
        output.writeMessage(1, requestParams);
      }
      if (responseParams != null && responseParams.length > 0) {
        for (int i = 0; i < responseParams.length; i++) {
          BizStat_Response.BizStat element = responseParams[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeUInt32(3, totalnum_);
      }
      // Lets the base class append whatever it writes after the known fields.
      super.writeTo(output);
    }

    /**
     * Reads from a stream positioned at the start of a message; parsing stops at tag 0 (end of
     * input) or at an end-group tag.
     */
    public static BizStat_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new BizStat_Response()
          .mergeFrom(input);
    }

    /**
     * Merges into this object rather than replacing it. Field 1 merges into an existing nested
     * message, field 2 appends to the current array and field 3 overwrites. Call clear() first to
     * get a fresh parse.
     */
    @Override
    public BizStat_Response mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        // A tag is the field number shifted left by 3, plus the wire type. So 10 is field 1
        // length-delimited, 18 is field 2 length-delimited and 24 is field 3 varint.
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        switch (tag) {
          case 10: {
            // The nested message is created only on first sight, so several field-1 entries merge
            // into one object.
            if (requestParams == null) {
              requestParams = new BizStatRequest.BizStat_Request();
            }
            input.readMessage(requestParams);
            break;
          }
          case 18: {
            // Counts how many consecutive field-2 entries follow, starting with the one whose tag
            // was just read, then returns the input to where it was.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = responseParams == null ? 0 : responseParams.length;
            // The array grows by the run length. For example, 2 existing records and a run of 3
            // give a length of 5, with the old two copied into slots 0 and 1.
            BizStat_Response.BizStat[] newArray = new BizStat_Response.BizStat[i + arrayLength];
            if (i != 0) {
              System.arraycopy(responseParams, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag() to consume the next field-2 tag,
            // which is known to be there; in the example, slots 2 and 3 are read this way.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new BizStat_Response.BizStat();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read without consuming a tag, which leaves the following tag for
            // the outer loop's readTag().
            newArray[i] = new BizStat_Response.BizStat();
            input.readMessage(newArray[i]);
            responseParams = newArray;
            break;
          }
          case 24: {
            // Stored as a Java int, so a wire value above 2147483647 reads back as negative.
            totalnum_ = input.readUInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          default: {
            // Unknown fields are skipped so that fields this code does not know are passed over; a
            // false return (end-group tag) ends the merge.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * A record with sixteen optional fields, each backed by a private value and one bit of
     * bitField0_, from 0x1 for field 1 to 0x8000 for field 16.
     */
    public static final class BizStat extends MessageNano {

      /**
       * Same shared empty-array scheme as the outer message, whose clear() uses it.
       */
      private static volatile BizStat[] _emptyArray;

      public static BizStat[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new BizStat[0];
            }
          }
        }
        return _emptyArray;
      }
      /**
       * The bit for field n is 1 << (n - 1); for example, stockName is field 11 and bit 0x400. The
       * same mask appears in that field's has, set, clear, size, write and parse code, and all of
       * them must agree.
       */
      private int bitField0_;
      private int bscount_;
      private long category_;
      private String codeName_;
      private int exchange_;
      private int idx_;
      private int keepdays_;
      private int lastdate_;
      private int opendate_;
      private int secstartdate_;
      private int secuamount_;
      private int stockCode_;
      private String stockName_;
      /**
       * Encoded as zigzag sint64, so negative values stay short on the wire: -1 maps to 1 and
       * takes one byte instead of ten.
       */
      private long totalpl_;
      private int tradeSession_;
      private int tradecount_;
      private int wincount_;

      public BizStat() {
        clear();
      }

      public static BizStat parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
        return MessageNano
            .mergeFrom(new BizStat(), data);
      }

      public BizStat clear() {
        bitField0_ = 0;
        opendate_ = 0;
        lastdate_ = 0;
        tradecount_ = 0;
        wincount_ = 0;
        keepdays_ = 0;
        totalpl_ = 0L;
        secstartdate_ = 0;
        secuamount_ = 0;
        idx_ = 0;
        stockCode_ = 0;
        // Strings default to "" rather than null, so the getters never return null.
        stockName_ = "";
        codeName_ = "";
        exchange_ = 0;
        category_ = 0L;
        tradeSession_ = 0;
        bscount_ = 0;
        cachedSize = -1;
        return this;
      }

      /**
       * Each clear* method resets one value to its default and drops its bit, which removes that
       * field from the output.
       */
      public BizStat clearBscount() {
        bscount_ = 0;
        bitField0_ =  (bitField0_ & ~0x00008000);
        return this;
      }

      public BizStat clearCategory() {
        category_ = 0L;
        bitField0_ =  (bitField0_ & ~0x00002000);
        return this;
      }

      public BizStat clearCodeName() {
        codeName_ = "";
        bitField0_ =  (bitField0_ & ~0x00000800);
        return this;
      }

      public BizStat clearExchange() {
        exchange_ = 0;
        bitField0_ =  (bitField0_ & ~0x00001000);
        return this;
      }

      public BizStat clearIdx() {
        idx_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000100);
        return this;
      }

      public BizStat clearKeepdays() {
        keepdays_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000010);
        return this;
      }

      public BizStat clearLastdate() {
        lastdate_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000002);
        return this;
      }

      public BizStat clearOpendate() {
        opendate_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000001);
        return this;
      }

      public BizStat clearSecstartdate() {
        secstartdate_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000040);
        return this;
      }

      public BizStat clearSecuamount() {
        secuamount_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000080);
        return this;
      }

      public BizStat clearStockCode() {
        stockCode_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000200);
        return this;
      }

      public BizStat clearStockName() {
        stockName_ = "";
        bitField0_ =  (bitField0_ & ~0x00000400);
        return this;
      }

      public BizStat clearTotalpl() {
        totalpl_ = 0L;
        bitField0_ =  (bitField0_ & ~0x00000020);
        return this;
      }

      public BizStat clearTradeSession() {
        tradeSession_ = 0;
        bitField0_ =  (bitField0_ & ~0x00004000);
        return this;
      }

      public BizStat clearTradecount() {
        tradecount_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000004);
        return this;
      }

      public BizStat clearWincount() {
        wincount_ = 0;
        bitField0_ =  (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(1, opendate_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(2, lastdate_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(3, tradecount_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(4, wincount_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(5, keepdays_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
          // Zigzag sizing: for example, -2 maps to 3, which takes one byte.
          size += CodedOutputByteBufferNano.computeSInt64Size(6, totalpl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(7, secstartdate_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(8, secuamount_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(9, idx_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(10, stockCode_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
          // The size covers the tag, a length varint and the UTF-8 bytes of the string.
          size += CodedOutputByteBufferNano.computeStringSize(11, stockName_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(12, codeName_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(13, exchange_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt64Size(14, category_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(15, tradeSession_);
        }
        // Field 16 needs a two-byte tag, because 16 << 3 is 128, which is beyond a one-byte
        // varint; computeUInt32Size includes that byte.
        if ((bitField0_ & 0x00008000) != 0) {
          size += CodedOutputByteBufferNano.computeUInt32Size(16, bscount_);
        }
        return size;
      }

      /**
       * The get* methods return the stored value or its default and never check presence.
       */
      public int getBscount() {
        return bscount_;
      }

      public long getCategory() {
        return category_;
      }

      public String getCodeName() {
        return codeName_;
      }

      public int getExchange() {
        return exchange_;
      }

      public int getIdx() {
        return idx_;
      }

      public int getKeepdays() {
        return keepdays_;
      }

      public int getLastdate() {
        return lastdate_;
      }

      public int getOpendate() {
        return opendate_;
      }

      public int getSecstartdate() {
        return secstartdate_;
      }

      public int getSecuamount() {
        return secuamount_;
      }

      public int getStockCode() {
        return stockCode_;
      }

      public String getStockName() {
        return stockName_;
      }

      public long getTotalpl() {
        return totalpl_;
      }

      public int getTradeSession() {
        return tradeSession_;
      }

      public int getTradecount() {
        return tradecount_;
      }

      public int getWincount() {
        return wincount_;
      }

      /**
       * The has* methods report only the bit, so a field parsed or set to 0 or "" still counts as
       * present.
       */
      public boolean hasBscount() {
        return (bitField0_ & 0x00008000) != 0;
      }

      public boolean hasCategory() {
        return (bitField0_ & 0x00002000) != 0;
      }

      public boolean hasCodeName() {
        return (bitField0_ & 0x00000800) != 0;
      }

      public boolean hasExchange() {
        return (bitField0_ & 0x00001000) != 0;
      }

      public boolean hasIdx() {
        return (bitField0_ & 0x00000100) != 0;
      }

      public boolean hasKeepdays() {
        return (bitField0_ & 0x00000010) != 0;
      }

      public boolean hasLastdate() {
        return (bitField0_ & 0x00000002) != 0;
      }

      public boolean hasOpendate() {
        return (bitField0_ & 0x00000001) != 0;
      }

      public boolean hasSecstartdate() {
        return (bitField0_ & 0x00000040) != 0;
      }

      public boolean hasSecuamount() {
        return (bitField0_ & 0x00000080) != 0;
      }

      public boolean hasStockCode() {
        return (bitField0_ & 0x00000200) != 0;
      }

      public boolean hasStockName() {
        return (bitField0_ & 0x00000400) != 0;
      }

      public boolean hasTotalpl() {
        return (bitField0_ & 0x00000020) != 0;
      }

      public boolean hasTradeSession() {
        return (bitField0_ & 0x00004000) != 0;
      }

      public boolean hasTradecount() {
        return (bitField0_ & 0x00000004) != 0;
      }

      public boolean hasWincount() {
        return (bitField0_ & 0x00000008) != 0;
      }

      /**
       * The set* methods store the value and raise the bit, so the field is written even when it
       * equals the default.
       */
      public BizStat setBscount(int value) {
        bscount_ = value;
        bitField0_ |= 0x00008000;
        return this;
      }

      public BizStat setCategory(long value) {
        category_ = value;
        bitField0_ |= 0x00002000;
        return this;
      }

      public BizStat setCodeName(String value) {
        // A null argument throws NullPointerException before either the value or the bit changes.
        codeName_ = Objects.requireNonNull(value);
        bitField0_ |= 0x00000800;
        return this;
      }

      public BizStat setExchange(int value) {
        exchange_ = value;
        bitField0_ |= 0x00001000;
        return this;
      }

      public BizStat setIdx(int value) {
        idx_ = value;
        bitField0_ |= 0x00000100;
        return this;
      }

      public BizStat setKeepdays(int value) {
        keepdays_ = value;
        bitField0_ |= 0x00000010;
        return this;
      }

      public BizStat setLastdate(int value) {
        lastdate_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }

      public BizStat setOpendate(int value) {
        opendate_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }

      public BizStat setSecstartdate(int value) {
        secstartdate_ = value;
        bitField0_ |= 0x00000040;
        return this;
      }

      public BizStat setSecuamount(int value) {
        secuamount_ = value;
        bitField0_ |= 0x00000080;
        return this;
      }

      public BizStat setStockCode(int value) {
        stockCode_ = value;
        bitField0_ |= 0x00000200;
        return this;
      }

      public BizStat setStockName(String value) {
        stockName_ = Objects.requireNonNull(value);
        bitField0_ |= 0x00000400;
        return this;
      }

      public BizStat setTotalpl(long value) {
        totalpl_ = value;
        bitField0_ |= 0x00000020;
        return this;
      }

      public BizStat setTradeSession(int value) {
        tradeSession_ = value;
        bitField0_ |= 0x00004000;
        return this;
      }

      public BizStat setTradecount(int value) {
        tradecount_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }

      public BizStat setWincount(int value) {
        wincount_ = value;
        bitField0_ |= 0x00000008;
        return this;
      }

      /**
       * Writes the set fields in ascending field-number order, matching the sizing above.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output)
          throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeUInt32(1, opendate_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeUInt32(2, lastdate_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          output.writeUInt32(3, tradecount_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
          output.writeUInt32(4, wincount_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
          output.writeUInt32(5, keepdays_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
          // writeSInt64 must pair with readSInt64 in mergeFrom; reading it as another varint kind
          // would garble negative values.
          output.writeSInt64(6, totalpl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
          output.writeUInt32(7, secstartdate_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
          output.writeUInt32(8, secuamount_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
          output.writeUInt32(9, idx_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
          output.writeUInt32(10, stockCode_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
          output.writeString(11, stockName_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
          output.writeString(12, codeName_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
          output.writeUInt32(13, exchange_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
          // category_ is unsigned 64-bit on the wire, so a negative Java long takes ten bytes.
          output.writeUInt64(14, category_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
          output.writeUInt32(15, tradeSession_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
          output.writeUInt32(16, bscount_);
        }
        super.writeTo(output);
      }

      /**
       * Parses a fresh record from the stream, up to tag 0 or an end-group tag.
       */
      public static BizStat parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new BizStat()
            .mergeFrom(input);
      }

      /**
       * Each known tag overwrites its field and raises its bit, so a later duplicate wins. Wire
       * type 0 is used for numbers and 2 for strings, which is why the string tags are 90 and 98.
       */
      @Override
      public BizStat mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8: {
              opendate_ = input.readUInt32();
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              lastdate_ = input.readUInt32();
              bitField0_ |= 0x00000002;
              break;
            }
            case 24: {
              tradecount_ = input.readUInt32();
              bitField0_ |= 0x00000004;
              break;
            }
            case 32: {
              wincount_ = input.readUInt32();
              bitField0_ |= 0x00000008;
              break;
            }
            case 40: {
              keepdays_ = input.readUInt32();
              bitField0_ |= 0x00000010;
              break;
            }
            case 48: {
              totalpl_ = input.readSInt64();
              bitField0_ |= 0x00000020;
              break;
            }
            case 56: {
              secstartdate_ = input.readUInt32();
              bitField0_ |= 0x00000040;
              break;
            }
            case 64: {
              secuamount_ = input.readUInt32();
              bitField0_ |= 0x00000080;
              break;
            }
            case 72: {
              idx_ = input.readUInt32();
              bitField0_ |= 0x00000100;
              break;
            }
            case 80: {
              stockCode_ = input.readUInt32();
              bitField0_ |= 0x00000200;
              break;
            }
            case 90: {
              stockName_ = input.readString();
              bitField0_ |= 0x00000400;
              break;
            }
            case 98: {
              codeName_ = input.readString();
              bitField0_ |= 0x00000800;
              break;
            }
            case 104: {
              exchange_ = input.readUInt32();
              bitField0_ |= 0x00001000;
              break;
            }
            case 112: {
              category_ = input.readUInt64();
              bitField0_ |= 0x00002000;
              break;
            }
            case 120: {
              tradeSession_ = input.readUInt32();
              bitField0_ |= 0x00004000;
              break;
            }
            // Tag 128 is field 16 as a varint, arriving as a two-byte tag.
            case 128: {
              bscount_ = input.readUInt32();
              bitField0_ |= 0x00008000;
              break;
            }
            // Skips unknown fields; an end-group tag makes parseUnknownField return false, which
            // ends the merge.
            default: {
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
}
