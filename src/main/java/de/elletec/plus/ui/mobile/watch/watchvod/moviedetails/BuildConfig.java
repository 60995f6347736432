package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails;

public final class BuildConfig {
}
