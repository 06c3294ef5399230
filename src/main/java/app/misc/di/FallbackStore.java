/*
 * BaseDao subclass that adds nothing, so it behaves exactly as BaseDao.
 */
package app.misc.di;

import app.cache.dao.BaseDao;

public class FallbackStore extends BaseDao {

}
