/*
 * Defines protobuf-nano message classes for a similar-candle response. The outer message carries
 * two optional sub-messages: an `input` of the request type and an `output` SimilarDetail.
 * SimilarDetail holds int scalars tracked by presence bits, a repeated CompareSample list and
 * three repeated int arrays. CompareSample holds id, code, name and other scalar fields. Every
 * class follows the same cycle: clear resets state, setters store a value and raise a presence
 * bit, computeSerializedSize and writeTo visit the fields in the same order under the same tests,
 * and mergeFrom dispatches on each wire tag until the input ends.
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

/**
 * Declares no members of its own; it only serves as the enclosing name, so callers write
 * SimilarCandleResponse.SimilarCandle_Response.
 */
public interface SimilarCandleResponse {
    /**
     * Top-level message with field 1 (`input`) and field 2 (`output`), both length-delimited
     * sub-messages; a null reference means the field is absent and nothing is written for it.
     */
    final class SimilarCandle_Response extends MessageNano {
        /**
         * Volatile so that the double-checked initialisation in emptyArray publishes the fully
         * built array to other threads.
         */
        private static volatile SimilarCandle_Response[] _emptyArray;
        /**
         * Field 1; null after clear, and only written or sized when non-null.
         */
        public SimilarCandleRequest.SimilarCandle_Request input;
        /**
         * Field 2; null after clear; mergeFrom creates it on first sight and merges later
         * occurrences into the same instance.
         */
        public SimilarDetail output;

        /**
         * Delegates to clear so a new instance starts with both sub-messages null and cachedSize
         * at -1, the same state as a reused one.
         */
        public SimilarCandle_Response() {
            clear();
        }

