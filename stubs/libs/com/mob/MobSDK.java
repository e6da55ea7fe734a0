/*
 * Stand-in for MobSDK (com.mob.MobSDK), which no registry serves: keeps the context the app hands it.
 * It collects nothing, so the user's answer to the privacy policy changes nothing. Only the members
 * the app calls.
 */
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    public static Context getContext() {
        return context;
    }
}
