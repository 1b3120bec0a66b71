/*
 * Shows a stage task's auth page inside an in-app WebView. onCreate reads the "id" extra and
 * passes it to the presenter. setupData takes a TaskTable row, titles the screen with the
 * localised task title, and parses the row's JSON task details with Gson to find the URL to load.
 * Links followed inside the page stay in the same WebView, and the progress bar hides once a
 * finished page reports full progress.
 */
package com.teltezo.claimit.presentation.ihealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.teltezo.claimit.databinding.ActivityIhealthBinding;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class IHealthActivity extends BaseActivity implements IHealthContract.View {
    private ActivityIhealthBinding binding;

    @Inject
    IHealthContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIhealthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra defaults to 1, not 0.
        long id = getIntent().getLongExtra("id", 1);
        presenter.onCreate(id);
    }

    public static Intent getCallingIntent(Context context, long id) {
        Intent intent = new Intent(context, IHealthActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new IHealthModule(this)).inject(this);
    }

    @Override
    public void setupData(TaskTable stageTask) {
        setTitle(Utils.getStringKeyValue(this, stageTask.getTaskTitle()));

        // Task details are kept as a JSON string on the row and parsed only for the auth URL.
        TaskDetails taskDetails = new Gson().fromJson(stageTask.getTaskDetails(), TaskDetails.class);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(taskDetails.getAuthURL());
        binding.webView.setWebViewClient(new WebViewClient(){
            // Older string-based overload. Returning true after loading the URL here keeps
            // navigation in this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.loadUrl(url);
                return true;
            }

            // Request-based overload with the same behaviour; the Uri is turned into a string for
            // loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                binding.webView.loadUrl(String.valueOf(request.getUrl()));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url){
                // getProgress runs from 0 to 100. A finish callback that reports less than 100
                // shows the bar again, so it hides only on a callback that reports 100.
                if(binding.webView.getProgress() == 100){
                    binding.progressBar.setVisibility(View.GONE);
                }else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
