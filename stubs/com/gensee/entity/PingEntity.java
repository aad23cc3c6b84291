// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): PingEntity, a reachable data centre.
package com.gensee.entity;

public class PingEntity {
}
