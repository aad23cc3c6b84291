/*
 * Models a query-history request with five optional numeric fields, using one presence bit per
 * field. Setters and mergeFrom set bits, the clear methods remove them, and computeSerializedSize
 * and writeTo emit fields 1 to 5 in order, only when their bit is set. mergeFrom reads tags until
 * end of input or an end-group tag, skipping unknown fields. The constructor calls clear so all
 * values and bits start at zero.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface QueryHistoryRequest
{
	public static final class QueryHistory_Request extends MessageNano
	{
		private static volatile QueryHistory_Request[] _emptyArray;

		public static QueryHistory_Request[] emptyArray()
		{
			// Lazily initializes the empty array
			if (_emptyArray == null)
			{
				synchronized (InternalNano.LAZY_INIT_LOCK)
				{
					if (_emptyArray == null)
					{
						_emptyArray = new QueryHistory_Request[0];
					}
				}
			}
			return _emptyArray;
		}

		/**
		 * Presence bits are 0x1 uid, 0x2 cid, 0x4 last, 0x8 size and 0x10 type; for example, 0x12
		 * means only cid and type are set.
		 */
		private int bitField0_;
		private long cid_;
		private long last_;
		private int size_;
		private int type_;
		private long uid_;
		public QueryHistory_Request()
		{
			clear();
		}

		public static QueryHistory_Request parseFrom(byte[] data)
				throws InvalidProtocolBufferNanoException
		{
			return MessageNano.mergeFrom(new QueryHistory_Request(), data);
		}

		public QueryHistory_Request clear()
		{
			bitField0_ = 0;
			uid_ = 0L;
			cid_ = 0L;
			last_ = 0L;
			size_ = 0;
			type_ = 0;
			// A cachedSize of -1 marks any stored size as stale, so MessageNano recomputes it on
			// the next request.
			cachedSize = -1;
			return this;
		}

		public QueryHistory_Request clearCid()
		{
			cid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		public QueryHistory_Request clearLast()
		{
			last_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		public QueryHistory_Request clearSize()
		{
			size_ = 0;
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		public QueryHistory_Request clearType()
		{
			type_ = 0;
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		public QueryHistory_Request clearUid()
		{
			uid_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		@Override
		protected int computeSerializedSize()
		{
			int size = super.computeSerializedSize();
			if ((bitField0_ & 0x00000001) != 0)
			{
				// Int64 fields use varints; for example, uid 300 takes two bytes plus the one-byte
				// tag, three in total.
				size += CodedOutputByteBufferNano.computeInt64Size(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0)
			{
				size += CodedOutputByteBufferNano.computeInt64Size(2, cid_);
			}
			if ((bitField0_ & 0x00000004) != 0)
			{
				size += CodedOutputByteBufferNano.computeInt64Size(3, last_);
			}
			if ((bitField0_ & 0x00000008) != 0)
			{
				// size_ is encoded with the enum helpers but still costs the same as a varint
				// int32.
				size += CodedOutputByteBufferNano.computeEnumSize(4, size_);
			}
			if ((bitField0_ & 0x00000010) != 0)
			{
				size += CodedOutputByteBufferNano.computeInt32Size(5, type_);
			}
			return size;
		}

		public long getCid()
		{
			return cid_;
		}

		public long getLast()
		{
			return last_;
		}

		public int getSize()
		{
			return size_;
		}

		public int getType()
		{
			return type_;
		}

		public long getUid()
		{
			return uid_;
		}

		public boolean hasCid()
		{
			return (bitField0_ & 0x00000002) != 0;
		}

		public boolean hasLast()
		{
			return (bitField0_ & 0x00000004) != 0;
		}

		public boolean hasSize()
		{
			return (bitField0_ & 0x00000008) != 0;
		}

		public boolean hasType()
		{
			return (bitField0_ & 0x00000010) != 0;
		}

		public boolean hasUid()
		{
			return (bitField0_ & 0x00000001) != 0;
		}

		public QueryHistory_Request setCid(long value)
		{
			cid_ = value;
			bitField0_ |= 0x00000002;
			return this;
		}

		public QueryHistory_Request setLast(long value)
		{
			last_ = value;
			bitField0_ |= 0x00000004;
			return this;
		}

		public QueryHistory_Request setSize(int value)
		{
			// Setting marks the field present even when the value is 0, so zero is still written.
			size_ = value;
			bitField0_ |= 0x00000008;
			return this;
		}

		public QueryHistory_Request setType(int value)
		{
			type_ = value;
			bitField0_ |= 0x00000010;
			return this;
		}

		public QueryHistory_Request setUid(long value)
		{
			uid_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException
		{
			if ((bitField0_ & 0x00000001) != 0)
			{
				output.writeInt64(1, uid_);
			}
			if ((bitField0_ & 0x00000002) != 0)
			{
				output.writeInt64(2, cid_);
			}
			if ((bitField0_ & 0x00000004) != 0)
			{
				output.writeInt64(3, last_);
			}
			if ((bitField0_ & 0x00000008) != 0)
			{
				output.writeEnum(4, size_);
			}
			if ((bitField0_ & 0x00000010) != 0)
			{
				output.writeInt32(5, type_);
			}
			super.writeTo(output);
		}

		@Override
		public QueryHistory_Request mergeFrom(CodedInputByteBufferNano input) throws IOException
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
							// readTag's 0 at end of input is handled by case 0; other unknown tags
							// are skipped, and a false result ends parsing early.
							if (!WireFormatNano.parseUnknownField(input, tag))
								return this;
							break;
						}
					// Tags 8, 16, 24, 32 and 40 are fields 1 to 5, all with the varint wire type.
					case 8:
						{
							uid_ = input.readInt64();
							bitField0_ |= 0x00000001;
							break;
						}
					case 16:
						{
							cid_ = input.readInt64();
							bitField0_ |= 0x00000002;
							break;
						}
					case 24:
						{
							last_ = input.readInt64();
							bitField0_ |= 0x00000004;
							break;
						}
					case 32:
						{
							// Unlike GoodsDatePrice's flag, every enum number is accepted here and
							// stored unchanged.
							size_ = input.readEnum();
							bitField0_ |= 0x00000008;
							break;
						}
					case 40:
						{
							type_ = input.readInt32();
							bitField0_ |= 0x00000010;
							break;
						}
				}
			}
		}

		public static QueryHistory_Request parseFrom(CodedInputByteBufferNano input)
				throws IOException
		{
			return new QueryHistory_Request().mergeFrom(input);
		}
	}

}
