package com.zm.module.task

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.MainActivity
import com.zm.common.router.KueRouter
import com.zm.gameproverb.withText
import com.zm.king.R
import com.zm.king.launchMain
import com.zm.module.task.component.ZmX5WebView
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens /module_task/page over the main screen and calls its bridge as the page's script does. */
abstract class TaskPageTestBase {
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var controller: ActivityController<MainActivity>
    protected lateinit var page: Fragment
    protected lateinit var web: ZmX5WebView

    @Before
    fun openPage() {
        controller = launchMain()
        KueRouter.push("/module_task/page", mapOf("url" to "https://h5.app.example/app/work"))
        // Runs the posted work, so the fragment exists before the lookup.
        idle()
        page = controller.get().supportFragmentManager.findFragmentByTag("/module_task/page")!!
        web = page.requireView().findViewById(R.id.x5webview)
        // Drains intents from launching, so later started() calls see only what the test
        // triggered.
        started()
    }

    /** Closes the screens, so that the shared "main" dialog pool is free for the next test. */
    @After
    fun close() {
        controller.pause().stop().destroy()
        idle()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Calls handler [name] with [data]; the answer the page gets (a JS value), or null for none. */
    protected fun call(name: String, data: String = "", wait: Boolean = false): String? {
        // Evaluating "" clears the last recorded script, so answer() cannot return the previous
        // call's answer.
        web.evaluateJavascript("", null)
        (shadowOf(web).getJavascriptInterface("ZmNative") as ZmX5WebView.Bridge).call(name, data, "cb")
        idle()
        // With wait, this polls up to 500 × 20 ms = 10 s for an answer posted off the main thread.
        // Without it, only the one idle() above runs.
        var tries = if (wait) 500 else 0
        while (answer() == null && tries-- > 0) {
            Thread.sleep(20)
            idle()
        }
        return answer()
    }

    /**
     * The whole last script must be exactly ZmBridge._answer("cb",X), which yields X. For example,
     * ZmBridge._answer("cb",{"coin":50}) gives {"coin":50}. An answer spanning lines gives null.
     */
    protected fun answer(): String? =
        Regex("""^ZmBridge\._answer\("cb",(.*)\)$""").find(evaluated())?.groupValues?.get(1)

    protected fun received(name: String, data: String) = "window.ZmBridge&&ZmBridge._receive(\"$name\",$data)"

    protected fun evaluated(): String = shadowOf(web).lastEvaluatedJavascript ?: ""

    /** The activities started since the last call. */
    protected fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Depth-first text of every TextView. Other leaves and null add nothing.
     */
    protected fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun click(view: View?, text: String) {
        view!!.withText(text)!!.performClick()
        idle()
    }
}
