package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserInfoQuery

/** Written from its caller (currentMusicUserInfoResult): the signed-in music user, as PlaylistFields maps an owner. */
fun GetUserInfoQuery.Me.toMusicUser(): MusicUser =
    user.userFields.let { MusicUser(it.id, it.name, it.picture?.pictureUrls?.toPictures()) }
