// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// what the app tells the analytics about the user, the app and the content.
package com.npaw.core.options

class AnalyticsOptions {
    var username: String? = null
    var userType: String? = null
    var appName: String? = null
    var appReleaseVersion: String? = null
    var offline: Boolean = false
    var contentCustomDimensions: Map<String, String> = emptyMap()
    var title: String? = null
    var pendingMetadata: List<String> = emptyList()
    var waitForMetadata: Boolean = false
    var contentId: String? = null
    var contentChannel: String? = null
    var live: Boolean? = null
    var contentType: String? = null
    var contentPlaybackType: String? = null
    var contentDrm: String? = null
    var program: String? = null
}
