package com.garlemex.sdk.internal.c.errors

/**
 * Default [MessageFormatter] implementation
 * - no message if there is no exception or it has no message
 * - message of exception + each cause
 */
class ThrowableFormatter : MessageFormatter {
    override fun format(throwable: Throwable?): String {
        return throwable?.let { formatChain(it, null) } ?: ""
    }

    /**
     * A null message adds nothing, not even its separator, but causes are still walked. Example:
     * message "a" with cause "b" gives "a\n => b".
     */
    private fun formatChain(throwable: Throwable, separator: String?): String {
        val builder = StringBuilder()
        throwable.message?.let { message ->
            separator?.let { builder.append(it) }
            builder.append(message)
        }
        throwable.cause?.let { cause ->
            val full = formatChain(cause, "\n => ")
            builder.append(full)
        }
        return builder.toString()
    }
}
