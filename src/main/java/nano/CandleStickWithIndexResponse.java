/*
 * Defines a protobuf-nano response message carrying the request parameters, repeated candle bars,
 * a string-keyed map of indicator line sets, and two more repeated record lists, plus a nested
 * IndLine message that holds output lines and an optional overlay flag. writeTo and
 * computeSerializedSize walk fields 1 to 5 in the same order under the same conditions, so the
 * reported size matches the bytes written. mergeFrom reads tags until end of input. It merges a
 * nested message into any existing instance, appends repeated entries and adds map entries, so
 * parsing twice into one object accumulates data. The parseFrom helpers always start from a
 * freshly cleared instance.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Serves only as a holder for the nested message classes and declares no methods of its own.
 */
public interface CandleStickWithIndexResponse {
    public final static class CandleStickWithIndex_Response extends
            MessageNano {
        /**
         * Holds the shared zero-length array handed out by emptyArray(); volatile so a thread that
         * sees it non-null also sees the finished array.
         */
        private static volatile CandleStickWithIndex_Response[] _emptyArray;
        /**
         * Field 1; stays null until set or parsed, and is left out of the output while null.
         */
        public CandleStickWithIndexRequest.CandleStickWithIndex_Request requestParams;

        /**
         * Field 2; appended to by mergeFrom rather than replaced, and its null elements are
         * skipped when writing.
         */
        public CandleStickResponse.CandleStick_Response.CandleStick[] kLines;

        /**
         * Field 3; null until assigned or until the first entry is parsed, and skipped entirely
         * while null.
         */
        public Map<String, IndLine> indexDatas;

        public CandleStickResponse.CandleStick_Response.HisShares[] hisshares;

        public CandleStickResponse.CandleStick_Response.FHSP[] fhsp;

        public static CandleStickWithIndex_Response[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CandleStickWithIndex_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CandleStickWithIndex_Response() {
            // Runs clear() so that a new instance starts with the same defaults as a reset one.
            clear();
        }

        public CandleStickWithIndex_Response clear() {
            requestParams = null;
            // Repeated fields default to shared empty arrays instead of null, so the length checks
            // and loops elsewhere simply see zero elements.
            kLines = CandleStickResponse.CandleStick_Response.CandleStick.emptyArray();
            indexDatas = null;
            hisshares = CandleStickResponse.CandleStick_Response.HisShares.emptyArray();
            fhsp = CandleStickResponse.CandleStick_Response.FHSP.emptyArray();
            // A cachedSize of -1 marks any previously computed serialized size as stale after a
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (requestParams != null) {
                // Fields are written in ascending field-number order, which matches the order in
                // which computeSerializedSize counts them.
                output.writeMessage(1, requestParams);
            }
            if (kLines != null && kLines.length > 0) {
                for (int i = 0; i < kLines.length; i++) {
                    CandleStickResponse.CandleStick_Response.CandleStick element = kLines[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (indexDatas != null) {
                // Writes each map entry as a field-3 record; 9 and 11 are the field type codes for
                // a string key and a message value.
                InternalNano.serializeMapField(output, indexDatas, 3, 9, 11);
            }
            if (hisshares != null && hisshares.length > 0) {
                for (int i = 0; i < hisshares.length; i++) {
                    CandleStickResponse.CandleStick_Response.HisShares element = hisshares[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (fhsp != null && fhsp.length > 0) {
                for (int i = 0; i < fhsp.length; i++) {
                    CandleStickResponse.CandleStick_Response.FHSP element = fhsp[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly what writeTo emits, under the same null and empty conditions, or
            // the two would disagree.
            int size = super.computeSerializedSize();
            if (requestParams != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);
            }
            if (kLines != null && kLines.length > 0) {
                for (int i = 0; i < kLines.length; i++) {
                    CandleStickResponse.CandleStick_Response.CandleStick element = kLines[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (indexDatas != null) {
                size += InternalNano.computeMapFieldSize(indexDatas, 3, 9, 11);
            }
            if (hisshares != null && hisshares.length > 0) {
                for (int i = 0; i < hisshares.length; i++) {
                    CandleStickResponse.CandleStick_Response.HisShares element = hisshares[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (fhsp != null && fhsp.length > 0) {
                for (int i = 0; i < fhsp.length; i++) {
                    CandleStickResponse.CandleStick_Response.FHSP element = fhsp[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            return size;
        }

        @Override
        public CandleStickWithIndex_Response mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Supplies the map implementation that mergeMapEntry uses when it first creates
            // indexDatas.
            MapFactories.MapFactory registry = MapFactories.getMapFactory();
            do {
                // Each tag packs (field number << 3) | wire type, so 10, 18, 26, 34 and 42 are
                // fields 1 to 5 with length-delimited payloads, and 0 means the input is
                // exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        // Unknown fields are skipped and parsing continues; if the skip helper
                        // returns false, parsing stops and the message read so far is returned.
                        if (WireFormatNano.parseUnknownField(input, tag)) continue;
                        return this;
                    }
                    case 10: {
                        // Reuses an existing requestParams so that a second occurrence merges into
                        // it instead of replacing it.
                        if (requestParams == null) {
                            requestParams = new CandleStickWithIndexRequest.CandleStickWithIndex_Request();
                        }
                        input.readMessage(requestParams);
                        continue;
                    }
                    case 18: {
                        // Counts how many consecutive field-2 tags follow, starting with the one
                        // just read, so the array can be grown once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 18);
                        int i = kLines == null ? 0 : kLines.length;
                        CandleStickResponse.CandleStick_Response.CandleStick[] newArray = new CandleStickResponse.CandleStick_Response.CandleStick[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(kLines, 0, newArray, 0, i);
                        }
                        // For example, with 2 existing bars and 3 tags in a row, newArray has 5
                        // slots: slots 2 and 3 are read here, each followed by consuming the next
                        // tag, and slot 4 is read below.
                        while (i < newArray.length - 1) {
                            newArray[i] = new CandleStickResponse.CandleStick_Response.CandleStick();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last element is read without consuming a further tag, leaving the
                        // following tag for the next readTag at the top of the loop.
                        newArray[i] = new CandleStickResponse.CandleStick_Response.CandleStick();
                        input.readMessage(newArray[i]);
                        kLines = newArray;
                        continue;
                    }
                    case 26: {
                        // Adds one map entry whose key arrives under tag 10 and whose IndLine
                        // value arrives under tag 18, creating the map through the registry if it
                        // is null.
                        indexDatas = InternalNano.mergeMapEntry(input, indexDatas,
                                registry, 9, 11,
                                new IndLine(), 10, 18);
                        continue;
                    }
                    case 34: {
                        // Same batch-append scheme as kLines, applied to field 4.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 34);
                        int i = hisshares == null ? 0 : hisshares.length;
                        CandleStickResponse.CandleStick_Response.HisShares[] newArray = new CandleStickResponse.CandleStick_Response.HisShares[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(hisshares, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new CandleStickResponse.CandleStick_Response.HisShares();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new CandleStickResponse.CandleStick_Response.HisShares();
                        input.readMessage(newArray[i]);
                        hisshares = newArray;
                        continue;
                    }
                    case 42: {
                        // Same batch-append scheme as kLines, applied to field 5.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 42);
                        int i = fhsp == null ? 0 : fhsp.length;
                        CandleStickResponse.CandleStick_Response.FHSP[] newArray = new CandleStickResponse.CandleStick_Response.FHSP[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(fhsp, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new CandleStickResponse.CandleStick_Response.FHSP();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new CandleStickResponse.CandleStick_Response.FHSP();
                        input.readMessage(newArray[i]);
                        // There is no continue here; control leaves the switch and the endless
                        // loop reads the next tag anyway.
                        fhsp = newArray;
                    }
                }
            } while (true);
        }

        public static CandleStickWithIndex_Response parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Because mergeFrom accumulates, parsing into a new instance guarantees that the
            // result holds only what the input contains.
            return new CandleStickWithIndex_Response().mergeFrom(input);
        }

        public static CandleStickWithIndex_Response parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new CandleStickWithIndex_Response(), data);
        }

        /**
         * Map value type for indexDatas: repeated output lines under field 1 and an optional
         * boolean under field 2.
         */
        public final static class IndLine extends
                MessageNano {
            private static volatile IndLine[] _emptyArray;
            public IndexCalcResponse.IndexCalc_Response.outputline[] lineValue;

            /**
             * Bit 0x1 records whether masterOverlay_ has been set, so an explicitly set false is
             * still written, while an unset flag is omitted.
             */
            private int bitField0_;
            private boolean masterOverlay_;

            public static IndLine[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new IndLine[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public IndLine() {
                clear();
            }

            public IndLine clear() {
                bitField0_ = 0;
                lineValue = IndexCalcResponse.IndexCalc_Response.outputline.emptyArray();
                masterOverlay_ = false;
                cachedSize = -1;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Null elements of lineValue are skipped, matching computeSerializedSize below.
                if (lineValue != null && lineValue.length > 0) {
                    for (int i = 0; i < lineValue.length; i++) {
                        IndexCalcResponse.IndexCalc_Response.outputline element = lineValue[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                if ((bitField0_ & 0x1) != 0) {
                    output.writeBool(2, masterOverlay_);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (lineValue != null && lineValue.length > 0) {
                    for (int i = 0; i < lineValue.length; i++) {
                        IndexCalcResponse.IndexCalc_Response.outputline element = lineValue[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                if ((bitField0_ & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeBoolSize(2, masterOverlay_);
                }
                return size;
            }

            @Override
            public IndLine mergeFrom(
                    CodedInputByteBufferNano input) throws IOException {
                do {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            return this;
                        }
                        default: {
                            if (WireFormatNano.parseUnknownField(input, tag)) continue;
                            return this;
                        }
                        case 10: {
                            // Batch-append scheme as in the outer message: count the run of tag-10
                            // entries, grow the array once, and leave the tag after the last entry
                            // unread.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 10);
                            int i = lineValue == null ? 0 : lineValue.length;
                            IndexCalcResponse.IndexCalc_Response.outputline[] newArray = new IndexCalcResponse.IndexCalc_Response.outputline[i
                                    + arrayLength];
                            if (i != 0) {
                                System.arraycopy(lineValue, 0, newArray, 0, i);
                            }
                            while (i < newArray.length - 1) {
                                newArray[i] = new IndexCalcResponse.IndexCalc_Response.outputline();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new IndexCalcResponse.IndexCalc_Response.outputline();
                            input.readMessage(newArray[i]);
                            lineValue = newArray;
                            continue;
                        }
                        // Tag 16 is field 2 with varint encoding; reading it also marks the flag
                        // as present. There is no continue, so the loop simply carries on after
                        // the switch.
                        case 16: {
                            masterOverlay_ = input.readBool();
                            bitField0_ |= 0x1;
                        }
                    }
                } while (true);
            }

            public static IndLine parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new IndLine().mergeFrom(input);
            }

            public static IndLine parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(
                        new IndLine(), data);
            }

            public boolean getMasterOverlay() {
                return masterOverlay_;
            }

            /**
             * Setting any value, including false, marks the field present, so it will be
             * serialized.
             */
            public IndLine setMasterOverlay(boolean value) {
                masterOverlay_ = value;
                bitField0_ |= 0x1;
                return this;
            }

            public boolean hasMasterOverlay() {
                return (bitField0_ & 0x1) != 0;
            }

            /**
             * Clears both the value and the presence bit, so the flag is again omitted from the
             * output.
             */
            public IndLine clearMasterOverlay() {
                masterOverlay_ = false;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }
        }

    }

}
