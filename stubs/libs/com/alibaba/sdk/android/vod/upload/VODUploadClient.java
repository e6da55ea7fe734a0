package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/** Stand-in for Aliyun's VODUploadClient (the SDK is not served): a queue of videos to upload. */
public interface VODUploadClient {
    void addFile(String filePath, VodInfo vodInfo);

    void start();
}
