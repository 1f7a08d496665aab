// Stand-in for MobTech ShareSDK (Mob's own repository only): the signed-in account of one platform,
// as the run supplied it (keys "userID", "nickname", "icon", "gender", "token", "unionid", ...).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final String platformName;
    final Map<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return get("token");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getPlatformNname() {
        return platformName;
    }
}
