/*
 * Dialog fragments extend this to have their lifecycle traced. Every override passes its own name
 * and arguments to MeldelioActivityHandler and leaves all real work to DialogFragment. Create,
 * start, resume, pause and view-state restore also call Meldelio.processView once super has
 * returned. Attach, view creation, activity creation, stop, destroy and detach do not. A subclass
 * overriding a callback must call super to keep both the report and the platform behaviour.
 */
package com.lanlevio.auchandrive.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.meldelio.model.activity.MeldelioActivityHandler;

/**
 * Common parent for dialog fragments. Each lifecycle step is reported to Meldelio before super
 * runs.
 */
public abstract class BaseDialogFragment extends DialogFragment
{
	@Override
	public void onActivityCreated( final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onActivityCreated", new Object[]{savedInstanceState});
		super.onActivityCreated( savedInstanceState );
	}

	@Override
	public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onActivityResult", new Object[]{requestCode, resultCode, data});
		super.onActivityResult( requestCode, resultCode, data );
	}

	@Override
	public void onAttach( final Activity activity ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onAttach", new Object[]{activity});
		super.onAttach( activity );
	}

	@Override
	public void onCreate( final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onCreate", new Object[]{savedInstanceState});
		super.onCreate( savedInstanceState );
        Meldelio.processView(this, "onCreate");
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onCreateView", new Object[]{inflater, container, savedInstanceState});
		return super.onCreateView( inflater, container, savedInstanceState );
	}

	@Override
	public void onDestroy() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onDestroy", null);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onDestroyView", null);
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onDetach", null);
		super.onDetach();
	}

	@Override
	public void onPause() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onPause", null);
		super.onPause();
        // processView runs after super.onPause, so it sees the fragment already paused.
        Meldelio.processView(this, "onPause");
	}

	@Override
	public void onResume() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onResume", null);
		super.onResume();
        Meldelio.processView(this, "onResume");
	}

	@Override
	public void onStart() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onStart", null);
		super.onStart();
        Meldelio.processView(this, "onStart");
	}

	@Override
	public void onStop() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onStop", null);
		super.onStop();
	}
	
	/**
	 * Here processView runs after super has put back the saved view state, so it sees the restored
	 * values.
	 */
	@Override
	public void onViewStateRestored( final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onViewStateRestored", new Object[]{savedInstanceState});
		super.onViewStateRestored( savedInstanceState );
        Meldelio.processView(this, "onViewStateRestored");
	}

}
