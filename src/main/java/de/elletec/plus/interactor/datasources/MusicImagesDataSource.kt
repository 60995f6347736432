/*
 * Declares an interface with no members, so implementations take on no obligations.
 */
package de.elletec.plus.interactor.datasources

interface MusicImagesDataSource
