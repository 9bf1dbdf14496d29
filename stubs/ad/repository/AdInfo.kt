// Stand-in for the ad SDK's request result (ad.repository.AdInfo): whether an ad was found.
package ad.repository

class AdInfo(val success: Boolean)
