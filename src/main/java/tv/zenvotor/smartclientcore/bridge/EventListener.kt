package tv.zenvotor.smartclientcore.bridge

import tv.zenvotor.smartclientcore.Generated

@Generated
interface EventListener<T> {

    fun onEvent(arg: T)
}
