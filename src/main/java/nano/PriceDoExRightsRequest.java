/*
 * Models a request made of a repeated list of GoodsDatePrice entries, each holding up to four
 * optional integer fields whose presence is tracked in a bit mask. Setters store a value and set
 * its bit. computeSerializedSize and writeTo emit only the fields that are set and the list
 * entries that are not null, in the same order, so the computed size matches the bytes written.
 * The outer mergeFrom reads tags until end of input and builds each list entry through
 * readMessage, which runs GoodsDatePrice.mergeFrom. Constructors call clear first, so every field
 * starts at its default.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PriceDoExRightsRequest
{
	public static final class PriceDoExRights_Request extends MessageNano
	{
		/**
		 * Created once, on the first call; volatile together with the re-check under the library
		 * lock means only one array is stored, and other threads see it fully built.
		 */
		private static volatile PriceDoExRights_Request[] _emptyArray;

		public static PriceDoExRights_Request[] emptyArray()
		{
			// Lazily initializes the empty array
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new PriceDoExRights_Request[0];
					}
				}
			}
			return _emptyArray;
		}

		public GoodsDatePrice[] goodsList;
		public PriceDoExRights_Request()
		{
			clear();
		}

		public static PriceDoExRights_Request parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException
		{
			return MessageNano.mergeFrom(new PriceDoExRights_Request(), data);
		}

		public PriceDoExRights_Request clear()
		{
			goodsList = GoodsDatePrice.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			// Null entries are skipped both here and in writeTo, so a three-entry list with one
			// null contributes two length-prefixed messages.
			if (goodsList != null && goodsList.length > 0)
			{
				for (int i = 0; i < goodsList.length; i++)
				{
					GoodsDatePrice element = goodsList[i];
					if (element != null)
					{
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException
		{
			if (goodsList != null && goodsList.length > 0)
			{
				for (int i = 0; i < goodsList.length; i++)
				{
					GoodsDatePrice element = goodsList[i];
					if (element != null)
					{
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public PriceDoExRights_Request mergeFrom(CodedInputByteBufferNano input) throws IOException
		{
			while (true)
			{
				int tag = input.readTag();
				switch (tag)
				{
					case 0:
						return this;
					default:
						{
							// readTag gives 0 at end of input, which is handled by case 0; any
							// other unknown tag is skipped, and a false result stops parsing with
							// what has been read so far.
							if (!WireFormatNano.parseUnknownField(input, tag))
								return this;
							break;
						}
					// Tag 10 is field 1 with the length-delimited wire type: 1 << 3 | 2.
					case 10:
						{
							// Counts how many field-1 entries follow in a row, so the array is
							// grown once for the whole run. For example, with 2 existing elements
							// and 3 incoming, newArray has 5 slots: slots 0 and 1 are copied and
							// slots 2 to 4 are read.
							int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
							int i = goodsList == null ? 0 : goodsList.length;
							GoodsDatePrice[] newArray = new GoodsDatePrice[i + arrayLength];
							if (i != 0)
							{
								System.arraycopy(goodsList, 0, newArray, 0, i);
							}
							// Every element but the last is followed by another tag 10 that was
							// already counted, so readTag consumes it here instead of leaving it
							// for the outer switch.
							for (; i < newArray.length - 1; i++)
							{
								newArray[i] = new GoodsDatePrice();
								input.readMessage(newArray[i]);
								input.readTag();
							}
							// Last one without readTag.
							newArray[i] = new GoodsDatePrice();
							input.readMessage(newArray[i]);
							goodsList = newArray;
							break;
						}
				}
			}
		}

		public static PriceDoExRights_Request parseFrom(CodedInputByteBufferNano input)
				throws IOException
		{
			return new PriceDoExRights_Request().mergeFrom(input);
		}

		public static final class GoodsDatePrice extends MessageNano
		{
			private static volatile GoodsDatePrice[] _emptyArray;

			public static GoodsDatePrice[] emptyArray()
			{
				// Lazily initializes the empty array
				if (_emptyArray == null)
				{
					synchronized (InternalNano.LAZY_INIT_LOCK)
					{
						if (_emptyArray == null)
						{
							_emptyArray = new GoodsDatePrice[0];
						}
					}
				}
				return _emptyArray;
			}

			/**
			 * Presence bits are 0x1 goodsId, 0x2 goodsPrice, 0x4 goodsDate and 0x8 goodsFlag; for
			 * example, 0x5 means only goodsId and goodsDate are set.
			 */
			private int bitField0_;
			private int goodsDate_;
			private int goodsFlag_;
			private int goodsId_;
			private int goodsPrice_;
			public GoodsDatePrice()
			{
				clear();
			}

			public static GoodsDatePrice parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException
			{
				return MessageNano.mergeFrom(new GoodsDatePrice(), data);
			}

			public GoodsDatePrice clear()
			{
				bitField0_ = 0;
				goodsId_ = 0;
				goodsPrice_ = 0;
				goodsDate_ = 0;
				goodsFlag_ = 0;
				cachedSize = -1;
				return this;
			}

			/**
			 * Each clear method zeroes its value and removes only its own bit, so the matching has
			 * method turns false and the field is no longer written.
			 */
			public GoodsDatePrice clearGoodsDate()
			{
				goodsDate_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			public GoodsDatePrice clearGoodsFlag()
			{
				goodsFlag_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			public GoodsDatePrice clearGoodsId()
			{
				goodsId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			public GoodsDatePrice clearGoodsPrice()
			{
				goodsPrice_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			@Override
			protected int computeSerializedSize()
			{
				int size = super.computeSerializedSize();
				if ((bitField0_ & 0x00000001) != 0)
				{
					// As a varint, a goodsId from 0 to 127 takes one byte plus the tag byte, while
					// any negative value takes ten bytes plus the tag byte.
					size += CodedOutputByteBufferNano.computeInt32Size(1, goodsId_);
				}
				if ((bitField0_ & 0x00000002) != 0)
				{
					size += CodedOutputByteBufferNano.computeInt32Size(2, goodsPrice_);
				}
				if ((bitField0_ & 0x00000004) != 0)
				{
					// A fixed32 field always costs four bytes plus one tag byte, five in total,
					// whatever the date is.
					size += CodedOutputByteBufferNano.computeFixed32Size(3, goodsDate_);
				}
				if ((bitField0_ & 0x00000008) != 0)
				{
					size += CodedOutputByteBufferNano.computeEnumSize(4, goodsFlag_);
				}
				return size;
			}

			public int getGoodsDate()
			{
				return goodsDate_;
			}

			public int getGoodsFlag()
			{
				return goodsFlag_;
			}

			public int getGoodsId()
			{
				return goodsId_;
			}

			public int getGoodsPrice()
			{
				return goodsPrice_;
			}

			public boolean hasGoodsDate()
			{
				return (bitField0_ & 0x00000004) != 0;
			}

			public boolean hasGoodsFlag()
			{
				return (bitField0_ & 0x00000008) != 0;
			}

			public boolean hasGoodsId()
			{
				return (bitField0_ & 0x00000001) != 0;
			}

			public boolean hasGoodsPrice()
			{
				return (bitField0_ & 0x00000002) != 0;
			}

			/**
			 * Setting any value, even 0, marks the field present so that it is serialized. Getters
			 * return 0 for unset fields, so use the has methods to tell absence from zero.
			 */
			public GoodsDatePrice setGoodsDate(int value)
			{
				goodsDate_ = value;
				bitField0_ |= 0x00000004;
				return this;
			}

			public GoodsDatePrice setGoodsFlag(int value)
			{
				goodsFlag_ = value;
				bitField0_ |= 0x00000008;
				return this;
			}

			public GoodsDatePrice setGoodsId(int value)
			{
				goodsId_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}

			public GoodsDatePrice setGoodsPrice(int value)
			{
				goodsPrice_ = value;
				bitField0_ |= 0x00000002;
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output) throws IOException
			{
				if ((bitField0_ & 0x00000001) != 0)
				{
					output.writeInt32(1, goodsId_);
				}
				if ((bitField0_ & 0x00000002) != 0)
				{
					output.writeInt32(2, goodsPrice_);
				}
				if ((bitField0_ & 0x00000004) != 0)
				{
					output.writeFixed32(3, goodsDate_);
				}
				if ((bitField0_ & 0x00000008) != 0)
				{
					output.writeEnum(4, goodsFlag_);
				}
				super.writeTo(output);
			}

			@Override
			public GoodsDatePrice mergeFrom(CodedInputByteBufferNano input) throws IOException
			{
				while (true)
				{
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							return this;
						default:
							{
								if (!WireFormatNano.parseUnknownField(input, tag))
									return this;
								break;
							}
						// Tags 8, 16, 29 and 32 are fields 1 to 4, with varint, varint, fixed32
						// and varint wire types.
						case 8:
							{
								goodsId_ = input.readInt32();
								bitField0_ |= 0x00000001;
								break;
							}
						case 16:
							{
								goodsPrice_ = input.readInt32();
								bitField0_ |= 0x00000002;
								break;
							}
						case 29:
							{
								goodsDate_ = input.readFixed32();
								bitField0_ |= 0x00000004;
								break;
							}
						case 32:
							{
								int tmpValue = input.readEnum();
								// Only flag values 0, 1 and 2 are stored. Any other number is read
								// and dropped, leaving goodsFlag and its bit as they were.
								switch (tmpValue)
								{
									case 0:
									case 1:
									case 2:
										goodsFlag_ = tmpValue;
										bitField0_ |= 0x00000008;
										break;
								}
								break;
							}
					}
				}
			}

			public static GoodsDatePrice parseFrom(CodedInputByteBufferNano input)
					throws IOException
			{
				return new GoodsDatePrice().mergeFrom(input);
			}
		}

	}

}
