/*
 * Declares an empty public class with no members or behaviour of its own.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

public class PodcastsDiscoverFragmentKt
