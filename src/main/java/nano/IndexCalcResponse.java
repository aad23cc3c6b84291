/*
 * Defines the response message for an index calculation: an optional nested IndexCalc_Request, a
 * repeated list of nested outputline messages, a repeated list of fixed-width 32-bit integers and
 * an optional boolean. Both classes follow the same cycle: the constructor calls clear() to reset
 * every field, writeTo emits the fields in field-number order, and computeSerializedSize must add
 * up exactly the bytes writeTo emits. mergeFrom reads tags until the input ends and appends to
 * repeated arrays rather than replacing them. Scalar presence is tracked by bits in a private
 * bitField0_, while message and array fields count as absent when null or empty.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * The interface only serves as a namespace for the message class and declares no methods of its
 * own.
 */
public interface IndexCalcResponse {
    public static final class IndexCalc_Response
            extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray; volatile so that a thread passing the
         * unsynchronized null check sees a fully built array.
         */
        private static volatile IndexCalc_Response[] _emptyArray;

        public static IndexCalc_Response[] emptyArray() {
// Lazily initializes the array, updates it atomically, and avoids using a
// synchronized block in the common case.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexCalc_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Bit 0x1 records that masterOverlay_ was set explicitly or parsed; clear() and
         * clearMasterOverlay() reset it, and writeTo and computeSerializedSize consult it.
         */
        private int bitField0_;
        /**
         * Written as field 1 only when non-null; mergeFrom creates it on the first occurrence and
         * merges any later occurrence into the same instance.
         */
        public IndexCalcRequest.IndexCalc_Request inputParams;
        /**
         * Field 2; null entries are skipped by both writeTo and computeSerializedSize, so the two
         * stay consistent.
         */
        public outputline[] lineValue;
        /**
         * Field 3; writeTo emits one tag per element, but mergeFrom accepts both the packed and
         * the one-per-tag encodings.
         */
        public int[] lineTime;
        private boolean masterOverlay_;

        /**
         * Uses shared empty arrays instead of null for the repeated fields; cachedSize of -1 marks
         * the serialized size as not yet computed, so the next size query recomputes it after the
         * reset.
         */
        public IndexCalc_Response clear() {
            bitField0_ = 0;
            inputParams = null;
            lineValue = outputline.emptyArray();
            lineTime = WireFormatNano.EMPTY_INT_ARRAY;
            masterOverlay_ = false;
            cachedSize = -1;
            return this;
        }

        public boolean getMasterOverlay() {
            return masterOverlay_;
        }
        /**
         * Needed because getMasterOverlay returns false both for an explicit false and for a field
         * that was never set.
         */
        public boolean hasMasterOverlay() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * The presence bit is set even when the value is false, so an explicit false is still
         * written as field 4.
         */
        public IndexCalc_Response setMasterOverlay(boolean masterOverlay) {
            masterOverlay_ = masterOverlay;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears both value and presence bit, so writeTo omits field 4 afterwards.
         */
        public IndexCalc_Response clearMasterOverlay() {
            masterOverlay_ = false;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (inputParams != null) {
                output.writeMessage(1, inputParams);
            }
            if (lineValue != null && lineValue.length > 0) {
                for (int i = 0; i < lineValue.length; i++) {
                    outputline element = lineValue[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (lineTime != null && lineTime.length > 0) {
                for (int i = 0; i < lineTime.length; i++) {
                    // Each element carries its own tag 29 (field 3, wire type 5), so the output is
                    // unpacked even though mergeFrom can read packed input.
                    output.writeFixed32(3, lineTime[i]);
                }
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeBool(4, masterOverlay_);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParams != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, inputParams);
            }
            if (lineValue != null && lineValue.length > 0) {
                for (int i = 0; i < lineValue.length; i++) {
                    outputline element = lineValue[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            // Must match the unpacked form writeTo emits: tag 29 fits in one varint byte, so three
            // elements take 3 * 4 + 3 * 1 = 15 bytes.
            if (lineTime != null && lineTime.length > 0) {
                // 4 bytes per element
                size += 4 * lineTime.length;
                // plus tag size per element
                size += 1 * lineTime.length;
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, masterOverlay_);
            }
            return size;
        }

        @Override
        public IndexCalc_Response mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int lastRead = input.readTag();
                // readTag returns 0 once the input is exhausted, which is the normal way out of
                // the loop.
                if (lastRead == 0) {
                    return this;
                }
                switch (lastRead) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited); readMessage reads the
                    // length prefix and merges into the existing object.
                    case 10: {
                        if (inputParams == null) {
                            inputParams = new IndexCalcRequest.IndexCalc_Request();
                        }
                        input.readMessage(inputParams);
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; getRepeatedFieldArrayLength counts how
                    // many tag-18 entries follow consecutively, starting with the current one, so
                    // the array grows once per run instead of once per element.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // New entries are appended after any already present: with 2 existing and
                        // a run of 3, newSize is 5, indices 0 and 1 are copied and indices 2 to 4
                        // are read.
                        int i = lineValue == null ? 0 : lineValue.length;
                        int newSize = i + arrayLength;
                        outputline[] newArray = new outputline[newSize];
                        if (i != 0) {
                            System.arraycopy(lineValue, 0, newArray, 0, i);
                        }
                        // The readTag between elements consumes the tag of the next entry in the
                        // run; the last entry is read without it because the loop's own readTag
                        // must fetch whatever follows the run.
                        for (; i < newSize - 1; i++) {
                            newArray[i] = new outputline();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
// Last one without readTag.
                        newArray[i] = new outputline();
                        input.readMessage(newArray[i]);
                        lineValue = newArray;
                        break;
                    }
                    // Tag 26 is field 3 in packed form: a byte length followed by raw fixed32
                    // values with no tags between them.
                    case 26: {
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the packed bytes; popLimit afterwards
                        // restores the enclosing limit so parsing continues past them.
                        int limit = input.pushLimit(length);
                        // Each value takes 4 bytes, so a length of 12 yields 3 values.
                        int arrayLength = length / 4;
                        int i = lineTime == null ? 0 : lineTime.length;
                        int newSize = i + arrayLength;
                        int[] newArray = new int[newSize];
                        if (i != 0) {
                            System.arraycopy(lineTime, 0, newArray, 0, i);
                        }
                        for (; i < newSize; i++) {
                            newArray[i] = input.readFixed32();
                        }
                        lineTime = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 29 is field 3 with wire type 5 (fixed32), the unpacked form writeTo
                    // itself produces; runs are counted and appended as for field 2.
                    case 29: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 29);
                        int i = lineTime == null ? 0 : lineTime.length;
                        int newSize = i + arrayLength;
                        int[] newArray = new int[newSize];
                        if (i != 0) {
                            System.arraycopy(lineTime, 0, newArray, 0, i);
                        }
                        for (; i < newSize - 1; i++) {
                            newArray[i] = input.readFixed32();
                            input.readTag();
                        }
// Last one without readTag.
                        newArray[i] = input.readFixed32();
                        lineTime = newArray;
                        break;
                    }
                    // Tag 32 is field 4 as a varint; reading it marks the value as present.
                    case 32: {
                        masterOverlay_ = input.readBool();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    default: {
                        // Unknown tags are skipped; parseUnknownField returns false on an
                        // end-group tag, which ends parsing of this message.
                        if (!WireFormatNano.parseUnknownField(input, lastRead)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh message and merges the whole array into it; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static IndexCalc_Response parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexCalc_Response(), data);
        }

        /**
         * Reads from the stream's current position until readTag returns 0 or an end-group tag is
         * met.
         */
        public static IndexCalc_Response parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new IndexCalc_Response().mergeFrom(input);
        }

        public IndexCalc_Response() {
            clear();
        }

        /**
         * Nested message with an optional string (field 1), an optional unsigned 32-bit value
         * (field 2) and a repeated string list (field 3).
         */
        public static final class outputline
                extends MessageNano {

            private static volatile outputline[] _emptyArray;

            public static outputline[] emptyArray() {
// Lazily initializes the array, updates it atomically, and avoids using a
// synchronized block in the common case.
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new outputline[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Bit 0x1 marks lineName_ and bit 0x2 marks lineShape_ as present; lineData has no bit
             * and counts as absent when empty.
             */
            private int bitField0_;
            private String lineName_;
            private int lineShape_;
            public String[] lineData;

            public outputline clear() {
                bitField0_ = 0;
                lineName_ = "";
                lineShape_ = 0;
                lineData = WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            public String getLineName() {
                return lineName_;
            }
            public boolean hasLineName() {
                return (bitField0_ & 0x00000001) != 0;
            }

            /**
             * Objects.requireNonNull throws NullPointerException on null, so the setter never
             * stores a null name.
             */
            public outputline setLineName(String lineName) {
                lineName_ = Objects.requireNonNull(lineName);
                bitField0_ |= 0x00000001;
                return this;
            }

            public outputline clearLineName() {
                lineName_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public int getLineShape() {
                return lineShape_;
            }
            public boolean hasLineShape() {
                return (bitField0_ & 0x00000002) != 0;
            }

            /**
             * Written as a uint32 varint, so a negative int is treated as a large unsigned value
             * and takes five bytes.
             */
            public outputline setLineShape(int lineShape) {
                lineShape_ = lineShape;
                bitField0_ |= 0x00000002;
                return this;
            }

            public outputline clearLineShape() {
                lineShape_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public void writeTo(
                    CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeString(1, lineName_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, lineShape_);
                }
                // Null strings are skipped, so the array may hold holes without breaking
                // serialization.
                if (lineData != null && lineData.length > 0) {
                    for (int i = 0; i < lineData.length; i++) {
                        String element = lineData[i];
                        if (element != null) {
                            output.writeString(3, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeStringSize(1, lineName_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(2, lineShape_);
                }
                if (lineData != null && lineData.length > 0) {
                    // Only non-null elements are counted, matching writeTo; each adds one tag byte
                    // for tag 26, so "ab" plus a null entry costs 1 length byte + 2 data bytes + 1
                    // tag byte = 4.
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < lineData.length; i++) {
                        String element = lineData[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    size += 1 * dataCount;
                }
                return size;
            }

            @Override
            public outputline mergeFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int lastRead = input.readTag();
                    if (lastRead == 0) {
                        return this;
                    }
                    switch (lastRead) {
                        // Tag 10 is field 1 (length-delimited string); 16 below is field 2 as a
                        // varint.
                        case 10: {
                            lineName_ = input.readString();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            lineShape_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 is field 3; consecutive strings are counted and appended exactly
                        // as the outer message does for its repeated messages.
                        case 26: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 26);
                            int i = lineData == null ? 0 : lineData.length;
                            int newSize = i + arrayLength;
                            String[] newArray = new String[newSize];
                            if (i != 0) {
                                System.arraycopy(lineData, 0, newArray, 0, i);
                            }
                            // The last string is read without a following readTag so the loop's
                            // next readTag sees the tag after the run.
                            for (; i < newSize - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
// Last one without readTag.
                            newArray[i] = input.readString();
                            lineData = newArray;
                            break;
                        }
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, lastRead)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public static outputline parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new outputline(), data);
            }

            public static outputline parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new outputline().mergeFrom(input);
            }

            public outputline() {
                clear();
            }
        }
    }
}
