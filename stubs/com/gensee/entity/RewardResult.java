// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): RewardResult, a reward sent in a session.
package com.gensee.entity;

public class RewardResult {
}
