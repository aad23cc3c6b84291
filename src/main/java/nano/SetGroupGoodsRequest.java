/*
 * Defines a protobuf-nano request with four optional scalars (uid, token, pid, type) and two
 * repeated number lists (codes, gid), along with the code that sizes, writes and parses it.
 * Presence of each scalar is tracked by one bit in bitField0_: the setters and mergeFrom set the
 * bit, the clearX methods drop it, and computeSerializedSize and writeTo emit a scalar only when
 * its bit is on. Both lists are written unpacked, one tagged value per element. mergeFrom accepts
 * them unpacked or packed and appends to whatever the arrays already hold.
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

public interface SetGroupGoodsRequest {
    public static final class SetGroupGoods_Request extends MessageNano {
        private static volatile SetGroupGoods_Request[] _emptyArray;
        /**
         * Presence bits: 1 = uid, 2 = token, 4 = pid, 8 = type. A field whose bit is set is
         * written even when it holds 0 or the empty string.
         */
        private int bitField0_;
        /**
         * Repeated field 3 is public, so callers may assign null; the size and write code treat
         * null like an empty array.
         */
        public int[] codes;
        public long[] gid;
        private long pid_;
        private String token_;
        private int type_;
        private int uid_;

        public SetGroupGoods_Request() {
            clear();
        }

        public static SetGroupGoods_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetGroupGoods_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static SetGroupGoods_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetGroupGoods_Request(), data);
        }

        /**
         * Resets every value and drops all presence bits, then invalidates cachedSize; the
         * constructor relies on this for initial values.
         */
        public SetGroupGoods_Request clear() {
            this.bitField0_ = 0;
            this.uid_ = 0;
            this.token_ = "";
            this.codes = WireFormatNano.EMPTY_INT_ARRAY;
            this.pid_ = 0;
            this.gid = WireFormatNano.EMPTY_LONG_ARRAY;
            this.type_ = 0;
            this.cachedSize = -1;
            return this;
        }

        public SetGroupGoods_Request clearPid() {
            this.pid_ = 0L;
            // -5 is ~4 in two's complement, so only the pid bit is cleared; the other clear
            // methods use -3, -9 and -2 the same way for bits 2, 8 and 1.
            this.bitField0_ &= -5;
            return this;
        }

        public SetGroupGoods_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public SetGroupGoods_Request clearType() {
            this.type_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        public SetGroupGoods_Request clearUid() {
            this.uid_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // Each scalar adds its tag byte plus its encoded value only when its presence bit is
            // set, the same test writeTo uses, so the computed size equals the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.token_);
            }
            int[] codesArray = this.codes;
            if (codesArray != null && codesArray.length > 0) {
                int dataSize = 0;
                int index = 0;
                int[] currentCodes;
                while (true) {
                    currentCodes = this.codes;
                    if (index >= currentCodes.length) {
                        break;
                    }
                    dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(currentCodes[index]);
                    index++;
                }
                // Tag 24 fits in one byte and each element carries its own tag, so each element
                // adds one byte on top of its varint. For example, codes {5, 300} give data 1 + 2
                // = 3 bytes plus 2 tag bytes, 5 in all.
                computeSerializedSize = computeSerializedSize + dataSize + (currentCodes.length * 1);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.pid_);
            }
            long[] gidArray = this.gid;
            if (gidArray != null && gidArray.length > 0) {
                int dataSize = 0;
                int index = 0;
                long[] currentGid;
                while (true) {
                    currentGid = this.gid;
                    if (index >= currentGid.length) {
                        break;
                    }
                    // A negative gid is sign-extended to 64 bits and so always takes the full 10
                    // bytes; small non-negative values take 1.
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(currentGid[index]);
                    index++;
                }
                // Tag 40 is also a single byte, hence one extra byte per gid element.
                computeSerializedSize = computeSerializedSize + dataSize + (currentGid.length * 1);
            }
            return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(6, this.type_) : computeSerializedSize;
        }

        public long getPid() {
            return this.pid_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getType() {
            return this.type_;
        }

        public int getUid() {
            return this.uid_;
        }

        public boolean hasPid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasType() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 1) != 0;
        }

        public SetGroupGoods_Request setPid(long pid) {
            this.pid_ = pid;
            this.bitField0_ |= 4;
            return this;
        }

        public SetGroupGoods_Request setToken(String token) {
            // A null token throws NullPointerException here, so setToken never stores null.
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 2;
            return this;
        }

        public SetGroupGoods_Request setType(int type) {
            this.type_ = type;
            this.bitField0_ |= 8;
            return this;
        }

        public SetGroupGoods_Request setUid(int uid) {
            this.uid_ = uid;
            this.bitField0_ |= 1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                out.writeUInt32(1, this.uid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                out.writeString(2, this.token_);
            }
            // An empty or null array writes nothing; otherwise each element is written in array
            // order under its own field-3 tag.
            int[] codesArray = this.codes;
            if (codesArray != null && codesArray.length > 0) {
                int index = 0;
                while (true) {
                    int[] currentCodes = this.codes;
                    if (index >= currentCodes.length) {
                        break;
                    }
                    out.writeUInt32(3, currentCodes[index]);
                    index++;
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                out.writeInt64(4, this.pid_);
            }
            long[] gidArray = this.gid;
            if (gidArray != null && gidArray.length > 0) {
                int index = 0;
                while (true) {
                    long[] currentGid = this.gid;
                    if (index >= currentGid.length) {
                        break;
                    }
                    out.writeInt64(5, currentGid[index]);
                    index++;
                }
            }
            if ((this.bitField0_ & 8) != 0) {
                out.writeUInt32(6, this.type_);
            }
            super.writeTo(out);
        }

        public static SetGroupGoods_Request parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new SetGroupGoods_Request().mergeFrom(in);
        }

        @Override
        public SetGroupGoods_Request mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the parse with what has
                // been read.
                int tag = in.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags are (field << 3) | wire type: 8, 24, 32, 40 and 48 are varints for fields
                // 1, 3, 4, 5 and 6. Tag 18 is the length-delimited token, and 26 and 42 are the
                // packed forms of fields 3 and 5.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag == 24) {
                            // getRepeatedFieldArrayLength counts the run of consecutive tag-24
                            // entries, including the current one, so the array grows once per run
                            // rather than once per element.
                            int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(in, 24);
                            int[] oldCodes = this.codes;
                            int length = oldCodes == null ? 0 : oldCodes.length;
                            // New values go after the existing ones, so merging concatenates
                            // lists; for example, 2 held codes and a run of 3 tags give an array
                            // of 5.
                            int[] newCodes = new int[(repeatedCount + length)];
                            if (length != 0) {
                                System.arraycopy(oldCodes, 0, newCodes, 0, length);
                            }
                            // After each element except the last, the next tag of the run is
                            // consumed. The last value is read without taking a tag, so the outer
                            // readTag sees whatever field follows.
                            while (length < newCodes.length - 1) {
                                newCodes[length] = in.readUInt32();
                                in.readTag();
                                length++;
                            }
                            newCodes[length] = in.readUInt32();
                            this.codes = newCodes;
                        } else if (tag == 26) {
                            // packed encoding: count the values first, then read them
                            int limit = in.pushLimit(in.readRawVarint32());
                            // Varints have no fixed width, so the block is scanned once just to
                            // count values. The position is then rewound, and the values are read
                            // again into an array of exact size.
                            int startPosition = in.getPosition();
                            int packedCount = 0;
                            while (in.getBytesUntilLimit() > 0) {
                                in.readUInt32();
                                packedCount++;
                            }
                            in.rewindToPosition(startPosition);
                            int[] oldCodes = this.codes;
                            int length = oldCodes == null ? 0 : oldCodes.length;
                            // With 2 held codes and a packed block of 4 varints, newLength is 6
                            // and the reads fill indices 2 to 5.
                            int newLength = packedCount + length;
                            int[] newCodes = new int[newLength];
                            if (length != 0) {
                                System.arraycopy(oldCodes, 0, newCodes, 0, length);
                            }
                            while (length < newLength) {
                                newCodes[length] = in.readUInt32();
                                length++;
                            }
                            this.codes = newCodes;
                            // Restores the limit saved by pushLimit; without this, the rest of the
                            // message would be cut off at the end of the packed block.
                            in.popLimit(limit);
                        } else if (tag == 32) {
                            // Scalars overwrite, so if a field number appears twice, the later
                            // value wins.
                            this.pid_ = in.readInt64();
                            this.bitField0_ |= 4;
                        } else if (tag == 40) {
                            // Uses the same run-length handling as tag 24, with int64 values for
                            // field 5.
                            int repeatedCount = WireFormatNano.getRepeatedFieldArrayLength(in, 40);
                            long[] oldGid = this.gid;
                            int length = oldGid == null ? 0 : oldGid.length;
                            long[] newGid = new long[(repeatedCount + length)];
                            if (length != 0) {
                                System.arraycopy(oldGid, 0, newGid, 0, length);
                            }
                            while (length < newGid.length - 1) {
                                newGid[length] = in.readInt64();
                                in.readTag();
                                length++;
                            }
                            newGid[length] = in.readInt64();
                            this.gid = newGid;
                        } else if (tag == 42) {
                            // packed encoding: count the values first, then read them
                            int limit = in.pushLimit(in.readRawVarint32());
                            // The packed gid block follows the packed codes steps, using readInt64
                            // for both the counting pass and the read pass.
                            int startPosition = in.getPosition();
                            int packedCount = 0;
                            while (in.getBytesUntilLimit() > 0) {
                                in.readInt64();
                                packedCount++;
                            }
                            in.rewindToPosition(startPosition);
                            long[] oldGid = this.gid;
                            int length = oldGid == null ? 0 : oldGid.length;
                            int newLength = packedCount + length;
                            long[] newGid = new long[newLength];
                            if (length != 0) {
                                System.arraycopy(oldGid, 0, newGid, 0, length);
                            }
                            while (length < newLength) {
                                newGid[length] = in.readInt64();
                                length++;
                            }
                            this.gid = newGid;
                            in.popLimit(limit);
                        } else if (tag == 48) {
                            this.type_ = in.readUInt32();
                            this.bitField0_ |= 8;
                        } else if (!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                    } else {
                        this.token_ = in.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.uid_ = in.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }
}
