package de.elletec.plus.functionality.audiobooks.entities

/**
 * The outcome of loading audiobook data: the data, or why there is none.
 */
sealed interface AudiobookResponse<out T> {
    val data: T?
        get() = null

    data class Success<out T>(override val data: T) : AudiobookResponse<T>

    data object NotFound : AudiobookResponse<Nothing>

    data object NotAvailable : AudiobookResponse<Nothing>

    data object Geoblocked : AudiobookResponse<Nothing>
}

/** Maps the data of a [AudiobookResponse.Success]; the other outcomes carry no data and stay as they are. */
fun <T, R> AudiobookResponse<T>.map(transform: (T) -> R): AudiobookResponse<R> = when (this) {
    is AudiobookResponse.Success -> AudiobookResponse.Success(transform(data))
    AudiobookResponse.NotFound -> AudiobookResponse.NotFound
    AudiobookResponse.NotAvailable -> AudiobookResponse.NotAvailable
    AudiobookResponse.Geoblocked -> AudiobookResponse.Geoblocked
}
