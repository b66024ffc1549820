// Stand-in for the image picker's base activity: permission check and toast.
package com.lzy.imagepicker.ui;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ImageBaseActivity extends AppCompatActivity {
    public boolean a(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void b(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
