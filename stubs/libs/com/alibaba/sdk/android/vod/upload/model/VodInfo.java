package com.alibaba.sdk.android.vod.upload.model;

/** Stand-in for Aliyun's VOD upload VodInfo (the SDK is not served): what a video is filed under. */
public class VodInfo {
    private String title;
    private Integer cateId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }
}
