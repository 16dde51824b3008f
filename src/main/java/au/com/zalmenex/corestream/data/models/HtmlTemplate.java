/*
 * Keeps one HTML template row as a DBFlow model (numeric id, last update date, name, HTML text and
 * a parameter string) and adds two static queries over that table: the newest update date as a UTC
 * string, and a single template by id.
 */
package au.com.zalmenex.corestream.data.models;

import au.com.zalmenex.corestream.data.mapping.DataMapping;
import au.com.zalmenex.corestream.utilities.helpers.DateUtil;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class HtmlTemplate extends BaseModel {
  public static String getLatestTemplateDateString() {
    // Sorts by date_updated descending and keeps one row; an empty table gives an empty list, so
    // the method returns null.
    List<HtmlTemplate> htmlTemplates = SQLite.select()
        .from(HtmlTemplate.class)
        .orderBy(HtmlTemplate_Table.date_updated, false)
        .limit(1)
        .queryList();

    if (htmlTemplates.size() < 1)
      return null;

    return DateUtil.utcString(htmlTemplates.get(0).date_updated);
  }

  public static HtmlTemplate getByID(int id) {
    return
        SQLite.select()
            .from(HtmlTemplate.class)
            .where(HtmlTemplate_Table.id_html_template.eq(id))
            .querySingle();
  }

  @DataMapping(mappingTypes = 1)
  public int id_html_template;

  public Date date_updated;

  public String template_name;

  public String template_html;

  public String template_params;
}
