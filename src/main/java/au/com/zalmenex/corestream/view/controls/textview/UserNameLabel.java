/*
 * Text label that shows the current user's first and last name and refreshes itself whenever
 * UserAccount notifies its observers. Each constructor registers the observer and then sets the
 * initial text.
 */
package au.com.zalmenex.corestream.view.controls.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.UserAccount;

public class UserNameLabel extends androidx.appcompat.widget.AppCompatTextView {

    UserAccount.Observer userObserver;  /// Strong reference


    //region == Constructors ==
    public UserNameLabel(Context context) {
        super(context);
        // The account passed to the observer is ignored, because setLabel rereads
        // currentAccount().
        userObserver = account -> setLabel();
        UserAccount.addObserver(userObserver);
        setLabel();
    }

    public UserNameLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        userObserver = account -> setLabel();
        UserAccount.addObserver(userObserver);
        setLabel();
    }

    public UserNameLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        userObserver = account -> setLabel();
        UserAccount.addObserver(userObserver);
        setLabel();
    }
    //endregion

    //region == Methods ==
    void setLabel(){
        UserAccount account = UserAccount.currentAccount();
        if(account != null){
            // A first name of A and a last name of B display as "A B".
            setText(String.format("%s %s", account.name_first, account.name_last));
        }
        else{
            // With no current account, the default name string is shown.
            setText(R.string.vc_menu_label_defaultName);
        }
    }
    //endregion
}
