/*
 * Runs the picker flows behind startPhoto, startAlbums and startMultiplyAlbums against a fake
 * MediaStore provider. Each test sends the message, then walks the chain of screens by launching
 * every captured intent in turn (BlankActivity, ImageGridActivity, ImageCropPActivity) and carries
 * each screen's result back to the one that started it with returnResult, until the reply reaches
 * the Dart side. The permission tests check the toasts and that no screen starts.
 */
package com.belvovel.hxq_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovel.hxq_doctor.uploadimage.BlankActivity;
import com.belvovel.hxq_doctor.uploadimage.ImageCropPActivity;
import com.belvovel.hxq_doctor.uploadimage.ImageGridActivity;
import com.lzy.imagepicker.ImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class PictureTest extends AppTestBase {

    @Before
    public void registerMedia() {
        // Registering Media under the MediaStore authority makes content queries on MediaStore
        // URIs list the paths each test sets in Media.paths.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void startPhotoTakesAPictureAndAnswersWithItsCompressedFile() throws IOException {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions already granted, no permission dialog comes first and the next
        // started activity is BlankActivity.
        List<Object> replies = send(NAV + "startPhoto", map("clip", false));
        BlankActivity blank = launch(BlankActivity.class, next(activity));
        Intent gridRequest = next(blank);
        ImageGridActivity grid = launch(ImageGridActivity.class, gridRequest);
        Intent camera = next(grid);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A noisy picture, too large to be kept as it is.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // Seeded random pixels keep the run repeatable, and noise compresses poorly, so the file
        // stays large.
        int[] noise = new Random(1).ints(1600 * 1200).toArray();
        photo.setPixels(noise, 0, 1600, 0, 0, 1600, 1200);
        // The photo is written before the capture result is delivered, as a camera would have
        // done.
        File taken = picture(photo, ImagePicker.g().n());

        // The capture result comes with no data intent; the grid must then finish, and its result
        // is carried back to the blank screen.
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(grid.isFinishing());
        returnResult(grid, blank, gridRequest);
        String path = (String) ((List<?>) result(replies).get("filePaths")).get(0);
        // The answer points at a compressed copy rather than the taken file, and the copy is 800
        // pixels wide; inJustDecodeBounds reads only the size without decoding pixels.
        assertNotEquals(taken.getPath(), path);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(800, size.outWidth);
        assertTrue(blank.isFinishing());
    }

    @Test
    public void startAlbumsCropsThePickedPictureUnderTheFrame() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A green border round a red left half and a blue right half.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // Red covers x 20 to 50 and blue x 50 to 80, both for y 20 to 80, leaving a 20-pixel green
        // border.
        canvas.drawRect(20, 20, 50, 80, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(50, 20, 80, 80, paint);
        Media.paths = new String[]{picture(bitmap, new File(activity.getCacheDir(), "album.png")).getPath()};
        List<Object> replies = send(NAV + "startAlbums", map("clip", true));
        BlankActivity blank = launch(BlankActivity.class, next(activity));
        Intent gridRequest = next(blank);
        ImageGridActivity grid = launch(ImageGridActivity.class, gridRequest);
        // With clip set, tapping the first cell leads on to the crop screen.
        cell(grid, 0).performClick();

        // The frame is half the fitted picture's width: its middle, 25..75, is cropped.
        ImagePicker.g().c(160);
        ImagePicker.g().b(160);
        Intent cropRequest = next(grid);
        ImageCropPActivity crop = launch(ImageCropPActivity.class, cropRequest);
        // Idling runs the work posted by the rotate click before OK is pressed.
        crop.findViewById(R.id.iv_rotate).performClick();
        idle();
        crop.findViewById(R.id.btn_ok).performClick();
        // The save runs on its own thread and reports on the main looper, so the loop sleeps and
        // idles in turns, at most 500 rounds of 10 ms, until the crop screen finishes.
        for (int i = 0; i < 500 && !crop.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Results are handed back innermost first, crop to grid and then grid to blank, and only
        // then does the reply appear.
        returnResult(crop, grid, cropRequest);
        returnResult(grid, blank, gridRequest);

        Bitmap cropped = BitmapFactory.decodeFile((String) ((List<?>) result(replies).get("filePaths")).get(0));
        // The saved crop is a 1000-pixel square regardless of the frame's size on screen.
        assertEquals(1000, cropped.getWidth());
        assertEquals(1000, cropped.getHeight());
        // Turned a quarter clockwise, red is on top and blue below; no green border is left.
        assertColor(Color.RED, cropped.getPixel(20, 20));
        assertColor(Color.RED, cropped.getPixel(980, 20));
        assertColor(Color.BLUE, cropped.getPixel(20, 980));
        assertColor(Color.BLUE, cropped.getPixel(980, 980));
    }

    @Test
    public void startMultiplyAlbumsAnswersOnceWithEveryPickedPicture() throws IOException {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Media.paths = new String[]{picture(Color.RED, "a.png").getPath(), picture(Color.GREEN, "b.png").getPath(),
                picture(Color.BLUE, "c.png").getPath()};
        // amount caps how many pictures may be ticked.
        List<Object> replies = send(NAV + "startMultiplyAlbums", map("amount", 2));
        BlankActivity blank = launch(BlankActivity.class, next(activity));
        Intent gridRequest = next(blank);
        ImageGridActivity grid = launch(ImageGridActivity.class, gridRequest);
        check(grid, 0);
        check(grid, 2);
        // The third tick is over the limit of two, so only cells 0 and 2 stay ticked and the
        // button shows 2 of 2.
        check(grid, 1);
        assertEquals("完成(2/2)", ((TextView) grid.findViewById(R.id.btn_ok)).getText().toString());
        grid.findViewById(R.id.btn_ok).performClick();
        returnResult(grid, blank, gridRequest);
        // Exactly one reply carries both paths, in the order they were ticked.
        assertEquals(1, replies.size());
        assertEquals(List.of(Media.paths[0], Media.paths[2]), result(replies).get("filePaths"));
    }

    @Test
    public void onFirstUseThePickerOpensOnceStorageIsGranted() {
        // Without storage granted, the permission dialog comes first; granting it starts
        // BlankActivity and shows no toast.
        send(NAV + "startAlbums", map("clip", false));
        answerPermissions(true);
        assertEquals(BlankActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedPermissionsShowTheToastAndStartNothing() {
        send(NAV + "startAlbums", map("clip", false));
        answerPermissions(false);
        // Each refused dialog shows the toast for its own permission, and nothing is started after
        // either.
        assertEquals("存储权限未开启，请到设置中开启", ShadowToast.getTextOfLatestToast());
        send(NAV + "startPhoto", map("clip", false));
        answerPermissions(false);
        assertEquals("相机权限未开启，请到设置中开启", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void blankScreenClosesOnCancelAndWaitsOnOtherResults() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Object> replies = send(NAV + "startAlbums", map("clip", false));
        BlankActivity blank = launch(BlankActivity.class, next(activity));
        Intent gridRequest = next(blank);
        // An OK result with an empty intent leaves the blank screen waiting; only the grid's back
        // button, carried back as its result, finishes it, and no reply is sent.
        shadowOf(blank).receiveResult(gridRequest, Activity.RESULT_OK, new Intent());
        assertFalse(blank.isFinishing());
        ImageGridActivity grid = launch(ImageGridActivity.class, gridRequest);
        grid.findViewById(R.id.btn_back).performClick();
        returnResult(grid, blank, gridRequest);
        assertTrue(blank.isFinishing());
        assertTrue(replies.isEmpty());
    }

    private static void returnResult(Activity from, Activity to, Intent request) {
        // Delivers the result code and intent that from set before finishing as the answer to
        // request, as the system would.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static android.view.View cell(ImageGridActivity grid, int position) {
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        // Only cells already laid out have view holders, so the position must be on screen or this
        // throws.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ticks the cell's check box, as in multi-select. */
    private static void check(ImageGridActivity grid, int position) {
        ((ViewGroup) cell(grid, position)).getChildAt(1).performClick();
        // Idling runs work posted by the tick before the next tick.
        idle();
    }

    private static void assertColor(int expected, int actual) {
        // Each channel may differ by 40, allowing for JPEG loss and scaling.
        assertEquals(Color.red(expected), Color.red(actual), 40);
        assertEquals(Color.green(expected), Color.green(actual), 40);
        assertEquals(Color.blue(expected), Color.blue(actual), 40);
    }

    /** The MediaStore: one image row a path. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can set the rows before the picker queries the provider.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection; each path fills the first column of its own
            // row, and the selection, arguments and order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * Media is read-only: the type lookup returns null, and insert, delete and update change
         * nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
