/*
 * Acts on the password-change success dialog. Confirm opens LoginActivity, sets
 * AppConfig.finishMainPage, stores an empty string under "PASS_WORD" and finishes the password
 * screen. Cancel only dismisses the dialog and keeps the user on the screen.
 */
package com.branotor.pig020.activity;

import android.content.Intent;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.PrefsHelper;
import com.branotor.pig020.utils.common.AppConfig;

final class ModifyPassWordDialogListener implements DialogListener {

	final ModifyPassWordCallback parent;
	private final MessageDialog dialog;

	ModifyPassWordDialogListener(ModifyPassWordCallback parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {
		parent.activity.startActivity(new Intent(parent.activity, LoginActivity.class));
		AppConfig.finishMainPage = true;
		PrefsHelper.putString("PASS_WORD", "");
		parent.activity.finish();
	}

	@Override
	public final void onCancel() {
		dialog.dismiss();
	}
}
