/*
 * Holds dependency errors; both codes, 41800 and 42800, fall within ERROR_RANGE.
 */
package de.cyletra.vp2gen.error

sealed class DependencyError(
    override val errorCode: Int
) : CoreErrorCode(errorCode) {
    data object StusUnavailable : DependencyError(41800)
    data object StusClientError : DependencyError(42800)

    companion object {
        val ERROR_RANGE = 40000..49999
    }
}
