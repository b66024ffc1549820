// Stand-in for the Flutter embedding's FlutterActivity (an engine host, not rebuilt): it makes the
// engine and hands it to a(), but runs no Dart and draws nothing.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.b_2;

public class e_2 extends Activity {
    private b_2 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new b_2();
        a(engine);
    }

    /** Called once the engine is made, for the app to set up its channels. */
    public void a(b_2 flutterEngine) {
    }

    public b_2 q() {
        return engine;
    }
}
