/*
 * Single-method interface, so any task can be written as a lambda.
 */
package com.garlemex.sdk.internal.core.task

fun interface Task2 {
    fun execute()
}
