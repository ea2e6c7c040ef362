/*
 * Exposes id, likes and selfLiked as public fields that Gson maps by their own names, since none
 * of them is annotated.
 */
package com.zennenor.eshiksha.model;

public class ModelLikeFeedResponse
{
    public int id,likes;
    public boolean selfLiked;

    public int getId()
    {
        return id;
    }

    public int getLikes()
    {
        return likes;
    }

    public boolean isSelfLiked()
    {
        return selfLiked;
    }
}
