package de.elletec.plus.ui.mobile.music.artistdetails;

public final class BuildConfig {
}
