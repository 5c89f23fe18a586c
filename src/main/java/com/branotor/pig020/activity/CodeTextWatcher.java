/*
 * Tracks whether the verification-code field of ModifyPassWordActivity holds any text. After each
 * edit it sets the activity's codeOk flag and asks the activity to refresh its submit button from
 * the flags it keeps.
 */
package com.branotor.pig020.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeTextWatcher implements TextWatcher {

	final ModifyPassWordActivity activity;

	CodeTextWatcher(ModifyPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		new StringBuilder("验证码：").append(activity.codeEdit.getText().toString());
		// Any single character, even a space, counts as filled; only an empty field clears the
		// flag.
		if(activity.codeEdit.getText().toString().length() > 0){
			activity.codeOk = true;
		}else{
			activity.codeOk = false;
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
