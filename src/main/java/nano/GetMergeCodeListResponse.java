/*
 * Nano protobuf message with two fields: an embedded GetMergeCodeList_Request as field 1, and a
 * list of unsigned 32-bit integers as field 2. mergeFrom accepts field 2 either as one tag per
 * value or as a packed block, and appends to whatever output already holds. computeSerializedSize
 * and writeTo always use the unpacked form, and they must agree byte for byte because the library
 * sizes its buffer from the first before calling the second.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GetMergeCodeListResponse {
	public final static class GetMergeCodeList_Response extends MessageNano {

		private static volatile GetMergeCodeList_Response[] _emptyArray;

		public GetMergeCodeListRequest.GetMergeCodeList_Request input;
		public int[] output;

		public static GetMergeCodeList_Response[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new GetMergeCodeList_Response[0];
					}
				}
			}
			return _emptyArray;
		}

		public static GetMergeCodeList_Response parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new GetMergeCodeList_Response(), input);
		}

		public GetMergeCodeList_Response() {
			clear();
		}

		/**
		 * Resets to defaults: no input message and a zero-length list. cachedSize -1 makes the
		 * next size query recompute instead of reusing a stale value.
		 */
		public GetMergeCodeList_Response clear() {
			input = null;
			output = WireFormatNano.EMPTY_INT_ARRAY;
			cachedSize = -1;
			return this;
		}

		@Override
		public GetMergeCodeList_Response mergeFrom(final CodedInputByteBufferNano _input) throws IOException {
			while (true) {
				// A tag is field << 3 | wire type: 10 is field 1 length-delimited, 16 is field 2
				// as a varint, 18 is field 2 packed, and 0 means the input is exhausted.
				int _tag = _input.readTag();
				switch (_tag) {
					case 0:
						return this;
					default: {
						if (!WireFormatNano.parseUnknownField(_input, _tag)) {
							return this;
						}
						break;
					}
					case 10: {
						if (input == null) {
							input = new GetMergeCodeListRequest.GetMergeCodeList_Request();
						}
						_input.readMessage(input);
						break;
					}
					case 16: {
						// Counts this tag plus identical tags that follow it back to back, without
						// consuming them, so the array grows only once; three incoming values
						// after two held ones give length 5.
						final int _i = WireFormatNano.getRepeatedFieldArrayLength(_input, 16);
						final int[] _new = new int[(output == null ? 0 : output.length) + _i];
						int _j = 0;
						if (output != null) {
							System.arraycopy(output, 0, _new, 0, output.length);
							_j = output.length;
						}
						// Every value but the last is followed by a repeated tag, which is
						// consumed here; the final value is read outside the loop so the tag after
						// it is left for the outer readTag.
						while (_j < _new.length - 1) {
							_new[_j++] = _input.readUInt32();
							_input.readTag();
						}
						_new[_j] = _input.readUInt32();
						output = _new;
						break;
					}
					case 18: {
						// packed encoding: count the values first, then rewind and read them
						final int _length = _input.pushLimit(_input.readRawVarint32());
						int _i = 0;
						final int _oldPos = _input.getPosition();
						while (_input.getBytesUntilLimit() > 0) {
							_input.readUInt32();
							++_i;
						}
						_input.rewindToPosition(_oldPos);
						final int[] _new = new int[(output == null ? 0 : output.length) + _i];
						int _j = 0;
						if (output != null) {
							System.arraycopy(output, 0, _new, 0, output.length);
							_j = output.length;
						}
						while (_j < _new.length) {
							_new[_j++] = _input.readUInt32();
						}
						output = _new;
						_input.popLimit(_length);
						break;
					}
				}
			}
		}

		public static GetMergeCodeList_Response parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new GetMergeCodeList_Response().mergeFrom(input);
		}

		@Override
		protected int computeSerializedSize() {
			int _size = super.computeSerializedSize();
			if (input != null) {
				_size += CodedOutputByteBufferNano.computeMessageSize(1, input);
			}
			// Each element costs its varint bytes plus a one-byte tag, because field 2 is written
			// unpacked; for {5, 300} that is 1 + 2 value bytes plus 2 tag bytes, 5 in all.
			if (output != null && output.length > 0) {
				int _i = 0;
				for (int _j = 0; _j < output.length; ++_j) {
					_i += CodedOutputByteBufferNano.computeUInt32SizeNoTag(output[_j]);
				}
				_size += _i;
				_size += 1 * output.length;
			}
			return _size;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
			if (this.input != null) {
				output.writeMessage(1, this.input);
			}
			if (this.output != null && this.output.length > 0) {
				for (int _i = 0; _i < this.output.length; ++_i) {
					output.writeUInt32(2, this.output[_i]);
				}
			}
			super.writeTo(output);
		}
	}
}
