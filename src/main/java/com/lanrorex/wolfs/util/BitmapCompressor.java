package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCompressor {

	/**
	 * Tries quality 20 first. If the JPEG still exceeds 100 KB by integer division (up to 103,423
	 * bytes passes), it retries from quality 100 down in steps of 5 to 0, which is kept even when
	 * still larger. The result is decoded JPEG, so any alpha is lost.
	 */
	public static Bitmap compressToLimit(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 20, baos);// 压缩比
		int options = 100;
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100KB,大于继续压缩
			baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 5;// 压缩比
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把compress
																					// 压缩后的数据baos存放到ByteArrayInputStream
																					// 中
		return BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
	}

	public static Bitmap decodeScaled(String imagePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 不解析出图片直接返回图片的大小数值；这里的取值是表示图片的原始数值，即图片像素分辨率等数据
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		options.inJustDecodeBounds = false;
		// 要显示在手机界面上的图片尺寸
		float canvasWidth = 540;
		float canvasHeight = 960;
		float width = options.outWidth;
		float height = options.outHeight;

		int sampleSize = 1;
		// Only the longer side is checked against 540x960; a square is checked by its width.
		// For example, 4000x3000 gives 7, which the decoder rounds down to 4.
		if (width >= height && width > canvasWidth) {
			sampleSize = (int) (options.outWidth / canvasWidth);
		} else if (width < height && height > canvasHeight) {
			sampleSize = (int) (options.outHeight / canvasHeight);
		}
		if (sampleSize <= 0) {
			sampleSize = 1;
		}
		options.inSampleSize = sampleSize;
		return compressToLimit(BitmapFactory.decodeFile(imagePath, options));
	}
	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
		return baos.toByteArray();
	}
}
