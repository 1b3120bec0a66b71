/*
 * Lets the user pick one phone-call time slot for a given date and book it. onViewCreated reads
 * the task, date, call number, appointment id and call list from the arguments, then asks the
 * presenter for slots. setSlots shows them in a two-column grid whose adapter holds the same list,
 * so the selection flags set here are what the adapter draws. Tapping Save finds the first
 * selected slot, confirms in a dialog and asks the presenter to create the call.
 * navigateToCalendarPhoneCall then offers either the calendar-event screen or a return to the root
 * screen.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.FragmentTimePickBinding;
import com.teltezo.claimit.databinding.ItemAppointmentTimeBinding;
import com.teltezo.claimit.framework.api.entity.response.AppointmentTimeSlot;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseFragment;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CallScheduleTimeFragment extends BaseFragment implements CallScheduleTimeContract.View, View.OnClickListener {

    /**
     * Replaced by the arguments' "bundle" list in onViewCreated and passed to the presenter
     * together with the date.
     */
    List<CallItem> callList = new ArrayList<>();

    FragmentTimePickBinding binding;
    /**
     * callTime is set from the selected slot's start time in onClick and read later by
     * appointmentCreated.
     */
    private String callTime, appointmentDate;
    private long taskID;
    private int callNumber;
    private int appointmentID;
    private SlotAdapter adapter;
    /**
     * After setSlots this is the same list object the adapter draws from; the click listener and
     * onClick read the selection flags from it.
     */
    private List<AppointmentTimeSlot> appointmentTimeSlots = new ArrayList<>();
    /**
     * Index of the slot tapped most recently, or -1 before the first tap; manageSelection uses it
     * to flip that slot back.
     */
    private int lastSelectedPosition = -1;

    @Inject
    CallScheduleTimeContract.Presenter presenter;

    @Override
    protected void injectView() {
        // Builds a subcomponent from CallScheduleTimeModule bound to this fragment and fills the
        // @Inject presenter field; presenter stays null until this has run.
        App.getAppComponent()
                .plus(new CallScheduleTimeModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentTimePickBinding.inflate(inflater, container, false);

        binding.btnNext.setOnClickListener(this);
        binding.btnNext.setText(Utils.getStringKeyValue(getContext(), getString(R.string.save)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Save stays hidden until a slot is tapped.
        binding.btnNext.setVisibility(View.GONE);
        if (getArguments() != null) {
            setTitle(getArguments().getString("title"));
            taskID = getArguments().getLong("id");
            appointmentDate = getArguments().getString("key_date");
            callNumber = getArguments().getInt("call_number");
            appointmentID = getArguments().getInt("appointment_id", 0);
            // getParcelableArrayList returns null when the key is absent, so callList can be null
            // when it is passed on.
            callList = getArguments().getParcelableArrayList("bundle");
            presenter.getTimeSlots(appointmentDate, callList);
        } else {
            // Without arguments no slot request is made and only an error is shown.
            showError(Utils.getStringKeyValue(getContext(), getString(R.string.error_something_went_wrong_contact_instructor)));
        }
    }

    @Override
    public void showError(String message) {
        // Messages are dropped while the fragment is not visible, so a late callback after leaving
        // the screen does not reach a detached activity.
        if (isVisible()) {
            Utils.showSnackBar(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setSlots(List<AppointmentTimeSlot> list) {

        // The list is stored even when the fragment is hidden; the grid is rebuilt only while the
        // fragment is visible.
        this.appointmentTimeSlots = list;
        if (isVisible()) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new SlotAdapter(list);
            // Tap handling first flips the previously selected slot back, then records the new
            // index, then flips the tapped slot. Example: tapping 2 selects slot 2. Tapping 5 then
            // clears 2 and selects 5. Tapping 5 again clears it and reselects it, so it stays
            // selected.
            adapter.setListener((view, position) -> {
                manageSelection();
                lastSelectedPosition = position;
                AppointmentTimeSlot slot = appointmentTimeSlots.get(position);
                slot.setSelected(!slot.isSelected());
                adapter.notifyItemChanged(position);
                binding.btnNext.setVisibility(View.VISIBLE);
            });

            binding.recyclerView.setAdapter(adapter);
            // With at least one slot, the heading is formatted with the call number, and any
            // recorded selection index is flipped in the new list.
            if (!appointmentTimeSlots.isEmpty()) {
                binding.txtAppointment.setText(String.format(Utils.getStringKeyValue(requireContext(), getString(R.string.phoneslot_label)), callNumber));
                manageSelection();
            }
        }

    }

    @Override
    public void showConnectionError() {
        if (isVisible()) {
            Utils.showSnackBar(requireActivity().findViewById(android.R.id.content), Utils.getStringKeyValue(getContext(), getString(R.string.connection_alert)), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void navigateToCalendarPhoneCall() {
        // The first listener opens the calendar-event screen; the second clears the navigation
        // stack and refreshes.
        AlertDialogUtils.showMultiButtonAlertDialog(getActivity(),
                Utils.getStringKeyValue(getContext(), getString(R.string.phone_event_add)),
                Utils.getStringKeyValue(getContext(), getString(R.string.cancel)),
                Utils.getStringKeyValue(getContext(), getString(R.string.confirmation)),
                Utils.getStringKeyValue(getContext(), getString(R.string.calendar_event)),
                (dialog, which) -> {
                    appointmentCreated();
                },
                (dialog, which) -> {
                    navigateToPhoneScreen();
                }
        ).show();
    }

    /**
     * Clears the navigation stack and refreshes the root screen.
     */
    private void navigateToPhoneScreen() {
        mFragmentNavigation.clearStack(null);
        mFragmentNavigation.refresh();
    }

    /**
     * Passes the id, the date, the chosen start time, the call number and the original title to
     * the calendar-event screen; the title is added only while this fragment still has arguments.
     */
    public void appointmentCreated() {
        Bundle bundle = new Bundle();
        bundle.putLong("id", taskID);
        bundle.putString("key_date", appointmentDate);
        bundle.putString("callTime", callTime);
        if (getArguments() != null)
            bundle.putString("title", getArguments().getString("title"));
        bundle.putInt("call_number", callNumber);

        PhoneCallCalendarEventFragment fragment = new PhoneCallCalendarEventFragment();
        fragment.setArguments(bundle);
        mFragmentNavigation.pushFragment(fragment);
    }


    private void manageSelection() {
        // Does nothing before the first tap. Otherwise it toggles the last selected slot, which
        // deselects it before the new selection is made.
        if (lastSelectedPosition != -1) {
            AppointmentTimeSlot slot = appointmentTimeSlots.get(lastSelectedPosition);
            slot.setSelected(!slot.isSelected());
            adapter.notifyItemChanged(lastSelectedPosition);
            binding.btnNext.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showErrorSomethingWentWrong() {
        // All three of these error kinds share one handler, which shows a toast and then finishes
        // the hosting activity.
        handleNetworkError();
    }

    @Override
    public void showErrorCheckNetwork() {
        handleNetworkError();
    }

    @Override
    public void showErrorUnauthorized() {
        handleNetworkError();
    }

    @Override
    public void showAPIError(Throwable throwable) {
        showError(throwable.getMessage());
    }

    private void handleNetworkError() {
        Utils.showToast(getActivity(), Utils.getStringKeyValue(getContext(), getString(R.string.error_internet)));
        requireActivity().finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            AppointmentTimeSlot selectedSlot = null;
            // Takes the first slot whose selected flag is set.
            for(AppointmentTimeSlot slot : appointmentTimeSlots) {
                if(slot.isSelected()) {
                    selectedSlot = slot;
                    break;
                }
            }
            callTime = selectedSlot.getStartTime();
            AppointmentTimeSlot finalSelectedSlot = selectedSlot;
            AlertDialogUtils.showMultiButtonAlertDialog(getActivity(),
                    Utils.getStringKeyValue(getContext(), getString(R.string.yes)),
                    Utils.getStringKeyValue(getContext(), getString(R.string.no)),
                    Utils.getStringKeyValue(getContext(), getString(R.string.confirmation)),
                    Utils.getStringKeyValue(getContext(), getString(R.string.appointment_message)),
                    (dialog, which) -> presenter.createPhoneCall(getActivity(), taskID, callNumber, appointmentDate, finalSelectedSlot.getMetaCallId(), appointmentID),
                    (dialog, which) -> dialog.dismiss()
            ).show();
        }
    }


    /**
     * Adapter over the fragment's slot list. It holds the list by reference, so flag changes made
     * by the fragment appear after notifyItemChanged.
     */
    static class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.MyViewHolder> {

        Context context;
        private final List<AppointmentTimeSlot> mSlots;
        private ItemClickListener listener;

        SlotAdapter(List<AppointmentTimeSlot> list) {
            this.mSlots = list;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Stored for the color lookups in onBindViewHolder, which RecyclerView calls only
            // after a holder has been created.
            context = parent.getContext();
            ItemAppointmentTimeBinding binding = ItemAppointmentTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Shows the range as "start - end", for example "09:00 - 09:30".
            holder.itemAppointmentTimeBinding.tvTimeSlot.setText(String.format("%s - %s", mSlots.get(position).getStartTime(), mSlots.get(position).getEndTime()));
            // Selected slots get the filled background and white text; all other slots get the
            // bordered background and primary-color text.
            if (mSlots.get(position).isSelected()) {
                holder.itemAppointmentTimeBinding.tvTimeSlot.setBackgroundResource(R.drawable.drawable_chat_sender);
                holder.itemAppointmentTimeBinding.tvTimeSlot.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.itemAppointmentTimeBinding.tvTimeSlot.setBackgroundResource(R.drawable.pink_border_no_solid);
                holder.itemAppointmentTimeBinding.tvTimeSlot.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }

            // The position is read at click time rather than captured, so it follows the item if
            // the list shifts; listener must be set before the first click.
            holder.itemAppointmentTimeBinding.tvTimeSlot.setOnClickListener(view -> listener.onItemClick(view, holder.getBindingAdapterPosition()));

        }

        @Override
        public int getItemCount() {
            return mSlots.size();
        }

        static class MyViewHolder extends RecyclerView.ViewHolder {
            ItemAppointmentTimeBinding itemAppointmentTimeBinding;

            MyViewHolder(ItemAppointmentTimeBinding binding) {
                super(binding.getRoot());
                itemAppointmentTimeBinding = binding;
            }
        }

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }
    }

}
