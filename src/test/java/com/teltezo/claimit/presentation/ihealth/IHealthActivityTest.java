package com.teltezo.claimit.presentation.ihealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.FormsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The iHealth task, opened by its row id, shows its auth_url in the web view.
 */
public class IHealthActivityTest extends FormsTestBase {

    @Test
    public void showsTheTaskAuthUrl() throws Exception {
        // The lists pass the row id, which need not equal the server's task id.
        server.storeServerTask(114, 7);
        IHealthActivity activity = Robolectric.buildActivity(IHealthActivity.class,
                IHealthActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(server.getBaseUrl() + "pages/ihealth", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Connect your scale", activity.getTitle().toString());
    }
}
