package de.elletec.plus.functionality.magazine

/**
 * Request type; a request will either target an Issue or an Article.
 */
enum class RequestType {
    ARTICLE,
    ISSUE
}
