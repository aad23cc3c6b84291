/*
 * Defines a request message with two optional unsigned 32-bit fields, lastVersion as field 1 and
 * sizeLimit as field 2, serialized with the protobuf nano runtime. Setters and mergeFrom record
 * presence in bitField0_ (bit 1 and bit 2), the per-field clear methods and clear remove it, and
 * computeSerializedSize and writeTo emit a field only when its bit is set.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface CodeListUpdateRequest {
    final class CodeListUpdate_Request extends MessageNano {
        private static volatile CodeListUpdate_Request[] _emptyArray;
        private int bitField0_;
        private int lastVersion_;
        private int sizeLimit_;

        public CodeListUpdate_Request() {
            clear();
        }

        public static CodeListUpdate_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CodeListUpdate_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static CodeListUpdate_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CodeListUpdate_Request(), data);
        }

        public CodeListUpdate_Request clear() {
            this.bitField0_ = 0;
            this.lastVersion_ = 0;
            this.sizeLimit_ = 0;
            // cachedSize -1 invalidates any size computed before the reset.
            this.cachedSize = -1;
            return this;
        }

        public CodeListUpdate_Request clearLastVersion() {
            this.lastVersion_ = 0;
            // -2 is ~1 and -3 is ~2, so each clear method drops only its own bit; for example
            // bitField0_ 3 & -2 leaves 2, so hasSizeLimit stays true.
            this.bitField0_ &= -2;
            return this;
        }

        public CodeListUpdate_Request clearSizeLimit() {
            this.sizeLimit_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // computeUInt32Size treats the int as unsigned: 300 takes a one-byte tag plus a
                // two-byte varint, three bytes in all, while a negative int, read as 2^31 or more,
                // takes a five-byte varint.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.lastVersion_);
            }
            return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(2, this.sizeLimit_) : size;
        }

        /**
         * Returns 0 when the field is absent; hasLastVersion tells that apart from an explicit 0.
         */
        public int getLastVersion() {
            return this.lastVersion_;
        }

        public int getSizeLimit() {
            return this.sizeLimit_;
        }

        public boolean hasLastVersion() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasSizeLimit() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * The bit is set even for 0, so setLastVersion(0) still writes tag 8 and a zero byte.
         */
        public CodeListUpdate_Request setLastVersion(int value) {
            this.lastVersion_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public CodeListUpdate_Request setSizeLimit(int value) {
            this.sizeLimit_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano writer) throws IOException {
            // Writes in field-number order under the same bit tests as computeSerializedSize, so
            // the byte count matches the cached size.
            if ((this.bitField0_ & 1) != 0) {
                writer.writeUInt32(1, this.lastVersion_);
            }
            if ((this.bitField0_ & 2) != 0) {
                writer.writeUInt32(2, this.sizeLimit_);
            }
            super.writeTo(writer);
        }

        public static CodeListUpdate_Request parseFrom(CodedInputByteBufferNano reader) throws IOException {
            return new CodeListUpdate_Request().mergeFrom(reader);
        }

        @Override
        public CodeListUpdate_Request mergeFrom(CodedInputByteBufferNano reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (varint), since 1
                // << 3 = 8 and 2 << 3 = 16. A repeated field overwrites the earlier value. Any
                // other tag goes to WireFormatNano.parseUnknownField, and a false result ends parsing.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(reader, tag)) {
                            return this;
                        }
                    } else {
                        // readUInt32 returns the raw 32-bit pattern, so a wire value above
                        // 2147483647 shows up here as a negative Java int.
                        this.sizeLimit_ = reader.readUInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.lastVersion_ = reader.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }
}
