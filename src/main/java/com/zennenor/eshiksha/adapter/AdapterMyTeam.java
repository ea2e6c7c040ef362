/*
 * Lists team members with name, role, a round avatar and two status icons. Binding runs through
 * ViewHolder.setData, which builds the avatar URL from ServiceClass constants, choosing the prefix
 * by SessionStore.blobStorageStatus. Members without a picture get a server avatar picked at
 * random from LeaderBoardActivity's male or female arrays. Taps that land on the card open
 * TeamUserActivity with the member's id and role as extras. The ViewHolder's own listener passes
 * the bound model to the ItemListener for taps on the item view.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMyTeam;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.LeaderBoardActivity;
import com.zennenor.eshiksha.view.TeamUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class AdapterMyTeam extends RecyclerView.Adapter {

    Context mContext;
    List<ModelMyTeam> myTeamList;
    protected ItemListener mListener;

    public AdapterMyTeam(Context context, List<ModelMyTeam> myTeamList, ItemListener itemListener) {
        this.myTeamList = myTeamList;
        mContext = context;
        mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Creating a new view by inflating the layout
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_team, parent, false);

        //The last parameter is false(inflate method)
        // as the view would automatically be added to the parent i.e. RecyclerView

        //Here, our ViewHolder will hold the reference to this newly inflated View
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        //Returning the size of the items
        return myTeamList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setData(myTeamList.get(position));
        ((ViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent iTeamUser = new Intent(mContext, TeamUserActivity.class);
                // TeamUserActivity receives the member under the keys "UserID" and "UserRole";
                // both sides must use the same keys.
                iTeamUser.putExtra("UserID", myTeamList.get(position).getUserId());
                iTeamUser.putExtra("UserRole", myTeamList.get(position).getChangedUserRole());

                // mContext starts the activity directly, so it must be able to launch activities,
                // for example an Activity.
                mContext.startActivity(iTeamUser);

            }
        });

    }

    /**
     * Also the item view's click listener; item holds the model from the last setData so onClick
     * can report it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView userName, userRole, rank;
        public CircleImageView userImage;
        RelativeLayout info_btn;
        AppCompatImageView  manager_evaluation,  badge_icon, buddy_trainer;
        CardView cardView;
        ModelMyTeam item;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            //Getting references of the views defined in the item layout
            this.userName = (AppCompatTextView) itemView.findViewById(R.id.userName);
            this.userRole = (AppCompatTextView) itemView.findViewById(R.id.userRole);
            this.userImage = (CircleImageView) itemView.findViewById(R.id.imageProfile);
            this.cardView = (CardView) itemView.findViewById(R.id.cardView);
            this.rank = (AppCompatTextView) itemView.findViewById(R.id.rank);
            this.manager_evaluation = (AppCompatImageView) itemView.findViewById(R.id.manager_evaluation);
            this.badge_icon = (AppCompatImageView) itemView.findViewById(R.id.badge_icon);
            this.info_btn = (RelativeLayout) itemView.findViewById(R.id.info_btn);
            this.buddy_trainer = (AppCompatImageView) itemView.findViewById(R.id.buddy_trainer);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) mListener.onItemClick(item);
        }

        public void setData(ModelMyTeam item) {
            // Any exception ends the bind at the point it is thrown and is not rethrown, so views
            // after that point keep their previous state.
            try {
                this.item = item;

                userName.setText(item.getName());
                userRole.setText(item.getChangedUserRole());
                RequestOptions option = new RequestOptions();

                // A gender of null, empty or the literal text "null" uses the gray placeholder.
                // "Male" in any case uses the male avatar, and every other value uses the female
                // one.
                if (item.getGender() == null || item.getGender().isEmpty() || item.getGender().equals("null")) {
                    option.placeholder(R.mipmap.profile_gray).error(R.mipmap.profile_gray);
                } else {
                    if (item.getGender().equalsIgnoreCase("Male")) {
                        option.placeholder(R.mipmap.male_avatar).error(R.mipmap.male_avatar);
                    } else {
                        option.placeholder(R.mipmap.female_avatar).error(R.mipmap.female_avatar);
                    }
                }

                if (item.getProfilePicture() != null && !item.getProfilePicture().isEmpty()) {
                    // When the flag is true, the URL is BASE_URL + CONTENT_TRIM_BASE_URL + path;
                    // when it is false, CONTENT_BASE_URL_WITHOUT_BLOB + path.
                    if (SessionStore.blobStorageStatus) {

                        Glide.with(mContext)
                                .setDefaultRequestOptions(option)
                                .load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + item.getProfilePicture())
                                .into(userImage);

                    } else {

                        Glide.with(mContext)
                                .setDefaultRequestOptions(option)
                                .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + item.getProfilePicture())
                                .into(userImage);
                    }

                } else {

                    // Both avatars are drawn fresh on every bind, so a rebound row can show a
                    // different random avatar.
                    String randomMaleAvatar = LeaderBoardActivity.MaleAvatar[new Random().nextInt(LeaderBoardActivity.MaleAvatar.length)];
                    String randomFemaleAvatar = LeaderBoardActivity.FemaleAvatar[new Random().nextInt(LeaderBoardActivity.FemaleAvatar.length)];

                    // An unknown gender loads a male server avatar but keeps the gray placeholder
                    // set above for loading and errors.
                    if (item.getGender() == null || item.getGender().isEmpty() || item.getGender().equals("null")) {


                        Glide.with(mContext)
                                .setDefaultRequestOptions(option)
                                .load(ServiceClass.BASE_URL + randomMaleAvatar)
                                .into(userImage);

                    } else {
                        if (item.getGender().equalsIgnoreCase("Male")) {


                            Glide.with(mContext)
                                    .setDefaultRequestOptions(option)
                                    .load(ServiceClass.BASE_URL + randomMaleAvatar)
                                    .into(userImage);
                        } else {

                            Glide.with(mContext)
                                    .setDefaultRequestOptions(option)
                                    .load(ServiceClass.BASE_URL + randomFemaleAvatar)
                                    .into(userImage);
                        }
                    }
                }

                // Each flag sets visibility both ways, so a recycled row does not keep the icon
                // state of a previous member.
                if (item.isNotifyManagerEvaluation()) {

                    badge_icon.setVisibility(View.VISIBLE);
                } else {
                    badge_icon.setVisibility(View.GONE);
                }

                if (item.isTrainerFlag()) {
                    buddy_trainer.setVisibility(View.VISIBLE);
                } else {
                    buddy_trainer.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

    }



    /**
     * Called with the bound model when the item view is tapped; the adapter skips the call when
     * the listener is null.
     */
    public interface ItemListener {
        void onItemClick(ModelMyTeam item);
    }

}
