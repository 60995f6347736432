package com.garlemex.core.commons.network

/**
 * Obtain an Id from a given parameter.
 * The Id should be preceded with "/"
 * ex.: "blogpost/4234223"
 */
fun extractId(parameter: String?): Long? {
    parameter ?: return null
    val indexOfSlash = parameter.indexOf("/")

    if (indexOfSlash == -1) {
        return null
    }

    // Only the first slash counts: "a/b/12" tries "b/12", which fails and gives null.
    return parameter.substring(indexOfSlash + 1).parseId()
}

private fun String.parseId(): Long? {
    return try {
        this.toLong()
    } catch (ex: NumberFormatException) {
        null
    }
}
