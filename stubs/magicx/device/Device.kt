// Stand-in for the magicx device library (magicx.device.Device, not served): the screen size.
package magicx.device

import android.content.res.Resources

object Device {
    /** Screen width in px. */
    fun getWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
