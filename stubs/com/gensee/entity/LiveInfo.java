// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): LiveInfo, a live session's details.
package com.gensee.entity;

public class LiveInfo {
}
