/*
 * Keys shared by the launch intent, the nav graph arguments, fragment results and the result
 * intent returned to the caller.
 */
package de.elletec.plus.ui.common.webview

internal const val EXTRA_WEB_VIEW_CONFIG = "EXTRA_WEB_VIEW_CONFIG"
internal const val WEB_VIEW_CONFIG = "config"
internal const val WEB_VIEW_FRAGMENT_RESULT = "webViewFragmentResult"
internal const val WEB_VIEW_BUNDLE_KEY_NAVIGATE_HOME = "shouldNavBackToStart"
internal const val WEB_VIEW_RESULT_SHOULD_NAVIGATE_TO_START = "web_view_result_should_navigate_to_start"
