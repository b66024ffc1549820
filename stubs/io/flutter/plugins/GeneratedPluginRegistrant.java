// Stand-in for the registrant the Flutter tool writes from the app's plugin list, which is not
// here: it registers none.
package io.flutter.plugins;

import io.flutter.embedding.engine.b_2;

public final class GeneratedPluginRegistrant {
    public static void registerWith(b_2 flutterEngine) {
    }
}
