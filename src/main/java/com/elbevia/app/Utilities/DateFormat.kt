/*
 * Converts timestamp strings into US-English display dates, returning the current date whenever
 * parsing fails.
 */
package com.elbevia.app.Utilities

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormat {
    fun format(string: String): String {
        // 'Z' is matched as a literal, so the time is read in the device's default time zone
        // rather than UTC.
        val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val date_month_year = SimpleDateFormat("MMM dd, yyyy", Locale.US)
        return try {
            val dateObj1 = input.parse(string)
            date_month_year.format(dateObj1 ?: Date())
        } catch (e: Exception) {
            date_month_year.format(Date())
        }
    }

    fun dateTime(string: String): String {
        // Date and time must be joined with no separator, exactly as in this pattern.
        val input = SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.US)
        val date_month_year = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)
        return try {
            val dateObj1 = input.parse(string)
            date_month_year.format(dateObj1 ?: Date())
        } catch (e: Exception) {
            date_month_year.format(Date())
        }
    }
}
