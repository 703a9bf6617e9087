/*
 * Lets the user take a profile picture with the camera app or pick one from the gallery, then
 * preview it, rotate it in 90-degree steps and save what the preview view shows as a JPEG in the
 * app's files directory. onCreate works out the target file name and may start an acquisition at
 * once. onActivityResult puts the returned image into mPreviewBitmap, the shared state that the
 * rotate button and showPreview read. The add button renders the preview view to a bitmap, writes
 * it and finishes. onStart and onStop attach and detach the button drawables, and a result that
 * leaves no preview bitmap closes the screen.
 */
package com.obrolio.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProfileCameraActivity extends AppCompatActivity
{
    private Context context;
    private BigBlueLogger bigBlueLogger;
    private int sdkVersion; // used for graphical resource access
    /**
     * Relative name of the file that savePreview writes under getFilesDir(); savePreview checks
     * that it resolves inside that directory.
     */
    private String savedFileName;
    /**
     * onActivityResult compares these request codes to tell a gallery result from a camera result.
     */
    private int REQUEST_CODE_GALLERY = 2;
    private int REQUEST_CODE_ALT_CAM = 3;
    private int PROFILE_TYPE_CAMERA = 1;
    private int PROFILE_TYPE_GALLERY = 2;
    // Buttons
    private ImageButton mCancelButton;
    private ImageButton mGalleryButton;
    private ImageButton mCameraButton;
    private ImageButton mAddButton;
    private ImageButton mRotateButton;
    // Preview Image
    private TouchImageView mPreviewImage;
    /**
     * Current image, null until an acquisition succeeds; each rotate tap replaces it, and
     * onActivityResult closes the screen if it is still null after a failed result.
     */
    public Bitmap mPreviewBitmap = null;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_camera);

        ((BigBlue) getApplication()).getTracker();

        this.context = this;
        sdkVersion = Build.VERSION.SDK_INT;
        BigBlueUser bbu = ((BigBlue)getApplication()).getBigBlueUser();
        bigBlueLogger = ((BigBlue) getApplication()).getBigBlueLogger();
        bigBlueLogger.logMessage(1, "Profile Camera screen");
        // Default file name is derived from the profile id; an intent extra may override it
        savedFileName = Utils.getProfileName(bbu.getDataString(BigBlueDatum.PROFILE_ID));
        bigBlueLogger.logMessage(1, "SCREEN: Profile Camera loaded");

        Intent intent = getIntent();

        // The extra takes precedence over the name derived from the profile id.
        if (intent.hasExtra("imageFileName"))
        {
            savedFileName = intent.getStringExtra("imageFileName");
        }

        // Create views after required data available
        createViews();

        Bundle params = new Bundle();

        FirebaseAnalytics fbAnalytics = FirebaseAnalytics.getInstance(this);
        fbAnalytics.logEvent("Profile_Camera_Screen", params);

        // "camera" or "gallery" starts that acquisition right away; any other value leaves the
        // screen waiting for a button tap.
        if (intent.hasExtra("acquisition"))
        {
            if (intent.getStringExtra("acquisition").equals("camera"))
            {
                requestCameraImage();
            }
            else if (intent.getStringExtra("acquisition").equals("gallery"))
            {
                requestGalleryImage();
            }
        }
    }

    /**
     * Drawables are set here and cleared in onStop, so the buttons hold their icons only while the
     * screen is visible.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        initializeViews(true); // invisible becomes visible
        bigBlueLogger.logMessage(1, "Profile Camera screen visible");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        initializeViews(false); // visible becomes invisible
        bigBlueLogger.logMessage(1, "Profile Camera screen not visible");
    }

    /**
     * Must run before initializeViews, which uses these fields; onCreate calls it before onStart
     * can run.
     */
    private void createViews()
    {
        // Button creation
        mCancelButton = findViewById(R.id.cancel_button);
        mCancelButton.setOnClickListener(mCancelClickListener);
        mGalleryButton = findViewById(R.id.gallery_button);
        mGalleryButton.setOnClickListener(mGalleryClickListener);
        mCameraButton = findViewById(R.id.camera_button);
        mCameraButton.setOnClickListener(mCameraClickListener);
        mAddButton = findViewById(R.id.add_button);
        mAddButton.setOnClickListener(mAddClickListener);
        mRotateButton = findViewById(R.id.rotate_button);
        mRotateButton.setOnClickListener(mRotateClickListener);

        // Preview Image Creation
        mPreviewImage = findViewById(R.id.preview_image);
    }

    /*
    Initializes or nullifies assets for Activity Views.

    Keyword Arguments:
    initialize -- True toggles pictures on. False toggles pictures off.
     */
    private void initializeViews(boolean initialize)
    {
        // Toggles each button's drawable on and off

        if (initialize)
        {
            mCancelButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),
                    sdkVersion,
                    R.drawable.cancel_icon_cropped));
        }
        else
        {
            mCancelButton.setImageDrawable(null);
        }
        if (initialize)
        {
            mGalleryButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),
                    sdkVersion,
                    R.drawable.photos_icon_cropped));
        }
        else
        {
            mGalleryButton.setImageDrawable(null);
        }
        if (initialize)
        {
            mCameraButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),
                    sdkVersion,
                    R.drawable.camera_icon_cropped));
        }
        else
        {
            mCameraButton.setImageDrawable(null);
        }
        mRotateButton = findViewById(R.id.rotate_button);
        if (initialize)
        {
            mRotateButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),
                    sdkVersion,
                    R.drawable.rotate_camera_icon));
        }
        else
        {
            mRotateButton.setImageDrawable(null);
        }
        if (initialize)
        {
            mAddButton.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),
                    sdkVersion,
                    R.drawable.check_icon_cropped));
        }
        else
        {
            mAddButton.setImageDrawable(null);
        }
        ImageView previewCircleFilter = findViewById(R.id.preview_circle_filter);
        if (initialize)
        {
            previewCircleFilter.setImageDrawable(Utils.getDrawableGeneric(getApplicationContext(),
                    sdkVersion,
                    R.drawable.camera_crop));
        }
        else
        {
            previewCircleFilter.setImageDrawable(null);
        }
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    private View.OnClickListener mCancelClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };
    private View.OnClickListener mGalleryClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            requestGalleryImage();
        }
    };

    /**
     * ACTION_GET_CONTENT with an image type lets any content provider return an image URI; the
     * result comes back to onActivityResult under REQUEST_CODE_GALLERY.
     */
    private void requestGalleryImage()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering on; width and height swap on a
     * quarter turn, so a 400x300 source gives 300x400 for 90.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private View.OnClickListener mCameraClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            requestCameraImage();
        }
    };
    /**
     * Finishes even when the save fails; the caller sees RESULT_OK only if savePreview reached its
     * setResult call.
     */
    private View.OnClickListener mAddClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            savePreview();
            finish();
        }
    };
    private View.OnClickListener mRotateClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Nothing has been loaded yet, so there is nothing to rotate.
            if (mPreviewBitmap == null)
            {
                return;
            }
            // Each tap turns the current bitmap another 90 degrees clockwise; four taps restore
            // the original orientation.
            mPreviewBitmap = rotateBitmap(mPreviewBitmap, 90);
            mPreviewImage.setImageBitmap(mPreviewBitmap);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_GALLERY)
        {
            if (resultCode == RESULT_OK)
            {
                bigBlueLogger.logMessage(1, "Gallery acquisition returned OK");
                // readBitmap returns null if the URI cannot be opened or decoded, and this branch
                // returns before the empty-preview check below.
                mPreviewBitmap = readBitmap(data.getData());
                showPreview(PROFILE_TYPE_GALLERY);
                return;
            }
            else
            {
                bigBlueLogger.logMessage(2, "Gallery acquisition failed " + resultCode);
            }
        }

        else if (requestCode == REQUEST_CODE_ALT_CAM)
        {
            if (resultCode == RESULT_OK)
            {
                // A missing photo leaves this block and falls through to the empty-preview check below
                cameraAcquisition:
                {
                    bigBlueLogger.logMessage(1, "Camera acquisition returned OK");
                    // Without EXTRA_OUTPUT the camera app returns its picture as a small bitmap
                    // under the "data" extra; a missing intent or extra leaves photo null.
                    Bundle extras = data == null ? null : data.getExtras();
                    Bitmap photo = extras == null ? null : (Bitmap) extras.get("data");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                    try
                    {
                        // A null photo throws here, and the outer catch breaks out of the block;
                        // the quality value does not change lossless PNG output.
                        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        // Named by the current time in milliseconds at the external storage root;
                        // createNewFile returns false if that name already exists.
                        File thumbnailFile = new File(
                                Environment.getExternalStorageDirectory(),
                                System.currentTimeMillis() + ".png");
                        try
                        {
                            if (thumbnailFile.createNewFile())
                            {
                                FileOutputStream fo = new FileOutputStream(thumbnailFile);
                                fo.write(bytes.toByteArray());
                                fo.close();
                            }
                            else
                            {
                                bigBlueLogger.logMessage(2, "Camera acquisition file creation failed");
                                // The preview is still shown without the thumbnail file.
                            }
                        }
                        catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                            bigBlueLogger.logMessage(2, "Camera acquisition threw FileNotFoundException");
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            bigBlueLogger.logMessage(2, "Camera acquisition threw IOException");
                        }

                    }
                    catch (NullPointerException e)
                    {
                        e.printStackTrace();
                        bigBlueLogger.logMessage(2, "Camera acquisition threw NullPointerException");
                        // Jumps past the preview update to the empty-preview check, which closes
                        // the screen unless an earlier image is still shown.
                        break cameraAcquisition;
                    }
                    // The preview is replaced whether or not the thumbnail file was written.
                    mPreviewBitmap = photo;
                    showPreview(PROFILE_TYPE_CAMERA);
                    return;
                }
            }
            else
            {
                bigBlueLogger.logMessage(2, "Camera request failed " + resultCode);
            }
        }
        // Reached after a cancelled or failed result, or a camera result with no photo; for
        // example, opening with acquisition "camera" and cancelling leaves the bitmap null and
        // closes the screen, while a failed second attempt keeps the first image.
        if (mPreviewBitmap == null)
        {
            finish();
        }
    }

    public void showPreview(int requestCode)
    {
        // requestCode does not change what is shown; both camera and gallery results display
        // mPreviewBitmap the same way.
        mPreviewImage.setImageBitmap(mPreviewBitmap);
        mPreviewImage.setScrollPosition(0.5F, 0.5F);
    }


    /**
     * No EXTRA_OUTPUT is set, so onActivityResult reads the photo from the result's "data" extra.
     */
    private void requestCameraImage()
    {
        // Sets up an image capture API call.
        Intent altCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Makes the request for the image.
        startActivityForResult(altCaptureIntent, REQUEST_CODE_ALT_CAM);
    }

    /**
     * Saves the rendered preview view, not mPreviewBitmap, so the saved picture is whatever the
     * view shows after the user's rotation and positioning.
     */
    private void savePreview()
    {
        Bitmap bitmap;
        bitmap = screenShot(mPreviewImage);

        try
        {
            File filesDir = getFilesDir();
            File previewFileCircle = new File(filesDir.toString(), savedFileName);
            String basePath = filesDir.getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." and links, so a name such as "../shared_prefs/a"
            // resolves outside filesDir and is rejected without setResult; the trailing separator
            // stops a sibling directory such as "files2" from passing the prefix test.
            if (!previewFileCircle.getCanonicalPath().startsWith(basePath))
            {
                bigBlueLogger.logMessage(2, "Profile save file name is outside the files directory");
                return;
            }
            OutputStream outputStreamCircle = new FileOutputStream(previewFileCircle);

            // Quality 30 trades image detail for a small file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStreamCircle);
            outputStreamCircle.flush();
            outputStreamCircle.close();

            // Set only after the write completes; each catch below leaves the result at its
            // default.
            setResult(RESULT_OK);
        }
        catch (FileNotFoundException e)
        {
            bigBlueLogger.logMessage(2, "Profile save threw FileNotFoundException");
            e.printStackTrace();
        }
        catch (IOException e)
        {
            bigBlueLogger.logMessage(2, "Profile save threw IOException");
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            bigBlueLogger.logMessage(2, "Profile save threw NullPointerException");
            e.printStackTrace();
        }

    }

    /**
     * RGB_565 stores 2 bytes per pixel with no alpha, so a 1080x1080 view gives a 2,332,800-byte
     * bitmap; the view must already be laid out, because a zero width or height makes createBitmap
     * throw.
     */
    public Bitmap screenShot(View view)
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Opens the URI through the content resolver and decodes it at reduced size; returns null if
     * opening or decoding fails.
     */
    public Bitmap readBitmap(Uri selectedImage)
    {
        Bitmap bm = null;
        AssetFileDescriptor fileDescriptor = null;

        // Factor by which to reduce input image to lessen memory footprint
        final int IMAGE_DIM_DIVISOR = 5;

        // Sets up a BitmapFactory specifying a sample factor of 'IMAGE_DIM_DIVISOR'
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two, so 5 acts as 4: a 4000x3000
        // image decodes to 1000x750.
        options.inSampleSize = IMAGE_DIM_DIVISOR;
        try
        {
            // If opening fails, fileDescriptor stays null, and the finally block then throws
            // NullPointerException, which is caught and logged before null is returned.
            fileDescriptor = this.getContentResolver().openAssetFileDescriptor(selectedImage, "r");
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs even after a failed open, so both outcomes pass through this single
            // decode-and-close path.
            try
            {
                // Gets a low res bitmap from a raw file and closes the file descriptor
                bm = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                fileDescriptor.close();
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
                bigBlueLogger.logMessage(2, "Bitmap acquisition threw NullPointerException");
            }
            catch (IOException e)
            {
                e.printStackTrace();
                bigBlueLogger.logMessage(2, "Bitmap acquisition threw IOException");
            }
        }
        return bm;
    }
}
