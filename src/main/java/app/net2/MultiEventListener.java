/*
 * Multi-purpose holder whose four untyped fields mean different things per constructor, and each
 * method casts them to what it needs. With the k3.h_2 constructor it relays event callbacks: each
 * one runs updateSession, which maps the index and mediaId through the owner and rebuilds the
 * dispatchers when they change, then passes load data through updateTimes. Other constructors back
 * two record builders, a camera consumer linker, a Jackson any-getter serializer, a provider-style
 * get and a Task continuation that retries once. A method called on fields set by another
 * constructor throws ClassCastException.
 */
package app.net2;

import app.camera.p1_2;

import android.graphics.Rect;
import android.util.Log;
import android.util.Size;

import com.fasterxml.jackson.databind.BeanProperty$Std;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.ser.std.MapSerializer;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import k0.p_2;
import k0.q_2;
import k0.r_2;
import k0.t_2;

import k3.b0_2;
import k3.f0_2;
import k3.s_2;
import k3.x_2;

import pd.n0_2;
import pd.y0_2;

import app.dispatch.d1_2;

import w2.z_2;

public final class MultiEventListener implements f0_2, f3.m_2, ha.b_2, Continuation {
    public Object delegate;
    public Object source;
    public Object listener;
    public Object helper;

    public MultiEventListener(Object first, Object second, Object third, Object fourth) {
        this.source = first;
        this.delegate = second;
        this.listener = third;
        this.helper = fourth;
    }

    /**
     * Both dispatchers start at index 0 with no mediaId and share the owner's listener lists;
     * updateSession replaces them on the first event for a different index or id.
     */
    public MultiEventListener(k3.h_2 owner, Object obj) {
        this.helper = owner;
        this.delegate = new d1_2((CopyOnWriteArrayList) owner.c.d, 0, null, 3);
        this.listener = new f3.l_2(owner.d.c, 0, null);
        this.source = obj;
    }

    /**
     * Only delegate and source are set; linkConsumer and start read them.
     */
    public MultiEventListener(c0.o_2 camera, t_2 target) {
        this.delegate = camera;
        this.source = target;
    }

    /**
     * helper is set only when the serializer is a MapSerializer; otherwise it stays null and
     * serializeAnyGetter uses the general serializer in listener.
     */
    public MultiEventListener(BeanProperty$Std property, AnnotatedMember accessor, l9.i_2 serializer) {
        this.delegate = accessor;
        this.source = property;
        this.listener = serializer;
        if (serializer instanceof MapSerializer) {
            this.helper = (MapSerializer) serializer;
        }
    }

    /**
     * All four fields stay null and the int argument is ignored.
     */
    public MultiEventListener(int i) {
    }

    /**
     * The exception is forwarded only when updateSession accepts the event; the same guard fronts
     * the other forwarding methods below.
     */
    @Override
    public final void B(int index, b0_2 mediaId, Exception exception) {
        if (updateSession(index, mediaId)) {
            f3.l_2 listenerGroup = (f3.l_2) this.listener;
            listenerGroup.e(exception);
        }
    }

    @Override
    public final void J(int index, b0_2 mediaId) {
        if (updateSession(index, mediaId)) {
            f3.l_2 listenerGroup = (f3.l_2) this.listener;
            listenerGroup.b();
        }
    }

    @Override
    public final void L(int index, b0_2 mediaId, x_2 loadData) {
        if (updateSession(index, mediaId)) {
            ((d1_2) this.delegate).e(updateTimes(loadData, mediaId));
        }
    }

    @Override
    public final void M(int index, b0_2 mediaId) {
        if (updateSession(index, mediaId)) {
            f3.l_2 listenerGroup = (f3.l_2) this.listener;
            listenerGroup.f();
        }
    }

    /**
     * This event is ignored and nothing is dispatched.
     */
    @Override
    public final void N() {
    }

    @Override
    public final void P(int index, b0_2 mediaId, s_2 loadInfo, x_2 loadData) {
        if (updateSession(index, mediaId)) {
            ((d1_2) this.delegate).k(loadInfo, updateTimes(loadData, mediaId));
        }
    }

