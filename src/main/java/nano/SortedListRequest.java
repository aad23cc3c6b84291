/*
 * Holds protobuf nano message classes that describe a request for a sorted list and turn it to and
 * from the protobuf binary wire format. SortedList_Request is the top message. A oneof slot picks
 * at most one source: a ClassTypeList, a GoodsList, a single goods id, or a GroupInfo. Alongside
 * it sit repeated returned-field ids, SortOptions, and an optional begin position and limit. Each
 * class resets through clear(), and scalar setters mark presence bits; computeSerializedSize() and
 * writeTo() walk the same present fields in field-number order. mergeFrom() dispatches on each
 * wire tag until the input ends, recursing into nested messages through readMessage.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 排序列表 数据请求
 */
public interface SortedListRequest {

    /**
     * Top-level request message: field numbers 1 to 4 share one oneof slot, while 5 to 8 are
     * independent fields. Instances hold plain mutable fields with no locking.
     */
    public final static class SortedList_Request extends
            MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(); it is volatile so the
         * double-checked initialization publishes the array correctly to other threads.
         */
        private static volatile SortedList_Request[] _emptyArray;
        /**
         * Says which oneof member is set: 0 none, 1 system, 2 custom, 3 goods, 4 group. Each value
         * equals the field number written for that member.
         */
        private int requestTypeCase_ = 0;
        /**
         * Value of the selected oneof member, or null when the case is 0. It holds a
         * ClassTypeList, GoodsList, boxed Integer or GroupInfo matching requestTypeCase_. Getters
         * and writeTo cast it by the case, so the two must be changed together.
         */
        private Object requestType_;
        /**
         * 系统表
         */
        public static final int SYSTEM_FIELD_NUMBER = 1;

        /**
         * 自定义表
         */
        public static final int CUSTOM_FIELD_NUMBER = 2;

        /**
         * 单个商品
         * [0] id
         */
        public static final int GOODS_FIELD_NUMBER = 3;

        /**
         * 分组
         */
        public static final int GROUP_FIELD_NUMBER = 4;

        /**
         * 指定返回字段
         */
        public int[] fieldsId;

        /**
         * 排序选项
         */
        public SortOptions sortOption;

        /**
         * 开始数据位置
         */
        private int beginPosition_;

        /**
         * 指定返回数量
         */
        private int limitSize_;
        /**
         * Presence bits for the optional scalars: 0x1 marks beginPosition_ and 0x2 marks
         * limitSize_. A field is serialized only when its bit is set, so a set value of 0 is still
         * sent, while the clear methods drop it.
         */
        private int bitField0_;

