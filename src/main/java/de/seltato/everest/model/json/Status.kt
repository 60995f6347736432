package de.seltato.everest.model.json

/**
 * The backend's answer to a password recovery request.
 */
class Status
