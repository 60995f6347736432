package com.garlemex.sdk.internal.analytics.client

import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.event.BaseEvent
import java.util.UUID

internal class ClientInfoProvider private constructor(
    private val idSupplier: () -> String,
    private val versionSupplier: () -> String,
    private val clock: Clock2
) {

    /**
     * Each event gets a fresh random id, while version is the process-wide session UUID, so all
     * events of one process share it.
     */
    constructor(
        clock: Clock2
    ) : this(
        { UUID.randomUUID().toString() },
        { SessionUuid.uuid // Always use the same session uuid.
        },
        clock
    )

    /**
     * Creates a base event used for the metadata section of remote events.
     *
     * It contains:
     *  "id": a new random uuid
     *  "version": the session uuid
     *  "date": the current time in seconds
     *
     *
     * @return a new base event
     */
    fun build(): BaseEvent.Base201 {
        // Integer division truncates, e.g. 12_999 ms gives 12 s.
        return BaseEvent.Base201(
            uid = idSupplier.invoke(),
            correlationId = versionSupplier.invoke(),
            timestampInSeconds = clock.now() / 1000L //Convert Unix time from milliseconds to seconds
        )
    }
}
