/*
 * View-type ids that the discover adapter returns for information and hero-carousel rows.
 */
package de.elletec.plus.ui.mobile.music.common.discover.adapter

internal const val VIEW_TYPE_MUSIC_INFORMATION = 20
internal const val VIEW_TYPE_MUSIC_HERO_CAROUSEL = 21
