/*
 * Shows an overlay of three hint panels, each with a title, an HTML-formatted description and an
 * OK button. The constructor inflates the layout, then binds the child views, fills their text and
 * wires the buttons, in that order because each step uses fields set by the one before.
 * startCoachMark makes the overlay visible and shows the first panel. Each OK button advances to
 * the next panel, and the third one hides the whole view and notifies the stored
 * CoachMarkFinishedCallback. Until startCoachMark runs, this code selects no panel, so their
 * visibility is whatever the layout declares.
 */
package com.lanlevio.auchandrive.coachMarks;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelio.Meldelio;

import fr.lanlevio.auchandrive.R;

public class CoachMarkView extends RelativeLayout
{
	/**
	 * Outer container, which startCoachMark forces visible alongside the view itself.
	 */
	RelativeLayout mCoachMarkRl;

	RelativeLayout mCoachMarkRl1;
	TextView coachMarkTitleTv_1;
	TextView coachMarkDescriptionTv_1;
	Button coachMarkOkBt_1;

	RelativeLayout mCoachMarkRl2;
	TextView coachMarkTitleTv_2;
	TextView coachMarkDescriptionTv_2;
	Button coachMarkOkBt_2;

	RelativeLayout mCoachMarkRl3;
	TextView coachMarkTitleTv_3;
	TextView coachMarkDescriptionTv_3;
	Button coachMarkOkBt_3;

	/**
	 * Set by startCoachMark and replaced on each call; when it is null, dismiss only hides the
	 * view.
	 */
	CoachMarkFinishedCallback mCoachMarkFinishedCallback;

	public CoachMarkView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root places the inflated views inside this RelativeLayout, which the
		// findViewById calls in initView rely on.
		inflater.inflate(R.layout.layout_coach_mark, this);

		initView();

		fillData();

		setViewActions();
	}

	private void initView()
	{
		Meldelio.evaluateEvent(this, "initView", null);

		mCoachMarkRl = (RelativeLayout) findViewById(R.id.coach_mark_rl);

		mCoachMarkRl1 = (RelativeLayout) findViewById(R.id.coach_mark_1_rl);
		coachMarkTitleTv_1 = (TextView) findViewById(R.id.coach_mark_1_title_tv);
		coachMarkDescriptionTv_1 = (TextView) findViewById(R.id.coach_mark_1_description_tv);
		coachMarkOkBt_1 = (Button) findViewById(R.id.coach_mark_1_ok_bt);

		mCoachMarkRl2 = (RelativeLayout) findViewById(R.id.coach_mark_2_rl);
		coachMarkTitleTv_2 = (TextView) findViewById(R.id.coach_mark_2_title_tv);
		coachMarkDescriptionTv_2 = (TextView) findViewById(R.id.coach_mark_2_description_tv);
		coachMarkOkBt_2 = (Button) findViewById(R.id.coach_mark_2_ok_bt);

		mCoachMarkRl3 = (RelativeLayout) findViewById(R.id.coach_mark_3_rl);
		coachMarkTitleTv_3 = (TextView) findViewById(R.id.coach_mark_3_title_tv);
		coachMarkDescriptionTv_3 = (TextView) findViewById(R.id.coach_mark_3_description_tv);
		coachMarkOkBt_3 = (Button) findViewById(R.id.coach_mark_3_ok_bt);
	}

	private void fillData()
	{
		Meldelio.evaluateEvent(this, "fillData", null);

		// Html.fromHtml turns markup in the string resources into styled text, so tags render
		// instead of showing literally.
		coachMarkTitleTv_1.setText(Html.fromHtml(getResources().getString(R.string.coach_mark_1_title)));
		coachMarkDescriptionTv_1.setText(Html.fromHtml(getResources().getString(R.string.coach_mark_1_description)));

		coachMarkTitleTv_2.setText(Html.fromHtml(getResources().getString(R.string.coach_mark_2_title)));
		coachMarkDescriptionTv_2.setText(Html.fromHtml(getResources().getString(R.string.coach_mark_2_description)));

		coachMarkTitleTv_3.setText(Html.fromHtml(getResources().getString(R.string.coach_mark_3_title)));
		coachMarkDescriptionTv_3.setText(Html.fromHtml(getResources().getString(R.string.coach_mark_3_description)));
	}

	private void setViewActions()
	{
		Meldelio.evaluateEvent(this, "setViewActions", null);

		coachMarkOkBt_1.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Meldelio.evaluateEvent(this, "onClick", new Object[] { v });

				// Buttons are numbered from 1 but steps from 0, so button 1 passes 1 to show the
				// second panel, and button 2 passes 2 to show the third.
				showStep(1);
			}
		});
		coachMarkOkBt_2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Meldelio.evaluateEvent(this, "onClick", new Object[] { v });

				showStep(2);
			}
		});
		coachMarkOkBt_3.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Meldelio.evaluateEvent(this, "onClick", new Object[] { v });

				dismiss();
			}
		});
	}

	/**
	 * For steps 0 to 2 exactly one of the three panels is left visible; any other value matches no
	 * case and changes nothing.
	 */
	private void showStep (int step)
	{
		Meldelio.evaluateEvent(this, "showStep", new Object[] { new Integer(step) });

		switch (step)
		{
			case 0:
			{
				mCoachMarkRl1.setVisibility(VISIBLE);
				mCoachMarkRl2.setVisibility(GONE);
				mCoachMarkRl3.setVisibility(GONE);
			}
			break;
			case 1:
			{
				mCoachMarkRl1.setVisibility(GONE);
				mCoachMarkRl2.setVisibility(VISIBLE);
				mCoachMarkRl3.setVisibility(GONE);
			}
			break;
			case 2:
			{
				mCoachMarkRl1.setVisibility(GONE);
				mCoachMarkRl2.setVisibility(GONE);
				mCoachMarkRl3.setVisibility(VISIBLE);
			}
			break;
		}
	}

	private void dismiss ()
	{
		Meldelio.evaluateEvent(this, "dismiss", null);

		// Hides the whole overlay, not just the third panel, before the callback runs.
		setVisibility(GONE);

		if (mCoachMarkFinishedCallback != null)
		{
			mCoachMarkFinishedCallback.onFinished();
		}
	}

	public void startCoachMark (CoachMarkFinishedCallback coachMarkFinishedCallback)
	{
		Meldelio.evaluateEvent(this, "startCoachMark", new Object[] { coachMarkFinishedCallback });

		mCoachMarkFinishedCallback = coachMarkFinishedCallback;

		// Both this view and the outer container are made visible because dismiss hid the view
		// itself, which lets the sequence be started again.
		setVisibility(VISIBLE);
		mCoachMarkRl.setVisibility(VISIBLE);

		showStep(0);
	}
}
