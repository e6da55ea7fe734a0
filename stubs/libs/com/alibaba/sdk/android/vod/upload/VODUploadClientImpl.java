package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Aliyun's VODUploadClientImpl (the SDK is not served). It uploads the queued files one by
 * one on a background thread: each file is sent with an HTTP PUT to the upload address (a URL) that the
 * app hands over in onUploadStarted, with the upload auth as its Authorization header, a part at a
 * time. Progress and the result come back through the callback; a refused auth (401, 403) reports the
 * token expired and waits for resumeWithAuth.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private VodUploadStateType state = VodUploadStateType.INIT;
    private UploadFileInfo current;
    private String uploadAuth;
    private String uploadAddress;
    private long partSize = 1024 * 1024;

    public VODUploadClientImpl(Context context) {
    }

    /** The upload goes to the address the auth came with, so the region changes nothing. */
    public void setRegion(String region) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
        state = VodUploadStateType.INIT;
    }

    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized void start() {
        if (state != VodUploadStateType.STARTED && state != VodUploadStateType.PAUSED) {
            state = VodUploadStateType.STARTED;
            next();
        }
    }

    /**
     * The info argument is ignored: auth and address are kept for the whole client and used by the
     * next upload() call, unlike Aliyun's client, which sets them for the file it is given.
     */
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    public synchronized void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
        if (state == VodUploadStateType.PAUSED) {
            state = VodUploadStateType.STARTED;
            upload(current);
        }
    }

    private synchronized void next() {
        current = null;
        for (UploadFileInfo info : files) {
            if (info.getStatus() == VodUploadStateType.INIT) {
                current = info;
                break;
            }
        }
        if (current == null) {
            state = VodUploadStateType.SUCCESS;
            return;
        }
        current.setStatus(VodUploadStateType.STARTED);
        callback.onUploadStarted(current);
        upload(current);
    }

    private void upload(UploadFileInfo info) {
        String auth = uploadAuth;
        String address = uploadAddress;
        new Thread(() -> {
            try {
                File file = new File(info.getFilePath());
                long total = file.length();
                HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
                http.setRequestMethod("PUT");
                http.setDoOutput(true);
                http.setFixedLengthStreamingMode(total);
                if (auth != null) http.setRequestProperty("Authorization", auth);
                try (InputStream in = new FileInputStream(file); OutputStream out = http.getOutputStream()) {
                    // partSize only sizes the read buffer, and the whole file goes out in one PUT
                    // request, whereas Aliyun's client uploads large files to OSS in parts of that
                    // size.
                    byte[] part = new byte[(int) Math.min(partSize, Math.max(total, 1))];
                    long sent = 0;
                    for (int n; (n = in.read(part)) > 0; ) {
                        out.write(part, 0, n);
                        sent += n;
                        callback.onUploadProgress(info, sent, total);
                    }
                }
                int code = http.getResponseCode();
                if (code / 100 == 2) {
                    info.setStatus(VodUploadStateType.SUCCESS);
                    callback.onUploadSucceed(info);
                    next();
                } else if (code == 401 || code == 403) {
                    state = VodUploadStateType.PAUSED;
                    callback.onUploadTokenExpired();
                } else {
                    failed(info, String.valueOf(code), http.getResponseMessage());
                }
            } catch (IOException | RuntimeException e) {
                failed(info, e.getClass().getSimpleName(), e.getMessage());
            }
        }, "vod-upload").start();
    }

    private void failed(UploadFileInfo info, String code, String message) {
        info.setStatus(VodUploadStateType.FAILURE);
        callback.onUploadFailed(info, code, message);
        next();
    }
}
