/*
 * Acts as one adapter object for many unrelated single-method callback interfaces, chosen by a
 * stored target and an integer type. Each interface method casts target to the class it expects,
 * then forwards to it or writes its fields. A caller must therefore pair each type code with a
 * target of the matching class, or the cast throws ClassCastException. accept, call, g and invoke
 * branch on type; the other methods ignore it. Both fields are final, so every state change lands
 * on the target or the argument.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import app.camera.p1_2;

import a3.c0_2;

import android.content.ClipData;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.media3.common.Metadata;

import c0.o0_2;
import c0.r0_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.b1_2;
import com.google.common.collect.e0_2;
import com.google.common.collect.g0_2;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogAddBankAccount;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogIdCardInstruction;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPreviewTranferBank;

import f3.l_2;

import h3.v_2;
import h3.w_2;

import i.s_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import n3.j_2;
import n3.n_2;
import n3.q_2;

import p1.c1_2;

import s3.u_2;

import t2.d1_2;
import t2.n0_2;
import t2.u0_2;
import t2.z0_2;

import app.dispatch.f1_2;
import app.dispatch.g1_2;
import app.dispatch.i0_2;
import app.dispatch.j0_2;
import app.dispatch.m_2;
import app.dispatch.n1_2;

import w2.k_2;
import w2.z_2;

public final class MultiActionCallback implements tl.b_2, f.a, u0.g_2, q.a, l1.d_2, k_2, w2.c_2, v_2, n_2, s3.f_2 {
    /**
     * Picks the branch in accept, call, g and invoke; an unmatched value falls to that switch's
     * default branch.
     */
    public final int type;
    /**
     * Receiver of every method; its runtime class must match what the method or branch casts it
     * to.
     */
    public final Object target;

    public MultiActionCallback(Object target,int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        // Unboxing the Boolean throws NullPointerException if obj is null; only true opens the
        // camera dialog, and false does nothing.
        final var instruction = (DialogIdCardInstruction) target;
        final var result = (Boolean) obj;
        int i = DialogIdCardInstruction.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instruction, "this$0");
        if (result) {
            CustomCameraDialog customCameraDialog = new CustomCameraDialog();
            customCameraDialog.show(instruction.getChildFragmentManager(), "camera");
            // The capture listener is attached after show is called and gets the instruction
            // dialog as its owner with code 1.
            customCameraDialog.captureListener = new app.ui2.DialogCallback(instruction,1);
        }
    }


    @Override
    public void accept(Object obj) {
        switch (this.type){
            case 23:
                // Type 23 hands the stored throwable to the Function1 passed in; the cast to
                // Exception throws ClassCastException if target is a Throwable that is not an
                // Exception.
                final var e = (Throwable) target;
                var listener = (Function1) obj;
                listener.invoke((Exception) e);
                return;
            default:
                // Every other type treats target as an owner holding a list and obj as an item:
                // the item's b value becomes the entry time, and o8.a.f combines its a and c into
                // the entry bytes.
                final var owner = (l4.g_2) target;
                var item = (l4.a) obj;
                owner.getClass();
                long time = item.b;
                owner.b.getClass();
                byte[] bytes = o8.a.f(item.a, item.c);
                l4.f_2 entry = new l4.f_2(time, bytes);
                // The entry is always appended to owner.d, and is also passed to owner.a only when
                // the limit equals the constant on the next line or the item time is at or past
                // the limit; with limit 5000, time 4000 is only stored, while time 6000 is stored
                // and passed on.
                owner.d.add(entry);
                long limit = owner.k;
                if (limit == -9223372036854775807L || item.b >= limit) {
                    owner.a(entry);
                    return;
                }
                return;
        }

    }


    @Override
    public Object apply(Object obj) {
        p1_2.I(target);
        Void i = (Void) obj;
        int i2 = n1_2.a;
        throw null;
    }

    @Override
    public List b(int i, u0_2 group, int[] support) {
        // Builds one n3.g_2 for each index from 0 to group.a - 1, paired with support[index], so
        // support must hold at least group.a entries or ArrayIndexOutOfBoundsException is thrown.
        final var parameters = (j_2)  target;
        b1_2 ordering = q_2.j;
        g0_2 emptyList = ImmutableList.b;
        e0_2.e(4, "initialCapacity");
        Object[] items = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.a) {
            n3.g_2 trackInfo = new n3.g_2(i, group, index, parameters, support[index]);
            int newCount = count + 1;
            // The array starts with 4 slots and is copied to the size e0_2.i returns only when the
            // next count would not fit; with group.a of 5, the fifth item causes the one copy.
            if (items.length < newCount) {
                items = Arrays.copyOf(items, e0_2.i(items.length, newCount));
            }
            items[count] = trackInfo;
            index++;
            count = newCount;
        }
        // Only the first count slots are handed on, so spare capacity is left out; group.a of 0
        // gives count 0.
        return ImmutableList.k(count, items);
    }

    @Override
    public void c() {
        // Casts target, runs the null check, then calls its a; type is ignored.
        final var manager = (androidx.fragment.app.n1_2)  target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.a();
    }

    @Override
    public void call(Object o) {
        // Every branch does the same thing: target must be a Function1, fails the Kotlin null
        // check if null, and is otherwise invoked with o; types 6 and above reach the default with
        // identical behaviour.
        switch (this.type){
            case 0:
                final var t0 = (kotlin.jvm.functions.Function1)  target;
                int i = DialogAddBankAccount.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t0, "$tmp0");
                t0.invoke(o);
                break;
            case 1:
                final var t1 = (kotlin.jvm.functions.Function1)  target;
                int j = DialogConfirmPaymentQr.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t1, "$tmp0");
                t1.invoke(o);
                break;
            case 2:
                final var t2 = (kotlin.jvm.functions.Function1)  target;
                int k = DialogConfirmSendToBank.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t2, "$tmp0");
                t2.invoke(o);
                break;
            case 3:
                final var t3 = (kotlin.jvm.functions.Function1)  target;
                int l = DialogConfirmSendToBank.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t3, "$tmp0");
                t3.invoke(o);
                break;
            case 4:
                final var t4 = (kotlin.jvm.functions.Function1)  target;
                int m = DialogConfirmSendToBank.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t4, "$tmp0");
                t4.invoke(o);
                break;
            case 5:
                final var t5 = (kotlin.jvm.functions.Function1)  target;
                int n = DialogPreviewTranferBank.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t5, "$tmp0");
                t5.invoke(o);
                break;
            default:
                final var t6 = (kotlin.jvm.functions.Function1)  target;
                int o_ = DialogPreviewTranferBank.initialValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t6, "$tmp0");
                t6.invoke(o);
                break;
        }
    }

    @Override
    public long d(long j) {
        u_2 seekMap = (u_2)  target;
        // Multiplies j by seekMap.e before dividing by 1,000,000, so j times e must fit in a long;
        // the result goes to z_2.h with bounds 0 and seekMap.j - 1, and for j of 2,000,000 and e
        // of 44,100 the scaled value is 88,200.
        return z_2.h((j * seekMap.e) / 1000000L, 0L, seekMap.j - 1);
    }

    @Override
    public int e(Object obj) {
        androidx.media3.common.Format format = (androidx.media3.common.Format) target;
        h3.n_2 codecInfo = (h3.n_2) obj;
        Pattern pattern = w_2.a_3;
        codecInfo.getClass();
        String sampleMimeType = format.sampleMimeType;
        String codecMimeType = codecInfo.b;
        // Returns 1 when the codec's MIME type matches the format's sample type or the type w_2.b
        // derives from the format, and codecInfo.c(format, false) also holds; otherwise 0. Because
        // equals is called on codecInfo.b, a null sample type just fails that comparison.
        return (codecMimeType.equals(sampleMimeType) || codecMimeType.equals(w_2.b(format))) && codecInfo.c(format, false) ? 1 : 0;
    }

    public boolean f(me.c_2 contentInfoCompat, int i, Bundle bundle) {
        final var view = (View)  target;
        int i2 = Build.VERSION.SDK_INT;
        Bundle extras = bundle;
        // The permission step runs only on API 25 or higher with bit 1 set in the flags; if it
        // throws, the failure is logged and false is returned without inserting anything.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((u1.f_2) contentInfoCompat.b).f();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) ((u1.f_2) contentInfoCompat.b).k();
            // The caller's bundle is copied rather than changed, and a null bundle becomes a new
            // empty one, before the content info is stored under the androidx extra key.
            Bundle copy = bundle == null ? new Bundle() : new Bundle(bundle);
            copy.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            extras = copy;
        }
        ClipData clipData = new ClipData(((u1.f_2) contentInfoCompat.b).getDescription(), new ClipData.Item(((u1.f_2) contentInfoCompat.b).a()));
        // API 31 and above uses the p1.d_2 builder and older levels use p1.f_2; both get the
        // ClipData and source code 2.
        p1.e_2 builder = i2 >= 31 ? new p1.d_2(clipData, 2) : new p1.f_2(clipData, 2);
        builder.b(((u1.f_2) contentInfoCompat.b).h());
        builder.setExtras(extras);
        // True only when c1_2.j returns null for the built payload.
        return c1_2.j(view, builder.build()) == null;
    }

    @Override
    public Object g(androidx.concurrent.futures.b_2 completer) {
        // Each branch stores or uses the completer and returns a label string; types 4 and 6, and
        // any other unlisted type, reach the default branch and need a k0.s_2 target.
        switch (this.type){
            case 0:
                 m_2 session = (m_2)  target;
                session.getClass();
                // Type 0 does not complete here; it runs a task on the session's b executor that
                // receives the completer.
                s_2 task = new s_2(2, session, completer);
                session.b.execute(task);
                return "updateSessionConfigAsync";
            case 1:
                 u.z_2 control = (u.z_2)  target;
                 g1_2 focusControl = control.a_3.g;
                // When focusControl.b is false the completer fails at once with
                // OperationCanceledException; otherwise one request with
                // CONTROL_AE_PRECAPTURE_TRIGGER set to 1 is submitted, with f1_2 attached to
                // complete it.
                if (!focusControl.b) {
                    completer.b(new CameraControl$OperationCanceledException("Camera is not active."));
                } else {
                     c0.s_2 captureBuilder = new c0.s_2();
                    captureBuilder.c = focusControl.c;
                    captureBuilder.f = true;
                     o0_2 options = o0_2.c();
                    options.k(t.b_2.j0(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    captureBuilder.c(new t.b_2(r0_2.b(options)));
                    captureBuilder.b(new f1_2(completer, 1));
                    focusControl.a.r(Collections.singletonList(captureBuilder.d()));
                }
                // Set after either branch, so control.b.b becomes true even when the completer was
                // failed.
                control.b.b = true;
                return "AePreCapture";
            case 2:
                // Types 2, 5, 8 and the default only save the completer in a target field, to be
                // completed later by that target.
                final var waiter = (i0_2) target;
                waiter.a_3 = completer;
                return "waitFor3AResult";
            case 3:
                final var torch = (j0_2) target;
                torch.a_3.i.a(completer, true);
                return "TorchOn";

            case 5:
                final var request = (y.f_2) target;
                request.d = completer;
                return "WaitForRepeatingRequestStart[" + request + "]";
            case 7:
                final var input = (xc.b_2) target;
                f8.j_2.k(false, input, completer, a0.e_2.o());
                return "nonCancellationPropagating[" + input + "]";
            case 8:
                final var future = (k0.q_2) target;
                future.p = completer;
                return "SettableFuture hashCode: " + future.hashCode();
            default:
                final var surfaceOutput = (k0.s_2) target;
                surfaceOutput.k = completer;
                break;
        }
        return "SurfaceOutputImpl close future complete";
    }

    public void h(Display display) {
        final var helper = (q3.v_2)  target;
        if (display != null) {
            // Derives the frame period in nanoseconds from the refresh rate, truncating the
            // fraction, and keeps 80 percent of it in l; at 60 Hz, k is 16,666,666 and l is
            // 13,333,332.
            long sampledVsyncTimeNs = (long) (1E09 / display.getRefreshRate());
            helper.k = sampledVsyncTimeNs;
            helper.l = sampledVsyncTimeNs * 80 / 100;
            return;
        }
        w2.n_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both k and l fall back to the same constant that accept compares
        // against.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public void invoke(Object invoked) {
        // Types 14 to 20 each cast target to a different state object and pass it to the matching
        // n0_2 listener method; types 14 and 17 both use r, the latter with player.a.N.
        switch (this.type){
            case 14:
                t2.g0_2 playerState = (t2.g0_2) target;
                n0_2 listener = (n0_2) invoked;
                int i = a3.g0_2.j0;
                listener.r(playerState);
                break;
            case 15:
                z0_2 trackState = (z0_2) target;
                n0_2 listener2 = (n0_2) invoked;
                int i2 = a3.g0_2.j0;
                listener2.u(trackState);
                break;
            case 16:
                List list = (List) target;
                n0_2 listener3 = (n0_2) invoked;
                listener3.D(list);
                break;
            case 17:
                c0_2 player = (c0_2) target;
                n0_2 listener4 = (n0_2) invoked;
                listener4.r(player.a.N);
                break;
            case 18:
                Metadata metadata = (Metadata) target;
                n0_2 listener5 = (n0_2) invoked;
                listener5.z(metadata);
                break;
            case 19:
                v2.c_2 cues = (v2.c_2) target;
                n0_2 listener6 = (n0_2) invoked;
                listener6.c(cues);
                break;
            case 20:
                t2.l_2 deviceState = (t2.l_2) target;
                n0_2 listener7 = (n0_2) invoked;
                listener7.s(deviceState);
                break;
            // Any type outside 14 to 20 arrives here, so target must then be a d1_2.
            default:
                d1_2 sizeState = (d1_2) target;
                n0_2 listener8 = (n0_2) invoked;
                listener8.H(sizeState);
        }
    }
}
