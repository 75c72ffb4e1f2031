/*
 * Plain fragments extend this to have their lifecycle traced. Each override reports its name and
 * arguments to MeldelioActivityHandler before calling super. Create, start, resume, pause and
 * view-state restore then also call Meldelio.processView. Attach, activity creation, view
 * creation, stop, destroy and detach are only reported. Subclasses that override a callback must
 * call super, or both the report and the platform step are lost for that callback.
 */
package com.lanlevio.auchandrive.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.meldelio.model.activity.MeldelioActivityHandler;

/**
 * Common parent for fragments. It reports each lifecycle step to Meldelio and logs creation and
 * view destruction under the "Navigation" tag.
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public void onCreate( @Nullable final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onCreate", new Object[]{savedInstanceState});
		super.onCreate( savedInstanceState );
		// Logging the hashCode lets a maintainer pair this line with the later "(VIEW DESTROYED)"
		// line for the same instance, for example "456: SomeFragment". A view can be destroyed and
		// rebuilt several times between one create and destroy.
		Log.d( "Navigation", hashCode() + ": " + getClass().getSimpleName() );
        Meldelio.processView(this, "onCreate");
	}

	@Override
	public void onDestroyView() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onDestroyView", null);
		super.onDestroyView();
		// The log line is written after super, so it marks a view that has already been torn down.
		Log.d( "Navigation", hashCode() + ": " + getClass().getSimpleName() + " (VIEW DESTROYED)" );
	}

	@Override
	public void onActivityCreated( final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onActivityCreated", new Object[]{savedInstanceState});
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onActivityResult", new Object[]{requestCode, resultCode, data});
		super.onActivityResult( requestCode, resultCode, data);
	}

	/**
	 * Only the Activity overload of onAttach is traced here.
	 */
	@Override
	public void onAttach( final Activity activity ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onAttach", new Object[]{activity});
		super.onAttach( activity);
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onCreateView", new Object[]{inflater, container, savedInstanceState});
		// Whatever view super returns is passed through unchanged. Subclasses inflating their own
		// layout replace this and should call super to keep the trace.
		return super.onCreateView( inflater, container, savedInstanceState );
	}

	@Override
	public void onDestroy() {
		MeldelioActivityHandler.onLifecycleMethod(this, "onDestroy", null);
		super.onDestroy();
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
        // processView comes after super.onPause, so it observes the fragment already paused.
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

	@Override
	public void onViewStateRestored( final Bundle savedInstanceState ) {
		MeldelioActivityHandler.onLifecycleMethod(this, "onViewStateRestored", new Object[]{savedInstanceState});
		super.onViewStateRestored( savedInstanceState );
        // processView runs after the saved view state has been restored by super.
        Meldelio.processView(this, "onViewStateRestored");
	}


}
