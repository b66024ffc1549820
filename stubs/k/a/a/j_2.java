// Stand-in for Luban's compression listener: start, done (result file) and failure callbacks.
package k.a.a;

import java.io.File;

public interface j_2 {
    void onStart();

    void a(File file);

    void a(Throwable e);
}
