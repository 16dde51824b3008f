/*
 * Binds a chat summary into a row that is clickable as a whole. Title and subtitle turn bold while
 * the chat has unread messages, and the row also shows the chat's age and profile icon.
 */
package au.com.zalmenex.corestream.view.cells;

import android.graphics.Typeface;

import au.com.zalmenex.corestream.data.models.Chat;
import au.com.zalmenex.corestream.databinding.CellChatBinding;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

public class ChatCell extends CellViewHolder
{

    private final CellChatBinding binding;

    public ChatCell(CellChatBinding binding) {
        // The one-argument constructor makes the entire row clickable through the base class.
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void setData(Object o, CellActionListener cellActionListener)
    {
        super.setData(o,cellActionListener);

        Chat chat = (Chat) o;

        // A count_unread of 3 gives BOLD, and 0 gives NORMAL. The style is set on every bind, so a
        // recycled row never keeps bold text.
        int style = chat.count_unread > 0 ? Typeface.BOLD : Typeface.NORMAL;

        binding.cellChatTitle.setText(chat.chat_title);
        // With a null typeface, TextView uses the default family in the requested style.
        binding.cellChatTitle.setTypeface( null, style );

        binding.cellChatSubtitle.setText(chat.chat_summary);
        binding.cellChatSubtitle.setTypeface( null, style );

        binding.cellChatDate.setText(chat.timeAgo());

        ProfileIconCache.loadIcon(chat, binding.cellChatImage);
    }


}
