/*
 * Gson model for a status that adds a nullable value string to the nullable last-updated value,
 * modifier and reason.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("lastUpdated")
    val lastUpdated: Long?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("value")
    val value: String?
)
