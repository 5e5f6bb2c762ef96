package support;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The media scan of a saved wallpaper needs no follow-up.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
