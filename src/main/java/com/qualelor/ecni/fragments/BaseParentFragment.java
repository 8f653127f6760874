package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.aj;

import com.qualelor.ecni.constants.FragmentType;

public abstract class BaseParentFragment extends BaseFragment{
	
	public BaseParentFragment(){
		super();
	}
	
	public abstract void onChildSwitchFragment(FragmentType fragmentType, Bundle args, boolean replace, boolean addToBackStack);
	
	public void onChildSwitchFragment(FragmentType fragmentType, Bundle args) {
		onChildSwitchFragment(fragmentType, args, true, true);
	}
	
	public void childReplacementFragmentTransition(int containerId, Fragment replacementFragment, String tag, boolean addToBackStack, boolean slidingAnimationEnabled){
		aj transaction = getChildFragmentManager().a();
		
		transaction.b(containerId, replacementFragment, tag);
		
		if (slidingAnimationEnabled) {
			transaction.a(2131034122, 2131034122).b(replacementFragment);
		}
		if (addToBackStack) {
			transaction.a(tag);
		}
		
		transaction.b();
	}
	
	public void childAddFragmentTransition(int containerId, Fragment addedFragment, String tag, boolean addToBackStack, boolean slidingAnimationEnabled){
		aj transaction = getChildFragmentManager().a();
		
		transaction.a(containerId, addedFragment,tag);
		
		if (slidingAnimationEnabled) {
			transaction.a(2131034122, 2131034122).b(addedFragment);
		}
		if (addToBackStack) {
			transaction.a(tag);
		}
		transaction.b();
	}
	
	public void removeChildFragment(Fragment removedFragment, boolean slidingAnimationEnabled) {
		aj transaction = getChildFragmentManager().a();
		
		if (slidingAnimationEnabled) {
			transaction.a(2131034123, 2131034123).a(removedFragment);
		} else {
			transaction.a(removedFragment);
		}
		
		transaction.b();
	}
	
	@Override
	public boolean onBackPressed() {
		boolean handledByChild = false;
		
		if (this.getChildFragmentManager().d() > 0) {
			/* If the child back stack is not empty, pop it */
			this.getChildFragmentManager().c();
			handledByChild = true;
		} else {
			handledByChild = super.onBackPressed();
		}
		
		return handledByChild;
	}
	
}
