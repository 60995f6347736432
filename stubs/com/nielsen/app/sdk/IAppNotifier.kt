// Stand-in for the Nielsen measurement SDK com.nielsen.app.sdk (not served): the callback through
// which the SDK reports its own events to the app.
package com.nielsen.app.sdk

interface IAppNotifier {
    fun onAppSdkEvent(timestamp: Long, code: Int, description: String)
}
