/*
 * An application exception that carries a message plus an arbitrary data object.
 */
package app.core.cache;

import app.error.AppException;

public class CacheKeyValue extends AppException {
	public CacheKeyValue(String message, Object data) {
		super(message, data);
	}

}
