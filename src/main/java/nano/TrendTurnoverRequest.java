package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface TrendTurnoverRequest {

    /**
     * Field 1 is repeated. clear() sets it to a shared empty array rather than null.
     */
    final class TrendTurnover_Request extends g_2 {
        private static volatile TrendTurnover_Request[] _emptyArray;
        public ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData;

        public TrendTurnover_Request() {
            clear();
        }

        public static TrendTurnover_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrendTurnover_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static TrendTurnover_Request parseFrom(byte[] data) throws e_2 {
            return g_2.mergeFrom(new TrendTurnover_Request(), data);
        }

        public TrendTurnover_Request clear() {
            requestData = ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData_ = requestData;
            int i = 0;
            // Null entries in requestData are skipped, so they are neither counted nor written.
            if (requestData_ != null && requestData_.length > 0) {
                while (true) {
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] currentData = requestData;
                    if (i >= currentData.length) {
                        break;
                    }
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection instance = currentData[i];
                    if (instance != null) {
                        size += c_2.w(1, instance);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(c_2 output) throws IOException {
            ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData_ = requestData;
            int i = 0;
            if (requestData_ != null && requestData_.length > 0) {
                while (true) {
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] currentData = requestData;
                    if (i >= currentData.length) {
                        break;
                    }
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection instance = currentData[i];
                    if (instance != null) {
                        output.t0(1, instance);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public static TrendTurnover_Request parseFrom(b_2 input) throws IOException {
            return new TrendTurnover_Request().mergeFrom(input);
        }

        @Override
        public TrendTurnover_Request mergeFrom(b_2 input) throws IOException {
            while (true) {
                int tag = input.F();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!i_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    // New entries are appended after any entries already held. For example, with 2
                    // entries held and arrayLength 3, a new array of 5 gets the 2 copied into it
                    // and the 3 parsed into slots 2 to 4.
                    int arrayLength = i_2.a(input, 10);
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] requestData_ = requestData;
                    int i = requestData_ == null ? 0 : requestData_.length;
                    int length = arrayLength + i;
                    ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[] instance = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection[length];
                    if (i != 0) {
                        System.arraycopy(requestData_, 0, instance, 0, i);
                    }
                    // Every element except the last is followed by input.F(), which consumes the
                    // tag of the next element. The last is read without it, so the outer loop
                    // reads the tag that follows.
                    while (i < length - 1) {
                        instance[i] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
                        input.s(instance[i]);
                        input.F();
                        i++;
                    }
                    instance[i] = new ConnectTurnoverRequest.ConnectTurnover_Request.ExchangeTradeDirection();
                    input.s(instance[i]);
                    // requestData is replaced only after all elements are parsed. If parsing
                    // throws, the previous array stays in place.
                    requestData = instance;
                }
            }
        }
    }
}
