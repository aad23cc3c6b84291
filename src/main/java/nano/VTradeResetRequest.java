/*
 * Holds a message of one string and five int fields, each with a presence bit, and converts it to
 * and from the protocol buffer wire format through the nano runtime. Setters store a value and set
 * its bit, and clear methods reset both the value and the bit. writeTo and computeSerializedSize
 * cover only fields whose bit is set, in field-number order. mergeFrom reads tags until the input
 * ends, overwriting any field it meets and setting that field's bit, so after parsing a field
 * counts as present only if it was on the wire.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface VTradeResetRequest {

    final class VTradeReset_Request extends MessageNano {

        /**
         * Returns one shared zero-length array, created on first call with double-checked locking
         * on the runtime's shared lock; the volatile field makes the new array visible to other
         * threads without taking the lock again.
         */
        public static VTradeReset_Request[] emptyArray() {
            if ((_emptyArray == null)) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if ((_emptyArray == null)) {
                        _emptyArray = new VTradeReset_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile VTradeReset_Request[] _emptyArray;
        /**
         * Presence bits are 0x1 token, 0x2 userid, 0x4 accid, 0x8 zoneid, 0x10 pos and 0x20 req. A
         * getter returns the default whenever its bit is clear, so hasX is the only way to tell an
         * explicit zero or empty string from an unset field.
         */
        private int bitField0_;
        private String token_;
        private int userid_;
        private int accid_;
        private int zoneid_;
        private int pos_;
        private int req_;

        /**
         * Decodes a whole byte array into a fresh instance via the runtime's static merge, which
         * throws InvalidProtocolBufferNanoException on malformed bytes.
         */
        public static VTradeReset_Request parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return VTradeReset_Request.mergeFrom(new VTradeReset_Request(), data);
        }

        public static VTradeReset_Request parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new VTradeReset_Request().mergeFrom(input);
        }

        public VTradeReset_Request() {
            clear();
        }

        /**
         * Resets every field and presence bit and sets cachedSize to -1 so the serialized size is
         * worked out again on next use; the constructor relies on this to start token_ as an empty
         * string rather than null.
         */
        public VTradeReset_Request clear() {
            bitField0_ = 0;
            token_ = "";
            userid_ = 0;
            accid_ = 0;
            zoneid_ = 0;
            pos_ = 0;
            req_ = 0;
            cachedSize = -1;
            return this;
        }

        public boolean hasToken() {
            return ((bitField0_ & 0x1) != 0);
        }

        public String getToken() {
            return token_;
        }

        public VTradeReset_Request setToken(final String value) {
            // Rejects null up front, since writeTo would otherwise fail later when it encodes the
            // string.
            if (value == null) throw new NullPointerException();
            token_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public VTradeReset_Request clearToken() {
            token_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        public boolean hasUserid() {
            return ((bitField0_ & 0x2) != 0);
        }

        public int getUserid() {
            return userid_;
        }

        public VTradeReset_Request setUserid(final int value) {
            userid_ = value;
            bitField0_ |= 0x2;
            return this;
        }

        public VTradeReset_Request clearUserid() {
            userid_ = 0;
            bitField0_ &= ~0x2;
            return this;
        }

        public boolean hasAccid() {
            return ((bitField0_ & 0x4) != 0);
        }

        public int getAccid() {
            return accid_;
        }

        public VTradeReset_Request setAccid(final int value) {
            accid_ = value;
            bitField0_ |= 0x4;
            return this;
        }

        public VTradeReset_Request clearAccid() {
            accid_ = 0;
            bitField0_ &= ~0x4;
            return this;
        }

        public boolean hasZoneid() {
            return ((bitField0_ & 0x8) != 0);
        }

        public int getZoneid() {
            return zoneid_;
        }

        public VTradeReset_Request setZoneid(final int value) {
            zoneid_ = value;
            bitField0_ |= 0x8;
            return this;
        }

        public VTradeReset_Request clearZoneid() {
            zoneid_ = 0;
            bitField0_ &= ~0x8;
            return this;
        }

        public boolean hasPos() {
            return ((bitField0_ & 0x10) != 0);
        }

        public int getPos() {
            return pos_;
        }

        public VTradeReset_Request setPos(final int value) {
            pos_ = value;
            bitField0_ |= 0x10;
            return this;
        }

        public VTradeReset_Request clearPos() {
            pos_ = 0;
            bitField0_ &= ~0x10;
            return this;
        }

        public boolean hasReq() {
            return ((bitField0_ & 0x20) != 0);
        }

        public int getReq() {
            return req_;
        }

        public VTradeReset_Request setReq(final int value) {
            req_ = value;
            bitField0_ |= 0x20;
            return this;
        }

        public VTradeReset_Request clearReq() {
            req_ = 0;
            bitField0_ &= ~0x20;
            return this;
        }

        /**
         * A cleared field and a never-set field produce identical bytes. accid uses the fixed
         * 4-byte encoding while the other ints are varints, where any negative value takes 10
         * bytes.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, token_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeInt32(2, userid_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeFixed32(3, accid_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeInt32(4, zoneid_);
            }
            if ((bitField0_ & 0x10) != 0) {
                output.writeInt32(5, pos_);
            }
            if ((bitField0_ & 0x20) != 0) {
                output.writeInt32(6, req_);
            }
            super.writeTo(output);
        }

        /**
         * Must match writeTo field for field. For example, userid 300 adds 1 tag byte plus 2
         * varint bytes, and a set accid always adds 5 bytes whatever its value.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, token_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, userid_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeFixed32Size(3, accid_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, zoneid_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, pos_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, req_);
            }
            return size;
        }

        /**
         * Each case value is the field number shifted left 3 with the wire type in the low bits,
         * so 29 is field 3 as fixed32 and 10 is field 1 as length-delimited. The object is not
         * cleared first, so merging into a used instance keeps fields that the input lacks.
         */
        @Override
        public VTradeReset_Request mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                switch (tag) {
                    case 10:
                        token_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    case 16:
                        userid_ = input.readInt32();
                        bitField0_ |= 0x2;
                        break;
                    case 29:
                        accid_ = input.readFixed32();
                        bitField0_ |= 0x4;
                        break;
                    case 32:
                        zoneid_ = input.readInt32();
                        bitField0_ |= 0x8;
                        break;
                    case 40:
                        pos_ = input.readInt32();
                        bitField0_ |= 0x10;
                        break;
                    case 48:
                        req_ = input.readInt32();
                        bitField0_ |= 0x20;
                        break;
                    // Skips fields this message does not know; parseUnknownField returns false on
                    // an end-group tag, which ends this message early.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }
    }
}
