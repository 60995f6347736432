// Stand-in for the INFOnline measurement SDK's event types (de.infonline.lib, not served): the ones the code logs.
package de.infonline.lib

enum class IOLEventType {
    ViewAppeared,
    ViewRefreshed,
    VideoPlay,
}
