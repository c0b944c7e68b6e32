/*
 * Withdrawal request fields for bank kind, bank name, account and amount, all strings. toParam
 * sends them under these exact field names.
 */
package com.elrorex.api.param;

/**
 * 晒货达人提现参数.
 */
public class ShareStarParam extends BaseParam {

	private String bankKind;
	private String bankName;
	private String bankAccount;
	private String applyCount;

	public void setBankKind(String bankKind) {
		this.bankKind = bankKind;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setApplyCount(String applyCount) {
		this.applyCount = applyCount;
	}
}
