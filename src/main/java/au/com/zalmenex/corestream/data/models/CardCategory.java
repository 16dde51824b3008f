/*
 * Holds three int ids, a row id, a card id and a category id, each tagged with a DataMapping type.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CardCategory extends BaseModel {

    @DataMapping(mappingTypes = 1)
    public int id_card_category;

    @DataMapping(mappingTypes = 2)
    public int id_card;

    @DataMapping(mappingTypes = 5)
    public int id_category;
}
