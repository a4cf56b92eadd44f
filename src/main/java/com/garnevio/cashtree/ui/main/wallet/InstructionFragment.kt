package com.garnevio.cashtree.ui.main.wallet

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.databinding.FragmentListMembershipBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import app.instructions.InstructionAdapter

/**
 * Items arrive through the secondary constructor, which keeps them in the arguments so that a
 * rebuilt fragment has them too. With no items, addItems receives null.
 */
class InstructionFragment() : BaseFragment<FragmentListMembershipBinding>(FragmentListMembershipBinding::inflate) {

    val adapter = InstructionAdapter(2)

    val items: List<Any?>? get() = arguments?.getSerializable("items") as List<Any?>?

    constructor(items: List<Any?>?) : this(){
        arguments = bundleOf("items" to items?.let(::ArrayList))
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
