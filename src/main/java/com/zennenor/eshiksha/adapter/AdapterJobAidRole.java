/*
 * Shows a list of job-aid documents. Each row has a title, the editor's name, a reformatted
 * modified date, a type icon, and download, launch or delete buttons. At bind time the adapter
 * takes the last path segment of the item's content as a file name and looks for it in the app's
 * private JobAid folder. If the file is there, launch and delete are shown; otherwise only
 * download is. Taps pass the item and its position to whichever of the three listeners the host
 * registered; the buttons change only when the row is bound again.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelJobAidRole;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.List;

public class AdapterJobAidRole extends RecyclerView.Adapter<AdapterJobAidRole.MyViewHolder> {

    /**
     * Each listener is optional, and a tap whose listener was never set is ignored.
     */
    private OnDownloadClickListener mDownloadListener;
    private OnLaunchClickListener mLaunchListener;
    private OnDeleteClickListener mDeleteListener;

    private Context mContext;
    /**
     * Held by reference, not copied, so caller changes to the list appear only after the matching
     * notify call.
     */
    private List<ModelJobAidRole> jobAidRoleList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title, editedBy, modifiedDate,
                buttonDownload, buttonDelete, buttonLaunch;
        public AppCompatTextView additionalDescription;
        public AppCompatImageView itemIcon;

        public MyViewHolder(View view) {
            super(view);
            title = (AppCompatTextView) view.findViewById(R.id.title);
            editedBy = (AppCompatTextView) view.findViewById(R.id.editedBy);
            modifiedDate = (AppCompatTextView) view.findViewById(R.id.modifiedDate);
            itemIcon = (AppCompatImageView) view.findViewById(R.id.itemIcon);
            buttonDownload = (AppCompatTextView) view.findViewById(R.id.buttonDownload);
            buttonLaunch = (AppCompatTextView) view.findViewById(R.id.buttonLaunch);
            buttonDelete = (AppCompatTextView) view.findViewById(R.id.buttonDelete);

            buttonDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 while the row has no current position (for
                    // example mid-removal), so the check below drops such taps instead of calling
                    // get(-1).
                    int position = getAdapterPosition();
                    if (mDownloadListener != null && position >= 0) {
                        mDownloadListener.onItemClick(jobAidRoleList.get(position), position);
                    }
                }
            });

            buttonLaunch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same -1 position guard as the download button.
                    int position = getAdapterPosition();
                    if (mLaunchListener != null && position >= 0) {
                        mLaunchListener.onItemClick(jobAidRoleList.get(position), position);
                    }
                }
            });

            buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same -1 position guard as the download button.
                    int position = getAdapterPosition();
                    if (mDeleteListener != null && position >= 0) {
                        mDeleteListener.onItemClick(jobAidRoleList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterJobAidRole(Context context, List<ModelJobAidRole> jobAidRoleList) {
        this.mContext = context;
        this.jobAidRoleList = jobAidRoleList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_aid_role, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelJobAidRole model = jobAidRoleList.get(position);
        holder.title.setText(model.getTitle());
        holder.editedBy.setText(model.getUserName());
        holder.modifiedDate.setText(modifiedDate(model.getModifiedDate()));
        // Local copies live under the app's private files directory, in a JobAid subfolder created
        // on the first bind that finds it missing.
        ContextWrapper contextWrapper = new ContextWrapper(mContext);
        File directory = contextWrapper.getFilesDir();
        File file = new File(directory, "JobAid");

        // The mkdirs result is not checked; if the folder can't be made, the exists test below
        // fails and download is offered.
        if (!file.exists())
            file.mkdirs();

        String content = model.getContent();
        // The name is everything after the last slash, so "x/docs/guide.pdf" gives "guide.pdf";
        // with no slash lastIndexOf returns -1 and substring(0) keeps the whole string.
        int index = model.getContent().lastIndexOf("/");
        String fileName = content.substring(index + 1);
        File downloadFile = new File(file, fileName);

        // Already downloaded files can be launched or deleted instead of downloaded
        if (downloadFile.exists() && !downloadFile.isDirectory()) {
            // Both branches set all three buttons because holders are recycled and would otherwise
            // keep the previous item's button state.
            holder.buttonDownload.setVisibility(View.GONE);
            holder.buttonLaunch.setVisibility(View.VISIBLE);
            holder.buttonDelete.setVisibility(View.VISIBLE);
        } else {
            holder.buttonDownload.setVisibility(View.VISIBLE);
            holder.buttonLaunch.setVisibility(View.GONE);
            holder.buttonDelete.setVisibility(View.GONE);
        }

        // Matching uses the lower-cased type, so "PDF" and "pdf" get the same icon; a type not
        // listed leaves the icon as it was last set on this holder.
        switch (model.getFileType().toLowerCase()) {
            case "pdf":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.pdf_icon_with_bg));
                break;
            case "doc":
            case "dom":
            case "docx":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.doc_icon_with_bg));
                break;
            case "xlsx":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.excel_icon_with_bg));
                break;
            case "ppt":
            case "pptm":
            case "pptx":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ppt_icon_with_bg));
                break;
            case "mp3":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.audio_icon_with_bg));
                break;
            case "jpg":
            case "png":
            case "bmp":
            case "bnp":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.photo_icon_with_bg));
                break;
            case "mp4":
            case "wmv":
                holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.video_icon_with_bg));
                break;

        }
    }

    /**
     * Reads the first ten characters as year-month-day split on dashes and returns "MonthName DD,
     * YYYY" with month names from the default locale. For example, a month part of "07" parses to
     * 7 and selects index 6, the seventh month; the day keeps its leading zero. Input shorter than
     * ten characters, or with fewer than two dashes or a non-numeric month, throws.
     */
    private String modifiedDate(String string) {
        String date = string.substring(0, 10);
        String[] separated = date.split("-");
        String[] month = new DateFormatSymbols().getMonths();

        return month[Integer.parseInt(separated[1]) - 1] + " " + separated[2] + ", " + separated[0];
    }

    @Override
    public int getItemCount() {
        return jobAidRoleList.size();
    }

    /**
     * Clicks read the listener field at tap time, so calling a setter again replaces the earlier
     * handler, and null stops forwarding.
     */
    public void setDeleteListener(OnDeleteClickListener mListener) {
        this.mDeleteListener = mListener;
    }

    public void setDownloadListener(OnDownloadClickListener mListener) {
        this.mDownloadListener = mListener;
    }

    public void setLaunchListener(OnLaunchClickListener mListener) {
        this.mLaunchListener = mListener;
    }

    /**
     * Three separate callback types let the host wire download, launch and delete to different
     * handlers; each one receives the row's model and adapter position.
     */
    public interface OnDownloadClickListener {
        void onItemClick(ModelJobAidRole data, int position);
    }

    public interface OnLaunchClickListener {
        void onItemClick(ModelJobAidRole data, int position);
    }

    public interface OnDeleteClickListener {
        void onItemClick(ModelJobAidRole data, int position);
    }
}
