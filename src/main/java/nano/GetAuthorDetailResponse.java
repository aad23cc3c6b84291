/*
 * Holds one protocol-buffer nano message with a nested request message (field 1) and fifteen
 * scalar fields (fields 2 to 16). Each scalar field has a presence bit in bitField0_: setters
 * store the value and set the bit, clear methods restore the default and drop it, and has methods
 * test it. mergeFrom reads tagged fields from a stream and sets the same bits. writeTo and
 * computeSerializedSize write or measure only the fields whose bit is set, plus requestParams when
 * it is non-null, in field-number order. clear() restores every default and invalidates the cached
 * size, and the constructor relies on it.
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
 * The interface declares no members of its own and only encloses the message class.
 */
public interface GetAuthorDetailResponse {
    final class GetAuthorDetail_Response extends MessageNano {
        /**
         * Shared zero-length array, created lazily by emptyArray() and kept in a volatile field so
         * other threads see the finished reference.
         */
        private static volatile GetAuthorDetail_Response[] _emptyArray;
        // Bit flags marking which optional fields have been set
        private int bitField0_;
        /**
         * Has no bit in bitField0_, so its presence is simply being non-null, and it is written as
         * field 1 only then.
         */
        public GetAuthorDetailRequest.GetAuthorDetail_Request requestParams;
        private int atype_;
        private String apic1_;
        private String apic2_;
        private String apic3_;
        private String aname_;
        private int acerttype_;
        private String acertid_;
        private String acorp_;
        private String adept_;
        private String atitle_;
        private String atagexpert_;
        private String aremark_;
        private int astatus_;
        /**
         * Held as a signed Java long but read and written as an unsigned 64-bit varint (field 15).
         */
        private long atime_;
        private String areason_;

        public int getAtype() {
            return atype_;
        }

