/*
 * Creates the RecyclerView holder for a layout resource id. newCell compares the id against each
 * known layout in turn, and the first match wins. For most layouts it inflates the matching
 * generated binding class by reflection on its class name, then passes the binding to the cell's
 * constructor. A few layouts are inflated directly and wrapped as static cells. All inflation uses
 * the context given to the constructor.
 */
package au.com.zalmenex.corestream.view.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.CellCalendarDayBinding;
import au.com.zalmenex.corestream.databinding.CellCardArchivedBinding;
import au.com.zalmenex.corestream.databinding.CellCardEventBinding;
import au.com.zalmenex.corestream.databinding.CellCardFeatureBinding;
import au.com.zalmenex.corestream.databinding.CellCardFeatureEventBinding;
import au.com.zalmenex.corestream.databinding.CellCardGalleryBinding;
import au.com.zalmenex.corestream.databinding.CellCardHistoryBinding;
import au.com.zalmenex.corestream.databinding.CellCardSavedBinding;
import au.com.zalmenex.corestream.databinding.CellCardSquareBinding;
import au.com.zalmenex.corestream.databinding.CellCardSquareEventBinding;
import au.com.zalmenex.corestream.databinding.CellCardStandardBinding;
import au.com.zalmenex.corestream.databinding.CellCardVideoBinding;
import au.com.zalmenex.corestream.databinding.CellCategoryBinding;
import au.com.zalmenex.corestream.databinding.CellChatBinding;
import au.com.zalmenex.corestream.databinding.CellHeadingBinding;
import au.com.zalmenex.corestream.databinding.CellHomeTileBinding;
import au.com.zalmenex.corestream.databinding.CellLoadmoreBinding;
import au.com.zalmenex.corestream.databinding.CellMessageFromBinding;
import au.com.zalmenex.corestream.databinding.CellMessageToBinding;
import au.com.zalmenex.corestream.databinding.CellNoContentBinding;
import au.com.zalmenex.corestream.databinding.CellProfileManageBinding;
import au.com.zalmenex.corestream.databinding.CellShowCategoriesBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class CellFactory {

  /**
   * This context, not the parent's, supplies the LayoutInflater for every cell.
   */
  Context m_context;

  public CellFactory(Context context)
  {
    setContext(context);
  }

  private void setContext(Context context)
  {
    m_context = context;
  }


  public CellViewHolder newCell(ViewGroup parent, int resource_id)
  {
    // If reflection fails, getViewFromClass returns null, and requireNonNull turns that into a
    // NullPointerException here when the holder is created. The cast must match the binding class
    // named, or a ClassCastException follows.
    if (resource_id == R.layout.cell_card_standard) return new CardStandardCell( (CellCardStandardBinding) Objects.requireNonNull(getViewFromClass(parent,CellCardStandardBinding.class.getName())));
    if (resource_id == R.layout.cell_card_square) return new CardSquareCell( (CellCardSquareBinding) Objects.requireNonNull(getViewFromClass(parent,CellCardSquareBinding.class.getName())));
    if (resource_id == R.layout.cell_card_video) return new CardVideoCell( (CellCardVideoBinding) Objects.requireNonNull(getViewFromClass(parent,CellCardVideoBinding.class.getName())));
    if (resource_id == R.layout.cell_card_feature) return new  CardFeatureCell( (CellCardFeatureBinding) Objects.requireNonNull(getViewFromClass(parent,CellCardFeatureBinding.class.getName())));
    if (resource_id == R.layout.cell_card_feature_event) return new CardEventFeatureCell( (CellCardFeatureEventBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardFeatureEventBinding.class.getName()) ));
    if (resource_id == R.layout.cell_card_event) return new CardEventCell( (CellCardEventBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardEventBinding.class.getName()) ));
    if (resource_id == R.layout.cell_card_square_event) return new CardEventHalfCell( (CellCardSquareEventBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardSquareEventBinding.class.getName()) ));
    if (resource_id == R.layout.cell_calendar_day) return new CalendarDayCell( (CellCalendarDayBinding) Objects.requireNonNull(getViewFromClass(parent, CellCalendarDayBinding.class.getName()) ));
    if (resource_id == R.layout.cell_heading) return new HeadingCell( (CellHeadingBinding) Objects.requireNonNull(getViewFromClass(parent, CellHeadingBinding.class.getName()) ));


    if (resource_id == R.layout.cell_home_tile) return new TileCell( (CellHomeTileBinding) Objects.requireNonNull(getViewFromClass(parent, CellHomeTileBinding.class.getName()) ));
    if (resource_id == R.layout.cell_category) return new CategoryCell( (CellCategoryBinding) Objects.requireNonNull(getViewFromClass(parent, CellCategoryBinding.class.getName()) ));
    if (resource_id == R.layout.cell_card_history) return new CardHistoryCell( (CellCardHistoryBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardHistoryBinding.class.getName()) ));
    if (resource_id == R.layout.cell_card_saved) return new CardSavedCell( (CellCardSavedBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardSavedBinding.class.getName()) ));
    if (resource_id == R.layout.cell_card_archived) return new CardArchivedCell( (CellCardArchivedBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardArchivedBinding.class.getName()) ));
    if (resource_id == R.layout.cell_show_categories) return new HiddenCategoriesCell( (CellShowCategoriesBinding) Objects.requireNonNull(getViewFromClass(parent, CellShowCategoriesBinding.class.getName()) ));

    if (resource_id == R.layout.cell_loadmore) return new LoadMoreCell( (CellLoadmoreBinding) Objects.requireNonNull(getViewFromClass(parent, CellLoadmoreBinding.class.getName()) ));

    if (resource_id == R.layout.cell_card_gallery) return new CardGalleryCell( (CellCardGalleryBinding) Objects.requireNonNull(getViewFromClass(parent, CellCardGalleryBinding.class.getName()) ));

    if (resource_id == R.layout.cell_message_to) return new MessageCellTo( (CellMessageToBinding) Objects.requireNonNull(getViewFromClass(parent, CellMessageToBinding.class.getName()) ));
    if (resource_id == R.layout.cell_message_from) return new MessageCellFrom( (CellMessageFromBinding) Objects.requireNonNull(getViewFromClass(parent, CellMessageFromBinding.class.getName()) ));

    if (resource_id == R.layout.cell_chat) return new ChatCell( (CellChatBinding) Objects.requireNonNull(getViewFromClass(parent, CellChatBinding.class.getName()) ));

    // These four layouts are inflated as plain views with no binding and share the StaticCell
    // holder.
    if (
      resource_id == R.layout.cell_empty
    ||resource_id == R.layout.cell_no_cards
    ||resource_id == R.layout.cell_no_categories
    ||resource_id == R.layout.cell_no_messages
    ) return new StaticCell(getViewDefault(parent, resource_id));


    if (resource_id == R.layout.cell_no_content) return new NoContentCell( (CellNoContentBinding) Objects.requireNonNull(getViewFromClass(parent, CellNoContentBinding.class.getName()) ));

    if (resource_id == R.layout.cell_profile_manage) return new ProfileManageCell( (CellProfileManageBinding) Objects.requireNonNull(getViewFromClass(parent, CellProfileManageBinding.class.getName()) ));
    // cell_profile_add is inflated without a binding, like the static layouts above, but gets a
    // holder type that handles click events.
    if (resource_id == R.layout.cell_profile_add) return new StaticCellWithClickEvents(getViewDefault(parent, resource_id));

    // An id matching none of the checks above yields null, which the caller receives as the
    // holder.
    return null;
  }

  /**
   * attachToRoot is false so the inflated view is not added to parent. The parent is still used
   * for layout parameters.
   */
  private View getViewDefault(ViewGroup parent, int resource_id)
  {
    LayoutInflater layoutInflater = LayoutInflater.from(m_context);
    return layoutInflater.inflate( resource_id, parent, false );
  }

  /**
   * Inflates a view-binding class known only by name. It looks up the class, finds its
   * inflate(LayoutInflater, ViewGroup, boolean) method, and calls it. A failure at any of the
   * three steps returns null rather than throwing.
   */
  private Object getViewFromClass( ViewGroup parent, String classname )
  {
    Class<?> clazz;
    try
    {
      clazz = Class.forName(classname);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }

    Method method;
    try
    {
      // Generated view-binding classes declare inflate with exactly this signature. Any other
      // parameter list makes getMethod throw NoSuchMethodException.
      method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class );
    }
    catch (NoSuchMethodException e)
    {
      return null;
    }

    try
    {
      // inflate is static on view-binding classes, so the receiver passed to invoke is ignored.
      // false again leaves attaching the view to the RecyclerView.
      return method.invoke(clazz,LayoutInflater.from( m_context ), parent, false );
    }
    catch (IllegalAccessException | InvocationTargetException e)
    {
      return null;
    }
  }
}
