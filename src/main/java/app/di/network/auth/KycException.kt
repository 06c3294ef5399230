/*
 * An AppException subtype that carries only a message, for KYC failures.
 */
package app.di.network.auth

import app.error.AppException

class KycException(message: String) : AppException(message) {
    companion object
}
