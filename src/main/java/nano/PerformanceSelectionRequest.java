/*
 * Holds a four-field query message (uid, token, model, date) and converts it to and from the
 * protobuf wire format with the nano runtime. Setters set a presence bit in bitField0_ (uid 1,
 * token 2, model 4, date 8), clear methods drop it, and has methods test it. computeSerializedSize
 * and writeTo emit only present fields in field-number order 1 to 4. mergeFrom maps tags 8, 18, 26
 * and 32 back to those fields and bits.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PerformanceSelectionRequest {

    final class PerformanceSelection_Request extends MessageNano {
        private static volatile PerformanceSelection_Request[] _emptyArray;

        /**
         * Same lazy double-checked singleton as the other messages, locked on the shared InternalNano.LAZY_INIT_LOCK
         * object.
         */
        public static PerformanceSelection_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PerformanceSelection_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bits follow field number, not declaration order: uid (field 1) is bit 1 and date (field
         * 4) is bit 8.
         */
        private int bitField0_;
        private int date_;
        private String model_;
        private String token_;
        private int uid_;

        /**
         * Calling clear() starts token_ and model_ as "" rather than null, with no presence bits
         * set.
         */
        public PerformanceSelection_Request() {
            clear();
        }

        /**
         * Uses the static MessageNano.mergeFrom helper on a new instance; malformed bytes surface
         * as InvalidProtocolBufferNanoException.
         */
        public static PerformanceSelection_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new PerformanceSelection_Request(), data);
        }

        public static PerformanceSelection_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PerformanceSelection_Request().mergeFrom(input);
        }

        /**
         * Resets all four values and bits; cachedSize of -1 forces the next size query to
         * recompute.
         */
        public PerformanceSelection_Request clear() {
            bitField0_ = 0;
            uid_ = 0;
            token_ = "";
            model_ = "";
            date_ = 0;
            cachedSize = -1;
            return this;
        }

        public PerformanceSelection_Request clearDate() {
            date_ = 0;
            bitField0_ &= ~8;
            return this;
        }

        public PerformanceSelection_Request clearModel() {
            model_ = "";
            bitField0_ &= ~4;
            return this;
        }

        public PerformanceSelection_Request clearToken() {
            token_ = "";
            bitField0_ &= ~2;
            return this;
        }

        public PerformanceSelection_Request clearUid() {
            uid_ = 0;
            bitField0_ &= ~1;
            return this;
        }

        /**
         * Example: with uid 5 and token "ab" set, uid costs 1 tag + 1 varint byte = 2 and token
         * costs 1 tag + 1 length + 2 = 4, so the total is 6 plus the base class's amount.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, uid_);
            }
            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, token_);
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, model_);
            }
            return (bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.computeUInt32Size(4, date_) : size;
        }

        public int getDate() {
            return date_;
        }

        public String getModel() {
            return model_;
        }

        public String getToken() {
            return token_;
        }

        public int getUid() {
            return uid_;
        }

        /**
         * Tests bit 8; getDate returns 0 both when date is unset and when it was set to 0.
         */
        public boolean hasDate() {
            return (bitField0_ & 8) != 0;
        }

        public boolean hasModel() {
            return (bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (bitField0_ & 2) != 0;
        }

        public boolean hasUid() {
            return (bitField0_ & 1) != 0;
        }

        public PerformanceSelection_Request setDate(int value) {
            date_ = value;
            bitField0_ |= 8;
            return this;
        }

        /**
         * Null throws NullPointerException before assignment, so model_ and bit 4 stay as they
         * were.
         */
        public PerformanceSelection_Request setModel(String value) {
            if (value != null) {
                model_ = value;
                bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public PerformanceSelection_Request setToken(String value) {
            if (value != null) {
                token_ = value;
                bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public PerformanceSelection_Request setUid(int value) {
            uid_ = value;
            bitField0_ |= 1;
            return this;
        }

        /**
         * Emits the same present fields, in the same order and encodings, that
         * computeSerializedSize counted, then calls the base writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 1) != 0) {
                output.writeUInt32(1, uid_);
            }
            if ((bitField0_ & 2) != 0) {
                output.writeString(2, token_);
            }
            if ((bitField0_ & 4) != 0) {
                output.writeString(3, model_);
            }
            if ((bitField0_ & 8) != 0) {
                output.writeUInt32(4, date_);
            }
            super.writeTo(output);
        }

        /**
         * Merges into the current state: fields not in the input keep their values and bits, and a
         * repeated tag keeps the last value read.
         */
        @Override
        public PerformanceSelection_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 = (1 << 3) | 0 (uid varint), 18 = (2 << 3) | 2 (token string), 26 = (3 <<
                // 3) | 2 (model string), 32 = (4 << 3) | 0 (date varint).
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                // Any other tag goes to WireFormatNano.parseUnknownField; a false result ends the parse with
                                // what was read so far.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Reads date as an unsigned 32-bit varint into an int and marks
                                // bit 8.
                                date_ = input.readUInt32();
                                bitField0_ |= 8;
                            }
                        } else {
                            model_ = input.readString();
                            bitField0_ |= 4;
                        }
                    } else {
                        token_ = input.readString();
                        bitField0_ |= 2;
                    }
                } else {
                    uid_ = input.readUInt32();
                    bitField0_ |= 1;
                }
            }
        }
    }
}
