/*
 * A feedback form screen: typed text goes to FeedBackViewModel.contentChange and comes back
 * through contentLiveData to switch the submit button on or off. Submitting shows loading and
 * posts the current text. The reply arrives on feedbackLiveData, whose observer calls success with
 * the commit-success string and clears the field, reports a non-null error message, or dismisses
 * loading on an empty response. Both observers are attached from setupViews, after the binding
 * exists.
 */
package com.obterel.tami.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.ktx.afterTextChanged
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.tami.R
import com.obterel.tami.databinding.FeedBackFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedBackFragment :
    BaseViewFragment<FeedBackViewModel, FeedBackFragmentBinding>() {
    override val mViewModel: FeedBackViewModel by viewModel()

    companion object {
        fun newInstance(): FeedBackFragment {
            return FeedBackFragment()
        }

        private fun onSubmitClicked(
            feedBackFragment: FeedBackFragment,
            binding: FeedBackFragmentBinding,
            view: View
        ) {
            // Loading is shown before the post, and the observer's onDataEmpty calls
            // dismissLoading explicitly.
            feedBackFragment.showLoading()
            feedBackFragment.mViewModel
                .postFeedback(content = binding.etFeedback.text.toString())
        }

        // The submit button is enabled only once the feedback is longer than 6 characters
        private fun updateSubmitButton(
            feedBackFragment: FeedBackFragment,
            content: String?
        ) {
            // A null content keeps the button disabled; for example, 6 characters leave it off and
            // 7 turn it on.
            feedBackFragment.binding.submitButton.isEnabled = content?.let { it.length > 6 } ?: false
        }
    }


    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FeedBackFragmentBinding {
        return FeedBackFragmentBinding.inflate(inflater, container,false)
    }

    override fun setupViews() {
        binding.apply {
            // Text is routed through the ViewModel rather than straight to the button, so button
            // state always follows contentLiveData.
            etFeedback.afterTextChanged {
                mViewModel.contentChange(it)
            }
            submitButton.setOnClickListener {
                onSubmitClicked(this@FeedBackFragment, this, it)
            }
            registerObserver()
        }
    }

    private fun registerObserver() {
        mViewModel.contentLiveData.observe(this) { updateSubmitButton(this, it) }
        mViewModel.feedbackLiveData.observe(this, object : IStateObserver<Int>(null) {
            override fun onDataChange(data: Int?) {
                super.onDataChange(data)
                success(getString(R.string.commit_success))
                // Clearing the field fires afterTextChanged with an empty string, which disables
                // the submit button again.
                binding.etFeedback.setText("")
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                // A null message adds nothing beyond the base onError handling.
                msg?.let {
                    error(it)
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                dismissLoading()
            }

            override fun onReload(v: View?) {}

        })
    }
}
