/*
 * Drives the task H5 page that TaskPageTestBase opens over the main screen, and checks each native
 * bridge handler through call(). call() invokes the ZmNative interface and reads the JS answer
 * sent back to the page. Answers are JS values: strings arrive quoted, such as "\"1\"", booleans
 * arrive bare, and null means no answer was sent. Side effects are checked in the in-process
 * AppServer and through started(). started() drains Robolectric's queue, so each check sees only
 * the intents started since its previous call.
 */
package com.zm.module.task

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import app.MainActivity
import com.bravavik.android.bus.LiveDataBus
import com.zm.king.R
import com.zm.module.task.component.CustomerServiceActivity
import com.zm.module.task.component.ProgressView
import com.zm.module.task.databinding.FragmentTask2Binding
import com.zm.module.task.databinding.FragmentTaskActiveBinding
import com.zm.module.task.databinding.FragmentTaskActiveV2Binding
import com.zm.module.task.databinding.FragmentTaskBinding
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import service.OnBottomNavigationSelected

@RunWith(RobolectricTestRunner::class)
class TaskPageTest : TaskPageTestBase() {
    /**
     * Gives the url argument of whatever fragment fills the activity's content, which shows which
     * page a route or openPage pushed on top. It is null when that fragment has no arguments.
     */
    private fun topUrl() = controller.get().supportFragmentManager.findFragmentById(android.R.id.content)
        ?.arguments?.getString("url")

    @Test
    fun pageLoadsItsUrlShowsTitleAndProgressAndBridgesBothWays() {
        // The setup pushed the page with this URL, so it must be the WebView's last load before
        // anything else runs.
        assertEquals("https://h5.app.example/app/work", shadowOf(web).lastLoadedUrl)
        // Title and progress are fed through the chrome client, and the page must mirror them into
        // its toolbar and ProgressView.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "任务中心")
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals("任务中心", page.requireView().findViewById<TextView>(R.id.name_toolbar).text)
        assertEquals(40, page.requireView().findViewById<ProgressView>(R.id.progressView).progress)
        // The check of the injected ZmBridge script comes after onPageFinished, the point at which
        // the page is expected to evaluate it.
        shadowOf(web).webViewClient.onPageFinished(web, "https://h5.app.example/app/work")
        assertTrue(evaluated().contains("window.ZmBridge={callHandler"))
        // An unknown handler gets no answer at all, rather than "0".
        assertNull(call("noSuchHandler", "{}"))
        // This is the native-to-page direction: the page must evaluate a _receive call with the
        // data JSON-quoted, so x becomes "\"x\"".
        web.callHandler("pageHandler", "x")
        idle()
        assertEquals(received("pageHandler", "\"x\""), evaluated())
        // the main screen's second and third tabs are the page
        val main = controller.get().supportFragmentManager.findFragmentByTag("/module_king/main")!!
        (main as OnBottomNavigationSelected).switchFragment("/module_task/page")
        idle()
        // single() also asserts that the tab switch left exactly one X5WebViewPageFragment among
        // the main screen's children.
        val tab = main.childFragmentManager.fragments.filterIsInstance<X5WebViewPageFragment>().single()
        assertEquals("https://h5.app.example/app/work", shadowOf(tab.requireView().findViewById<android.webkit.WebView>(R.id.x5webview)).lastLoadedUrl)
    }

    @Test
    fun taskBindingsFindTheirViews() {
        // The test has no assertion of its own: it passes as long as inflating each binding and
        // reading webView throws nothing.
        val inflater = controller.get().layoutInflater
        listOf(FragmentTaskBinding.inflate(inflater).webView, FragmentTask2Binding.inflate(inflater).webView,
            FragmentTaskActiveBinding.inflate(inflater).webView, FragmentTaskActiveV2Binding.inflate(inflater).webView)
    }

    @Test
    fun pagesAndRoutesOpen() {
        // A relative link is expected to resolve against the page's host and open as a new task
        // page on top.
        call("openPage", """{"url":"/app/detail"}""")
        assertEquals("https://h5.app.example/app/detail", topUrl())
        // The customer-service chat link instead starts CustomerServiceActivity, which must load
        // it in the WebView that is the content's first child.
        call("openPage", """{"url":"https://ykf-webchat.7moor.com/chat"}""")
        val chat = started().single()
        assertEquals(CustomerServiceActivity::class.java.name, chat.component?.className)
        val chatPage = Robolectric.buildActivity(CustomerServiceActivity::class.java, chat).setup().get()
        assertEquals("https://ykf-webchat.7moor.com/chat", shadowOf(chatPage.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView).lastLoadedUrl)
        call("openUrlOutside", """{"url":"https://www.example.com/"}""")
        assertEquals("https://www.example.com/", started().single().dataString)
        // A link no app opens, no link or no JSON: nothing starts and the page goes on.
        shadowOf(app).checkActivities(true)
        listOf("""{"url":"nothing://x"}""", "{}", "x").forEach { call("openUrlOutside", it) }
        shadowOf(app).checkActivities(false)
        assertTrue(started().isEmpty())
        // a main tab brings the main screen forward
        assertNull(call("route", """{"url":"/module_mine/index"}"""))
        assertEquals(MainActivity::class.java.name, started().single().component?.className)
        call("route", """{"url":"/module_game/index"}""")
        // A game route replaces the content with a fragment tagged by the route itself.
        assertEquals("/module_game/index", controller.get().supportFragmentManager.findFragmentById(android.R.id.content)?.tag)
        // The task page's route takes its url query parameter as the page to load, and pushUri
        // must do the same.
        call("route", """{"url":"/module_task/page?url=https://h5.app.example/r"}""")
        assertEquals("https://h5.app.example/r", topUrl())
        call("pushUri", """{"url":"/module_task/page?url=https://h5.app.example/u"}""")
        assertEquals("https://h5.app.example/u", topUrl())
        // Either handler answers "0" when the data has no url.
        assertEquals("\"0\"", call("route", "{}"))
        assertEquals("\"0\"", call("pushUri", "{}"))
    }

