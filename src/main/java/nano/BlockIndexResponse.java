/*
 * Defines a nested protobuf nano response. BlockIndex_Response pairs an echoed BlockIndex_Request
 * with a Market_Status, and Market_Status holds a repeated list of Goods_Quote records. Each class
 * encodes with computeSerializedSize and writeTo and decodes with mergeFrom; the outer mergeFrom
 * passes each embedded message to the inner class's mergeFrom through readMessage. The two outer
 * classes treat a field as present when its reference is non-null or its array has entries, while
 * Goods_Quote keeps a seven-bit presence mask. Parsing starts at parseFrom, which creates an empty
 * instance and merges the input into it.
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

public interface BlockIndexResponse {

    final class BlockIndex_Response extends MessageNano {
        private static volatile BlockIndex_Response[] _emptyArray;

        /**
         * Field 1. Null means absent, and nothing is written for it.
         */
        public BlockIndexRequest.BlockIndex_Request inputParam;

        /**
         * Field 2. As with inputParam, null means absent.
         */
        public Market_Status outputParam;

        public BlockIndex_Response() {
            clear();
        }

        /**
         * Lazily publishes one shared zero-length array through double-checked locking on the
         * volatile field and the library's shared lock.
         */
        public static BlockIndex_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlockIndex_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to MessageNano's static mergeFrom, which parses the whole array and throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static BlockIndex_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new BlockIndex_Response(), data);
        }

        public BlockIndex_Response clear() {
            // Drops the sub-message references instead of clearing those objects, so instances
            // handed out earlier keep their contents.
            inputParam = null;
            outputParam = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Reads the field once into a local, so the null check and the size call use the same
            // reference.
            BlockIndexRequest.BlockIndex_Request inputParam = this.inputParam;
            if (inputParam != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, inputParam);
            }
            Market_Status outputParam = this.outputParam;
            if (outputParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, outputParam);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano write) throws IOException {
            BlockIndexRequest.BlockIndex_Request inputParam = this.inputParam;
            if (inputParam != null) {
                // Nested messages go out as length-delimited fields, and the length prefix comes
                // from the nested message's own size computation.
                write.writeMessage(1, inputParam);
            }
            Market_Status outputParam = this.outputParam;
            if (outputParam != null) {
                write.writeMessage(2, outputParam);
            }
            super.writeTo(write);
        }

        public static BlockIndex_Response parseFrom(CodedInputByteBufferNano read) throws IOException {
            return new BlockIndex_Response().mergeFrom(read);
        }

        @Override
        public BlockIndex_Response mergeFrom(CodedInputByteBufferNano read) throws IOException {
            while (true) {
                int tag = read.readTag();
                // Tag 10 is field 1 and tag 18 is field 2, both with the length-delimited wire
                // type (field << 3 | 2).
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // An existing inputParam is reused, so a second occurrence of field 1 merges
                    // into the first instead of replacing it: fields it carries overwrite, and the
                    // others remain.
                    if (inputParam == null) {
                        inputParam = new BlockIndexRequest.BlockIndex_Request();
                    }
                    read.readMessage(inputParam);
                } else if (tag == 18) {
                    if (outputParam == null) {
                        outputParam = new Market_Status();
                    }
                    read.readMessage(outputParam);
                } else if (!WireFormatNano.parseUnknownField(read, tag)) {
                    return this;
                }
            }
        }

        /**
         * Wraps repeated field 1 of Goods_Quote entries. After clear, an absent list is an empty
         * array rather than null.
         */
        public static final class Market_Status extends MessageNano {
            private static volatile Market_Status[] _emptyArray;

            /**
             * Public and assignable directly. Size and write checks skip both a null array and
             * null elements.
             */
            public Goods_Quote[] goodsQuote;

            public Market_Status() {
                clear();
            }

            public static Market_Status[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Market_Status[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static Market_Status parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return mergeFrom(new Market_Status(), data);
            }

            public Market_Status clear() {
                // Reuses the shared zero-length array, so clearing allocates nothing.
                goodsQuote = Goods_Quote.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                Goods_Quote[] goodsQuote = this.goodsQuote;
                // Each non-null element adds its own field-1 entry (tag, length and body). For
                // three quotes, the size is the sum of three computeMessageSize terms.
                if (goodsQuote != null && goodsQuote.length > 0) {
                    for (int i = 0; i < this.goodsQuote.length; i++) {
                        Goods_Quote element = this.goodsQuote[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano write) throws IOException {
                Goods_Quote[] goodsQuote = this.goodsQuote;
                if (goodsQuote != null && goodsQuote.length > 0) {
                    for (int i = 0; i < this.goodsQuote.length; i++) {
                        Goods_Quote element = this.goodsQuote[i];
                        // Null elements are skipped here just as in computeSerializedSize, which
                        // keeps the written length consistent with the computed one.
                        if (element != null) {
                            write.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(write);
            }

            public static Market_Status parseFrom(CodedInputByteBufferNano read) throws IOException {
                return new Market_Status().mergeFrom(read);
            }

            @Override
            public Market_Status mergeFrom(CodedInputByteBufferNano read) throws IOException {
                while (true) {
                    int tag = read.readTag();
                    if (tag == 0) {
                        return this;
                    } else if (tag == 10) {
                        // getRepeatedFieldArrayLength counts how many field-1 tags appear back to
                        // back, starting with the one just read, and then rewinds the input, so
                        // the new array can be sized once.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(read, tag);
                        Goods_Quote[] goodsQuote = this.goodsQuote;
                        int arraySize = goodsQuote == null ? 0 : goodsQuote.length;
                        // New entries are appended after any quotes already held, so merging
                        // extends the list instead of replacing it. For example, 2 existing quotes
                        // and 3 consecutive entries give an array of 5, with the old quotes at
                        // indices 0 and 1.
                        Goods_Quote[] data = new Goods_Quote[(length + arraySize)];
                        if (arraySize != 0) {
                            System.arraycopy(goodsQuote, 0, data, 0, arraySize);
                        }
                        // Reads every entry but the last; each is followed by readTag to consume
                        // the next field-1 tag. Continuing the example, this loop fills indices 2
                        // and 3. Index 4 is read below without consuming a tag, so the outer
                        // loop's readTag sees whatever follows the run.
                        while (arraySize < data.length - 1) {
                            data[arraySize] = new Goods_Quote();
                            read.readMessage(data[arraySize]);
                            read.readTag();
                            arraySize++;
                        }
                        data[arraySize] = new Goods_Quote();
                        read.readMessage(data[arraySize]);
                        // The field points to the new array only after all reads succeed, so an
                        // exception midway leaves the previous list in place.
                        this.goodsQuote = data;
                    } else if (!WireFormatNano.parseUnknownField(read, tag)) {
                        return this;
                    }
                }
            }

            /**
             * One quote record with seven optional scalar fields numbered 1 to 7: id, name, code,
             * exchange, category, session and ratio.
             */
            public static final class Goods_Quote extends MessageNano {
                private static volatile Goods_Quote[] _emptyArray;

                /**
                 * Presence mask: 1 id, 2 name, 4 code, 8 exchange, 16 category, 32 session, 64
                 * ratio. Getters return the stored value whether or not its bit is set, so use the
                 * has methods to tell a default from a sent value.
                 */
                private int bitField0_;

                /**
                 * Encoded as an unsigned 64-bit varint in field 5.
                 */
                private long category_;

                private String code_;

                private int exchange_;

                private int id_;

                private String name_;

                /**
                 * Encoded as sint32 in field 7 with zigzag mapping, so small negatives stay short:
                 * -1 becomes 1 and 1 becomes 2 before varint encoding.
                 */
                private int ratio_;

                private int session_;

                public Goods_Quote() {
                    clear();
                }

                public static Goods_Quote[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new Goods_Quote[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static Goods_Quote parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return mergeFrom(new Goods_Quote(), data);
                }

                public Goods_Quote clear() {
                    bitField0_ = 0;
                    id_ = 0;
                    // Strings reset to empty rather than null, and the string setters reject null,
                    // so these fields stay non-null.
                    name_ = "";
                    code_ = "";
                    exchange_ = 0;
                    category_ = 0;
                    session_ = 0;
                    ratio_ = 0;
                    cachedSize = -1;
                    return this;
                }

                public Goods_Quote clearCategory() {
                    category_ = 0;
                    bitField0_ = (bitField0_ & ~16);
                    return this;
                }

                public Goods_Quote clearCode() {
                    code_ = "";
                    bitField0_ = (bitField0_ & ~4);
                    return this;
                }

                public Goods_Quote clearExchange() {
                    exchange_ = 0;
                    bitField0_ = (bitField0_ & ~8);
                    return this;
                }

                public Goods_Quote clearId() {
                    id_ = 0;
                    bitField0_ = (bitField0_ & ~1);
                    return this;
                }

                public Goods_Quote clearName() {
                    name_ = "";
                    bitField0_ = (bitField0_ & ~2);
                    return this;
                }

                public Goods_Quote clearRatio() {
                    ratio_ = 0;
                    bitField0_ = (bitField0_ & ~64);
                    return this;
                }

                public Goods_Quote clearSession() {
                    session_ = 0;
                    bitField0_ = (bitField0_ & ~32);
                    return this;
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, name_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(3, code_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(4, exchange_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt64Size(5, category_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(6, session_);
                    }
                    if ((bitField0_ & 64) != 0) {
                        // The ratio term is the last check, so it returns directly instead of
                        // adding to size and falling through.
                        return size + CodedOutputByteBufferNano.computeSInt32Size(7, ratio_);
                    }
                    return size;
                }

                public long getCategory() {
                    return category_;
                }

                public String getCode() {
                    return code_;
                }

                public int getExchange() {
                    return exchange_;
                }

                public int getId() {
                    return id_;
                }

                public String getName() {
                    return name_;
                }

                public int getRatio() {
                    return ratio_;
                }

                public int getSession() {
                    return session_;
                }

                public boolean hasCategory() {
                    return (bitField0_ & 16) != 0;
                }

                public boolean hasCode() {
                    return (bitField0_ & 4) != 0;
                }

                public boolean hasExchange() {
                    return (bitField0_ & 8) != 0;
                }

                public boolean hasId() {
                    return (bitField0_ & 1) != 0;
                }

                public boolean hasName() {
                    return (bitField0_ & 2) != 0;
                }

                public boolean hasRatio() {
                    return (bitField0_ & 64) != 0;
                }

                public boolean hasSession() {
                    return (bitField0_ & 32) != 0;
                }

                public Goods_Quote setCategory(long value) {
                    category_ = value;
                    bitField0_ = (bitField0_ | 16);
                    return this;
                }

                public Goods_Quote setCode(String value) {
                    // Throws NullPointerException before any state changes, so a failed call
                    // leaves both the value and its presence bit as they were.
                    Objects.requireNonNull(value);
                    code_ = value;
                    bitField0_ = (bitField0_ | 4);
                    return this;
                }

                public Goods_Quote setExchange(int value) {
                    exchange_ = value;
                    bitField0_ = (bitField0_ | 8);
                    return this;
                }

                public Goods_Quote setId(int value) {
                    id_ = value;
                    bitField0_ = (bitField0_ | 1);
                    return this;
                }

                public Goods_Quote setName(String value) {
                    Objects.requireNonNull(value);
                    name_ = value;
                    bitField0_ = (bitField0_ | 2);
                    return this;
                }

                public Goods_Quote setRatio(int value) {
                    ratio_ = value;
                    bitField0_ = (bitField0_ | 64);
                    return this;
                }

                public Goods_Quote setSession(int value) {
                    session_ = value;
                    bitField0_ = (bitField0_ | 32);
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano write) throws IOException {
                    // Emits fields in number order 1 to 7, under the same bit checks used by
                    // computeSerializedSize.
                    if ((bitField0_ & 1) != 0) {
                        write.writeUInt32(1, id_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        write.writeString(2, name_);
                    }
                    if ((bitField0_ & 4) != 0) {
                        write.writeString(3, code_);
                    }
                    if ((bitField0_ & 8) != 0) {
                        write.writeUInt32(4, exchange_);
                    }
                    if ((bitField0_ & 16) != 0) {
                        write.writeUInt64(5, category_);
                    }
                    if ((bitField0_ & 32) != 0) {
                        write.writeUInt32(6, session_);
                    }
                    if ((bitField0_ & 64) != 0) {
                        write.writeSInt32(7, ratio_);
                    }
                    super.writeTo(write);
                }

                public static Goods_Quote parseFrom(CodedInputByteBufferNano read) throws IOException {
                    return new Goods_Quote().mergeFrom(read);
                }

                @Override
                public Goods_Quote mergeFrom(CodedInputByteBufferNano read) throws IOException {
                    while (true) {
                        int tag = read.readTag();
                        if (tag == 0) {
                            return this;
                        } else if (tag == 8) {
                            id_ = read.readUInt32();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            name_ = read.readString();
                            bitField0_ |= 2;
                        } else if (tag == 26) {
                            code_ = read.readString();
                            bitField0_ |= 4;
                        } else if (tag == 32) {
                            exchange_ = read.readUInt32();
                            bitField0_ |= 8;
                        } else if (tag == 40) {
                            category_ = read.readUInt64();
                            bitField0_ |= 16;
                        } else if (tag == 48) {
                            session_ = read.readUInt32();
                            bitField0_ |= 32;
                        } else if (tag == 56) {
                            // readSInt32 reverses the zigzag mapping applied by writeSInt32, so a
                            // ratio written as -1 reads back as -1.
                            ratio_ = read.readSInt32();
                            bitField0_ |= 64;
                        } else if (!WireFormatNano.parseUnknownField(read, tag)) {
                            return this;
                        }
                    }
                }
            }

        }

    }

}
