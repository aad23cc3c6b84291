/*
 * Models a request carrying a token, a user, a product number and a repeated list of
 * Goods_Condition entries, each holding an id and a repeated list of Condition key/value pairs,
 * and converts them to and from the protocol buffers wire format. Scalars and strings sit behind
 * private fields guarded by bitField0_ has-bits, while the repeated message fields are public
 * arrays that clear resets to a shared empty array. computeSerializedSize and writeTo walk the
 * same fields and skip null array elements alike. mergeFrom appends parsed repeated elements after
 * existing ones, reading a whole run of same-tag entries in one step.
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
 * Holds no members of its own; it only groups SetAlarm_Request and its nested Goods_Condition and
 * Condition classes under one outer name.
 */
public interface SetAlarmRequest
{
    /**
     * Request message: token (field 1, string), user (field 2, string), product (field 3, uint32)
     * and alarm (field 4, repeated Goods_Condition).
     */
    public static final class SetAlarm_Request extends MessageNano
    {
        /**
         * Shared zero-length array returned by emptyArray, volatile for the double-checked lazy
         * creation.
         */
        private static volatile SetAlarm_Request[] _emptyArray;
        /**
         * Public array holding field 4; clear sets it to the shared empty array, but callers may
         * assign null or arrays with null slots, and the size and write paths skip both.
         */
        public Goods_Condition[] alarm;
        /**
         * Has-bits: token 1, user 2, product 4; alarm has no bit because its presence is its array
         * length.
         */
        private int bitField0_;
        private int product_;
        private String token_;
        private String user_;
        public SetAlarm_Request()
        {
            clear();
        }
        /**
         * Double-checked lazy creation on the library lock, returning the same empty array on
         * every call once built.
         */
        public static SetAlarm_Request[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new SetAlarm_Request[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Parses a complete byte array into a new request.
         */
        public static SetAlarm_Request parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SetAlarm_Request(), bs);
        }
        /**
         * Uses Goods_Condition.emptyArray() for alarm, so a cleared request has a non-null, empty
         * alarm and no has-bits without allocating a new array.
         */
        public SetAlarm_Request clear()
        {
            bitField0_ = 0;
            token_ = "";
            user_ = "";
            product_ = 0;
            alarm = Goods_Condition.emptyArray();
            // -1 forces the size to be recomputed the next time it is asked for.
            cachedSize = -1;
            return this;
        }

