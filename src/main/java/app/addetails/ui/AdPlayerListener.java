package app.addetails.ui;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlaybackException;

import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity;

import java.util.List;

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

import app.ui.binding.RelativeLayoutBinding;
import app.ui.binding.VideoMissionBinding;

public final class AdPlayerListener implements n0_2 {
    public final AdDetailsActivity activity;

    public AdPlayerListener(AdDetailsActivity adDetailsActivity) {
        this.activity = adDetailsActivity;
    }

    @Override
    public final void A() {
    }

    @Override
    public final void C(boolean z) {
    }

    @Override
    public final void D(List list) {
    }

    @Override
    public final void E(int i, boolean z) {
    }

    @Override
    public final void F(b1_2 b1Var) {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void H(d1_2 d1Var) {
    }

    @Override
    public final void I(int i, o0_2 o0Var, o0_2 o0Var2) {
    }

    @Override
    public final void K(int i, int i2) {
    }

    @Override
    public final void O(boolean z) {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(v2.c_2 c_2Var) {
    }

    @Override
    public final void d(boolean z) {
    }

    @Override
    public final void g(m0_2 m0Var) {
    }

    @Override
    public final void h(int i, boolean z) {
    }

    @Override
    public final void i(int i) {
        VideoMissionBinding videoMissionBinding = ((RelativeLayoutBinding) this.activity.getBinding()).includedDetail;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        View llWatchAgain = videoMissionBinding.llWatchAgain;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llWatchAgain, "llWatchAgain");
                        llWatchAgain.setVisibility(0);
                        return;
                    }
                    return;
                }
                View pbLoader = videoMissionBinding.pbLoader;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
                pbLoader.setVisibility(8);
                return;
            }
            View pbLoader2 = videoMissionBinding.pbLoader;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader2, "pbLoader");
            pbLoader2.setVisibility(0);
            return;
        }
        View pbLoader3 = videoMissionBinding.pbLoader;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader3, "pbLoader");
        pbLoader3.setVisibility(0);
    }

    @Override
    public final void j(boolean z) {
    }

    @Override
    public final void k(i0_2 i0Var) {
    }

    @Override
    public final void p(ExoPlaybackException exoPlaybackException) {
    }

    @Override
    public final void q(e0_2 e0Var, int i) {
    }

    @Override
    public final void r(g0_2 g0Var) {
    }

    @Override
    public final void s(l_2 l_2Var) {
    }

    @Override
    public final void t(l0_2 l0Var) {
    }

    @Override
    public final void u(z0_2 z0Var) {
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
    public final void f(ExoPlaybackException exoPlaybackException) {
    }
}
