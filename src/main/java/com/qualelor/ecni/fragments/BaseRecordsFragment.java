package com.qualelor.ecni.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualelor.ecni.R;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.interfaces.IABCommunicationChannel;
import com.qualelor.ecni.models.Record;
import com.qualelor.ecni.models.Specialization;
import com.qualelor.ecni.util.IabHelper;
import com.qualelor.ecni.util.IabResult;
import com.qualelor.ecni.util.Purchase;
import com.qualelor.ecni.views.TwoWayGridView;

import java.util.ArrayList;

public abstract class BaseRecordsFragment extends BaseFragment implements IabHelper.OnIabPurchaseFinishedListener {
	
	// Views
	protected TwoWayGridView mEvaluationGridView;
	
	// Data
	protected ArrayList<Record> mEvaluations;
	protected IABCommunicationChannel mIABCommunicationChannel;
	protected Specialization mSpecialization;
	protected int mSelectedRecordPosition;
	
	public BaseRecordsFragment() {
		super();
		this.mEvaluations = new ArrayList<Record>();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		if (activity instanceof IABCommunicationChannel) {
			this.mIABCommunicationChannel = (IABCommunicationChannel) activity;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getBundleInformation();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2130968624, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		this.mEvaluationGridView = (TwoWayGridView) view.findViewById(R.id.evaluationGridView);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		setupGridViewAdapter();
	}
	
	protected abstract void setupGridViewAdapter();
	
	private void getBundleInformation() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.mSpecialization = bundle.getParcelable("specialization");
		}
	}
	
	/**************************************************************************************
	 * Helpers
	 **************************************************************************************/
	
	protected int getDCPCountInEvaluations() {
		int nbElem = this.mEvaluations.size();
		
		return nbElem % 2 == 0 ? nbElem >> 1 : (nbElem >> 1) + 1;
	}
	
	/**
	 * Called to notify you that an in-app billing purchase was attempted. The purchase may have been successful, it may have failed- it all depends on the "result".
	 * You must first check the response code in result to ensure that the purchase was successful. Purchase data is represented by the {@link Purchase} class.
	 * It contains the order ID associated with the purchase and a signed JSON string representing the purchase.
	 * You can use the information in these objects to authenticate the purchase.
	 * After you have authenticated the purchase, you can then deliver the purchased item to the user by providing a user experience.
	 * If the purchase was successful, and you do deliver the content, you should indicate to Google Play that the item was successfully delivered by using the
	 * {@link IabHelper#consumeAsync} method, which will consume the item on Google Play.
	 * <p>
	 * If the purchase failed, do not attempt to consume the purchase.
	 * You will need to handle the failed transaction internally so that you do not not continue attempting to deliver the same item.
	 * <p>
	 * 
	 * @param result
	 *            the purchase result
	 * @param info
	 *            the purchase information (null if purchase failed)
	 */
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase info) {
		if (!result.isFailure()) {
			RecordHelper.unlockRecordBySpecializationID(this.mSpecialization.getSpecializationId());
			// On réalise la même opération sur les isolés
			IsolatedRecordHelper.unlockRecordBySpecializationID(this.mSpecialization.getSpecializationId());
			
			Bundle args = new Bundle();
			args.putParcelable("dossier", this.mEvaluations.get(mSelectedRecordPosition));
			// Ajout de la position du dossier à afficher pour eviter de tromper l'utilisateur
			args.putInt("selectedDossierPosition", this.mSelectedRecordPosition + 1);
			((IntermediateFragment) this.getParentFragment()).onChildSwitchFragment(FragmentType.EVALUATION_CONTENT, args);
		}
	}
	
}
