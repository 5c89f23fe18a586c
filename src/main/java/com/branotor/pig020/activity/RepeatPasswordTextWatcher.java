/*
 * Tracks whether the repeat-password field of ModifyPassWordActivity holds text. After each edit
 * it sets confirmOk and asks the activity to refresh the submit button from its flags.
 */
package com.branotor.pig020.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class RepeatPasswordTextWatcher implements TextWatcher {
	
	final ModifyPassWordActivity activity;

	RepeatPasswordTextWatcher(ModifyPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		new StringBuilder("重复密码：").append(activity.confirmEdit.getText().toString());
		// Only emptiness is checked here; whether this text equals the new password is not
		// compared.
		if(activity.confirmEdit.getText().toString().length() > 0){
			activity.confirmOk = true;
		}else{
			activity.confirmOk = false;
		}
		activity.updateSubmitButton();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
