package com.garnevio.cashtree.ui.auth.register

import app.register.FragmentClickListener
import com.garnevio.cashtree.databinding.FragmentEnablerNotificationBinding
import com.garnevio.cashtree.ui.base.BaseFragment

class PushNotificationEnablerFragment :
    BaseFragment<FragmentEnablerNotificationBinding>(FragmentEnablerNotificationBinding::inflate) {

    override fun initView() {

    }

    override fun addObserve() {

    }

    /**
     * Both buttons leave the same way: registration ends and the app starts again on the main
     * screen.
     */
    override fun addListener() {
        binding.enablerNotificationBtn.setOnClickListener(FragmentClickListener(this, 0))
        binding.enblerNotNowBtn.setOnClickListener(FragmentClickListener(this, 1))
    }


}
