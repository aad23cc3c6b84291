/*
 * Defines a protocol-buffer login request message and the four small messages it can carry, all
 * built on the nano MessageNano runtime. Each message keeps the presence of its scalar fields in a
 * bitField0_ int: setters and mergeFrom set bits, clear methods reset them, and
 * computeSerializedSize and writeTo emit only fields whose bit is set, in ascending field-number
 * order. The outer message adds an optional version message at field 11, which counts as present
 * when non-null, and a one-of login detail at fields 12 to 16, tracked by loginDetailCase_ so that
 * only one branch is held at a time. Parsing goes through parseFrom, which builds a freshly
 * cleared instance and hands it to mergeFrom; that loop reads tags until the input returns 0.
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
 * The interface declares no members of its own and only encloses the request class, so callers
 * name it as ClassicsUserLoginRequest.ClassicsUserLogin_Request.
 */
public interface ClassicsUserLoginRequest {
    /**
     * Ten scalar fields, numbered 1 to 10, share the presence bits in bitField0_. versionDetail at
     * field 11 has no bit and counts as present when non-null. Fields 12 to 16 form a one-of in
     * which setting or parsing any branch drops the branch held before.
     */
    public static final class ClassicsUserLogin_Request extends MessageNano {
        /**
         * These constants match the values compared against loginDetailCase_; WEBO_ID is 16 and
         * WECHAT_ID is 15, so their declaration order differs from field-number order.
         */
        public static final int ANONYMOUS_DEVICE_FIELD_NUMBER = 12;
        public static final int NAME_PASSWORD_FIELD_NUMBER = 13;
        public static final int QQ_ID_FIELD_NUMBER = 14;
        public static final int WEBO_ID_FIELD_NUMBER = 16;
        public static final int WECHAT_ID_FIELD_NUMBER = 15;
        /**
         * Shared zero-length array created on first use by emptyArray(); volatile so that a thread
         * skipping the lock still sees the fully built array.
         */
        private static volatile ClassicsUserLogin_Request[] _emptyArray;
        /**
         * Bit 1 is sessionId, 2 iosIdfa, 4 channelId, 8 modelType, 16 platformNumber, 32
         * productId, 64 smsAuth, 128 deviceName, 256 osVersion and 512 deviceUuid. A field set to
         * 0 or "" keeps its bit and is still written; a cleared field is not written.
         */
        private int bitField0_;
        private int channelId_;
        private String deviceName_;
        private String deviceUuid_;
        private String iosIdfa_;
        /**
         * Holds the active one-of branch as a plain Object: an anonymity for case 12, a common for
         * 13 and an authorization for 14, 15 and 16. The getters' casts depend on this pairing
         * with loginDetailCase_.
         */
        private Object loginDetail_;
        /**
         * 0 means no branch is held; otherwise it equals the field number, 12 to 16, of the object
         * in loginDetail_. Every method that changes one of the two fields also changes the other.
         */
        private int loginDetailCase_;
        private String modelType_;
        private String osVersion_;
        private int platformNumber_;
        private int productId_;
        private int sessionId_;
        private int smsAuth_;
        /**
         * Public, with no presence bit: callers may assign it directly, and null means absent, so
         * the size and write methods skip field 11 entirely.
         */
        public version versionDetail;

        /**
         * Message with no fields of its own. As branch 12 its presence lives only in the outer
         * loginDetailCase_, and on the wire it costs just a tag and a zero length.
         */
        public static final class anonymity extends MessageNano {
            private static volatile anonymity[] _emptyArray;

            public anonymity() {
                clear();
            }

            /**
             * Double-checked locking: the outer test skips the shared InternalNano.LAZY_INIT_LOCK
             * once the array exists, and the inner test keeps two racing threads from each
             * creating one.
             */
            public static anonymity[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new anonymity[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new cleared instance; malformed bytes surface as
             * InvalidProtocolBufferNanoException rather than a partial message.
             */
            public static anonymity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new anonymity(), data);
            }

