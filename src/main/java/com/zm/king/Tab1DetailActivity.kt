/*
 * Shows one quiz question at a time from the shared `QuizRepository.questions` list, starting at
 * the index passed in the launching intent as "position". `onCreate` builds a `DetailAdapter`
 * whose row binder styles each answer from the adapter's `answer` and `result`, and `bindContent`
 * then fills the header, rows and buttons for the current index. Tapping a row stores the choice
 * in `QuizRepository` only when none is stored for that question id, passes the choice and its
 * correctness to the adapter, and opens a dialog. The Next button moves the index forward and
 * binds again, and the stored answer decides the submit label, the row styling and whether taps
 * still act.
 */
package com.zm.king

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravavik.android.quiz.DialogConfig
import com.bravavik.android.quiz.QuizRepository
import com.zm.king.adapter.DetailAdapter
import com.zm.king.data.Answer
import com.zm.king.data.Tab1Entity

class Tab1DetailActivity : AppCompatActivity() {
    /**
     * The question now on screen, looked up from `QuizRepository.questions[position]` in
     * `onCreate` and again in `bindContent`. Click handlers read it only when they fire, so after
     * Next they act on the new question.
     */
    private lateinit var gameEntity: Tab1Entity

    private var recyclerView: RecyclerView? = null
    private lateinit var qmckHomeDetailAdapter: DetailAdapter<Answer>
    /**
     * Index into `QuizRepository.questions`; it starts from the intent extra and only changes by
     * the Next button adding one.
     */
    private var position = 0

    /**
     * Redraws everything for `questions[position]`: Next visibility, number, text, answer rows and
     * submit label. `onCreate` calls it once and every Next tap calls it again, so any
     * per-question view state has to be set here.
     */
    private fun bindContent() {
        QuizRepository.apply {
            // Position must be a valid index into questions.
            gameEntity = questions[position]

            Log.e("------------>", "------------->position=$position")
            Log.e("------------>", "------------->Constants.tab1List.size-1=${questions.size - 1}")

            val btnNext = findViewById<AppCompatButton>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "btnNext"))
            // Next shows only while a later question exists. With 10 questions, position 8 shows
            // it and position 9 hides it, which keeps the Next handler from moving past the last
            // valid index.
            if (position < questions.size - 1) {
                btnNext?.visibility = View.VISIBLE
            } else {
                btnNext?.visibility = View.GONE
            }

            // The subtitle shows the question's own `id`, not its position in the list.
            findViewById<AppCompatTextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvSubTitle"))?.text = "No.${gameEntity.id}"
            findViewById<AppCompatTextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvContent"))?.text = gameEntity.content

