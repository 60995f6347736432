/*
 * Builds the one Json instance shared by the module's serialization code. Events and media
 * payloads are handled through their base types, TrackingEvent and MediaPayload. The serializers
 * module maps each concrete class to its serial name. On encode, that name is written under the
 * discriminator key, and on decode, that key selects the subclass. JsonUtils derives its
 * pretty-printing instance from this one, so changes here carry over to it.
 */
@file:JvmName("ConfigKt")

package de.elletec.unifiedtracking.serialization

import de.elletec.unifiedtracking.models.AccountCreated
import de.elletec.unifiedtracking.models.AccountDeleted
import de.elletec.unifiedtracking.models.AccountLoggedIn
import de.elletec.unifiedtracking.models.AccountLoggedOut
import de.elletec.unifiedtracking.models.AccountUsageDataReset
import de.elletec.unifiedtracking.models.AccountVerified
import de.elletec.unifiedtracking.models.AdStarted
import de.elletec.unifiedtracking.models.ChatbotInteracted
import de.elletec.unifiedtracking.models.ConsentChanged
import de.elletec.unifiedtracking.models.ContentFavored
import de.elletec.unifiedtracking.models.ContentUnfavored
import de.elletec.unifiedtracking.models.MediaConsumed
import de.elletec.unifiedtracking.models.MediaConsumedPayload
import de.elletec.unifiedtracking.models.MediaPayload
import de.elletec.unifiedtracking.models.MediaStarted
import de.elletec.unifiedtracking.models.MediaStartedPayload
import de.elletec.unifiedtracking.models.PageViewed
import de.elletec.unifiedtracking.models.ProfileSelected
import de.elletec.unifiedtracking.models.SearchCancelled
import de.elletec.unifiedtracking.models.SearchInitiated
import de.elletec.unifiedtracking.models.SearchResultClicked
import de.elletec.unifiedtracking.models.SearchResultViewed
import de.elletec.unifiedtracking.models.SearchSuggestionClicked
import de.elletec.unifiedtracking.models.SearchSuggestionsViewed
import de.elletec.unifiedtracking.models.SubscriptionCancellationRevoked
import de.elletec.unifiedtracking.models.SubscriptionCancelled
import de.elletec.unifiedtracking.models.SubscriptionCompleted
import de.elletec.unifiedtracking.models.TeaserClicked
import de.elletec.unifiedtracking.models.TeaserViewed
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.models.UpsellMessageViewed
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Shared [Json] configuration for serialization.
 */
@OptIn(ExperimentalSerializationApi::class)
internal val json = Json {
    // With POLYMORPHIC mode the discriminator is added only when a value is serialized through a
    // polymorphic base type, so a concrete event encoded with its own serializer carries no type
    // key.
    classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC
    // The type key in the JSON is "name"; a decoded object whose name value matches no registered
    // serial name fails with a serialization error.
    classDiscriminator = "name"

    serializersModule = SerializersModule {
        // Values typed as MediaPayload resolve to one of these two classes at runtime; any other
        // MediaPayload subclass fails to encode.
        polymorphic(MediaPayload::class) {
            subclass(MediaStartedPayload::class)
            subclass(MediaConsumedPayload::class)
        }

        // All 27 concrete event classes are registered here; a new TrackingEvent subclass must be
        // added to this block, or encoding and decoding it through TrackingEvent will throw.
        polymorphic(TrackingEvent::class) {
            subclass(UpsellMessageViewed::class)
            subclass(TeaserViewed::class)
            subclass(TeaserClicked::class)
            subclass(SubscriptionCompleted::class)
            subclass(SubscriptionCancelled::class)
            subclass(SubscriptionCancellationRevoked::class)
            subclass(SearchSuggestionsViewed::class)
            subclass(SearchSuggestionClicked::class)
            subclass(SearchResultViewed::class)
            subclass(SearchResultClicked::class)
            subclass(SearchInitiated::class)
            subclass(SearchCancelled::class)
            subclass(ProfileSelected::class)
            subclass(PageViewed::class)
            subclass(MediaStarted::class)
            subclass(MediaConsumed::class)
            subclass(ContentUnfavored::class)
            subclass(ContentFavored::class)
            subclass(ConsentChanged::class)
            subclass(ChatbotInteracted::class)
            subclass(AdStarted::class)
            subclass(AccountVerified::class)
            subclass(AccountUsageDataReset::class)
            subclass(AccountLoggedOut::class)
            subclass(AccountLoggedIn::class)
            subclass(AccountDeleted::class)
            subclass(AccountCreated::class)
        }
    }
}
