/*
 * Holds a request that wraps a nested trend-line request together with two flag-and-digest pairs,
 * and converts it to and from protobuf nano wire bytes. Setters and parsing record each scalar
 * field's presence in a bit mask. The nested request counts as present whenever it is non-null.
 * computeSerializedSize and writeTo test the same conditions, so only present fields are emitted.
 * mergeFrom reads tags until the input ends and fills fields in place without clearing them first,
 * so parsing into a used instance merges rather than replaces.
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

public interface TrendLineExtendRequest {
  public static final class TrendLineExtend_Request extends MessageNano {
    private static volatile TrendLineExtend_Request[] _emptyArray;

    /**
     * Returns one shared zero-length array created lazily under the library lock; the volatile
     * field and the second null check inside the lock keep two threads from publishing different
     * instances.
     */
    public static TrendLineExtend_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrendLineExtend_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static TrendLineExtend_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrendLineExtend_Request(), data);
    }

    /**
     * Presence bits: 0x1 is ignoreTransaction_, 0x2 is transactionMd5_, 0x4 is ignoreAnnouncement_
     * and 0x8 is announcementMd5_; requstParam has no bit and is present whenever it is non-null.
     */
    private int bitField0_;

    /* 请求参数**/
    public TrendLineRequest.TrendLine_Request requstParam;

    /* 是否忽略交易数据**/
    private boolean ignoreTransaction_;

    /* 交易数据md5**/
    private String transactionMd5_;

    /* 是否忽略公告数据**/
    private boolean ignoreAnnouncement_;

    /* 公告数据md5**/
    private String announcementMd5_;

    public TrendLineExtend_Request() {
      clear();
    }

    public TrendLineExtend_Request clear() {
      bitField0_ = 0;
      requstParam = null;
      ignoreTransaction_ = false;
      transactionMd5_ = "";
      ignoreAnnouncement_ = false;
      announcementMd5_ = "";
      // Setting cachedSize to -1 marks the cached size as stale, so the next size query recomputes
      // it instead of reusing a size from before the reset.
      cachedSize = -1;
      return this;
    }

    public TrendLineExtend_Request clearAnnouncementMd5() {
      announcementMd5_ = "";
      // Clearing drops the presence bit as well as the value, so the field is left out of the
      // output entirely rather than written as an empty string.
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public TrendLineExtend_Request clearIgnoreAnnouncement() {
      ignoreAnnouncement_ = false;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public TrendLineExtend_Request clearIgnoreTransaction() {
      ignoreTransaction_ = false;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public TrendLineExtend_Request clearTransactionMd5() {
      transactionMd5_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      // Must test exactly the conditions writeTo uses, or the size will not match the bytes
      // written. For example, ignoreTransaction_ set to false adds 2 bytes (tag 16 and value 0),
      // because presence comes from the bit, not from the value.
      int size = super.computeSerializedSize();
      if (requstParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, requstParam);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, ignoreTransaction_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, transactionMd5_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, ignoreAnnouncement_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, announcementMd5_);
      }
      return size;
    }

    /* 公告数据md5**/
    public String getAnnouncementMd5() {
      return announcementMd5_;
    }

    /* 是否忽略公告数据**/
    public boolean getIgnoreAnnouncement() {
      return ignoreAnnouncement_;
    }

    /* 是否忽略交易数据**/
    public boolean getIgnoreTransaction() {
      return ignoreTransaction_;
    }

    /* 交易数据md5**/
    public String getTransactionMd5() {
      return transactionMd5_;
    }

    public boolean hasAnnouncementMd5() {
      return (bitField0_ & 0x00000008) != 0;
    }

    public boolean hasIgnoreAnnouncement() {
      return (bitField0_ & 0x00000004) != 0;
    }

    public boolean hasIgnoreTransaction() {
      return (bitField0_ & 0x00000001) != 0;
    }

    public boolean hasTransactionMd5() {
      return (bitField0_ & 0x00000002) != 0;
    }

    /* 公告数据md5**/
    public TrendLineExtend_Request setAnnouncementMd5(String value) {
      // requireNonNull throws NullPointerException on null before the bit is set, so a failed call
      // leaves the message unchanged.
      announcementMd5_ = Objects.requireNonNull(value);
      bitField0_ = bitField0_ | 0x00000008;
      return this;
    }

    public TrendLineExtend_Request setIgnoreAnnouncement(boolean value) {
      ignoreAnnouncement_ = value;
      bitField0_ = bitField0_ | 0x00000004;
      return this;
    }

    public TrendLineExtend_Request setIgnoreTransaction(boolean value) {
      // Setting false still sets bit 0x1, so an explicit false is sent on the wire and
      // hasIgnoreTransaction reports true.
      ignoreTransaction_ = value;
      bitField0_ = bitField0_ | 0x00000001;
      return this;
    }

    public TrendLineExtend_Request setTransactionMd5(String value) {
      transactionMd5_ = Objects.requireNonNull(value);
      bitField0_ = bitField0_ | 0x00000002;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, 1 to 5, which matches the order
      // computeSerializedSize sums them.
      if (requstParam != null) {
        output.writeMessage(1, requstParam);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeBool(2, ignoreTransaction_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(3, transactionMd5_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeBool(4, ignoreAnnouncement_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(5, announcementMd5_);
      }
      super.writeTo(output);
    }

    public static TrendLineExtend_Request parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TrendLineExtend_Request().mergeFrom(input);
    }

    @Override
    public TrendLineExtend_Request mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      for (; ; ) {
        // A tag is the field number shifted left by 3 plus the wire type: 10 is field 1
        // length-delimited, 16 is field 2 varint, 26 is field 3, 32 is field 4 and 42 is field 5.
        int tag = input.readTag();
        switch (tag) {
          case 10:
            // An existing nested request is reused, so a repeated field 1 merges into the earlier
            // one instead of replacing it.
            if (requstParam == null) {
              requstParam = new TrendLineRequest.TrendLine_Request();
            }
            input.readMessage(requstParam);
            break;
          case 16:
            // Scalar fields are overwritten, so the last occurrence in the input wins.
            ignoreTransaction_ = input.readBool();
            bitField0_ |= 0x00000001;
            break;
          case 26:
            transactionMd5_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          case 32:
            ignoreAnnouncement_ = input.readBool();
            bitField0_ |= 0x00000004;
            break;
          case 42:
            announcementMd5_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          // readTag returns 0 at the end of input, which ends the merge with everything read so
          // far kept.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped. If the skip reports false, parsing stops and returns the
            // fields read so far.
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
