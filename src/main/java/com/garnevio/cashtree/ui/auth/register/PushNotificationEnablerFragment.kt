package com.garnevio.cashtree.ui.auth.register

import com.garnevio.cashtree.databinding.FragmentEnablerNotificationBinding
import com.garnevio.cashtree.ui.base.BaseFragment

class PushNotificationEnablerFragment :
    BaseFragment<FragmentEnablerNotificationBinding>(FragmentEnablerNotificationBinding::inflate) {

    override fun initView() {

    }

    override fun addObserve() {

    }

    /**
     * Both buttons leave the same way, by popping this fragment off the parent's back stack.
     */
    override fun addListener() {
        binding.enablerNotificationBtn.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.enblerNotNowBtn.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }


}
