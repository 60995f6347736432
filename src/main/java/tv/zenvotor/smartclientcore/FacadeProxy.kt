package tv.zenvotor.smartclientcore

/**
 * Returns the first constant, by declaration order, whose mapped value equals value; otherwise
 * null.
 */
inline fun <reified T : Enum<T>, V> Function1<T, V>.find(value: V): T? {
    return enumValues<T>().find { this(it) == value }
}
