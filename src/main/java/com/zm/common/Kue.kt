package com.zm.common

/**
 * The app core that owns the configs (see configs.sp).
 */
class Kue private constructor() {
    companion object {
        /**
         * The single instance, made when the class loads.
         */
        val kue = Kue()
    }
}