        /**
         * -5 = ~4 clears only the product bit; clearToken uses -2 = ~1 and clearUser -3 = ~2.
         */
        public SetAlarm_Request clearProduct() {
            this.product_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        public SetAlarm_Request clearToken() {
            this.token_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public SetAlarm_Request clearUser() {
            this.user_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            // Counts token, user and product by has-bit, then each non-null alarm element.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.user_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // product is an unsigned varint: 5 costs 1 varint byte plus 1 tag byte, and a
                // negative int costs 5 varint bytes.
                computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(3, this.product_);
            }
            Goods_Condition[] alarm = this.alarm;
            // A null or empty alarm adds nothing, so the method returns early.
            if (alarm == null || alarm.length <= 0) {
                return computeSerializedSize;
            }
            int i = 0;
            while (true) {
                Goods_Condition[] currentAlarm = this.alarm;
                if (i >= currentAlarm.length) {
                    return computeSerializedSize;
                }
                // Null slots are skipped here and in writeTo alike, keeping the size equal to the
                // bytes written.
                Goods_Condition goodsCondition = currentAlarm[i];
                if (goodsCondition != null) {
                    // Each element is counted as its own field 4 entry with tag, length prefix and
                    // body, so three elements add three tags.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, goodsCondition);
                }
                i++;
            }
        }

        /**
         * getProduct returns 0 when unset; hasProduct tells an unset product from an explicit 0.
         */
        public int getProduct()
        {
            return this.product_;
        }

        /**
         * The string getters return the empty string when unset, never null, because clear, the
         * setters and mergeFrom store only non-null strings.
         */
        public String getToken()
        {
            return this.token_;
        }

        public String getUser()
        {
            return this.user_;
        }

        public boolean hasProduct()
        {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasToken()
        {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasUser()
        {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Marks product present for any int, including 0 and negative values.
         */
        public SetAlarm_Request setProduct(int product) {
            this.product_ = product;
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Rejects null with a NullPointerException before changing state; setUser does the same.
         */
        public SetAlarm_Request setToken(String token)
        {
            Objects.requireNonNull(token);
            this.token_ = token;
            this.bitField0_ |= 1;
            return this;
        }

        public SetAlarm_Request setUser(String user)
        {
            Objects.requireNonNull(user);
            this.user_ = user;
            this.bitField0_ |= 2;
            return this;
        }

        /**
         * Writes token, user and product under their has-bits, then each non-null alarm element as
         * a separate field 4 message, in the same order as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.token_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.user_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeUInt32(3, this.product_);
            }
            Goods_Condition[] alarm = this.alarm;
            if (alarm != null && alarm.length > 0) {
                int i = 0;
                while (true) {
                    Goods_Condition[] currentAlarm = this.alarm;
                    if (i >= currentAlarm.length) {
                        break;
                    }
                    Goods_Condition goodsCondition = currentAlarm[i];
                    if (goodsCondition != null) {
                        // writeMessage takes the length prefix from the element's cached size,
                        // computing it only when the cache is -1; the outer computeSerializedSize
                        // refreshes that cache for every element it counts.
                        codedOutputByteBufferNano.writeMessage(4, goodsCondition);
                    }
                    i++;
                }
            }
            // The base class write goes after this message's fields.
            super.writeTo(codedOutputByteBufferNano);
        }
        /**
         * Stream variant of parseFrom, merging into a new request.
         */
        public static SetAlarm_Request parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
        {
            return new SetAlarm_Request().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Reads tags until readTag returns 0 or an end-group tag is met; 10 and 18 are the
         * strings, 24 = (3 << 3) | 0 is the varint product and 34 = (4 << 3) | 2 is one alarm
         * message.
         */
        @Override
        public SetAlarm_Request mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0) {
                    if (readTag != 10) {
                        if (readTag != 18) {
                            if (readTag != 24) {
                                if (readTag != 34) {
                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                        return this;
                                    }
                                } else {
                                    // Counts the current tag-34 entry plus every tag-34 entry
                                    // directly after it, then rewinds the input, so addedCount is
                                    // at least 1 and the entries can be read again below.
                                    int addedCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                                    Goods_Condition[] existing = this.alarm;
                                    // A null alarm is treated as empty, so the merge still works
                                    // after a caller assigned null.
                                    int length = existing == null ? 0 : existing.length;
                                    // Existing elements keep their places and new ones go after
                                    // them: with 2 existing and a run of 3 entries, merged has 5
                                    // slots, indices 0 and 1 are copied and 2 to 4 are parsed.
                                    Goods_Condition[] merged = new Goods_Condition[(addedCount + length)];
                                    if (length != 0) {
                                        System.arraycopy(existing, 0, merged, 0, length);
                                    }
                                    // every element but the last is followed by the next element's tag
                                    while (length < merged.length - 1) {
                                        // Each new slot gets a fresh object filled by readMessage;
                                        // the readTag result is discarded because
                                        // getRepeatedFieldArrayLength already showed it is 34.
                                        merged[length] = new Goods_Condition();
                                        codedInputByteBufferNano.readMessage(merged[length]);
                                        codedInputByteBufferNano.readTag();
                                        length++;
                                    }
                                    // The last element is read without a following readTag, so the
                                    // outer loop's next readTag sees the tag that ended the run;
                                    // in the example, indices 2 and 3 are read in the loop and
                                    // index 4 here.
                                    merged[length] = new Goods_Condition();
                                    codedInputByteBufferNano.readMessage(merged[length]);
                                    // The field is replaced only now, so if a readMessage call
                                    // throws, alarm still refers to the old array; a later run of
                                    // tag 34 in the same stream appends again.
                                    this.alarm = merged;
                                }
                            } else {
                                // A later product overwrites an earlier one.
                                this.product_ = codedInputByteBufferNano.readUInt32();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.user_ = codedInputByteBufferNano.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.token_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 1;
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Alarm entry: id (field 1, uint32) and cond (field 2, repeated Condition), with the same
         * repeated-field handling as alarm in the outer request.
         */
        public static final class Goods_Condition extends MessageNano
        {
            private static volatile Goods_Condition[] _emptyArray;
            /**
             * Public array for field 2; clear sets it to Condition's shared empty array, and null
             * or null slots are skipped when counting and writing.
             */
            public Condition[] cond;
            /**
             * Only bit 1 is used, for id.
             */
            private int bitField0_;
            private int id_;

            public Goods_Condition()
            {
                clear();
            }
            /**
             * Same lazily created shared empty array as the other classes; SetAlarm_Request.clear
             * uses it for alarm.
             */
            public static Goods_Condition[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new Goods_Condition[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public static Goods_Condition parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new Goods_Condition(), bs);
            }
            /**
             * Resets id and its bit and points cond at the shared empty Condition array.
             */
            public Goods_Condition clear()
            {
                bitField0_ = 0;
                id_ = 0;
                cond = Condition.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * -2 = ~1 clears the id bit.
             */
            public Goods_Condition clearId() {
                this.id_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            protected int computeSerializedSize()
            {
                // id is counted only when its bit is set, then every non-null Condition as its own
                // field 2 entry.
                int computeSerializedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // Example: id 200 costs 1 tag byte plus 2 varint bytes, since 200 is above
                    // 127.
                    computeSerializedSize += CodedOutputByteBufferNano.computeUInt32Size(1, this.id_);
                }
                Condition[] cond = this.cond;
                if (cond == null || cond.length <= 0) {
                    return computeSerializedSize;
                }
                int i = 0;
                while (true) {
                    Condition[] currentCond = this.cond;
                    if (i >= currentCond.length) {
                        return computeSerializedSize;
                    }
                    Condition condition = currentCond[i];
                    if (condition != null) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, condition);
                    }
                    i++;
                }
            }

            public int getId()
            {
                return this.id_;
            }

            public boolean hasId()
            {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Any int marks id present.
             */
            public Goods_Condition setId(int id) {
                this.id_ = id;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Writes id and then each non-null condition in array order, matching the size method.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    codedOutputByteBufferNano.writeUInt32(1, this.id_);
                }
                Condition[] cond = this.cond;
                if (cond != null && cond.length > 0) {
                    int i = 0;
                    while (true) {
                        Condition[] currentCond = this.cond;
                        if (i >= currentCond.length) {
                            break;
                        }
                        Condition condition = currentCond[i];
                        if (condition != null) {
                            codedOutputByteBufferNano.writeMessage(2, condition);
                        }
                        i++;
                    }
                }
                super.writeTo(codedOutputByteBufferNano);
            }
            public static Goods_Condition parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
            {
                return new Goods_Condition().mergeFrom(codedInputByteBufferNano);
            }

            /**
             * Tag 8 = (1 << 3) | 0 is the varint id and 18 = (2 << 3) | 2 is one Condition; other
             * tags are skipped.
             */
            @Override
            public Goods_Condition mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
            {
                while (true) {
                    int readTag = codedInputByteBufferNano.readTag();
                    if (readTag != 0) {
                        if (readTag != 8) {
                            if (readTag != 18) {
                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                    return this;
                                }
                            } else {
                                // Same run counting as for alarm: the count is at least 1 and the
                                // input is rewound afterwards.
                                int addedCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                                Condition[] existing = this.cond;
                                int length = existing == null ? 0 : existing.length;
                                // New conditions follow existing ones; with none existing and a
                                // run of 1, merged has one slot and the loop below does not run.
                                Condition[] merged = new Condition[(addedCount + length)];
                                if (length != 0) {
                                    System.arraycopy(existing, 0, merged, 0, length);
                                }
                                // every element but the last is followed by the next element's tag
                                while (length < merged.length - 1) {
                                    merged[length] = new Condition();
                                    codedInputByteBufferNano.readMessage(merged[length]);
                                    codedInputByteBufferNano.readTag();
                                    length++;
                                }
                                // The last of the run is read without consuming a following tag,
                                // leaving it for the outer loop.
                                merged[length] = new Condition();
                                codedInputByteBufferNano.readMessage(merged[length]);
                                // cond is replaced only after every element of the run has been
                                // parsed.
                                this.cond = merged;
                            }
                        } else {
                            this.id_ = codedInputByteBufferNano.readUInt32();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        return this;
                    }
                }
            }

            /**
             * Key/value pair: key (field 1, string) and value (field 2, int64 varint).
             */
            public static final class Condition extends MessageNano
            {
                private static volatile Condition[] _emptyArray;
                /**
                 * Has-bits: key 1, value 2.
                 */
                private int bitField0_;
                private String key_;
                private long value_;
                public Condition()
                {
                    clear();
                }
                public static Condition[] emptyArray()
                {
                    if (_emptyArray == null)
                    {
                        synchronized (InternalNano.LAZY_INIT_LOCK)
                        {
                            if (_emptyArray == null)
                            {
                                _emptyArray = new Condition[0];
                            }
                        }
                    }
                    return _emptyArray;
                }
                public static Condition parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException
                {
                    return MessageNano.mergeFrom(new Condition(), bs);
                }
                /**
                 * key becomes the empty string and value 0, with both bits cleared.
                 */
                public Condition clear()
                {
                    bitField0_ = 0;
                    key_ = "";
                    value_ = 0;
                    cachedSize = -1;
                    return this;
                }

                /**
                 * -2 = ~1 clears the key bit; clearValue below uses -3 = ~2 for the value bit.
                 */
                public Condition clearKey() {
                    this.key_ = "";
                    this.bitField0_ &= -2;
                    return this;
                }

                public Condition clearValue() {
                    this.value_ = 0;
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                protected int computeSerializedSize()
                {
                    // A set key of 3 ASCII characters adds 1 tag byte, 1 length byte and 3 data
                    // bytes, 5 in all.
                    int computeSerializedSize = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key_);
                    }
                    // The value is counted with the same helper family used for the id in
                    // SendRecord_Response, and it must stay paired with writeInt64 in writeTo.
                    return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.value_) : computeSerializedSize;
                }

                public String getKey()
                {
                    return this.key_;
                }

                /**
                 * Returns 0 when unset; hasValue separates that from an explicit 0.
                 */
                public long getValue()
                {
                    return this.value_;
                }

                public boolean hasKey()
                {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasValue()
                {
                    return (this.bitField0_ & 2) != 0;
                }

                /**
                 * Rejects null before storing; an empty key still sets bit 1 and is written.
                 */
                public Condition setKey(String key)
                {
                    Objects.requireNonNull(key);
                    this.key_ = key;
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Any long, negative included, sets bit 2; a negative value is written as a
                 * ten-byte varint.
                 */
                public Condition setValue(long value) {
                    this.value_ = value;
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Writes key then value under their bits, in the order and with the tests used in
                 * computeSerializedSize.
                 */
                @Override
                public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException
                {
                    if ((this.bitField0_ & 1) != 0) {
                        codedOutputByteBufferNano.writeString(1, this.key_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        codedOutputByteBufferNano.writeInt64(2, this.value_);
                    }
                    super.writeTo(codedOutputByteBufferNano);
                }
                public static Condition parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
                {
                    return new Condition().mergeFrom(codedInputByteBufferNano);
                }

                /**
                 * Tag 10 = (1 << 3) | 2 is the key string and 16 = (2 << 3) | 0 the int64 value; a
                 * repeated field overwrites the earlier value.
                 */
                @Override
                public Condition mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
                {
                    while (true) {
                        int readTag = codedInputByteBufferNano.readTag();
                        if (readTag != 0) {
                            if (readTag != 10) {
                                if (readTag != 16) {
                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                        return this;
                                    }
                                } else {
                                    // readInt64 reads the varint back into the same signed long
                                    // that writeInt64 wrote.
                                    this.value_ = codedInputByteBufferNano.readInt64();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.key_ = codedInputByteBufferNano.readString();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            return this;
                        }
                    }
                }
            }
        }
    }
}
