/*
 * Fills a card HTML template from the card's public fields, chosen by a comma-separated list of
 * dotted field paths. Reflection resolves each path into three structures: a map of "{{path}}"
 * placeholders to values, a map of Date fields for "{{path|pattern}}" placeholders, and a list of
 * conditional tags to strip. A single regex then matches placeholders and conditional blocks, and
 * each match is replaced by its value or by nothing. When translation is enabled, a stored
 * translation's title, summary and content take the place of the card's own values.
 */
package au.com.zalmenex.corestream.utilities.utils;

import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.data.models.DataTranslation;
import au.com.zalmenex.corestream.network.translate.TranslationManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlParser {

    static final String kTitleParam = "title";
    static final String kContentParam = "card_content";
    static final String kSummaryParam = "summary";

    public static String parseTemplate(String template, String paramNames, Card data) {

        // check if the data is translated, if so, use the translated data
        DataTranslation translation = null;
        if(TranslationManager.isTranslationEnabled()) {
            String languageCode = TranslationManager.currentLanguage().language;
            translation = DataTranslation.find(data, languageCode);
        }

        // split up list of params into array of field names
        String[] names = paramNames.split(",");
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Date> dateMap = new HashMap<>();
        List<String> ifStringList = new ArrayList<>();

        // A reflection failure on one path is printed and skipped, so the remaining paths still
        // apply.
        for (String s : names) {
            try {
                s = s.trim();
                // ifString matches the {%notif path%} opening tag and notifString matches the {%if
                // path%} tag. The notif tag is queued for stripping by default and is swapped for
                // the if tag when the field turns out to hold a value.
                String ifString = "(\\{%notif " + s + "%\\})";
                String notifString = "(\\{%if " + s + "%\\})";

                ifStringList.add(ifString);
                String[] fieldNames = s.split("\\.");

                Class<?> clazz = data.getClass();
                Object result = data;
                int i=0;
                while(i < fieldNames.length) {
                    String fieldName = fieldNames[i].trim();

                    // Every segment except the last is followed through a public field. A null
                    // value ends the walk with nothing mapped, so for a path "a.b" where a is
                    // null, {{a.b}} renders empty.
                    if(i < fieldNames.length - 1) {
                        Field field = clazz.getField(fieldName);
                        if(field == null) break;
                        result = field.get(result);
                        if(result == null) break;
                        clazz = result.getClass();
                    }
                    else {
                        // The last segment is looked up by name among the public fields; if it is
                        // absent, the path maps nothing.
                        Field[] classFields = clazz.getFields();
                        Field f = null;
                        for(Field classField : classFields) {
                            if(classField.getName().equals(fieldName)) {
                                f = classField;
                                break;
                            }
                        }
                        if(f == null) break;
                        Class fieldType = f.getType();

                        Object mapObject = f.get(result);
						if(mapObject != null) {
							// A field counts as set when it is a non-null Date, a non-empty
							// String, true, or a nonzero int, float, double or long; other types
							// never count. With count=0, "{%if count%}A{%endif%}{%notif
							// count%}B{%endnotif%}" renders "B", and with count=3 it renders "A".
							if( fieldType == Date.class ||
								(fieldType == String.class && ((String)mapObject).length() >0) ||
								(fieldType == boolean.class && f.getBoolean(result)) ||
								(fieldType == int.class && f.getInt(result) != 0) ||
								(fieldType == float.class && f.getFloat(result) != 0f) ||
								(fieldType == double.class && f.getDouble(result) != 0f) ||
								(fieldType == long.class && f.getLong(result) != 0)) {

								ifStringList.remove(ifString);
								ifStringList.add(notifString);
							}
						}

                        // Dates are keyed by "{{path" without the closing braces, so the key
                        // matches the first half of a split "{{path|pattern}}" placeholder.
                        if (fieldType == Date.class && mapObject != null) {
                            dateMap.put("{{" + s, (Date) mapObject);
                        }
                        else {

                        	// A translation replaces only the exact paths title, summary and
                        	// card_content, and only when that translated text is non-null;
                        	// otherwise the field's own value is used.
                        	if (translation != null && translation.title != null && s.equals(kTitleParam)) {
								map.put("{{" + s + "}}", translation.title);
							}
							else if(translation != null && translation.summary != null && s.equals(kSummaryParam)) {
                        		map.put("{{" + s + "}}", translation.summary);
							}
							else if(translation != null && translation.content != null && s.equals(kContentParam)) {
                        		map.put("{{" + s + "}}", translation.content);
							}
                        	else if(mapObject != null) {
                                map.put("{{" + s + "}}", mapObject);
                            }
                        }
                    }

                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder regex = new StringBuilder();
        boolean addSpace = false;
        for (String ifstring : ifStringList) {
            if (addSpace) {
                regex.append("|");
            }
            regex.append(ifstring);
            addSpace = true;
        }

        // The joining "|" puts the path-specific tags ahead of the general alternatives. Java
        // tries alternatives from left to right, so at the same position the exact tag wins and
        // only the tag is removed, leaving the block content in place.
        if (addSpace) {
            regex.append("|");
        }

        // The general alternatives match a whole if or notif block up to (but not including) its
        // end tag, any {{...}} placeholder, and the two end tags.
        regex.append("(\\{%if(.|\n|\r)*?(?=\\{%endif))")
                .append("|(\\{%notif(.|\n|\r)*?(?=\\{%endnotif))")
                .append("|\\{\\{(.*?)\\}\\}")
                .append("|(\\{%endif%\\})")
                .append("|(\\{%endnotif%\\})");


        Pattern pat = Pattern.compile(regex.toString());
        Matcher m = pat.matcher(template);

        StringBuffer s = new StringBuffer(template.length());
        while (m.find()) {
            String found = m.group(0);
            // A "|" marks a date placeholder. "{{date_start|dd MMM}}" splits into "{{date_start"
            // and "dd MMM}}", the braces are dropped, and the Date is formatted with the pattern
            // "dd MMM".
            boolean contains = found.contains("|");

            // Any match that gets no value is replaced with an empty string; this is how tags,
            // unset blocks and unknown placeholders disappear.
            String value = "";
            if(contains) {
            	String[] strings =  found.split("\\|");
            	if(strings.length == 2) {
            		if(dateMap.containsKey(strings[0])) {
            			String pattern = strings[1].replaceAll("\\}\\}", "");
            			Date date = dateMap.get(strings[0]);
						value = new SimpleDateFormat(pattern).format(date);
					}
				}
			}
            else if (map.containsKey(found)) {
                // quoteReplacement keeps a "$" or "\" inside a field value from being read by
                // appendReplacement as a group reference.
                value = Matcher.quoteReplacement(map.get(found).toString());
            }
            m.appendReplacement(s, value);
        }
        m.appendTail(s);
        String str = s.toString();
        Log.card("output: " + str);

        return str;
    }
}
