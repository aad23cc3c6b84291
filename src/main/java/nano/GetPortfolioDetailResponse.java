/*
 * Holds a portfolio-detail reply as a protocol buffer nano message: one nested request message
 * plus 27 optional scalar and string fields, numbered 1 to 28 on the wire. A single int,
 * bitField0_, records which of the 27 optional fields are present, while the nested request counts
 * as present when its reference is non-null. Setters and mergeFrom turn presence bits on, and the
 * clear methods turn them off. writeTo and computeSerializedSize consult the same bits, so only
 * present fields are encoded. Parsing goes through parseFrom, which builds an empty instance and
 * lets mergeFrom consume tags until the input ends.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Objects;

/**
 * Acts only as a container that scopes the message class under the outer name; it declares no
 * members of its own.
 */
public interface GetPortfolioDetailResponse {
    /**
     * Each instance is mutable and has no locking of its own, so changing one instance from
     * several threads needs outside synchronization. Setters and clear methods return this so
     * calls can be chained.
     */
    final class GetPortfolioDetail_Response extends MessageNano {
        /**
         * Shared zero-length array, created once on first use; volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        private static volatile GetPortfolioDetail_Response[] _emptyArray;
        /**
         * Presence mask for the 27 optional fields: bit 0 (0x00000001) is pnote_ at field 2, and
         * each next bit follows the next field number, up to bit 26 (0x04000000) for ptype_ at
         * field 28. A field is written only when its bit is set, whatever its value.
         */
        private int bitField0_;
        /**
         * Field 1, public and with no presence bit; null means absent, and writeTo skips it.
         * mergeFrom reuses an existing instance, so merging twice combines both nested payloads
         * instead of replacing the first.
         */
        public GetPortfolioDetailRequest.GetPortfolioDetail_Request requestParams;
        private String pnote_;
        /**
         * idxyield_ through mktlevel_ and maxdrawidx_ through tradeidx_ are signed int32 fields,
         * so negative values are allowed and each costs ten varint bytes on the wire.
         */
        private int idxyield_;
        private int glyield_;
        private int dyield_;
        private int wyield_;
        private int myield_;
        private int mktlevel_;
        private String rptnote_;
        private int maxdrawidx_;
        private int selwinidx_;
        private int sharpeidx_;
        private int tradeidx_;
        /**
         * Read and written as an unsigned 32-bit varint but held in a signed Java int, so wire
         * values above 2147483647 come back negative from getAuthorid. The same holds for
         * followscount_, likescount_, ptag_ and ptype_.
         */
        private int authorid_;
        private String authorname_;
        private String authortitle_;
        private String authorheadpic_;
        /**
         * The only 64-bit field, encoded as a signed int64 varint at field 18.
         */
        private long createtime_;
        private int followscount_;
        /**
         * follows_ and likes_ are booleans, each encoded as a one-byte varint after its tag.
         */
        private boolean follows_;
        private int likescount_;
        private boolean likes_;
        private String authorcorp_;
        private String authordept_;
        private int ptag_;
        private String ptitle_;
        private String prisk_;
        private int ptype_;

        /**
         * Returns one shared empty array for callers that need a zero-length result, so no new
         * array is allocated each time. The double-checked pattern takes the library-wide
         * lazy-init lock only while the array is still null. The second null check inside the lock
         * makes a thread that waited on the lock reuse the array another thread just created.
         */
        public static GetPortfolioDetail_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPortfolioDetail_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the cleared state, so a fresh instance has no presence bits, a null request
         * and every field at its default.
         */
        public GetPortfolioDetail_Response() {
            clear();
        }

