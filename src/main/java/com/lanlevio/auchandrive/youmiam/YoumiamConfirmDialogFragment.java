/*
 * Shows a titleless dialog confirming that a recipe was added: a confirmation text ending in an
 * inline logo, the recipe title, and the recipe picture loaded by Picasso into a circular image.
 * Callers build it through newInstance, which stores the picture URL and the title in the
 * arguments bundle. onCreateView inflates the layout, sets a minimum width from the visible screen
 * frame, clears the window background and wires the close button to dismiss. onViewCreated then
 * calls initializeForm, which fills the views saved as fields and reads the arguments back. Most
 * lifecycle overrides report the callback through MeldelioActivityHandler before delegating to the
 * superclass.
 */
package com.lanlevio.auchandrive.youmiam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.meldelio.model.activity.MeldelioActivityHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.lanlevio.auchandrive.R;
import fr.lanlevio.datamanager.utils.ScreenUtils;

/**
 * Dialog fragment confirmant l'ajout d'une recette dans YOUMIAM
 */
public class YoumiamConfirmDialogFragment extends AppCompatDialogFragment {

    /**
     * Bundle keys under which newInstance stores the picture URL and the title; initializeForm
     * reads them back with the same keys.
     */
    private static final String ARG_PICTURE_URL_RECIPE = "ARG_PICTURE_URL_RECIPE";
    private static final String ARG_TITLE_RECIPE = "ARG_TITLE_RECIPE";


    /**
     * Le texte de confirmation
     */
    private TextView tvYoumiamConfirmText;

    /**
     * le titre de la recette
     */
    private TextView tvYoumiamTitleTv;

    /**
     * Affichage de l'image de la recette
     */
    private CircleImageView ivYoumiamPictureRecipe;

