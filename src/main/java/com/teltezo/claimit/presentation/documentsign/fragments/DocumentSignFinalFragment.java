/*
 * Shows an HTML document, passed in as a string argument, in a WebView with JavaScript enabled,
 * and stops every link the page tries to open from loading inside that WebView. The client field
 * sends mail and phone links to system apps and all other links to WebActivity. onCreateView and
 * onResume both load the same stored HTML, so the page is redrawn from the start each time the
 * fragment resumes.
 */
package com.teltezo.claimit.presentation.documentsign.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.FragmentDocumentFinalBinding;

public class DocumentSignFinalFragment extends Fragment {

    private FragmentDocumentFinalBinding binding;
    /**
     * Stays empty until onCreateView copies the argument in; onResume reloads whatever is held
     * here.
     */
    private String documentContent = "";
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = String.valueOf(request.getUrl());

            if (url.startsWith("mailto:")) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } else if (url.startsWith("tel:")) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } else if (url.contains(".pdf")) {
                Intent i = WebActivity.getCallingIntent(getActivity(), url);
                startActivity(i);
            } else {
                Intent i = WebActivity.getCallingIntent(getActivity(), url);
                i.putExtra("open", true);
                startActivity(i);
            }
            return true;
        }
    };

    /**
     * The HTML is stored under the "list" key, which onCreateView reads back.
     */
    public static DocumentSignFinalFragment newInstance(String htmlText, String fileName) {
        DocumentSignFinalFragment fragment = new DocumentSignFinalFragment();
        Bundle args = new Bundle();
        args.putString("list", htmlText);
        args.putString("filename", fileName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDocumentFinalBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            documentContent = getArguments().getString("list");
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadDataWithBaseURL(null, documentContent, "text/html; charset=utf-8", "utf-8", null);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        setupWebViewClient();

        return binding.getRoot();
    }

    private void setupWebViewClient() {
        binding.webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.loadDataWithBaseURL(null, documentContent, "text/html; charset=utf-8", "utf-8", null);
    }
}
