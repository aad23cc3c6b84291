// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): DocInfo, a document shown in a session.
package com.gensee.entity;

public class DocInfo {
}
