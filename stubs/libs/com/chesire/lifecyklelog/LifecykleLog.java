/*
 * Stand-in for LifecykleLog (com.chesire.lifecyklelog), which no registry serves: logs the lifecycle
 * events of the activities and fragments annotated with @LogLifecykle. Only the members the app calls.
 */
package com.chesire.lifecyklelog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class LifecykleLog {

    private LifecykleLog() {
    }

    public static void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle state) {
                log(activity, "onCreate");
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager()
                            .registerFragmentLifecycleCallbacks(FRAGMENTS, true);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                log(activity, "onStart");
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                log(activity, "onResume");
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                log(activity, "onPause");
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                log(activity, "onStop");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {
                log(activity, "onSaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                log(activity, "onDestroy");
            }
        });
    }

    private static final FragmentManager.FragmentLifecycleCallbacks FRAGMENTS =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull Context context) {
                    log(fragment, "onAttach");
                }

                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull View view, @Nullable Bundle state) {
                    log(fragment, "onViewCreated");
                }

                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                    log(fragment, "onResume");
                }

                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                    log(fragment, "onPause");
                }

                @Override
                public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                    log(fragment, "onDestroyView");
                }

                @Override
                public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                    log(fragment, "onDetach");
                }
            };

    private static void log(Object target, String event) {
        if (target.getClass().isAnnotationPresent(LogLifecykle.class)) {
            Log.d("Lifecykle", target.getClass().getSimpleName() + " " + event);
        }
    }
}
