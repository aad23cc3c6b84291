/*
 * Defines a response that pairs a nested IndexInflow_Request (field 1) with an InflowData payload
 * (field 2). InflowData holds repeated LineData entries (field 2) and an optional date (field 3),
 * and each LineData holds an optional unsigned 32-bit time (field 1) and a signed 64-bit inflow
 * (field 2). Serialization runs top down: writeTo hands nested messages to writeMessage, which
 * prefixes their length, and computeSerializedSize mirrors that structure. mergeFrom creates
 * nested objects on demand, merges repeated occurrences of a singular message into one instance,
 * and appends runs of LineData to the existing array.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface IndexInflowResponse {
    public static final class IndexInflow_Response
            extends MessageNano {
        /**
         * No presence bits here: each nested message is written only when non-null and counts as
         * absent otherwise.
         */
        public IndexInflowRequest.IndexInflow_Request inputParam;
        public InflowData outputParam;

        /**
         * Sets both nested messages to null rather than to empty instances, so a cleared response
         * serializes to no bytes of its own.
         */
        public IndexInflow_Response clear() {
            inputParam = null;
            outputParam = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // computeMessageSize below accounts for the tag, the length prefix and the nested
            // message's size, which is what writeMessage emits here.
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            if (outputParam != null) {
                output.writeMessage(2, outputParam);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, inputParam);
            }
            if (outputParam != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, outputParam);
            }
            return size;
        }

        @Override
        public IndexInflow_Response mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int lastRead = input.readTag();
                if (lastRead == 0) {
                    return this;
                }
                switch (lastRead) {
                    // Tag 10 is field 1, length-delimited; an existing inputParam is reused, so a
                    // second occurrence merges into it rather than replacing it.
                    case 10: {
                        if (inputParam == null) {
                            inputParam = new IndexInflowRequest.IndexInflow_Request();
                        }
                        input.readMessage(inputParam);
                        break;
                    }
                    // Tag 18 is field 2; like field 1, later occurrences merge into the same
                    // InflowData.
                    case 18: {
                        if (outputParam == null) {
                            outputParam = new InflowData();
                        }
                        input.readMessage(outputParam);
                        break;
                    }
                    default: {
                        // A false result means an end-group tag, which ends parsing of this
                        // message.
                        if (!WireFormatNano.parseUnknownField(input, lastRead)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Payload message: repeated LineData entries under field 2 and an optional unsigned date
         * under field 3; no field 1 is read or written.
         */
        public static final class InflowData
                extends MessageNano {

            /**
             * Volatile so that emptyArray's double-checked read sees a fully built array.
             */
            private static volatile InflowData[] _emptyArray;

            public static InflowData[] emptyArray() {
// Lazily initializes the array, updates it atomically, and avoids using a
// synchronized block in the common case.
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new InflowData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Bit 0x1 marks date_ as present; line has no bit and counts as absent when empty.
             */
            private int bitField0_;
            public LineData[] line;
            private int date_;

            public InflowData clear() {
                bitField0_ = 0;
                // Starts from the shared empty array, so loops over line work without a null check
                // after clear().
                line = LineData.emptyArray();
                date_ = 0;
                cachedSize = -1;
                return this;
            }

            public int getDate() {
                return date_;
            }
            public boolean hasDate() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public InflowData setDate(int date) {
                date_ = date;
                bitField0_ |= 0x00000001;
                return this;
            }

            public InflowData clearDate() {
                date_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public void writeTo(
                    CodedOutputByteBufferNano output)
                    throws IOException {
                // Each non-null entry is written as its own tag-18 message; null entries are
                // skipped here and in the size calculation alike.
                if (line != null && line.length > 0) {
                    for (int i = 0; i < line.length; i++) {
                        LineData element = line[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                    }
                }
                if ((bitField0_ & 0x00000001) != 0) {
                    // Written only when the presence bit is set, so an explicit zero date still
                    // appears while an unset one does not.
                    output.writeUInt32(3, date_);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (line != null && line.length > 0) {
                    for (int i = 0; i < line.length; i++) {
                        LineData element = line[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano
                                    .computeMessageSize(2, element);
                        }
                    }
                }
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(3, date_);
                }
                return size;
            }

            @Override
            public InflowData mergeFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int lastRead = input.readTag();
                    if (lastRead == 0) {
                        return this;
                    }
                    switch (lastRead) {
                        // Tag 18 is field 2; getRepeatedFieldArrayLength counts the consecutive
                        // tag-18 entries starting with this one, so a run of 4 after 1 existing
                        // entry gives newSize 5.
                        case 18: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 18);
                            int i = line == null ? 0 : line.length;
                            int newSize = i + arrayLength;
                            LineData[] newArray = new LineData[newSize];
                            if (i != 0) {
                                System.arraycopy(line, 0, newArray, 0, i);
                            }
                            // readTag between entries consumes the next entry's tag; the last
                            // entry skips it so the outer loop reads the tag that follows the run.
                            for (; i < newSize - 1; i++) {
                                newArray[i] = new LineData();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
// Last one without readTag.
                            newArray[i] = new LineData();
                            input.readMessage(newArray[i]);
                            line = newArray;
                            break;
                        }
                        // Tag 24 is field 3 as a varint; reading it marks date_ as present.
                        case 24: {
                            date_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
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

            public static InflowData parseFrom(
                    byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new InflowData(), data);
            }

            public static InflowData parseFrom(
                    CodedInputByteBufferNano input)
                    throws IOException {
                return new InflowData().mergeFrom(input);
            }

            public InflowData() {
                clear();
            }

            /**
             * Single data point with an optional unsigned time (field 1) and a signed 64-bit
             * inflow (field 2), each with its own presence bit.
             */
            public static final class LineData
                    extends MessageNano {

                private static volatile LineData[] _emptyArray;

                public static LineData[] emptyArray() {
// Lazily initializes the array, updates it atomically, and avoids using a
// synchronized block in the common case.
                    if (_emptyArray == null) {
                        synchronized (
                                InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new LineData[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Bit 0x1 marks time_ and bit 0x2 marks inflow_ as present.
                 */
                private int bitField0_;
                private int time_;
                private long inflow_;

                public LineData clear() {
                    bitField0_ = 0;
                    time_ = 0;
                    inflow_ = 0L;
                    cachedSize = -1;
                    return this;
                }

                public int getTime() {
                    return time_;
                }
                public boolean hasTime() {
                    return (bitField0_ & 0x00000001) != 0;
                }

                public LineData setTime(int time) {
                    time_ = time;
                    bitField0_ |= 0x00000001;
                    return this;
                }

                public LineData clearTime() {
                    time_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                public long getInflow() {
                    return inflow_;
                }
                /**
                 * Needed because getInflow returns 0 both for an explicit zero and for an unset
                 * value.
                 */
                public boolean hasInflow() {
                    return (bitField0_ & 0x00000002) != 0;
                }

                public LineData setInflow(long inflow) {
                    inflow_ = inflow;
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public LineData clearInflow() {
                    inflow_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                @Override
                public void writeTo(
                        CodedOutputByteBufferNano output)
                        throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                        output.writeUInt32(1, time_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        // Encoded as a plain varint, not zigzag, so any negative inflow takes ten
                        // bytes on the wire.
                        output.writeInt64(2, inflow_);
                    }
                    super.writeTo(output);
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(1, time_);
                    }
                    // Must use the same int64 sizing as writeTo, so negative values are counted at
                    // their full ten-byte varint length.
                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt64Size(2, inflow_);
                    }
                    return size;
                }

                @Override
                public LineData mergeFrom(
                        CodedInputByteBufferNano input)
                        throws IOException {
                    while (true) {
                        int lastRead = input.readTag();
                        if (lastRead == 0) {
                            return this;
                        }
                        switch (lastRead) {
                            // Tag 8 is field 1 and tag 16 is field 2, both varints.
                            case 8: {
                                time_ = input.readUInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 16: {
                                inflow_ = input.readInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            default: {
                                // A false result means an end-group tag, which ends parsing of
                                // this entry.
                                if (!WireFormatNano.parseUnknownField(input, lastRead)) {
                                    return this;
                                }
                                break;
                            }
                        }
                    }
                }

                public static LineData parseFrom(
                        byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new LineData(), data);
                }

                public static LineData parseFrom(
                        CodedInputByteBufferNano input)
                        throws IOException {
                    return new LineData().mergeFrom(input);
                }

                public LineData() {
                    clear();
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh response, building nested messages as their
         * tags appear.
         */
        public static IndexInflow_Response parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexInflow_Response(), data);
        }

        /**
         * Reads from the stream until readTag returns 0 or an end-group tag is met.
         */
        public static IndexInflow_Response parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new IndexInflow_Response().mergeFrom(input);
        }

        public IndexInflow_Response() {
            clear();
        }

        /**
         * Volatile so that a thread passing the unsynchronized null check in emptyArray sees a
         * fully built array.
         */
        private static volatile IndexInflow_Response[] _emptyArray;

        public static IndexInflow_Response[] emptyArray() {
// Lazily initializes the array, updates it atomically, and avoids using a
// synchronized block in the common case.
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexInflow_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
    }
}
