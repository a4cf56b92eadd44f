/*
 * Bottom sheet that shows the basic and premium membership benefits as two pager pages with
 * matching tabs, opening on the page for the TypeMember it was created with. addObserve subscribes
 * to the activity-scoped WalletViewModel's configMembership and onProgress, then requests the
 * config. Each config that arrives is stored in membershipConfig and rebuilds the pager adapter
 * and the tab titles. While onProgress is true, only the progress view shows. The upgrade button
 * hands its click to DispatchClickListener.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.ui.main.wallet.InstructionFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.databinding.BottomsheetMembershipBinding
import pager.InstructionPagerAdapter
import premium.DispatchClickListener

class MembershipBottomSheet() : BaseBottomDialogFragment<ViewBinding>() {
    /**
     * Stores the type in the arguments Bundle, not a field, because Android recreates fragments
     * through the no-argument constructor and only the arguments are restored.
     */
    constructor(typeMember: TypeMember) : this() { arguments = bundleOf("typeMember" to typeMember) }
    /**
     * Read from the arguments on each access, so it throws if the sheet was built with the
     * no-argument constructor and no "typeMember" argument.
     */
    val typeMember: TypeMember get() = requireArguments().getSerializable("typeMember") as TypeMember
    /**
     * Latest value from configMembership; null until the first one arrives.
     */
    var membershipConfig: MembershipConfig? = null

    /**
     * Scoped to the host activity, so this sheet shares its config and progress state with the
     * activity's other screens.
     */
    private val viewModel by activityViewModels<WalletViewModel>()

    override fun getUiBinding(): ViewBinding {
        return BottomsheetMembershipBinding.inflate(cloneLayoutInflater)
    }

    override fun onFirstLaunch(view: View, savedInstanceState: Bundle?) {
        // The config is asked for at the end of addObserve, and its result arrives through configMembership.
    }

    override fun addListener() {
        (viewBinding as BottomsheetMembershipBinding?)?.also { b ->
            val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        // Moves the pager with animation when a tab is picked, keeping the two
                        // views in step.
                        b.vpMembership.setCurrentItem(position, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) { /*do nothing*/
                }

                override fun onTabReselected(tab: TabLayout.Tab?) { /*do nothing*/
                }
            }
            b.tabMembership.addOnTabSelectedListener(tabSelectedListener)

            b.btnUpgradeMembership.setOnClickListener {
                // A click that lands after the sheet is detached is dropped, since
                // DispatchClickListener is handed this fragment.
                if (!isAdded) return@setOnClickListener
                DispatchClickListener(this, 14).onClick(it)
            }


        }
    }

    override fun addObserve() {
        viewModel.configMembership.observe(viewLifecycleOwner) { membershipConfig ->
            this@MembershipBottomSheet.membershipConfig = membershipConfig
            (viewBinding as BottomsheetMembershipBinding?)?.let { b ->
                val fragments = arrayListOf(
                    InstructionFragment(membershipConfig.basic?.benefit),
                    InstructionFragment(membershipConfig.premium?.benefit)
                )
                // A new adapter is built on every config update. It owns its child fragments
                // through childFragmentManager.
                val assessmentAdapter = InstructionPagerAdapter(fragments, childFragmentManager, lifecycle)
                b.vpMembership.adapter = assessmentAdapter
                val mediator = TabLayoutMediator(b.tabMembership, b.vpMembership) { tab, position ->
                    tab.text = if (position == 0) membershipConfig.basic?.membershipType?.name else membershipConfig.premium?.membershipType?.name
                }
                mediator.attach()
                // Select the page of the current membership once the pager has its adapter
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // The 100 ms callback is not cancelled on dismiss, so it must not touch
                        // the pager once the fragment is gone.
                        if (!isAdded) return@postDelayed
                        // The enum's ordinal is the page index: the first constant opens the basic
                        // page and the second the premium page.
                        b.vpMembership.setCurrentItem(typeMember.ordinal, false)
                    },
                    100
                )
            }

        }
        viewModel.onProgress.observe(viewLifecycleOwner) {
            (viewBinding as BottomsheetMembershipBinding?)?.apply {
                // While loading, the progress view is shown and the content views are hidden. When
                // onProgress turns false, the same lines reverse it.
                progressMembership.root.isVisible = it
                vpMembership.isGone = it
                tabMembership.isGone = it
                ivIconMembership.isGone = it
                btnUpgradeMembership.isGone = it
            }
        }
        // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
        viewModel.getConfigMembership()
    }

    override fun isFullParentHeight(): Boolean {
        return true
    }

    override fun isCancelAble(): Boolean {
        return true
    }
}
