/*
 * Holds located exceptions split into fatal and non-fatal lists and picks the fatal one with the
 * shortest path. withFatalExceptions returns a new instance with only the fatal list replaced, and
 * equality, hashing and text cover both lists.
 */
package com.garlemex.sdk.internal.network.apollo

internal class SortedExceptions(
     val fatalExceptions: List<LocatedException>,
    private val nonFatalExceptions: List<LocatedException>,
) {

    /** The fatal exception with the shortest path, the first one on a tie. */
    val maybeShallowest: LocatedException?
        get() {
            var result: LocatedException? = null
            // Starting at Int.MAX_VALUE lets any path size win the first comparison, and the
            // strict less-than keeps the earliest entry on a tie: paths of sizes 1, 0, 0 pick the
            // second.
            var currentDepth = Int.MAX_VALUE
            fatalExceptions
                .forEach { currentResult ->
                    currentResult.path.size.let { currentDepth2 ->
                        if (currentDepth2 < currentDepth) {
                            result = currentResult
                            currentDepth = currentDepth2
                        }
                    }
                }
            // Null when fatalExceptions is empty.
            return result
        }

    fun withFatalExceptions(fatalExceptions: List<LocatedException>): SortedExceptions {
        return SortedExceptions(fatalExceptions, nonFatalExceptions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortedExceptions) return false

        if (fatalExceptions != other.fatalExceptions) return false
        if (nonFatalExceptions != other.nonFatalExceptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fatalExceptions.hashCode()
        result = 31 * result + nonFatalExceptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "SortedExceptions(fatalExceptions=$fatalExceptions, nonFatalExceptions=$nonFatalExceptions)"
    }

}