            // An empty stored answer means nothing has been chosen yet, and the adapter then draws
            // every row in the neutral, unselected style. The rows are this question's own answers.
            qmckHomeDetailAdapter.lists = gameEntity.answer_list
            // The first argument is the stored answer for this question id. The second is true
            // only when that stored answer equals `right_answer`, and the row binder uses it to
            // pick the right or wrong icon.
            qmckHomeDetailAdapter.setAnswerResult(getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id), getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id) == gameEntity.right_answer)

            val btnSubmit = findViewById<AppCompatButton>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "btnSubmit"))
            // The label follows the stored answer, so coming back to an answered question shows
            // "已提交" (submitted) rather than "提交答案" (submit answer).
            if (getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id).isEmpty()) {
                btnSubmit?.text = "提交答案"
            } else {
                btnSubmit?.text = "已提交"
            }
        }
    }

    /**
     * Called with no argument from Submit when nothing is chosen yet, and with the tapped row's
     * title after a choice. The answer picks one of three messages.
     */
    private fun showAnswerDialog(answer: String = "") {
        // `configure` receives the dialog so its close button and texts can be set; every branch
        // wires the button to dismiss it.
        val dialogFragment = BaseVbFastDialogFragment().bind(this, object : DialogConfig {

            override fun configure(dialog: BaseVbFastDialogFragment) {
                dialog.btnIknow.setOnClickListener { dialog.dismissAllowingStateLoss() }

                when {
                    // The empty case is checked first, so a missing choice gives the "please
                    // choose" prompt, the only branch that shows the title.
                    answer.isEmpty() -> {
                        dialog.tvMsg.text = "请选择答案"
                        dialog.tvTitle.visibility = View.VISIBLE
                    }

                    // The choice is compared with the question shown when the dialog is
                    // configured, the same `right_answer` used for the adapter's result.
                    gameEntity.right_answer == answer -> {
                        dialog.tvMsg.text = "恭喜回答正确"
                        dialog.tvTitle.visibility = View.GONE
                    }

                    else -> {
                        dialog.tvMsg.text = "很遗憾，回答错误"
                        dialog.tvTitle.visibility = View.GONE
                    }
                }
            }
        })
        dialogFragment.showDialog()
    }

    private fun initClicks() {
        findViewById<AppCompatImageView>(utils.ResUtils.getIdRes(this, "ivBack"))?.setOnClickListener {
            finish()
        }

        // Submit stores nothing itself: with no stored answer it opens the prompt dialog,
        // otherwise it only shows a "submitted" toast.
        findViewById<AppCompatButton>(utils.ResUtils.getIdRes(this, "btnSubmit"))?.setOnClickListener {
            QuizRepository.apply {
                if (getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id).isEmpty()) {
                    showAnswerDialog()
                } else {
                    Toast.makeText(this@Tab1DetailActivity, "已提交", Toast.LENGTH_SHORT).show()
                }
            }
        }

        //向后
        findViewById<AppCompatButton>(utils.ResUtils.getIdRes(this, "btnNext"))?.setOnClickListener {
            // There is no bounds check here; it relies on `bindContent` hiding this button on the
            // last question.
            position += 1
            bindContent()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(utils.ResUtils.getLayoutRes(this, "qmck_activity_home_detail"), null)
        setContentView(view)

        // Falls back to 0 when the extra is missing, which opens the first question.
        position = intent.getIntExtra("position", 0)
        Log.e("------------>", "------------->detail position=$position")

        // Must run before the adapter is built, because `setLists` below reads this question's
        // `answer_list`.
        gameEntity = QuizRepository.questions[position]

        recyclerView = findViewById(utils.ResUtils.getIdRes(this, "rv_home_detail"))

        // The bind lambda runs for each row shown and reads the adapter's `answer` and `result`
        // each time, so a row's look depends on the latest `setAnswerResult` call.
        qmckHomeDetailAdapter = DetailAdapter.Builder<Answer>()
                .setLists(gameEntity.answer_list)
                .setLayoutId(utils.ResUtils.getLayoutRes(this, "qmck_item_home_detail"))
                .setItemBind { index, itemView, itemData ->
                    itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerTitle"))?.text = itemData.title
                    itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerContent"))?.text = itemData.content

                    Log.e("------------>", "------------->qmckHomeDetailAdapter.answer=${qmckHomeDetailAdapter.answer}}")

                    //选中之前
                    if (qmckHomeDetailAdapter.answer.isEmpty()) {
                        // No choice yet: every row gets the neutral look, with the icon hidden,
                        // the unselected background and white text.
                        itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "ivAnswerContent"))?.visibility = View.GONE
                        itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "clAnswer"))
                                ?.background = getDrawable(utils.ResUtils.getBitmapRes(this@Tab1DetailActivity, "qmck_shape_home_detail_unselected"))
                        itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerTitle"))
                                ?.setTextColor(ContextCompat.getColor(this@Tab1DetailActivity, utils.ResUtils.getColorRes(this@Tab1DetailActivity, "white")))
                        itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerContent"))
                                ?.setTextColor(ContextCompat.getColor(this@Tab1DetailActivity, utils.ResUtils.getColorRes(this@Tab1DetailActivity, "white")))
                    } else {
                        Log.e("------------>", "------------->itemData.title=${itemData.title}")

                        //选中之后
                        if (qmckHomeDetailAdapter.answer == itemData.title) {
                            // The chosen row is the one whose title matches the stored answer. It
                            // gets the white rounded background, yellow text and a visible icon.
                            itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "ivAnswerContent"))?.visibility = View.VISIBLE
                            itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "clAnswer"))
                                    ?.background = getDrawable(utils.ResUtils.getBitmapRes(this@Tab1DetailActivity, "qmck_shape_radius_6dp_white"))
                            itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerTitle"))
                                    ?.setTextColor(ContextCompat.getColor(this@Tab1DetailActivity, utils.ResUtils.getColorRes(this@Tab1DetailActivity, "qmck_yellow")))
                            itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerContent"))
                                    ?.setTextColor(ContextCompat.getColor(this@Tab1DetailActivity, utils.ResUtils.getColorRes(this@Tab1DetailActivity, "qmck_yellow")))

                            Log.e("------------>", "------------->qmckHomeDetailAdapter.result=${qmckHomeDetailAdapter.result}")

                            // `result` picks the right or the wrong icon, and it only shows on the
                            // chosen row.
                            if (qmckHomeDetailAdapter.result) {
                                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "ivAnswerContent"))
                                        ?.setImageResource(utils.ResUtils.getBitmapRes(this@Tab1DetailActivity, "qmck_svg_selected_right"))
                            } else {
                                itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "ivAnswerContent"))
                                        ?.setImageResource(utils.ResUtils.getBitmapRes(this@Tab1DetailActivity, "qmck_svg_selected_error"))
                            }

                        } else {
                            // Rows that were not chosen are reset to the neutral look.
                            // RecyclerView reuses row views, so a view styled as chosen for an
                            // earlier row must be cleared here.
                            itemView.findViewById<androidx.appcompat.widget.AppCompatImageView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "ivAnswerContent"))?.visibility = View.GONE
                            itemView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "clAnswer"))
                                    ?.background = getDrawable(utils.ResUtils.getBitmapRes(this@Tab1DetailActivity, "qmck_shape_home_detail_unselected"))
                            itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerTitle"))
                                    ?.setTextColor(ContextCompat.getColor(this@Tab1DetailActivity, utils.ResUtils.getColorRes(this@Tab1DetailActivity, "white")))
                            itemView.findViewById<TextView>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "tvAnswerContent"))
                                    ?.setTextColor(ContextCompat.getColor(this@Tab1DetailActivity, utils.ResUtils.getColorRes(this@Tab1DetailActivity, "white")))
                        }
                    }

                    // The listener is set again on every bind, and `index` is the row's position
                    // at that bind. It indexes the current question's `answer_list`, the same list
                    // `bindContent` gave the adapter.
                    itemView.setOnClickListener {
                        QuizRepository.apply {
                            //没有选中过
                            if (getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id).isEmpty()) {
                                // Stores the row's title, not its content, and `right_answer` is
                                // compared against that title. Once stored, later taps on any row
                                // of this question do nothing.
                                saveSelectedAnswer(this@Tab1DetailActivity, gameEntity.id, gameEntity.answer_list[index].title)

                                qmckHomeDetailAdapter.setAnswerResult(getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id), getSelectedAnswer(this@Tab1DetailActivity, gameEntity.id) == gameEntity.right_answer)

                                this@Tab1DetailActivity.showAnswerDialog(gameEntity.answer_list[index].title)
                                // The label is set directly because `bindContent` does not run
                                // again after a tap.
                                this@Tab1DetailActivity.findViewById<AppCompatButton>(utils.ResUtils.getIdRes(this@Tab1DetailActivity, "btnSubmit"))?.text = "已提交"
                            }
                        }
                    }
                }
                .build()

        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // One vertical list, with its own nested scrolling turned off.
            adapter = qmckHomeDetailAdapter
        }

        // Fills the views for the starting question, then wires Back, Submit and Next. The
        // handlers read `gameEntity` and `position` only when clicked.
        bindContent()
        initClicks()
    }
}
