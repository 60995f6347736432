package de.cyletra.vp2gen.ui

/**
 * Prepare NPAW config in a non-blocking way
 */
internal class PrepareNpawConfig(
    private val configurator: PlayerPlayoutConfigurator,
) {
    /**
     * Save NPAW config
     */
    suspend operator fun invoke() {
        // No config set means nothing to save; the provider stays untouched.
        val config = configurator.npawConfig ?: return
        configurator.npawConfigProvider.setNpawConfig(config)
    }
}
