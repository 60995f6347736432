package de.elletec.plus.ui.mobile.core.profile;

public final class BuildConfig {
}
