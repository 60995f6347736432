package de.elletec.plus.ui.common.routing

/**
 * Represents a navigation route.
 *
 * [Route] encapsulates a URL or path pattern used for navigation within the app.
 * It provides methods to resolve sub-paths and check if the route is absolute.
 *
 * @property routePattern The raw string pattern of the route (e.g., "/video-tv/live").
 */
data class Route(private val routePattern: String) {

    /**
     * The route pattern with leading and trailing whitespace removed.
     * Use this property when you need the clean route path for navigation.
     */
    val trimmedPattern = routePattern.trim()

    /**
     * Indicates if the route pattern is an absolute path (starts with "/").
     * Returns false for blank patterns or relative patterns.
     */
    val isAbsolute: Boolean
        get() = trimmedPattern.isNotBlank() && trimmedPattern.startsWith("/")

    /**
     * Resolves a sub-path pattern relative to this route.
     *
     * This function combines the current route pattern with the provided
     * sub-path. It ensures proper slash handling:
     * - If the base ends with "/" and sub-path starts with "/", one slash is removed
     * - If neither has a slash at the junction, one is added
     * - Otherwise, paths are concatenated directly
     *
     * @param subPathPattern The sub-path pattern to append to this route.
     * @return A new [Route] with the combined pattern, or this route if sub-path is empty/root.
     *
     * ```kotlin
     * val baseRoute = Route("/video-tv")
     * val liveRoute = baseRoute.resolve("live") // -> "/video-tv/live"
     * val withSlash = baseRoute.resolve("/live") // -> "/video-tv/live"
     * ```
     */
    fun resolve(subPathPattern: String): Route {
        val trimmedSubPath = subPathPattern.trim()
        // Whitespace-only and "/" sub-paths leave the route unchanged, including any trailing
        // slash it already has.
        if (trimmedSubPath.isEmpty() || trimmedSubPath == ROOT_PATH) {
            return this
        }

        // Combine paths, handling slashes.
        val base = if (trimmedPattern.endsWith(SLASH) || trimmedSubPath.startsWith(SLASH)) {
            // A slash is inserted only when neither side has one at the junction, e.g. "/musik"
            // plus "x" gives "/musik/x".
            trimmedPattern
        } else {
            "$trimmedPattern/"
        }

        // Remove leading slash from subPath if base already ends with it
        val finalSubPath = if (base.endsWith(SLASH) && trimmedSubPath.startsWith(SLASH)) {
            // Only one leading slash is dropped, so "/a/" plus "/b" gives "/a/b", but "/a/" plus
            // "//b" still gives "/a//b".
            trimmedSubPath.substring(1)
        } else {
            trimmedSubPath
        }

        // A new Route is returned; this one is never modified.
        return Route("$base$finalSubPath")
    }

    companion object {
        /** Root path indicator. */
        private const val ROOT_PATH = "/"

        /** Path separator. */
        private const val SLASH = "/"
    }
}
