// Stand-in for the Flutter engine (not rebuilt): no Dart VM, only its messenger, d().a().
package io.flutter.embedding.engine;

import e.a.a.a.d_2;

public class b_2 {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor d() {
        return dartExecutor;
    }

    public static class DartExecutor {
        private final d_2 messenger = new d_2();

        public d_2 a() {
            return messenger;
        }
    }
}
