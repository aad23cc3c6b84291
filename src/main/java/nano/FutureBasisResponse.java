/*
 * Defines a nano protobuf response message holding the echoed request as field 1, a repeated list
 * of BasisData rows as field 2, and two InfoData records as fields 3 and 4. The outer message
 * marks presence only by null public fields. BasisData and InfoData keep private values with a
 * bitField0_ of presence bits, driven by set, clear and has methods as in the request type. Each
 * class sizes and writes only present fields in field-number order, and parses by looping over
 * tags until the input ends. Parsing merges: nested messages already present are merged into
 * rather than replaced, and new rows are appended to outputParams.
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
 * Acts only as a namespace for the response class, inside which the row and info types are nested.
 */
public interface FutureBasisResponse
{
	public final class FutureBasis_Response extends MessageNano
	{
		/**
		 * Shared empty array, lazily created under the library lock like the request type's.
		 */
		private static volatile FutureBasis_Response[] _emptyArray;
		/**
		 * Message fields use null for absent: sizing and writing skip a null field, and parsing
		 * allocates one only when its tag arrives.
		 */
		public InfoData futureInfo;
		public InfoData indexInfo;
		public FutureBasisRequest.FutureBasis_Request inputParams;
		/**
		 * Repeated field 2; clear sets the shared empty array rather than null, and null elements
		 * are skipped when sizing and writing.
		 */
		public BasisData[] outputParams;

		public FutureBasis_Response()
		{
			this.clear();
		}

