/*
 * Turns a broadcast-message XML string into a MedalPraiseResult. parseMedalPraiseXml passes the
 * string to PullBase.parseXml, which calls onStartTag for each element. A broadmessage tag creates
 * the result only when its type attribute is medal or favour. Later medal/favour, comment,
 * username and tousername tags fill in that result and are skipped while no result exists. The
 * result is kept in a field and returned after parsing, so on a new instance it stays null unless
 * a matching broadmessage was seen.
 */
package com.gensee.parse;

import com.gensee.entity.MedalPraiseResult;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 发奖杯与点赞的消息解析
 */
public class MedalPraiseParse extends PullBase {
    private final static String ATTR_TYPE = "type";
    private final static String NODE_BROADMESSAGE = "broadmessage";
    private final static String NODE_COMMENT = "comment";
    private final static String NODE_USER_NAME = "username";
    private final static String NODE_TO_USERNAME = "tousername";

    private MedalPraiseResult result;

    /**
     * Stream input always gives null; results come only through parseMedalPraiseXml.
     */
    @Override
    public <T> T toParse(InputStream ins) {
        return null;
    }

    @Override
    protected void onStartDoc(XmlPullParser parser) {
    }

    @Override
    protected void onStartTag(String nodeName, XmlPullParser parser) {
        if (NODE_BROADMESSAGE.equals(nodeName)) {
            String type = getAttrStrValue(parser, ATTR_TYPE);
            // Other type values create nothing, so every later tag in the document is ignored.
            if ("medal".equals(type) || "favour".equals(type)) {
                result = new MedalPraiseResult();
                result.setMsgType(type);
            }
            return;
        }
        // The counters and ids are read from attributes of this tag. The tag name is not checked
        // against the type stored from broadmessage.
        if ("medal".equals(nodeName) || "favour".equals(nodeName)) {
            if (result != null && result instanceof MedalPraiseResult) {
                MedalPraiseResult parsed = result;
                parsed.setUserId(getAttrLongValue(parser, "userid"));
                parsed.setReceiveUserId(getAttrLongValue(parser, "touserid"));

                parsed.setTime(getAttrIntValue(parser, "time"));
                parsed.setSenderRemainNum(getAttrIntValue(parser, "senderremainnum"));
                parsed.setSenderSendNum(getAttrIntValue(parser, "sendersendnum"));
                parsed.setSenderRevNum(getAttrIntValue(parser, "senderrecvnum"));
                parsed.setReceiverRemainNum(getAttrIntValue(parser, "receiverremainnum"));
                parsed.setReceiverSendNum(getAttrIntValue(parser, "receiversendnum"));
                parsed.setReceiverRevNum(getAttrIntValue(parser, "receiverrecvnum"));

            }
            return;
        }
        if (NODE_COMMENT.equals(nodeName)) {
            // nextEventType is called after the start tag, and unless it reports end of document,
            // the parser's current text becomes the comment. The username and tousername branches
            // below read the name and receiver the same way.
            if (result != null && nextEventType(parser) != XmlPullParser.END_DOCUMENT) {
                String name = parser.getText();
                result.setComment(name);
            }

            return;
        }
        if (NODE_USER_NAME.equals(nodeName)) {
            if (result != null && nextEventType(parser) != XmlPullParser.END_DOCUMENT) {
                String name = parser.getText();
                result.setName(name);
            }

            return;
        }
        if (NODE_TO_USERNAME.equals(nodeName)) {
            if (result != null && nextEventType(parser) != XmlPullParser.END_DOCUMENT) {
                String name = parser.getText();
                result.setReceiver(name);
            }

            return;
        }
    }

    /**
     * Returns the field as it stands after parseXml finishes.
     */
    public MedalPraiseResult parseMedalPraiseXml(String in) {
        parseXml(in);
        return result;
    }

    @Override
    protected void onEndTag(String name, XmlPullParser parser) {
    }

    @Override
    protected void onEndDoc(XmlPullParser parser) {
    }
}
