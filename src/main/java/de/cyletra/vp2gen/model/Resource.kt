/*
 * Sealed wrapper tagging a value as Success, Loading or Error, each able to carry data. Error also
 * keeps a throwable, and its message defaults to that throwable's message. map transforms the data
 * while keeping the state.
 */
package de.cyletra.vp2gen.model

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Error<T>(
        val throwable: Throwable? = null,
        message: String? = throwable?.message,
        data: T? = null
    ) : Resource<T>(data, message)

    fun isSuccess() = this is Success

    fun isLoading() = this is Loading

    fun isError() = this is Error

    fun <R> map(transform: (T) -> R): Resource<R> {
        // The transform runs only when data is non-null; otherwise transformedData stays null.
        val transformedData = data?.let(transform)
        return when (this) {
            is Success -> {
                // A Success whose transform yields null becomes an empty Loading. For example, map
                // { null } on Success(5) returns Loading().
                if (transformedData != null) {
                    Success(transformedData)
                } else {
                    Loading()
                }
            }
            is Loading -> {
                Loading(transformedData)
            }
            is Error -> {
                // Throwable and message are passed on unchanged; only the data is transformed.
                Error(throwable, message, transformedData)
            }
        }
    }
}
