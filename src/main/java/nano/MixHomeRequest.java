package nano;

import d.f.a.a.b_2;
import d.f.a.a.d_2;
import d.f.a.a.e_2;
import d.f.a.a.g_2;
import d.f.a.a.i_2;

import java.io.IOException;

public interface MixHomeRequest {

    /**
     * A message with no fields of its own. Parsing only skips the tags it reads. Writing and
     * sizing come entirely from the base class.
     */
    public static final class MixHome_Request extends g_2 {
        private static volatile MixHome_Request[] _emptyArray;

        public MixHome_Request() {
            clear();
        }

        public static MixHome_Request[] emptyArray() {
            if (_emptyArray == null) {// 双重校验锁
                synchronized (d_2.c) {
                    if (_emptyArray == null) {
                        _emptyArray = new MixHome_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static MixHome_Request parseFrom(byte[] data) throws e_2 {
            return g_2.mergeFrom(new MixHome_Request(), data);
        }

        public static MixHome_Request parseFrom(b_2 input) throws IOException {
            return new MixHome_Request().mergeFrom(input);
        }

        public MixHome_Request clear() {
            // With no fields, clearing only marks any cached size as stale.
            cachedSize = -1;
            return this;
        }

        @Override
        public MixHome_Request mergeFrom(b_2 input) throws IOException {
            int tag;
            // Every tag is skipped. The loop ends at end of input (tag 0) or when the skip helper
            // reports false.
            do {
                tag = input.F();
            } while (tag != 0 && i_2.e(input, tag));
            return this;
        }
    }
}
