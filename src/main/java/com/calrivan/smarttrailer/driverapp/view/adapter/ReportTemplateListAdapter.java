/*
 * Shows report templates as single-choice CheckedTextView rows. A tap stores the row's position,
 * redraws the list so only that row is ticked, and asks the owning fragment to move the stepper
 * on. The fragment reads the choice back through getSelectedTemplate. A new list from setTemplates
 * clears the choice.
 */
package com.calrivan.smarttrailer.driverapp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.ReportTemplate;
import com.calrivan.smarttrailer.driverapp.view.fragment.ReportTemplateListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists report templates by name. Tapping one selects it and moves the report stepper on.
 */
public class ReportTemplateListAdapter extends RecyclerView.Adapter<ReportTemplateListAdapter.TemplateViewHolder> {
    /**
     * Uses RecyclerView's "no position" value, the same value getAdapterPosition returns for a row
     * without a position.
     */
    private static final int NO_SELECTION = RecyclerView.NO_POSITION;

    /**
     * The fragment is asked to proceed after each tap.
     */
    private final ReportTemplateListFragment mFragment;
    private List<ReportTemplate> mTemplates = new ArrayList<>();
    /**
     * At most one template is selected at a time.
     */
    private int mSelectedPosition = NO_SELECTION;

    public ReportTemplateListAdapter(ReportTemplateListFragment fragment) {
        mFragment = fragment;
    }

    /**
     * A new list starts with nothing selected.
     */
    public void setTemplates(List<ReportTemplate> templates) {
        mTemplates = templates;
        // The RecyclerView is not notified here; redrawing is left to the caller.
        mSelectedPosition = NO_SELECTION;
    }

    /**
     * @return the selected template, or null when none is selected
     */
    public ReportTemplate getSelectedTemplate() {
        return mSelectedPosition == NO_SELECTION ? null : mTemplates.get(mSelectedPosition);
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_template_row, parent, false);
        TemplateViewHolder holder = new TemplateViewHolder(view);
        holder.text.setOnClickListener(v -> {
            // The position is stored before proceed(), so anything the fragment reads through
            // getSelectedTemplate already sees the new choice.
            mSelectedPosition = holder.getAdapterPosition();
            // A full redraw, so the previously ticked row is unticked too.
            notifyDataSetChanged();
            mFragment.proceed();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        holder.text.setText(mTemplates.get(position).getName());
        // Only the selected row is ticked.
        holder.text.setChecked(position == mSelectedPosition);
    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    static class TemplateViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        TemplateViewHolder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }
}
