/*
 * Stores string values and a boolean login flag in the app's private "Cache" preferences file.
 * Writes use apply, so they are visible to later reads at once while being saved to disk in the
 * background.
 */
package com.elbevia.app.Utilities

import android.content.Context
import android.content.SharedPreferences
import com.elbevia.app.UI.Elbevia

/**
 * Each call re-fetches the "Cache" file from Elbevia.instance, so no setup call is needed first.
 */
object SharedPref {
    /**
     * Reassigned by every method; reading it before any method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    fun putKey(key: String, value: String) {
        sharedPreferences = Elbevia.instance.getSharedPreferences("Cache", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getKey(key: String): String {
        sharedPreferences = Elbevia.instance.getSharedPreferences("Cache", Context.MODE_PRIVATE)
        // A missing key returns an empty string, so an absent key can't be told apart from a
        // stored empty value.
        return sharedPreferences.getString(key, "") ?: ""
    }

    fun setIsLogin() {
        sharedPreferences = Elbevia.instance.getSharedPreferences("Cache", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        editor.putBoolean("user_is_login", true)
        editor.apply()
    }

    fun isLogin(): Boolean {
        sharedPreferences = Elbevia.instance.getSharedPreferences("Cache", Context.MODE_PRIVATE)
        // Defaults to false until setIsLogin runs.
        return sharedPreferences.getBoolean("user_is_login", false)
    }

    fun clearSharedPreferences() {
        sharedPreferences = Elbevia.instance.getSharedPreferences("Cache", Context.MODE_PRIVATE)
        // Clearing also removes the login flag, so isLogin returns false afterwards.
        sharedPreferences.edit().clear().apply()
    }
}
