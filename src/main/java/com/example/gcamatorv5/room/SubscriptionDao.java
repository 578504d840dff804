/*
 * Room access to BlogSubscription rows: read them all, insert a new row, or update the row that
 * has the same primary key.
 */
package com.example.gcamatorv5.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import entity.BlogSubscription;

@Dao
public interface SubscriptionDao {
    @Query("SELECT * FROM BlogSubscription")
    List<BlogSubscription> getAll();

    @Insert
    void insert(BlogSubscription subscription);

    @Update
    void update(BlogSubscription subscription);
}
