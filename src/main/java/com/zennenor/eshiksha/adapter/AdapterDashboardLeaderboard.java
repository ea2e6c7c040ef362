/*
 * Shows leaderboard entries as rows with the user's name, total points and a circular avatar
 * loaded by Glide. The avatar URL is the stored profile picture path appended to one of two bases.
 * The base is picked at bind time from the static SessionStore.blobStorageStatus flag, so rows
 * bound after the flag changes use the other base. The entry list and context come from the
 * constructor and are held by reference.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterDashboardLeaderboard extends RecyclerView.Adapter<AdapterDashboardLeaderboard.MyViewHolder> {

    private Context mContext;
    private List<ModelLeaderBoard> leaderBoardList;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ModelLeaderBoard modelLeaderBoard = leaderBoardList.get(position);
        holder.leaderBoardName.setText(modelLeaderBoard.getUserName());
        // String.valueOf forces the CharSequence overload of setText, since a bare int would be
        // read as a string resource id.
        holder.leaderBoardPoint.setText(String.valueOf(modelLeaderBoard.getTotalPoint()));

        // The same default avatar serves as the placeholder while loading and as the image shown
        // if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_leader_avtar)
                .error(R.mipmap.ic_leader_avtar);

        StringBuilder baseUrlBuilder = new StringBuilder();

        baseUrlBuilder.append(ServiceClass.getPublicUrl());

        baseUrlBuilder.append(modelLeaderBoard.getProfilePicture());

        if (SessionStore.blobStorageStatus){

            // The profile path is appended with no separator, so a base ending in "/" and a path
            // "img/u1.png" give "<base>img/u1.png". A null path is appended as the text "null".
            Glide.with(mContext).
                    applyDefaultRequestOptions(options)
                    .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelLeaderBoard.getProfilePicture())
                    .into(holder.leaderBoardImage);

        }else {

            Glide.with(mContext).
                    applyDefaultRequestOptions(options)
                    .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + modelLeaderBoard.getProfilePicture())
                    .into(holder.leaderBoardImage);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_leaderboard, parent, false);

        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView leaderBoardName, leaderBoardPoint;
        public CircleImageView leaderBoardImage;
        public MyViewHolder(View view) {
            super(view);
            leaderBoardName = (AppCompatTextView) view.findViewById(R.id.leaderBoardName);
            leaderBoardPoint = (AppCompatTextView) view.findViewById(R.id.leaderBoardPoint);
            leaderBoardImage = (CircleImageView) view.findViewById(R.id.leaderBoardImage);
        }
    }


    public AdapterDashboardLeaderboard(Context mContext, List<ModelLeaderBoard> leaderBoardList) {
        this.mContext = mContext;
        this.leaderBoardList = leaderBoardList;
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list.
        return leaderBoardList.size();
    }
}
