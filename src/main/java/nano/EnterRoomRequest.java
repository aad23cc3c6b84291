/*
 * Defines a protobuf-nano message with eight optional fields: two 64-bit integers, two strings and
 * four 32-bit integers. Each field has one presence bit in bitField0_. Setters store a value and
 * raise its bit, per-field clear methods zero the value and drop the bit, and the has methods read
 * the bit back. computeSerializedSize and writeTo walk the same bits in field-number order, so
 * only fields whose bit is up reach the wire, and mergeFrom reverses this by dispatching on each
 * tag, storing the value and raising the same bit. A field set to its default value is still
 * written, because presence comes from the bit, not from the value.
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

public interface EnterRoomRequest {
    public static final class EnterRoom_Request extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray; it is volatile so that a thread which
         * sees it non-null also sees the finished array.
         */
        private static volatile EnterRoom_Request[] _emptyArray;
        private int begin_;
        private int bitField0_;
        private long cid_;
        private String name_;
        private String nick_;
        private int role_;
        private int room_;
        private int status_;
        private long uid_;

        /**
         * Goes through clear so that a new message has every field at its default and no presence
         * bits set.
         */
        public EnterRoom_Request() {
            clear();
        }

        /**
         * Double-checked lazy initialisation. The unlocked null test skips the lock once the array
         * exists, and the second test under InternalNano.LAZY_INIT_LOCK stops two racing threads
         * from each storing their own array, so every caller gets the same instance.
         */
        public static EnterRoom_Request[] emptyArray() {
            if (EnterRoom_Request._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EnterRoom_Request._emptyArray == null) {
                        EnterRoom_Request._emptyArray = new EnterRoom_Request[0];
                    }
                }
            }
            return EnterRoom_Request._emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh message through MessageNano.mergeFrom, which
         * throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static EnterRoom_Request parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EnterRoom_Request(), array);
        }

        /**
         * Resets every value and all presence bits in one pass, then sets cachedSize to -1 so the
         * next size query recomputes instead of reusing a size taken from the old contents.
         */
        public EnterRoom_Request clear() {
            this.bitField0_ = 0;
            this.uid_ = 0L;
            this.cid_ = 0L;
            this.nick_ = "";
            this.name_ = "";
            this.room_ = 0;
            this.begin_ = 0;
            this.status_ = 0;
            this.role_ = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each mask in these clear methods is the complement of one field's bit. Here 0xFFFFFFDF
         * is ~0x20, so a bitField0_ of 0x25 becomes 0x05: begin is dropped while uid and name stay
         * present.
         */
        public EnterRoom_Request clearBegin() {
            this.begin_ = 0;
            bitField0_ &= 0xFFFFFFDF;
            return this;
        }

        public EnterRoom_Request clearCid() {
            this.cid_ = 0L;
            bitField0_ &= 0xFFFFFFFD;
            return this;
        }

        public EnterRoom_Request clearName() {
            this.name_ = "";
            bitField0_ &= 0xFFFFFFFB;
            return this;
        }

        public EnterRoom_Request clearNick() {
            this.nick_ = "";
            bitField0_ &= 0xFFFFFFF7;
            return this;
        }

        public EnterRoom_Request clearRole() {
            this.role_ = 0;
            // Role owns the highest bit in use, 0x80, and 0xFFFFFF7F is its complement.
            bitField0_ &= 0xFFFFFF7F;
            return this;
        }

        public EnterRoom_Request clearRoom() {
            this.room_ = 0;
            bitField0_ &= 0xFFFFFFEF;
            return this;
        }

        public EnterRoom_Request clearStatus() {
            this.status_ = 0;
            bitField0_ &= 0xFFFFFFBF;
            return this;
        }

        public EnterRoom_Request clearUid() {
            this.uid_ = 0L;
            bitField0_ &= 0xFFFFFFFE;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the tag and encoded value size of each present field, and must match byte for
            // byte what writeTo emits for the same bits. For example, uid = 300 under field 1
            // counts one tag byte plus two varint bytes, 3 in total.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 0x1) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.uid_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.cid_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.nick_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                // Room, begin and role are sized as unsigned 32-bit varints, so a negative int
                // costs five value bytes. Status on field 7 is a signed int32, so a negative value
                // there costs ten.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(5, this.room_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.begin_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.status_);
            }
            if ((this.bitField0_ & 0x80) != 0x0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(8, this.role_);
            }
            return computeSerializedSize;
        }

        public int getBegin() {
            return this.begin_;
        }

        public long getCid() {
            return this.cid_;
        }

        public String getName() {
            return this.name_;
        }

        public String getNick() {
            return this.nick_;
        }

        public int getRole() {
            return this.role_;
        }

        public int getRoom() {
            return this.room_;
        }

        public int getStatus() {
            return this.status_;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * Presence comes only from the bit: after setBegin(0) this returns true even though
         * getBegin returns the default.
         */
        public boolean hasBegin() {
            return (this.bitField0_ & 0x20) != 0x0;
        }

        public boolean hasCid() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public boolean hasName() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public boolean hasNick() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        public boolean hasRole() {
            return (this.bitField0_ & 0x80) != 0x0;
        }

        public boolean hasRoom() {
            return (this.bitField0_ & 0x10) != 0x0;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 0x40) != 0x0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public EnterRoom_Request setBegin(final int begin_) {
            this.begin_ = begin_;
            this.bitField0_ |= 0x20;
            return this;
        }

        public EnterRoom_Request setCid(final long cid_) {
            this.cid_ = cid_;
            this.bitField0_ |= 0x2;
            return this;
        }

        public EnterRoom_Request setName(final String name_) {
            // Null is rejected before any state changes, so a failed call leaves both the value
            // and its presence bit as they were.
            Objects.requireNonNull(name_);
            this.name_ = name_;
            this.bitField0_ |= 0x4;
            return this;
        }

        public EnterRoom_Request setNick(final String nick_) {
            Objects.requireNonNull(nick_);
            this.nick_ = nick_;
            this.bitField0_ |= 0x8;
            return this;
        }

        public EnterRoom_Request setRole(final int role_) {
            this.role_ = role_;
            this.bitField0_ |= 0x80;
            return this;
        }

        public EnterRoom_Request setRoom(final int room_) {
            this.room_ = room_;
            this.bitField0_ |= 0x10;
            return this;
        }

        public EnterRoom_Request setStatus(final int status_) {
            this.status_ = status_;
            this.bitField0_ |= 0x40;
            return this;
        }

        public EnterRoom_Request setUid(final long uid_) {
            this.uid_ = uid_;
            this.bitField0_ |= 0x1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Present fields are written in ascending field number, with the same encodings that
            // computeSerializedSize counts, so the two methods must be changed together.
            if ((this.bitField0_ & 0x1) != 0x0) {
                output.writeInt64(1, this.uid_);
            }
            if ((this.bitField0_ & 0x2) != 0x0) {
                output.writeInt64(2, this.cid_);
            }
            if ((this.bitField0_ & 0x4) != 0x0) {
                output.writeString(3, this.name_);
            }
            if ((this.bitField0_ & 0x8) != 0x0) {
                output.writeString(4, this.nick_);
            }
            if ((this.bitField0_ & 0x10) != 0x0) {
                output.writeUInt32(5, this.room_);
            }
            if ((this.bitField0_ & 0x20) != 0x0) {
                output.writeUInt32(6, this.begin_);
            }
            if ((this.bitField0_ & 0x40) != 0x0) {
                output.writeInt32(7, this.status_);
            }
            if ((this.bitField0_ & 0x80) != 0x0) {
                output.writeUInt32(8, this.role_);
            }
            super.writeTo(output);
        }

        public static EnterRoom_Request parseFrom(final CodedInputByteBufferNano buffer) throws IOException {
            return new EnterRoom_Request().mergeFrom(buffer);
        }

        @Override
        public EnterRoom_Request mergeFrom(final CodedInputByteBufferNano buffer) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                final int tag = buffer.readTag();
                if (tag == 0) {
                    break;
                }
                // A tag is the field number shifted left three bits plus the wire type: 8 is field
                // 1 as a varint, 26 is field 3 length-delimited (3<<3|2) and 64 is field 8 as a
                // varint. A known field number that arrives under another wire type falls through
                // to the unknown-field path.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (tag != 48) {
                                        if (tag != 56) {
                                            if (tag != 64) {
                                                // parseUnknownField skips an unrecognised field and
                                                // returns true. A false result, which comes from an
                                                // end-group tag, stops parsing and returns the
                                                // message as read so far.
                                                if (WireFormatNano.parseUnknownField(buffer, tag)) {
                                                    continue;
                                                }
                                                return this;
                                            } else {
                                                // Each branch overwrites the stored value, so when a
                                                // tag repeats, its last occurrence in the input
                                                // wins.
                                                this.role_ = buffer.readUInt32();
                                                this.bitField0_ |= 0x80;
                                            }
                                        } else {
                                            this.status_ = buffer.readInt32();
                                            this.bitField0_ |= 0x40;
                                        }
                                    } else {
                                        // readUInt32 yields a Java int, so a wire value of 2^31 or
                                        // more is read back as a negative begin.
                                        this.begin_ = buffer.readUInt32();
                                        this.bitField0_ |= 0x20;
                                    }
                                } else {
                                    this.room_ = buffer.readUInt32();
                                    this.bitField0_ |= 0x10;
                                }
                            } else {
                                this.nick_ = buffer.readString();
                                this.bitField0_ |= 0x8;
                            }
                        } else {
                            this.name_ = buffer.readString();
                            this.bitField0_ |= 0x4;
                        }
                    } else {
                        this.cid_ = buffer.readInt64();
                        this.bitField0_ |= 0x2;
                    }
                } else {
                    // Reads the varint as a signed 64-bit value, the inverse of writeInt64 in
                    // writeTo.
                    this.uid_ = buffer.readInt64();
                    this.bitField0_ |= 0x1;
                }
            }
            return this;
        }
    }
}