        /**
         * Lazily builds one shared zero-length array; the second null check inside the lock stops
         * two racing threads from each installing their own instance.
         */
        public static SimilarCandle_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SimilarCandle_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom; truncated
         * or malformed bytes surface as InvalidProtocolBufferNanoException rather than a partial
         * object.
         */
        public static SimilarCandle_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SimilarCandle_Response(), data);
        }

        /**
         * Drops both sub-message references rather than clearing them in place, so objects
         * previously handed out are not modified; returns this for chaining.
         */
        public SimilarCandle_Response clear() {
            this.input = null;
            this.output = null;
            // -1 marks the cached size as stale, so the next size request recomputes it instead of
            // reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count and adds each present field; the conditions here
            // must stay identical to writeTo, or the length prefix an enclosing message writes
            // will not match the bytes that follow.
            int computeSerializedSize = super.computeSerializedSize();
            SimilarCandleRequest.SimilarCandle_Request similarCandle_Request = this.input;
            if (similarCandle_Request != null) {
                // computeMessageSize covers the tag byte, the varint length prefix and the nested
                // message body.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, similarCandle_Request);
            }
            SimilarDetail similarDetail = this.output;
            return similarDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, similarDetail) : computeSerializedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            SimilarCandleRequest.SimilarCandle_Request similarCandle_Request = this.input;
            if (similarCandle_Request != null) {
                codedOutput.writeMessage(1, similarCandle_Request);
            }
            SimilarDetail similarDetail = this.output;
            if (similarDetail != null) {
                codedOutput.writeMessage(2, similarDetail);
            }
            // The base class writes last, after the known fields.
            super.writeTo(codedOutput);
        }

        /**
         * Reads from an existing stream until end of input or an end-group tag; any fields already
         * in the stream position onward are consumed.
         */
        public static SimilarCandle_Response parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new SimilarCandle_Response().mergeFrom(codedInput);
        }

        @Override
        public SimilarCandle_Response mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            // Dispatches on the raw tag, which is (field number << 3) | wire type: 10 is field 1
            // and 18 is field 2, both with wire type 2 (length-delimited).
            while (true) {
                int tag = codedInput.readTag();
                // A zero tag means the input is exhausted, so the message is complete.
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        // Any other tag is skipped by parseUnknownField; a false return (end-group
                        // tag) ends this message.
                        if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                            return this;
                        }
                    } else {
                        // An existing `output` is reused rather than replaced, so if field 2
                        // appears twice the second occurrence merges into the first, per protobuf
                        // merge rules.
                        if (this.output == null) {
                            this.output = new SimilarDetail();
                        }
                        codedInput.readMessage(this.output);
                    }
                } else {
                    // The same merge-into-existing rule applies to field 1.
                    if (this.input == null) {
                        this.input = new SimilarCandleRequest.SimilarCandle_Request();
                    }
                    codedInput.readMessage(this.input);
                }
            }
        }

        /**
         * Detail message with field numbers 1 lastDate, 2 similarList, 3 riseProbability, 4
         * fallProbability, 5 maxReturn, 6 minReturn, 7 bestLine, 8 worstLine, 9 meanLine, 10
         * totalSize and 11 predictDays. Scalar fields are private behind getters and setters so
         * their presence can be tracked; the repeated fields are public arrays.
         */
        public static final class SimilarDetail extends MessageNano {
            private static volatile SimilarDetail[] _emptyArray;
            /**
             * Field 7; after clear it is a shared zero-length array, not null, and an empty array
             * writes nothing.
             */
            public int[] bestLine;
            /**
             * Presence bits for the scalar fields: 1 lastDate, 2 riseProbability, 4
             * fallProbability, 8 maxReturn, 16 minReturn, 32 totalSize, 64 predictDays. A field is
             * written only when its bit is set, whatever its stored value.
             */
            private int bitField0_;
            private int fallProbability_;
            private int lastDate_;
            private int maxReturn_;
            /**
             * Field 9; like bestLine, each element is written as its own tagged varint.
             */
            public int[] meanLine;
            private int minReturn_;
            private int predictDays_;
            private int riseProbability_;
            /**
             * Field 2; null entries inside the array are skipped by both sizing and writing.
             */
            public CompareSample[] similarList;
            private int totalSize_;
            /**
             * Field 8, handled the same way as bestLine.
             */
            public int[] worstLine;

            /**
             * Runs clear so the arrays start as empty arrays and every presence bit is off.
             */
            public SimilarDetail() {
                clear();
            }

            /**
             * Same lazy double-checked shared empty array as the outer message, for SimilarDetail.
             */
            public static SimilarDetail[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SimilarDetail[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a standalone SimilarDetail from bytes into a fresh instance.
             */
            public static SimilarDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new SimilarDetail(), data);
            }

            /**
             * Resets every presence bit at once by zeroing bitField0_, then zeroes the values; the
             * arrays go to shared empty arrays, so readers can take `.length` without a null
             * check.
             */
            public SimilarDetail clear() {
                this.bitField0_ = 0;
                this.lastDate_ = 0;
                this.similarList = CompareSample.emptyArray();
                this.riseProbability_ = 0;
                this.fallProbability_ = 0;
                this.maxReturn_ = 0;
                this.minReturn_ = 0;
                // One zero-length array is shared by all three int fields; mergeFrom always
                // allocates a new array before adding elements, so the shared one is never grown.
                int[] emptyInts = WireFormatNano.EMPTY_INT_ARRAY;
                this.bestLine = emptyInts;
                this.worstLine = emptyInts;
                this.meanLine = emptyInts;
                this.totalSize_ = 0;
                this.predictDays_ = 0;
                // Invalidates the cached size, as in the outer message.
                this.cachedSize = -1;
                return this;
            }

            /**
             * -5 is ~4, so the AND lowers only the fallProbability bit; for example, bitField0_ 7
             * becomes 3, and field 4 is then neither sized nor written.
             */
            public SimilarDetail clearFallProbability() {
                this.fallProbability_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * -2 is ~1 and lowers only the lastDate bit.
             */
            public SimilarDetail clearLastDate() {
                this.lastDate_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * -9 is ~8 and lowers only the maxReturn bit.
             */
            public SimilarDetail clearMaxReturn() {
                this.maxReturn_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * -17 is ~16 and lowers only the minReturn bit.
             */
            public SimilarDetail clearMinReturn() {
                this.minReturn_ = 0;
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * -65 is ~64 and lowers only the predictDays bit.
             */
            public SimilarDetail clearPredictDays() {
                this.predictDays_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * -3 is ~2 and lowers only the riseProbability bit.
             */
            public SimilarDetail clearRiseProbability() {
                this.riseProbability_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * -33 is ~32 and lowers only the totalSize bit.
             */
            public SimilarDetail clearTotalSize() {
                this.totalSize_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Walks fields 1 to 11 in the same order and under the same tests as writeTo; repeated
             * ints are counted as unpacked, with one tag per element.
             */
            @Override
            protected int computeSerializedSize() {
                int computeSerializedSize = super.computeSerializedSize();
                // Tests the bit, not the value, so an explicit setLastDate(0) still contributes
                // its tag and one-byte varint.
                if ((this.bitField0_ & 1) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.lastDate_);
                }
                CompareSample[] samples = this.similarList;
                // Only the meanLine loop further down uses this counter; it starts at 0 and is not
                // touched before then.
                int meanIndex = 0;
                // A null or empty list adds nothing; otherwise each non-null element adds its own
                // tag, length prefix and body.
                if (samples != null && samples.length > 0) {
                    int index = 0;
                    while (true) {
                        CompareSample[] currentSamples = this.similarList;
                        if (index >= currentSamples.length) {
                            break;
                        }
                        CompareSample compareSample = currentSamples[index];
                        if (compareSample != null) {
                            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, compareSample);
                        }
                        index++;
                    }
                }
                if ((this.bitField0_ & 2) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.riseProbability_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.fallProbability_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // sint32 uses zigzag encoding, so small negatives stay short: -1 encodes as 1
                    // in a single byte, where int32 -1 would take ten.
                    computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(5, this.maxReturn_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeSInt32Size(6, this.minReturn_);
                }
                // Worked example: bestLine {1, 300} gives data sizes 1 and 2, so 3, plus one tag
                // byte per element, for 5 bytes in all.
                int[] bestLine = this.bestLine;
                if (bestLine != null && bestLine.length > 0) {
                    int index = 0;
                    int dataSize = 0;
                    int[] currentBest;
                    while (true) {
                        currentBest = this.bestLine;
                        if (index >= currentBest.length) {
                            break;
                        }
                        // computeInt32SizeNoTag gives 10 for any negative value, because int32
                        // negatives are sign-extended to 64 bits on the wire.
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentBest[index]);
                        index++;
                    }
                    // one tag byte per non-packed element
                    computeSerializedSize = computeSerializedSize + dataSize + (currentBest.length * 1);
                }
                int[] worstLine = this.worstLine;
                if (worstLine != null && worstLine.length > 0) {
                    int index = 0;
                    int dataSize = 0;
                    int[] currentWorst;
                    while (true) {
                        currentWorst = this.worstLine;
                        if (index >= currentWorst.length) {
                            break;
                        }
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentWorst[index]);
                        index++;
                    }
                    // Same rule as bestLine: data bytes plus one tag byte per element.
                    computeSerializedSize = computeSerializedSize + dataSize + (currentWorst.length * 1);
                }
                int[] meanLine = this.meanLine;
                if (meanLine != null && meanLine.length > 0) {
                    int dataSize = 0;
                    int[] currentMean;
                    while (true) {
                        currentMean = this.meanLine;
                        if (meanIndex >= currentMean.length) {
                            break;
                        }
                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentMean[meanIndex]);
                        meanIndex++;
                    }
                    // Field 9's tag also fits in one byte, so the per-element term is again the
                    // element count.
                    computeSerializedSize = computeSerializedSize + dataSize + (currentMean.length * 1);
                }
                if ((this.bitField0_ & 32) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, this.totalSize_);
                }
                // Field 11 comes last; its tag 88 is below 128, so it is still a single byte.
                return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(11, this.predictDays_) : computeSerializedSize;
            }

            /**
             * Getters return the stored value regardless of the presence bit; after a clearX call
             * they return 0, and hasX is the way to tell an unset field from an explicit 0.
             */
            public int getFallProbability() {
                return this.fallProbability_;
            }

            public int getLastDate() {
                return this.lastDate_;
            }

            public int getMaxReturn() {
                return this.maxReturn_;
            }

            public int getMinReturn() {
                return this.minReturn_;
            }

            public int getPredictDays() {
                return this.predictDays_;
            }

            public int getRiseProbability() {
                return this.riseProbability_;
            }

            public int getTotalSize() {
                return this.totalSize_;
            }

            /**
             * Reports bit 4, the same bit tested when sizing and writing field 4.
             */
            public boolean hasFallProbability() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Bit 1 maps to field 1.
             */
            public boolean hasLastDate() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Bit 8 maps to field 5.
             */
            public boolean hasMaxReturn() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Bit 16 maps to field 6.
             */
            public boolean hasMinReturn() {
                return (this.bitField0_ & 16) != 0;
            }

            /**
             * Bit 64 maps to field 11.
             */
            public boolean hasPredictDays() {
                return (this.bitField0_ & 64) != 0;
            }

            /**
             * Bit 2 maps to field 3.
             */
            public boolean hasRiseProbability() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Bit 32 maps to field 10.
             */
            public boolean hasTotalSize() {
                return (this.bitField0_ & 32) != 0;
            }

            /**
             * Stores the value and raises the bit, so even 0 is marked present and gets written;
             * none of the setters resets cachedSize.
             */
            public SimilarDetail setFallProbability(int fallProbability) {
                this.fallProbability_ = fallProbability;
                this.bitField0_ |= 4;
                return this;
            }

            public SimilarDetail setLastDate(int lastDate) {
                this.lastDate_ = lastDate;
                this.bitField0_ |= 1;
                return this;
            }

            public SimilarDetail setMaxReturn(int maxReturn) {
                this.maxReturn_ = maxReturn;
                this.bitField0_ |= 8;
                return this;
            }

            public SimilarDetail setMinReturn(int minReturn) {
                this.minReturn_ = minReturn;
                this.bitField0_ |= 16;
                return this;
            }

            public SimilarDetail setPredictDays(int predictDays) {
                this.predictDays_ = predictDays;
                this.bitField0_ |= 64;
                return this;
            }

            public SimilarDetail setRiseProbability(int riseProbability) {
                this.riseProbability_ = riseProbability;
                this.bitField0_ |= 2;
                return this;
            }

            public SimilarDetail setTotalSize(int totalSize) {
                this.totalSize_ = totalSize;
                this.bitField0_ |= 32;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    codedOutput.writeInt32(1, this.lastDate_);
                }
                // Each non-null CompareSample is written as its own length-delimited field 2.
                CompareSample[] samples = this.similarList;
                if (samples != null && samples.length > 0) {
                    int index = 0;
                    while (true) {
                        CompareSample[] currentSamples = this.similarList;
                        if (index >= currentSamples.length) {
                            break;
                        }
                        CompareSample compareSample = currentSamples[index];
                        if (compareSample != null) {
                            codedOutput.writeMessage(2, compareSample);
                        }
                        index++;
                    }
                }
                if ((this.bitField0_ & 2) != 0) {
                    codedOutput.writeInt32(3, this.riseProbability_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    codedOutput.writeInt32(4, this.fallProbability_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    // Written zigzag-encoded to match the sint32 size computed above and the
                    // readSInt32 in mergeFrom.
                    codedOutput.writeSInt32(5, this.maxReturn_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    codedOutput.writeSInt32(6, this.minReturn_);
                }
                // Shared counter used only by the meanLine loop below.
                int meanIndex = 0;
                if (this.bestLine != null) {
                    int[] bestLine = this.bestLine;
                    if (bestLine.length > 0) {
                        int index = 0;
                        while (true) {
                            int[] currentBest = this.bestLine;
                            if (index >= currentBest.length) {
                                break;
                            }
                            // Unpacked form: each element repeats tag 56 (field 7, varint);
                            // mergeFrom also accepts the packed form.
                            codedOutput.writeInt32(7, currentBest[index]);
                            index++;
                        }
                    }
                }
                if (this.worstLine != null) {
                    int[] worstLine = this.worstLine;
                    if (worstLine.length > 0) {
                        int index = 0;
                        while (true) {
                            int[] currentWorst = this.worstLine;
                            if (index >= currentWorst.length) {
                                break;
                            }
                            // Each element carries tag 64 (field 8, varint).
                            codedOutput.writeInt32(8, currentWorst[index]);
                            index++;
                        }
                    }
                }
                if (this.meanLine != null) {
                    int[] meanLine = this.meanLine;
                    if (meanLine.length > 0) {
                        while (true) {
                            int[] currentMean = this.meanLine;
                            if (meanIndex >= currentMean.length) {
                                break;
                            }
                            // Each element carries tag 72 (field 9, varint).
                            codedOutput.writeInt32(9, currentMean[meanIndex]);
                            meanIndex++;
                        }
                    }
                }
                if ((this.bitField0_ & 32) != 0) {
                    codedOutput.writeInt32(10, this.totalSize_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    codedOutput.writeInt32(11, this.predictDays_);
                }
                // The base class writes after the known fields.
                super.writeTo(codedOutput);
            }

            /**
             * Stream counterpart of parseFrom(byte[]) for SimilarDetail.
             */
            public static SimilarDetail parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
                return new SimilarDetail().mergeFrom(codedInput);
            }

            @Override
            public SimilarDetail mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
                while (true) {
                    int tag = codedInput.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            this.lastDate_ = codedInput.readInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            // getRepeatedFieldArrayLength counts this element plus the consecutive
                            // tag-18 fields that directly follow it, then returns to the current
                            // position, so the array can be sized once per run.
                            int sampleCount = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
                            CompareSample[] oldSamples = this.similarList;
                            int sampleLength = oldSamples == null ? 0 : oldSamples.length;
                            // New elements go after the old ones; for example, 2 existing samples
                            // and a run of 3 give an array of 5, with the old two copied to
                            // indexes 0 and 1.
                            CompareSample[] newSamples = new CompareSample[(sampleCount + sampleLength)];
                            if (sampleLength != 0) {
                                System.arraycopy(oldSamples, 0, newSamples, 0, sampleLength);
                            }
                            // Fills every slot but the last, consuming the next element's tag
                            // after each one; continuing the example, this fills indexes 2 and 3.
                            while (sampleLength < newSamples.length - 1) {
                                newSamples[sampleLength] = new CompareSample();
                                codedInput.readMessage(newSamples[sampleLength]);
                                codedInput.readTag();
                                sampleLength++;
                            }
                            // The last element is read without consuming a tag, so the outer
                            // readTag sees whatever follows the run.
                            newSamples[sampleLength] = new CompareSample();
                            codedInput.readMessage(newSamples[sampleLength]);
                            this.similarList = newSamples;
                            break;
                        case 24:
                            this.riseProbability_ = codedInput.readInt32();
                            this.bitField0_ |= 2;
                            break;
                        case 32:
                            this.fallProbability_ = codedInput.readInt32();
                            this.bitField0_ |= 4;
                            break;
                        case 40:
                            this.maxReturn_ = codedInput.readSInt32();
                            this.bitField0_ |= 8;
                            break;
                        case 48:
                            this.minReturn_ = codedInput.readSInt32();
                            this.bitField0_ |= 16;
                            break;
                        case 56:
                            // Unpacked field 7 uses the same count, copy and append steps as the
                            // sample list, reading varints instead of messages.
                            int bestCount = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 56);
                            int[] oldBest = this.bestLine;
                            int bestLength = oldBest == null ? 0 : oldBest.length;
                            int[] newBest = new int[(bestCount + bestLength)];
                            if (bestLength != 0) {
                                System.arraycopy(oldBest, 0, newBest, 0, bestLength);
                            }
                            // The readTag between elements skips the repeated tag-56 prefix; the
                            // final element at the end of the run leaves the next tag for the
                            // outer loop.
                            while (bestLength < newBest.length - 1) {
                                newBest[bestLength] = codedInput.readInt32();
                                codedInput.readTag();
                                bestLength++;
                            }
                            newBest[bestLength] = codedInput.readInt32();
                            this.bestLine = newBest;
                            break;
                        case 58:
                            // packed encoding: count the values first, then rewind and read them
                            int bestLimit = codedInput.pushLimit(codedInput.readRawVarint32());
                            int bestStart = codedInput.getPosition();
                            int packedBestCount = 0;
                            // Counting pass; for example, payload bytes 01 AC 02 hold two varints
                            // (1 and 300), so the count is 2.
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                packedBestCount++;
                            }
                            // Rewinding lets the second pass read the same bytes into the
                            // correctly sized array.
                            codedInput.rewindToPosition(bestStart);
                            int[] oldPackedBest = this.bestLine;
                            int packedBestLength = oldPackedBest == null ? 0 : oldPackedBest.length;
                            int[] newPackedBest = new int[(packedBestCount + packedBestLength)];
                            if (packedBestLength != 0) {
                                System.arraycopy(oldPackedBest, 0, newPackedBest, 0, packedBestLength);
                            }
                            // Packed values carry no per-element tags, so every slot up to the end
                            // is filled directly.
                            while (packedBestLength < newPackedBest.length) {
                                newPackedBest[packedBestLength] = codedInput.readInt32();
                                packedBestLength++;
                            }
                            this.bestLine = newPackedBest;
                            // Restores the enclosing limit; without it, the remaining fields of
                            // this message would be out of reach.
                            codedInput.popLimit(bestLimit);
                            break;
                        case 64:
                            // Unpacked field 8 follows the same append pattern as field 7.
                            int worstCount = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 64);
                            int[] oldWorst = this.worstLine;
                            int worstLength = oldWorst == null ? 0 : oldWorst.length;
                            int[] newWorst = new int[(worstCount + worstLength)];
                            if (worstLength != 0) {
                                System.arraycopy(oldWorst, 0, newWorst, 0, worstLength);
                            }
                            while (worstLength < newWorst.length - 1) {
                                newWorst[worstLength] = codedInput.readInt32();
                                codedInput.readTag();
                                worstLength++;
                            }
                            newWorst[worstLength] = codedInput.readInt32();
                            this.worstLine = newWorst;
                            break;
                        case 66:
                            // Packed field 8: counting pass, rewind, fill, then restore the limit,
                            // as for field 7.
                            int worstLimit = codedInput.pushLimit(codedInput.readRawVarint32());
                            int worstStart = codedInput.getPosition();
                            int packedWorstCount = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                packedWorstCount++;
                            }
                            codedInput.rewindToPosition(worstStart);
                            int[] oldPackedWorst = this.worstLine;
                            int packedWorstLength = oldPackedWorst == null ? 0 : oldPackedWorst.length;
                            int[] newPackedWorst = new int[(packedWorstCount + packedWorstLength)];
                            if (packedWorstLength != 0) {
                                System.arraycopy(oldPackedWorst, 0, newPackedWorst, 0, packedWorstLength);
                            }
                            while (packedWorstLength < newPackedWorst.length) {
                                newPackedWorst[packedWorstLength] = codedInput.readInt32();
                                packedWorstLength++;
                            }
                            this.worstLine = newPackedWorst;
                            codedInput.popLimit(worstLimit);
                            break;
                        case 72:
                            // Unpacked field 9, same append pattern.
                            int meanCount = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 72);
                            int[] oldMean = this.meanLine;
                            int meanLength = oldMean == null ? 0 : oldMean.length;
                            int[] newMean = new int[(meanCount + meanLength)];
                            if (meanLength != 0) {
                                System.arraycopy(oldMean, 0, newMean, 0, meanLength);
                            }
                            while (meanLength < newMean.length - 1) {
                                newMean[meanLength] = codedInput.readInt32();
                                codedInput.readTag();
                                meanLength++;
                            }
                            newMean[meanLength] = codedInput.readInt32();
                            this.meanLine = newMean;
                            break;
                        case 74:
                            // Packed field 9, same two-pass read.
                            int meanLimit = codedInput.pushLimit(codedInput.readRawVarint32());
                            int meanStart = codedInput.getPosition();
                            int packedMeanCount = 0;
                            while (codedInput.getBytesUntilLimit() > 0) {
                                codedInput.readInt32();
                                packedMeanCount++;
                            }
                            codedInput.rewindToPosition(meanStart);
                            int[] oldPackedMean = this.meanLine;
                            int packedMeanLength = oldPackedMean == null ? 0 : oldPackedMean.length;
                            int[] newPackedMean = new int[(packedMeanCount + packedMeanLength)];
                            if (packedMeanLength != 0) {
                                System.arraycopy(oldPackedMean, 0, newPackedMean, 0, packedMeanLength);
                            }
                            while (packedMeanLength < newPackedMean.length) {
                                newPackedMean[packedMeanLength] = codedInput.readInt32();
                                packedMeanLength++;
                            }
                            this.meanLine = newPackedMean;
                            codedInput.popLimit(meanLimit);
                            break;
                        case 80:
                            this.totalSize_ = codedInput.readInt32();
                            this.bitField0_ |= 32;
                            break;
                        case 88:
                            this.predictDays_ = codedInput.readInt32();
                            this.bitField0_ |= 64;
                            break;
                        default:
                            // Unknown fields are skipped and parsing continues; a false return
                            // (end-group tag) ends this message.
                            if (WireFormatNano.parseUnknownField(codedInput, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            /**
             * Per-sample message with fields 1 id, 2 code, 3 name, 4 exchange, 5 category, 6
             * session, 7 score and 8 date. All are int32 apart from the two strings and category,
             * which is int64.
             */
            public static final class CompareSample extends MessageNano {
                private static volatile CompareSample[] _emptyArray;
                /**
                 * Presence bits: 1 id, 2 code, 4 name, 8 exchange, 16 category, 32 session, 64
                 * score, 128 date.
                 */
                private int bitField0_;
                private long category_;
                private String code_;
                private int date_;
                private int exchange_;
                private int id_;
                private String name_;
                private int score_;
                private int session_;

                public CompareSample() {
                    clear();
                }

                /**
                 * Shared zero-length array; SimilarDetail.clear uses it as the default for
                 * similarList.
                 */
                public static CompareSample[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new CompareSample[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static CompareSample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new CompareSample(), data);
                }

                /**
                 * Strings reset to "" rather than null, so getters never return null after clear.
                 */
                public CompareSample clear() {
                    this.bitField0_ = 0;
                    this.id_ = 0;
                    this.code_ = "";
                    this.name_ = "";
                    this.exchange_ = 0;
                    this.category_ = 0;
                    this.session_ = 0;
                    this.score_ = 0;
                    this.date_ = 0;
                    this.cachedSize = -1;
                    return this;
                }

                /**
                 * -17 is ~16; for example, bitField0_ 0xFF becomes 0xEF, so category is no longer
                 * written.
                 */
                public CompareSample clearCategory() {
                    this.category_ = 0;
                    this.bitField0_ &= -17;
                    return this;
                }

                /**
                 * -3 is ~2 and lowers only the code bit.
                 */
                public CompareSample clearCode() {
                    this.code_ = "";
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * -129 is ~128 and lowers only the date bit.
                 */
                public CompareSample clearDate() {
                    this.date_ = 0;
                    this.bitField0_ &= -129;
                    return this;
                }

                /**
                 * -9 is ~8 and lowers only the exchange bit.
                 */
                public CompareSample clearExchange() {
                    this.exchange_ = 0;
                    this.bitField0_ &= -9;
                    return this;
                }

                /**
                 * -2 is ~1 and lowers only the id bit.
                 */
                public CompareSample clearId() {
                    this.id_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                /**
                 * -5 is ~4 and lowers only the name bit.
                 */
                public CompareSample clearName() {
                    this.name_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                /**
                 * -65 is ~64 and lowers only the score bit.
                 */
                public CompareSample clearScore() {
                    this.score_ = 0;
                    this.bitField0_ &= -65;
                    return this;
                }

                /**
                 * -33 is ~32 and lowers only the session bit.
                 */
                public CompareSample clearSession() {
                    this.session_ = 0;
                    this.bitField0_ &= -33;
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int computeSerializedSize = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        // computeStringSize counts the UTF-8 byte length plus its length prefix
                        // and tag, not the char count.
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.code_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        // Category is sized as int64; negative values take ten bytes.
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.session_);
                    }
                    if ((this.bitField0_ & 64) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.score_);
                    }
                    return (this.bitField0_ & 128) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, this.date_) : computeSerializedSize;
                }

                public long getCategory() {
                    return this.category_;
                }

                public String getCode() {
                    return this.code_;
                }

                public int getDate() {
                    return this.date_;
                }

                public int getExchange() {
                    return this.exchange_;
                }

                public int getId() {
                    return this.id_;
                }

                public String getName() {
                    return this.name_;
                }

                public int getScore() {
                    return this.score_;
                }

                public int getSession() {
                    return this.session_;
                }

                public boolean hasCategory() {
                    return (this.bitField0_ & 16) != 0;
                }

                public boolean hasCode() {
                    return (this.bitField0_ & 2) != 0;
                }

                public boolean hasDate() {
                    return (this.bitField0_ & 128) != 0;
                }

                public boolean hasExchange() {
                    return (this.bitField0_ & 8) != 0;
                }

                public boolean hasId() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasName() {
                    return (this.bitField0_ & 4) != 0;
                }

                public boolean hasScore() {
                    return (this.bitField0_ & 64) != 0;
                }

                public boolean hasSession() {
                    return (this.bitField0_ & 32) != 0;
                }

                public CompareSample setCategory(long category) {
                    this.category_ = category;
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * requireNonNull throws NullPointerException on null before any state changes, so
                 * code_ never holds null.
                 */
                public CompareSample setCode(String code) {
                    Objects.requireNonNull(code);
                    this.code_ = code;
                    this.bitField0_ |= 2;
                    return this;
                }

                public CompareSample setDate(int date) {
                    this.date_ = date;
                    this.bitField0_ |= 128;
                    return this;
                }

                public CompareSample setExchange(int exchange) {
                    this.exchange_ = exchange;
                    this.bitField0_ |= 8;
                    return this;
                }

                public CompareSample setId(int id) {
                    this.id_ = id;
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Same null rule as setCode, here for name.
                 */
                public CompareSample setName(String name) {
                    Objects.requireNonNull(name);
                    this.name_ = name;
                    this.bitField0_ |= 4;
                    return this;
                }

                public CompareSample setScore(int score) {
                    this.score_ = score;
                    this.bitField0_ |= 64;
                    return this;
                }

                public CompareSample setSession(int session) {
                    this.session_ = session;
                    this.bitField0_ |= 32;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        codedOutput.writeInt32(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        codedOutput.writeString(2, this.code_);
                    }
                    if ((this.bitField0_ & 4) != 0) {
                        codedOutput.writeString(3, this.name_);
                    }
                    if ((this.bitField0_ & 8) != 0) {
                        codedOutput.writeInt32(4, this.exchange_);
                    }
                    if ((this.bitField0_ & 16) != 0) {
                        codedOutput.writeInt64(5, this.category_);
                    }
                    if ((this.bitField0_ & 32) != 0) {
                        codedOutput.writeInt32(6, this.session_);
                    }
                    if ((this.bitField0_ & 64) != 0) {
                        codedOutput.writeInt32(7, this.score_);
                    }
                    if ((this.bitField0_ & 128) != 0) {
                        codedOutput.writeInt32(8, this.date_);
                    }
                    super.writeTo(codedOutput);
                }

                public static CompareSample parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
                    return new CompareSample().mergeFrom(codedInput);
                }

                @Override
                public CompareSample mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
                    while (true) {
                        int tag = codedInput.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 26) {
                                    if (tag != 32) {
                                        if (tag != 40) {
                                            if (tag != 48) {
                                                if (tag != 56) {
                                                    if (tag != 64) {
                                                        // Unknown tags are skipped; a false return ends the
                                                        // message.
                                                        if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        this.date_ = codedInput.readInt32();
                                                        this.bitField0_ |= 128;
                                                    }
                                                } else {
                                                    this.score_ = codedInput.readInt32();
                                                    this.bitField0_ |= 64;
                                                }
                                            } else {
                                                this.session_ = codedInput.readInt32();
                                                this.bitField0_ |= 32;
                                            }
                                        } else {
                                            // readInt64 matches the writeInt64 used for field 5.
                                            this.category_ = codedInput.readInt64();
                                            this.bitField0_ |= 16;
                                        }
                                    } else {
                                        this.exchange_ = codedInput.readInt32();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    // readString decodes the length-prefixed bytes as UTF-8.
                                    this.name_ = codedInput.readString();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                // Code arrives as field 2, wire type 2.
                                this.code_ = codedInput.readString();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.id_ = codedInput.readInt32();
                            this.bitField0_ |= 1;
                        }
                    }
                }
            }
        }
    }
}
