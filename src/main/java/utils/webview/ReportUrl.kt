package utils.webview

import server.AppServer

/** An outside http(s) link that has not been reported yet. */
fun canReportUrl(url: String): Boolean =
    url.startsWith("http") && !url.startsWith("https://h5.app.example") && !AppServer.isUrlReported(url)

fun reportUrl(url: String) {
    AppServer.reportUrl(url)
}
