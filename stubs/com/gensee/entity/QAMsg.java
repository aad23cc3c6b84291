// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can't be had): QAMsg, a question of a session.
package com.gensee.entity;

public class QAMsg {
}
