package premium;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlaybackException;

import app.helpers.EventHelpers;

import logging.Logger2;

import java.util.List;

import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import t2.b1_2;
import t2.d1_2;
import t2.e0_2;
import t2.g0_2;
import t2.i0_2;
import t2.l0_2;
import t2.l_2;
import t2.m0_2;
import t2.n0_2;
import t2.o0_2;
import t2.z0_2;

/**
 * Listens to one video row's player. Only i and p do work. Every other callback is an empty body
 * the interface requires.
 */
public final class PremiumPlayerEventListener implements n0_2 {
    public final PremiumAdapter fragment;
    public final PremiumVideoViewHolder holder;

    public PremiumPlayerEventListener(PremiumAdapter premiumAdapter, PremiumVideoViewHolder premiumVideoViewHolder) {
        this.fragment = premiumAdapter;
        this.holder = premiumVideoViewHolder;
    }

    @Override
    public final void A() {
    }

    @Override
    public final void C(boolean flag) {
    }

    @Override
    public final void D(List list) {
    }

    @Override
    public final void E(int i, boolean flag) {
    }

    @Override
    public final void F(b1_2 value) {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void H(d1_2 value) {
    }

    @Override
    public final void I(int i, o0_2 first, o0_2 second) {
    }

    @Override
    public final void K(int first, int second) {
    }

    @Override
    public final void O(boolean flag) {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(v2.c_2 value) {
    }

    @Override
    public final void d(boolean flag) {
    }

    @Override
    public final void f(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public final void g(m0_2 value) {
    }

    @Override
    public final void h(int i, boolean flag) {
    }

    @Override
    public final void j(boolean flag) {
    }

    @Override
    public final void k(i0_2 value) {
    }

    @Override
    public final void q(e0_2 value, int i) {
    }

    @Override
    public final void r(g0_2 value) {
    }

    @Override
    public final void s(l_2 value) {
    }

    @Override
    public final void t(l0_2 value) {
    }

    @Override
    public final void u(z0_2 value) {
    }

    @Override
    public final void w(int i) {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void y(int i) {
    }

    @Override
    public final void z(Metadata metadata) {
    }

    @Override
    public final void i(int i) {
        Logger2.log(3, this.fragment.logTag, EventHelpers.concatWithInt("onPlaybackStateChanged: ", i));
        PremiumVideoViewHolder premiumVideoViewHolder = this.holder;
        View view = premiumVideoViewHolder.binding.pbLoader;
        // The loader shows for states 1 and 2; "watch again" only for state 4.
        boolean loading = true;
        if (!(i == 1 || i == 2)) {
            loading = false;
        }
        // State 2 shows the loader and hides "watch again". State 3 hides both. State 4 hides the
        // loader and shows "watch again".
        view.setVisibility(loading ? 0 : 8);
        View watchAgainLayout = premiumVideoViewHolder.binding.llWatchAgain;
        watchAgainLayout.setVisibility(i != 4 ? 8 : 0);
    }

    @Override
    public final void p(ExoPlaybackException exoPlaybackException) {
        // Errors are only logged. Neither view's visibility changes here.
        Logger2.log(3, this.fragment.logTag, "onPlayerError: " + exoPlaybackException.getMessage());
    }
}
