/*
 * Keeps a static handle to the running Application and reads the version name at start-up.
 * Lifecycle callbacks record every Activity when it is created and drop it when it is destroyed.
 * finishActivity and finishAllActivities use that list to close pages by exact class or all at
 * once. Both the static getter and finishActivity depend on onCreate having already run.
 */
package com.garrador.paythreelevel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存实例，记录打开的 Activity，以便按类关闭或全部关闭
 */
public class HRTApplication extends Application {

    /**
     * Null until onCreate assigns it, so getInstance and finishActivity must not be used before
     * the Application is created.
     */
    private static HRTApplication instance;

    /**
     * 版本名，onCreate 时从包信息读取
     */
    public static String versionName;

    /**
     * 打开着的 Activity，创建时加入、销毁时移除
     */
    private final List<Activity> activities = new ArrayList<>();

    public static HRTApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code triggered by later steps can already reach the instance.
        instance = this;
        versionName = getVersionName();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Activity does not override equals, so this removes exactly the destroyed
                // instance.
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void addActivity(Activity activity) {
        // Null and duplicates are skipped, so adding an activity that is already tracked changes
        // nothing.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭某一类的所有 Activity
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy so that a removal from the live list cannot disturb the loop.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            // Matching is by exact class, so subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有 Activity（退出应用）
     */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is emptied at once, so the later onActivityDestroyed removals find nothing to
        // remove.
        activities.clear();
    }

    /**
     * 版本名（清单里的 android:versionName）
     */
    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string, not null, is returned when the package lookup fails.
            return "";
        }
    }
}
