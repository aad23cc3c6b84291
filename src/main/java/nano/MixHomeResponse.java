/*
 * Defines the protobuf-nano message classes nested in the MixHomeResponse interface: the top-level
 * MixHome_Response, plus the NetCapitalFlow, ValueData and ValueData.id_val messages it embeds.
 * Each class follows the same cycle: clear() resets it to defaults, mergeFrom reads wire tags
 * until the input ends and routes each one to a field, computeSerializedSize totals the bytes, and
 * writeTo emits fields in ascending field-number order. Scalar fields in the inner messages record
 * presence in a private bitField0_ mask, which setters and parsing set and writing tests. Message
 * fields in MixHome_Response use null for absence. Instances are mutable and use no locking; only
 * the shared empty arrays are created under a lock.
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

public interface MixHomeResponse {
    public static final class MixHome_Response extends MessageNano {
        /**
         * Shared zero-length array, created on the first call to emptyArray(); it is volatile so a
         * thread that sees it non-null also sees the finished array.
         */
        private static volatile MixHome_Response[] _emptyArray;
        /**
         * aMT, main, north, nB, sB and south are optional NetCapitalFlow submessages on fields 8,
         * 3, 4, 6, 7 and 5; null means absent, and an absent field is omitted from the output.
         */
        public NetCapitalFlow aMT;
        /**
         * Repeated field 2; clear() sets it to the shared empty array rather than null, and null
         * elements are skipped when writing and sizing.
         */
        public ValueData[] groups;
        /**
         * Embedded request message on field 1; null when absent.
         */
        public MixHomeRequest.MixHome_Request input;
        public NetCapitalFlow main;
        public NetCapitalFlow nB;
        public NetCapitalFlow north;
        public NetCapitalFlow sB;
        public NetCapitalFlow south;

        /**
         * Message with an int64 val on field 1 and a string msg on field 3; field 2 is never read
         * or written here, so a tag for it is skipped like any other unrecognized field.
         */
        public static final class NetCapitalFlow extends MessageNano {
            private static volatile NetCapitalFlow[] _emptyArray;
            /**
             * Presence bits: 1 for val, 2 for msg. A field is written only when its bit is set, so
             * setVal(0) still emits field 1 while a cleared val does not.
             */
            private int bitField0_;
            private String msg_ = "";
            private long val_ = 0;

            /**
             * Double-checked lazy init: the unlocked read avoids the lock once the array exists,
             * and the re-check under InternalNano.LAZY_INIT_LOCK stops two racing threads from
             * each installing their own array.
             */
            public static NetCapitalFlow[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new NetCapitalFlow[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new instance; malformed data surfaces as
             * InvalidProtocolBufferNanoException.
             */
            public static NetCapitalFlow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new NetCapitalFlow(), data);
            }

            public NetCapitalFlow() {
                clear();
            }

            /**
             * Restores defaults and drops all presence bits; setting cachedSize to -1 marks any
             * previously computed size as stale, so the next size query recomputes it.
             */
            public NetCapitalFlow clear() {
                this.bitField0_ = 0;
                this.val_ = 0;
                this.msg_ = "";
                this.cachedSize = -1;
                return this;
            }

            public long getVal() {
                return this.val_;
            }

            public NetCapitalFlow setVal(long value) {
                this.val_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public boolean hasVal() {
                return (this.bitField0_ & 1) != 0;
            }

            public NetCapitalFlow clearVal() {
                this.val_ = 0;
                // -2 is all ones except bit 0, so this clears only the val presence bit; e.g. mask
                // 3 becomes 2.
                this.bitField0_ &= - 2;
                return this;
            }

            public String getMsg() {
                return this.msg_;
            }

            public NetCapitalFlow setMsg(String value) {
                // A null msg throws NullPointerException before any state changes; clearMsg() is
                // the way to unset it.
                Objects.requireNonNull(value);
                this.msg_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public boolean hasMsg() {
                return (this.bitField0_ & 2) != 0;
            }

            public NetCapitalFlow clearMsg() {
                this.msg_ = "";
                // -3 masks off only bit 1 (value 2); e.g. 3 & -3 = 1.
                this.bitField0_ &= - 3;
                return this;
            }

            /**
             * Emits the present fields in field-number order, then defers to the base class; the
             * bytes written must match computeSerializedSize, which tests the same bits.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt64(1, this.val_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(3, this.msg_);
                }
                super.writeTo(output);
            }

            /**
             * Sums the tag and payload bytes of each present field; returning early on the last
             * field gives the same total as adding it and falling through.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeInt64Size(1, this.val_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    return size + CodedOutputByteBufferNano.computeStringSize(3, this.msg_);
                }
                return size;
            }

            /**
             * Reads from a stream until end of input or until an unknown-field skip returns false.
             */
            public static NetCapitalFlow parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new NetCapitalFlow().mergeFrom(input);
            }

            /**
             * A tag is the field number shifted left 3 plus the wire type: 8 is field 1 as a
             * varint, and 26 is field 3 as length-delimited. Tag 0 means end of input. Any other
             * tag goes to WireFormatNano.parseUnknownField, which skips it, and parsing stops
             * early if that call returns false. Reading merges into the current state, so fields
             * absent from the input keep their prior values.
             */
            @Override
            public NetCapitalFlow mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.val_ = input.readInt64();
                            this.bitField0_ |= 1;
                        } else if (tag == 26) {
                            this.msg_ = input.readString();
                            this.bitField0_ |= 2;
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
         * Message with uint32 goodsId (field 1), repeated id_val entries (field 2), uint32
         * exchange (field 3), uint64 category (field 4) and uint32 tradeSession (field 5). The
         * scalars use presence bits 1, 2, 4 and 8 in that order. The repeated field has no bit and
         * is written whenever it holds non-null elements.
         */
        public static final class ValueData extends MessageNano {
            private static volatile ValueData[] _emptyArray;
            private int bitField0_;
            private long category_ = 0;
            private int exchange_ = 0;
            /**
             * Public and directly assignable; entries may be null and are then skipped on output.
             */
            public ValueData.id_val[] fieldValue;
            private int goodsId_ = 0;
            private int tradeSession_ = 0;

            /**
             * Pair message with an int32 id on field 1 and a string val on field 2, using presence
             * bits 1 and 2; tags 8 and 18 in mergeFrom are these fields as a varint and as
             * length-delimited.
             */
            public static final class id_val extends MessageNano {
                private static volatile ValueData.id_val[] _emptyArray;
                private int bitField0_;
                private int id_ = 0;
                private String val_ = "";

                public static ValueData.id_val[] emptyArray() {
                    if (_emptyArray == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new ValueData.id_val[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static ValueData.id_val parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom(new ValueData.id_val(), data);
                }

                public id_val() {
                    clear();
                }

                public ValueData.id_val clear() {
                    this.bitField0_ = 0;
                    this.id_ = 0;
                    this.val_ = "";
                    this.cachedSize = -1;
                    return this;
                }

                public int getId() {
                    return this.id_;
                }

                public ValueData.id_val setId(int value) {
                    this.id_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                public boolean hasId() {
                    return (this.bitField0_ & 1) != 0;
                }

                public ValueData.id_val clearId() {
                    this.id_ = 0;
                    this.bitField0_ &= - 2;
                    return this;
                }

                public String getVal() {
                    return this.val_;
                }

                public ValueData.id_val setVal(String value) {
                    Objects.requireNonNull(value);
                    this.val_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                public boolean hasVal() {
                    return (this.bitField0_ & 2) != 0;
                }

                public ValueData.id_val clearVal() {
                    this.val_ = "";
                    this.bitField0_ &= - 3;
                    return this;
                }

                /**
                 * Writes id, then val, when their bits are set; an id set to 0 is still emitted
                 * because presence, not value, decides.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt32(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeString(2, this.val_);
                    }
                    super.writeTo(output);
                }

                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        return size + CodedOutputByteBufferNano.computeStringSize(2, this.val_);
                    }
                    return size;
                }

                public static ValueData.id_val parseFrom(CodedInputByteBufferNano input) throws IOException {
                    return new ValueData.id_val().mergeFrom(input);
                }

                /**
                 * Same loop as NetCapitalFlow.mergeFrom, except that tag 18 here is field 2 as a
                 * length-delimited string.
                 */
                @Override
                public ValueData.id_val mergeFrom(CodedInputByteBufferNano input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.id_ = input.readInt32();
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                this.val_ = input.readString();
                                this.bitField0_ |= 2;
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            return this;
                        }
                    }
                }
            }

            public static ValueData[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ValueData[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ValueData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ValueData(), data);
            }

            public ValueData() {
                clear();
            }

            /**
             * fieldValue is reset to the shared empty array rather than null, so callers can read
             * its length after clear() without a null check.
             */
            public ValueData clear() {
                this.bitField0_ = 0;
                this.goodsId_ = 0;
                this.fieldValue = ValueData.id_val.emptyArray();
                this.exchange_ = 0;
                this.category_ = 0;
                this.tradeSession_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public int getGoodsId() {
                return this.goodsId_;
            }

            public ValueData setGoodsId(int value) {
                this.goodsId_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public boolean hasGoodsId() {
                return (this.bitField0_ & 1) != 0;
            }

            public ValueData clearGoodsId() {
                this.goodsId_ = 0;
                this.bitField0_ &= - 2;
                return this;
            }

            public int getExchange() {
                return this.exchange_;
            }

            public ValueData setExchange(int value) {
                this.exchange_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public boolean hasExchange() {
                return (this.bitField0_ & 2) != 0;
            }

            public ValueData clearExchange() {
                this.exchange_ = 0;
                this.bitField0_ &= - 3;
                return this;
            }

            public long getCategory() {
                return this.category_;
            }

            public ValueData setCategory(long value) {
                this.category_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 4) != 0;
            }

            public ValueData clearCategory() {
                this.category_ = 0;
                // -5 clears bit 2 (category) only; e.g. mask 15 becomes 11.
                this.bitField0_ &= - 5;
                return this;
            }

            public int getTradeSession() {
                return this.tradeSession_;
            }

            public ValueData setTradeSession(int value) {
                this.tradeSession_ = value;
                this.bitField0_ |= 8;
                return this;
            }

            public boolean hasTradeSession() {
                return (this.bitField0_ & 8) != 0;
            }

            public ValueData clearTradeSession() {
                this.tradeSession_ = 0;
                // -9 clears bit 3 (tradeSession) only; e.g. mask 15 becomes 7.
                this.bitField0_ &= - 9;
                return this;
            }

            /**
             * Writes goodsId, then every non-null fieldValue element as its own field-2 entry,
             * then exchange, category and tradeSession. A null array or null elements produce no
             * bytes.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt32(1, this.goodsId_);
                }
                ValueData.id_val[] values = this.fieldValue;
                if (values != null && values.length > 0) {
                    int i = 0;
                    while (true) {
                        ValueData.id_val[] currentValues = this.fieldValue;
                        if (i >= currentValues.length) {
                            break;
                        }
                        ValueData.id_val element = currentValues[i];
                        if (element != null) {
                            output.writeMessage(2, element);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt32(3, this.exchange_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeUInt64(4, this.category_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeUInt32(5, this.tradeSession_);
                }
                super.writeTo(output);
            }

            /**
             * Must visit the same elements as writeTo, skipping nulls, so that the cached size
             * matches the bytes written; each element adds its tag, length prefix and body.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(1, this.goodsId_);
                }
                ValueData.id_val[] values = this.fieldValue;
                if (values != null && values.length > 0) {
                    int i = 0;
                    while (true) {
                        ValueData.id_val[] currentValues = this.fieldValue;
                        if (i >= currentValues.length) {
                            break;
                        }
                        ValueData.id_val element = currentValues[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                        }
                        i++;
                    }
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(3, this.exchange_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeUInt64Size(4, this.category_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    return size + CodedOutputByteBufferNano.computeUInt32Size(5, this.tradeSession_);
                }
                return size;
            }

            public static ValueData parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new ValueData().mergeFrom(input);
            }

            @Override
            public ValueData mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        this.goodsId_ = input.readUInt32();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        // Counts how many field-2 entries follow back to back, starting with the
                        // current one, without consuming them, so the array grows once per run
                        // rather than once per element.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        ValueData.id_val[] values = this.fieldValue;
                        int i = values == null ? 0 : values.length;
                        // New entries go after any existing ones, so separate runs of field 2
                        // accumulate; e.g. 2 existing entries and a run of 3 give a 5-slot array.
                        ValueData.id_val[] newArray = new ValueData.id_val[(i + length)];
                        if (i != 0) {
                            System.arraycopy(values, 0, newArray, 0, i);
                        }
                        // Every entry except the last consumes the following tag, which the count
                        // guarantees is another 18. The last entry is read without it, so the
                        // outer loop's readTag picks up whatever comes next. In the example, slots
                        // 2 and 3 are filled here and slot 4 below.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ValueData.id_val();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The count includes the current tag, so the run adds at least one slot
                        // and i is always in range here.
                        newArray[i] = new ValueData.id_val();
                        input.readMessage(newArray[i]);
                        this.fieldValue = newArray;
                    } else if (tag == 24) {
                        this.exchange_ = input.readUInt32();
                        this.bitField0_ |= 2;
                    } else if (tag == 32) {
                        this.category_ = input.readUInt64();
                        this.bitField0_ |= 4;
                    } else if (tag == 40) {
                        this.tradeSession_ = input.readUInt32();
                        this.bitField0_ |= 8;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static MixHome_Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MixHome_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MixHome_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MixHome_Response(), data);
        }

        public MixHome_Response() {
            clear();
        }

        /**
         * Submessages become null and groups becomes the shared empty array; clearing only drops
         * references, so submessage objects handed out earlier are not reset.
         */
        public MixHome_Response clear() {
            this.input = null;
            this.groups = ValueData.emptyArray();
            this.main = null;
            this.north = null;
            this.south = null;
            this.nB = null;
            this.sB = null;
            this.aMT = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in the order input (1), groups (2), then main, north, south, nB, sB and aMT on
         * fields 3 to 8. Each submessage is length-prefixed, and null ones are skipped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            MixHomeRequest.MixHome_Request request = this.input;
            if (request != null) {
                output.writeMessage(1, request);
            }
            ValueData[] groups = this.groups;
            if (groups != null && groups.length > 0) {
                int i = 0;
                while (true) {
                    ValueData[] currentGroups = this.groups;
                    if (i >= currentGroups.length) {
                        break;
                    }
                    ValueData element = currentGroups[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            NetCapitalFlow mainFlow = this.main;
            if (mainFlow != null) {
                output.writeMessage(3, mainFlow);
            }
            NetCapitalFlow northFlow = this.north;
            if (northFlow != null) {
                output.writeMessage(4, northFlow);
            }
            NetCapitalFlow southFlow = this.south;
            if (southFlow != null) {
                output.writeMessage(5, southFlow);
            }
            NetCapitalFlow nBFlow = this.nB;
            if (nBFlow != null) {
                output.writeMessage(6, nBFlow);
            }
            NetCapitalFlow sBFlow = this.sB;
            if (sBFlow != null) {
                output.writeMessage(7, sBFlow);
            }
            NetCapitalFlow aMTFlow = this.aMT;
            if (aMTFlow != null) {
                output.writeMessage(8, aMTFlow);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field; computeMessageSize counts the tag and length prefix as
         * well as the nested message's own size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            MixHomeRequest.MixHome_Request request = this.input;
            if (request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            ValueData[] groups = this.groups;
            if (groups != null && groups.length > 0) {
                int i = 0;
                while (true) {
                    ValueData[] currentGroups = this.groups;
                    if (i >= currentGroups.length) {
                        break;
                    }
                    ValueData element = currentGroups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            NetCapitalFlow mainFlow = this.main;
            if (mainFlow != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, mainFlow);
            }
            NetCapitalFlow northFlow = this.north;
            if (northFlow != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, northFlow);
            }
            NetCapitalFlow southFlow = this.south;
            if (southFlow != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, southFlow);
            }
            NetCapitalFlow nBFlow = this.nB;
            if (nBFlow != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, nBFlow);
            }
            NetCapitalFlow sBFlow = this.sB;
            if (sBFlow != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, sBFlow);
            }
            NetCapitalFlow aMTFlow = this.aMT;
            if (aMTFlow != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(8, aMTFlow);
            }
            return size;
        }

        public static MixHome_Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MixHome_Response().mergeFrom(input);
        }

        /**
         * Tag 10 (field 1, length-delimited) fills input, and tag 18 appends to groups. Tags 26,
         * 34, 42, 50, 58 and 66 are fields 3 to 8. A submessage is created only when null, and
         * readMessage merges into an existing one, so a field seen twice combines both occurrences
         * instead of keeping only the last.
         */
        @Override
        public MixHome_Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag == 18) {
                        // Same append scheme as ValueData's field 2: the run of back-to-back group
                        // entries is counted first and added after any existing groups.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        ValueData[] groups = this.groups;
                        int i = groups == null ? 0 : groups.length;
                        ValueData[] newArray = new ValueData[(i + length)];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ValueData();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ValueData();
                        input.readMessage(newArray[i]);
                        this.groups = newArray;
                    } else if (tag == 26) {
                        if (this.main == null) {
                            this.main = new NetCapitalFlow();
                        }
                        input.readMessage(this.main);
                    } else if (tag == 34) {
                        if (this.north == null) {
                            this.north = new NetCapitalFlow();
                        }
                        input.readMessage(this.north);
                    } else if (tag == 42) {
                        if (this.south == null) {
                            this.south = new NetCapitalFlow();
                        }
                        input.readMessage(this.south);
                    } else if (tag == 50) {
                        if (this.nB == null) {
                            this.nB = new NetCapitalFlow();
                        }
                        input.readMessage(this.nB);
                    } else if (tag == 58) {
                        if (this.sB == null) {
                            this.sB = new NetCapitalFlow();
                        }
                        input.readMessage(this.sB);
                    } else if (tag == 66) {
                        if (this.aMT == null) {
                            this.aMT = new NetCapitalFlow();
                        }
                        input.readMessage(this.aMT);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Like the other submessages, input is merged into rather than replaced when
                    // it is already set.
                    if (this.input == null) {
                        this.input = new MixHomeRequest.MixHome_Request();
                    }
                    input.readMessage(this.input);
                }
            }
        }
    }
}
