package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import javax.inject.Inject

class CheckMusicUserGeoPermissionsUseCase @Inject constructor(private val musicGraphQlDataSource: MusicGraphQlDataSource) {

    /**
     * Returns the data source's music geo permissions flow without filtering or mapping.
     */
    fun checkGeoPermissions() = musicGraphQlDataSource.observeMusicGeoPermissions()

}
