/*
 * Feeds an ExpandableListView with one group per ModelOpenAiQuestions entry and exactly one child,
 * the answer, under each. Group rows put a number counted from 1 before the question; child rows
 * show the answer text.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelOpenAiQuestions;

import java.util.List;

/**
 * Lists the AI questions of a course: each question is a group, and its answer is the one child
 * shown when the group is expanded. A null list (a failed request) shows nothing.
 */
public class Openai_adapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ModelOpenAiQuestions> questionsList;
    private LayoutInflater inflater;

    public Openai_adapter(Context context, List<ModelOpenAiQuestions> questionsList) {
        this.context = context;
        this.questionsList = questionsList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Reporting zero for a null list keeps the list view from calling the other methods, which
        // read the list without a null check.
        return questionsList == null ? 0 : questionsList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child: the answer to that question.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return questionsList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return questionsList.get(groupPosition).getAnswer();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given; the text view is looked up on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_openai_question, parent, false);
        }
        AppCompatTextView textQuestion = convertView.findViewById(R.id.textOpenAiQuestion);
        // Numbering starts at 1: group 0 shows "1. " followed by its question.
        textQuestion.setText((groupPosition + 1) + ". " + questionsList.get(groupPosition).getQuestion());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_openai_answer, parent, false);
        }
        AppCompatTextView textAnswer = convertView.findViewById(R.id.textOpenAiAnswer);
        textAnswer.setText(questionsList.get(groupPosition).getAnswer());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are display only and take no child clicks.
        return false;
    }
}
