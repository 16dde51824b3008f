/*
 * A button shown only while UserAccount reports a current account and hidden with GONE otherwise.
 * Each constructor checks this once and registers an observer, which repeats the same check
 * whenever an account change is reported.
 */
package au.com.zalmenex.corestream.view.controls.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import au.com.zalmenex.corestream.data.models.UserAccount;

public class LoginStatusButton extends AppCompatButton
{
	public LoginStatusButton(Context context)
	{
		super(context);

		init();
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public LoginStatusButton(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public LoginStatusButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Sets the starting visibility before registering, so the button is correct even if no change
	 * is ever reported.
	 */
	void init()
	{
		setVisibility(UserAccount.hasCurrentAccount() ? View.VISIBLE : View.GONE);
		UserAccount.addObserver(userObserver);
	}

	/**
	 * This field initializer runs after super() returns but before the constructor body calls
	 * init, so the observer is already non-null when init registers it.
	 */
	UserAccount.Observer userObserver = new UserAccount.Observer()
	{
		@Override
		public void userAccount_didChange(UserAccount aUserAccount)
		{
			// Re-queries hasCurrentAccount() rather than inspecting the passed account.
			setVisibility(UserAccount.hasCurrentAccount() ? View.VISIBLE : View.GONE);
		}
	};
}
