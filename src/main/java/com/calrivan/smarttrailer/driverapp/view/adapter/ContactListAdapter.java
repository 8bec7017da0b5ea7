/*
 * Shows contacts as CheckedTextView rows with the name on one line and the e-mail on the next. In
 * a selectable list a tap on a row toggles its tick, and the ticks are stored by position in a
 * SparseBooleanArray. getSelectedContacts reads them back against the current list. In a plain
 * list the check mark is removed and no click listener is set.
 */
package com.calrivan.smarttrailer.driverapp.view.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrivan.smarttrailer.driverapp.R;
import com.calrivan.smarttrailer.driverapp.model.temperaturereport.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists report contacts by name and e-mail address. A selectable list lets the user tick any number
 * of them; a plain one only shows them.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactViewHolder> {
    /**
     * Fixed at construction; decides in onCreateViewHolder between a tap listener and a hidden
     * check mark.
     */
    private final boolean mSelectable;
    private List<Contact> mContacts = new ArrayList<>();
    /**
     * Keyed by position, not by contact; a position never ticked reads false.
     */
    private SparseBooleanArray mSelected = new SparseBooleanArray();

    public ContactListAdapter(boolean selectable) {
        mSelectable = selectable;
    }

    /**
     * A new list starts with nothing selected.
     */
    public void setContacts(List<Contact> contacts) {
        // The RecyclerView is not notified here; redrawing is left to the caller.
        mContacts = contacts;
        mSelected = new SparseBooleanArray();
    }

    /**
     * The ticked contacts in list order.
     */
    public List<Contact> getSelectedContacts() {
        List<Contact> selected = new ArrayList<>();
        // E.g. contacts [A, B, C] with ticks at 0 and 2 give [A, C].
        for (int i = 0; i < mContacts.size(); i++) {
            if (mSelected.get(i)) {
                selected.add(mContacts.get(i));
            }
        }
        return selected;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_list_row, parent, false);
        ContactViewHolder holder = new ContactViewHolder(view);
        if (mSelectable) {
            // One listener per holder; since holders are reused, the position is read at tap time.
            holder.text.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // Toggles the tick: the first tap turns false into true, the second back to false.
                mSelected.put(position, !mSelected.get(position));
                notifyItemChanged(position);
            });
        } else {
            // Without the drawable, setChecked in onBindViewHolder shows nothing.
            holder.text.setCheckMarkDrawable(null);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact contact = mContacts.get(position);
        holder.text.setText(contact.getName() + "\n" + contact.getEmail());
        holder.text.setChecked(mSelected.get(position));
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ContactViewHolder(View itemView) {
            super(itemView);
            // The row layout's root must be a CheckedTextView.
            text = (CheckedTextView) itemView;
        }
    }
}
