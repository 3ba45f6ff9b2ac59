package com.elbevia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elbevia.app.UI.Home.HomeActivity
import com.elbevia.app.UI.Splash.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as its launcher does (left out of the plain test run): the stand-in server, then
 * SplashActivity; after its timer, prints the home screen's view tree and saves it as
 * target/screen.png. Run with `mvn -q test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS)
        val home = next(splash, HomeActivity::class.java)
        idleFor(3000)
        val root = home.window.decorView
        println(tree(root, ""))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    private fun tree(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), "$indent  ") } } ?: ""
        return "$indent${view.javaClass.simpleName} $name$text\n$children"
    }
}
