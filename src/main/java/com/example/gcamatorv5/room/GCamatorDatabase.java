/*
 * A Room database with one table of BlogSubscription rows, reached through subscriptionDao; its
 * schema is version 1 and no schema file is exported.
 */
package com.example.gcamatorv5.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import entity.BlogSubscription;

@Database(entities = {BlogSubscription.class}, version = 1, exportSchema = false)
public abstract class GCamatorDatabase extends RoomDatabase {
    public abstract SubscriptionDao subscriptionDao();
}
