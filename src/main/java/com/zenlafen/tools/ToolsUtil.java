/*
 * Android helpers for the LyNx layer: checking the foreground activity, creating channel adapter
 * classes by reflection, and showing short toasts. They all rely on LyNx.cContext being set.
 * createCInstance picks the package from LyNx.cChannel and then hands the full name to
 * createInstance.
 */
package com.zenlafen.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

import com.zenlafen.LyNx;
import com.zenlafen.log.LyLog;

public class ToolsUtil {

    public static boolean isActivityTop(Class cls,String className) {
        ActivityManager manager = (ActivityManager) LyNx.cContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is queried, so its top activity is the one compared.
        ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
        String topActivityName = runningTaskInfo.topActivity.getClassName();
        LyLog.d("isActivityTop "+topActivityName);
        // Returns true for an exact match on the class name, or when the top activity name
        // contains className anywhere as a substring.
        if (topActivityName.equals(cls.getName())) {
            return true;
        }
        if(topActivityName.contains(className)) {
            return true;
        }

        return false;
    }

    /**
     * Instantiates com.zenlafen.adapter.channel.ad.<platform>.C<className>, or
     * msg.ad.<platform>.M<className> under Msg, via its no-arg constructor.
     */
    public static <T> T createCInstance(String className,String channelPlatform) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
        String channelName = "com.zenlafen.adapter.channel.ad."
                + channelPlatform + ".C" + className;
        String msgName =  "com.zenlafen.adapter.msg.ad."
                + channelPlatform + ".M" + className;
        if(LyNx.Channel.Msg == LyNx.cChannel)
        {
            channelName = msgName;
        }
        LyLog.d("createCInstance "+channelName);

        return createInstance(channelName);
    }
    public static <T> T createInstance(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Class clazz = Class.forName(className);
        // The class needs an accessible no-arg constructor. Because the cast is unchecked, a wrong
        // type only fails where the caller uses the result.
        return (T) clazz.newInstance();
    }

    public static void showToast(String msg){
        Toast.makeText(LyNx.cContext,msg,Toast.LENGTH_SHORT).show();
    }

}
