/*
 * Holds an optional id, status, role and detail string as a protobuf nano message, tracking which
 * of them are set in one bit mask. Each setter stores its value and raises its bit, and each clear
 * method restores the default and drops the bit. computeSerializedSize and writeTo emit only
 * fields whose bit is up, in field order 1 to 4. mergeFrom reads tags until the stream ends,
 * overwriting each field it meets and raising its bit. The has methods therefore report what was
 * set or parsed, not whether a value differs from its default.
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

public interface SetGetStatusRequest {
    final class SetGetStatus_Request extends MessageNano {
        public SetGetStatus_Request() {
            this.clear();
        }

        /**
         * Zeroes every value and the presence mask. Afterwards all has methods return false and
         * the message serializes to zero bytes.
         */
        public SetGetStatus_Request clear() {
            this.bitField0_ = 0;
            this.id_ = 0L;
            this.status_ = 0;
            this.role_ = 0;
            this.detail_ = "";
            this.cachedSize = -1;
            return this;
        }

        private static volatile SetGetStatus_Request[] _emptyArray;

        public static SetGetStatus_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetGetStatus_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Presence bits are 0x1 for id, 0x2 for status, 0x4 for role and 0x8 for detail. A field
         * is written only when its bit is set, even if its value equals the default.
         */
        private int bitField0_;
        private long id_;
        private int status_;
        private int role_;
        private String detail_;

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizes here must match writeTo exactly. For example, id 300 costs 1 tag byte plus 2
            // varint bytes, 3 in total. A negative id always costs 11, because int64 encodes it in
            // 10 bytes.
            if ((this.bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                // UInt32 sizing treats the int as unsigned, so a status of -1 takes 5 varint bytes
                // plus the tag.
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.status_);
            }
            if ((this.bitField0_ & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, this.role_);
            }
            if ((this.bitField0_ & 0x00000008) != 0) {
                // String size is the tag, plus the length varint, plus the UTF-8 bytes. A detail
                // of "ok" gives 1 + 1 + 2 = 4.
                size += CodedOutputByteBufferNano.computeStringSize(4, this.detail_);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields in ascending number under the same checks as computeSerializedSize.
            // Adding a field means updating both methods, clear, mergeFrom and the mask.
            if ((this.bitField0_ & 0x00000001) != 0) {
                output.writeInt64(1, this.id_);
            }
            if ((this.bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, this.status_);
            }
            if ((this.bitField0_ & 0x00000004) != 0) {
                output.writeUInt32(3, this.role_);
            }
            if ((this.bitField0_ & 0x00000008) != 0) {
                output.writeString(4, this.detail_);
            }
            super.writeTo(output);
        }

        @Override
        public SetGetStatus_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left 3 bits, OR-ed with the wire type. So 8,
                // 16 and 24 are varints for fields 1 to 3, and 34 is field 4 length-delimited. A
                // tag of 0 signals the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // A repeated field overwrites the earlier value. Fields absent from the
                        // input keep whatever the object already held.
                        this.id_ = input.readInt64();
                        this.bitField0_ |= 0x00000001;
                        break;
                    case 16:
                        this.status_ = input.readUInt32();
                        this.bitField0_ |= 0x00000002;
                        break;
                    case 24:
                        this.role_ = input.readUInt32();
                        this.bitField0_ |= 0x00000004;
                        break;
                    case 34:
                        this.detail_ = input.readString();
                        this.bitField0_ |= 0x00000008;
                        break;
                    default:
                        // Unrecognised tags are skipped and dropped. A false return ends the parse
                        // at that point and returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
         */
        public static SetGetStatus_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetGetStatus_Request(), data);
        }

        public static SetGetStatus_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SetGetStatus_Request().mergeFrom(input);
        }

        public boolean hasId() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        public long getId() {
            return this.id_;
        }

        /**
         * Setting 0 still raises the bit. hasId then becomes true, and writeTo emits tag 8
         * followed by a 0 byte.
         */
        public SetGetStatus_Request setId(long value) {
            this.id_ = value;
            this.bitField0_ |= 0x00000001;
            return this;
        }

        public SetGetStatus_Request clearId() {
            this.id_ = 0L;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            return this;
        }

        public boolean hasStatus() {
            return ((this.bitField0_ & 0x00000002) != 0);
        }

        public int getStatus() {
            return this.status_;
        }

        public SetGetStatus_Request setStatus(int value) {
            this.status_ = value;
            this.bitField0_ |= 0x00000002;
            return this;
        }

        public SetGetStatus_Request clearStatus() {
            this.status_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        public boolean hasRole() {
            return ((this.bitField0_ & 0x00000004) != 0);
        }

        public int getRole() {
            return this.role_;
        }

        public SetGetStatus_Request setRole(int value) {
            this.role_ = value;
            this.bitField0_ |= 0x00000004;
            return this;
        }

        public SetGetStatus_Request clearRole() {
            this.role_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            return this;
        }

        public boolean hasDetail() {
            return ((this.bitField0_ & 0x00000008) != 0);
        }

        public String getDetail() {
            return this.detail_;
        }

        public SetGetStatus_Request setDetail(String value) {
            // A null value throws NullPointerException before either the field or the bit changes.
            this.detail_ = Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000008;
            return this;
        }

        public SetGetStatus_Request clearDetail() {
            this.detail_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000008);
            return this;
        }

    }

}
