// Stand-in for the push SDK's PushServiceFactory: init and the CloudPushService. There is no push
// server here, so register hands out a device id made in this process (a random UUID, the same for
// every call) once init has been called, and fails before that.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static PushInitConfig config;
    private static final Service service = new Service();

    public static void init(PushInitConfig initConfig) {
        config = initConfig;
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static class Service implements CloudPushService {
        private String deviceId;
        private int smallIcon;

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (config == null) {
                callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
                return;
            }
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public void setNotificationSmallIcon(int iconId) {
            smallIcon = iconId;
        }
    }
}
