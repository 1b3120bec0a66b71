/*
 * Shows one episode's question-and-answer pairs as formatted text. A caller builds the launch
 * intent with getCallingIntent, passing a title and a JSON array. onCreate parses that JSON with
 * Gson into EpisodeQuestionAnswerModel items and builds one HTML string holding each answered
 * question with its answer in color. Html.fromHtml then renders that string. The toolbar's up
 * arrow finishes the activity.
 */
package com.teltezo.claimit.presentation.bladder_reminder.episodedetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.databinding.ActivityEpisodeDetailsBinding;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EpisodeDetailsActivity extends BaseActivity {

    ActivityEpisodeDetailsBinding binding;
    String details;
    String episodeTitle;
    List<EpisodeQuestionAnswerModel> episodeQuestionAnswerList = new ArrayList<>();

    /**
     * The extra keys "episode" and "title" must match the ones onCreate reads back. The episode
     * string must be a JSON array whose objects carry question and answer fields.
     */
    public static Intent getCallingIntent(Context context, String title,String episode) {
        Intent intent = new Intent(context, EpisodeDetailsActivity.class);
        intent.putExtra("episode",episode);
        intent.putExtra("title",title);
        return intent;
    }

    @Override
    protected void injectView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpisodeDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        details = getIntent().getStringExtra("episode");
        episodeTitle = getIntent().getStringExtra("title");
        setTitle("Episode Details");
        // The anonymous TypeToken subclass keeps the generic List<EpisodeQuestionAnswerModel> type
        // past erasure, so Gson builds model objects rather than untyped maps.
        Type type = new TypeToken<List<EpisodeQuestionAnswerModel>>(){}.getType();
        episodeQuestionAnswerList = new Gson().fromJson(details, type);

        StringBuilder episodeData = new StringBuilder();

        for (EpisodeQuestionAnswerModel episode: episodeQuestionAnswerList) {
            // Skips blank answers and the unfilled placeholder, compared ignoring case. For
            // answers "", "enter volume in milliliters" and "250", only the "250" entry is
            // rendered.
            if (!episode.answer.isEmpty() && !episode.answer.equalsIgnoreCase("Enter volume in milliliters")) {
                // Each kept pair becomes the question, two breaks, the answer inside a font color
                // tag, then two breaks. Both texts first pass through Utils.getStringKeyValue.
                episodeData.append(Utils.getStringKeyValue(getApplicationContext(), episode.question)).
                        append("<br><br><font color= #FF4482> ").
                        append(Utils.getStringKeyValue(getApplicationContext(), episode.answer)).
                                append("</font> <br><br>");
            }
        }

        binding.tvTitle.setText(episodeTitle);
        binding.tvEpisodeDetails.setText(Html.fromHtml(episodeData.toString()));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
