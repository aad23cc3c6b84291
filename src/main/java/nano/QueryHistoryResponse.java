/*
 * Defines a protocol buffer nano message holding a nested request message, a repeated list of
 * history entries and an optional record of six strings and one integer, together with the two
 * nested message classes for those entries and that record. Each class serializes in two passes
 * driven by MessageNano: computeSerializedSize must report exactly the bytes that writeTo later
 * emits, so both methods test the same presence conditions in the same field order. Parsing runs
 * through mergeFrom, which reads wire tags until tag 0 and dispatches on the precomputed tag
 * values. Both parseFrom overloads create a fresh instance and merge into it. The two nested
 * classes share one private bit mask per instance among setters, clear methods, mergeFrom and the
 * size and write methods, and that mask decides which scalar fields exist on the wire.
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
 * Serves only as a namespace for the message class below and declares no methods of its own.
 */
public interface QueryHistoryResponse
{

    /**
     * Top-level message with three fields numbered 1 to 3. Presence is tracked by null references
     * and array length rather than a bit mask, so setting a field to null is how it is left out of
     * the output.
     */
    public final static class QueryHistory_Response
            extends MessageNano
    {
        /**
         * Shared zero-length array; volatile makes the double-checked lazy initialization below
         * publish the array correctly to other threads.
         */
        private static volatile QueryHistory_Response[] _emptyArray;

        /**
         * Returns the same zero-length instance on every call. The first null test avoids locking
         * once the array exists, and the second test inside the lock ensures two racing threads
         * still create only one array.
         */
        public static QueryHistory_Response[] emptyArray()
        {
            // Lazily initializes the empty array
            if(_emptyArray == null)
            {
                // All three emptyArray methods in this file synchronize on this single
                // library-wide lock.
                synchronized(InternalNano.LAZY_INIT_LOCK)
                {
                    if(_emptyArray == null)
                    {
                        _emptyArray = new QueryHistory_Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decodes the entire byte array into a new instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException, not as a partly filled message.
         */
        public static QueryHistory_Response parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryHistory_Response(), data);
        }

        /**
         * Field 1. Null means absent, and an absent value is neither sized nor written. When
         * parsing sees field 1 more than once, the later occurrences are merged into this same
         * object.
         */
        public QueryHistoryRequest.QueryHistory_Request input;
        /**
         * Repeated field 2. After clear it holds the shared empty array rather than null. Null
         * elements are tolerated and skipped when sizing and writing.
         */
        public HistoryContent[] output;
        /**
         * Field 3. Null means absent; parsing merges repeated occurrences into one object, as for
         * input.
         */
        public STS_OSS token;

        /**
         * Delegates to clear so a new instance starts with the same defaults and uncached size as
         * a reset one.
         */
        public QueryHistory_Response()
        {
            clear();
        }

        /**
         * Resets this instance in place and returns it for chaining. Setting cachedSize to -1
         * marks the serialized size as not yet computed, so a size cached before the reset is not
         * reused.
         */
        public QueryHistory_Response clear()
        {
            input = null;
            // The shared empty array is never written into, because mergeFrom appends by copying
            // into a freshly allocated array.
            output = HistoryContent.emptyArray();
            token = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            // Starts from whatever the base class contributes so its bytes are counted along with
            // the fields.
            int size = super.computeSerializedSize();
            if(input != null)
            {
                // The message size counts the tag, the length prefix and the nested body; for
                // example, a 5-byte body under field 1 costs 1 tag byte + 1 length byte + 5 = 7
                // bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            if(output != null && output.length > 0)
            {
                // Each element is a separate length-delimited entry with its own tag, so three
                // entries cost three tag bytes plus three length prefixes, with no packing.
                for(int i = 0; i < output.length; i++)
                {
                    HistoryContent element = output[i];
                    // Skipping nulls here must match the identical skip in writeTo. If only one of
                    // them skipped, the declared size and the written bytes would disagree.
                    if(element != null)
                    {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if(token != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(3, token);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            // The parameter named output shadows the array field, so inside this method the field
            // is always this.output and a bare output is the stream.
            if(input != null)
            {
                // Fields are written in ascending field number, the same order
                // computeSerializedSize counts them.
                output.writeMessage(1, input);
            }
            if(this.output != null && this.output.length > 0)
            {
                for(int i = 0; i < this.output.length; i++)
                {
                    HistoryContent element = this.output[i];
                    if(element != null)
                    {
                        output.writeMessage(2, element);
                    }
                }
            }
            if(token != null)
            {
                output.writeMessage(3, token);
            }
            // Whatever the base class writes goes after all declared fields.
            super.writeTo(output);
        }

        @Override
        public QueryHistory_Response mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            // The parameter named input shadows the field of the same name: this.input is the
            // nested message field, and a bare input is the stream being read.
            while(true)
            {
                // readTag yields 0 at the end of the buffer or at the limit set for an enclosing
                // nested message, which ends this loop through case 0.
                int tag = input.readTag();
                switch(tag)
                {
                    case 0:
                        return this;
                    default:
                    {
                        // Unrecognized tags are skipped and parsing continues. A false result,
                        // such as on an end-group tag, stops parsing and returns the fields read
                        // so far.
                        if(WireFormatNano.parseUnknownField(input, tag))
                        {
                            continue;
                        }
                        return this;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 =
                    // 10. The existing object is reused, so a second occurrence merges into it
                    // instead of replacing it.
                    case 10:
                    {
                        if(this.input == null)
                        {
                            this.input = new QueryHistoryRequest.QueryHistory_Request();
                        }
                        input.readMessage(this.input);
                        break;
                    }
                    case 18:
                    {
                        // Counts how many consecutive field-2 entries start here, including the
                        // one whose tag was just read, then rewinds the stream so the entries can
                        // be read in turn below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Starting at the existing length makes new entries append after any that
                        // an earlier merge or a caller already placed in the array.
                        int i = this.output == null ? 0 : this.output.length;
                        HistoryContent[] newArray = new HistoryContent[i + arrayLength];
                        if(i != 0)
                        {
                            System.arraycopy(this.output, 0, newArray, 0, i);
                        }
                        // Reads every entry but the last. After each one, readTag consumes the
                        // next field-2 tag, which the counted run guarantees is present.
                        for(; i < newArray.length - 1; i++)
                        {
                            newArray[i] = new HistoryContent();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a following tag, so the outer
                        // readTag sees the next field. Example: with 2 existing entries and a run
                        // of 3, newArray has length 5, the loop reads indexes 2 and 3, and this
                        // line reads index 4.
                        newArray[i] = new HistoryContent();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every entry has been read, so an
                        // exception thrown mid-run leaves the previous array in place.
                        this.output = newArray;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2, since (3 << 3) | 2 = 26; like field 1,
                    // it merges into any existing object.
                    case 26:
                    {
                        if(token == null)
                        {
                            token = new STS_OSS();
                        }
                        input.readMessage(token);
                        break;
                    }
                }
            }
        }

        /**
         * Reads until readTag returns 0, which for a plain stream is the end of its buffer.
         */
        public static QueryHistory_Response parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return new QueryHistory_Response().mergeFrom(input);
        }


        /**
         * Nested message with six string fields numbered 1 to 6 and an int32 field numbered 7.
         * Every field's presence is recorded in bitField0_ rather than inferred from its value.
         */
        public static final class STS_OSS
                extends MessageNano
        {
            /**
             * Uses the same lazily created, shared zero-length array pattern as the outer class.
             */
            private static volatile STS_OSS[] _emptyArray;

            public static STS_OSS[] emptyArray()
            {
                // Lazily initializes the empty array
                if(_emptyArray == null)
                {
                    synchronized(InternalNano.LAZY_INIT_LOCK)
                    {
                        if(_emptyArray == null)
                        {
                            _emptyArray = new STS_OSS[0];
                        }
                    }
                }
                return _emptyArray;
            }
            /**
             * Decodes a whole byte array into a new instance and reports malformed input as
             * InvalidProtocolBufferNanoException.
             */
            public static STS_OSS parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new STS_OSS(), data);
            }
            /**
             * Presence bits, following field number: 0x1 accessKeyId_, 0x2 accessKeySecret_, 0x4
             * securityToken_, 0x8 endPoint_, 0x10 bucketName_, 0x20 bucketDomain_, 0x40
             * expirationTime_.
             */
            private int bitField0_;
            private String accessKeyId_;
            private String accessKeySecret_;
            private String securityToken_;
            private String endPoint_;
            private String bucketName_;
            private String bucketDomain_;
            private int expirationTime_;

            public STS_OSS()
            {
                clear();
            }

            /**
             * Zeroing the mask makes every has method return false and drops every field from
             * sizing and writing, whatever values remain.
             */
            public STS_OSS clear()
            {
                bitField0_ = 0;
                accessKeyId_ = "";
                accessKeySecret_ = "";
                securityToken_ = "";
                endPoint_ = "";
                bucketName_ = "";
                bucketDomain_ = "";
                expirationTime_ = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Each clear method restores the default value and removes only its own bit, so the
             * other fields keep their presence.
             */
            public STS_OSS clearAccessKeyId()
            {
                accessKeyId_ = "";
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }

            public STS_OSS clearAccessKeySecret()
            {
                accessKeySecret_ = "";
                bitField0_ = (bitField0_ & ~0x2);
                return this;
            }

            public STS_OSS clearBucketDomain()
            {
                bucketDomain_ = "";
                bitField0_ = (bitField0_ & ~0x20);
                return this;
            }

            public STS_OSS clearBucketName()
            {
                bucketName_ = "";
                bitField0_ = (bitField0_ & ~0x10);
                return this;
            }

            public STS_OSS clearEndPoint()
            {
                endPoint_ = "";
                bitField0_ = (bitField0_ & ~0x8);
                return this;
            }

            public STS_OSS clearExpirationTime()
            {
                expirationTime_ = 0;
                bitField0_ = (bitField0_ & ~0x40);
                return this;
            }

            public STS_OSS clearSecurityToken()
            {
                securityToken_ = "";
                bitField0_ = (bitField0_ & ~0x4);
                return this;
            }

            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                // Presence, not value, decides what is counted. For example, after
                // setExpirationTime(0) the field still costs 2 bytes (tag 56 plus one varint byte)
                // even though 0 is the default.
                if((bitField0_ & 0x1) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(1, accessKeyId_);
                }
                if((bitField0_ & 0x2) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(2, accessKeySecret_);
                }
                if((bitField0_ & 0x4) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(3, securityToken_);
                }
                if((bitField0_ & 0x8) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(4, endPoint_);
                }
                if((bitField0_ & 0x10) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(5, bucketName_);
                }
                if((bitField0_ & 0x20) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(6, bucketDomain_);
                }
                if((bitField0_ & 0x40) != 0)
                {
                    // int32 encoding sign-extends negatives to 64 bits, so -1 costs 1 tag byte +
                    // 10 varint bytes = 11, while 300 costs 1 + 2 = 3.
                    size += CodedOutputByteBufferNano.computeInt32Size(7, expirationTime_);
                }
                return size;
            }

            /**
             * Getters return the stored value whether or not its bit is set, so after clear they
             * return the defaults. Callers must use the matching has method to tell an absent
             * field from a default one.
             */
            public String getAccessKeyId()
            {
                return accessKeyId_;
            }

            public String getAccessKeySecret()
            {
                return accessKeySecret_;
            }

            public String getBucketDomain()
            {
                return bucketDomain_;
            }

            public String getBucketName()
            {
                return bucketName_;
            }

            public String getEndPoint()
            {
                return endPoint_;
            }

            public int getExpirationTime()
            {
                return expirationTime_;
            }

            public String getSecurityToken()
            {
                return securityToken_;
            }

            /**
             * Each has method tests exactly the bit that its setter sets and its clear method
             * removes.
             */
            public boolean hasAccessKeyId()
            {
                return (bitField0_ & 0x1) != 0;
            }

            public boolean hasAccessKeySecret()
            {
                return (bitField0_ & 0x2) != 0;
            }

            public boolean hasBucketDomain()
            {
                return (bitField0_ & 0x20) != 0;
            }

            public boolean hasBucketName()
            {
                return (bitField0_ & 0x10) != 0;
            }

            public boolean hasEndPoint()
            {
                return (bitField0_ & 0x8) != 0;
            }

            public boolean hasExpirationTime()
            {
                return (bitField0_ & 0x40) != 0;
            }

            public boolean hasSecurityToken()
            {
                return (bitField0_ & 0x4) != 0;
            }

            /**
             * String setters reject null with NullPointerException before touching any state, so
             * both the value and the mask stay unchanged when the call fails.
             */
            public STS_OSS setAccessKeyId(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                accessKeyId_ = value;
                bitField0_ = (bitField0_ | 0x1);
                return this;
            }

            public STS_OSS setAccessKeySecret(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                accessKeySecret_ = value;
                bitField0_ = (bitField0_ | 0x2);
                return this;
            }

            public STS_OSS setBucketDomain(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                bucketDomain_ = value;
                bitField0_ = (bitField0_ | 0x20);
                return this;
            }

            public STS_OSS setBucketName(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                bucketName_ = value;
                bitField0_ = (bitField0_ | 0x10);
                return this;
            }

            public STS_OSS setEndPoint(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                endPoint_ = value;
                bitField0_ = (bitField0_ | 0x8);
                return this;
            }

            /**
             * Accepts any int, including negatives, which then take the 10-byte sign-extended
             * encoding when written.
             */
            public STS_OSS setExpirationTime(int value)
            {
                expirationTime_ = value;
                bitField0_ = (bitField0_ | 0x40);
                return this;
            }

            public STS_OSS setSecurityToken(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                securityToken_ = value;
                bitField0_ = (bitField0_ | 0x4);
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException
            {
                // Mirrors computeSerializedSize bit for bit and in the same order; a change to one
                // must be made to the other.
                if((bitField0_ & 0x1) != 0)
                {
                    output.writeString(1, accessKeyId_);
                }
                if((bitField0_ & 0x2) != 0)
                {
                    output.writeString(2, accessKeySecret_);
                }
                if((bitField0_ & 0x4) != 0)
                {
                    output.writeString(3, securityToken_);
                }
                if((bitField0_ & 0x8) != 0)
                {
                    output.writeString(4, endPoint_);
                }
                if((bitField0_ & 0x10) != 0)
                {
                    output.writeString(5, bucketName_);
                }
                if((bitField0_ & 0x20) != 0)
                {
                    output.writeString(6, bucketDomain_);
                }
                if((bitField0_ & 0x40) != 0)
                {
                    output.writeInt32(7, expirationTime_);
                }
                super.writeTo(output);
            }

            @Override
            public STS_OSS mergeFrom(CodedInputByteBufferNano input)
                    throws IOException
            {
                while(true)
                {
                    // Tags combine field number and wire type as (number << 3) | type; strings use
                    // type 2 and the integer uses type 0.
                    int tag = input.readTag();
                    switch(tag)
                    {
                        case 0:
                            return this;
                        default:
                        {
                            if(WireFormatNano.parseUnknownField(input, tag))
                            {
                                continue;
                            }
                            return this;
                        }
                        // Tag 10 is field 1. A repeated occurrence overwrites the earlier value,
                        // so the last one in the stream wins; the same holds for every scalar case
                        // below.
                        case 10:
                        {
                            accessKeyId_ = input.readString();
                            bitField0_ = (bitField0_ | 0x1);
                            break;
                        }
                        case 18:
                        {
                            accessKeySecret_ = input.readString();
                            bitField0_ = (bitField0_ | 0x2);
                            break;
                        }
                        case 26:
                        {
                            securityToken_ = input.readString();
                            bitField0_ = (bitField0_ | 0x4);
                            break;
                        }
                        case 34:
                        {
                            endPoint_ = input.readString();
                            bitField0_ = (bitField0_ | 0x8);
                            break;
                        }
                        case 42:
                        {
                            bucketName_ = input.readString();
                            bitField0_ = (bitField0_ | 0x10);
                            break;
                        }
                        case 50:
                        {
                            bucketDomain_ = input.readString();
                            bitField0_ = (bitField0_ | 0x20);
                            break;
                        }
                        // Tag 56 is field 7 as a varint, since (7 << 3) | 0 = 56.
                        case 56:
                        {
                            expirationTime_ = input.readInt32();
                            bitField0_ = (bitField0_ | 0x40);
                            break;
                        }
                    }
                }
            }

            /**
             * Parses into a fresh instance until the stream or the enclosing limit yields tag 0.
             */
            public static STS_OSS parseFrom(CodedInputByteBufferNano input)
                    throws IOException
            {
                return new STS_OSS().mergeFrom(input);
            }
        }

        /**
         * Nested message for one history entry: three uint64 fields (1 to 3), three strings (4 to
         * 6), three int32 fields (7 to 9) and one uint32 field (10). Every field's presence is
         * tracked in bitField0_.
         */
        public static final class HistoryContent
                extends MessageNano
        {
            /**
             * Backs emptyArray, which the outer clear uses as the default value for its repeated
             * field.
             */
            private static volatile HistoryContent[] _emptyArray;

            public static HistoryContent[] emptyArray()
            {
                // Lazily initializes the empty array
                if(_emptyArray == null)
                {
                    synchronized(InternalNano.LAZY_INIT_LOCK)
                    {
                        if(_emptyArray == null)
                        {
                            _emptyArray = new HistoryContent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Decodes a whole byte array into a new entry and reports malformed data as
             * InvalidProtocolBufferNanoException.
             */
            public static HistoryContent parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new HistoryContent(), data);
            }

            /**
             * Presence bits, following field number: 0x1 id_, 0x2 uid_, 0x4 cid_, 0x8 name_, 0x10
             * nick_, 0x20 detail_, 0x40 type_, 0x80 begin_, 0x100 size_, 0x200 status_.
             */
            private int bitField0_;
            private long id_;
            private long uid_;
            private long cid_;
            private String name_;
            private String nick_;
            private String detail_;
            private int type_;
            private int begin_;
            private int size_;
            private int status_;

            public HistoryContent()
            {
                clear();
            }

            /**
             * Resets every value and the mask together, and sets cachedSize to -1 so the next size
             * query recomputes it.
             */
            public HistoryContent clear()
            {
                bitField0_ = 0;
                id_ = 0L;
                uid_ = 0L;
                cid_ = 0L;
                name_ = "";
                nick_ = "";
                detail_ = "";
                type_ = 0;
                begin_ = 0;
                size_ = 0;
                status_ = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Each clear method resets one value and removes its single bit; the remaining fields
             * keep their presence.
             */
            public HistoryContent clearBegin()
            {
                begin_ = 0;
                bitField0_ = (bitField0_ & ~0x80);
                return this;
            }

            public HistoryContent clearCid()
            {
                cid_ = 0L;
                bitField0_ = (bitField0_ & ~0x4);
                return this;
            }

            public HistoryContent clearDetail()
            {
                detail_ = "";
                bitField0_ = (bitField0_ & ~0x20);
                return this;
            }

            public HistoryContent clearId()
            {
                id_ = 0L;
                bitField0_ = (bitField0_ & ~0x1);
                return this;
            }

            public HistoryContent clearName()
            {
                name_ = "";
                bitField0_ = (bitField0_ & ~0x8);
                return this;
            }

            public HistoryContent clearNick()
            {
                nick_ = "";
                bitField0_ = (bitField0_ & ~0x10);
                return this;
            }

            public HistoryContent clearSize()
            {
                size_ = 0;
                bitField0_ = (bitField0_ & ~0x100);
                return this;
            }

            public HistoryContent clearStatus()
            {
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x200);
                return this;
            }

            public HistoryContent clearType()
            {
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x40);
                return this;
            }

            public HistoryContent clearUid()
            {
                uid_ = 0L;
                bitField0_ = (bitField0_ & ~0x2);
                return this;
            }

            @Override
            protected int computeSerializedSize()
            {
                int size = super.computeSerializedSize();
                if((bitField0_ & 0x1) != 0)
                {
                    // uint64 encoding treats the long as unsigned. An id of 300 costs 1 tag byte +
                    // 2 varint bytes = 3, and any negative long costs 1 + 10 = 11.
                    size += CodedOutputByteBufferNano.computeUInt64Size(1, id_);
                }
                if((bitField0_ & 0x2) != 0)
                {
                    size += CodedOutputByteBufferNano.computeUInt64Size(2, uid_);
                }
                if((bitField0_ & 0x4) != 0)
                {
                    size += CodedOutputByteBufferNano.computeUInt64Size(3, cid_);
                }
                if((bitField0_ & 0x8) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(4, name_);
                }
                if((bitField0_ & 0x10) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(5, nick_);
                }
                if((bitField0_ & 0x20) != 0)
                {
                    size += CodedOutputByteBufferNano.computeStringSize(6, detail_);
                }
                if((bitField0_ & 0x40) != 0)
                {
                    // type_, begin_ and size_ use int32 encoding, so a negative value costs 10
                    // varint bytes plus the tag byte.
                    size += CodedOutputByteBufferNano.computeInt32Size(7, type_);
                }
                if((bitField0_ & 0x80) != 0)
                {
                    size += CodedOutputByteBufferNano.computeInt32Size(8, begin_);
                }
                if((bitField0_ & 0x100) != 0)
                {
                    size += CodedOutputByteBufferNano.computeInt32Size(9, size_);
                }
                if((bitField0_ & 0x200) != 0)
                {
                    // uint32 encoding treats the int as unsigned 32-bit, so a status of -1 costs 1
                    // tag byte + 5 varint bytes = 6, not the 11 that int32 encoding would need.
                    size += CodedOutputByteBufferNano.computeUInt32Size(10, status_);
                }
                return size;
            }

            /**
             * As in the sibling class, getters return the stored value regardless of presence;
             * check the has method to distinguish an unset field from a default one.
             */
            public int getBegin()
            {
                return begin_;
            }

            public long getCid()
            {
                return cid_;
            }

            public String getDetail()
            {
                return detail_;
            }

            public long getId()
            {
                return id_;
            }

            public String getName()
            {
                return name_;
            }

            public String getNick()
            {
                return nick_;
            }

            public int getSize()
            {
                return size_;
            }

            public int getStatus()
            {
                return status_;
            }

            public int getType()
            {
                return type_;
            }

            public long getUid()
            {
                return uid_;
            }

            /**
             * Each has method tests the same bit that computeSerializedSize and writeTo test for
             * that field.
             */
            public boolean hasBegin()
            {
                return (bitField0_ & 0x80) != 0;
            }

            public boolean hasCid()
            {
                return (bitField0_ & 0x4) != 0;
            }

            public boolean hasDetail()
            {
                return (bitField0_ & 0x20) != 0;
            }

            public boolean hasId()
            {
                return (bitField0_ & 0x1) != 0;
            }

            public boolean hasName()
            {
                return (bitField0_ & 0x8) != 0;
            }

            public boolean hasNick()
            {
                return (bitField0_ & 0x10) != 0;
            }

            public boolean hasSize()
            {
                return (bitField0_ & 0x100) != 0;
            }

            public boolean hasStatus()
            {
                return (bitField0_ & 0x200) != 0;
            }

            public boolean hasType()
            {
                return (bitField0_ & 0x40) != 0;
            }

            public boolean hasUid()
            {
                return (bitField0_ & 0x2) != 0;
            }

            /**
             * Numeric setters accept any value without checks and only record presence.
             */
            public HistoryContent setBegin(int value)
            {
                begin_ = value;
                bitField0_ = (bitField0_ | 0x80);
                return this;
            }

            public HistoryContent setCid(long value)
            {
                cid_ = value;
                bitField0_ = (bitField0_ | 0x4);
                return this;
            }

            /**
             * String setters throw NullPointerException on null before changing either the value
             * or the mask.
             */
            public HistoryContent setDetail(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                detail_ = value;
                bitField0_ = (bitField0_ | 0x20);
                return this;
            }

            public HistoryContent setId(long value)
            {
                id_ = value;
                bitField0_ = (bitField0_ | 0x1);
                return this;
            }

            public HistoryContent setName(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                name_ = value;
                bitField0_ = (bitField0_ | 0x8);
                return this;
            }

            public HistoryContent setNick(String value)
            {
                if(value == null)
                {
                    throw new NullPointerException();
                }
                nick_ = value;
                bitField0_ = (bitField0_ | 0x10);
                return this;
            }

            public HistoryContent setSize(int value)
            {
                size_ = value;
                bitField0_ = (bitField0_ | 0x100);
                return this;
            }

            public HistoryContent setStatus(int value)
            {
                status_ = value;
                bitField0_ = (bitField0_ | 0x200);
                return this;
            }

            public HistoryContent setType(int value)
            {
                type_ = value;
                bitField0_ = (bitField0_ | 0x40);
                return this;
            }

            public HistoryContent setUid(long value)
            {
                uid_ = value;
                bitField0_ = (bitField0_ | 0x2);
                return this;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException
            {
                // Writes fields in ascending number under the same bit tests as
                // computeSerializedSize, keeping the declared and written sizes equal.
                if((bitField0_ & 0x1) != 0)
                {
                    output.writeUInt64(1, id_);
                }
                if((bitField0_ & 0x2) != 0)
                {
                    output.writeUInt64(2, uid_);
                }
                if((bitField0_ & 0x4) != 0)
                {
                    output.writeUInt64(3, cid_);
                }
                if((bitField0_ & 0x8) != 0)
                {
                    output.writeString(4, name_);
                }
                if((bitField0_ & 0x10) != 0)
                {
                    output.writeString(5, nick_);
                }
                if((bitField0_ & 0x20) != 0)
                {
                    output.writeString(6, detail_);
                }
                if((bitField0_ & 0x40) != 0)
                {
                    output.writeInt32(7, type_);
                }
                if((bitField0_ & 0x80) != 0)
                {
                    output.writeInt32(8, begin_);
                }
                if((bitField0_ & 0x100) != 0)
                {
                    output.writeInt32(9, size_);
                }
                if((bitField0_ & 0x200) != 0)
                {
                    // Writes status_ as an unsigned 32-bit varint, matching the uint32 size
                    // computed earlier.
                    output.writeUInt32(10, status_);
                }
                super.writeTo(output);
            }

            @Override
            public HistoryContent mergeFrom(CodedInputByteBufferNano input)
                    throws IOException
            {
                while(true)
                {
                    // Parsing stops at tag 0, at a nested limit or when an unknown-field skip
                    // returns false.
                    int tag = input.readTag();
                    switch(tag)
                    {
                        case 0:
                            return this;
                        default:
                        {
                            if(WireFormatNano.parseUnknownField(input, tag))
                            {
                                continue;
                            }
                            return this;
                        }
                        // Tag 8 is field 1 as a varint, since (1 << 3) | 0 = 8.
                        case 8:
                        {
                            id_ = input.readUInt64();
                            bitField0_ = (bitField0_ | 0x1);
                            break;
                        }
                        case 16:
                        {
                            uid_ = input.readUInt64();
                            bitField0_ = (bitField0_ | 0x2);
                            break;
                        }
                        case 24:
                        {
                            cid_ = input.readUInt64();
                            bitField0_ = (bitField0_ | 0x4);
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2, since (4 << 3) | 2 = 34.
                        case 34:
                        {
                            name_ = input.readString();
                            bitField0_ = (bitField0_ | 0x8);
                            break;
                        }
                        case 42:
                        {
                            nick_ = input.readString();
                            bitField0_ = (bitField0_ | 0x10);
                            break;
                        }
                        case 50:
                        {
                            detail_ = input.readString();
                            bitField0_ = (bitField0_ | 0x20);
                            break;
                        }
                        case 56:
                        {
                            type_ = input.readInt32();
                            bitField0_ = (bitField0_ | 0x40);
                            break;
                        }
                        case 64:
                        {
                            begin_ = input.readInt32();
                            bitField0_ = (bitField0_ | 0x80);
                            break;
                        }
                        case 72:
                        {
                            size_ = input.readInt32();
                            bitField0_ = (bitField0_ | 0x100);
                            break;
                        }
                        // Tag 80 is field 10 as a varint. readUInt32 returns the raw 32 bits, so a
                        // value above Integer.MAX_VALUE comes back negative from getStatus.
                        case 80:
                        {
                            status_ = input.readUInt32();
                            bitField0_ = (bitField0_ | 0x200);
                            break;
                        }
                    }
                }
            }

            /**
             * Creates a fresh entry and merges into it until the stream or the enclosing limit
             * yields tag 0.
             */
            public static HistoryContent parseFrom(CodedInputByteBufferNano input)
                    throws IOException
            {
                return new HistoryContent().mergeFrom(input);
            }
        }
    }
}
