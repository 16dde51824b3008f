/*
 * Lists a chat's messages, using one layout for sent messages and another for received ones, and
 * reports heights to a listener so the host can size around the list. The chat is either given
 * directly or taken from a card, and populateMessages reloads it on each refresh. The listener
 * hears 0 when there are no messages and the measured height of the first cell each time that cell
 * is bound. It hears a fixed dimension when messages turn up after an empty start.
 */
package au.com.zalmenex.corestream.view.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.data.models.Message;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.view.cells.CellFactory;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessagesRecyclerAdapter extends RecyclerView.Adapter<CellViewHolder> {

    CellFactory m_cellFactory;
    /**
     * Receives a height in pixels, where 0 means the list is empty.
     */
    public interface Listener {
        public void firstCellItemHeight_changed(int h);
    }

    RecyclerView m_recyclerView;
    Listener m_listener;
    List<Message> m_messageList;
    Chat m_chat;
    CardEntity m_card;
    /**
     * Set when an empty list was reported as height 0. Nothing clears it, so every later refresh
     * with messages reports the dimension height again.
     */
    boolean m_firstCellHeightWasPreviouslySetToZero = false;

    public MessagesRecyclerAdapter(RecyclerView recyclerView, Chat chat, Listener listener) {
        m_chat = chat;
        m_recyclerView = recyclerView;
        m_listener = listener;
        // populateMessages runs before the cell factory exists and may already call the listener
        // with 0.
        populateMessages();
        m_cellFactory = new CellFactory(m_recyclerView.getContext());
    }

    public MessagesRecyclerAdapter(RecyclerView recyclerView, CardEntity card, Listener listener) {
        m_card = card;
        m_recyclerView = recyclerView;
        m_listener = listener;
        // m_card must be non-null here, since populateMessages reads it whenever no chat is set.
        populateMessages();
        m_cellFactory = new CellFactory(m_recyclerView.getContext());
    }

    /**
     * Reloads first, so the height check sees the new message count before the data change is
     * announced.
     */
    public void refresh() {
        populateMessages();
        notifyIntermediateMinHeightIfRequired();
        notifyDataSetChanged();
    }

    void notifyIntermediateMinHeightIfRequired() {
        if (m_listener != null && m_firstCellHeightWasPreviouslySetToZero && m_messageList.size() > 0) {
            // This triggers notification to notify that the cell height has changed
            // But more frequently, it is just used to re-trigger the RecyclerView
            int messageHeight = (int) App.context().getResources().getDimension(R.dimen.fragment_messages_input_render_requirement);
            m_listener.firstCellItemHeight_changed(messageHeight);
        }
    }

    void populateMessages() {
        if (m_chat != null) {
            m_messageList = m_chat.getMessages();
        } else {
            // pull in first chat
            m_chat = m_card.chat();
            // Once the card's chat is found it stays in m_chat, so later calls read it directly.
            // While the card has no chat, each call asks again and the list stays empty.
            m_messageList = m_chat != null ? m_chat.getMessages() : new ArrayList<>();
        }
        // If in start configurated and no cells exist then set height to zero so that padding from other param is not required
        if (m_messageList.size() == 0 && m_listener != null) {
            m_firstCellHeightWasPreviouslySetToZero = true;
            m_listener.firstCellItemHeight_changed(0);
        }
    }

    @Override public int getItemCount() {
        return m_messageList.size();
    }

    @Override public int getItemViewType(int position) {
        // status_out true picks cell_message_from; false picks cell_message_to.
        return m_messageList.get(position).status_out ? R.layout.cell_message_from : R.layout.cell_message_to;
    }

    @Override public void onBindViewHolder(CellViewHolder holder, int position) {
        holder.setData(m_messageList.get(position), null);
        notifyHeight(holder, position);
    }

    @Override public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return m_cellFactory.newCell(parent, viewType);
    }

    void notifyHeight(CellViewHolder holder, int position) {
        // on first message display, ensure that the recyclerview is refreshed
        if (position == 0 && m_listener != null) {
            // Measures at the list's exact width with unbounded height, which gives the cell's
            // natural height before layout.
            holder.view.measure(View.MeasureSpec.makeMeasureSpec(m_recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            m_listener.firstCellItemHeight_changed(holder.view.getMeasuredHeight());
        }
    }
}
