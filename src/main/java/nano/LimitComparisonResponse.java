/*
 * Models a nested reply message and converts each level to and from the protobuf nano wire format.
 * LimitComparison_Response holds an optional LimitComparison_Request as field 1 and an optional
 * Comparison_Lines as field 2, each left out of the output when null. Comparison_Lines carries a
 * repeated list of LinePoint plus an optional tradeDate_, each LinePoint carries a repeated list
 * of Point plus an optional enum type_, and each Point carries optional time_ and number_
 * integers. Writing recurses top-down through writeMessage, and parsing recurses through
 * readMessage, growing the repeated arrays as runs of entries arrive.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LimitComparisonResponse {

    final class LimitComparison_Response extends MessageNano {
        private static volatile LimitComparison_Response[] _emptyArray;
        /**
         * Field 1 on the wire; null means absent, and mergeFrom creates it on first sight and
         * merges later occurrences into the same instance.
         */
        public LimitComparisonRequest.LimitComparison_Request inputParam;
        /**
         * Field 2, handled the same way as inputParam.
         */
        public Comparison_Lines outputParam;

        public static final class Comparison_Lines extends MessageNano {
            private static volatile Comparison_Lines[] _emptyArray;
            private int bitField0_;
            /**
             * Repeated field 1; clear() resets it to the shared empty array, and null elements are
             * skipped when sizing and writing.
             */
            public LinePoint[] lineData;
            /**
             * Optional field 2, counted as present only while bit 1 of bitField0_ is set.
             */
            private int tradeDate_;

            public static final class LinePoint extends MessageNano {
                private static volatile LinePoint[] _emptyArray;
                private int bitField0_;
                /**
                 * Repeated field 1 of Point messages; starts as the shared empty array rather than
                 * null.
                 */
                public Point[] line;
                /**
                 * Enum field 2 kept as a raw int; whatever int is set is written as is, and bit 1
                 * of bitField0_ marks it present.
                 */
                private int type_;

                public LinePoint() {
                    clear();
                }

                public static LinePoint[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new LinePoint[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static LinePoint parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new LinePoint(), bArr);
                }

                public LinePoint clear() {
                    this.bitField0_ = 0;
                    // The shared zero-length array means a cleared message allocates nothing and
                    // callers can iterate line without a null check.
                    this.line = Point.emptyArray();
                    this.type_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public LinePoint clearType() {
                    this.type_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    // Each non-null Point adds its tag, length prefix and body through
                    // computeMessageSize; writeTo skips the same null entries so the two totals
                    // agree.
                    Point[] pointArr = this.line;
                    if (pointArr != null && pointArr.length > 0) {
                        int i = 0;
                        while (true) {
                            Point[] pointArr2 = this.line;
                            if (i >= pointArr2.length) {
                                break;
                            }
                            Point point = pointArr2[i];
                            if (point != null) {
                                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, point);
                            }
                            i++;
                        }
                    }
                    // type_ is counted only when bit 1 is set, even if its value is 0.
                    if ((this.bitField0_ & 1) != 0) {
                        return computeSerializedSize + CodedOutputByteBufferNano.computeEnumSize(2, this.type_);
                    }
                    return computeSerializedSize;
                }

                public int getType() {
                    return this.type_;
                }

                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                public LinePoint setType(int i) {
                    this.type_ = i;
                    this.bitField0_ |= 1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    Point[] pointArr = this.line;
                    if (pointArr != null && pointArr.length > 0) {
                        int i = 0;
                        while (true) {
                            Point[] pointArr2 = this.line;
                            if (i >= pointArr2.length) {
                                break;
                            }
                            Point point = pointArr2[i];
                            if (point != null) {
                                output.writeMessage(1, point);
                            }
                            i++;
                        }
                    }
                    // Repeated entries are written first, then type_, in field-number order.
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeEnum(2, this.type_);
                    }
                    super.writeTo(output);
                }

                public static LinePoint parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new LinePoint().mergeFrom(input);
                }

                @Override
                public LinePoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 length-delimited (1 << 3 | 2), one Point entry;
                            // tag 16 is field 2 varint, the enum type_.
                            if (readTag != 10) {
                                if (readTag != 16) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.type_ = input.readEnum();
                                    this.bitField0_ |= 1;
                                }
                            } else {
                                // Append the run of consecutive repeated entries to the existing array
                                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                                // getRepeatedFieldArrayLength counted how many tag-10 entries
                                // follow back to back, including the one whose tag was just read,
                                // and left the input at that first entry's body.
                                Point[] pointArr = this.line;
                                int length = pointArr == null ? 0 : pointArr.length;
                                // New length is the old length plus the run; for example 2
                                // existing Points and a run of 3 give an array of 5 with slots 0
                                // and 1 copied over.
                                int i = repeatedFieldArrayLength + length;
                                Point[] pointArr2 = new Point[i];
                                if (length != 0) {
                                    System.arraycopy(pointArr, 0, pointArr2, 0, length);
                                }
                                // Every entry but the last is followed by readTag to consume the
                                // next entry's tag, which the count says is 10; in the example
                                // slots 2 and 3 are filled this way.
                                while (length < i - 1) {
                                    pointArr2[length] = new Point();
                                    input.readMessage(pointArr2[length]);
                                    input.readTag();
                                    length++;
                                }
                                // The last entry, slot 4 in the example, is read without consuming
                                // a tag, so the outer loop's readTag sees whatever follows the
                                // run.
                                pointArr2[length] = new Point();
                                input.readMessage(pointArr2[length]);
                                // The field is pointed at the new array, so any earlier reference
                                // to line still sees the old, shorter array.
                                this.line = pointArr2;
                            }
                        } else {
                            return this;
                        }
                    }
                }
            }

            public static final class Point extends MessageNano {
                private static volatile Point[] _emptyArray;
                /**
                 * Bit 1 marks time_ and bit 2 marks number_, matching field numbers 1 and 2 even
                 * though clear() resets the values in the other order.
                 */
                private int bitField0_;
                private int number_;
                private int time_;

                public Point() {
                    clear();
                }

                public static Point[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Point[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static Point parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new Point(), bArr);
                }

                public Point clear() {
                    this.bitField0_ = 0;
                    this.time_ = 0;
                    this.number_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                public Point clearNumber() {
                    this.number_ = 0;
                    // -3 drops only bit 2 (number_), while clearTime uses -2 to drop bit 1
                    // (time_).
                    this.bitField0_ &= -3;
                    return this;
                }

                public Point clearTime() {
                    this.time_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    // Only fields whose bit is set add their tag and varint size, the same test
                    // writeTo uses.
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.number_);
                    }
                    return computeSerializedSize;
                }

                public int getNumber() {
                    return this.number_;
                }

                public int getTime() {
                    return this.time_;
                }

                public boolean hasNumber() {
                    return (this.bitField0_ & 2) != 0;
                }

                public boolean hasTime() {
                    return (this.bitField0_ & 1) != 0;
                }

                public Point setNumber(int i) {
                    this.number_ = i;
                    this.bitField0_ |= 2;
                    return this;
                }

                public Point setTime(int i) {
                    this.time_ = i;
                    this.bitField0_ |= 1;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt32(1, this.time_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeInt32(2, this.number_);
                    }
                    super.writeTo(output);
                }

                public static Point parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new Point().mergeFrom(input);
                }

                @Override
                public Point mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            // Tag 8 is time_ (field 1 varint) and tag 16 is number_ (field 2
                            // varint); a later occurrence overwrites an earlier one.
                            if (readTag != 8) {
                                if (readTag != 16) {
                                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.number_ = input.readInt32();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.time_ = input.readInt32();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            return this;
                        }
                    }
                }
            }

            public Comparison_Lines() {
                clear();
            }

            public static Comparison_Lines[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Comparison_Lines[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Comparison_Lines parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Comparison_Lines(), bArr);
            }

            public Comparison_Lines clear() {
                this.bitField0_ = 0;
                // Repeated lineData returns to the shared empty array, so the result has no
                // entries rather than a null list.
                this.lineData = LinePoint.emptyArray();
                this.tradeDate_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public Comparison_Lines clearTradeDate() {
                this.tradeDate_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                // Each non-null LinePoint is sized as a nested message, and its own size in turn
                // includes all of its Points.
                LinePoint[] linePointArr = this.lineData;
                if (linePointArr != null && linePointArr.length > 0) {
                    int i = 0;
                    while (true) {
                        LinePoint[] linePointArr2 = this.lineData;
                        if (i >= linePointArr2.length) {
                            break;
                        }
                        LinePoint linePoint = linePointArr2[i];
                        if (linePoint != null) {
                            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, linePoint);
                        }
                        i++;
                    }
                }
                // tradeDate_ is added after the repeated entries and only while bit 1 is set.
                if ((this.bitField0_ & 1) != 0) {
                    return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.tradeDate_);
                }
                return computeSerializedSize;
            }

            public int getTradeDate() {
                return this.tradeDate_;
            }

            public boolean hasTradeDate() {
                return (this.bitField0_ & 1) != 0;
            }

            public Comparison_Lines setTradeDate(int i) {
                this.tradeDate_ = i;
                this.bitField0_ |= 1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                LinePoint[] linePointArr = this.lineData;
                if (linePointArr != null && linePointArr.length > 0) {
                    int i = 0;
                    while (true) {
                        LinePoint[] linePointArr2 = this.lineData;
                        if (i >= linePointArr2.length) {
                            break;
                        }
                        LinePoint linePoint = linePointArr2[i];
                        if (linePoint != null) {
                            output.writeMessage(1, linePoint);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(2, this.tradeDate_);
                }
                super.writeTo(output);
            }

            public static Comparison_Lines parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Comparison_Lines().mergeFrom(input);
            }

            @Override
            public Comparison_Lines mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int readTag = input.readTag();
                    if (readTag != 0) {
                        // Tag 10 is one LinePoint entry (field 1 length-delimited) and tag 16 is
                        // tradeDate_ (field 2 varint).
                        if (readTag != 10) {
                            if (readTag != 16) {
                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                    return this;
                                }
                            } else {
                                this.tradeDate_ = input.readInt32();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            // Append the run of consecutive repeated entries to the existing array
                            int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            // Same append scheme as LinePoint.line: the counted run of tag-10
                            // entries is read into a new array after the existing ones.
                            LinePoint[] linePointArr = this.lineData;
                            int length = linePointArr == null ? 0 : linePointArr.length;
                            int i = repeatedFieldArrayLength + length;
                            LinePoint[] linePointArr2 = new LinePoint[i];
                            if (length != 0) {
                                System.arraycopy(linePointArr, 0, linePointArr2, 0, length);
                            }
                            // All but the last entry consume the tag that follows it; the last
                            // leaves the next tag for the outer loop.
                            while (length < i - 1) {
                                linePointArr2[length] = new LinePoint();
                                input.readMessage(linePointArr2[length]);
                                input.readTag();
                                length++;
                            }
                            linePointArr2[length] = new LinePoint();
                            input.readMessage(linePointArr2[length]);
                            this.lineData = linePointArr2;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        public LimitComparison_Response() {
            clear();
        }

        public static LimitComparison_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LimitComparison_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static LimitComparison_Response parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LimitComparison_Response(), bArr);
        }

        public LimitComparison_Response clear() {
            // Both nested messages become null, meaning absent, unlike the repeated fields inside
            // them, which reset to empty arrays.
            this.inputParam = null;
            this.outputParam = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            // A null nested message adds nothing; a present one adds its tag, length prefix and
            // its own computed size.
            LimitComparisonRequest.LimitComparison_Request limitComparison_Request = this.inputParam;
            if (limitComparison_Request != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, limitComparison_Request);
            }
            Comparison_Lines comparison_Lines = this.outputParam;
            if (comparison_Lines != null) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, comparison_Lines);
            }
            return computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            LimitComparisonRequest.LimitComparison_Request limitComparison_Request = this.inputParam;
            if (limitComparison_Request != null) {
                output.writeMessage(1, limitComparison_Request);
            }
            Comparison_Lines comparison_Lines = this.outputParam;
            if (comparison_Lines != null) {
                output.writeMessage(2, comparison_Lines);
            }
            super.writeTo(output);
        }

        public static LimitComparison_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LimitComparison_Response().mergeFrom(input);
        }

        @Override
        public LimitComparison_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int readTag = input.readTag();
                if (readTag != 0) {
                    // Tag 10 is inputParam (field 1 length-delimited) and tag 18 is outputParam
                    // (field 2 length-delimited).
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                return this;
                            }
                        } else {
                            // Reusing an existing instance makes a second occurrence of field 2
                            // merge into it: its scalars are overwritten and its lineData grows.
                            if (this.outputParam == null) {
                                this.outputParam = new Comparison_Lines();
                            }
                            input.readMessage(this.outputParam);
                        }
                    } else {
                        // Same create-or-merge rule as outputParam, for field 1.
                        if (this.inputParam == null) {
                            this.inputParam = new LimitComparisonRequest.LimitComparison_Request();
                        }
                        input.readMessage(this.inputParam);
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
