/*
 * Defines a request message with two optional unsigned 32-bit fields, date as field 1 and time as
 * field 2, each with a presence bit in bitField0_. Setters mark the bit and clear methods unset
 * it; writeTo and computeSerializedSize emit only marked fields, while mergeFrom reads tags until
 * the input ends and marks each field it reads.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface only serves as a namespace for the message class.
 */
public interface IndexInflowRequest {
    public static final class IndexInflow_Request
            extends MessageNano {
        /**
         * Bit 0x1 marks date_ and bit 0x2 marks time_ as present; only marked fields are
         * serialized.
         */
        private int bitField0_;
        private int date_;
        private int time_;

        public IndexInflow_Request clear() {
            bitField0_ = 0;
            date_ = 0;
            time_ = 0;
            cachedSize = -1;
            return this;
        }

        public int getDate() {
            return date_;
        }
        /**
         * Distinguishes an explicit zero from an unset date, since getDate returns 0 for both.
         */
        public boolean hasDate() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * The bit is set even for 0, so an explicit zero date is still written.
         */
        public IndexInflow_Request setDate(int date) {
            date_ = date;
            bitField0_ |= 0x00000001;
            return this;
        }

        public IndexInflow_Request clearDate() {
            date_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public int getTime() {
            return time_;
        }
        public boolean hasTime() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public IndexInflow_Request setTime(int time) {
            time_ = time;
            bitField0_ |= 0x00000002;
            return this;
        }

        public IndexInflow_Request clearTime() {
            time_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Both fields are varints: a value of 300 takes two data bytes plus one tag byte,
            // while a negative int is treated as unsigned and takes five data bytes.
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(1, date_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(2, time_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must mirror writeTo's conditions exactly, or the size cached by MessageNano would
            // disagree with the written bytes.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, date_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(2, time_);
            }
            return size;
        }

        @Override
        public IndexInflow_Request mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int lastRead = input.readTag();
                // A zero tag means the input is exhausted, ending the loop.
                if (lastRead == 0) {
                    return this;
                }
                switch (lastRead) {
                    // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (varint).
                    case 8: {
                        date_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 16: {
                        time_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; a false result signals an end-group tag and
                        // stops parsing here.
                        if (!WireFormatNano.parseUnknownField(input, lastRead)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Volatile so that the unsynchronized null check in emptyArray sees a fully built array.
         */
        private static volatile IndexInflow_Request[] _emptyArray;

        public static IndexInflow_Request[] emptyArray() {
// Lazily initializes the array, updates it atomically, and avoids using a
// synchronized block in the common case.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexInflow_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a fresh request; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static IndexInflow_Request parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexInflow_Request(), data);
        }

        public static IndexInflow_Request parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new IndexInflow_Request().mergeFrom(input);
        }

        public IndexInflow_Request() {
            clear();
        }
    }
}
