/*
 * A swipe-to-reveal list row for a Profile. The top layer shows the profile's name and cached
 * icon, and the revealed layer holds delete and reset buttons. The constructor enables swiping and
 * wires both buttons once. setData must run before any click, because the handlers read m_profile
 * and the cast listener. Delete destroys the profile's content and then reports the row position
 * through the base listener field. Reset reports through the CellResetActionListener.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.databinding.CellProfileManageBinding;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.CellActionListener;
import au.com.zalmenex.corestream.view.utils.CellResetActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public class ProfileManageCell extends CellViewHolder
{
	private final CellProfileManageBinding	binding;
	Profile                                 m_profile;
	CellResetActionListener                 m_cellActionListener;


//------------------------------------------------------------------------------------------------------------------------------------

	public ProfileManageCell(@NonNull CellProfileManageBinding androidBinding)
	{
		// Passes false as the base constructor's second argument.
		super(androidBinding.getRoot(), false);
		binding = androidBinding;
		enableSwipe();
		// Listeners are attached here and not in setData, so rebinding does not stack handlers.
		// Each click reads the current m_profile.
		addViewListeners();
	}

//------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void setData(Object aObject, CellActionListener aListener)
	{
		super.setData(aObject, aListener);
		// The adapter must supply a CellResetActionListener, or this cast throws
		// ClassCastException.
		m_cellActionListener = (CellResetActionListener) aListener;

		m_profile = (Profile) aObject;
		binding.cellProfileDeleteTitle.setText(m_profile.name);
		ProfileIconCache.loadIcon(m_profile, binding.cellProfileDeleteImage);
	}

	private void addViewListeners()
	{
		binding.profileManageRevealLayer.buttonDelete.setOnClickListener(v -> onClickDelete());
		binding.profileManageRevealLayer.buttonReset.setOnClickListener(v -> onClickReset());
	}

	void onClickDelete()
	{
		// The profile's content is destroyed before the listener is told, so the listener acts on
		// a row whose data is already removed.
		m_profile.destroyProfileAndContent();
		cellActionListener.cell_deleted(getAdapterPosition());
	}

	void onClickReset()
	{
		// Goes through the narrowed listener, because cell_reset belongs to
		// CellResetActionListener.
		m_cellActionListener.cell_reset(getAdapterPosition());
	}

	@Override
	public SwipeRevealLayout getSwipeRevealLayout()
	{
		return binding.profileManageSwipeLayout;
	}

	@Override
	public View getSwipeTopLayout()
	{
		return binding.profileManageTopLayer;
	}

	void onClickSwipeTopLayer()
	{
		if (cellActionListener != null)
			cellActionListener.cell_clicked(getAdapterPosition());
	}

	@Override
	public String getSwipeID()
	{
		// For example, profile_uid "42" gives "ProfileManageCell:42". This needs setData to have
		// set m_profile first.
		return this.getClass()
		           .getSimpleName() + ":" + m_profile.profile_uid;
	}
}
