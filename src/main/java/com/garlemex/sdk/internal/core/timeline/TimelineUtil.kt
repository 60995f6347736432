/*
 * Declares TimelineUtil as a class with no members.
 */
package com.garlemex.sdk.internal.core.timeline

class TimelineUtil {

}
