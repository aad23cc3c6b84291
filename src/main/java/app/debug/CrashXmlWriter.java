/*
 * Serializes one crash as an XML document with a crashes root holding a single crash element. Each
 * of its twelve child elements carries one argument as text, in a fixed order that differs from
 * the parameter order: platformid and network follow platform, and logVersionName is written as
 * appversion. Any serializer exception is printed and whatever was written before it is returned,
 * so the result may be an incomplete document.
 */
package app.debug;

import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class CrashXmlWriter {
	public String buildReport(String appName, String apppackageName,
			String systemVersion, String platform, String logVersion,
			String logVersionName, String userId, String deviceId,
			String description, String log, String platformId, String network) {
		StringWriter writer = new StringWriter();
		XmlSerializer serializer;
		try {
			serializer = XmlPullParserFactory.newInstance().newSerializer();
			serializer.setOutput(writer);
			// Declares UTF-8 encoding and standalone=yes in the XML header.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "crashes");
			serializer.startTag("", "crash");
			serializer.startTag("", "applicationname");
			serializer.text(appName);
			serializer.endTag("", "applicationname");

			serializer.startTag("", "bundleidentifier");
			serializer.text(apppackageName);
			serializer.endTag("", "bundleidentifier");

			serializer.startTag("", "systemversion");
			serializer.text(systemVersion);
			serializer.endTag("", "systemversion");

			serializer.startTag("", "platform");
			serializer.text(platform);
			serializer.endTag("", "platform");

			serializer.startTag("", "platformid");
			serializer.text(platformId);
			serializer.endTag("", "platformid");

			serializer.startTag("", "network");
			serializer.text(network);
			serializer.endTag("", "network");

			serializer.startTag("", "logversion");
			serializer.text(logVersion);
			serializer.endTag("", "logversion");

			serializer.startTag("", "appversion");
			serializer.text(logVersionName);
			serializer.endTag("", "appversion");

			serializer.startTag("", "userid");
			serializer.text(userId);
			serializer.endTag("", "userid");

			serializer.startTag("", "deviceid");
			serializer.text(deviceId);
			serializer.endTag("", "deviceid");

			serializer.startTag("", "description");
			serializer.text(description);
			serializer.endTag("", "description");

			// The stack trace goes in as element text, so the serializer escapes characters such
			// as < and &.
			serializer.startTag("", "log");
			serializer.text(log);
			serializer.endTag("", "log");

			serializer.endTag("", "crash");
			serializer.endTag("", "crashes");
			serializer.endDocument();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return writer.toString();
	}
}
