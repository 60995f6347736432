package de.elletec.plus.functionality.shared.offline.image

/**
 * Creates a File name out of an url. This name will not contain any dash, slash, colon or dot.
 */
internal fun String?.toCacheFileName(fileDir: String = ""): String {
    return fileDir + this
        ?.removePrefix("https://")
        ?.replace("[-./:]".toRegex(), "")
}
