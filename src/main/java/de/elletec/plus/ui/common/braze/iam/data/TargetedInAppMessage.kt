package de.elletec.plus.ui.common.braze.iam.data

import com.braze.models.inappmessage.IInAppMessage

/**
 * An in-app message together with the screens it is targeted at.
 */
data class TargetedInAppMessage(val inAppMessage: IInAppMessage) {

    private val displayForScreens: String? = inAppMessage.getDisplayForScreens()

    private val urls: List<TargetedInAppMessageURL> = displayForScreens
        ?.split(";")
        ?.map(::TargetedInAppMessageURL)
        .orEmpty()

    companion object;

    /**
     * Converts a URL pattern string to a Regex object and checks if the URL string matches the pattern.
     *
     * @param pattern the pattern to match against.
     * @param url the URL as [String] to test the regex on.
     * @return true if the URL does match the [pattern].
     */
    private fun matchesPattern(pattern: String?, url: String?): Boolean {
        // quick return if any of the arguments is null
        if (pattern == null || url == null) {
            return false
        }
        // remove leading `^` characters
        val cleanedPattern = pattern.trimStart('^')
            // and trailing `$` characters
            .trimEnd('$')

        // Build a regex that matches the beginning of a string at the start and the end at the end
        val regex = Regex("^${cleanedPattern}$")

        // now compare it to our URL
        return regex.matches(url)
    }

    /**
     * Match the path of a route against one or more [urls] we have stored.
     *
     * @param pathPattern a path to match in the form of: "/some-path"
     * @return true if pathPattern matches any of the [urls].
     */
    fun matchesPath(pathPattern: String): Boolean {
        // no URLs means no views, quick return
        if (urls.isEmpty()) {
            return false
        }

        for (url in urls) {
            if (url.path == pathPattern) {
                return true
            } else if (matchesPattern(pathPattern, url.path)) {
                return true
            }
        }

        return false
    }
}
