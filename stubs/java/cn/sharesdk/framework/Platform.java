// Stand-in for MobTech ShareSDK (Mob's own repository only). No client or network here: share()
// records what it was given in ShareSDK.SHARES and reports completion; showUser() reports the account
// the run supplied with ShareSDK.supplyAccount, or an error when none was supplied. Listeners are
// called on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public String platform, title, text, url, imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean authValid;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
        // no platform client on this machine either way
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.values.clear();
    }

    public void showUser(String account) {
        Map<String, String> supplied = ShareSDK.ACCOUNTS.get(name);
        final PlatformActionListener l = listener;
        if (supplied == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (l != null) l.onError(this, ACTION_USER_INFOR, new Throwable("no " + name + " account supplied"));
            });
            return;
        }
        db.values.clear();
        db.values.putAll(supplied);
        authValid = true;
        final HashMap<String, Object> res = new HashMap<>(supplied);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onComplete(this, ACTION_USER_INFOR, res);
        });
    }

    /**
     * The listener only ever gets onComplete here, with an empty map, and onCancel is never
     * called; ShareSDK reports onError when sharing fails and onCancel when the user backs out.
     */
    public void share(ShareParams params) {
        params.platform = name;
        ShareSDK.SHARES.add(params);
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    @Override
    public String toString() {
        return name;
    }
}
