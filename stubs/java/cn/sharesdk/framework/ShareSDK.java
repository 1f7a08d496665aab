// Stand-in for MobTech ShareSDK (Mob's own repository only): the platforms, the accounts a run
// supplies for sign-in, and the shares made.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    /** Every share, in order. */
    public static final List<Platform.ShareParams> SHARES = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Map<String, String>> ACCOUNTS = new ConcurrentHashMap<>();
    private static Map<String, Platform> platforms;

    /** The account that showUser on that platform reports; null removes it. */
    public static void supplyAccount(String platformName, Map<String, String> account) {
        if (account == null) ACCOUNTS.remove(platformName);
        else ACCOUNTS.put(platformName, account);
    }

    private static synchronized Map<String, Platform> platforms() {
        if (platforms == null) {
            platforms = new LinkedHashMap<>();
            // The list is always these five, in this order; ShareSDK builds it from the platforms
            // the app has configured.
            for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new WechatFavorite(), new QQ(), new SinaWeibo()})
                platforms.put(p.getName(), p);
        }
        return platforms;
    }

    public static Platform getPlatform(String name) {
        return platforms().get(name);
    }

    public static Platform[] getPlatformList() {
        return platforms().values().toArray(new Platform[0]);
    }
}
