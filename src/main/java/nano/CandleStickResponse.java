/*
 * Defines Protocol Buffers nano message classes for a candlestick response, each encoding and
 * decoding itself against the library's coded byte buffers. The outer message carries an optional
 * request message plus three repeated nested messages, and the nested classes keep scalar fields
 * with one presence bit per field in bitField0_. In every class, computeSerializedSize and writeTo
 * visit fields in the same field-number order and skip absent ones, so the size the library caches
 * matches the bytes written. mergeFrom reads tags until end of input, merging or appending into
 * the current state rather than replacing it. Each class shares one lazily created zero-length
 * array of its own type.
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
 * Serves only as a namespace for the message classes; it declares no members of its own.
 */
public interface CandleStickResponse {

	/**
	 * Top-level message: field 1 is the embedded request, and fields 2, 3 and 4 are repeated
	 * embedded messages.
	 */
	public final static class CandleStick_Response extends
			MessageNano {

		/**
		 * Shared zero-length array, created on first use by emptyArray() and reused by any caller
		 * wanting an empty array of this type.
		 */
		private static volatile CandleStick_Response[] _emptyArray;
		/**
		 * A null value means the field is absent, and it is then neither counted nor written.
		 */
		public CandleStickRequest.CandleStick_Request requestParams;
		/**
		 * After clear() these arrays are empty rather than null; sizing and writing also tolerate
		 * null arrays and skip null entries inside them.
		 */
		public CandleStick[] kLines;
		public HisShares[] hisshares;
		public FHSP[] fhsp;

		/**
		 * Double-checked locking: the volatile field makes the array published under the library's
		 * lock visible to other threads without locking on later calls.
		 */
		public static CandleStick_Response[] emptyArray(){
			if(_emptyArray == null)
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if(_emptyArray == null)
						_emptyArray = new CandleStick_Response[0];
				}
			return _emptyArray;
		}
		
		/**
		 * Decodes a whole byte array into a fresh instance; malformed input surfaces as
		 * InvalidProtocolBufferNanoException.
		 */
		public static CandleStick_Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException{
			return MessageNano.mergeFrom(new CandleStick_Response(), data);
		}
		
		/**
		 * Starts from the cleared state, so the repeated fields are empty arrays and requestParams
		 * is null.
		 */
		public CandleStick_Response() {
			clear();
		}

