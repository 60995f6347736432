package de.seltato.everest.model.json

/**
 * An error answer of the backend (RequestErrorDeserializer fills it).
 */
class RequestError {
    var code: Int = 0
    var message: String? = null
}
