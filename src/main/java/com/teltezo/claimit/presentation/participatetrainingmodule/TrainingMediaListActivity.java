/*
 * Shows the media items of one training task: the activity reads a task id from its launch intent
 * and hands it to the injected presenter, which calls back setUpTitle and setData. setData parses
 * the task's JSON into TrainingMediaDetails objects with Gson and binds them through the inner
 * adapter. Each row opens MediaPlayerActivity with the tapped item. The presenter must already be
 * injected when onCreate runs, since onCreate calls it straight away, and the list field is
 * replaced on every setData call.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityTrainingMediaListBinding;
import com.teltezo.claimit.databinding.ItemTrainingMediaListBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingMediaListActivity extends BaseActivity implements TrainingMediaListContract.View {

    @Inject
    TrainingMediaListContract.Presenter presenter;

    ActivityTrainingMediaListBinding binding;

    List<TrainingMediaDetails> trainingMediaDetailsList;

    /**
     * Builds the launch intent. The id goes under "id", which onCreate reads back, and "millis" is
     * added only when a date is given, so callers may pass null.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, TrainingMediaListActivity.class);
        intent.putExtra("id", id);
        if (dateTime != null)
            intent.putExtra("millis", dateTime.getMillis());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainingMediaListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing "id" extra reads as 0, and that value is still passed to the presenter as the
        // task id.
        long id = getIntent().getLongExtra("id", 0);

        // With TrainingMediaListPresenterImpl this loads the task synchronously and calls
        // setUpTitle and setData on this activity before returning.
        presenter.onCreate(id);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void injectView() {
        App.getAppComponent()
                .plus(new TrainingMediaListModule(this))
                .inject(this);
    }

    @Override
    public void setUpTitle(String title) {
        // The title is passed through Utils.getStringKeyValue before display, as are the
        // description and row texts.
        setTitle(Utils.getStringKeyValue(this, title));
    }

    @Override
    public void setData(JSONObject jsonObject) {
        // Reset first so that, if the JSON lacks mediaDetails or mediaList, the adapter below
        // still gets an empty list rather than null or data from an earlier call.
        trainingMediaDetailsList = new ArrayList<>();
        // optString does not throw when descriptionText is absent, so the description is set even
        // if the media parsing below fails.
        binding.tvDescriptionText.setText(Utils.getStringKeyValue(this, jsonObject.optString("descriptionText")));
        try {
            JSONObject mediaDetails = jsonObject.getJSONObject("mediaDetails");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TrainingMediaDetails objects instead of untyped maps.
            Type listType = new TypeToken<List<TrainingMediaDetails>>() {
            }.getType();
            // The array is turned back into text so that Gson does the field mapping. For example,
            // a mediaList of two objects gives a list of two items and so two rows.
            trainingMediaDetailsList = new Gson().fromJson(
                    mediaDetails.getJSONArray("mediaList").toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter is set on every call, replacing any earlier rows.
        TrainingMediaAdapter adapter = new TrainingMediaAdapter(trainingMediaDetailsList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen. The event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds each TrainingMediaDetails to one row. It keeps the list it is given by reference, so
     * later changes to that list change what the adapter reports.
     */
    class TrainingMediaAdapter extends RecyclerView.Adapter<TrainingMediaAdapter.MyViewHolder> {

        List<TrainingMediaDetails> mediaList;
        Context context;

        TrainingMediaAdapter(List<TrainingMediaDetails> mediaList) {
            this.mediaList = mediaList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            context = parent.getContext();
            // The row binding is inflated without a parent, so the RecyclerView's layout manager
            // supplies the row's layout params instead of the XML root.
            return new MyViewHolder(ItemTrainingMediaListBinding.inflate(LayoutInflater.from(parent.getContext())));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            TrainingMediaDetails mediaDetails = mediaList.get(position);
            holder.itemTrainingMediaListBinding.txtMediaTitle.setText(Utils.getStringKeyValue(originalContext, mediaDetails.getTitle()));
            holder.itemTrainingMediaListBinding.txtMediaDescription.setText(Utils.getStringKeyValue(originalContext, mediaDetails.getDescription()));
            // The play icon's text is a glyph drawn with the font fetched from FontCache.
            Typeface font = FontCache.get("fonts/fa-regular-400.ttf", originalContext);
            holder.itemTrainingMediaListBinding.tvVideoPlayIcon.setTypeface(font);
            holder.itemTrainingMediaListBinding.tvVideoPlayIcon.setText(Utils.byIdName(originalContext, "fa_play_circle"));
            holder.itemTrainingMediaListBinding.tvVideoPlayIcon.setTextColor(ContextCompat.getColor(originalContext, R.color.color_pink2));
            // The lambda captures this row's item, so a tap sends that item under "media".
            // putExtra accepts it only because TrainingMediaDetails is Serializable or Parcelable.
            holder.itemView.setOnClickListener(v -> {
                startActivity(new Intent(originalContext, MediaPlayerActivity.class)
                        .putExtra("media", mediaDetails));
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list passed to the constructor, so an empty list
            // shows no rows.
            return mediaList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemTrainingMediaListBinding itemTrainingMediaListBinding;

            MyViewHolder(ItemTrainingMediaListBinding itemTrainingMediaListBinding) {
                super(itemTrainingMediaListBinding.getRoot());
                this.itemTrainingMediaListBinding = itemTrainingMediaListBinding;
            }
        }
    }
}