		/**
		 * Resets every field so the instance can be reused; the repeated fields point at the
		 * shared empty arrays instead of allocating new ones.
		 */
		public CandleStick_Response clear(){
			requestParams = null;
			kLines = CandleStick.emptyArray();
			hisshares = HisShares.emptyArray();
			fhsp = FHSP.emptyArray();
			// Setting -1 marks the cached serialized size as stale, so the next size query
			// recomputes it.
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize(){
			// Adds the size of each present field to whatever the base class reports; the result
			// must equal the byte count writeTo produces.
			int n_count = super.computeSerializedSize();

			if (requestParams != null)
				n_count += CodedOutputByteBufferNano.computeMessageSize(1, requestParams);

			// Each non-null entry is counted as its own tag, length prefix and body, which is how
			// repeated embedded messages appear on the wire.
			if (kLines != null && kLines.length > 0){
				for (int i = 0;i<kLines.length; ++i){
					CandleStick item = kLines[i];
					if (item != null)
						n_count += CodedOutputByteBufferNano.computeMessageSize(2, item);
				}
			}

			if (hisshares != null && hisshares.length > 0){
				for (int i = 0;i<hisshares.length; ++i){
					HisShares item = hisshares[i];
					if (item != null)
						n_count += CodedOutputByteBufferNano.computeMessageSize(3, item);
				}
			}

			if (fhsp != null && fhsp.length > 0){
				for (int i = 0;i<fhsp.length; ++i){
					FHSP item = fhsp[i];
					if (item != null)
						n_count += CodedOutputByteBufferNano.computeMessageSize(4, item);
				}
			}

			return n_count;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException{

			// Writes fields in ascending field-number order and applies the same null checks as
			// computeSerializedSize, keeping the two in step.
			if (requestParams != null)
				output.writeMessage(1, requestParams);

			if (kLines != null && kLines.length > 0){
				for (int i=0;i<kLines.length; ++i){
					CandleStick item = kLines[i];
					if (item != null)
						output.writeMessage(2, item);
				}
			}

			if (hisshares != null && hisshares.length > 0){
				for (int i=0;i<hisshares.length; ++i){
					HisShares item = hisshares[i];
					if (item != null)
						output.writeMessage(3,item);
				}
			}

			if (fhsp != null && fhsp.length > 0){
				for (int i=0;i<fhsp.length; ++i){
					FHSP item = fhsp[i];
					if (item != null)
						output.writeMessage(4,item);
				}
			}

			// The base class write comes last, after all of this message's own fields.
			super.writeTo(output);
		}

		public static CandleStick_Response parseFrom(CodedInputByteBufferNano input)
				throws IOException{
			// Parses from an already open stream; parsing stops at end of input or at an end-group
			// tag.
			return new CandleStick_Response().mergeFrom(input);
		}
		@Override
		public CandleStick_Response mergeFrom(CodedInputByteBufferNano input)
				throws IOException{
			// Each pass reads one tag, which encodes (fieldNumber << 3) | wireType, and dispatches
			// on it.
			while(true){
				int tag = input.readTag();

				switch(tag){
				// Tag 0 signals that no bytes remain, so parsing is complete.
				case 0:
					return this;
				// 10 = (1 << 3) | 2: field 1 as a length-delimited embedded message.
				case 10:{
					// An existing request object is merged into rather than replaced, so repeated
					// occurrences of field 1 combine.
					if (requestParams == null)
						requestParams = new CandleStickRequest.CandleStick_Request();
					input.readMessage(requestParams);
					break;
				}
				// 18 = (2 << 3) | 2: one entry of repeated field 2.
				case 18:{
					// Looks ahead to count how many consecutive field-2 entries start here,
					// counting the one whose tag was just read, then rewinds so they can be read
					// for real.
					int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

					int n_len = kLines == null ? 0 : kLines.length;
					// Grows the array so new entries are appended after existing ones. For
					// example, 2 existing entries and 3 incoming give a length of 5, and indices 2
					// to 4 are filled.
					CandleStick[] tmp = new CandleStick[count + n_len];
					if (n_len != 0)
						System.arraycopy(kLines, 0, tmp, 0, n_len);
					// All but the last counted entry are read here; after each one, the next tag,
					// already known to be 18, is consumed so the following message can be read
					// directly.
					while (n_len < tmp.length - 1){
						CandleStick item = (tmp[n_len] = new CandleStick());
						input.readMessage(item);
						input.readTag();
						n_len++;
					}
					// The last entry is read without consuming a tag, so the outer loop's readTag
					// sees whatever field follows.
					CandleStick item = (tmp[n_len] = new CandleStick());
					input.readMessage(item);
					kLines = tmp;
					break;
				}
				// 26 = (3 << 3) | 2: repeated field 3, appended with the same count-and-read
				// scheme as field 2.
				case 26:{
					int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);

					int n_len = hisshares == null ? 0 : hisshares.length;
					HisShares[] tmp = new HisShares[count + n_len];
					if (n_len != 0)
						System.arraycopy(hisshares, 0, tmp, 0, n_len);
					while (n_len < tmp.length - 1){
						HisShares item = (tmp[n_len] = new HisShares());
						input.readMessage(item);
						input.readTag();
						n_len++;
					}
					HisShares item = (tmp[n_len] = new HisShares());
					input.readMessage(item);
					hisshares = tmp;
					break;
				}
				// 34 = (4 << 3) | 2: repeated field 4, appended the same way.
				case 34:{
					int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);

					int n_len = fhsp == null ? 0 : fhsp.length;
					FHSP[] tmp = new FHSP[count + n_len];
					if (n_len != 0)
						System.arraycopy(fhsp, 0, tmp, 0, n_len);
					while (n_len < tmp.length - 1){
						FHSP item = (tmp[n_len] = new FHSP());
						input.readMessage(item);
						input.readTag();
						n_len++;
					}
					FHSP item = (tmp[n_len] = new FHSP());
					input.readMessage(item);
					fhsp = tmp;
					break;
				}
				// Any other tag is skipped through the library; a false return means an end-group
				// tag was reached, which ends this message.
				default:
					if (!WireFormatNano.parseUnknownField(input, tag))
						return this;
				}}
		}

