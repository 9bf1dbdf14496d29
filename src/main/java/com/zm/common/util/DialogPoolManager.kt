package com.zm.common.util

/**
 * The dialog pools by name: create returns the pool of that name, made on first use.
 */
object DialogPoolManager {
    private val pools = HashMap<String, DialogPool>()

    /**
     * The same name gives the same pool, so callers share one queue.
     */
    fun create(name: String): DialogPool = pools.getOrPut(name) { DialogPool() }
}
