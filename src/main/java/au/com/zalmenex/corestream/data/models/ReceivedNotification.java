/*
 * Records notification identifiers so repeats can be detected. doesNotificationExist reports
 * whether an identifier was stored before and stores it if not, so a second call with the same
 * identifier returns true.
 */
package au.com.zalmenex.corestream.data.models;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ReceivedNotification extends BaseModel
{
	public int id_received_notification;
	public String identifier;


	public static boolean doesNotificationExist(String identifier)
	{
		boolean doesExist = SQLite.select()
			.from(ReceivedNotification.class)
				.where(ReceivedNotification_Table.identifier.eq(identifier))
			.queryList().size() > 0;
		
		if (!doesExist)
		{
			//save notification
			ReceivedNotification notification = new ReceivedNotification();
			notification.identifier = identifier;
			notification.save();
		}
		
		return doesExist;
		
	}
}
