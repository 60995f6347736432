/*
 * Models two authentication states, guest and signed in, each holding a raw access token and
 * deriving claims such as permissions, expiry and issued-at time from it through the JWTReader.
 * Each derived value is computed on first access by a synchronized lazy and cached for the life of
 * that instance, so a changed token needs a new state object. Guest accepts a null token, while
 * SignedIn requires id, access and refresh tokens. lastUpdate comes from the caller rather than
 * from the token.
 */
package de.elletec.plus.functionality.core.auth.entities

import de.elletec.plus.entities.common.Permissions

sealed class AppAuthState {

    abstract val lastUpdate: Long?

    abstract val permissions: Permissions?

    abstract val expireDate: Long?

    abstract val issuedAt: Long?

    abstract val accessToken: String?

    data class Guest(
        private val jwtReader: JWTReader,
        override val accessToken: String?,
        override val lastUpdate: Long? = null
    ) : AppAuthState() {

        private val jitLazy = lazy {
            computeJit()
        }

        private val permissionsLazy = lazy {
            computePermissions()
        }

        private val expireDateLazy = lazy {
            computeExpireDate()
        }

        private val issuedAtLazy = lazy {
            computeIssuedAt()
        }

        // Unlike computeJit and computePermissions, these pass a possibly null token straight to
        // the reader, so the reader decides what a null token yields.
        private fun computeExpireDate(): Long? {
            return jwtReader.readExpireDate(accessToken)
        }

        private fun computeIssuedAt(): Long? {
            return jwtReader.readIssuedAtTime(accessToken)
        }

        private fun computeJit(): String? {
            return accessToken?.let { jwtReader.readJit(it) }
        }

        private fun computePermissions(): Permissions? {
            return accessToken?.let { jwtReader.readPermissions(it) }
        }

        override val permissions: Permissions?
            get() = permissionsLazy.value

        override val expireDate: Long?
            get() = expireDateLazy.value

        override val issuedAt: Long?
            get() = issuedAtLazy.value
    }

    /**
     * The non-null tokens let the compute functions pass accessToken directly; jwtReader is a
     * private constructor property, so it still takes part in the generated equals and hashCode.
     */
    data class SignedIn(
        private val jwtReader: JWTReader,
        val idToken: String,
        override val accessToken: String,
        val refreshToken: String,
        val isTelekomSsi: Boolean = false,
        override val lastUpdate: Long? = null
    ) : AppAuthState() {

        private val uidLazy = lazy {
            computeUid()
        }

        private val emailLazy = lazy {
            computeEmail()
        }

        private val deprecatedPersonalizationIdLazy = lazy {
            computeDeprecatedPersonalizationId()
        }

        private val hasBirthDateLazy = lazy {
            computeHasBirthDate()
        }

        private val jitLazy = lazy {
            computeJit()
        }

        private val permissionsLazy = lazy {
            computePermissions()
        }

        private val expireDateLazy = lazy {
            computeExpireDate()
        }

        private val issuedAtLazy = lazy {
            computeIssuedAt()
        }

        private val hasPurSubscriptionLazy = lazy {
            computeHasPurSubscription()
        }

        /**
         * A missing claim, returned by the reader as null, counts as no subscription.
         */
        private fun computeHasPurSubscription(): Boolean {
            return jwtReader.readHasPurSubscription(accessToken) ?: false
        }

        /**
         * Only presence is checked: any non-null birth-date value gives true, so hasBirthDate,
         * though typed Boolean?, is always true or false.
         */
        private fun computeHasBirthDate(): Boolean {
            return jwtReader.readBirthDate(accessToken) != null
        }

        private fun computeIssuedAt(): Long? {
            return jwtReader.readIssuedAtTime(accessToken)
        }

        private fun computeJit(): String? {
            return jwtReader.readJit(accessToken)
        }

        private fun computePermissions(): Permissions? {
            return jwtReader.readPermissions(accessToken)
        }

        private fun computeEmail(): String? {
            return jwtReader.readEmail(accessToken)
        }

        private fun computeExpireDate(): Long? {
            return jwtReader.readExpireDate(accessToken)
        }

        private fun computeUid(): String? {
            return jwtReader.readUid(accessToken)
        }

        val hasBirthDate: Boolean?
            get() = hasBirthDateLazy.value

        fun hasPurSubscription(): Boolean = hasPurSubscriptionLazy.value

        val uid: String?
            get() = uidLazy.value

        /**
         * Reads from the access token, not the id token, like every other derived value in
         * SignedIn.
         */
        private fun computeDeprecatedPersonalizationId(): String? =
            jwtReader.readDeprecatedDefaultProfilePersonalizationId(accessToken)

        val deprecatedDefaultProfilePersonalizationId: String?
            get() = deprecatedPersonalizationIdLazy.value

        val email: String?
            get() = emailLazy.value

        override val permissions: Permissions?
            get() = permissionsLazy.value

        override val expireDate: Long?
            get() = expireDateLazy.value

        override val issuedAt: Long?
            get() = issuedAtLazy.value
    }

}
