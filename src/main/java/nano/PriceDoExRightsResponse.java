/*
 * Models a response whose repeated list pairs a request-side GoodsDatePrice with a resulting
 * price. The outer message serializes and merges its list exactly like the request list. Each
 * GoodsDatePriceExRights tracks its nested message by whether the reference is null, and its price
 * by a presence bit. Because the nested type comes from PriceDoExRightsRequest, its encoding rules
 * and its flag filtering apply inside every response entry.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PriceDoExRightsResponse
{
	public static final class PriceDoExRights_Response extends MessageNano
	{
		private static volatile PriceDoExRights_Response[] _emptyArray;

		public static PriceDoExRights_Response[] emptyArray()
		{
			// Lazily initializes the empty array
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new PriceDoExRights_Response[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Field 1 of the response; clear sets it to the shared empty array, and the size, write
		 * and merge code also accept null.
		 */
		public GoodsDatePriceExRights[] goodsList;
		public PriceDoExRights_Response()
		{
			clear();
		}

		public static PriceDoExRights_Response parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException
		{
			return MessageNano.mergeFrom(new PriceDoExRights_Response(), data);
		}

		public PriceDoExRights_Response clear()
		{
			goodsList = GoodsDatePriceExRights.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		protected int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			if (goodsList != null && goodsList.length > 0)
			{
				for (int i = 0; i < goodsList.length; i++)
				{
					GoodsDatePriceExRights element = goodsList[i];
					// A null entry is skipped consistently here and in writeTo, keeping the
					// precomputed size equal to the output length.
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
					GoodsDatePriceExRights element = goodsList[i];
					if (element != null)
					{
						output.writeMessage(1, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public PriceDoExRights_Response mergeFrom(CodedInputByteBufferNano input) throws IOException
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
					case 10:
						{
							// Uses the same run counting as the request list. With an empty list
							// and one incoming entry, newArray has one slot, the loop below does
							// not run, and only the final read after it happens.
							int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
							int i = goodsList == null ? 0 : goodsList.length;
							GoodsDatePriceExRights[] newArray = new GoodsDatePriceExRights[i + arrayLength];
							if (i != 0)
							{
								System.arraycopy(goodsList, 0, newArray, 0, i);
							}
							for (; i < newArray.length - 1; i++)
							{
								newArray[i] = new GoodsDatePriceExRights();
								input.readMessage(newArray[i]);
								input.readTag();
							}
							// Last one without readTag.
							newArray[i] = new GoodsDatePriceExRights();
							input.readMessage(newArray[i]);
							goodsList = newArray;
							break;
						}
				}
			}
		}

		public static PriceDoExRights_Response parseFrom(CodedInputByteBufferNano input)
				throws IOException
		{
			return new PriceDoExRights_Response().mergeFrom(input);
		}

		public static final class GoodsDatePriceExRights extends MessageNano
		{
			private static volatile GoodsDatePriceExRights[] _emptyArray;

			public static GoodsDatePriceExRights[] emptyArray()
			{
				// Lazily initializes the empty array
				if (_emptyArray == null)
				{
					synchronized (InternalNano.LAZY_INIT_LOCK)
					{
						if (_emptyArray == null)
						{
							_emptyArray = new GoodsDatePriceExRights[0];
						}
					}
				}
				return _emptyArray;
			}

			/**
			 * Only bit 0x1 is used, and it marks responsePrice; requestData's presence is its
			 * non-null reference.
			 */
			private int bitField0_;
			public PriceDoExRightsRequest.PriceDoExRights_Request.GoodsDatePrice requestData;
			private int responsePrice_;
			public GoodsDatePriceExRights()
			{
				clear();
			}

			public static GoodsDatePriceExRights parseFrom(byte[] data)
					throws InvalidProtocolBufferNanoException
			{
				return MessageNano.mergeFrom(new GoodsDatePriceExRights(), data);
			}

			public GoodsDatePriceExRights clear()
			{
				bitField0_ = 0;
				// With requestData null, field 1 is left out of both the size and the output.
				requestData = null;
				responsePrice_ = 0;
				cachedSize = -1;
				return this;
			}

			public GoodsDatePriceExRights clearResponsePrice()
			{
				responsePrice_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}

			@Override
			protected int computeSerializedSize()
			{
				int size = super.computeSerializedSize();
				if (requestData != null)
				{
					// Counts the tag byte, a varint length, and the nested message's own
					// serialized size.
					size += CodedOutputByteBufferNano.computeMessageSize(1, requestData);
				}
				if ((bitField0_ & 0x00000001) != 0)
				{
					size += CodedOutputByteBufferNano.computeInt32Size(2, responsePrice_);
				}
				return size;
			}

			public int getResponsePrice()
			{
				return responsePrice_;
			}

			public boolean hasResponsePrice()
			{
				return (bitField0_ & 0x00000001) != 0;
			}

			/**
			 * Marks responsePrice present even for 0, so it is written. getResponsePrice alone
			 * cannot tell 0 from unset.
			 */
			public GoodsDatePriceExRights setResponsePrice(int value)
			{
				responsePrice_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}

			@Override
			public void writeTo(CodedOutputByteBufferNano output) throws IOException
			{
				if (requestData != null)
				{
					output.writeMessage(1, requestData);
				}
				if ((bitField0_ & 0x00000001) != 0)
				{
					output.writeInt32(2, responsePrice_);
				}
				super.writeTo(output);
			}

			@Override
			public GoodsDatePriceExRights mergeFrom(CodedInputByteBufferNano input) throws IOException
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
						case 10:
							{
								// A second field 1 in the input merges into the existing object
								// instead of replacing it, so it overrides only the sub-fields it
								// carries.
								if (requestData == null)
								{
									requestData = new PriceDoExRightsRequest.PriceDoExRights_Request.GoodsDatePrice();
								}
								input.readMessage(requestData);
								break;
							}
						// Tag 16 is field 2 as a varint.
						case 16:
							{
								responsePrice_ = input.readInt32();
								bitField0_ |= 0x00000001;
								break;
							}
					}
				}
			}

			public static GoodsDatePriceExRights parseFrom(CodedInputByteBufferNano input)
					throws IOException
			{
				return new GoodsDatePriceExRights().mergeFrom(input);
			}
		}

	}

}
