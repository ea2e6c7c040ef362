/*
 * Shows ranked leaderboard rows with rank, first name, a points label and a circular avatar. When
 * an entry has a stored profile picture, Glide loads it from a base chosen by
 * SessionStore.blobStorageStatus. When it has none, a random avatar path from
 * LeaderBoardActivity's MaleAvatar or FemaleAvatar arrays is loaded from ServiceClass.BASE_URL,
 * chosen by gender. The random pick happens on every bind, so a recycled or rebound row can show a
 * different stock avatar each time.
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
import com.zennenor.eshiksha.view.LeaderBoardActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class AdapterHDFCLeaderboard extends RecyclerView.Adapter<AdapterHDFCLeaderboard.MyViewHolder> {


    private Context mContext;
    private List<ModelLeaderBoard> leaderBoardList;



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ModelLeaderBoard modelLeaderBoard = leaderBoardList.get(position);


        holder.rankVal.setText(String.valueOf(modelLeaderBoard.getRank()));
        // Only the text before the first space is shown, so "First Last" becomes "First". A name
        // with a leading space yields an empty first element and a blank name.
        String[] userNameArray = modelLeaderBoard.getUserName().split(" ");
        String trimmedUsername = userNameArray[0];
        holder.name.setText(trimmedUsername);
        // Concatenation produces labels such as "120 Points" for a total of 120.
        holder.points.setText(modelLeaderBoard.getTotalPoint()+" Points");

        // The default avatar covers loading and failed loads, including a stock avatar that fails
        // to load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_leader_avtar)
                .error(R.mipmap.ic_leader_avtar);



        // Null and empty paths both fall back to a stock avatar.
        if (modelLeaderBoard.getProfilePicture() == null || modelLeaderBoard.getProfilePicture().isEmpty()){

            // No profile picture: pick a random avatar matching the gender
            String maleAvatars = LeaderBoardActivity.MaleAvatar[new Random().nextInt(LeaderBoardActivity.MaleAvatar.length)];
            // Both arrays are sampled before the gender check, though only one result is loaded.
            // Each array must be non-empty, or nextInt throws.
            String femaleAvatar = LeaderBoardActivity.FemaleAvatar[new Random().nextInt(LeaderBoardActivity.FemaleAvatar.length)];

            // The literal text "null" counts as missing, so an absent gender loads a male stock
            // avatar, as does "Male" in any letter case.
            if (modelLeaderBoard.getGender() != null && !modelLeaderBoard.getGender().isEmpty() &&
                    !modelLeaderBoard.getGender().equals("null")){

                // Any other non-empty value, such as "Female" or "Other", takes the female branch.
                if (modelLeaderBoard.getGender().equalsIgnoreCase("Male")){

                    Glide.with(mContext)
                            .applyDefaultRequestOptions(options)
                            .load(ServiceClass.BASE_URL + maleAvatars)
                            .into(holder.profileImage);

                }else {

                    Glide.with(mContext)
                            .applyDefaultRequestOptions(options)
                            .load(ServiceClass.BASE_URL + femaleAvatar)
                            .into(holder.profileImage);
                }

            }else {

                Glide.with(mContext)
                        .applyDefaultRequestOptions(options)
                        .load(ServiceClass.BASE_URL + maleAvatars)
                        .into(holder.profileImage);
            }

        }else {

            if (modelLeaderBoard.getProfilePicture().length() > 0){

                // The blob base is used when the session flag is set, otherwise the plain content
                // base, with the stored path appended directly.
                if (SessionStore.blobStorageStatus){

                    Glide.with(mContext)
                            .applyDefaultRequestOptions(options)
                            .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelLeaderBoard.getProfilePicture())
                            .into(holder.profileImage);

                }else {

                    Glide.with(mContext)
                            .applyDefaultRequestOptions(options)
                            .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + modelLeaderBoard.getProfilePicture())
                            .into(holder.profileImage);
                }

            }
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_leaderboard, parent, false);

        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView rankVal, name, points;
        CircleImageView profileImage;

        public MyViewHolder(View view) {
            super(view);

            rankVal = (AppCompatTextView) view.findViewById(R.id.textMyRank);
            name = (AppCompatTextView) view.findViewById(R.id.textLeaderName);
            points = (AppCompatTextView) view.findViewById(R.id.textPointsEarned);
            profileImage = (CircleImageView) view.findViewById(R.id.textLeaderProfilePic);

        }
    }


    public AdapterHDFCLeaderboard(Context mContext, List<ModelLeaderBoard> leaderBoardList) {
        this.mContext = mContext;
        this.leaderBoardList = leaderBoardList;
    }

    @Override
    public int getItemCount() {
        return leaderBoardList.size();
    }
}
