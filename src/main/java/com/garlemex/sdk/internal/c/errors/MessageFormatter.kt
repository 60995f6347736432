/*
 * Turns an optional throwable, possibly null, into text for logs.
 */
package com.garlemex.sdk.internal.c.errors

interface MessageFormatter {

    fun format(throwable: Throwable?): String
}
