/*
 * Hosts nested fragments in its child FragmentManager. Subclasses decide what each FragmentType
 * opens by implementing onChildSwitchFragment, and use the helpers here to replace, add or remove
 * children. The back key pops the child back stack first, so navigation inside the parent is
 * undone before the press reaches the host.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.qualelor.ecni.constants.FragmentType;

public abstract class BaseParentFragment extends BaseFragment{
	
	public BaseParentFragment(){
		super();
	}
	
	public abstract void onChildSwitchFragment(FragmentType fragmentType, Bundle args, boolean replace, boolean addToBackStack);
	
	public void onChildSwitchFragment(FragmentType fragmentType, Bundle args) {
		// The two-argument form always replaces the current child and records the change on the
		// back stack.
		onChildSwitchFragment(fragmentType, args, true, true);
	}
	
	/**
	 * Replace removes whatever children occupy containerId before the new one is inserted under
	 * the given tag.
	 */
	public void childReplacementFragmentTransition(int containerId, Fragment replacementFragment, String tag, boolean addToBackStack, boolean slidingAnimationEnabled){
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		
		transaction.replace(containerId, replacementFragment, tag);
		
		if (slidingAnimationEnabled) {
			transaction.setCustomAnimations(2131034122, 2131034122).show(replacementFragment);
		}
		if (addToBackStack) {
			// The entry is named by the tag; without it the change cannot be undone by
			// onBackPressed below.
			transaction.addToBackStack(tag);
		}
		
		// commit() schedules the transaction asynchronously and throws if it is called after the
		// host has saved its state.
		transaction.commit();
	}
	
	public void childAddFragmentTransition(int containerId, Fragment addedFragment, String tag, boolean addToBackStack, boolean slidingAnimationEnabled){
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		
		// Unlike replace, add leaves existing children in the container and puts the new one on
		// top of them.
		transaction.add(containerId, addedFragment,tag);
		
		if (slidingAnimationEnabled) {
			transaction.setCustomAnimations(2131034122, 2131034122).show(addedFragment);
		}
		if (addToBackStack) {
			transaction.addToBackStack(tag);
		}
		transaction.commit();
	}
	
	public void removeChildFragment(Fragment removedFragment, boolean slidingAnimationEnabled) {
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		
		if (slidingAnimationEnabled) {
			// No back stack entry is added, so a removal cannot be undone with the back key.
			transaction.setCustomAnimations(2131034123, 2131034123).remove(removedFragment);
		} else {
			transaction.remove(removedFragment);
		}
		
		transaction.commit();
	}
	
	@Override
	public boolean onBackPressed() {
		boolean handledByChild = false;
		
		// Only one entry is popped per press, e.g. two stacked children need two presses before
		// the press goes to the host.
		if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
			/* If the child back stack is not empty, pop it */
			this.getChildFragmentManager().popBackStack();
			handledByChild = true;
		} else {
			// With an empty child stack the BaseFragment default (false) is returned, letting the
			// activity handle the press.
			handledByChild = super.onBackPressed();
		}
		
		return handledByChild;
	}
	
}
