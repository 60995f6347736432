/*
 * RxJava function that maps a NetworkState to its user-forced-offline flag.
 */
package com.garlemex.core.commons.network;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

class OfflineForcedByUserFilter implements Function<NetworkState, Boolean> {
    @Override
    public Boolean apply(@NonNull NetworkState networkState) {
        return networkState.isOfflineForcedByUser();
    }
}
