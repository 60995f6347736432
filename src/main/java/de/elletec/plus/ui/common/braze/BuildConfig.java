package de.elletec.plus.ui.common.braze;

public final class BuildConfig {
}
