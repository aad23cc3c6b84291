// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): PlaySpeed, the playback speeds.
package com.gensee.media;

public enum PlaySpeed {
    SPEED_NORMAL, SPEED_125, SPEED_150, SPEED_200
}
