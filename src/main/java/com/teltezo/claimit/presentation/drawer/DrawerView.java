/*
 * Custom view that renders the navigation drawer: a header with name, participant, trial and
 * screening IDs, a RecyclerView of menu entries, and a logout link. On construction it injects and
 * initialises its presenter, which then pushes data back through the DrawerContract.View setters.
 * Taps on entries are highlighted locally and forwarded, together with two stored trial flags, to
 * the listener set by the host. The item list is shared between this view and its adapter, so
 * selection flags set through either one are seen by both.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DrawerItemBinding;
import com.teltezo.claimit.databinding.ViewDrawerBinding;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerView extends ConstraintLayout implements DrawerContract.View, View.OnClickListener {

    private ViewDrawerBinding binding;
    /**
     * This is the same list object the current adapter holds; selectItem changes flags in it
     * directly.
     */
    private List<DrawerItem> items = new ArrayList<>();
    /**
     * Both flags default to false until setTrialHaveAttachments runs, and both are passed along
     * with every selection.
     */
    private boolean trialHaveAttachments;
    private boolean isTrialHasEIcDocument;

    @Inject
    DrawerContract.Presenter presenter;

    private DrawerViewItemSelectedListener listener;

    public DrawerView(Context context) {
        super(context);
        init();
    }

    public DrawerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here. Injection comes first because presenter is null until then.
     * presenter.init is called last, after the binding exists, since this view's setters write to
     * it.
     */
    public void init() {
        App.getAppComponent().plus(new DrawerModule(this)).inject(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is true, so the inflated layout becomes this view's child and no addView
        // is needed.
        binding = ViewDrawerBinding.inflate(inflater, this, true);

        binding.tvLogOut.setText(Html.fromHtml(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.logout))));
        binding.tvParticipantIDLabel.setText(Utils.getStringKeyValue(getContext(), getResources().getString(R.string.participant_id)));
        binding.tvTrialIDLabel.setText(Utils.getStringKeyValue(getContext(), getResources().getString(R.string.trial_id)));
        binding.tvLogOut.setOnClickListener(this);
        presenter.init(getContext());
    }

    public void updateDrawer() {
        presenter.updateDrawerItems(getContext());
    }

    @Override
    public void setDrawer(List<DrawerItem> drawerItems) {
        this.items = drawerItems;
        DrawerAdapter adapter = new DrawerAdapter(drawerItems, getContext());
        binding.rvDrawer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDrawer.setAdapter(adapter);
    }

    @Override
    public void setName(int trialId, String name) {
        // trials above 8 show the name without the welcome prefix
        if (trialId > 8) {
            binding.tvName.setText(name);
        } else {
            String welcomeName = Utils.getStringKeyValue(getContext(), getContext().getString(R.string.welcome)) + " " + name;
            binding.tvName.setText(welcomeName);
        }
    }

    @Override
    public void setEmail(String email) {
    }

    @Override
    public void setListener(DrawerViewItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Menu entries and the logout item reach the host through the same callback; the item's id
     * tells them apart.
     */
    @Override
    public void drawerItemSelected(DrawerItem item) {
        listener.onItemSelected(item, trialHaveAttachments, isTrialHasEIcDocument);
    }

    @Override
    public void logout(DrawerItem item) {
        listener.onItemSelected(item, trialHaveAttachments, isTrialHasEIcDocument);
    }

    @Override
    public void setParticipantID(String participantID) {
        binding.tvParticipantID.setText(participantID);
    }

    @Override
    public void setTrialID(int trialId, String trialName) {
        binding.tvTrialID.setText(trialName);
    }

    @Override
    public void setScreeningID(int screeningId) {
        // The text is the localised label, a space and the number, for example "<label> 42" for
        // screening ID 42, and the view is made visible on each call.
        String screeningID = Utils.getStringKeyValue(getContext(), getContext().getString(R.string.screening_id)) + " " + screeningId;

        binding.tvScreeningID.setText(screeningID);
        binding.tvScreeningID.setVisibility(VISIBLE);
    }

    @Override
    public void setTrialHaveAttachments(boolean trialHaveAttachments, boolean trialHasEIcDocument) {
        this.trialHaveAttachments = trialHaveAttachments;
        this.isTrialHasEIcDocument = trialHasEIcDocument;
    }

    /**
     * Matches by display name, so every item whose name equals itemName ends up selected and all
     * others are cleared. The adapter is not notified here, so rows show the change when they are
     * next bound.
     */
    public void selectItem(String itemName) {
        for (int i=0; i< items.size(); i++) {
            items.get(i).setSelected(items.get(i).getName().equals(itemName));
        }
    }

    @Override
    public void onClick(View v) {
        // The logout tap goes to the presenter rather than straight to the listener.
        if (v.equals(binding.tvLogOut)) {
            presenter.logout();
        }
    }

    /**
     * Binds DrawerItem entries to rows. It keeps a reference to the given list, not a copy, so
     * selection changes made by the holders are visible to DrawerView.
     */
    class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
        private final List<DrawerItem> itemList;
        private final Context context;

        public DrawerAdapter(List<DrawerItem> itemList, Context context) {
            this.itemList = itemList;
            this.context = context;
        }

        @NonNull
        @NotNull
        @Override
        public DrawerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            DrawerItemBinding drawerItemBinding = DrawerItemBinding.inflate(layoutInflater, parent, false);

            return new DrawerViewHolder(drawerItemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull DrawerViewHolder holder, int position) {
            holder.drawerItemBinding.drawerItemName.setText(itemList.get(position).getName());
            // Icons are stored as drawable names and resolved at bind time through getIdentifier,
            // e.g. "ic_profile" to the ic_profile drawable in this package.
            int resId = context.getResources().getIdentifier(itemList.get(position).getIcon(), "drawable", context.getPackageName());
            holder.drawerItemBinding.drawerItemIcon.setImageResource(resId);

            // Colours, background and badge are set on every bind, in both branches, because
            // recycled holders keep whatever a previous row set.
            holder.drawerItemBinding.drawerItemName.setTextColor(ContextCompat.getColor(context, R.color.color_black));
            holder.drawerItemBinding.drawerItemIcon.setColorFilter(ContextCompat.getColor(context, R.color.color_pink2));

            if (itemList.get(position).isSelected()) {
                holder.drawerItemBinding.drawerItemContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_grey2));
            } else {
                holder.drawerItemBinding.drawerItemContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // unread message count badge
            if (itemList.get(position).getCount() > 0) {
                setBadgeCount(holder, position );
            } else {
                holder.drawerItemBinding.txtDrawerNotifCount.setVisibility(View.GONE);
            }
        }

        private void setBadgeCount(DrawerViewHolder holder, int position) {
            holder.drawerItemBinding.txtDrawerNotifCount.setVisibility(View.VISIBLE);
            holder.drawerItemBinding.txtDrawerNotifCount.setText(String.valueOf(itemList.get(position).getCount()));
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        class DrawerViewHolder extends RecyclerView.ViewHolder {
            DrawerItemBinding drawerItemBinding;

            DrawerViewHolder(DrawerItemBinding drawerItemBinding) {
                super(drawerItemBinding.getRoot());
                this.drawerItemBinding = drawerItemBinding;
                // A click clears every flag, selects the tapped row, and redraws all rows with
                // notifyDataSetChanged so the old highlight disappears. It then forwards the item,
                // using getAdapterPosition for the row's current position.
                this.drawerItemBinding.drawerItemContainer.setOnClickListener(view -> {
                    deselectItems();

                    int position = getAdapterPosition();
                    itemList.get(position).setSelected(true);
                    notifyDataSetChanged();

                    drawerItemSelected(itemList.get(position));
                });
            }

            public void deselectItems() {
                for (DrawerItem item: itemList) {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Implemented by the host; the two flags are the values last given to setTrialHaveAttachments.
     */
    public interface DrawerViewItemSelectedListener {
        void onItemSelected(DrawerItem item, boolean isAttachmentExit, boolean isTrialHasEIcDocument);
    }
}
