/*
 * Lets a user crop a picked image to a square and upload it as the profile photo. The image path
 * comes from the intent extra path, and loadScaledBitmap downsamples the image before it goes into
 * the crop view. On confirm, the cropped bitmap is compressed as JPEG toward 100 KB, decoded back
 * and re-encoded as PNG. The PNG bytes are Base64-encoded and put into params together with the
 * phone, password and a file name. upload then sends params to uploadModel with a callback while
 * the progress dialog shows.
 */
package com.lanrorex.wolfs.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.net.UploadHeadPhoto;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class PictureActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private ImageButton backButton,confirmButton;
	private Login loginModel = (Login) ModelFactory.build(ModelFactory.LOGIN);
	UploadHeadPhoto uploadModel = (UploadHeadPhoto) ModelFactory.build(ModelFactory.UPLOADHEADPHOTO);
	private CropImageView cropView;
	private Map params = new HashMap();
	private String fileName = "";
	Handler handler = new PictureUploadHandler(this);
	ProgressDialog progressDialog;
	
	private Bitmap loadScaledBitmap(String path) {
		int scale = 1;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// This first decode reads only the image dimensions without allocating pixels, so the
		// sample size can be chosen before the real decode.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		// Example: 1920x1080 gives 1920/480=4, decoding at 480x270. For 1080x1920, 1920/800=2.4
		// truncates to 2. Square images take the first branch.
		if (opts.outWidth >= opts.outHeight && opts.outWidth > 480) {
			scale = (int) (opts.outWidth / 480.0f);
		} else if (opts.outWidth < opts.outHeight && opts.outHeight > 800) {
			scale = (int) (opts.outHeight / 800.0f);
		}
		opts.inSampleSize = scale > 0 ? scale : 1;
		return BitmapFactory.decodeFile(path, opts);
	}
	
	/**
	 *  将位图编码为PNG字节
	 */
	public static byte[] toPngBytes(Bitmap bm) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
		return bos.toByteArray();
	}
	/**
	 * Re-encodes as JPEG, lowering quality until the bytes fit under about 100 KB. Integer
	 * division lets up to 102399 bytes pass. The first retry again uses quality 100, then 90, 80
	 * and so on down to 0, which is kept even when still larger.
	 */
	private Bitmap compressToLimit(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;// 每次都减少10
		}
		// The size check applies only to these JPEG bytes, and the caller re-encodes the returned
		// bitmap as PNG.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);
	}
	
	
	private void initTitleBar() {
		backButton = (ImageButton) this.findViewById(R.id.common_back);
		backButton.setImageDrawable(this.getResources().getDrawable(R.drawable.common_delete));
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.common_title);
		titleView.setText("头像上传");
		RelativeLayout topView = (RelativeLayout)this.findViewById(R.id.common_top);
		topView.setBackgroundResource(0);
		confirmButton = (ImageButton)this.findViewById(R.id.common_person);
		confirmButton.setImageDrawable(getResources().getDrawable(R.drawable.common_ok));
		confirmButton.setOnClickListener(this);
	}
	
	private void initCrop(){
		cropView = (CropImageView)this.findViewById(R.id.cropImageView);
		cropView.setImageBitmap(loadScaledBitmap(this.getIntent().getStringExtra("path")));
		cropView.setFixedAspectRatio(true);
		// A fixed 7:7 ratio keeps the crop area square.
		cropView.setAspectRatio(7, 7);
		cropView.setGuidelines(0);
		progressDialog=Dialogs.createProgressDialog(this, "上传中...", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_picture);
		initTitleBar();
		initCrop();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.common_person:
			progressDialog.show();
			// Base64.DEFAULT output includes line breaks every 76 characters.
			String base64Bytes=Base64.encodeToString(toPngBytes(compressToLimit(cropView.getCroppedImage())), Base64.DEFAULT);
			// params is a field reused across taps, so each confirm overwrites the same four keys.
			params.put("bytestr", base64Bytes);
			// The name joins the stored phone, an underscore, the current time in milliseconds and
			// .jpg, so repeated uploads get different names.
			fileName = loginModel.getModel().getPhone() + "_"
					+ System.currentTimeMillis() + ".jpg";
			params.put("Phone", loginModel.getModel().getPhone());
			params.put("Password", loginModel.getModel().getPassword());
			params.put("pic", fileName);
			upload();
			break;
		}
	}
	private void upload() {
		uploadModel.requestUpload(params, new PictureUploadCallback(this));
	}
}
