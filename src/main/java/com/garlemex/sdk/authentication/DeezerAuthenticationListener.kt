package com.garlemex.sdk.authentication

/**
 * Listener interface to observe authentication state changes.
 *
 * Implement this interface to receive callbacks when authentication starts or completes.
 */
public interface DeezerAuthenticationListener {
    /**
     * Called when an authentication attempt begins, before onAuthenticationResult reports how it
     * ended.
     */
    public fun onAuthenticationStarted()

    /**
     * Called when the authentication process finishes.
     *
     * @param isAuthenticated `true` if the user is successfully authenticated, `false` otherwise.
     */
    public fun onAuthenticationResult(isAuthenticated: Boolean)
}
