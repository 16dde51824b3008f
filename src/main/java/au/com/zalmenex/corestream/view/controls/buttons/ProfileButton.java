/*
 * A RelativeLayout control that shows a profile's icon and short name. If the profile has no data
 * yet, it shows the display name next to a progress bar instead. Each constructor calls setup to
 * inflate the layout. setProfile stores the profile for profile() to return and switches between
 * the loaded and loading views. The control does not watch the profile, so setProfile must be
 * called again once the data arrives to replace the progress bar. setUnderlined shows or hides the
 * divider independently of the profile.
 */
package au.com.zalmenex.corestream.view.controls.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.databinding.ControlProfileButtonBinding;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;

//----------------------------------------------------------------------------------------------------------------------------------------

public class ProfileButton extends RelativeLayout
{
	private ControlProfileButtonBinding	binding;
	/**
	 * Null until setProfile is first called. profile() returns this value as it stands.
	 */
	private              Profile  m_profile;

	//------------------------------------------------------------------------------------------------------------------------------------

	public ProfileButton(Context aContext)
	{
		super(aContext);
		setup(aContext);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public ProfileButton(Context aContext, AttributeSet attrs)
	{
		super(aContext, attrs);
		setup(aContext);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public ProfileButton(Context aContext, AttributeSet attrs, int defStyleAttr)
	{
		super(aContext, attrs, defStyleAttr);
		setup(aContext);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public Profile profile()
	{
		// Returns null if setProfile has not yet been called.
		return m_profile;
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	void setup(Context aContext)
	{
		// attachToRoot true adds the inflated views as children of this layout. The binding must
		// exist before setProfile or setUnderlined runs.
		binding = ControlProfileButtonBinding.inflate(LayoutInflater.from(aContext), this, true);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setProfile(Profile aProfile)
	{
		m_profile = aProfile;

		// A null profile throws NullPointerException here.
		if (aProfile.hasData())
		{
			// The icon comes from ProfileIconCache and is only requested when the profile has
			// data.
			ProfileIconCache.loadIcon(aProfile, binding.controlProfileButtonImage);
			// The loaded state uses name_short, while the loading state uses displayName().
			binding.controlProfileButtonLabel.setText(aProfile.name_short);

			binding.controlProfileButtonImage.setVisibility(View.VISIBLE);
			binding.controlProfileButtonProgressbar.setVisibility(View.GONE);
		}
		else
		{
			// The loading state hides the image and shows the progress bar in its place.
			binding.controlProfileButtonLabel.setText(aProfile.displayName());
			binding.controlProfileButtonImage.setVisibility(View.GONE);
			binding.controlProfileButtonProgressbar.setVisibility(View.VISIBLE);
		}
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setUnderlined(boolean aUnderlined)
	{
		// INVISIBLE keeps the divider's space in the layout, so toggling the underline does not
		// shift the surrounding views.
		binding.controlProfileButtonDivider.setVisibility(aUnderlined ? View.VISIBLE : View.INVISIBLE);
	}

	//------------------------------------------------------------------------------------------------------------------------------------
}

//----------------------------------------------------------------------------------------------------------------------------------------
