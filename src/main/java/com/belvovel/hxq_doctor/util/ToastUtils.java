/*
 * Shows short toasts through one Toast that is created on first use with the application context
 * and then reused, so each call changes the text of the same instance.
 */
package com.belvovel.hxq_doctor.util;

import android.widget.Toast;

import com.belvovel.hxq_doctor.DDApplication;

import java.util.ArrayList;
import java.util.List;

public class ToastUtils {
    private static Toast toast;//Toast单例
    private static List<Toast>toasts=new ArrayList<>();

    public static void showToast(String mess) {
        if (toast == null) {
            // Built with empty text, since the message is set on each call below. The first call
            // needs a thread with a Looper, as Toast.makeText does.
            toast = Toast.makeText(DDApplication.getInstance(), "", Toast.LENGTH_LONG);
        }
        toast.setText(mess);
        // LENGTH_SHORT overrides the LENGTH_LONG set at creation.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
