package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls

/**
 * The first URL of each size is taken; an empty size list gives null.
 */
fun PictureUrls.toPictures(): MusicPictures = MusicPictures(
    small = small.firstOrNull(),
    medium = medium.firstOrNull(),
    large = large.firstOrNull(),
)
