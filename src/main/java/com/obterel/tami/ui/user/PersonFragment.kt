/*
 * Hosts five child fragments in R.id.container, one at a time, and switches between them from
 * click listeners on the binding. Each of j, m, i, k and l runs the same steps in the same order:
 * the three reset helpers clear every background, isSelected flag and text color, then the clicked
 * entry's own background, flag and color are set, and its fragment replaces the current child. On
 * first creation StudentInfoFragment is shown, and f starts selected, as after a click on j. b
 * pops the navigation back stack and h starts AboutActivity.
 */
package com.obterel.tami.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.tami.R
import com.obterel.tami.databinding.PersonFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonFragment : BaseViewFragment<PersonViewModel, PersonFragmentBinding>() {

    /**
     * Resolved lazily through Koin's viewModel delegate.
     */
    override val mViewModel by viewModel<PersonViewModel>()

    override fun setupViews() {
        initListener()
    }


    /**
     * Puts all five of q, r, n, o and p back to mtBlue_15; each click handler calls this before
     * coloring its own view mtBlue, so exactly one ends up in mtBlue.
     */
    private fun changeTextColor() {
        with(binding) {
            q.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mtBlue_15
                )
            )
            r.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mtBlue_15
                )
            )
            n.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mtBlue_15
                )
            )
            o.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mtBlue_15
                )
            )
            p.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.mtBlue_15
                )
            )
        }
    }

    /**
     * 更換iocn
     */
    private fun changeIcon() {
        // Clearing all five flags first means only the flag the click handler sets afterwards
        // stays selected.
        with(binding) {
            f.isSelected = false
            g.isSelected = false
            c.isSelected = false
            d.isSelected = false
            e.isSelected = false
        }
    }

    /**
     * commitNow runs the replace at once, removing the current child before this returns; these
     * transactions are not put on a back stack, so there is no child history to go back through.
     */
    private fun changeFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    private fun changeBackground() {
        with(binding) {
            // Resource id 0 removes the background entirely, leaving only the view the handler
            // sets afterwards with the rounded white shape.
            j.setBackgroundResource(0)
            m.setBackgroundResource(0)
            i.setBackgroundResource(0)
            k.setBackgroundResource(0)
            l.setBackgroundResource(0)
        }
    }

    private fun initListener() {
        with(binding) {
            // Matches the state the j handler produces, since StudentInfoFragment is the child
            // onViewCreated shows first.
            f.isSelected = true
            b.setOnClickListener {
                // Pops the navigation back stack that holds this fragment, leaving the screen
                // rather than stepping back through children.
                this@PersonFragment.findNavController().popBackStack()
            }


            // Pairings used by the handlers: j with f, q and StudentInfoFragment; m with g, r and
            // StudyFragment; i with c, n and AccountFragment; k with d, o and CarUpgradeFragment;
            // l with e, p and FeedBackFragment. Adding a sixth entry means extending all three
            // reset helpers too.
            j.setOnClickListener {
                changeBackground()
                j.setBackgroundResource(R.drawable.shape_color_white_round_10)
                changeIcon()
                f.isSelected = true
                changeTextColor()
                q.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mtBlue
                    )
                )
                // A new instance is made on every click, so clicking j again replaces the child
                // with a new StudentInfoFragment.
                changeFragment(StudentInfoFragment.newInstance())
            }

            m.setOnClickListener {
                changeBackground()
                m.setBackgroundResource(R.drawable.shape_color_white_round_10)
                changeIcon()
                g.isSelected = true
                changeTextColor()
                r.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mtBlue
                    )
                )
                changeFragment(StudyFragment.newInstance())
            }
            i.setOnClickListener {
                changeBackground()
                i.setBackgroundResource(R.drawable.shape_color_white_round_10)
                changeIcon()
                c.isSelected = true
                changeTextColor()
                n.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mtBlue
                    )
                )
                changeFragment(AccountFragment.newInstance())
            }
            k.setOnClickListener {
                changeBackground()
                k.setBackgroundResource(R.drawable.shape_color_white_round_10)
                changeIcon()
                d.isSelected = true
                changeTextColor()
                o.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mtBlue
                    )
                )
                changeFragment(CarUpgradeFragment.newInstance())
            }
            l.setOnClickListener {
                changeBackground()
                l.setBackgroundResource(R.drawable.shape_color_white_round_10)
                changeIcon()
                e.isSelected = true
                changeTextColor()
                p.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mtBlue
                    )
                )
                changeFragment(FeedBackFragment.newInstance())
            }

            h.setOnClickListener {
                startActivity(Intent(activity, AboutActivity::class.java))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child FragmentManager restores the previous child itself, so
        // replacing here only on a fresh start keeps that restored fragment.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, StudentInfoFragment.newInstance())
                .commitNow()

        }
    }


    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PersonFragmentBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return PersonFragmentBinding.inflate(inflater, container, false)
    }
}
