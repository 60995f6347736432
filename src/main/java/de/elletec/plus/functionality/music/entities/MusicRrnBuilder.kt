package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.Rrn

/**
 * Builds "rrn:music:<content>:<type>:<id>", e.g. DEEZER, TRACK and "42" give
 * "rrn:music:deezer:track:42".
 */
fun createRrn(
    content: MusicRrnContent,
    type: MusicRrnType,
    id: String,
): Rrn = Rrn(value = "rrn:music:${content.title}:${type.title}:$id")

/**
 * Filters the provided RRN and only returns it, if it matches the expected RRN type.
 *
 * @param expectedType The expected RRN type to filter for.
 *
 * @return The RRN, if it matched the expected filter, otherwise `null`
 */
fun Rrn?.filterByType(expectedType: MusicRrnType): Rrn? =
    this?.takeIf { value.contains(":${expectedType.title}:") }
