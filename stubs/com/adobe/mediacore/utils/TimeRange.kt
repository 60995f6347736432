// Stand-in for the Adobe Primetime media core's time range (com.adobe.mediacore.utils, not served): begin and end in ms.
package com.adobe.mediacore.utils

class TimeRange(val begin: Long, val end: Long) {
    val duration: Long get() = end - begin
}
