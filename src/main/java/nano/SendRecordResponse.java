/*
 * Models a response carrying a nested request, a 64-bit id and an STS_OSS message of seven
 * optional fields, and converts each message to and from the protocol buffers wire format. Scalar
 * and string fields are private behind bitField0_ has-bits, which setters and mergeFrom set and
 * the clear methods drop; only fields whose bit is set are counted and written. Message fields are
 * public and count as present when non-null. computeSerializedSize and writeTo must test the same
 * fields under the same field numbers, because writeMessage takes each nested length prefix from
 * the size computed beforehand.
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
 * The interface holds no members of its own and only groups SendRecord_Response and its nested
 * STS_OSS under one outer name.
 */
public interface SendRecordResponse
{
    /**
     * Response message with three optional fields: input (field 1, nested message), id (field 2,
     * int64 varint) and token (field 3, nested STS_OSS). Only id carries a has-bit; each message
     * field is present exactly when its reference is non-null.
     */
    public static final class SendRecord_Response extends MessageNano
    {
        /**
         * Zero-length array shared by every caller of emptyArray; it is volatile so a thread that
         * sees it non-null also sees the fully built array.
         */
        private static volatile SendRecord_Response[] _emptyArray;
        /**
         * Bit 1 records whether id was set, so an explicitly set id of 0 is still written while an
         * unset id is left out.
         */
        private int bitField0_;

        /**
         * Public and nullable: null means field 1 is absent, and it is then neither counted nor
         * written.
         */
        public SendRecordRequest.SendRecord_Request input;
        private long id_;
        /**
         * Public and nullable like input; mergeFrom creates it on the first field 3 it meets and
         * merges later occurrences into the same instance.
         */
        public STS_OSS token;
        /**
         * Calling clear here gives a new message the same state as one that has just been cleared:
         * no has-bits, null message fields and a cached size marked for recomputation.
         */
        public SendRecord_Response()
        {
            clear();
        }
        /**
         * Lazily builds the shared empty array with double-checked locking on the library's
         * lazy-init lock, so once it is published every caller gets the same instance.
         */
        public static SendRecord_Response[] emptyArray()
        {
            if (_emptyArray == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null)
                    {
                        _emptyArray = new SendRecord_Response[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Parses a whole byte array into a fresh message through the library's static mergeFrom
         * helper, which reports malformed input as InvalidProtocolBufferNanoException.
         */
        public static SendRecord_Response parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SendRecord_Response(), bs);
        }

        /**
         * Resets every field to its default and drops all has-bits; it returns this so calls can
         * be chained, and the constructor relies on it for initial state.
         */
        public SendRecord_Response clear()
        {
            bitField0_ = 0;
            input = null;
            id_ = 0;
            token = null;
            // A negative cached size tells the base class that the serialized size must be
            // recomputed before it is used again.
            cachedSize = -1;
            return this;
        }

        /**
         * -2 is ~1 in two's complement, so the AND clears only bit 1 and leaves every other bit as
         * it was.
         */
        public SendRecord_Response clearId() {
            this.id_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        protected int computeSerializedSize()
        {
            // Starts from whatever the base class counts, then adds each present field in
            // field-number order, mirroring writeTo.
            int computeSerializedSize = super.computeSerializedSize();
            SendRecordRequest.SendRecord_Request input = this.input;
            if (input != null) {
                // computeMessageSize counts the tag byte, the length prefix and the nested
                // message's own size, and in doing so caches that size on input for the later
                // writeMessage call.
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, input);
            }
            // Only a set has-bit adds the id: setId(0) adds 2 bytes (one tag byte for tag 16 and
            // one varint byte for 0), while setId(-1) adds 11 because a negative int64 is
            // sign-extended into a ten-byte varint.
            if ((this.bitField0_ & 1) != 0) {
                // The same field number and the same helper family as the writeInt64 call in writeTo must
                // be kept, or the computed size will not match the bytes actually written.
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.id_);
            }
            STS_OSS token = this.token;
            // The token term comes last, matching its place after id in writeTo.
            return token != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, token) : computeSerializedSize;
        }

