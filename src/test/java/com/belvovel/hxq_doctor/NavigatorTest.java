/*
 * Drives the navigator channel end to end: each test sends one message, then checks the intent the
 * app started, the screen it opens or the reply it sends. Web view tests reach through the X5 view
 * to the platform WebView so that Robolectric's shadow can record loads, titles and history.
 * Preview tests use picture files from the cache folder, and the verification tests answer the
 * camera permission dialog before any reply arrives.
 */
package com.belvovel.hxq_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.security.realidentity.RPResult;
import com.belvovel.hxq_doctor.identify.IdentifyRnResultActivity;
import com.belvovel.hxq_doctor.uploadimage.PreviewActivity;
import com.belvovel.hxq_doctor.webview.WebViewActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NavigatorTest extends AppTestBase {

    @Test
    public void callPhoneDialsAndStartUpdateOpensTheDownloadPage() {
        // callPhone starts ACTION_DIAL with a tel: data string rather than placing the call;
        // startUpdate answers with a null result and opens the download page with ACTION_VIEW.
        send(NAV + "callPhone", map("phone", "10086"));
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        assertEquals(map("result", null), send(NAV + "startUpdate", null).get(0));
        Intent update = next(activity);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://m.download.example/happy/oside/download.html", update.getDataString());
    }

    @Test
    public void webViewShowsThePageAndItsTitleAndBackWalksTheHistory() {
        WebViewActivity web = openWebView("7");
        android.webkit.WebView child = page(web);
        ShadowWebView page = shadowOf(child);
        assertEquals("https://example.org/a", page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(child, "Doctors");
        assertEquals("Doctors", text(web, R.id.tv_title_name));
        // An empty title falls back to the app label in the title bar.
        page.getWebChromeClient().onReceivedTitle(child, "");
        assertEquals("hxq_doctor", text(web, R.id.tv_title_name));

        page.pushEntryToHistory("https://example.org/a");
        page.pushEntryToHistory("https://example.org/b");
        // With two history entries, the back view calls goBack once and keeps the screen open.
        web.findViewById(R.id.iv_title_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Idling runs the posted work that lets the back view take another click; the second click
        // then finishes the screen.
        idle();
        web.findViewById(R.id.iv_title_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void telLinksDialDddLinksCallGetDoctorAndDownloadsOpenTheBrowser() {
        WebViewActivity web = openWebView("7");
        android.webkit.WebView child = page(web);
        ShadowWebView page = shadowOf(child);
        WebViewClient client = page.getWebViewClient();
        // The client keeps tel: links for the dialer, turns a ddd link into a getDoctor call
        // carrying the header value 7, and returns false for other URLs so the web view loads
        // them.
        assertTrue(client.shouldOverrideUrlLoading(child, "tel:10086"));
        assertEquals("tel:10086", next(web).getDataString());
        assertTrue(client.shouldOverrideUrlLoading(child, "https://example.org/ddd?id=1"));
        assertEquals("javascript:getDoctor(7)", page.getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(child, "https://example.org/list"));
        page.getDownloadListener().onDownloadStart("https://example.org/app.apk", "", "", "application/octet-stream", 1);
        Intent download = next(web);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.org/app.apk", download.getDataString());

        // With an empty header, the same kind of ddd link is not intercepted.
        WebViewActivity untyped = openWebView("");
        assertFalse(shadowOf(page(untyped)).getWebViewClient()
                .shouldOverrideUrlLoading(page(untyped), "https://example.org/ddd"));
    }

    @Test
    public void startPreviewPictureShowsThePicture() throws IOException {
        File picture = picture(Color.RED, "preview.png");
        // The single sent path gives a one-page preview, so the label reads 1/1 and the first
        // page's ImageView holds the red picture's pixels.
        send(NAV + "startPreviewPicture", map("filePaths", new ArrayList<>(List.of(picture.getPath()))));
        PreviewActivity preview = launch(PreviewActivity.class, next(activity));
        assertEquals("1/1", text(preview, R.id.tv_des));
        ImageView page = (ImageView) ((ViewPager) preview.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals(Color.RED, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(50, 50));
    }

    @Test
    public void previewSelectionStopsAtTheLimit() throws IOException {
        ImageItem shown = new ImageItem();
        shown.path = picture(Color.RED, "limit.png").getPath();
        send(NAV + "startPreviewPicture", map("filePaths", new ArrayList<>(List.of(shown.path))));
        PreviewActivity preview = launch(PreviewActivity.class, next(activity));
        CheckBox select = preview.findViewById(R.id.cb_check);
        ImagePicker.g().f(1);
        // The first click must leave the selection holding just the shown picture and the second
        // must empty it again.
        select.performClick();
        assertEquals(List.of(shown), ImagePicker.g().l());
        select.performClick();
        assertTrue(ImagePicker.g().l().isEmpty());

        // After the picker call below, a further click must be refused: the box stays unchecked
        // and the limit toast is shown.
        ImagePicker.g().a(0, new ImageItem(), true);
        select.performClick();
        assertFalse(select.isChecked());
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(ImagePicker.g().a(shown));
    }

    @Test
    public void startVerifyAsksForTheCameraAndAnswersWithTheVerificationCode() {
        // startVerify first asks for the camera, so nothing is replied until the dialog is
        // answered. After granting, the reply's state is compared as a long because the decoded
        // reply carries the code as one.
        List<Object> replies = send(NAV + "startVerify", map("token", "token-1"));
        assertTrue(replies.isEmpty());
        answerPermissions(true);
        assertEquals(map("state", (long) RPResult.AUDIT_NOT.code), result(replies));
    }

    @Test
    public void verifyWithoutCameraNeverAnswersAndWithoutATokenAnswersNotVerified() {
        List<Object> replies = send(NAV + "startVerify", map("token", "token-1"));
        // A refused camera only shows the toast and never replies; once the camera is granted, a
        // call with an empty token answers at once with the AUDIT_NOT code.
        answerPermissions(false);
        assertTrue(replies.isEmpty());
        assertEquals("相机权限未开启，请到设置中开启", ShadowToast.getTextOfLatestToast());
        grant(Manifest.permission.CAMERA);
        assertEquals(map("state", (long) RPResult.AUDIT_NOT.code), result(send(NAV + "startVerify", map("token", ""))));
    }

    @Test
    public void identifyResultScreenVerifiesAgainAndItsBackViewsCloseIt() {
        IdentifyRnResultActivity screen = launch(IdentifyRnResultActivity.class,
                new Intent(activity, IdentifyRnResultActivity.class).putExtra("token", "token-1"));
        assertEquals("实名认证", text(screen, R.id.tv_title_name));
        // Tapping the re-face view starts verification again, which shows up in the RPVerify log;
        // the screen stays open afterwards.
        screen.findViewById(R.id.iv_reFace).performClick();
        // The SDK got the screen's token: without one it reports code -2.
        assertTrue(logged("RPVerify", "未认证，具体原因可通过code来区分（code取值参见错误码说明）code=-1"));
        assertFalse(screen.isFinishing());
        idle();
        screen.findViewById(R.id.tv_back_left).performClick();
        assertTrue(screen.isFinishing());

        // Built without the token extra, the screen still closes from the title bar's back view
        // once idling has let it take clicks.
        IdentifyRnResultActivity other = Robolectric.buildActivity(IdentifyRnResultActivity.class).setup().get();
        idle();
        other.findViewById(R.id.iv_title_back).performClick();
        assertTrue(other.isFinishing());
    }

    private WebViewActivity openWebView(String type) {
        // The header value becomes the web screen's type, which decides whether ddd links are
        // intercepted.
        send(NAV + "startWebView", map("url", "https://example.org/a", "header", type));
        return launch(WebViewActivity.class, next(activity));
    }

    /** The platform WebView that the X5 view hands its work on to. */
    private static android.webkit.WebView page(WebViewActivity web) {
        return (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.webview_content)).getChildAt(0);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