    /**
     * Create a new confirmation dialog for a recipe.
     *
     * @param pictureUrl Recipe picture url
     * @param titre      Recipe title
     * @return YoumiamConfirmDialogFragment
     */
    public static YoumiamConfirmDialogFragment newInstance(
            String pictureUrl,
            String titre) {
        // The event is reported with a null target because this static method has no instance yet.
        Meldelio.evaluateEvent(null, "com.lanlevio.auchandrive.youmiam.YoumiamConfirmDialogFragment", "newInstance",
                new Object[]{pictureUrl, titre});
        // The values go into the arguments bundle rather than into fields, so the fragment keeps
        // them when Android recreates it; initializeForm dereferences getArguments(), so instances
        // must be built through this method.
        Bundle args = new Bundle();
        args.putString(ARG_PICTURE_URL_RECIPE, pictureUrl);
        args.putString(ARG_TITLE_RECIPE, titre);

        YoumiamConfirmDialogFragment fragment = new YoumiamConfirmDialogFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MeldelioActivityHandler.onLifecycleMethod(this, "onCreate", new Object[]{savedInstanceState});
        super.onCreate(savedInstanceState);
        // This is called in onCreate, before the dialog is built, so the dialog gets no title
        // area; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
        Meldelio.processView(this, "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        MeldelioActivityHandler.onLifecycleMethod(this, "onCreateView",
                new Object[]{inflater, container, savedInstanceState});
        // getLayoutResId returns an Integer, which is unboxed here for inflate.
        View view = inflater.inflate(getLayoutResId(), container, false);
        view = getViewScreenWidthAdjusted(view);

        // Clears the dialog window's own background so that only the inflated layout's background
        // shows; getDialog() is null when the fragment is embedded instead of being shown as a
        // dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // These views are kept in fields because initializeForm fills them later, from
        // onViewCreated.
        tvYoumiamConfirmText = (TextView) view.findViewById(R.id.youmiam_confirm_text_tv);
        ivYoumiamPictureRecipe = (CircleImageView) view.findViewById(R.id.youmiam_confirm_picture_recipe_civ);
        tvYoumiamTitleTv = (TextView) view.findViewById(R.id.youmiam_confirm_title_recipe_tv);

        View buttonClose = view.findViewById(R.id.youmiam_confirm_close_btn);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here this is the anonymous listener, not the fragment.
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                dismiss();
            }
        });

        return view;
    }

    /**
     * Return the resource of the layout for this form.
     *
     * @return ResId.
     */
    private Integer getLayoutResId() {
        Meldelio.evaluateEvent(this, "getLayoutResId", null);
        return R.layout.dialog_fragment_youmiam_confirm;
    }

    /**
     * Put view with screen width at 80 % on phones and 50 % on tablets.
     */
    private View getViewScreenWidthAdjusted(View view) {
        Meldelio.evaluateEvent(this, "getViewScreenWidthAdjusted", new Object[]{view});
        // Compute desired width of the dialog box
        Rect frame = new Rect();

        // Reads the activity's visible display frame, so the fragment must be attached when this
        // runs.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Example: on a phone, a visible frame 1080 px wide gives a minimum width of 864; on a
        // tablet, a frame 1600 px wide gives 800. The int cast drops any fraction.
        if (!ScreenUtils.isTablet(getActivity())) {
            int wide = (int) (frame.width() * 0.80f);
            view.setMinimumWidth(wide);
        } else {
            int thinn = (int) (frame.width() * 0.5f);
            view.setMinimumWidth(thinn);
        }
        return view;
    }

    /**
     * Preparation of building form.
     *
     * @param view               view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs after onCreateView has returned, so the view fields are already set when
        // initializeForm reads them.
        Meldelio.evaluateEvent(this, "onViewCreated", new Object[]{view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        this.initializeForm();
    }

    private void initializeForm() {
        Meldelio.evaluateEvent(this, "initializeForm", null);
        // On set le texte de confirmation
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.youmiam_add_finished_text) + "  ");
        // The text gets two trailing spaces and the image span covers only the second one, from
        // length+1 to length+2. For a 20-character string the builder holds 22 characters and
        // index 21 is drawn as the logo, which leaves one plain space as a gap before it.
        builder.setSpan(new ImageSpan(getActivity(), R.drawable.logo_auchandrive_youmiam), getString(R.string.youmiam_add_finished_text).length() + 1, getString(R.string.youmiam_add_finished_text).length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvYoumiamConfirmText.setText(builder, TextView.BufferType.SPANNABLE);

        // On set le titre de la recette
        tvYoumiamTitleTv.setText(getArguments().getString(ARG_TITLE_RECIPE));

        // On met l'image de la recette
        Picasso.with(getActivity()).load(getArguments().getString(ARG_PICTURE_URL_RECIPE)).into(ivYoumiamPictureRecipe);
    }

    /**
     * These lifecycle overrides only report the callback to Meldelio and then defer to the
     * superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MeldelioActivityHandler.onLifecycleMethod(this, "onActivityCreated", new Object[]{savedInstanceState});
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The int codes are boxed because the handler takes an Object array.
        MeldelioActivityHandler.onLifecycleMethod(this, "onActivityResult",
                new Object[]{new Integer(requestCode), new Integer(resultCode), data});
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        MeldelioActivityHandler.onLifecycleMethod(this, "onAttach", new Object[]{activity});
        super.onAttach(activity);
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
        Meldelio.processView(this, "onPause");
    }

    @Override
    public void onResume() {
        MeldelioActivityHandler.onLifecycleMethod(this, "onResume", null);
        super.onResume();
        // In onStart, onResume, onPause and onViewStateRestored, processView is called after the
        // superclass callback has run.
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
    public void onViewStateRestored(Bundle savedInstanceState) {
        MeldelioActivityHandler.onLifecycleMethod(this, "onViewStateRestored", new Object[]{savedInstanceState});
        super.onViewStateRestored(savedInstanceState);
        Meldelio.processView(this, "onViewStateRestored");
    }
}
