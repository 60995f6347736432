package de.elletec.plus.functionality.core.app.update.data.firebase.remote.config;

public final class BuildConfig {
}
