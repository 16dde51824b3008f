package au.com.zalmenex.corestream.utilities.containers;

/**
 * Identifies an item by its layout and its position in the parent and child lists
 */
public class ListIndex
{
    public int layoutID;
    public int parentListIndex;
    public int childListIndex;

    /**
     * Arguments follow field order: layoutID, parentListIndex, childListIndex.
     */
    public ListIndex(int layoutID, int parentIndex, int childIndex)
    {
        this.layoutID = layoutID;
        this.parentListIndex = parentIndex;
        this.childListIndex = childIndex;
    }
}
