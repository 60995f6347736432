/*
 * Declares an empty QueueUtils class with no members.
 */
package com.garlemex.sdk.internal.concurrent

class QueueUtils
