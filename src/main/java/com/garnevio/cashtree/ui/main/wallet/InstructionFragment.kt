package com.garnevio.cashtree.ui.main.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.databinding.FragmentListMembershipBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import app.instructions.InstructionAdapter

/**
 * Items arrive only through the secondary constructor. With the no-argument constructor, items
 * stays null and addItems receives null.
 */
class InstructionFragment() : BaseFragment<FragmentListMembershipBinding>(FragmentListMembershipBinding::inflate) {

    val adapter = InstructionAdapter(2)

    var items: List<Any?>? = null

    constructor(items: List<Any?>?) : this(){
        this.items = items
    }

    override fun addObserve() { }
    override fun addListener() { }

    override fun initView() {
        binding.rcvMembership.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InstructionFragment.adapter
        }
        adapter.addItems(items)
    }


}
