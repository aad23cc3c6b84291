/*
 * Defines a response message that echoes a request and carries a list of net-inflow records, each
 * a timestamp, an amount and buy and sell order amounts in four tiers, encoded in protobuf wire
 * format through the nano runtime. The outer message writes the request as field 1 and each record
 * as a repeated field 2, leaving each record's bytes to the nested class. Records track ten
 * optional fields with presence bits the same way the request class does, while the outer message
 * marks absence with null and an empty array. Parsing appends records to any already held, so
 * reusing an instance without clear() accumulates them.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface NetInflowResponse {

    final class NetInflow_Response extends MessageNano {
        private static volatile NetInflow_Response[] _emptyArray;
        /**
         * Null means absent; when field 1 appears more than once, mergeFrom merges each occurrence
         * into this one instance instead of replacing it.
         */
        public NetInflowRequest.NetInflow_Request requestParams;
        /**
         * clear() installs the shared empty array instead of null; null elements are skipped when
         * sizing and writing.
         */
        public NetInflow[] responseParams;

        /**
         * Each field owns one presence bit in field-number order, from 1 for datetime up to 512
         * for sellOrderAmtXl; the masks in the clear, has and set methods all follow that mapping.
         */
        public static final class NetInflow extends MessageNano {
            private static volatile NetInflow[] _emptyArray;
            private long amount_;
            // presence bits of the optional fields
            private int bitField0_;
            private long buyOrderAmtL_;
            private long buyOrderAmtM_;
            private long buyOrderAmtS_;
            private long buyOrderAmtXl_;
            private int datetime_;
            private long sellOrderAmtL_;
            private long sellOrderAmtM_;
            private long sellOrderAmtS_;
            private long sellOrderAmtXl_;

            public static NetInflow[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) _emptyArray = new NetInflow[0];
                    }
                }
                return _emptyArray;
            }

            /**
             * Hands the bytes to the runtime's static mergeFrom, which fills a fresh instance and
             * throws InvalidProtocolBufferNanoException on malformed input.
             */
            public static NetInflow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new NetInflow(), data);
            }

            /**
             * Zeroes every value and all presence bits, so a reused instance reports no field as
             * present.
             */
            public NetInflow clear() {
                this.bitField0_ = 0;
                this.datetime_ = 0;
                this.amount_ = 0L;
                this.buyOrderAmtS_ = 0L;
                this.buyOrderAmtM_ = 0L;
                this.buyOrderAmtL_ = 0L;
                this.buyOrderAmtXl_ = 0L;
                this.sellOrderAmtS_ = 0L;
                this.sellOrderAmtM_ = 0L;
                this.sellOrderAmtL_ = 0L;
                this.sellOrderAmtXl_ = 0L;
                this.cachedSize = -1;
                return this;
            }

            public NetInflow clearAmount() {
                this.amount_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            public NetInflow clearBuyOrderAmtL() {
                this.buyOrderAmtL_ = 0L;
                // -17 is every bit except 16, dropping only the buyOrderAmtL bit; each clear
                // method uses minus one more than its bit the same way, e.g. -513 for bit 512.
                this.bitField0_ &= -17;
                return this;
            }

            public NetInflow clearBuyOrderAmtM() {
                this.buyOrderAmtM_ = 0L;
                this.bitField0_ &= -9;
                return this;
            }

            public NetInflow clearBuyOrderAmtS() {
                this.buyOrderAmtS_ = 0L;
                this.bitField0_ &= -5;
                return this;
            }

            public NetInflow clearBuyOrderAmtXl() {
                this.buyOrderAmtXl_ = 0L;
                this.bitField0_ &= -33;
                return this;
            }

            public NetInflow clearDatetime() {
                this.datetime_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public NetInflow clearSellOrderAmtL() {
                this.sellOrderAmtL_ = 0L;
                this.bitField0_ &= -257;
                return this;
            }

            public NetInflow clearSellOrderAmtM() {
                this.sellOrderAmtM_ = 0L;
                this.bitField0_ &= -129;
                return this;
            }

            public NetInflow clearSellOrderAmtS() {
                this.sellOrderAmtS_ = 0L;
                this.bitField0_ &= -65;
                return this;
            }

            public NetInflow clearSellOrderAmtXl() {
                this.sellOrderAmtXl_ = 0L;
                this.bitField0_ &= -513;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // A fixed32 field always costs 5 bytes: one tag byte plus four data bytes,
                    // whatever the value.
                    size += CodedOutputByteBufferNano.computeFixed32Size(1, this.datetime_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    // amount is an unsigned varint, so each 7 bits of value add a byte; 100 costs
                    // 1 + 1 = 2 bytes.
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, this.amount_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Int64 values are varints of the 64-bit two's-complement form, so a negative
                    // amount such as -1 costs 1 + 10 = 11 bytes while 100 costs 1 + 1 = 2.
                    size += CodedOutputByteBufferNano.computeInt64Size(3, this.buyOrderAmtS_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(4, this.buyOrderAmtM_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(5, this.buyOrderAmtL_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(6, this.buyOrderAmtXl_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(7, this.sellOrderAmtS_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(8, this.sellOrderAmtM_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(9, this.sellOrderAmtL_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    // Last field, so its size is returned directly; the total must equal what
                    // writeTo emits.
                    return size + CodedOutputByteBufferNano.computeInt64Size(10, this.sellOrderAmtXl_);
                }
                return size;
            }

            public long getAmount() {
                return this.amount_;
            }

            public long getBuyOrderAmtL() {
                return this.buyOrderAmtL_;
            }

            public long getBuyOrderAmtM() {
                return this.buyOrderAmtM_;
            }

            public long getBuyOrderAmtS() {
                return this.buyOrderAmtS_;
            }

            public long getBuyOrderAmtXl() {
                return this.buyOrderAmtXl_;
            }

            public int getDatetime() {
                return this.datetime_;
            }

            public long getSellOrderAmtL() {
                return this.sellOrderAmtL_;
            }

            public long getSellOrderAmtM() {
                return this.sellOrderAmtM_;
            }

            public long getSellOrderAmtS() {
                return this.sellOrderAmtS_;
            }

            public long getSellOrderAmtXl() {
                return this.sellOrderAmtXl_;
            }

            public boolean hasAmount() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasBuyOrderAmtL() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasBuyOrderAmtM() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasBuyOrderAmtS() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean hasBuyOrderAmtXl() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasDatetime() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasSellOrderAmtL() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean hasSellOrderAmtM() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean hasSellOrderAmtS() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasSellOrderAmtXl() {
                return (this.bitField0_ & 512) != 0;
            }

            public NetInflow setAmount(long amount) {
                this.amount_ = amount;
                this.bitField0_ |= 2;
                return this;
            }

            public NetInflow setBuyOrderAmtL(long buyOrderAmtL) {
                this.buyOrderAmtL_ = buyOrderAmtL;
                this.bitField0_ |= 16;
                return this;
            }

            public NetInflow setBuyOrderAmtM(long buyOrderAmtM) {
                this.buyOrderAmtM_ = buyOrderAmtM;
                this.bitField0_ |= 8;
                return this;
            }

            public NetInflow setBuyOrderAmtS(long buyOrderAmtS) {
                this.buyOrderAmtS_ = buyOrderAmtS;
                this.bitField0_ |= 4;
                return this;
            }

            public NetInflow setBuyOrderAmtXl(long buyOrderAmtXl) {
                this.buyOrderAmtXl_ = buyOrderAmtXl;
                this.bitField0_ |= 32;
                return this;
            }

            public NetInflow setDatetime(int datetime) {
                this.datetime_ = datetime;
                this.bitField0_ |= 1;
                return this;
            }

            public NetInflow setSellOrderAmtL(long sellOrderAmtL) {
                this.sellOrderAmtL_ = sellOrderAmtL;
                this.bitField0_ |= 256;
                return this;
            }

            public NetInflow setSellOrderAmtM(long sellOrderAmtM) {
                this.sellOrderAmtM_ = sellOrderAmtM;
                this.bitField0_ |= 128;
                return this;
            }

            public NetInflow setSellOrderAmtS(long sellOrderAmtS) {
                this.sellOrderAmtS_ = sellOrderAmtS;
                this.bitField0_ |= 64;
                return this;
            }

            public NetInflow setSellOrderAmtXl(long sellOrderAmtXl) {
                this.sellOrderAmtXl_ = sellOrderAmtXl;
                this.bitField0_ |= 512;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Same field order and bit tests as computeSerializedSize; changing one without
                // the other leaves the cached size out of step with the output.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeFixed32(1, this.datetime_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt64(2, this.amount_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt64(3, this.buyOrderAmtS_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeInt64(4, this.buyOrderAmtM_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    output.writeInt64(5, this.buyOrderAmtL_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    output.writeInt64(6, this.buyOrderAmtXl_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    output.writeInt64(7, this.sellOrderAmtS_);
                }
                if ((this.bitField0_ & 128) != 0) {
                    output.writeInt64(8, this.sellOrderAmtM_);
                }
                if ((this.bitField0_ & 256) != 0) {
                    output.writeInt64(9, this.sellOrderAmtL_);
                }
                if ((this.bitField0_ & 512) != 0) {
                    output.writeInt64(10, this.sellOrderAmtXl_);
                }
                super.writeTo(output);
            }

            public NetInflow() {
                clear();
            }

            public static NetInflow parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NetInflow().mergeFrom(input);
            }

            @Override
            public NetInflow mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    // Tags combine field number and wire type: 13 is field 1 as fixed32 (1 shifted
                    // by three, plus 5), and 16 through 80 in steps of 8 are fields 2 to 10 as
                    // varints; a field seen twice keeps its last value.
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 13) {
                            this.datetime_ = input.readFixed32();
                            this.bitField0_ |= 1;
                        } else if (tag == 16) {
                            this.amount_ = input.readUInt64();
                            this.bitField0_ |= 2;
                        } else if (tag == 24) {
                            this.buyOrderAmtS_ = input.readInt64();
                            this.bitField0_ |= 4;
                        } else if (tag == 32) {
                            this.buyOrderAmtM_ = input.readInt64();
                            this.bitField0_ |= 8;
                        } else if (tag == 40) {
                            this.buyOrderAmtL_ = input.readInt64();
                            this.bitField0_ |= 16;
                        } else if (tag == 48) {
                            this.buyOrderAmtXl_ = input.readInt64();
                            this.bitField0_ |= 32;
                        } else if (tag == 56) {
                            this.sellOrderAmtS_ = input.readInt64();
                            this.bitField0_ |= 64;
                        } else if (tag == 64) {
                            this.sellOrderAmtM_ = input.readInt64();
                            this.bitField0_ |= 128;
                        } else if (tag == 72) {
                            this.sellOrderAmtL_ = input.readInt64();
                            this.bitField0_ |= 256;
                        } else if (tag == 80) {
                            this.sellOrderAmtXl_ = input.readInt64();
                            this.bitField0_ |= 512;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        return this;
                    }
                }
            }
        }

        /**
         * Same lazily created shared zero-length array; clear() uses the record version so an
         * empty list allocates nothing.
         */
        public static NetInflow_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new NetInflow_Response[0];
                }
            }
            return _emptyArray;
        }

        public static NetInflow_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a fresh instance through the runtime's static
            // mergeFrom.
            return mergeFrom(new NetInflow_Response(), data);
        }

        public NetInflow_Response clear() {
            this.requestParams = null;
            this.responseParams = NetInflow.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The request counts as length-delimited field 1: tag byte, length prefix and the
            // request's own serialized size.
            NetInflowRequest.NetInflow_Request request = this.requestParams;
            if (request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            NetInflow[] inflows = this.responseParams;
            // A null or empty list adds nothing beyond the request.
            if (inflows == null || inflows.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                // The array field is read again on each pass rather than through the local copy;
                // null slots add nothing, so they never reach the output.
                NetInflow[] currentInflows = this.responseParams;
                if (i >= currentInflows.length) {
                    return size;
                }
                NetInflow element = currentInflows[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Must mirror computeSerializedSize exactly: the request first, then each non-null
            // record as field 2.
            NetInflowRequest.NetInflow_Request request = this.requestParams;
            if (request != null) {
                output.writeMessage(1, request);
            }
            NetInflow[] inflows = this.responseParams;
            if (inflows != null && inflows.length > 0) {
                int i = 0;
                while (true) {
                    NetInflow[] currentInflows = this.responseParams;
                    if (i >= currentInflows.length) {
                        break;
                    }
                    NetInflow element = currentInflows[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public NetInflow_Response() {
            clear();
        }

        public static NetInflow_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0, which is the end of input or, for a nested message, the end of
            // its length limit.
            return new NetInflow_Response().mergeFrom(input);
        }

        @Override
        public NetInflow_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // 10 is field 1 and 18 is field 2, both length-delimited; any other tag is
                    // skipped unless it is an end-group tag.
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            // Counts how many field-2 tags follow in a row from here and then
                            // rewinds, so the array is sized once; with 2 records already held and
                            // 3 in a row, the new array has 5 slots.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            NetInflow[] oldArray = this.responseParams;
                            int existingLength = oldArray == null ? 0 : oldArray.length;
                            NetInflow[] newArray = new NetInflow[(arrayLength + existingLength)];
                            if (existingLength != 0) {
                                System.arraycopy(oldArray, 0, newArray, 0, existingLength);
                            }
                            // New records go after the copied ones, so earlier parses are kept.
                            int i = existingLength;
                            // every element but the last is followed by the tag of the next one
                            while (true) {
                                // For 5 slots starting at index 2 the loop reads indexes 2 and 3,
                                // each followed by its tag read; index 4 is read below without a
                                // tag read, leaving the next tag for the outer loop.
                                if (i >= newArray.length - 1) {
                                    break;
                                }
                                newArray[i] = new NetInflow();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new NetInflow();
                            input.readMessage(newArray[i]);
                            // The field is replaced only after every record is read, so an
                            // exception mid-run leaves the old array in place.
                            this.responseParams = newArray;
                        }
                    } else {
                        // An existing request is reused so a later field-1 occurrence merges into
                        // it rather than replacing it.
                        if (this.requestParams == null) {
                            this.requestParams = new NetInflowRequest.NetInflow_Request();
                        }
                        input.readMessage(this.requestParams);
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
