package com.priroto.voicecalldialer.speaktocall.Service;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    /**
     * True when a service of this class is among the running services reported by the
     * ActivityManager.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; the full class name must match, so a
        // class with the same simple name in another package does not.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
