/*
 * Shows the quiz question list as the home tab, colouring each row by whether its stored answer is
 * right, wrong or missing, and opening a detail screen when a row is tapped. Setup waits until the
 * fragment first becomes visible. At that point it starts background audio through the
 * AudioPlayManager singleton, builds the adapter and attaches it to the RecyclerView inside the
 * view that onCreateView inflated. Later lifecycle callbacks pause, resume and release the same
 * audio instance, and every resume rebinds all rows.
 */
package com.zm.king

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bravavik.android.quiz.QuizRepository
import com.zm.common.BaseFragment
import com.zm.gameproverb.utils.AudioPlayManager
import com.zm.king.adapter.KotlinDataAdapter
import com.zm.king.data.Tab1Entity

import utils.ResUtils

@Route(path = "/module_flavors/home")
class HwHomeFragment : BaseFragment() {
    /**
     * Assigned only in initView, so it stays uninitialized until onFragmentFirstVisible has run.
     */
    private lateinit var kingHomeAdapter: KotlinDataAdapter<Tab1Entity>

    private var recyclerView: RecyclerView? = null


    private fun initView() {
        // Layout and view ids are looked up by resource name through ResUtils, and the rows come
        // from QuizRepository.questions. The bind lambda below runs for each row and receives that
        // row's adapter position.
        kingHomeAdapter = KotlinDataAdapter.Builder<Tab1Entity>().setLists(QuizRepository.questions)
            .setLayoutId(
                ResUtils.getLayoutRes(
                    getContext(), "qmck_item_fragment_home"
                )
            ).setItemBind { position, views, tab1Entity ->
                views.findViewById<TextView>(ResUtils.getIdRes(getContext(), "tv_content"))
                    ?.let { it.text = tab1Entity.content }
                views.findViewById<TextView>(ResUtils.getIdRes(getContext(), "tv_numb"))
                    ?.let { it.text = "No." + tab1Entity.id };

                // Reads the answer saved for this question id. context!! throws if the row is
                // bound while the fragment is detached.
                var state = QuizRepository.getSelectedAnswer(context!!, tab1Entity.id)
                // A match with right_answer is tested before the empty check, so the branches
                // choose background type2 for correct, type1 for unanswered and type3 for any
                // other stored value.
                if (state == tab1Entity.right_answer) {//正确
                    views.findViewById<TextView>(ResUtils.getIdRes(getContext(), "tv_result"))
                        ?.let { it.text = "答题状态：正确" }
                    views.findViewById<ConstraintLayout>(ResUtils.getIdRes(getContext(), "cl_item_bg"))
                        ?.let {
                            it.background = getActivity()?.getDrawable(
                                ResUtils.getBitmapRes(
                                    getContext(),
                                    "qmck_shape_item_home_type2"
                                )
                            )
                        }
                } else if (state == "") {//待做
                    views.findViewById<TextView>(ResUtils.getIdRes(getContext(), "tv_result"))
                        ?.let { it.text = "答题状态：未作答" }
                    views.findViewById<ConstraintLayout>(ResUtils.getIdRes(getContext(), "cl_item_bg"))
                        ?.let {
                            it.background = getActivity()?.getDrawable(
                                ResUtils.getBitmapRes(
                                    getContext(),
                                    "qmck_shape_item_home_type1"
                                )
                            )
                        }
                } else {//错误
                    views.findViewById<TextView>(ResUtils.getIdRes(getContext(), "tv_result"))
                        ?.let { it.text = "答题状态：错误" }
                    views.findViewById<ConstraintLayout>(ResUtils.getIdRes(getContext(), "cl_item_bg"))
                        ?.let {
                            it.background = getActivity()?.getDrawable(
                                ResUtils.getBitmapRes(
                                    getContext(),
                                    "qmck_shape_item_home_type3"
                                )
                            )
                        }
                }
                // The extra carries the row's adapter position rather than the question id.
                views.setOnClickListener { view ->
                    val intent = Intent(
                        getContext(),
                        Tab1DetailActivity::class.java
                    )
                    Log.e("------------>", "------------->position=" + position)
                    intent.putExtra("position", position)
                    startActivity(intent)
                }

            }.build()

        // Looks up the list inside the fragment's root view, which exists only after onCreateView,
        // so this lookup must run after inflation.
        recyclerView = view?.findViewById(ResUtils.getIdRes(getContext(), "rvHome"))
        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = kingHomeAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResUtils.getLayoutRes(getContext(), "fragment_hw_home"),
            container,
            false
        );
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        AudioPlayManager.getInstance().init(getContext());
        AudioPlayManager.getInstance().play()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row, so each row re-reads its stored answer and picks its text and
        // background again when the fragment resumes.
        kingHomeAdapter.notifyDataSetChanged()
        AudioPlayManager.getInstance().resume();
    }

    override fun onPause() {
        super.onPause()
        AudioPlayManager.getInstance().pause();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared audio player in onDestroy, after which this fragment makes no
        // further calls to it.
        AudioPlayManager.getInstance().release();
    }

}
