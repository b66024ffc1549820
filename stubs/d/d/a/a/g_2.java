// Stand-in for Walle's channel reader: reads the "channel" of the JSON kept under ID 0x71777777
// in the APK Signing Block of the installed APK; null when absent or unreadable.
package d.d.a.a;

import android.content.Context;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class g_2 {
    public static String a(Context context) {
        try (RandomAccessFile f = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            long len = f.length();
            int tail = (int) Math.min(len, 22 + 65535);
            ByteBuffer b = read(f, len - tail, tail);
            int eocd = -1;
            for (int i = tail - 22; i >= 0 && eocd < 0; i--) {
                if (b.getInt(i) == 0x06054b50 && (b.getShort(i + 20) & 0xffff) == tail - 22 - i) {
                    eocd = i;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long cd = b.getInt(eocd + 16) & 0xffffffffL;
            if (cd < 32) {
                return null;
            }
            ByteBuffer foot = read(f, cd - 24, 24);
            long size = foot.getLong(0);
            if (!"APK Sig Block 42".equals(new String(foot.array(), 8, 16, StandardCharsets.US_ASCII))
                    || size < 24 || size + 8 > cd) {
                return null;
            }
            // The pairs lie between the block's leading size and its trailing size + magic.
            ByteBuffer pairs = read(f, cd - size, (int) (size - 24));
            // Walle also reads the block's leading size and rejects the block when it differs from
            // the trailing one, but this stub never reads the leading size.
            while (pairs.remaining() >= 12) {
                long n = pairs.getLong();
                int id = pairs.getInt();
                if (n < 4 || n - 4 > pairs.remaining()) {
                    return null;
                }
                if (id == 0x71777777) {
                    String json = new String(pairs.array(), pairs.position(), (int) n - 4, StandardCharsets.UTF_8);
                    Object channel = new JSONObject(json).opt("channel");
                    return channel instanceof String ? (String) channel : null;
                }
                pairs.position(pairs.position() + (int) n - 4);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile f, long pos, int n) throws IOException {
        byte[] a = new byte[n];
        f.seek(pos);
        f.readFully(a);
        return ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN);
    }
}
