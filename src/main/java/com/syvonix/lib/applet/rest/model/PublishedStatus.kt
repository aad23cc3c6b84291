/*
 * Gson model for a published status with the same three nullable fields: last-updated value,
 * modifier and reason.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class PublishedStatus(
    @SerializedName("lastUpdated")
    val lastUpdated: Long?,
    @SerializedName("modifiedBy")
    val modifiedBy: String?,
    @SerializedName("reason")
    val reason: String?
)
