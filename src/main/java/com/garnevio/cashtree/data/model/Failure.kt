/*
 * A closed set of failure kinds that callers can match exhaustively with a when expression. Every
 * case is a singleton object except ServerError, which carries a message string.
 */
package com.garnevio.cashtree.data.model

/**
 * Because Failure is sealed, its subclasses cannot be declared outside this package and module, so
 * a when over all listed cases needs no else branch.
 */
sealed class Failure {
    /**
     * Each explicit toString returns the same simple name that a data object would print by
     * default.
     */
    data object NetworkConnection : Failure() {
        override fun toString(): String {
            return "NetworkConnection"
        }
    }
    data object PageNotFound : Failure()  {
        override fun toString(): String {
            return "PageNotFound"
        }
    }

    data object FailureGetExpiredSession : Failure()  {
        override fun toString(): String {
            return "FailureGetExpiredSession"
        }
    }

    data object ExpiredSession : Failure()  {
        override fun toString(): String {
            return "ExpiredSession"
        }
    }


    data object BadRequest : Failure()  {
        override fun toString(): String {
            return "BadRequest"
        }
    }

    data object InternalServerError : Failure()  {
        override fun toString(): String {
            return "InternalServerError"
        }
    }

    data object ServiceUnavailable : Failure()  {
        override fun toString(): String {
            return "ServiceUnavailable"
        }
    }

    data object TooManyRequestApi : Failure()  {
        override fun toString(): String {
            return "TooManyRequestApi"
        }
    }

    data object DataNotVerified: Failure()  {
        override fun toString(): String {
            return "DataNotVerified"
        }
    }

    data object BannedAccount: Failure()  {
        override fun toString(): String {
            return "BannedAccount"
        }
    }

    data object CreatePin: Failure()  {
        override fun toString(): String {
            return "CreatePin"
        }
    }

    data object BackButton: Failure()  {
        override fun toString(): String {
            return "BackButton"
        }
    }

    /**
     * ServerError is the only case with state. Its equals, hashCode and toString come from the
     * data class and depend on message, so two ServerErrors with equal text compare equal.
     */
    data class ServerError(val message: String) : Failure()
    /**
     * The position of a case here has no effect on how a when expression matches it.
     */
    data object TimeOut : Failure() {
        override fun toString(): String {
            return "TimeOut"
        }
    }
}
