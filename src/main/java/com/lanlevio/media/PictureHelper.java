/*
 * Picks an image from the gallery and loads it as a bitmap that fits inside a requested width and
 * height. getGalleryPicture starts a picker through the caller's ActivityStarter and returns a
 * handler. The caller must forward the activity result to that handler, which turns the content
 * URI into a file path and runs prepare. prepare decodes once for bounds only, subsamples by a
 * power of two, applies the EXIF rotation, and then scales the image to fit the box with
 * resizeKeepingRatio.
 */
package com.lanlevio.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class PictureHelper {

	private static final String TAG = PictureHelper.class.getSimpleName();

	private final Context context;
	private final int requestCamera;
	private final int selectFile;

	public PictureHelper(Context context) {
		// Uses 1 and 2 as the request codes.
		this(context, 1, 2);
	}

	public PictureHelper(Context context, int requestCamera, int selectFile) {
		this.context = context;
		this.requestCamera = requestCamera;
		this.selectFile = selectFile;
	}

	/**
	 * The implementor is expected to launch the activity result and forward its
	 * result to the {@link ActivityResultHandler#onActivityResult(int, int, Intent) onActivityResult} of the
	 * returned resulthandler.
	 * 
	 * 
	 * @return the activity result handler to handle the result of the activity.
	 */
	public ActivityResultHandler getGalleryPicture(final ActivityStarter starter, final int width, final int height) {
		Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// The returned handler does not check requestCode or resultCode, so the caller must
		// forward only the result of this request.
		starter.startActivityForResult(Intent.createChooser(intent, "Select File"), selectFile);

		return new ActivityResultHandler() {

			// Both fields stay null until onActivityResult succeeds.
			private File file;
			private Bitmap bmp;

			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			private String getPath(Uri uri) {
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor cursor = null;
				try {
					CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
					// Calling loadInBackground directly runs the query on the calling thread.
					cursor = loader.loadInBackground();
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					return cursor.getString(column_index);
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}

			@Override
			public File getResultFile() {
				return file;
			}

			@Override
			public Bitmap getResult() {
				return bmp;
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				try {
					Uri uri = data.getData();
					String path = getPath(uri);
					file = new File(path);
					bmp = prepare(file, width, height);
				} catch (Exception e) {
					// Any failure, such as missing data, no path or a decode error, is only
					// logged, and the result fields keep their earlier values.
					Log.e(TAG, e.getMessage(), e);
				}
			}
		};
	}

	public Bitmap prepare(File file, int width, int height) throws IOException {
		Log.i(TAG, "Enters prepare method");

		BitmapFactory.Options bmp = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight and does not allocate pixels.
		bmp.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), bmp);
		bmp.inSampleSize = calculateInSampleSize(bmp, width, height);
		bmp.inJustDecodeBounds = false;
		// Rotation runs before resizeKeepingRatio, so the size limits apply to the upright image.
		return resizeKeepingRatio(rotate(file, BitmapFactory.decodeFile(file.getAbsolutePath(), bmp)), width, height);
	}

	/**
	 * Same steps as prepare, and it also logs the chosen sample size.
	 */
	public Bitmap prepareInSampleSize(File file, int width, int height) throws IOException {
		Log.i(TAG, "Enters prepareInSampleSize method");

		// First decode with inJustDecodeBounds=true to check dimensions
		BitmapFactory.Options bmp = new BitmapFactory.Options();
		bmp.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), bmp);

		// Calculate inSampleSize
		bmp.inSampleSize = calculateInSampleSize(bmp, width, height);
		Log.i(TAG, "inSampleSize : " + bmp.inSampleSize);

		// Decode bitmap with inSampleSize set
		bmp.inJustDecodeBounds = false;
		return resizeKeepingRatio(rotate(file, BitmapFactory.decodeFile(file.getAbsolutePath(), bmp)), width, height);
	}

	/**
	 * Example: for a 4000x3000 image and a 1000x750 request, the halves are 2000x1500. Both exceed
	 * the request, so the size doubles to 2; then 2000/2 is not greater than 1000, so the loop
	 * stops at 2. The decoded 2000x1500 image stays at least as large as the request.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options bmp, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = bmp.outHeight;
		final int width = bmp.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// height and width larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	public Bitmap resize(Bitmap source, int width, int height) {
		Bitmap src = source;
		Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		float oneWidth = src.getWidth();
		float oneHeight = src.getHeight();

		Canvas canvas = new Canvas(newBitmap);

		// Scales by the width factor only, so the result is exactly width wide and centered
		// vertically. Example: 2000x1500 into 1000x750 gives dx 0.5 and a vertical offset of 0.
		float dx = width / oneWidth;
		Matrix transformation = new Matrix();
		transformation.postTranslate(0, (height - (oneHeight * dx)) / 2);
		// preScale puts the scale before the translation, so the offset is applied in target
		// pixels.
		transformation.preScale(dx, dx);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		canvas.drawBitmap(src, transformation, paint);

		return newBitmap;
	}

	/**
	 * Never enlarges: if the image already fits, the ratio stays 1. Example: 1000x2000 with a
	 * 1000x1000 limit leaves the width as it is, then the height forces a ratio of 0.5, giving
	 * 500x1000. The target sizes are truncated to int.
	 */
	public Bitmap resizeKeepingRatio(Bitmap img, int maxWidth, int maxHeight) {

		double ratio = 1.0;

		double w = img.getWidth();
		double h = img.getHeight();

		if (w > maxWidth) {
			ratio = maxWidth / w;
		}

		if ((h * ratio) > maxHeight) {
			ratio = maxHeight / h;
		}

		double targetW = w * ratio;
		double targetH = h * ratio;
		return resize(img, (int) targetW, (int) targetH);
	}

	public Bitmap rotate(File image, Bitmap bitmap) throws IOException {
		ExifInterface ei = new ExifInterface(image.getAbsolutePath());
		// If the EXIF orientation tag is missing, the value is treated as normal, which means no
		// rotation.
		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		Matrix matrix = new Matrix();

		// TRANSPOSE and TRANSVERSE are grouped with the 90 and 270 degree rotations, and
		// FLIP_VERTICAL with 180; any other value leaves the matrix as the identity.
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
		case ExifInterface.ORIENTATION_TRANSPOSE:
			matrix.postRotate(90f);
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
		case ExifInterface.ORIENTATION_TRANSVERSE:
			matrix.postRotate(-90f);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
		case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			matrix.postRotate(180f);
			break;
		default:
			break;
		}

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Abstracts whichever component can start an activity for a result.
	 */
	public interface ActivityStarter {
		public void startActivityForResult(Intent intent, int requestCode);
	}

	/**
	 * getResult and getResultFile return null until onActivityResult has succeeded.
	 */
	public interface ActivityResultHandler {
		public void onActivityResult(int requestCode, int resultCode, Intent intent);

		public Bitmap getResult();

		public File getResultFile();
	}
}
