/*
 * Shows one bundled image full screen and lets the user save it, set it as wallpaper, or share it
 * generally or with one of two named packages. Glide decodes the image into the bitmap field. Each
 * button sets the action string, and performAction first decides whether to preload an app open
 * ad, then runs the action. Most actions go through saveImage, which writes the bitmap to a
 * private file and puts its content Uri in shareUri.
 */
package com.sytenia.s20.theme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.main.WallpaperSaver;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytenia.s20.theme.MyApplication;
import com.theme.galaxys20.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FullScreenImageActivity extends Activity implements View.OnClickListener, EasyPermissions.PermissionCallbacks
{
	/**
	 * Storage permissions checked before saving; onClick skips the check on Android 10 and later.
	 */
	public static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE"};

    public Bitmap bitmap;
    public MyApplication app;
    /**
     * One of the action strings set in onClick or onPermissionsGranted. It must be set before
     * performAction runs, since equals and a switch on a null String throw NullPointerException.
     */
    public String action;
    /**
     * Content Uri of the last written file; it stays unchanged when saveImage writes nothing, as
     * while bitmap is still null.
     */
    public Uri shareUri;
    public Uri savedUri;
    public String imageName;
    public FullScreenImageActivity self;

	public FullScreenImageActivity()
	{
		bitmap = null;
	}

	/**
	 * Writes the bitmap into the Wallpapers folder under the app's files directory and points
	 * shareUri at it. When showSetWallpaperSection is true, it then opens a "Set as" chooser. If
	 * the write fails, the user sees a toast and the activity finishes.
	 */
	public final void saveImage(boolean showSetWallpaperSection)
	{
		if(null != bitmap)
		{
			File file = null;

			try
			{
				final File imgDir = new File(getFilesDir(), "Wallpapers");

				if(! imgDir.exists()) imgDir.mkdirs();

				// The name is always the same, so each call overwrites the last file. The data is
				// JPEG whatever the image's name, so the file is named dummy.jpg.
				file = new File(imgDir, "dummy.jpg");
				try(final FileOutputStream fos = new FileOutputStream(file))
				{
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
				}
			}
			catch(Exception e)
			{
				Toast.makeText(this, "Something went wrong!", Toast.LENGTH_LONG).show();
				finish();
				e.printStackTrace();
				file = null;
			}

			if(null != file)
			{
				// The authority must match a FileProvider declared for this package; otherwise
				// getUriForFile throws IllegalArgumentException.
				shareUri = FileProvider.getUriForFile(self, getPackageName() + ".fileprovider", file);

				if(showSetWallpaperSection)
				{
					try
					{
						final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.setDataAndType(shareUri, "image/*");
						intent.putExtra("mimeType", "image/*");
						// The read grant lets whichever app is picked open the private file
						// through its content Uri.
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						self.startActivityForResult(Intent.createChooser(intent, "Set as:"), 12);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

    @Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only a chooser result for request 12 with RESULT_OK shows the toast; a cancel shows
		// nothing.
		if(requestCode == 12 && resultCode == RESULT_OK)
			Toast.makeText(this, "Wallpaper applied successfully", Toast.LENGTH_LONG).show();
	}

    @Override
	public final void onBackPressed()
	{
		// After an ad has been shown, the saved ad count goes back to 0 and hasShownAd is cleared,
		// so the next return to the foreground may show an ad again. Only in this case is the
		// result set to RESULT_OK.
		if(app.adManager.hasShownAd)
		{
			setResult(RESULT_OK);
			AppUtils.saveAdCount(self, 0);
			app.adManager.hasShownAd = false;
		}

		finish();
		overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
	}

    public final void performAction()
    {
        if(!MainActivity.isAdRemoved)
        {
            // No ad is loaded when there is no network, when an ad is showing or has already been
            // shown, or when the action is a save.
            if(AppUtils.isNetworkAvailable(this) && !app.adManager.isShowingAd && !app.adManager.hasShownAd && !action.equals("save_wallpaper"))
            {
                final long timeSpan = AppUtils.getMinutesSince(AppUtils.getSavedTime(app));

                // When no time is saved or timeSpan is above 60, the current time is stored under
                // setTime and the shown count is reset to 0, both in memory and in storage.
                if(AppUtils.getSavedTime(app).isEmpty() || timeSpan > 60)
                {
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    final String time = dateFormat.format(Calendar.getInstance().getTime());
                    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
                    final SharedPreferences.Editor editor = pref.edit();
                    editor.putString("setTime", time);
                    editor.apply();
                    MainActivity.adShownCount = 0;
                    AppUtils.saveAdShownCount(app, 0);
                }

                // Example: with timeSpan 30, an adShownCount of 1 loads an ad and a count of 2
                // does not. With timeSpan 61 an ad always loads, and the count was just reset
                // above.
                if((timeSpan <= 60 && MainActivity.adShownCount < 2) || timeSpan > 60)
                    app.adManager.loadAd(app.currentActivity);
            }
        }

		switch(action)
        {
            case "set_wallpaper": saveImage(true); break;
            // When saveImage writes nothing, shareImage receives the previous shareUri, which is
            // null on first use.
            case "share_wallpaper": saveImage(false); AppUtils.shareImage(self, shareUri, null); break;
            case "save_wallpaper": new Thread(new WallpaperSaver(self)).start(); break;
            case "share_instagram":
            {
                final String INSTAGRAM_PACKAGE = "com.instagram.android";
                boolean installed = false;

                // getApplicationInfo throws NameNotFoundException when the package is not
                // installed, which leaves installed false.
                try
                {
                    getPackageManager().getApplicationInfo(INSTAGRAM_PACKAGE, 0);
                    installed = true;
                }
                catch(PackageManager.NameNotFoundException e) { }

                if(installed)
                {
                    saveImage(false);
                    AppUtils.shareImage(self, shareUri, INSTAGRAM_PACKAGE);
                }
                else
                    Toast.makeText(self, "App not found", Toast.LENGTH_LONG).show();
                break;
            }
            case "share_whatsapp":
            {
                final String WHATSAPP_PACKAGE = "com.whatsapp";
                boolean installed = false;

                try
                {
                    getPackageManager().getApplicationInfo(WHATSAPP_PACKAGE, 0);
                    installed = true;
                }
                catch(PackageManager.NameNotFoundException e) { }

                if(installed)
                {
                    saveImage(false);
                    AppUtils.shareImage(self, shareUri, WHATSAPP_PACKAGE);
                }
                else
                    Toast.makeText(self, "App not found", Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.fab_save:
				// Below Android 10, if either storage permission is missing, the save waits for
				// the permission result with request code 10 instead of running now.
				if(!EasyPermissions.hasPermissions(this, PERMISSIONS) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
				{
					EasyPermissions.requestPermissions(self, this.getString(R.string.rationale_storage),
							10, PERMISSIONS);
					return;
				}

				action = "save_wallpaper";
				break;
			case R.id.fab_set_wallpaper:
				action = "set_wallpaper";
				break;
			case R.id.fab_share:
				action = "share_wallpaper";
				break;
			case R.id.fab_whatsapp_share:
				action = "share_whatsapp";
				break;
			case R.id.fab_instagram_share:
				action = "share_instagram";
				break;
			default:
				return;
		}

		performAction();
	}

    @Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_screen_view);
        self = this;
        app = (MyApplication)getApplication();

		final Window w = getWindow();
		// Lets the window extend past the screen edges. With the stable and fullscreen layout
		// flags below, the image draws under the transparent status and navigation bars.
		w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		// Each window call has its own try, so an exception caught in one is logged and the next
		// call still runs.
		try { if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); }
		catch(Exception e) { e.printStackTrace(); }

		try { w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); }
		catch(Resources.NotFoundException e) { e.printStackTrace(); }

		try { if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) w.setStatusBarColor(getResources().getColor(android.R.color.transparent)); }
		catch(Resources.NotFoundException e) { e.printStackTrace(); }

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this.getWindow().setNavigationBarColor(getResources().getColor(android.R.color.transparent));

		final int resourceId = getIntent().getIntExtra("resource_id", -1);
		imageName = getIntent().getStringExtra("image_name");
		final ImageView iv_fullSize = findViewById(R.id.iv_fullSize);

		// The bitmap arrives later on the main thread, at its original size since the target gives
		// no size. Until then, actions that call saveImage write nothing.
		Glide.with(getApplicationContext()).asBitmap().load(resourceId).into(new CustomTarget<Bitmap>()
		{
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
			{
				bitmap = resource;
				iv_fullSize.setImageBitmap(bitmap);
			}

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) { }
		});

		this.findViewById(R.id.fab_save).setOnClickListener(this);
		this.findViewById(R.id.fab_set_wallpaper).setOnClickListener(this);
		this.findViewById(R.id.fab_share).setOnClickListener(this);
		this.findViewById(R.id.fab_whatsapp_share).setOnClickListener(this);
		this.findViewById(R.id.fab_instagram_share).setOnClickListener(this);
	}

	@Override
	public final void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
	{
		// If the user chose never to be asked again, the app settings screen is offered, since the
		// system prompt will not appear.
		if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)) new AppSettingsDialog.Builder(this).build().show();
		else Toast.makeText(this, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
	{
        // Only the save request is resumed, and only once both permissions are held.
        if(requestCode == 10 && EasyPermissions.hasPermissions(this, PERMISSIONS))
		{
			action = "save_wallpaper";
			performAction();
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
