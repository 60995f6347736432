/*
 * Defines a GraphQL query that fetches the continue-listening widget elements of type PODCAST,
 * each an episode with its progress, with episode images requested at the size given by imageSize.
 * Apollo drives the class: it takes the query text from document(), writes the single imageSize
 * variable through serializeVariables, and parses the JSON response with adapter() into the nested
 * Data tree. The nested classes mirror the selection set: Data holds WidgetElementsContinue
 * entries, whose inline fragment yields OnPodcastEpisodeWithProgress with a PodcastEpisode and a
 * Progress, and the episode holds Podcast, NextEpisode and Image with its Custom rendition. Every
 * class compares and hashes by value over the same fields.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetWidgetsForContinueListeningPodcastQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.GetWidgetsForContinueListeningPodcastQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.GetWidgetsForContinueListeningPodcastQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

/**
 * Silences warnings about the naming and style used here, such as the double-underscore __typename
 * and __r names and the redundant public modifiers.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "REDUNDANT_CALL_OF_CONVERSION_METHOD", "UNCHECKED_CAST", "JoinDeclarationAndAssignment",
    "DIVISION_BY_ZERO", "FunctionName", "unused")
/**
 * The query carries one variable, imageSize, which is non-null because the document declares it as
 * ImageFormatName!; it only affects the custom image rendition, not which elements are returned.
 */
