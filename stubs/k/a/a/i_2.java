// Stand-in for Luban's entry point and builder: synchronously down-samples images
// (longer side at most 1280 px) into JPEGs (quality 80) in a target folder.
package k.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public static a_2 a(Context context) {
        return new a_2();
    }

    public static class a_2 {
        private final List<String> paths = new ArrayList<>();
        /**
         * This defaults to 0 here, so every file passes the size test, whereas Luban's builder
         * starts at 100 KB.
         */
        private int ignoreKb;
        private String targetDir;
        private b_2 filter;
        private j_2 listener;

        public a_2 a(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        public a_2 a(int ignoreKb) {
            this.ignoreKb = ignoreKb;
            return this;
        }

        public a_2 b(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public a_2 a(b_2 filter) {
            this.filter = filter;
            return this;
        }

        public a_2 a(j_2 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This runs on the calling thread and stops at the first failure, unlike Luban's launch,
         * which compresses each path in the background and goes on after a failed one.
         */
        public void a() {
            for (String path : paths) {
                listener.onStart();
                File result;
                try {
                    File src = new File(path);
                    boolean keep = (filter != null && !filter.a(path)) || src.length() <= ignoreKb * 1024L;
                    result = keep ? src : compress(src);
                } catch (Throwable e) {
                    listener.a(e);
                    return;
                }
                listener.a(result);
            }
        }

        private File compress(File src) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getPath(), o);
            int side = Math.max(o.outWidth, o.outHeight);
            o.inSampleSize = 1;
            while (side > 1280 * o.inSampleSize) {
                o.inSampleSize *= 2;
            }
            o.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + src);
            }
            File dir = new File(targetDir);
            dir.mkdirs();
            File out = File.createTempFile("img_", ".jpg", dir);
            try (FileOutputStream s = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, s);
            }
            bitmap.recycle();
            return out;
        }
    }
}
