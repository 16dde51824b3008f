/*
 * Lists every stored profile ordered by uid, followed by one add-profile row. Profile rows can be
 * swiped to delete or reset, and a single ViewBinderHelper keeps at most one swipe open at a time.
 * Reset requires a logged-in account and offers categories, cards or the whole profile through a
 * custom dialog.
 */
package au.com.zalmenex.corestream.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.ProfileSearchActivity;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.models.UserAccount;
import au.com.zalmenex.corestream.view.cells.CellFactory;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;
import au.com.zalmenex.corestream.view.utils.CellResetActionListener;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class DeleteProfileRecyclerAdapter extends RecyclerView.Adapter<CellViewHolder> implements CellResetActionListener
{
    List<Profile> m_profileList;
    RecyclerView m_recyclerView;
    CellFactory m_cellFactory;

    // ViewBinderHelper to add and close swipe actions
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Every swipe ID ever bound is recorded here so closeAllSwipe can close each of them.
     */
    private final ArrayList<String> viewBinderHelperIDs = new ArrayList<>();

    public DeleteProfileRecyclerAdapter(RecyclerView recyclerView)
    {
        m_recyclerView = recyclerView;
        m_cellFactory = new CellFactory(recyclerView.getContext());

        m_profileList = Profile.allOrderedByUid();

        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount()
    {
        // The extra row is the add-profile cell, which always comes last.
        return m_profileList.size() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        return position < m_profileList.size() ?
                R.layout.cell_profile_manage : R.layout.cell_profile_add;
    }

    // This will bind the cell with proper layout to the data
    @Override
    public void onBindViewHolder(CellViewHolder holder, int position)
    {
        // The add-profile row is bound with null data and is never given a swipe binding.
        if(position >= m_profileList.size())
        {
            holder.setData(null, this);
            return;
        }

        holder.setData(m_profileList.get(position), this);
        setupSwipe(holder);
    }

    // This will create the cell based on the layout defined in getItemViewType
    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return m_cellFactory.newCell(parent, viewType);
    }


    @Override
    public void cell_clicked(int position)
    {
        // Only the add-profile row reacts to a tap; taps on profile rows do nothing.
        if(position >= m_profileList.size()) // Add profile
        {
            ProfileSearchActivity.show();
        }
    }

    @Override
    public boolean cell_deleted(int position)
    {
        // Removes the profile from this adapter's list and animates the removal; the rows after it
        // are then notified so their positions rebind.
        m_profileList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, m_profileList.size());

        return true;
    }

    @Override
    public boolean cell_reset(int position)
    {
        // Without an account the login dialog is shown instead, and true is still returned.
        if(UserAccount.currentAccount() == null)
        {
            showLoginRequiredDialog();
            return true;
        }

        showResetDialog(m_profileList.get(position));

        return true;
    }

    private void setupSwipe(CellViewHolder holder)
    {
        // Add the cell id to our viewBinder id list if not already
        if(!viewBinderHelperIDs.contains(holder.getSwipeID()))
        {
            viewBinderHelperIDs.add(holder.getSwipeID());
        }

        // Setup the swiper
        if(holder.canSwipe() && holder.getSwipeRevealLayout() != null)
        {
            viewBinderHelper.bind(holder.getSwipeRevealLayout(), holder.getSwipeID());
        }
    }

    // Method to close other cells
    public void closeAllSwipe()
    {
        for (int i = 0; i < viewBinderHelperIDs.size(); i++)
        {
            viewBinderHelper.closeLayout(viewBinderHelperIDs.get(i));
        }
    }

    void showResetDialog(final Profile profile)
    {
        Context context = m_recyclerView.getContext();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Reset " + profile.name);
        builder.setMessage("Warning: Reset can not be undone");

        // The context is cast to Activity to reach its layout inflater, so the recycler view must
        // live in an Activity.
        View layout = ((Activity)context).getLayoutInflater().inflate(R.layout.alert_dialog_profile_reset, null);
        builder.setView(layout);
        builder.setNegativeButton(R.string.button_cancel, null);

        // The dialog is created before the listeners are set so each button can cancel it after
        // running its reset.
        final AlertDialog dialog = builder.create();

        // Each of the three buttons resets a different scope of the profile: its categories, its
        // cards, or the whole profile.
        layout.findViewById(R.id.alert_dialog_profile_reset_categories).setOnClickListener(v ->
        {
            profile.resetCategories();
            dialog.cancel();
        });

        layout.findViewById(R.id.alert_dialog_profile_reset_cards).setOnClickListener(v ->
        {
            profile.resetCards();
            dialog.cancel();
        });

        layout.findViewById(R.id.alert_dialog_profile_reset_profile).setOnClickListener(v ->
        {
            profile.reset();
            dialog.cancel();
        });

        dialog.show();
    }

    void showLoginRequiredDialog()
    {
        // A plain notice with no buttons is shown.
        final AlertDialog.Builder builder = new AlertDialog.Builder(m_recyclerView.getContext());
        builder.setTitle("Login required");
        builder.setMessage("You must be logged in to perform this action");

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
