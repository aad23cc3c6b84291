/*
 * Gson model for an action status, holding when it was last updated, who changed it and why. Every
 * field is nullable, so a missing key leaves null.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class ActionStatus(
    @SerializedName("lastUpdated")
    val lastUpdated: Long?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("reason")
    val reason: String?
)
