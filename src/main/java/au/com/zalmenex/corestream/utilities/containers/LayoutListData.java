/*
 * Pairs a layout id with an untyped list of items for that layout.
 */
package au.com.zalmenex.corestream.utilities.containers;

import java.util.List;

public class LayoutListData
{
    public int layoutID;
    public List list;

    public LayoutListData(int layoutID, List list)
    {
        this.layoutID = layoutID;
        this.list = list;
    }
}
