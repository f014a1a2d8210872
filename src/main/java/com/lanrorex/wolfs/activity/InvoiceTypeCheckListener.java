/*
 * Switches BikeBuyDetailActivity's invoice form between a personal and an enterprise invoice when
 * the radio choice changes, setting personalInvoice and the name hint.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.lanrorex.wolfs.R;

class InvoiceTypeCheckListener implements RadioGroup.OnCheckedChangeListener{
	final BikeBuyDetailActivity activity;
	
	InvoiceTypeCheckListener(BikeBuyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
		// For a personal invoice, the address, phone, bank and card rows are hidden, leaving only
		// the name field.
		case R.id.fapiao_rbperson:
			activity.personalInvoice = true;
			activity.fapiaoAddressLayout.setVisibility(View.GONE);
			activity.fapiaoPhoneLayout.setVisibility(View.GONE);
			activity.fapiaoBankLayout.setVisibility(View.GONE);
			activity.fapiaoCardLayout.setVisibility(View.GONE);
			activity.fapiaoName.setHint("个人姓名");
			break;
		// An enterprise invoice shows all four extra rows again; any other id changes nothing.
		case R.id.fapiao_rbenterprise:
			activity.fapiaoName.setHint("企业名称");
			activity.personalInvoice = false;
			activity.fapiaoAddressLayout.setVisibility(View.VISIBLE);
			activity.fapiaoPhoneLayout.setVisibility(View.VISIBLE);
			activity.fapiaoBankLayout.setVisibility(View.VISIBLE);
			activity.fapiaoCardLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