            public anonymity clear() {
                // -1 marks the cached serialized size as stale so that the next getSerializedSize
                // call recomputes it.
                this.cachedSize = -1;
                return this;
            }

            public static anonymity parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new anonymity().mergeFrom(input);
            }

            @Override
            public anonymity mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // With no known fields, every tag goes to parseUnknownField, which skips its
                // payload. The loop ends on tag 0, meaning end of input, or when parseUnknownField
                // returns false.
                int tag;
                do {
                    tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                } while (WireFormatNano.parseUnknownField(input, tag));
                return this;
            }
        }

        /**
         * Three optional strings: nick at field 1 (bit 1), id at field 2 (bit 2) and reserve at
         * field 3 (bit 4). The outer message uses this class for branches 14, 15 and 16, so only
         * loginDetailCase_ tells those branches apart.
         */
        public static final class authorization extends MessageNano {
            private static volatile authorization[] _emptyArray;
            private int bitField0_;
            private String id_;
            private String nick_;
            private String reserve_;

            public authorization() {
                clear();
            }

            public static authorization[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new authorization[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static authorization parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new authorization(), data);
            }

            /**
             * Resets every string to "" rather than null, so getters never return null, and drops
             * all bits so each has method returns false. The constructor relies on this for its
             * start state.
             */
            public authorization clear() {
                this.bitField0_ = 0;
                this.nick_ = "";
                this.id_ = "";
                this.reserve_ = "";
                this.cachedSize = -1;
                return this;
            }

            public String getNick() {
                return this.nick_;
            }

            public authorization setNick(String value) {
                // requireNonNull throws NullPointerException before anything is assigned, so a
                // null argument leaves both the value and the bit unchanged.
                this.nick_ = Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                return this;
            }

            public boolean hasNick() {
                return (this.bitField0_ & 1) != 0;
            }

            public authorization clearNick() {
                this.nick_ = "";
                // -2 is ~1 in two's complement, so only the nick bit is dropped and the other two
                // survive.
                this.bitField0_ &= -2;
                return this;
            }

            public String getId() {
                return this.id_;
            }

            public authorization setId(String value) {
                this.id_ = Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                return this;
            }

            public boolean hasId() {
                return (this.bitField0_ & 2) != 0;
            }

            public authorization clearId() {
                this.id_ = "";
                // -3 is ~2, which drops only the id bit.
                this.bitField0_ &= -3;
                return this;
            }

            public String getReserve() {
                return this.reserve_;
            }

            public authorization setReserve(String value) {
                this.reserve_ = Objects.requireNonNull(value);
                this.bitField0_ |= 4;
                return this;
            }

            public boolean hasReserve() {
                return (this.bitField0_ & 4) != 0;
            }

            public authorization clearReserve() {
                this.reserve_ = "";
                // -5 is ~4, which drops only the reserve bit.
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Adds a tag, a length prefix and the UTF-8 bytes for each string whose bit is
                // set. Example: with only nick = "ab" set, that is 1 tag byte, 1 length byte and 2
                // data bytes, 4 in all.
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.nick_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.id_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    // Returning here gives the same total as adding and falling through to the
                    // final return.
                    return size + CodedOutputByteBufferNano.computeStringSize(3, this.reserve_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Writes in the same field order and under the same bit tests that
                // computeSerializedSize counted; the two methods must stay in step.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.nick_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.id_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(3, this.reserve_);
                }
                super.writeTo(output);
            }

            public static authorization parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new authorization().mergeFrom(input);
            }

            @Override
            public authorization mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Each tag is field number << 3 | wire type, and strings use wire type 2: 10 =
                // 1<<3|2 for nick, 18 for id and 26 for reserve. A field that repeats keeps its
                // last value. No clear is done first, so fields absent from the input keep their
                // earlier values.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                this.reserve_ = input.readString();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.id_ = input.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.nick_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                }
                return this;
            }
        }

        /**
         * Two optional strings: name at field 1 (bit 1) and password at field 2 (bit 2); the outer
         * message holds one as branch 13.
         */
        public static final class common extends MessageNano {
            private static volatile common[] _emptyArray;
            private int bitField0_;
            private String name_;
            private String password_;

            public common() {
                clear();
            }

            public static common[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new common[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static common parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new common(), data);
            }

            /**
             * Strings start as "" so the getters never return null; the bits are dropped so both
             * has methods report absent.
             */
            public common clear() {
                this.bitField0_ = 0;
                this.name_ = "";
                this.password_ = "";
                this.cachedSize = -1;
                return this;
            }

            public String getName() {
                return this.name_;
            }

            public common setName(String value) {
                this.name_ = Objects.requireNonNull(value);
                this.bitField0_ |= 1;
                return this;
            }

            public boolean hasName() {
                return (this.bitField0_ & 1) != 0;
            }

            public common clearName() {
                this.name_ = "";
                // -2 is ~1, dropping only the name bit.
                this.bitField0_ &= -2;
                return this;
            }

            public String getPassword() {
                return this.password_;
            }

            public common setPassword(String value) {
                this.password_ = Objects.requireNonNull(value);
                this.bitField0_ |= 2;
                return this;
            }

            public boolean hasPassword() {
                return (this.bitField0_ & 2) != 0;
            }

            public common clearPassword() {
                this.password_ = "";
                // -3 is ~2, dropping only the password bit.
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: name "a" and password "bc" both set add (1 tag + 1 length + 1) + (1 tag
                // + 1 length + 2) = 7 bytes.
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    return size + CodedOutputByteBufferNano.computeStringSize(2, this.password_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Field order and bit tests mirror computeSerializedSize, so the written length
                // matches the computed one.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.name_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.password_);
                }
                super.writeTo(output);
            }

            public static common parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new common().mergeFrom(input);
            }

            @Override
            public common mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Tag 10 is name and tag 18 is password, both wire type 2. Any other tag is
                // skipped; parsing stops on tag 0 or when parseUnknownField returns false.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag != 10) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            this.password_ = input.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.name_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                }
                return this;
            }
        }

        /**
         * Three optional int32 values: major at field 1 (bit 1), minor at field 2 (bit 2) and
         * build at field 3 (bit 4), all varint-encoded. The outer message holds one in
         * versionDetail at field 11.
         */
        public static final class version extends MessageNano {
            private static volatile version[] _emptyArray;
            private int bitField0_;
            private int build_;
            private int major_;
            private int minor_;

            public version() {
                clear();
            }

            public static version[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new version[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public static version parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new version(), data);
            }

            /**
             * Zeroes the values and bits together so a reused instance reads as empty both through
             * the getters and on the wire.
             */
            public version clear() {
                this.bitField0_ = 0;
                this.major_ = 0;
                this.minor_ = 0;
                this.build_ = 0;
                this.cachedSize = -1;
                return this;
            }

            public int getMajor() {
                return this.major_;
            }

            public version setMajor(int value) {
                this.major_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            public boolean hasMajor() {
                return (this.bitField0_ & 1) != 0;
            }

            public version clearMajor() {
                this.major_ = 0;
                // -2 is ~1, dropping only the major bit.
                this.bitField0_ &= -2;
                return this;
            }

            public int getMinor() {
                return this.minor_;
            }

            public version setMinor(int value) {
                this.minor_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public boolean hasMinor() {
                return (this.bitField0_ & 2) != 0;
            }

            public version clearMinor() {
                this.minor_ = 0;
                // -3 is ~2, dropping only the minor bit.
                this.bitField0_ &= -3;
                return this;
            }

            public int getBuild() {
                return this.build_;
            }

            public version setBuild(int value) {
                this.build_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            public boolean hasBuild() {
                return (this.bitField0_ & 4) != 0;
            }

            public version clearBuild() {
                this.build_ = 0;
                // -5 is ~4, dropping only the build bit.
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            protected int computeSerializedSize() {
                // Example: setMajor(2) and setMinor(0) give 1 tag byte + 1 value byte for each, 4
                // bytes; the zero minor still counts because its bit is set. A negative int32 is
                // sign-extended to a 10-byte varint, so setMajor(-1) alone adds 11 bytes.
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    // The size call computeInt32Size, the writer writeInt32 and the reader readInt32 must stay paired for every
                    // varint field, or the size and the output will not match.
                    size += CodedOutputByteBufferNano.computeInt32Size(1, this.major_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.minor_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    return size + CodedOutputByteBufferNano.computeInt32Size(3, this.build_);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // Written in field order under the same bit tests computeSerializedSize used.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.major_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.minor_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt32(3, this.build_);
                }
                super.writeTo(output);
            }

            public static version parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new version().mergeFrom(input);
            }

            @Override
            public version mergeFrom(CodedInputByteBufferNano input) throws IOException {
                // Varint fields use wire type 0, so the tags are 8 = 1<<3|0 for major, 16 for
                // minor and 24 for build. A later repeat overwrites the value. Other tags are
                // skipped.
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag != 8) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                this.build_ = input.readInt32();
                                this.bitField0_ |= 4;
                            }
                        } else {
                            this.minor_ = input.readInt32();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        this.major_ = input.readInt32();
                        this.bitField0_ |= 1;
                    }
                }
                return this;
            }
        }

        /**
         * Through clear(), a new request starts with "" strings, zero ints, a null versionDetail
         * and no one-of branch.
         */
        public ClassicsUserLogin_Request() {
            clear();
        }

        public static ClassicsUserLogin_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClassicsUserLogin_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ClassicsUserLogin_Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClassicsUserLogin_Request(), data);
        }

        /**
         * Resets all ten scalars and their bits, drops versionDetail and the one-of, and marks the
         * cached size stale. mergeFrom never clears, so calling this before reusing an instance
         * keeps values from a prior message out of the next one.
         */
        public ClassicsUserLogin_Request clear() {
            this.bitField0_ = 0;
            this.sessionId_ = 0;
            this.iosIdfa_ = "";
            this.channelId_ = 0;
            this.modelType_ = "";
            this.platformNumber_ = 0;
            this.productId_ = 0;
            this.smsAuth_ = 0;
            this.deviceName_ = "";
            this.osVersion_ = "";
            this.deviceUuid_ = "";
            this.versionDetail = null;
            // Resets the case and the held object together, so no branch getter can return the
            // object that was dropped.
            clearLoginDetail();
            this.cachedSize = -1;
            return this;
        }

        public int getSessionId() {
            return this.sessionId_;
        }

        /**
         * Any int is accepted. The field is written and read as uint32, so a negative value goes
         * out as its unsigned 32-bit pattern and reads back as the same int.
         */
        public ClassicsUserLogin_Request setSessionId(int value) {
            this.sessionId_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasSessionId() {
            return (this.bitField0_ & 1) != 0;
        }

        public ClassicsUserLogin_Request clearSessionId() {
            this.sessionId_ = 0;
            // -2 is ~1, dropping only the sessionId bit.
            this.bitField0_ &= -2;
            return this;
        }

        public String getIosIdfa() {
            return this.iosIdfa_;
        }

        public ClassicsUserLogin_Request setIosIdfa(String value) {
            // A null argument throws before the bit is set, leaving the earlier value in place.
            this.iosIdfa_ = Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasIosIdfa() {
            return (this.bitField0_ & 2) != 0;
        }

        public ClassicsUserLogin_Request clearIosIdfa() {
            this.iosIdfa_ = "";
            // -3 is ~2, dropping only the iosIdfa bit.
            this.bitField0_ &= -3;
            return this;
        }

        public int getChannelId() {
            return this.channelId_;
        }

        public ClassicsUserLogin_Request setChannelId(int value) {
            this.channelId_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasChannelId() {
            return (this.bitField0_ & 4) != 0;
        }

        public ClassicsUserLogin_Request clearChannelId() {
            this.channelId_ = 0;
            // -5 is ~4, dropping only the channelId bit.
            this.bitField0_ &= -5;
            return this;
        }

        public String getModelType() {
            return this.modelType_;
        }

        public ClassicsUserLogin_Request setModelType(String value) {
            this.modelType_ = Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            return this;
        }

        public boolean hasModelType() {
            return (this.bitField0_ & 8) != 0;
        }

        public ClassicsUserLogin_Request clearModelType() {
            this.modelType_ = "";
            // -9 is ~8, dropping only the modelType bit.
            this.bitField0_ &= -9;
            return this;
        }

        public int getPlatformNumber() {
            return this.platformNumber_;
        }

        public ClassicsUserLogin_Request setPlatformNumber(int value) {
            this.platformNumber_ = value;
            this.bitField0_ |= 16;
            return this;
        }

        public boolean hasPlatformNumber() {
            return (this.bitField0_ & 16) != 0;
        }

        public ClassicsUserLogin_Request clearPlatformNumber() {
            this.platformNumber_ = 0;
            // -17 is ~16, dropping only the platformNumber bit.
            this.bitField0_ &= -17;
            return this;
        }

        public int getProductId() {
            return this.productId_;
        }

        public ClassicsUserLogin_Request setProductId(int value) {
            this.productId_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        public boolean hasProductId() {
            return (this.bitField0_ & 32) != 0;
        }

        public ClassicsUserLogin_Request clearProductId() {
            this.productId_ = 0;
            // -33 is ~32, dropping only the productId bit.
            this.bitField0_ &= -33;
            return this;
        }

        public int getSmsAuth() {
            return this.smsAuth_;
        }

        public ClassicsUserLogin_Request setSmsAuth(int value) {
            this.smsAuth_ = value;
            this.bitField0_ |= 64;
            return this;
        }

        public boolean hasSmsAuth() {
            return (this.bitField0_ & 64) != 0;
        }

        public ClassicsUserLogin_Request clearSmsAuth() {
            this.smsAuth_ = 0;
            // -65 is ~64, dropping only the smsAuth bit.
            this.bitField0_ &= -65;
            return this;
        }

        public String getDeviceName() {
            return this.deviceName_;
        }

        public ClassicsUserLogin_Request setDeviceName(String value) {
            this.deviceName_ = Objects.requireNonNull(value);
            this.bitField0_ |= 128;
            return this;
        }

        public boolean hasDeviceName() {
            return (this.bitField0_ & 128) != 0;
        }

        public ClassicsUserLogin_Request clearDeviceName() {
            this.deviceName_ = "";
            // -129 is ~128, dropping only the deviceName bit.
            this.bitField0_ &= -129;
            return this;
        }

        public String getOsVersion() {
            return this.osVersion_;
        }

        public ClassicsUserLogin_Request setOsVersion(String value) {
            this.osVersion_ = Objects.requireNonNull(value);
            this.bitField0_ |= 256;
            return this;
        }

        public boolean hasOsVersion() {
            return (this.bitField0_ & 256) != 0;
        }

        public ClassicsUserLogin_Request clearOsVersion() {
            this.osVersion_ = "";
            // -257 is ~256, dropping only the osVersion bit.
            this.bitField0_ &= -257;
            return this;
        }

        public String getDeviceUuid() {
            return this.deviceUuid_;
        }

        public ClassicsUserLogin_Request setDeviceUuid(String value) {
            this.deviceUuid_ = Objects.requireNonNull(value);
            this.bitField0_ |= 512;
            return this;
        }

        public boolean hasDeviceUuid() {
            return (this.bitField0_ & 512) != 0;
        }

        public ClassicsUserLogin_Request clearDeviceUuid() {
            this.deviceUuid_ = "";
            // -513 is ~512, dropping only the deviceUuid bit.
            this.bitField0_ &= -513;
            return this;
        }

        /**
         * Returns 0 when no branch is held, otherwise the branch's field number; callers compare
         * it against the *_FIELD_NUMBER constants to choose which getter to call.
         */
        public int getLoginDetailCase() {
            return this.loginDetailCase_;
        }

        public ClassicsUserLogin_Request clearLoginDetail() {
            this.loginDetailCase_ = 0;
            this.loginDetail_ = null;
            return this;
        }

        /**
         * Returns null rather than an empty instance when another branch or no branch is held, so
         * callers must check for null or call hasAnonymousDevice first.
         */
        public anonymity getAnonymousDevice() {
            if (this.loginDetailCase_ == 12) {
                return (anonymity) this.loginDetail_;
            }
            return null;
        }

        /**
         * The null check runs before any state changes, so a null argument leaves the previous
         * branch in place. A valid argument replaces the held branch whole rather than merging
         * into it.
         */
        public ClassicsUserLogin_Request setAnonymousDevice(anonymity value) {
            Objects.requireNonNull(value);
            this.loginDetailCase_ = 12;
            this.loginDetail_ = value;
            return this;
        }

        public boolean hasAnonymousDevice() {
            return this.loginDetailCase_ == 12;
        }

        /**
         * Returns null unless case 13 is active.
         */
        public common getNamePassword() {
            if (this.loginDetailCase_ == 13) {
                return (common) this.loginDetail_;
            }
            return null;
        }

        /**
         * Drops any other branch, including an authorization held for cases 14 to 16.
         */
        public ClassicsUserLogin_Request setNamePassword(common value) {
            Objects.requireNonNull(value);
            this.loginDetailCase_ = 13;
            this.loginDetail_ = value;
            return this;
        }

        public boolean hasNamePassword() {
            return this.loginDetailCase_ == 13;
        }

        /**
         * The getters for cases 14, 15 and 16 all return authorization but test the case number,
         * not the type, so this one returns null while case 15 or 16 holds an authorization.
         */
        public authorization getQqId() {
            if (this.loginDetailCase_ == 14) {
                return (authorization) this.loginDetail_;
            }
            return null;
        }

        /**
         * Stores the object itself, so later changes the caller makes to it show up in this
         * request.
         */
        public ClassicsUserLogin_Request setQqId(authorization value) {
            Objects.requireNonNull(value);
            this.loginDetailCase_ = 14;
            this.loginDetail_ = value;
            return this;
        }

        public boolean hasQqId() {
            return this.loginDetailCase_ == 14;
        }

        /**
         * Returns null unless case 15 is active, even when an authorization is held under 14 or
         * 16.
         */
        public authorization getWechatId() {
            if (this.loginDetailCase_ == 15) {
                return (authorization) this.loginDetail_;
            }
            return null;
        }

        public ClassicsUserLogin_Request setWechatId(authorization value) {
            Objects.requireNonNull(value);
            this.loginDetailCase_ = 15;
            this.loginDetail_ = value;
            return this;
        }

        public boolean hasWechatId() {
            return this.loginDetailCase_ == 15;
        }

        /**
         * Returns null unless case 16 is active.
         */
        public authorization getWeboId() {
            if (this.loginDetailCase_ == 16) {
                return (authorization) this.loginDetail_;
            }
            return null;
        }

        /**
         * Setting case 16 drops whatever case 14 or 15 held, even though the type is the same.
         */
        public ClassicsUserLogin_Request setWeboId(authorization value) {
            Objects.requireNonNull(value);
            this.loginDetailCase_ = 16;
            this.loginDetail_ = value;
            return this;
        }

        public boolean hasWeboId() {
            return this.loginDetailCase_ == 16;
        }

        @Override
        protected int computeSerializedSize() {
            // Counts fields 1 to 10 by bit, field 11 when versionDetail is non-null, and only the
            // one-of branch whose number equals loginDetailCase_; at most one of the five case
            // tests can match. Example: with only sessionId = 5 set, the total is 1 tag byte + 1
            // value byte = 2.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // uint32 sizing treats a negative sessionId as a large unsigned value of at most 5
                // bytes, where int32 sizing would take 10.
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.sessionId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.iosIdfa_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // channelId, platformNumber, productId and smsAuth are sized as int32, so a
                // negative value costs 10 bytes plus the tag.
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.channelId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.modelType_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.platformNumber_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.productId_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.smsAuth_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceName_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.osVersion_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.deviceUuid_);
            }
            if (this.versionDetail != null) {
                // Adds the tag, a length prefix and the nested message's serialized size. Working
                // out that size also refreshes the nested cachedSize, which writeMessage later
                // uses as the length prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.versionDetail);
            }
            if (this.loginDetailCase_ == 12) {
                // Since anonymity has no fields, this branch adds exactly 2 bytes: tag 98 and a
                // length of 0.
                size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 13) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 14) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 15) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 16) {
                // Field 16's tag, 16<<3|2 = 130, no longer fits in 7 bits, so it takes a two-byte
                // varint, while fields 1 to 15 have one-byte tags.
                return size + CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano) this.loginDetail_);
            }
            return size;
        }

        /**
         * Unlike parseFrom(byte[]), this reads from a stream the caller already has open and
         * returns when readTag reports 0.
         */
        public static ClassicsUserLogin_Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClassicsUserLogin_Request().mergeFrom(input);
        }

        @Override
        public ClassicsUserLogin_Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Dispatches on the whole tag, field << 3 | wire type. The varint fields 1, 3, 5, 6
            // and 7 give 8, 24, 40, 48 and 56, and the length-delimited fields 2, 4 and 8 to 16
            // give 18, 34, 66, 74, 82, 90, 98, 106, 114, 122 and 130. A known field number with
            // another wire type matches none of these and is skipped.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The nested tests check tags from smallest to largest, and each else at the
                // bottom handles the tag tested at the same depth, so the handler for tag 8 is the
                // last else.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (tag != 48) {
                                        if (tag != 56) {
                                            if (tag != 66) {
                                                if (tag != 74) {
                                                    if (tag != 82) {
                                                        if (tag != 90) {
                                                            if (tag != 98) {
                                                                // For each one-of tag, readMessage merges into the
                                                                // held object only if the same branch is already
                                                                // active; otherwise a new object replaces the old
                                                                // branch. Example: field 14 then field 15 in one
                                                                // stream leaves only the field-15 authorization,
                                                                // with the field-14 data dropped.
                                                                if (tag == 106) {
                                                                    if (this.loginDetailCase_ != 13) {
                                                                        this.loginDetail_ = new common();
                                                                    }
                                                                    input.readMessage((MessageNano) this.loginDetail_);
                                                                    this.loginDetailCase_ = 13;
                                                                } else if (tag == 114) {
                                                                    if (this.loginDetailCase_ != 14) {
                                                                        this.loginDetail_ = new authorization();
                                                                    }
                                                                    input.readMessage((MessageNano) this.loginDetail_);
                                                                    this.loginDetailCase_ = 14;
                                                                } else if (tag == 122) {
                                                                    if (this.loginDetailCase_ != 15) {
                                                                        this.loginDetail_ = new authorization();
                                                                    }
                                                                    input.readMessage((MessageNano) this.loginDetail_);
                                                                    this.loginDetailCase_ = 15;
                                                                } else if (tag != 130) {
                                                                    // Unknown fields are skipped and not kept. If
                                                                    // WireFormatNano.parseUnknownField returns false, parsing stops and
                                                                    // the message read so far is returned.
                                                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                                        return this;
                                                                    }
                                                                } else {
                                                                    // Reached for tag 130 = 16<<3|2, the last known tag.
                                                                    if (this.loginDetailCase_ != 16) {
                                                                        this.loginDetail_ = new authorization();
                                                                    }
                                                                    input.readMessage((MessageNano) this.loginDetail_);
                                                                    this.loginDetailCase_ = 16;
                                                                }
                                                            } else {
                                                                // Tag 98 = 12<<3|2 carries the empty anonymity
                                                                // message; reading it consumes only the length and
                                                                // any unknown bytes inside.
                                                                if (this.loginDetailCase_ != 12) {
                                                                    this.loginDetail_ = new anonymity();
                                                                }
                                                                input.readMessage((MessageNano) this.loginDetail_);
                                                                this.loginDetailCase_ = 12;
                                                            }
                                                        } else {
                                                            // When versionDetail is already non-null, from an
                                                            // earlier field 11 in the stream or set before the
                                                            // merge, the new bytes merge into it field by field,
                                                            // with later values winning.
                                                            if (this.versionDetail == null) {
                                                                this.versionDetail = new version();
                                                            }
                                                            input.readMessage(this.versionDetail);
                                                        }
                                                    } else {
                                                        // Tag 82 = 10<<3|2. As with every scalar here, a
                                                        // repeated occurrence overwrites the value and sets
                                                        // the bit again.
                                                        this.deviceUuid_ = input.readString();
                                                        this.bitField0_ |= 512;
                                                    }
                                                } else {
                                                    // Tag 74 = 9<<3|2.
                                                    this.osVersion_ = input.readString();
                                                    this.bitField0_ |= 256;
                                                }
                                            } else {
                                                // Tag 66 = 8<<3|2.
                                                this.deviceName_ = input.readString();
                                                this.bitField0_ |= 128;
                                            }
                                        } else {
                                            // Tag 56 = 7<<3|0, a varint read as int32 to match
                                            // writeInt32 in writeTo.
                                            this.smsAuth_ = input.readInt32();
                                            this.bitField0_ |= 64;
                                        }
                                    } else {
                                        // Tag 48 = 6<<3|0.
                                        this.productId_ = input.readInt32();
                                        this.bitField0_ |= 32;
                                    }
                                } else {
                                    // Tag 40 = 5<<3|0.
                                    this.platformNumber_ = input.readInt32();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                // Tag 34 = 4<<3|2.
                                this.modelType_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // Tag 24 = 3<<3|0.
                            this.channelId_ = input.readInt32();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // Tag 18 = 2<<3|2.
                        this.iosIdfa_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // Field 1 is the only field read with readUInt32() rather than readInt32(), and writeTo emits
                    // it with writeUInt32 and sizes it with computeUInt32Size; the reader, writer and size call for a field
                    // must stay matched, or the bytes will not round-trip.
                    this.sessionId_ = input.readUInt32();
                    this.bitField0_ |= 1;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Every condition here must match the one in computeSerializedSize, because a message
            // nested in another is written with a length prefix taken from that computed size.
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.sessionId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.iosIdfa_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.channelId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.modelType_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(5, this.platformNumber_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(6, this.productId_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(7, this.smsAuth_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeString(8, this.deviceName_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeString(9, this.osVersion_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeString(10, this.deviceUuid_);
            }
            // Written only when non-null, mirroring the size check; a version with no bits set
            // still writes a tag and a zero length.
            if (this.versionDetail != null) {
                output.writeMessage(11, this.versionDetail);
            }
            // The cast to MessageNano works for every branch type, and only the branch whose
            // number equals loginDetailCase_ is written.
            if (this.loginDetailCase_ == 12) {
                output.writeMessage(12, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 13) {
                output.writeMessage(13, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 14) {
                output.writeMessage(14, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 15) {
                output.writeMessage(15, (MessageNano) this.loginDetail_);
            }
            if (this.loginDetailCase_ == 16) {
                output.writeMessage(16, (MessageNano) this.loginDetail_);
            }
            // The base writeTo runs last, after all of this message's own fields.
            super.writeTo(output);
        }
    }
}