        public GetAuthorDetail_Response setAtype(int value) {
            atype_ = value;
            // The bit, not the value, decides serialization, so setAtype(0) still writes field 2
            // while a fresh message omits it.
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasAtype() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public GetAuthorDetail_Response clearAtype() {
            atype_ = 0;
            bitField0_ &= ~0x00000001;
            return this;
        }

        public String getApic1() {
            return apic1_;
        }

        public GetAuthorDetail_Response setApic1(String value) {
            // Rejects null with a NullPointerException, so a string field whose bit is set always
            // holds a non-null value for writeString; the other string setters do the same.
            Objects.requireNonNull(value);
            apic1_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        public boolean hasApic1() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public GetAuthorDetail_Response clearApic1() {
            // Restores the empty-string default and drops bit 0x2, so field 3 is left out of
            // writeTo and computeSerializedSize until it is set again.
            apic1_ = "";
            bitField0_ &= ~0x00000002;
            return this;
        }

        public String getApic2() {
            return apic2_;
        }

        public GetAuthorDetail_Response setApic2(String value) {
            Objects.requireNonNull(value);
            apic2_ = value;
            bitField0_ |= 0x00000004;
            return this;
        }

        public boolean hasApic2() {
            return (bitField0_ & 0x00000004) != 0;
        }

        public GetAuthorDetail_Response clearApic2() {
            apic2_ = "";
            bitField0_ &= ~0x00000004;
            return this;
        }

        public String getApic3() {
            return apic3_;
        }

        public GetAuthorDetail_Response setApic3(String value) {
            Objects.requireNonNull(value);
            apic3_ = value;
            bitField0_ |= 0x00000008;
            return this;
        }

        public boolean hasApic3() {
            return (bitField0_ & 0x00000008) != 0;
        }

        public GetAuthorDetail_Response clearApic3() {
            apic3_ = "";
            bitField0_ &= ~0x00000008;
            return this;
        }

        public String getAname() {
            return aname_;
        }

        public GetAuthorDetail_Response setAname(String value) {
            Objects.requireNonNull(value);
            aname_ = value;
            bitField0_ |= 0x00000010;
            return this;
        }

        public boolean hasAname() {
            return (bitField0_ & 0x00000010) != 0;
        }

        public GetAuthorDetail_Response clearAname() {
            aname_ = "";
            bitField0_ &= ~0x00000010;
            return this;
        }

        public int getAcerttype() {
            return acerttype_;
        }

        public GetAuthorDetail_Response setAcerttype(int value) {
            acerttype_ = value;
            bitField0_ |= 0x00000020;
            return this;
        }

        public boolean hasAcerttype() {
            return (bitField0_ & 0x00000020) != 0;
        }

        public GetAuthorDetail_Response clearAcerttype() {
            acerttype_ = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }

        public String getAcertid() {
            return acertid_;
        }

        public GetAuthorDetail_Response setAcertid(String value) {
            Objects.requireNonNull(value);
            acertid_ = value;
            bitField0_ |= 0x00000040;
            return this;
        }

        public boolean hasAcertid() {
            return (bitField0_ & 0x00000040) != 0;
        }

        public GetAuthorDetail_Response clearAcertid() {
            acertid_ = "";
            bitField0_ &= ~0x00000040;
            return this;
        }

        public String getAcorp() {
            return acorp_;
        }

        public GetAuthorDetail_Response setAcorp(String value) {
            Objects.requireNonNull(value);
            acorp_ = value;
            bitField0_ |= 0x00000080;
            return this;
        }

        public boolean hasAcorp() {
            return (bitField0_ & 0x00000080) != 0;
        }

        public GetAuthorDetail_Response clearAcorp() {
            acorp_ = "";
            bitField0_ &= ~0x00000080;
            return this;
        }

        public String getAdept() {
            return adept_;
        }

        public GetAuthorDetail_Response setAdept(String value) {
            Objects.requireNonNull(value);
            adept_ = value;
            bitField0_ |= 0x00000100;
            return this;
        }

        public boolean hasAdept() {
            return (bitField0_ & 0x00000100) != 0;
        }

        public GetAuthorDetail_Response clearAdept() {
            adept_ = "";
            bitField0_ &= ~0x00000100;
            return this;
        }

        public String getAtitle() {
            return atitle_;
        }

        public GetAuthorDetail_Response setAtitle(String value) {
            Objects.requireNonNull(value);
            atitle_ = value;
            bitField0_ |= 0x00000200;
            return this;
        }

        public boolean hasAtitle() {
            return (bitField0_ & 0x00000200) != 0;
        }

        public GetAuthorDetail_Response clearAtitle() {
            atitle_ = "";
            bitField0_ &= ~0x00000200;
            return this;
        }

        public String getAtagexpert() {
            return atagexpert_;
        }

        public GetAuthorDetail_Response setAtagexpert(String value) {
            Objects.requireNonNull(value);
            atagexpert_ = value;
            bitField0_ |= 0x00000400;
            return this;
        }

        public boolean hasAtagexpert() {
            return (bitField0_ & 0x00000400) != 0;
        }

        public GetAuthorDetail_Response clearAtagexpert() {
            atagexpert_ = "";
            bitField0_ &= ~0x00000400;
            return this;
        }

        public String getAremark() {
            return aremark_;
        }

        public GetAuthorDetail_Response setAremark(String value) {
            Objects.requireNonNull(value);
            aremark_ = value;
            bitField0_ |= 0x00000800;
            return this;
        }

        public boolean hasAremark() {
            return (bitField0_ & 0x00000800) != 0;
        }

        public GetAuthorDetail_Response clearAremark() {
            aremark_ = "";
            bitField0_ &= ~0x00000800;
            return this;
        }

        public int getAstatus() {
            return astatus_;
        }

        public GetAuthorDetail_Response setAstatus(int value) {
            astatus_ = value;
            // 0x00001000 is bit 12, the thirteenth flag, matching astatus's place as the
            // thirteenth scalar field (field 14).
            bitField0_ |= 0x00001000;
            return this;
        }

        public boolean hasAstatus() {
            return (bitField0_ & 0x00001000) != 0;
        }

        public GetAuthorDetail_Response clearAstatus() {
            astatus_ = 0;
            bitField0_ &= ~0x00001000;
            return this;
        }

        public long getAtime() {
            return atime_;
        }

        public GetAuthorDetail_Response setAtime(long value) {
            atime_ = value;
            bitField0_ |= 0x00002000;
            return this;
        }

        public boolean hasAtime() {
            return (bitField0_ & 0x00002000) != 0;
        }

        public GetAuthorDetail_Response clearAtime() {
            atime_ = 0L;
            bitField0_ &= ~0x00002000;
            return this;
        }

        public String getAreason() {
            return areason_;
        }

        public GetAuthorDetail_Response setAreason(String value) {
            Objects.requireNonNull(value);
            areason_ = value;
            // 0x00004000 is the highest bit in use; a new field would take 0x00008000 and need
            // matching cases in clear, mergeFrom, writeTo and computeSerializedSize.
            bitField0_ |= 0x00004000;
            return this;
        }

        public boolean hasAreason() {
            return (bitField0_ & 0x00004000) != 0;
        }

        public GetAuthorDetail_Response clearAreason() {
            areason_ = "";
            bitField0_ &= ~0x00004000;
            return this;
        }

        /**
         * Fields have no initializers, so without clear() the strings would start as null rather
         * than "" and cachedSize would keep its default.
         */
        public GetAuthorDetail_Response() {
            clear();
        }

        public static GetAuthorDetail_Response[] emptyArray() {
            // Double-checked locking: the unlocked test skips the lock once the array exists, and
            // the second test inside the lock stops two threads from each creating one.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAuthorDetail_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetAuthorDetail_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // The static MessageNano.mergeFrom wraps the bytes in a buffer and throws
            // InvalidProtocolBufferNanoException on malformed input; a fresh instance means no
            // earlier values leak into the result.
            return mergeFrom(new GetAuthorDetail_Response(), data);
        }

        public GetAuthorDetail_Response clear() {
            bitField0_ = 0;
            // Dropping the nested message here is what makes field 1 absent, since it has no
            // presence bit to reset.
            requestParams = null;
            atype_ = 0;
            apic1_ = "";
            apic2_ = "";
            apic3_ = "";
            aname_ = "";
            acerttype_ = 0;
            acertid_ = "";
            acorp_ = "";
            adept_ = "";
            atitle_ = "";
            atagexpert_ = "";
            aremark_ = "";
            astatus_ = 0;
            atime_ = 0L;
            areason_ = "";
            // -1 marks the cached size as unknown, so the next size query calls
            // computeSerializedSize again after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public GetAuthorDetail_Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Does not clear first, so merging into a used message overwrites only the fields
            // found in the input and keeps the rest.
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer, which ends a top-level parse.
                    case 0:
                        return this;
                    // Tag 10 is field 1 shifted left by three, OR wire type 2 (length-delimited):
                    // 1 << 3 | 2 = 10.
                    case 10: {
                        // Reuses an existing nested message, so a second field-1 entry merges into
                        // the same object instead of replacing it.
                        if (requestParams == null) {
                            requestParams = new GetAuthorDetailRequest.GetAuthorDetail_Request();
                        }
                        input.readMessage(requestParams);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (varint): 2 << 3 | 0 = 16.
                    case 16: {
                        atype_ = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2: 3 << 3 | 2 = 26; the other string fields
                    // follow the same pattern up to 106.
                    case 26: {
                        apic1_ = input.readString();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 34: {
                        apic2_ = input.readString();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 42: {
                        apic3_ = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 50: {
                        aname_ = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        acerttype_ = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 66: {
                        acertid_ = input.readString();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 74: {
                        acorp_ = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 82: {
                        adept_ = input.readString();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    case 90: {
                        atitle_ = input.readString();
                        bitField0_ |= 0x00000200;
                        break;
                    }
                    case 98: {
                        atagexpert_ = input.readString();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 106: {
                        aremark_ = input.readString();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 112: {
                        astatus_ = input.readInt32();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    // Tag 120 is field 15 as a varint: 15 << 3 = 120.
                    case 120: {
                        atime_ = input.readUInt64();
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    // Tag 130 is field 16 with wire type 2: 16 << 3 | 2 = 130, the only tag here
                    // that needs two varint bytes.
                    case 130: {
                        areason_ = input.readString();
                        bitField0_ |= 0x00004000;
                        break;
                    }
                    default: {
                        // Unrecognised tags are skipped so that fields this class does not know do
                        // not stop the parse; a false result ends reading and returns what has
                        // been merged so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Write order matches field numbers 1 to 16, and each check mirrors one in
            // computeSerializedSize, so the measured size fits the written bytes.
            if (requestParams != null) {
                output.writeMessage(1, requestParams);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                // Written as int32, so a negative atype takes ten bytes on the wire under the
                // protobuf varint encoding.
                output.writeInt32(2, atype_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeString(3, apic1_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeString(4, apic2_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                output.writeString(5, apic3_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                output.writeString(6, aname_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                output.writeInt32(7, acerttype_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                output.writeString(8, acertid_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                output.writeString(9, acorp_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                output.writeString(10, adept_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                output.writeString(11, atitle_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                output.writeString(12, atagexpert_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                output.writeString(13, aremark_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                output.writeInt32(14, astatus_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                // Pairs with readUInt64 in mergeFrom, so any long value, negative ones included,
                // comes back unchanged.
                output.writeUInt64(15, atime_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                output.writeString(16, areason_);
            }
            super.writeTo(output);
        }

        /**
         * Like the byte-array overload it starts from a fresh instance, but reads from a stream
         * the caller already positioned.
         */
        public static GetAuthorDetail_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAuthorDetail_Response().mergeFrom(input);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count before adding each field that writeTo would emit.
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                // Includes the tag, the length prefix and the nested message's own size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, atype_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, apic1_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, apic2_);
            }
            if ((bitField0_ & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, apic3_);
            }
            if ((bitField0_ & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, aname_);
            }
            if ((bitField0_ & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, acerttype_);
            }
            if ((bitField0_ & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, acertid_);
            }
            if ((bitField0_ & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, acorp_);
            }
            if ((bitField0_ & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, adept_);
            }
            if ((bitField0_ & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, atitle_);
            }
            if ((bitField0_ & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, atagexpert_);
            }
            if ((bitField0_ & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, aremark_);
            }
            if ((bitField0_ & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, astatus_);
            }
            if ((bitField0_ & 0x00002000) != 0) {
                // Must use the same unsigned encoding as writeTo; a signed size function would
                // give a different byte count for negative values.
                size += CodedOutputByteBufferNano.computeUInt64Size(15, atime_);
            }
            if ((bitField0_ & 0x00004000) != 0) {
                // Counts two tag bytes because field 16's tag, 130, is over 127.
                size += CodedOutputByteBufferNano.computeStringSize(16, areason_);
            }
            // Must equal the byte count writeTo produces, since the MessageNano base uses this
            // figure when sizing output buffers.
            return size;
        }
    }
}
