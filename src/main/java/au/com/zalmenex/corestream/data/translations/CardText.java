/*
 * Shows a card's original title and summary in two text views and loads its HTML into a WebView;
 * TranslatedCardText overrides these to show translated text.
 */
package au.com.zalmenex.corestream.data.translations;

import android.webkit.WebView;
import android.widget.TextView;

import au.com.zalmenex.corestream.data.views.CardEntity;

public class CardText{

	protected CardEntity card;

	public CardText( CardEntity card ){
		this.card = card;
	}

	public void setCellLabels( TextView titleLabel, TextView summaryLabel ){
		titleLabel.setText( card.title );
		summaryLabel.setText( card.summary );
	}

	public void setWebviewContent( WebView webview ){
        webview.loadDataWithBaseURL(null, card.card().getHtml(), "text/html", "UTF-8", null);
	}

    public void setWebviewWithFullContent(){

    }

	public CardEntity cardEntity(){
		return card;
	}
}
