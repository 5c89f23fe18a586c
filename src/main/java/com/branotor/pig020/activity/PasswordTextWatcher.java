/*
 * Tracks whether the new-password field of ModifyPassWordActivity holds text. After each edit it
 * sets newPwdOk and asks the activity to recompute its submit button from the combined flags.
 */
package com.branotor.pig020.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher implements TextWatcher {
	
	final ModifyPassWordActivity activity;

	PasswordTextWatcher(ModifyPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		new StringBuilder("密码：").append(activity.newPwdEdit.getText().toString());
		// Any one character, spaces included, counts as filled; only an empty field sets the flag
		// false.
		if(activity.newPwdEdit.getText().toString().length() > 0){
			activity.newPwdOk = true;
		}else{
			activity.newPwdOk = false;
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
