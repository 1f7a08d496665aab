// Stand-in for RxPermissions 0.9 (RxJava 1, not on Maven Central): request(...) emits whether every
// permission is granted. Granted ones answer at once; otherwise PermissionActivity asks Android on
// subscription and the answer comes from its onRequestPermissionsResult.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private static int nextId;
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A new instance is made on every call, unlike RxPermissions, whose getInstance keeps and
     * returns a single shared instance.
     */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (isGranted(permissions)) return Observable.just(true);
            PublishSubject<Boolean> subject = PublishSubject.create();
            int id;
            synchronized (pending) {
                id = ++nextId;
                pending.put(id, subject);
            }
            context.startActivity(new Intent(context, PermissionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id", id).putExtra("permissions", permissions));
            return subject;
        });
    }

    boolean isGranted(String... permissions) {
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    static void onResult(int id, boolean granted) {
        PublishSubject<Boolean> subject;
        synchronized (pending) {
            subject = pending.remove(id);
        }
        if (subject != null) {
            subject.onNext(granted);
            subject.onCompleted();
        }
    }
}
