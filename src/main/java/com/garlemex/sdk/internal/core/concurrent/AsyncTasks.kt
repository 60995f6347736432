/*
 * Declares an empty AsyncTasks class with no members.
 */
package com.garlemex.sdk.internal.core.concurrent

class AsyncTasks
