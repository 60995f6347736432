// Stand-in for the Nielsen measurement SDK com.nielsen.app.sdk (not served): the callback the app implements.
package com.nielsen.app.sdk

interface IAppNotifier {
    fun onAppSdkEvent(eventId: Long, eventValue: Int, eventData: String?)
}
