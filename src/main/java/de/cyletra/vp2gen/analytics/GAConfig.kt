package de.cyletra.vp2gen.analytics

/*
 * Represents tracking parameters used
 * for analytic purposes.
 * */
data class GAConfig(
    val userStatus: String,
    val loginStatus: String,
    val buildVersion: String,
    val videoQuality: String,
    val userPayStatus: String,
    val userProfileId: String,
    val analyticsClientId: String,
    val trackingAdapter: GATrackingAdapter,
    val commentMap: Map<Int, String>? = null,
)
