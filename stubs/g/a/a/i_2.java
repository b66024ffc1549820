// Stand-in for Fragmentation's support activity: r() is the back action, which finishes, and the
// system back key calls it.
package g.a.a;

import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        r();
    }

    public void r() {
        finish();
    }
}