		/**
		 * One candle; each scalar field is written only when its presence bit has been set.
		 */
		public static final class CandleStick
				extends MessageNano {

			private static volatile CandleStick[] _emptyArray;

			public static CandleStick[] emptyArray() {
				if(_emptyArray == null)
					synchronized (InternalNano.LAZY_INIT_LOCK) {
						if(_emptyArray == null)
							_emptyArray = new CandleStick[0];
					}
				return _emptyArray;
			}

			public static CandleStick parseFrom(byte[] data) throws InvalidProtocolBufferNanoException{
				return MessageNano.mergeFrom(new CandleStick(), data);
			}

			public CandleStick() {
				clear();
			}

			/**
			 * Zeroes all values and all presence bits, so has*() returns false for every field
			 * until a setter or a parse sets it again.
			 */
			public CandleStick clear(){
				bitField0_ = 0;
				datetime_ = 0;
				open_ = 0;
				close_ = 0;
				high_ = 0;
				low_ = 0;
				volume_ = 0L;
				amount_ = 0L;
				shares_ = 0L;
				cachedSize = -1;
				return this;
			}

			private long amount_;

			/**
			 * Presence bits: 0x1 datetime, 0x2 open, 0x4 close, 0x8 high, 0x10 low, 0x20 volume,
			 * 0x40 amount, 0x80 shares.
			 */
			private int bitField0_;

			private int close_;

			private int datetime_;

			private int high_;

			private int low_;

			private int open_;

			private long shares_;

			private long volume_;

			/**
			 * Each clear method zeroes the value and ANDs the bits with the complement of its
			 * flag; here -65 equals ~0x40, so only the amount bit is dropped.
			 */
			public CandleStick clearAmount(){
				amount_ = 0L;
				bitField0_ &= -65;
				return this;
			}

			public CandleStick clearClose(){
				close_ = 0;
				bitField0_ &= -5;
				return this;
			}

			public CandleStick clearDatetime(){
				datetime_ = 0;
				bitField0_ &= -2;
				return this;
			}

			public CandleStick clearHigh(){
				high_ = 0;
				bitField0_ &= -9;
				return this;
			}

			public CandleStick clearLow(){
				low_ = 0;
				bitField0_ &= -17;
				return this;
			}

			public CandleStick clearOpen(){
				open_ = 0;
				bitField0_ &= -3;
				return this;
			}

			public CandleStick clearShares(){
				shares_ = 0L;
				bitField0_ &= -129;
				return this;
			}

			public CandleStick clearVolume(){
				volume_ = 0L;
				bitField0_ &= -33;
				return this;
			}

			@Override
			protected int computeSerializedSize(){
				int n_count = super.computeSerializedSize();

				// Field 1 is fixed32, so when present it always takes one tag byte plus four value
				// bytes, whatever the value.
				if ((bitField0_ & 0x1) != 0)
					n_count += CodedOutputByteBufferNano.computeFixed32Size(1, datetime_);

				// Open, close, high and low are unsigned varints, so smaller values encode in
				// fewer bytes.
				if ((bitField0_ & 0x2) != 0)
					n_count += CodedOutputByteBufferNano.computeUInt32Size(2, open_);

				if ((bitField0_ & 0x4) != 0)
					n_count += CodedOutputByteBufferNano.computeUInt32Size(3, close_);

				if ((bitField0_ & 0x8) != 0)
					n_count += CodedOutputByteBufferNano.computeUInt32Size(4, high_);

				if ((bitField0_ & 0x10) != 0)
					n_count += CodedOutputByteBufferNano.computeUInt32Size(5, low_);

				// Volume, amount and shares are 64-bit unsigned varints.
				if ((bitField0_ & 0x20) != 0)
					n_count +=CodedOutputByteBufferNano.computeUInt64Size(6, volume_);

				if ((bitField0_ & 0x40) != 0)
					n_count +=  CodedOutputByteBufferNano.computeUInt64Size(7, amount_);

				if ((bitField0_ & 0x80) != 0)
					n_count +=  CodedOutputByteBufferNano.computeUInt64Size(8, shares_);

				return n_count;
			}

			/**
			 * Getters return the stored value, which is 0 both when unset and when explicitly set
			 * to 0; only has*() tells the two apart.
			 */
			public long getAmount(){
				return amount_;
			}

			public int getClose(){
				return close_;
			}

			public int getDatetime(){
				return datetime_;
			}

			public int getHigh(){
				return high_;
			}

			public int getLow(){
				return low_;
			}

			public int getOpen(){
				return open_;
			}

			public long getShares(){
				return shares_;
			}

			public long getVolume(){
				return volume_;
			}

			/**
			 * Each has method tests the same bit that its setter sets and its clear method drops.
			 */
			public boolean hasAmount(){
				return (bitField0_ & 0x40) != 0;
			}

			public boolean hasClose(){
				return (bitField0_ & 0x4) != 0;
			}

			public boolean hasDatetime(){
				return (bitField0_ & 0x1) != 0;
			}

			public boolean hasHigh(){
				return (bitField0_ & 0x8) != 0;
			}

			public boolean hasLow(){
				return (bitField0_ & 0x10) != 0;
			}

			public boolean hasOpen(){
				return (bitField0_ & 0x2) != 0;
			}

			public boolean hasShares(){
				return (bitField0_ & 0x80) != 0;
			}

			public boolean hasVolume(){
				return (bitField0_ & 0x20) != 0;
			}

			/**
			 * Setters store the value and set the presence bit, so even a value of 0 is written
			 * once set.
			 */
			public CandleStick setAmount(long val){
				amount_ = val;
				bitField0_ |= 64;
				return this;
			}

			public CandleStick setClose(int val){
				close_ = val;
				bitField0_ |= 4;
				return this;
			}

			public CandleStick setDatetime(int val){
				datetime_ = val;
				bitField0_ |= 1;
				return this;
			}

			public CandleStick setHigh(int val){
				high_ = val;
				bitField0_ |= 8;
				return this;
			}

			public CandleStick setLow(int val){
				low_ = val;
				bitField0_ |= 16;
				return this;
			}

			public CandleStick setOpen(int val){
				open_ = val;
				bitField0_ |= 2;
				return this;
			}

			public CandleStick setShares(long val){
				shares_ = val;
				bitField0_ |= 128;
				return this;
			}

			public CandleStick setVolume(long val){
				volume_ = val;
				bitField0_ |= 32;
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
					throws IOException{

				// Writes present fields in field-number order, mirroring computeSerializedSize
				// check for check.
				if ((bitField0_ & 0x1) != 0)
					output.writeFixed32(1, datetime_);

				if ((bitField0_ & 0x2) != 0)
					output.writeUInt32(2, open_);

				if ((bitField0_ & 0x4) != 0)
					output.writeUInt32(3, close_);

				if ((bitField0_ & 0x8)!= 0)
					output.writeUInt32(4, high_);

				if ((bitField0_ & 0x10) != 0)
					output.writeUInt32(5, low_);

				if ((bitField0_ & 0x20) != 0)
					output.writeUInt64(6, volume_);

				if ((bitField0_ & 0x40) != 0)
					output.writeUInt64(7, amount_);

				if ((bitField0_ & 0x80) != 0)
					output.writeUInt64(8, shares_);

				super.writeTo(output);
			}

			public static CandleStick parseFrom(CodedInputByteBufferNano input)
					throws IOException{
				return new CandleStick().mergeFrom(input);
			}
			
			@Override
			public CandleStick mergeFrom(CodedInputByteBufferNano input)
					throws IOException{
				while(true){
					int tag = input.readTag();

					switch(tag){
					case 0:
						return this;
					// 13 = (1 << 3) | 5: field 1 with the fixed 32-bit wire type.
					case 13:{
						datetime_ = input.readFixed32();
						bitField0_ |= 1;
						break;
					}
					// 16, 24, 32 and 40 are fields 2 to 5 with wire type 0 (varint), read as
					// unsigned 32-bit values.
					case 16:{
						open_ = input.readUInt32();
						bitField0_ |= 2;
						break;
					}
					case 24:{
						close_ = input.readUInt32();
						bitField0_ |= 4;
						break;
					}
					case 32:{
						high_ = input.readUInt32();
						bitField0_ |= 8;
						break;
					}
					case 40:{
						low_ = input.readUInt32();
						bitField0_ |= 16;
						break;
					}
					// 48, 56 and 64 are fields 6 to 8, read as unsigned 64-bit varints.
					case 48:{
						volume_ = input.readUInt64();
						bitField0_ |= 32;
						break;
					}
					case 56:{
						amount_ = input.readUInt64();
						bitField0_ |= 64;
						break;
					}
					case 64:{
						shares_ = input.readUInt64();
						bitField0_ |= 128;
						break;
					}
					// Unknown fields are skipped, not stored, so they are lost if this message is
					// written back out.
					default:{
						if (!WireFormatNano.parseUnknownField(input, tag))
							return this;

					}}}
			}}

		/**
		 * Pairs a fixed32 hsdate (field 1) with a uint64 shares count (field 2), each tracked by
		 * its own presence bit.
		 */
		public static final class HisShares extends MessageNano {

			private static volatile HisShares[] _emptyArray;

			public static HisShares[] emptyArray() {
				if(_emptyArray == null)
					synchronized (InternalNano.LAZY_INIT_LOCK) {
						if(_emptyArray == null)
							_emptyArray = new HisShares[0];
					}
				return _emptyArray;
			}
			public static HisShares parseFrom(byte[] data) throws InvalidProtocolBufferNanoException{
				return MessageNano.mergeFrom(new HisShares(), data);
			}
			
			public HisShares() {
				clear();
			}

			public HisShares clear(){
				bitField0_ = 0;
				hsdate_ = 0;
				shares_ = 0L;
				cachedSize = -1;
				return this;
			}

			/**
			 * Presence bits: 0x1 hsdate, 0x2 shares.
			 */
			private int bitField0_;

			private int hsdate_;

			private long shares_;

			// getter
			public int getHsdate(){
				return hsdate_;
			}

			public long getShares(){
				return shares_;
			}

			public boolean hasHsdate(){
				return (bitField0_ & 0x1) != 0;
			}

			public boolean hasShares(){
				return (bitField0_ & 0x2) != 0;
			}

			// setter
			public HisShares setHsdate(int val){
				hsdate_ = val;
				bitField0_ |= 1;
				return this;
			}

			public HisShares setShares(long val){
				shares_ = val;
				bitField0_ |= 2;
				return this;
			}

			/**
			 * -2 is ~0x1 and -3 is ~0x2, so each clear method drops only its own field's bit.
			 */
			public HisShares clearHsdate(){
				hsdate_ = 0;
				bitField0_ &= -2;
				return this;
			}

			public HisShares clearShares(){
				shares_ = 0L;
				bitField0_ &= -3;
				return this;
			}

			@Override
			protected int computeSerializedSize(){
				int n_count = super.computeSerializedSize();

				// Only set fields contribute, with hsdate always 4 value bytes plus its tag byte.
				if ((bitField0_ & 0x1) != 0)
					n_count += CodedOutputByteBufferNano.computeFixed32Size(1, hsdate_);

				if ((bitField0_ & 0x2) != 0)
					n_count += CodedOutputByteBufferNano.computeUInt64Size(2, shares_);

				return n_count;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
					throws IOException{

				if ((bitField0_ & 0x1) != 0)
					output.writeFixed32(1, hsdate_);

				if ((bitField0_ & 0x2) != 0)
					output.writeUInt64(2, shares_);

				super.writeTo(output);
			}

			public static HisShares parseFrom(CodedInputByteBufferNano input)
					throws IOException{
				return new HisShares().mergeFrom(input);
			}
			
			@Override
			public HisShares mergeFrom(CodedInputByteBufferNano input)
					throws IOException{
				while(true){
					int tag = input.readTag();

					switch(tag){
					case 0:
						return this;
					// 13 = (1 << 3) | 5 is the fixed32 hsdate, and 16 = (2 << 3) | 0 is the varint
					// shares.
					case 13:{
						hsdate_ = input.readFixed32();
						bitField0_ |= 1;
						break;
					}
					case 16:{
						shares_ = input.readUInt64();
						bitField0_ |= 2;
						break;
					}
					// Unrecognized tags are skipped; an end-group tag ends parsing.
					default:{
						if (!WireFormatNano.parseUnknownField(input, tag))
							return this;

					}}}
			}}

		/**
		 * Record with a fixed32 exDate, four signed 64-bit counts and a signed 32-bit rightsPrice,
		 * each gated by a presence bit.
		 */
		public static final class FHSP
				extends MessageNano {

			private static volatile FHSP[] _emptyArray;

			public static FHSP[] emptyArray() {
				if(_emptyArray == null)
					synchronized (InternalNano.LAZY_INIT_LOCK) {
						if(_emptyArray == null)
							_emptyArray = new FHSP[0];
					}
				return _emptyArray;
			}

			public static FHSP parseFrom(byte[] data) throws InvalidProtocolBufferNanoException{
				return MessageNano.mergeFrom(new FHSP(), data);
			}
			
			public FHSP() {
				clear();
			}

			public FHSP clear(){
				bitField0_ = 0;
				exDate_ = 0;
				bonus_ = 0L;
				splitShares_ = 0L;
				addShares_ = 0L;
				rights_ = 0L;
				rightsPrice_ = 0;
				cachedSize = -1;
				return this;
			}

			private long addShares_;

			private long bonus_;

			/**
			 * Presence bits: 0x1 exDate, 0x2 bonus, 0x4 splitShares, 0x8 addShares, 0x10 rights,
			 * 0x20 rightsPrice.
			 */
			private int bitField0_;

			private int exDate_;

			private long rights_;

			private int rightsPrice_;

			private long splitShares_;

			/**
			 * -9 is ~0x8; likewise -3, -2, -17, -33 and -5 each clear a single field's bit.
			 */
			public FHSP clearAddShares(){
				addShares_ = 0L;
				bitField0_ &= -9;
				return this;
			}

			public FHSP clearBonus(){
				bonus_ = 0L;
				bitField0_ &= -3;
				return this;
			}

			public FHSP clearExDate(){
				exDate_ = 0;
				bitField0_ &= -2;
				return this;
			}

			public FHSP clearRights(){
				rights_ = 0L;
				bitField0_ &= -17;
				return this;
			}

			public FHSP clearRightsPrice(){
				rightsPrice_ = 0;
				bitField0_ &= -33;
				return this;
			}

			public FHSP clearSplitShares(){
				splitShares_ = 0L;
				bitField0_ &= -5;
				return this;
			}

			@Override
			protected int computeSerializedSize(){
				int n_count = super.computeSerializedSize();

				if ((bitField0_ & 0x1) != 0)
					n_count += CodedOutputByteBufferNano.computeFixed32Size(1, exDate_);

				// These fields use signed int64 varints, so any negative value encodes as the
				// maximum ten bytes.
				if ((bitField0_ & 0x2) != 0)
					n_count += CodedOutputByteBufferNano.computeInt64Size(2, bonus_);

				if ((bitField0_ & 0x4) != 0)
					n_count += CodedOutputByteBufferNano.computeInt64Size(3, splitShares_);

				if ((bitField0_ & 0x8) != 0)
					n_count += CodedOutputByteBufferNano.computeInt64Size(4, addShares_);

				if ((bitField0_ & 0x10) != 0)
					n_count += CodedOutputByteBufferNano.computeInt64Size(5, rights_);

				// int32 encoding sign-extends negatives to 64 bits, so a negative rightsPrice also
				// costs ten value bytes.
				if ((bitField0_ & 0x20) != 0)
					n_count += CodedOutputByteBufferNano.computeInt32Size(6, rightsPrice_);

				return n_count;
			}

			// getter
			public long getAddShares(){
				return addShares_;
			}

			public long getBonus(){
				return bonus_;
			}

			public int getExDate(){
				return exDate_;
			}

			public long getRights(){
				return rights_;
			}

			public int getRightsPrice(){
				return rightsPrice_;
			}

			public long getSplitShares(){
				return splitShares_;
			}

			public boolean hasAddShares(){
				return (bitField0_ & 0x8) != 0;
			}

			public boolean hasBonus(){
				return (bitField0_ & 0x2) != 0;
			}

			public boolean hasExDate(){
				return (bitField0_ & 0x1) != 0;
			}

			public boolean hasRights(){
				return (bitField0_ & 0x10) != 0;
			}

			public boolean hasRightsPrice(){
				return (bitField0_ & 0x20) != 0;
			}

			public boolean hasSplitShares(){
				return (bitField0_ & 0x4) != 0;
			}

			// setter
			public FHSP setAddShares(long val){
				addShares_ = val;
				bitField0_ |= 8;
				return this;
			}

			public FHSP setBonus(long val){
				bonus_ = val;
				bitField0_ |= 2;
				return this;
			}

			public FHSP setExDate(int val){
				exDate_ = val;
				bitField0_ |= 1;
				return this;
			}

			public FHSP setRights(long val){
				rights_ = val;
				bitField0_ |= 16;
				return this;
			}

			public FHSP setRightsPrice(int val){
				rightsPrice_ = val;
				bitField0_ |= 32;
				return this;
			}

			public FHSP setSplitShares(long val){
				splitShares_ = val;
				bitField0_ |= 4;
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
					throws IOException{

				// Write order and presence checks match computeSerializedSize exactly.
				if ((bitField0_ & 0x1) != 0)
					output.writeFixed32(1, exDate_);

				if ((bitField0_ & 0x2) != 0)
					output.writeInt64(2, bonus_);

				if ((bitField0_ & 0x4) != 0)
					output.writeInt64(3, splitShares_);

				if ((bitField0_ & 0x8) != 0)
					output.writeInt64(4, addShares_);

				if ((bitField0_ & 0x10) != 0)
					output.writeInt64(5, rights_);

				if ((bitField0_ & 0x20) != 0)
					output.writeInt32(6, rightsPrice_);

				super.writeTo(output);
			}

			public static FHSP parseFrom(
					CodedInputByteBufferNano input) throws IOException{
				return new FHSP().mergeFrom(input);
			}
			
			@Override
			public FHSP mergeFrom(
					CodedInputByteBufferNano input) throws IOException{
				while(true){
					int tag = input.readTag();

					switch(tag){
					case 0:
						return this;
					// Tag 13 is fixed32 field 1; tags 16 to 48 in steps of 8 are varint fields 2
					// to 6, matching the field numbers used in writeTo.
					case 13:{
						exDate_ = input.readFixed32();
						bitField0_ |= 1;
						break;
					}
					case 16:{
						bonus_ = input.readInt64();
						bitField0_ |= 2;
						break;
					}
					case 24:{
						splitShares_ = input.readInt64();
						bitField0_ |= 4;
						break;
					}
					case 32:{
						addShares_ = input.readInt64();
						bitField0_ |= 8;
						break;
					}
					case 40:{
						rights_ = input.readInt64();
						bitField0_ |= 16;
						break;
					}
					case 48:{
						rightsPrice_ = input.readInt32();
						bitField0_ |= 32;
						break;
					}
					// Unknown fields are skipped and dropped; a false return on an end-group tag
					// stops parsing.
					default:{
						if (!WireFormatNano.parseUnknownField(input, tag))
							return this;

					}}}
			}}
	}
}
