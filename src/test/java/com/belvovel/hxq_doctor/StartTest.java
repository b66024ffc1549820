/*
 * Robolectric tests that check what app start sets up, the main activity's status bar and
 * pause/resume logging, and the replies of the native info and navigator channels. Each channel
 * test sends a method name built from the INFO or NAV prefix and reads the reply back as either a
 * result map or an error map. The proxy test sets JVM system properties and clears them again in a
 * finally block. The channel test writes a built APK to a temp file and points the application's
 * sourceDir at it before asking getPhoneInfo for the channelId.
 */
package com.belvovel.hxq_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StartTest extends AppTestBase {

    @Test
    public void appStartInitialisesTheSdksAndThePicker() {
        assertSame(RuntimeEnvironment.getApplication(), DDApplication.getInstance());
        assertTrue(logged("x5", "app onViewInitFinished is false"));
        assertTrue(logged("UMLog", "init appKey=YOUR_UMENG_APP_KEY channel=guanwang deviceType=1"));
        ImagePicker picker = ImagePicker.g();
        // The stub picker defaults are focus width 280, output Y 800 and save-rectangle false.
        // Values of 800, 1000 and true therefore show that app start configured the picker itself;
        // the limit of 9 matches the default either way.
        assertEquals(9, picker.k());
        assertEquals(800, picker.e());
        assertEquals(1000, picker.i());
        assertTrue(picker.q());
    }

    @Test
    public void mainActivityPaintsAWhiteStatusBarAndCountsPageStays() {
        // The decor visibility must equal exactly the light-status-bar flag, which draws dark
        // icons on the white bar. Any other flag set alongside it would fail this check.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.getWindow().getDecorView().getSystemUiVisibility());
        // Pause and resume must each log a separate UMLog line that names MainActivity by its full
        // class name.
        main.pause();
        assertTrue(logged("UMLog", "pause com.belvovel.hxq_doctor.MainActivity"));
        main.resume();
        assertTrue(logged("UMLog", "resume com.belvovel.hxq_doctor.MainActivity"));
    }

    @Test
    public void nativeInfoApiAnswersVersionProxyImeiAndPhone() {
        // versionCode is compared as a Long (1L), so an Integer 1 in the reply would not be equal.
        assertEquals(map("versionName", "1.0.0", "versionCode", 1L), result(send(INFO + "getVersion", null)));
        // With neither proxy property set, the reply carries a null host and the port as the
        // string "-1", not a number.
        assertEquals(map("proxyIp", null, "proxyPort", "-1"), result(send(INFO + "getProxy", null)));
        String imei = (String) result(send(INFO + "getImei", null)).get("imei");
        // Round-tripping through UUID.fromString proves the value is a canonical lower-case UUID
        // string. The second call must differ, so each request yields a fresh value.
        assertEquals(imei, UUID.fromString(imei).toString());
        assertNotEquals(imei, result(send(INFO + "getImei", null)).get("imei"));
        // Channel code 30000 is the same code the oppo channel gets in
        // channelCodeComesFromTheChannelWrittenIntoTheApk.
        assertEquals(map("channelId", "30000", "model", Build.MODEL, "platform", "android" + Build.VERSION.RELEASE),
                result(send(INFO + "getPhoneInfo", null)));
    }

    @Test
    public void proxyComesFromSystemPropertiesAndABadPortIsAnErrorReply() {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "8888");
        try {
            assertEquals(map("proxyIp", "localhost", "proxyPort", "8888"), result(send(INFO + "getProxy", null)));
            // A non-numeric port turns the reply into an error. Its code is the exception's simple
            // name, its message is the exception's toString, and its details are null.
            System.setProperty("http.proxyPort", "none");
            Map<?, ?> error = error(send(INFO + "getProxy", null));
            assertEquals(map("code", "NumberFormatException", "details", null,
                    "message", "java.lang.NumberFormatException: For input string: \"none\""), error);
        } finally {
            // System properties live for the whole JVM, so both are cleared even when an assertion
            // above fails. Otherwise the proxy would carry over into other tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void channelCodeComesFromTheChannelWrittenIntoTheApk() throws IOException {
        // huawei must map to 30001 and oppo to 30000, each read back through getPhoneInfo from the
        // channel written into the signing block.
        assertEquals("30001", channelIdWith("huawei"));
        assertEquals("30000", channelIdWith("oppo"));
    }

    @Test
    public void aMalformedNavigatorMessageIsAnErrorReply() {
        // An Integer given where the url string is expected must come back as a ClassCastException
        // error reply with null details.
        Map<?, ?> error = error(send(NAV + "startWebView", map("url", 42)));
        assertEquals("ClassCastException", error.get("code"));
        assertNull(error.get("details"));
    }

    private String channelIdWith(String channel) throws IOException {
        File apk = File.createTempFile("channel", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(apkWithChannel(channel));
        }
        // Pointing sourceDir at the temp APK is what makes the following getPhoneInfo read its
        // channel from this file.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        return (String) result(send(INFO + "getPhoneInfo", null)).get("channelId");
    }

    /** A one-entry zip with an APK Signing Block holding the channel under ID 0x71777777. */
    private static byte[] apkWithChannel(String channel) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            out.write(1);
        }
        ByteBuffer apk = ByteBuffer.wrap(zip.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // A zip with no archive comment ends in the 22-byte end-of-central-directory record, so
        // that record starts exactly 22 bytes before the end.
        int eocd = apk.limit() - 22;
        // Offset 16 of that record holds the central directory's start offset, read little-endian.
        int centralDirectory = apk.getInt(eocd + 16);
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // The size field counts everything after itself: the 8-byte pair length, the 4-byte ID,
        // the value, the repeated 8-byte size and the 16-byte magic. For huawei,
        // {"channel":"huawei"} is 20 bytes, so size is 56 and the block is 64 bytes.
        int size = 8 + 4 + value.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate(8 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The single pair's length prefix, 4 plus the value length, covers the ID and the value.
        // The block closes with the size repeated and the 16-byte magic.
        block.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The block is placed directly before the central directory, so the directory's recorded
        // offset moves forward by the block length (64 bytes for huawei).
        apk.putInt(eocd + 16, centralDirectory + block.capacity());
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        // The entries up to the old directory offset come first, then the block, then the central
        // directory and the end record with only its offset patched.
        signed.write(apk.array(), 0, centralDirectory);
        signed.write(block.array());
        signed.write(apk.array(), centralDirectory, apk.limit() - centralDirectory);
        return signed.toByteArray();
    }
}
