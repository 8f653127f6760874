/*
 * Child fragment of WelcomeFragment that shows a bundled HTML page from the app assets in a
 * WebView, and tells its parent when its view is created.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qualelor.ecni.R;

public class InformationFragment extends BaseFragment {
	
	// View
	private WebView mWebView;
	
	public InformationFragment() {
		super();
	}
	
	/**
	 * The given bundle becomes the fragment's arguments, which survive re-creation.
	 */
	public static InformationFragment getNewInstance(Bundle bundle) {
		InformationFragment fragment = new InformationFragment();
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2130968610, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The parent must be a WelcomeFragment, since the cast throws otherwise; false is passed
		// to its handleWelcomeButtonsLayoutVisibility.
		this.mWebView = (WebView) view.findViewById(R.id.informationWebView);
		((WelcomeFragment) this.getParentFragment()).handleWelcomeButtonsLayoutVisibility(false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The page is loaded from the APK assets, so no network access is needed to show it.
		this.mWebView.loadUrl("file:///android_asset/ecni_web.html");
		this.mWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}
}
