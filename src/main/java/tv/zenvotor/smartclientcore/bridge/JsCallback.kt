package tv.zenvotor.smartclientcore.bridge

import tv.zenvotor.smartclientcore.Generated

@Generated
interface JsCallback<T> {
    fun onReceiveValue(ret: T?)
}
