/*
 * Shows every stored specialization in a two-way grid inside WelcomeFragment and opens the
 * intermediate screen for the tapped one. onCreate copies the list from SpecializationHelper once.
 * onViewCreated finds the views and tells the parent to show its information button.
 * onActivityCreated then attaches the adapter and the click listener, which needs the grid field
 * set in onViewCreated. The same list backs the adapter and the position lookup in
 * handleOnItemClick, so grid positions index it directly.
 */
package com.qualelor.ecni.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.adapters.WelcomeGridViewAdapter;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.database.SpecializationHelper;
import com.qualelor.ecni.listeners.OnLogoClickListener;
import com.qualelor.ecni.models.Specialization;
import com.qualelor.ecni.views.TwoWayGridView;

import java.util.ArrayList;

public class SpecializationFragment extends BaseFragment {

    private ArrayList<Specialization> mSpecializations = new ArrayList<Specialization>();
    private TwoWayGridView mSpecializationsGridView;
    private WelcomeGridViewAdapter mWelcomeGridViewAdapter;
    private ImageView mEcniLogoImageView;


    public static SpecializationFragment getNewInstance(Bundle args) {

        SpecializationFragment fragment = new SpecializationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSpecializations.addAll(SpecializationHelper.getAllSpecializations());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_specialization, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mSpecializationsGridView = (TwoWayGridView) view.findViewById(R.id.gridview);
        mEcniLogoImageView = (ImageView) view.findViewById(R.id.img_view_logo);
        mEcniLogoImageView.setOnClickListener(new OnLogoClickListener(this));

        ((WelcomeFragment) getParentFragment())
                .handleWelcomeButtonsLayoutVisibility(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupGridViewAdapter();
    }

    private void setupGridViewAdapter() {

        mWelcomeGridViewAdapter = new WelcomeGridViewAdapter(getBaseActivity(), mSpecializations);
        mSpecializationsGridView.setAdapter(mWelcomeGridViewAdapter);
        setOnItemClickListener();
    }

    final void handleOnItemClick(int position) {

        Bundle bundle = new Bundle();
        // The grid position indexes the same list the adapter shows, e.g. a tap on position 2
        // sends the third element under the key "specialization".
        bundle.putParcelable("specialization", mSpecializations.get(position));

        onSwitchFragment(FragmentType.INTERMEDIATE_SCREEN, bundle, true, true);
    }

    /**
     * Opens the publisher web page with an ACTION_VIEW intent; startActivity throws
     * ActivityNotFoundException if no installed app can handle it.
     */
    public void goToEcniWebSite() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.publisher.example/"));
        startActivity(intent);
    }


    private void setOnItemClickListener() {
        mSpecializationsGridView.setOnItemClickListener(new OnSpecializationItemClickListener(this));
    }
}
