/*
 * Marker interface that adds nothing beyond TeaserWidget for search audiobook teasers.
 */
package de.elletec.plus.functionality.shared.teaser.entities

interface TeaserWidgetSearchAudiobook : TeaserWidget
