/*
 * Fills the franchise form one field at a time. Before each field is set, tapping upload must show
 * a toast asking for that field, in the order of the fields array, so each check also proves the
 * earlier fields now pass. Once all five hold values the upload goes through, and the test waits
 * for an LD_AlertDialog whose message shows the success text.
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
public class EnterpriseActivityTest {

	@Test
	public void checksEachFieldThenSubmitsTheFranchise() throws Exception {
		Backend.start();
		EnterpriseActivity a = Robolectric.buildActivity(EnterpriseActivity.class).setup().get();
		int[] fields = { R.id.enterprise_name, R.id.enterprise_personname, R.id.enterprise_personphone, R.id.enterprise_weixinno, R.id.enterprise_personemail };
		String[] asks = { "请输入门店名称", "请输入您的姓名", "请输入您的联系方式", "请输入您的微信号", "请输入邮箱地址，已方便我们发送相关资料" };
		// Backend.phone supplies the contact number; with it the form gets past the phone check
		// and on to the next field.
		String[] values = { "湖滨车行", "李老板", Backend.phone(), "li_bike", "li@bike.example" };
		for (int i = 0; i < fields.length; i++) {
			a.findViewById(R.id.enterprise_upload).performClick();
			assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
			((EditText) a.findViewById(fields[i])).setText(values[i]);
		}
		a.findViewById(R.id.enterprise_upload).performClick();
		// The wait ends only when the latest dialog is an LD_AlertDialog, the kind whose content
		// box is read below.
		Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LD_AlertDialog"));
		ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("您的申请已经提交成功，我们的工作人员将会与您联系。", ((TextView) box.getChildAt(1)).getText().toString());
	}
}
