/*
 * Lists the latest chats with one view type for every row, or one placeholder row in a no-messages
 * layout when there are none. updateChatList sets the list, the row count and the layout together,
 * so refresh must go through it before notifying. Tapping a row opens the messages screen for that
 * chat.
 */
package au.com.zalmenex.corestream.view.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.MessagesActivity;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.view.cells.CellFactory;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import java.util.List;

public class ChatsRecyclerAdapter extends RecyclerView.Adapter<CellViewHolder> implements CellActionListener
{
    List<Chat> m_chatList;
    RecyclerView m_recyclerView;
    CellFactory m_cellFactory;

    int m_cellLayoutId, m_cellCount;
    boolean m_hasContent;

    public ChatsRecyclerAdapter(RecyclerView recyclerView)
    {
        m_recyclerView = recyclerView;

        // Runs before the cell factory exists; it touches only chat data and the counters.
        updateChatList();

        m_cellFactory = new CellFactory(recyclerView.getContext());
    }

    void updateChatList()
    {
        m_chatList = Chat.latestChats();
        m_cellCount = m_chatList.size();
        m_cellLayoutId = R.layout.cell_chat;

        m_hasContent = m_cellCount > 0;

        // An empty result still gives one row, so the list shows the no-messages cell rather than
        // nothing.
        if(!m_hasContent)
        {
            m_cellCount = 1; // Ensure at least 1 cell and use a no messages layout
            m_cellLayoutId = R.layout.cell_no_messages;
        }
    }

    public void refresh()
    {
        updateChatList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return m_cellCount; // At least 1 so the no messages cell can be shown
    }

    @Override
    public int getItemViewType(int position)
    {
        return m_cellLayoutId;
    }

    // This will bind the cell with proper layout to the data
    @Override
    public void onBindViewHolder(CellViewHolder holder, int position)
    {
        // The placeholder row has no chat behind it, so it is never given data.
        if(m_hasContent)
        {
            holder.setData(m_chatList.get(position), this);
        }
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
        // Uses the chat at the tapped position in m_chatList.
        MessagesActivity.showWithChat(m_chatList.get(position));
    }

    @Override
    public boolean cell_deleted(int position)
    {
        // Deletion is not handled here; returning false reports that nothing was removed.
        return false;
    }

}
