/*
 * Stores objects by string key together with the time they were stored, measured in milliseconds.
 * An object stops being returned once its age reaches the duration given to the constructor.
 * Expired entries are removed lazily, only when a lookup touches them.
 */
package au.com.zalmenex.corestream.utilities.utils;

import au.com.zalmenex.corestream.utilities.containers.ObjectWithTimeStamp;

import java.util.HashMap;
import java.util.Map;

public class ExpiringCache {

	final long MILLISECONDS = 1000;

	final long DEFAULT_MAXIMUM_DURATION = 60*MILLISECONDS;

	long m_maximumItemDuration ;

	Map<String,ObjectWithTimeStamp> m_cache;

	public ExpiringCache(long maximumItemDuration) {
		m_cache = new HashMap<>();
		m_maximumItemDuration = maximumItemDuration;
	}

	public void setObject(String key,Object obj) {
		ObjectWithTimeStamp item = new ObjectWithTimeStamp(obj, timeStamp());
		m_cache.put(key,item);
	}

	public Object getObject(String key) {
		return getObjectForKeyIfNotExpired(key);
	}

	public boolean hasKey(String key) {
		return getObjectForKeyIfNotExpired(key) != null;
	}

	/**
	 * With a 60000 ms limit, an item stored at t=0 is returned through t=59999 and removed at
	 * t=60000. A stored null also reads as missing in hasKey.
	 */
	Object getObjectForKeyIfNotExpired(String key) {
		if(!m_cache.containsKey(key)) {
			return null;
		}
		final ObjectWithTimeStamp object = m_cache.get(key);
		long elapsedTime = timeStamp() - object.timeStamp;
		if(elapsedTime < m_maximumItemDuration) {
			return object.object;
		}
		m_cache.remove(key);
		return null;
	}

	long timeStamp() {
		return System.currentTimeMillis();
	}
}
