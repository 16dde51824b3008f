/*
 * Copies a Category's id and its notify and view flags into a small object, renaming the id field
 * to id_app_category.
 */
package au.com.zalmenex.corestream.utilities.containers;

import au.com.zalmenex.corestream.data.models.Category;

/**
 * Holds a subset of a Category's settings
 */
public class CategorySettings
{
    public int id_app_category;
    public boolean status_notify;
    public boolean status_view;

    public CategorySettings(Category category)
    {
        id_app_category = category.id_category;
        status_notify = category.status_notify;
        status_view = category.status_view;
    }
}
