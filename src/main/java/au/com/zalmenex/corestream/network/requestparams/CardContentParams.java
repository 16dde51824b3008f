/*
 * Request for one card's content, identified by the card id and profile id copied from a card
 * entity.
 */
package au.com.zalmenex.corestream.network.requestparams;

import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.core.INetworkRequestProtocol;
import au.com.zalmenex.corestream.utilities.constants.Params;

public class CardContentParams extends UserAgentParams implements INetworkRequestProtocol {
    public int id_card;
    public int id_app_profile;

    /**
     * Both ids are copied once, so the card must be non-null and later changes to it are not
     * followed.
     */
    public CardContentParams(CardEntity card) {
        id_card = card.id_card;
        id_app_profile = card.id_app_profile;
    }

    @Override
    public String url() { return Params.ApiUrl.url(Params.ApiUrl.cardContent); }
}
