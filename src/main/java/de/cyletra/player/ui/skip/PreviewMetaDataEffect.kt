/*
 * Pushes one fixed metadata value into the skip-feature store, as the preview below does.
 */
package de.cyletra.player.ui.skip

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerUiRemoteConfigMetaData
import de.cyletra.player.ui.state.reducer.PlayerStore

/**
 * Every field is null except two integers with fixed values.
 */
internal fun dispatchPreviewMetaData(store: PlayerStore<PlayerSkipFeatureReducer.State, PlayerSkipFeatureReducer.Action>) = store.dispatch(
    PlayerSkipFeatureReducer.Action.MetaDataChanged(
        PlayerUiRemoteConfigMetaData(null, null, null, 10, 20, null, null)
    )
)
