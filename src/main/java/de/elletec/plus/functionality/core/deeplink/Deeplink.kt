package de.elletec.plus.functionality.core.deeplink

/**
 * A resolved deep link: the back stack of app URIs to open in order, and whether opening it needs a
 * signed-in user.
 */
data class Deeplink(
    val uris: List<String> = emptyList(),
    val requiresLoggedIn: Boolean = false,
) {
    companion object {
        fun create(backstack: List<String>, requiresLoggedIn: Boolean): Deeplink = Deeplink(backstack, requiresLoggedIn)
    }
}
