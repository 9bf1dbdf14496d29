// Stand-in for the app's server (https://api.app.example/): it runs in process and keeps the
// state the server would keep. The app's own repositories call it where the real app calls the server.
package server

import com.google.gson.Gson

object AppServer {
    private val gson = Gson()

    /** Big-data reports received: event name and values. */
    val reports = mutableListOf<Pair<String, List<String>>>()

    fun report(event: String, values: List<String>) {
        reports.add(event to values)
    }

    /** The user's coin balance. */
    var coin = 0
        private set

    /** A coin bubble of the game home: its coin, shown as "?" when is_random is 1, is_get 1 once taken. */
    class Bubble(val coin: Int, val is_random: Int, var is_get: Int = 0, var doubled: Boolean = false)

    /** A task: task 16 is the newcomer reward, receive_coin_status 1 once its coin is received. */
    class Task(val id: Int, val task_id: Int, val coin: Int, var receive_coin_status: Int = 0)

    /** A system notification shown between two times of the day (HH:mm:ss). */
    class Notify(val show_id: Int, val show_start_time: String, val show_end_time: String, val background_img: String = "")

    /** A message for the home page's pop-up, shown once. */
    class Message(val id: String, val title: String, val content: String)

    val bubbles = mutableListOf(Bubble(20, 0), Bubble(30, 0), Bubble(100, 0), Bubble(50, 1))
    val tasks = mutableListOf(Task(1, 16, 200))
    val notifies = mutableListOf(Notify(1, "12:00:00", "13:00:00"), Notify(2, "20:00:00", "21:00:00"))
    val messages = mutableListOf(Message("1", "欢迎", "点气泡领金币，看视频金币翻倍"))

    fun coinInfo(): String = gson.toJson(mapOf("coin" to coin))

    /** Adds coin earned elsewhere (a game level) to the balance; returns the new balance. */
    fun addCoin(amount: Int): Int {
        coin += amount
        return coin
    }

    fun randomCoins(): String = gson.toJson(bubbles)

    /**
     * Takes bubble [position] (isDouble 0: once) or doubles its coin after a video (isDouble 1: once, after
     * taking). The answer: the position, the coin it brought in all, isDouble; null when refused.
     */
    fun addCoin(position: Int, coin: Int, isDouble: Int): String? {
        val bubble = bubbles.getOrNull(position) ?: return null
        if (isDouble == 1) {
            if (bubble.is_get != 1 || bubble.doubled) return null
            bubble.doubled = true
        } else {
            if (bubble.is_get == 1) return null
            bubble.is_get = 1
        }
        this.coin += coin
        return gson.toJson(mapOf("position" to position, "coin" to coin * (1 + isDouble), "isDouble" to isDouble))
    }

    fun tasks(): String = gson.toJson(tasks)

    /** Receives a task's coin once; returns the coin, null when already received or unknown. */
    fun receiveTask(taskId: Int): Int? {
        val task = tasks.firstOrNull { it.task_id == taskId && it.receive_coin_status == 0 } ?: return null
        task.receive_coin_status = 1
        coin += task.coin
        return task.coin
    }

    fun notifies(): String = gson.toJson(notifies)

    /** The pop-up messages not shown yet; each is handed out once. */
    fun takeMessages(): String = gson.toJson(messages.toList()).also { messages.clear() }

    // ---- H5 task page: level rewards and reported links ----

    /** Levels whose coin was given: passed and jumped ones. */
    private val passedLevels = mutableSetOf<Int>()
    private val jumpedLevels = mutableSetOf<Int>()

    /** Links the app reported. */
    private val reportedUrls = mutableSetOf<String>()

    /** A game level passed: {"level", "coin"}, LEVEL_COIN the first time, 0 after. */
    fun passLevel(level: Int): String = levelCoin(level, if (passedLevels.add(level)) LEVEL_COIN else 0)

    /** A game level jumped: {"level", "coin"}, JUMP_COIN the first time, 0 after. */
    fun jumpLevel(level: Int): String = levelCoin(level, if (jumpedLevels.add(level)) JUMP_COIN else 0)

    /** Coin a rewarded video brought: {"level": 0, "coin"}. */
    fun videoReward(coin: Int): String = levelCoin(0, coin)

    private fun levelCoin(level: Int, coin: Int): String {
        addCoin(coin)
        return gson.toJson(mapOf("level" to level, "coin" to coin))
    }

    fun isUrlReported(url: String) = url in reportedUrls

    fun reportUrl(url: String) {
        reportedUrls.add(url)
    }

    const val LEVEL_COIN = 50
    const val JUMP_COIN = 20
}
