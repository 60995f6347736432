package tv.zenvotor.smartclientcore.utils

/**
 * provides a running Content Provider to be called when the application is started
 */
abstract class Provider : EmptyProvider() {
    /**
     * Runs provide() when the system creates the provider, then reports success.
     */
    override fun onCreate(): Boolean {
        this.provide();
        return true
    }

    abstract fun provide()
}
