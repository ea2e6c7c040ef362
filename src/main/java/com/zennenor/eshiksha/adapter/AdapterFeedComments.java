/*
 * Shows feed comments in two row styles, chosen per item by isSelfCommented. The viewer's own
 * comments use layout_own_comment and show text and date, while others' comments use
 * layout_their_wall_feed_comment and add the author's name and avatar. getItemViewType picks the
 * style, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the holder back by its view type. Avatars load through Glide from a base chosen by
 * SessionStore.blobStorageStatus plus the stored picture path.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelFeedCommentsDetails;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterFeedComments extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ModelFeedCommentsDetails> commentsList;
    /**
     * These are the view type ids returned by getItemViewType and matched in onCreateViewHolder,
     * and they only need to differ from each other.
     */
    private final int SELF_COMMENT = 0;
    private final int OTHERS_COMMENT = 1;

    public AdapterFeedComments(Context context, List<ModelFeedCommentsDetails> commentsList) {
        this.context = context;
        this.commentsList = commentsList;
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item with isSelfCommented true yields type 0, so its row is created from
        // layout_own_comment with an OwnViewHolder.
        if (commentsList.get(position).isSelfCommented())
            return SELF_COMMENT;
        else
            return OTHERS_COMMENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            ModelFeedCommentsDetails comment = commentsList.get(position);
            // holder.getItemViewType is the type the holder was created for, which is why the
            // casts below match the holder class even when rows are recycled.
            if (holder.getItemViewType() == SELF_COMMENT) {
                OwnViewHolder selfCommentHolder = (OwnViewHolder) holder;
                selfCommentHolder.textOwnComment.setText(comment.getComment());
                selfCommentHolder.textOwnCommentDate.setText(CommonFunctions.getDateNew(comment.getCreatedDate()));
            } else {
                othersCommentViewHolder othersCommentViewHolder = (othersCommentViewHolder) holder;
                othersCommentViewHolder.textOthersComment.setText(comment.getComment());
                othersCommentViewHolder.textUserName.setText(comment.getUserName());
                othersCommentViewHolder.textCommentDate.setText(CommonFunctions.getDateNew(comment.getCreatedDate()));

                // The default avatar shows while loading and when the picture cannot be loaded.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_leader_avtar)
                        .error(R.mipmap.ic_leader_avtar);

                if (SessionStore.blobStorageStatus){

                    Glide.with(context)
                            .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl()  + comment.getProfilePicture())
                            .apply(options)
                            .into(othersCommentViewHolder.imgProfilePic);

                }else {

                    Glide.with(context).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + comment.getProfilePicture())
                            .apply(options)
                            .into(othersCommentViewHolder.imgProfilePic);

                }
            }
        } catch (Exception e) {
            // An exception stops binding at that point, so the row may keep text from an earlier
            // item it was recycled from, and the user only sees a short toast.
            Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            // getItemViewType only returns these two constants, so one of the branches runs for
            // every row this adapter creates.
            if (viewType == SELF_COMMENT) {
                View itemViewSelf = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_own_comment, parent, false);
                viewHolder = new OwnViewHolder(itemViewSelf);
            } else if (viewType == OTHERS_COMMENT) {
                View itemViewOthers = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_their_wall_feed_comment, parent, false);
                viewHolder = new othersCommentViewHolder(itemViewOthers);
            }
        } catch (Exception e) {
        }
        return viewHolder;
    }

    /**
     * Holds the own-comment views: the text sits in message_body and the date in own_comment_date.
     */
    public class OwnViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView textOwnComment, textOwnCommentDate;

        public OwnViewHolder(View view) {
            super(view);
            textOwnComment = (AppCompatTextView) view.findViewById(R.id.message_body);
            textOwnCommentDate = (AppCompatTextView) view.findViewById(R.id.own_comment_date);
        }
    }

    /**
     * Holds the others-comment views: the author's avatar, name, comment text and date.
     */
    public class othersCommentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgProfilePic;
        AppCompatTextView textOthersComment, textUserName, textCommentDate;

        public othersCommentViewHolder(View view) {
            super(view);
            imgProfilePic = (CircleImageView) view.findViewById(R.id.profile_other_user);
            textUserName = (AppCompatTextView) view.findViewById(R.id.name);
            textOthersComment = (AppCompatTextView) view.findViewById(R.id.others_comment);
            textCommentDate = (AppCompatTextView) view.findViewById(R.id.comment_date);
        }
    }
}
