package com.alibaba.sdk.android.vod.upload.common;

/** Stand-in for Aliyun's VOD upload state type (the SDK is not served): the state of the client and of each file. */
public enum VodUploadStateType {
    INIT, STARTED, PAUSED, SUCCESS, FAILURE
}
