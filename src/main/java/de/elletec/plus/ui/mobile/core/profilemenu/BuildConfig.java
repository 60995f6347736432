package de.elletec.plus.ui.mobile.core.profilemenu;

public final class BuildConfig {
}
