// Stand-in for Umeng's analytics set-up (an outside service, not rebuilt): logs what it is given.
package d.i.b;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void a(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMLog", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void a(boolean logEnabled) {
        Log.i("UMLog", "log enabled=" + logEnabled);
    }
}
