/*
 * Watches the login user name field. While passwordCleared is false, a typed name that differs
 * from the one saved under USER_NAME calls onUserNameChanged and empties the password field.
 */
package com.branotor.pig020.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.branotor.pig020.utils.PrefsHelper;

final class LoginUserNameWatcher
  implements TextWatcher
{
  final LoginActivity activity;

  LoginUserNameWatcher(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    // A user name other than the saved one invalidates the remembered password
    if ((!this.activity.passwordCleared) && (!PrefsHelper.getString("USER_NAME", "").equals(this.activity.usernameEdit.getText().toString())))
    {
      this.activity.onUserNameChanged();
      this.activity.passwordEdit.setText("");
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
