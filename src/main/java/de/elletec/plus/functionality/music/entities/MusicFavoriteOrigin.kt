/*
 * Where a favorite was set: during onboarding or in standard use.
 */
package de.elletec.plus.functionality.music.entities

enum class MusicFavoriteOrigin {
    ONBOARDING,
    STANDARD,
}
