/*
 * Hosts the welcome screen: three header buttons, a child container (akt_layout) that swaps
 * between the specialization grid and the information page, and the account result dialogs.
 * onActivityCreated adds the grid once. handleOnInformationClick replaces it with the information
 * page, and handleOnSpecializationButtonClick pops the child back stack to return. Child fragments
 * call handleWelcomeButtonsLayoutVisibility so that only one of the information and specialization
 * buttons shows. AccountDialogFragment reports its result through displayAccountCheckedFragment or
 * displayErrorAccountFragment.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.fragments.dialogs.AvailableSpecializationsOnlineFragment;
import com.qualelor.ecni.fragments.dialogs.SimpleDialogWithOneButton;
import com.qualelor.ecni.interfaces.DialogInterface;
import com.qualelor.ecni.listeners.OnAccountClickListener;
import com.qualelor.ecni.listeners.OnBackToSpecializationClickListener;
import com.qualelor.ecni.listeners.OnInformationClickListener;
import com.qualelor.ecni.networking.base.AvailableSpecializations;

public class WelcomeFragment extends BaseParentFragment implements DialogInterface {

    private ImageButton mInfoImageButton;
    private ImageButton mSpecializationImageButton;
    private ImageButton mAccountImageButton;

    /**
     * Fragment-manager tags under which the two account result dialogs are shown.
     */
    private final static String S_SPECIALIZATIONS_FRAGMENT = "SpecializationsAccountCheckFragment";
    private final static String S_ERROR_FRAGMENT = "ErrorAccountCheckFragment";

    public static WelcomeFragment getNewInstance(Bundle args) {

        WelcomeFragment welcomeFragment = new WelcomeFragment();

        welcomeFragment.setArguments(args);

        return welcomeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {

        mInfoImageButton = (ImageButton) view.findViewById(R.id.information_image_button);
        mSpecializationImageButton = (ImageButton) view.findViewById(R.id.specialization_image_button);
        mAccountImageButton = (ImageButton) view.findViewById(R.id.account_image_button);

        mInfoImageButton.setOnClickListener(new OnInformationClickListener(this));
        mSpecializationImageButton.setOnClickListener(new OnBackToSpecializationClickListener(this));
        mAccountImageButton.setOnClickListener(new OnAccountClickListener(this));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child fragment manager restores its own fragments after a configuration change, so
        // the grid is added only when no fragment carries its tag; otherwise a second grid would
        // be placed over the restored one.
        if (getChildFragmentManager().findFragmentByTag(FragmentType.SPECIALIZATION_FRAGMENT.toString()) == null)
            onChildSwitchFragment(FragmentType.SPECIALIZATION_FRAGMENT, null);
    }

    public void handleOnInformationClick() {

        onChildSwitchFragment(FragmentType.INFORMATION_FRAGMENT, null);
    }

    public void handleOnSpecializationButtonClick() {

        // Undoes the last child transaction that went onto the back stack, e.g. going from the
        // information page back to the grid; with an empty stack nothing changes.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void onChildSwitchFragment(FragmentType fragmentType, Bundle args, final boolean backgroundOpaque, final boolean shouldBeAddedToStack) {

        SpecializationFragment specializationFragment = SpecializationFragment.getNewInstance(args);

        // Fragment types other than these two cases leave the container as it is.
        switch (fragmentType) {

            case SPECIALIZATION_FRAGMENT:

                // Each child is tagged with fragmentType.toString(), which is the tag
                // onActivityCreated searches for.
                childReplacementFragmentTransition(R.id.akt_layout, specializationFragment,
                        fragmentType.toString(), false, shouldBeAddedToStack);
                break;

            case INFORMATION_FRAGMENT:

                childReplacementFragmentTransition(R.id.akt_layout, InformationFragment
                        .getNewInstance(args), fragmentType.toString(), true, shouldBeAddedToStack);
                break;
        }
    }


    /**
     * Both dialog callbacks do nothing in this fragment.
     */
    @Override
    public void onPositiveButtonPressed(String tag) {

    }

    @Override
    public void onNegativeButtonPressed(String tag) {

    }

    /**
     * true shows the information button and hides the specialization button, and false does the
     * reverse; GONE also frees the hidden button's space. The button fields must already be set by
     * onViewCreated.
     */
    protected void handleWelcomeButtonsLayoutVisibility(boolean informationImageButtonVisibility) {

        if (informationImageButtonVisibility) {

            mInfoImageButton.setVisibility(View.VISIBLE);
            mSpecializationImageButton.setVisibility(View.GONE);
        } else {

            mInfoImageButton.setVisibility(View.GONE);
            mSpecializationImageButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs the account button's own click listener, as if the user had tapped it, so both ways in
     * take the same path.
     */
    public void onAccountCheckClick() {

        mAccountImageButton.performClick();
    }

    public void displayErrorAccountFragment() {

        // Shown through getFragmentManager, the manager this fragment belongs to, rather than the
        // child manager that swaps the akt_layout content.
        SimpleDialogWithOneButton.getInstance(getString(R.string.string_layout_error_account_check_header),
                getString(R.string.string_layout_error_account_check_content)).
                show(getFragmentManager(), S_ERROR_FRAGMENT);
    }

    public void displayAccountCheckedFragment(AvailableSpecializations availableSpecializations) {

        AvailableSpecializationsOnlineFragment.getInstance(availableSpecializations).show(getFragmentManager(),
                S_SPECIALIZATIONS_FRAGMENT);
    }
}
