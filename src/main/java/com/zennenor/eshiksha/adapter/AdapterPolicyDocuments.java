/*
 * Shows policy documents in a RecyclerView, each row with the document's label and a "Last Update
 * On" line built from its modified date. A tap on a row passes the document at the current adapter
 * position to the listener registered through setClickListener. getDate turns a string that begins
 * with a yyyy-MM-dd date into month name, day and year, and returns whatever it has built so far
 * when the input doesn't fit that shape.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPolicyDocuments;

import java.text.DateFormatSymbols;
import java.util.List;

public class AdapterPolicyDocuments extends RecyclerView.Adapter<AdapterPolicyDocuments.MyViewHolder> {
    Context context;
    private OnItemClickListener mListener = null;
    private List<ModelPolicyDocuments> modelPolicyDocumentsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton btnDeleteDocument;
        AppCompatButton btnDownloadLaunch;
        CardView mPolicyCard;
        AppCompatImageView mPolicyImage;
        AppCompatTextView mPolicyDescription;
        AppCompatTextView mLastUpdate;
        AppCompatTextView mUpdateDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mPolicyCard = (CardView) itemView.findViewById(R.id.policyDocumentsCard);
            this.mPolicyImage = (AppCompatImageView) itemView.findViewById(R.id.policyImage);
            this.mPolicyDescription = (AppCompatTextView) itemView.findViewById(R.id.policyDescription);
            this.mLastUpdate = (AppCompatTextView) itemView.findViewById(R.id.lastUpdateOn);
            this.mUpdateDate = (AppCompatTextView) itemView.findViewById(R.id.updateDate);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Rows being removed report position -1, which the check below filters out
                    // before indexing the list.
                    int position = MyViewHolder.this.getAdapterPosition();
                    if (AdapterPolicyDocuments.this.mListener != null && position >= 0) {
                        AdapterPolicyDocuments.this.mListener.onItemClick(AdapterPolicyDocuments.this.modelPolicyDocumentsList.get(position));
                    }

                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ModelPolicyDocuments modelPolicyDocuments);
    }


    /**
     * The list argument comes first here, before the context.
     */
    public AdapterPolicyDocuments(List<ModelPolicyDocuments> modelPolicyDocuments, Context context) {
        this.modelPolicyDocumentsList = modelPolicyDocuments;
        this.context = context;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_policy_documents, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelPolicyDocuments policyDocument = this.modelPolicyDocumentsList.get(position);
        // Null entries in the list are tolerated: no view of the row is touched for them.
        if (policyDocument != null) {
            holder.mPolicyDescription.setText(policyDocument.getPolicyLabel());
            // The text is cleared when there is no date because holders are recycled and would
            // otherwise show another document's date. The modified date is shown as stored, not
            // passed through getDate.
            if (policyDocument.getModifiedDate() != null) {
                holder.mLastUpdate.setText("Last Update On : " + policyDocument.getModifiedDate());
            } else {
                holder.mLastUpdate.setText("");
            }
        }
    }

    /**
     * Takes the first 10 characters as yyyy-MM-dd and splits on dashes. A month field of "03"
     * gives array index 2, the third month name in the default locale, followed by " ", the day,
     * ", " and the year.
     */
    private String getDate(String originalDate) {
        StringBuilder formattedDate = new StringBuilder();
        try {
            // Input shorter than 10 characters, or null, throws here and ends in the catch with an
            // empty result.
            String datePart = originalDate.substring(0, 10);
            String[] split = datePart.split("-");
            // month in the date string is 1-based, the months array is 0-based
            formattedDate.append(new DateFormatSymbols().getMonths()[Integer.parseInt(split[1]) - 1]);
            formattedDate.append(" ");
            formattedDate.append(split[2]);
            formattedDate.append(", ");
            formattedDate.append(split[0]);
            return formattedDate.toString();
        } catch (Exception ex) {
            return formattedDate.toString();
        }
    }

    public int getItemCount() {
        return this.modelPolicyDocumentsList.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
