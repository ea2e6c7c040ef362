/*
 * Shows leaderboard entries, one per row of item_leader_board, with rank, user name, total points
 * and a circular avatar that Glide loads. onBindViewHolder picks the avatar source. A stored
 * profile picture is appended to a base URL chosen by SessionStore.blobStorageStatus. Without one,
 * a random entry from LeaderBoardActivity's MaleAvatar or FemaleAvatar array is appended to
 * ServiceClass.BASE_URL. The row count and every bind read the caller's list directly.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LeaderBoardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

import com.bumptech.glide.request.RequestOptions;

public class AdapterLeaderBoard extends RecyclerView.Adapter<AdapterLeaderBoard.MyViewHolder> {
    /**
     * The constructor stores the caller's list, not a copy, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private List<ModelLeaderBoard> leaderBoardList;

    private Context mContext;


    /**
     * Looks up the row's text and image views once per inflated row, so later binds only set their
     * contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView rankVal, name, points;

        public CircleImageView profileImage;


        public MyViewHolder(View view) {
            super(view);
            rankVal = view.findViewById(R.id.rankVal);
            name = view.findViewById(R.id.name);
            points = view.findViewById(R.id.points);
            profileImage = view.findViewById(R.id.profileImage);
        }
    }


    public AdapterLeaderBoard(Context mContext, List<ModelLeaderBoard> leaderBoardList) {
        this.mContext = mContext;
        this.leaderBoardList = leaderBoardList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leader_board, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelLeaderBoard modelLeaderBoard = leaderBoardList.get(position);
        // Rank and points go through String.valueOf, so the views get them as text.
        holder.rankVal.setText(String.valueOf(modelLeaderBoard.getRank()));
        holder.name.setText(modelLeaderBoard.getUserName());
        holder.points.setText(String.valueOf(modelLeaderBoard.getTotalPoint()));

        // The bundled avatar shows while an image loads and replaces it if the load fails.
        final RequestOptions requestOptions = new RequestOptions().error(R.mipmap.ic_leader_avtar).placeholder(R.mipmap.ic_leader_avtar);

        // Only a non-null, non-empty path gets here. The path is appended to the base with no
        // separator added, so its own slashes must fit the chosen base.
        if (modelLeaderBoard.getProfilePicture() != null && !modelLeaderBoard.getProfilePicture().isEmpty()) {
            if(modelLeaderBoard.getProfilePicture().length() > 0) {
                if(SessionStore.blobStorageStatus) {
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelLeaderBoard.getProfilePicture())
                            .into(holder.profileImage);
                } else {
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + modelLeaderBoard.getProfilePicture())
                            .into(holder.profileImage);
                }
            }
        } else {
            // No profile picture: fall back to a random avatar matching the gender
            String maleAvtara = LeaderBoardActivity.MaleAvatar[new Random().nextInt(LeaderBoardActivity.MaleAvatar.length)];
            // Both indexes are drawn fresh on every bind, so a row that is rebound after scrolling
            // can show a different avatar; nextInt needs each array to be non-empty.
            String fMaleAvtara = LeaderBoardActivity.FemaleAvatar[new Random().nextInt(LeaderBoardActivity.FemaleAvatar.length)];

            // The literal string "null" counts as a missing gender. "Male" is matched ignoring
            // case, any other value gets the female avatar, and a missing gender falls back to the
            // male one.
            if (modelLeaderBoard.getGender() != null && !modelLeaderBoard.getGender().isEmpty() && !modelLeaderBoard.getGender().equals("null")) {

                if (modelLeaderBoard.getGender().equalsIgnoreCase("Male")) {

                    Glide.with(mContext)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(ServiceClass.BASE_URL + maleAvtara)
                            .into(holder.profileImage);
                } else {
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(ServiceClass.BASE_URL + fMaleAvtara)
                            .into(holder.profileImage);
                }
            } else {
                Glide.with(mContext)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(ServiceClass.BASE_URL + maleAvtara)
                        .into(holder.profileImage);
            }

        }
    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails courseDetails, int layoutPosition, View itemView);
    }

}
