/*
 * Holds a protobuf-nano message with a single optional uint32, goodsId, as field 1, its presence
 * marked by bit 0x1 of bitField0_. setGoodsId sets the bit and clear and clearGoodsId reset it.
 * writeTo and computeSerializedSize emit the field only while the bit is set. mergeFrom reads tags
 * until the input reports 0 and takes the last value if field 1 repeats.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TimeStatusRequest {
	
    /**
     * 请求信息
	 */
	final class TimeStatus_Request extends MessageNano {

	    /**
	     * Returns one shared zero-length array, built once under double-checked locking on the
	     * library's lock.
	     */
	    public static TimeStatus_Request[] emptyArray() {
	        if (_emptyArray == null) {
	            synchronized (InternalNano.LAZY_INIT_LOCK) {
	                if (_emptyArray == null) {
	                    _emptyArray = new TimeStatus_Request[0];
	                }
	            }
	        }
	        return _emptyArray;
	    }

	    private static volatile TimeStatus_Request[] _emptyArray;
	    private int bitField0_;
	    // 商品id
	    private int goodsId;

	    public TimeStatus_Request() {
	        clear();
	    }

	    public static TimeStatus_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
	        return MessageNano.mergeFrom(new TimeStatus_Request(), data);
	    }

	    public TimeStatus_Request clear() {
	        bitField0_ = 0;
	        goodsId = 0;
	        // Setting cachedSize to -1 discards any serialized size cached before the reset.
	        cachedSize = -1;
	        return this;
	    }

	    public TimeStatus_Request clearGoodsId() {
	        bitField0_ = (bitField0_ & ~0x1);
	        goodsId = 0;
	        return this;
	    }

	    @Override
	    protected int computeSerializedSize() {
	        int size = super.computeSerializedSize();
	        if (hasGoodsId()) {
	            // Once set, even a value of 0 is written: tag 8 plus a one-byte varint make two
	            // bytes.
	            size += CodedOutputByteBufferNano.computeUInt32Size(1, goodsId);
	        }
	        return size;
	    }

	    public int getGoodsId() {
	        return goodsId;
	    }

	    public boolean hasGoodsId() {
	        return (bitField0_ & 0x1) != 0;
	    }

	    public TimeStatus_Request setGoodsId(int value) {
	        bitField0_ = (bitField0_ | 0x1);
	        goodsId = value;
	        return this;
	    }

	    @Override
	    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
	        if (hasGoodsId()) {
	            output.writeUInt32(1, goodsId);
	        }
	        super.writeTo(output);
	    }

	    public static TimeStatus_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
	        return new TimeStatus_Request().mergeFrom(input);
	    }

	    @Override
	    public TimeStatus_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
	        while (true) {
	            int tag = input.readTag();
	            if (tag == 0) {
	                break;
	            }
	            switch(tag) {
	                default:
	                    {
	                        // Unknown fields are skipped; an end-group tag makes parseUnknownField
	                        // return false, which stops parsing here.
	                        if (!WireFormatNano.parseUnknownField(input, tag)) {
	                            return this;
	                        }
	                        break;
	                    }
	                // Tag 8 is field 1 with varint wire type: (1 << 3) | 0. Values of 2^31 and
	                // above come back negative from getGoodsId.
	                case 8:
	                    {
	                        goodsId = input.readUInt32();
	                        bitField0_ |= 0x1;
	                        break;
	                    }
	            }
	        }
	        return this;
	    }
	}
}
