package nano;

import data.format.proto.base.PaintItem;
import data.format.proto.base.ProtoGuard;
import data.format.proto.base.ParseException2;
import data.format.proto.base.ProtoSerializer;
import data.format.proto.base.ProtoUtil;

import java.io.IOException;

/**
 * Holder for the NetFlowPreview request message.
 */
public interface NetFlowPreviewRequest {

    /**
     * Request message with no fields: every field on the wire is skipped.
     */
    public static final class NetFlowPreview_Request extends ProtoSerializer {
        private static volatile NetFlowPreview_Request[] _emptyArray;

        public NetFlowPreview_Request() {
            clear();
        }

        public static NetFlowPreview_Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoGuard.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetFlowPreview_Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static NetFlowPreview_Request parseFrom(byte[] data) throws ParseException2 {
            return ProtoSerializer.mergeFrom(new NetFlowPreview_Request(), data);
        }

        public NetFlowPreview_Request clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NetFlowPreview_Request mergeFrom(PaintItem input) throws IOException {
            int lastTag;
            do {
                lastTag = input.readTag();
                if (lastTag == 0) {
                    break;
                }
            } while (ProtoUtil.skipField(input, lastTag));
            return this;
        }

        public static NetFlowPreview_Request parseFrom(PaintItem input) throws IOException {
            return new NetFlowPreview_Request().mergeFrom(input);
        }
    }
}
