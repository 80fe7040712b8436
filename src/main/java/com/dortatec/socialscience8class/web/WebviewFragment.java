package com.dortatec.socialscience8class.web;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortatec.socialscience8class.MainActivity;

/** Shows the page at the address given as data. */
public class WebviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView each time the view is made, so the page loads again whenever the view is
        // recreated.
        WebView webView = new WebView(getActivity());
        // Links followed from the page load in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString(MainActivity.FRAGMENT_DATA));
        return webView;
    }
}
