/*
 * Defines a response that bundles three optional nested messages (trend data, a transaction detail
 * and an announcement detail) along with the announcement detail type itself, all encoded with
 * protobuf nano. In the outer message, presence is simply being non-null: clear nulls all three,
 * and computeSerializedSize and writeTo emit only the non-null ones. mergeFrom creates each nested
 * object the first time its tag appears, then reads into it. The inner announcement type instead
 * tracks its three scalar fields with a presence bit mask. Both messages parse by looping over
 * tags until the end of input.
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

public interface TrendLineExtendResponse {
  public static final class TrendLineExtend_Response extends MessageNano {
    private static volatile TrendLineExtend_Response[] _emptyArray;

    /**
     * Lazily creates one shared zero-length array; the volatile field plus a second null check
     * under the library lock keep concurrent callers on a single instance.
     */
    public static TrendLineExtend_Response[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrendLineExtend_Response[0];
          }
        }
      }
      return _emptyArray;
    }

    public static TrendLineExtend_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrendLineExtend_Response(), data);
    }

    /* 走势数据**/
    public TrendLineResponse.TrendLine_Response trendData;

    /* 交易数据**/
    public TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail transactionData;

    /* 公告数据**/
    public AnnouncementDetail announcementData;

    public TrendLineExtend_Response() {
      clear();
    }

    public TrendLineExtend_Response clear() {
      trendData = null;
      transactionData = null;
      announcementData = null;
      // Resetting cachedSize to -1 makes the next size query recompute it rather than reuse a
      // stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize counts the tag, a length prefix and the nested message's own size, so
      // nested sizes are computed here as well. This method must match writeTo field for field.
      if (trendData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, trendData);
      }
      if (transactionData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, transactionData);
      }
      if (announcementData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, announcementData);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields 1, 2 and 3 in order, each preceded by its length, skipping any that are
      // null.
      if (trendData != null) {
        output.writeMessage(1, trendData);
      }
      if (transactionData != null) {
        output.writeMessage(2, transactionData);
      }
      if (announcementData != null) {
        output.writeMessage(3, announcementData);
      }
      super.writeTo(output);
    }

    public static TrendLineExtend_Response parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TrendLineExtend_Response().mergeFrom(input);
    }

    @Override
    public TrendLineExtend_Response mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited); for
        // example, 18 is (2 << 3) | 2.
        int tag = input.readTag();
        switch (tag) {
          case 10:
            // An already present object is reused, so a second occurrence of field 1 merges into
            // it rather than replacing it.
            if (trendData == null) {
              trendData = new TrendLineResponse.TrendLine_Response();
            }
            input.readMessage(trendData);
            break;
          case 18:
            if (transactionData == null) {
              transactionData = new TrendLineWithTransactionResponse.TrendLineWithTransaction_Response.TransactionDetail();
            }
            input.readMessage(transactionData);
            break;
          case 26:
            if (announcementData == null) {
              announcementData = new AnnouncementDetail();
            }
            input.readMessage(announcementData);
            break;
          // A tag of 0 means the input has ended, and the partly or fully filled message is
          // returned.
          case 0:
            return this;
          default: {
            // Unknown fields are skipped; a false result from the skip stops parsing and keeps
            // what was read.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static final class AnnouncementDetail extends MessageNano {
      private static volatile AnnouncementDetail[] _emptyArray;

      public static AnnouncementDetail[] emptyArray() {
        if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new AnnouncementDetail[0];
            }
          }
        }
        return _emptyArray;
      }

      public static AnnouncementDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AnnouncementDetail(), data);
      }

      /**
       * Presence bits: 0x1 is publishTime_, 0x2 is articleTitle_ and 0x4 is dataMd5_.
       */
      private int bitField0_;

      /* 公告发布时间**/
      private long publishTime_;

      /* 公告标题**/
      private String articleTitle_;

      /* 公告数据md5**/
      private String dataMd5_;

      public AnnouncementDetail() {
        clear();
      }

      public AnnouncementDetail clear() {
        bitField0_ = 0;
        publishTime_ = 0L;
        articleTitle_ = "";
        dataMd5_ = "";
        // Marks the cached size stale so it is recomputed after the reset.
        cachedSize = -1;
        return this;
      }

      /* 公告标题**/
      public AnnouncementDetail clearArticleTitle() {
        articleTitle_ = "";
        // Clearing drops the bit too, so the title is omitted from the output rather than sent as
        // an empty string.
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /* 公告数据md5**/
      public AnnouncementDetail clearDataMd5() {
        dataMd5_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public AnnouncementDetail clearPublishTime() {
        publishTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
          // publishTime_ is sent as a uint64 varint. A value of 0 with its bit set still costs 2
          // bytes, while a negative long takes 10 varint bytes plus the tag.
          size += CodedOutputByteBufferNano.computeUInt64Size(1, publishTime_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(2, articleTitle_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          size += CodedOutputByteBufferNano.computeStringSize(3, dataMd5_);
        }
        return size;
      }

      /* 公告标题**/
      public String getArticleTitle() {
        return articleTitle_;
      }

      /* 公告数据md5**/
      public String getDataMd5() {
        return dataMd5_;
      }

      /* 公告发布时间**/
      public long getPublishTime() {
        return publishTime_;
      }

      public boolean hasArticleTitle() {
        return (bitField0_ & 0x00000002) != 0;
      }

      public boolean hasDataMd5() {
        return (bitField0_ & 0x00000004) != 0;
      }

      public boolean hasPublishTime() {
        return (bitField0_ & 0x00000001) != 0;
      }

      /* 公告标题**/
      public AnnouncementDetail setArticleTitle(String value) {
        // requireNonNull throws NullPointerException on null before the bit changes, so a failed
        // call leaves the message as it was.
        articleTitle_ = Objects.requireNonNull(value);
        bitField0_ = bitField0_ | 0x00000002;
        return this;
      }

      /* 公告数据md5**/
      public AnnouncementDetail setDataMd5(String value) {
        dataMd5_ = Objects.requireNonNull(value);
        bitField0_ = bitField0_ | 0x00000004;
        return this;
      }

      /* 公告发布时间**/
      public AnnouncementDetail setPublishTime(long value) {
        publishTime_ = value;
        // Setting 0 still sets bit 0x1, so an explicit zero time is written and hasPublishTime
        // reports true.
        bitField0_ = bitField0_ | 0x00000001;
        return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
          output.writeUInt64(1, publishTime_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
          output.writeString(2, articleTitle_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
          output.writeString(3, dataMd5_);
        }
        super.writeTo(output);
      }

      public static AnnouncementDetail parseFrom(CodedInputByteBufferNano input)
          throws IOException {
        return new AnnouncementDetail().mergeFrom(input);
      }

      @Override
      public AnnouncementDetail mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
        for (; ; ) {
          // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, length-delimited. These
          // numbers are this message's own and are unrelated to the outer message's tags with the
          // same values.
          int tag = input.readTag();
          switch (tag) {
            case 8:
              // readUInt64 returns a long, so wire values above Long.MAX_VALUE are stored as
              // negative numbers.
              publishTime_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            case 18:
              articleTitle_ = input.readString();
              bitField0_ |= 0x00000002;
              break;
            case 26:
              dataMd5_ = input.readString();
              bitField0_ |= 0x00000004;
              break;
            case 0:
              return this;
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
