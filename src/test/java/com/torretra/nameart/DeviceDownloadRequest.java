package com.torretra.nameart;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The device's DownloadManager.Request: like a device, it accepts any folder of external storage as
 * the public directory, which Robolectric's own shadow refuses on SDK 35.
 */
@Implements(DownloadManager.Request.class)
public class DeviceDownloadRequest extends ShadowDownloadManager.ShadowRequest {

    /**
     * The request under test, returned so builder calls can chain.
     */
    @RealObject
    DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        // Destination is <external storage>/<dirType>/<subPath>, with no check on dirType.
        // Downloads therefore land where FontsTest looks.
        setDestinationFromBase(new File(Environment.getExternalStorageDirectory(), dirType), subPath);
        return request;
    }
}
