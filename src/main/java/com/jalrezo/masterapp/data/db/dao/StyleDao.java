/*
 * Marker DAO interface for styles; it declares nothing beyond BaseDao.
 */
package com.jalrezo.masterapp.data.db.dao;

import storage.BaseDao;

public interface StyleDao extends BaseDao {
}
