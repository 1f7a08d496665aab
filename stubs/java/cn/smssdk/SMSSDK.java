// Stand-in for MobTech SMSSDK (Mob's own repository only). No SMS is sent: getVerificationCode makes a
// 4-digit code for the phone and keeps it in CODES (keyed by phone) for the run to read;
// submitVerificationCode completes only for that phone and code. Handlers are called on the main
// thread, after the call returns.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    /** phone -> the last code made for it */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (handlers) {
            handlers.remove(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (handlers) {
            handlers.clear();
        }
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, "empty phone number");
            return;
        }
        CODES.put(phone, String.format("%04d", random.nextInt(10000)));
        dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (phone != null && code != null && code.equals(CODES.get(phone))) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, "wrong verification code");
        }
    }

    private static void dispatch(int event, int result, Object data) {
        final List<EventHandler> copy;
        synchronized (handlers) {
            copy = new ArrayList<>(handlers);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler h : copy) h.afterEvent(event, result, data);
        });
    }
}