        /**
         * Returns 0 when the id was never set or was cleared; hasId tells that case apart from an
         * explicit 0.
         */
        public long getId()
        {
            return this.id_;
        }

        public boolean hasId()
        {
            return (this.bitField0_ & 1) != 0;
        }
        /**
         * Sets the has-bit together with the value, so 0 or a negative id is then written too;
         * returns this for chaining.
         */
        public SendRecord_Response setId(long id) {
            this.id_ = id;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order, skipping null messages and an unset id
         * under exactly the conditions computeSerializedSize uses to count them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException
        {
            SendRecordRequest.SendRecord_Request input = this.input;
            if (input != null) {
                codedOutputByteBufferNano.writeMessage(1, input);
            }
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(2, this.id_);
            }
            STS_OSS token = this.token;
            if (token != null) {
                codedOutputByteBufferNano.writeMessage(3, token);
            }
            // The base class write comes after this message's own fields.
            super.writeTo(codedOutputByteBufferNano);
        }
        /**
         * Stream variant: merges into a new message from the current position until readTag
         * returns 0 or an end-group tag is met.
         */
        public static SendRecord_Response parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
        {
            return new SendRecord_Response().mergeFrom(codedInputByteBufferNano);
        }

        /**
         * Reads tags one at a time and dispatches on the full tag value, where tag = (fieldNumber
         * << 3) | wireType; a later scalar overwrites an earlier one, and a repeated message field
         * merges into the same object.
         */
        @Override
        public SendRecord_Response mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
        {
            while (true)
            {
                // readTag returns 0 at the end of the input, or at the end of the length limit
                // when this message is being read through readMessage as a nested field.
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag != 0)
                {
                    // 10 = (1 << 3) | 2: field 1 with the length-delimited wire type, the input
                    // message.
                    if (readTag != 10)
                    {
                        // 16 = (2 << 3) | 0: field 2 as a varint, the id.
                        if (readTag != 16) {
                            // 26 = (3 << 3) | 2: field 3, length-delimited, the token message.
                            if (readTag != 26) {
                                // Any other tag is skipped and its data dropped; parseUnknownField
                                // returns false for an end-group tag, which ends this message's
                                // parse.
                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                    return this;
                                }
                            } else {
                                // An existing token is reused so that a second field 3 in the same
                                // stream merges its fields into the first instead of replacing it.
                                if (this.token == null) {
                                    this.token = new STS_OSS();
                                }
                                codedInputByteBufferNano.readMessage(this.token);
                            }
                        } else {
                            // A later field 2 overwrites an earlier one; the has-bit is set so the
                            // parsed id, even 0, is written back out.
                            this.id_ = codedInputByteBufferNano.readInt64();
                            this.bitField0_ |= 1;
                        }
                    }
                    else
                    {
                        // Same reuse rule as token: input is created only when null and is then
                        // merged into.
                        if (this.input == null)
                        {
                            this.input = new SendRecordRequest.SendRecord_Request();
                        }
                        codedInputByteBufferNano.readMessage(this.input);
                    }
                } 
                else
                {
                    return this;
                }
            }
        }

        /**
         * Nested message of seven optional fields: six strings (fields 1 to 6) and one uint32
         * (field 7). Each field owns one has-bit, and presence is decided by that bit alone, not
         * by whether the string is empty.
         */
        public static final class STS_OSS extends MessageNano
        {
            private static volatile STS_OSS[] _emptyArray;
            private String accessKeyId_;
            private String accessKeySecret_;
            /**
             * Has-bit layout: accessKeyId 1, accessKeySecret 2, securityToken 4, endPoint 8,
             * bucketName 16, bucketDomain 32, expirationTime 64; the bits follow field numbers,
             * not the order of these declarations.
             */
            private int bitField0_;
            private String bucketDomain_;
            private String bucketName_;
            private String endPoint_;
            private int expirationTime_;
            private String securityToken_;
            public STS_OSS()
            {
                clear();
            }
            /**
             * Same double-checked lazy creation of a shared zero-length array as in the outer
             * class.
             */
            public static STS_OSS[] emptyArray()
            {
                if (_emptyArray == null)
                {
                    synchronized (InternalNano.LAZY_INIT_LOCK)
                    {
                        if (_emptyArray == null)
                        {
                            _emptyArray = new STS_OSS[0];
                        }
                    }
                }
                return _emptyArray;
            }
            public static STS_OSS parseFrom(byte[] bs) throws InvalidProtocolBufferNanoException
            {
                return MessageNano.mergeFrom(new STS_OSS(), bs);
            }
            /**
             * Strings reset to the empty string rather than null, and bitField0_ = 0 marks all
             * seven fields absent.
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
             * Each clear method resets one value and ANDs out its bit with the bit's complement:
             * -2 = ~1, -3 = ~2, -5 = ~4, -9 = ~8, -17 = ~16, -33 = ~32 and -65 = ~64.
             */
            public STS_OSS clearAccessKeyId() {
                this.accessKeyId_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public STS_OSS clearAccessKeySecret() {
                this.accessKeySecret_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public STS_OSS clearBucketDomain() {
                this.bucketDomain_ = "";
                this.bitField0_ &= -33;
                return this;
            }

            public STS_OSS clearBucketName() {
                this.bucketName_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            public STS_OSS clearEndPoint() {
                this.endPoint_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public STS_OSS clearExpirationTime() {
                this.expirationTime_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            public STS_OSS clearSecurityToken() {
                this.securityToken_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Adds each string whose has-bit is set, in field order 1 to 6, then expirationTime as
             * field 7; the same bit tests guard the writes in writeTo.
             */
            @Override
            protected int computeSerializedSize()
            {
                int computeSerializedSize = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // computeStringSize counts one tag byte, a varint length and the UTF-8 bytes,
                    // so an accessKeyId that is set but empty still costs 2 bytes.
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.accessKeyId_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.accessKeySecret_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.securityToken_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.endPoint_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.bucketName_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.bucketDomain_);
                }
                // expirationTime is counted as an unsigned 32-bit varint: 300 needs 2 varint bytes
                // plus the tag byte, and a negative int needs 5 varint bytes because its bits are
                // read as a large unsigned value.
                return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(7, this.expirationTime_) : computeSerializedSize;
            }

            /**
             * Getters return the stored value whether or not its has-bit is set, so an unset
             * string reads as the empty string; the matching has method tells absence apart.
             */
            public String getAccessKeyId()
            {
                return this.accessKeyId_;
            }

            public String getAccessKeySecret()
            {
                return this.accessKeySecret_;
            }

            public String getBucketDomain()
            {
                return this.bucketDomain_;
            }

            public String getBucketName()
            {
                return this.bucketName_;
            }

            public String getEndPoint()
            {
                return this.endPoint_;
            }

            public int getExpirationTime()
            {
                return this.expirationTime_;
            }

            public String getSecurityToken()
            {
                return this.securityToken_;
            }

            /**
             * Each has method tests the bit listed on bitField0_.
             */
            public boolean hasAccessKeyId()
            {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasAccessKeySecret()
            {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean hasBucketDomain()
            {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean hasBucketName()
            {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean hasEndPoint()
            {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasExpirationTime()
            {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean hasSecurityToken()
            {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Setters reject null through Objects.requireNonNull, which throws
             * NullPointerException before anything changes, and then set the has-bit, so an empty
             * string passed here is still written.
             */
            public STS_OSS setAccessKeyId(String accessKeyId)
            {
                Objects.requireNonNull(accessKeyId);
                this.accessKeyId_ = accessKeyId;
                this.bitField0_ |= 1;
                return this;
            }

            public STS_OSS setAccessKeySecret(String accessKeySecret)
            {
                Objects.requireNonNull(accessKeySecret);
                this.accessKeySecret_ = accessKeySecret;
                this.bitField0_ |= 2;
                return this;
            }

            public STS_OSS setBucketDomain(String bucketDomain)
            {
                Objects.requireNonNull(bucketDomain);
                this.bucketDomain_ = bucketDomain;
                this.bitField0_ |= 32;
                return this;
            }

            public STS_OSS setBucketName(String bucketName)
            {
                Objects.requireNonNull(bucketName);
                this.bucketName_ = bucketName;
                this.bitField0_ |= 16;
                return this;
            }

            public STS_OSS setEndPoint(String endPoint)
            {
                Objects.requireNonNull(endPoint);
                this.endPoint_ = endPoint;
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * No range check: any int is stored and marks field 7 present.
             */
            public STS_OSS setExpirationTime(int expirationTime)
            {
                this.expirationTime_ = expirationTime;
                this.bitField0_ |= 64;
                return this;
            }

            public STS_OSS setSecurityToken(String securityToken)
            {
                Objects.requireNonNull(securityToken);
                this.securityToken_ = securityToken;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Writes fields 1 to 7 in ascending order under the same has-bit tests used for the
             * size, then lets the base class write.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException
            {
                if ((this.bitField0_ & 1) != 0) {
                    codedOutputByteBufferNano.writeString(1, this.accessKeyId_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    codedOutputByteBufferNano.writeString(2, this.accessKeySecret_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    codedOutputByteBufferNano.writeString(3, this.securityToken_);
                }
                if ((this.bitField0_ & 8) != 0) {
                    codedOutputByteBufferNano.writeString(4, this.endPoint_);
                }
                if ((this.bitField0_ & 16) != 0) {
                    codedOutputByteBufferNano.writeString(5, this.bucketName_);
                }
                if ((this.bitField0_ & 32) != 0) {
                    codedOutputByteBufferNano.writeString(6, this.bucketDomain_);
                }
                if ((this.bitField0_ & 64) != 0) {
                    codedOutputByteBufferNano.writeUInt32(7, this.expirationTime_);
                }
                super.writeTo(codedOutputByteBufferNano);
            }
            public static STS_OSS parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
            {
                return new STS_OSS().mergeFrom(codedInputByteBufferNano);
            }

            /**
             * Same tag loop as the outer class: 10, 18, 26, 34, 42 and 50 are the length-delimited
             * strings of fields 1 to 6, and 56 = (7 << 3) | 0 is the varint expirationTime.
             */
            @Override
            public STS_OSS mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException
            {
                while (true)
                {
                    int readTag = codedInputByteBufferNano.readTag();
                    if (readTag != 0)
                    {
                        if (readTag != 10)
                        {
                            if (readTag != 18)
                            {
                                if (readTag != 26)
                                {
                                    if (readTag != 34)
                                    {
                                        if (readTag != 42)
                                        {
                                            if (readTag != 50)
                                            {
                                                if (readTag != 56) {
                                                    // Unknown tags are skipped and their data lost,
                                                    // since this class keeps no store for unknown
                                                    // fields.
                                                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                        return this;
                                                    }
                                                } else {
                                                    // readUInt32 returns the raw 32 bits as an int, so a
                                                    // value written from a negative int reads back as
                                                    // the same negative int.
                                                    this.expirationTime_ = codedInputByteBufferNano.readUInt32();
                                                    this.bitField0_ |= 64;
                                                }
                                            } 
                                            else
                                            {
                                                this.bucketDomain_ = codedInputByteBufferNano.readString();
                                                this.bitField0_ |= 32;
                                            }
                                        }
                                        else
                                        {
                                            this.bucketName_ = codedInputByteBufferNano.readString();
                                            this.bitField0_ |= 16;
                                        }
                                    } 
                                    else
                                    {
                                        this.endPoint_ = codedInputByteBufferNano.readString();
                                        this.bitField0_ |= 8;
                                    }
                                }
                                else
                                {
                                    this.securityToken_ = codedInputByteBufferNano.readString();
                                    this.bitField0_ |= 4;
                                }
                            } 
                            else
                            {
                                this.accessKeySecret_ = codedInputByteBufferNano.readString();
                                this.bitField0_ |= 2;
                            }
                        } 
                        else
                        {
                            this.accessKeyId_ = codedInputByteBufferNano.readString();
                            this.bitField0_ |= 1;
                        }
                    } 
                    else
                    {
                        return this;
                    }
                }
            }
        }
    }
}
