/*
 * Drives the quiz list in the main activity and Tab1DetailActivity, which shows one question, with
 * answers stored through QuizRepository. When it resumes, the list reflects the answers that have
 * been saved. A detail screen records only the first tap on an answer and reports the outcome in a
 * BaseVbFastDialogFragment. The list's background music follows the list's lifecycle. The
 * "position" extra is a zero-based question index that is shown as "No.<position+1>", so position
 * 0 shows "No.1".
 */
package com.zm.king

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bravavik.android.quiz.QuizRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * Returns only the children the RecyclerView has attached, so tests that need every row
     * measure and lay the list out tall first.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * setup() runs create, start and resume, so the views are ready when the controller is
     * returned.
     */
    private fun detailController(position: Int) = Robolectric.buildActivity(
        Tab1DetailActivity::class.java,
        Intent().putExtra("position", position)
    ).setup()

    private fun detail(position: Int) = detailController(position).get()

    @Test
    fun quizListShowsEachQuestionWithItsStatusAndOpensItsDetail() {
        val controller = launchMain()
        val activity = controller.get()
        // The statuses checked below expect "A" to be question 1's right answer and "B" not to be
        // question 2's, which makes row 3 the unanswered one.
        QuizRepository.saveSelectedAnswer(activity, 1, "A")
        QuizRepository.saveSelectedAnswer(activity, 2, "B")
        // Coming back to the list shows the answers given meanwhile.
        controller.pause().resume()
        val list = activity.findViewById<RecyclerView>(R.id.rvHome)
        // A 0 spec measures as UNSPECIFIED, and the 10000-pixel-high layout is tall enough for all
        // nine rows to attach.
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        val rows = rows(list)
        assertEquals((1..9).map { "No.$it" }, rows.map { it.text(R.id.tv_numb) })
        assertEquals(QuizRepository.questions[2].content, rows[2].text(R.id.tv_content))
        assertEquals(listOf("答题状态：正确", "答题状态：错误", "答题状态：未作答"), rows.take(3).map { it.text(R.id.tv_result) })
        // Each background matches a status in the same order as above: right uses type2, wrong
        // uses type3, and unanswered uses type1.
        val backgrounds = listOf(R.drawable.qmck_shape_item_home_type2, R.drawable.qmck_shape_item_home_type3,
            R.drawable.qmck_shape_item_home_type1)
        rows.take(3).forEachIndexed { i, row ->
            assertEquals(backgrounds[i], shadowOf(row.findViewById<View>(R.id.cl_item_bg).background).createdFromResId)
        }
        rows[4].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Tab1DetailActivity::class.java.name, opened.component!!.className)
        // The extra is the row index, so the fifth row, at index 4, opens the question shown as
        // "No.5".
        assertEquals(4, opened.getIntExtra("position", -1))
    }

    @Test
    fun musicPlaysWithTheListAndStopsWithIt() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // The listener collects the shadow of every MediaPlayer that is created; single() below
        // requires that the list made exactly one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        val controller = launchMain()
        val music = players.single()
        assertEquals(ShadowMediaPlayer.State.STARTED, music.state)
        controller.pause()
        assertEquals(ShadowMediaPlayer.State.PAUSED, music.state)
        controller.resume()
        assertEquals(ShadowMediaPlayer.State.STARTED, music.state)
        // The player reaches END only once the activity is destroyed; pausing and stopping leave
        // it in a state from which it can resume.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, music.state)
    }

    @Test
    fun answeringSavesMarksTheRowAndShowsTheResult() {
        val activity = detail(0)
        val entity = QuizRepository.questions[0]
        assertEquals("No.1", activity.findViewById<TextView>(R.id.tvSubTitle).text)
        assertEquals(entity.content, activity.findViewById<TextView>(R.id.tvContent).text)
        val list = activity.findViewById<RecyclerView>(R.id.rv_home_detail)
        // The rows follow answer_list order, so the index of the first row whose title is not the
        // right answer picks a wrong choice in both lists.
        val wrong = rows(list).indexOfFirst { it.text(R.id.tvAnswerTitle) != entity.right_answer }
        rows(list)[wrong].performClick()
        // The result dialog is added by a fragment transaction, so the looper has to run before it
        // can be found.
        idle()
        assertEquals(entity.answer_list[wrong].title, QuizRepository.getSelectedAnswer(activity, entity.id))
        val dialog = activity.supportFragmentManager.findFragmentByTag("BaseVbFastDialogFragment") as BaseVbFastDialogFragment
        assertEquals("很遗憾，回答错误", dialog.tvMsg.text)
        assertEquals(View.GONE, dialog.tvTitle.visibility)
        val icon = rows(list)[wrong].findViewById<AppCompatImageView>(R.id.ivAnswerContent)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(R.drawable.qmck_svg_selected_error, shadowOf(icon.drawable).createdFromResId)
        val submit = activity.findViewById<AppCompatButton>(R.id.btnSubmit)
        // After the first choice, the submit button already reads as submitted.
        assertEquals("已提交", submit.text)
        // A second tap changes nothing: the first answer stays.
        rows(list)[1 - wrong].performClick()
        assertEquals(entity.answer_list[wrong].title, QuizRepository.getSelectedAnswer(activity, entity.id))
        submit.performClick()
        // Once an answer is in, pressing submit only toasts the submitted text again.
        assertEquals("已提交", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRightAnswerShowsTheRightIcon() {
        val activity = detail(3)
        val entity = QuizRepository.questions[3]
        val list = activity.findViewById<RecyclerView>(R.id.rv_home_detail)
        val right = rows(list).first { it.text(R.id.tvAnswerTitle) == entity.right_answer }
        right.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("BaseVbFastDialogFragment") as BaseVbFastDialogFragment
        assertEquals("恭喜回答正确", dialog.tvMsg.text)
        val icon = right.findViewById<AppCompatImageView>(R.id.ivAnswerContent)
        assertEquals(R.drawable.qmck_svg_selected_right, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun nextShowsTheNextQuestionsOwnAnswersAndSavesTheirChoice() {
        val activity = detail(1)
        // Next changes from index 1 to index 2 within the same activity, so the answer rows must
        // be rebuilt for the new question rather than left over from the old one.
        activity.findViewById<AppCompatButton>(R.id.btnNext).performClick()
        idle()
        val entity = QuizRepository.questions[2]
        val list = activity.findViewById<RecyclerView>(R.id.rv_home_detail)
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        assertEquals(entity.answer_list.map { it.title }, rows(list).map { it.text(R.id.tvAnswerTitle) })
        rows(list).last().performClick()
        // The choice is stored under the id of the question now shown, not the one the activity
        // was opened with.
        assertEquals(entity.answer_list.last().title, QuizRepository.getSelectedAnswer(activity, entity.id))
    }

    @Test
    fun submitWithoutAnswerPromptsAndNextStopsAtTheLastQuestion() {
        val controller = detailController(7)
        var activity = controller.get()
        activity.findViewById<AppCompatButton>(R.id.btnSubmit).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("BaseVbFastDialogFragment") as BaseVbFastDialogFragment
        assertEquals("请选择答案", dialog.tvMsg.text)
        // The missing-answer prompt shows its title, which the result dialogs hide.
        assertEquals(View.VISIBLE, dialog.tvTitle.visibility)
        // Submitting again shows the prompt once more, in place of the first.
        activity.findViewById<AppCompatButton>(R.id.btnSubmit).performClick()
        idle()
        // The second prompt uses the same tag and replaces the first, so exactly one dialog
        // remains.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "BaseVbFastDialogFragment" })
        // The prompt the system restores has lost its config, so it closes.
        activity = controller.recreate().get()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("BaseVbFastDialogFragment"))
        // The failed submits stored nothing for this question.
        assertTrue(QuizRepository.getSelectedAnswer(activity, 8).isEmpty())
        val next = activity.findViewById<AppCompatButton>(R.id.btnNext)
        // Next stays visible until the last question; one tap from index 7 reaches "No.9", which
        // hides it.
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        assertEquals("No.9", activity.findViewById<TextView>(R.id.tvSubTitle).text)
        assertEquals(View.GONE, next.visibility)
        activity.findViewById<View>(R.id.ivBack).performClick()
        // The back icon finishes the activity rather than going to another question.
        assertTrue(activity.isFinishing)
    }
}
