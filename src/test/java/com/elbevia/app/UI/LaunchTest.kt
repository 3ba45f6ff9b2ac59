/*
 * Drives a cold start: the splash screen waits a fixed time, then hands over to HomeActivity,
 * whose country picker and tour lists must fill from the server.
 */
package com.elbevia.app.UI

import com.elbevia.app.AppTest
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.Splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class LaunchTest : AppTest() {

    @Test
    fun splashOpensHomeFilledFromTheServer() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // After 2000 ms the splash is still up and has started nothing, and 600 ms more must
        // finish it, so its delay falls between 2000 and 2600 ms.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertFalse(splash.isFinishing)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        val home = next(splash, HomeActivity::class.java)

        val spinner = home.binding.home.spinnerCountries
        // The Elvis operator binds tighter than >, so a list with no adapter yet counts as 0
        // items.
        idleUntil { spinner.count > 1 && home.binding.home.recyclerComingTours.adapter?.itemCount ?: 0 > 0 }
        assertEquals("Select Country", spinner.getItemAtPosition(0))
        assertTrue((1 until spinner.count).any { spinner.getItemAtPosition(it) == "Italy" })
        assertTrue(home.binding.home.recyclerCurrentTours.adapter!!.itemCount > 0)
    }

}
