package com.garlemex.sdk.internal.network.apollo

/**
 * Marks errors for origin navigation in JSON responses from Apollo.
 */
internal class LocatedException(
    val exception: Throwable,
    /**
     * The path of the error in the GraphQL response, if any.
     */
    val path: List<Any> = emptyList(),
) {
    /**
     * Equal when exception and path are equal. Exceptions compare by reference unless their class
     * overrides equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocatedException) return false

        if (exception != other.exception) return false
        if (path != other.path) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = exception.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocatedException(exception=$exception, path=$path)"
    }
}
