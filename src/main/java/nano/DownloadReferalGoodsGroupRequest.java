/*
 * Defines a protobuf-nano request message with seven optional fields: int32 fields 1, 4 and 5,
 * string fields 2, 3 and 6, and an int64 field 7. Setters store a value and set its presence bit,
 * and clear methods reset it and drop the bit. computeSerializedSize() and writeTo() encode only
 * fields whose bits are set, in field-number order. mergeFrom() reads tags until end of input,
 * overwriting fields and setting bits as they arrive, and the parseFrom methods run it on a fresh
 * instance.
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

public interface DownloadReferalGoodsGroupRequest {
    
    public static final class DownloadReferalGoodsGroup_Request extends
            MessageNano {

        /**
         * Shared zero-length array, created lazily under the library's lock; volatile so the
         * double-checked read in emptyArray() sees a fully built array.
         */
        private static volatile DownloadReferalGoodsGroup_Request[] _emptyArray;

        public static DownloadReferalGoodsGroup_Request[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DownloadReferalGoodsGroup_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits: 1 sid, 2 token, 4 encrypt, 8 type, 16 flag, 32 account, 64 pid; setters,
         * has and clear methods, the size and write passes and mergeFrom must all agree on these
         * masks.
         */
        private int bitField0_;

        private int sid_;

        private String token_;

        private String encrypt_;

        private int type_;

        private int flag_;

        private String account_;

        private long pid_;

        public DownloadReferalGoodsGroup_Request() {

            super();
            clear();
        }

        public DownloadReferalGoodsGroup_Request clear() {

            // Zeroing the bits drops all fields from the output; the default values only fix what
            // getters return, and -1 forces the cached size to be recomputed.
            bitField0_ = 0;
            sid_ = 0;
            token_ = "";
            encrypt_ = "";
            type_ = 0;
            flag_ = 0;
            account_ = "";
            pid_ = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Each clear method resets one value and removes only its own bit, leaving the other
         * fields and their presence untouched.
         */
        public DownloadReferalGoodsGroup_Request clearAccount() {

            account_ = "";
            bitField0_ = bitField0_ & ~32;

            return this;
        }

        public DownloadReferalGoodsGroup_Request clearEncrypt() {

            encrypt_ = "";
            bitField0_ = bitField0_ & ~4;

            return this;
        }

        public DownloadReferalGoodsGroup_Request clearFlag() {

            flag_ = 0;
            bitField0_ = bitField0_ & ~16;

            return this;
        }

        public DownloadReferalGoodsGroup_Request clearPid() {

            pid_ = 0L;
            bitField0_ = bitField0_ & ~64;

            return this;
        }

        public DownloadReferalGoodsGroup_Request clearSid() {

            sid_ = 0;
            bitField0_ = bitField0_ & ~1;

            return this;
        }

        public DownloadReferalGoodsGroup_Request clearToken() {

            token_ = "";
            bitField0_ = bitField0_ & ~2;

            return this;
        }

        public DownloadReferalGoodsGroup_Request clearType() {

            type_ = 0;
            bitField0_ = bitField0_ & ~8;

            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Example: with only sid set to 3 and pid set to 7 the size is 4 bytes, a tag byte and
            // a one-byte varint each; a field explicitly set to 0 still costs 2 bytes because its
            // bit is set.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, sid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, encrypt_);
            }
            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, type_);
            }
            if ((bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, flag_);
            }
            if ((bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, account_);
            }
            if ((bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, pid_);
            }
            return size;
        }

        /**
         * Getters return the stored value regardless of presence, giving "" or 0 after clear();
         * use the has methods to tell unset from a default value.
         */
        public String getAccount() {

            return account_;
        }

        public String getEncrypt() {

            return encrypt_;
        }

        public int getFlag() {

            return flag_;
        }

        public long getPid() {

            return pid_;
        }

        public int getSid() {

            return sid_;
        }

        public String getToken() {

            return token_;
        }

        public int getType() {

            return type_;
        }

        public boolean hasAccount() {
            return (bitField0_ & 32) != 0;
        }

        public boolean hasEncrypt() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasFlag() {
            return (bitField0_ & 16) != 0;
        }

        public boolean hasPid() {
            return (bitField0_ & 64) != 0;
        }

        public boolean hasSid() {
            return (bitField0_ & 1) != 0;
        }

        public boolean hasToken() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasType() {
            return (bitField0_ & 8) != 0;
        }

        public DownloadReferalGoodsGroup_Request setAccount(String account) {

            // Rejects null before any assignment, so a failed call leaves the old value and bit 32
            // unchanged; the other string setters behave the same way.
            Objects.requireNonNull(account);
            account_ = account;
            bitField0_ |= 32;
            return this;
        }

        public DownloadReferalGoodsGroup_Request setEncrypt(String encrypt) {

            Objects.requireNonNull(encrypt);
            encrypt_ = encrypt;
            bitField0_ |= 4;
            return this;
        }

        public DownloadReferalGoodsGroup_Request setFlag(int flag) {

            flag_ = flag;
            bitField0_ |= 16;
            return this;
        }

        public DownloadReferalGoodsGroup_Request setPid(long pid) {

            pid_ = pid;
            bitField0_ |= 64;
            return this;
        }

        public DownloadReferalGoodsGroup_Request setSid(int sid) {

            sid_ = sid;
            bitField0_ |= 1;
            return this;
        }

        public DownloadReferalGoodsGroup_Request setToken(String token) {

            Objects.requireNonNull(token);
            token_ = token;
            bitField0_ |= 2;
            return this;
        }

        public DownloadReferalGoodsGroup_Request setType(int type) {

            type_ = type;
            bitField0_ |= 8;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {

            // Order and conditions must match computeSerializedSize, since an enclosing message
            // may already have written a length prefix from the cached size.
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, sid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeString(3, encrypt_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeInt32(4, type_);
            }
            if ((bitField0_ & 16) != 0) {
                output.writeInt32(5, flag_);
            }
            if ((bitField0_ & 32) != 0) {
                output.writeString(6, account_);
            }
            if ((bitField0_ & 64) != 0) {
                output.writeInt64(7, pid_);
            }
            super.writeTo(output);
        }

        @Override
        public DownloadReferalGoodsGroup_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {

            while (true) {
                // Tags are (field << 3) | wire type: 8, 32, 40 and 56 are varint fields 1, 4, 5
                // and 7, and 18, 26 and 50 are the length-delimited strings of fields 2, 3 and 6;
                // 0 means end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognized fields are skipped and not stored, so they vanish on
                        // re-serialization; a false result, as for an end-group tag, ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A repeated occurrence of a field overwrites the earlier value; the bit
                        // is set again either way.
                        sid_ = input.readInt32();
                        bitField0_ |= 1;
                        break;
                    }
                    case 18: {
                        token_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    }
                    case 26: {
                        encrypt_ = input.readString();
                        bitField0_ |= 4;
                        break;
                    }
                    case 32: {
                        type_ = input.readInt32();
                        bitField0_ |= 8;
                        break;
                    }
                    case 40: {
                        flag_ = input.readInt32();
                        bitField0_ |= 16;
                        break;
                    }
                    case 50: {
                        account_ = input.readString();
                        bitField0_ |= 32;
                        break;
                    }
                    case 56: {
                        pid_ = input.readInt64();
                        bitField0_ |= 64;
                        break;
                    }
                }
            }
        }

        public static DownloadReferalGoodsGroup_Request parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // A fresh instance means only fields present in this input end up flagged.
            return new DownloadReferalGoodsGroup_Request().mergeFrom(input);
        }

        public static DownloadReferalGoodsGroup_Request parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array and reports any decoding failure as
            // InvalidProtocolBufferNanoException instead of a plain IOException.
            return MessageNano.<DownloadReferalGoodsGroup_Request> mergeFrom(new DownloadReferalGoodsGroup_Request(),
                            data);
        }
    }
}
