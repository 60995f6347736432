/*
 * Common shape of music items: anything identified by a string id.
 */
package de.elletec.plus.functionality.music.entities

interface MusicEntity {

    val id: String
}
