package de.elletec.plus.framework.ds.preferences.factory

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import de.elletec.plus.framework.ds.preferences.common.Preferences
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException

/**
 * Create a SharedPreferences handle for `preferences`. If there is no such preference
 * file, it is created and the file mode is defined by `preferences.mode`, see
 * `Context.MODE_(PRIVATE|WORLD_(READBLE|WRITEABLE))`.
 * 
 * If `preferences.encrypted` is true, the following abilities are provided:
 *  1. The keys are going to be encrypted with [AES256_SIV] encryption scheme
 *  2. The values are going to be encrypted with [AES256_GCM] encryption scheme
 * 
 * If it fails, it resets the KeyStore and the shared preferences file.
 */
internal class PreferencesFactoryImpl(
    private val context: Context,
    private val logger: Logger,
): PreferencesFactory {

    /**
     * Removes the preference file and the default master key so the next create starts with a new
     * key. Only KeyStoreException is caught; anything else reaches the caller.
     */
    private fun resetPreferences(
        name: String,
        mode: Int,
    ): Unit {
        try {
            context.getSharedPreferences(
                name,
                mode,
            ).edit().clear().apply()
            // The entries are cleared first, then the XML file itself is deleted, e.g. name "auth"
            // gives <data dir>/shared_prefs/auth.xml.
            val fd = File("${context.filesDir.parent}/shared_prefs/${name}.xml")
            if (fd.exists()) {
                fd.delete()
            }
            // Reset KeyStore, to clean keys
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            // Data encrypted under the deleted key can no longer be read, which is why the file is
            // removed above.
            keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        } catch (e: KeyStoreException) {
            logger.e(
                throwable = Throwable("KeyStore reset failed $e"),
                msg = "",
            )
        }
    }

    private fun createEncryptedPreferences(preferences: Preferences): SharedPreferences {
        // Keys use AES256_SIV, which is deterministic, so the same key name always maps to the
        // same stored entry.
        return EncryptedSharedPreferences.create(
            /* context = */ context,
            /* fileName = */ preferences.name,
            /* masterKey = */ MasterKey.Builder(context).setKeyScheme(
                MasterKey.KeyScheme.AES256_GCM,
            ).build(),
            /* prefKeyEncryptionScheme = */ EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            /* prefValueEncryptionScheme = */ EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    override fun createPreferences(
        preferences: Preferences,
    ): SharedPreferences {
        return when (preferences.encrypted) {
            true -> {
                try {
                    createEncryptedPreferences(preferences = preferences)
                } catch (e: GeneralSecurityException) {
                    // Only one retry after a reset; if the second create also fails, the exception
                    // reaches the caller.
                    resetPreferences(
                        name = preferences.name,
                        mode = preferences.mode,
                    )
                    createEncryptedPreferences(preferences = preferences)
                }
            }
            else -> {
                context.getSharedPreferences(
                    preferences.name,
                    preferences.mode,
                )
            }
        }
    }
}
