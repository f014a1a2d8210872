/*
 * Decodes a bitmap from a file path, a byte array or a content Uri, checked in that order so the
 * first non-null source wins. decodeSampledBitmap first reads only the bounds, picks a
 * power-of-two sample size from the width or the longer side, then decodes; a minSize of zero or
 * less skips sampling.
 */
package com.lanrorex.wolfs.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import java.io.InputStream;

public class BitmapDecoder {
	/**
	 * Halves the size while it is at least twice minSize, at most ten times, so the sample never
	 * exceeds 1024. Example: 4000 with minSize 500 goes 2000, 1000, 500 and returns 8.
	 */
	private static int calculateSampleSize(int srcSize, int minSize) {
		int sampleSize = 1;
		for (int i = 0; i < 10 && srcSize >= minSize * 2; i++) {
			srcSize /= 2;
			sampleSize *= 2;
		}
		return sampleSize;
	}
	

	public static Bitmap decodeSampledBitmap(String filePath,
			byte[] imageByteArr, Context applicationContext, Uri sourceUri,
			int minSize, boolean decodeByWidth) {
		Options options = null;
		if (minSize > 0) {
			Options sizeDecodeOptions = new Options();
			sizeDecodeOptions.inJustDecodeBounds = true;
			decodeBitmap(filePath, imageByteArr, applicationContext, sourceUri,
					sizeDecodeOptions);
			int calSize = sizeDecodeOptions.outWidth;
			if (!decodeByWidth)
				calSize = Math.max(sizeDecodeOptions.outWidth,
						sizeDecodeOptions.outHeight);
			int samplesize = calculateSampleSize(calSize, minSize);
			options = new Options();
			options.inSampleSize = samplesize;
		}
		Bitmap bitmap = null;
		try {
			bitmap = decodeBitmap(filePath, imageByteArr, applicationContext,
					sourceUri, options);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return bitmap;
	}

	public static Bitmap decodeBitmap(String filePath, byte[] imageByteArr,
			Context applicationContext, Uri sourceUri,
			Options decodeOptions) {
		Bitmap bitmap = null;
		if (filePath != null) {
			bitmap = BitmapFactory.decodeFile(filePath, decodeOptions);
		} else {
			if (imageByteArr != null) {
				bitmap = BitmapFactory.decodeByteArray(imageByteArr, 0,
						imageByteArr.length, decodeOptions);
			} else {
				if (sourceUri != null) {
					// The Uri branch needs a non-null context; any exception is printed and leaves
					// the result null.
					ContentResolver resolver = applicationContext.getContentResolver();
					try {
						InputStream in = resolver.openInputStream(sourceUri);
						bitmap = BitmapFactory.decodeStream(in, null,
								decodeOptions);
						in.close();
					}catch (Exception ex) {
						ex.printStackTrace();
					} 
				}
			}
		}
		return bitmap;
	}
}
