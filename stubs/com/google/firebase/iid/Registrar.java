package com.google.firebase.iid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for firebase-iid (Firebase Instance ID, whose tokens come from Google's servers, which can't be had here):
 * registers a FirebaseInstanceIdInternal, which FirebaseMessaging uses for its token when present. The instance id
 * and the push token are made on the device; deleteToken drops the token and the next request makes a new one.
 */
public final class Registrar implements ComponentRegistrar {

    @NonNull
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInstanceIdInternal.class).factory(container -> new LocalInstanceId()).build());
    }

    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        private final List<NewTokenListener> listeners = new ArrayList<>();
        private String token;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public synchronized String getToken() {
            if (token == null) {
                token = id + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
                for (NewTokenListener listener : listeners) listener.onNewToken(token);
            }
            return token;
        }

        @NonNull
        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(@NonNull String senderId, @NonNull String scope) {
            token = null;
        }

        @Override
        public synchronized void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