class GetWidgetsForContinueListeningPodcastQuery(
  val imageSize: ImageFormatName
) : Query<GetWidgetsForContinueListeningPodcastQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so that it reads and writes the fields inside an
   * enclosing JSON object, producing a Data instance from the response.
   */
  public override fun adapter(): Adapter<Data> = GetWidgetsForContinueListeningPodcastQuery_ResponseAdapter.Data.obj()

  /**
   * Delegates to the variables adapter with this query, so the JSON written contains the imageSize
   * value under the name the document declares.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      GetWidgetsForContinueListeningPodcastQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  public override fun document(): String = Companion.document()

  /**
   * Describes the compiled selection tree rooted at the schema's Query type, which Apollo's
   * normalized cache walks to read and write this response field by field; it must stay in step
   * with the selections in document().
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetWidgetsForContinueListeningPodcastQuerySelections.widgetElementsContinueSelections).build()

  /**
   * Fixed operation identifier that Apollo can send instead of the full text, for example with
   * persisted queries, so it is tied to the exact document() string and has to change whenever
   * that string changes.
   */
  public override fun id(): String = "d60376c3440ad8334f7271476786bb7b622fa7504d4700e98f3db987d4ea7a5a"

  public override fun name(): String = "GetWidgetsForContinueListeningPodcast"

  /**
   * Equality depends only on imageSize, because it is the only variable; two queries built with
   * the same size compare equal and hash alike through hashCode below.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetWidgetsForContinueListeningPodcastQuery) return false
    if (imageSize != other.imageSize) return false
    return true
  }

  public override fun hashCode(): Int = imageSize.hashCode()

  public override fun toString(): String = "GetWidgetsForContinueListeningPodcastQuery(imageSize=$imageSize)"


  /**
   * The list itself is non-null, but each element may be null, so callers must skip or handle null
   * entries.
   */
  class Data(
    val widgetElementsContinue: List<WidgetElementsContinue?>
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GetWidgetsForContinueListeningPodcastQuery.Data) return false
      if (widgetElementsContinue != other.widgetElementsContinue) return false
      return true
    }

    override fun hashCode(): Int = widgetElementsContinue.hashCode()

    override fun toString(): String = "Data(widgetElementsContinue=$widgetElementsContinue)"


  }

  /**
   * The fields of the inline fragment apply only when __typename is PodcastEpisodeWithProgress;
   * for any other element type the response carries just __typename and
   * onPodcastEpisodeWithProgress is null.
   */
  class WidgetElementsContinue(
    val __typename: String,
    val onPodcastEpisodeWithProgress: OnPodcastEpisodeWithProgress?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is WidgetElementsContinue) return false
      if (__typename != other.__typename) return false

      if (onPodcastEpisodeWithProgress != other.onPodcastEpisodeWithProgress) return false

      return true
    }

    /**
     * Folds each field into a running value multiplied by 31, with a null field adding 0; with
     * onPodcastEpisodeWithProgress null the result is __typename.hashCode() times 31, since the
     * first step gives 0 * 31 + h.
     */
    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + __typename.hashCode()
      __r = __r * 31 + (onPodcastEpisodeWithProgress?.hashCode() ?: 0)
      return __r
    }

    override fun toString(): String = "WidgetElementsContinue(__typename=$__typename, onPodcastEpisodeWithProgress=$onPodcastEpisodeWithProgress)"


  }

  class OnPodcastEpisodeWithProgress(
    val podcastEpisode: PodcastEpisode,
    val progress: Progress
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnPodcastEpisodeWithProgress) return false
      if (podcastEpisode != other.podcastEpisode) return false

      if (progress != other.progress) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + podcastEpisode.hashCode()
      __r = __r * 31 + progress.hashCode()
      return __r
    }

    override fun toString(): String = "OnPodcastEpisodeWithProgress(podcastEpisode=$podcastEpisode, progress=$progress)"


  }

  /**
   * nextEpisode and image may be null, while every other field is non-null, so a response missing
   * one of them cannot be turned into this class.
   */
  class PodcastEpisode(
    val id: String,
    val type: MediaType,
    val title: String,
    val duration: Int,
    val contentType: String,
    val mediaTier: MediaTier,
    val episodeType: EpisodeType,
    val podcast: Podcast,
    val nextEpisode: NextEpisode?,
    val image: Image?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PodcastEpisode) return false
      if (id != other.id) return false

      if (type != other.type) return false

      if (title != other.title) return false

      if (duration != other.duration) return false

      if (contentType != other.contentType) return false

      if (mediaTier != other.mediaTier) return false

      if (episodeType != other.episodeType) return false

      if (podcast != other.podcast) return false

      if (nextEpisode != other.nextEpisode) return false

      if (image != other.image) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + id.hashCode()
      __r = __r * 31 + type.hashCode()
      __r = __r * 31 + title.hashCode()
      // The Int duration is added as it is, so a duration of 1800 adds exactly 1800 at this step
      // before the next multiplication by 31.
      __r = __r * 31 + duration
      __r = __r * 31 + contentType.hashCode()
      __r = __r * 31 + mediaTier.hashCode()
      __r = __r * 31 + episodeType.hashCode()
      __r = __r * 31 + podcast.hashCode()
      __r = __r * 31 + (nextEpisode?.hashCode() ?: 0)
      __r = __r * 31 + (image?.hashCode() ?: 0)
      return __r
    }

    override fun toString(): String = "PodcastEpisode(id=$id, type=$type, title=$title, duration=$duration, contentType=$contentType, mediaTier=$mediaTier, episodeType=$episodeType, podcast=$podcast, nextEpisode=$nextEpisode, image=$image)"


  }

  /**
   * progressAbsolute is an Int and progressRelative a Double; equality compares both, and the
   * relative value uses the total ordering described below.
   */
  class Progress(
    val id: String,
    val completed: Boolean,
    val progressAbsolute: Int,
    val progressRelative: Double
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Progress) return false
      if (id != other.id) return false

      if (completed != other.completed) return false

      if (progressAbsolute != other.progressAbsolute) return false

      // total ordering comparison, so NaN equals NaN and 0.0 differs from -0.0
      if (progressRelative.compareTo(other.progressRelative) != 0) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + id.hashCode()
      __r = __r * 31 + completed.hashCode()
      __r = __r * 31 + progressAbsolute
      // Double.hashCode works from the bit pattern, which also treats all NaN values as one and
      // tells 0.0 from -0.0, so it agrees with the compareTo check in equals.
      __r = __r * 31 + progressRelative.hashCode()
      return __r
    }

    override fun toString(): String = "Progress(id=$id, completed=$completed, progressAbsolute=$progressAbsolute, progressRelative=$progressRelative)"


  }

  class Podcast(
    val id: String,
    val title: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Podcast) return false
      if (id != other.id) return false

      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + id.hashCode()
      __r = __r * 31 + title.hashCode()
      return __r
    }

    override fun toString(): String = "Podcast(id=$id, title=$title)"


  }

  class NextEpisode(
    val id: String,
    val title: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NextEpisode) return false
      if (id != other.id) return false

      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + id.hashCode()
      __r = __r * 31 + title.hashCode()
      return __r
    }

    override fun toString(): String = "NextEpisode(id=$id, title=$title)"


  }

  /**
   * custom is null when the response gives no rendition for the requested size; with custom null,
   * hashCode returns 0 because the only step is 0 * 31 + 0.
   */
  class Image(
    val custom: Custom?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Image) return false
      if (custom != other.custom) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + (custom?.hashCode() ?: 0)
      return __r
    }

    override fun toString(): String = "Image(custom=$custom)"


  }

  /**
   * altText may be null, while url is always present in a parsed response.
   */
  class Custom(
    val altText: String?,
    val url: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Custom) return false
      if (altText != other.altText) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      var __r = 0
      __r = __r * 31 + (altText?.hashCode() ?: 0)
      __r = __r * 31 + url.hashCode()
      return __r
    }

    override fun toString(): String = "Custom(altText=$altText, url=$url)"


  }

  companion object {
    /**
     * The dollar sign is escaped so that Kotlin keeps $imageSize as literal GraphQL variable text
     * instead of interpolating it; the PODCAST argument is fixed in the text, so only the image
     * size varies between requests.
     */
    fun document(): String = "query GetWidgetsForContinueListeningPodcast(\$imageSize: ImageFormatName!) { widgetElementsContinue(type: PODCAST) { __typename ... on PodcastEpisodeWithProgress { podcastEpisode { id type title duration contentType mediaTier episodeType podcast { id title } nextEpisode { id title } image { custom(size: \$imageSize) { altText url } } } progress { id completed progressAbsolute progressRelative } } } }"
  }
}
