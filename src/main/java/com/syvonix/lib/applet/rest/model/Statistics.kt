/*
 * Gson model holding a single nullable ownerships count, which is null when the key is absent.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class Statistics(
    @SerializedName("ownerships")
    val ownerships: Int?
)
