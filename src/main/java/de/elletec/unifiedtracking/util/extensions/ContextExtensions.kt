/*
 * Builds updated tracking Contexts without mutation: each helper returns a data-class copy with
 * one part replaced, such as account, client, consent, device, page or session. Consent updates
 * keep the context's previous mappings hash when the incoming consent has none.
 */
package de.elletec.unifiedtracking.util.extensions

import de.elletec.unifiedtracking.models.Account
import de.elletec.unifiedtracking.models.App
import de.elletec.unifiedtracking.models.Client
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.Device
import de.elletec.unifiedtracking.models.Experiment
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.Profile
import de.elletec.unifiedtracking.models.ReducedConsent
import de.elletec.unifiedtracking.models.Session

internal fun Context.clearAccount(): Context =
    copy(account = null)

internal fun Context.clearClient(): Context =
    withClient(client = null)

/**
 * Keeps any existing profile and replaces only the id.
 */
internal fun Context.withAccountId(id: String): Context =
    copy(account = Account(id = id, profile = account?.profile))

internal fun Context.withClient(client: Client?): Context =
    copy(app = app.copy(client = client))

/**
 * An existing client keeps its other fields and gets the new id; with no client set, a new
 * Client(id) is created.
 */
internal fun Context.withClientId(id: String): Context =
    copy(app = app.copy(client = app.client?.copy(id = id) ?: Client(id)))

internal fun Context.withConsent(consent: ReducedConsent): Context {
    val oldVendorPurposeMappingsHash = this.consent.vendorPurposeMappingsHash
    // With an old hash "h1", an incoming null hash becomes "h1", while an incoming "h2" stays
    // "h2"; with no old hash the incoming consent is used as is.
    val newConsent =
        oldVendorPurposeMappingsHash?.let { consent.copy(oldVendorPurposeMappingsHash = it) }
            ?: consent.copy()
    return copy(consent = newConsent)
}

internal fun Context.withDevice(device: Device?): Context =
    copy(device = device)

internal fun Context.withExperiments(experiments: List<Experiment>): Context =
    copy(experiments = experiments)

internal fun Context.withPage(page: Page): Context =
    copy(page = page)

/**
 * Without an existing account, the id becomes an empty string.
 */
internal fun Context.withProfile(profile: Profile): Context =
    copy(account = Account(id = account?.id ?: "", profile = profile))

internal fun Context.withSession(session: Session): Context =
    copy(session = session)

internal fun Context.withTransmitter(transmitter: Context.Transmitter): Context =
    copy(transmitter = transmitter)
