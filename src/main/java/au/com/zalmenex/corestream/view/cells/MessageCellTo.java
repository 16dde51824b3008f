/*
 * Shows a Message as a header line and body text, using the binding for the outgoing layout. The
 * header logic is the same as in MessageCellFrom, so a change in one should be made in both.
 */
package au.com.zalmenex.corestream.view.cells;

import androidx.annotation.NonNull;

import au.com.zalmenex.corestream.data.models.Message;
import au.com.zalmenex.corestream.databinding.CellMessageToBinding;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

//----------------------------------------------------------------------------------------------------------------------------------------

public class MessageCellTo extends CellViewHolder
{
	private final CellMessageToBinding	binding;

	//------------------------------------------------------------------------------------------------------------------------------------

	public MessageCellTo(@NonNull CellMessageToBinding androidBinding)
	{
		// Passes false as the second argument to the base constructor, like the other message
		// cell.
		super(androidBinding.getRoot(), false);
		binding = androidBinding;
	}

	//------------------------------------------------------------------------------------------------------------------------------------

	@Override
	public void setData(Object aObject, CellActionListener aCellActionListener)
	{
		super.setData(aObject, aCellActionListener);

		// The adapter must hand this cell a Message, otherwise the cast throws ClassCastException.
		Message tMessage = (Message) aObject;
		// When status_out is true the sender name is dropped, leaving only timeAgo(). When it is
		// false the text reads "from_name - timeAgo()".
		binding.cellMessageName.setText(tMessage.status_out ? tMessage.timeAgo() : tMessage.from_name + " - " + tMessage.timeAgo());
		binding.cellMessageBody.setText(tMessage.message);
	}

	//------------------------------------------------------------------------------------------------------------------------------------
}

//----------------------------------------------------------------------------------------------------------------------------------------
