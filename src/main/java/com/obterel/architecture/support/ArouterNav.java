/*
 * Holds route path strings, each a slash-separated group and page name, for other code to navigate
 * by. The class cannot be built from outside and exposes one shared INSTANCE.
 */
package com.obterel.architecture.support;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

/**
 * Keep stops code shrinking from removing or renaming the class, so its constants stay reachable
 * by name.
 */
@Keep
public final class ArouterNav {

    /**
     * The single instance, created when the class loads.
     */
    @NotNull
    public static final ArouterNav INSTANCE = new ArouterNav();

    // account login
    @NotNull
    public static final String PATH_LOGIN = "/login/login_activity";
    @NotNull
    public static final String PATH_REGISTER = "/login/RegisterActivity";
    // home
    @NotNull
    public static final String PATH_MAIN = "/app/main_activity";
    //主动锁定
    @NotNull
    public static final String PATH_LOCK = "/app/lock_activity";
    // device manage
    @NotNull
    public static final String PATH_DEVICE = "/device/device_activity";
    // device upgrade
    @NotNull
    public static final String PATH_DEVICE_UPGRADE = "/device/device_upgrade_activity";
    // ota
    @NotNull
    public static final String PATH_OTA = "/ota/ota_activity";
    // webview
    @NotNull
    public static final String PATH_WEBVIEW = "/app/webview_activity";
    // x5-webview
    @NotNull
    public static final String PATH_X5_WEBVIEW = "/app/x5_webview_activity";
    // x5-portrait-webview
    @NotNull
    public static final String PATH_X5_PORTRAIT_WEBVIEW = "/app/x5_portrait_webview_activity";

    // video
    @NotNull
    public static final String PATH_VIDEO = "/architecture/video_activity";
    /**
     * Shares the architecture group with PATH_VIDEO but names a separate page.
     */
    @NotNull
    public static final String PREVIEW_PATH_VIDEO = "/architecture/preview_video_activity";

    private ArouterNav() {
    }
}
