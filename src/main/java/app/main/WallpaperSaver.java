/*
 * Saves FullScreenImageActivity's current bitmap as a JPEG in a Pictures subfolder named after the
 * app, then reports the outcome with a Toast. On API 29 and later it writes into a new MediaStore
 * row. Earlier versions write a File under the public Pictures directory and ask the media scanner
 * to index it. The resulting Uri, or null on failure, is kept in activity.savedUri and chooses the
 * message.
 */
package app.main;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sytenia.s20.theme.activity.FullScreenImageActivity;
import com.sytenia.s20.theme.activity.MainActivity;
import com.theme.galaxys20.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.util.AppUtils;
import support.ScanCompletedListener;

public final class WallpaperSaver implements Runnable {

    public final FullScreenImageActivity activity;

    public WallpaperSaver(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With no bitmap or no image name nothing is saved and no Toast is shown; the name is used
        // unchanged as the file name, with no extension added.
        if (activity.bitmap == null || activity.imageName == null || activity.imageName.isEmpty()) return;

        Context context = activity.self;
        Bitmap bitmap = activity.bitmap;
        String appName = activity.getString(R.string.app_name);
        String fileName = activity.imageName;
        Uri savedUri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later save through MediaStore
            String relativePath = Environment.DIRECTORY_PICTURES + "/" + appName;
            // RELATIVE_PATH places the file under Pictures/<app_name>; for an app_name of MyApp
            // that is Pictures/MyApp.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            ContentResolver resolver = context.getContentResolver();
            // insert can return null; then nothing is written, savedUri stays null, and the error
            // Toast appears.
            Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertedUri != null) {
                try (OutputStream out = resolver.openOutputStream(insertedUri)) {
                    if (out != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    savedUri = insertedUri;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (bitmap != null) {
            String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + appName;
            File file = new File(saveDir);
            if (!file.exists()) {
                file.mkdirs();
                try {
                    // This broadcast covers only the newly created folder. Any failure here, such
                    // as FileProvider throwing for a path outside its configured roots, is printed
                    // and the save goes on.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File imageFile = new File(file, fileName);
            try (OutputStream fos = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                // savedUri is set only after compress and flush finish, so any exception leaves it
                // null; the Uri uses the package's .fileprovider authority.
                savedUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MediaScannerConnection.scanFile(context,
                    new String[]{imageFile.toString()},
                    null,
                    new ScanCompletedListener());
        }

        // The result is stored on the activity before posting, so the UI-thread Runnable reads
        // this run's outcome.
        activity.savedUri = savedUri;
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (activity.savedUri != null) {
                    Toast.makeText(activity.self, "Wallpaper saved to gallery", Toast.LENGTH_LONG).show();

                    // A successful save passes 3 to AppUtils.saveAdCount unless ads are removed; a
                    // failed save leaves it untouched.
                    if (!MainActivity.isAdRemoved) {
                        AppUtils.saveAdCount(activity.self, 3);
                    }
                } else {
                    Toast.makeText(activity.self, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
