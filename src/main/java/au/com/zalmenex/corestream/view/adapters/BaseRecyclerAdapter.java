package au.com.zalmenex.corestream.view.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.utilities.containers.LayoutListData;
import au.com.zalmenex.corestream.utilities.containers.ListIndex;
import au.com.zalmenex.corestream.view.cells.CellFactory;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens several typed lists into one adapter sequence. Each flat position maps through
 * m_indexList to a layout ID, the list it came from and its index in that list.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<CellViewHolder> implements CellActionListener
{

    /**
     * Column count of the grid. A span of SPAN_FULL fills a whole row.
     */
    public static final int SPAN_FULL = 2;

    protected List<List> m_lists;
    protected List<ListIndex> m_indexList;
    protected int m_totalCount = 0;

    protected RecyclerView recyclerView;
    private final CellFactory m_cellFactory;

    // ViewBinderHelper to add and close swipe actions
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private final ArrayList<String> viewBinderHelperIDs = new ArrayList<>();

    public BaseRecyclerAdapter(RecyclerView recyclerView, boolean useGrid)
    {
        this.recyclerView = recyclerView;
        m_cellFactory = new CellFactory(recyclerView.getContext());

        if(useGrid)
        {
            // We use a grid layout so we can determine the span of the cells
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), SPAN_FULL);
            layoutManager.setSpanSizeLookup(gridSpanLookup);
            this.recyclerView.setLayoutManager(layoutManager);
        }

        // Opening one swipe layout closes any other open one.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    public abstract LayoutListData[] getLayoutListData();
    /**
     * Rebuilds the lists, the index and the count together, so they always agree. Positions follow
     * the array order, then the order inside each list. For example, lists of size 2 and 3 give
     * positions 0-1 for parent 0 and positions 2-4 for parent 1, children 0-2. An empty list adds
     * no positions but still takes a parent slot, so parentListIndex stays equal to the array
     * index.
     */
    protected void setLists()
    {
        List<List> lists = new ArrayList<>();
        List<ListIndex> indexList = new ArrayList<>();
        LayoutListData[] listData = getLayoutListData();
        int index = 0, totalCount = 0, layoutID = 0;
        List list;

        for (LayoutListData item : listData)
        {
            layoutID = item.layoutID;
            list = item.list;
            totalCount += list.size();

            lists.add(list);

            // Create an index for each mapping to its corresponding position
            for(int childIndex = 0; childIndex < list.size(); childIndex++)
            {
                indexList.add(new ListIndex(layoutID, index, childIndex));
            }

            index++;
        }

        m_totalCount = totalCount;
        m_lists = lists;
        m_indexList = indexList;
    }

    // Used to define a cells span if there are more that one columns in the grid
    public abstract int getCellSpan(int viewType, int cellPosition);
    /**
     * Converts a fraction of the row to a span and truncates: 0.5 gives 1, 0.75 gives 1 (from
     * 1.5), and 1.0 gives 2.
     */
    public int decimalToSpan(float percentage)
    {
        return (int)(percentage * 100.0 * SPAN_FULL / 100.0);
    }

    // Must be overridden by implementing adapter if the data source needs removing. Return true if success
    public abstract boolean removeItem(int viewType, int cellPosition);

    // Called if a cell is tapped.
    public abstract void itemSelected(int viewType, int cellPosition);

    /**
     * Reads m_indexList, so the index must be built before the grid asks for spans.
     */
    GridLayoutManager.SpanSizeLookup gridSpanLookup = new GridLayoutManager.SpanSizeLookup()
    {
        @Override
        public int getSpanSize(int position)
        {
            ListIndex index = m_indexList.get(position);
            return getCellSpan(index.layoutID, index.childListIndex);
        }
    };

    // This is called when the adapter is attached. Make sure your lists are set before super is called
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // m_totalCount stays 0 until lists are set, so the adapter reports no positions to look up
        // before this.
        setLists();
    }

    // The number of items in the list
    @Override
    public int getItemCount()
    {
        return m_totalCount;
    }

    // This will return a layout for the cell via the cell factory
    @Override
    public int getItemViewType(int position)
    {
        return m_indexList.get(position).layoutID;
    }

    // This will bind the cell with proper layout to the data
    @Override
    public void onBindViewHolder(CellViewHolder holder, int position)
    {
        ListIndex index = m_indexList.get(position);
        // parentListIndex picks the list and childListIndex picks the item inside it.
        holder.setData(m_lists.get(index.parentListIndex).get(index.childListIndex), BaseRecyclerAdapter.this);
        setupSwipe(holder);
    }

    // This will create the cell based on the layout defined in getItemViewType
    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return m_cellFactory.newCell(parent, viewType);
    }


    @Override
    public void cell_clicked(int position)
    {
        ListIndex index = m_indexList.get(position);
        itemSelected(index.layoutID, index.childListIndex);
    }

    @Override
    public boolean cell_deleted(int position)
    {
        ListIndex index = m_indexList.get(position);
        int size = m_indexList.size();
        boolean success = false;

        if(removeItem(index.layoutID, index.childListIndex))
        {
            success = true;

            // removeItem has already changed the data source, so the rebuilt index leaves out the
            // removed row. Rows from the removed position onward are rebound so they pick up their
            // new positions.
            setLists(); // Reset the lists
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, m_totalCount);
        }

        return success;
    }

    /**
     * Every bound holder's ID is recorded, even when it can't swipe, so closeAllSwipe can close by
     * ID. The ID list only grows.
     */
    private void setupSwipe(CellViewHolder holder)
    {
        // Add the cell id to our viewBinder id list if not already
        if(!viewBinderHelperIDs.contains(holder.getSwipeID()))
        {
            viewBinderHelperIDs.add(holder.getSwipeID());
        }

        // Setup the swiper
        if(holder.canSwipe() && holder.getSwipeRevealLayout() != null)
        {
            viewBinderHelper.bind(holder.getSwipeRevealLayout(), holder.getSwipeID());
        }
    }

    // Method to close other cells
    public void closeAllSwipe()
    {
        for (int i = 0; i < viewBinderHelperIDs.size(); i++)
        {
            viewBinderHelper.closeLayout(viewBinderHelperIDs.get(i));
        }
    }

    public void refresh()
    {
        setLists(); // Reset the lists
        notifyDataSetChanged();
    }
}
