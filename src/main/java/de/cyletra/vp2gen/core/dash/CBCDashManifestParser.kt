package de.cyletra.vp2gen.core.dash

import android.annotation.SuppressLint
import android.os.Build
import android.util.Pair
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.dash.manifest.Descriptor
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerDashParserException
import org.koin.core.component.inject
import org.xmlpull.v1.XmlPullParser
import timber.log.Timber
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException

/**
 *  Class for parsing case specific stuff we can't yet handle
 * */
class CBCDashManifestParser : DashManifestParser(), PlayerCoreContextAwareKoinComponent {

    /**
     * Resolved lazily through Koin the first time a failure is reported.
     */
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    /**
     * Non-parser failures are reported as not malformed, with data type 0.
     */
    private fun report(throwable: Throwable) {
        errorReportingProvider.report(
            PlayerDashParserException(
                "Exception during AdaptationSet manipulation",
                throwable,
                (throwable as? ParserException)?.contentIsMalformed ?: false,
                (throwable as? ParserException)?.dataType ?: 0
            )
        )
    }

    /**
     * A lone set gets nothing, and an empty list does nothing. Every set in the list is told it
     * can switch to all the others.
     */
    @VisibleForTesting
    fun addSwitchingSupplementalProperty(adaptationSets: List<AdaptationSet>) {
        // Check if there's more than one AdaptationSet in this group
        if (adaptationSets.size != 1) {
            // Map all the AdaptationSet ID's
            val ids = adaptationSets.map { it.id }
            // For every AdaptationSet in this group
            adaptationSets.forEach {
                // Pull out the list of SupplementalProperties (we need to keep them)
                val supplementalProperties = it.supplementalProperties
                // Find this set and drop it
                val otherIds: Set<Long> = ids
                    .filterNot { id -> id == it.id }
                    .toSet()
                // Format the id's as a comma separated string
                val idString = otherIds.joinToString(",")
                // For ids [1, 2, 3], set 2 gets the value "1,3". Duplicate ids collapse in the
                // set, and a set is never listed against its own id.
                val switchingDescriptor = Descriptor(
                    SET_SWITCHING_SCHEME,
                    idString,
                    null
                )
                // Drops any existing switching descriptor first, so each set ends up with exactly
                // one. removeAll and add rely on the mutable copy stored by buildAdaptationSet.
                supplementalProperties
                    .filter { item -> item.schemeIdUri == SET_SWITCHING_SCHEME }
                    .also { props -> supplementalProperties.removeAll(props) }
                supplementalProperties.add(switchingDescriptor)
            }
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    @Suppress("LongParameterList")
    override fun buildAdaptationSet(
        id: Long,
        contentType: Int,
        representations: List<Representation>,
        accessibilityDescriptors: List<Descriptor>,
        essentialProperties: List<Descriptor>,
        supplementalProperties: List<Descriptor>
        // The supplementalProperties field is final, we need to use reflection to replace it.
    ): AdaptationSet {
        val set = super.buildAdaptationSet(
            id,
            contentType,
            representations,
            accessibilityDescriptors,
            essentialProperties,
            supplementalProperties
        )

        // Any failure is reported and the set is still returned with the list the superclass gave
        // it. Cancellation is rethrown so coroutine cancellation is not swallowed.
        try {
            val field = AdaptationSet::class
                .java
                .getField("supplementalProperties")
                .apply { isAccessible = true }
            // Above Android 5.1, making the field accessible does not let it be written, so the FINAL
            // bit is cleared through Field's own flags field. That field is "accessFlags", or
            // "modifiers" when "accessFlags" does not exist.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // If the API is above android 5.1 deal with the little hook we need to do to be able to modify the field.
                (
                    try {
                        // Get the field access flags.
                        Field::class.java.getDeclaredField("accessFlags")
                    } catch (e: NoSuchFieldException) {
                        Timber.e(e)
                        // For backward compatibility.
                        Field::class.java.getDeclaredField("modifiers")
                    }
                    )
                    .apply { isAccessible = true }
                    // Set the field to not be final anymore.
                    .setInt(field, field.modifiers and Modifier.FINAL.inv())
            }
            // Copy the list into a mutable one so it can be modified later on.
            field[set] = supplementalProperties.toMutableList()
        } catch (coroutineCancellationException: CancellationException) {
            throw coroutineCancellationException
        } catch (throwable: Throwable) {
            report(throwable)
        }
        return set
    }

    /**
     * Calls through to the override, including the reflection step.
     */
    public fun exposeBuildAdapationSet(
        id: Long,
        contentType: Int,
        representations: List<Representation>,
        accessibilityDescriptors: List<Descriptor>,
        essentialProperties: List<Descriptor>,
        supplementalProperties: List<Descriptor>
    ): AdaptationSet {
        return buildAdaptationSet(
            id,
            contentType,
            representations,
            accessibilityDescriptors,
            essentialProperties,
            supplementalProperties
        )
    }

    /**
     * Adds adaptation-set switching supplemental properties to the period's video AdaptationSets.
     * */
    override fun parsePeriod(
        xpp: XmlPullParser,
        parentBaseUrls: MutableList<BaseUrl>,
        defaultStartMs: Long,
        baseUrlAvailabilityTimeOffsetUs: Long,
        availabilityStartTimeMs: Long,
        timeShiftBufferDepthMs: Long,
        dvbProfileDeclared: Boolean
    ): Pair<Period, Long> {
        // Most cases this list will only contain one item. But we don't really know,
        // so playing safe by doing a thorough map for a switching set for each set.
        val periodWithOffsetUs = super.parsePeriod(
            xpp,
            parentBaseUrls,
            defaultStartMs,
            baseUrlAvailabilityTimeOffsetUs,
            availabilityStartTimeMs,
            timeShiftBufferDepthMs,
            dvbProfileDeclared
        )

        // Only video sets of this period are linked. A failure is reported and the parsed period
        // is returned anyway.
        try {
            periodWithOffsetUs
                .first
                .adaptationSets
                .filter { it.type == C.TRACK_TYPE_VIDEO }
                .also(::addSwitchingSupplementalProperty)
        } catch (coroutineCancellationException: CancellationException) {
            throw coroutineCancellationException
        } catch (throwable: Throwable) {
            report(throwable)
        }

        return periodWithOffsetUs
    }

    /**
     * Exposes the segment template's "endNumber" attribute as a DASH-IF last-segment-number
     * supplemental property of the adaptation set.
     * */
    @Suppress("LongParameterList") // This is implementing in a library.
    override fun parseSegmentTemplate(
        xpp: XmlPullParser,
        parent: SegmentBase.SegmentTemplate?,
        adaptationSetSupplementalProperties: MutableList<Descriptor>,
        periodStartUnixTimeMs: Long,
        periodDurationMs: Long,
        baseUrlAvailabilityTimeOffsetUs: Long,
        segmentBaseAvailabilityTimeOffsetUs: Long,
        timeShiftBufferDepthMs: Long
    ): SegmentBase.SegmentTemplate {
        val endNumber = xpp.getAttributeValue(null, "endNumber")
        // Only a positive number adds the property, and the raw attribute text is stored, e.g.
        // "120". A missing, non-numeric, zero or negative value adds nothing.
        endNumber?.toLongOrNull()?.let {
            // We can only expose positive values, for now. So skip zero & negative.
            if (it > 0) {
                // Templates share the adaptation set's list, so the first positive endNumber wins
                // and later ones are ignored.
                if (adaptationSetSupplementalProperties.none { descriptor ->
                            descriptor.schemeIdUri == "http://dashif.org/guidelines/last-segment-number"
                    }
                ) {
                    adaptationSetSupplementalProperties.add(
                        Descriptor(
                            "http://dashif.org/guidelines/last-segment-number",
                            endNumber,
                            null
                        )
                    )
                }
            }
        }
        // Runs after the descriptor is added so the built template sees the updated list.
        return super.parseSegmentTemplate(
            xpp,
            parent,
            adaptationSetSupplementalProperties,
            periodStartUnixTimeMs,
            periodDurationMs,
            baseUrlAvailabilityTimeOffsetUs,
            segmentBaseAvailabilityTimeOffsetUs,
            timeShiftBufferDepthMs
        )
    }

    class Factory {
        /**
         * Each call builds a new parser.
         */
        fun newInstance() = CBCDashManifestParser()
    }

    companion object {
        const val SET_SWITCHING_SCHEME = "urn:mpeg:dash:adaptation-set-switching:2016"
        const val VALUE_DELIMITER = ","
    }
}
