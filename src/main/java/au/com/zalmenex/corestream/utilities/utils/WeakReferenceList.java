/*
 * Tracks objects through weak references, so being listed does not keep them alive. Each added
 * object gets a WeakReference registered with a shared queue. values returns the objects that are
 * still reachable, and clean drains the queue to drop the entries whose objects were collected.
 */
package au.com.zalmenex.corestream.utilities.utils;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class WeakReferenceList<T> {
    /**
     * Holds the references, not the objects, so size counts cleared ones until clean runs.
     */
    private HashSet set   = new HashSet();
    private ReferenceQueue< T > refQueue = new ReferenceQueue< T >();

    public WeakReference add(T t) {
        WeakReference wr = new WeakReference(t, refQueue);
        set.add(wr);
        return wr;
    }

    /**
     * Expects the reference returned by add. The object itself matches nothing, since
     * WeakReference compares by identity.
     */
    public void remove(Reference ref) {
        set.remove(ref);
    }

    public int size() {
        return set.size();
    }

    public List< T > values() {
        List< T > values           = new ArrayList< T >(set.size());
        Iterator< ? extends WeakReference< T > > itr = set.iterator();

        while (itr.hasNext()) {
            WeakReference< T > weakRef = itr.next();
            T                  t       = weakRef.get();

            // Skips references the collector has cleared; they stay in the set until clean.
            if (t != null) {
                values.add(t);
            }
        }

        return values;
    }

    /**
     * Removes entries which referents got garbage collected.
     */
    public void clean() {
        while (true) {
            Reference r = refQueue.poll();

            if (r == null) return;
            set.remove(r);
        }
    }
}
