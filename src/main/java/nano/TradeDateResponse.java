/*
 * Holds a trade-date reply as nested protobuf nano messages. TradeDate_Response wraps the echoed
 * request (field 1), a uint64 timestamp (field 2) and a DateTimeSession (field 3). A session holds
 * a session number and a repeated list of DateTime entries, and each DateTime holds a date number
 * plus two repeated lists of TimePeriod begin/end pairs. Every class runs the same cycle: the
 * constructor calls clear, mergeFrom reads wire tags in a loop and routes each one to a field, and
 * writeTo and computeSerializedSize emit fields in ascending field-number order. Scalars track
 * presence in bitField0_, message fields use null for absent, and repeated fields use a shared
 * empty array.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface TradeDateResponse {
    public static final class TradeDate_Response extends
            MessageNano {
        /**
         * Presence bits: bit 0 (value 1) marks that timestamp_ was set or parsed. writeTo and
         * computeSerializedSize test this bit rather than comparing the value with zero, so an
         * explicit 0 is still written.
         */
        private int bitField0_;
        private long timestamp_;

        /**
         * Field 1, a copy of the request this reply answers; null means absent, and nothing is
         * written for it.
         */
        public nano.TradeDateRequest.TradeDate_Request
               input = null;
        /**
         * Field 3, the session payload; null means absent.
         */
        public nano.TradeDateResponse.TradeDate_Response.DateTimeSession
               output = null;

        /**
         * Starts from the same state that clear produces, so a fresh instance and a cleared one
         * are interchangeable.
         */
        public TradeDate_Response() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created on first use. Double-checked locking on
         * the library's lazy-init lock, together with the volatile field, keeps threads seeing a
         * single fully built instance.
         */
        public static TradeDate_Response
        [] emptyArray() {
            // Lazily initializes the empty array
            if ( _emptyArray == null ) {
                synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                    if ( _emptyArray == null ) {
                        _emptyArray =
                                new TradeDate_Response[ 0 ];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * Shared by all instances; volatile, so a thread that sees it non-null also sees the
         * finished array.
         */
        private static volatile TradeDate_Response
        [] _emptyArray;

        /**
         * Resets every field to its absent state and returns this for chaining. cachedSize is set
         * to -1 so the library recomputes the size rather than reuse one measured before the
         * reset.
         */
        public TradeDate_Response clear() {
            bitField0_ = 0;
            timestamp_ = 0L;
            input = null;
            output = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Returns 0 both when the timestamp is absent and when it was set to 0; hasTimestamp tells
         * the two apart.
         */
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * True once setTimestamp or a parsed field 2 has set bit 0; clear and clearTimestamp reset
         * it.
         */
        public boolean hasTimestamp() {
            return ( this.bitField0_ & 1 ) != 0;
        }

        /**
         * Stores the value and sets presence bit 1, so writeTo will emit field 2 even for a value
         * of 0.
         */
        public TradeDate_Response setTimestamp(long value) {
            this.timestamp_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * -2 is ~1 in two's complement, so the AND clears only bit 0 and leaves the other bits,
         * e.g. 3 & -2 = 2.
         */
        public TradeDate_Response clearTimestamp() {
            this.timestamp_ = 0L;
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Reads tags until the input ends (tag 0) and merges into this instance, so fields already
         * set survive unless the input overwrites them. A tag packs field number and wire type as
         * (field << 3) | type: 10 is field 1 length-delimited, 16 is field 2 varint, and 26 is
         * field 3 length-delimited.
         */
        @Override
        public TradeDate_Response mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            for ( ; ; ) {
                final int tag = input.readTag();
                switch ( tag ) {
                    case 0:
                        return this;
                    // Tags this class does not know are skipped and dropped, not stored. When
                    // parseUnknownField returns false, parsing stops and returns what was read so
                    // far; otherwise the break leaves only the switch, and the loop reads the next
                    // tag.
                    default:
                        if ( !WireFormatNano.parseUnknownField( input,
                                tag ) ) {
                            return this;
                        }
                        break;
                    case 10: {
                        // Inside this method the bare name input is the CodedInputByteBufferNano parameter, so the
                        // message field must be written as this.input. An existing request is
                        // reused, so a second field 1 is read into the same object rather than
                        // replacing it.
                        if ( this.input == null ) {
                            this.input = new TradeDateRequest.TradeDate_Request();
                        }
                        input.readMessage( this.input );
                        continue;
                    }
                    case 16: {
                        // readUInt64 yields a Java long, so values above Long.MAX_VALUE come back
                        // negative. The presence bit is set even when the value read is 0.
                        this.timestamp_ = input.readUInt64();
                        this.bitField0_ |=
                                1;
                        continue;
                    }
                    case 26: {
                        // As with field 1, when field 3 appears again an existing session is
                        // merged into, not replaced.
                        if ( output == null ) {
                            output = new DateTimeSession();
                        }
                        input.readMessage( output );
                        continue;
                    }
                }
            }
        }

        /**
         * Writes fields in the order 1, 2, 3. computeSerializedSize must test the same conditions,
         * because its result becomes the length prefix written for this message when it is nested
         * in another.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if ( this.input != null ) {
                // The bare name output here is the CodedOutputByteBufferNano parameter; the message field is
                // this.output.
                output.writeMessage(
                        1, this.input );
            }
            if ( ( this.bitField0_ & 1 ) != 0 ) {
                output.writeUInt64(
                        2, this.timestamp_ );
            }
            if ( this.output != null ) {
                output.writeMessage(
                        3, this.output );
            }
            super.writeTo( output );
        }

        /**
         * Sums tag plus payload bytes for exactly the fields writeTo emits, under the same null
         * and presence checks.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ( this.input != null ) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        1, this.input );
            }
            if ( ( this.bitField0_ & 1 ) != 0 ) {
                size += CodedOutputByteBufferNano.computeUInt64Size(
                        2, this.timestamp_ );
            }
            if ( this.output != null ) {
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3, this.output );
            }
            return size;
        }

        /**
         * Parses a new response from a stream, reading until the stream or its current limit ends.
         */
        public static TradeDate_Response
        parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new TradeDate_Response().mergeFrom(
                    input );
        }

        /**
         * Parses a whole byte array; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static TradeDate_Response parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom( new TradeDate_Response(), data );
        }

        /**
         * Holds a trade session number (field 1, uint32) and the list of trading dates (field 2,
         * repeated DateTime).
         */
        public static final class DateTimeSession extends
                MessageNano {
            private int bitField0_;
            /**
             * Field 2. After clear this holds a shared empty array rather than null to mean no
             * entries, and null elements are skipped when writing.
             */
            public DateTime
            [] tradeDate;
            private int tradeSession_;

            public DateTimeSession() {
                clear();
            }

            public static DateTimeSession
            [] emptyArray() {
                // Lazily initializes the empty array
                if ( _emptyArray == null ) {
                    synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                        if ( _emptyArray == null ) {
                            _emptyArray =
                                    new DateTimeSession[ 0 ];
                        }
                    }
                }

                return _emptyArray;
            }

            private static volatile DateTimeSession
            [] _emptyArray;

            /**
             * tradeDate is reset to the shared empty array rather than null, so its length can be
             * read right after clear without a null check.
             */
            public DateTimeSession clear() {
                bitField0_ = 0;
                tradeSession_ = 0;
                tradeDate = DateTime.emptyArray();
                cachedSize = -1;
                return this;
            }

            public int getTradeSession() {
                return this.tradeSession_;
            }

            public boolean hasTradeSession() {
                return ( this.bitField0_ & 1 ) != 0;
            }

            /**
             * Sets bit 0 so the session number is written even when it is 0.
             */
            public DateTimeSession setTradeSession(int value) {
                this.tradeSession_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * -2 clears only bit 0, the session presence bit.
             */
            public DateTimeSession clearTradeSession() {
                this.tradeSession_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Tag 8 is field 1 as a varint; tag 18 is field 2 as a length-delimited DateTime.
             */
            @Override
            public DateTimeSession mergeFrom(final CodedInputByteBufferNano input)
                    throws IOException {
                for ( ; ; ) {
                    final int tag = input.readTag();
                    switch ( tag ) {
                        case 0:
                            return this;
                        default:
                            if ( !WireFormatNano.parseUnknownField( input,
                                    tag ) ) {
                                return this;
                            }
                            break;
                        case 8: {
                            // readUInt32 returns an int, so values of 2^31 and above read back as
                            // negative numbers.
                            this.tradeSession_ = input.readUInt32();
                            this.bitField0_ |=
                                    1;
                            continue;
                        }
                        // Repeated messages are merged in one batch. getRepeatedFieldArrayLength
                        // counts the consecutive field-2 tags, including the one just read, and
                        // rewinds, so the array grows only once. Existing elements are kept in
                        // front: for example, 2 existing entries and 3 incoming give a 5-slot
                        // array filled at indices 2, 3 and 4.
                        case 18: {
                            final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                    input,
                                    18 );
                            final int i = this.tradeDate ==
                                    null ? 0 : this.tradeDate.length;
                            final DateTime[] newArray =
                                    new DateTime[i + arrayLength];
                            if ( i != 0 ) {
                                System.arraycopy( this.tradeDate,
                                        0, newArray, 0, i );
                            }
                            // After each element but the last, the next tag is read; it is the
                            // next field-2 tag that was counted. After the last element no tag is
                            // read, so the outer loop's readTag picks up whatever field comes
                            // next.
                            int j = i;
                            for ( ; j < newArray.length - 1; ++j ) {
                                newArray[j] = new DateTime();
                                input.readMessage( newArray[j] );
                                input.readTag();
                            }
                            newArray[j] = new DateTime();
                            input.readMessage( newArray[j] );
                            this.tradeDate = newArray;
                            continue;
                        }
                    }
                }
            }

            /**
             * Writes the session number first, then one field-2 record per non-null DateTime, in
             * array order.
             */
            @Override
            public void writeTo(final CodedOutputByteBufferNano output)
                    throws IOException {
                if ( ( this.bitField0_ & 1 ) != 0 ) {
                    output.writeUInt32(
                            1, this.tradeSession_ );
                }
                if ( this.tradeDate != null && this.tradeDate.length > 0 ) {
                    for ( int i = 0; i < this.tradeDate.length; ++i ) {
                        final DateTime element =
                                this.tradeDate[i];
                        if ( element != null ) {
                            output.writeMessage(
                                    2, element );
                        }
                    }
                }
                super.writeTo( output );
            }

            /**
             * Null elements are skipped here exactly as in writeTo, keeping the computed size
             * equal to the bytes written.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if ( ( this.bitField0_ & 1 ) != 0 ) {
                    size += CodedOutputByteBufferNano.computeUInt32Size(
                            1, this.tradeSession_ );
                }
                if ( this.tradeDate != null && this.tradeDate.length > 0 ) {
                    for ( int i = 0; i < this.tradeDate.length; ++i ) {
                        final DateTime element =
                                this.tradeDate[i];
                        if ( element != null ) {
                            size += CodedOutputByteBufferNano.computeMessageSize(
                                    2, element );
                        }
                    }
                }
                return size;
            }

            public static DateTimeSession
            parseFrom(final CodedInputByteBufferNano input)
                    throws IOException {
                return new DateTimeSession().mergeFrom(
                        input );
            }

            public static DateTimeSession parseFrom(final byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom( new DateTimeSession(), data );
            }

            /**
             * One trading date: a date number (field 1, uint32), trading periods (field 2) and
             * virtual periods (field 3), both repeated TimePeriod lists.
             */
            public static final class DateTime extends
                    MessageNano {
                /**
                 * Bit 0 (value 1) marks tradeDate_ as present.
                 */
                private int bitField0_;
                public TimePeriod
                [] tradeTime;
                public TimePeriod[] virtualTime;
                private int tradeDate_;

                public DateTime() {
                    clear();
                }

                public static DateTime
                [] emptyArray() {
                    // Lazily initializes the empty array
                    if ( _emptyArray == null ) {
                        synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                            if ( _emptyArray == null ) {
                                _emptyArray =
                                        new DateTime[ 0 ];
                            }
                        }
                    }

                    return _emptyArray;
                }

                private static volatile DateTime
                [] _emptyArray;

                /**
                 * Both period lists go back to the shared empty array, not null.
                 */
                public DateTime clear() {
                    bitField0_ = 0;
                    tradeDate_ = 0;
                    tradeTime = TimePeriod.emptyArray();
                    virtualTime = TimePeriod.emptyArray();
                    cachedSize = -1;
                    return this;
                }

                public int getTradeDate() {
                    return this.tradeDate_;
                }

                public boolean hasTradeDate() {
                    return ( this.bitField0_ & 1 ) != 0;
                }

                public DateTime setTradeDate(int value) {
                    this.tradeDate_ = value;
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * -2 is ~1, so only the tradeDate_ presence bit is cleared.
                 */
                public DateTime clearTradeDate() {
                    this.tradeDate_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                /**
                 * Tag 8 is field 1 as a varint; tags 18 and 26 are fields 2 and 3, each a
                 * length-delimited TimePeriod. Both list cases use the same batch-append scheme as
                 * the session's date list.
                 */
                @Override
                public DateTime mergeFrom(final CodedInputByteBufferNano input)
                        throws IOException {
                    for ( ; ; ) {
                        final int tag = input.readTag();
                        switch ( tag ) {
                            case 0:
                                return this;
                            default:
                                if ( !WireFormatNano.parseUnknownField( input,
                                        tag ) ) {
                                    return this;
                                }
                                break;
                            case 8: {
                                this.tradeDate_ = input.readUInt32();
                                this.bitField0_ |=
                                        1;
                                continue;
                            }
                            case 18: {
                                final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        18 );
                                final int i = this.tradeTime ==
                                        null ? 0 : this.tradeTime.length;
                                final TimePeriod[] newArray =
                                        new TimePeriod[i + arrayLength];
                                if ( i != 0 ) {
                                    System.arraycopy( this.tradeTime,
                                            0, newArray, 0, i );
                                }
                                int j = i;
                                for ( ; j < newArray.length - 1; ++j ) {
                                    newArray[j] = new TimePeriod();
                                    input.readMessage( newArray[j] );
                                    input.readTag();
                                }
                                newArray[j] =
                                        new TimePeriod();
                                input.readMessage( newArray[j] );
                                this.tradeTime = newArray;
                                continue;
                            }
                            // Same scheme as field 2, but appends to virtualTime, so the two lists
                            // stay separate even though both hold TimePeriod. For example, one
                            // existing virtual period and 2 consecutive field-3 tags give a 3-slot
                            // array filled at indices 1 and 2.
                            case 26: {
                                final int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        26 );
                                final int k = this.virtualTime ==
                                        null ? 0 : this.virtualTime.length;
                                final TimePeriod[] newArray2 =
                                        new TimePeriod[k + arrayLength2];
                                if ( k != 0 ) {
                                    System.arraycopy( this.virtualTime,
                                            0, newArray2, 0, k );
                                }
                                int l = k;
                                for ( ; l < newArray2.length - 1; ++l ) {
                                    newArray2[l] = new TimePeriod();
                                    input.readMessage( newArray2[l] );
                                    input.readTag();
                                }
                                newArray2[l] =
                                        new TimePeriod();
                                input.readMessage( newArray2[l] );
                                this.virtualTime = newArray2;
                                continue;
                            }
                        }
                    }
                }

                /**
                 * Emits the date, then each non-null trading period as field 2, then each non-null
                 * virtual period as field 3, keeping array order within each list.
                 */
                @Override
                public void writeTo(final CodedOutputByteBufferNano output)
                        throws IOException {
                    if ( ( this.bitField0_ & 1 ) != 0 ) {
                        output.writeUInt32(
                                1, this.tradeDate_ );
                    }
                    if ( this.tradeTime != null &&
                            this.tradeTime.length > 0 ) {
                        for ( int i = 0; i < this.tradeTime.length; ++i ) {
                            final TimePeriod element =
                                    this.tradeTime[i];
                            if ( element != null ) {
                                output.writeMessage(
                                        2, element );
                            }
                        }
                    }
                    if ( this.virtualTime != null &&
                            this.virtualTime.length > 0 ) {
                        for ( int i = 0; i < this.virtualTime.length; ++i ) {
                            final TimePeriod element2 =
                                    this.virtualTime[i];
                            if ( element2 != null ) {
                                output.writeMessage(
                                        3, element2 );
                            }
                        }
                    }
                    super.writeTo( output );
                }

                /**
                 * Mirrors writeTo's checks field by field, so the length prefix of a nested
                 * DateTime matches the bytes actually written.
                 */
                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if ( ( this.bitField0_ & 1 ) != 0 ) {
                        size += CodedOutputByteBufferNano.computeUInt32Size(
                                1, this.tradeDate_ );
                    }
                    if ( this.tradeTime != null &&
                            this.tradeTime.length > 0 ) {
                        for ( int i = 0; i < this.tradeTime.length; ++i ) {
                            final TimePeriod element =
                                    this.tradeTime[i];
                            if ( element != null ) {
                                size += CodedOutputByteBufferNano.computeMessageSize(
                                        2, element );
                            }
                        }
                    }
                    if ( this.virtualTime != null &&
                            this.virtualTime.length > 0 ) {
                        for ( int i = 0; i < this.virtualTime.length; ++i ) {
                            final TimePeriod element2 =
                                    this.virtualTime[i];
                            if ( element2 != null ) {
                                size += CodedOutputByteBufferNano.computeMessageSize(
                                        3, element2 );
                            }
                        }
                    }
                    return size;
                }

                public static DateTime
                parseFrom(final CodedInputByteBufferNano input)
                        throws IOException {
                    return new DateTime().mergeFrom(
                            input );
                }

                public static DateTime parseFrom(final byte[] data)
                        throws InvalidProtocolBufferNanoException {
                    return MessageNano.mergeFrom( new DateTime(), data );
                }

                /**
                 * A pair of uint32 bounds, begin (field 1) and end (field 2), each with its own
                 * presence bit.
                 */
                public static final class TimePeriod extends
                        MessageNano {
                    private int begin_;
                    /**
                     * Bit 0 (value 1) marks begin_ present and bit 1 (value 2) marks end_ present;
                     * for example, 3 means both were set.
                     */
                    private int bitField0_;
                    private int end_;

                    public TimePeriod() {
                        clear();
                    }

                    public static TimePeriod
                    [] emptyArray() {
                        // Lazily initializes the empty array
                        if ( _emptyArray == null ) {
                            synchronized ( InternalNano.LAZY_INIT_LOCK ) {
                                if ( _emptyArray == null ) {
                                    _emptyArray =
                                            new TimePeriod[ 0 ];
                                }
                            }
                        }

                        return _emptyArray;
                    }

                    private static volatile TimePeriod
                    [] _emptyArray;

                    public TimePeriod clear() {
                        bitField0_ = 0;
                        begin_ = 0;
                        end_ = 0;
                        cachedSize = -1;
                        return this;
                    }

                    public int getBegin() {
                        return this.begin_;
                    }

                    public boolean hasBegin() {
                        return ( this.bitField0_ & 1 ) != 0;
                    }

                    public TimePeriod setBegin(int value) {
                        this.begin_ = value;
                        this.bitField0_ |= 1;
                        return this;
                    }

                    public TimePeriod clearBegin() {
                        this.begin_ = 0;
                        this.bitField0_ &= -2;
                        return this;
                    }

                    public int getEnd() {
                        return this.end_;
                    }

                    public boolean hasEnd() {
                        return ( this.bitField0_ & 2 ) != 0;
                    }

                    /**
                     * Sets bit 1, independent of the begin bit.
                     */
                    public TimePeriod setEnd(int value) {
                        this.end_ = value;
                        this.bitField0_ |= 2;
                        return this;
                    }

                    /**
                     * -3 is ~2, so only the end bit is cleared: 3 & -3 = 1 keeps begin marked
                     * present.
                     */
                    public TimePeriod clearEnd() {
                        this.end_ = 0;
                        this.bitField0_ &= -3;
                        return this;
                    }

                    /**
                     * Tag 8 is field 1 and tag 16 is field 2, both varints; a repeated tag
                     * overwrites the earlier value.
                     */
                    @Override
                    public TimePeriod mergeFrom(final CodedInputByteBufferNano input)
                            throws IOException {
                        while ( true ) {
                            final int tag = input.readTag();
                            switch ( tag ) {
                                case 0:
                                    return this;
                                default:
                                    if ( !WireFormatNano.parseUnknownField( input,
                                            tag ) ) {
                                        return this;
                                    }
                                    break;
                                case 8: {
                                    this.begin_ = input.readUInt32();
                                    this.bitField0_ |=
                                            1;
                                    continue;
                                }
                                case 16: {
                                    this.end_ = input.readUInt32();
                                    this.bitField0_ |=
                                            2;
                                    continue;
                                }
                            }
                        }
                    }

                    /**
                     * Writes only the bounds whose presence bits are set, so an unset begin or end
                     * takes no bytes.
                     */
                    @Override
                    public void writeTo(final CodedOutputByteBufferNano output)
                            throws IOException {
                        if ( ( this.bitField0_ & 1 ) != 0 ) {
                            output.writeUInt32(
                                    1, this.begin_ );
                        }
                        if ( ( this.bitField0_ & 2 ) != 0 ) {
                            output.writeUInt32(
                                    2, this.end_ );
                        }
                        super.writeTo( output );
                    }

                    @Override
                    protected int computeSerializedSize() {
                        int size = super.computeSerializedSize();
                        if ( ( this.bitField0_ & 1 ) != 0 ) {
                            size += CodedOutputByteBufferNano.computeUInt32Size(
                                    1, this.begin_ );
                        }
                        if ( ( this.bitField0_ & 2 ) != 0 ) {
                            size += CodedOutputByteBufferNano.computeUInt32Size(
                                    2, this.end_ );
                        }
                        return size;
                    }

                    public static TimePeriod
                    parseFrom(final CodedInputByteBufferNano input)
                            throws IOException {
                        return new TimePeriod().mergeFrom(
                                input );
                    }

                    public static TimePeriod parseFrom(final byte[] data)
                            throws InvalidProtocolBufferNanoException {
                        return MessageNano.mergeFrom( new TimePeriod(), data );
                    }
                }
            }
        }
    }
}
