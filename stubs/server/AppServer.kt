// Stand-in for the app's server (https://api.app.example/): it runs in process and keeps the
// state the server would keep. The app's own repositories call it where the real app calls the server.
package server

object AppServer {
    /** Big-data reports received: event name and values. */
    val reports = mutableListOf<Pair<String, List<String>>>()

    fun report(event: String, values: List<String>) {
        reports.add(event to values)
    }
}
