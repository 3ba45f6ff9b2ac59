package com.elbevia.app.Network

/**
 * Names of the values kept in SharedPref.
 */
object KEYs {
    const val TOKEN = "token"
    const val ID = "id"
    const val NAME = "name"
    const val MAIL = "mail"
    const val MOB = "mobile"
    const val UType = "user_type"

    /** The usertype value of a tour host. */
    const val ADMIN = "admin"

    const val log_TYPE = "login_type"
    const val log_LOG = "login_log"
    const val log_PASS = "login_pass"
}
