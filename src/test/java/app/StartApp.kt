package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zm.common.router.KueRouter
import com.zm.king.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource.toDataSource
import java.io.File

/**
 * The start: launches the app, optionally pushes -Droute=/path?k=v, prints the texts on screen top
 * to bottom and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Robolectric plays media it is told about: the background music.
        val music = Uri.parse("android.resource://com.zm.king/${R.raw.bgm}")
        ShadowMediaPlayer.addMediaInfo(toDataSource(RuntimeEnvironment.getApplication(), music), MediaInfo(1000, 0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        System.getProperty("route")?.takeIf { it.isNotEmpty() }?.let {
            KueRouter.pushUri(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        // The activity's window, then each dialog shown over it.
        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        (listOf(root) + dialogs.mapNotNull { it.dialog?.window?.decorView }).forEach { window ->
            texts(window).sortedWith(compareBy({ it.first }, { it.second })).forEach { println(it.third) }
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }

    private fun texts(view: View): List<Triple<Int, Int, String>> {
        if (!view.isShown) return emptyList()
        if (view is TextView && view.text.isNotEmpty()) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            return listOf(Triple(at[1], at[0], view.text.toString()))
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            ?: emptyList()
    }
}
