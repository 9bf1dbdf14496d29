// Stand-in for the ad SDK's config (ad.repository.AdConfigManager): the black-list switch, off unless a test sets it.
package ad.repository

object AdConfigManager {
    /** True when this user must get no ads. */
    var blackConfig = false

    fun hasBlackConfig(): Boolean = blackConfig
}
