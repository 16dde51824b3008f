/*
 * A vertical LinearLayout control that shows a label above a tinted image. Each constructor calls
 * setup, which inflates the layout and reads an optional text and drawable from XML attributes.
 * The drawable is tinted with the cs_action_button colour. After construction, the setters change
 * the label, load the image from a URL with Picasso, swap in a drawable resource with the same
 * tint, or retint using another colour resource.
 */
package au.com.zalmenex.corestream.view.controls.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.ControlActionButtonBinding;

import com.squareup.picasso.Picasso;

//----------------------------------------------------------------------------------------------------------------------------------------

public class ActionButton extends LinearLayout
{
	/**
	 * Assigned in setup, so every setter depends on a constructor having run setup first.
	 */
	private ControlActionButtonBinding	binding;

	//------------------------------------------------------------------------------------------------------------------------------------

	public ActionButton(Context aContext)
	{
		super(aContext);
		// With no AttributeSet, obtainStyledAttributes in setup yields no text or drawable, so the
		// layout defaults stay.
		setup(aContext, null);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public ActionButton(Context aContext, AttributeSet attrs)
	{
		super(aContext, attrs);
		setup(aContext, attrs);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public ActionButton(Context aContext, AttributeSet attrs, int defStyleAttr)
	{
		super(aContext, attrs, defStyleAttr);
		setup(aContext, attrs);
	}


	//------------------------------------------------------------------------------------------------------------------------------------

	private void setup(Context aContext, AttributeSet aAttributeSet)
	{
		// With attachToRoot true, the inflated views become children of this layout.
		binding = ControlActionButtonBinding.inflate(LayoutInflater.from(aContext), this, true);


		// Attribute indices within R.styleable.ActionButton
		TypedArray tAttributes = aContext.obtainStyledAttributes(aAttributeSet, R.styleable.ActionButton);
		// getString returns null when the attribute is absent, and the null check below then skips
		// setting the label.
		String     tString     = tAttributes.getString(1);
		Drawable   tImage      = tAttributes.getDrawable(0);
		// The TypedArray is recycled right after both values are read and is not used again.
		tAttributes.recycle();

		// The orientation is set in code, so the XML using this control does not need to declare
		// it.
		setOrientation(VERTICAL);

		if (tString != null)
		{
			binding.controlActionButtonLabel.setText(tString);
		}

		if (tImage != null)
		{
			// The wrapped drawable is the one that gets tinted and then placed in the image view.
			tImage = DrawableCompat.wrap(tImage);
			// getColor resolves the colour resource against the view's context.
			DrawableCompat.setTint(tImage, ContextCompat.getColor(getContext(), R.color.cs_action_button));
			binding.controlActionButtonImage.setImageDrawable(tImage);
		}
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setText(int aId)
	{
		binding.controlActionButtonLabel.setText(aId);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setText(String aString)
	{
		binding.controlActionButtonLabel.setText(aString);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setIcon(String aURL)
	{
		// Picasso loads the image asynchronously. No tint is applied to the loaded image.
		Picasso.get().load(aURL).into(binding.controlActionButtonImage);
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setImageResource(int aId)
	{
		binding.controlActionButtonImage.setImageResource(aId);
		// Reads back the drawable that the view now holds, so the same tint step as setup can be
		// applied to it.
		Drawable tImage = binding.controlActionButtonImage.getDrawable();
		tImage = DrawableCompat.wrap(tImage);
		// Applies the cs_action_button colour to the wrapped drawable.
		DrawableCompat.setTint(tImage, ContextCompat.getColor(getContext(), R.color.cs_action_button));
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	public void setColor(int aId)
	{
		// aId is a colour resource id, for example R.color.cs_action_button, which
		// ContextCompat.getColor resolves. The tint is applied to whichever drawable the image
		// view currently holds.
		DrawableCompat.setTint(binding.controlActionButtonImage.getDrawable(), ContextCompat.getColor(getContext(), aId));
	}

	//------------------------------------------------------------------------------------------------------------------------------------

}

//----------------------------------------------------------------------------------------------------------------------------------------
