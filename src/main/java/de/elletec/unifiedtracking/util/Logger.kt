/*
 * Declares debug, error, info and warning logging with a tag; error optionally takes a throwable.
 */
package de.elletec.unifiedtracking.util

import javax.inject.Singleton

@Singleton
interface Logger {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String, throwable: Throwable? = null)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
}
