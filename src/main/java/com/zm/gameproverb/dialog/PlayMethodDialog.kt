/*
 * Shows how-to-play hints as a text prompt paired with a looping Lottie animation, picked by the
 * question's type. For questionType 1 the previous and next buttons step a position counter, and
 * position modulo four selects one of four prompts. Other types hide those buttons, use a taller
 * animation and show a single fixed prompt. Each prompt string has a matching config string whose
 * value prefixes the image folder and JSON file names. A null or empty question closes the dialog
 * at once.
 */
package com.zm.gameproverb.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieDrawable
import com.zm.common.extensions.getDp2px
import com.zm.common.util.Utils
import com.zm.gameproverb.R
import com.zm.gameproverb.base.BaseVbDialogFragment
import com.zm.gameproverb.data.Question
import com.zm.gameproverb.databinding.DialogPlayMethodBinding

class PlayMethodDialog (context: FragmentActivity?,private val question: Question?):BaseVbDialogFragment<DialogPlayMethodBinding>(context){

    /**
     * The counter runs wider than the prompt list (loopSize is 8), and only its remainder modulo 4
     * picks a prompt.
     */
    private var position = loopSize / 2

    companion object{
        private val promptResIds = intArrayOf(
            R.string.play_method_prom_1,
            R.string.play_method_prom_2,
            R.string.play_method_prom_3,
            R.string.play_method_prom_4
        )
        private val configResIds = intArrayOf(
            R.string.play_method_config_1,
            R.string.play_method_config_2,
            R.string.play_method_config_3,
            R.string.play_method_config_4
        )
        private val singlePromptResIds = intArrayOf(
            R.string.play_method_single_prom_0
        )
        private val singleConfigResIds = intArrayOf(
            R.string.play_method_single_config_0
        )
        private const val IMAGES_DIR = "images"
        private const val PMD_JSON_FILE = "pmd.json"
        private val loopSize = promptResIds.size * 2
    }

    override val bindingInflater: ((LayoutInflater, ViewGroup?) -> DialogPlayMethodBinding)
        get() = DialogPlayMethodBinding::inflate

    override fun initView() {
        // 初始位置设置到循环区间的中间
        if (!Utils.isEmpty(promptResIds)) {
            // promptResIds is non-empty, so position becomes 3, and the first stepPrompt(true)
            // below raises it to 4, which shows index 0, the first prompt.
            position=loopSize/2 - 1
        }
        if (Utils.isEmpty(question)) {
            dismissAllowingStateLoss()
            return
        }
        val questionType = question?.questionType
        // The height is changed on these params and written back after the branch so the new size
        // takes effect.
        val rlpAnim = mViewBinding.lav.getLayoutParams()
        if (questionType == 1) {
            mViewBinding.groupBottom.isVisible = true
            rlpAnim.height = getDp2px(200)
            // Stepping forward from 3 to 4 is how the first prompt gets shown.
            stepPrompt(true)
        } else {
            mViewBinding.groupBottom.isVisible = false
            rlpAnim.height = getDp2px(280)
            // The single arrays hold one entry each, so index 0 is the only valid choice.
            showPrompt(singleConfigResIds, singlePromptResIds, 0)
        }
        mViewBinding.lav.setLayoutParams(rlpAnim)
    }

    private fun stepPrompt(preNext: Boolean) {
        if (Utils.isEmpty(promptResIds)) {
            return
        }
        if (preNext) {
            position+=1
        } else {
            position-=1
        }
        // Going below 0 resets to 3 and above loopSize to 5, so stepping back from 0 shows index 3,
        // the last prompt, and stepping on from 8 shows index 1, the second.
        if (position < 0) {
            position=loopSize / 2 - 1
        } else if (position > loopSize) {
            position=loopSize / 2 + 1
        }
        // For example, position 4 gives 4 % 4 = 0 and position 7 gives 3.
        showPrompt(configResIds, promptResIds, position % promptResIds.size)
    }

    private fun showPrompt(lavConfigs: IntArray, proms: IntArray, mIndex: Int) {
        // If the arrays are empty or differ in length, the update is skipped and the previous text
        // and animation stay on screen.
        if (Utils.isEmpty(lavConfigs) || Utils.isEmpty(proms) || proms.size != lavConfigs.size) {
            return
        }
        var index = mIndex
        // Any index outside the array falls back to the first prompt rather than failing.
        if (index < 0 || index >= proms.size) {
            index = 0
        }
        val string = getString(proms[index])
        val assetResName = getString(lavConfigs[index])
        // The config value is joined directly to the folder and file names, so any separator has
        // to be part of the string resource.
        val imageAssetsFolder = "$assetResName$IMAGES_DIR"
        val jsonFileName = "$assetResName$PMD_JSON_FILE"
        mViewBinding.tvProm.text = string
        // A running animation is cancelled before new assets are loaded in its place.
        if (mViewBinding.lav.isAnimating()) {
            mViewBinding.lav.cancelAnimation()
        }
        mViewBinding.lav.setImageAssetsFolder(imageAssetsFolder)
        mViewBinding.lav.setAnimation(jsonFileName)
        // The animation loops without end, restarting from its first frame each time.
        mViewBinding.lav.setRepeatCount(LottieDrawable.INFINITE)
        mViewBinding.lav.setRepeatMode(LottieDrawable.RESTART)
        mViewBinding.lav.playAnimation()
    }


    override fun dismissAllowingStateLoss() {
        // Listeners are removed from the Lottie view before the dialog is torn down.
        mViewBinding.lav.removeAllUpdateListeners()
        mViewBinding.lav.removeAllLottieOnCompositionLoadedListener()
        mViewBinding.lav.removeAllAnimatorListeners()
        super.dismissAllowingStateLoss()
    }

    override fun initClicks(){
        mViewBinding.btnClose.setOnClickListener {
            this@PlayMethodDialog.dismissAllowingStateLoss()
        }
        mViewBinding.btnPrevious.setOnClickListener {
            // Stepping back below 0 wraps around as handled in stepPrompt.
            stepPrompt(false)
        }
        mViewBinding.btnNext.setOnClickListener {
            stepPrompt(true)
        }
    }
}
