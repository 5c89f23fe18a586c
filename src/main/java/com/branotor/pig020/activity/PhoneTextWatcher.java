/*
 * Tracks whether the phone field of ModifyPassWordActivity holds text. After each edit it sets
 * phoneOk and asks the activity to recompute its submit button from the flags it keeps.
 */
package com.branotor.pig020.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneTextWatcher implements TextWatcher {
	
	final ModifyPassWordActivity activity;

	PhoneTextWatcher(ModifyPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		new StringBuilder("手机号：").append(activity.phoneEdit.getText().toString());
		// Length alone decides: any one character, even a space, sets phoneOk true.
		if(activity.phoneEdit.getText().toString().length() > 0){
			activity.phoneOk = true;
		}else{
			activity.phoneOk = false;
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
