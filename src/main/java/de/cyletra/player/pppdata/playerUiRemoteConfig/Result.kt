package de.cyletra.player.pppdata.playerUiRemoteConfig

sealed class Result<out T> {
    data class Success<out T>(val data: T): Result<T>()
    /**
     * With covariant T, Nothing lets Error and Loading fit any Result<T>.
     */
    object Error : Result<Nothing>()
    object Loading: Result<Nothing>()

    /**
     * The data of a Success; null for Error and Loading.
     */
    fun successValueOrNull(): T? = (this as? Success<T>)?.data
}
