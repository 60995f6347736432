// Stand-in for the Kameleoon A/B-testing SDK's errors (com.kameleoon, not served): the two the code catches.
package com.kameleoon.ssx

open class KameleoonException(message: String) : Exception(message) {
    class SDKNotReady(message: String) : KameleoonException(message)

    class ExperimentConfigurationNotFound(message: String) : KameleoonException(message)
}
