/*
 * Converts image files and gallery URIs into Base64 strings, PNG byte arrays or Bitmaps, and back.
 * The static helpers share no state, so each can be called on its own. stringToBitmap reverses the
 * encoding that bitmapToString produces.
 */
package com.zenmeren.codroidaccount.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BitmapUtils {
	public static String bitmapToString(String bmUrl) {
		File imageFile = new File(bmUrl);
		Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		// Scales to a fixed 120x120 pixels without filtering and ignores the aspect ratio, so a
		// 640x480 photo is stretched into a square before it is encoded.
		bm = Bitmap.createScaledBitmap(bm, 120, 120, false);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 50 does not change the output.
		bm.compress(Bitmap.CompressFormat.PNG, 50, baos);
		byte[] byteArrayImage = baos.toByteArray();

		return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

	}

	public static String fileToString(String bmUrl) {
		byte[] byteArrayImage;
		String encodedImage = null;

		try {

			File imageFile = new File(bmUrl);
			byteArrayImage = IOUtils.readFile(imageFile);
			// Interprets the raw file bytes as UTF-8 text, not Base64. Any read failure is printed
			// and leaves the result null.
			encodedImage = new String(byteArrayImage, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();

		}

		return encodedImage;

	}
	
	public static byte[] bitmapToByteArray(String bmUrl) {
	    byte[] byteArrayImage;
	    File imageFile = new File(bmUrl);
	    Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 50, baos);
		byteArrayImage = baos.toByteArray();
	    return byteArrayImage;
	}

	public static Bitmap stringToBitmap(String encodedString) {
		Bitmap bitmap   = null;
		try {
			// Expects the Base64.DEFAULT form that bitmapToString writes. Malformed input throws
			// and gives null, and valid Base64 that holds no image also gives null from
			// decodeByteArray.
			byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		}
		catch(Exception e) {
			e.getMessage();
			return null;
		}
		return bitmap;
	}

	public static Bitmap getBitmapFromDiskWithLowResolution(String filePath){
		Bitmap bitmap = null;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = false;                       //Disable Dithering mode
		opts.inPurgeable = true;                     //Tell to gc that whether it needs free memory, the Bitmap can be cleared
		opts.inInputShareable = true;                //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
		// A sample size of 8 keeps every eighth pixel in each direction, so a 4000x3000 image
		// loads as 500x375, using about one sixty-fourth of the memory.
		opts.inSampleSize = 8;
		try {
			bitmap = BitmapFactory.decodeStream(new FileInputStream(filePath), null, opts);
		} catch (FileNotFoundException e) {
			LogUtils.e(e);
		}

		return bitmap;
	}

	@SuppressWarnings("deprecation")
	public static String getPath(Activity act, Uri uri) {
		String[] projection = {MediaStore.Images.Media.DATA};
		// Returns the file path stored in the media store's DATA column of the first result row.
		Cursor cursor = act.managedQuery(uri, projection, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

}
