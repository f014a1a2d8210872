/*
 * Builds, in code, a single-line text input with a clear icon pinned to the right inside a
 * RelativeLayout. A TextWatcher ties the icon's visibility to whether the text is empty. Clicking
 * the icon is handled by this class and empties the text, and that same watcher then hides the
 * icon. The remaining public methods read or set the inner EditText's text and input type, or
 * expose the two child views.
 */
package com.lanrorex.wolfs.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrorex.wolfs.R;

public class MyEditText extends RelativeLayout implements View.OnClickListener {

	// 编辑区
	EditText et_Content = null;
	// 删除按钮
	ImageView iv_Clear = null;
	// 布局常量
	private final int ID_OF_IMAGEVIEW = 1;
	/**
	 * The editor's LEFT_OF rule points at ID_OF_IMAGEVIEW, so the icon must carry that ID and the
	 * two IDs must differ.
	 */
	private final int ID_OF_EDITTEXT = 2;

	public MyEditText(Context context) {
		super(context);
		initView(context);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	// 得到内容
	public String getContent() {
		return et_Content.getText().toString();
	}

	// 获取得到的输入框
	public EditText getEt_Content() {
		return et_Content;
	}

	public ImageView getIv_Clear() {
		return this.iv_Clear;
	}

	// 初始化View
	private void initView(Context context) {
		// 创建删除按钮
		iv_Clear = new ImageView(context);
		// The icon sits on the right edge, vertically centred, with 5-pixel top and bottom
		// margins; these are raw pixels, not dp.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.topMargin = 5;
		layoutParams.bottomMargin = 5;
		iv_Clear.setLayoutParams(layoutParams);
		iv_Clear.setId(ID_OF_IMAGEVIEW);
		iv_Clear.setBackgroundResource(R.drawable.edittext_delete);
		iv_Clear.setOnClickListener(this);
		addView(iv_Clear);
		// 创建输入框
		et_Content = new EditText(context);
		et_Content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// INVISIBLE rather than GONE keeps the icon's space, so the editor's width stays
				// the same when the text empties.
				if (et_Content.getText().toString().length() > 0) {
					iv_Clear.setVisibility(VISIBLE);
				} else {
					iv_Clear.setVisibility(INVISIBLE);
				}
			}
		});
		et_Content.setSingleLine(true);
		et_Content.setId(ID_OF_EDITTEXT);
		et_Content.setBackgroundDrawable(null);
		// The watcher is already attached, so this empty setText runs afterTextChanged and the
		// icon starts out hidden.
		et_Content.setText("");
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		// FILL_PARENT together with LEFT_OF makes the editor span from the left edge up to the
		// icon.
		layoutParams2.addRule(RelativeLayout.LEFT_OF, ID_OF_IMAGEVIEW);
		et_Content.setLayoutParams(layoutParams2);
		et_Content.setBackgroundResource(R.color.white);
		et_Content.setGravity(Gravity.BOTTOM);
		addView(et_Content);
	}

	@Override
	public void onClick(View v) {
		// Clearing the text goes through the watcher, which then hides the icon.
		et_Content.setText("");
	}

	public void setIv_Clear(ImageView iv_Clear) {
		this.iv_Clear = iv_Clear;
	}

	// 初始化控件中内容
	public void setString(String s) {
		// Like any text change, this updates the icon's visibility through the watcher.
		et_Content.setText(s);
	}

	// 设置输入类型
	public void setType(int type) {
		// The type is passed unchanged to EditText.setInputType, so it takes
		// android.text.InputType flag values.
		et_Content.setInputType(type);
	}

}
