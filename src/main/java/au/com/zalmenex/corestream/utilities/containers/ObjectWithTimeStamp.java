package au.com.zalmenex.corestream.utilities.containers;

/**
 * Used to encode timestamp against an object.
 */
public class ObjectWithTimeStamp
{
    public long timeStamp;
    public Object object;

    /**
     * Arguments are object then timestamp, the reverse of the field order.
     */
    public ObjectWithTimeStamp(Object anObject, long aTimeStamp)
    {
        timeStamp = aTimeStamp;
        object = anObject;
    }
}
