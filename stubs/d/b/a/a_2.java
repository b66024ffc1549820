// Stand-in for an unidentified helper: its one call tells nothing of what it does, so it does nothing.
package d.b.a;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity) {
    }
}
