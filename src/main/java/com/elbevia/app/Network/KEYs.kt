package com.elbevia.app.Network

/**
 * Names of the values kept in SharedPref. Where two names stand for one stored value (UType and
 * uType, log_* and Log_*), both hold the same key.
 */
object KEYs {
    const val TOKEN = "token"
    const val ID = "id"
    const val NAME = "name"
    const val MAIL = "mail"
    const val MOB = "mobile"
    const val UType = "user_type"
    const val uType = UType

    /** The usertype value of a tour host. */
    const val ADMIN = "admin"

    const val log_TYPE = "login_type"
    const val log_LOG = "login_log"
    const val log_PASS = "login_pass"
    const val Log_TYPE = log_TYPE
    const val Log_LOG = log_LOG
    const val Log_PASS = log_PASS
}
