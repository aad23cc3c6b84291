// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can't be had): ChatMsg, a chat line of a session.
package com.gensee.entity;

public class ChatMsg {
}