        /**
         * Resets the instance for reuse: mask to zero, request reference to null, strings to
         * empty, and numbers and booleans to zero or false. Strings are reset to "" rather than
         * null, so getters on an absent field return a non-null value.
         */
        public GetPortfolioDetail_Response clear() {
            // Zeroing the mask is what makes every optional field absent; resetting the values
            // alone would leave them marked present and still written.
            bitField0_ = 0;
            // Dropping the reference, rather than clearing the nested message, means a later merge
            // of field 1 builds a fresh request.
            requestParams = null;
            pnote_ = "";
            idxyield_ = 0;
            glyield_ = 0;
            dyield_ = 0;
            wyield_ = 0;
            myield_ = 0;
            mktlevel_ = 0;
            rptnote_ = "";
            maxdrawidx_ = 0;
            selwinidx_ = 0;
            sharpeidx_ = 0;
            tradeidx_ = 0;
            authorid_ = 0;
            authorname_ = "";
            authortitle_ = "";
            authorheadpic_ = "";
            createtime_ = 0L;
            followscount_ = 0;
            follows_ = false;
            likescount_ = 0;
            likes_ = false;
            authorcorp_ = "";
            authordept_ = "";
            ptag_ = 0;
            ptitle_ = "";
            prisk_ = "";
            ptype_ = 0;
            // Marks the cached encoded size as unknown, because the size of the old content is
            // wrong once fields are cleared; the base class recomputes it the next time the size
            // is asked for.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits present fields in ascending field-number order, each guarded by the same bit that
         * its setter and mergeFrom turn on, then hands off to the base class. Any field added here
         * must also be added to computeSerializedSize with the same guard and type. A parent
         * message that embeds this one writes its length prefix from that computed size before
         * calling writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The nested message is written length-delimited: tag, then its size, then its bytes.
            if (requestParams != null) {
                output.writeMessage(1, requestParams);
            }
            // Presence comes from the bit, not the value, so an empty pnote_ that was set
            // explicitly is still written as tag 18 and a zero length.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(2, pnote_);
            }
            // A field set to 0 is written too: setIdxyield(0) yields two bytes, tag 24 then value
            // 0. Negative int32 values are sign-extended to ten varint bytes.
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(3, idxyield_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(4, glyield_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeInt32(5, dyield_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeInt32(6, wyield_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt32(7, myield_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeInt32(8, mktlevel_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeString(9, rptnote_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeInt32(10, maxdrawidx_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeInt32(11, selwinidx_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeInt32(12, sharpeidx_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                output.writeInt32(13, tradeidx_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                // writeUInt32 treats the int's bits as unsigned, so -1 here goes out as 4294967295
                // in five varint bytes, not the ten bytes writeInt32 would use.
                output.writeUInt32(14, authorid_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                output.writeString(15, authorname_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                output.writeString(16, authortitle_);
            }
            if ((bitField0_ & 0x00008000) != 0) {
                output.writeString(17, authorheadpic_);
            }
            if ((bitField0_ & 0x00010000) != 0) {
                // Field numbers from 16 up need a two-byte tag, so this field costs two tag bytes
                // before the varint of createtime_.
                output.writeInt64(18, createtime_);
            }
            if ((bitField0_ & 0x00020000) != 0) {
                output.writeUInt32(19, followscount_);
            }
            if ((bitField0_ & 0x00040000) != 0) {
                // A boolean takes its tag plus one value byte, whether true or false.
                output.writeBool(20, follows_);
            }
            if ((bitField0_ & 0x00080000) != 0) {
                output.writeUInt32(21, likescount_);
            }
            if ((bitField0_ & 0x00100000) != 0) {
                output.writeBool(22, likes_);
            }
            if ((bitField0_ & 0x00200000) != 0) {
                output.writeString(23, authorcorp_);
            }
            if ((bitField0_ & 0x00400000) != 0) {
                output.writeString(24, authordept_);
            }
            if ((bitField0_ & 0x00800000) != 0) {
                output.writeUInt32(25, ptag_);
            }
            if ((bitField0_ & 0x01000000) != 0) {
                output.writeString(26, ptitle_);
            }
            if ((bitField0_ & 0x02000000) != 0) {
                output.writeString(27, prisk_);
            }
            if ((bitField0_ & 0x04000000) != 0) {
                output.writeUInt32(28, ptype_);
            }
            // Runs after all of this message's own fields, so anything the base class writes
            // follows them.
            super.writeTo(output);
        }

        /**
         * Sums the encoded length of every present field using the same guards as writeTo.
         * MessageNano caches the result in cachedSize, which is why clear resets that cache. The
         * sum starts from the base class's own size so both parts are counted.
         */
        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (requestParams != null) {
                // Counts the tag, the length prefix and the nested message's own serialized size.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeMessageSize(1, requestParams);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // A string costs its tag, a varint length and its UTF-8 bytes; "abc" at field 2
                // gives 1 + 1 + 3 = 5 bytes.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(2, pnote_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                // One tag byte plus the int32 varint: 100 takes 1 byte for a total of 2, 300 takes
                // 2 for a total of 3, and any negative value takes 10 for a total of 11.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(3, idxyield_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(4, glyield_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(5, dyield_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(6, wyield_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(7, myield_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(8, mktlevel_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(9, rptnote_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(10, maxdrawidx_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(11, selwinidx_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(12, sharpeidx_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt32Size(13, tradeidx_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                // Uses the unsigned size, so -1 is counted as five value bytes to match
                // writeUInt32; computeInt32Size would count ten and disagree with the bytes
                // actually written.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeUInt32Size(14, authorid_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(15, authorname_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(16, authortitle_);
            }
            if ((bitField0_ & 0x00008000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(17, authorheadpic_);
            }
            if ((bitField0_ & 0x00010000) != 0) {
                // Field 18's tag is 144, which needs two varint bytes, so a createtime_ of 1 costs
                // 3 bytes in total.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeInt64Size(18, createtime_);
            }
            if ((bitField0_ & 0x00020000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeUInt32Size(19, followscount_);
            }
            if ((bitField0_ & 0x00040000) != 0) {
                // Field 20's tag, 160, takes two bytes and the boolean one more, so this adds 3
                // bytes when present.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeBoolSize(20, follows_);
            }
            if ((bitField0_ & 0x00080000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeUInt32Size(21, likescount_);
            }
            if ((bitField0_ & 0x00100000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeBoolSize(22, likes_);
            }
            if ((bitField0_ & 0x00200000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(23, authorcorp_);
            }
            if ((bitField0_ & 0x00400000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(24, authordept_);
            }
            if ((bitField0_ & 0x00800000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeUInt32Size(25, ptag_);
            }
            if ((bitField0_ & 0x01000000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(26, ptitle_);
            }
            if ((bitField0_ & 0x02000000) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeStringSize(27, prisk_);
            }
            if ((bitField0_ & 0x04000000) != 0) {
                // Last guarded field; the returned total covers only fields whose bits are set,
                // plus the nested request when non-null.
                computeSerializedSize += CodedOutputByteBufferNano
                        .computeUInt32Size(28, ptype_);
            }
            return computeSerializedSize;
        }

        /**
         * Reads tag after tag until the input ends, dispatching on the raw tag value, which is the
         * field number shifted left three bits OR'd with the wire type. Values already held are
         * overwritten field by field, and presence bits are only added here, never removed. Fields
         * absent from the input keep their current value and bit, so merging into an instance that
         * was not cleared layers the new data over the old.
         */
        @Override
        public GetPortfolioDetail_Response mergeFrom
                (CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                    case 10: {
                        // The nested request is created only when missing and then merged into, so
                        // repeated occurrences of field 1 accumulate rather than replace.
                        if (requestParams == null) {
                            requestParams =
                                    new GetPortfolioDetailRequest.GetPortfolioDetail_Request();
                        }
                        input.readMessage(requestParams);
                        break;
                    }
                    // 18 is (2 << 3) | 2, a length-delimited string at field 2. The value is
                    // assigned and the bit set only after the read returns, so a read that throws
                    // leaves both unchanged.
                    case 18: {
                        pnote_ = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // 24 is (3 << 3) | 0, a varint; the varint cases step by 8 per field number,
                    // from 32 for field 4 up to 224 for field 28.
                    case 24: {
                        idxyield_ = input.readInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 32: {
                        glyield_ = input.readInt32();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 40: {
                        dyield_ = input.readInt32();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 48: {
                        wyield_ = input.readInt32();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        myield_ = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 64: {
                        mktlevel_ = input.readInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // 74 is (9 << 3) | 2; string fields use wire type 2, so their tags end in 2
                    // rather than 0 modulo 8.
                    case 74: {
                        rptnote_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {
                        maxdrawidx_ = input.readInt32();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 88: {
                        selwinidx_ = input.readInt32();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 96: {
                        sharpeidx_ = input.readInt32();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 104: {
                        tradeidx_ = input.readInt32();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    // Read as unsigned but stored in a signed int, so the bit pattern is kept and
                    // large values show as negative.
                    case 112: {
                        authorid_ = input.readUInt32();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    case 122: {
                        authorname_ = input.readString();
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    case 130: {
                        authortitle_ = input.readString();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    case 138: {
                        authorheadpic_ = input.readString();
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    // 144 is (18 << 3) | 0, read as a signed 64-bit varint.
                    case 144: {
                        createtime_ = input.readInt64();
                        bitField0_ |= 0x00010000;
                        break;
                    }
                    case 152: {
                        followscount_ = input.readUInt32();
                        bitField0_ |= 0x00020000;
                        break;
                    }
                    // readBool yields true for any nonzero varint, not only 1.
                    case 160: {
                        follows_ = input.readBool();
                        bitField0_ |= 0x00040000;
                        break;
                    }
                    case 168: {
                        likescount_ = input.readUInt32();
                        bitField0_ |= 0x00080000;
                        break;
                    }
                    case 176: {
                        likes_ = input.readBool();
                        bitField0_ |= 0x00100000;
                        break;
                    }
                    case 186: {
                        authorcorp_ = input.readString();
                        bitField0_ |= 0x00200000;
                        break;
                    }
                    case 194: {
                        authordept_ = input.readString();
                        bitField0_ |= 0x00400000;
                        break;
                    }
                    case 200: {
                        ptag_ = input.readUInt32();
                        bitField0_ |= 0x00800000;
                        break;
                    }
                    case 210: {
                        ptitle_ = input.readString();
                        bitField0_ |= 0x01000000;
                        break;
                    }
                    case 218: {
                        prisk_ = input.readString();
                        bitField0_ |= 0x02000000;
                        break;
                    }
                    case 224: {
                        ptype_ = input.readUInt32();
                        bitField0_ |= 0x04000000;
                        break;
                    }
                    // Any other tag, including a known field number arriving with an unexpected
                    // wire type, is skipped and not stored, so writeTo will not reproduce it.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message's merge.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance; malformed or truncated data raises
         * InvalidProtocolBufferNanoException instead of returning a partial result.
         */
        public static GetPortfolioDetail_Response parseFrom
                (byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new GetPortfolioDetail_Response(), data);
        }

        /**
         * Reads until readTag gives 0 or an end-group tag, so the caller must limit the input to
         * this message's bytes; I/O failures propagate as IOException.
         */
        public static GetPortfolioDetail_Response parseFrom
                (CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetPortfolioDetail_Response().mergeFrom(input);
        }

        /**
         * has methods report the presence bit only; they do not compare the value with its
         * default.
         */
        public boolean hasPnote() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Returns "" when the field was never set, since clear and clearPnote both reset it to the
         * empty string.
         */
        public String getPnote() {
            return pnote_;
        }

        /**
         * requireNonNull runs before the bit is set, so a null argument throws
         * NullPointerException and leaves both the bit and the old value untouched. Every String
         * setter below keeps the same order.
         */
        public GetPortfolioDetail_Response setPnote
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            pnote_ = value;
            return this;
        }

        /**
         * Resetting both value and bit drops the field from writeTo and computeSerializedSize and
         * makes hasPnote return false.
         */
        public GetPortfolioDetail_Response clearPnote() {
            pnote_ = "";
            bitField0_ &= ~0x00000001;
            return this;
        }

        public boolean hasIdxyield() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public int getIdxyield() {
            return idxyield_;
        }

        /**
         * Sets the bit even for 0, so setIdxyield(0) differs from clearIdxyield(): the first
         * writes field 3, the second omits it.
         */
        public GetPortfolioDetail_Response setIdxyield
                (int value) {
            bitField0_ |= 0x00000002;
            idxyield_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearIdxyield() {
            idxyield_ = 0;
            bitField0_ &= ~0x00000002;
            return this;
        }

        public boolean hasGlyield() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public int getGlyield() {
            return glyield_;
        }

        public GetPortfolioDetail_Response setGlyield
                (int value) {
            bitField0_ |= 0x00000004;
            glyield_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearGlyield() {
            glyield_ = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }

        public boolean hasDyield() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public int getDyield() {
            return dyield_;
        }

        public GetPortfolioDetail_Response setDyield
                (int value) {
            bitField0_ |= 0x00000008;
            dyield_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearDyield() {
            dyield_ = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }

        public boolean hasWyield() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public int getWyield() {
            return wyield_;
        }

        public GetPortfolioDetail_Response setWyield
                (int value) {
            bitField0_ |= 0x00000010;
            wyield_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearWyield() {
            wyield_ = 0;
            bitField0_ &= ~0x00000010;
            return this;
        }

        public boolean hasMyield() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public int getMyield() {
            return myield_;
        }

        public GetPortfolioDetail_Response setMyield
                (int value) {
            bitField0_ |= 0x00000020;
            myield_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearMyield() {
            myield_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }

        public boolean hasMktlevel() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public int getMktlevel() {
            return mktlevel_;
        }

        public GetPortfolioDetail_Response setMktlevel
                (int value) {
            bitField0_ |= 0x00000040;
            mktlevel_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearMktlevel() {
            mktlevel_ = 0;
            bitField0_ &= ~0x00000040;
            return this;
        }

        /**
         * The rptnote_ accessors follow the pnote_ pattern, on bit 0x00000080 and field 9.
         */
        public boolean hasRptnote() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public String getRptnote() {
            return rptnote_;
        }

        public GetPortfolioDetail_Response setRptnote
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000080;
            rptnote_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearRptnote() {
            rptnote_ = "";
            bitField0_ &= ~0x00000080;
            return this;
        }

        public boolean hasMaxdrawidx() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public int getMaxdrawidx() {
            return maxdrawidx_;
        }

        public GetPortfolioDetail_Response setMaxdrawidx
                (int value) {
            bitField0_ |= 0x00000100;
            maxdrawidx_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearMaxdrawidx() {
            maxdrawidx_ = 0;
            bitField0_ &= ~0x00000100;
            return this;
        }

        public boolean hasSelwinidx() {
            return (bitField0_ & 0x00000200) != 0;
        }

        public int getSelwinidx() {
            return selwinidx_;
        }

        public GetPortfolioDetail_Response setSelwinidx
                (int value) {
            bitField0_ |= 0x00000200;
            selwinidx_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearSelwinidx() {
            selwinidx_ = 0;
            bitField0_ &= ~0x00000200;
            return this;
        }

        public boolean hasSharpeidx() {
            return (bitField0_ & 0x00000400) != 0;
        }

        public int getSharpeidx() {
            return sharpeidx_;
        }

        public GetPortfolioDetail_Response setSharpeidx
                (int value) {
            bitField0_ |= 0x00000400;
            sharpeidx_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearSharpeidx() {
            sharpeidx_ = 0;
            bitField0_ &= ~0x00000400;
            return this;
        }

        public boolean hasTradeidx() {
            return (bitField0_ & 0x00000800) != 0;
        }

        public int getTradeidx() {
            return tradeidx_;
        }

        public GetPortfolioDetail_Response setTradeidx
                (int value) {
            bitField0_ |= 0x00000800;
            tradeidx_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearTradeidx() {
            tradeidx_ = 0;
            bitField0_ &= ~0x00000800;
            return this;
        }

        public boolean hasAuthorid() {
            return (bitField0_ & 0x00001000) != 0;
        }

        /**
         * Returns the raw signed int; Integer.toUnsignedLong recovers the unsigned wire value when
         * it exceeds 2147483647.
         */
        public int getAuthorid() {
            return authorid_;
        }

        /**
         * Negative arguments are accepted and go out on the wire as large unsigned values, for
         * example -1 as 4294967295.
         */
        public GetPortfolioDetail_Response setAuthorid
                (int value) {
            bitField0_ |= 0x00001000;
            authorid_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearAuthorid() {
            authorid_ = 0;
            bitField0_ &= ~0x00001000;
            return this;
        }

        public boolean hasAuthorname() {
            return (bitField0_ & 0x00002000) != 0;
        }

        public String getAuthorname() {
            return authorname_;
        }

        public GetPortfolioDetail_Response setAuthorname
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00002000;
            authorname_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearAuthorname() {
            authorname_ = "";
            bitField0_ &= ~0x00002000;
            return this;
        }

        public boolean hasAuthortitle() {
            return (bitField0_ & 0x00004000) != 0;
        }

        public String getAuthortitle() {
            return authortitle_;
        }

        public GetPortfolioDetail_Response setAuthortitle
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00004000;
            authortitle_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearAuthortitle() {
            authortitle_ = "";
            bitField0_ &= ~0x00004000;
            return this;
        }

        public boolean hasAuthorheadpic() {
            return (bitField0_ & 0x00008000) != 0;
        }

        public String getAuthorheadpic() {
            return authorheadpic_;
        }

        public GetPortfolioDetail_Response setAuthorheadpic
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00008000;
            authorheadpic_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearAuthorheadpic() {
            authorheadpic_ = "";
            bitField0_ &= ~0x00008000;
            return this;
        }

        public boolean hasCreatetime() {
            return (bitField0_ & 0x00010000) != 0;
        }

        /**
         * Returns 0 when absent, the same as an explicitly set zero; hasCreatetime tells the two
         * apart.
         */
        public long getCreatetime() {
            return createtime_;
        }

        public GetPortfolioDetail_Response setCreatetime
                (long value) {
            bitField0_ |= 0x00010000;
            createtime_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearCreatetime() {
            createtime_ = 0L;
            bitField0_ &= ~0x00010000;
            return this;
        }

        public boolean hasFollowscount() {
            return (bitField0_ & 0x00020000) != 0;
        }

        public int getFollowscount() {
            return followscount_;
        }

        public GetPortfolioDetail_Response setFollowscount
                (int value) {
            bitField0_ |= 0x00020000;
            followscount_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearFollowscount() {
            followscount_ = 0;
            bitField0_ &= ~0x00020000;
            return this;
        }

        public boolean hasFollows() {
            return (bitField0_ & 0x00040000) != 0;
        }

        /**
         * Returns false when absent; hasFollows distinguishes an unset flag from one set to false.
         */
        public boolean getFollows() {
            return follows_;
        }

        public GetPortfolioDetail_Response setFollows
                (boolean value) {
            bitField0_ |= 0x00040000;
            follows_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearFollows() {
            follows_ = false;
            bitField0_ &= ~0x00040000;
            return this;
        }

        public boolean hasLikescount() {
            return (bitField0_ & 0x00080000) != 0;
        }

        public int getLikescount() {
            return likescount_;
        }

        /**
         * Like the other unsigned counters, the value is stored unchanged as a signed int.
         */
        public GetPortfolioDetail_Response setLikescount
                (int value) {
            bitField0_ |= 0x00080000;
            likescount_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearLikescount() {
            likescount_ = 0;
            bitField0_ &= ~0x00080000;
            return this;
        }

        public boolean hasLikes() {
            return (bitField0_ & 0x00100000) != 0;
        }

        public boolean getLikes() {
            return likes_;
        }

        public GetPortfolioDetail_Response setLikes
                (boolean value) {
            bitField0_ |= 0x00100000;
            likes_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearLikes() {
            likes_ = false;
            bitField0_ &= ~0x00100000;
            return this;
        }

        public boolean hasAuthorcorp() {
            return (bitField0_ & 0x00200000) != 0;
        }

        public String getAuthorcorp() {
            return authorcorp_;
        }

        public GetPortfolioDetail_Response setAuthorcorp
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00200000;
            authorcorp_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearAuthorcorp() {
            authorcorp_ = "";
            bitField0_ &= ~0x00200000;
            return this;
        }

        public boolean hasAuthordept() {
            return (bitField0_ & 0x00400000) != 0;
        }

        public String getAuthordept() {
            return authordept_;
        }

        public GetPortfolioDetail_Response setAuthordept
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00400000;
            authordept_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearAuthordept() {
            authordept_ = "";
            bitField0_ &= ~0x00400000;
            return this;
        }

        public boolean hasPtag() {
            return (bitField0_ & 0x00800000) != 0;
        }

        public int getPtag() {
            return ptag_;
        }

        /**
         * ptag_ is unsigned on the wire; any int is accepted here and keeps its bit pattern.
         */
        public GetPortfolioDetail_Response setPtag
                (int value) {
            bitField0_ |= 0x00800000;
            ptag_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearPtag() {
            ptag_ = 0;
            bitField0_ &= ~0x00800000;
            return this;
        }

        public boolean hasPtitle() {
            return (bitField0_ & 0x01000000) != 0;
        }

        public String getPtitle() {
            return ptitle_;
        }

        public GetPortfolioDetail_Response setPtitle
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x01000000;
            ptitle_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearPtitle() {
            ptitle_ = "";
            bitField0_ &= ~0x01000000;
            return this;
        }

        public boolean hasPrisk() {
            return (bitField0_ & 0x02000000) != 0;
        }

        public String getPrisk() {
            return prisk_;
        }

        public GetPortfolioDetail_Response setPrisk
                (String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x02000000;
            prisk_ = value;
            return this;
        }

        public GetPortfolioDetail_Response clearPrisk() {
            prisk_ = "";
            bitField0_ &= ~0x02000000;
            return this;
        }

        public boolean hasPtype() {
            return (bitField0_ & 0x04000000) != 0;
        }

        public int getPtype() {
            return ptype_;
        }

        /**
         * Uses the highest bit in use, 0x04000000. Adding a field means giving it an unused bit
         * and handling it in clear, writeTo, computeSerializedSize and mergeFrom alike.
         */
        public GetPortfolioDetail_Response setPtype
                (int value) {
            bitField0_ |= 0x04000000;
            ptype_ = value;
            return this;
        }

        /**
         * Clears only bit 0x04000000, leaving every other field's presence as it was.
         */
        public GetPortfolioDetail_Response clearPtype() {
            ptype_ = 0;
            bitField0_ &= ~0x04000000;
            return this;
        }
    }
}
