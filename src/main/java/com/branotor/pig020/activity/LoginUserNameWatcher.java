package com.branotor.pig020.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.branotor.pig020.utils.PrefsHelper;

final class LoginUserNameWatcher
  implements TextWatcher
{
  final LoginActivity activity;

  LoginUserNameWatcher(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // A user name other than the saved one invalidates the remembered password
    if ((!this.activity.passwordCleared) && (!PrefsHelper.getString("USER_NAME", "").equals(this.activity.usernameEdit.getText().toString())))
    {
      this.activity.onUserNameChanged();
      this.activity.passwordEdit.setText("");
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
