/*
 * Checks that RecruitActivity's submit button rejects each empty field in turn and then submits.
 * The loop taps submit, expects the prompt for the first empty field, then fills that field, so
 * field i is filled only after its prompt was seen. Once all four are set, a final tap must end
 * with an LD_AlertDialog whose message confirms the application.
 */
package com.lanrorex.wolfs.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrorex.wolfs.Backend;
import com.lanrorex.wolfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecruitActivityTest {

	@Test
	public void checksEachFieldThenSubmitsTheApplication() throws Exception {
		Backend.start();
		RecruitActivity a = Robolectric.buildActivity(RecruitActivity.class).setup().get();
		// fields, asks and values are parallel arrays: index i pairs a field with its prompt and
		// the value typed into it.
		int[] fields = { R.id.recruitName, R.id.recruitPhone, R.id.recruitWeixinNo, R.id.recruitAddress };
		String[] asks = { "请输入姓名", "请输入电话", "请输入微信号", "请输入地址" };
		String[] values = { "王师傅", Backend.phone(), "wang_bike", "杭州市西湖区北山街3号" };
		for (int i = 0; i < fields.length; i++) {
			a.findViewById(R.id.recruit_upload).performClick();
			assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
			((EditText) a.findViewById(fields[i])).setText(values[i]);
		}
		a.findViewById(R.id.recruit_upload).performClick();
		// The dialog is matched by its class's simple name.
		Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LD_AlertDialog"));
		// Walks from the dialog's content frame to its first child and reads child 1 as the
		// message text.
		ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("您的申请已经提交成功，我们的工作人员将会与您联系。", ((TextView) box.getChildAt(1)).getText().toString());
	}
}
