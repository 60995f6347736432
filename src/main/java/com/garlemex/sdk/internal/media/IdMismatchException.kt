/*
 * Exception that carries a default message when built without arguments, while the message
 * constructor passes a null cause.
 */
package com.garlemex.sdk.internal.media

internal class IdMismatchException : Exception {
    constructor() :

            super("Id mismatch detected, this will probably trigger a decryption error")

    constructor(s: String) : this(s, null)

    private constructor(
        s: String,
        throwable: Throwable?
    ) : super(s, throwable)
}
