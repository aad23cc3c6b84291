package nano;

import d.f.a.a.b_2;
import d.f.a.a.c_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.d_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface PickStrategyRequest {
  /**
   * 选股+选策略请求
   */
  final class PickStrategy_Request extends g_2 {
    private static volatile PickStrategy_Request[] _emptyArray;
    // 请求选股条件
    public PickStockRequest.PickStock_Request pick;
    // 请求选策略条件
    public StrategySelectionRequest.StrategySelection_Request strategy;

    public static PickStrategy_Request[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (d_2.c) {
          if (_emptyArray == null) {
            _emptyArray = new PickStrategy_Request[0];
          }
        }
      }
      return _emptyArray;
    }

    public static PickStrategy_Request parseFrom(byte[] data) throws e_2 {
      return g_2.mergeFrom(new PickStrategy_Request(), data);
    }

    public PickStrategy_Request() {
      clear();
    }

    public PickStrategy_Request clear() {
      pick = null;
      strategy = null;
      cachedSize = -1;
      return this;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Both sub-requests are optional. A null field is left out of both the size and the output.
      if (pick != null) {
        size += c_2.w(1, pick);
      }
      if (strategy != null) {
        size += c_2.w(2, strategy);
      }
      return size;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
      if (pick != null) {
        output.t0(1, pick);
      }
      if (strategy != null) {
        output.t0(2, strategy);
      }
      super.writeTo(output);
    }

    public static PickStrategy_Request parseFrom(b_2 input)
        throws IOException {
      return new PickStrategy_Request().mergeFrom(input);
    }

    @Override
    public PickStrategy_Request mergeFrom(b_2 input) throws IOException {
      while (true) {
        int tag = input.F();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A repeated entry
          // merges into the existing sub-request rather than replacing it, so clear() an instance
          // before reusing it for a fresh parse.
          case 10: {
            if (pick == null) {
              pick = new PickStockRequest.PickStock_Request();
            }
            input.s(pick);
            break;
          }
          case 18: {
            if (strategy == null) {
              strategy = new StrategySelectionRequest.StrategySelection_Request();
            }
            input.s(strategy);
            break;
          }
          default: {
            // Unknown tags are passed to i_2.e. A false result ends parsing early with the fields
            // read so far.
            if (!i_2.e(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }
  }
}
