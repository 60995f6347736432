package com.garlemex.sdk.internal.core.task

/**
 * An exception from one task stops the later ones; an empty list does nothing.
 */
class TaskGroup(
    private var tasks: List<Task2>
) : Task2 {

    // Runs every task of the group in order.
    override fun execute() {
        tasks.forEach { it.execute() }
    }
}
