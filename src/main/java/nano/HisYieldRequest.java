/*
 * Holds one request message in the protobuf nano wire format: an optional string, six optional
 * ints whose presence is tracked by bits in one int, and a repeated int array with no presence
 * bit. Setters store a value and set its bit, clear methods zero the value and drop the bit, and
 * the has methods test the bit. computeSerializedSize and writeTo walk the same fields in the same
 * order, field 1 to 8, so the size they report matches the bytes written. mergeFrom reads tags
 * until input ends and adds repeated values to the array, whether they arrive one per tag or
 * packed.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface HisYieldRequest {
    final class HisYield_Request extends MessageNano {
        /**
         * Zero-length array shared by all callers and built on first use; volatile makes the
         * lazily set reference visible to other threads.
         */
        private static volatile HisYield_Request[] _emptyArray;
        /**
         * Presence bits: 1 token, 2 userid, 4 accid, 8 zoneid, 16 startdate, 32 pos, 64 req. A
         * field whose bit is clear is neither sized nor written, even if its value is non-zero.
         */
        private int bitField0_;
        private int accid_;
        /**
         * Public, so callers may set it to null; sizing, writing and merging all treat null like
         * an empty array.
         */
        public int[] indexcode;
        private int pos_;
        private int req_;
        private int startdate_;
        private String token_;
        private int userid_;
        private int zoneid_;

        public HisYield_Request() {
            this.token_ = "";
            this.userid_ = 0;
            this.accid_ = 0;
            this.zoneid_ = 0;
            this.startdate_ = 0;
            this.pos_ = 0;
            this.req_ = 0;
            this.indexcode = WireFormatNano.EMPTY_INT_ARRAY;
            // -1 marks the serialized size as not yet computed.
            this.cachedSize = -1;
        }

        public static HisYield_Request[] emptyArray() {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each making an array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HisYield_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static HisYield_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HisYield_Request(), data);
        }

        public HisYield_Request clear() {
            // Zeroing the bit field makes every has method return false; the array goes back to
            // the shared empty one.
            this.bitField0_ = 0;
            this.token_ = "";
            this.userid_ = 0;
            this.accid_ = 0;
            this.zoneid_ = 0;
            this.startdate_ = 0;
            this.pos_ = 0;
            this.req_ = 0;
            this.indexcode = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public HisYield_Request clearAccid() {
            this.accid_ = 0;
            // -5 is ~4, so this clears only the accid bit and keeps the others; each clear method
            // pairs its value with its own mask in the same way.
            this.bitField0_ &= -5;
            return this;
        }

        public HisYield_Request clearPos() {
            this.pos_ = 0;
            this.bitField0_ &= -33;
            return this;
        }

        public HisYield_Request clearReq() {
            this.req_ = 0;
            this.bitField0_ &= -65;
            return this;
        }

        public HisYield_Request clearStartdate() {
            this.startdate_ = 0;
            this.bitField0_ &= -17;
            return this;
        }

        public HisYield_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public HisYield_Request clearUserid() {
            this.userid_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public HisYield_Request clearZoneid() {
            this.zoneid_ = 0;
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each field counts only when its bit is set, mirroring the same checks in writeTo.
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.userid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Fixed32 always takes four bytes plus a one-byte tag, whatever the value.
                size += CodedOutputByteBufferNano.computeFixed32Size(3, this.accid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, this.zoneid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                // Zigzag encoding keeps small negatives short: -1 maps to 1 and takes one byte,
                // where a plain varint would take five.
                size += CodedOutputByteBufferNano.computeSInt32Size(5, this.startdate_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.pos_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.req_);
            }
            // A null or empty array adds nothing.
            if (this.indexcode == null || this.indexcode.length <= 0) {
                return size;
            }
            int dataSize = 0;
            int i = 0;
            while (true) {
                int[] values = this.indexcode;
                if (i >= values.length) {
                    // one tag byte per unpacked element
                    return size + dataSize + (values.length * 1);
                }
                // Example: values {1, 300} give 1 + 2 data bytes, plus 2 tag bytes, for 5 in all.
                dataSize += CodedOutputByteBufferNano.computeUInt32SizeNoTag(values[i]);
                i++;
            }
        }

        public int getAccid() {
            return this.accid_;
        }

        public int getPos() {
            return this.pos_;
        }

        public int getReq() {
            return this.req_;
        }

        public int getStartdate() {
            return this.startdate_;
        }

        public String getToken() {
            return this.token_;
        }

        public int getUserid() {
            return this.userid_;
        }

        public int getZoneid() {
            return this.zoneid_;
        }

        public boolean hasAccid() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasPos() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasReq() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasStartdate() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUserid() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasZoneid() {
            return (this.bitField0_ & 8) != 0;
        }

        public HisYield_Request setAccid(int value) {
            this.accid_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public HisYield_Request setPos(int value) {
            this.pos_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public HisYield_Request setReq(int value) {
            this.req_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public HisYield_Request setStartdate(int value) {
            this.startdate_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public HisYield_Request setToken(String value) {
            // A null argument throws NullPointerException, so the token is never null when sized
            // or written.
            this.token_ = Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            return this;
        }

        public HisYield_Request setUserid(int value) {
            this.userid_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public HisYield_Request setZoneid(int value) {
            this.zoneid_ = value;
            this.bitField0_ |= 8;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.userid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFixed32(3, this.accid_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.zoneid_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeSInt32(5, this.startdate_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.pos_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(7, this.req_);
            }
            // Each value gets its own field-8 tag, so this matches the per-element tag byte
            // counted in computeSerializedSize.
            if (this.indexcode != null && this.indexcode.length > 0) {
                int i = 0;
                while (true) {
                    int[] values = this.indexcode;
                    if (i >= values.length) {
                        break;
                    }
                    output.writeUInt32(8, values[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static HisYield_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HisYield_Request().mergeFrom(input);
        }

        @Override
        public HisYield_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is used up, so the merged message is returned.
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number shifted left by three, OR the wire type: 10 is
                // field 1 as length-delimited, 16 is field 2 as varint.
                if (tag == 10) {
                    this.token_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.userid_ = input.readUInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 29) {
                    // 29 is field 3 with wire type 5, a fixed four-byte value.
                    this.accid_ = input.readFixed32();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    this.zoneid_ = input.readUInt32();
                    this.bitField0_ |= 8;
                } else if (tag == 40) {
                    // 40 is field 5 read with zigzag decoding, matching writeSInt32 on the way
                    // out.
                    this.startdate_ = input.readSInt32();
                    this.bitField0_ |= 16;
                } else if (tag == 48) {
                    this.pos_ = input.readUInt32();
                    this.bitField0_ |= 32;
                } else if (tag == 56) {
                    this.req_ = input.readUInt32();
                    this.bitField0_ |= 64;
                } else if (tag == 64) {
                    // unpacked repeated indexcode values
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                    // New values go after any already present, so repeated merges append rather
                    // than replace.
                    int[] current = this.indexcode;
                    int i = current == null ? 0 : current.length;
                    int[] newArray2 = new int[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(current, 0, newArray2, 0, i);
                    }
                    // Every value but the last is followed by reading the next tag, which the
                    // count above says is another field-8 tag. Example: 2 held and 3 incoming
                    // gives length 5, with indexes 2 and 3 filled here.
                    while (i < newArray2.length - 1) {
                        newArray2[i] = input.readUInt32();
                        input.readTag();
                        i++;
                    }
                    // The last value is read without consuming a tag, so the outer loop's readTag
                    // sees whatever follows.
                    newArray2[i] = input.readUInt32();
                    this.indexcode = newArray2;
                } else if (tag == 66) {
                    // packed indexcode values: count them first, then rewind and read
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt32();
                        arrayLength2++;
                    }
                    // Counting consumed the payload, so the position goes back to its start before
                    // the values are stored.
                    input.rewindToPosition(startPos);
                    int[] current = this.indexcode;
                    int i2 = current == null ? 0 : current.length;
                    int[] newArray3 = new int[(arrayLength2 + i2)];
                    if (i2 != 0) {
                        System.arraycopy(current, 0, newArray3, 0, i2);
                    }
                    while (i2 < newArray3.length) {
                        newArray3[i2] = input.readUInt32();
                        i2++;
                    }
                    this.indexcode = newArray3;
                    // Restores the outer limit saved by pushLimit, so parsing goes on past the
                    // packed block.
                    input.popLimit(limit);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
