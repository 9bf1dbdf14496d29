package com.bravavik.android.bus

import androidx.lifecycle.MutableLiveData

/**
 * Task-info changes: post a value when the tasks changed; observers reload their task data.
 */
object LiveDataBus : MutableLiveData<Any>()
