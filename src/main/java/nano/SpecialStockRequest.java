/*
 * Holds a request with two optional fields, a template name string (field 1) and an int32 trade
 * date (field 2), and reads or writes it in protocol buffer wire format through the nano runtime.
 * Presence is tracked in bitField0_ bits 0x1 and 0x2. Sizing and writing emit a field only when
 * its bit is set, so computeSerializedSize and writeTo must keep the same conditions. parseFrom
 * builds a fresh instance and fills it through mergeFrom.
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

public interface SpecialStockRequest {
  public static final class SpecialStock_Request extends MessageNano {
    private static volatile SpecialStock_Request[] _emptyArray;
    private int bitField0_;
    /**
     * Not null in the shown paths: clear and clearTemplateName reset it to an empty string and the
     * setter rejects null.
     */
    private String templateName_;
    private int tradeDate_;

    public SpecialStock_Request() {
      clear();
    }

    public static SpecialStock_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SpecialStock_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SpecialStock_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.<SpecialStock_Request>mergeFrom(new SpecialStock_Request(), data);
    }

    public SpecialStock_Request clear() {
      bitField0_ = 0;
      templateName_ = "";
      tradeDate_ = 0;
      cachedSize = -1;
      return this;
    }

    public SpecialStock_Request clearTemplateName() {
      templateName_ = "";
      bitField0_ = (bitField0_ & ~0x1);
      return this;
    }

    public SpecialStock_Request clearTradeDate() {
      tradeDate_ = 0;
      bitField0_ = (bitField0_ & ~0x2);
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sized as tag, length prefix and UTF-8 bytes; an explicitly set empty name still counts
      // because the test is the presence bit.
      if ((bitField0_ & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, templateName_);
      }
      if ((bitField0_ & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, tradeDate_);
      }
      return size;
    }

    public String getTemplateName() {
      return templateName_;
    }

    public int getTradeDate() {
      return tradeDate_;
    }

    public boolean hasTemplateName() {
      return (bitField0_ & 0x1) != 0;
    }

    public boolean hasTradeDate() {
      return (bitField0_ & 0x2) != 0;
    }

    public SpecialStock_Request setTemplateName(String value) {
      // Throws NullPointerException on null before any state changes, so the field and its
      // presence bit stay untouched.
      Objects.requireNonNull(value);
      templateName_ = value;
      bitField0_ |= 0x1;
      return this;
    }

    public SpecialStock_Request setTradeDate(int value) {
      tradeDate_ = value;
      bitField0_ |= 0x2;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x1) != 0) {
        output.writeString(1, templateName_);
      }
      if ((bitField0_ & 0x2) != 0) {
        output.writeInt32(2, tradeDate_);
      }
      super.writeTo(output);
    }

    public static SpecialStock_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SpecialStock_Request().mergeFrom(input);
    }

    @Override
    public SpecialStock_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 0 marks end of input; 10 is field 1 length-delimited and 16 is field 2 varint.
        if (tag == 0) break;
        switch (tag) {
          default: {
            // Skips unknown fields; a false result means an end-group tag, which ends the parse
            // with what was read so far.
            if (WireFormatNano.parseUnknownField(input, tag)) {
              continue;
            }
            return this;
          }
          case 10: {
            templateName_ = input.readString();
            bitField0_ |= 0x1;
            continue;
          }
          case 16: {
            tradeDate_ = input.readInt32();
            bitField0_ |= 0x2;
          }
        }
      }
      return this;
    }
  }
}
