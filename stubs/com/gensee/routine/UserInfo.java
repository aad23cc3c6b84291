// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): UserInfo, a participant of a live session.
package com.gensee.routine;

public class UserInfo {
}
