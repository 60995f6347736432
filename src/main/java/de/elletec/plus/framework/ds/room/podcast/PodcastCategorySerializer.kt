/*
 * Holds a category's title and id in the form stored with offline podcast details; the title may
 * be absent.
 */
package de.elletec.plus.framework.ds.room.podcast

import com.squareup.moshi.JsonClass
import javax.inject.Singleton

@Singleton
@JsonClass(generateAdapter = true)
data class PodcastCategorySerializer(val title: String? = null, val id: String)
