package com.qualelor.ecni.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.database.IABHelper;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;
import com.qualelor.ecni.fragments.BaseFragment;
import com.qualelor.ecni.fragments.IntermediateFragment;
import com.qualelor.ecni.fragments.RecordDescriptionFragment;
import com.qualelor.ecni.fragments.WelcomeFragment;
import com.qualelor.ecni.fragments.dossierProgressif.EvaluationFragment;
import com.qualelor.ecni.interfaces.DialogInterface;
import com.qualelor.ecni.interfaces.IABCommunicationChannel;
import com.qualelor.ecni.interfaces.StartQuizInterface;
import com.qualelor.ecni.listeners.OnAccountClickListener;
import com.qualelor.ecni.util.IabHelper;

/**
 * Hosts the home screen (WelcomeFragment) and the specialization screens (IntermediateFragment)
 * in fragment_container. The dialogs of its fragments report their buttons here, with their tag.
 */
public class HomeActivity extends BaseActivity implements DialogInterface, StartQuizInterface, IABCommunicationChannel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // On restore the fragment manager brings the shown screens back itself.
        if (savedInstanceState == null) {
            onSwitchFragment(FragmentType.MAIN_FRAGMENT, null, true, false, null);
        }
    }

    /**
     * Types other than the home and specialization screens leave the screen unchanged; the
     * position is not used by these screens.
     */
    @Override
    public void onSwitchFragment(FragmentType fragmentType, Bundle args, boolean replace, boolean addToBackStack, Integer position) {
        Fragment fragment;

        switch (fragmentType) {
            case MAIN_FRAGMENT:
                fragment = WelcomeFragment.getNewInstance(args);
                break;
            case INTERMEDIATE_SCREEN:
                fragment = IntermediateFragment.getNewInstance(args);
                break;
            default:
                return;
        }

        // Tagged with the type name, which getEvaluationFragment looks up.
        String tag = fragmentType.toString();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(R.id.fragment_container, fragment, tag);
        } else {
            transaction.add(R.id.fragment_container, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * The shown screen handles back first (child screens, stop-quiz dialog); the activity's own
     * handling runs only when it did not.
     */
    @Override
    public void onBackPressed() {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns to the home screen: it was shown without a back stack entry, so emptying the back
     * stack brings it back.
     */
    public void goHome() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onPositiveButtonPressed(String tag) {
        if (BaseEvaluationFragment.S_DIALOG_TAG.equals(tag)) {
            getEvaluationFragment().onAgreeContinueQuiz();
        } else if (RecordDescriptionFragment.S_DIALOG_TAG.equals(tag)) {
            onStartQuizAction();
        } else if (IntermediateFragment.S_DIALOG_TAG.equals(tag)) {
            // "Stop": the IntermediateFragment has set its flag when showing the dialog, so this
            // press leaves the quiz instead of asking again.
            onBackPressed();
        }
    }

    @Override
    public void onNegativeButtonPressed(String tag) {
        // The no-connection dialog's second button is the connection-info one.
        if (OnAccountClickListener.S_NO_CONNECTION.equals(tag)) {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    @Override
    public void onStartQuizAction() {
        getEvaluationFragment().handleQuizStart();
    }

    @Override
    public void launchIAB(String sku, IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener) {
        new IabHelper(IABHelper.getIAB()).launchPurchaseFlow(sku, purchaseFinishedListener);
    }

    /**
     * The running record evaluation: the IntermediateFragment's child tagged EVALUATION_CONTENT.
     */
    private EvaluationFragment getEvaluationFragment() {
        Fragment intermediateFragment = getSupportFragmentManager().findFragmentByTag(FragmentType.INTERMEDIATE_SCREEN.toString());
        return (EvaluationFragment) intermediateFragment.getChildFragmentManager().findFragmentByTag(FragmentType.EVALUATION_CONTENT.toString());
    }
}
