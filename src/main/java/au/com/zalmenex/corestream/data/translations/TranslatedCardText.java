/*
 * Shows a card's title, summary and HTML in the current language. It uses a stored DataTranslation
 * when one exists; otherwise it shows the original text and queues translations with
 * TranslationManager, registering itself as the observer. Only weak references to the last views
 * filled are kept, so translation_complete and translation_failed can update those views later
 * without holding them alive. Card content is queued at priority, and cards containing a form are
 * never translated.
 */
package au.com.zalmenex.corestream.data.translations;

import android.webkit.WebView;
import android.widget.TextView;

import au.com.zalmenex.corestream.App;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.DataTranslation;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.TranslationObserver;
import au.com.zalmenex.corestream.network.translate.data.Translation;
import au.com.zalmenex.corestream.network.translate.data.TranslationType;
import au.com.zalmenex.corestream.utilities.utils.Log;

import java.lang.ref.WeakReference;

public class TranslatedCardText extends CardText implements TranslationObserver {

	/**
	 * Text last shown for the title and summary: first the stored translation or the original,
	 * then replaced as translations complete.
	 */
	String m_translatedTitle;
	String m_translatedSummary;
	boolean m_requiresTranslation;
    /**
     * Set by setTranslatedContent when there is no stored translation or its content is null.
     */
    boolean m_requiresContentTranslation;

    boolean m_translationInitialised = false;
    boolean m_contentTranslationInitialised = false;

	/**
	 * Held weakly so a discarded view can be collected; callbacks skip the update when get()
	 * returns null.
	 */
	WeakReference<TextView> m_titleLabel = null;
	WeakReference<TextView> m_summaryLabel = null;
    WeakReference<WebView> m_webView = null;

	public TranslatedCardText( CardEntity entity ){
		super( entity );
	}

	void setTranslatedText(){

		String language = TranslationManager.currentLanguage().language;
		DataTranslation translation = DataTranslation.find( card, language );
		if( translation != null ){
			m_translatedTitle = translation.title;
			m_translatedSummary = translation.summary;
			m_requiresTranslation = false;

		}else{
			m_translatedTitle = card.title;
			m_translatedSummary = card.summary;
			m_requiresTranslation = true;
		}

		m_translationInitialised = true;
	}


	@Override
	public void setCellLabels( TextView titleLabel, TextView summaryLabel){

		// The lookup runs only on the first bind; later binds reuse the cached strings.
		if( !m_translationInitialised ){
            setTranslatedText();
		}

		// The newest labels replace earlier ones, so results go to the views bound most recently.
		m_titleLabel = new WeakReference<TextView>( titleLabel );
		m_summaryLabel = new WeakReference<TextView>( summaryLabel );

		titleLabel.setText( m_translatedTitle );
		summaryLabel.setText( m_translatedSummary );

		if( m_requiresTranslation ) {
			// Queued on every bind until a translation completes, because m_requiresTranslation is
			// only cleared in translation_complete.
			TranslationManager.queueTranslations(Translation.translationsFor(card, this));
		}
	}

    void setTranslatedContent(){

        DataTranslation translation = DataTranslation.find( card, TranslationManager.currentLanguage().language );
        // Content needs translation when no row exists or the row has no content, even if the
        // title and summary were stored.
        m_requiresContentTranslation = translation == null || translation.content == null;
        m_contentTranslationInitialised = true;
    }

	@Override
	public void setWebviewContent( WebView webview ){

        // Cards containing a form are shown untranslated
        if( card.card_content.contains( "<form" ) && card.card_content.contains( "</form>" ) ) {
            webview.loadDataWithBaseURL( null, card.card().getHtml(), "text/html", "UTF-8", null );
            return;
        }

        if( !m_contentTranslationInitialised ) {
            setTranslatedContent();
        }

        m_webView = new WeakReference<WebView>( webview );
        // The original HTML is shown at once; a completed Content translation reloads the page
        // through translation_complete.
        webview.loadDataWithBaseURL( null, card.card().getHtml(), "text/html", "UTF-8", null );

		if( m_requiresContentTranslation ){
			TranslationManager.queuePriorityTranslations( Translation.translationsForCardContent( card, this ) );
		}
    }

    @Override
    public void setWebviewWithFullContent(){

        // Queues the full card content at priority on every call, without checking stored
        // translations.
        TranslationManager.queuePriorityTranslations( Translation.translationsForCardFullContent( card, this ) );
    }

	@Override
	public void translation_complete( Translation translation ){
		// Cleared for every translation type, content included, so any one result stops the title
		// and summary being queued again.
		m_requiresTranslation = false;

		// title
		if( translation.translationType == TranslationType.Title ){

			m_translatedTitle = translation.translatedText;
			if( this.m_titleLabel != null ){

				TextView label = this.m_titleLabel.get();
				if( label != null ){
					label.setText( m_translatedTitle );
				}
			}
		}

		// summary
		if( translation.translationType == TranslationType.Summary ){

			m_translatedSummary = translation.translatedText;
			if( this.m_summaryLabel!= null ){

				TextView label = this.m_summaryLabel.get();
				if( label != null ){
					label.setText( m_translatedSummary );
				}
			}
		}

		// card content
		if( translation.translationType == TranslationType.Content ) {

            if( m_webView != null ){

                WebView webview = m_webView.get();
                if( webview != null ){

                    webview.loadDataWithBaseURL( null, card.card().getHtml(), "text/html", "UTF-8", null );
                }

			}
		}
	}

	@Override
	public void translation_failed( Translation translation ){

        // Title and summary failures are only logged, and the shown text stays as it was.
        Log.translation( "Failed " + translation.translationType );

        // full content or card content
        if( translation.translationType == TranslationType.ContentPart ||
                translation.translationType == TranslationType.Content )
        {
            if( this.m_webView != null ){

                WebView webview = m_webView.get();
                if (webview == null) { return; }

                // The check for the marker element means the banner is added at most once per
                // loaded page; the script also removes the translate button.
                String js = "if( document.getElementById('translation-error-message-once') === null ){";
                js += "document.getElementById('button-translate').remove();";
                js += "var div = document.createElement('div');";
                js += "div.setAttribute('id','translation-error-message-once');";
                js += "document.body.appendChild(div);";

                js += "var a = document.createElement('a');";
                js += "a.setAttribute('id','translation-error-message');";
                js += "a.setAttribute('style','position:fixed;z-index:100;bottom:20px;left:50vw;transform:translateX(-50%);text-align:center;border-radius:6px;font-size:14px;background-color:#E0E0E0;padding:15px;color:#000;');";
                // Tapping the banner removes it, but the marker div stays, so it does not reappear
                // until the page reloads.
                js += "a.setAttribute('onClick','this.remove()');";
                // The message comes from the translation_content_failed string resource of the
                // current activity, with newlines turned into <br />.
                js += "a.innerHTML = '" + App.getCurrentActivity().getResources().getString(R.string.translation_content_failed).replace("\n", "<br />") + "';";
                js += "document.body.appendChild(a);";
                js += "}";

                webview.loadUrl("javascript:(function() { " + js + "})()");
                Log.translation("js " + js);
            }

		}
	}


}
