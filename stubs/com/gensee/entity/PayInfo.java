// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): PayInfo, a payment request of a session.
package com.gensee.entity;

public class PayInfo {
}
