/*
 * Bottom popup that collects the buyer's real name and ID card number for an order, prefilled from
 * the order's stored values. It shows a note that customs require these details to match the
 * real-name info of the payment account, plus a privacy notice. Submitting calls the caller's
 * listener, which reads the edited values through getName and getIdCard; the popup itself neither
 * checks the values nor closes on submit. The close control dismisses it.
 */
package com.elrorex.component.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.ohs.cfqqbuy.R;
import com.elrorex.api.model.OrderListModel;
import com.elrorex.base.BaseActivity;
import com.elrorex.base.BottomPopupWindow;

public class IdentityPopup extends BottomPopupWindow implements OnClickListener {

	private BaseActivity activity;
	private View contentView;
	private EditText nameEdit;
	private EditText idCardEdit;
	private OnClickListener confirmListener;
	private OrderListModel order;

	public IdentityPopup(Activity activity, OrderListModel order,
			OnClickListener confirmListener) {
		this.activity = (BaseActivity) activity;
		this.confirmListener = confirmListener;

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		this.contentView = inflater.inflate(R.layout.pop_identity, null);
		this.order = order;
		((TextView) contentView.findViewById(R.id.tv_shuoming))
				.setText("根据海关规定，购买人身份信息需与支付软件实名信息一致，否则将导致包裹被卡关。比如微信支付实名为“李明”，此处实名信息也应为“李明”。");

		((TextView) contentView.findViewById(R.id.tv_tishi))
				.setText("*商家负责提交信息，并对您的身份信息保密，绝不传播或用于其他地方，请放心填写。");

		nameEdit = (EditText) contentView.findViewById(R.id.et_name);
		nameEdit.setText(order.getRealname());
		idCardEdit = (EditText) contentView.findViewById(R.id.et_idcard);
		idCardEdit.setText(order.getIdcardNo());

		TextView tv_submit = (TextView) contentView
				.findViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(confirmListener);
		contentView.findViewById(R.id.tv_close).setOnClickListener(this);

		setupContentView(contentView);

	}

	/**
	 * Returns the current field text, which may be empty; no trimming or format check is done.
	 */
	public String getName() {
		return nameEdit.getText().toString();
	}

	public String getIdCard() {
		return idCardEdit.getText().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_close:
			dismiss();
			break;
		}
	}

}