		public static FutureBasis_Response[] emptyArray()
		{
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new FutureBasis_Response[0];
					}
				}
			}
			return _emptyArray;
		}

		public static FutureBasis_Response parseFrom(byte[] data)
			throws InvalidProtocolBufferNanoException
		{
			return mergeFrom(new FutureBasis_Response(), data);
		}

		public FutureBasis_Response clear()
		{
			this.inputParams = null;
			// The zero-length array is shared between instances; having no slots it carries no
			// data, and parsing replaces it with a new array rather than writing into it.
			this.outputParams = FutureBasisResponse.FutureBasis_Response.BasisData.emptyArray();
			this.futureInfo = null;
			this.indexInfo = null;
			// Stale-size marker so the next size query recomputes.
			this.cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize()
		{
			int i = super.computeSerializedSize();
			if (this.inputParams != null)
			{
				// computeMessageSize counts the tag, a length varint and the nested message's own
				// serialized size.
				i += CodedOutputByteBufferNano.computeMessageSize(1, this.inputParams);
			}
			if ((this.outputParams != null) && (this.outputParams.length > 0))
			{
				int j = 0;
				// Each non-null row adds its own tag and length under field 2; the list goes out
				// as separate entries, not packed.
				while (j < this.outputParams.length)
				{
					BasisData basisData = this.outputParams[j];
					if (basisData != null)
					{
						i += CodedOutputByteBufferNano.computeMessageSize(2, basisData);
					}
					j++;
				}
			}
			// k and i only relay the running total through the two optional InfoData fields; the
			// sum equals adding each present field in turn.
			int k = i;
			if (this.futureInfo != null)
			{
				k = i + CodedOutputByteBufferNano.computeMessageSize(3, this.futureInfo);
			}
			i = k;
			if (this.indexInfo != null)
			{
				i = k + CodedOutputByteBufferNano.computeMessageSize(4, this.indexInfo);
			}
			return i;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output)
			throws IOException
		{
			if (this.inputParams != null)
			{
				output.writeMessage(1, this.inputParams);
			}
			// Rows are written in array order, so parsing restores them in the same order.
			if ((this.outputParams != null) && (this.outputParams.length > 0))
			{
				int i = 0;
				while (i < this.outputParams.length)
				{
					BasisData basisData = this.outputParams[i];
					if (basisData != null)
					{
						output.writeMessage(2, basisData);
					}
					i += 1;
				}
			}
			if (this.futureInfo != null)
			{
				output.writeMessage(3, this.futureInfo);
			}
			if (this.indexInfo != null)
			{
				output.writeMessage(4, this.indexInfo);
			}
			super.writeTo(output);
		}

		public static FutureBasis_Response parseFrom(CodedInputByteBufferNano input)
			throws IOException
		{
			return new FutureBasis_Response().mergeFrom(input);
		}

		@Override
		public FutureBasis_Response mergeFrom(CodedInputByteBufferNano input)
			throws IOException
		{
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					default:
						if (!WireFormatNano.parseUnknownField(input, tag))
						{
							return this;
						}
						break;
					case 0:
						return this;
					// Tag 10 is field 1, length-delimited (1 << 3 | 2); an existing inputParams is
					// merged into, so its fields survive unless the new bytes overwrite them.
					case 10:
						if (this.inputParams == null)
						{
							this.inputParams = new FutureBasisRequest.FutureBasis_Request();
						}
						input.readMessage(this.inputParams);
						break;
					case 18:
						// Counts how many field-2 entries follow back to back, including the one
						// whose tag was just read, then rewinds so they can be read now; the count
						// is at least 1.
						int j = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i;
						if (this.outputParams == null)
						{
							i = 0;
						}
						else
						{
							i = this.outputParams.length;
						}
						// Room for the existing rows plus the new run: with 2 rows already held
						// and 3 arriving, the array has 5 slots, old rows copied into 0 and 1 and
						// new rows filled into 2 to 4.
						BasisData[] newOutputParams = new BasisData[j + i];
						j = i;
						if (i != 0)
						{
							System.arraycopy(this.outputParams, 0, newOutputParams, 0, i);
							j = i;
						}
						// Reads every new row but the last, then consumes the next tag, already
						// known from the counting pass to be 18.
						while (j < newOutputParams.length - 1)
						{
							newOutputParams[j] = new BasisData();
							input.readMessage(newOutputParams[j]);
							input.readTag();
							j += 1;
						}
						// The last row is read without consuming a tag, so the outer loop's
						// readTag sees whatever follows the run.
						newOutputParams[j] = new BasisData();
						input.readMessage(newOutputParams[j]);
						// Assigned only after every row parsed; if a read throws, outputParams
						// still holds the rows it had before.
						this.outputParams = newOutputParams;
						break;
					// Tags 26 and 34 are fields 3 and 4; each merges into an existing InfoData the
					// same way inputParams does.
					case 26:
						if (this.futureInfo == null)
						{
							this.futureInfo = new InfoData();
						}
						input.readMessage(this.futureInfo);
						break;
					case 34:
						if (this.indexInfo == null)
						{
							this.indexInfo = new InfoData();
						}
						// Last case falls off the end of the switch, back into the loop.
						input.readMessage(this.indexInfo);
				}
			}
		}

		/**
		 * One row of the repeated outputParams list: eight optional numbers, each guarded by a
		 * presence bit like the request type's fields.
		 */
		public static final class BasisData extends MessageNano
		{
			private static volatile BasisData[] _emptyArray;
			/**
			 * Field n uses bit 1 << (n - 1): 0x1 dateTime, 0x2 priceFuture, 0x4 priceIndex, 0x8
			 * indexVolume, 0x10 holdVolume, 0x20 futureVolume, 0x40 openFuture, 0x80 openIndex.
			 */
			private int bitField0_;
			private int dateTime_;
			/**
			 * The two volume fields are long and travel as int64; every other field is int32.
			 */
			private long futureVolume_;
			private int holdVolume_;
			private long indexVolume_;
			private int openFuture_;
			private int openIndex_;
			private int priceFuture_;
			private int priceIndex_;

			public BasisData()
			{
				this.clear();
			}

			public static BasisData[] emptyArray()
			{
				if (_emptyArray == null)
				{
					synchronized (InternalNano.LAZY_INIT_LOCK)
					{
						if (_emptyArray == null)
						{
							_emptyArray = new BasisData[0];
						}
					}
				}
				return _emptyArray;
			}

			public static BasisData parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException
			{
				return mergeFrom(new BasisData(), data);
			}

			public BasisData clear()
			{
				this.bitField0_ = 0;
				this.dateTime_ = 0;
				this.priceFuture_ = 0;
				this.priceIndex_ = 0;
				this.indexVolume_ = 0L;
				this.holdVolume_ = 0;
				this.futureVolume_ = 0L;
				this.openFuture_ = 0;
				this.openIndex_ = 0;
				this.cachedSize = -1;
				return this;
			}

			public BasisData clearDateTime()
			{
				this.dateTime_ = 0;
				this.bitField0_ = (-2 & this.bitField0_);
				return this;
			}

			public BasisData clearFutureVolume()
			{
				this.futureVolume_ = 0L;
				// -33 is ~0x20, so only the futureVolume bit is dropped.
				this.bitField0_ = (-33 & this.bitField0_);
				return this;
			}

			public BasisData clearHoldVolume()
			{
				this.holdVolume_ = 0;
				this.bitField0_ = (-17 & this.bitField0_);
				return this;
			}

			public BasisData clearIndexVolume()
			{
				this.indexVolume_ = 0L;
				this.bitField0_ = (-9 & this.bitField0_);
				return this;
			}

			public BasisData clearOpenFuture()
			{
				this.openFuture_ = 0;
				this.bitField0_ = (-65 & this.bitField0_);
				return this;
			}

			public BasisData clearOpenIndex()
			{
				this.openIndex_ = 0;
				// -129 is ~0x80, the highest bit this class uses.
				this.bitField0_ = (-129 & this.bitField0_);
				return this;
			}

			public BasisData clearPriceFuture()
			{
				this.priceFuture_ = 0;
				this.bitField0_ = (-3 & this.bitField0_);
				return this;
			}

			public BasisData clearPriceIndex()
			{
				this.priceIndex_ = 0;
				this.bitField0_ = (-5 & this.bitField0_);
				return this;
			}

			@Override
			protected int computeSerializedSize()
			{
				// Adds tag plus varint size for each present field; a present field holding 0
				// still counts.
				int i = super.computeSerializedSize();
				if ((0x1 & this.bitField0_) != 0)
				{
					i += CodedOutputByteBufferNano.computeInt32Size(1, this.dateTime_);
				}
				if ((0x2 & this.bitField0_) != 0)
				{
					i += CodedOutputByteBufferNano.computeInt32Size(2, this.priceFuture_);
				}
				if ((0x4 & this.bitField0_) != 0)
				{
					i += CodedOutputByteBufferNano.computeInt32Size(3, this.priceIndex_);
				}
				// The j and i alternation only passes the running total between the remaining
				// optional fields.
				int j = i;
				if ((0x8 & this.bitField0_) != 0)
				{
					// int64 sizing: a negative volume costs the tag plus 10 varint bytes, the same
					// as a negative int32.
					j = i + CodedOutputByteBufferNano.computeInt64Size(4, this.indexVolume_);
				}
				i = j;
				if ((0x10 & this.bitField0_) != 0)
				{
					i = j + CodedOutputByteBufferNano.computeInt32Size(5, this.holdVolume_);
				}
				j = i;
				if ((0x20 & this.bitField0_) != 0)
				{
					j = i + CodedOutputByteBufferNano.computeInt64Size(6, this.futureVolume_);
				}
				i = j;
				if ((0x40 & this.bitField0_) != 0)
				{
					i = j + CodedOutputByteBufferNano.computeInt32Size(7, this.openFuture_);
				}
				j = i;
				if ((0x80 & this.bitField0_) != 0)
				{
					j = i + CodedOutputByteBufferNano.computeInt32Size(8, this.openIndex_);
				}
				return j;
			}

			public int getDateTime()
			{
				return this.dateTime_;
			}

			public long getFutureVolume()
			{
				return this.futureVolume_;
			}

			public int getHoldVolume()
			{
				return this.holdVolume_;
			}

			public long getIndexVolume()
			{
				return this.indexVolume_;
			}

			public int getOpenFuture()
			{
				return this.openFuture_;
			}

			public int getOpenIndex()
			{
				return this.openIndex_;
			}

			public int getPriceFuture()
			{
				return this.priceFuture_;
			}

			public int getPriceIndex()
			{
				return this.priceIndex_;
			}

			public boolean hasDateTime()
			{
				if ((0x1 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasFutureVolume()
			{
				if ((0x20 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasHoldVolume()
			{
				if ((0x10 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasIndexVolume()
			{
				if ((0x8 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasOpenFuture()
			{
				if ((0x40 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasOpenIndex()
			{
				if ((0x80 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasPriceFuture()
			{
				if ((0x2 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasPriceIndex()
			{
				if ((0x4 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public BasisData setDateTime(int value)
			{
				this.dateTime_ = value;
				this.bitField0_ = (0x1 | this.bitField0_);
				return this;
			}

			public BasisData setFutureVolume(long value)
			{
				this.futureVolume_ = value;
				this.bitField0_ = (0x20 | this.bitField0_);
				return this;
			}

			public BasisData setHoldVolume(int value)
			{
				this.holdVolume_ = value;
				this.bitField0_ = (0x10 | this.bitField0_);
				return this;
			}

			public BasisData setIndexVolume(long value)
			{
				this.indexVolume_ = value;
				this.bitField0_ = (0x8 | this.bitField0_);
				return this;
			}

			public BasisData setOpenFuture(int value)
			{
				this.openFuture_ = value;
				this.bitField0_ = (0x40 | this.bitField0_);
				return this;
			}

			public BasisData setOpenIndex(int value)
			{
				this.openIndex_ = value;
				this.bitField0_ = (0x80 | this.bitField0_);
				return this;
			}

			public BasisData setPriceFuture(int value)
			{
				this.priceFuture_ = value;
				this.bitField0_ = (0x2 | this.bitField0_);
				return this;
			}

			public BasisData setPriceIndex(int value)
			{
				this.priceIndex_ = value;
				this.bitField0_ = (0x4 | this.bitField0_);
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
				throws IOException
			{
				if ((0x1 & this.bitField0_) != 0)
				{
					output.writeInt32(1, this.dateTime_);
				}
				if ((0x2 & this.bitField0_) != 0)
				{
					output.writeInt32(2, this.priceFuture_);
				}
				if ((0x4 & this.bitField0_) != 0)
				{
					output.writeInt32(3, this.priceIndex_);
				}
				if ((0x8 & this.bitField0_) != 0)
				{
					// Volumes are written as int64, matching the readInt64 calls for tags 32 and
					// 48 in mergeFrom.
					output.writeInt64(4, this.indexVolume_);
				}
				if ((0x10 & this.bitField0_) != 0)
				{
					output.writeInt32(5, this.holdVolume_);
				}
				if ((0x20 & this.bitField0_) != 0)
				{
					output.writeInt64(6, this.futureVolume_);
				}
				if ((0x40 & this.bitField0_) != 0)
				{
					output.writeInt32(7, this.openFuture_);
				}
				if ((0x80 & this.bitField0_) != 0)
				{
					output.writeInt32(8, this.openIndex_);
				}
				super.writeTo(output);
			}

			public static BasisData parseFrom(CodedInputByteBufferNano input)
				throws IOException
			{
				return new BasisData().mergeFrom(input);
			}

			@Override
			public BasisData mergeFrom(CodedInputByteBufferNano input)
				throws IOException
			{
				while (true)
				{
					// Tags are field number times 8 plus wire type 0, so 8 through 64 map to
					// fields 1 through 8 in turn; readTag returns 0 when the input ends.
					int tag = input.readTag();
					switch (tag)
					{
						default:
							// Unknown fields are skipped and dropped, not stored for
							// re-serialization.
							if (!WireFormatNano.parseUnknownField(input, tag))
							{
								return this;
							}
							break;
						case 0:
							return this;
						case 8:
							this.dateTime_ = input.readInt32();
							this.bitField0_ = (0x1 | this.bitField0_);
							break;
						case 16:
							this.priceFuture_ = input.readInt32();
							this.bitField0_ = (0x2 | this.bitField0_);
							break;
						case 24:
							this.priceIndex_ = input.readInt32();
							this.bitField0_ = (0x4 | this.bitField0_);
							break;
						case 32:
							// Read as a full 64-bit value, unlike the int32 fields.
							this.indexVolume_ = input.readInt64();
							this.bitField0_ = (0x8 | this.bitField0_);
							break;
						case 40:
							this.holdVolume_ = input.readInt32();
							this.bitField0_ = (0x10 | this.bitField0_);
							break;
						case 48:
							this.futureVolume_ = input.readInt64();
							this.bitField0_ = (0x20 | this.bitField0_);
							break;
						case 56:
							this.openFuture_ = input.readInt32();
							this.bitField0_ = (0x40 | this.bitField0_);
							break;
						case 64:
							this.openIndex_ = input.readInt32();
							// Last case falls off the end of the switch, back into the loop.
							this.bitField0_ = (0x80 | this.bitField0_);
					}
				}
			}
		}

		/**
		 * Descriptive record held in both futureInfo and indexInfo: two strings and four numbers,
		 * each optional with its own presence bit.
		 */
		public static final class InfoData extends MessageNano
		{
			private static volatile InfoData[] _emptyArray;
			/**
			 * 0x1 id, 0x2 name, 0x4 code, 0x8 exchange, 0x10 category, 0x20 session, following
			 * field numbers 1 to 6.
			 */
			private int bitField0_;
			private long category_;
			private String code_;
			private int exchange_;
			private int id_;
			private String name_;
			private int session_;

			public InfoData()
			{
				this.clear();
			}

			public static InfoData[] emptyArray()
			{
				if (_emptyArray == null)
				{
					synchronized (InternalNano.LAZY_INIT_LOCK)
					{
						if (_emptyArray == null)
						{
							_emptyArray = new InfoData[0];
						}
					}
				}
				return _emptyArray;
			}

			public static InfoData parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException
			{
				return mergeFrom(new InfoData(), data);
			}

			public InfoData clear()
			{
				this.bitField0_ = 0;
				this.id_ = 0;
				// Strings reset to the empty string rather than null, so getName and getCode
				// return "" for an unset field; the setters reject null and readString yields a
				// string, so these fields stay non-null.
				this.name_ = "";
				this.code_ = "";
				this.exchange_ = 0;
				this.category_ = 0L;
				this.session_ = 0;
				this.cachedSize = -1;
				return this;
			}

			public InfoData clearCategory()
			{
				this.category_ = 0L;
				// -17 is ~0x10, dropping only the category bit.
				this.bitField0_ = (-17 & this.bitField0_);
				return this;
			}

			public InfoData clearCode()
			{
				this.code_ = "";
				this.bitField0_ = (-5 & this.bitField0_);
				return this;
			}

			public InfoData clearExchange()
			{
				this.exchange_ = 0;
				this.bitField0_ = (-9 & this.bitField0_);
				return this;
			}

			public InfoData clearId()
			{
				this.id_ = 0;
				this.bitField0_ = (-2 & this.bitField0_);
				return this;
			}

			public InfoData clearName()
			{
				this.name_ = "";
				this.bitField0_ = (-3 & this.bitField0_);
				return this;
			}

			public InfoData clearSession()
			{
				this.session_ = 0;
				this.bitField0_ = (-33 & this.bitField0_);
				return this;
			}

			@Override
			protected int computeSerializedSize()
			{
				int i = super.computeSerializedSize();
				if ((0x1 & this.bitField0_) != 0)
				{
					i += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
				}
				if ((0x2 & this.bitField0_) != 0)
				{
					// computeStringSize counts the tag, a length varint and the UTF-8 byte length,
					// which exceeds the char count for non-ASCII text: a name of 3 two-byte
					// characters costs 1 + 1 + 6 = 8 bytes.
					i += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
				}
				int j = i;
				if ((0x4 & this.bitField0_) != 0)
				{
					j = i + CodedOutputByteBufferNano.computeStringSize(3, this.code_);
				}
				i = j;
				if ((0x8 & this.bitField0_) != 0)
				{
					i = j + CodedOutputByteBufferNano.computeInt32Size(4, this.exchange_);
				}
				j = i;
				if ((0x10 & this.bitField0_) != 0)
				{
					// category is int64, so a negative value costs the tag plus 10 bytes.
					j = i + CodedOutputByteBufferNano.computeInt64Size(5, this.category_);
				}
				i = j;
				if ((0x20 & this.bitField0_) != 0)
				{
					i = j + CodedOutputByteBufferNano.computeInt32Size(6, this.session_);
				}
				return i;
			}

			public long getCategory()
			{
				return this.category_;
			}

			public String getCode()
			{
				return this.code_;
			}

			public int getExchange()
			{
				return this.exchange_;
			}

			public int getId()
			{
				return this.id_;
			}

			public String getName()
			{
				return this.name_;
			}

			public int getSession()
			{
				return this.session_;
			}

			public boolean hasCategory()
			{
				if ((0x10 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasCode()
			{
				if ((0x4 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasExchange()
			{
				if ((0x8 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasId()
			{
				if ((0x1 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasName()
			{
				if ((0x2 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public boolean hasSession()
			{
				if ((0x20 & this.bitField0_) != 0)
				{
					return true;
				}
				return false;
			}

			public InfoData setCategory(long value)
			{
				this.category_ = value;
				this.bitField0_ = (0x10 | this.bitField0_);
				return this;
			}

			public InfoData setCode(String value)
			{
				// The throw comes before any assignment, so on null neither the value nor the
				// presence bit changes.
				if (value == null) {
					throw new NullPointerException();
				}
				this.code_ = value;
				this.bitField0_ = (0x4 | this.bitField0_);
				return this;
			}

			public InfoData setExchange(int value)
			{
				this.exchange_ = value;
				this.bitField0_ = (0x8 | this.bitField0_);
				return this;
			}

			public InfoData setId(int value)
			{
				this.id_ = value;
				this.bitField0_ = (0x1 | this.bitField0_);
				return this;
			}

			public InfoData setName(String value)
			{
				if (value == null) {
					throw new NullPointerException();
				}
				this.name_ = value;
				this.bitField0_ = (0x2 | this.bitField0_);
				return this;
			}

			public InfoData setSession(int value)
			{
				this.session_ = value;
				this.bitField0_ = (0x20 | this.bitField0_);
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output)
				throws IOException
			{
				if ((0x1 & this.bitField0_) != 0)
				{
					output.writeInt32(1, this.id_);
				}
				if ((0x2 & this.bitField0_) != 0)
				{
					output.writeString(2, this.name_);
				}
				if ((0x4 & this.bitField0_) != 0)
				{
					output.writeString(3, this.code_);
				}
				if ((0x8 & this.bitField0_) != 0)
				{
					output.writeInt32(4, this.exchange_);
				}
				if ((0x10 & this.bitField0_) != 0)
				{
					output.writeInt64(5, this.category_);
				}
				if ((0x20 & this.bitField0_) != 0)
				{
					output.writeInt32(6, this.session_);
				}
				super.writeTo(output);
			}

			public static InfoData parseFrom(CodedInputByteBufferNano input)
				throws IOException
			{
				return new InfoData().mergeFrom(input);
			}

			@Override
			public InfoData mergeFrom(CodedInputByteBufferNano input)
				throws IOException
			{
				while (true)
				{
					int tag = input.readTag();
					switch (tag)
					{
						default:
							if (!WireFormatNano.parseUnknownField(input, tag))
							{
								return this;
							}
							break;
						case 0:
							return this;
						case 8:
							this.id_ = input.readInt32();
							this.bitField0_ = (0x1 | this.bitField0_);
							break;
						// Tag 18 is field 2, length-delimited; readString decodes the bytes as
						// UTF-8.
						case 18:
							this.name_ = input.readString();
							this.bitField0_ = (0x2 | this.bitField0_);
							break;
						case 26:
							this.code_ = input.readString();
							this.bitField0_ = (0x4 | this.bitField0_);
							break;
						case 32:
							this.exchange_ = input.readInt32();
							this.bitField0_ = (0x8 | this.bitField0_);
							break;
						case 40:
							// Tag 40 is field 5, read as int64 to match writeInt64.
							this.category_ = input.readInt64();
							this.bitField0_ = (0x10 | this.bitField0_);
							break;
						case 48:
							// Last case falls off the end of the switch, back into the loop.
							this.session_ = input.readInt32();
							this.bitField0_ = (0x20 | this.bitField0_);
					}
				}
			}
		}
	}
}
