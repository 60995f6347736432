/*
 * Describes a GraphQL query that reads the audiobook feed's "continue listening" teaser lists,
 * covering both PRH and Deezer audiobooks. The four picture requests are written as variables by
 * the variables adapter and end up as arguments to the image url fields inside the two fragments.
 * The response adapter builds a chain Data → AudiobooksFeed → Content → TeaserList. There,
 * __typename decides which optional branch is filled: only ContinueAudiobooksTeaserList lists
 * carry items, and each item holds either PRH or Deezer teaser fragment data.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobooksContinueListeningTeasersQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobooksContinueListeningTeasersQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetAudiobooksContinueListeningTeasersQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * prhTeaserPictureRequest feeds the PRH fragment's teaser urls and prhHeroTeaserPictureRequest its
 * heroTeaser urls. teaserPictureRequest and heroTeaserPictureRequest do the same for the Deezer
 * fragment.
 */
data class GetAudiobooksContinueListeningTeasersQuery(
    val prhTeaserPictureRequest: PrhAudiobookPictureRequest,
    val prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest,
    val teaserPictureRequest: DeezerAudiobookPictureRequest,
    val heroTeaserPictureRequest: DeezerAudiobookPictureRequest,
) : Query<GetAudiobooksContinueListeningTeasersQuery.Data> {
    /**
     * Returns a fixed string used as the operation id, the same for every set of picture requests.
     */
    override fun id(): String = "e741defe31c1b3925839dff4c8c093e2d3924a7968bced7d1903cf8ca5e0f929"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetAudiobooksContinueListeningTeasers"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes all four picture requests as the operation's variables.
        GetAudiobooksContinueListeningTeasersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        GetAudiobooksContinueListeningTeasersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type,
            )
            .selections(
                selections = GetAudiobooksContinueListeningTeasersQuerySelections.__root,
            ).build()

    /**
     * audiobooksFeed is non-null here, so a null feed in the response cannot be represented by
     * this type.
     */
    data class Data(
        val audiobooksFeed: AudiobooksFeed,
    ) : Query.Data

    data class AudiobooksFeed(
        val content: Content,
    )

    /**
     * Elements may be null, and the list can mix continue lists with other teaser list types.
     */
    data class Content(
        val teaserLists: List<TeaserList?>,
    )

    /**
     * onContinueAudiobooksTeaserList is non-null only when __typename is
     * ContinueAudiobooksTeaserList. For any other list type it is null, so callers must skip those
     * lists.
     */
    data class TeaserList(
        val __typename: String,
        val onContinueAudiobooksTeaserList: OnContinueAudiobooksTeaserList?,
    )

    /**
     * A list of audiobooks to continue listening
     */
    data class OnContinueAudiobooksTeaserList(
        val id: String,
        val title: String,
        val continueTeasers: List<ContinueTeaser?>?,
    )

    /**
     * Items come from the schema field teaser, aliased to continueTeasers. At most one of
     * onPrhAudiobook and onDeezerAudiobook is set, chosen by __typename. For example, a
     * PrhAudiobook item fills only onPrhAudiobook, while a type matching neither leaves both null.
     */
    data class ContinueTeaser(
        val __typename: String,
        val onPrhAudiobook: OnPrhAudiobook?,
        val onDeezerAudiobook: OnDeezerAudiobook?,
    )

    /**
     * A Prh audiobook
     */
    data class OnPrhAudiobook(
        val __typename: String,
        val prhAudiobookTeaser: PrhAudiobookTeaser,
    )

    /**
     * An audiobook from deezer
     */
    data class OnDeezerAudiobook(
        val __typename: String,
        val deezerAudiobookTeaser: DeezerAudiobookTeaser,
    )

    companion object {
        /**
         * The two fragment definitions are appended after the operation and must keep the names
         * used in its spreads. Each fragment selects urls twice under the aliases teaser and
         * heroTeaser, so one image can be fetched at two picture sizes in a single request.
         */
        val OPERATION_DOCUMENT: String
            get() = ("query GetAudiobooksContinueListeningTeasers("
                + "${'$'}prhTeaserPictureRequest: PrhAudiobookPictureRequest!, "
                + "${'$'}prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest!, "
                + "${'$'}teaserPictureRequest: DeezerAudiobookPictureRequest!, "
                + "${'$'}heroTeaserPictureRequest: DeezerAudiobookPictureRequest!"
                + ") "
                + "{ audiobooksFeed { content { teaserLists { __typename ... on ContinueAudiobooksTeaserList { id title continueTeasers: teaser { __typename ... on PrhAudiobook { __typename ...prhAudiobookTeaser } ... on DeezerAudiobook { __typename ...deezerAudiobookTeaser } } } } } } }  fragment prhAudiobookTeaser on PrhAudiobook { id title teaserImage { teaser: urls(pictureRequest: ${'$'}prhTeaserPictureRequest) heroTeaser: urls(pictureRequest: ${'$'}prhHeroTeaserPictureRequest) } authorNames bookshelf { purchased } favorite { createdAt } }  fragment deezerAudiobookTeaser on DeezerAudiobook { id title teaserImage { teaser: urls(pictureRequest: ${'$'}teaserPictureRequest) heroTeaser: urls(pictureRequest: ${'$'}heroTeaserPictureRequest) } authors { name } favorite { createdAt } }"
                )
    }
}
