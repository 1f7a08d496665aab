/*
 * Keeps app settings and the signed-in user in two stores: an ACache store opened under SETTINGS
 * (string values, read back with getAsString) and a private SharedPreferences file opened in
 * getInstance. Callers get the single instance from getInstance and then use the paired setters
 * and getters, each bound to one store and one key. Numeric settings such as text sizes and the
 * version code are written to ACache as decimal strings and parsed back with a default. The user
 * object is written to both stores in different forms and also cached in memory, so getUser and
 * getUserInfo read different copies.
 */
package com.belvaren.cloud.linfen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belvaren.cloud.linfen.app.LFenApp;
import com.belvaren.cloud.linfen.model.usercenter.UserBean;

import java.util.HashMap;
import java.util.Map;

public class SPUtil {


    /**
     * Name of the ACache store that msp opens; it is kept separate from the SharedPreferences file
     * opened in getInstance, so a key written through one store is never visible through the
     * other.
     */
    private static final String SETTINGS = "HZPD";

    /**
     * In-memory copy of the current user, set by setUser and filled lazily by getUser, so later
     * getUser calls skip decryption and parsing.
     */
    private UserBean user;


    /**
     * Built once, when the single instance is constructed, from LFenApp's application context, so
     * the application object must exist before the first getInstance call.
     */
    private ACache msp = ACache.get(LFenApp.getInstance()
            .getApplicationContext(), SETTINGS);

    /**
     * Static and assigned only in getInstance; because the constructor is private, every instance
     * comes from getInstance, so instance methods always find it set.
     */
    private static SharedPreferences sp;


    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SPUtil() {
        super();
    }

    private static SPUtil mSPutil;

    /**
     * synchronized so that two threads making the first call cannot build two instances; later
     * calls only return the existing instance and keep the already opened preferences.
     */
    public synchronized static SPUtil getInstance() {
        if (mSPutil == null) {
            mSPutil = new SPUtil();
        }
        if (sp == null) {
            sp = LFenApp.getContext().getSharedPreferences("canyintoutiao", Context.MODE_PRIVATE);
        }
        return mSPutil;
    }


    /**
     * 获得欢迎页字符串
     */
    public String getWelcome() {
        return msp.getAsString("welcomeString");
    }

    /**
     * 设置欢迎页字符串
     */
    public void setWelcome(String str) {
        msp.put("welcomeString", str);
    }

    /**
     * 获得欢迎页剩余时间
     */
    public String getWelcomeTime() {
        return msp.getAsString("welcomeTime");
    }

    /**
     * 设置欢迎页剩余时间
     */
    public void setWelcomeTime(String time) {
        msp.put("welcomeTime", time);
    }

    /**
     * 设置欢迎页链接
     */
    public void setWelcomeLink(String link) {
        msp.put("welcomelink", link);
    }

    /**
     * 获得欢迎页链接
     */
    public String getWelcomeLink() {
        return msp.getAsString("welcomelink");
    }
    /*************************************************************/

