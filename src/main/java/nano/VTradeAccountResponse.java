/*
 * Holds a reply that echoes an optional request message and carries a list of per-account records,
 * each record with optional zone, platform, user-type, account-id, trade and profile fields. Each
 * record tracks which of its fields are set in a bit mask shared by its setters, clearers,
 * has-checks, size computation and writer, so only set fields reach the wire. The reply writes the
 * echoed request as field 1 and each non-null record as a repeated field 2, and its parser appends
 * incoming records to any already held. Sizes are computed before writing through the nano
 * runtime, which uses computeSerializedSize to fill the cached size.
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

public interface VTradeAccountResponse {
    final class VTradeAccount_Response extends MessageNano {
        private static volatile VTradeAccount_Response[] _emptyArray;
        /**
         * Null means the echoed request is absent; when set it is written as field 1 and parsed
         * data is merged into the existing instance.
         */
        public VTradeAccountRequest.VTradeAccount_Request requestParam;
        /**
         * Repeated field 2; null entries are skipped when sizing and writing, and clear() replaces
         * it with the shared empty array rather than null.
         */
        public AccInfo[] responseInfo;

        /**
         * One account record; unlike the outer reply its fields are private and tracked by
         * presence bits.
         */
        public final static class AccInfo extends MessageNano {
            private static volatile AccInfo[] _emptyArray;
            private int accid_;
            /**
             * Presence bits: 1 zoneid, 2 zonename, 4 platid, 8 usertype, 16 accid, 32 firsttrade,
             * 64 lasttrade, 128 nickname, 256 headpicurl.
             */
            private int bitField0_;
            private int firsttrade_;
            private String headpicurl_;
            private int lasttrade_;
            private String nickname_;
            private int platid_;
            private int usertype_;
            private int zoneid_;
            private String zonename_;

            public AccInfo() {
                clear();
            }

            /**
             * Shared zero-length array built once under the runtime's lock; the outer reply's
             * clear() uses it as the default record list, so all cleared replies hold the same
             * instance.
             */
            public static AccInfo[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new AccInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static AccInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new AccInfo(), data);
            }

            public AccInfo clear() {
                this.bitField0_ = 0;
                this.zoneid_ = 0;
                this.zonename_ = "";
                this.platid_ = 0;
                this.usertype_ = 0;
                this.accid_ = 0;
                this.firsttrade_ = 0;
                this.lasttrade_ = 0;
                this.nickname_ = "";
                this.headpicurl_ = "";
                // Forces the next size request to recompute instead of reusing a size from before
                // the reset.
                this.cachedSize = -1;
                return this;
            }

            public AccInfo clearAccid() {
                this.accid_ = 0;
                // -17 is the complement of 16, so only the accid bit drops; the same pattern with
                // -2, -3, -5 and the others clears bits 1, 2 and 4 below.
                this.bitField0_ &= -17;
                return this;
            }

            public AccInfo clearFirsttrade() {
                this.firsttrade_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            public AccInfo clearHeadpicurl() {
                this.headpicurl_ = "";
                // -257 is the complement of 256, clearing the headpicurl bit, the highest of the
                // nine in use.
                this.bitField0_ &= -257;
                return this;
            }

            public AccInfo clearLasttrade() {
                this.lasttrade_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            public AccInfo clearNickname() {
                this.nickname_ = "";
                this.bitField0_ &= -129;
                return this;
            }

            public AccInfo clearPlatid() {
                this.platid_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public AccInfo clearUsertype() {
                this.usertype_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public AccInfo clearZoneid() {
                this.zoneid_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public AccInfo clearZonename() {
                this.zonename_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.zoneid_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.zonename_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.platid_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(4, this.usertype_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    // accid is encoded as fixed32, so it always costs 1 tag byte plus 4 value
                    // bytes, 5 in total, whatever its value, while the int32 fields vary from 1 to
                    // 10 value bytes.
                    size += CodedOutputByteBufferNano.computeFixed32Size(5, this.accid_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(6, this.firsttrade_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(7, this.lasttrade_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, this.nickname_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    // The last field's size is added in the return itself; the result is the same
                    // as adding and falling through.
                    return size + CodedOutputByteBufferNano.computeStringSize(9, this.headpicurl_);
                }
                return size;
            }

            public int getAccid() {
                return this.accid_;
            }

            public int getFirsttrade() {
                return this.firsttrade_;
            }

            public String getHeadpicurl() {
                return this.headpicurl_;
            }

            public int getLasttrade() {
                return this.lasttrade_;
            }

            public String getNickname() {
                return this.nickname_;
            }

            public int getPlatid() {
                return this.platid_;
            }

            public int getUsertype() {
                return this.usertype_;
            }

            public int getZoneid() {
                return this.zoneid_;
            }

            public String getZonename() {
                return this.zonename_;
            }

            public boolean hasAccid() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasFirsttrade() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasHeadpicurl() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasLasttrade() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasNickname() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasPlatid() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasUsertype() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasZoneid() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasZonename() {
                return (this.bitField0_ & 2) != 0;
            }

            public AccInfo setAccid(int value) {
                this.accid_ = value;
                this.bitField0_ |= 16;
                return this;
            }

            public AccInfo setFirsttrade(int value) {
                this.firsttrade_ = value;
                this.bitField0_ |= 32;
                return this;
            }

            public AccInfo setHeadpicurl(String value) {
                // Null is refused because writeTo would encode this string without checking it.
                Objects.requireNonNull(value);
                this.headpicurl_ = value;
                this.bitField0_ |= 256;
                return this;
            }

            public AccInfo setLasttrade(int value) {
                this.lasttrade_ = value;
                this.bitField0_ |= 64;
                return this;
            }

            public AccInfo setNickname(String value) {
                Objects.requireNonNull(value);
                this.nickname_ = value;
                this.bitField0_ |= 128;
                return this;
            }

            public AccInfo setPlatid(int value) {
                this.platid_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public AccInfo setUsertype(int value) {
                this.usertype_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public AccInfo setZoneid(int value) {
                this.zoneid_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public AccInfo setZonename(String value) {
                Objects.requireNonNull(value);
                this.zonename_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.zoneid_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.zonename_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt32(3, this.platid_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeInt32(4, this.usertype_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    // Written as four little-endian bytes, matching the readFixed32 call used when
                    // parsing tag 45.
                    output.writeFixed32(5, this.accid_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeInt32(6, this.firsttrade_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeInt32(7, this.lasttrade_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeString(8, this.nickname_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeString(9, this.headpicurl_);
                }
                // The base class writes after all known fields, keeping field order by number.
                super.writeTo(output);
            }

            public static AccInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new AccInfo().mergeFrom(input);
            }

            @Override
            public AccInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // Tags combine field number and wire type: 8 is field 1 as a varint, and 18 is
                    // field 2 length-delimited.
                    if (tag == 8) {
                        this.zoneid_ = input.readInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.zonename_ = input.readString();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        this.platid_ = input.readInt32();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.usertype_ = input.readInt32();
                        this.bitField0_ |= 8;
                    } else if (tag == 45) {
                        this.accid_ = input.readFixed32();
                        this.bitField0_ |= 16;
                    } else if (tag == 48) {
                        this.firsttrade_ = input.readInt32();
                        this.bitField0_ |= 32;
                    } else if (tag == 56) {
                        this.lasttrade_ = input.readInt32();
                        this.bitField0_ |= 64;
                    } else if (tag == 66) {
                        this.nickname_ = input.readString();
                        this.bitField0_ |= 128;
                    } else if (tag == 74) {
                        this.headpicurl_ = input.readString();
                        this.bitField0_ |= 256;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public VTradeAccount_Response() {
            clear();
        }

        public static VTradeAccount_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VTradeAccount_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static VTradeAccount_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VTradeAccount_Response(), data);
        }

        /**
         * Resetting points responseInfo at the shared empty array, so code that reads it after
         * clear() never meets null unless a caller assigns null directly.
         */
        public VTradeAccount_Response clear() {
            this.requestParam = null;
            this.responseInfo = AccInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A nested message costs its tag, a varint length, and its own serialized size.
            VTradeAccountRequest.VTradeAccount_Request request = this.requestParam;
            if (request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            AccInfo[] infos = this.responseInfo;
            // Null or empty lists add nothing, so a reply with neither field set has size 0 apart
            // from what the base class adds.
            if (infos == null || infos.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                AccInfo[] currentInfos = this.responseInfo;
                if (i >= currentInfos.length) {
                    return size;
                }
                AccInfo accInfo = currentInfos[i];
                // Null slots in the array are ignored, so they neither add size nor appear on the
                // wire.
                if (accInfo != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, accInfo);
                }
                i++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            VTradeAccountRequest.VTradeAccount_Request request = this.requestParam;
            if (request != null) {
                output.writeMessage(1, request);
            }
            AccInfo[] infos = this.responseInfo;
            // Records are written in array order, each as its own field 2 entry, which the parser
            // reads back in the same order.
            if (infos != null && infos.length > 0) {
                int i = 0;
                while (true) {
                    AccInfo[] currentInfos = this.responseInfo;
                    if (i >= currentInfos.length) {
                        break;
                    }
                    AccInfo accInfo = currentInfos[i];
                    if (accInfo != null) {
                        output.writeMessage(2, accInfo);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static VTradeAccount_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VTradeAccount_Response().mergeFrom(input);
        }

        @Override
        public VTradeAccount_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing echoed request is reused, so a second field 1 in the input
                    // merges its fields into the first rather than replacing it.
                    if (this.requestParam == null) {
                        this.requestParam = new VTradeAccountRequest.VTradeAccount_Request();
                    }
                    input.readMessage(this.requestParam);
                } else if (tag == 18) {
                    // Counts how many consecutive field 2 entries start here, counting the one
                    // whose tag was just read, so the array can be grown in a single step.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    AccInfo[] oldInfos = this.responseInfo;
                    int length = oldInfos == null ? 0 : oldInfos.length;
                    // New records are appended after the old ones; for example 2 held records and
                    // 3 incoming give an array of 5 with the new ones at indexes 2 to 4.
                    AccInfo[] newInfos = new AccInfo[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldInfos, 0, newInfos, 0, length);
                    }
                    // Every record except the last is followed by reading the next tag, which the
                    // count above found to be another field 2 tag.
                    while (length < newInfos.length - 1) {
                        newInfos[length] = new AccInfo();
                        input.readMessage(newInfos[length]);
                        input.readTag();
                        length++;
                    }
                    // The final record is read without consuming a further tag, so the outer loop
                    // reads the next tag itself.
                    newInfos[length] = new AccInfo();
                    input.readMessage(newInfos[length]);
                    this.responseInfo = newInfos;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
