package com.garlemex.sdk.internal.crypto.chain

import com.garlemex.sdk.internal.ca.listener.Decryptor
import com.garlemex.sdk.internal.ca.listener.TrackListProvider
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.TrackDownload

class FilterChainFactory(
    private val filterProvider: TrackListProvider,
    private val filterFactory: (String, Int) -> Decryptor
) {
    fun buildChain(downloadable: Downloadable): Decryptor {
        val list = mutableListOf<Decryptor>()

        if (downloadable is TrackDownload && downloadable.quality != AudioQuality.MP3_MISC) {
            // 36864 is the maximum buffer size handed to the filter
            list.add(filterFactory(downloadable.subtitle, 36864))
        }

        list.addAll(filterProvider.getTracks(downloadable))

        return FilterChain(list)
    }
}
