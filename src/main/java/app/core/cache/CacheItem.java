package app.core.cache;

import java.util.concurrent.TimeUnit;

/**
 * Base for cached objects; an expiry time of 0 means none has been set.
 */
public abstract class CacheItem {
	private long dataExpiryTime = 0;

	/**
	 * How long till we consider the cache item invalid.
	 *
	 * @return number of milliseconds
	 */
	public long getExpiryDuration() {
		// Ten minutes, so 600000 ms.
		return TimeUnit.MINUTES.toMillis(10);
	}

	/**
	 * Sets the time after which this data should be considered old.
	 *
	 * @param dataExpiryTime expiry time of the data
	 */
	public void setDataExpiryTime(long dataExpiryTime) {
		this.dataExpiryTime = dataExpiryTime;
	}

	public long getDataExpiryTime() {
		return this.dataExpiryTime;
	}

	/**
	 * Resets to 0, the same state as a new item.
	 */
	public void clearExpiryTime() {
		this.dataExpiryTime = 0;
	}

	/**
	 * Unique id of the cached object.
	 *
	 * @return the id
	 */
	public abstract String getUniqueId();
}
