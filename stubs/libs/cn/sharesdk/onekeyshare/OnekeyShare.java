/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): the share service is not rebuilt, so
 * show() shares nothing and reports that to the callback as an error.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private PlatformActionListener callback;

    /**
     * These keep nothing; ShareSDK's set the shared content.
     */
    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String url) {
    }

    public void setTitleUrl(String url) {
    }

    public void setUrl(String url) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.onError(null, 0, new UnsupportedOperationException("no share service"));
        }
    }
}
