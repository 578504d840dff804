package entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether the user follows the blog topic. CalteTroRepository reads the last row.
 */
@Entity
public class BlogSubscription {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public boolean subscribed;

    public BlogSubscription(int id, boolean subscribed) {
        this.id = id;
        this.subscribed = subscribed;
    }
}