    public void setAuthAppId(String appid) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getAuthAppId right after this sees the new value.
        sp.edit().putString("auth_appid", appid).apply();
    }

    public void cleanAuthId() {
        sp.edit().remove("auth_appid").apply();
    }

    public String getAuthAppId() {
        return sp.getString("auth_appid", "");
    }


    /**
     * Serializes the whole map with Gson into one JSON string stored under tag. The result only
     * reports whether serialization threw; apply() runs either way, and after a failure the editor
     * has no pending change.
     */
    public <K, V> boolean putHashMapData(String tag, Map<K, V> datas) {
        SharedPreferences.Editor editor = sp.edit();
        boolean result;
        try {
            Gson gson = new Gson();
            editor.putString(tag, gson.toJson(datas));
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }

        editor.apply();

        return result;
    }

    /**
     * Rebuilds a String-keyed map from JSON stored by putHashMapData, converting each value to
     * clazs. If the tag is absent or its JSON is not an object, the early return gives an empty
     * map.
     */
    public <V> HashMap<String, V> getHashMapData(String tag, Class<V> clazs) {
        String json = sp.getString(tag, "");
        HashMap<String, V> datas = new HashMap<>();
        Gson gson = new Gson();
        JsonElement element = new JsonParser().parse(json);
        if (!element.isJsonObject()) {
            return datas;
        }
        JsonObject jsonObject = element.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // Each value is cast to JsonObject, so every stored map value must have been
            // serialized as a JSON object (a bean), not as a primitive or an array.
            datas.put(entry.getKey(), gson.fromJson((JsonObject) entry.getValue(), clazs));
        }
        Log.e("SharedPreferencesUtil", jsonObject.toString());
        return datas;
    }

    /*************************************************************/
    public void setSpeed(String speed) {
        sp.edit().putString("speed", speed).apply();

    }

    public String getSpeed() {
        return sp.getString("speed", "50");
    }

    public void setChannels(String channels) {
        sp.edit().putString("channels", channels).apply();

    }

    public String getChannels() {
        return sp.getString("channels", "");
    }


    //资讯模块顶部新闻链接
    public void setZixunTopUrl(String url) {
        sp.edit().putString("zixuntopurl", url).apply();

    }

    public String getZixunTopUrl() {
        return sp.getString("zixuntopurl", "");
    }
    /*************************************************************/


    public void setPapers(String status) {
        sp.edit().putString("papers", status).apply();
    }

    public String getPapers() {
        return sp.getString("papers", "");
    }


    public void setTvList(String status) {
        sp.edit().putString("tvLists", status).apply();
    }

    public String getTvList() {
        return sp.getString("tvLists", "");
    }

    public void setRadioList(String status) {
        sp.edit().putString("radios", status).apply();
    }

    public String getRadios() {
        return sp.getString("radios", "");
    }

    public void setThirdRegister(String third_register) {
        sp.edit().putString("third_account", third_register).apply();
    }

    public String getThirdRegister() {
        return sp.getString("third_account", "");
    }


    /**
     * 设置字号大小
     */
    public void setTextSize(int a) {
        // Stored as a decimal string, for example 18 becomes "18"; getTextSize parses it back.
        msp.put("textsize", "" + a);
    }

    /**
     * 设置新闻详情页字号大小
     */
    public void setNewsDetailTextSize(int a) {
        msp.put("newsdetailtextsize", "" + a);
    }

    /**
     * 设置报纸页字号大小
     */
    public void setNewsPaperTextSize(int a) {
        msp.put("newspapertextsize", "" + a);
    }


    public void setWifi(String a) {
        msp.put("type", a);
    }

    public String getWifi() {
        return msp.getAsString("type");
    }

    public void setWifiStatus(String a) {
        msp.put("nettype", a);

    }

    public String getWifiStatus() {
        return msp.getAsString("nettype");
    }

    public void setpush(String status) {
        msp.put("jpushstatus", status);
    }

    public String getpush() {
        return msp.getAsString("jpushstatus");
    }

    /**
     * 消息推送的开关
     *
     * @param status
     */
    public void setNewsPush(boolean status) {
        sp.edit().putBoolean("push_setting", status).apply();
    }

    /**
     * 消息推送的开关是否有
     */
    public boolean hasNewsPush() {
        // Tells "never set" apart from false, which getNewsPush cannot do because it returns true
        // when the key is absent.
        return sp.contains("push_setting");
    }

    /**
     * 消息推送的开关状态
     */
    public boolean getNewsPush() {
        return sp.getBoolean("push_setting", true);
    }

    /**
     * 保存当前的城市位置
     *
     * @param location
     */
    public void setCurrentLocation(String location) {
        sp.edit().putString("location", location).apply();
    }

    public String getCurrentLocation() {
        // The default is a fixed city name, used until setCurrentLocation has run.
        return sp.getString("location", "太原市");
    }

    /**
     * 保存当前的城市位置信息栏目id
     *
     * @param locationtid
     */
    public void setCurrentLocationTid(String locationtid) {
        sp.edit().putString("locationtid", locationtid).apply();
    }

    public String getCurrentLocationTid() {
        return sp.getString("locationtid", "991");
    }

    /**
     * 保存首页轮播还是大图
     *
     * @param islarge 1.轮播，2 大图
     */
    public void setIsLarge(String islarge) {
        sp.edit().putString("islarge", islarge).apply();
    }

    public String getIsLarge() {
        return sp.getString("islarge", "1");
    }

    /**
     * 是否需要通知
     *
     * @param isneed
     */
    public void setIsNeedNotity(boolean isneed) {
        sp.edit().putBoolean("isneed", isneed).apply();
    }

    public boolean getIsNeedNotity() {
        return sp.getBoolean("isneed", true);
    }

    public void setShowImage(String showtype) {
        msp.put("showtype", showtype);
    }

    public String getShowImage() {
        return msp.getAsString("showtype");
    }


    /**
     * Returns 16 unless the stored string is non-empty and all digits. Because isDigitsOnly
     * rejects a minus sign, "-2" gives 16, "abc" gives 16 and "18" gives 18; the catch covers
     * digit strings too long for an int.
     */
    public int getTextSize() {
        String temp = msp.getAsString("textsize");
        int out = 16;
        if (!android.text.TextUtils.isEmpty(temp)) {
            try {
                if (android.text.TextUtils.isDigitsOnly(temp)) {
                    out = Integer.parseInt(temp);
                }
            } catch (Exception e) {
            }
        }
        return out;
    }

    /**
     * Same parsing and default of 16 as getTextSize, but on the detail-page key.
     */
    public int getNewsDetailTextSize() {
        String temp = msp.getAsString("newsdetailtextsize");
        int out = 16;
        if (!android.text.TextUtils.isEmpty(temp)) {
            try {
                if (android.text.TextUtils.isDigitsOnly(temp)) {
                    out = Integer.parseInt(temp);
                }
            } catch (Exception e) {
            }
        }
        return out;
    }

    /**
     * Same parsing and default of 16 as getTextSize, but on the newspaper-page key.
     */
    public int getNewsPaperTextSize() {
        String temp = msp.getAsString("newspapertextsize");
        int out = 16;
        if (!android.text.TextUtils.isEmpty(temp)) {
            try {
                if (android.text.TextUtils.isDigitsOnly(temp)) {
                    out = Integer.parseInt(temp);
                }
            } catch (Exception e) {
            }
        }
        return out;
    }

    /**
     * Updates the cached field first, then persists two copies: DES-encrypted FjsonUtil JSON under
     * ACache "user", which getUser reads, and Gson JSON under preference "user_info", which
     * getUserInfo reads. If FjsonUtil yields an empty string, only the cached field changes.
     */
    public void setUser(UserBean use) {
        user = use;
        String str = FjsonUtil.toJsonString(use);
        if (android.text.TextUtils.isEmpty(str)) {
            return;
        }
        String encrypted = null;
        try {
            // getUser decrypts with the same key bytes and algorithm, so both places must change
            // together or stored users can no longer be read.
            encrypted = CipherUtils.encrypt(str, CipherUtils
                    .getDESKey("des_key_placeholder".getBytes()), "DES");
        } catch (Exception e) {
            e.printStackTrace();
        }
        msp.put("user", encrypted);
        sp.edit().putString("user_info", GsonUtils.GsonString(use)).apply();
    }

    public UserBean getUserInfo() {
        // Reads only the Gson copy and neither reads nor fills the cached user field.
        return GsonUtils.GsonToBean(sp.getString("user_info", ""), UserBean.class);
    }

    /**
     * Returns the cached field when it is set. Otherwise it decrypts the ACache entry, parses it
     * and caches the result. When the entry is empty, the field stays null and null is returned.
     */
    public UserBean getUser() {
        if (user != null) {
            return user;
        }
        String str = msp.getAsString("user");
        // This local shadows the field; the field is assigned only inside the branch below.
        UserBean user = null;
        if (!android.text.TextUtils.isEmpty(str)) {
            String decrypted = null;
            try {
                decrypted = CipherUtils.decrypt(str, CipherUtils
                        .getDESKey("des_key_placeholder".getBytes()), "DES");
            } catch (Exception e) {
                e.printStackTrace();
            }
            user = FjsonUtil.parseObject(decrypted, UserBean.class);
            this.user = user;
        }

        return this.user;
    }

    /**
     * 是否已同意用户协议
     */
    public boolean getHasAgreed() {
        return sp.getBoolean("hasAgreed", false);
    }
    public void setHasAgreed(boolean val) {
        sp.edit().putBoolean("hasAgreed", val).apply();
    }

    /**
     * 是否已灰色主题
     */
    public boolean isGrayMode() {
        return sp.getBoolean("isgraymode", false);
    }
    public void setGrayMode(boolean val) {
        sp.edit().putBoolean("isgraymode", val).apply();
    }

    public boolean getIsFirst() {
        return sp.getBoolean("isFirst", true);
    }

    public void setIsFirst(boolean isFirst) {
        sp.edit().putBoolean("isFirst", isFirst).apply();
    }

    public boolean getIsNight() {
        return sp.getBoolean("isnight", false);
    }

    public void setIsNight(boolean isNight) {
        sp.edit().putBoolean("isnight", isNight).apply();
    }

    /**
     * By day, if the system uses automatic brightness it passes -1 to
     * SystemBrightManager.setBrightness, and otherwise it reapplies the current system brightness.
     * By night it overrides only this activity's window brightness.
     */
    public void changeAppBrightness(Activity activity, boolean isNight) {
        if (!isNight) {
            if (SystemBrightManager.isAutoBrightness(activity)) {
                SystemBrightManager.setBrightness(activity, -1);
            } else {
                int brightness = SystemBrightManager.getBrightness(activity);
                SystemBrightManager.setBrightness(activity, brightness);
            }
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // screenBrightness runs from 0 to 1, so 20 / 255 is about 0.078, a fixed dim level.
            attrs.screenBrightness = 20 / 255.0f;
            activity.getWindow().setAttributes(attrs);
        }
    }

    public void setVersionCode(int a) {
        msp.put("versioncode", "" + a);
    }

    /**
     * Parses like getTextSize but defaults to 0, then writes the result back, so a missing or
     * non-numeric entry is stored as "0" after the first read.
     */
    public int getVersionCode() {
        String temp = msp.getAsString("versioncode");
        int out = 0;
        if (!android.text.TextUtils.isEmpty(temp)) {
            try {
                if (android.text.TextUtils.isDigitsOnly(temp)) {
                    out = Integer.parseInt(temp);
                }
            } catch (Exception e) {
            }
        }
        setVersionCode(out);
        return out;
    }

    public void setShitingUrl(String url) {
        msp.put("shitingurl", url);
    }

    public String getShitingUrl() {
        return msp.getAsString("shitingurl");
    }


    public void setLiveUrl(String url) {
        msp.put("liveurl", url);
    }

    public String getLiveUrl() {
        return msp.getAsString("liveurl");
    }


    /**
     * 记录当前城市下的区域
     *
     * @param pzid
     */
    public void setCityArea(String pzid) {
        sp.edit().putString("city_area", pzid).apply();
    }

    /**
     * 获取当前城市下的区域
     */
    public String getCityArea() {
        // The default is a fixed district name, returned until setCityArea stores one.
        return sp.getString("city_area", "尧都区");
    }

}
