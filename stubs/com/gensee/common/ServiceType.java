// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can't be had): ServiceType, the kind of Gensee
// service a session joins.
package com.gensee.common;

public enum ServiceType {
    ST_CASTLINE, ST_MEETING, ST_TRAINING
}
