/*
 * Holds the server's update-check reply, filled by Gson from the SerializedName keys, and compares
 * it with the installed build. hasNewVersion and isForceUpdate are what the update flow reads to
 * decide whether to download and whether the upgrade is forced.
 */
package com.belvaren.cloud.linfen.update;

import android.content.Context;

import com.azhon.appupdate.util.ApkUtil;
import com.google.gson.annotations.SerializedName;

public class AppUpdateBean {

    /**
     * Values the server sends in updateStatus. Only NEW_VERSION_FORCE is checked in this class.
     */
    public static final String NEW_VERSION_NO_UPDATE = "0";
    public static final String NEW_VERSION_NO_FORCE = "1";
    public static final String NEW_VERSION_FORCE = "2";

    @SerializedName("DownloadUrl")
    public String downloadUrl;
    @SerializedName("ModifyContent")
    public String modifyContent;
    @SerializedName("UpdateStatus")
    public String updateStatus;
    @SerializedName("UploadTime")
    public String uploadTime;
    @SerializedName("VersionCode")
    public String versionCode;
    @SerializedName("VersionName")
    public String versionName;

    public boolean hasNewVersion(Context context) {

        long value = ApkUtil.Companion.getVersionCode(context);

        // versionCode arrives as a string, so a null or non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        long newVersionValue = Long.parseLong(versionCode);

        // The test is strictly greater. A server code "12" against an installed 12 gives false, so
        // equal builds never update.
        return newVersionValue > value;

    }

    public boolean isForceUpdate() {
        return NEW_VERSION_FORCE.equals(updateStatus);
    }
}
