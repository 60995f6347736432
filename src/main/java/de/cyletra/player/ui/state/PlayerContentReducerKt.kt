package de.cyletra.player.ui.state

import de.cyletra.player.pppdata.playerUiRemoteConfig.Result

/**
 * Returns the success value of a [Result.Success] or null if [Result] value is not an instance of [Result.Success]
 */
fun <T : Any> Result<T>.successValueOrNull(): T? {
    // Any other Result subtype gives null rather than throwing.
    return (this as? Result.Success)?.data
}
