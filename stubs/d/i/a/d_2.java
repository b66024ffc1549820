// Stand-in for Umeng's page statistics (an outside service, not rebuilt): logs each pause and resume.
package d.i.a;

import android.content.Context;
import android.util.Log;

public class d_2 {
    public static void a(Context context) {
        Log.i("UMLog", "pause " + context.getClass().getName());
    }

    public static void b(Context context) {
        Log.i("UMLog", "resume " + context.getClass().getName());
    }
}
