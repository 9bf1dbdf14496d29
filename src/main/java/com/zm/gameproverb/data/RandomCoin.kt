package com.zm.gameproverb.data

/** A floating coin bubble of the home page: its coin, shown as "?" when is_random is 1, is_get 1 once taken. */
class RandomCoin {
    var coin: Int = 0
    /**
     * Only is_random 1 hides the amount; any other value shows it.
     */
    var is_random: Int = 0
    var is_get: Int = 0
}
