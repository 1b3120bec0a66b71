/*
 * Shows one acknowledgement message for a task. A caller builds the launch intent with
 * getCallingIntent. onCreate reads the title and HTML message back from the extras, shows the
 * message in red in the header and wires the OK button. onResume puts the title on the toolbar.
 * The OK button and the toolbar home arrow both close the screen.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityAcknowledgeBinding;

import org.joda.time.DateTime;

public class PhoneAcknowledgeActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityAcknowledgeBinding binding;
    String taskTitle, acknowledgeText;

    /**
     * Writes the id and millis extras, but this class reads only title and msg. The millis extra
     * is left out entirely when dateTime is null.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime, String title, String message) {
        Intent intent = new Intent(context, PhoneAcknowledgeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("msg", message);
        intent.putExtra("title", title);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAcknowledgeBinding.inflate(getLayoutInflater());
        setSupportActionBar(binding.toolbar.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        // getSupportActionBar() returns the toolbar set just above, so this call depends on
        // setSupportActionBar having run first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // take extra value from intent
        taskTitle = getIntent().getStringExtra("title");
        acknowledgeText = getIntent().getStringExtra("msg");


        binding.tvHeader.setTextColor(ContextCompat.getColor(this, R.color.light_red));
        // The message is parsed as HTML, so markup in the msg extra is shown as styled text rather
        // than as raw tags.
        binding.tvHeader.setText(Html.fromHtml(acknowledgeText));


        // bind views with listener
        binding.btnOK.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the toolbar title again each time the screen comes back to the foreground.
        binding.toolbar.toolbar.setTitle(taskTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOK) {
            onBackPressed();
        }
    }

}
