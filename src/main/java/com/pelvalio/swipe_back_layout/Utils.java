/*
 * Static helper that makes an activity's window translucent. From API 30 it uses the public API;
 * below that it reaches hidden Activity members through reflection, and any failure is swallowed.
 */
package com.pelvalio.swipe_back_layout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

public class Utils {

    /**
     * Private constructor, since the class only holds static helpers.
     */
    private Utils() {
    }

    /**
     * Makes the window translucent so the activity below shows while this one is dragged away.
     * Before API 30 this goes through the hidden Activity.convertToTranslucent; a failure leaves
     * the window as it is.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            // From API 30 setTranslucent is public, so no reflection is needed and the method
            // returns here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.setTranslucent(true);
                return;
            }
            Class<?> listenerClass = null;
            // The nested listener type is found by its simple name. It serves only as a parameter
            // type for the method lookup below, and null is passed for it.
            for (Class<?> clazz : Activity.class.getDeclaredClasses()) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = clazz;
                }
            }
            Method method;
            // From Lollipop the hidden method takes a second argument: the activity's own options,
            // fetched through getActivityOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Method getOptions = Activity.class.getDeclaredMethod("getActivityOptions");
                getOptions.setAccessible(true);
                Object options = getOptions.invoke(activity);
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, null, options);
            } else {
                method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass);
                method.setAccessible(true);
                // The null is wrapped in an Object array so it is passed as one argument, not
                // taken as a null varargs array.
                method.invoke(activity, new Object[]{null});
            }
        } catch (Throwable t) {
            // the window stays opaque
        }
    }
}
