/*
 * An empty ViewModel with no state, usable as the VM type argument of the base screens.
 */
package com.zm.gameproverb.base

import androidx.lifecycle.ViewModel

class NoViewModel : ViewModel() {
}
