/*
 * Holds a protobuf-nano response message made of four fields. Field 1 is an embedded copy of the
 * request message, field 2 a repeated list of Result_Data entries, and fields 3 and 4 two optional
 * uint32 values whose presence is tracked in bitField0_. inputParam uses null and outputParam an
 * empty array to mean absent, while the scalar fields use bits, so clear() resets each kind
 * differently. writeTo and computeSerializedSize walk the fields in the same order and skip the
 * same null list elements, so the computed size matches the bytes written. mergeFrom appends to
 * the existing list and merges into an existing inputParam rather than replacing them.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TemplateStockResponse {
    
    final class TemplateStock_Response extends MessageNano {

        /**
         * Returns one shared zero-length array, created once under double-checked locking; clear()
         * uses it so an empty response allocates no new array.
         */
        public static TemplateStock_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TemplateStock_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile TemplateStock_Response[] _emptyArray;
        /**
         * Bit 0x1 marks totalSize and 0x2 marks tradeDate; inputParam and outputParam have no bits
         * and are judged by null or length instead.
         */
        private int bitField0_;

        /**
         * 请求参数
         */
        public TemplateStockRequest.TemplateStock_Request inputParam;
        /**
         * Public and assignable by callers, so the size and write paths still test it for null;
         * this class itself only assigns the shared empty array or a freshly parsed one.
         */
        public Result_Data[] outputParam;
        private int totalSize;
        private int tradeDate;

        public TemplateStock_Response() {
            clear();
        }

        public static TemplateStock_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TemplateStock_Response(), data);
        }

        public TemplateStock_Response clear() {
            bitField0_ = 0;
            // Null means field 1 is absent and nothing is written for it.
            inputParam = null;
            outputParam = Result_Data.emptyArray();
            totalSize = 0;
            tradeDate = 0;
            // Setting cachedSize to -1 discards any previously cached serialized size.
            cachedSize = -1;
            return TemplateStock_Response.this;
        }

        public TemplateStock_Response clearTotalSize() {
            bitField0_ = (bitField0_ & ~0x1);
            totalSize = 0;
            return TemplateStock_Response.this;
        }

        public TemplateStock_Response clearTradeDate() {
            bitField0_ = (bitField0_ & ~0x2);
            tradeDate = 0;
            return TemplateStock_Response.this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (inputParam != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    Result_Data element = outputParam[i];
                    // Null entries are skipped here and in writeTo alike, so a list [a, null, b]
                    // is sized and written as two field-2 entries.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (hasTotalSize()) {
                // Counted only while bit 0x1 is set, so a totalSize of 0 set through setTotalSize
                // still adds two bytes.
                size += CodedOutputByteBufferNano.computeUInt32Size(3, totalSize);
            }
            if (hasTradeDate()) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, tradeDate);
            }
            return size;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getTradeDate() {
            return tradeDate;
        }

        public boolean hasTotalSize() {
            return (bitField0_ & 0x1) != 0;
        }

        public boolean hasTradeDate() {
            return (bitField0_ & 0x2) != 0;
        }

        public TemplateStock_Response setTotalSize(int value) {
            bitField0_ = (bitField0_ | 0x1);
            totalSize = value;
            return TemplateStock_Response.this;
        }

        public TemplateStock_Response setTradeDate(int value) {
            bitField0_ = (bitField0_ | 0x2);
            tradeDate = value;
            return TemplateStock_Response.this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The fields are written in field-number order, matching the order used by
            // computeSerializedSize.
            if (inputParam != null) {
                output.writeMessage(1, inputParam);
            }
            if (outputParam != null && outputParam.length > 0) {
                for (int i = 0; i < outputParam.length; i++) {
                    Result_Data element = outputParam[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (hasTotalSize()) {
                output.writeUInt32(3, totalSize);
            }
            if (hasTradeDate()) {
                output.writeUInt32(4, tradeDate);
            }
            super.writeTo(output);
        }

        public static TemplateStock_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new TemplateStock_Response().mergeFrom(input);
        }

        @Override
        public TemplateStock_Response mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch(tag) {
                    default:
                        {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return TemplateStock_Response.this;
                            }
                            break;
                        }
                    case 10:
                        {
                            // If field 1 appears more than once, the later occurrence is merged
                            // into the same object instead of replacing it. Fields set earlier
                            // survive unless the later data overwrites them.
                            if (inputParam == null) {
                                inputParam = new TemplateStockRequest.TemplateStock_Request();
                            }
                            input.readMessage(inputParam);
                            break;
                        }
                    case 18:
                        {
                            // Counts how many field-2 entries follow back to back, including the
                            // one whose tag was just read, then leaves the input at its current
                            // position so they can be read for real.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            // Existing entries are kept and the new ones are appended, so a list
                            // split by other fields across the stream ends up as one array.
                            int i = outputParam == null ? 0 : outputParam.length;
                            int newSize = i + arrayLength;
                            Result_Data[] newArray = new Result_Data[newSize];
                            if (i != 0) {
                                System.arraycopy(outputParam, 0, newArray, 0, i);
                            }
                            // Each read except the last is followed by readTag to consume the next
                            // field-2 tag, already known to be there from the count. The last one
                            // is left for the main loop's readTag. Example: 2 existing entries and
                            // 3 consecutive new ones give newSize 5; indices 2 and 3 are read in
                            // this loop and index 4 below it.
                            for (; i < newSize - 1; i++) {
                                newArray[i] = new Result_Data();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Runs even when the count is 1; in that case the loop body is skipped
                            // and i still equals the old length.
                            newArray[i] = new Result_Data();
                            input.readMessage(newArray[i]);
                            outputParam = newArray;
                            break;
                        }
                    case 24:
                        {
                            // The uint32 is held in a Java int, so values of 2^31 and above come
                            // back negative from getTotalSize.
                            totalSize = input.readUInt32();
                            bitField0_ |= 0x1;
                            break;
                        }
                    case 32:
                        {
                            // Sets bit 0x2 so that a parsed tradeDate is written again on
                            // re-serialization even when it is 0.
                            tradeDate = input.readUInt32();
                            bitField0_ |= 0x2;
                            break;
                        }
                }
            }
            return TemplateStock_Response.this;
        }

        /**
         * One entry of the response list: six optional scalar fields, each with its own presence
         * bit, written in field-number order and parsed by tag. It travels inside field 2 of the
         * enclosing response as a length-prefixed block.
         */
        public static final class Result_Data extends MessageNano {

            public static Result_Data[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Result_Data[0];
                        }
                    }
                }
                return _emptyArray;
            }

            private static volatile Result_Data[] _emptyArray;
            /**
             * Bits: 0x1 stock, 0x2 name, 0x4 code, 0x8 exchange, 0x10 category, 0x20 session; each
             * clear method resets only its own bit and value.
             */
            private int bitField0_;
            private int stock;
            private String name;
            private String code;
            private int exchange;
            /**
             * A uint64 held in a long, so values of 2^63 and above read back negative from
             * getCategory.
             */
            private long category;
            private int session;

            public Result_Data() {
                clear();
            }

            public static Result_Data parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Result_Data(), data);
            }

            public Result_Data clear() {
                bitField0_ = 0;
                stock = 0;
                name = "";
                code = "";
                exchange = 0;
                category = 0L;
                session = 0;
                // Setting cachedSize to -1 drops the cached size, which the parent's
                // computeMessageSize would otherwise reuse.
                cachedSize = -1;
                return Result_Data.this;
            }

            public Result_Data clearCategory() {
                bitField0_ = (bitField0_ & ~0x10);
                category = 0L;
                return Result_Data.this;
            }

            public Result_Data clearCode() {
                bitField0_ = (bitField0_ & ~0x4);
                code = "";
                return Result_Data.this;
            }

            public Result_Data clearExchange() {
                bitField0_ = (bitField0_ & ~0x8);
                exchange = 0;
                return Result_Data.this;
            }

            public Result_Data clearName() {
                bitField0_ = (bitField0_ & ~0x2);
                name = "";
                return Result_Data.this;
            }

            public Result_Data clearSession() {
                bitField0_ = (bitField0_ & ~0x20);
                session = 0;
                return Result_Data.this;
            }

            public Result_Data clearStock() {
                bitField0_ = (bitField0_ & ~0x1);
                stock = 0;
                return Result_Data.this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (hasStock()) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, stock);
                }
                if (hasName()) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, name);
                }
                if (hasCode()) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, code);
                }
                if (hasExchange()) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange);
                }
                if (hasCategory()) {
                    // A uint64 varint takes up to ten bytes, against at most five for the uint32
                    // fields.
                    size += CodedOutputByteBufferNano.computeUInt64Size(5, category);
                }
                if (hasSession()) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(6, session);
                }
                return size;
            }

            public long getCategory() {
                return category;
            }

            public String getCode() {
                return code;
            }

            public int getExchange() {
                return exchange;
            }

            public String getName() {
                return name;
            }

            public int getSession() {
                return session;
            }

            public int getStock() {
                return stock;
            }

            public boolean hasCategory() {
                return (bitField0_ & 0x10) != 0;
            }

            public boolean hasCode() {
                return (bitField0_ & 0x4) != 0;
            }

            public boolean hasExchange() {
                return (bitField0_ & 0x8) != 0;
            }

            public boolean hasName() {
                return (bitField0_ & 0x2) != 0;
            }

            public boolean hasSession() {
                return (bitField0_ & 0x20) != 0;
            }

            public boolean hasStock() {
                return (bitField0_ & 0x1) != 0;
            }

            public Result_Data setCategory(long value) {
                bitField0_ = (bitField0_ | 0x10);
                category = value;
                return Result_Data.this;
            }

            public Result_Data setCode(String value) {
                // Null is refused so code and name are never null when written.
                if (value == null) throw new NullPointerException();
                bitField0_ = (bitField0_ | 0x4);
                code = value;
                return Result_Data.this;
            }

            public Result_Data setExchange(int value) {
                bitField0_ = (bitField0_ | 0x8);
                exchange = value;
                return Result_Data.this;
            }

            public Result_Data setName(String value) {
                if (value == null) throw new NullPointerException();
                bitField0_ = (bitField0_ | 0x2);
                name = value;
                return Result_Data.this;
            }

            public Result_Data setSession(int value) {
                bitField0_ = (bitField0_ | 0x20);
                session = value;
                return Result_Data.this;
            }

            public Result_Data setStock(int value) {
                bitField0_ = (bitField0_ | 0x1);
                stock = value;
                return Result_Data.this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if (hasStock()) {
                    output.writeUInt32(1, stock);
                }
                if (hasName()) {
                    output.writeString(2, name);
                }
                if (hasCode()) {
                    output.writeString(3, code);
                }
                if (hasExchange()) {
                    output.writeUInt32(4, exchange);
                }
                if (hasCategory()) {
                    output.writeUInt64(5, category);
                }
                if (hasSession()) {
                    output.writeUInt32(6, session);
                }
                super.writeTo(output);
            }

            public static Result_Data parseFrom(final CodedInputByteBufferNano input) throws IOException {
                return new Result_Data().mergeFrom(input);
            }

            @Override
            public Result_Data mergeFrom(final CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    switch(tag) {
                        default:
                            {
                                // Unknown fields are skipped; an end-group tag makes
                                // parseUnknownField return false and ends this entry's parse.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return Result_Data.this;
                                }
                                break;
                            }
                        // Tags are field number times 8 plus wire type: 8, 32, 40 and 48 are
                        // fields 1, 4, 5 and 6 as varints; 18 and 26 are fields 2 and 3,
                        // length-delimited.
                        case 8:
                            {
                                // A repeated occurrence of any scalar field overwrites the earlier
                                // value.
                                stock = input.readUInt32();
                                bitField0_ |= 0x1;
                                break;
                            }
                        case 18:
                            {
                                name = input.readString();
                                bitField0_ |= 0x2;
                                break;
                            }
                        case 26:
                            {
                                code = input.readString();
                                bitField0_ |= 0x4;
                                break;
                            }
                        case 32:
                            {
                                exchange = input.readUInt32();
                                bitField0_ |= 0x8;
                                break;
                            }
                        case 40:
                            {
                                category = input.readUInt64();
                                bitField0_ |= 0x10;
                                break;
                            }
                        case 48:
                            {
                                session = input.readUInt32();
                                bitField0_ |= 0x20;
                                break;
                            }
                    }
                }
                return Result_Data.this;
            }
        }
    }

}