    @Test
    fun theTaskTabAndGameRoutesCloseThePushedPages() {
        val manager = controller.get().supportFragmentManager
        val main = manager.findFragmentByTag("/module_king/main")!!
        // Gives the url argument of the one visible child of the main screen, that is, the shown
        // tab. single() fails if none or several are visible.
        val shownTab = { main.childFragmentManager.fragments.single { !it.isHidden }.arguments?.getString("url") }
        call("openPage", """{"url":"/app/detail"}""")
        // Routing to the task index must pop the pushed detail page, leaving the main screen as
        // the content with the work page as its shown tab.
        call("route", """{"url":"/module_task/index"}""")
        assertEquals(main, manager.findFragmentById(android.R.id.content))
        assertEquals("https://h5.app.example/app/work", shownTab())
        (main as OnBottomNavigationSelected).switchFragment("/module_flavors/home")
        idle()
        // switchToTaskTab must bring the main screen back from another tab to the work page.
        call("switchToTaskTab")
        assertEquals("https://h5.app.example/app/work", shownTab())
        call("openPage", """{"url":"/app/detail"}""")
        call("route", """{"url":"/module_game/index"}""")
        // A single back-stack entry means the game route closed the detail page opened just before
        // it and added only itself.
        assertEquals(1, manager.backStackEntryCount)
        assertEquals("/module_game/index", manager.findFragmentById(android.R.id.content)?.tag)
    }

    @Test
    fun appInfoAndTheTouristAndLoggedInPaths() {
        // copyText answers "1" and puts the text on the clipboard; with no text it answers "0".
        assertEquals("\"1\"", call("copyText", """{"text":"邀请码123"}"""))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("邀请码123", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("\"0\"", call("copyText", "{}"))
        // With no token saved, both isLogin and toLogin answer false; once a token is in the
        // default preferences, both answer true.
        assertEquals("false", call("isLogin"))
        assertEquals("false", call("toLogin", """{"from":"task"}"""))
        // commit() writes synchronously, so the very next handler call already sees the token.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "t0k").commit()
        assertEquals("true", call("isLogin"))
        assertEquals("true", call("toLogin"))
        // getAppInfo answers a JS string literal holding JSON, so JSONTokener first unquotes it
        // and JSONObject then parses the inner text.
        val info = JSONObject(JSONTokener(call("getAppInfo")).nextValue() as String)
        assertEquals("t0k", info.getString("token"))
        assertEquals("侦探答题", info.getString("projectname"))
        // reload must both reload the WebView once and clear its history.
        assertEquals("\"1\"", call("reload"))
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertTrue(shadowOf(web).wasClearHistoryCalled())
        // requestPhoneState answers "1" at once, and the permission request it starts is read from
        // the activity's shadow.
        assertEquals("\"1\"", call("requestPhoneState"))
        assertEquals(Manifest.permission.READ_PHONE_STATE,
            shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun reportsTasksAndPageDialogs() {
        assertEquals("\"1\"", call("reportLink", """{"url":"https://ad.example/x"}"""))
        assertTrue(AppServer.isUrlReported("https://ad.example/x"))
        // Data that is not JSON is refused with "0".
        assertEquals("\"0\"", call("reportLink", "not json"))
        assertEquals("\"1\"", call("strategyCheck", """{"act":"a","name":"n","strategy_id":3}"""))
        // bigDataReport sends no answer, and kv_value is split on commas after en_sub, so "a,b" is
        // reported as show, a, b.
        assertNull(call("bigDataReport", """{"en":"task","en_sub":"show","kv_value":"a,b"}"""))
        assertEquals("task" to listOf("show", "a", "b"), AppServer.reports.last())
        // A JSON array instead of an object answers "0".
        assertEquals("\"0\"", call("bigDataReport", "[]"))
        // refreshTask must post the server's task list JSON on LiveDataBus.
        call("refreshTask")
        assertEquals(AppServer.tasks(), LiveDataBus.value)
        // showDialog answers only when its dialog closes: null right away, then "1" once the
        // button is clicked.
        assertNull(call("showDialog", """{"title":"提示","content":"任务完成"}"""))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).contains("任务完成"))
        click(dialog, "知道了")
        assertEquals("\"1\"", answer())
        // Without content no dialog opens, and "0" comes back at once.
        assertEquals("\"0\"", call("showDialog", """{"title":"提示"}"""))
        // A handler named empty gives no answer.
        assertNull(call("empty"))
    }
}
