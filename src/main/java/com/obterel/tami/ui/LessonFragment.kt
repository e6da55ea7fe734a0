/*
 * Shows a course's lessons in a horizontal list. The course arrives as a Serializable argument in
 * onCreate. setupViews then registers the item binders, attaches the adapter, observes the view
 * model's lesson data and, last, requests that course's lessons by id. Each delivery rebuilds the
 * list as a Header, the lessons and a Footer. Tapping a lesson navigates to its details.
 */
package com.obterel.tami.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.tami.R
import com.obterel.tami.data.model.Footer
import com.obterel.tami.data.model.Header
import com.obterel.tami.databinding.LessonFragmentBinding
import com.obterel.tami.ui.view.CellClickListener
import com.obterel.tami.ui.view.LessonFooterViewBinder
import com.obterel.tami.ui.view.LessonHeadViewBinder
import com.obterel.tami.ui.view.LessonType1ViewBinder
import com.obterel.tami.ui.view.LessonType2ViewBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The lessons of the course handed in as "course", in a row between a header and a footer; a
 * lesson opens its details.
 */
class LessonFragment : BaseViewFragment<LessonViewModel, LessonFragmentBinding>(),
    CellClickListener<LessonResp> {

    override val mViewModel: LessonViewModel by viewModel()

    /**
     * Set in onCreate, which runs before setupViews reads the course's title and id.
     */
    private lateinit var course: CourseResp

    /**
     * Created with the fragment, so its registrations and items belong to the fragment instance
     * rather than to one view.
     */
    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to non-null CourseResp throws if arguments are absent or hold no "course"
        // entry, so callers must always supply it.
        course = arguments?.getSerializable("course") as CourseResp
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): LessonFragmentBinding =
        LessonFragmentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.titleText.text = course.title
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // Binders are registered per item class before any items arrive. For lessons, the linker
        // receives the adapter position, which counts the header at 0: the first lesson, at
        // position 1, gets LessonType1ViewBinder, the second gets LessonType2ViewBinder, and so
        // on.
        adapter.register(Header::class.java, LessonHeadViewBinder())
        // The lessons alternate between the two card styles.
        adapter.register(LessonResp::class).to(LessonType1ViewBinder(this), LessonType2ViewBinder(this))
            .withKotlinClassLinker { position, _ ->
                if (position % 2 == 1) LessonType1ViewBinder::class else LessonType2ViewBinder::class
            }
        adapter.register(Footer::class.java, LessonFooterViewBinder())
        // Horizontal and not reversed, so the header sits at the start of the row and the footer
        // at its end.
        binding.lessonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.lessonList.adapter = adapter
        mViewModel.lessonLiveData.observe(viewLifecycleOwner, object : IStateObserver<List<LessonResp>>(null) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onDataChange(data: List<LessonResp>?) {
                // A null list is treated as empty, so the adapter then holds just the header and
                // footer; with three lessons it holds five items.
                adapter.items = listOf(Header(0)) + data.orEmpty() + Footer(0)
                // The whole item list is replaced at once, so a full refresh is used, which is why
                // the lint warning is suppressed.
                adapter.notifyDataSetChanged()
            }

            override fun onDataEmpty() {
                toast(getString(R.string.not_course_data))
            }

            override fun onError(msg: String?) {
                // A null message shows no toast.
                msg?.let { toast(it) }
            }

            override fun onReload(v: View?) {}
        })
        // Issued only after the adapter and the observer are in place.
        mViewModel.lessonList(course.id)
    }

    /**
     * Called by the two lesson binders, which receive this fragment as their listener; the tapped
     * lesson travels under the "lesson" key.
     */
    override fun onCellClickListener(data: LessonResp) {
        findNavController().navigate(R.id.action_lesson_to_course_details, bundleOf("lesson" to data))
    }
}
