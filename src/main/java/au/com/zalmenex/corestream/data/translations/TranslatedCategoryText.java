/*
 * Shows a category title in the current language. The first setTitle looks up a stored
 * DataTranslation, shows it or the original, and queues a translation with itself as observer when
 * none exists. A completed Title translation is cached and written to the last bound view if that
 * view still exists; failures are ignored.
 */
package au.com.zalmenex.corestream.data.translations;

import android.widget.TextView;

import au.com.zalmenex.corestream.data.models.DataTranslation;
import au.com.zalmenex.corestream.data.views.CategoryEntity;
import au.com.zalmenex.corestream.network.translate.TranslationManager;
import au.com.zalmenex.corestream.network.translate.TranslationObserver;
import au.com.zalmenex.corestream.network.translate.data.Translation;
import au.com.zalmenex.corestream.network.translate.data.TranslationType;

import java.lang.ref.WeakReference;

public class TranslatedCategoryText extends CategoryText implements TranslationObserver {

	String m_translatedTitle;
	boolean m_requiresTranslation;
    boolean m_translationInitialised = false;

	WeakReference<TextView> m_textView;

	public TranslatedCategoryText( CategoryEntity entity ){
		super( entity );
	}

	void setTranslatedText(){

		String language = TranslationManager.currentLanguage().language;
		DataTranslation translation = DataTranslation.find( category, language );
		if( translation != null ){

			m_translatedTitle = translation.title;
			m_requiresTranslation = false;

		}else{

			m_translatedTitle = category.title;
			m_requiresTranslation = true;
		}

		m_translationInitialised = true;
	}


	@Override
	public void setTitle( TextView textView ){

		// The lookup runs once; later binds reuse m_translatedTitle, which completed translations
		// overwrite.
		if( !m_translationInitialised ){
			setTranslatedText();
		}

		m_textView = new WeakReference<TextView>( textView );
		textView.setText( m_translatedTitle );

		if( m_requiresTranslation ) {
			// Queued again on each bind until translation_complete clears m_requiresTranslation.
			TranslationManager.queueTranslations(Translation.translationsFor(category, this));
		}
	}

	@Override
	public void translation_complete( Translation translation ){
		this.m_requiresTranslation = false;

		// title
		if( translation.translationType == TranslationType.Title ){

			m_translatedTitle = translation.translatedText;

			// If the view has been collected, the result is kept only in m_translatedTitle for the
			// next bind.
			TextView label = m_textView.get();
			if( label != null ){
				label.setText( m_translatedTitle );
			}
		}
	}

	@Override
	public void translation_failed( Translation translation ){

	}

}