    /**
     * Collects the name of every missing required field into one message, so a single exception
     * lists all gaps. For example, null source and null listener give "Missing required
     * properties: baseAddress name". helper is optional and may be null.
     */
    public final n0_2 buildBinaryImage() {
        String str;
        if ((Long) this.source == null) {
            str = " baseAddress";
        } else {
            str = "";
        }
        if ((Long) this.delegate == null) {
            str = str.concat(" size");
        }
        if ((String) this.listener == null) {
            str = p1_2.x(str, " name");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new n0_2((Long) this.source, (Long) this.delegate, (String) this.listener, (String) this.helper);
    }

    @Override
    public final void b(int index, b0_2 mediaId) {
        if (updateSession(index, mediaId)) {
            f3.l_2 listenerGroup = (f3.l_2) this.listener;
            listenerGroup.c();
        }
    }

    /**
     * Same pattern as buildBinaryImage, but all four fields are required, so a null helper also
     * fails.
     */
    public final y0_2 buildOsInfo() {
        String str;
        if ((Integer) this.source == null) {
            str = " platform";
        } else {
            str = "";
        }
        if ((String) this.delegate == null) {
            str = str.concat(" version");
        }
        if ((String) this.listener == null) {
            str = p1_2.x(str, " buildVersion");
        }
        if ((Boolean) this.helper == null) {
            str = p1_2.x(str, " jailbroken");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new y0_2((Integer) this.source, (String) this.delegate, (String) this.listener, (Boolean) this.helper);
    }

    /**
     * Links the consumer in the entry's value using the origin's size and the key's targets, crop
     * rectangle, rotation and mirror flag. The camera is passed only when origin.c is set;
     * otherwise the consumer gets null.
     */
    public final void linkConsumer(r_2 origin, Map.Entry entry) {
        r_2 consumer = (r_2) entry.getValue();
        Size size = origin.f.a;
        int targets = ((k0.e_2) entry.getKey()).c;
        Rect cropRect = ((k0.e_2) entry.getKey()).d;
        int rotation = ((k0.e_2) entry.getKey()).f;
        boolean mirror = ((k0.e_2) entry.getKey()).g;
        c0.o_2 camera = origin.c ? (c0.o_2) this.delegate : null;
        consumer.getClass();
        m9.l_2.g();
        consumer.a();
        // j is checked before it is set to true just below, so this check sees the state left by
        // any earlier link on the same consumer.
        com.bumptech.glide.c_2.h("Consumer can only be linked once.", !consumer.j);
        consumer.j = true;
        q_2 q_2Var = consumer.l;
        xc.b_2 future = q_2Var.c();
        p_2 p_2Var = new p_2(consumer, q_2Var, targets, size, cropRect, rotation, mirror, camera);
        e0.d_2 executor = a0.e_2.z();
        f0.c_2 chained = new f0.c_2(p_2Var, future);
        // p_2Var is chained onto the consumer's future, and the callback built next is attached to
        // that chain, both on executors from a0.e_2.z().
        future.a(chained, executor);
        ue.b_2 callback = new ue.b_2(this, 8);
        e0.d_2 executor2 = a0.e_2.z();
        chained.a(new f0.b_2(chained, callback), executor2);
    }

    @Override
    public final void e(int index, b0_2 mediaId, final s_2 loadInfo, final x_2 loadData, final IOException iOException, final boolean wasCanceled) {
        if (updateSession(index, mediaId)) {
            ((d1_2) this.delegate).p(loadInfo, updateTimes(loadData, mediaId), iOException, wasCanceled);
        }
    }

    /**
     * Calls get() on all four providers each time and builds a new ka.h_2 from the results, in the
     * order executor, then the three other parts.
     */
    @Override
    public final Object get() {
        Executor executor = (Executor) ((wj.a) this.source).get();
        la.d_2 d_2Var = (la.d_2) ((wj.a) this.delegate).get();
        ka.i_2 i_2Var = (ka.i_2) ((wj.a) this.listener).get();
        ma.b_2 b_2Var = (ma.b_2) ((wj.a) this.helper).get();
        return new ka.h_2(executor, d_2Var, i_2Var, b_2Var);
    }

    /**
     * Maps the start time (f) and end time (g) through the owner for this source. When neither
     * changes, the same object is returned; otherwise a copy carries the adjusted times. For
     * example, if t leaves 1000 and 5000 as they are, loadData comes back unchanged.
     */
    public final x_2 updateTimes(x_2 loadData, b0_2 mediaId) {
        long adjustedStart = ((k3.h_2) this.helper).t(this.source, loadData.f);
        k3.h_2 owner = (k3.h_2) this.helper;
        Object obj = this.source;
        long end = loadData.g;
        long adjustedEnd = owner.t(obj, end);
        return (adjustedStart == loadData.f && adjustedEnd == end) ? loadData : new x_2(loadData.a, loadData.b, loadData.c, loadData.d, loadData.e, adjustedStart, adjustedEnd);
    }

    /**
     * Reads the any-getter value from the bean, and a null value writes nothing. A Map goes
     * through the MapSerializer when helper holds one, else through the serializer in listener.
     */
    public final void serializeAnyGetter(com.fasterxml.jackson.core.b_2 generator, l9.l_2 provider, Object bean) {
        Object value = ((AnnotatedMember) this.delegate).k(bean);
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            MapSerializer mapSerializer = (MapSerializer) this.helper;
            if (mapSerializer != null) {
                mapSerializer.s((Map) value, generator, provider);
                return;
            } else {
                ((l9.i_2) this.listener).f(generator, provider, value);
                return;
            }
        }
        // A value that is not a Map is reported to the provider with the getter's name and the
        // value's class.
        provider.k(((l9.b_2) this.source).getType(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", ((AnnotatedMember) this.delegate).c(), value.getClass().getName()));
        throw null;
    }

    @Override
    public final void l(int index, b0_2 mediaId, int state) {
        if (updateSession(index, mediaId)) {
            f3.l_2 listenerGroup = (f3.l_2) this.listener;
            listenerGroup.d(state);
        }
    }

    @Override
    public final void m(int index, b0_2 mediaId) {
        if (updateSession(index, mediaId)) {
            f3.l_2 listenerGroup = (f3.l_2) this.listener;
            listenerGroup.a();
        }
    }

    @Override
    public final void n(int index, b0_2 mediaId, final s_2 loadInfo, final x_2 loadData) {
        if (updateSession(index, mediaId)) {
            ((d1_2) this.delegate).n(loadInfo, updateTimes(loadData, mediaId));
        }
    }

    @Override
    public final void o(int index, b0_2 mediaId, final x_2 loadData) {
        if (updateSession(index, mediaId)) {
            ((d1_2) this.delegate).t(updateTimes(loadData, mediaId));
        }
    }

    /**
     * A successful task passes through unchanged. A failure that zzach.zzb flags triggers one
     * retry: the call for tenant source is made again with Boolean.TRUE, and the new task
     * continues with the continuation in helper. Other failures are returned as they are.
     */
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Preconditions.k(exception);
            if (zzach.zzb(exception)) {
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + ((String) this.source));
                }
                task = ((sg.d_2) this.delegate).G((String) this.source, Boolean.TRUE, (RecaptchaAction) this.listener).continueWithTask((Continuation) this.helper);
            }
        }
        return task;
    }

    /**
     * getAndSet(true) lets only the first call run target.b; every call still posts the second
     * task to the executor.
     */
    public final void start() {
        k0.i_2 target = (k0.i_2) (t_2) this.source;
        if (!target.e.getAndSet(true)) {
            target.b(new androidx.activity.d_2(target, 16), new u.f_2(2));
        }
        a0.e_2.z().execute(new androidx.activity.d_2(this, 19));
    }

    @Override
    public final void v(int index, b0_2 mediaId, final s_2 loadInfo, final x_2 loadData) {
        if (updateSession(index, mediaId)) {
            ((d1_2) this.delegate).r(loadInfo, updateTimes(loadData, mediaId));
        }
    }

    /**
     * Returns false, dropping the event, when a non-null mediaId maps to null through the owner.
     * Otherwise the index is mapped too, and each dispatcher is rebuilt only when its index or
     * mediaId differs from the mapped pair, so repeated events for the same pair reuse them. A
     * null mediaId skips the mapping and is compared as null through z_2.a.
     */
    public final boolean updateSession(int index, b0_2 mediaId) {
        if (mediaId != null && (mediaId = ((k3.h_2) this.helper).s(this.source, mediaId)) == null) {
            return false;
        }
        int resolvedIndex = ((k3.h_2) this.helper).u(index, this.source);
        if (((d1_2) this.delegate).b != resolvedIndex || !z_2.a((b0_2) ((d1_2) this.delegate).c, mediaId)) {
            d1_2 eventGroup = ((k3.h_2) this.helper).c;
            this.delegate = new d1_2((CopyOnWriteArrayList) eventGroup.d, resolvedIndex, mediaId, 3);
        }
        if (((f3.l_2) this.listener).a != resolvedIndex || !z_2.a(((f3.l_2) this.listener).b, mediaId)) {
            f3.l_2 listenerGroup = ((k3.h_2) this.helper).d;
            this.listener = new f3.l_2(listenerGroup.c, resolvedIndex, mediaId);
        }
        return true;
    }
}
