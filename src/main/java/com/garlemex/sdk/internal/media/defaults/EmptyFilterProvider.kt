package com.garlemex.sdk.internal.media.defaults

import com.garlemex.sdk.internal.ca.listener.Decryptor
import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.ca.model.Downloadable

class EmptyFilterProvider: TrackListProvider {
    override fun getTracks(downloadable: Downloadable): List<Decryptor> {
        return emptyList()
    }
}
