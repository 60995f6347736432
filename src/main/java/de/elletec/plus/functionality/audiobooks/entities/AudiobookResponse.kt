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
