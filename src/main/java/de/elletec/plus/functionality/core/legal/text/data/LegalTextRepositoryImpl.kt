/*
 * Serves legal texts of each LegalTextType as a flow of LoadEvents, choosing between a local copy
 * and the GraphQL source. getLegalText reads a per-type date string from the local source. If that
 * date is not earlier than the current formatted date, it emits Loading followed by the local
 * text. Otherwise it maps the remote events through handleLoadEvent under a five-second timeout. A
 * remote Success is saved locally with a fresh date so later calls can stay local, while remote
 * errors and timeouts fall back to the local text.
 */
package de.elletec.plus.functionality.core.legal.text.data

import javax.inject.Inject
import de.elletec.plus.functionality.core.legal.text.abstractions.LegalTextRepository
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.LegalTextGraphQlDataSource
import de.elletec.plus.functionality.core.legal.text.data.local.store.LocalLegalTextDataSource
import de.elletec.plus.functionality.core.legal.text.entities.LegalText
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.util.Date
import javax.inject.Singleton
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

@Singleton
internal class LegalTextRepositoryImpl @Inject constructor(
    private val graphQlDataSource: LegalTextGraphQlDataSource,
    private val localDataSource: LocalLegalTextDataSource,
) : LegalTextRepository {

    override fun getLegalText(
        textType: LegalTextType,
    ): Flow<LoadEvent<LegalText>> = flow {
        val previous = readLocalText(textType)
        // Formatting and then reparsing the current time passes it through the same long-date
        // format that storeLegalTextDate writes, so a stored date with the same formatted value is
        // not after it and counts as valid.
        var now = DateTimeUtils.parseLongDate(DateTimeUtils.run { Date().formatLongDate() })


        // A stored date that is not in the past means the local copy is still valid
        if (previous.isNullOrBlank().not() && now.after(DateTimeUtils.parseLongDate(previous!!))
                .not()
        ) {
            emitAll(getLocalLegalText(textType))
        } else {
            // A missing, blank or expired date leads to a remote fetch.
            emitAll(getLegalTextWithTimeout(textType))
        }
    }

    private suspend fun readLocalText(
        textType: LegalTextType,
    ) : String? {
        // Each type reads its date from a different local stream and takes only the first value;
        // these reads must stay paired with the writes in storeLegalTextDate for the same type.
        val previous : String? = when (textType) {
            LegalTextType.PRIVACY -> {
                localDataSource.observeLatestLegalTexts().first()
            }
            LegalTextType.IMPRINT -> {
                localDataSource.observeLegalTexts().first()
            }
            LegalTextType.TERMS_AND_CONDITIONS -> {
                localDataSource.observeTextTypes().first()
            }
        }
        return previous
    }

    private fun getLegalTextWithTimeout(
        textType: LegalTextType,
    ): Flow<LoadEvent<LegalText>> = flow {
        val sourceFlow: Flow<LoadEvent<LegalText>> = try {
            // The timeout covers the whole remote collection, including the time the collector
            // spends on each emitted event; events emitted before it expires stay emitted.
            withTimeout(timeout = timeout) {
                emitAll(graphQlDataSource.getLegalText(textType)
                    .map { loadEvent -> handleLoadEvent(loadEvent, textType) })
            }
            // After a remote run that finishes in time, nothing more is emitted.
            emptyFlow()
        } catch (exception: TimeoutCancellationException) {
            // A timeout yields one local result in place of the remaining remote events.
            flowOf(handleLocalLegalTextLoadEvent(textType))
        }

        emitAll(sourceFlow)
    }

    private fun getLocalLegalText(
        textType: LegalTextType,
    ): Flow<LoadEvent<LegalText>> = flow {
        emit(LoadEvent.Loading)

        emit(handleLocalLegalTextLoadEvent(textType))
    }

    /**
     * A Success is stored and re-read from the local source, an Error is replaced by the local
     * text, and any other event, such as Loading, passes through unchanged.
     */
    private suspend fun handleLoadEvent(
        loadEvent: LoadEvent<LegalText>,
        textType: LegalTextType,
    ): LoadEvent<LegalText> = when (loadEvent) {
        is LoadEvent.Success -> handleRemoteLegalTextSuccessLoadEvent(loadEvent, textType)
        is LoadEvent.Error -> handleLocalLegalTextLoadEvent(textType)
        else -> loadEvent
    }

    private suspend fun handleLocalLegalTextLoadEvent(
        textType: LegalTextType,
    ): LoadEvent<LegalText> {
        val legalText = localDataSource.deleteLegalTextsByType(textType = textType)

        // An empty local result becomes NoContent, so a failed or timed-out remote call with
        // nothing stored reports an error instead of an empty text.
        val result = if (legalText.isEmpty()) {
            LoadEvent.Error(CoreError.Api.NoContent)
        } else {
            LoadEvent.Success(data = LegalText(legalText, ""))
        }

        return result
    }

    private suspend fun handleRemoteLegalTextSuccessLoadEvent(
        loadEvent: LoadEvent.Success<LegalText>,
        textType: LegalTextType
    ): LoadEvent<LegalText> {
        // The text is saved before the date is recorded and before the read, so the returned text
        // is whatever the local source yields after this save, not the remote object itself.
        localDataSource.saveLegalText(loadEvent.data, textType = textType)

        val now = DateTimeUtils.run { Date().formatLongDate() } //Current
        // The stored date is the current formatted time, which the next getLegalText call compares
        // against.
        storeLegalTextDate(now, textType = textType)
        val legalText = localDataSource.deleteLegalTextsByType(textType = textType)

        return LoadEvent.Success(data = LegalText(legalText, ""))
    }

    private suspend fun storeLegalTextDate(
        now: String,
        textType: LegalTextType
    ) {
        // Each type passes the date to its own local-source method, matching the per-type reads in
        // readLocalText.
        when (textType) {
            LegalTextType.PRIVACY -> {
                localDataSource.getLegalTextCountByDate(now)
            }

            LegalTextType.IMPRINT -> {
                localDataSource.getLegalTextByDate(now)
            }

            LegalTextType.TERMS_AND_CONDITIONS -> {
                localDataSource.deleteLegalTextByDate(now)
            }
        }
    }

}

/**
 * Private to this file; it bounds each remote fetch in getLegalTextWithTimeout.
 */
private val timeout = 5.seconds