        /**
         * Starts from the same default state that clear() produces.
         */
        public SortedList_Request() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created on first use with double-checked locking
         * on the library's lazy-init lock. The second null check stops two threads that both
         * passed the first check from each creating an array.
         */
        public static SortedList_Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SortedList_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete serialized message, taking the whole byte array, into a fresh
         * instance; malformed input surfaces as InvalidProtocolBufferNanoException.
         */
        public static SortedList_Request parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new SortedList_Request(), data);
        }

        /**
         * Resets every field to its default and returns this for chaining. fieldsId becomes a
         * shared empty array rather than null, so callers can read its length without a null
         * check.
         */
        public SortedList_Request clear() {
            bitField0_ = 0;
            fieldsId = WireFormatNano.EMPTY_INT_ARRAY;
            sortOption = null;
            beginPosition_ = 0;
            limitSize_ = 0;
            // Clears the case and the value of the oneof together, so the two never disagree.
            clearRequestType();
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // after the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Resets the value and drops presence bit 0x1, so hasBeginPosition() turns false and
         * writeTo omits field 7.
         */
        public SortedList_Request clearBeginPosition() {
            beginPosition_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Same pattern as clearBeginPosition, using bit 0x2 and field 8.
         */
        public SortedList_Request clearLimitSize() {
            limitSize_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Leaves no oneof member selected. Every has method for the four members then returns
         * false, and none of fields 1 to 4 is written.
         */
        public SortedList_Request clearRequestType() {
            requestTypeCase_ = 0;
            requestType_ = null;
            return this;
        }

        /**
         * Must count exactly the bytes writeTo emits, using the same conditions in the same cases,
         * because serialized output is sized from it. Changing one of the two methods without the
         * other breaks serialization.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from whatever the base class counts, then adds each present field; each
            // compute...Size call includes the field's tag.
            int size = super.computeSerializedSize();
            if (requestTypeCase_ == 1) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(
                                1, (MessageNano) requestType_);
            }
            if (requestTypeCase_ == 2) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(
                                2, (MessageNano) requestType_);
            }
            // The goods id is stored boxed. Unboxing it here holds because setGoods and mergeFrom
            // only put an Integer in the slot for case 3.
            if (requestTypeCase_ == 3) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(
                                3, (Integer) requestType_);
            }
            if (requestTypeCase_ == 4) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(
                                4, (MessageNano) requestType_);
            }
            // Repeated field 5 is sent unpacked, one tag per element; an empty array adds nothing.
            if (fieldsId != null && fieldsId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < fieldsId.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(fieldsId[i]);
                }
                size += dataSize;
                // Adds one tag byte per element, since tag 40 (field 5 as a varint) fits in a
                // single byte. Example: fieldsId {1, 300} gives dataSize 1 + 2 = 3 plus 2 tag
                // bytes, 5 in total. A negative id costs 10 data bytes as a sign-extended int32.
                size += 1 * fieldsId.length;
            }
            if (sortOption != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(6, sortOption);
            }
            // Optional scalars follow their presence bits, not their values, so a set zero still
            // adds its tag and one value byte.
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(
                                7, beginPosition_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(
                                8, limitSize_);
            }
            return size;
        }

        /**
         * Returns 0 when unset; hasBeginPosition() tells an unset field from an explicit 0.
         */
        public int getBeginPosition() {
            return beginPosition_;
        }

        /**
         * Returns the custom goods list only while case 2 is selected, otherwise null. The
         * returned object is the stored one, so changes to it change this request.
         */
        public GoodsList getCustom() {
            if (requestTypeCase_ == 2) {
                return (GoodsList) requestType_;
            }
            return null;
        }

        /**
         * Unboxes the stored goods id for case 3. Any other case yields 0, which cannot be told
         * apart from an id of 0 without hasGoods().
         */
        public int getGoods() {
            if (requestTypeCase_ == 3) {
                return (Integer) requestType_;
            }
            return 0;
        }

        public GroupInfo getGroup() {
            if (requestTypeCase_ == 4) {
                return (GroupInfo) requestType_;
            }
            return null;
        }

        public int getLimitSize() {
            return limitSize_;
        }

        /**
         * Returns 0 to 4 as described for requestTypeCase_; callers switch on it to learn which
         * getter holds data.
         */
        public int getRequestTypeCase() {
            return this.requestTypeCase_;
        }

        public ClassTypeList getSystem() {
            if (requestTypeCase_ == 1) {
                return (ClassTypeList) requestType_;
            }
            return null;
        }

        /**
         * Presence comes from bit 0x1 alone; the stored value is not consulted.
         */
        public boolean hasBeginPosition() {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasCustom() {
            return requestTypeCase_ == 2;
        }

        public boolean hasGoods() {
            return requestTypeCase_ == 3;
        }

        public boolean hasGroup() {
            return requestTypeCase_ == 4;
        }

        public boolean hasLimitSize() {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasSystem() {
            return requestTypeCase_ == 1;
        }

        /**
         * Stores the value and sets bit 0x1, so it is serialized as field 7 even when zero. A
         * negative value is sent as its unsigned 32-bit form, five varint bytes long.
         */
        public SortedList_Request setBeginPosition(int value) {
            beginPosition_ = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Selecting the custom member replaces any other member. Null is rejected, so case 2 holds
         * a list that writeTo can serialize without a null check.
         */
        public SortedList_Request setCustom(GoodsList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            requestTypeCase_ = 2;
            requestType_ = value;
            return this;
        }

        /**
         * Needs no null check, since the primitive is boxed into the slot. It discards any message
         * the oneof held before.
         */
        public SortedList_Request setGoods(int value) {
            requestTypeCase_ = 3;
            requestType_ = value;
            return this;
        }

        /**
         * Same rules as setCustom, applied to case 4.
         */
        public SortedList_Request setGroup(GroupInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            requestTypeCase_ = 4;
            requestType_ = value;
            return this;
        }

        public SortedList_Request setLimitSize(int value) {
            limitSize_ = value;
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Same rules as setCustom, applied to case 1.
         */
        public SortedList_Request setSystem(ClassTypeList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            requestTypeCase_ = 1;
            requestType_ = value;
            return this;
        }

        /**
         * Writes present fields in ascending field-number order. The selected oneof member comes
         * first, then each fieldsId entry and sortOption. The two optional scalars follow, and the
         * base class writes last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (requestTypeCase_ == 1) {
                output.writeMessage(
                        1, (MessageNano) requestType_);
            }
            if (requestTypeCase_ == 2) {
                output.writeMessage(2, (MessageNano) requestType_);
            }
            if (requestTypeCase_ == 3) {
                output.writeUInt32(3, (Integer) requestType_);
            }
            if (requestTypeCase_ == 4) {
                output.writeMessage(4, (MessageNano) requestType_);
            }
            // Each element gets its own tag 40, the unpacked form; mergeFrom also accepts the
            // packed form under tag 42.
            if (fieldsId != null && fieldsId.length > 0) {
                for (int i = 0; i < fieldsId.length; i++) {
                    output.writeInt32(5, fieldsId[i]);
                }
            }
            // A null sortOption means absent. A non-null SortOptions with nothing set is still
            // written, as a zero-length field 6.
            if (sortOption != null) {
                output.writeMessage(6, sortOption);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeUInt32(7, beginPosition_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeUInt32(8, limitSize_);
            }
            super.writeTo(output);
        }

        /**
         * Reads a message from a stream positioned at its first tag, until the stream's end or
         * current limit.
         */
        public static SortedList_Request parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new SortedList_Request().mergeFrom(input);
        }

        /**
         * Reads tag after tag and folds each field into this instance instead of resetting it.
         * Scalars are overwritten, nested messages merge into an existing object of the same kind,
         * and repeated fields are appended. A tag is the field number times 8 plus the wire type,
         * which gives the case values below.
         */
        @Override
        public SortedList_Request mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the input or the current limit is exhausted, which ends
                // the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped without being stored, so they are lost if
                        // this message is written back out. When the skip reports false, parsing
                        // stops and keeps what was read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 = field 1 (system) as a length-delimited message.
                    case 10: {
                        // Reuses the existing ClassTypeList only when case 1 is already active, so
                        // a second field 1 merges into it; any other active member is replaced by
                        // a new list.
                        if (requestTypeCase_ != 1) {
                            requestType_ = new ClassTypeList();
                        }
                        input.readMessage(
                                ((MessageNano) requestType_));
                        requestTypeCase_ = 1;
                        break;
                    }
                    case 18: {
                        if (requestTypeCase_ != 2) {
                            requestType_ = new GoodsList();
                        }
                        input.readMessage(
                                ((MessageNano) requestType_));
                        requestTypeCase_ = 2;
                        break;
                    }
                    // Tag 24 = field 3 as a varint. The read value is boxed into the slot and
                    // overwrites any member held before.
                    case 24: {
                        requestType_ = input.readUInt32();
                        requestTypeCase_ = 3;
                        break;
                    }
                    // Tag 34 = field 4 (group) as a length-delimited message, with the same reuse
                    // rule as tag 10.
                    case 34: {
                        if (requestTypeCase_ != 4) {
                            requestType_ = new GroupInfo();
                        }
                        input.readMessage(
                                ((MessageNano) requestType_));
                        requestTypeCase_ = 4;
                        break;
                    }
                    // Tag 40 = field 5 unpacked: one varint per tag.
                    case 40: {
                        // Counts this element plus the run of directly following tag-40 entries,
                        // then rewinds, so the array grows once for the whole run instead of once
                        // per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 40);
                        // Keeps existing entries in front and appends the new run after them.
                        int i = fieldsId == null ? 0 : fieldsId.length;
                        int[] newArray =
                                new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(fieldsId, 0, newArray, 0, i);
                        }
                        // Between elements the loop consumes the next tag, already known to be 40
                        // from the count. The last element is read without taking a tag, so the
                        // main loop sees the following field's tag. Example: three consecutive ids
                        // read as value, tag, value, tag, value.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        fieldsId = newArray;
                        break;
                    }
                    // Tag 42 = field 5 in packed form: one length prefix, then varints with no
                    // tags between them.
                    case 42: {
                        // packed form: count the values first, then rewind and read them
                        int length = input.pushLimit(input.readRawVarint32());
                        // limit records the payload's start position, the point rewound to after
                        // counting; length keeps the previous limit that pushLimit returned.
                        int limit = input.getPosition();
                        int arrayLength = 0;
                        // The pushed limit stops counting at the payload's end. Example: payload
                        // bytes 01 AC 02 count as two values, 1 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Rewinding works because nano input streams read from an in-memory byte
                        // buffer.
                        input.rewindToPosition(limit);
                        int i = fieldsId == null ? 0 : fieldsId.length;
                        int[] newArray =
                                new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(fieldsId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        fieldsId = newArray;
                        // Restores the enclosing limit so reading continues with the fields after
                        // this payload.
                        input.popLimit(length);
                        break;
                    }
                    // Tag 50 = field 6. It merges into an existing sortOption instead of replacing
                    // it, so two field-6 entries combine.
                    case 50: {
                        if (sortOption == null) {
                            sortOption = new SortOptions();
                        }
                        input.readMessage(sortOption);
                        break;
                    }
                    // Tag 56 = field 7 as a varint; it sets presence bit 0x1 just as
                    // setBeginPosition does.
                    case 56: {
                        beginPosition_ = input.readUInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 64 = field 8 as a varint; it sets presence bit 0x2.
                    case 64: {
                        limitSize_ = input.readUInt32();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * Oneof member 2 of the request: a list of goods ids carried as repeated uint32 field 1.
         * It is written unpacked and read in both the unpacked and packed forms.
         */
        public final static class GoodsList extends
                MessageNano {
            private static volatile GoodsList[] _emptyArray;
            /**
             * Ids are unsigned 32-bit on the wire. A negative int goes out as five varint bytes
             * and reads back as the same int.
             */
            public int[] goodsId;

            public GoodsList() {
                clear();
            }

            /**
             * Same lazily created shared zero-length array as the outer class.
             */
            public static GoodsList[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GoodsList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static GoodsList parseFrom(
                    final byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new GoodsList(), data);
            }

            /**
             * Resets the ids to the shared empty int array and invalidates the cached size.
             */
            public GoodsList clear() {
                goodsId = WireFormatNano.EMPTY_INT_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Mirrors writeTo: one byte for each tag 8, plus each id's unsigned varint length.
             * Example: ids {5, 200} take 1 + 2 data bytes and 2 tag bytes, 5 bytes in total.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (goodsId != null && goodsId.length > 0) {
                    int dataSize = 0;
                    for (int i = 0; i < goodsId.length; i++) {
                        dataSize += CodedOutputByteBufferNano
                                .computeUInt32SizeNoTag(goodsId[i]);
                    }
                    size += dataSize;
                    size += 1 * goodsId.length;
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (goodsId != null && goodsId.length > 0) {
                    for (int i = 0; i < goodsId.length; i++) {
                        output.writeUInt32(1, goodsId[i]);
                    }
                }
                super.writeTo(output);
            }

            public static GoodsList parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new GoodsList().mergeFrom(input);
            }

            @Override
            public GoodsList mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 8 = field 1 unpacked. It grows the array once for the run of
                        // consecutive tag-8 entries and appends to the existing ids.
                        case 8: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 8);
                            int i = goodsId == null ? 0 : goodsId.length;
                            int[] newArray =
                                    new int[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(goodsId, 0, newArray, 0,
                                        i);
                            }
                            // Consumes the known next tag between elements but not after the last
                            // one, leaving the next field's tag for the main loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readUInt32();
                                input.readTag();
                            }
                            newArray[i] = input.readUInt32();
                            goodsId = newArray;
                            break;
                        }
                        // Tag 10 = field 1 packed. The pushed limit bounds the payload, and
                        // popLimit later restores the outer bound so following fields are read
                        // normally.
                        case 10: {
                            // packed form: count the values first, then rewind and read them
                            int length = input.pushLimit(input.readRawVarint32());
                            int limit = input.getPosition();
                            int arrayLength = 0;
                            while (input.getBytesUntilLimit() > 0) {
                                input.readUInt32();
                                arrayLength++;
                            }
                            input.rewindToPosition(limit);
                            int i = goodsId == null ? 0 : goodsId.length;
                            int[] newArray =
                                    new int[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(goodsId, 0, newArray, 0,
                                        i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readUInt32();
                            }
                            goodsId = newArray;
                            input.popLimit(length);
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Oneof member 1 of the request: repeated field 1 of ClassType messages, kept in
         * exchangeCategory.
         */
        public final static class ClassTypeList extends
                MessageNano {
            private static volatile ClassTypeList[] _emptyArray;
            /**
             * Null entries are tolerated on write, where size and writeTo skip them; parsing never
             * creates nulls.
             */
            public ClassType[] exchangeCategory;

            public ClassTypeList() {
                clear();
            }

            public static ClassTypeList[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ClassTypeList[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static ClassTypeList parseFrom(
                    final byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new ClassTypeList(), data);
            }

            public ClassTypeList clear() {
                // Shares ClassType's zero-length array, so clearing allocates nothing.
                exchangeCategory = ClassType.emptyArray();
                cachedSize = -1;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Each non-null element adds its tag, its length prefix and its body, matching
                // writeMessage in writeTo.
                if (exchangeCategory != null && exchangeCategory.length > 0) {
                    for (int i = 0; i < exchangeCategory.length; i++) {
                        ClassType element = exchangeCategory[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano
                                    .computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (exchangeCategory != null && exchangeCategory.length > 0) {
                    for (int i = 0; i < exchangeCategory.length; i++) {
                        ClassType element = exchangeCategory[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            public static ClassTypeList parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new ClassTypeList().mergeFrom(input);
            }

            @Override
            public ClassTypeList mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 = field 1, each element its own length-delimited ClassType. The
                        // run of consecutive tag-10 entries is counted first, so the array grows
                        // once.
                        case 10: {
                            int arrayLength = WireFormatNano
                                    .getRepeatedFieldArrayLength(input, 10);
                            int i = exchangeCategory == null ? 0 : exchangeCategory.length;
                            ClassType[] newArray =
                                    new ClassType[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(exchangeCategory, 0, newArray, 0,
                                        i);
                            }
                            // Each element gets a fresh ClassType filled by readMessage, which
                            // bounds reading to that element's length prefix. The tag after each
                            // element except the last is consumed here.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new ClassType();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new ClassType();
                            input.readMessage(newArray[i]);
                            exchangeCategory = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Nested entry with two optional scalars: exchange as uint32 field 5 and category as
             * uint64 field 6, each tracked by its own presence bit.
             */
            public final static class ClassType extends
                    MessageNano {
                private static volatile ClassType[] _emptyArray;
                /**
                 * Bit 0x1 marks exchange_ and bit 0x2 marks category_. The bits are assigned
                 * independently of field numbers 5 and 6.
                 */
                private int bitField0_;
                private long category_;
                private int exchange_;

                public ClassType() {
                    clear();
                }

                public static ClassType[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (
                                InternalNano.LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new ClassType[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                public static ClassType parseFrom(
                        final byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano
                            .mergeFrom(new ClassType(), data);
                }

                /**
                 * Clears both presence bits and values; neither field is written until set again.
                 */
                public ClassType clear() {
                    bitField0_ = 0;
                    exchange_ = 0;
                    category_ = 0L;
                    cachedSize = -1;
                    return this;
                }


                public ClassType clearCategory() {
                    category_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                public ClassType clearExchange() {
                    exchange_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                /**
                 * The tag for field 5 or 6 as a varint fits in one byte, so each present field
                 * costs one byte plus its value. category uses the 64-bit varint, which takes up
                 * to ten bytes.
                 */
                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ((bitField0_ & 0x00000001) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt32Size(
                                        5, exchange_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        size += CodedOutputByteBufferNano
                                .computeUInt64Size(
                                        6, category_);
                    }
                    return size;
                }

                public long getCategory() {
                    return category_;
                }

                public int getExchange() {
                    return exchange_;
                }

                public boolean hasCategory() {
                    return (bitField0_ & 0x00000002) != 0;
                }

                public boolean hasExchange() {
                    return (bitField0_ & 0x00000001) != 0;
                }

                public ClassType setCategory(long value) {
                    category_ = value;
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public ClassType setExchange(int value) {
                    exchange_ = value;
                    bitField0_ |= 0x00000001;
                    return this;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output)
                        throws IOException {
                    if ((bitField0_ & 0x00000001) != 0) {
                        output.writeUInt32(5, exchange_);
                    }
                    if ((bitField0_ & 0x00000002) != 0) {
                        output.writeUInt64(6, category_);
                    }
                    super.writeTo(output);
                }

                public static ClassType parseFrom(
                        CodedInputByteBufferNano input) throws IOException {
                    return new ClassType().mergeFrom(input);
                }

                /**
                 * Tag 40 = field 5 as a varint and tag 48 = field 6 as a varint; a repeated
                 * occurrence overwrites the earlier value.
                 */
                @Override
                public ClassType mergeFrom(CodedInputByteBufferNano input)
                        throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 40: {
                                exchange_ = input.readUInt32();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            case 48: {
                                category_ = input.readUInt64();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Oneof member 4 of the request: optional uint32 goodsId (field 1, bit 0x1) and groupType
         * (field 2, bit 0x2).
         */
        public final static class GroupInfo extends
                MessageNano {
            private static volatile GroupInfo[] _emptyArray;
            private int bitField0_;
            private int goodsId_;
            private int groupType_;

            public GroupInfo() {
                clear();
            }

            public static GroupInfo[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new GroupInfo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static GroupInfo parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new GroupInfo(), data);
            }

            /**
             * Clears values and presence bits; both getters then return 0 and nothing is written.
             */
            public GroupInfo clear() {
                bitField0_ = 0;
                goodsId_ = 0;
                groupType_ = 0;
                cachedSize = -1;
                return this;
            }

            public GroupInfo clearGoodsId() {
                goodsId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }


            public GroupInfo clearGroupType() {
                groupType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Counts each present field as a tag byte plus its varint. Example: with goodsId 300
             * and groupType 1 set, the fields take 1 + 2 and 1 + 1 bytes, 5 in total.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(
                                    1, goodsId_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeUInt32Size(
                                    2, groupType_);
                }
                return size;
            }

            public int getGoodsId() {
                return goodsId_;
            }

            public int getGroupType() {
                return groupType_;
            }


            public boolean hasGoodsId() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasGroupType() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public GroupInfo setGoodsId(int value) {
                goodsId_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            public GroupInfo setGroupType(int value) {
                groupType_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeUInt32(1, goodsId_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeUInt32(2, groupType_);
                }
                super.writeTo(output);
            }

            public static GroupInfo parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new GroupInfo().mergeFrom(input);
            }

            /**
             * Tag 8 = field 1 and tag 16 = field 2, both varints. Later values overwrite earlier
             * ones and set the matching bit.
             */
            @Override
            public GroupInfo mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            goodsId_ = input.readUInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            groupType_ = input.readUInt32();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Sort settings for the request: sortField as int32 field 1 and sortAsce as bool field 2,
         * each with a presence bit.
         */
        public final static class SortOptions extends
                MessageNano {
            private static volatile SortOptions[] _emptyArray;
            /**
             * Bit 0x1 marks sortField_ and bit 0x2 marks sortAsce_. An unset sortAsce_ reads
             * false, the same as an explicit false, so hasSortAsce() tells the two apart.
             */
            private int bitField0_;
            private boolean sortAsce_;
            private int sortField_;

            public SortOptions() {
                clear();
            }

            public static SortOptions[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new SortOptions[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static SortOptions parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano
                        .mergeFrom(new SortOptions(), data);
            }

            public SortOptions clear() {
                bitField0_ = 0;
                sortField_ = 0;
                sortAsce_ = false;
                cachedSize = -1;
                return this;
            }

            public SortOptions clearSortAsce() {
                sortAsce_ = false;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public SortOptions clearSortField() {
                sortField_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * sortField_ uses int32 sizing, so a negative value takes ten bytes; a bool takes one
             * value byte plus its tag.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ((bitField0_ & 0x00000001) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeInt32Size(
                                    1, sortField_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    size += CodedOutputByteBufferNano
                            .computeBoolSize(2, sortAsce_);
                }
                return size;
            }

            public boolean getSortAsce() {
                return sortAsce_;
            }

            public int getSortField() {
                return sortField_;
            }

            public boolean hasSortAsce() {
                return (bitField0_ & 0x00000002) != 0;
            }

            public boolean hasSortField() {
                return (bitField0_ & 0x00000001) != 0;
            }

            public SortOptions setSortAsce(boolean value) {
                sortAsce_ = value;
                bitField0_ |= 0x00000002;
                return this;
            }

            public SortOptions setSortField(int value) {
                sortField_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Writes field 1, then field 2, under the same bits that computeSerializedSize checks.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if ((bitField0_ & 0x00000001) != 0) {
                    output.writeInt32(1, sortField_);
                }
                if ((bitField0_ & 0x00000002) != 0) {
                    output.writeBool(2, sortAsce_);
                }
                super.writeTo(output);
            }

            public static SortOptions parseFrom(
                    CodedInputByteBufferNano input) throws IOException {
                return new SortOptions().mergeFrom(input);
            }

            /**
             * Tag 8 = field 1, read as an int32 varint, and tag 16 = field 2, read as a bool;
             * later occurrences overwrite earlier ones.
             */
            @Override
            public SortOptions mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            sortField_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            sortAsce_ = input.readBool();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                    }
                }
            }
        }
    }
}
