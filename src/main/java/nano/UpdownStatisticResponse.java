/*
 * Defines a response message holding an embedded UpdownStatistic_Request (field 1) and a list of
 * Statistic_Diagram entries (field 2), each entry being a name string, an int32 value and an int32
 * tag with its own has-bits. Both types encode to and decode from the protobuf nano wire format.
 * computeSerializedSize and writeTo walk the same fields in the same order and skip the same
 * absent or null parts, so the computed size matches the bytes written. mergeFrom on the response
 * reuses an existing nested request and appends decoded diagram entries after any already present;
 * each Statistic_Diagram is parsed through the response's readMessage calls.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UpdownStatisticResponse {
    public static final class UpdownStatistic_Response extends MessageNano {

        private static volatile UpdownStatistic_Response[] _emptyArray;

        public static UpdownStatistic_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdownStatistic_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent: it is then neither counted nor written, and mergeFrom creates it on
         * first sight of field 1.
         */
        public UpdownStatisticRequest.UpdownStatistic_Request inputParam;
        /**
         * Defaults to the shared empty array rather than null; null elements inside it are skipped
         * when sizing and writing.
         */
        public Statistic_Diagram[] outputParam;

        public UpdownStatistic_Response() {
            clear();
        }

        public UpdownStatistic_Response clear() {
            inputParam = null;
            outputParam = Statistic_Diagram.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParam);
            }
            // Each non-null element costs a tag byte, a length varint and its own serialized size,
            // so an array holding only null entries adds nothing.
            if (this.outputParam != null && this.outputParam.length > 0) {
                for (int i = 0; i < this.outputParam.length; i++) {
                    Statistic_Diagram element = this.outputParam[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public UpdownStatistic_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Reusing an existing inputParam means a second field-1 entry merges into
                        // the first instead of replacing it, following protobuf's merge rule for
                        // embedded messages.
                        if (this.inputParam == null) {
                            this.inputParam = new UpdownStatisticRequest.UpdownStatistic_Request();
                        }
                        input.readMessage(this.inputParam);
                        break;
                    }
                    case 18: {
                        // getRepeatedFieldArrayLength counts how many field-2 entries follow back
                        // to back, starting with the current one, without consuming them. Example:
                        // 2 entries already held and 3 in a row on the wire give a new array of 5,
                        // with indices 0-1 copied and 2-4 read.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = this.outputParam == null ? 0 : this.outputParam.length;
                        Statistic_Diagram[] newArray = new Statistic_Diagram[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.outputParam, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which consumes the
                        // next tag 18 of the run; the last element is read without it, so the
                        // outer loop's readTag sees whatever field comes after the run.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Statistic_Diagram();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Statistic_Diagram();
                        input.readMessage(newArray[i]);
                        this.outputParam = newArray;
                        break;
                    }
                    default: {
                        // Unrecognised fields are skipped; only an end-group tag, for which
                        // parseUnknownField returns false, ends the parse early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UpdownStatistic_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdownStatistic_Response(), data);
        }

        public static UpdownStatistic_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdownStatistic_Response().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written before the diagram entries, matching the order in
            // computeSerializedSize.
            if (this.inputParam != null) {
                output.writeMessage(1, this.inputParam);
            }
            if (this.outputParam != null && this.outputParam.length > 0) {
                for (int i = 0; i < this.outputParam.length; i++) {
                    Statistic_Diagram element = this.outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public static final class Statistic_Diagram extends MessageNano {

            /**
             * Shared zero-length array; UpdownStatistic_Response.clear assigns it to outputParam
             * as the empty default.
             */
            private static volatile Statistic_Diagram[] _emptyArray;

            public static Statistic_Diagram[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Statistic_Diagram[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Has-bits: 0x1 for name_, 0x2 for value_, 0x4 for tag_, so the bit order follows
             * field numbers 1-3 rather than the order the fields are declared in.
             */
            private int bitField0_;
            private String name_;
            private int tag_;
            private int value_;

            public Statistic_Diagram() {
                clear();
            }

            public Statistic_Diagram clear() {
                bitField0_ = 0;
                name_ = "";
                value_ = 0;
                tag_ = 0;
                // -1 marks the cached size stale so it is recomputed on next use.
                cachedSize = -1;
                return this;
            }

            public Statistic_Diagram clearName() {
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Statistic_Diagram clearTag() {
                tag_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Statistic_Diagram clearValue() {
                value_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Only fields with their bit set are counted; a value set to 0 through setValue
                // still costs a tag byte and a 1-byte varint, while a never-set value costs
                // nothing.
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.value_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.tag_);
                }
                return size;
            }

            public String getName() {
                return name_;
            }

            public int getTag() {
                return tag_;
            }

            public int getValue() {
                return value_;
            }

            public boolean hasName() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasTag() {
                return (bitField0_ & 0x00000004) != 0;
            }

            public boolean hasValue() {
                return (bitField0_ & 0x00000002) != 0;
            }

            @Override
            public Statistic_Diagram mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 10 is name (field 1, length-delimited), 16 is value (field 2,
                        // varint) and 24 is tag (field 3, varint); 0 marks end of input, which
                        // inside readMessage is the end of this entry's length-limited bytes.
                        case 0:
                            return this;
                        case 10: {
                            this.name_ = input.readString();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            this.value_ = input.readInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 24: {
                            this.tag_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public Statistic_Diagram setName(String value) {
                if (value == null) {
                    // Throwing null raises a NullPointerException, so a null name is rejected and
                    // the old name and its bit stay unchanged.
                    throw null;
                }
                this.name_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public Statistic_Diagram setTag(int value) {
                this.tag_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }

            public Statistic_Diagram setValue(int value) {
                this.value_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Fields go out in field-number order, value before tag, matching
                // computeSerializedSize.
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeString(1, this.name_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeInt32(2, this.value_);
                }
                if ((bitField0_ & 0x00000004) != 0) {
                    output.writeInt32(3, this.tag_);
                }
                super.writeTo(output);
            }

            public static Statistic_Diagram parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                // Merging into a fresh instance means the result holds only what the bytes
                // contain; malformed data surfaces as InvalidProtocolBufferNanoException.
                return MessageNano.mergeFrom(new Statistic_Diagram(), data);
            }

            public static Statistic_Diagram parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Statistic_Diagram().mergeFrom(input);
            }
        }
    }
}
