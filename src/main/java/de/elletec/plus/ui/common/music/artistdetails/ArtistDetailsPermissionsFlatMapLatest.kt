package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

// The emitted value is ignored; each emission restarts collection of the permissions flow.
fun Flow<Boolean>.flatMapLatestPermissions(
    model: MusicArtistDetailsViewModel
): Flow<MusicPermissions> =  this.transformLatest { emitAll(model.permissions) }
