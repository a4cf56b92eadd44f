package com.garnevio.cashtree.ui.auth.pin;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.enummodel.ViewTypePin;
import com.garnevio.cashtree.ui.base.BaseActivity;

import app.ui.binding.FragmentContainerBinding;


import logging.Logger2;

/**
 * Hosts the PIN creation screen by placing a CreatePinFragment into the shared fragment container
 * layout.
 */
public final class CreatePinActivity extends BaseActivity {

    @Override
    public final ViewBinding getViewBinding() {
        return FragmentContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final ViewModel getViewModelClass() {
        return (CreatePinViewModel) new ViewModelProvider(this).get(CreatePinViewModel.class);
    }

    @Override
    public final void addListener() {
    }

    @Override
    public final void initView() {
        ViewTypePin viewTypePin = ViewTypePin.CREATE_PIN;
        // The fragment gets no arguments bundle; its only input is the constructor view type.
        Fragment fragment = new CreatePinFragment("", viewTypePin);
        Logger2.log(2, getTag(), "Fragment: " + CreatePinFragment.class.getSimpleName());
        fragment.setArguments(null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // R.id.fl_container must exist in the FragmentContainerBinding layout, and the fragment is
        // tagged with this activity's tag.
        fragmentTransaction.replace(R.id.fl_container, fragment, getTag());
        fragmentTransaction.commit();
    }

    @Override
    public final void addObserve() {
    }
}
