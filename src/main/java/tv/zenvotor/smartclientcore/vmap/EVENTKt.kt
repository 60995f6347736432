package tv.zenvotor.smartclientcore.vmap

import tv.zenvotor.smartclientcore.Generated

@Generated
val EVENTS: Array<EVENT>
    get() = EVENT.values()
