package com.ys.module.mine

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ys.module.mine.databinding.*
import com.zm.lib_res.databinding.IncludeLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineBindingsTest {
    private val inflater: LayoutInflater =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    @Test
    fun everyBindingInflatesWithAllViews() {
        val bindings: List<ViewBinding> = listOf(
            FragmentHelpBinding.inflate(inflater), FragmentLoginBinding.inflate(inflater),
            FragmentMineBinding.inflate(inflater), FragmentMineWebviewBinding.inflate(inflater),
            FragmentMyCenterBinding.inflate(inflater), FragmentPhoneLoginBinding.inflate(inflater),
            FragmentRecordBinding.inflate(inflater), FragmentSecretsBinding.inflate(inflater),
            FragmentSendFeedbackBinding.inflate(inflater), FragmentSystemSettingBinding.inflate(inflater),
            ItmeMineListBinding.inflate(inflater), MessageServiceBinding.inflate(inflater),
            MessageUserBinding.inflate(inflater), IncludeLoadingBinding.inflateWithParent(inflater, null, false),
        )
        for (b in bindings) {
            assertNotNull(b.javaClass.simpleName, b.root)
            for (f in b.javaClass.fields) assertNotNull("${b.javaClass.simpleName}.${f.name}", f.get(b))
        }
    }

    @Test
    fun bindNamesTheMissingId() {
        try {
            FragmentLoginBinding.bind(ConstraintLayout(inflater.context))
            fail("bind() accepted a root without views")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.zm.king:id/app_bar", e.message)
        }
    }
}
